/*
 * Shows one event to its administrator and sends them on to the screens that edit it, report on it
 * or run it. onCreate reads the event id and other extras from the launching Intent, themes the
 * toolbar from the session, and wires the rows and icons. It then calls viewEvent_details, whose
 * Volley response fills the shared fields (is_paid, is_funding, matrix_room_id, latitude,
 * category_id and others) that the click handlers read later, so a click made before that response
 * arrives sees their defaults. Edit screens receive data through Intent extras and through static
 * fields in CommonUtils and in this class. A separate Retrofit chain fetches a meeting password at
 * start and, from the start button, creates a meeting and opens its URL in a browser.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class EventAdminActivity extends HowdyAppCompatActivity {
    /**
     * Copied from the is_funding field of the details response. A value of 1 shows the donate
     * button, adds an is_funding extra to the donate Intent, sends the title row to
     * AddFundingActivity instead of Edit_Event_Title, and skips the tracking-window check. It
     * stays 0 until the response arrives.
     */
    int is_funding = 0;
    /**
     * Static, so it belongs to the process rather than to one screen. onCreate sets it from the
     * trimmed event_id extra and viewEvent_details writes it again. Every Intent and URL built
     * here reads this field, so opening a second instance changes the id the first one uses.
     */
    public static String event_id;
    LinearLayout llyout_edit_title, llyout_edit_category, llyout_edit_date, llyout_goto_event,llyout_edit_agenda, llyout_edit_location, llyout_edit_event_type, llyout_ticket_pricing, llyout_cancel_event, llyout_sales_report,llyout_promo_code,llyout_early_bird_discounts,llyout_ATTENDEES,llyout_ask_question,llyout_free_tickets,llyout_checker,llyout_checkin;
    ImageView img_icon_checkers, img_icon_1, img_icon_2, img_icon_4, img_icon_5, img_icon_6,img_icon_mail;
    public String latitude;
    public String event_type_name, longitude;
    public String category_id;
    TextView txt_address, txt_month_and_date, txt_time,event_type;
    TextView txt_name,txt_by_name;
    /**
     * Filled from the details response. The three Intents to EventDetailView send an empty string
     * in its place while it is still null.
     */
    public String matrix_room_id;
    RelativeLayout is_featured;
    ImageView event_img;
    String event_owner_id;
    Button donateButt;
    Dialog dialog_meet;
    ImageView img_go_to_event;
    String event;
    TextView img_icon_3;
    ImageView event_img_teama,event_img_teamb;
    RelativeLayout rlyout_red;
    Button track_btn;
    /**
     * Tracking state that is sent as part of every track_viewcall URL. It starts as "check". The
     * track button moves it to "start" or "end", and each successful track response replaces it
     * with the server's track value, which then decides the button's label and visibility.
     */
    String trackData = "check";

    String team_a,team_b,EventDate, location_map,remove_contact,agenda,online_event_type;
    /**
     * strAdmin comes from the is_admin extra and is passed unchanged to EventDetailView. The date
     * and time strings start empty and are not filled by the details response.
     */
    String strAdmin, event_date = "", event_month = "", event_time = "", dateString = "", eventTimeForTimePicker;
    ImageView img_inside_title,img_inside_title_subdomain;
    LinearLayout team_list_img;
    ImageView img_back_arrow,share,ivVideoIcon;
    String hourForTimePicker,minForTimePicker,EventMonth;
    Toolbar toolbar;
    RelativeLayout headerlogo,draft_img;
    View rlyout_top;
    RadioButton fixtures,charitable_yes,charitable_no;
    int event_pickermonth;
    public String is_donate;
    public int is_discuss;
    public int is_ask;
    public int is_wish;
    public int is_job;
    /**
     * Used only by DateandTime_edit, which joins them with a single space into the date_time form
     * parameter.
     */
    public String str_date,str_time;
    public String currency_type;
    int pickerHour;
    int pickerMinute;

    RelativeLayout rlyout_row_promocode_early_dis;
    Date date,mDate,d;
    long timeInMilliseconds;
    Thread showUnReadMsgThread;
    /**
     * Server flag held as text, "0" for free and "1" for paid. It starts as an empty string, so
     * before the details response arrives the free ticket, pricing and sales report rows match
     * neither branch and do nothing, and img_icon_3 opens its dialog without setting a message.
     */
    public String is_paid = "";
    /**
     * Progress dialog shared by host_meet and createmeet. The other request methods each create
     * their own local ProgressDialog under the same name, which hides this field inside them.
     */
    ProgressDialog dialog;
    /**
     * meetingId is read from the default shared preferences in onCreate and sent by host_meet.
     * pass is filled asynchronously by password_reset and pre-fills the meeting password field, so
     * it is still null if the meeting dialog opens before that reply.
     */
    String meetingId,pass;
    private int minHour = -1, minMinute = -1;

    /**
     * The steps run in this order: set the layout before any findViewById, read the event_id
     * extra, look up all views, and only then call viewEvent_details. Its asynchronous response
     * writes to is_featured, donateButt, track_btn and the icon views, so those must already be
     * assigned when it lands.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleevent_editlayout);
        // The theme colour is stored as a string and parsed as a decimal int, so an opaque ARGB
        // colour is a negative number. A value that does not parse only prints the stack trace and
        // leaves the default status bar colour.
        try {
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Window enter transitions need API 21. On older versions the screen opens without the
        // slide-from-bottom animation.
        if (Build.VERSION.SDK_INT >= 21) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_bottom);
            getWindow().setEnterTransition(transition);
        }
        // If the event_id extra is missing, getStringExtra returns null and trim throws. The catch
        // lets onCreate go on, but event_id keeps whatever value the static field already had, and
        // the event extra is then not read either.
        try {
            event_id = getIntent().getStringExtra("event_id").trim();
            event = getIntent().getStringExtra("event");
        } catch (Exception e) {
            e.printStackTrace();
        }
        password_reset();
        // Created once and reused by hostMeet, which sets its content view again each time it
        // opens.
        dialog_meet = new Dialog(this);
        dialog = new ProgressDialog(this);
        // Empty string when no meeting id has been stored. host_meet sends it as is.
        meetingId=PreferenceManager.getDefaultSharedPreferences(this).getString("meetingId","");
        Button startbtn=findViewById(R.id.startbtn);
        startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostMeet();
            }
        });
        // The new list is replaced two statements later by the shared CommonUtils.array_room_id.
        // The Intents below pass that shared list.
        array_room_id=new ArrayList<>();
        strAdmin = getIntent().getStringExtra("is_admin");
        location_map = getIntent().getStringExtra("location_map");
        remove_contact = getIntent().getStringExtra("admin_only_post");
        online_event_type = getIntent().getStringExtra("online_event_type");
        agenda = getIntent().getStringExtra("agenda");
        array_room_id= CommonUtils.array_room_id;
        share= findViewById(R.id.share_btnEA);
        img_icon_checkers = findViewById(R.id.img_icon_checkers);
        img_icon_1 = findViewById(R.id.img_icon_1);
        img_icon_2 = findViewById(R.id.img_icon_2);
        img_icon_3 = findViewById(R.id.img_icon_3);
        img_icon_4 = findViewById(R.id.img_icon_4);
        img_icon_5 = findViewById(R.id.img_icon_5);
        img_icon_6 = findViewById(R.id.img_icon_6);
        img_icon_mail = findViewById(R.id.img_icon_mail);
        draft_img = findViewById(R.id.draft_img);
        img_go_to_event = findViewById(R.id.img_go_to_event);
        event_img = findViewById(R.id.event_img);
        ivVideoIcon=findViewById(R.id.iv_event_detail_play_button);
        txt_by_name = findViewById(R.id.txt_by_name);
        txt_name = findViewById(R.id.txt_name);
        txt_address = findViewById(R.id.txt_address);
        txt_month_and_date = findViewById(R.id.txt_month_and_date);
        txt_time = findViewById(R.id.txt_time);
        img_inside_title = findViewById(R.id.header_logo);
        rlyout_red = findViewById(R.id.rlyout_red);
        event_type = findViewById(R.id.event_type);
        event_img_teama = findViewById(R.id.event_img_teama);
        event_img_teamb = findViewById(R.id.event_img_teamb);
        team_list_img = findViewById(R.id.team_list_img);
        toolbar = findViewById(R.id.toolbar);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        donateButt=findViewById(R.id.donateButt);
        track_btn = findViewById(R.id.img_btn_next);
        // Hidden until a track response reports "start" or an empty track value. The label set
        // here is what the user sees before the first response changes it.
        track_btn.setVisibility(View.GONE);
        track_btn.setText(getString(R.string.Track));
        // Decodes a local image file whose path is kept in CommonUtils and shows it in all three
        // event image views. Those drawables later act as Glide's placeholder and error image.
        // decodeFile returns null when the path cannot be read, which leaves the views empty.
        Bitmap myBitmap = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(myBitmap);
        event_img_teama.setImageBitmap(myBitmap);
        event_img_teamb.setImageBitmap(myBitmap);
        // The button works as a small state machine on trackData. Any value other than "start" or
        // "end" (such as the initial "check" or an empty server value) becomes "start" and is
        // sent. "start" becomes "end" and is sent. "end" only hides the button. Example: the
        // server answers "", so the button shows Track. A tap sends "start"; the server answers
        // "start" and the label becomes Stop. A tap sends "end"; the server answers "end" and the
        // button hides.
        track_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trackData.equals("start")){
                    trackData="end";
                    track_viewcall();
                }else  if (trackData.equals("end")){
                    track_btn.setVisibility(View.GONE);

                }else {
                trackData="start";
                track_viewcall();}
            }
        });
        // Opens the wallet screen in donate mode for this event. The is_funding extra is added
        // only for funding events, so the receiver sees it absent otherwise.
        donateButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextIntent = new Intent(getApplicationContext(), WalletAddcash.class);
                nextIntent.putExtra("donate", "donate");
                nextIntent.putExtra("event", "event");
                nextIntent.putExtra("event_id", event_id);
                if (is_funding==1) {
                    nextIntent.putExtra("is_funding", 1);
                }
                startActivity(nextIntent);
            }
        });
        // The subdomain logo view replaces the default header logo. Its image comes from the
        // session's logo URL through Glide.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);

        // Background mode "0" gives a white toolbar with the dark back arrow, "1" the theme colour
        // with back_arrow_icon, and "2" the theme colour with back_arrow. Any other value leaves
        // the layout's default styling. These parseInt calls are outside a try, so this path needs
        // the stored theme colour to be a decimal integer.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        // Same theme colour, parsed the same way as the toolbar colour and with the same
        // precondition.
        rlyout_red.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        Log.e("logo_url", "");

        // These row lookups must come before viewEvent_details, because its response hides or
        // shows rlyout_row_promocode_early_dis and is_featured.
        llyout_goto_event = findViewById(R.id.llyout_goto_event);
        llyout_checkin = findViewById(R.id.llyout_checkin);
        llyout_edit_title = findViewById(R.id.llyout_edit_title);
        llyout_edit_date = findViewById(R.id.llyout_edit_date);
        llyout_edit_agenda = findViewById(R.id.llyout_edit_agenda);
        llyout_edit_location = findViewById(R.id.llyout_edit_location);
        llyout_edit_event_type = findViewById(R.id.llyout_edit_event_type);
        llyout_edit_category = findViewById(R.id.llyout_edit_category);
        llyout_ticket_pricing = findViewById(R.id.llyout_ticket_pricing);
        llyout_cancel_event = findViewById(R.id.llyout_cancel_event);
        llyout_sales_report = findViewById(R.id.llyout_sales_report);

        llyout_checker = findViewById(R.id.llyout_checker);
        llyout_free_tickets = findViewById(R.id.llyout_free_tickets);
        llyout_ask_question = findViewById(R.id.llyout_ask_question);
        llyout_ATTENDEES = findViewById(R.id.llyout_ATTENDEES);
        llyout_early_bird_discounts=findViewById(R.id.llyout_early_bird_discounts);
        llyout_promo_code=findViewById(R.id.llyout_promo_code);
        rlyout_row_promocode_early_dis=findViewById(R.id.rlyout_row_promocode_early_dis);
        is_featured = findViewById(R.id.is_featured);
        // Starts the only request that fills the event fields. Everything after this line runs
        // before its response arrives.
        viewEvent_details(event_id);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the event's detail screen in edit mode on its first view (View_id "0"). It sends
        // the values loaded so far, including event_owner_id and is_paid, so these are null or
        // empty if tapped before the details response.
        event_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, EventDetailView.class);
                nextIntent.putExtra("page_type", "edit");
                nextIntent.putExtra("event_id", event_id);
                nextIntent.putExtra("is_admin", strAdmin);
                nextIntent.putExtra("event_owner_id", event_owner_id);
                nextIntent.putExtra("str_title", txt_name.getText().toString().trim());
                if (matrix_room_id!=null) {
                    nextIntent.putExtra("matrix_room_id", matrix_room_id);
                }
                else {
                    nextIntent.putExtra("matrix_room_id", "");
                }

                nextIntent.putExtra("View_id","0");
                nextIntent.putExtra("admin","1");
                nextIntent.putStringArrayListExtra("array_room_id",array_room_id);
                nextIntent.putExtra("is_paid",is_paid);
                startActivity(nextIntent);
            }
        });

        // Opens the checker screen with no extras.
        llyout_checker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, CheckerActivity.class);
                startActivity(nextIntent);
            }
        });
        // Free tickets only apply to paid events. For is_paid "0" it shows a long toast. For "1"
        // it shows a confirm dialog whose OK opens the contact list with this event's id and
        // currency. Null or any other value does nothing.
        llyout_free_tickets.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (is_paid != null) {
                    if (is_paid.equals("0")) {
                        CommonUtils.toastLong(EventAdminActivity.this, getString(R.string.This_is_not_paid_event));
                    } else if (is_paid.equals("1")) {
                        final Dialog dialog = new Dialog(EventAdminActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.alert_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        TextView textView_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        textView_btn_ok.setText(getString(R.string.ok));
                        TextView textView_btn_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);
                        textView_btn_cancel.setText(getString(R.string.cancel));
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The message is built from two string resources with the app name between
                        // them.
                        textView_display_msg.setText(getString(R.string.free_tickets_content1) + getString(R.string.app_name)+getString(R.string.free_tickets_content2));

                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                                Intent intent=new Intent(EventAdminActivity.this,FreeTicketContactList.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("view_id", "0");
                                intent.putExtra("currency_type", currency_type);
                                startActivity(intent);
                            }
                        });
                        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                    }
                }
            }
        });


        // Shows a fixed coming-soon alert. It cannot be dismissed by tapping outside, only by OK.
        llyout_ask_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Same target as the event image, but opens the second view (View_id "1"). It does not
        // send event_owner_id.
        llyout_ATTENDEES.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, EventDetailView.class);
                nextIntent.putExtra("page_type", "edit");
                nextIntent.putExtra("event_id", event_id);
                nextIntent.putExtra("str_title", txt_name.getText().toString().trim());
                nextIntent.putExtra("is_admin", strAdmin);
                if (matrix_room_id!=null) {
                    nextIntent.putExtra("matrix_room_id", matrix_room_id);
                }
                else {
                    nextIntent.putExtra("matrix_room_id", "");
                }
                nextIntent.putExtra("View_id","1");
                nextIntent.putExtra("admin","1");
                nextIntent.putStringArrayListExtra("array_room_id",array_room_id);
                nextIntent.putExtra("is_paid",is_paid);
                startActivity(nextIntent);
            }
        });

        // Same fixed coming-soon alert as the ask-question row.
        llyout_early_bird_discounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Same fixed coming-soon alert as the ask-question row.
        llyout_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Explains the lock icon. The literal-first equals keeps this safe when event_type_name is
        // still null. A type other than Public or Private leaves the layout's default message
        // text.
        img_icon_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if ("Public".equals(event_type_name)) {
                    textView_display_msg.setText(getString(R.string.event_type_public_event));
                } else if ("Private".equals(event_type_name)) {
                    textView_display_msg.setText(getString(R.string.event_type_private_event));
                }

                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        // Explains the admin badge with a fixed message. viewEvent_details shows this icon only
        // when the response's admin flag is "1".
        img_icon_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textView_display_msg.setText(getString(R.string.This_Shows_you_arethe_admin_of_event));
                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        // Explains the paid badge. is_paid is never null here, because it starts as "" and is only
        // replaced by getString. Before the details arrive, neither branch matches and the dialog
        // keeps its default text.
        img_icon_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (is_paid.equals("0")) {
                    textView_display_msg.setText(getString(R.string.UnpaidEvent));
                } else if (is_paid.equals("1")) {
                    textView_display_msg.setText(getString(R.string.PaidEvent));
                }
                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        // Like the event image, it opens detail view "0", and also forwards the location_map,
        // admin_only_post, online_event_type and agenda extras that this screen received,
        // unchanged.
        llyout_goto_event.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, EventDetailView.class);
                nextIntent.putExtra("page_type", "edit");
                nextIntent.putExtra("event_id", event_id);
                nextIntent.putExtra("location_map", location_map);
                nextIntent.putExtra("admin_only_post", remove_contact);
                nextIntent.putExtra("online_event_type", online_event_type);
                nextIntent.putExtra("agenda", agenda);
                nextIntent.putExtra("str_title", txt_name.getText().toString().trim());
                nextIntent.putExtra("is_admin", strAdmin);
                if (matrix_room_id!=null) {
                    nextIntent.putExtra("matrix_room_id", matrix_room_id);
                }
                else {
                    nextIntent.putExtra("matrix_room_id", "");
                }
                nextIntent.putExtra("View_id","0");
                nextIntent.putExtra("admin","1");
                nextIntent.putStringArrayListExtra("array_room_id",array_room_id);
                nextIntent.putExtra("is_paid",is_paid);
                startActivity(nextIntent);
            }
        });

        // Opens check-in for this event and finishes this screen, so the back button from check-in
        // does not return here.
        llyout_checkin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Checkin.class);
                nextIntent.putExtra("event_id", event_id);
                nextIntent.putExtra("event_title", txt_name.getText().toString().trim());
                nextIntent.putStringArrayListExtra("array_room_id",array_room_id);
                nextIntent.putExtra("from","0");
                startActivity(nextIntent);
                finish();
            }
        });

        // For a funding event it opens the funding editor with the id parsed as an int and keeps
        // this screen open. Parsing an id that is not numeric throws. Otherwise it passes the
        // feature flags from the details response to the title editor and finishes this screen.
        llyout_edit_title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (is_funding == 1) {
                    Intent nextIntent = new Intent(EventAdminActivity.this, AddFundingActivity.class);
                    nextIntent.putExtra("edit", 1);
                    nextIntent.putExtra("id", Integer.parseInt(event_id));
                    startActivity(nextIntent);
                }
                else {
                    Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Title.class);
                    nextIntent.putExtra("is_donate", is_donate);
                    nextIntent.putExtra("is_ask", is_ask);
                    nextIntent.putExtra("is_wish", is_wish);
                    nextIntent.putExtra("is_job", is_job);
                    nextIntent.putExtra("is_discussion", is_discuss);
                    startActivity(nextIntent);
                    finish();
                }

            }
        });

        // The date editor gets no extras from here and this screen finishes.
        llyout_edit_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_datatime.class);
                startActivity(nextIntent);
                finish();
            }
        });

        // The agenda editor gets no extras from here and this screen finishes.
        llyout_edit_agenda.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Agenda.class);
                startActivity(nextIntent);
                finish();
            }
        });

        // Sends the coordinates from the details response, which are null if tapped before it
        // arrives, then finishes this screen.
        llyout_edit_location.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Location.class);
                nextIntent.putExtra("event_id", event_id);
                nextIntent.putExtra("latitude", latitude);
                nextIntent.putExtra("longitude", longitude);
                nextIntent.putStringArrayListExtra("array_room_id",array_room_id);
                startActivity(nextIntent);
                finish();
            }
        });


        // The type editor gets no extras from here and this screen finishes.
        llyout_edit_event_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Type.class);
                startActivity(nextIntent);
                finish();
            }
        });


        // The category goes through the static CommonUtils.category_id rather than an extra. It is
        // set before startActivity so the new screen can read it on creation.
        llyout_edit_category.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Category.class);
                CommonUtils.category_id = category_id;
                startActivity(nextIntent);
                finish();
            }
        });

        // Pricing only opens for paid events, and this screen then finishes. A free event shows an
        // info dialog whose two buttons both just close it. When CommonUtils.partner_id is not 0,
        // the OK button is tinted with the theme colour.
        llyout_ticket_pricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_paid != null) {
                    if (is_paid.equals("0")) {
                        final Dialog dialog = new Dialog(EventAdminActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.cancel_event_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);
                        TextView textView_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        textView_btn_ok.setText(R.string.ok);
                        if (CommonUtils.partner_id!=0) {
                            rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        TextView textView_btn_no = (TextView) dialog.findViewById(R.id.textView_btn_no);
                        textView_btn_no.setText(R.string.cancel);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textView_display_msg.setText(getString(R.string.This_is_not_paid_event));
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        rly_button_no.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();

                    } else if (is_paid.equals("1")) {
                        Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_Ticketpricing.class);
                        startActivity(nextIntent);
                        finish();
                    }
                }
            }
        });

        // Shows a fixed coming-soon alert. The actual cancel request is reached through
        // sales_report_viewcall, cancel_event and Cancel_Event.
        llyout_cancel_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.cancel_event);
                builder.setMessage(R.string.Coming_Soon).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Same paid and free split as ticket pricing. For a paid event the current title is left
        // in CommonUtils.event_title before the report screen starts, and this screen finishes.
        llyout_sales_report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (is_paid != null) {
                    if (is_paid.equals("0")) {
                        final Dialog dialog = new Dialog(EventAdminActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.cancel_event_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_no = dialog.findViewById(R.id.rly_button_no);
                        TextView textView_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        textView_btn_ok.setText(getString(R.string.ok));
                        if (CommonUtils.partner_id!=0) {
                            rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        TextView textView_btn_no = (TextView) dialog.findViewById(R.id.textView_btn_no);
                        textView_btn_no.setText(getString(R.string.cancel));
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textView_display_msg.setText(getString(R.string.This_is_not_paid_event));
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        rly_button_no.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();

                    } else if (is_paid.equals("1")) {
                        Intent nextIntent = new Intent(EventAdminActivity.this, Edit_Event_SalesReport.class);
                        CommonUtils.event_title = txt_name.getText().toString().trim();
                        startActivity(nextIntent);
                        finish();
                    }
                }
            }
        });
        // Passes the static videoUrl from the details response. The icon is visible only when that
        // URL is longer than 30 characters.
        ivVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(EventAdminActivity.this,VideoWebViewActivity.class);
                intent.putExtra("videoUrl",videoUrl);
                startActivity(intent);
            }
        });
        // Builds a deep link from the base deep-link URL plus "event/" and the id, with a fixed
        // invitation text.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getDeepLink(HowdyUtils.deep_baseurl+"event/"+event_id,null,EventAdminActivity.this,"","Hi, I think you will be interested in this event");

            }
        });
    }

    /**
     * When the screen was opened with the fromPush extra set to 1, MainActivity is started as
     * well. finish is called after super.onBackPressed regardless of that extra.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainIntent);
        }
        finish();
    }

    /**
     * Static, so the last loaded event's video URL stays visible to other instances. It is set
     * only by viewEvent_details.
     */
    public static String videoUrl;

    /**
     * Sends the delete request for the current event_id as a GET with a blocking progress dialog.
     * On success the user confirms a dialog that finishes this screen, after the same fromPush
     * relaunch that onBackPressed performs.
     */
    private void Cancel_Event() {
        String event_delete = HowdyUtils.Event_delete(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("event_delete_url",event_delete);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, event_delete, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Null and HTML bodies, such as server error pages, are treated as no result and
                // only close the spinner. The isFinishing check avoids dismissing a dialog whose
                // window is being torn down.
                if (response != null && !response.startsWith("<HTML>")) {
                        if (!EventAdminActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This endpoint's flag is read under the key "Error". A missing key
                            // throws JSONException and ends in the catch, which closes the
                            // spinner.
                            String error = jsonObject.getString("Error");
                            String message = jsonObject.getString("message");
                            if (error.equals("false")) {
                                // Without a data key a success reply shows nothing, because the
                                // spinner was already closed above.
                                if (jsonObject.has("data")) {

                                    JSONArray array = jsonObject.getJSONArray("data");
                                    final Dialog dialog = new Dialog(EventAdminActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);

                                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    textView_display_msg.setText("Event deleted successfully");
                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            dialog.cancel();
                                            if (getIntent().getIntExtra("fromPush", 0) == 1) {
                                                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                                                startActivity(mainIntent);
                                            }

                                            finish();
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // A failed delete shows the server's message and leaves the screen
                                // open.
                                Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                } else {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // Each request goes through the application-wide Volley queue. Removing the cache entry
        // for this URL keeps the GET from being answered from Volley's cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(event_delete);
    }

    /**
     * Room ids shared with CommonUtils; onCreate replaces this with the CommonUtils list.
     */
    ArrayList<String> array_room_id;
    /**
     * Loads the event with a blocking progress dialog, then in the Volley response copies its
     * fields into the activity, decides whether to start tracking, and sets texts, images and icon
     * visibility. The fields are read in a fixed order, and any missing key throws into the catch,
     * so values after the first missing key are left unset.
     */
    private void viewEvent_details(final String event_id) {
        // Writes the static field again, and CommonUtils.event_id that the edit screens read, so
        // whatever id this load used is the one later clicks and screens see.
        EventAdminActivity.event_id = event_id;
        CommonUtils.event_id = event_id;
        Log.e("event_idurl", event_id);
        String eventDetailsUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("eventDetailsUrl---", eventDetailsUrl);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, eventDetailsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Null or HTML bodies skip parsing and only close the spinner. On a parsed body
                // the spinner is closed before parsing starts.
                if (response != null && !response.startsWith("<HTML>")) {
                        Log.e("eventDetalurladmin1", response);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This endpoint's flag uses the lowercase key "error", unlike the
                            // delete and sales report replies.
                            String error = jsonObject.getString("error");
                            String message = jsonObject.getString("message");
                            if (error.equals("false")) {
                                if (jsonObject.has("data")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Read first. If this key is missing, none of the later fields
                                    // are set.
                                    is_funding = data.getInt("is_funding");
                                    if (is_funding == 1) {
                                        donateButt.setVisibility(View.VISIBLE);

                                    } else {
                                        // Tracking is checked only while the event has not ended.
                                        // Example with now as the time: start 36 hours ago gives
                                        // difference 129600 s and days 1, so tracking is called.
                                        // Start 10 hours ahead gives difference -36000 s, and
                                        // integer division truncates toward zero to days 0, so it
                                        // is called before the start. Start 50 hours ahead gives
                                        // days -2 and now is not after the start, so no call is
                                        // made. Any start in the past before the end also calls
                                        // it.
                                        String startdate_time = data.getString("date_time");
                                        String end_date_time = data.getString("end_date_time");
                                        // The Z pattern expects a numeric UTC offset such as +0000
                                        // in the server strings. Formatting now and parsing it
                                        // back drops milliseconds, so both times compare at
                                        // whole-second precision.
                                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                                        String currentTimeString = myFormat.format(new Date());
                                        Date stardtDate_ = myFormat.parse(startdate_time);
                                        Date currentdate = myFormat.parse(currentTimeString);
                                        Date enddata_ = myFormat.parse(end_date_time);
                                        long difference = (currentdate.getTime() - stardtDate_.getTime()) / 1000;
                                        long days = difference / (24 * 60 * 60);
                                        if (enddata_.getTime() > currentdate.getTime()) {
                                            if (days == 1 || days == 0) {
                                                track_viewcall();
                                            } else if (currentdate.getTime() > stardtDate_.getTime()) {
                                                track_viewcall();
                                            }
                                        }
                                    }
                                    String id = data.getString("id");
                                    String event_title = data.getString("title");
                                    String description = data.getString("description");
                                    String address = data.getString("address");
                                    event_owner_id = data.getString("user_id");
                                    String is_active = data.getString("is_active");
                                    String guest_invite = data.getString("guest_invite");
                                    // From here on is_paid is "0" or "1" as sent by the server,
                                    // which switches the ticket, sales and free-ticket rows.
                                    is_paid = data.getString("is_paid");
                                    String is_guest = data.getString("is_guest");
                                    String event_description = data.getString("event_description");
                                    String website_url = data.getString("website_url");
                                    // Kept in the static field so the video icon's click handler
                                    // can read it.
                                    videoUrl = data.getString("video_url");
                                    Log.e("event_videourllength", String.valueOf(videoUrl.length()));

                                   // Both "1" and "2" show the featured badge. Any other value
                                   // hides it.
                                   String is_featured_event = data.getString("is_featured_event");
                                    if (is_featured_event.equals("1") || is_featured_event.equals("2")) {
                                        is_featured.setVisibility(View.VISIBLE);
                                    } else {
                                        is_featured.setVisibility(View.GONE);
                                    }

                                    String is_draft = data.getString("is_draft");

                                    latitude = data.getString("latitude");
                                    longitude = data.getString("longitude");
                                    category_id = data.getString("category_id");
                                    matrix_room_id = data.getString("matrix_room_id");
                                    // Type and owner come from nested objects. first_name feeds
                                    // the "By" line below.
                                    String event_type_id = data.getJSONObject("event_type").getString("id");
                                    event_type_name = data.getJSONObject("event_type").getString("name");
                                    String user_id = data.getJSONObject("user").getString("id");
                                    String id1 = data.getJSONObject("user").getJSONObject("user_profile").getString("id");
                                    String first_name = data.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                    String event_date1 = data.getString("event_date");
                                    String event_month1 = data.getString("event_month");
                                    int fixtures1 = data.getInt("fixtures");
                                    is_discuss = data.getInt("is_discussion");
                                    is_wish = data.getInt("is_wishes");
                                    is_job = data.getInt("is_jobs");
                                    is_ask = data.getInt("is_ask_question");
                                    is_donate = data.getString("is_donate");
                                    // The currency is read from the root object, not from data,
                                    // and is forwarded to the free ticket list.
                                    currency_type = jsonObject.getString("currency_type");

                                    // team_a and team_b hold image URLs that are loaded into the
                                    // two team images when fixtures is not 0.
                                    if (data.getString("team_a") != null) {
                                        team_a = data.getString("team_a");
                                    } else {
                                        team_a = data.getString("team_a");
                                    }
                                    if (data.getString("team_a") != null) {
                                        team_b = data.getString("team_b");
                                    } else {
                                        team_b = data.getString("team_b");
                                    }
                                    // Maps the three-letter English month name to a two-digit
                                    // number, so "Mar" gives "03". Any other text leaves
                                    // EventMonth at its previous value, which is null on the first
                                    // load.
                                    EventDate = event_date1;
                                    if (event_month1.equals("Jan")) {
                                        EventMonth = "01";
                                    } else if (event_month1.equals("Feb")) {
                                        EventMonth = "02";
                                    } else if (event_month1.equals("Mar")) {
                                        EventMonth = "03";
                                    } else if (event_month1.equals("Apr")) {
                                        EventMonth = "04";
                                    } else if (event_month1.equals("May")) {
                                        EventMonth = "05";
                                    } else if (event_month1.equals("Jun")) {
                                        EventMonth = "06";
                                    } else if (event_month1.equals("Jul")) {
                                        EventMonth = "07";
                                    } else if (event_month1.equals("Aug")) {
                                        EventMonth = "08";
                                    } else if (event_month1.equals("Sep")) {
                                        EventMonth = "09";
                                    } else if (event_month1.equals("Oct")) {
                                        EventMonth = "10";
                                    } else if (event_month1.equals("Nov")) {
                                        EventMonth = "11";
                                    } else if (event_month1.equals("Dec")) {
                                        EventMonth = "12";
                                    }

                                    // The raw time text is shown as is in txt_time, and a copy is
                                    // kept in eventTimeForTimePicker.
                                    event_time = data.getString("event_time");
                                    eventTimeForTimePicker = data.getString("event_time");
                                    String admin = data.getString("admin");
                                    String image_url = data.getString("image_url");

                                    String[] firstSplit = event_time.split(" ");
                                    String time = firstSplit[0];
                                    String[] secondSplit = time.split(":");


                                    txt_by_name.setText("By " + first_name);
                                    txt_name.setText(event_title);
                                    txt_address.setText("Venue: " +description);
                                    txt_month_and_date.setText(event_month1+" " + event_date1);
                                    txt_time.setText(event_time);
                                    // fixtures 0 means a single event image. Anything else shows
                                    // the two team images instead. In both cases the current
                                    // drawable, initially the decoded local file, is Glide's
                                    // placeholder and error image.
                                    if (fixtures1==0) {
                                        event_img.setVisibility(View.VISIBLE);
                                        team_list_img.setVisibility(View.GONE);
                                        Glide.with(getApplicationContext())
                                                .load(image_url)
                                                .apply(new RequestOptions()
                                                        .error(event_img.getDrawable())
                                                        .placeholder(event_img.getDrawable()))
                                                .into(event_img);
                                    }else {
                                        team_list_img.setVisibility(View.VISIBLE);
                                        event_img.setVisibility(View.GONE);
                                        Glide.with(getApplicationContext())
                                                .load(team_a)
                                                .apply(new RequestOptions()
                                                        .error(event_img_teama.getDrawable())
                                                        .placeholder(event_img_teama.getDrawable()))
                                                .into(event_img_teama);
                                        Glide.with(getApplicationContext())
                                                .load(team_b)
                                                .apply(new RequestOptions()
                                                        .error(event_img_teamb.getDrawable())
                                                        .placeholder(event_img_teamb.getDrawable()))
                                                .into(event_img_teamb);
                                    }

                                    // Public shows an unlocked icon and Private a locked one. Any
                                    // other type hides the icon.
                                    if (event_type_name != null) {
                                        if (event_type_name.equals("Public")) {
                                            img_icon_1.setBackgroundResource(R.drawable.icon_unlock);
                                        } else if (event_type_name.equals("Private")) {
                                            img_icon_1.setBackgroundResource(R.drawable.icon_lock);
                                        } else {
                                            img_icon_1.setVisibility(View.GONE);
                                        }
                                    }

                                    // For admin "1", the draft badge follows is_draft ("0" hides
                                    // it), the admin icon shows and icons 5 and 6 hide. For admin
                                    // "0", the admin icon hides and icon 6 shows. Other values
                                    // change nothing.
                                    if (admin != null) {
                                        if (admin.equals("1")) {
                                            if (is_draft.equals("0")) {
                                                draft_img.setVisibility(View.GONE);
                                            } else {
                                                draft_img.setVisibility(View.VISIBLE);
                                            }
                                            img_icon_2.setVisibility(View.VISIBLE);
                                            img_icon_5.setVisibility(View.GONE);
                                            img_icon_6.setVisibility(View.GONE);

                                        } else if (admin.equals("0")) {
                                            img_icon_2.setVisibility(View.GONE);
                                            img_icon_6.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Free events hide the paid badges and the promo and
                                    // early-bird row. Paid events show badge 3 and that row but
                                    // leave icon 4 as the layout has it.
                                    if (is_paid != null) {
                                        if (is_paid.equals("0")) {
                                            img_icon_3.setVisibility(View.GONE);
                                            img_icon_4.setVisibility(View.GONE);
                                            rlyout_row_promocode_early_dis.setVisibility(View.GONE);
                                        } else if (is_paid.equals("1")) {
                                            img_icon_3.setVisibility(View.VISIBLE);
                                            rlyout_row_promocode_early_dis.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Example: an empty video_url has length 0 and hides the play
                                    // icon. Only URLs longer than 30 characters show it.
                                    if (videoUrl.length()>30){
                                        ivVideoIcon.setVisibility(View.VISIBLE);
                                        Log.e("event_videourl",videoUrl);
                                    } else {
                                        ivVideoIcon.setVisibility(View.GONE);
                                        Log.e("event_video_url",videoUrl);

                                    }
                                }
                            } else {
                                // The error toast is skipped when the id is the literal text
                                // "null".
                                if (!event_id.equalsIgnoreCase("null")) {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                } else {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // Each load goes through the shared queue. Removing the entry keyed by this URL keeps the
        // GET from being answered out of Volley's cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventDetailsUrl);
    }

    /**
     * Posts the combined date and time as a form field to the event edit URL, with a blocking
     * spinner. On success it shows a confirmation dialog that only closes itself. On a server
     * error it shows the server message.
     */
    private void DateandTime_edit() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String event_add_edit = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        // A parse failure in this response is only printed, after the spinner has already been
        // dismissed.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, event_add_edit, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint also reads its flag under "Error". The message is read
                        // only on the failure branch.
                        String Error_update = jsonObject.getString("Error");
                        if (Error_update.equals("false")) {
                            if (jsonObject.has("data")) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                final Dialog dialog = new Dialog(EventAdminActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Event updated successfully");
                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });
                                dialog.show();

                            } else {
                                CommonUtils.toastShort(EventAdminActivity.this, "No data");
                            }
                        } else {
                            String message = jsonObject.getString("message");
                            CommonUtils.toastShort(EventAdminActivity.this, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!EventAdminActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        }) {

            // Volley calls this to build the POST body, which is form-encoded because of the
            // header below. The value is str_date and str_time joined by one space.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("date_time", str_date+" "+str_time);
                return params;

            }

            /**
             * Passing some request headers*/

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Sent through the shared queue with its cache entry cleared, the same way as the other
        // Volley calls.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(event_add_edit);
    }

    /**
     * Acts only when a thread has been stored in showUnReadMsgThread and is still running.
     * Interrupting it asks it to stop when the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(showUnReadMsgThread!=null) {
            if(showUnReadMsgThread.isAlive()) {
                showUnReadMsgThread.interrupt();
            }
        }
    }

    /**
     * Parses time with inFormat and re-formats it as 24-hour "HH:mm", then splits it into the
     * picker fields. Example: format "hh:mm a" with "07:05 PM" gives "19:05", so the hour is "19"
     * and the minute "05". The fixed two-digit output makes substring(0,2) and substring(3,5)
     * valid. A parse failure leaves both fields unchanged.
     */
    private void converting12HrsTo24Hrs(String inFormat, String time)
    {

        DateFormat df = new SimpleDateFormat(inFormat,
                Locale.US);
        SimpleDateFormat date24Format = new SimpleDateFormat("HH:mm", Locale.US);

        try
        {
            String date24 = date24Format.format(df.parse(time));


            hourForTimePicker=date24.substring(0, 2);
            minForTimePicker=date24.substring(3, 5);
        }
        catch (ParseException e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Checks ticket sales before cancelling. A non-empty purchase_detail array shows the
     * cannot-cancel notice. An "Error" value of "true" opens the cancel confirmation. A successful
     * reply with no purchases, a null or HTML body, or a network error shows nothing.
     */
    private void sales_report_viewcall() {
        String url = HowdyUtils.Event_sales_report(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    if (!response.startsWith("<HTML>")) {
                        Log.e("inCancel_onResponse", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("Error");
                            String message = jsonObject.getString("message");
                            if (error.equals("false")) {
                                if (jsonObject.has("purchase_detail")) {
                                    JSONArray array = jsonObject.getJSONArray("purchase_detail");
                                    if (array.length() > 0) {
                                        notableto_Cancel_Event();
                                    }
                                }
                            } else if (error.equals("true")) {
                                cancel_event();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }

    /**
     * Confirmation dialog. OK starts Cancel_Event and then closes this dialog, and Cancel_Event
     * shows its own spinner. The no button only closes it.
     */
    private void cancel_event() {

        final Dialog dialog = new Dialog(EventAdminActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_event_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = dialog.findViewById(R.id.rly_button_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText("Are you sure want to cancel this event.");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Cancel_Event();
                dialog.cancel();
            }
        });
        rly_button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();


    }

    /**
     * Notice with a single OK that only closes it. Nothing is sent to the server.
     */
    private void notableto_Cancel_Event() {

        final Dialog dialog = new Dialog(EventAdminActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_event_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = dialog.findViewById(R.id.rly_button_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText("Event tickets are puchased by user.So,you are not allow to cancel this event");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Sends the current trackData for this event in the URL and updates the button from the reply.
     * The request goes to CommonUtils.timeOutError together with its URL, not straight to the
     * queue. Network errors are ignored, so the button keeps its last state.
     */
    private void track_viewcall() {
        String geo_start_url = HowdyUtils.geotrackstartApi(LoginSessionManagement.getAccessToken(getApplicationContext()), "event", event_id, trackData);
        Log.e("Track hit",geo_start_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, geo_start_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    if (!response.startsWith("<HTML>")) {
                        Log.e("inCancel_onResponse", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This reply nests its status under error.code, and 0 means success. A
                            // missing data array or an empty array throws JSONException, which is
                            // only printed.
                            JSONObject errorObject = jsonObject.getJSONObject("error");
                            int code = errorObject.getInt("code");
                            if (code == 0) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                JSONObject data = array.getJSONObject(0);
                                trackData = data.getString("track");

                                // The server's track value becomes the new trackData. "start"
                                // shows the button as Stop, "end" hides it, and an empty value
                                // shows it with its current label. Any other value leaves the
                                // button as it was.
                                if (trackData.equals("start")) {
                                    track_btn.setText(getResources().getString(R.string.Stop));
                                    track_btn.setVisibility(View.VISIBLE);

                                } else if (trackData.equals("end")) {
                                    track_btn.setVisibility(View.GONE);
                                } else if (trackData.equals("")) {
                                    track_btn.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        CommonUtils.timeOutError(getApplicationContext(), geo_start_url, stringRequest);
    }
    /**
     * Fetches the meeting password with Retrofit when the screen is created and stores it in pass
     * for the meeting dialog. Retrofit's body() is null on an unsuccessful HTTP status, so that
     * case ends in the catch. A failed call leaves pass null.
     */
    public void password_reset(){
        String apiUrl= HowdyUtils.guest_reset_pass(LoginSessionManagement.getAccessToken(this));
        Log.e("reset_pass",apiUrl);
        Call<ResponseBody> callThis = ServiceGenerator.createService(Api.class, this).getApiRequest(apiUrl);
        callThis.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject rootObject = new JSONObject(response.body().string());
                    if (rootObject.has("data")){
                        JSONObject dataObj=rootObject.getJSONObject("data");
                        pass = dataObj.getString("meeting_password");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Reuses the same dialog_meet, so each call replaces its views and listener. It pre-fills the
     * password from pass. Validation marks every empty field: both empty sets both errors, and
     * only when topic and password are both non-empty does host_meet run.
     */
    private void hostMeet() {
        dialog_meet.setContentView(R.layout.host_layout);
        EditText meeting_topic = dialog_meet.findViewById(R.id.meeting_topic);
        EditText meeting_pass = dialog_meet.findViewById(R.id.meeting_password);
        Button start = dialog_meet.findViewById(R.id.start_meet);
        meeting_pass.setText(pass);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = meeting_topic.getText().toString();
                String mpassword = meeting_pass.getText().toString();
                if (topic.length() == 0 && mpassword.length() == 0) {
                    meeting_topic.setError("Enter Topic");
                    meeting_pass.setError("Enter Password");
                } else if (topic.length() == 0) {
                    meeting_topic.setError("Enter Topic");
                } else if (mpassword.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    host_meet(topic,mpassword);
                }
            }
        });
        dialog_meet.show();
    }
    String encode_url,encode_end_url;
/**
 * First step of the meeting chain. It shows the shared spinner, which back can dismiss, and posts
 * topic, the "admin" role, password, a dashboard callback URL and meetingId. When the reply has
 * data it stores both encoded URLs before calling createmeet, which needs them to build the join
 * link.
 */
private void host_meet(String topic, String mpassword) {
    dialog.setMessage("Loading...");
    dialog.setCancelable(true);
    dialog.show();
    Api api  = ServiceGenerator.createService(Api.class,this);
        String meeting_callback= HowdyUtils.baseurl+"dashboard";
        Log.e("start_meeting",HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(this)));
        Call<ResponseBody> call=api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(this)),topic,"admin",mpassword,meeting_callback,meetingId);
        Log.e("callqr",String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A reply without data, or one that fails to parse, stops the chain here
                    // without closing the spinner or the meeting dialog.
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    Log.e("++++json+++++",String.valueOf(jsonObject));
                    if (jsonObject.has("data")){
                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                        encode_url=jsonObject1.getString("encode_url");
                        encode_end_url=jsonObject1.getString("encode_end_url");
                        createmeet(topic,mpassword,meeting_callback);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // A transport failure closes the spinner and shows the shared connection message. The
            // meeting dialog stays open for another try.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog!=null)
                    dialog.dismiss();
                CommonUtils.toastShort(EventAdminActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
    }
    /**
     * Last returncode seen by createmeet. Only "SUCCESS" opens the meeting link.
     */
    String success = "";
    /**
     * Second step of the chain. It creates the meeting with the same topic, role, password and
     * callback, then closes both the meeting dialog and the spinner before reading the result. On
     * SUCCESS it asks the user to continue in a browser; otherwise it shows the server's message
     * in an alert.
     */
    private void createmeet(final String topic, final String mpassword, String meeting_callback) {
        Api api  = ServiceGenerator.createService(Api.class,this);
        Log.e("start_meeting",HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(this)));
        Call<ResponseBody> call2=api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(this)),topic,"admin",mpassword,meeting_callback);
        Log.e("callqr",String.valueOf(call2));
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body().string());
                    if (dialog!=null){
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jsonObject.has("data")){
                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(jsonObject1));
                        success=jsonObject1.getString("returncode");
                        String msg=jsonObject1.getString("message");
                        if (success.equals("SUCCESS")) {
                            if (dialog != null)
                                dialog.dismiss();
                            // The encoded start and end URLs from host_meet are added to the query
                            // unchanged, so they must already be URL-safe.
                            final String url = HowdyUtils.baseurl+"meeting/meeting.php?types=start&url="+encode_url+"&end_url="+encode_end_url;

                            Log.e("#######meet######",url);
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage("You will be taken to Chrome Browser for this meeting. Once done,you can come back to the App")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // NEW_TASK opens the browser in its own task, apart
                                            // from this app's back stack.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setPackage("com.android.chrome");
                                            try {
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException ex) {
                                                // Chrome browser presumably not installed so allow user to choose instead
                                                intent.setPackage(null);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.show();

                        }
                        else {
                            // A non-SUCCESS returncode shows the server's own message. OK only
                            // closes the alert.
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(msg)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.show();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog!=null)
                    dialog.dismiss();
                CommonUtils.toastShort(EventAdminActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
    }
    /**
     * Sends a "start" request for the given event through CommonUtils.timeOutError. The reply is
     * only logged and parsed for its error message, and nothing on screen changes.
     */
    private void startmeetCall(String eventId) {
        String url = HowdyUtils.startMeet(eventId, "start", LoginSessionManagement.getAccessToken(EventAdminActivity.this));
        Log.e("url", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("error");
                        String message=jsonObject1.getString("message");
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
                }
            }
        });
        CommonUtils.timeOutError(this, url, stringRequest);


    }
}
