/*
 * Looks up the tickets behind a scanned code, lists them, and submits a check-in for that code.
 * onCreate reads the "code" extra, themes the toolbar from session settings, then calls
 * qrscandetail, whose Volley response either fills the RecyclerView with one row per ticket type
 * or shows an alert and closes the screen. The submit button starts HttpAsyncInviteTaskqq, whose
 * background step InvitePOST posts the code and the ticket_id field, and whose onPostExecute
 * reports the outcome and finishes. The barcode and ticket_id fields carry data from the lookup to
 * the submit, so a submit only has a ticket id once a lookup response has been parsed.
 * checkinview_call is a separate lookup that shows an attendee profile dialog for a code.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.TickeckqrcheckModel;
import howdy.app.com.howdy.adapters.TicketQRAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketQrResult extends AppCompatActivity {

    private Context contexT;
    /**
     * barcode is set from the intent in onCreate and again by qrscandetail and checkinview_call;
     * InvitePOST reads it for both the URL and txn_id. ticket_id is written by the qrscandetail
     * parse loop and read by InvitePOST.
     */
    String url, code, mobiledate, event_start_date, event_end_date, ticket_id, barcode;
    JSONObject error;
    JSONArray data, ticketsarray, array;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    String qrticketdetails = "";
    private boolean isLoadMoreRunningcoaches = false;
    private boolean isLoadMoreCompletedcoaches = false;
    public TicketQRAdapter mAdaptercoach;
    RecyclerView recyclerViewticket;
    LinearLayoutManager mLayoutManager;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    /**
     * Static reference to the current instance, set in onCreate and used by onPostExecute and the
     * submit click to reach this screen.
     */
    public static Activity activity;
    RelativeLayout rlytop, llyout_ticke_headingggg;
    Button img_btn_next, submitpendd;
    LinearLayout linearlayout, llyout_scrolll;
    ListView listView_Qrtickets;
    /**
     * Set from the "is_checkin" field in checkinview_call; 1 selects the first status branch of
     * the profile dialog.
     */
    public static int ticketstatus;
    public static int codee;
    public static String pending;
    public static String datasent;
    /**
     * Rows for the RecyclerView, one per entry of the lookup's "tickets_count" array; appended to,
     * never cleared, in the shown code.
     */
    public ArrayList<TickeckqrcheckModel> modelList = new ArrayList<>();
    /**
     * Rebuilt on every submit click; both static lists end up naming the same ArrayList instance
     * after a click.
     */
    public static ArrayList<JSONObject> itemselectedticketlist = new ArrayList<>();
    public static ArrayList<JSONObject> itemselectedticketlistadapterr = new ArrayList<>();
    public static String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_qr_result);
        activity = this;
        contexT = this;
        // The theme colour is stored as a decimal string of an ARGB int and parsed here; a value
        // that is not a decimal integer throws NumberFormatException and onCreate fails.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // If the extra is missing, barcode is null, and txnIdJson would later write it as a JSON
        // null.
        barcode = getIntent().getStringExtra("code");
        Log.e("barcodeobtainedvalue", barcode);
        linearlayout = findViewById(R.id.linearlayout5);
        recyclerViewticket = findViewById(R.id.recyclerviewticket);
        llyout_scrolll = findViewById(R.id.llyout_ticke_headingg);
        llyout_scrolll.setVisibility(View.VISIBLE);
        llyout_ticke_headingggg = findViewById(R.id.llyout_ticke_headinggg);
        llyout_ticke_headingggg.setVisibility(View.VISIBLE);
        submitpendd = findViewById(R.id.submitpendd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        // Background "0" gives a white toolbar with back_arrow, "1" the theme colour with
        // back_arrow_icon, "2" the theme colour with back_arrow; any other value keeps the
        // layout's defaults.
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
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Builds the selection lists, then posts the check-in. The request body is built from the
        // ticket_id field, not from these lists.
        submitpendd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated clicks do not pile up entries; one empty JSONObject is
                // added per row, so three rows give three empty objects.
                itemselectedticketlist.clear();
                for (int i = 0; i < modelList.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        itemselectedticketlist.add(jsonObject);
                        // Assigns the same list, not a copy, so changes through either static name
                        // show through the other.
                        itemselectedticketlistadapterr = itemselectedticketlist;

                    } catch (Exception e) {

                    }
                }
                // The POST runs off the main thread in doInBackground; the task's own dialog
                // blocks the screen until onPostExecute.
                HttpAsyncInviteTaskqq httpAsyncInviteTaskqq = new HttpAsyncInviteTaskqq();
                httpAsyncInviteTaskqq.execute();
                try {
                    // Toggles the soft keyboard as the submit starts.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    };

                    long delay = 6000;
                    timer.schedule(timerTask, delay);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The lookup starts as soon as the views are ready; the list stays empty until the
        // response arrives.
        qrscandetail(barcode, 0);
    }

    /**
     * Fetches the attendee behind a code and shows a profile dialog with check-in status, ticket
     * type and price. Response error code "0" with a "data" object shows the dialog, "1" shows a
     * more-tickets alert, and any other code shows nothing beyond dismissing the progress dialog.
     */
    public void checkinview_call(String barcode) {
        this.barcode = barcode;
        String checkinUrl;
        // A non-zero partner id selects the partner variant of the URL, which also carries the
        // domain id.
        if (CommonUtils.partner_id != 0) {
            checkinUrl = HowdyUtils.qrcodep(LoginSessionManagement.getAccessToken(getApplicationContext()), barcode, LoginSessionManagement.getDomainID(getApplicationContext()));
            Log.e("event_view_checkin_urlp", checkinUrl);
        } else {
            checkinUrl = HowdyUtils.qrcode(LoginSessionManagement.getAccessToken(getApplicationContext()), barcode);
            Log.e("event_view_checkin_url", checkinUrl);
        }
        // Not cancelable, so the user waits for the response; each response path dismisses it,
        // guarded by isFinishing so a closing activity is left alone.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // Formats the device's current date as two-digit day, two-digit month and four-digit year,
        // separated by dashes.
        final SimpleDateFormat sdfMonth = new SimpleDateFormat("dd-MM-yyyy");
        Date d = new Date();
        mobiledate = sdfMonth.format(d);
        Log.e("mobiledate", mobiledate);

        StringRequest strReq = new StringRequest(Request.Method.GET, checkinUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body that begins with "<HTML>" is treated as a non-JSON page and only closes
                // the progress dialog.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);
                    if (!isFinishing())
                        dialog.dismiss();
                    try {
                        final JSONObject jObj = new JSONObject(response);
                        // getJSONObject and getString throw JSONException when a key is missing;
                        // the catch below then closes the progress dialog, so a malformed reply
                        // shows nothing.
                        JSONObject jobErr = jObj.getJSONObject("error");
                        if (jobErr.getString("code").equalsIgnoreCase("0")) {
                            if (jObj.has("data")) {
                                Log.e("onResponse", String.valueOf(jObj));
                                JSONObject dataObj = jObj.getJSONObject("data");
                                Log.e("onResponse", String.valueOf(dataObj));
                                String image_url = dataObj.getString("image_url");
                                Log.e("onResponse", image_url);
                                // getInt also accepts a numeric string such as "1"; a missing or
                                // non-numeric value throws and no dialog is shown.
                                ticketstatus = dataObj.getInt("is_checkin");
                                Log.e("onResponse111", String.valueOf(ticketstatus));
                                // The name, organization and occupation sit under
                                // data.user.user_profile; a missing level aborts the whole dialog
                                // through the catch.
                                String first_name = dataObj.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                Log.e("onResponse", first_name);
                                String organization = dataObj.getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                Log.e("onResponse", organization);
                                String occupation = dataObj.getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                Log.e("onResponse", occupation);
                                event_start_date = dataObj.getString("event_start_date");
                                Log.e("onResponsedat", event_start_date);
                                event_end_date = dataObj.getString("event_end_date");
                                Log.e("onResponsedat", event_end_date);
                                String ticket_detailstxt = "", ticket_detailstxt_price = "";
                                // ticket_details is read from the top level of the reply, beside
                                // "data", not inside it. When absent, type and price stay empty
                                // and both rows are hidden below.
                                if (jObj.has("ticket_details")) {
                                    JSONObject ticket_detailss = jObj.getJSONObject("ticket_details");
                                    ticket_detailstxt = ticket_detailss.getString("type");
                                    Log.e("onResponse", ticket_detailstxt);
                                    ticket_detailstxt_price = ticket_detailss.getString("price");
                                    Log.e("onResponse", ticket_detailstxt_price);
                                } else {
                                    Log.e("ticket_details", "ticket_details_not_given");
                                }
                                final AlertDialog.Builder builder = new AlertDialog.Builder(TicketQrResult.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View dialogLayout = inflater.inflate(R.layout.checkin_viewqrprofile, null);
                                builder.setView(dialogLayout);
                                builder.setCancelable(false);
                                RelativeLayout layout3 = (RelativeLayout) dialogLayout.findViewById(R.id.layout3);
                                TextView nameTv = (TextView) dialogLayout.findViewById(R.id.textView2);
                                ImageView profileImg = (ImageView) dialogLayout.findViewById(R.id.img_contact_profile);
                                ImageView cancelImg = (ImageView) dialogLayout.findViewById(R.id.img_icon_cancel);
                                TextView organization_tv = (TextView) dialogLayout.findViewById(R.id.textView3);
                                TextView type_tv = (TextView) dialogLayout.findViewById(R.id.textView_type);
                                TextView occupation_tv = (TextView) dialogLayout.findViewById(R.id.organisation_tv);
                                TextView textView_type_ans = (TextView) dialogLayout.findViewById(R.id.textView_type_ans);
                                TextView textView_price_ans = (TextView) dialogLayout.findViewById(R.id.textView_price_ans);
                                LinearLayout lly_type = (LinearLayout) dialogLayout.findViewById(R.id.lly_type);
                                LinearLayout llyprice = (LinearLayout) dialogLayout.findViewById(R.id.llyprice);
                                LinearLayout llyticketstatus = (LinearLayout) dialogLayout.findViewById(R.id.llyticketstatus);
                                llyticketstatus.setVisibility(View.VISIBLE);
                                LinearLayout laytop = (LinearLayout) dialogLayout.findViewById(R.id.laytop);
                                laytop.setVisibility(View.VISIBLE);
                                ImageView imageView_success = (ImageView) dialogLayout.findViewById(R.id.imageView_success);
                                TextView textView_ticket_status = (TextView) dialogLayout.findViewById(R.id.textView_ticket_status);
                                textView_ticket_status.setVisibility(View.VISIBLE);
                                TextView succ = (TextView) dialogLayout.findViewById(R.id.succ);
                                LinearLayout succicon = (LinearLayout) dialogLayout.findViewById(R.id.succicon);
                                final AlertDialog ad = builder.create();
                                // A transparent window background lets the inflated layout's own
                                // shape show instead of the default dialog frame.
                                ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // An is_checkin of 1 sets the checkinsuccess and failure strings;
                                // any other value sets success and checkinfaillure and also
                                // reveals the success image and icon row.
                                if (ticketstatus == 1) {
                                    textView_ticket_status.setText(getApplicationContext().getString(R.string.checkinsuccess));
                                    succ.setText(getApplicationContext().getString(R.string.failure));
                                } else {
                                    succ.setText(getApplicationContext().getString(R.string.success));
                                    textView_ticket_status.setText(getApplicationContext().getString(R.string.checkinfaillure));
                                    imageView_success.setVisibility(View.VISIBLE);
                                    succicon.setVisibility(View.VISIBLE);
                                }

                                // Empty strings hide the matching row, which happens whenever
                                // ticket_details was missing.
                                if (ticket_detailstxt.equals("")) {
                                    lly_type.setVisibility(View.GONE);
                                } else {
                                    textView_type_ans.setText(ticket_detailstxt);
                                }
                                if (ticket_detailstxt_price.equals("")) {
                                    llyprice.setVisibility(View.GONE);
                                } else {
                                    textView_price_ans.setText(ticket_detailstxt_price);
                                }


                                // getString returns the text "null" for a JSON null, so a null
                                // first_name shows "No name".
                                if (first_name.equals("null") || first_name.equals(null)) {
                                    nameTv.setText("No name");
                                } else {
                                    nameTv.setText(first_name);
                                }
                                // Only an empty string hides these rows; a JSON null would come
                                // through as the text "null" and be shown.
                                if (!organization.equals("")) {
                                    organization_tv.setText(organization);
                                } else {
                                    organization_tv.setVisibility(View.GONE);
                                }
                                if (!occupation.equals("")) {
                                    occupation_tv.setText(occupation);
                                } else {
                                    occupation_tv.setVisibility(View.GONE);
                                }
                                // The placeholder shows while loading and is kept when the image
                                // URL fails to load.
                                Glide.with(getApplicationContext()).load(image_url).placeholder(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg).into(profileImg);
                                // Closing the profile also finishes the activity, returning to the
                                // screen that opened it.
                                cancelImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ad.cancel();
                                        finish();
                                    }
                                });
                                ad.show();
                            }
                        } else if (jobErr.getString("code").equalsIgnoreCase("1")) {
                            AlertDialog alertDialog = new AlertDialog.Builder(TicketQrResult.this).create();
                            alertDialog.setTitle(getString(R.string.alert));
                            alertDialog.setMessage(getString(R.string.alertmoretickets));
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();

                                        }
                                    });
                            alertDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing())
                            dialog.dismiss();
                    }
                } else {
                    if (!isFinishing())
                        dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing())
                        dialog.dismiss();
                }
            }
        });
        // The app's one queue serves every call. Removing the cache entry keyed by this URL drops
        // any response stored for the same code earlier.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(checkinUrl);
    }

    /**
     * Fetches the ticket counts for a code and either shows an alert that closes the screen or
     * fills the ticket list. Unlike checkinview_call it shows no progress dialog, does not cache,
     * and does not retry.
     */
    public void qrscandetail(final String barcode, int i) {
        this.barcode = barcode;
        // Kept in a field so the cache entry for this URL can be removed after the request is
        // queued.
        qrticketdetails = HowdyUtils.qrscansdetails(LoginSessionManagement.getAccessToken(getApplicationContext()), barcode);

        Log.e("checkin_urlTT", qrticketdetails);
        StringRequest strReq = new StringRequest(Request.Method.GET, qrticketdetails, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponseQRTICKETS ", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonobj_err = jsonObject.getJSONObject("error");
                        // The message is read before the code check, so a reply without
                        // error.message fails parsing even when the code is "0".
                        String message = jsonobj_err.getString("message");
                        if (jsonobj_err.getString("code").equalsIgnoreCase("0")) {
                            // Messages are matched by exact text, ignoring case; a reworded server
                            // message falls through to the list branch.
                            if ("Already CheckedIn".equalsIgnoreCase(message)) {
                                llyout_scrolll.setVisibility(View.GONE);
                                llyout_ticke_headingggg.setVisibility(View.GONE);
                                AlertDialog alertDialog = new AlertDialog.Builder(TicketQrResult.this).create();
                                alertDialog.setTitle(getString(R.string.alert));
                                alertDialog.setMessage(getString(R.string.alreadycheckin));
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();

                                            }
                                        });
                                alertDialog.show();
                            } else if ("Invalid Code".equalsIgnoreCase(message)) {
                                llyout_scrolll.setVisibility(View.GONE);
                                llyout_ticke_headingggg.setVisibility(View.GONE);
                                AlertDialog alertDialog = new AlertDialog.Builder(TicketQrResult.this).create();
                                alertDialog.setTitle(getString(R.string.alert));
                                alertDialog.setMessage(message);
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                alertDialog.show();
                            } else {
                                // Row count before this response, the start position for the
                                // range-insert notification below.
                                int prevsize = modelList.size();
                                // Required key: if it is missing, getJSONArray throws, the catch
                                // logs it, and the list stays empty.
                                JSONArray jsonArray = jsonObject.getJSONArray("tickets_count");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    Log.e("jsontkt", String.valueOf(jsonObject1));
                                    // Overwritten on each pass, so after the loop it holds the
                                    // last entry's id. With entries whose ids are 4 and 9,
                                    // ticket_id ends as "9", and that is the only id a later
                                    // submit sends.
                                    ticket_id = jsonObject1.optString("ticket_id");
                                    String tpe = jsonObject1.optString("type");
                                    // optString returns an empty string for a missing key, so an
                                    // incomplete entry still becomes a row with blank counts.
                                    String total_tickets = jsonObject1.optString("actual_count");
                                    String checked_in_count = jsonObject1.optString("checked_count");
                                    String unchkcount = jsonObject1.optString("unchecked_count");
                                    String comencetxnid = jsonObject1.optString("txn_id");
                                    Log.e("ticket_id", ticket_id);
                                    Log.e("tpe", tpe);
                                    Log.e("uncheck_count", unchkcount);
                                    Log.e("check", checked_in_count);
                                    Log.e("actual", total_tickets);
                                    // Each model also receives the whole response object, not just
                                    // its own entry.
                                    TickeckqrcheckModel model = new TickeckqrcheckModel(jsonObject, ticket_id, tpe, total_tickets, checked_in_count, unchkcount, comencetxnid);
                                    modelList.add(model);
                                    // A new adapter and layout manager are attached on every pass;
                                    // after the loop the last adapter holds all rows. For three
                                    // entries the RecyclerView is rebound three times and ends
                                    // showing three rows.
                                    mAdaptercoach = new TicketQRAdapter(contexT, modelList);
                                    mLayoutManager = new LinearLayoutManager(contexT);
                                    recyclerViewticket.setLayoutManager(mLayoutManager);
                                    recyclerViewticket.setItemAnimator(new DefaultItemAnimator());
                                    recyclerViewticket.setAdapter(mAdaptercoach);

                                    if (jsonArray.length() > 0 && isLoadMoreRunningcoaches) {
                                        mAdaptercoach.update(modelList);
                                        mAdaptercoach.notifyDataSetChanged();
                                        mAdaptercoach.notifyItemRangeInserted(prevsize, jsonArray.length());
                                    }
                                    isLoadMoreRunningcoaches = false;
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("qrcheck", String.valueOf(e));
                    }
                } else {
                    // A null or HTML body is reported as a connectivity problem.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network, HTTP or timeout error hides the list headings and shows a no-result
                // alert whose OK closes the screen.
                if (error != null) {
                    llyout_scrolll.setVisibility(View.GONE);
                    llyout_ticke_headingggg.setVisibility(View.GONE);
                    AlertDialog alertDialog = new AlertDialog.Builder(TicketQrResult.this).create();
                    alertDialog.setTitle(getString(R.string.alert));
                    alertDialog.setMessage(getString(R.string.no_result_found));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    alertDialog.show();
                }
            }
        });
        // Turning caching off together with the removal below means each scan goes to the server
        // rather than reusing an earlier reply for the same URL.
        strReq.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds, no retries
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        // The guard avoids removing a cache key for a URL that was never built.
        if (qrticketdetails != null && !qrticketdetails.equals(""))
            requestQueue.getCache().remove(qrticketdetails);

    }

    /**
     * Runs the check-in POST off the main thread. onPreExecute shows a blocking progress dialog,
     * doInBackground calls InvitePOST, and onPostExecute on the main thread closes the dialog and
     * reacts to the reply.
     */
    private class HttpAsyncInviteTaskqq extends AsyncTask<String, Void, String> {
        Context context;
        ProgressDialog dialog;
        AlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built with the activity as context, since dialogs need a window token from an
            // activity.
            dialog = new ProgressDialog(TicketQrResult.this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // InvitePOST ignores both arguments and builds its own URL, so the url field and the
            // empty string have no effect on the request.
            return InvitePOST(url, "");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("postexecute output ", result);
            dialog.dismiss();
            try {
                // InvitePOST returns "" after any exception and "Did not work!" when there is no
                // body stream; both fail here with JSONException, so the user only sees the
                // progress dialog disappear.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonobj_err = jsonObject.getJSONObject("error");

                if (jsonobj_err.getString("code").equalsIgnoreCase("0")) {
                    String message = jsonobj_err.getString("message");
                    // Only this exact message, ignoring case, produces the completion alert; code
                    // "0" with any other message leaves the screen as it is.
                    if ("CheckIn has been completed".equalsIgnoreCase(message)) {
                        llyout_scrolll.setVisibility(View.GONE);
                        llyout_ticke_headingggg.setVisibility(View.GONE);
                        AlertDialog alertDialog = new AlertDialog.Builder(TicketQrResult.this).create();
                        alertDialog.setTitle(getString(R.string.checkin));
                        alertDialog.setMessage(message);
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        finish();

                                    }
                                });
                        alertDialog.show();
                    }
                } else {
                    // A non-zero code shows a short failure snackbar and finishes the activity
                    // straight away through the static activity reference.
                    Snackbar snackbar = Snackbar.make(recyclerViewticket, getApplicationContext().getString(R.string.checkinfaillure), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Posts the check-in for the current barcode and ticket_id and returns the raw reply text. It
     * must run off the main thread, because the HTTP call blocks. All exceptions are swallowed and
     * leave the result as an empty string.
     */
    public String InvitePOST(String targetUrl, String extra) {
        //  our final result
        String result = "";
        // The endpoint comes from the access token and the barcode field, not from targetUrl.
        String postUrl = HowdyUtils.qrcodetickets(LoginSessionManagement.getAccessToken(this), barcode);
        Log.e("CONTACT", postUrl);

        try {
            /*Prepare the http post*/
            Log.e("client", "client1");
            HttpClient client = new DefaultHttpClient();
            Log.e("client", "client2");
            HttpPost httpPost = new HttpPost(postUrl);
            Log.e("client", "client3");
            // JSONObject.quote makes a JSON string literal, so "tickets" is sent as text, not as
            // an array. With ticket_id "9" the value is the quoted text [{ticket_id:9}]; if no
            // lookup has filled ticket_id, the text reads ticket_id:null.
            String array = JSONObject.quote("[{ticket_id:" + ticket_id + "}]");
            // With barcode 12345 and ticket_id 9 the body is
            // {"txn_id":12345,"tickets":"[{ticket_id:9}]"}; a barcode such as AB12 is sent quoted
            // as "AB12".
            String inputjson = "{\"txn_id\":" + txnIdJson(barcode) + ",\"tickets\":" + array + "}";
            Log.e("client", inputjson);
            StringEntity entity = new StringEntity(inputjson);
            httpPost.setEntity(entity);
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-Type", "application/json");

            /*Execute the HTTP Post Request*/
            HttpResponse response = client.execute(httpPost);
            // Content is read without a null check on the entity; a reply with no entity throws
            // here, and the catch turns that into an empty result.
            HttpEntity entitee = response.getEntity();
            // The stream is closed by convertInputStreamToString once it has been read.
            InputStream inputStream = entitee.getContent();
            // Only a null stream takes the "Did not work!" branch below.
            Log.e("client", "client 5");
            // convert inputstream to string
            if (inputStream != null)
                result = convertInputStreamToString(inputStream);
            else
                result = "Did not work!";

        } catch (Exception e) {
        }

        // Empty when anything above threw, including failures to connect or to build the request.
        return result;
    }

    /**
     * Writes a code as a JSON number when it already has number syntax, and as a quoted string
     * otherwise, so the txn_id stays valid JSON either way. null becomes the literal null.
     */
    private static String txnIdJson(String txnId) {
        if (txnId == null) {
            return "null";
        }
        // Matches JSON number syntax: optional minus, no leading zeros, optional fraction and
        // exponent. "12345" and "-3.5e2" pass unchanged, while "0042" and "1." fail and are
        // quoted, which keeps the leading zeros of a code like "0042".
        if (txnId.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) {
            return txnId;
        }
        // quote escapes quotes, backslashes and control characters, so any code text yields a
        // valid JSON string.
        return JSONObject.quote(txnId);
    }

    /**
     * Reads the whole reply into one string using the platform default charset, which is UTF-8 on
     * Android.
     */
    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            // Lines are joined without their separators; JSON still parses, but any line break
            // inside a string value is lost.
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            // Closing in finally releases the connection's stream even when a read throws; the
            // exception still reaches InvitePOST, which returns an empty result.
            inputStream.close();
        }
        
        Log.e("result", result);

        return result;

    }


}
