/*
 * Shows server web pages and an inline payment form inside a themed screen, and reacts to payment
 * result pages. onCreate builds a WebView in code, places it in a layout container and styles the
 * toolbar from session settings. It then picks what to load from the "flag" intent extra: an
 * auto-login page made from the base URL, the access token and a page path, or the payment form
 * built by paymentForm. A custom WebViewClient checks each page as it starts loading and opens
 * AadhaarActivity or a result dialog. A download listener passes page downloads to the system
 * DownloadManager, and maskToken keeps the access token out of logged URLs.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.DownloadManager;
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

import howdy.app.com.howdy.EmployeeDetails.AadhaarActivity;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * The WebView field is set in onCreate before paymentForm can run, because paymentForm loads its
 * markup into it.
 */
public class EmployeeWebActivity extends HowdyAppCompatActivity {
    WebView webView_ask_question;
    RelativeLayout rly_back_arrow;


    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    View rlyout_top;
    /**
     * Holds the last payment form markup built by paymentForm.
     */
    String html;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        Window window = this.getWindow();
        // The theme color is stored as a decimal string of a packed color int, so Integer.parseInt
        // throws NumberFormatException if the stored value is not numeric.
        window.setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // The layout's webView_ask_question id belongs to a LinearLayout container. The real
        // WebView is created in code and added as its child so that it fills the container.
        LinearLayout ll_content=(LinearLayout) findViewById(R.id.webView_ask_question) ;
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        ll_content.setLayoutParams(lparams1);

        webView_ask_question = new WebView(this);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        webView_ask_question.setLayoutParams(lparams);
        webView_ask_question.getSettings().setJavaScriptEnabled(true);


        ll_content.addView(webView_ask_question);



        img_back_arrow=(ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title=(ImageView) findViewById(R.id.header_logo);
        img_btn_next=(Button) findViewById(R.id.img_btn_next);
        // The shared layout's next button is hidden on this screen, and only the back arrow is
        // wired below.
        img_btn_next.setVisibility(View.GONE);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // Glide loads the session's logo URL into the subdomain image, and the default header logo
        // is hidden in its place.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        // Background mode "0" gives a white toolbar with back_arrow, "1" gives the theme color
        // with back_arrow_icon, and "2" gives the theme color with back_arrow. Any other value
        // leaves the toolbar and arrow as they were inflated.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
         else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets loaded pages use web storage. Wide viewport with overview mode fits
        // wide pages to the screen width, and built-in zoom allows pinch zoom.
        webView_ask_question.getSettings().setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient();
        // The setWebViewClient call further down replaces this client, so only that later client's
        // overrides are in effect.
        webView_ask_question.setWebViewClient(webViewClient);
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);

        webView_ask_question.getSettings().setBuiltInZoomControls(true);

        String timeStamp = Long.valueOf(System.currentTimeMillis()).toString();


        Intent intent=getIntent();
        // The flag extra must be present, because a null flag makes the equals checks below throw
        // NullPointerException.
        String flag=intent.getStringExtra("flag");
        String url=intent.getStringExtra("url");
        String downloadpdf=intent.getStringExtra("down");

