/*
 * Shows and edits the list of checkers for the event whose id is held in CommonUtils.event_id.
 * onCreate themes the toolbar from the login session, fills the country code field through
 * CodeMethod, loads the list, and, when started with a "mobileNumber" extra, posts that number
 * with checkerAddCall. Numbers typed by hand go through postAddChecker (Retrofit), contacts are
 * picked in CheckerContactPick, and each row's remove button calls deleteChecker. A successful add
 * or delete reloads the list through loadCheckerList. That method rebuilds
 * arrayBeanClassArrayList, the only data CheckersListAdapter reads.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each network call shows its own non-cancelable ProgressDialog and dismisses it in its response
 * and error callbacks. It skips the dismissal when the activity is already finishing.
 */
public class CheckerActivity extends HowdyAppCompatActivity {
    Toolbar toolbar;
    RelativeLayout btn_rly_back, btn_rly_contact_plus_img,rly_default_content,rly_btn_default_add_contacts, rlyout_top, rlyout_btn_contact_add;
    Button img_btn_next;
    ImageView txt_inside_done;
    EditText etContryCode, edt_contact;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    ListView listview_contacts;
    View rlyout_topLogo;
    /**
     * Scratch reference for parsing: loadCheckerList assigns a fresh instance for each JSON row,
     * so every list entry is a separate object.
     */
    CheckersContactListBeanClass objectBeanClass;

