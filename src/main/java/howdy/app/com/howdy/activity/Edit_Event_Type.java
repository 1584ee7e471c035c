/*
 * Shows and edits five settings of the event whose id is in CommonUtils.event_id: event type,
 * whether members may invite others, whether invitees may bring family guests, whether it is paid,
 * and who may post in chat. onCreate styles the views from the session theme, then
 * viewEvent_details sends a GET whose JSON answer preselects each two-button toggle and fills the
 * matching string field. Later taps overwrite those same fields, so each field holds whichever
 * choice was set last. Saving checks that none of the five fields is empty and only then calls
 * Event_type, which POSTs them as form parameters and, on success, shows a dialog that leads to
 * EventAdminActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for most views in initwidget and dispatches on view id in
 * onClick. The paid-event and who-can-post buttons instead get their own anonymous listeners.
 */
public class Edit_Event_Type extends HowdyAppCompatActivity implements View.OnClickListener {
    RelativeLayout headerlogo;
    ImageView img_back_arrow, img_inside_title_subdomain, img_inside_title, rly_back_arrow;
    RelativeLayout rlyout_bottom_location, rlyout_bottom_category, rlyout_bottom_event_type;
    TextView txt_choose_event_type_public,tvAdminOnlyCanPost,tvAllCanPost, txt_choose_event_type_private, txt_can_guest_invite_others_yes, txt_can_guest_invite_others_no;
    TextView txt_can_invites_bring_family_guest_yes, txt_can_invites_bring_family_guest_no;
    TextView txt_paid_event_yes, txt_paid_event_no;
    Button img_btn_save;
    /**
     * Sent as event_type_id. The public button sets it to '1' and the private button to '2'. It
     * stays empty until a tap or the loaded event sets it, and an empty value blocks saving.
     */
    String str_choose_event_type = "";
    /**
     * Sent as guest_invite; '1' or '0' once chosen. A loaded value of '2' is also stored here as
     * '0'.
     */
    String str_can_guest_invite_others = "";
    /**
     * Sent as is_guest; '1' or '0', and empty until chosen or loaded.
     */
    String str_can_invites_bring_family_guest = "";
    /**
     * Sent as is_paid; set only by the two anonymous paid-event listeners or by the load response.
     */
    String str_paid_event = "";
    /**
     * Sent as admin_only_post: '1' for the admin-only button, '0' for the all-members button.
     * After a successful load it is never empty, because any loaded value other than '1' becomes
     * '0'.
     */
    String adminOnlyCanPost = "";
    View rlyout_top;
    LinearLayout relativeLayout_bottom;
    Toolbar toolbar;

