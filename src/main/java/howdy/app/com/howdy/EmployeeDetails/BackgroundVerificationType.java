/*
 * Shows an employee's past background-verification orders and a catalogue of verification types to
 * choose and pay for. getBgSearch runs first and fills array_retry_id and the order list. Only
 * when it finishes, by any path, does getBackgroundType load the catalogue, whose rows add()
 * builds, so that add() can show already ordered types as plain text. Checking or unchecking a
 * type updates the parallel lists ids, array_amount and array_content, the total and three
 * comma-joined strings. Pay posts those values through postPaymentRequest, and Retry on a pending
 * order calls getbg_Verified with its order id. Both read the same "data" fields from the reply
 * and open Webview_payment with them as extras.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundVerificationType extends HowdyAppCompatActivity {
    List<Bg_Model> bg_models = new ArrayList<>();
    ImageView img_back_arrow, header_logo,searchIcon;
    Button img_btn_next;
    /**
     * Parallel lists of the checked types: index i of ids, array_amount and array_content
     * describes the same type, because the checkbox listener adds to and removes from all three at
     * the same index.
     */
    ArrayList<String> ids = new ArrayList<>();
    ArrayList<String> array_amount = new ArrayList<>();
    ArrayList<String> array_content = new ArrayList<>();
    /**
     * Static reference to the running screen, set in onCreate and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * Sum of array_amount, recomputed by sumAmounts after every checkbox change and shown in
     * bg_total_value. It is 0.0 until the first change and is posted as total_amt.
     */
    Double total_amount = 0.00;
    Toolbar toolbar;
    ArrayList<String> list;
    /**
     * Comma-joined copies of ids, array_amount and array_content, sent by postPaymentRequest as
     * product_details, separate_amt and product_name.
     */
    String strIds = "";
    String strAmounts = "";
    String strContent = "";
    /**
     * Read from the "user_id" extra in onCreate. It selects whose orders getBgSearch fetches and
     * is posted as employee_id.
     */
    String user_id;
    String retryIdsString;
    LinearLayout searchMultiSpinnergroups,lyout_bgverified_list;
    RecyclerView recycler_view;
    StringBuffer sb;

    TextView bg_total_value;
    /**
     * product_details strings from the search reply, each stored once. One entry may hold several
     * comma-separated ids, which isRetryId splits.
     */
    ArrayList<String> array_retry_id = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        header_logo=(ImageView)findViewById(R.id.header_logo);
         img_btn_next=(Button)findViewById(R.id.img_btn_next);
         img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        searchMultiSpinnergroups=(LinearLayout)findViewById(R.id.searchMultiSpinnergroups);
        lyout_bgverified_list=(LinearLayout)findViewById(R.id.lyout_bgverified_list);
        bg_total_value=(TextView)findViewById(R.id.bg_total_value);
        setSupportActionBar(toolbar);

        // The theme color is kept as a decimal integer string, and Integer.parseInt throws
        // NumberFormatException on anything else, so onCreate stops there.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);

        img_btn_next.setText("pay");
        user_id=getIntent().getStringExtra("user_id");
        activity = this;
        // add() reads array_retry_id, which only the search response fills, so the types are
        // requested once the search request has completed.
        getBgSearch();


        // Pay sends the current selection. With nothing checked, the three strings are empty and
        // total_amt is "0.0".
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                postPaymentRequest();

            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cleared only when the field still points at this instance, so an older screen being
        // destroyed does not wipe the reference a newer one set in its onCreate.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Matches id against every comma-separated part of every entry, trimmed and compared whole.
     * With entries ["3, 7", "12"], id "7" matches the part " 7" after trimming, while "1" matches
     * nothing because parts are not searched as substrings. An empty list gives false.
     */
    private boolean isRetryId(String id) {
        for (String entry : array_retry_id) {
            for (String part : entry.split(",")) {
                if (part.trim().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sums through BigDecimal so decimal amounts add without binary drift: ["0.1", "0.2"] gives
     * 0.3, where adding the doubles gives 0.30000000000000004. An empty list gives 0.0, and a
     * non-numeric amount throws NumberFormatException out of the checkbox listener.
     */
    private Double sumAmounts() {
        BigDecimal sum = BigDecimal.ZERO;
        for (String amount : array_amount) {
            sum = sum.add(BigDecimal.valueOf(Double.valueOf(amount)));
        }
        return sum.doubleValue();
    }

    /**
     * Loads the catalogue of verification types and calls add() once per element of "data", in
     * reply order. Rows are appended to searchMultiSpinnergroups without clearing it. A
     * JSONException on any element stops the loop and keeps the rows already added.
     */
    private void getBackgroundType() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.backgroundVerficationType(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("postCheckJobapply", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when the reply cannot be
                // read.
                dialog.dismiss();

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without a "data" array throws here, and no catalogue rows are
                        // built.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String str_id = object.getString("id");
                            String str_title = object.getString("title");
                            String str_content = object.getString("content");
                            String str_amount = object.getString("amount");
                            Boolean checked =object.getBoolean("checked");
                            add(BackgroundVerificationType.this,str_id,str_content,str_amount,str_title);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        // The app's one shared queue. The settings below give one attempt with a 30
        // second timeout and no response caching, and any cached entry for this url is removed.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Loads the employee's existing verification orders. Each outcome calls getBackgroundType
     * exactly once: an empty "data" array returns right after its call, while a null reply, a
     * parsed reply, a JSONException and a network error all reach a call at the end.
     */
    private void getBgSearch() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.bg_search(LoginSessionManagement.getAccessToken(getApplicationContext()),user_id);
        Log.e("postCheckJobapply", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Only the first entry of "data" is used. An empty array hides the
                        // whole list section.
                        if (jsonArray.length() == 0) {
                            lyout_bgverified_list.setVisibility(View.GONE);
                            // Without orders, the catalogue is still loaded before returning, so
                            // the screen shows types to pay for.
                            getBackgroundType();
                            return;
                        }
                        JSONObject object = jsonArray.getJSONObject(0);
                        // A missing one of these keys throws JSONException, so no order rows are
                        // built.
                        String str_employeename = object.getString("employee_name");
                        String str_compname = object.getString("company_name");
                        String str_position = object.getString("position");
                        JSONArray verifies_basics = object.getJSONArray("verifies_basics");
                        if (verifies_basics.length() > 0) {
                            for (int i = 0; i < verifies_basics.length(); i++) {
                                JSONObject verification = verifies_basics.getJSONObject(i);
                                String str_payment_status = verification.getString("payment_status");
                                String str_total_amt = verification.getString("total_amt");
                                String str_productname = verification.getString("product_name");
                                String str_id = verification.getString("id");
                                String employee_id = verification.getString("employee_id");
                                String str_productid = verification.getString("product_details");
                                // Kept per row so that row's Retry button can request that order's
                                // payment data.
                                String razorpay_orderid = verification.getString("razorpay_orderid");
                                Log.e("product_id",str_productid);



                                // Duplicates are dropped by whole product_details string. Two
                                // orders both holding "3,7" give one row, with the first one's
                                // status and order id, while "3,7" and "7,3" give two rows.
                                if (! array_retry_id.contains(str_productid)) {
                                    array_retry_id.add(str_productid);
                                    bg_verified_SuccessList(BackgroundVerificationType.this,str_payment_status,str_total_amt,str_productname,employee_id,str_productid,str_id,razorpay_orderid);
                                }

                            }
                        }else {
                            // An order entry with no verifications also hides the order section.
                            lyout_bgverified_list.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                getBackgroundType();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
                getBackgroundType();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }




        /**
         * Builds one catalogue row from the bg_type layout and appends it to
         * searchMultiSpinnergroups. Views are found through the activity argument, while the focus
         * check, the keyboard and the selection fields belong to this screen.
         */
        public void add(Activity activity, String str_id, String str_content, String str_amount, String str_title) {
        LinearLayout mainLayout = (LinearLayout) activity.findViewById(R.id.searchMultiSpinnergroups);
            final View thisView = getCurrentFocus();
            // Hides the soft keyboard if a view has focus, before the new row is added.
            if (thisView != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(thisView.getWindowToken(), 0);
            }
            // Inflated with no parent, so the row root's layout attributes from XML are not
            // applied; addView at the end attaches it.
            LinearLayout rowLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.bg_type, null);
            CheckBox termination_checkbox = (CheckBox) rowLayout.findViewById(R.id.termination_checkbox);
            TextView bg_price = (TextView) rowLayout.findViewById(R.id.bg_price);
            ImageView bgdownImg = (ImageView) rowLayout.findViewById(R.id.bgdownImg);
            ImageView bgupImg = (ImageView) rowLayout.findViewById(R.id.bgupImg);
            TextView bg_content = (TextView) rowLayout.findViewById(R.id.bg_content);
            LinearLayout llyout1 = (LinearLayout) rowLayout.findViewById(R.id.llyout1);
            RelativeLayout llyout = (RelativeLayout) rowLayout.findViewById(R.id.llyout);
            TextView bg_txt = (TextView) rowLayout.findViewById(R.id.bg_txt);

         Log.e("array_retry_ids", String.valueOf(array_retry_id));
            sb = new StringBuffer();

            // The set holds one element, the list itself, so the joined text is the list's
            // toString, e.g. "[12, 15]". The check below compares whole ids taken from
            // array_retry_id.
            String joinedRetryIds = TextUtils.join(",", Collections.singleton(array_retry_id));
            sb.append(joinedRetryIds);
            retryIdsString = sb.toString();
            Log.e("str", retryIdsString);

            // Products already requested are shown as plain text instead of a selectable checkbox
            if (isRetryId(str_id)) {
                // Plain-text rows have no checkbox, so an already ordered type cannot be added to
                // a new payment.
                bg_txt.setVisibility(View.VISIBLE);
                termination_checkbox.setVisibility(View.GONE);
                bg_txt.setText(str_title);

            } else {
                bg_txt.setVisibility(View.GONE);
                termination_checkbox.setVisibility(View.VISIBLE);
                termination_checkbox.setText(str_title);

            }



            // The amount is shown as the raw string from the reply, the same text later summed and
            // posted.
            bg_price.setText(str_amount);
                bg_content.setText(str_content);
            // The down arrow expands the row: it swaps to the up arrow and shows the content and
            // the llyout1 section. The up arrow hides llyout1 again but leaves bg_content visible.
            bgdownImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                bgdownImg.setVisibility(View.GONE);
                bgupImg.setVisibility(View.VISIBLE);
                bg_content.setVisibility(View.VISIBLE);
                llyout1.setVisibility(View.VISIBLE);
                }
            });

            bgupImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                bgdownImg.setVisibility(View.VISIBLE);
                bgupImg.setVisibility(View.GONE);
                bg_content.setVisibility(View.VISIBLE);
                llyout1.setVisibility(View.GONE);
                }
            });



            // Toggles by membership in ids, not by isChecked: a change adds the type when it is
            // absent and removes it when present. Example: checking A at "100" then B at "50"
            // gives ids [A, B] and total 150.0. Unchecking A removes index 0, leaving [B], ["50"],
            // total 50.0 and strIds "B".
            termination_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (ids.contains(str_id)) {
                        int index = ids.indexOf(str_id);
                        ids.remove(index);
                        // Removal is by position: the amount and content at the id's index are
                        // removed.
                        array_amount.remove(index);
                        array_content.remove(index);
                        // Recomputed from the whole list rather than by subtracting, so the total
                        // matches array_amount after each change.
                        total_amount = sumAmounts();
                        bg_total_value.setText(String.valueOf(total_amount));

                        // List text without brackets, e.g. [3, 7] becomes "3, 7", and an empty
                        // list gives "". These three strings stay empty until the first checkbox
                        // change.
                        strIds = ids.toString().replace("[","").replace("]","");
                        strAmounts = array_amount.toString().replace("[","").replace("]","");
                        strContent = array_content.toString().replace("[","").replace("]","");

                    } else {
                        // Appended at the end of all three lists so their indexes stay aligned.
                        ids.add(str_id);
                        array_amount.add(str_amount);
                        array_content.add(str_content);
                        total_amount = sumAmounts();
                        bg_total_value.setText(String.valueOf(total_amount));

                        strIds = ids.toString().replace("[","").replace("]","");
                        strAmounts = array_amount.toString().replace("[","").replace("]","");
                        strContent = array_content.toString().replace("[","").replace("]","");

                    }
                }
            });

            // Rows appear in the order add() is called, which follows the catalogue reply.
            mainLayout.addView(rowLayout);


    }



    /**
     * Builds one row for a past order in lyout_bgverified_list, showing its payment status,
     * product name and total, with a Retry button for pending orders.
     */
    public void bg_verified_SuccessList(Activity activity,final String str_payment_status, String str_total_amt, String str_productname,
                                        String str_employee_id, String str_productid, String str_id, final String razorpay_orderid) {
        LinearLayout mainLayout = (LinearLayout) activity.findViewById(R.id.lyout_bgverified_list);
        final View thisView = getCurrentFocus();
        if (thisView != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(thisView.getWindowToken(), 0);
        }
        LinearLayout rowLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.bg_verified_list, null);

        TextView txtView_payment_status = (TextView) rowLayout.findViewById(R.id.txtView_payment_status);
        TextView txtView_package_detail = (TextView) rowLayout.findViewById(R.id.txtView_package_detail);
        TextView txtView_total_amt = (TextView) rowLayout.findViewById(R.id.txtView_total_amt);
        Button img_retry = (Button) rowLayout.findViewById(R.id.img_retry);


        // Exact, case-sensitive match: only a status of "pending" shows Retry, and any other text,
        // such as "Pending", hides it.
        if (str_payment_status.equals("pending")) {
            img_retry.setVisibility(View.VISIBLE);
        } else {
            img_retry.setVisibility(View.GONE);

        }
        txtView_payment_status.setText(str_payment_status);
        txtView_package_detail.setText(str_productname);
        txtView_total_amt.setText(str_total_amt);

        img_retry.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {


          // Uses the order id captured when the row was built, so each row retries its own order.
          getbg_Verified(razorpay_orderid);

      }
    });


        mainLayout.addView(rowLayout);

    }

    /**
     * Posts the current selection as form fields. From the "data" object of the reply, it opens
     * Webview_payment with seven string extras named after the reply's keys. A missing key throws
     * JSONException, and no screen opens.
     */
    private void postPaymentRequest() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.bg_verifies(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("postCheckJobapply", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        String str_total_amt = data.getString("total_amt");
                        String str_separate_amt = data.getString("separate_amt");
                        String str_product_details = data.getString("product_details");
                        String str_product_name = data.getString("product_name");
                        String str_is_view = data.getString("is_view");
                        String str_employee_id = data.getString("employee_id");
                        String str_form = data.getString("form");
                        Intent intent=new Intent(BackgroundVerificationType.this,Webview_payment.class);
                        intent.putExtra("total_amt",str_total_amt);
                        intent.putExtra("separate_amt",str_separate_amt);
                        intent.putExtra("product_details",str_product_details);
                        intent.putExtra("product_name",str_product_name);
                        intent.putExtra("is_view",str_is_view);
                        intent.putExtra("employee_id",str_employee_id);
                        intent.putExtra("form",str_form);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley builds these fields when it sends the request, so they carry the
                // selection at that moment.
                HashMap<String, String> params = new HashMap<>();
                params.put("is_view","0");
                // String.valueOf on the Double gives text such as "150.0" or "0.0".
                params.put("total_amt",String.valueOf(total_amount));
                // Amounts, ids and content all use the ", " separator of List.toString, for
                // example "100, 50".
                params.put("separate_amt",strAmounts);
                params.put("product_details",strIds);
                params.put("employee_id",user_id);
                params.put("product_name",strContent);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }


    /**
     * Fetches payment data for an existing order by its order id. It then opens Webview_payment
     * with the same seven extras that postPaymentRequest uses.
     */
    private void getbg_Verified(String orderid) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.bg_verified(LoginSessionManagement.getAccessToken(getApplicationContext()),orderid);
        Log.e("postCheckJobapply", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply is read exactly as in postPaymentRequest, and a missing key
                        // throws so the payment screen is not opened.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String str_total_amt = data.getString("total_amt");
                        String str_separate_amt = data.getString("separate_amt");
                        String str_product_details = data.getString("product_details");
                        String str_product_name = data.getString("product_name");
                        String str_is_view = data.getString("is_view");
                        String str_employee_id = data.getString("employee_id");
                        String str_form = data.getString("form");
                        Intent intent=new Intent(BackgroundVerificationType.this,Webview_payment.class);
                        intent.putExtra("total_amt",str_total_amt);
                        intent.putExtra("separate_amt",str_separate_amt);
                        intent.putExtra("product_details",str_product_details);
                        intent.putExtra("product_name",str_product_name);
                        intent.putExtra("is_view",str_is_view);
                        intent.putExtra("employee_id",str_employee_id);
                        intent.putExtra("form",str_form);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }


}