    /**
     * Backing list of CheckersListAdapter. loadCheckerList clears and refills it on each
     * successful response, so the rows always match the last list the server returned.
     */
    List<CheckersContactListBeanClass> arrayBeanClassArrayList = new ArrayList<CheckersContactListBeanClass>();
    //NetworkCheck
    NetworkCheck networkCheck;
    Boolean isInternetPresent = false;
    /**
     * Only onBackPressed writes to this list, adding "1".
     */
    ArrayList<String> array_room_id;
    /**
     * Page counter kept as a string. The scroll listener increments it, and loadCheckerList
     * compares it with "1" to decide whether to restore the saved scroll position.
     */
    String groupContactPage = "1";
    /**
     * Gate for loading the next page: the scroll listener acts only while this is non-null. It
     * sets it back to null before loading, so one hit of the bottom triggers at most one load.
     */
    String restrictGroupContactPagination = null;
    /**
     * List scroll state saved just before a page load, restored after the adapter is replaced.
     */
    Parcelable state = null;
    CheckersListAdapter checkersListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checker_activity);

        // The stored theme color is a decimal integer string parsed into a color int. The same
        // value colors the toolbar in background modes "1" and "2".
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        array_room_id = new ArrayList<String>();
        Log.d("current class--","CheckersActivity");

        networkCheck = new NetworkCheck(getApplicationContext());
        CommonUtils.hideKeyPad(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_rly_back = (RelativeLayout) findViewById(R.id.btn_rly_back);
        btn_rly_contact_plus_img = (RelativeLayout) findViewById(R.id.btn_rly_contact_plus_img);
        rly_default_content = (RelativeLayout) findViewById(R.id.rly_default_content);
        rly_btn_default_add_contacts = (RelativeLayout) findViewById(R.id.rly_btn_default_add_contacts);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        // The next button is not used on this screen, so it stays hidden.
        img_btn_next.setVisibility(View.GONE);
        etContryCode= (EditText) findViewById(R.id.edt_country_code);
        edt_contact= (EditText) findViewById(R.id.edt_contact);

        rlyout_btn_contact_add = (RelativeLayout) findViewById(R.id.rlyout_btn_contact_add);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        listview_contacts = (ListView) findViewById(R.id.listview_contacts);

        //header layout id
        img_inside_title = findViewById(R.id.header_logo);
        //header layout id
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        // The session logo replaces the default header logo.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        // Background mode "0" gives a white toolbar, and "1" and "2" both use the theme color. Any
        // other value leaves the toolbar as the layout defines it.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        // header logo
        String logo_url =LoginSessionManagement.getLogoUrl(getApplicationContext());
        // Glide loads the logo URL asynchronously into the header image.
        Glide.with(getApplicationContext())
                .load(logo_url)
                .into(img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Log.e("logo_url","");

        final TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The network country ISO is lowercase (for example "in"), and it is empty when no network
        // is registered. CodeMethod compares it against lowercased ISO codes from the server.
        String countryCode = phoneManager.getNetworkCountryIso();

        // The country code lookup runs only when online. The list load below runs in either case,
        // and its failure paths only dismiss the dialog.
        isInternetPresent = networkCheck.isConnectingToInternet();
        if(isInternetPresent){
            CodeMethod(countryCode);
        }else {
            CommonUtils.toastShort(getApplication(), "You don't have internet connection.");
        }
        loadCheckerList();

       // view_id "1" with a "mobileNumber" extra means the contact picker sent a number to add.
       if (CommonUtils.view_id.equals("1") && getIntent().getStringExtra("mobileNumber") != null) {
            // The trimmed number is kept in CommonUtils.mobileNumber and posted as a checker for
            // the current event.
            CommonUtils.mobileNumber = getIntent().getStringExtra("mobileNumber").trim();
            checkerAddCall(CommonUtils.mobileNumber, CommonUtils.event_id);
            CommonUtils.hideKeyPad(this);
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyPad(CheckerActivity.this);
                onBackPressed();
            }
        });
        // Both add buttons open the contact picker only once contact permission is granted. They
        // pass the event id and finish this screen, so a picked number arrives through a new
        // onCreate and its mobileNumber branch.
        btn_rly_contact_plus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.checkAndRequestPermissionForContacts(CheckerActivity.this)) {
                    Intent intent = new Intent(CheckerActivity.this, CheckerContactPick.class);
                    intent.putExtra("event_id", CommonUtils.event_id);
                    startActivity(intent);
                    finish();
                }
            }
        });
        rly_btn_default_add_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.checkAndRequestPermissionForContacts(CheckerActivity.this)) {
                    Intent intent = new Intent(CheckerActivity.this, CheckerContactPick.class);
                    intent.putExtra("event_id", CommonUtils.event_id);
                    startActivity(intent);
                    finish();
                }
            }
        });
        rlyout_btn_contact_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty number, then length of 9 characters or fewer,
                // then empty country code. The length check uses the untrimmed text, so
                // "987654321" (9 digits) is rejected and a 10-digit number passes.
                final String strEtCountryCode = etContryCode.getText().toString().trim();
                String strContactNo = edt_contact.getText().toString().trim();
                if (edt_contact.getText().toString().trim().equals("")) {
                    edt_contact.setError("Please Enter Valid MobileNo");
                } else if (edt_contact.getText().toString().length() <= 9) {
                    edt_contact.requestFocus();
                    edt_contact.setError("Please Enter Valid MobileNo");
                } else if (etContryCode.getText().toString().equals("")) {
                    etContryCode.requestFocus();
                    etContryCode.setError("Please Enter Country Code");
                } else{
                    String country_code = etContryCode.getText().toString().trim();
                    String mobile_no = edt_contact.getText().toString().trim();
                    // Typed numbers go to postAddChecker with the country code as a separate
                    // field. Picked contacts instead use checkerAddCall with the number alone.
                    postAddChecker(country_code,mobile_no,CommonUtils.event_id);
                    Log.e("country_code",country_code);

                    CommonUtils.hideKeyPad(CheckerActivity.this);
                }
            }
        });
        listview_contacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When every row fits on screen, no paging happens. Otherwise the bottom is
                // reached when first visible plus visible count equals the total, for example 10 +
                // 5 == 15.
                if (visibleItemCount == totalItemCount) {
                    System.out.println("too little items to use a ScrollView!");
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    if (restrictGroupContactPagination != null) {
                        // The scroll position is saved before the reload, because loadCheckerList
                        // installs a new adapter, which resets the list's scroll.
                        state = listview_contacts.onSaveInstanceState();
                        restrictGroupContactPagination = null;
                        // The string page counter goes through an int: "1" becomes 2 and is stored
                        // back as "2".
                        int newInt = Integer.parseInt(groupContactPage) + 1;
                        groupContactPage = "" + newInt;
                        loadCheckerList();
                    }
                }
            }
        });
    }

    /*
     * Parsing the checker's list
     * */
    private void loadCheckerList() {
        // GET URL built from the access token and the current event id.
        final String checkersViewCall = HowdyUtils.checkersViewCall(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        Log.e("checker--->URL", checkersViewCall);
        // The dialog cannot be cancelled by the user, so it blocks input until one of the
        // callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, checkersViewCall, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body starting with "<HTML>" is treated as a server page, not JSON; the dialog
                // is closed and the list is left unchanged.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("checkers_URL->Responce", response);
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        String strError = obj.getString("Error");
                        String strMessage = obj.getString("message");
                        // Error "0" marks success. The checker entries arrive as an array under
                        // the key "user_id".
                        if (strError.equals("0") && obj.has("message")) {
                            JSONArray jsonArray = obj.getJSONArray("user_id");
                                // The list is cleared before filling, so a reload replaces the
                                // rows instead of appending duplicates.
                                arrayBeanClassArrayList.clear();
                            if (jsonArray.length() > 0) {
                                rly_default_content.setVisibility(View.GONE);
                                listview_contacts.setVisibility(View.VISIBLE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    objectBeanClass = new CheckersContactListBeanClass();
                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String user_id = jsonArray.getJSONObject(i).getString("user_id");
                                    String event_id = jsonArray.getJSONObject(i).getString("event_id");
                                    // Each entry holds a nested "user" object. Its "username" is
                                    // the phone number that the adapter masks.
                                    String username = jsonArray.getJSONObject(i).getJSONObject("user").getString("username");


                                    // user_profile may be something other than an object, such as
                                    // JSON null. In that case the first name falls back to "No
                                    // Name".
                                    if (jsonArray.getJSONObject(i).getJSONObject("user").get("user_profile") instanceof JSONObject) {
                                        String first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                        objectBeanClass.setFirst_name(first_name);
                                        } else {
                                        String first_name = "No Name";
                                        objectBeanClass.setFirst_name(first_name);
                                    }
                                    String image_url = jsonArray.getJSONObject(i).getString("image_url");

                                    objectBeanClass.setId(id);
                                    objectBeanClass.setUser_id(user_id);
                                    objectBeanClass.setEvent_id(event_id);
                                    objectBeanClass.setUsername(username);
                                    objectBeanClass.setImage_url(image_url);

                                    arrayBeanClassArrayList.add(objectBeanClass);
                                }
                                // A fresh adapter is attached on every load instead of notifying
                                // the old one.
                                checkersListAdapter = new CheckersListAdapter();
                                listview_contacts.setAdapter(checkersListAdapter);
                                // The saved scroll position is restored only for pages after the
                                // first, and only when a state was captured.
                                if (!groupContactPage.equals("1")) {
                                if (state != null) {
                                        listview_contacts.onRestoreInstanceState(state);
                                    }
                                }
                            } else if (jsonArray.length() == 0) {
                                // An empty array shows the default placeholder with its add button
                                // and hides the list.
                                rly_default_content.setVisibility(View.VISIBLE);
                                listview_contacts.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error, only the dialog is closed; the current rows stay
                // on screen.
                if (error != null && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // All calls share one request queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // Drops any response cached under this URL from the shared queue's cache.
        requestQueue.getCache().remove(checkersViewCall);
    }

    /*
     * Deleting the single checker item
     * */
    private void deleteChecker(final String user_id) {
        // The delete call is a GET whose URL carries the access token, the checker's user id and
        // the event id.
        final String checkersViewCall = HowdyUtils.checkersDeleteCall(LoginSessionManagement.getAccessToken(getApplicationContext()), user_id, CommonUtils.event_id);
        Log.e("checker Delete--->URL", checkersViewCall);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Removing...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, checkersViewCall, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        String strError = obj.getString("Error");
                        // On success the server message is toasted and the list is cleared and
                        // reloaded. On failure only the message is shown and the rows stay.
                        if (strError.equals("0")) {
                            String strMessage = obj.getString("message");
                            Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                            arrayBeanClassArrayList.clear();
                            loadCheckerList();
                        } else {
                            Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(checkersViewCall);
    }


    /**
     * Adds a checker from a picked contact. The number and event id are sent as form fields
     * "username" and "event_id" in a POST.
     */
    private void checkerAddCall(final String strContactNo, final String event_id) {

        final ProgressDialog progressDialog = new ProgressDialog(CheckerActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String strUrl_check = HowdyUtils.checkersPostNumberCall(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("pURL", strUrl_check);

        final StringRequest stringRequest_checker = new StringRequest(Request.Method.POST, strUrl_check,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_checker) {
                        // This callback has no "<HTML>" check: any non-null body goes to the JSON
                        // parser, and a parse error is only logged.
                        if (response_checker != null) {
                            Log.e("postCheckerContact__URL--->Responce", response_checker);
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                JSONObject object = new JSONObject(response_checker);
                                String str_error = object.getString("Error");
                                String strMessage = object.getString("message");
                                // Here "Error" is the string "true" or "false", unlike the "0"
                                // used by the list and delete calls. For "true" the message is
                                // shown unchanged.
                                if (str_error.equals("true")) {
                                    Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
                                } else if (str_error.equals("false")) {
                                    // the message is a JSON object; show the text after its key
                                    String[] parts = strMessage.split(":");
                                    // Worked example: a message of {"msg":"Checker added"} splits
                                    // on ":" into two parts. The second is "Checker added"}, and
                                    // removing quotes and braces shows Checker added. Only the
                                    // text between the first and second colon is kept.
                                    Toast.makeText(getApplicationContext(), parts[1].replace("\"","").replace("}",""), Toast.LENGTH_SHORT).show();
                                    // After a successful add, the input is cleared and the list
                                    // reloaded, so the new checker appears.
                                    edt_contact.setText("");
                                    arrayBeanClassArrayList.clear();
                                    loadCheckerList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error!=null &&!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("username",strContactNo);
                map.put("event_id", event_id);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue_checker = MyApplication.getInstance().getmRequestQueue();
        requestQueue_checker.add(stringRequest_checker);
        requestQueue_checker.getCache().remove(strUrl_check);

    }


    /**
     * Adds a checker from typed input through Retrofit. The call passes the endpoint value built
     * from the access token, then the country code, number and event id.
     */
    private  void postAddChecker(String countryCode,String number,String event_id){

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();

        Api api = ServiceGenerator.createService(Api.class,CheckerActivity.this);
        Call<ResponseBody> call = api.addChecker(HowdyUtils.Event_Checkin_list_data(LoginSessionManagement.getAccessToken(CheckerActivity.this)),countryCode,number,event_id);
        Log.e("checkBookingLeave", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // The body is read once as a string. Any failure here or in parsing, including
                    // a missing body, lands in the catch, which closes the dialog.
                    String jsonDat = response.body().string();
                    JSONObject obj = new JSONObject(jsonDat);
                    Log.e("_url url", obj.toString());

                    // The "error" field holds JSON text that is parsed a second time. Its "code"
                    // of 0 means the checker was added.
                    String error = obj.getString("error");
                    JSONObject objc = new JSONObject(error);
                    int code = objc.getInt("code");
                    // For any non-zero code, the dialog closes with no message, and the input and
                    // list stay as they were.
                    if (code == 0) {
                        String message = objc.getString("message");
                        Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                        edt_contact.setText("");
                        loadCheckerList();

                    }
                    progress.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // Transport failures, such as no connection, only close the dialog.
                progress.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(CommonUtils.NAV_CHECKERS_TO_HOME!=null){
            CommonUtils.NAV_CHECKERS_TO_HOME=null;
            array_room_id.add("1");
            finish();
        }else{
            finish();
        }

    }

    /**
     * Adapter over arrayBeanClassArrayList. getItem and getItemId both return the row position,
     * not the bean.
     */
    private class CheckersListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arrayBeanClassArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            // View-holder reuse: the row layout and its lookups happen only when no recycled view
            // is given. Recycled views bring their holder in the tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.checkers_contacts_lst_items, null);
                holder = new ListViewHolder();

                holder.contact_name = (TextView) convertView.findViewById(R.id.contact_name);
                holder.contact_number = (TextView) convertView.findViewById(R.id.contact_number);
                holder.img_contact_profile = (ImageView) convertView.findViewById(R.id.img_contact_profile);
                holder.rly_remove = (RelativeLayout) convertView.findViewById(R.id.rly_remove);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            // A first name of the text "null" (what org.json getString yields for JSON null) is
            // shown as "No Name".
            if(arrayBeanClassArrayList.get(position).getFirst_name().equals("null")){
                holder.contact_name.setText("No Name");
            }else{
                holder.contact_name.setText(arrayBeanClassArrayList.get(position).getFirst_name());
            }
            String phoneNumber = arrayBeanClassArrayList.get(position).getUsername().toString().trim() ;
            int phoneNumberLength = phoneNumber.length() ;
            // Only the last five characters of the trimmed username are shown. For example,
            // "9876543210" gives "43210", which is displayed as "********43210".
            String lastFiveDigits = phoneNumber.substring(phoneNumberLength - 5, phoneNumberLength) ;
            holder.contact_number.setText("********"+lastFiveDigits);
            //Set Profile image
            if (arrayBeanClassArrayList.get(position).getImage_url() != null) {
                if (!arrayBeanClassArrayList.get(position).getImage_url().equals("")) {
                    Glide.with(getApplicationContext())
                            .load(arrayBeanClassArrayList.get(position).getImage_url())
                            .into(holder.img_contact_profile);
                }else{
                    Glide.with(getApplicationContext())
                            .load(R.drawable.howdy_noimg)
                            .into(holder.img_contact_profile);
                }
            }
            // The listener is set again on every bind, so a recycled row removes the checker at
            // its current position.
            holder.rly_remove.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The user id is read at click time from the backing list and sent to
                    // deleteChecker, which reloads the list on success.
                    final String user_id = arrayBeanClassArrayList.get(position).getUser_id();
                    deleteChecker(user_id);
                }
            });
            return convertView;
        }
        /**
         * Holds the row's views so findViewById runs once per inflated row.
         */
        private class ListViewHolder {
            ImageView img_contact_profile;
            TextView contact_name,contact_number;
            RelativeLayout rly_remove;
        }
    }

    /*
     * Fills the country code field with the phone code
     * of the country matching the given ISO code.
     * */
    private void CodeMethod(final String strCountryCode) {
        // Fetches the server's country list with the access token.
        String strUrl_check = HowdyUtils.HOWDY_COUNTRY_CODE_URL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("Country_code_url", strUrl_check);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl_check, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("Mobile_number_code_responce", response);
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.has("countries")) {
                            JSONArray jsonArray = obj.getJSONArray("countries");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Server ISO codes are lowercased with Locale.ROOT to match the
                                // network ISO. For example, "IN" becomes "in", and with phonecode
                                // "91" the field shows "+91".
                                String iso = jsonArray.getJSONObject(i).getString("iso").toLowerCase(Locale.ROOT);
                                String phonecode = jsonArray.getJSONObject(i).getString("phonecode");
                                // The loop does not stop at a match, so if several entries share
                                // the ISO code, the last one wins. With no match, the field keeps
                                // its current text.
                                if (iso.equals(strCountryCode)) {
                                    etContryCode.setText("+"+phonecode);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // As in the other calls, any cached response for this URL is removed from the shared
        // queue's cache.
        requestQueue.getCache().remove(strUrl_check);
    }






}
