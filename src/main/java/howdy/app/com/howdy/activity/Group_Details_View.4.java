package howdy.app.com.howdy.activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group_Details_View extends HowdyAppCompatActivity {
    String terms_condition;
    String event_id;
    String category_idd;
    String sub_category_idd;
    String title;
    String category;
    String sub_category;
    String min_age;
    String max_age;
    int gender_id;
    int attendance;
    String description;
    String additional_information;
    String matrixRoomId;
    String joinValue = "";

    TextView txt_adds;
    TextView txt_gender;
    TextView additional_info;
    TextView addinfo;
    LinearLayout addin;
    View addinn;
    public static TextView txt_address;
    public static TextView sub_cate;
    TextView txt_age;
    TextView description_txt;
    TextView terms_conditions;
    TextView tems;
    LinearLayout terms;
    RelativeLayout rlout_offlineImage;
    ImageView edit_image;
    EasyGifView live;
    LinearLayout donatelay;
    View termsline;
    public static ImageView members_btn;
    public static ImageView notify_bell;
    LinearLayout attendanceAdmin;
    public static Button invite;
    public static Button startchat_btn;
    public static Button join;
    Button donate;
    int isGroup;
    int guestInvite;
    int privacy_id;
    int group_type;
    int is_active;
    int add = 0;
    String adminCanPostInChat;
    int isAdmin;
    int is_review;
    ImageView event_img;
    String image;
    String imageUrl;
    String userid;
    String user_id_group;
    String currency_id;
    int is_paid_group;
    public static int is_discussion;
    public static int is_donate;
    public static int is_ask_question;
    public static int is_jobs;
    public static int is_wishes;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    String currency_code = "";
    String is_payment_type;
    String is_periodic_membership_fee;
    TabLayout tabLayout;
    String batch_ids;
    String user_login_id;
    String is_attendance;

    /**
     * Loads the group record for event_id and fills the fields and views from its "data" object.
     * It then stores a snapshot of those fields in the "Matrix_Room_Id" preferences and in the
     * default preferences. The progress dialog is dismissed on each callback path, but only while
     * the activity is not finishing.
     */
    private void viewEvent_details() {
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        final ProgressDialog progressDialogloginpage = new ProgressDialog(this);
        progressDialogloginpage.setMessage(getString(R.string.loading)); // Setting Message
        progressDialogloginpage.setCancelable(false);
        progressDialogloginpage.show(); // Display Progress Dialog

        StringRequest loginRequest = new StringRequest(Request.Method.GET, eventBuyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String loginResponse) {
                        // A null body, or one starting with exactly "<HTML>", counts as a failure.
                        // Only the dialog is dismissed, and nothing is parsed or stored.
                        if (loginResponse != null && !loginResponse.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", loginResponse);
                            if (!Group_Details_View.this.isFinishing()) {
                                // The dialog is dismissed before parsing, so a parse failure never
                                // leaves it on screen.
                                progressDialogloginpage.dismiss();
                            }
                            String eventBuyUrl1;
                            JSONObject responseObject;
                            try {
                                eventBuyUrl1 = loginResponse;
                                Log.e("eventBuyUrl1", eventBuyUrl1);

                                responseObject = new JSONObject(loginResponse);
                                Log.e("eventBuyUrl2", String.valueOf(responseObject));
                                // From here on, any missing key or wrong type throws
                                // JSONException. That skips every remaining UI step but still
                                // falls through to the preference writes.
                                JSONObject errors = responseObject.getJSONObject("error");
                                Log.e("error", "error");
                                // Only error code "0" is handled. Any other code, or a response
                                // without "data", leaves the screen as it was.
                                if (errors.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(errors));
                                    JSONObject loginResources;
                                    if (responseObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");
                                        loginResources = responseObject.getJSONObject("data");
                                        Log.e("eventBuyUrl3", String.valueOf(loginResources));
                                        title = loginResources.getString("title");
                                        // CommonUtils holds static state shared with other
                                        // screens. The group name, id and member list set here are
                                        // visible outside this activity, and group_contacts_id is
                                        // also stored below as "roomId".
                                        CommonUtils.group_name = title;
                                        currency_code = loginResources.getString("currency_code");
                                        CommonUtils.group_contacts_id = loginResources.getInt("id");
                                        Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                        user_id_group = loginResources.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        is_discussion = loginResources.getInt("is_discussion");
                                        is_wishes = loginResources.getInt("is_wishes");
                                        is_jobs = loginResources.getInt("is_jobs");
                                        is_ask_question = loginResources.getInt("is_ask_question");

                                        Log.e("is_discuss", String.valueOf(is_discussion));
                                        Log.e("is_wisj", String.valueOf(is_wishes));
                                        Log.e("is_jobs", String.valueOf(is_jobs));
                                        Log.e("is_ask", String.valueOf(is_ask_question));

                                        // Category and sub-category are optional. A missing or
                                        // malformed object is caught here so the rest of the
                                        // record still loads. If only "sub_category" fails,
                                        // category_idd has already been added to categoryidlist,
                                        // but neither display name is set and both keep their
                                        // previous values.
                                        try {
                                            category_idd = loginResources.getJSONObject("category").getString("id");
                                            categoryidlist.add(category_idd);
                                            sub_category_idd = loginResources.getJSONObject("sub_category").getString("id");
                                            subcategoryidlist.add(sub_category_idd);
                                            category = loginResources.getJSONObject("category").getString("display_name");
                                            sub_category = loginResources.getJSONObject("sub_category").getString("display_name");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        gender_id = loginResources.getInt("gender_id");
                                        min_age = loginResources.getString("min_age");
                                        max_age = loginResources.getString("max_age");
                                        description = loginResources.getString("description");
                                        // Newlines become <br/> because Html.fromHtml treats a
                                        // plain newline as whitespace. Without this the
                                        // description would lose its line breaks.
                                        description = description.replace("\n", "<br/>");


                                        additional_information = loginResources.getString("additional_informations");
                                        terms_condition = loginResources.getString("terms_and_conditions");
                                        is_paid_group = loginResources.getInt("is_paid_group");
                                        matrixRoomId = loginResources.getString("matrix_room_id");

                                        isGroup = loginResources.getInt("is_group");
                                        is_active = loginResources.getInt("is_active");
                                        guestInvite = loginResources.getInt("guest_invite");
                                        attendance = loginResources.getInt("is_attendance");
                                        // is_attendance keeps the string form of attendance. For
                                        // example, 1 becomes "1".
                                        is_attendance = String.valueOf(attendance);
                                        is_review = loginResources.getInt("is_submit_for_review");
                                        group_type = loginResources.getInt("group_type");
                                        Log.e("group_type", String.valueOf(group_type));
                                        adminCanPostInChat = loginResources.getString("admin_only_post");
                                        privacy_id = loginResources.getInt("privacy_id");
                                        Log.e("privacy_id", String.valueOf(privacy_id));
                                        currency_id = loginResources.getString("currency_id");
                                        Log.e("currency_id", String.valueOf(currency_id));
                                        is_payment_type = loginResources.getString("is_payment_type");
                                        Log.e("is_payment_type", is_payment_type);
                                        is_periodic_membership_fee = loginResources.getString("is_periodic_membership_fee");
                                        CommonUtils.group_contact_member_list = loginResources.getJSONArray("group_contact_memberships");
                                        is_donate = loginResources.getInt("is_donate");
                                        badgeUpdateApi();

                                        // The owner is the user whose id matches user_login_id,
                                        // ignoring case. isAdmin is only ever set to 1 in this
                                        // method. It must be set before the paid-group branch
                                        // below, which reads it to decide on the attendance panel.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            isAdmin = 1;
                                            donatelay.setVisibility(View.GONE);
                                        } else if (is_donate == 1 && !user_id_group.equalsIgnoreCase(user_login_id)) {
                                            donatelay.setVisibility(View.VISIBLE);
                                            donate.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            donate.setTextColor(Color.parseColor("#FFFFFF"));
                                        } else {
                                            donatelay.setVisibility(View.GONE);
                                        }
                                        LoginSessionManagement.getUserName(getApplicationContext());

                                        // For a paid group the join button becomes "buy" with the
                                        // buy icon, and the live gif is hidden. The owner branch
                                        // further down overwrites the text, icon and joinValue
                                        // with "edit", so "buy" only stays for non-owners.
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                        } else {

                                            // For paid groups the owner's attendance panel is
                                            // shown here when attendance is 1. For free groups the
                                            // owner branch below does the same.
                                            if (isAdmin == 1) {
                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";

                                            live.setVisibility(View.GONE);
                                            Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.buy_icon);
                                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                            join.setCompoundDrawables(img, null, null, null);

                                        }
                                        Log.e("is_payment_type", String.valueOf(CommonUtils.group_contact_member_list));

                                        image = loginResources.getString("images");
                                        Log.e("images", image);

                                        txt_adds.setText(title);
                                        // The ages are shown as "min - max", for example "18 -
                                        // 30". A JSON null age appears as the text "null".
                                        txt_age.setText(min_age + " - " + max_age);
                                        txt_address.setText(category);
                                        sub_cate.setText(sub_category);
                                        // gender_id 1 shows "Male", 2 shows "Female", and any
                                        // other value, including 0, shows "Both".
                                        if (gender_id == 1) {
                                            txt_gender.setText("Male");
                                        } else if (gender_id == 2) {
                                            txt_gender.setText("Female");
                                        } else {
                                            txt_gender.setText("Both");
                                        }

                                        // Html.fromHtml(String, int) is only available from API
                                        // 24, so older devices use the one-argument form. Both
                                        // branches apply the same hiding rules and must be kept in
                                        // step.
                                        if (Build.VERSION.SDK_INT < 24) {
                                            description_txt.setText(Html.fromHtml(description));
                                            // A JSON null comes back from getString as the text
                                            // "null", so that literal is treated like an empty
                                            // string and hides the section. Additional information
                                            // matches only lowercase "null", while terms match it
                                            // in any case.
                                            if (additional_information.equals("") || additional_information.equals("null")) {
                                                additional_info.setVisibility(View.GONE);
                                                addin.setVisibility(View.GONE);
                                                addinfo.setVisibility(View.GONE);
                                                addinn.setVisibility(View.GONE);
                                            } else {
                                                additional_info.setText(Html.fromHtml(additional_information));
                                            }
                                            if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                                terms_conditions.setVisibility(View.GONE);
                                                terms.setVisibility(View.GONE);
                                                tems.setVisibility(View.GONE);
                                                termsline.setVisibility(View.GONE);
                                            } else {
                                                terms_conditions.setText(Html.fromHtml(terms_condition));
                                            }

                                        } else {
                                            description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                                            if (additional_information.equals("") || additional_information.equals("null")) {
                                                additional_info.setVisibility(View.GONE);
                                                addin.setVisibility(View.GONE);
                                                addinfo.setVisibility(View.GONE);
                                                addinn.setVisibility(View.GONE);
                                            } else {
                                                additional_info.setText(Html.fromHtml(additional_information, Html.FROM_HTML_MODE_COMPACT));
                                            }
                                            if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                                terms_conditions.setVisibility(View.GONE);
                                                terms.setVisibility(View.GONE);
                                                tems.setVisibility(View.GONE);
                                                termsline.setVisibility(View.GONE);

                                            } else {
                                                terms_conditions.setText(Html.fromHtml(terms_condition, Html.FROM_HTML_MODE_COMPACT));
                                            }

                                        }


                                        // In the owner branch, join always ends as a visible
                                        // "edit" button. Invite, members and bell are decided last
                                        // by is_active == 1 && is_review == 0, which overrides the
                                        // VISIBLE set just above. Feeds are loaded only for active
                                        // groups.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            Log.e("admin", "admin");
                                            if (is_paid_group == 0) {

                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }

                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                edit_image.setVisibility(View.VISIBLE);

                                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);

                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            } else {
                                                rlout_offlineImage.setVisibility(View.VISIBLE);

                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";

                                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);

                                                edit_image.setVisibility(View.VISIBLE);
                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            }
                                            startchat_btn.setVisibility(View.VISIBLE);
                                            join.setVisibility(View.VISIBLE);
                                            if (is_active == 1 && is_review == 0) {
                                                invite.setVisibility(View.VISIBLE);
                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            } else {
                                                invite.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                            }
                                            if (is_active == 1) {

                                                load_feeds();
                                            }
                                        } else {
                                            Log.e("not admin", "admin");
                                            // For non-owners, privacy_id 1 or 2 shows invite,
                                            // members and bell when the group is active and not
                                            // under review. Privacy_id 3 does the same only if
                                            // guestInvite is also 1. Any other value hides them.
                                            // Contact invitations are requested for every
                                            // non-owner.
                                            if (privacy_id == 1 || privacy_id == 2) {

                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin11", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                    members_btn.setVisibility(View.VISIBLE);
                                                    notify_bell.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin22", "admin");
                                                    invite.setVisibility(View.GONE);
                                                    members_btn.setVisibility(View.GONE);
                                                    notify_bell.setVisibility(View.GONE);
                                                }
                                            } else if (privacy_id == 3 && guestInvite == 1) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                    members_btn.setVisibility(View.VISIBLE);
                                                    notify_bell.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                    members_btn.setVisibility(View.GONE);
                                                    notify_bell.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                            }

                                            group_invite_contact();

                                        }

                                        // add becomes 2 when discussion is enabled and is never
                                        // lowered in this method.
                                        if (is_discussion == 1) {
                                            add = 2;
                                        }

                                        image = loginResources.getString("images");

                                        // The image URL is the element at index 2 of the "images"
                                        // array. If the array has fewer than three entries,
                                        // getString(2) throws. That ends parsing here, so the
                                        // image load and the batch tab below are skipped, but the
                                        // preference writes still run.
                                        JSONArray imageArray = loginResources.getJSONArray("images");

                                        if (image == null) {
                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            imageUrl = imageArray.getString(2);
                                        }

                                        //Set Image in imageView
                                        if (image != null) {
                                            // The current drawable of event_img serves as both
                                            // placeholder and error image, so a failed load leaves
                                            // the existing picture in place.
                                            Glide.with(getApplicationContext()).load(imageUrl)
                                                    .apply(new RequestOptions().
                                                            error(event_img.getDrawable())
                                                    .placeholder(event_img.getDrawable()))
                                                    .into(event_img);
                                        }

                                        // Batch tab is only shown when the group has batches
                                        batch_ids = loginResources.getString("batch_ids").replace('"', ' ')
                                                .replace("[", "")
                                                .replace("]", "")
                                                .replace(" ", "");
                                        // The brackets, quotes and spaces have already been
                                        // stripped. For example ["3", "7"] becomes 3,7, and an
                                        // empty array [] becomes an empty string, which adds no
                                        // tab. addTab appends, so each run that finds batches adds
                                        // one more "Batch" tab.
                                        if (batch_ids.length() > 0) {
                                            batchApicall();
                                            tabLayout.addTab(tabLayout.newTab().setText("Batch"));
                                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                        }

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!Group_Details_View.this.isFinishing()) {
                                    progressDialogloginpage.dismiss();
                                }
                            }
                            // This block runs for every non-null, non-HTML response, even when
                            // parsing threw or the error code was not "0". The preferences then
                            // get whatever the fields already held: nulls and zeros on a first
                            // load, or values left over from an earlier response.
                            SharedPreferences editor = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = editor.edit();
                            editor1.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                            editor1.putString("matrixRoomId", matrixRoomId);
                            editor1.putInt("isGroup", isGroup);

                            editor1.putString("title", title);
                            editor1.putString("str_description", description);
                            editor1.putInt("isAdmin", isAdmin);
                            editor1.putString("privacyid", String.valueOf(privacy_id));
                            editor1.putString("imageUrl", imageUrl);
                            editor1.putString("adminCanPostInChat", adminCanPostInChat);
                            editor1.putString("category", category_idd);
                            editor1.putString("sub_category", sub_category_idd);
                            editor1.putString("user_id", userid);
                            editor1.putString("guestInvite", String.valueOf(guestInvite));
                            editor1.putInt("is_paid_group", is_paid_group);
                            editor1.putString("currency_id", currency_id);
                            editor1.putInt("group_type", group_type);
                            editor1.putInt("is_active", is_active);
                            editor1.putInt("is_review", is_review);
                            editor1.putString("user_id_detailpage", user_id_group);
                            editor1.putString("group_contact_member_list", String.valueOf(CommonUtils.group_contact_member_list));
                            editor1.putString("charitable_eventt", String.valueOf(is_donate));
                            editor1.putString("admin_askk", String.valueOf(is_ask_question));
                            editor1.putString("admin_wishess", String.valueOf(is_wishes));
                            editor1.putString("admin_jobs", String.valueOf(is_jobs));
                            editor1.putString("str_can_guest_invite_others_discussionn", String.valueOf(is_discussion));

                            editor1.putString("is_payment_type", is_payment_type);
                            editor1.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                            editor1.putString("is_attendance", String.valueOf(attendance));

                            editor1.apply();
                            editor1.commit();

                            // The title, attendance and paid flag are also copied into the default
                            // preferences as strings. For example, is_paid_group 1 is stored as
                            // "1".
                            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor2.putString("G_title", title);
                            editor2.putString("is_attendance", String.valueOf(attendance));
                            editor2.putString("is_paid", String.valueOf(is_paid_group));
                            editor2.apply();
                        } else {
                            if (!Group_Details_View.this.isFinishing()) {
                                progressDialogloginpage.dismiss();
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed only for a non-null error and while the activity
                        // is not finishing.
                        if (error != null) {
                            if (!Group_Details_View.this.isFinishing()) {
                                progressDialogloginpage.dismiss();
                            }
                        }
                    }
                });
        // A new request queue is created on every call to this method.
        RequestQueue requestqueue = Volley.newRequestQueue(getApplicationContext());
        requestqueue.add(loginRequest);
        requestqueue.getCache().remove(eventBuyUrl);

    }

}
