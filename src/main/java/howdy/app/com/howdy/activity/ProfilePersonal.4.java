package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding or editing one profile entry: a category, an emergency contact or an education
 * record. Edit_category selects edit behaviour, and title plus category_type decide which fields
 * the update sends.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {

    AutoCompleteTextView choose_cate;
    String selected_item_relationship;
    ArrayAdapter<String> adapter;
    String category_id,title,Register,displayname,education_key,achievements_str,str_phone_num,str_person_name,
            relationship_key,relationships_edt,category_type,subcategory_id,category_id_edit,str_debut_date,ranking_in_key,
            str_cat_description,rankings_key,str_affiltions,affiltions_str,str_achievements,expertise_key,choose_cate_str,subcategory_id_edt;
    ArrayList<String> mobiledataidfunction=new ArrayList<>();
    Spinner relationship_spinner;
    JSONObject categorys,relationship;
    List<String> list;

    public static Activity activity;
    String category_Selected_list;

    /**
     * Fills relationship_spinner from the values of the relationship JSON object and stores the
     * chosen text in selected_item_relationship.
     */
    private void relationship() {
        final List<String> language_list = new ArrayList<>();
        Log.e("timeEvent11", String.valueOf(language_list));
        Iterator<?> keys = relationship.keys();
        Log.e("keys", String.valueOf(keys));
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                JSONObject keyvalue = relationship;
                // getString converts a non-string value to text. A key that throws is skipped, so
                // the spinner lists only the readable values, in key order.
                String value = (String) keyvalue.getString(key);
                language_list.add(value);
            } catch (Exception e) {

            }
        }
        ArrayAdapter<String> languageAdapter=new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item,language_list);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationship_spinner.setAdapter(languageAdapter);
        relationship_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_item_relationship = String.valueOf(relationship_spinner.getItemAtPosition(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Edit_category must be set before this runs, because equals is called on it.
        if (Edit_category.equals("category_edit")) {
            int spinnerPosition =0;
            for (int i=0;i<language_list.size();i++){
                String a=language_list.get(i);
                // spinnerPosition ends at the index of the last entry equal to relationships_edt,
                // or 0 when none matches.
                if(relationships_edt.equals(a)){
                    spinnerPosition=i;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, language_list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                relationship_spinner.setAdapter(adapter);
                relationship_spinner.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fetches the subcategory names for category_type and loads them into list and choose_cate's
     * adapter.
     */
    public void getSubcategory() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category", url);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is dismissed only while this activity is not
                        // finishing.
                        if (!ProfilePersonal.this.isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            JSONObject category = jsonObject.getJSONObject("data");
                            Log.e("jsonObjectdata", String.valueOf(category));
                            // Maps category_type to its key under "data"; for example, "dance"
                            // reads "dances" and "clubs" reads "associations". A type that matches
                            // none of these leaves categorys as it was before.
                            if (category_type.equalsIgnoreCase("sports")){
                                categorys=category.getJSONObject("sports");
                            }else if (category_type.equalsIgnoreCase("dance")){
                                categorys=category.getJSONObject("dances");
                            }else if (category_type.equalsIgnoreCase("music_singing")){
                                categorys=category.getJSONObject("musics");
                            }else if (category_type.equalsIgnoreCase("music_instruments")){
                                categorys=category.getJSONObject("music_instruments");
                            }else if (category_type.equalsIgnoreCase("hobbies_interests")){
                                categorys=category.getJSONObject("interests");
                            }else if (category_type.equalsIgnoreCase("clubs")){
                                categorys=category.getJSONObject("associations");
                            }else if (category_type.equalsIgnoreCase("fitness")){
                                categorys=category.getJSONObject("fitness");
                            }else if (category_type.equalsIgnoreCase("religion")){
                                categorys=category.getJSONObject("religion-beliefs");
                            }
                            for (int i = 0; i < categorys.length() ; i++) {
                                list = new ArrayList<String>();
                                // Each pass replaces list with a new list of display names, and
                                // the adapter is reset for every name. After the loop, list holds
                                // one name per entry in JSONObject key order. An entry without
                                // display_name is skipped.
                                Iterator<?> keys = categorys.keys();
                                while( keys.hasNext() ) {
                                    String key = (String) keys.next();
                                    try {
                                        JSONObject value = (JSONObject) categorys.get(key);
                                        displayname = (String) value.get("display_name");
                                        list.add(displayname);
                                        ArrayAdapter<String> adapter=new ArrayAdapter<String>(ProfilePersonal.this,android.R.layout.simple_spinner_item,list);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        choose_cate.setAdapter(adapter);
                                    } catch (JSONException e) {

                                    }
                                }
                            }
                        } catch (JSONException e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {

                            Log.e("error", String.valueOf(error));

                        }
                    }
                })
        {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("Content-Type","application/x-www-form-urlencoded");
                return params;
            }

        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjectRequest);
        // Drops any cached response for this URL, so the next call refetches the subcategories.
        queue.getCache().remove(url);
    }

    EditText inputSearch;
    /**
     * Opens a searchable single-choice dialog over the subcategory names. Picking one copies it
     * into choose_cate, clears its error and closes the dialog.
     */
    public void category_list() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.listview_common, null);
        TextView searchView = (TextView) dialogView.findViewById(R.id.inputSearch);
        final ListView category_list =(ListView)dialogView.findViewById(R.id.category_list);
        category_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {
// When user changed the Text
                adapter1.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // The adapter is assigned before the dialog is shown, so it already exists when the search
        // field's watcher first runs. It wraps list, so getSubcategory must have filled list
        // first.
        adapter1=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,list);
        category_list.setAdapter(adapter1);
        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
                category_Selected_list = String.valueOf(category_list.getItemAtPosition(position));
                choose_cate.setText(category_Selected_list);
                choose_cate.setError(null);
                dialogBuilder.dismiss();
            }
        });
        // Every display name equal to subcategory_id_edt is checked. In single-choice mode only
        // the last one stays checked.
        if (Edit_category.equals("category_edit")) {
            for (int i=0;i<list.size();i++){
                displayname1 = list.get(i);
                if(subcategory_id_edt.equals(displayname1)){
                    category_list.setItemChecked(i, true);
                }
            }
        }
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    String Edit_category;
    String displayname1;
    ArrayAdapter<String> adapter1;

    /**
     * Sends a PUT with the fields of the current entry. The URL is built from url, the stored user
     * id and the access token.
     */
    private void userProfileUpdate(final String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss the dialog while the PUT is pending.
        progressDialog.setCancelable(false);
        String response1 = "";
        // Only a non-empty category_id builds the request URL and shows the progress dialog.
        // Otherwise the error is shown on choose_cate and response1 stays "".
        if (category_id != null && !category_id.equals("") && !category_id.isEmpty()) {
            progressDialog.show();
            response1 = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), url, LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("editprofile", response1);
        } else {
            choose_cate.setError("Please Enter Valid Category");
        }
        StringRequest jsonObjectRequest_register = new StringRequest(Request.Method.PUT, response1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!ProfilePersonal.this.isFinishing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            JSONObject json;
                            try {
                                // Parsing only confirms the body is JSON. A body that is not JSON
                                // goes to the catch, and no confirmation dialog appears.
                                json = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(json));
                                final Dialog dialog = new Dialog(ProfilePersonal.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);
                                ImageView imageView_logo = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView textView_title = (TextView) dialog.findViewById(R.id.textView_howdy);
                                TextView textView_desc = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout btn_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                textView_desc.setText("Profile updated");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        // A Register value of "profile" opens MainActivity and
                                        // leaves this screen on the stack. Otherwise
                                        // ProfileActivity is brought to the front with CLEAR_TOP
                                        // and this screen finishes.
                                        if (Register.equals("profile")) {
                                            Intent intent = new Intent(ProfilePersonal.this, MainActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("feedstextname", "");
                                            intent.putExtra("mainProfile", 1);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                                dialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            progressDialog.dismiss();
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The body fields depend on title and then on category_type. A title matching none
                // of these sends only the common fields below.
                if (title.equalsIgnoreCase("category")) {
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                    } else if (category_type.equalsIgnoreCase("religion")) {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("category_id", category_id);
                        params.put("debut_date", "");
                        params.put("ranking", "");
                        params.put("ranking_in", "");
                        params.put("achievements", "");
                        params.put("type", "");
                    } else {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                        params.put("ranking", rankings_key);
                        params.put("ranking_in", ranking_in_key);
                        params.put("category_id", category_id);
                        params.put("achievements", str_achievements);
                        params.put("type", expertise_key);
                    }
                } else if (title.equalsIgnoreCase("emergency_category")) {
                    // An emergency_contact entry is sent as is_default "0" and any other type as
                    // "1". The country code is always +91, and relationship_key goes under two
                    // parameter names.
                    if (category_type.equalsIgnoreCase("emergency_contact")) {
                        params.put("is_default", "0");
                    } else {
                        params.put("is_default", "1");
                    }
                    params.put("name", str_person_name);
                    params.put("relation_ship", relationship_key);
                    params.put("code", "+91");
                    params.put("phone_number", str_phone_num);
                    params.put("emergency_relationship", relationship_key);
                } else if (title.equalsIgnoreCase("education")) {
                    params.put("name", choose_cate_str);
                    params.put("type", education_key);
                    params.put("year", affiltions_str);
                    params.put("description", achievements_str);
                }
                // An id is sent only when editing a category or an education entry. That id is
                // what separates an edit from a new entry in the same request.
                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if (Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }
                // String.valueOf on the list gives its bracketed form, and every "A," is then
                // removed. For example, ["A", "12", "15"] becomes "[A, 12, 15]", which is then
                // sent as "[ 12, 15]".
                params.put("attachment_id", String.valueOf(mobiledataidfunction).replace("A,", ""));
                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // The timeout is 100000 ms, which is 100 seconds per attempt. Retry count and backoff stay
        // at Volley's defaults, so a slow server may receive the same PUT more than once.
        jsonObjectRequest_register.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjectRequest_register);
        // Drops any cached response stored under the update URL.
        queue.getCache().remove(response1);
    }

}
