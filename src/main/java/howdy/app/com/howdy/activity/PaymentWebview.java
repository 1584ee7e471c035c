/*
 * Opens the server's autologin page for one group in an in-app WebView, built from the stored
 * access token and the group_id extra, and themes the header from the saved session settings. The
 * WebView runs with JavaScript and DOM storage on. Its client only logs page and link URLs, leaves
 * navigation to the default behaviour and skips any URL that carries the token.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

public class PaymentWebview extends HowdyAppCompatActivity {

    ImageView img_back_arrow, img_inside_title;
    RelativeLayout rlyout_top, rly_back_arrow;
    Toolbar toolbar;
    WebView webView_ask_question;
    String group_id, user_access_token;
    String group_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        // The theme color has to be stored as a decimal int string; here the parse is not guarded.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Intent i = getIntent();
        group_id = i.getStringExtra("group_id");
        group_info = i.getStringExtra("group_info_web");

        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        webView_ask_question = (WebView) findViewById(R.id.webView_ask_question);
        img_inside_title = (ImageView) findViewById(R.id.img_inside_title);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);
        String logo_url = "";
        Log.e("logo_url", logo_url);

        // Same background modes as the payment screen: "0" gives a white header with back_arrow,
        // "1" a theme-colored header with back_arrow_icon, "2" a theme-colored header with
        // back_arrow, and any other value keeps the layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient();
        webView_ask_question.setWebViewClient(webViewClient);
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width, and the built-in
        // zoom controls let the user zoom in from there.
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);
        webView_ask_question.getSettings().setBuiltInZoomControls(true);

        String cachebuster = Long.valueOf(System.currentTimeMillis()).toString();
        // The URL has the form baseurl + "autologin/<access token>/groups/<group_id>". Because the
        // token is part of the path, the client below has to check each URL before logging it.
        webView_ask_question.loadUrl(HowdyUtils.baseurl + "autologin/" + LoginSessionManagement.getAccessToken(getApplicationContext())+"/groups/"+group_id);
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This client replaces the plain one set earlier, so these overrides are the ones that run
        // for every page and link.
        webView_ask_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isLoggable(url)) {
                    Log.e("your current url when webpage loading..", url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isLoggable(url)) {
                    System.out.println("your current url when webpage loading.. finish" + url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isLoggable(url)) {
                    System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                }
                // The default returns false, so the WebView loads the clicked link itself instead
                // of handing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    // Autologin URLs carry the access token, so they are kept out of the logs
    private static boolean isLoggable(String url) {
        // A null url counts as loggable, and any url that contains the autologin path segment is
        // not.
        return url == null || !url.contains("autologin/");
    }
}
