/*
 * Shows a web page in a WebView built in code, styles the toolbar from session theme settings, and
 * chooses the page from intent extras. The page can be an external buy link, an explicit url, or
 * the current event page. When a loading URL contains a payment-success marker, a dialog opens a
 * fresh instance of this activity that loads a certificate URL with the "down" flag set to "yes";
 * a failure marker shows a dialog that goes back. With that flag, the Ok alert and the download
 * listener share two boolean fields, so the activity finishes once both have happened, in either
 * order.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

public class WebviewActivity extends HowdyAppCompatActivity {

    WebView webView_ask_question;
    RelativeLayout rly_back_arrow;

    View rlyout_top;
    ImageView img_back_arrow;
    Button img_btn_next;
    ImageView img_inside_title;
    ImageView img_inside_title_subdomain;
    /**
     * Set by the download listener right after the request is queued; the Ok handler reads it to
     * decide whether it can finish at once.
     */
    boolean downloadStarted = false;
    /**
     * Set by the Ok handler when the user taps Ok before any download has started, so the download
     * listener finishes the activity instead.
     */
    boolean finishAfterDownload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        // The stored theme color must be a decimal integer string holding an ARGB value, such as
        // "-16777216" for opaque black; any other text makes parseInt throw NumberFormatException
        // inside onCreate.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // This container only hosts the WebView that is created below; the WebView fills it
        // because both use fill-parent layout params.
        LinearLayout linear = (LinearLayout) findViewById(R.id.webView_ask_question);

        linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // Create the WebView in code and place it inside the container layout
        webView_ask_question = new WebView(this);
        webView_ask_question.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        webView_ask_question.getSettings().setJavaScriptEnabled(true);

        linear.addView(webView_ask_question);

        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // Glide loads the session logo asynchronously into the subdomain image, and the default
        // header logo is hidden so only the session logo shows.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        Log.e("logo_url", "");
        // Background setting "0" gives a white toolbar and the plain back arrow, "1" the theme
        // color with the icon arrow, and "2" the theme color with the plain arrow; any other value
        // leaves the layout's own toolbar styling.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }



        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);

        final WebViewClient webViewClient = new WebViewClient();

        // This plain client is replaced by the custom client set further down, so only that later
        // one is in effect.
        webView_ask_question.setWebViewClient(webViewClient);

        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);
        webView_ask_question.getSettings().setBuiltInZoomControls(true);


        String current_timestamp = Long.valueOf(System.currentTimeMillis()).toString();

        Intent intent = getIntent();
        String name = intent.getStringExtra("extenal_key");
        String buy = intent.getStringExtra("extenal_buy_link");
        String url = intent.getStringExtra("url");
        String download = intent.getStringExtra("down");

        // Extras are checked in this order: a key of "extenal_buy_link" loads the buy link, then a
        // non-empty url, then a key of "reform" loads the buy link and hides the next button, and
        // otherwise the event page loads. For example, key "reform" together with url "x" loads
        // "x", because url is checked first.
        if (name != null && name.equals("extenal_buy_link")) {

            webView_ask_question.loadUrl(buy);
        } else if (url != null && !url.equals("")) {
            webView_ask_question.loadUrl(url);
        } else {
            if ("reform".equals(name)) {
                webView_ask_question.loadUrl(buy);
                img_btn_next.setVisibility(View.INVISIBLE);
            } else {

                // Builds the event page from the shared base URL and event id; with an id of 42
                // the path ends in "event/42".
                webView_ask_question.loadUrl(HowdyUtils.baseurl + "event/" + CommonUtils.event_id);
            }
        }
        // This activity passes "yes" itself when it relaunches after a successful payment, which
        // signals that the page will start a certificate download.
        if (download != null && download.equals("yes")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);

            builder.setMessage("Your Certificate is Downloading... Check your Downloads.");
            // Tapping Ok finishes right away if the download has already been queued. Otherwise it
            // leaves the finish to the download listener.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (downloadStarted) {
                        finish();
                    } else {
                        finishAfterDownload = true;
                    }
                }
            });

            // Making the dialog non-cancelable leaves Ok as the only way to dismiss it, so one of
            // the two branches in its handler always runs.
            builder.setCancelable(false);
            builder.show();

        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The toolbar arrow takes the same path as the system back button.
                onBackPressed();

            }
        });
        webView_ask_question.setDownloadListener(new DownloadListener() {

            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                // Only the URL from the WebView is used; the user agent, content disposition, MIME
                // type and length are ignored, and the file is always saved to the public
                // Downloads folder under one fixed name.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");

                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                // The flag is set only after enqueue returns, so the Ok handler never finishes
                // before the system has accepted the request.
                downloadStarted = true;
                if (finishAfterDownload) {
                    finish();
                }

            }
        });
        // This client replaces the plain one and reacts to the URL of each page load as it starts.
        webView_ask_question.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.e("your current url when webpage loading..", url);
                // A plain substring test is used, so the marker triggers the dialog wherever it
                // appears in the URL, including inside a query parameter.
                if (url.contains("paymentsuccess")) {

                    Log.e("succes ss ..", "payment success ");
                    final Dialog dialog = new Dialog(WebviewActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    final RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    textView_display_msg.setText(getString(R.string.transactionsuccess));

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            // The new instance receives no "extenal_key" extra, so its url extra
                            // is used and the certificate page loads with the download flag set;
                            // this instance then finishes so it does not stay on the back stack.
                            Intent i = new Intent(WebviewActivity.this, WebviewActivity.class);
                            i.putExtra("url", HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(WebviewActivity.this)));
                            i.putExtra("down", "yes");
                            startActivity(i);
                            finish();
                        }
                    });
                    dialog.show();

                } else if (url.contains("paymentfailure")) {
                    final Dialog dialog = new Dialog(WebviewActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    final RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    textView_display_msg.setText(getString(R.string.paymentfailed));

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            // After a failed payment, Ok leaves this screen the same way the back
                            // button does.
                            onBackPressed();
                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only logs the finished URL; nothing else depends on a page finishing.
                System.out.println("your current url when webpage loading.. finish" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                // Returning the default result lets the WebView load the tapped link itself, so
                // the link does not open in another app.
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
    }
}
