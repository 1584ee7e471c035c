/*
 * Shows the server's question-status web page for an event inside a WebView and turns arrival at
 * the event page into a success dialog. onCreate reads the event_id, count and from extras and
 * loads the page with the user's id and access token in the URL path. It installs a WebViewClient
 * that hides the view whenever a URL on the event route is started, finished, fetched or navigated
 * to. The dialog's OK button and the back button both route by from: to event details, to the
 * event purchase screen, or through Success_Accept_Call, a Volley POST whose success also leads to
 * event details.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackQuestionStatusWebviewActivity extends Activity {
    RelativeLayout rly_back_arrow;
    ImageView img_inside_title,img_back_arrow;
    WebView webView_question_status;
    /**
     * show_id is not assigned in this class, so every intent that carries it passes null.
     */
    String event_id,count,from ,show_id;
    /**
     * Created empty in onCreate and not filled here, so the room id lists sent onward are empty.
     */
    ArrayList<String> array_room_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_questionstatus_webview);
        // A theme colour that is not a decimal integer string only leaves the status bar at its
        // default colour.
        try {
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
            rly_back_arrow=findViewById(R.id.rly_back_arrow);
            webView_question_status=findViewById(R.id.webView_question_status);
            img_inside_title=(ImageView)findViewById(R.id.img_inside_title);

            img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
            // Glide loads the stored logo URL into the header asynchronously, so the view is shown
            // before the image arrives.
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            Log.e("logo_url", "");

            // All three extras are required: a missing one returns null, trim throws, and onCreate
            // ends.
            event_id = getIntent().getStringExtra("event_id").trim();
            count = getIntent().getStringExtra("count").trim();
            from= getIntent().getStringExtra("from").trim();
            array_room_id= new ArrayList<>();


            // The page is routed through the # fragment, which only client-side script can act on,
            // so JavaScript stays on.
            webView_question_status.getSettings().setJavaScriptEnabled(true);

            webView_question_status.getSettings().setDomStorageEnabled(true);
            WebViewClient yourWebClient = new WebViewClient() ;

            webView_question_status.setWebViewClient(yourWebClient);

            webView_question_status.getSettings().setJavaScriptEnabled(true);
            webView_question_status.getSettings().setDomStorageEnabled(true);
           webView_question_status.getSettings().setLoadWithOverviewMode(true);
            webView_question_status.getSettings().setUseWideViewPort(true);
            webView_question_status.getSettings().setBuiltInZoomControls(true);
            Long timeStamp = System. currentTimeMillis();
            String stamp_str= timeStamp.toString();
            // the timestamp query parameter keeps the page from being served from cache
            webView_question_status.loadUrl("https://portal.example/#/question/" + event_id + "/" + LoginSessionManagement.getUserId(TrackQuestionStatusWebviewActivity.this) + "/" + LoginSessionManagement.getAccessToken(TrackQuestionStatusWebviewActivity.this) + "" + "/" + count + "?str=" + stamp_str);
            // This client replaces the one set above. The event-route check runs in several
            // callbacks; each hides the page, and the finished load shows the success dialog.
            webView_question_status.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // This is a plain substring test, so any URL containing the event route
                    // matches, including ones with extra path or query text.
                    if (url.contains("://portal.example/#/event/"))
                    {
                        webView_question_status.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Each finished load on the event route builds and shows a new dialog. This is
                    // the only place the success message appears.
                    if (url.contains("://portal.example/#/event/")) {
                        webView_question_status.setVisibility(View.INVISIBLE);
                        final Dialog dialog = new Dialog(TrackQuestionStatusWebviewActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Only touches outside are ignored. The back key can still cancel the
                        // dialog, which leaves the hidden WebView on screen.
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageSuccess = dialog.findViewById(R.id.imageView_success);
                        TextView textHowdy = dialog.findViewById(R.id.textView_howdy);
                        TextView textViewDisplayMsg = dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rlyButton = dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        textViewDisplayMsg.setText("User information set successfully.");
                        rlyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                // A from value of "home" opens event details with alert and home
                                // set to "0". "event_buy" first confirms through
                                // Success_Accept_Call. Any other value opens event details with
                                // alert and home set to "1". Both direct branches finish this
                                // activity.
                                if (from.equals("home")) {
                                    Intent intent = new Intent(TrackQuestionStatusWebviewActivity.this, EventDetailView.class);
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("show_id", show_id);
                                    intent.putExtra("str_title", "");
                                    intent.putStringArrayListExtra("array_room_id", array_room_id);
                                    intent.putExtra("View_id", "0");
                                    intent.putExtra("alert", "0");
                                    intent.putExtra("home", "0");
                                    startActivity(intent);
                                    finish();

                                }


                                 else if (from.equals("event_buy")) {
                                    Success_Accept_Call();
                                } else {
                                    Intent intent = new Intent(TrackQuestionStatusWebviewActivity.this, EventDetailView.class);
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("str_title", "");
                                    intent.putExtra("View_id", "0");
                                    intent.putExtra("show_id", show_id);
                                    intent.putExtra("alert", "1");
                                    intent.putExtra("home", "1");
                                    intent.putStringArrayListExtra("array_room_id", array_room_id);
                                    startActivity(intent);
                                    finish();

                                }

                            }
                        });
                        // Skips showing when the activity is already finishing, so the dialog
                        // never attaches to a window that is going away.
                        if (!isFinishing()) {
                            dialog.show();
                        }

                    }
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    if (url.contains("://portal.example/#/event/"))
                    {
                        webView_question_status.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                    if (url.contains("://portal.example/#/event/"))
                    {
                        webView_question_status.setVisibility(View.INVISIBLE);
                    }
                    // The super call returns false, so the WebView loads the URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Guards against a second press while finishing, which would repeat the navigation below.
        if (isFinishing()) {
            return;
        }
        // The base call already finishes this activity, but the branches after it still run.
        // event_buy therefore opens the purchase screen from a finishing activity, and the finish
        // calls for pay and home add nothing. Other from values stop here.
        super.onBackPressed();
        if (from.equals("pay")) {
            finish();
        }
        else if (from.equals("event_buy")) {
            Intent intent=new Intent(TrackQuestionStatusWebviewActivity.this,Event_Buy_Activity.class);
            intent.putExtra("event_id",event_id);
            intent.putExtra("show_id",show_id);
            intent.putStringArrayListExtra("array_room_id",array_room_id);
            startActivity(intent);
            finish();
        }
        else if (from.equals("home")) {
            finish();
        }
    }
    /**
     * Confirms attendance for event_id with count. Every + is removed from the user name before it
     * goes into the URL built by HowdyUtils. getParams adds nothing, so all data travels in the
     * URL.
     */
    private void Success_Accept_Call() {
        String eventurl = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()),event_id , "1", count, LoginSessionManagement.getUserName(getApplicationContext()).toString().trim().replace("+", ""));
        Log.e("event_by_accept_call",eventurl );
        final ProgressDialog dialog = new ProgressDialog(TrackQuestionStatusWebviewActivity.this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        // Not cancelable, so it stays until the response or error handler dismisses it.
        dialog.show();
        // Volley delivers both listeners on the main thread, so they can update views and start
        // activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, eventurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("eventaccept_call", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString turns a JSON boolean into text, so both "Error": false and
                        // "Error": "false" count as success. A missing Error key throws and shows
                        // the generic toast.
                        String status = jsonObject.getString("Error");
                        if (status.equals("false")) {
                            // The event is added to the shared CommonUtils.ACCEPTED_OR_DECLINED
                            // before the data check, so it is marked even when the reply has no
                            // data.
                            CommonUtils.ACCEPTED_OR_DECLINED.add(event_id);
                            if (jsonObject.has("data")) {
                                jsonObject.getJSONObject("data");
                                Intent intent = new Intent(TrackQuestionStatusWebviewActivity.this, EventDetailView.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("str_title", "");
                                intent.putExtra("View_id", "0");
                                intent.putExtra("show_id", show_id);
                                intent.putExtra("alert", "1");
                                intent.putExtra("home", "1");
                                intent.putStringArrayListExtra("array_room_id",array_room_id);
                                startActivity(intent);
                                finish();
                            } else {
                                CommonUtils.toastShort(TrackQuestionStatusWebviewActivity.this, "No data");
                            }
                        } else {
                            // A failing reply must carry message; without it getString throws and
                            // the catch shows the generic toast.
                            CommonUtils.toastShort(TrackQuestionStatusWebviewActivity.this, jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.toastShort(TrackQuestionStatusWebviewActivity.this, "Something went wrong");
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only dismiss the progress dialog, and the user stays on this screen.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // Removes any cache entry stored under the URL key right after the request is queued.
        requestQueue.getCache().remove(eventurl);

    }

    }
