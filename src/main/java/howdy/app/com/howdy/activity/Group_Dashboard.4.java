package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Screen showing one group's details. viewEvent_details loads them and switches the buttons and
 * sections between owner, paid and guest views.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {
    String title, user_id_group, user_login_id, description, additional_information, terms_condition, category_idd,
            sub_category_idd, category, batch_ids, sub_category, min_age, max_age, image, currency_code = "", currency_id;
    TextView group_title, description_txt, additional_info, txt_adds, txt_age, txt_gender, tems, terms_conditions;
    View addinn, termsline;
    LinearLayout terms, donatelay, addin;
    public static TextView sub_cate, txt_address;
    TextView addinfo;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    String event_id, imageUrl, rating;
    ImageView event_img, edit_image;
    String adminCanPostInChat;
    JSONObject jsonObject;
    int gender_id, attendance, is_active, is_review, privacy_id;
    int isGroup, isAdmin = 0, is_paid_group, guestInvite, group_type;
    String matrixRoomId,
            userid, is_attendance, joinValue = "", is_payment_type, is_periodic_membership_fee;
    public static Button join;
    Button invite, startchat_btn;
    int add = 0;

    ImageView likesImageView, commentsCountImageView, viewRateImageView;
    TextView likeCounterTextView, CountTextView, commtTextView, vRateTextView;
    SmallBangView like_img;
    Button donate;
    EasyGifView live;
    RelativeLayout rlout_offlineImage;
    int ratingLength;
    String load = "", module = "";
    public static int is_discussion, is_wishes, is_jobs, is_ask_question, is_donate, is_class_type;
    LinearLayout attendanceAdmin;


    /**
     * Api to fetch details
     */
    private void viewEvent_details() {
        // The URL carries the session access token and event_id, so both must be set before this
        // runs.
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled by the user, so every response path below dismisses it:
        // success, JSON failure, HTML body and network error.
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, eventBuyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body starting with "<HTML>" is not JSON and is not parsed, and no
                        // preferences are written for it. The check is case-sensitive, so "<html>"
                        // goes on to parsing and fails there.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);
                            // The dialog is dismissed only while the activity is not finishing,
                            // because its window is going away once the activity finishes.
                            if (!Group_Dashboard.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            Log.e("eventBuyUrl1", response);
                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                                // The "error" object is required. If it is missing, getJSONObject
                                // throws and control jumps to the catch below.
                                JSONObject error = jsonObject.getJSONObject("error");
                                Log.e("error", "error");
                                // Only code "0" fills the screen. Any other code leaves the views
                                // untouched, but the preferences further down are still written.
                                if (error.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(error));
                                    if (jsonObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");
                                        JSONObject data1 = jsonObject.getJSONObject("data");
                                        Log.e("eventBuyUrl3", String.valueOf(data1));
                                        title = data1.getString("title");
                                        // CommonUtils fields are static and shared with other
                                        // screens. They keep this group's name and id until
                                        // another load overwrites them.
                                        CommonUtils.group_name = title;
                                        group_title.setText(title);
                                        currency_code = data1.getString("currency_code");
                                        CommonUtils.group_contacts_id = data1.getInt("id");
                                        Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                        user_id_group = data1.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        is_discussion = data1.getInt("is_discussion");
                                        is_wishes = data1.getInt("is_wishes");
                                        is_jobs = data1.getInt("is_jobs");
                                        is_ask_question = data1.getInt("is_ask_question");
                                        Log.e("is_discuss", String.valueOf(is_discussion));
                                        Log.e("is_wisj", String.valueOf(is_wishes));
                                        Log.e("is_jobs", String.valueOf(is_jobs));
                                        Log.e("is_ask", String.valueOf(is_ask_question));
                                        // Category and sub-category are parsed in their own try so
                                        // a missing object does not stop the rest of the screen.
                                        // If "category" fails, the sub-category is not read
                                        // either. The id lists are appended to on every load, so a
                                        // repeated load adds the same id again.
                                        try {
                                            category_idd = data1.getJSONObject("category").getString("id");
                                            categoryidlist.add(category_idd);
                                            sub_category_idd = data1.getJSONObject("sub_category").getString("id");
                                            subcategoryidlist.add(sub_category_idd);
                                            category = data1.getJSONObject("category").getString("display_name");
                                            sub_category = data1.getJSONObject("sub_category").getString("display_name");
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                        gender_id = data1.getInt("gender_id");
                                        min_age = data1.getString("min_age");
                                        max_age = data1.getString("max_age");
                                        description = data1.getString("description");
                                        // Html.fromHtml treats plain newlines as spaces. Turning
                                        // them into <br/> keeps the line breaks, for example
                                        // "a\nb" shows on two lines.
                                        description = description.replace("\n", "<br/>");
                                        additional_information = data1.getString("additional_informations");
                                        terms_condition = data1.getString("terms_and_conditions");
                                        is_paid_group = data1.getInt("is_paid_group");
                                        matrixRoomId = data1.getString("matrix_room_id");
                                        isGroup = data1.getInt("is_group");
                                        is_active = data1.getInt("is_active");
                                        guestInvite = data1.getInt("guest_invite");
                                        attendance = data1.getInt("is_attendance");
                                        is_attendance = String.valueOf(attendance);
                                        is_review = data1.getInt("is_submit_for_review");
                                        group_type = data1.getInt("group_type");
                                        Log.e("group_type", String.valueOf(group_type));
                                        ratingLength = data1.getInt("rated_count");
                                        rating = data1.getString("average_rating");
                                        // The listener reads title, rating and ratingLength when
                                        // it is clicked, so it shows the values from the latest
                                        // load.
                                        viewRateImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                RatingSingleton ratingSingleton = RatingSingleton.getInstance();
                                                ratingSingleton.customRatingMethod(Group_Dashboard.this, title, rating, module, event_id, ratingLength);
                                            }
                                        });
                                        // The count is turned into a String first. setText(int)
                                        // would treat the number as a string resource id.
                                        likeCounterTextView.setText("" + data1.getInt("like_count"));
                                        commtTextView.setText("" + data1.getInt("comment_count"));
                                        // liked_user 0 shows the grey, unselected heart. Any other
                                        // value shows the red, selected one.
                                        if (data1.getInt("liked_user") == 0) {

                                            likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                            like_img.setSelected(false);

                                        } else {
                                            likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                                            like_img.setSelected(true);

                                        }

                                        vRateTextView.setText(rating + "/10");
                                        CountTextView.setText("(" + ratingLength + ")");
                                        // An empty average_rating replaces the "/10" text set
                                        // above with two minus signs. For example, "" would
                                        // otherwise show "/10".
                                        if (rating.equals("")) {
                                            vRateTextView.setText("\u2212\u2212");
                                        }
                                        commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                try {
                                                    Intent intent = new Intent(Group_Dashboard.this, FeedComments.class);
                                                    intent.putExtra("module", module);
                                                    intent.putExtra("moduleid", event_id);
                                                    intent.putExtra("title", title);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                        likesImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    likeClickUpdate(event_id, likesImageView, likeCounterTextView, like_img);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                        });
                                        adminCanPostInChat = data1.getString("admin_only_post");
                                        privacy_id = data1.getInt("privacy_id");
                                        Log.e("privacy_id", String.valueOf(privacy_id));
                                        currency_id = data1.getString("currency_id");
                                        Log.e("currency_id", String.valueOf(currency_id));
                                        is_payment_type = data1.getString("is_payment_type");
                                        Log.e("is_payment_type", is_payment_type);
                                        is_periodic_membership_fee = data1.getString("is_periodic_membership_fee");
                                        CommonUtils.group_contact_member_list = data1.getJSONArray("group_contact_memberships");
                                        is_donate = data1.getInt("is_donate");
                                        is_class_type = data1.getInt("is_class_type");
                                        // The viewer is the owner when the group's user_id matches
                                        // the logged-in id, ignoring case. isAdmin is only ever
                                        // set to 1 here and never reset. The donate row is shown
                                        // only to non-owners of groups with is_donate == 1.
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

                                        // A paid group turns join into a Buy button and hides the
                                        // live indicator. The owner block further down runs
                                        // afterwards and relabels it Edit, so that order must be
                                        // kept.
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                        } else {
                                            if (isAdmin == 1 && attendance == 1) {
                                                attendanceAdmin.setVisibility(View.VISIBLE);
                                            }
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";
                                            live.setVisibility(View.GONE);
                                            Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.buy_icon);
                                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                            join.setCompoundDrawables(img, null, null, null);
                                        }

                                        Log.e("is_payment_type", String.valueOf(CommonUtils.group_contact_member_list));

                                        image = data1.getString("images");
                                        Log.e("images", image);
                                        txt_adds.setText(title);
                                        txt_age.setText(min_age + " - " + max_age);
                                        txt_address.setText(category);
                                        sub_cate.setText(sub_category);
                                        // gender_id 1 is Male and 2 is Female. Any other value
                                        // shows Both.
                                        if (gender_id == 1) {
                                            txt_gender.setText("Male");

                                        } else if (gender_id == 2) {
                                            txt_gender.setText("Female");
                                        } else {
                                            txt_gender.setText("Both");
                                        }

                                        // API 24 and above needs the flags overload of
                                        // Html.fromHtml. Older versions only have the one-argument
                                        // form. Both branches must hide the same views.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));

                                            // The literal "null" is checked as well, because
                                            // org.json getString returns "null" for a JSON null.
                                            // Either value hides the whole additional-information
                                            // block.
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
                                        } else {
                                            description_txt.setText(Html.fromHtml(description));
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
                                        }

                                        // batch_ids arrives as a JSON array string and is
                                        // flattened to a comma list. For example, ["12","15"]
                                        // becomes [ 12 , 15 ], then " 12 , 15 ", then "12,15". An
                                        // empty array becomes "", and the batch call is skipped.
                                        batch_ids = data1.getString("batch_ids");
                                        batch_ids = batch_ids.replace('"', ' ');
                                        batch_ids = batch_ids.replace("[", "");
                                        batch_ids = batch_ids.replace("]", "");
                                        batch_ids = batch_ids.replace(" ", "");
                                        if (batch_ids.length() > 0) {
                                            batchApicall();
                                        }

                                        // Owner view. Join becomes Edit with the edit icon for
                                        // both free and paid groups, and a paid group also shows
                                        // the offline image. Chat is always available to the
                                        // owner.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            if (is_paid_group == 0) {
                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }
                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                edit_image.setVisibility(View.VISIBLE);
                                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);
                                            } else {
                                                rlout_offlineImage.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);
                                                edit_image.setVisibility(View.VISIBLE);
                                            }

                                            startchat_btn.setVisibility(View.VISIBLE);
                                            join.setVisibility(View.VISIBLE);
                                            // Invites are shown only for an active group that is
                                            // not waiting for review.
                                            if (is_active == 1 && is_review == 0) {
                                                invite.setVisibility(View.VISIBLE);
                                            } else {
                                                invite.setVisibility(View.GONE);
                                            }
                                            // The dashboard is loaded only for active groups.
                                            if (is_active == 1) {
                                                dashboard();
                                            }

                                        } else {
                                            Log.e("not admin", "admin");
                                            // Non-owners may invite in privacy 1 or 2 groups, and
                                            // in privacy 3 groups only when guest_invite is 1.
                                            // Either way the group must be active and not under
                                            // review, and every other case hides invite.
                                            if (privacy_id == 1 || privacy_id == 2) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin11", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin22", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }

                                            } else if (privacy_id == 3 && guestInvite == 1) {


                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);
                                            }
                                            group_invite_contact();
                                        }

                                        // add is set to 2 only when discussions are enabled.
                                        // Otherwise it keeps its previous value.
                                        if (is_discussion == 1) {
                                            add = 2;
                                        }

                                        image = data1.getString("images");
                                        // The entry at index 2 of the images array is the picture
                                        // loaded. An array with fewer than three entries throws
                                        // JSONException and jumps to the catch below, so the image
                                        // is not updated.
                                        JSONArray jsonArray = data1.getJSONArray("images");
                                        if (image == null) {
                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            imageUrl = jsonArray.getString(2);
                                        }

                                        if (image != null) {
                                            // The current drawable is used as both placeholder and
                                            // error image, so a failed load keeps whatever picture
                                            // is already shown.
                                            Glide.with(getApplicationContext()).load(imageUrl).
                                                    apply(new RequestOptions().error(event_img.getDrawable()).
                                                            placeholder(event_img.getDrawable())).into(event_img);
                                        }
                                    }

                                }

                            } catch (JSONException e) {
                                // A parse failure still dismisses the dialog. The preferences
                                // below are then written with whatever fields were set before the
                                // failure.
                                e.printStackTrace();
                                if (!Group_Dashboard.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                            // These values are written after every non-HTML response, including
                            // error codes and parse failures. Fields not refreshed by this load
                            // keep their earlier or default values. Other screens read these keys
                            // by name, so the key strings must not change.
                            SharedPreferences UserMatrix = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = UserMatrix.edit();
                            // roomId stores the numeric group id. The chat room id goes under the
                            // separate key matrixRoomId.
                            editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                            editor.putString("matrixRoomId", matrixRoomId);
                            editor.putInt("isGroup", isGroup);
                            editor.putString("title", title);
                            editor.putString("str_description", description);
                            editor.putInt("isAdmin", isAdmin);
                            editor.putString("privacyid", String.valueOf(privacy_id));
                            editor.putString("imageUrl", imageUrl);
                            editor.putString("adminCanPostInChat", adminCanPostInChat);
                            editor.putString("category", category_idd);
                            editor.putString("sub_category", sub_category_idd);
                            editor.putString("user_id", userid);
                            editor.putString("guestInvite", String.valueOf(guestInvite));
                            editor.putInt("is_paid_group", is_paid_group);
                            editor.putString("currency_id", currency_id);
                            editor.putInt("group_type", group_type);
                            editor.putInt("is_active", is_active);
                            editor.putInt("is_review", is_review);
                            editor.putString("user_id_detailpage", user_id_group);
                            editor.putString("group_contact_member_list", String.valueOf(CommonUtils.group_contact_member_list));
                            editor.putString("charitable_eventt", String.valueOf(is_donate));
                            editor.putString("admin_askk", String.valueOf(is_ask_question));
                            editor.putString("admin_wishess", String.valueOf(is_wishes));
                            editor.putString("admin_jobs", String.valueOf(is_jobs));
                            editor.putString("str_can_guest_invite_others_discussionn", String.valueOf(is_discussion));
                            editor.putString("is_payment_type", is_payment_type);
                            editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                            editor.putString("is_class_type", String.valueOf(is_class_type));
                            editor.apply();
                            editor.commit();

                            // Title, attendance and paid flag are also stored in the default
                            // preferences, as strings, for screens that read from there.
                            SharedPreferences addSharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editors = addSharedPref.edit();
                            editors.putString("G_title", title);
                            editors.putString("is_attendance", String.valueOf(attendance));
                            editors.putString("is_paid", String.valueOf(is_paid_group));
                            editors.apply();

                        } else {
                            if (!Group_Dashboard.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                    }
                }, error -> {
            // A network error only closes the dialog. The screen and the stored preferences stay
            // as they were.
            if (error != null) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(postRequest);
        // The cached entry for this URL is dropped so that later loads fetch fresh details rather
        // than reusing Volley's cached response.
        requestQueue.getCache().remove(eventBuyUrl);
    }


}
