/*
 * Plays a YouTube or Vimeo link, passed in the "videoUrl" extra, inside a WebView. onCreate sets
 * videoSource from the link's host, and loadYoutubeWebView turns the link into an embed address.
 * For YouTube the id comes from getVideoId; for Vimeo it is the first run of digits. The embed
 * address is wrapped with the session's access token by HowdyUtils before loading. A WebViewClient
 * keeps the view on that address, closes the loading dialog when a page finishes, and switches to
 * the no-video text on an error.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoWebViewActivity extends HowdyAppCompatActivity {


    TextView tvNoVideo;
    ProgressDialog dialog;
    WebView wvVideo;
    ImageView img_inside_title;
    ImageView back_arrow;
    /**
     * Set to "youTube" or "vimeo" in onCreate. loadYoutubeWebView switches on it to choose the
     * embed form.
     */
    String videoSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_web_view_layout);
        // The theme colour is stored as a decimal integer string, which Integer.parseInt turns
        // into the colour int the status bar takes.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        final String videoUrl = getIntent().getExtras().getString("videoUrl");
        RelativeLayout rlDialogVideo = findViewById(R.id.rl_dialog_video_back);
        tvNoVideo = findViewById(R.id.tv_video_web_view_no_video);
        tvNoVideo = findViewById(R.id.tv_video_web_view_no_video);
        back_arrow = findViewById(R.id.back);
        wvVideo = findViewById(R.id.wv_dialog_video);
        img_inside_title = findViewById(R.id.img_inside_title);

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);

        Log.e("logo_url", "");
        back_arrow.setImageResource(R.drawable.back_arrow);
        // Tapping the back layout goes through onBackPressed, so the video is paused before the
        // activity closes.
        rlDialogVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Log.e("youtube1","Url");

        // Without a link, the no-video text replaces the WebView and nothing is loaded.
        if (!(videoUrl == null)) {

            tvNoVideo.setVisibility(View.GONE);
            wvVideo.setVisibility(View.VISIBLE);

            // These are substring tests, so a host such as m.youtube.com matches ".youtube.com".
            if (videoUrl.contains(".youtube.com")
                    || videoUrl.contains("youtu.be")
                    || videoUrl.contains(".youtube-nocookie.")) {
                Log.e("youtube7","Url");
                videoSource = "youTube";

            } else if (videoUrl.contains("vimeo.com")) {
                Log.e("youtube8","Url");
                videoSource = "vimeo";
            }
            loadYoutubeWebView(videoUrl);

        } else {
            tvNoVideo.setVisibility(View.VISIBLE);
            wvVideo.setVisibility(View.GONE);
        }
        Log.e("youtube","Url");



    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Pausing the WebView stops embedded playback from running on while the activity finishes.
        super.onBackPressed();
        wvVideo.onPause();
        this.finish();
    }
    private void loadYoutubeWebView(String videoUrl){

        String url = "";
        dialog = ProgressDialog.show(VideoWebViewActivity.this, "", getString(R.string.loading), false);
        Log.e("youtube3", "Url");
        switch (videoSource) {
            case "youTube":
                Log.e("youtube4", "Url");
                // The embed address is built from the 11-character id returned by getVideoId; an
                // empty id gives a bare ".../embed/" address.
                url = HowdyUtils.VIDEO_FORMATION_URL(LoginSessionManagement.getAccessToken(getApplicationContext()), "https://www.youtube.com/embed/"+VideoWebViewActivity.getVideoId(videoUrl));
                Log.e("youtube6", "" + url);

                break;

            case "vimeo":
                Log.e("youtube5", "Url");
                int vimeoId = new Scanner(videoUrl).useDelimiter("\\D+").nextInt();
                url = HowdyUtils.VIDEO_FORMATION_URL(LoginSessionManagement.getAccessToken(getApplicationContext()), "https://player.vimeo.com/video/"+vimeoId);
                Log.e("player", "" + url);

                break;

        }

        Log.e("Url", "" + url);
        // The embedded YouTube and Vimeo players run on JavaScript, so it is turned on before
        // loading.
        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.loadUrl(url);
        final String finalUrl = url;
        wvVideo.setWebViewClient(new WebViewClient()
        {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Any link followed inside the page reloads the player address instead, so the
                // view never leaves it.
                view.loadUrl(finalUrl);
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("FinishedUrl...", "" + url);
                // The dialog is not dismissed once the activity is finishing, because its window
                // may already be going away.
                if (!VideoWebViewActivity.this.isFinishing() && dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On a load error the view is swapped for the no-video text; the loading dialog is
                // not dismissed here.
                tvNoVideo.setVisibility(View.VISIBLE);
                wvVideo.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history is saved into the bundle so onRestoreInstanceState can restore the
        // same page after recreation.
        wvVideo.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        wvVideo.restoreState(savedInstanceState);
    }
    /**
     * Returns the 11-character YouTube id, or "" for null, blank or non-http input, a URL that
     * does not match, or an id of any other length.
     */
    public static String getVideoId(String videoUrl) {
        // https://youtu.be/eyJnRwe6cuY?t=10
        // https://www.youtube.com/watch?v=eyJnRwe6cuY&t=246s
        if (videoUrl == null || videoUrl.trim().length() <= 0 || !videoUrl.startsWith("http"))
            return "";

        String pattern = "^.*((youtu.be/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";

        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        if (matcher.matches()) {
            try {
                String videoId = matcher.group(7);
                // The length check rejects a partial capture, such as "abc" from "watch?v=abc", so
                // only a full 11-character id is returned.
                if (videoId != null && videoId.length() == 11)
                    return videoId;
                else
                    return "";

            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }
}
