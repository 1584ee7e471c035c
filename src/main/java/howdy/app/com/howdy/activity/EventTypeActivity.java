/*
 * Gathers five two-way settings for a draft event and saves them in one form post. Every option
 * view and both buttons share onClick. Each option tap calls choose, which restyles its pair and
 * returns the value for the matching string field. Next checks those fields in a fixed order and
 * reports the first one still unset. Event_type then posts all five to the edit endpoint for the
 * event id kept in the login session. On success it copies that id into CommonUtils.event_id
 * before opening the next screen.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of creating an event, after the draft is saved: public or private, whether members
 * may invite others, whether invitees may bring family guests, whether the event is paid, and who
 * may post in chat. The draft's id is the one the previous step stored in the session. A paid
 * event then goes on to its ticket prices, a free one to its admin screen.
 */
public class EventTypeActivity extends HowdyAppCompatActivity implements View.OnClickListener {
    TextView txt_choose_event_type_public, txt_choose_event_type_private, txt_can_guest_invite_others_yes, txt_can_guest_invite_others_no;
    TextView txt_can_invites_bring_family_guest_yes, txt_can_invites_bring_family_guest_no;
    TextView txt_paid_event_yes, txt_paid_event_no, tvAdminOnlyCanPost, tvAllCanPost;
    Button img_btn_next;
    ImageView img_back_arrow;
    /**
     * "" means not chosen yet. Event type is "1" (public) or "2" (private); the others "1" or "0".
     */
    String str_choose_event_type = "";
    String str_can_guest_invite_others = "";
    String str_can_invites_bring_family_guest = "";
    String str_paid_event = "";
    String adminOnlyCanPost = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_type);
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
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        // All ten option views use this activity as their click listener, and onClick tells them
        // apart by view id.
        TextView[] options = {txt_choose_event_type_public, txt_choose_event_type_private, txt_can_guest_invite_others_yes, txt_can_guest_invite_others_no,
                txt_can_invites_bring_family_guest_yes, txt_can_invites_bring_family_guest_no, txt_paid_event_yes, txt_paid_event_no, tvAdminOnlyCanPost, tvAllCanPost};
        for (TextView option : options) {
            option.setOnClickListener(this);
        }
        img_btn_next.setOnClickListener(this);
        img_back_arrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each pair writes one field, so the last tap decides its value. Tapping an option that is
        // already chosen only restyles the pair again.
        if (id == R.id.img_back_arrow) {
            onBackPressed();
        } else if (id == R.id.txt_choose_event_type_public) {
            str_choose_event_type = choose(txt_choose_event_type_public, txt_choose_event_type_private, "1");
        } else if (id == R.id.txt_choose_event_type_private) {
            str_choose_event_type = choose(txt_choose_event_type_private, txt_choose_event_type_public, "2");
        } else if (id == R.id.txt_can_guest_invite_others_yes) {
            str_can_guest_invite_others = choose(txt_can_guest_invite_others_yes, txt_can_guest_invite_others_no, "1");
        } else if (id == R.id.txt_can_guest_invite_others_no) {
            str_can_guest_invite_others = choose(txt_can_guest_invite_others_no, txt_can_guest_invite_others_yes, "0");
        } else if (id == R.id.txt_can_invites_bring_family_guest_yes) {
            str_can_invites_bring_family_guest = choose(txt_can_invites_bring_family_guest_yes, txt_can_invites_bring_family_guest_no, "1");
        } else if (id == R.id.txt_can_invites_bring_family_guest_no) {
            str_can_invites_bring_family_guest = choose(txt_can_invites_bring_family_guest_no, txt_can_invites_bring_family_guest_yes, "0");
        } else if (id == R.id.txt_paid_event_yes) {
            str_paid_event = choose(txt_paid_event_yes, txt_paid_event_no, "1");
        } else if (id == R.id.txt_paid_event_no) {
            str_paid_event = choose(txt_paid_event_no, txt_paid_event_yes, "0");
        } else if (id == R.id.tv_edit_event_type_who_can_post_admin) {
            // "1" means only the admin may post in chat, and "0" means all members may.
            adminOnlyCanPost = choose(tvAdminOnlyCanPost, tvAllCanPost, "1");
        } else if (id == R.id.tv_edit_event_type_who_can_post_all) {
            adminOnlyCanPost = choose(tvAllCanPost, tvAdminOnlyCanPost, "0");
        } else if (id == R.id.img_btn_next) {
            // Checks run in this order, and only the first missing choice is reported. Nothing is
            // sent until all five fields are set.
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
            } else {
                Event_type();
            }
        }
    }

    /* Marks the chosen option filled and its partner outlined, and returns the chosen value */
    private String choose(TextView chosen, TextView other, String value) {
        // Both views of the pair are restyled on every tap, so only the latest choice looks
        // filled.
        chosen.setBackgroundResource(R.drawable.bg_event_type_fill_color);
        chosen.setTextColor(Color.parseColor("#ffffff"));
        other.setBackgroundResource(R.drawable.linear_border_grey_curved);
        other.setTextColor(getResources().getColor(R.color.textcolordomain));
        return value;
    }

    /* Saves the settings on the draft, then opens ticket pricing or the admin screen */
    private void Event_type() {
        // The id is read from the session when saving, not when the screen opens, so it is the one
        // the previous step stored.
        final String event_id = LoginSessionManagement.getEvent_id(getApplicationContext());
        String str_url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.POST, str_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResponse) {
                        try {
                            JSONObject main_object = new JSONObject(strResponse);
                            if (main_object.getString("Error").equals("false")) {
                                // The id is set here because Edit_Event_Ticketpricing and its back
                                // navigation read it from CommonUtils, not from an intent extra.
                                CommonUtils.event_id = event_id;
                                Intent intent;
                                // Paid events go to ticket pricing with no extras. Free events go
                                // to the admin screen with the event id and is_admin "1". finish()
                                // removes this step, so back does not return here.
                                if (str_paid_event.equals("1")) {
                                    intent = new Intent(EventTypeActivity.this, Edit_Event_Ticketpricing.class);
                                } else {
                                    intent = new Intent(EventTypeActivity.this, EventAdminActivity.class);
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("is_admin", "1");
                                }
                                startActivity(intent);
                                finish();
                            } else {
                                CommonUtils.toastShort(EventTypeActivity.this, main_object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> CommonUtils.toastShort(EventTypeActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // For example, private, members may invite, no family guests, free and admin-only
                // chat give event_type_id=2, guest_invite=1, is_guest=0, is_paid=0,
                // admin_only_post=1.
                params.put("event_type_id", str_choose_event_type);
                params.put("guest_invite", str_can_guest_invite_others);
                params.put("is_guest", str_can_invites_bring_family_guest);
                params.put("is_paid", str_paid_event);
                params.put("admin_only_post", adminOnlyCanPost);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Declares the form encoding that Volley uses for the map returned by getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Uses the application-wide Volley queue from MyApplication.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
