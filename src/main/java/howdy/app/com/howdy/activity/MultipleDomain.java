/*
 * Lets a signed-in user pick one of several partner domains and switches the app session to that
 * domain. onCreate binds a vertical list to modelList, and LoadDomains fills that list from the
 * server. Tapping an entry stores its partner id in CommonUtils.partner_id and in default shared
 * preferences, and stores its token there under otpAccess. An empty token goes through
 * subdomain_valid_user, which fetches a user token, saves it and then calls subdomain_dataCall.
 * subdomain_dataCall loads the partner's settings, writes them into the login session and
 * preferences, and restarts MainActivity in a fresh task, while cancel or back simply returns to
 * MainActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.MultiDomainAdapter;
import howdy.app.com.howdy.adapters.MultiDomainModel;
import howdy.app.com.howdy.adapters.OnItemClickListener;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipleDomain extends HowdyAppCompatActivity {
    Button img_btn_ok, img_btn_cancel;
    /**
     * Set from the tapped entry; a value of zero makes the click handler do nothing at all.
     */
    int  partnerId;
    private MultiDomainAdapter mAdapter;
    /**
     * The adapter receives this same list and LoadDomains appends to it. The click handler indexes
     * it by adapter position, so the list and the adapter must hold the same entries in the same
     * order.
     */
    private List<MultiDomainModel> modelList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Holds the token of the last tapped entry; an empty string sends the selection through
     * subdomain_valid_user.
     */
    String  token ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_domain);
        try {
            // parseInt expects the stored theme color as a decimal integer string. A null or
            // non-numeric value throws NumberFormatException, which is caught here so the default
            // status bar color stays.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.domainList);
        img_btn_ok = findViewById(R.id.img_btn_ok);
        img_btn_cancel = findViewById(R.id.img_btn_cancel);
        mAdapter = new MultiDomainAdapter(modelList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        ContextCompat.getDrawable(this, R.drawable.divider_drawable);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Loading is asynchronous, so the list shows empty until the response callback fills
        // modelList.
        LoadDomains();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void setOnItemClick(View view, int position) {
                partnerId = modelList.get(position).getPartnerId();
                token = modelList.get(position).getToken();
                if (partnerId != 0) {
                    // Set this before either request below, because both build their URLs from
                    // CommonUtils.partner_id and not from partnerId.
                    CommonUtils.partner_id = partnerId;
                    // apply writes to disk in the background, but the in-memory preferences return
                    // the new otpAccess and partner_id at once.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("otpAccess", token);
                    editor.putInt("partner_id", partnerId);
                    editor.apply();
                    // Without a stored token the user has to be validated for the domain first
                    if (token.equals("")) {
                        subdomain_valid_user();
                    } else {
                        subdomain_dataCall();
                    }

                }
            }
        });


        img_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MultipleDomain.this, MainActivity.class);
                // CLEAR_TOP reuses an existing MainActivity in the task and drops every activity
                // above it, so this screen leaves the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.
                        FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the cancel handler, so it also opens MainActivity and finishes
        // this screen.
        img_btn_cancel.performClick();
        super.onBackPressed();
    }

    private void LoadDomains() {
        // The domain list is requested with the current session's access token.
        String url = HowdyUtils.domainList(LoginSessionManagement.getAccessToken(MultipleDomain.this));
        Log.e("_url url", url);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the callbacks may touch the adapter directly.
        ServiceGenerator.createService(Api.class, this).getApiRequest(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Any parse failure lands in the catch below: an error body, malformed
                            // JSON, or a missing key in one item. Entries added before the failing
                            // item stay in modelList, but the adapter is not notified.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A response without a data key leaves the list unchanged.
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    MultiDomainModel model = new MultiDomainModel();
                                    // Each item needs id, name, share_logo_url and token. The
                                    // token may be an empty string, which the click handler treats
                                    // as a user who still has to be validated.
                                    model.setPartnerId(jsonObject1.getInt("id"));
                                    model.setAppName(jsonObject1.getString("name"));
                                    model.setLogo(jsonObject1.getString("share_logo_url"));
                                    model.setToken(jsonObject1.getString("token"));
                                    modelList.add(model);
                                }

                                mAdapter.update(modelList);
                                mAdapter.notifyDataSetChanged();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure only a toast appears; the list stays empty and
                        // nothing retries.
                        Toast.makeText(MultipleDomain.this, "Unable to load domains", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the full configuration of the partner in CommonUtils.partner_id for the current
     * access token, then makes it the active session.
     */
    private void subdomain_dataCall() {
        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage("Loading...");
        // The dialog can't be cancelled, so the user waits until a callback dismisses it.
        csprogress.setCancelable(false);
        csprogress.show();
        String mURL = HowdyUtils.subdomain_gettoken(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.partner_id);
        Log.e("subdomain_before_login", mURL);
        ServiceGenerator.createService(Api.class, this).getApiRequest(mURL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (csprogress != null) {
                    csprogress.dismiss();
                }
                if (response != null) {
                    Log.e("subdomainresponse", String.valueOf(response));
                    try {
                        JSONObject jsonObjectmain = new JSONObject(response.body().string());
                        // Each get call throws if its key is missing. The exception skips
                        // everything after it, including the session save and the restart of
                        // MainActivity.
                        JSONObject jsonObject = jsonObjectmain.getJSONObject("data");
                        String idPartner = jsonObject.getString("id");
                        String namePartner = jsonObject.getString("name");
                        String subdomain = jsonObject.getString("subdomain");
                        jsonObject.getString("group_id");
                        String partner_type = jsonObject.getString("partner_type");
                        String android_logo_url = jsonObject.getString("android_logo_url");
                        String user_id = jsonObject.getString("user_id");
                        String user_name = jsonObject.getString("username");
                        Log.e("user_id", user_name);
                        String modules = jsonObject.getString("mobile_modules");
                        String feeds_modules = jsonObject.getString("feeds_segment_modules");
                        // A comma-separated value such as "a,b" becomes the list [a, b]. An empty
                        // string yields a one-element list holding "".
                        String string2array[] = feeds_modules.split(",");
                        List<String> myList = new ArrayList<>(Arrays.asList(string2array));

                        Log.e("modules", modules);
                        List<String> allmodules = new ArrayList<>();
                        allmodules.add(modules);
                        String strarray[] = modules.split(",");
                        // names reaches the session as String.valueOf, so "news,events" is stored
                        // as "[news, events]".
                        List<String> names = new ArrayList<>(Arrays.asList(strarray));
                        String postmodules = jsonObject.getString("member_post_data_in_modules");
                        // postallmodules wraps the raw string without splitting it, so "x,y" is
                        // stored as "[x,y]".
                        List<String> postallmodules = new ArrayList<>();
                        postallmodules.add(postmodules);
                        String background = jsonObject.getString("background");
                        String color_code = jsonObject.getString("color_code");
                        String alternate_color = jsonObject.getString("alternate_color");
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException on anything else, which ends in the catch. For
                        // example, #FF0000 parses to -65536, and the session stores that signed
                        // decimal.
                        int color = Color.parseColor(color_code);
                        int alternate = Color.parseColor(alternate_color);
                        String bottom_button_highlight = jsonObject.getString("bottom_button_highlight");
                        String bottom_background = jsonObject.getString("bottom_background");
                        int bottom_button_highlightcolor = Color.parseColor(bottom_button_highlight);
                        int bottom_backgroundcolor = Color.parseColor(bottom_background);
                        String bottom_button_unselected = jsonObject.getString("bottom_button_unselected");
                        int bottom_button_unselectedcolor = Color.parseColor(bottom_button_unselected);
                        int category = jsonObject.getInt("category");
                        int sub_category = jsonObject.getInt("sub_category");
                        String package_name_ios = jsonObject.getString("package_name_ios");
                        String package_name = jsonObject.getString("package_name");
                        String app_id = jsonObject.getString("app_id");
                        String slogan = jsonObject.getString("slogan");
                        String dynamic_link = jsonObject.getString("dynamic_link");
                        String is_register = jsonObject.getString("is_register");
                        String contact_email = jsonObject.getString("contact_email");

                        String thumb_video_image_url = jsonObject.getString("thumb_video_image_url");
                        String thumb_image_image_url = jsonObject.getString("thumb_image_image_url");
                        String prefix_key = jsonObject.getString("prefix_key");
                        String group_order_module = jsonObject.getString("group_order_module");
                        String is_group_filter = jsonObject.getString("is_group_filter");

                        // Arguments are matched to subDomain's parameters by position. Most of
                        // them are plain strings, so swapping two would still compile but would
                        // save wrong values.
                        LoginSessionManagement.subDomain(MultipleDomain.this,
                                user_name,
                                idPartner,
                                namePartner,
                                subdomain,
                                user_id,
                                android_logo_url,
                                partner_type,

                                String.valueOf(names),
                                String.valueOf(postallmodules),
                                String.valueOf(color),
                                String.valueOf(alternate),
                                background,
                                String.valueOf(bottom_button_highlightcolor),
                                String.valueOf(bottom_backgroundcolor),
                                String.valueOf(bottom_button_unselectedcolor),
                                String.valueOf(myList),
                                category,
                                sub_category,
                                package_name_ios,
                                package_name,
                                app_id,
                                slogan,
                                dynamic_link,
                                is_register,
                                contact_email,
                                thumb_video_image_url,
                                thumb_image_image_url,
                                prefix_key,
                                null,
                                group_order_module,
                                is_group_filter);
                        LoginSessionManagement.printOtpSessionData(MultipleDomain.this);
                        // These keys are read after the session save. If one of them is missing,
                        // the session is already updated, but these preferences and the restart
                        // are skipped.
                        String payment_mode = jsonObject.getString("payment_mode");
                        String download_video = jsonObject.getString("download_video");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putString("payment_mode", payment_mode);
                        editor.putString("download_video", download_video);
                        // The home dashboard lays out its tiles from these two.
                        editor.putString("dashboard", jsonObject.getString("home_module_view_type"));
                        editor.putString("order_modules", jsonObject.getString("order_module"));
                        editor.apply();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning skips the restart, so the user stays on this screen with the
                        // dialog already dismissed.
                        return;
                    }

                    // This runs only if parsing succeeded. NEW_TASK with CLEAR_TASK
                    // replaces the whole task, so back can't return to this screen.
                    Intent intent = new Intent(MultipleDomain.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the dialog closes; the partner id and token saved by
                // the click handler remain in preferences.
                csprogress.dismiss();
            }
        });
    }

    /**
     * Checks whether the stored user belongs to the selected partner's group. On success it saves
     * the returned user token and chains into subdomain_dataCall.
     */
    private void subdomain_valid_user() {
        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.setCancelable(false);
        csprogress.show();
        // Unlike the other requests, this one builds its URL from the pre-login access token, the
        // partner id as a string and the stored user name.
        String mURL = HowdyUtils.valid_user_checkgroup(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()),
                String.valueOf(CommonUtils.partner_id), LoginSessionManagement.getUserName(MultipleDomain.this));
        Log.e("valid_user_checkgroup", mURL);
        ServiceGenerator.createService(Api.class, this).getApiRequest(mURL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (csprogress != null) {
                    csprogress.dismiss();
                }
                if (response != null) {
                    Log.e("valid_user_checkgroup", String.valueOf(response));
                    try {

                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A nonzero Error value, or a missing Error key, ends the flow silently
                        // with the dialog already closed.
                        int error = jsonObject.getInt("Error");
                        if(error == 0)
                        {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            // Replaces the empty otpAccess that the click handler saved before the
                            // data call runs.
                            editor.putString("otpAccess", jsonObject.getString("user_token"));
                            editor.apply();
                            // The data call starts only after validation succeeds, and it opens
                            // its own progress dialog.
                            subdomain_dataCall();
                        }

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                csprogress.dismiss();
            }
        });
    }

}
