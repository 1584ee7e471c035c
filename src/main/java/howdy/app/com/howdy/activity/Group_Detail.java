/*
 * Shows the detail page for one group, team or class from a JSON string passed in the starting
 * intent, and drives the join, buy, leave, edit, like, share, donate and reminder actions on it.
 * onCreate binds the views, parses the "data" object into fields and fills the screen. It decides
 * which buttons appear by comparing the owner's user_id with the logged-in user. For a non-owner
 * it then asks the server for the membership row, whose answer relabels the main button and sets
 * joinValue, the string the main button's click switches on. The leave, join and like calls go out
 * as Volley requests on the application queue, and their callbacks run on the main thread and
 * update the same fields and views. Several parsed values are also written to static fields of
 * CommonUtils and of this class, and the membership callback copies them into the "Matrix_Room_Id"
 * preferences.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

/**
 * All screen state lives in instance fields so the click listeners and network callbacks, which
 * are anonymous inner classes, can read and change it after onCreate has returned.
 */
public class Group_Detail extends HowdyAppCompatActivity {

    ImageView img_info_icon, rateImg, edit_image, notify_bell, share, qrimage, ivVideo, event_img;
    RelativeLayout is_featured, root;
    Button join, donate;
    Button startchat_btn, invite;
    ImageView img_back_arrow, img_inside_title_subdomain, img_inside_title;
    LinearLayout donatelay, addin;
    TextView txt_adds, txt_address, sub_cate, txt_age, txt_gender, additional_info, description_txt, transaction_id, terms_conditions;
    TextView tems, addinfo;
    View addinn, termsline;
    LinearLayout terms;
    Button img_btn_next;
    ProgressBar progressBarGD;
    /**
     * Raw JSON text from the "group_array" intent extra; its "data" object supplies every group
     * value shown on the page.
     */
    String groupJson = "";
    Toolbar toolbar;
    /**
     * The whole parsed extra; only its "data" member is read, into jsonObject, and the rest of
     * onCreate takes each field from that object.
     */
    JSONObject groupObject;
    JSONObject jsonObject;
    /**
     * Starts as the group owner's user_id from the data and is compared case-insensitively with
     * user_login_id to pick the owner-only controls; the membership callback later overwrites it
     * with each row's user_id.
     */
    String user_id_group;
    String user_login_id, currency_code = "";
    /**
     * Id from the "group_id" extra, used for the like, comment, rating, share, donate, reminder
     * and join calls, while the membership lookup uses the data object's own id held in
     * CommonUtils.group_contacts_id.
     */
    String group_id;
    /**
     * invited_id is the membership row id that leave_groups sends; it is set by the membership
     * callback when is_joined is 1 or by Group_Details after a join, and stays 0 otherwise.
     * privacy_id gates invites for non-owners: 1 or 2 allow them, 3 only with guestInvite equal to
     * 1.
     */
    int invited_id, privacy_id;
    String title, category, image,currency_id,  sub_category, max_age, min_age, description, additional_information, batch_ids,
            terms_condition, category_idd, sub_category_idd;
    int group_type,  is_approved, gender_id;
    /**
     * Both are 0/1 ints from the JSON: is_paid_group switches the main button between the join and
     * buy labels, and is_donate shows the donate row to non-owners.
     */
    int is_paid_group,is_donate;
    String is_payment_type, adminCanPostInChat;
    /**
     * Each list gets at most one id per parse, appended only when the category or sub_category
     * object is present in the data.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    String matrixRoomId, imageUrl, is_periodic_membership_fee;
    int isGroup, is_joined, is_active, guestInvite, attendance, is_review;
    /**
     * ratingLength is the rated_count shown in brackets and handed to the rating dialog; isAdmin
     * becomes 1 only when the logged-in user owns the group, and goes into the reminder extras and
     * the saved preferences.
     */
    int ratingLength, isAdmin;
    TextView vRateTextView, CountTextView;
    String rating;
    ImageView viewRateImageView, commentsCountImageView;
    TextView commtTextView, likeCounterTextView;
    ImageView likesImageView;
    SmallBangView like_img;
    /**
     * Static, so these two containers stay reachable through the class itself rather than an
     * instance; each new instance rebinds them in onCreate.
     */
    static public LinearLayout commentsCounterContainerGD, viewRateContainerGD;
    /**
     * module is the name ("group", "team" or "class") sent to the like, notification, comment and
     * rating calls. joinValue is the action key the main button's click reads; it starts empty,
     * which the click treats the same as "join".
     */
    String module = "", joinValue = "";
    ScrollView mScrollView;

    /**
     * Feature flags read from the data object on each parse; being static, they hold the values of
     * the most recently parsed group for any class that reads them.
     */
    public static int is_discussion, is_wishes, is_jobs, is_ask_question;