    /**
     * Views must be bound and styled in initwidget before viewEvent_details runs, because its
     * response callback writes to those view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_type);
        // The theme color is stored as a decimal integer string holding a packed ARGB color. If it
        // is not one, Integer.parseInt throws NumberFormatException and onCreate fails.
        int the_pro_color = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
        Window window = getWindow();
        window.setStatusBarColor(the_pro_color);
        initwidget();
        viewEvent_details();

    }

    /* Initialise the widget */
    private void initwidget() {
        // Binds every view used later. The save button reuses the img_btn_next id, and only its
        // label is changed to the save string.
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_btn_save = findViewById(R.id.img_btn_next);
        img_btn_save.setText(getResources().getString(R.string.save));
        rlyout_bottom_location = findViewById(R.id.rlyout_bottom_location);
        rlyout_bottom_event_type = findViewById(R.id.rlyout_bottom_event_type);
        rlyout_bottom_category = findViewById(R.id.rlyout_bottom_category);
        txt_choose_event_type_public = findViewById(R.id.txt_choose_event_type_public);
        txt_choose_event_type_private = findViewById(R.id.txt_choose_event_type_private);
        txt_can_guest_invite_others_yes = findViewById(R.id.txt_can_guest_invite_others_yes);
        txt_can_guest_invite_others_no = findViewById(R.id.txt_can_guest_invite_others_no);
        txt_can_invites_bring_family_guest_yes = findViewById(R.id.txt_can_invites_bring_family_guest_yes);
        txt_can_invites_bring_family_guest_no = findViewById(R.id.txt_can_invites_bring_family_guest_no);
        txt_paid_event_yes = findViewById(R.id.txt_paid_event_yes);
        txt_paid_event_no = findViewById(R.id.txt_paid_event_no);
        tvAdminOnlyCanPost = findViewById(R.id.tv_edit_event_type_who_can_post_admin);
        tvAllCanPost = findViewById(R.id.tv_edit_event_type_who_can_post_all);
        relativeLayout_bottom = findViewById(R.id.relativeLayout_bottom);
        toolbar = findViewById(R.id.toolbar);
        // The session logo replaces the default header image; Glide loads it asynchronously into
        // the subdomain image view.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // The session background mode picks the toolbar color, back-arrow icon and save text
        // color. '0' gives a white toolbar, the dark arrow and black text; '1' a theme-colored
        // toolbar, the alternate arrow and white text; '2' a theme-colored toolbar, the dark arrow
        // and black text. Any other value leaves the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_save.setTextColor(getResources().getColor(R.color.black));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_save.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_save.setTextColor(getResources().getColor(R.color.black));
        }
        // The bottom bar uses the session's alternate color, parsed the same way as the theme
        // color.
        relativeLayout_bottom.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
        // One outlined rounded rectangle (3 px stroke in the theme color, 15 px corner radius) is
        // shared as the starting background of every toggle button and the save button. Selection
        // handlers later replace individual backgrounds with resources or flat colors.
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.RECTANGLE);
        normal.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        normal.setCornerRadius(15);
        txt_choose_event_type_public.setBackgroundDrawable(normal);
        txt_choose_event_type_private.setBackgroundDrawable(normal);
        txt_can_guest_invite_others_yes.setBackgroundDrawable(normal);
        txt_can_guest_invite_others_no.setBackgroundDrawable(normal);
        txt_can_invites_bring_family_guest_yes.setBackgroundDrawable(normal);
        txt_can_invites_bring_family_guest_no.setBackgroundDrawable(normal);
        txt_can_guest_invite_others_no.setBackgroundDrawable(normal);
        txt_paid_event_yes.setBackgroundDrawable(normal);
        txt_paid_event_no.setBackgroundDrawable(normal);
        tvAdminOnlyCanPost.setBackgroundDrawable(normal);
        tvAllCanPost.setBackgroundDrawable(normal);
        img_btn_save.setBackgroundDrawable(normal);
        // Only the event-type bottom layout gets the theme fill; the location and category layouts
        // keep their layout colors.
        rlyout_bottom_event_type.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // setBackgroundColor replaces the outlined drawable just assigned to the save button with
        // a flat theme-color fill.
        img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Log.e("logo_url", "");
        // Back arrow and save are handled in onClick. The three bottom layouts are also routed
        // there, but their branches do nothing.
        img_back_arrow.setOnClickListener(this);
        img_btn_save.setOnClickListener(this);
        rlyout_bottom_location.setOnClickListener(this);
        rlyout_bottom_event_type.setOnClickListener(this);
        rlyout_bottom_category.setOnClickListener(this);
        txt_choose_event_type_public.setOnClickListener(this);
        txt_choose_event_type_private.setOnClickListener(this);
        txt_can_guest_invite_others_yes.setOnClickListener(this);
        txt_can_guest_invite_others_no.setOnClickListener(this);
        txt_can_invites_bring_family_guest_yes.setOnClickListener(this);
        txt_can_invites_bring_family_guest_no.setOnClickListener(this);
        // A view holds one click listener, so these two registrations are replaced by the
        // anonymous listeners set next; onClick has no branch for these ids anyway.
        txt_paid_event_yes.setOnClickListener(this);
        txt_paid_event_no.setOnClickListener(this);
        // Every toggle follows the same pattern: the tapped button gets white text and a filled
        // background, and its partner gets the grey curved border. When CommonUtils.partner_id is
        // non-zero, the fill and the partner's text use the session theme color. When it is zero,
        // the bg_event_type_fill_color drawable and the textcolordomain color are used instead.
        txt_paid_event_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paid event chosen: store '1' and highlight the Yes button.
                str_paid_event = "1";
                txt_paid_event_yes.setTextColor(Color.parseColor("#FFFFFF"));
                txt_paid_event_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if(CommonUtils.partner_id!=0){
                    txt_paid_event_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    txt_paid_event_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                }else{
                    txt_paid_event_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_paid_event_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        // Mirror of the listener above: stores '0' and highlights the No button.
        txt_paid_event_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_paid_event = "0";

                txt_paid_event_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                txt_paid_event_no.setTextColor(Color.parseColor("#FFFFFF"));
                if(CommonUtils.partner_id!=0){
                    txt_paid_event_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    txt_paid_event_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                }else{
                    txt_paid_event_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_paid_event_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                }

            }
        });

        // Who-can-post toggle: '1' is stored when tvAdminOnlyCanPost is tapped, and that button is
        // highlighted.
        tvAdminOnlyCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOnlyCanPost = "1";
                tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if(CommonUtils.partner_id!=0){
                    tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                }else{
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        // Stores '0' for the all-members choice and highlights tvAllCanPost.
        tvAllCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOnlyCanPost = "0";
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                if(CommonUtils.partner_id!=0){
                    tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                }else{
                    tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });
    }

    /**
     * Handles the back arrow, save, and the event-type, invite-others and family-guest toggles by
     * view id. Ids without a branch, including the three bottom layouts, are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
            // Goes through the overridden onBackPressed, so the arrow also opens
            // EventAdminActivity.
            onBackPressed();
        } else if (v.getId() == R.id.rlyout_bottom_location) {

        } else if (v.getId() == R.id.img_btn_next) {
            // Logs only three of the five selections before validation.
            Log.e("Event type", str_choose_event_type);
            Log.e("Guest Invite Other", str_can_guest_invite_others);
            Log.e("Paid Event", str_paid_event);

            // Checks run in a fixed order, and only the first empty selection is reported;
            // Event_type runs only when all five fields are non-empty. Example: with event type
            // '1' and guest_invite empty, the toast asks about inviting others and nothing is
            // sent.
            if (str_choose_event_type.equals("")) {
                Toast.makeText(this, "Choose Event Type", Toast.LENGTH_SHORT).show();
            } else if (str_can_guest_invite_others.equals("")) {
                Toast.makeText(this, "Choose Yes or No for Can Members Invite Others", Toast.LENGTH_SHORT).show();
            } else if (str_can_invites_bring_family_guest.equals("")) {
                Toast.makeText(this, "Choose Invites Bring Family Guest", Toast.LENGTH_SHORT).show();
            } else if (str_paid_event.equals("")) {
                Toast.makeText(this, "Choose Paid Event", Toast.LENGTH_SHORT).show();
            } else if (adminOnlyCanPost.equals("")) {
                CommonUtils.toastLong(this, "Choose who can post on chat - Members or Admin Only");
            }else {
                Event_type();
            }
        } else if (v.getId() == R.id.rlyout_bottom_category) {

        } else if (v.getId() == R.id.rlyout_bottom_event_type) {

        } else if (v.getId() == R.id.txt_choose_event_type_public) {
            // Public button: store '1' and apply the toggle pattern to the event-type pair.
            str_choose_event_type = "1";
            txt_choose_event_type_public.setTextColor(Color.parseColor("#ffffff"));
            txt_choose_event_type_private.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if(CommonUtils.partner_id!=0){
                txt_choose_event_type_public.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_choose_event_type_private.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else{
                txt_choose_event_type_public.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_choose_event_type_private.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (v.getId() == R.id.txt_choose_event_type_private) {
            // Private button: store '2' with the same pattern reversed.
            str_choose_event_type = "2";
            txt_choose_event_type_public.setBackgroundResource(R.drawable.linear_border_grey_curved);
            txt_choose_event_type_private.setTextColor(Color.parseColor("#ffffff"));
            if(CommonUtils.partner_id!=0){
                txt_choose_event_type_private.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_choose_event_type_public.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else{
                txt_choose_event_type_private.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_choose_event_type_public.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (v.getId() == R.id.txt_can_guest_invite_others_yes) {
            // The '1' and '0' set in these two branches become the guest_invite form field.
            str_can_guest_invite_others = "1";
            txt_can_guest_invite_others_yes.setTextColor(Color.parseColor("#ffffff"));
            txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if(CommonUtils.partner_id!=0){
                txt_can_guest_invite_others_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_guest_invite_others_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else{
                txt_can_guest_invite_others_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_guest_invite_others_no.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (v.getId() == R.id.txt_can_guest_invite_others_no) {
            str_can_guest_invite_others = "0";
            txt_can_guest_invite_others_no.setTextColor(Color.parseColor("#ffffff"));
            txt_can_guest_invite_others_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if(CommonUtils.partner_id!=0){
                txt_can_guest_invite_others_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_guest_invite_others_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else{
                txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_guest_invite_others_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (v.getId() == R.id.txt_can_invites_bring_family_guest_yes) {
            // The '1' and '0' set in these two branches become the is_guest form field.
            str_can_invites_bring_family_guest = "1";
            txt_can_invites_bring_family_guest_yes.setTextColor(Color.parseColor("#ffffff"));
            txt_can_invites_bring_family_guest_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if(CommonUtils.partner_id!=0){
                txt_can_invites_bring_family_guest_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_invites_bring_family_guest_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else{
                txt_can_invites_bring_family_guest_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_bring_family_guest_no.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (v.getId() == R.id.txt_can_invites_bring_family_guest_no) {
            str_can_invites_bring_family_guest = "0";
            txt_can_invites_bring_family_guest_no.setTextColor(Color.parseColor("#ffffff"));
            txt_can_invites_bring_family_guest_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if(CommonUtils.partner_id!=0){
                txt_can_invites_bring_family_guest_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_invites_bring_family_guest_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else {
                txt_can_invites_bring_family_guest_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_bring_family_guest_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }
    }

    /* View Event_detailspage */
    private void viewEvent_details() {
        // The URL is built from the session access token and the shared event id; the GET result
        // sets the initial state of all five toggles.
        String str_event_url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);

        // A non-cancelable progress dialog blocks input until one of the response paths dismisses
        // it.
        final ProgressDialog dialog = new ProgressDialog(Edit_Event_Type.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // Volley hands the raw body to this listener on the main thread, so views can be updated
        // directly.
        StringRequest registrationRequest = new StringRequest(Request.Method.GET, str_event_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body that starts with the exact, case-sensitive text '<HTML>' is
                        // treated as a non-JSON page. The dialog is closed and no toggle is
                        // preselected.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse", response);
                            // isFinishing guards the dismiss in case the activity is already
                            // closing when the response arrives.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject main_object = new JSONObject(response);
                                // getString throws JSONException when 'error' or 'message' is
                                // absent, so both keys are required even on success. The error
                                // flag is compared as the string 'false'.
                                String str_error = main_object.getString("error");
                                String message = main_object.getString("message");
                                if (str_error.equals("false")) {
                                    // Without a 'data' key, nothing is preselected and no message
                                    // is shown.
                                    if (main_object.has("data")) {

                                        JSONObject data_object = main_object.getJSONObject("data");

                                        // required fields; a missing one aborts parsing
                                        data_object.getString("id");
                                        data_object.getString("is_active");
                                        String str_guest_invite = data_object.getString("guest_invite");
                                        String str_is_paid = data_object.getString("is_paid");
                                        String str_is_guest = data_object.getString("is_guest");
                                        String who_can_post = data_object.getString("admin_only_post");
                                        data_object.getString("website_url");

                                        // 'event_type' must be a nested object; its 'id' decides
                                        // the event-type toggle.
                                        JSONObject event_object = data_object.getJSONObject("event_type");
                                        String str_event_type_id = event_object.getString("id");

                                        // Only ids '1' and '2' are recognised. Any other id leaves
                                        // str_choose_event_type empty, so saving will ask the user
                                        // to choose.
                                        if (str_event_type_id.equals("1")) {

                                            str_choose_event_type = "1";
                                            txt_choose_event_type_public.setTextColor(Color.parseColor("#ffffff"));

                                            txt_choose_event_type_private.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                // Only this branch catches a bad theme color.
                                                // Elsewhere in this callback, a
                                                // NumberFormatException from parseInt is not a
                                                // JSONException and escapes the catch below.
                                                try{
                                                    txt_choose_event_type_public.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                    txt_choose_event_type_private.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                }catch (NumberFormatException e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                txt_choose_event_type_public.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_choose_event_type_private.setTextColor(Color.parseColor("#3e6402"));
                                            }

                                        } else if (str_event_type_id.equals("2")) {
                                            str_choose_event_type = "2";
                                            txt_choose_event_type_public.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            txt_choose_event_type_private.setTextColor(Color.parseColor("#ffffff"));
                                            if(CommonUtils.partner_id!=0){
                                                txt_choose_event_type_private.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_choose_event_type_public.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_choose_event_type_private.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_choose_event_type_public.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }
                                        // guest_invite '1' selects Yes and '0' selects No. Any
                                        // value other than '0', '1' or '2' leaves the field empty.
                                        if (str_guest_invite.equals("1")) {
                                            str_can_guest_invite_others = "1";
                                            txt_can_guest_invite_others_yes.setTextColor(Color.parseColor("#ffffff"));
                                            txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_can_guest_invite_others_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_can_guest_invite_others_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_can_guest_invite_others_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_can_guest_invite_others_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        } else if (str_guest_invite.equals("0")) {
                                            str_can_guest_invite_others = "0";
                                            txt_can_guest_invite_others_no.setTextColor(Color.parseColor("#ffffff"));
                                            txt_can_guest_invite_others_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_can_guest_invite_others_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_can_guest_invite_others_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_can_guest_invite_others_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        } else if(str_guest_invite.equals("2")) {
                                            str_can_guest_invite_others = "0";
                                            txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            txt_can_guest_invite_others_no.setTextColor(Color.parseColor("#ffffff"));
                                            txt_can_guest_invite_others_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            txt_can_guest_invite_others_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            if(CommonUtils.partner_id!=0){
                                                txt_can_guest_invite_others_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_can_guest_invite_others_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_can_guest_invite_others_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_can_guest_invite_others_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }
                                        // is_guest: '1' selects Yes and '0' selects No; anything
                                        // else leaves the selection empty.
                                        if (str_is_guest.equals("1")) {
                                            str_can_invites_bring_family_guest = "1";
                                            txt_can_invites_bring_family_guest_yes.setTextColor(Color.parseColor("#ffffff"));
                                            txt_can_invites_bring_family_guest_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_can_invites_bring_family_guest_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_can_invites_bring_family_guest_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_can_invites_bring_family_guest_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_can_invites_bring_family_guest_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }else if (str_is_guest.equals("0")) {
                                            str_can_invites_bring_family_guest = "0";
                                            txt_can_invites_bring_family_guest_no.setTextColor(Color.parseColor("#ffffff"));
                                            txt_can_invites_bring_family_guest_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_can_invites_bring_family_guest_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_can_invites_bring_family_guest_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_can_invites_bring_family_guest_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_can_invites_bring_family_guest_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }
                                        // is_paid uses the same '1'/'0' mapping, and any other
                                        // value leaves str_paid_event empty.
                                        if (str_is_paid.equals("1")) {
                                            str_paid_event = "1";
                                            txt_paid_event_yes.setTextColor(Color.parseColor("#ffffff"));
                                            txt_paid_event_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_paid_event_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_paid_event_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_paid_event_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_paid_event_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        } else if (str_is_paid.equals("0")) {
                                            str_paid_event = "0";
                                            txt_paid_event_no.setTextColor(Color.parseColor("#ffffff"));
                                            txt_paid_event_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                txt_paid_event_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                txt_paid_event_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                txt_paid_event_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                txt_paid_event_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }

                                        // Unlike the other settings, this one has no empty
                                        // outcome: '1' selects admin only, and every other value,
                                        // including an empty string, selects all members ('0').
                                        if(who_can_post.equals("1")){
                                            adminOnlyCanPost = "1";
                                            tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                                            tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            if(CommonUtils.partner_id!=0){
                                                tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }else{
                                            adminOnlyCanPost = "0";
                                            tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                                            if(CommonUtils.partner_id!=0){
                                                tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                                tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            }else{
                                                tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                                tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                                            }
                                        }
                                    }
                                } else {
                                    // Server-reported failure: show its message. The progress
                                    // dialog was already dismissed above.
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // Dismissing again is harmless, because Dialog.dismiss does
                                // nothing when the dialog is no longer showing.
                                e.printStackTrace();
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                        } else {
                            // Reached for a null or '<HTML>' body. Only the dialog is closed, with
                            // no message to the user.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                    }
                },
                error -> {
                    // Network or server errors are only logged. The user sees the dialog close
                    // with no toast, and the toggles stay unselected.
                    if (error != null) {
                        Log.e("error", error.toString());
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }

                    }


                });

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(registrationRequest);
        // Removes any cache entry kept under this URL key.
        requestQueue.getCache().remove(str_event_url);
    }

    /* Submit the edited event type settings */
    private void Event_type() {
        // Called only from the save branch of onClick, after all five selections are non-empty. It
        // shows a blocking progress dialog, then posts the selections to the edit endpoint built
        // from the access token and event id.
        final ProgressDialog dialog = new ProgressDialog(Edit_Event_Type.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String str_url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);

        // POST whose body comes from getParams and whose headers come from getHeaders, both
        // overridden below.
        StringRequest volleyJsonObjectRequest = new StringRequest(Request.Method.POST, str_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResponse) {

                        if (strResponse != null) {
                            Log.e("response", strResponse);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            // Parsing failures, including a missing key, fall to the catch, which
                            // shows a generic toast.
                            try {
                                JSONObject main_object = new JSONObject(strResponse);
                                // JSONObject keys are case-sensitive, so the success flag is read
                                // from a key spelled exactly 'Error'. If that key is absent,
                                // getString throws and the catch shows 'Could not update event'.
                                String str_error = main_object.getString("Error");
                                if (str_error.equals("false")) {
                                    // Success needs both Error 'false' and a 'data' key; the data
                                    // object itself is not read further.
                                    if (main_object.has("data")) {
                                        // fails with JSONException when "data" is not an object
                                        main_object.getJSONObject("data");
                                        String strDialogMsg = "";
                                        // Inside this block, dialog names the result dialog and
                                        // shadows the progress dialog, which was already dismissed
                                        // above.
                                        final Dialog dialog = new Dialog(Edit_Event_Type.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        // Touching outside does not close it, so the OK button is
                                        // the way forward.
                                        dialog.setCanceledOnTouchOutside(false);
                                        ImageView imageSuccess = dialog.findViewById(R.id.imageView_success);
                                        TextView textHowdy = dialog.findViewById(R.id.textView_howdy);
                                        TextView textDisplayMsg = dialog.findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                                        // When partner_id is non-zero, the OK button is tinted
                                        // with the theme color; otherwise the layout's own
                                        // background stays.
                                        if(CommonUtils.partner_id!=0){
                                            rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                        }
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        strDialogMsg = getString(R.string.Event_updated_successfully);
                                        textDisplayMsg.setText(strDialogMsg);
                                        // OK closes the dialog, opens EventAdminActivity and
                                        // finishes this activity, so pressing back does not return
                                        // to the edit form.
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                Intent in_edit_location = new Intent(Edit_Event_Type.this, EventAdminActivity.class);
                                                startActivity(in_edit_location);
                                                finish();

                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        // An Error value of 'false' without data is still reported
                                        // to the user as a failure.
                                        CommonUtils.toastShort(Edit_Event_Type.this, "No data");
                                    }
                                } else {
                                    // On failure, 'message' is required. If it is missing, the
                                    // JSONException path shows the generic toast instead.
                                    String message = main_object.getString("message");
                                    CommonUtils.toastShort(Edit_Event_Type.this, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonUtils.toastShort(Edit_Event_Type.this, "Could not update event");
                            }

                        } else {
                            // A null body only closes the progress dialog.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                },
                error -> {
                    // Request failures are logged and close the dialog without telling the user.
                    // The selections stay as they were, so save can be pressed again.
                    if (error != null) {
                        Log.e("error", error.toString());
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }) {
            // Volley calls this to build the form-encoded body. Every value is one of the five
            // selection strings that onClick checked as non-empty before this request was created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("event_type_id", str_choose_event_type);
                params.put("guest_invite", str_can_guest_invite_others);
                params.put("is_guest", str_can_invites_bring_family_guest);
                params.put("is_paid", str_paid_event);
                params.put("admin_only_post", adminOnlyCanPost);
                return params;
            }

            // Declares the body as form-urlencoded, matching how Volley encodes the map from
            // getParams.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Same shared queue and cache-entry removal as in viewEvent_details.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(volleyJsonObjectRequest);
        requestQueue.getCache().remove(str_url);
    }

    /* Onback button press */
    @Override
    public void onBackPressed() {
        // The inherited back handling runs first. Then EventAdminActivity is started explicitly
        // and this activity is finished, so both the back key and the back arrow lead there.
        super.onBackPressed();
        Intent in_back = new Intent(this, EventAdminActivity.class);
        startActivity(in_back);
        finish();
    }
}
