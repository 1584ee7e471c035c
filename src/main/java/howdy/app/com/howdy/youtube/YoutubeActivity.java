/*
 * Shows one YouTube video in a WebView. onCreate builds an embed address from the video id in the
 * intent's "link_key" extra and loads the server's video page for it, signed with the stored
 * access token.
 */
package howdy.app.com.howdy.youtube;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Plays the YouTube video whose id is in "link_key", through the same video page the server
 * serves to VideoWebViewActivity.
 */
public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        WebView webView = findViewById(R.id.youtubeWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient makes links and redirects load inside this view instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HowdyUtils.VIDEO_FORMATION_URL(LoginSessionManagement.getAccessToken(getApplicationContext()),
                "https://www.youtube.com/embed/" + getIntent().getStringExtra("link_key")));
    }
}