        // Each server branch builds baseurl + "autologin/" + token + path. For token abc,
        // "myrating" loads baseurl/autologin/abc/myreviewemployee. A flag that matches no branch
        // loads nothing and leaves the WebView blank.
        if(flag.equals("myrating")) {

            webView_ask_question.loadUrl(HowdyUtils.baseurl+"autologin/"+LoginSessionManagement.getAccessToken(EmployeeWebActivity.this)+"/myreviewemployee");
            // The logged copy puts *** where the token goes, so the token is not written to the
            // log.
            Log.e("url",HowdyUtils.baseurl+"autologin/"+"***"+"/myreviewemployee");
        }
        else if (flag.equals("resignation")){
            // The resignation page also takes the user id as a final path segment.
            webView_ask_question.loadUrl(HowdyUtils.baseurl+"autologin/"+LoginSessionManagement.getAccessToken(EmployeeWebActivity.this)+"/resignationemployee/"+LoginSessionManagement.getUserId(EmployeeWebActivity.this));
            Log.e("url1",HowdyUtils.baseurl+"autologin/"+"***"+"/resignationemployee/"+LoginSessionManagement.getUserId(EmployeeWebActivity.this));
        }
        else if (flag.equals("employeebgverification")){
            webView_ask_question.loadUrl(HowdyUtils.baseurl+"autologin/"+LoginSessionManagement.getAccessToken(EmployeeWebActivity.this)+"/background_verification");
            Log.e("url2",HowdyUtils.baseurl+"autologin/"+"***"+"/background_verification");
        }
        else if (flag.equals("add_wallet")){
            // The wallet flow does not use an auto-login URL. It loads the inline payment form
            // markup instead.
            paymentForm();
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves the same as the system back button.
                onBackPressed();
            }
        });

        // Each download a page starts is queued with the system DownloadManager and saved in the
        // public Downloads folder. The file is always named "Fit certificate.pdf", whatever the
        // URL, contentDisposition or mimeType. A notification shows while it runs and after it
        // completes.
        webView_ask_question.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);

            }
        });

        // This client replaces the earlier one. onPageStarted runs as each navigation, including
        // server redirects, begins, so result pages are caught before they finish rendering.
        webView_ask_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                System.out.println("your current url when webpage loading.." + maskToken(url));

                // The server redirects to these pages to report the payment result
                if (url.contains("paymentsuccess")){
                    Intent i = new Intent(EmployeeWebActivity.this, AadhaarActivity.class);
                    startActivity(i);
                }
                else if (url.equals("https://api.howdy.example/api/v1/paymentfailure") || url.contains("events/paypal_failure")) {
                    final Dialog dialog = new Dialog(EmployeeWebActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Touching outside does not close the dialog, so the user has to choose one of
                    // its two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Your payment has been failed. please try again.");
                    // OK closes the dialog and leaves this screen through onBackPressed. Cancel
                    // below only closes the dialog and leaves the user on the web page.
                    rly_button_ok.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.cancel();
                            onBackPressed();

                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();

                }
                else if (url.equals("https://api.howdy.example/api/v1//invalid") || url.contains("/paypal_invalid")){
                    final Dialog dialog = new Dialog(EmployeeWebActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Transaction has been Invalid");
                    rly_button_ok.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.cancel();
                            onBackPressed();

                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
                else if (url.equals("https://api.howdy.example/api/v1/events/ticket_finished") || url.contains("events/paypal_ticket_finished")){
                    final Dialog dialog = new Dialog(EmployeeWebActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Ticket almost filled");
                    rly_button_ok.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.cancel();
                            // Leaving through onBackPressed returns the user to the previous
                            // screen after they acknowledge the message.
                            onBackPressed();

                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();

                }

            }



            @Override
            public void onPageFinished(WebView view, String url) {
                // The finished URL is logged through maskToken, so auto-login URLs appear with ***
                // in place of the token.
                System.out.println("your current url when webpage loading.. finish" + maskToken(url));
                super.onPageFinished(view, url);
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                // Only delegates to the default behavior, so resource loads get no extra handling.
                super.onLoadResource(view, url);
            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                // Returns the default result, so the WebView itself loads the clicked link and
                // onPageStarted then inspects the new URL.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    private String maskToken(String url) {
        String token = LoginSessionManagement.getAccessToken(EmployeeWebActivity.this);
        return (url == null || token == null || token.isEmpty()) ? url : url.replace(token, "***");
    }

    /**
     * Builds a small HTML page with a fixed 340-pixel viewport and a form containing the
     * asynchronously loaded checkout script for a hosted payment button. It then loads that page
     * into the WebView as UTF-8 text/html. The WebView must already exist, which onCreate ensures
     * before calling this.
     */
    private void paymentForm() {
        html = "<meta name='viewport' content='width=340'/>"+"<form>"+"<script src=https://checkout.razorpay.com/v1/payment-button.js data-payment_button_id=YOUR_PAYMENT_BUTTON_ID async> </script>"+" </form>";
        Log.e("html_dev", "<meta name='viewport' content='width=340'/>"+"<form>"+"<script src=https://checkout.razorpay.com/v1/payment-button.js data-payment_button_id=YOUR_PAYMENT_BUTTON_ID async> </script>"+" </form>");
        webView_ask_question.loadData(html, "text/html", "UTF-8");

    }

}
