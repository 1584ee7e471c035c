package howdy.app.com.howdy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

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
 * Edit screen for one section of the user's profile. title selects the section for the values
 * loaded by get_userProfileUpdate and for the form fields sent by updateUsers or
 * userProfileUpdates.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {
    public static String encoded;
    EditText about;
    ImageView add_event_imageiv;
    ListView blood_donor;
    ListView organ_donor;
    String  Register,is_child, category_id_edit, category_id, title, str_name, gender_keyss, Edit_category, category_type;
    String achievements_str, affiltions_str, blood_donor_key, blood_group_key, choose_cate_str, education_key, expertise_key;
    String organ_donor_key, ranking_in_key, rankings_key, relationship_key, str_abt, str_achievements, str_address;
    String str_affiltions, str_cat_description, str_current_position, str_date_of_birth, str_debut_date, str_mail;
    String str_orgnaization, str_person_name, str_phone_num, str_zipcode, subcategory_id, subcategory_id_coach, t_shirt_key;
    JSONObject blood_donors, organ_donors;
    List<String> blood_donor_list = new ArrayList<>();
    List<String> organ_donor_list = new ArrayList<>();
    ArrayList<String> mobiledataidfunction = new ArrayList<>();

    /**
     * Sends a PUT for category, emergency contact or education entries. str1 goes to the URL
     * builder, and the form body comes from the fields named for the current title.
     */
    private void userProfileUpdates(final String str1) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.show();
        String general_url = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), str1, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile22", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is dismissed only while the activity is not finishing. A
                // reply that arrives after that leaves it alone.
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        // The body is parsed only to reject non-JSON, and its contents are not
                        // checked. Any well-formed reply shows "Profile updated", and a malformed
                        // one only prints a stack trace.
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        final Dialog register_dialog = new Dialog(ProfilePersonal.this);
                        register_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        register_dialog.setContentView(R.layout.custom_dialog_box);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        register_dialog.setCanceledOnTouchOutside(false);
                        ImageView image = (ImageView) register_dialog.findViewById(R.id_2.imageView_success);
                        TextView howdy_title = (TextView) register_dialog.findViewById(R.id_2.textView_howdy);
                        TextView howdy_msg = (TextView) register_dialog.findViewById(R.id_2.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) register_dialog.findViewById(R.id_2.rly_button_ok);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        howdy_msg.setText("Profile updated");
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                register_dialog.dismiss();
                                // Register must be set before the OK tap. "profile" opens
                                // MainActivity and leaves this screen on the stack, and anything
                                // else just closes this screen.
                                if (Register.equals("profile")) {
                                    Intent intent = new Intent(ProfilePersonal.this, MainActivity.class);
									
								 ProfilePersonal.this.startActivity(intent);
                                } else {
                                    ProfilePersonal.this.finish();
                                }
                            }
                        });
                        register_dialog.show();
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

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the body, so these fields are read at send
                // time, not when the request is queued. title and Edit_category must be non-null
                // by then, and category_type must be too when title is "category" or
                // "emergency_category".
                if (title.equalsIgnoreCase("category")) {
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);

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
                    // Only "emergency_contact" sends is_default "0". Any other type, including an
                    // empty one, sends "1".
                    if (category_type.equalsIgnoreCase("emergency_contact")) {
                        params.put("is_default", "0");
                    } else {
                        params.put("is_default", "1");
                    }
                    params.put("name", str_person_name);
                    // The same relationship_key is sent under both relation_ship and
                    // emergency_relationship.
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
                // Both edit modes send category_id_edit as "id". Any other Edit_category value
                // sends no id.
                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if (Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }
                // The list's string form is bracketed and comma-separated, and every "A," is cut
                // out. For ["A", "12", "15"] this sends "[ 12, 15]", with brackets and spaces
                // kept, and an empty list sends "[]".
                params.put("attachment_id",String.valueOf(mobiledataidfunction).replace("A,", ""));
                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // 100000 ms gives a 100 s first timeout. With Volley's default single retry and a backoff
        // multiplier of 1, the retry waits 200 s. One PUT can therefore be sent twice, and a
        // failing call can take about 300 s before the error listener runs.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Each call builds a new queue with its own worker threads rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(general_url);
    }
    /**
     * Sends a PUT of the basic profile fields selected by title. On OK it opens ProfileActivity
     * and closes this screen.
     */
    private void updateUsers() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();

        String general_url = HowdyUtils.updateusers(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile1", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        final Dialog register_dialog = new Dialog(ProfilePersonal.this);
                        register_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        register_dialog.setContentView(R.layout.custom_dialog_box);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        register_dialog.setCanceledOnTouchOutside(false);
                        ImageView image = (ImageView) register_dialog.findViewById(R.id_2.imageView_success);
                        TextView howdy_title = (TextView) register_dialog.findViewById(R.id_2.textView_howdy);
                        TextView howdy_msg = (TextView) register_dialog.findViewById(R.id_2.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) register_dialog.findViewById(R.id_2.rly_button_ok);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        howdy_msg.setText("Profile updated");
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                register_dialog.cancel();
                                Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                // CLEAR_TOP removes activities above an existing ProfileActivity
                                // in the task. finish also closes this screen in case it is not
                                // among them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("feedstextname","");
                                intent.putExtra("mainProfile",1);
                                ProfilePersonal.this.startActivity(intent);
                                ProfilePersonal.this.finish();
                            }
                        });
                        register_dialog.show();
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

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only one branch runs per title. A title that matches none sends an empty body.
                if (title.equalsIgnoreCase("about")) {
                    params.put("about_me", str_abt);
                    params.put("about_required", "2");
                } else if (title.equalsIgnoreCase("blood_donor")) {
                    params.put("blood_donor", blood_donor_key);
                    params.put("blood_donor_required", "2");
                } else if (title.equalsIgnoreCase("organ_donor")) {
                    params.put("organ_donor_type", organ_donor_key);
                    params.put("organ_donor_required", "2");
                } else if (title.equalsIgnoreCase("coachlist")) {
                    params.put("sub_category", subcategory_id_coach);
                    // Only the coachlist branch puts user_id into the body. The other branches
                    // pass it only to the URL builder above.
                    params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                } else if (title.equalsIgnoreCase("ProfilePersonal")) {
                    params.put("first_name", str_name);
                    params.put("gender_id", gender_keyss);
                    params.put("occupation", str_current_position);
                    params.put("organization", str_orgnaization);
                    params.put("tshirt_size", t_shirt_key);
                    params.put("dob", str_date_of_birth);
                    params.put("address", str_address);
                    params.put("zip_code", str_zipcode);
                    params.put("email", str_mail);
                    params.put("blood_group_type", blood_group_key);
                    params.put("gender_required", "2");
                    params.put("dob_required", "2");
                    params.put("blood_group_required", "2");
                    params.put("current_employer_required", "2");
                    params.put("job_position_required", "2");
                    params.put("tshirt_required", "2");
                    params.put("participants_address_required", "2");
                    // is_child must be non-null. It is sent only when it differs from the
                    // logged-in user id.
                    if(!is_child.equals(LoginSessionManagement.getUserId(getApplicationContext()))){
                        params.put("is_child", is_child);
                    }
                    // encoded is static, so a value set by one instance is still present for the
                    // next until reassigned, and it is uploaded again.
                    if(encoded!=null&&!encoded.equals("")){
                        params.put("image_data", encoded);
                    }
                }
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(general_url);
    }
    /**
     * Loads the profile with a GET and shows the saved value for the current title: the photo, the
     * about text, or the highlighted donor row.
     */
    private void get_userProfileUpdate() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();
        String general_url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        JSONObject  jsonObject = jobject.getJSONObject("data");
                        jobject = jsonObject.getJSONObject("user_profiles");
                        // profile_url is read from "data" itself, not from "user_profiles",
                        // because jobject was reassigned to the nested object on the line above.
                        String Str_image_url = jsonObject.getString("profile_url");
                        Log.e("user_pr", Str_image_url);
                        String about_me = jobject.getString("about_me");
                        int blood_donor_value = jobject.getInt("blood_donor");
                        // The sub_category lookup here and the sports lookup below both discard
                        // their values. Each still throws JSONException when its key is missing,
                        // which skips the image load and every text or list update below.
                        jsonObject.getString("sub_category");
                        String organ_donor_type =jobject.getString("organ_donor_type");
                        Log.e("user_pr", String.valueOf(jsonObject.getJSONArray("sports")));
                        // The image loads only for the "ProfilePersonal" title, but all the keys
                        // above are read for every title.
                        if (title.equalsIgnoreCase("ProfilePersonal")) {
                            // The application context ties the load to the app rather than to this
                            // activity, so it is not cancelled when the screen closes.
                            Glide.with(getApplicationContext())
                                    .load(Str_image_url)
                                    .into(add_event_imageiv);

                        }

                            if (title.equalsIgnoreCase("about")) {
                                about.setText(about_me);
                            } else if (title.equalsIgnoreCase("blood_donor")) {
                                // Highlight the saved blood donor option in the list
                                Iterator<String> iter = blood_donors.keys();
                                // The key loop only confirms that the saved value is one of the
                                // keys of blood_donors. If it is not, no row is repainted.
                                while (iter.hasNext()) {
                                    final String key = iter.next();
                                    try {
                                        // The returned value is unused.
                                        blood_donors.get(key);
                                        if (key.equals(String.valueOf(blood_donor_value))) {
                                            try {
                                                // Positions run from 1 to the list size and the row
                                                // index is position minus 1, so a saved value of 2
                                                // paints the second row green and all other rows
                                                // white. getChildAt counts only rows the ListView
                                                // currently holds. A null child throws, is caught
                                                // below, and leaves the later rows unpainted.
                                                for (int position = 1; position <= blood_donor_list.size(); position++) {
                                                    if (blood_donor_value == position) {
                                                        blood_donor.getChildAt((position - 1)).setBackgroundColor(Color.parseColor("#3e6402"));
                                                    } else {
                                                        blood_donor.getChildAt((position - 1)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (JSONException e) {

                                    }
                                }
                            } else if (title.equalsIgnoreCase("organ_donor")) {
                                // Highlight the saved organ donor option in the list
                                Iterator<String> item = organ_donors.keys();
                                while (item.hasNext()) {
                                    final String key = item.next();
                                    try {
                                        organ_donors.get(key);
                                        if (key.equals(organ_donor_type)) {
                                            try {
                                                for (int positions = 1; positions <= organ_donor_list.size(); positions++) {
                                                    // This is a text comparison, so the saved type
                                                    // matches only its exact decimal string, such as "3"
                                                    // for the third row.
                                                    if (organ_donor_type.equals(String.valueOf(positions))) {
                                                        organ_donor.getChildAt((positions - 1)).setBackgroundColor(Color.parseColor("#3e6402"));
                                                    } else {
                                                        organ_donor.getChildAt((positions - 1)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (JSONException e) {

                                    }
                                }
                            }
                        }  catch (JSONException e) {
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

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // A GET sends no body, so this empty map has no effect on the request.
                Map<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        // Removes whatever is cached under the plain URL key, so a later profile load is not
        // answered from that entry.
        requestQueue.getCache().remove(general_url);
    }
}
