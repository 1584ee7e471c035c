package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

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
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;

import xyz.hanks.library.bang.SmallBangView;

public class Event_Buy_Activity extends HowdyAppCompatActivity {

    ImageView img_back_arrow, event_img, event_img_teama, event_img_teamb, img_me, img_info, img_close, img_buy, share_btn, img_alert, img_icon_6, img_icon_5, img_plus, img_minus,
            invite_text;
    ImageView img_inside_title_subdomain, img_inside_title, rateImg, viewRateImageView, commentsCountImageView, likesImageView, img_info_icon;
    TextView txt_adds, txt_address, txt_month_and_date, txt_month_date, txt_time, buy_text, txt_description, txt_count, txt_ticket_price_start_end, tvDescriptionTitle, txt_guests;
    LinearLayout rlInviteContacts, ratelay, team_list_img;
    public static LinearLayout viewRateContainerED, commentsCounterContainerED;
    RelativeLayout rly_txt_round_bg, is_featured, headerlogo, rly_back_arrow, rlyout_ticket_txt;
    ArrayList<String> Group_invite_ArrayList;
    JSONArray jsonArray, Group_invite_ArrayList_id;
    private Context context;
    String is_paid;
    String matrix_room_id;
    String event_type_name, admin_only_post, videoUrl;
    String events_id, title, team_a, is_online, is_extenal_buy_link, extenal_buy_link, online_event_type, team_b, payment_gateway;
    JSONArray jsonArrayOfEventPermission;
    String user_id, stop_selling = "";
    Button img_btn_next, donate;
    View rlyout_top;
    TextView likeCounterTextView, rate_title, commtTextView, vRateTextView, CountTextView;
    public static Activity activity;
    ImageView ivVideo;
    Toolbar toolbar;
    public static Activity eventBuyActivityObject;
    int count = 0;
    int is_donate, is_funding;
    public static String currency_type;
    LinearLayout donatelay;
    public int blockcount = 0;
    String Question_track_status = "", eventTitleForInviteContacts;
    public static ArrayList<String> array_room_id;
    SmallBangView like_img;
    public static String show_id;
    String[] perms = {android.Manifest.permission.READ_CONTACTS};
    int permsRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_buy);
        activity = this;
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        isNetworkConnectionAvailable();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_bottom);
            getWindow().setEnterTransition(transition);
        }
        eventBuyActivityObject = this;
        array_room_id = new ArrayList<>();
        CommonUtils.event_id = getIntent().getStringExtra("event_id").trim();
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        event_img = (ImageView) findViewById(R.id.event_img);
        ivVideo = (ImageView) findViewById(R.id.iv_home_event_list_video);
        txt_adds = (TextView) findViewById(R.id.txt_adds);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_month_and_date = (TextView) findViewById(R.id.txt_month_and_date);
        txt_month_date = (TextView) findViewById(R.id.txt_month_date);
        txt_time = (TextView) findViewById(R.id.txt_time);
        rlyout_ticket_txt = (RelativeLayout) findViewById(R.id.rlyout_ticket_txt);
        img_me = (ImageView) findViewById(R.id.img_me);
        txt_ticket_price_start_end = findViewById(R.id.txt_ticket_price_start_end);
        tvDescriptionTitle = (TextView) findViewById(R.id.txt_description_title);
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_description.setMovementMethod(LinkMovementMethod.getInstance());
        rlInviteContacts = (LinearLayout) findViewById(R.id.rl_event_buy_invite_contacts);
        invite_text = (ImageView) findViewById(R.id.invite_text);
        share_btn = (ImageView) findViewById(R.id.share_btn);
        img_info = (ImageView) findViewById(R.id.img_info);
        img_close = (ImageView) findViewById(R.id.img_close);
        img_buy = (ImageView) findViewById(R.id.img_buy);
        buy_text = (TextView) findViewById(R.id.buy_text);
        img_alert = (ImageView) findViewById(R.id.img_alert);
        img_icon_6 = (ImageView) findViewById(R.id.img_icon_6);
        img_icon_5 = (ImageView) findViewById(R.id.img_icon_5);
        txt_guests = (TextView) findViewById(R.id.txt_guests);
        img_plus = (ImageView) findViewById(R.id.img_plus);
        txt_count = (TextView) findViewById(R.id.txt_count);
        rly_txt_round_bg = (RelativeLayout) findViewById(R.id.rly_txt_round_bg);
        img_minus = (ImageView) findViewById(R.id.img_minus);

        img_info_icon = (ImageView) findViewById(R.id.img_info_icon);
        is_featured = (RelativeLayout) findViewById(R.id.is_featured);
        event_img_teama = (ImageView) findViewById(R.id.event_img_teama);
        event_img_teamb = (ImageView) findViewById(R.id.event_img_teamb);
        team_list_img = (LinearLayout) findViewById(R.id.team_list_img);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        donatelay = (LinearLayout) findViewById(R.id.donatelay);
        donate = (Button) findViewById(R.id.donate);

        rate_title = (TextView) findViewById(R.id.rate_title);
        rateImg = (ImageView) findViewById(R.id.rateImg);
        ratelay = (LinearLayout) findViewById(R.id.ratelay);
        vRateTextView = (TextView) findViewById(R.id.vRateTextView);
        CountTextView = (TextView) findViewById(R.id.CountTextView);
        viewRateImageView = (ImageView) findViewById(R.id.viewRateImageView);
        commentsCountImageView = (ImageView) findViewById(R.id.commentsCountImageView);
        commtTextView = (TextView) findViewById(R.id.commtTextView);
        likesImageView = (ImageView) findViewById(R.id.likesImageView);
        like_img = (SmallBangView) findViewById(R.id.like_img);
        likeCounterTextView = (TextView) findViewById(R.id.likeCounterTextView);
        viewRateContainerED = (LinearLayout) findViewById(R.id.viewRateContainer);
        commentsCounterContainerED = (LinearLayout) findViewById(R.id.commentsCounterContainer);


        viewRateContainerED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences get_group_pref = PreferenceManager.getDefaultSharedPreferences(Event_Buy_Activity.this);
                String avgrate = get_group_pref.getString("avgrate", "");
                String ratecnt = get_group_pref.getString("ratecnt", "");
                vRateTextView.setText(avgrate + "/10");
                CountTextView.setText("(" + ratecnt + ")");

            }
        });

        commentsCounterContainerED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences get_group_pref = PreferenceManager.getDefaultSharedPreferences(Event_Buy_Activity.this);
                String comment_count = get_group_pref.getString("comment_count", "");
                commtTextView.setText(comment_count);

            }
        });

        commtTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentsCountImageView.callOnClick();
            }
        });

        vRateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewRateImageView.callOnClick();
            }
        });

        Bitmap bmp = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(bmp);
        event_img_teama.setImageBitmap(bmp);
        event_img_teamb.setImageBitmap(bmp);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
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
        donate.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Log.e("logo_url", "");
        viewEvent_details();
        Group_list_view();
        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                {


                    Intent intent = new Intent(getApplicationContext(), WalletAddcash.class);
                    intent.putExtra("donate", "donate");
                    intent.putExtra("event", "event");
                    intent.putExtra("event_id", events_id);
                    if (is_funding == 1) {
                        intent.putExtra("is_funding", 1);
                    }
                    startActivity(intent);

                }


            }


        });
        img_icon_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Event_Buy_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cancel_event_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);


                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (blockcount == 1) {

                    textView_display_msg.setText(getString(R.string.Useralreadyblocked));
                    blockcount = 1;
                } else {
                    textView_display_msg.setText(getString(R.string.cantunblockevent));
                    blockcount = 0;
                }

                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (blockcount == 1) {
                            dialog.cancel();

                        } else {
                            dialog.cancel();
                            blockUser();
                        }
                    }
                });
                rly_button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();

            }
        });
        img_icon_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Event_Buy_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cancel_event_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);


                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textView_display_msg.setText(getString(R.string.Doyoufindthieventoritscontentoffensive));


                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                    }
                });
                rly_button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();

            }
        });

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String evntId = events_id;
                String imgURL = "";
                String typeWebLink = "event";
                String deepUrl = HowdyUtils.deep_baseurl + typeWebLink + "/" + evntId;
                String msgText = "Hi, I think you will be interested in this event";
                CommonUtils.getDeepLink(deepUrl, null, Event_Buy_Activity.this, imgURL, msgText);
            }
        });

        ivVideo.setOnClickListener(view -> {
            Intent intent = new Intent(Event_Buy_Activity.this, VideoWebViewActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            startActivity(intent);
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Event_Buy_Activity.this, ViewAgenda_Activity.class);
                i.putExtra("event_id", CommonUtils.event_id);
                i.putExtra("event_title", title);
                i.putExtra("show_id", show_id);
                i.putStringArrayListExtra("array_room_id", array_room_id);
                startActivity(i);
                finish();

            }
        });


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (stop_selling.equals("1")) {
                    Log.e("stop_selling_ticket", "stop_selling_ticket = 1");
                    Toast.makeText(getApplicationContext(), "You are not allowed to change the status of this event.Event Opening time was closed", Toast.LENGTH_SHORT).show();
                } else {
                    Reject_call();

                }
            }
        });

        img_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("img_buy", "img_buy");
                if (stop_selling.equals("1")) {
                    Log.e("selling", stop_selling);
                    Log.e("stop_selling_ticket", "stop_selling_ticket = 1");
                    Toast.makeText(getApplicationContext(), "You are not allowed to change the status of this event.Event Opening time was closed", Toast.LENGTH_SHORT).show();

                } else {
                    if (is_paid != null && is_paid.equals("1")) {

                        Log.e("is_paid", is_paid);
                        String userName = LoginSessionManagement.getUserName(Event_Buy_Activity.this);
                        if (currency_type.equals("INR")) {
                            if (userName.contains("+91")) {
                                callTicketPayActivity();
                                Log.e("currenytype", currency_type);
                                Log.e("is_paid", "is_paid");
                            } else {
                                String balance = LoginSessionManagement.getAccessToken(getApplicationContext());
                                String rate = "1";
                                String currency_range = "/INR/USD";
                                String rate_of_conversion = HowdyUtils.covert_inr_usd(balance, rate, currency_range);
                                covert_int_to_usd(rate_of_conversion);
                                Log.e("is_paid1", "is_paid");
                            }
                        } else {
                            callTicketPayActivity();
                            Log.e("is_paid2", "is_paid");
                        }
                    } else if (is_paid != null && is_paid.equals("0")) {

                        if (is_extenal_buy_link.equals("1")) {
                            if (extenal_buy_link.isEmpty())
                                Success_Accept_Call();
                            else {
                                Intent intent = new Intent(Event_Buy_Activity.this, WebviewActivity.class);
                                intent.putExtra("extenal_key", "extenal_buy_link");
                                intent.putExtra("extenal_buy_link", extenal_buy_link);
                                startActivity(intent);

                            }

                        } else if (is_extenal_buy_link.equals("0")) {

                            Success_Accept_Call();

                        }
                    }

                }
            }
        });

        img_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (stop_selling.equals("1")) {
                    Log.e("stop_selling_ticket", "stop_selling_ticket = 1");
                    Toast.makeText(getApplicationContext(), "You are not allowed to change the status of this event.Event Opening time was closed", Toast.LENGTH_SHORT).show();
                } else {
                    Alert();

                }
            }
        });


        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                count++;
                txt_count.setText(String.valueOf(count));

            }
        });
        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count_value = txt_count.getText().toString().trim();
                if (count_value.equals("0")) {

                } else {
                    count = Integer.parseInt(txt_count.getText().toString().trim());
                    count--;
                    txt_count.setText(String.valueOf(count));
                }
            }
        });

    }


    public void inviteFrom() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.invite_from, null);

        TextView inviteContacts = (TextView) dialogView.findViewById(R.id.invite_contacts);
        TextView groups = (TextView) dialogView.findViewById(R.id.invite_groups);
        Button groups_can = (Button) dialogView.findViewById(R.id.cancel);

        inviteContacts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (needsRuntimePermissions()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                }

                dialogBuilder.dismiss();
            }
        });


        groups.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Intent i = new Intent(Event_Buy_Activity.this, GroupInviteList.class);
                i.putExtra("Group_My_ArrayList", Group_invite_ArrayList);
                i.putExtra("Group_My_ArrayList_id", String.valueOf(Group_invite_ArrayList_id));
                i.putExtra("event_id", CommonUtils.event_id);
                startActivity(i);

                dialogBuilder.dismiss();
            }
        });
        groups_can.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View view) {
                                              dialogBuilder.dismiss();
                                          }
                                      }
        );
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }


    private void callTicketPayActivity() {
        Intent i = new Intent(Event_Buy_Activity.this, Ticket_PayActivity.class);
        i.putExtra("event_id", events_id);
        i.putExtra("backpress", "event_buy");
        CommonUtils.event_id = CommonUtils.event_id;
        CommonUtils.show_id = show_id;
        CommonUtils.currency_type = currency_type;
        CommonUtils.array_room_id = array_room_id;
        CommonUtils.offline = "0";
        CommonUtils.eventscurrencytype = currency_type;

        startActivity(i);
    }

    private void blockUser() {
        String authtoken_url = LoginSessionManagement.getAccessToken(getApplicationContext());
        String block_feed_type = "event";
        String block_feed_id = CommonUtils.event_id;

        String url_block_feed = HowdyUtils.blockuser(authtoken_url, block_feed_type, block_feed_id, user_id);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_block_feed, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.startsWith("<HTML>")) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            {

                                try {
                                    JSONObject mainJObject = new JSONObject(response);
                                    String Error = mainJObject.getString("Error");
                                    String message = mainJObject.getString("message");


                                    if (Error.equals("false")) {

                                        final Dialog dialog = new Dialog(Event_Buy_Activity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);
                                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

                                        if (message.equalsIgnoreCase("Event user already blocked")) {

                                            textView_display_msg.setText(getString(R.string.Useralreadyblocked));
                                        } else if (message.equalsIgnoreCase("Event user blocked successfully")) {

                                            textView_display_msg.setText(getString(R.string.Userblockedsuccessfully));
                                            blockcount = 1;
                                        } else {
                                            textView_display_msg.setText(message);
                                        }
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        // show normal message
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (!isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }

                            }
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        RequestQueue requestQueue2 = MyApplication.getInstance().getmRequestQueue();
        requestQueue2.add(stringRequest);
        requestQueue2.getCache().remove(url_block_feed);

    }


    private void viewEvent_details() {


        String authToken = LoginSessionManagement.getAccessToken(getApplicationContext());
        String View_Event_bt_url = HowdyUtils.Event_View_list_data(authToken, CommonUtils.event_id);
        Log.e("eventBuyUrl", View_Event_bt_url);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest New_Group_Creates = new StringRequest(Request.Method.GET, View_Event_bt_url, new
                Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject obj = new JSONObject(response);
                                String error = obj.getString("error");
                                String message = obj.getString("message");

                                if (error.equals("false")) {
                                    if (obj.has("data")) {


                                        JSONObject data_object = obj.getJSONObject("data");
                                        events_id = data_object.getString("id");
                                        Log.e("id", events_id);
                                        title = data_object.getString("title");
                                        Log.e("title", title);
                                        String description = data_object.getString("description");

                                        is_online = data_object.getString("is_online");
                                        online_event_type = data_object.getString("online_event_type");
                                        admin_only_post = data_object.getString("admin_only_post");
                                        Log.e("description", description);
                                        String address = data_object.getString("address");
                                        Log.e("address", address);
                                        String is_active = data_object.getString("is_active");
                                        Log.e("is_active", is_active);
                                        String guest_invite = data_object.getString("guest_invite");
                                        Log.e("guest_invite", guest_invite);
                                        is_paid = data_object.getString("is_paid");
                                        Log.e("is_paid", is_paid);
                                        String is_guest = data_object.getString("is_guest");
                                        String event_description = data_object.getString("event_description");

                                        String website_url = data_object.getString("website_url");
                                        String is_featured_event = data_object.getString("is_featured_event");
                                        is_donate = data_object.getInt("is_donate");
                                        is_funding = data_object.getInt("is_funding");
                                        Log.e("eventbuyisdonate", String.valueOf(is_donate));
                                        is_extenal_buy_link = data_object.getString("is_extenal_buy_link");
                                        extenal_buy_link = data_object.getString("extenal_buy_link");
                                        if (is_donate == 1 || is_funding == 1) {
                                            donatelay.setVisibility(View.VISIBLE);
                                        } else {
                                            donatelay.setVisibility(View.GONE);

                                        }


                                        if (is_featured_event.equals("1")||is_featured_event.equals("2")) {
                                            is_featured.setVisibility(View.VISIBLE);
                                        } else {
                                            is_featured.setVisibility(View.GONE);
                                        }
                                        if (data_object.has("stop_selling")) {
                                            stop_selling = data_object.getString("stop_selling");
                                        } else {
                                            stop_selling = "";
                                        }

                                        matrix_room_id = data_object.getString("matrix_room_id");

                                        String latitude = data_object.getString("latitude");
                                        String longitude = data_object.getString("longitude");
                                        String category_id = data_object.getString("category_id");
                                        JSONObject event_type = data_object.getJSONObject("event_type");

                                        String event_type_id = event_type.getString("id");
                                        event_type_name = event_type.getString("name");

                                        JSONObject user = data_object.getJSONObject("user");

                                        user_id = user.getString("id");
                                        JSONObject user_profile = user.getJSONObject("user_profile");

                                        String profile_user_id = user_profile.getString("id");
                                        String user_profile_name = user_profile.getString("first_name");
                                        String event_date = data_object.getString("event_date");
                                        String event_month = data_object.getString("event_month");
                                        String event_time = data_object.getString("event_time");
                                        String admin = data_object.getString("admin");
                                        String image_url = data_object.getString("image_url");
                                        videoUrl = data_object.getString("video_url");
                                        Log.e("video_url_lenth", videoUrl);


                                        String ticket_lower = obj.getString("ticket_lower");
                                        String ticket_higher = obj.getString("ticket_higher");
                                        currency_type = obj.getString("currency_type");
                                        int fixture = data_object.getInt("fixtures");
                                        if (data_object.getString("team_a") != null) {
                                            team_a = data_object.getString("team_a");
                                        } else {
                                            team_a = data_object.getString("team_a");

                                        }

                                        if (data_object.getString("team_a") != null) {
                                            team_b = data_object.getString("team_b");
                                        } else {
                                            team_b = data_object.getString("team_b");

                                        }

                                        if (data_object.has("event_permissions")) {
                                            String strEventPerms = data_object.optString("event_permissions");
                                            if (!strEventPerms.equals(""))
                                                if (new JSONTokener(strEventPerms).nextValue() instanceof JSONArray) {
                                                    jsonArrayOfEventPermission = data_object.getJSONArray("event_permissions");
                                                }
                                        }
                                        if (data_object.getString("is_set_permission").equals("1")) {
                                            Question_track();
                                        }


                                        txt_ticket_price_start_end.setText("Registration Starts From " + ticket_lower + " to " + ticket_higher + " " + currency_type);


                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            if (event_description != null) {
                                                if (event_description.equals("") || event_description.equals("null")) {
                                                    tvDescriptionTitle.setVisibility(View.GONE);
                                                } else {
                                                    tvDescriptionTitle.setVisibility(View.VISIBLE);
                                                    txt_description.setText(Html.fromHtml(event_description, Html.FROM_HTML_MODE_LEGACY));
                                                }
                                            }
                                        } else {
                                            if (event_description != null) {
                                                if (event_description.equals("") || event_description.equals("null")) {
                                                    tvDescriptionTitle.setVisibility(View.GONE);
                                                } else {
                                                    tvDescriptionTitle.setVisibility(View.VISIBLE);
                                                    txt_description.setText(Html.fromHtml(event_description));
                                                }
                                            }
                                        }


                                        if (guest_invite.equals("1")) {
                                            rlInviteContacts.setVisibility(View.VISIBLE);
                                            invite_text.setVisibility(View.VISIBLE);
                                            share_btn.setVisibility(View.VISIBLE);

                                        } else {
                                            rlInviteContacts.setVisibility(View.GONE);
                                            invite_text.setVisibility(View.GONE);
                                            share_btn.setVisibility(View.GONE);
                                        }

                                        eventTitleForInviteContacts = title;
                                        txt_adds.setText(title);
                                        txt_address.setText("Venue: "+ description);
                                        txt_month_and_date.setText(event_month);
                                        txt_month_date.setText(event_date);
                                        txt_time.setText(event_time);


                                        if (fixture == 0) {
                                            event_img.setVisibility(View.VISIBLE);
                                            team_list_img.setVisibility(View.GONE);
                                            Glide.with(getApplicationContext()).load(image_url).apply(new RequestOptions().error(event_img.getDrawable()).placeholder(event_img.getDrawable())).into(event_img);


                                        } else {


                                            team_list_img.setVisibility(View.VISIBLE);
                                            event_img.setVisibility(View.GONE);
                                            Glide.with(getApplicationContext()).load(team_a).apply(new RequestOptions().error(event_img_teama.getDrawable()).placeholder(event_img_teama.getDrawable())).into(event_img_teama);
                                            Glide.with(getApplicationContext()).load(team_b).apply(new RequestOptions().error(event_img_teamb.getDrawable()).placeholder(event_img_teamb.getDrawable())).into(event_img_teamb);


                                        }


                                        if (is_paid.equals("1")) {

                                            rlyout_ticket_txt.setVisibility(View.VISIBLE);
                                            buy_text.setText("Buy");

                                            txt_guests.setVisibility(View.INVISIBLE);
                                            img_plus.setVisibility(View.INVISIBLE);
                                            txt_count.setVisibility(View.INVISIBLE);
                                            rly_txt_round_bg.setVisibility(View.INVISIBLE);

                                            img_minus.setVisibility(View.INVISIBLE);

                                        } else if (is_paid.equals("0")) {
                                            rlyout_ticket_txt.setVisibility(View.GONE);
                                            loadnotification();
                                            if (is_extenal_buy_link.equals("1")) {
                                                if (extenal_buy_link.isEmpty()) {
                                                    buy_text.setText("Register");
                                                } else {
                                                    buy_text.setText("Buy");

                                                }
                                            } else if (is_extenal_buy_link.equals("0")) {
                                                buy_text.setText("Register");
                                            }
                                            if (is_guest.equals("1")) {

                                                img_plus.setVisibility(View.VISIBLE);
                                                txt_count.setVisibility(View.VISIBLE);
                                                img_minus.setVisibility(View.VISIBLE);
                                                txt_guests.setVisibility(View.VISIBLE);
                                                rly_txt_round_bg.setVisibility(View.VISIBLE);

                                            } else if (is_guest.equals("0")) {
                                                img_plus.setVisibility(View.GONE);
                                                txt_count.setVisibility(View.GONE);
                                                img_minus.setVisibility(View.GONE);
                                                txt_guests.setVisibility(View.GONE);
                                                rly_txt_round_bg.setVisibility(View.GONE);
                                            }
                                        }


                                        String rating = data_object.getString("average_rating");
                                        int ratingLength = data_object.getInt("rated_count");

                                        viewRateImageView.setOnClickListener(v -> {

                                            RatingSingleton.getInstance()
                                                    .customRatingMethod(Event_Buy_Activity.this, title, rating, "event", CommonUtils.event_id, ratingLength);


                                        });

                                        likeCounterTextView.setText("" + data_object.getInt("like_count"));
                                        commtTextView.setText("" + data_object.getInt("comment_count"));

                                        if (data_object.getInt("liked_user") == 0) {
                                            likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                            like_img.setSelected(false);

                                        } else {
                                            likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                                            like_img.setSelected(true);
                                        }
                                        vRateTextView.setText(rating + "/10");
                                        CountTextView.setText("(" + ratingLength + ")");

                                        if (rating.equals("")) {
                                            vRateTextView.setText("−−");
                                        }

                                        commentsCountImageView.setOnClickListener(v -> {
                                            try {
                                                Intent intent = new Intent(Event_Buy_Activity.this, FeedComments.class);
                                                intent.putExtra("module", "event");
                                                intent.putExtra("moduleid", events_id);
                                                intent.putExtra("title", title);
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });

                                        likesImageView.setOnClickListener(v -> {
                                            try {
                                                likeClickUpdate(events_id, likesImageView, likeCounterTextView, like_img);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });

                                        if (!videoUrl.equals("") && !videoUrl.equals("null") && videoUrl.length() > 30) {
                                            ivVideo.setVisibility(View.VISIBLE);
                                        } else {
                                            ivVideo.setVisibility(View.GONE);
                                        }


                                        CommonUtils.eventscurrencytype = currency_type;
                                        SharedPreferences get_group_pref = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
                                        SharedPreferences.Editor group_pref_edior = get_group_pref.edit();
                                        group_pref_edior.putString("is_donate", String.valueOf(is_donate));
                                        group_pref_edior.apply();
                                        group_pref_edior.commit();
                                        Log.e("event_donate", String.valueOf(is_donate));


                                    }


                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }




                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }


                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

        RequestQueue requestQueue_home = MyApplication.getInstance().getmRequestQueue();
        requestQueue_home.add(New_Group_Creates);
        requestQueue_home.getCache().remove(View_Event_bt_url);
    }

    private void Success_Accept_Call() {

        final String todayAsString;


        todayAsString = "1";
        final ProgressDialog progressDiaglog;
        progressDiaglog = new ProgressDialog(this);
        progressDiaglog.setMessage(getString(R.string.loading));
        progressDiaglog.setCancelable(false);
        progressDiaglog.show();
        Api api = ServiceGenerator.createService(Api.class, this);
        Log.e("Free_event_api", HowdyUtils.Free_event_attend(LoginSessionManagement.getAccessToken(this)));
        Call<ResponseBody> register_devicecall = api.event_book(HowdyUtils.Free_event_attend(LoginSessionManagement.getAccessToken(this)), todayAsString, todayAsString, events_id);
        Log.e("callqr", String.valueOf(register_devicecall));

        register_devicecall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (progressDiaglog != null)
                        progressDiaglog.dismiss();
                    if (!response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent i = new Intent(Event_Buy_Activity.this, EventDetailView.class);
                    i.putExtra("event_id", CommonUtils.event_id);
                    i.putExtra("show_id", show_id);
                    i.putExtra("str_title", title);
                    i.putExtra("View_id", "0");
                    i.putExtra("alert", "1");
                    i.putExtra("home", "1");
                    i.putExtra("is_paid", is_paid);
                    i.putExtra("location_map", is_online);
                    i.putExtra("online_event_type", online_event_type);
                    i.putExtra("admin_only_post", admin_only_post);
                    i.putStringArrayListExtra("array_room_id", array_room_id);
                    startActivity(i);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                progressDiaglog.dismiss();

            }
        });
    }


    private void Reject_call() {
        String count_value = txt_count.getText().toString().trim();
        String userName = LoginSessionManagement.getUserName(getApplicationContext());
        userName = userName.trim().replace("+", "");
        String url = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id, "0", count_value,userName);

        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest senderNameAddedCoins = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                String error_status = jsonObject.getString("Error");

                                if (error_status.equals("false")) {
                                    CommonUtils.ACCEPTED_OR_DECLINED.add(CommonUtils.event_id);

                                    if (jsonObject.has("data")) {
                                        final Dialog dialog = new Dialog(Event_Buy_Activity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);
                                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);


                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        textView_display_msg.setText(getString(R.string.Event_updated_successfully));

                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                if (getIntent().getIntExtra("fromPush", 0) == 1) {
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                    startActivity(intent);
                                                }
                                                finish();


                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        CommonUtils.toastShort(Event_Buy_Activity.this, "No data");
                                    }

                                } else {

                                    CommonUtils.toastShort(Event_Buy_Activity.this, jsonObject.getString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(senderNameAddedCoins);
        requestQueue.getCache().remove(url);


    }

    private void Alert() {


        String userName = LoginSessionManagement.getUserName(getApplicationContext());
        userName = userName.trim().replace("+", "");
        String count_value = "0";

        String url = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id, "2", count_value,userName);


        Log.e("test_reject_call", url);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest senderNameAddedCoins = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                String error_status = jsonObject.getString("Error");

                                if (error_status.equals("false")) {


                                    if (jsonObject.has("data")) {
                                        final Dialog dialog = new Dialog(Event_Buy_Activity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);
                                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);


                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        textView_display_msg.setText(getString(R.string.Alert_Event_updated_successfully));

                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                if (getIntent().getIntExtra("fromPush", 0) == 1) {
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                    startActivity(intent);
                                                }
                                                finish();


                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        CommonUtils.toastShort(Event_Buy_Activity.this, "No data");
                                    }

                                } else {

                                    CommonUtils.toastShort(Event_Buy_Activity.this, jsonObject.getString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(senderNameAddedCoins);
        requestQueue.getCache().remove(url);

    }

    private void getUserProfile() {
        String userUrl = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext())
                , LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("user_profile_view", userUrl);

        StringRequest getOldpasswordStringRequest = new StringRequest(Request.Method.GET, userUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse------>Profile Response", response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");

                                if (status.equals("false")
                                        && jsonObject.has("data")) {

                                    JSONObject data_object = jsonObject.getJSONObject("data");
                                    String email = data_object.getString("email");
                                    JSONObject user_profile = data_object.getJSONObject("user_profile");
                                    String userName = user_profile.getString("first_name");
                                    String userOrg = user_profile.getString("organization");
                                    String userOccu = user_profile.getString("occupation");
                                    String mobile = user_profile.getString("mobile");
                                    for (int i = 0; i < jsonArrayOfEventPermission.length(); i++) {
                                        String strPermission = jsonArrayOfEventPermission.get(i).toString();
                                        if (strPermission.equals("gender")) {
                                            strPermission = "gender_id";
                                        } else if (strPermission.equals("organ_donor")) {
                                            strPermission = "organ_donor_type";
                                        }
                                        String strValue = user_profile.getString(strPermission);
                                        Log.e("strPermission", strValue);

                                        if (!strValue.equals("")) {
                                            if (!strValue.equals("null")) {
                                            }

                                        }
                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue2 = MyApplication.getInstance().getmRequestQueue();
        requestQueue2.add(getOldpasswordStringRequest);
        requestQueue2.getCache().remove(userUrl);
    }

    private void webViewAlert() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.waring_alert_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageView_success = dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
        TextView textView_ok = dialog.findViewById(R.id.textView_btn_ok);
        textView_ok.setText("Ok");
        TextView textView_cancel = dialog.findViewById(R.id.textView_btn_cancel);
        textView_cancel.setText("Cancel");
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_howdy.setText("Event Related Questions");
        textView_display_msg.setText("The event organizer wants some information about you. Please answer them to get a valid entry.");

        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                String count_value = txt_count.getText().toString().trim();

                Intent intent=new Intent(Event_Buy_Activity.this, TrackQuestionStatusWebviewActivity.class);
                intent.putExtra("event_id",CommonUtils.event_id);
                intent.putExtra("count",count_value);
                intent.putExtra("show_id",show_id);
                intent.putExtra("from","event_buy");
                startActivity(intent);
                finish();


            }
        });

        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                onBackPressed();
            }
        });
        dialog.show();
    }

    private void Question_track() {
        String url = HowdyUtils.Question_track_status(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_question_track URL", url);

        final ProgressDialog dialog;
        dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest senderNameAddedCoins = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("event_question_trackresponse", response);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                String Error = jsonObject.getString("Error");

                                if (Error.equals("false")) {

                                    String track_status = jsonObject.getString("track_status");
                                    if (track_status.equals("0")) {
                                        Question_track_status = "0";
                                    } else if (track_status.equals("1")) {
                                        Question_track_status = "1";
                                    } else if (track_status.equals("2")) {
                                        Question_track_status = "2";
                                    }

                                } else {
                                    CommonUtils.toastShort(Event_Buy_Activity.this, jsonObject.getString("message"));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();

                            }


                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }


                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }


        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("event_id", CommonUtils.event_id);
                params.put("username", LoginSessionManagement.getUserName(Event_Buy_Activity.this));

                return params;


            }


            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(senderNameAddedCoins);
        requestQueue.getCache().remove(url);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        finish();


    }

    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 200:

                if (grantResults.length > 0) {
                    boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeAccepted) {
                        Log.e("", "");
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();

                    }
                }

                break;
        }
    }

    private void covert_int_to_usd(String convert_decimal_USD) {

        String url = convert_decimal_USD;

        final ProgressDialog dialog;
        dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest senderNameAddedCoins = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            dialog.dismiss();

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                String error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                String converted_value = jsonObject.getString("data");

                                if (error.equals("false")) {
                                    if (message.equals("Successfully converted")) {


                                        Intent i = new Intent(Event_Buy_Activity.this, Ticket_PayActivity.class);
                                        i.putExtra("event_id", CommonUtils.event_id);
                                        CommonUtils.event_id = CommonUtils.event_id;
                                        i.putExtra("backpress", "event_buy");
                                        CommonUtils.show_id = show_id;
                                        CommonUtils.currency_type = currency_type;
                                        CommonUtils.array_room_id = array_room_id;
                                        CommonUtils.offline = "0";
                                        CommonUtils.converted_decimal = converted_value;

                                        startActivity(i);

                                    }
                                } else {
                                    // show normal message
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }

                        } else {
                            dialog.dismiss();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    dialog.dismiss();
                }
            }
        });

        senderNameAddedCoins.setShouldCache(false);
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        senderNameAddedCoins.setRetryPolicy(policy);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(senderNameAddedCoins);
        requestQueue.getCache().remove(url);

    }

    private void loadnotification() {
        String url = HowdyUtils.notificationload(CommonUtils.event_id, "event", "going", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("loadnotification", url);
        StringRequest senderNameAddedCoins = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("responseofpreregister", String.valueOf(response));
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }


        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                return params;


            }


            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(senderNameAddedCoins);
        requestQueue.getCache().remove(url);
        senderNameAddedCoins.setShouldCache(false);
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        senderNameAddedCoins.setRetryPolicy(policy);

    }

    public int publicdata;

    public void payby() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.group_paylayout, null);

        CardView cardview_add_cash = (CardView) dialogView.findViewById(R.id.cardvieewaddcash);

        LinearLayout lin = (LinearLayout) dialogView.findViewById(R.id.LinearLayout1);
        Button addcash = (Button) dialogView.findViewById(R.id.addcsh);
        RadioGroup radgrp = (RadioGroup) dialogView.findViewById(R.id.radioprivacy);
        ImageView cancel = (ImageView) dialogView.findViewById(R.id.img_icon_cancel);
        publicdata = 0;
        payment_gateway = "payu";
        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callTicketPayActivity();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();

            }
        });


        dialogBuilder.setView(dialogView);
        dialogBuilder.show();

    }


    private void Group_list_view() {

        String url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(getApplicationContext()) + "&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"is_deleted\":0},\"order\":\"id desc\",\"limit\":\"100\",\"skip\":\"0\"}&invite_tab=yes");

        Log.e("group_list_data_url", url);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();


        StringRequest GroupListRequests = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse", response);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("jsonobj", String.valueOf(jsonObject));
                                Log.e("error", String.valueOf(jsonObject.getJSONObject("error")));
                                Group_invite_ArrayList = new ArrayList<String>();
                                Group_invite_ArrayList_id = new JSONArray();

                                jsonArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String title = jsonArray.getJSONObject(i).getString("title");

                                    JSONObject JsonObject_Object = new JSONObject();
                                    JsonObject_Object.put("id", id);
                                    JsonObject_Object.put("title", title);
                                    Group_invite_ArrayList_id.put(JsonObject_Object);
                                    Group_invite_ArrayList.add(title);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {

                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(GroupListRequests);
        requestQueue.getCache().remove(url);
    }

    private AlertDialog networkDialog;

    public boolean isNetworkConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        AlertDialog.Builder builder = new AlertDialog.Builder(Event_Buy_Activity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isNetworkConnectionAvailable();
                dialog.dismiss();

            }
        });
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        AlertDialog dialog = builder.create();
        networkDialog = dialog;

        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            Log.d("Network", "Connected");
            dialog.dismiss();
            return true;
        } else {
            dialog.show();
            Log.d("Network", "Not Connected");
            return false;
        }
    }


    @Override
    protected void onResume() {
        isNetworkConnectionAvailable();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        super.onPause();
    }


    public void likeClickUpdate(String chatId, ImageView likeImg, TextView likeCountTxt, SmallBangView like_img) {
        likeImg.setClickable(false);
        String moduleType = "event";
        Log.e("like update", chatId);
        String url = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(this), moduleType, chatId);
        StringRequest chatAddToDBReq = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                int error = jsonObject.getInt("error");

                                if (error == 0) {

                                    if (jsonObject.getString("message").equalsIgnoreCase("like")) {
                                        likeImg.setColorFilter(Color.parseColor("#e84a5f"));
                                        like_img.setSelected(true);

                                    } else {
                                        likeImg.setColorFilter(Color.parseColor("#9E9E9E"));
                                        like_img.setSelected(false);
                                    }

                                    likeCountTxt.setText(jsonObject.getString("count"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        likeImg.setClickable(true);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                likeImg.setClickable(true);
            }


        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();


                return params;


            }


            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(chatAddToDBReq);
        requestQueue.getCache().remove(url);

    }


}