    /**
     * Sets up the page in one pass: views, listeners, the parse of the intent's JSON and, for
     * non-owners, the membership request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_details_page);
        // The theme colour is stored as a string and must hold a decimal integer, since
        // Integer.parseInt throws NumberFormatException otherwise; the parsed int is applied as an
        // ARGB colour.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        mScrollView = findViewById(R.id.scrollview_buyscreen);

        event_img = findViewById(R.id.event_img);
        ivVideo = findViewById(R.id.iv_home_event_list_video);
        img_info_icon = findViewById(R.id.img_info_icon);
        is_featured = findViewById(R.id.is_featured);
        txt_adds = findViewById(R.id.txt_adds);
        txt_address = findViewById(R.id.txt_address);
        sub_cate = findViewById(R.id.sub_cate);
        txt_age = findViewById(R.id.txt_age_values);
        txt_gender = findViewById(R.id.txt_gender_value);
        root = findViewById(R.id.root);
        root.setVisibility(View.VISIBLE);
        terms = findViewById(R.id.terms);
        tems = findViewById(R.id.tems);
        addinfo = findViewById(R.id.addinfo);
        addinn = findViewById(R.id.addinn);
        termsline = findViewById(R.id.termsline);
        transaction_id = findViewById(R.id.transaction_id);
        description_txt = findViewById(R.id.description_txt);
        additional_info = findViewById(R.id.additional_info);
        terms_conditions = findViewById(R.id.terms_conditions);
        // The transaction reference stays hidden until the membership response reports an approved
        // paid membership.
        transaction_id.setVisibility(View.GONE);
        donatelay = findViewById(R.id.donatelay);
        donate = findViewById(R.id.donate);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        join = findViewById(R.id.join_btn);
        addin = findViewById(R.id.addin);
        invite = findViewById(R.id.invite_btn);
        startchat_btn = findViewById(R.id.startchat_btn);
        // user_login_id is the value every owner check compares user_id_group against.
        user_login_id = LoginSessionManagement.getUserId(getApplicationContext());
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        toolbar = findViewById(R.id.toolbar);
        notify_bell = findViewById(R.id.notify_bell);
        share = findViewById(R.id.share_btn);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        // The secondary button only appears for a joined paid membership, and its click just
        // forwards to the main button.
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        rateImg = findViewById(R.id.rateImg);

        // group_type still holds its default 0 here, so this first pass sets module to "class";
        // module is set again once the JSON has been parsed.
        if (group_type == 1) {
            module = "group";
        } else if (group_type == 2) {
            module = "team";
        } else {
            module = "class";
        }


        vRateTextView = findViewById(R.id.vRateTextView);
        CountTextView = findViewById(R.id.CountTextView);
        viewRateImageView = findViewById(R.id.viewRateImageView);

        commentsCountImageView = findViewById(R.id.commentsCountImageView);
        commtTextView = findViewById(R.id.commtTextView);

        likesImageView = findViewById(R.id.likesImageView);
        like_img = findViewById(R.id.like_img);
        likeCounterTextView = findViewById(R.id.likeCounterTextView);

        viewRateContainerGD = findViewById(R.id.viewRateContainerGD);
        commentsCounterContainerGD = findViewById(R.id.commentsCounterContainerGD);

        // Refreshes the rating line from the "avgrate" and "ratecnt" keys of the default
        // preferences; missing keys give empty strings, so the text then reads "/10" and "()".
        viewRateContainerGD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Group_Detail.this);
                String stringValues = pref.getString("avgrate", "");
                String ratecnt = pref.getString("ratecnt", "");
                vRateTextView.setText(stringValues + "/10");
                CountTextView.setText("(" + ratecnt + ")");
            }
        });

        // Same pattern for comments: the count shown is whatever "comment_count" holds in the
        // default preferences, or empty when the key is missing.
        commentsCounterContainerGD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Group_Detail.this);
                String comment_count = pref.getString("comment_count", "");
                commtTextView.setText(comment_count);
            }
        });
        // A tap on the count text is routed to the comment icon, whose listener is only attached
        // once the group JSON has parsed that far; without it callOnClick finds no listener and
        // nothing happens.
        commtTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsCountImageView.callOnClick();
            }
        });

        // Routes taps on the rating text to the rating icon, whose listener opens the rating
        // dialog once parsing has set it.
        vRateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewRateImageView.callOnClick();

            }
        });
        progressBarGD = (ProgressBar) findViewById(R.id.progressBarGD);

        // Delegates to the main button so both buttons follow the same joinValue switch.
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join.performClick();
            }
        });

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Log.e("checj",LoginSessionManagement.getLogoUrl(this));
        // The logo URL from the session is loaded into the header image, and the plain header logo
        // is hidden just below.
        Glide
                .with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);

        img_inside_title.setVisibility(View.GONE);
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Intent intent = getIntent();
        groupJson = intent.getStringExtra("group_array");
        group_id = intent.getStringExtra("group_id");


        notify_bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Extras are read at click time, so a tap before parsing finishes sends the
                // current defaults for title, group_type, owner id and isAdmin.
                Intent notify = new Intent(getApplicationContext(), Group_Reminder.class);
                notify.putExtra("event_id", group_id);
                notify.putExtra("str_title", title);
                notify.putExtra("types", group_type);
                notify.putExtra("user_id_group", user_id_group);
                notify.putExtra("admin", isAdmin);
                startActivity(notify);

            }
        });



        // A JSONException from any missing or mistyped key stops the parse at that key: later
        // fields keep their defaults and their views keep the layout values, but the listeners
        // registered after the catch are still attached.
        try {

            groupObject = new JSONObject(groupJson);

            // Without a "data" object nothing is parsed, and the page shows only the layout
            // defaults.
            if (groupObject.has("data")) {
                jsonObject = groupObject.getJSONObject("data");
                // The title goes both into this field and into CommonUtils.group_name, and the
                // data id into CommonUtils.group_contacts_id, which the membership lookup later
                // uses.
                CommonUtils.group_name = title = jsonObject.getString("title");
                currency_code = jsonObject.getString("currency_code");
                CommonUtils.group_contacts_id = jsonObject.getInt("id");
                user_id_group = jsonObject.getString("user_id");
                is_discussion = jsonObject.getInt("is_discussion");
                is_wishes = jsonObject.getInt("is_wishes");
                is_jobs = jsonObject.getInt("is_jobs");
                is_ask_question = jsonObject.getInt("is_ask_question");
                // The category block has its own catch so a group without a category or
                // sub_category object still loads; a failure partway leaves the later of these
                // four fields null.
                try {
                    category_idd = jsonObject.getJSONObject("category").getString("id");
                    categoryidlist.add(category_idd);
                    sub_category_idd = jsonObject.getJSONObject("sub_category").getString("id");
                    subcategoryidlist.add(sub_category_idd);
                    category = jsonObject.getJSONObject("category").getString("display_name");
                    sub_category = jsonObject.getJSONObject("sub_category").getString("display_name");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gender_id = jsonObject.getInt("gender_id");
                min_age = jsonObject.getString("min_age");
                max_age = jsonObject.getString("max_age");
                description = jsonObject.getString("description");
                // The description is later rendered with Html.fromHtml, which treats raw newlines
                // as plain whitespace, so each one becomes a <br/> tag to keep the line breaks.
                description = description.replace("\n", "<br/>");
                additional_information = jsonObject.getString("additional_informations");
                terms_condition = jsonObject.getString("terms_and_conditions");
                is_paid_group = jsonObject.getInt("is_paid_group");
                matrixRoomId = jsonObject.getString("matrix_room_id");
                isGroup = jsonObject.getInt("is_group");
                is_active = jsonObject.getInt("is_active");
                guestInvite = jsonObject.getInt("guest_invite");
                attendance = jsonObject.getInt("is_attendance");
                is_review = jsonObject.getInt("is_submit_for_review");
                group_type = jsonObject.getInt("group_type");
                // the module name follows the loaded group type
                if (group_type == 1) {
                    module = "group";
                } else if (group_type == 2) {
                    module = "team";
                } else {
                    module = "class";
                }
                // rated_count and average_rating feed both the rating line on the page and the
                // rating dialog.
                ratingLength = jsonObject.getInt("rated_count");
                rating = jsonObject.getString("average_rating");

                viewRateImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads title, rating, module and ratingLength when tapped, so the dialog
                        // sees the parsed values and the module set from group_type just above.
                        RatingSingleton.getInstance().customRatingMethod(Group_Detail.this, title, rating, module, group_id, ratingLength);

                    }
                });

                // Counts come straight from the data; a later like tap replaces
                // likeCounterTextView with the count the server returns.
                likeCounterTextView.setText("" + jsonObject.getInt("like_count"));

                commtTextView.setText("" + jsonObject.getInt("comment_count"));


                // liked_user 0 means the current user has not liked it, giving the unliked tint
                // and an unselected bang view; any other value gives the liked tint and the
                // selected state.
                if (jsonObject.getInt("liked_user") == 0) {
                    likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                    like_img.setSelected(false);
                } else {
                    likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                    like_img.setSelected(true);
                }

                // rating is the server's average as a string; when it is empty the line shows a
                // placeholder instead of a score over 10.
                vRateTextView.setText(rating + "/10");
                CountTextView.setText("(" + ratingLength + ")");
                if (rating.equals("")) {
                    vRateTextView.setText("\u2212\u2212");

                }

                // Opens the comment list for this module and group_id; the catch keeps a failing
                // start from ending the activity.
                commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Group_Detail.this, FeedComments.class);
                            intent.putExtra("module", module);
                            intent.putExtra("moduleid", group_id);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The like request uses group_id and module, and likeClickUpdate disables the icon
                // until the server answers.
                likesImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            likeClickUpdate(group_id, likesImageView, likeCounterTextView, like_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                adminCanPostInChat = jsonObject.getString("admin_only_post");
                privacy_id = jsonObject.getInt("privacy_id");
                currency_id = jsonObject.getString("currency_id");
                is_payment_type = jsonObject.getString("is_payment_type");
                is_periodic_membership_fee = jsonObject.getString("is_periodic_membership_fee");
                // The membership array is stored in a static CommonUtils field rather than on this
                // activity.
                CommonUtils.group_contact_member_list = jsonObject.getJSONArray("group_contact_memberships");
                is_donate = jsonObject.getInt("is_donate");



                // Owner check: a case-insensitive match of the group's user_id with the logged-in
                // id makes the user admin and hides donation; non-owners see the donate row only
                // when is_donate is 1.
                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                    isAdmin = 1;
                    donatelay.setVisibility(View.GONE);
                } else {
                    if (is_donate == 1 && !user_id_group.equalsIgnoreCase(user_login_id)) {
                        donatelay.setVisibility(View.VISIBLE);
                        donate.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        donate.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        donatelay.setVisibility(View.GONE);

                    }
                }


                LoginSessionManagement.getUserName(getApplicationContext());



                // Free groups keep the layout's join label and leave joinValue empty, which the
                // click treats as join; paid groups switch to a Buy label with its icon and
                // joinValue "buy". The membership response may relabel either later.
                if (is_paid_group == 0) {
                    join.setVisibility(View.VISIBLE);


                } else {
                    join.setVisibility(View.VISIBLE);
                    join.setText(getString(R.string.Buy));
                    joinValue = "buy";
                    Drawable buyLeftDrawable = ContextCompat.getDrawable(this, R.drawable.buy_icon);
                    // A drawable set through setCompoundDrawables needs explicit bounds to be
                    // drawn; its intrinsic size is used so the icon appears at its natural size.
                    buyLeftDrawable.setBounds(0, 0, buyLeftDrawable.getIntrinsicWidth(), buyLeftDrawable.getIntrinsicHeight());
                    join.setCompoundDrawables(buyLeftDrawable, null, null, null);


                }
                image = jsonObject.getString("images");

                txt_adds.setText(title);

                txt_age.setText(min_age+" - "+max_age);
                txt_address.setText(category);
                sub_cate.setText(sub_category);
                // Gender codes: 1 shows Male, 2 shows Female, and any other value shows Both.
                if (gender_id==1){
                    txt_gender.setText("Male");
                } else if (gender_id==2){
                    txt_gender.setText("Female");
                } else {
                    txt_gender.setText("Both");
                }

                // Html.fromHtml with a mode flag exists from API 24 (N), and older devices use the
                // single-argument form. Both branches hide the additional-information and terms
                // sections when the text is empty or the literal "null" that getString returns for
                // a JSON null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    description_txt.setText(Html.fromHtml(description,
                            Html.FROM_HTML_MODE_COMPACT));
                    if (additional_information.equals("") || additional_information.equals("null")) {
                        additional_info.setVisibility(View.GONE);
                        addin.setVisibility(View.GONE);
                        addinfo.setVisibility(View.GONE);
                        addinn.setVisibility(View.GONE);
                    } else {
                        additional_info.setText(Html.fromHtml(additional_information,
                                Html.FROM_HTML_MODE_COMPACT));
                    }
                    if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                        terms_conditions.setVisibility(View.GONE);
                        terms.setVisibility(View.GONE);
                        tems.setVisibility(View.GONE);
                        termsline.setVisibility(View.GONE);
                    } else {
                        terms_conditions.setText(Html.fromHtml(terms_condition,
                                Html.FROM_HTML_MODE_COMPACT));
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



                // Owners get the Edit action whether the group is paid or not, replacing the join
                // or buy label set above, and they also get the chat button.
                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                    if (is_paid_group == 0) {
                        join.setText(getString(R.string.EDIT));
                        joinValue = "edit";
                        Drawable buyLeftDrawable = ContextCompat.getDrawable(this, R.drawable.edit_icon_detail);
                        buyLeftDrawable.setBounds(0, 0, buyLeftDrawable.getIntrinsicWidth(), buyLeftDrawable.getIntrinsicHeight());
                        join.setCompoundDrawables(buyLeftDrawable, null, null, null);
                        notify_bell.setVisibility(View.GONE);

                    } else {

                        join.setText(getString(R.string.EDIT));
                        joinValue = "edit";
                        Drawable buyLeftDrawable = ContextCompat.getDrawable(this, R.drawable.edit_icon_detail);
                        buyLeftDrawable.setBounds(0, 0, buyLeftDrawable.getIntrinsicWidth(), buyLeftDrawable.getIntrinsicHeight());
                        join.setCompoundDrawables(buyLeftDrawable, null, null, null);
                        notify_bell.setVisibility(View.GONE);
                    }
                    startchat_btn.setVisibility(View.VISIBLE);
                    join.setVisibility(View.VISIBLE);
                    // Owners may invite only while the group is active and not submitted for
                    // review.
                    if (is_active == 1 && is_review == 0) {
                        invite.setVisibility(View.VISIBLE);
                        notify_bell.setVisibility(View.GONE);

                    } else {
                        invite.setVisibility(View.GONE);
                        notify_bell.setVisibility(View.GONE);

                    }
                    if (is_active == 1 && is_review == 0) {


                    }
                } else {
                    // Non-owner invite rule: privacy 1 or 2 allows it, privacy 3 only when
                    // guestInvite is 1, and in every case the group must be active and not under
                    // review. Every branch here, as in the owner branch, hides the reminder bell.
                    if (privacy_id == 1 || privacy_id == 2) {
                        if (is_active == 1 && is_review == 0) {
                            invite.setVisibility(View.VISIBLE);
                            notify_bell.setVisibility(View.GONE);

                        } else {
                            invite.setVisibility(View.GONE);
                            notify_bell.setVisibility(View.GONE);

                        }
                    } else if (privacy_id == 3 && guestInvite == 1) {
                        if (is_active == 1 && is_review == 0) {
                            invite.setVisibility(View.VISIBLE);
                            notify_bell.setVisibility(View.GONE);

                        } else {
                            invite.setVisibility(View.GONE);
                            notify_bell.setVisibility(View.GONE);

                        }
                    } else {
                        invite.setVisibility(View.GONE);
                        notify_bell.setVisibility(View.GONE);

                    }
                    // Only non-owners fetch their membership, which can replace the join or buy
                    // label with leave, reject, paid or buy. Its response is delivered on the main
                    // thread after onCreate returns, so imageUrl and batch_ids, parsed below, are
                    // already set when it is handled.
                    group_invite_contact();


                }


                image = jsonObject.getString("images");

                JSONArray jsonArrayImage = jsonObject.getJSONArray("images");
                if (image != null) {
                    // imageUrl is element 2 of the images array. A shorter array gives an empty
                    // url, and parsing continues on to batch_ids.
                    imageUrl = jsonArrayImage.optString(2, "");
                } else {
                    String emptyImage = "";
                    imageUrl = emptyImage;
                    Log.e("Image Array Length", "array empty");
                }


                if (image != null) {
                    // The picture already in event_img serves as both placeholder and error image,
                    // so an empty or failing URL keeps the layout's image.
                    Glide
                            .with(getApplicationContext())
                            .load(imageUrl)
                            .apply(new RequestOptions().error(event_img.getDrawable()).placeholder(event_img.getDrawable()))
                            .into(event_img);
                }


                // batch_ids arrives as JSON array text and is flattened to a comma list; for
                // example ["4","7"] becomes [ 4 , 7 ] once the quotes turn to spaces, then 4,7
                // after the brackets and spaces are removed. GroupTicketPayActivity receives this
                // string.
                batch_ids = jsonObject.getString("batch_ids");
                batch_ids = batch_ids.replace('"', ' ');
                batch_ids = batch_ids.replace("[", "");
                batch_ids = batch_ids.replace("]", "");
                batch_ids = batch_ids.replace(" ", "");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Registered after the parse, so it is attached even when parsing failed; joinValue is
        // then still empty and a tap tries to join.
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // joinValue drives the click. "buy", "leave", "edit", "join" and the initial empty
                // string start an action. "paid" and "reject" match a branch with no action or
                // match no branch, so a click does nothing.
                if (joinValue.equalsIgnoreCase("buy")) {
                    // Buying goes through the ticket payment screen with the flattened batch_ids
                    // and the fixed "payment" mode.
                    Intent buy = new Intent(Group_Detail.this, GroupTicketPayActivity.class);
                    buy.putExtra("group_id", group_id);
                    buy.putExtra("title", title);
                    buy.putExtra("batch_ids", batch_ids);
                    buy.putExtra("group_buy", "payment");
                    startActivity(buy);

                } else if (joinValue.equalsIgnoreCase("leave")) {
                    // Leaving deletes the row in invited_id, which the membership response or
                    // Group_Details must have set first.
                    leave_groups();
                } else if (joinValue.equalsIgnoreCase("edit")) {
                    // Edit opens only when is_group is 1 and the user is the owner; otherwise the
                    // tap does nothing.
                    if (isGroup == 1) {
                        Log.e("enter submit", "0");
                        Intent intent = new Intent(Group_Detail.this, EditGroupEventActivity.class);
                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                            intent.putExtra("paid_group", "paid_group_edit");
                            intent.putExtra("is_attendance", String.valueOf(attendance));
                            startActivity(intent);
                        }
                    }
                } else if (joinValue.equalsIgnoreCase("paid")) {

                } else if (joinValue.equalsIgnoreCase("") || joinValue.equalsIgnoreCase("join")) {
                    // A non-owner on a free group: "join" once the membership response has shown
                    // no membership, empty before it has set a value.
                    public_groups_join();
                }


            }
        });

        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Both the share text and the deep-link path follow group_type: 1 gives group, 2 gives
        // team, anything else class. The link is deep_baseurl plus that path and group_id, e.g. a
        // team with id 15 gives deep_baseurl + "team/15".
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String messge_body = "";
                if (group_type == 1) {
                    messge_body = "Hi, I think you will be interested in this Group";
                } else if (group_type == 2) {
                    messge_body = "Hi, I think you will be interested in this Team";
                } else {
                    messge_body = "Hi, I think you will be interested in this Class";
                }

                String SITE_URL = "";

                if (group_type == 1) {
                    SITE_URL = HowdyUtils.deep_baseurl + "group/" + group_id;
                } else if (group_type == 2) {
                    SITE_URL = HowdyUtils.deep_baseurl + "team/" + group_id;
                } else {
                    SITE_URL = HowdyUtils.deep_baseurl + "class/" + group_id;
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, SITE_URL);
                sendIntent.setType("text/plain");

                // The progress bar is shown before the link and message are handed to
                // CommonUtils.getDeepLink together with the bar itself.
                progressBarGD.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(SITE_URL, progressBarGD, Group_Detail.this, "", messge_body);


            }
        });


        startchat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Group_Detail.this, FeedsActivity.class);
                startActivity(intent);

            }
        });


        // Donation goes to the wallet top-up screen with the donate flag, the module name matching
        // group_type, and group_id as the event id.
        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WalletAddcash.class);
                intent.putExtra("donate", "donate");

                if (group_type == 1) {
                    intent.putExtra("event", "group");
                    intent.putExtra("event_id", group_id);
                } else if (group_type == 2) {
                    intent.putExtra("event", "team");
                    intent.putExtra("event_id", group_id);
                } else {
                    intent.putExtra("event", "class");
                    intent.putExtra("event_id", group_id);
                }

                startActivity(intent);
            }
        });


    }

    /**
     * Fetches the logged-in user's membership for the group in CommonUtils.group_contacts_id and
     * sets the main button and joinValue from it. It then saves the group's chat and settings
     * values to the "Matrix_Room_Id" preferences. A non-cancelable progress dialog covers the page
     * until a response or error arrives.
     */
    private void group_invite_contact() {

        String eventBuyUrl = HowdyUtils.Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()), String.valueOf(CommonUtils.group_contacts_id), (LoginSessionManagement.getUserId(getApplicationContext())));
        Log.e("eventBuyUrl", eventBuyUrl);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // prepare the Request
        StringRequest getTicketRequest = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // display response
                if (response != null) {
                    // A body starting with "<HTML>" (case-sensitive) is taken as a server page
                    // rather than JSON: the dialog closes and nothing is parsed or saved.
                    if (response.startsWith("<HTML>")) {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        return;
                    } else {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }


                    try {
                        JSONObject json = new JSONObject(response);
                        JSONObject json_error = json.getJSONObject("error");
                        String code = json_error.getString("code");

                        // Only error code "0" touches the button; any other code skips straight to
                        // the preference save with the button as onCreate left it.
                        if (code.equals("0")) {
                            JSONArray json_results = json.getJSONArray("data");

                            // Rows are applied in order, so when several rows qualify the last one
                            // decides the label and joinValue.
                            for (int i = 0; i < json_results.length(); i++) {

                                JSONObject jobject = json_results.getJSONObject(i);
                                // user_id_group is overwritten with the row's user_id, and only
                                // rows whose user_id differs from the logged-in id change the
                                // button.
                                user_id_group = jobject.getString("user_id");
                                LoginSessionManagement.getUserName(getApplicationContext());

                                if (!user_id_group.equalsIgnoreCase(user_login_id)) {
                                    jobject.getString("to_user");
                                    is_joined = jobject.getInt("is_joined");
                                    is_approved = jobject.getInt("is_approved");

                                    // Joined: the row id becomes invited_id for a later leave and
                                    // the label starts as leave. Free groups keep leave when
                                    // approved is 1 or show reject when it is 2. Paid groups show
                                    // paid, then buy with the transaction reference when approved
                                    // is 1. Example: paid, joined and approved 1 ends with
                                    // joinValue "buy", plus the secondary Buy and chat buttons
                                    // visible.
                                    if (is_joined == 1) {
                                        invited_id = jobject.getInt("id");
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";

                                        Drawable buyLeftDrawable = ContextCompat.getDrawable(Group_Detail.this, R.drawable.leave_icon);
                                        buyLeftDrawable.setBounds(0, 0, buyLeftDrawable.getIntrinsicWidth(), buyLeftDrawable.getIntrinsicHeight());
                                        join.setCompoundDrawables(buyLeftDrawable, null, null, null);

                                        if (is_paid_group == 0) {
                                            if (is_approved == 1) {
                                                join.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";

                                                Drawable buyLeftDrawable2 = ContextCompat.getDrawable(Group_Detail.this, R.drawable.leave_icon);
                                                buyLeftDrawable2.setBounds(0, 0, buyLeftDrawable2.getIntrinsicWidth(), buyLeftDrawable2.getIntrinsicHeight());
                                                join.setCompoundDrawables(buyLeftDrawable2, null, null, null);

                                                startchat_btn.setVisibility(View.VISIBLE);

                                            } else if (is_approved == 2) {
                                                join.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.reject));
                                                joinValue = "reject";
                                            }
                                        } else if (is_paid_group == 1) {
                                            join.setText(getString(R.string.paid));
                                            joinValue = "paid";

                                            img_btn_next.setText(getString(R.string.Buy));
                                            img_btn_next.setVisibility(View.VISIBLE);
                                            startchat_btn.setVisibility(View.VISIBLE);

                                            if (is_approved == 1) {
                                                join.setText(getString(R.string.Buy));
                                                joinValue = "buy";
                                                join.setVisibility(View.VISIBLE);
                                                transaction_id.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.GONE);

                                                String reference_no;
                                                reference_no = jobject.getString("reference_no");
                                                transaction_id.setText("TRANSACTION REF.NO: " + reference_no);
                                                startchat_btn.setVisibility(View.VISIBLE);
                                            }

                                        }

                                    }

                                    // Not joined yet
                                    else {

                                        // Not joined: free groups get join and paid groups get
                                        // buy; any other is_paid_group value leaves the label as
                                        // onCreate set it.
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.join));
                                            joinValue = "join";
                                        } else if (is_paid_group == 1) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";
                                        }

                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                    // Runs for every non-HTML response, including a non-zero code or a JSON
                    // failure, and stores values parsed in onCreate under fixed keys; category and
                    // sub_category are null here if the category block failed.
                    SharedPreferences sharedpreferences = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                    editor.putString("matrixRoomId", matrixRoomId);
                    editor.putInt("isGroup", isGroup);
                    editor.putString("title", title);
                    editor.putInt("isAdmin", isAdmin);
                    editor.putString("privacyid", String.valueOf(privacy_id));
                    editor.putString("imageUrl", imageUrl);
                    editor.putString("adminCanPostInChat", adminCanPostInChat);
                    editor.putString("category", category_idd);
                    editor.putString("sub_category", sub_category_idd);
                    editor.putString("guestInvite", String.valueOf(guestInvite));
                    editor.putInt("is_paid_group", is_paid_group);
                    editor.putString("currency_id", currency_id);
                    editor.putInt("group_type", group_type);
                    editor.putString("is_attendance", String.valueOf(attendance));
                    editor.putString("is_payment_type", is_payment_type);
                    editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);


                    editor.apply();
                    editor.commit();
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // display error
                if (error != null) {

                    if (!isFinishing()) {

                        dialog.dismiss();
                    }

                }
            }
        });

        // add it to the RequestQueue
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();


        // The request is queued on the shared application queue, and any cache entry stored under
        // this URL is then removed.
        rQueue.add(getTicketRequest);
        rQueue.getCache().remove(eventBuyUrl);


    }

    /**
     * Asks the server to delete the membership row in invited_id, then shows a success dialog
     * whose OK button leaves this page for the list screen.
     */
    private void leave_groups() {


        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // invited_id is 0 unless the membership response or Group_Details has set it.
        String leave = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);

        Log.e("leave", leave);
        StringRequest request = new StringRequest(Request.Method.DELETE, leave,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            mProgressDialog.dismiss();

                            // An answer with a non-zero error code is a refused leave: its message
                            // is shown and the membership, the button and the lists stay as they
                            // are.
                            try {
                                JSONObject json_error = new JSONObject(response).getJSONObject("error");
                                if (json_error.getInt("code") != 0) {
                                    Toast.makeText(Group_Detail.this, json_error.getString("message"), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or has no error object raises
                                // JSONException, which is only logged, so the success dialog is
                                // still shown.
                                e.printStackTrace();
                            }

                            final Dialog dialog = new Dialog(Group_Detail.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);


                            ImageView img = (ImageView) dialog.findViewById(R.id.imageView_success);
                            TextView txt = (TextView) dialog.findViewById(R.id.textView_howdy);
                            TextView displayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout btn = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // The shared dialog layout is reused with the left-successfully
                            // message; the image and title views are looked up but keep what the
                            // layout gives them.
                            displayMsg.setText(R.string.LeavedSuccessfully);
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();

                                    startchat_btn.setVisibility(View.GONE);

                                    join.getText().toString();

                                    {
                                        // The label change is followed at once by leaving the
                                        // page: FragmentActivity starts with CLEAR_TOP, using key
                                        // 22 for group_type 1 and 23 for any other type, and this
                                        // activity finishes.
                                        join.setText(getString(R.string.join));
                                        joinValue = "join";

                                        Intent intent=new Intent(Group_Detail.this, FragmentActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        if (group_type==1){
                                            intent.putExtra("key",22);

                                        } else
                                        {
                                            intent.putExtra("key",23);

                                        }

                                        startActivity(intent);
                                        finish();
                                    }

                                }

                            });


                            dialog.show();


                            try {
                                // The matching list fragment is flagged to reload: group_type 1
                                // flags GroupMyFragment and any other value flags ClassMyFragment.
                                if (group_type==1){
                                    GroupMyFragment.reload = true;
                                }else{

                                    ClassMyFragment.reload = true;
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                    mProgressDialog.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // Fixed parameters, independent of the group's own is_active and
                // is_submit_for_review values.
                params.put("is_submit_for_review", "1");
                params.put("is_active", "1");
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added; the access token is passed to HowdyUtils when the
                // URL is built.
                HashMap<String, String> headers = new HashMap<String, String>();

                return headers;
            }

        };
        request.setShouldCache(false);
        // A 30 second timeout with zero retries, so a slow delete fails once instead of being sent
        // again.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        RequestQueue requestQueuea = MyApplication.getInstance().getmRequestQueue();
        requestQueuea.add(request);
        requestQueuea.getCache().remove(leave);
    }


    /**
     * Posts a join for group_id and, for any non-HTML answer, shows a success dialog whose OK
     * button switches the page to the joined state and fetches the new invited_id.
     */
    private void public_groups_join() {
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        String join_url = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", join_url);
        StringRequest request = new StringRequest(Request.Method.POST, join_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before the null check, so it closes for any
                        // delivered response.
                        mProgressDialog.dismiss();
                        if (response != null) {
                            // An HTML page ends the flow silently with no dialog; any other body,
                            // whatever it contains, is treated as a successful join.
                            if (response.startsWith("<HTML>")) {
                                return;
                            } else {
                                final Dialog dialog = new Dialog(Group_Detail.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);

                                ImageView img = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView txt = (TextView) dialog.findViewById(R.id.textView_howdy);
                                TextView displayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout btn = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                displayMsg.setText(R.string.JoinedSuccessfully);
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();

                                        startchat_btn.setVisibility(View.VISIBLE);
                                        join.setVisibility(View.VISIBLE);
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";
                                        Drawable buyLeftDrawable2 = ContextCompat.getDrawable(Group_Detail.this, R.drawable.leave_icon);
                                        buyLeftDrawable2.setBounds(0, 0, buyLeftDrawable2.getIntrinsicWidth(), buyLeftDrawable2.getIntrinsicHeight());
                                        join.setCompoundDrawables(buyLeftDrawable2, null, null, null);


                                        // Group_Details fills invited_id from the server so that a
                                        // following leave tap has a row id to delete.
                                        Group_Detail.this.Group_Details();
                                    }

                                });
                                dialog.show();

                            }
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                    mProgressDialog.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The join is keyed by group_id from the intent, while the membership lookup uses
                // the data id held in CommonUtils.group_contacts_id.
                params.put("group_contact_id",group_id);
                Log.e("room_Id", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                return headers;
            }

        };
        request.setShouldCache(false);
        // Same single-attempt, 30 second policy as the leave request.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        RequestQueue requestQueuea = MyApplication.getInstance().getmRequestQueue();
        requestQueuea.add(request);
        requestQueuea.getCache().remove(join_url);

    }

    /**
     * Reads the id of the first membership in the response's data into invited_id. A parse
     * failure leaves the previous value untouched.
     */
    private void Group_Details() {

        // The lookup URL is built from the token and the user id alone; no group id is passed.
        String group_details = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()),LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", group_details);
        StringRequest request = new StringRequest(Request.Method.GET, group_details,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            try {
                                JSONObject mJSONObject = new JSONObject(response);

                                invited_id = mJSONObject.getJSONArray("data").getJSONObject(0).getInt("id");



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
                }

            }
        });
        // No retry policy or cache flag is set here, so the queue's defaults apply; any cached
        // entry for the URL is removed after queuing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        requestQueue.getCache().remove(group_details);

    }

    /**
     * Replaces whatever is in rootLayout with the given fragment. commit schedules the swap for a
     * later main-thread pass, and committing after the activity state has been saved throws
     * IllegalStateException.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootLayout, fragment);
        transaction.commit();
    }

    /**
     * Toggles the like for module and id with a PUT, disabling the icon until the answer or error
     * arrives so repeated taps cannot send overlapping toggles. The server's message decides the
     * new state: "like" sets the liked tint and selection and sends a notification, anything else
     * clears them, and the shown count becomes the returned "count".
     */
    public void likeClickUpdate(final String id, final ImageView imageView, final TextView textView, final SmallBangView like_img) {
        imageView.setClickable(false);
        Log.e("like update", id);
        String likeUrl = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(this), module, id);

        StringRequest request = new StringRequest(Request.Method.PUT, likeUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                final JSONObject mJSONObject = new JSONObject(response);
                                // Here "error" is a plain int rather than an object with a code; a
                                // non-zero value leaves the icon and count unchanged.
                                int error = mJSONObject.getInt("error");

                                if (error == 0) {
                                    if (mJSONObject.getString("message").equalsIgnoreCase("like")) {
                                        imageView.setColorFilter(Color.parseColor("#e84a5f"));
                                        like_img.setSelected(true);
                                        loadnotification(id);
                                    } else {
                                        imageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                        like_img.setSelected(false);
                                    }
                                    textView.setText(mJSONObject.getString("count"));


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Re-enabled after the try, so a non-JSON body or a non-zero error still
                        // frees the icon for another tap.
                        imageView.setClickable(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                }
                imageView.setClickable(true);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // No form parameters; module and id are passed to modulelikeApi when the URL is
                // built.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Declares a form-encoded body even though the parameter map is empty.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        RequestQueue requestQueueReview = MyApplication.getInstance().getmRequestQueue();
        requestQueueReview.add(request);
        requestQueueReview.getCache().remove(likeUrl);
    }

    /**
     * Sends a like notification for module and id, and runs only after the server confirms a like;
     * the reply is only logged, so a failure here does not change the like state.
     */
    private void loadnotification(final String id) {
        String loadnotification = HowdyUtils.notificationload(id, module, "like", LoginSessionManagement.getAccessToken(this));
        Log.e("GET_TOKEN", loadnotification);
        StringRequest getVenueRequest = new StringRequest(Request.Method.GET, loadnotification, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // display response

                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // display error
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                }
            }
        });
        // The request is passed to CommonUtils.timeOutError along with the URL and context instead
        // of being queued here directly.
        CommonUtils.timeOutError(this, loadnotification, getVenueRequest);
    }




}
