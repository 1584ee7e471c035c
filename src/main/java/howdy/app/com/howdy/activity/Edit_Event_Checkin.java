/*
 * Checks in attendees of one event, passed in through the intent, either by a typed code or by a
 * camera QR scan. onCreate reads the intent extras, colours the toolbar and action rows from the
 * saved login session, and wires the buttons. One row sends the typed code to the check-in
 * endpoint and shows the server message. The other fetches the attendee's profile and ticket and
 * shows them in a popup. Both requests use the access token, event_id and the trimmed code in
 * str_editText_checkin. The scan buttons swap the whole layout for a scanner whose result opens
 * TicketQrResult, and onResume and onPause start and stop that camera once it exists.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.Result;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ZXingScannerView.ResultHandler so that the scanner created by either scan button
 * delivers decoded codes to handleResult.
 */
public class Edit_Event_Checkin extends HowdyAppCompatActivity implements ZXingScannerView.ResultHandler{
    //ZXing
    private ZXingScannerView qrScan;
    public Barcode barcodeResult;
    /**
     * Holds the text of the last decoded code; it is set in handleResult and read inside that
     * method's UI-thread Runnable.
     */
    String barcodevaluee,ticketstatus;
    private final int MY_PERMISSION_REQUEST_CAMERA = 1001;
    RelativeLayout rly_txt_checkin,rly_txt_view;
    EditText editText_checkin;
    /**
     * The trimmed code from the text field, set by each row click just before validation. check_in
     * and checkinview_call read it to build their URLs, so it must be set before either request
     * method runs.
     */
    String  str_editText_checkin;
    ImageView img_back_arrow;
    ImageView img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    private Context contexT;
    View rlyout_top;
    RelativeLayout headerlogo;
    LinearLayout llyout_scrolll;
    TextView textView_event_title;
    LinearLayout relativescan;
    Button btnScan,btnScan1;
    CardView cardscan,cardscan1;
    ArrayList<String> array_room_id;
    /**
     * Filled from intent extras. from picks the back navigation in onBackPressed, and event_id
     * goes into both request URLs.
     */
    String from,event_id,event_title;
    Toolbar toolbar;
    ImageView rly_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_checkin);
        // The stored theme colour must be a decimal integer string. Otherwise Integer.parseInt
        // throws NumberFormatException and onCreate stops here, and the same holds for each later
        // parse of the theme colour.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        contexT = getApplicationContext();
        // Starts as an empty list so the field is not null when reading the extras stops before
        // array_room_id is reached.
        array_room_id=new ArrayList<>();


        // The extras are read in this order inside one try. getStringExtra returns null for a
        // missing key, so a missing event_id or from makes trim throw. The stack trace is printed
        // and every extra after it is skipped, leaving those fields null, or the empty list for
        // array_room_id.
        try {
            event_id=getIntent().getStringExtra("event_id").trim();
            from=getIntent().getStringExtra("from").trim();
            event_title=getIntent().getStringExtra("event_title");
            array_room_id=getIntent().getStringArrayListExtra("array_room_id");
        }catch (Exception e){
            e.printStackTrace();
        }
        rlyout_top=findViewById(R.id.rlyout_top);
        headerlogo=(RelativeLayout) findViewById(R.id.headerlogo);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title=(ImageView)findViewById(R.id.header_logo);
        img_inside_title_subdomain=(ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        editText_checkin=(EditText)findViewById(R.id.editText_checkin);
        rly_txt_checkin=(RelativeLayout)findViewById(R.id.rly_txt_checkin) ;
        rly_txt_view=(RelativeLayout)findViewById(R.id.rly_txt_view) ;
        textView_event_title=(TextView)findViewById(R.id.textView_event_title);
        textView_event_title.setText(event_title);

        relativescan=(LinearLayout)findViewById(R.id.relativescan);
        btnScan=(Button)findViewById(R.id.btnScan);
        cardscan=(CardView)findViewById(R.id.cardscan);

        btnScan1=(Button)findViewById(R.id.btnScan1);
        cardscan1=(CardView)findViewById(R.id.cardscan1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);



        // setContentView(qrScan) replaces the whole layout with the camera view, while the fields
        // still refer to the earlier views. startCamera begins the preview, and setResultHandler
        // routes decoded results to handleResult.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardscan.setVisibility(View.GONE);


                relativescan.setVisibility(View.VISIBLE);
                qrScan = new ZXingScannerView(Edit_Event_Checkin.this);

                setContentView(qrScan);

                qrScan.setResultHandler(Edit_Event_Checkin.this);
                qrScan.startCamera();

            }

        });
        // Works like btnScan but hides cardscan1. Each press creates a fresh scanner and replaces
        // any earlier one held in qrScan.
        btnScan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardscan1.setVisibility(View.GONE);
                relativescan.setVisibility(View.VISIBLE);
                qrScan = new ZXingScannerView(Edit_Event_Checkin.this);

                setContentView(qrScan);
                qrScan.setResultHandler(Edit_Event_Checkin.this);
                qrScan.startCamera();
            }
        });
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        // The session value "0", "1" or "2" picks the toolbar background, the back arrow image and
        // the next-button text colour. "0" uses white with back_arrow and black text, "1" uses the
        // theme colour with back_arrow_icon and white text, and "2" uses the theme colour with
        // back_arrow and black text. Any other value leaves the layout defaults, and equals is
        // called on the value, so it must not be null.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0"))
        {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));

        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
        }

        // Glide loads the logo from the session URL into the header image without blocking
        // onCreate.
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);


        img_inside_title_subdomain.setVisibility(View.VISIBLE);

        // Both action rows take the theme colour, with the same parseInt requirement as the status
        // bar.
        rly_txt_checkin.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rly_txt_view.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Log.e("logo_url","");

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rly_txt_checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code is trimmed before the length test, so " 123456 " becomes "123456" and
                // passes, while "12345" shows the six-digit toast. An empty field has length 0 and
                // gets the same toast.
                str_editText_checkin=editText_checkin.getText().toString().trim();

                if(str_editText_checkin.length()<6)
                {
                    Toast.makeText(Edit_Event_Checkin.this,R.string.Ente6digitsValidNumber, Toast.LENGTH_SHORT).show();

                }
                else if(str_editText_checkin.length()==0||"".equalsIgnoreCase(str_editText_checkin)||str_editText_checkin.isEmpty())
                {
                    Toast.makeText(Edit_Event_Checkin.this,R.string.Ente6digitsValidNumber, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    check_in();
                }

            }
        });
        // Uses the same six-character rule as the check-in row, but with a different string
        // resource for the toast, and then calls checkinview_call to show the attendee popup
        // instead of checking in.
        rly_txt_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                str_editText_checkin=editText_checkin.getText().toString().trim();

                if(str_editText_checkin.length()<6)
                {
                    Toast.makeText(Edit_Event_Checkin.this,R.string.Enter6digitsValidNumbe, Toast.LENGTH_SHORT).show();

                }
                else
                {
                    checkinview_call();
                }

            }
        });


    }

    /**
     * Builds a GET URL from the access token, event_id and the code through HowdyUtils and shows a
     * progress dialog. It then sends the request on the Volley queue held by MyApplication. The
     * dialog is dismissed on the success, JSON-failure and HTML-or-null paths, and by the error
     * listener when it gets a non-null error.
     */
    private void checkinview_call() {
        String event_view_checkin = HowdyUtils.Event_checking_view_call(LoginSessionManagement.getAccessToken(contexT)  ,event_id,str_editText_checkin);


        Log.e("event_view_checkin_url",event_view_checkin);

        // Not cancelable, so the back key cannot close it while the request is in flight.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // Creating volley request obj
        StringRequest jsonReq = new StringRequest(Request.Method.GET,
                event_view_checkin,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // A null body, or one starting with the exact, case-sensitive prefix
                        // "<HTML>", is not parsed. The dialog is closed and nothing else is shown.
                        if (response != null && !response.startsWith("<HTML>")) {
                            String profile_url = null, firstName = null, organization = null, occupation = null, ticketType = "", ticketPrice = "";
                            Log.e("onResponse", response);
                            // Dismisses only when the activity is not already finishing.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Read with getString, so a JSON boolean false also gives "false".
                                // A missing "Error" or "message" key throws into the catch. Only
                                // "false" leads on to the popup, and any other value shows the
                                // message as a toast.
                                String error_code = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                if (error_code.equals("false")) {
                                    if (jsonObject.has("data")) {

                                        Log.e("onResponse", String.valueOf(jsonObject));
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        Log.e("onResponse", String.valueOf(data));
                                        // These optString calls return a default when a key is
                                        // absent, so the popup is still shown. A JSON null
                                        // comes back as the text "null".
                                        profile_url = data.optString("image_url");
                                        Log.e("onResponse", profile_url);
                                        // Unlike optString, getJSONObject throws when "user" or
                                        // "user_profile" is missing, which sends control to the
                                        // catch and no popup appears. The "null" default makes a
                                        // missing first_name fall through to the "No name" label
                                        // below.
                                        firstName = data.getJSONObject("user").getJSONObject("user_profile").optString("first_name", "null");
                                        Log.e("onResponse", firstName);

                                        organization = data.getJSONObject("user").getJSONObject("user_profile").optString("organization");
                                        Log.e("onResponse", organization);

                                        occupation = data.getJSONObject("user").getJSONObject("user_profile").optString("occupation");
                                        Log.e("onResponse", occupation);

                                        // ticket_details is read from the top level of the
                                        // response, not from data. When it is present, both "type"
                                        // and "price" must exist, or getString throws into the
                                        // catch. When it is absent, ticketType and ticketPrice
                                        // keep "" and their rows are hidden below.
                                        if (jsonObject.has("ticket_details")) {
                                            JSONObject ticket_details = jsonObject.getJSONObject("ticket_details");
                                            ticketType = ticket_details.getString("type");
                                            Log.e("onResponse", ticketType);
                                            ticketPrice = ticket_details.getString("price");
                                            Log.e("onResponse", ticketPrice);

                                        }else {
                                            Log.e("ticket_details","ticket_details_not_given");
                                        }


                                        AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Event_Checkin.this);
                                        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                        View dialogLayout = factory.inflate(R.layout.checkin_view_profile, null);
                                        builder.setView(dialogLayout);
                                        builder.setCancelable(false);

                                        TextView first_name_intereste = (TextView) dialogLayout.findViewById(R.id.textView2);
                                        ImageView img_contact_profile = (ImageView) dialogLayout.findViewById(R.id.img_contact_profile);
                                        ImageView img_icon_cancel = (ImageView) dialogLayout.findViewById(R.id.img_icon_cancel);
                                        TextView textView3 = (TextView) dialogLayout.findViewById(R.id.textView3);
                                        TextView textView_type = (TextView) dialogLayout.findViewById(R.id.textView_type);
                                        TextView organisation_tv = (TextView) dialogLayout.findViewById(R.id.organisation_tv);
                                        TextView textView_type_ans = (TextView) dialogLayout.findViewById(R.id.textView_type_ans);
                                        TextView textView_price_ans = (TextView) dialogLayout.findViewById(R.id.textView_price_ans);

                                        LinearLayout lly_type = (LinearLayout) dialogLayout.findViewById(R.id.lly_type);
                                        LinearLayout llyprice = (LinearLayout) dialogLayout.findViewById(R.id.llyprice);
                                        // builder.setCancelable(false) means only the cancel icon
                                        // closes this popup. The transparent drawable removes the
                                        // default window background, so only the inflated layout
                                        // is drawn.
                                        final AlertDialog alertDialog = builder.create();
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



                                        // An empty type or price hides its whole row. For example,
                                        // a response without ticket_details leaves both values as
                                        // "" and hides both rows.
                                        if (ticketType.equals("")) {
                                            lly_type.setVisibility(View.GONE);
                                        } else {
                                            textView_type_ans.setText(ticketType);
                                        }
                                        if (ticketPrice.equals("")) {
                                            llyprice.setVisibility(View.GONE);
                                        } else {
                                            textView_price_ans.setText(ticketPrice);
                                        }


                                        if (firstName.equals("null") || firstName.equals(null)) {
                                            first_name_intereste.setText("No name");

                                        } else {
                                            first_name_intereste.setText(firstName);
                                        }

                                        // organization and occupation default to "" from
                                        // optString, which hides their text views. organization
                                        // goes into textView3 and occupation into organisation_tv.
                                        if (!organization.equals("")) {
                                            textView3.setText(organization);

                                        } else {
                                            textView3.setVisibility(View.GONE);
                                        }

                                        if (!occupation.equals("")) {
                                            organisation_tv.setText(occupation);

                                        } else {

                                            organisation_tv.setVisibility(View.GONE);
                                        }


                                        // Glide shows howdy_noimg while the image loads and when
                                        // the load fails.
                                        Glide.with(getApplicationContext()).load(profile_url)
                                                .placeholder(R.drawable.howdy_noimg)
                                                .error(R.drawable.howdy_noimg)
                                                .into(img_contact_profile);

                                        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                            }
                                        });

                                        alertDialog.show();

                                    }else {
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }




                            } catch (JSONException e) {
                                // Any parse failure is only logged, and the user sees the dialog
                                // close with no message.
                                e.printStackTrace();
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                    }

                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorResponse) {
                // A network error only closes the dialog and shows no message.
                if (errorResponse != null) {

                    if (!isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        });

        // Adding request to volley request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(jsonReq);
        // Removes any cached response for this URL and turns caching off for this request.
        requestQueue.getCache().remove(event_view_checkin);
        jsonReq.setShouldCache(false);

        // The DefaultRetryPolicy arguments mean a 30,000 ms timeout, zero retries and a backoff
        // multiplier of 1.0.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));


    }

    /**
     * Follows the same request pattern as checkinview_call but calls the check-in endpoint. The
     * reply carries an "error" object whose message is shown as a toast.
     */
    private void check_in()
    {
        String event_checkin = HowdyUtils.Event_Checkin(LoginSessionManagement.getAccessToken(contexT)  ,event_id,str_editText_checkin);


        Log.e("event_checkin_url",event_checkin);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // Creating volley request obj
        StringRequest jsonReq = new StringRequest(Request.Method.GET,
                event_checkin,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse", response);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The reply must hold an "error" object with "code" and "message",
                                // or JSONException sends control to the catch. Both branches show
                                // the same message, so code "0" and other codes differ only in the
                                // text the server returns.
                                JSONObject error=jsonObject.getJSONObject("error");

                                String error_code = error.getString("code");
                                String message = error.getString("message");
                                if (error_code.equals("0")) {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                    }

                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorResponse) {
                if (errorResponse != null) {

                    if (!isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        });

        // Adding request to volley request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Cache removal, the no-cache flag and the retry policy (30 s timeout, no retries) are all
        // set here before add queues the request.
        requestQueue.getCache().remove(event_checkin);
        jsonReq.setShouldCache(false);

        jsonReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        requestQueue.add(jsonReq);


    }




    /**
     * Calls super first. Then "0" opens EventAdminActivity and finishes, "1" or a null from
     * finishes, and any other value gets only the super call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(from!=null) {
            if (from.equals("0")) {

                startActivity(new Intent(this, EventAdminActivity.class));
                finish();

            } else if (from.equals("1")) {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (qrScan != null) {
            qrScan.setResultHandler(this);
            qrScan.startCamera();
        }
    }

    @Override
    protected void onPause() {
        // Stops the camera while the activity is not in front; it does nothing before any scanner
        // exists.
        super.onPause();
        if (qrScan != null) {
            qrScan.stopCamera();
        }
    }

    /**
     * Called by the scanner with the decoded Result. Its text is stored in barcodevaluee and
     * passed to TicketQrResult as the "code" extra.
     */
    @Override
    public void handleResult(Result result) {
        Log.e("code", barcodevaluee = result.getText());

        // Runs on the UI thread because it starts an activity and changes views. After
        // TicketQrResult opens, the camera is stopped. Returning here calls onResume, which
        // restarts the camera with this handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Edit_Event_Checkin.this, TicketQrResult.class);
                intent.putExtra("code", barcodevaluee);
                startActivity(intent);
                relativescan.setVisibility(View.GONE);
                cardscan.setVisibility(View.VISIBLE);
                cardscan1.setVisibility(View.VISIBLE);
                qrScan.stopCamera();

            }
        });
    }
}
