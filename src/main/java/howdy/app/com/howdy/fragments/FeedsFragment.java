/*
 * Drives an event's feed screen: it reads the event's settings from the fragment arguments, embeds
 * a SocialFeedsFragment for the posts, and sets which toolbar buttons show from the theme
 * background code, the admin flag, the admin-only-post flag, the paid flag and online_event_type.
 * Network lookups started in onCreateView fill fields that later dialogs read: getmeetIdCall
 * supplies the host form's password and meeting id, password() supplies the join form's, and
 * communityCount supplies questionCount for the "Ask Question(n)" labels. A Timer repeats
 * communityCount; onResume replaces it, and onPause and onStop cancel it. Hosting runs host_meet
 * and then createmeet, passing the encoded URLs through fields before opening the meeting page in
 * a Custom Tab. The question dialog pages questions 15 at a time and sends new or edited questions
 * through postQuestion, with edited_comment marking an edit.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.Options_record_tranform_post;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.activity.WaitingRoomMeet;
import howdy.app.com.howdy.adapters.Question_list_Model;
import howdy.app.com.howdy.adapters.Question_list_adapter;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedsFragment extends Fragment{
    /**
     * Holds the host activity from onCreateView. Toasts, theme lookups, intents and the join
     * Custom Tab use it, so it is null before the view is first created.
     */
    private Context contexT;
    View rlyout_top,rlyout_topp;
    ImageView img_inside_title,img_inside_title_subdomain,backImg, likeImg, commentImg, rateImg, feedAdImage, closeImg;
    Button startJoinbtn,live_btn,donate,img_button_nex,img_btn_next_event,img_btn_next,event_buy_img,sumbit,close,mark_attendance;
    /**
     * myValue comes from the "private" argument and is forwarded under the same key to the child
     * fragment and to started activities. isPaid comes from "is_paid" (default 0), and a non-zero
     * value shows the Buy button to non-admins.
     */
    int myValue,isPaid;
    /**
     * Filled from string arguments in onCreateView, and null when a key is absent. The visibility
     * checks guard online_event_type, is_Admin and admin_post against null before comparing them.
     * The post and live buttons also pass event_id through Integer.parseInt, so it must be a
     * decimal integer string there.
     */
    String event_id,str_title,is_donate,is_funding,admin_post,event_owner_id,event,str_paid;
    /**
     * Forwarded unchanged to Ticket_PayActivity by the Buy button.
     */
    public String currency_id_event;
    /**
     * Shared progress dialog for the host flow: host_meet shows it, and createmeet or a failed
     * call dismisses it. question_list, postQuestion, start_meet and markAttendance each declare a
     * local ProgressDialog with the same name, which hides this field inside them.
     */
    ProgressDialog dialog;
    View rlyout_topLogo;
    RelativeLayout headerlogo;
    TextView txt_create_event, write, count, no_comment;
    TextView txt_event_title, textView_default_msg;
    boolean first = false;
    RelativeLayout mark;
    /**
     * Set by checkMeet from the top-level "meeting_id" of its response. It stays "" if that
     * request fails or the response lacks the keys read before it.
     */
    public String  joinmeetId = "";
    /**
     * Holds the "flag" of the last item read by communityCount's loop.
     */
    public String flagcount;
    /**
     * One Dialog reused by hostMeet and joinmeetPopup, each of which swaps in its own layout with
     * setContentView before showing it. createmeet and start_meet dismiss it once their response
     * body parses.
     */
    Dialog dialog_meet;
    /**
     * Written together with password by password() from "meeting_id" and "meeting_password", and
     * copied into the join form. It is null until that response arrives.
     */
    String meet_id;
    /**
     * Set by getmeetIdCall and sent as the last argument of the host_meet request. It is null
     * until that response arrives.
     */
    String startmeetId;
    public String admin_id;
    /**
     * Passed with event_id to markAttendance for the self check-in request.
     */
    String ticket_otp;
    ImageView img_back_arrow;
    /**
     * Meeting password from getmeetIdCall, prefilled in the host form. The form shows an empty
     * field if it opens before that response.
     */
    String pass = "";
    /**
     * Holds the "returncode" of the last createmeet response. The meeting page is launched only
     * when it equals "SUCCESS".
     */
    String success = "";
    /**
     * encode_url and encode_end_url are written by host_meet's response just before it calls
     * createmeet, which reads them into the start URL, so createmeet depends on that order.
     * is_Admin equal to "1" switches the main button to hosting.
     */
    String encode_url, encode_end_url,is_Admin,online_event_type;
    RelativeLayout live_video_layout;
    /**
     * question_list appends each page here and passes the whole list to the adapter through
     * update. askQuestion and postQuestion replace it with an empty list before reloading from
     * skip 0, so new pages are not appended to older entries.
     */
    private List<Question_list_Model> question_list_models = new ArrayList<>();
    /**
     * Set when a page request starts and cleared when its response or failure arrives. This
     * stops the scroll listener from firing overlapping page loads.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set to true once a page returns fewer than 15 items, which stops scroll paging. No code in
     * this class sets it back to false, so a later reload from skip 0 still fetches its first page
     * but does not page further.
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * maxCount takes "_metadata.total" from a question page whose error message is empty, and here
     * it is only logged. ratingLength comes from "rated_count" (default 0) and is passed to the
     * rating dialog.
     */
    int maxCount = 0,ratingLength;
    /**
     * rating is handed to the rating dialog together with the title and event id.
     */
    String rating,is_topic;
    Toolbar toolbar;
    /**
     * Text of the total for the "question" flag from communityCount. It starts empty, so a dialog
     * label built before the first response reads "Ask Question()", while onCreateView's non-empty
     * check makes the button read plain "Ask Question".
     */
    String questionCount = "";
    /**
     * Total of the last item read by communityCount's loop, not a sum.
     */
    public int counttotal;
    NetworkCheck cd;
    /**
     * Meeting password set by password() and prefilled in the join form. It is null until that
     * response arrives.
     */
    String password;
    EditText question,question_desc;
    /**
     * Question dialog built in askQuestion from the shared builder; the close image dismisses it.
     */
    AlertDialog dialog_new;
    LinearLayoutManager layoutManager;
    /**
     * Id of the question being edited, set by the adapter's edit callback. A non-empty value makes
     * postQuestion send an update instead of a new question.
     */
    String edited_comment;
    private Question_list_adapter question_list_adapter;
    RelativeLayout write_lay,lay;
    LinearLayout lis_lay;
    RecyclerView list_ques;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in onCreateView and reused by askQuestion, which gives it a new view before
     * each create().
     */
    AlertDialog.Builder builder;
    int totalItem, visibleItemCount, pastVisiblesItems, totalItemCount;
    private boolean loading = true;
    EasyGifView live,livee;
    int postion_list = 0;
    /**
     * onResume replaces it with a new Timer, and onPause and onStop cancel it. A cancelled
     * java.util.Timer accepts no new tasks.
     */
    Timer timer = new Timer();

    /**
     * Order matters here. Arguments are read first because getmeetIdCall, startFragment, password,
     * communityCount and checkMeet use event_id, admin_id and the flags. The visibility blocks run
     * only after every view they touch has been found. The child SocialFeedsFragment is placed
     * into the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_feeds, container, false);
        contexT = getActivity();

        // getArguments() returns null when no Bundle was set. The resulting exception stops the
        // reads at that point, and the catch leaves the remaining fields at null or 0, which the
        // later null guards handle.
        try {
            myValue = getArguments().getInt("private");
            event_id = getArguments().getString("event_id");
            ticket_otp = getArguments().getString("ticket_otp");
            str_title = getArguments().getString("str_title");
            isPaid = getArguments().getInt("is_paid", 0);
            is_Admin = getArguments().getString("is_Admin");
            admin_id = getArguments().getString("admin_id");
            currency_id_event = getArguments().getString("currency_id_event");
            is_donate = getArguments().getString("is_donate");
            is_funding = getArguments().getString("is_funding");
            admin_post = getArguments().getString("admin_only_post");
            event_owner_id = getArguments().getString("event_owner_id");
            online_event_type = getArguments().getString("online_event_type");
            rating=getArguments().getString("rating");
            is_topic=getArguments().getString("is_topic");
            ratingLength=getArguments().getInt("rated_count",0);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // These three requests start before any view is looked up. Their responses arrive later
        // and only fill fields (startmeetId and pass, meet_id and password) or place the child
        // feed, so nothing here waits for them.
        getmeetIdCall();
        startFragment();
        password();

        // Created per view. dialog serves the host flow, builder the question dialog, and
        // dialog_meet both the host and join forms.
        dialog = new ProgressDialog(getActivity());
        builder = new AlertDialog.Builder(getActivity());
        dialog_meet = new Dialog(getActivity());
        rlyout_top = v.findViewById(R.id.rlyout_top);
        img_inside_title = (ImageView) v.findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) v.findViewById(R.id.img_inside_title_subdomain);
        backImg = (ImageView) v.findViewById(R.id.img_back_arrow);
        txt_event_title = (TextView) v.findViewById(R.id.txt_event_title);
        txt_event_title.setText(str_title);
        startJoinbtn= (Button)v.findViewById(R.id.startJoinbtn);
        live_btn=(Button)v.findViewById(R.id.live_btn);
        mark_attendance=(Button)v.findViewById(R.id.mark_attendance);
        img_back_arrow = (ImageView) v.findViewById(R.id.img_back_arrow);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        live_video_layout=(RelativeLayout)v.findViewById(R.id.live_video_layout);
        mark=(RelativeLayout)v.findViewById(R.id.mark);
        live_video_layout = (RelativeLayout) v.findViewById(R.id.live_video_layout);
        // Made visible first. The online_event_type and admin_post blocks below may hide it again.
        live_video_layout.setVisibility(View.VISIBLE);
        livee=(EasyGifView)v.findViewById(R.id.live);
        img_btn_next = (Button) v.findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        event_buy_img = (Button) v.findViewById(R.id.img_btn_next_event);
        // The Buy button starts visible. The admin block hides it, and the non-admin block keeps
        // it only for paid events.
        event_buy_img.setVisibility(View.VISIBLE);
        donate = (Button) v.findViewById(R.id.multi_donate);
        event_buy_img.setText(R.string.Buy);
        feedAdImage = (ImageView) v.findViewById(R.id.event_add_image_plus_event);
        likeImg = (ImageView) v.findViewById(R.id.likeImg);
        commentImg = (ImageView) v.findViewById(R.id.commentImg);
        rateImg = (ImageView) v.findViewById(R.id.rateImg);
        // First count fetch, plus the meeting-id lookup for admin_id. The Timer below starts with
        // zero delay, so a second count request follows almost at once.
        communityCount();
        checkMeet();
        // Refresh the community counts every 10 seconds
        try {
            // The TimerTask runs communityCount on the Timer's own background thread, not the main
            // thread. The catch covers scheduleAtFixedRate throwing, such as the
            // IllegalStateException raised for a cancelled Timer.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    communityCount();
                    Log.e("activated","activated");
                }
            }, 0, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("timer", String.valueOf(e));
        }

        PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("meetingId", "");
        // Tapping the logo opens MainActivity on top of the current activity, which is not
        // finished here.
        img_inside_title_subdomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
        // The header logo forwards its clicks to the subdomain image, so both open MainActivity.
        // The header logo is hidden just below.
        img_inside_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_inside_title_subdomain.performClick();
            }
        });
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Glide loads the stored logo URL into the visible subdomain image, bound to the
        // activity's lifecycle.
        Glide.with(getActivity())
                .load(LoginSessionManagement.getLogoUrl(getActivity()))
                .into(img_inside_title_subdomain);
        // The background code sets the toolbar look. "0" gives a white toolbar with back_arrow,
        // "1" the theme colour with back_arrow_icon, and "2" the theme colour with back_arrow. The
        // theme colour is stored as a decimal string and read with Integer.parseInt, which throws
        // on non-numeric text. Any other code keeps the layout defaults.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if(LoginSessionManagement.getBackground(getContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else if(LoginSessionManagement.getBackground(getContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }


        // The same background codes select the live GIF and the add-post icon, with "1" using the
        // white add icon.
        if (LoginSessionManagement.getBackground(contexT).equals("0")) {
            livee.setGifFromResource(R.drawable.live_ic_black);
            feedAdImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
        } else if (LoginSessionManagement.getBackground(contexT).equals("1")) {
            livee.setGifFromResource(R.drawable.live_icon);
            feedAdImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle_outline_white));
        } else if(LoginSessionManagement.getBackground(contexT).equals("2")){
            livee.setGifFromResource(R.drawable.live_icon);
            feedAdImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
        }


        // First pass by online_event_type. The admin and admin_post blocks below overwrite these
        // settings, so the last block to touch a view decides it. A null type, or a value other
        // than "0", "1" or "2", skips this block.
        if (online_event_type!= null && online_event_type.equals("0")) {
            startJoinbtn.setVisibility(View.VISIBLE);
            live_btn.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.VISIBLE);
        } else if (online_event_type!= null && online_event_type.equals("1")) {
            startJoinbtn.setVisibility(View.GONE);
            live_btn.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.VISIBLE);
        } else if (online_event_type!= null && online_event_type.equals("2")) {
            startJoinbtn.setVisibility(View.VISIBLE);
            live_btn.setVisibility(View.GONE);
            live_video_layout.setVisibility(View.GONE);
        }


        // Every admin branch sets the "Host Virtual Meet" label, which the click handler routes to
        // hostMeet, and the Buy button is hidden for admins. For type "1" the button gets the
        // label but stays hidden.
        if (is_Admin!= null && is_Admin.equals("1")) {
            if (online_event_type!= null && online_event_type.equals("1")) {
                startJoinbtn.setVisibility(View.GONE);
                startJoinbtn.setText("Host Virtual Meet");
                live_btn.setVisibility(View.VISIBLE);
                live_video_layout.setVisibility(View.VISIBLE);
            } else if (online_event_type!= null && online_event_type.equals("2")) {
                startJoinbtn.setVisibility(View.VISIBLE);
                startJoinbtn.setText("Host Virtual Meet");
                live_btn.setVisibility(View.GONE);
                live_video_layout.setVisibility(View.GONE);
            } else {
                startJoinbtn.setVisibility(View.VISIBLE);
                startJoinbtn.setText("Host Virtual Meet");
                live_btn.setVisibility(View.VISIBLE);
                live_video_layout.setVisibility(View.VISIBLE);
            }
            event_buy_img.setVisibility(View.GONE);
        } else {
            // Non-admin labels: type "2" gets an Ask Question label plus the attendance button,
            // and other types get "Join Virtual Meet". The click handler and communityCount both
            // test these exact strings, so changing the text changes behaviour.
            if (online_event_type!= null && online_event_type.equals("1")) {
                startJoinbtn.setVisibility(View.GONE);
                startJoinbtn.setText("Join Virtual Meet");
                live_btn.setVisibility(View.VISIBLE);
                live_video_layout.setVisibility(View.VISIBLE);
            } else if (online_event_type!= null && online_event_type.equals("2")) {
                startJoinbtn.setVisibility(View.VISIBLE);
                // On a first creation questionCount is still "", because communityCount answers
                // asynchronously. So this shows "Ask Question", and communityCount adds the count
                // later.
                if (questionCount != null && !questionCount.equals("")){
                    startJoinbtn.setText("Ask Question(" + questionCount + ")");
                }else {
                    startJoinbtn.setText("Ask Question");
                }
                live_btn.setVisibility(View.VISIBLE);
                mark_attendance.setVisibility(View.VISIBLE);
                mark.setVisibility(View.VISIBLE);
                live_video_layout.setVisibility(View.VISIBLE);
            }else if (online_event_type!= null && online_event_type.equals("3")) {
                startJoinbtn.setVisibility(View.VISIBLE);
                startJoinbtn.setText("Join Virtual Meet");
                live_btn.setVisibility(View.GONE);
                live_video_layout.setVisibility(View.GONE);

            }  else {
                startJoinbtn.setVisibility(View.VISIBLE);
                startJoinbtn.setText("Join Virtual Meet");
                live_btn.setVisibility(View.VISIBLE);
                live_video_layout.setVisibility(View.VISIBLE);
            }
            if (isPaid == 0) {
                event_buy_img.setVisibility(View.GONE);
            } else {
                event_buy_img.setVisibility(View.VISIBLE);
            }
        }
        // Final pass: it sets the add-post button and the live controls, overriding the earlier
        // blocks. Worked example: non-admin, type "2", admin_post "0". The non-admin block showed
        // live_btn, but this block's else branch hides live_btn, live_video_layout and the GIF for
        // type "2".
        if (admin_post != null && admin_post.equals("1")) {
            if (is_Admin != null && is_Admin.equals("1")) {
                feedAdImage.setVisibility(View.VISIBLE);
                if (online_event_type!= null && online_event_type.equals("1")) {
                    live_video_layout.setVisibility(View.VISIBLE);
                    live_btn.setVisibility(View.VISIBLE);
                    livee.setVisibility(View.VISIBLE);

                }  else if (online_event_type!= null && online_event_type.equals("2")) {
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);

                } else if (online_event_type!= null && online_event_type.equals("3")) {
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);

                } else
                {
                    live_video_layout.setVisibility(View.VISIBLE);
                    live_btn.setVisibility(View.VISIBLE);
                    livee.setVisibility(View.VISIBLE);
                }
            } else {
                // With admin-only posting, non-admins lose the add-post button and every live
                // control, whatever the event type.
                feedAdImage.setVisibility(View.GONE);
                if (online_event_type!= null && online_event_type.equals("1")) {
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);
                }else if (online_event_type!= null && online_event_type.equals("2")) {
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);
                }else if (online_event_type!= null && online_event_type.equals("3")) {
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);
                } else{
                    live_video_layout.setVisibility(View.GONE);
                    live_btn.setVisibility(View.GONE);
                    livee.setVisibility(View.GONE);
                }
            }
        } else {
            // Without admin-only posting, anyone gets the add-post button. Live controls show for
            // type "1" and for null or other types, and hide for "2" and "3".
            feedAdImage.setVisibility(View.VISIBLE);
            if (online_event_type!= null && online_event_type.equals("1")) {
                live_video_layout.setVisibility(View.VISIBLE);
                live_btn.setVisibility(View.VISIBLE);
                livee.setVisibility(View.VISIBLE);
            }else if (online_event_type!= null && online_event_type.equals("2")) {
                live_video_layout.setVisibility(View.GONE);
                live_btn.setVisibility(View.GONE);
                livee.setVisibility(View.GONE);
            }else if (online_event_type!= null && online_event_type.equals("3")) {
                live_video_layout.setVisibility(View.GONE);
                live_btn.setVisibility(View.GONE);
                livee.setVisibility(View.GONE);
            }  else
            {
                live_video_layout.setVisibility(View.VISIBLE);
                live_btn.setVisibility(View.VISIBLE);
                livee.setVisibility(View.VISIBLE);
            }


        }
        // Checks in with the ticket OTP and event id from the arguments. This method makes the
        // button visible only in the non-admin type "2" branch.
        mark_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAttendance(ticket_otp, event_id);
            }
        });
        // Dispatches on the button text. The two meeting labels start the host or join flow, and
        // any other text, such as "Ask Question(7)", opens the question dialog. Inside the meeting
        // branch, is_Admin rather than the label chooses between hosting and joining.
        startJoinbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String label = startJoinbtn.getText().toString();
                if ((label != null && label.equals("Join Virtual Meet")) || (label.equals("Host Virtual Meet"))) {
                    if ("1".equals(is_Admin)) {
                        hostMeet();
                    } else {
                        // Type "3" shows a short "click" toast and then opens the same join form
                        // as the other types.
                        if ("3".equals(online_event_type)){
                        Toast.makeText(contexT,"click", Toast.LENGTH_SHORT).show();
                        joinmeetPopup();}
                        else {
                            joinmeetPopup();
                        }
                    }

                } else {
                    askQuestion("","","");
                }

            }
        });
        // live_btn forwards to livee, so both open FeedAdd in live mode.
        live_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                livee.performClick();
            }
        });
        // Buy starts Ticket_PayActivity with the event details and "contact_frag" as the back
        // target. It sets the shared CommonUtils.offline value to "2" first and finishes the host
        // activity, which removes it from the back stack.
        event_buy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Ticket_PayActivity.class);
                intent.putExtra("private",1);
                intent.putExtra("event_id",event_id);
                intent.putExtra("str_title",str_title);
                intent.putExtra("is_paid",isPaid);
                intent.putExtra("backpress", "contact_frag");
                intent.putExtra("currency_id_event",currency_id_event);
                CommonUtils.offline = "2";
                startActivity(intent);
                getActivity().finish();



            }
        });
        // Opens the post composer for this event. Integer.parseInt(event_id) throws
        // NumberFormatException if event_id is null or not a decimal integer.
        feedAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Options_record_tranform_post.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private",myValue);
                intent.putExtra("event_id",Integer.parseInt(event_id));
                startActivity(intent);
            }
        });
        cd = new NetworkCheck(getActivity());
        txt_create_event = (TextView) v.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) v.findViewById(R.id.textView_default_msg);

        // Starts FeedAdd in live mode with the access token and the numeric event id. event_id
        // must parse as an integer here too.
        livee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contexT, FeedAdd.class);
                intent.putExtra("Livetype","live");
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(contexT));
                intent.putExtra("private",myValue);
                intent.putExtra("event_id",Integer.parseInt(event_id));
                startActivity(intent);
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // backImg and img_back_arrow are found by the same view id, so this listener replaces the
        // one set just above. Either way, the tap finishes the activity.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Opens the shared rating dialog for this event with the stored rating and rated count.
        rateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RatingSingleton.getInstance().customRatingMethod(getActivity(), str_title, rating, "event", event_id,ratingLength);
            }
        });
        return v;
    }


        /**
         * Embeds SocialFeedsFragment in rootLayoutFeedPrivate through the child fragment manager.
         * Its arguments mark it as opened from an event with trending removed and carry the admin
         * and posting settings. replace() swaps out a feed fragment already in the container, so a
         * recreated view does not stack copies. commit() schedules the transaction rather than
         * running it at once.
         */
        private void startFragment() {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = new SocialFeedsFragment();
            Bundle b = new Bundle();
            b.putInt("private",myValue);
            b.putString("event_id",event_id);
            b.putString("from_event_fragment","1");
            b.putString("remove_trending","1");
            b.putString("is_admin",is_Admin);
            b.putString("admin_post",admin_post);
            b.putString("online_event_type",online_event_type);
            fragment.setArguments(b);
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction != null) {
                    fragmentTransaction.replace(R.id.rootLayoutFeedPrivate, fragment);
                    fragmentTransaction.commit();
                }
            }
        }

    /**
     * Refreshes the counts on every resume and restarts the periodic refresh that onPause
     * cancels.
     */
    @Override
    public void onResume() {
        // Fetches at once on every resume. The new Timer then waits 10000 ms before its first run,
        // so this call is not repeated straight away.
        communityCount();
        super.onResume();
        // On the first resume this cancels the Timer started in onCreateView, so a single periodic
        // task remains. Later resumes cancel the Timer that onPause has already stopped.
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                communityCount();
                Log.e("activated","activated");
            }
        }, 10000, 10000);

    }

    @Override
    public void onPause() {
        // Timer.cancel may be called more than once, so onPause and onStop can both call it. The
        // periodic refresh stops while paused and restarts in onResume.
        timer.cancel();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops the refresh again. No Timer is created here, so none runs until the next onResume.
        timer.cancel();
        super.onStop();
    }

    /**
     * Looks up admin_id's meeting id and password with the access token and stores them for the
     * join form. Nothing is shown on failure. A missing key aborts the parse, which can leave
     * meet_id set but password unchanged.
     */
    public void password() {
        LoginSessionManagement.getUserId(getActivity());
        String banner_url = HowdyUtils.checkUserMeetID(admin_id, LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("reset_pass",banner_url);
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(banner_url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                {
                    try {
                        JSONObject jsonObj = null;
                        // Retrofit's body() is null for a non-2xx response. The resulting
                        // NullPointerException lands in the catch and leaves both fields
                        // unchanged.
                        jsonObj = new JSONObject(response.body().string());

                        meet_id = jsonObj.getString("meeting_id");
                        password = jsonObj.getString("meeting_password");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }
        });
    }

    /**
     * Opens the host form prefilled with the event title and getmeetIdCall's password. Both fields
     * must be non-empty. For example, topic "Town hall" with an empty password flags only the
     * password field, and only a full pair goes on to host_meet.
     */
    private void hostMeet() {
        dialog_meet.setContentView(R.layout.host_layout);
        final EditText meeting_topic = (EditText) dialog_meet.findViewById(R.id.meeting_topic);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = (Button) dialog_meet.findViewById(R.id.start_meet);
        meeting_topic.setText(str_title);
        meeting_pass.setText(pass);

        start_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic = meeting_topic.getText().toString();
                String topic_pass = meeting_pass.getText().toString();
                if (topic.length() == 0 && topic_pass.length() == 0) {

                    meeting_topic.setError("Enter Topic");
                    meeting_pass.setError("Enter Password");
                } else if (topic.length() == 0) {
                    meeting_topic.setError("Enter Topic");
                } else if (topic_pass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    host_meet(topic,topic_pass);

                }

            }
        });
        dialog_meet.show();
    }
    /**
     * Step one of hosting: sends the start request with the topic, the fixed role "admin", the
     * password, the dashboard URL and startmeetId. When the response has "data", it keeps the two
     * encoded URLs and continues to createmeet, which dismisses the progress dialog. Otherwise the
     * cancelable dialog stays up until the user closes it or the call fails.
     */
    private void host_meet(String topic,String topic_pass) {
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        // The same dashboard URL is sent to both the start and the create requests.
        String calendar_feeds_list_url = HowdyUtils.baseurl + "dashboard";
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())), topic, "admin", topic_pass, calendar_feeds_list_url, startmeetId);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));

                    if (jsonObject.has("data")) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        encode_url = data_obj.getString("encode_url");
                        encode_end_url = data_obj.getString("encode_end_url");
                        createmeet(topic, topic_pass, calendar_feeds_list_url);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Step two of hosting: sends the create request and closes both the form and the progress
     * dialog once the body parses. A "returncode" of "SUCCESS" opens the start page built from
     * host_meet's encoded URLs. Any other code shows the server's "message" in a non-cancelable
     * alert.
     */
    private void createmeet( String topic,String topic_pass,String calendar_feeds_list_url) {
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Log.e("start_meeting", HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(getActivity())), topic, "admin", topic_pass, calendar_feeds_list_url);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body().string());
                    if (dialog != null) {
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jsonObject.has("data")) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(data_obj));
                        success = data_obj.getString("returncode");
                        String message = data_obj.getString("message");

                        if (success.equals("SUCCESS")) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Example: with encode_url "abc" and encode_end_url "xyz", the tab
                            // opens baseurl followed by
                            // meeting/meeting.php?types=start&url=abc&end_url=xyz. The values are
                            // appended as received.
                            String meet_url = HowdyUtils.baseurl + "meeting/meeting.php?types=start&url=" + encode_url + "&end_url=" + encode_end_url;
                            Log.e("#######meet######", meet_url);
                            // The tab gets the status-bar toolbar colour, a share item, and an
                            // action button whose PendingIntent reopens the same URL in the
                            // com.android.chrome package. That intent comes from a first build().
                            // The final build() includes the action button and the title, and it
                            // launches the tab.
                            CustomTabsIntent.Builder customTabsIntent_meet = new CustomTabsIntent.Builder();
                            customTabsIntent_meet.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.status_bar));
                            customTabsIntent_meet.addDefaultShareMenuItem();
                            CustomTabsIntent customTabsIntent_meet_build = customTabsIntent_meet.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            Intent new_intentme = customTabsIntent_meet_build.intent;
                            new_intentme.setData(Uri.parse(meet_url));
                            new_intentme.setPackage("com.android.chrome");
                            customTabsIntent_meet.setActionButton(null, "Android", PendingIntent.getActivity(getActivity(), 100, new_intentme, PendingIntent.FLAG_UPDATE_CURRENT), true);
                            customTabsIntent_meet.setShowTitle(true);
                            customTabsIntent_meet.build().launchUrl(getActivity(), Uri.parse(meet_url));
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                            {
                                alert.setTitle(R.string.app_name);
                                alert.setMessage(message);
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        dialog.dismiss();

                                    }
                                });
                                alert.setCancelable(false);


                            }
                            alert.show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the meeting id and password for the host flow: startmeetId goes into the host_meet
     * request and pass prefills the host form. Errors are only logged and leave both fields as
     * they were.
     */
    private void getmeetIdCall() {
        String url = HowdyUtils.getIdMeet(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        if (response != null) {
                            Log.e("_response", response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                startmeetId = obj.getString("meeting_id");
                                pass = obj.getString("meeting_password");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                });

        // The built request is handed to CommonUtils.timeOutError together with the activity and
        // URL, and this method sends it nowhere else.
        CommonUtils.timeOutError(getActivity(), url, stringRequest);

    }
    /**
     * Builds the question dialog: a paged list view, and a write form that replaces it. Its views
     * are kept in fields so that communityCount can update the count label, and question_list and
     * postQuestion can reach the list and form after this method returns.
     */
    private void askQuestion(String user_id, String question_id, String view_type) {
        View view = getLayoutInflater().inflate(R.layout.ask_question_popup, null);
        write = (TextView) view.findViewById(R.id.write);
        count = (TextView) view.findViewById(R.id.count);
        closeImg = (ImageView) view.findViewById(R.id.closeImg);
        list_ques = (RecyclerView) view.findViewById(R.id.ques_list);
        write_lay = (RelativeLayout) view.findViewById(R.id.write_layout);
        lay = (RelativeLayout) view.findViewById(R.id.lay);
        lis_lay = (LinearLayout) view.findViewById(R.id.lis_lay);
        question = (EditText) view.findViewById(R.id.ques_title);
        question_desc = (EditText) view.findViewById(R.id.que_desc);
        sumbit = (Button) view.findViewById(R.id.sumbit);
        close = (Button) view.findViewById(R.id.close);
        no_comment = (TextView) view.findViewById(R.id.no_comment);

        // Index 0 of getCompoundDrawables is the left drawable, so write and count need one in the
        // layout or the mutate() calls below throw. mutate() lets the tint change this view's copy
        // without altering other users of the same drawable resource.
        Drawable[] dr = write.getCompoundDrawables();
        Drawable[] count_dr = count.getCompoundDrawables();

        builder.setView(view);
        dialog_new = builder.create();
        dialog_new.show();

        // Background codes: "0" gives black text and icons on white. "1" gives the theme colour
        // with white count text and icon, and leaves write unchanged. "2" gives the theme colour,
        // black count text and black icons.
        if (LoginSessionManagement.getBackground(contexT).equals("0")) {
            lay.setBackgroundResource(R.color.white);
            write.setTextColor(Color.BLACK);
            count.setTextColor(Color.BLACK);

            dr[0].mutate().setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
            count_dr[0].mutate().setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        } else if (LoginSessionManagement.getBackground(contexT).equals("1")) {

            count.setTextColor(Color.WHITE);
            lay.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

            count_dr[0].mutate().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        } else if(LoginSessionManagement.getBackground(contexT).equals("2")){

            count.setTextColor(Color.BLACK);
            lay.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            dr[0].mutate().setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
            count_dr[0].mutate().setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        }

        count.setText("Ask Question(" + questionCount + ")");
        // The edit callback records the question id in edited_comment, switches to the form
        // through write's click handler, and prefills the form. The next valid submit then sends
        // an update.
        question_list_adapter = new Question_list_adapter(question_list_models, getActivity(), new Question_list_adapter.MyViewHolder.AdapterListner() {
            @Override
            public void onClickAtOKButton(String user_id, String question_id, String description, String title) {
                Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                edited_comment = question_id;
                write.performClick();
                question.setText(title);
                question_desc.setText(description);
            }

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contexT);
        list_ques.setLayoutManager(linearLayoutManager);
        list_ques.setItemAnimator(new DefaultItemAnimator());
        list_ques.setAdapter(question_list_adapter);

        // Paging fires when scrolling stops, the last visible row is within the last three items,
        // and no load is running or finished. The skip is the current item count: with 15 items
        // and row 12 visible, 12 >= 15 - 3 requests skip "15". With an empty list, position -1 is
        // still >= -3, so a stopped scroll requests skip "0" unless a load is flagged.
        list_ques.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager lLayout = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int visibleItemCount = lLayout.getItemCount();
                int lastVisible = lLayout.findLastVisibleItemPosition();
                int itemCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisible >= itemCount - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        String count_str = String.valueOf(visibleItemCount);
                        question_list(count_str);
                    }
                }
            }
        });
        // The form starts hidden. write swaps the list for the form, and close swaps back and
        // clears both fields. close leaves edited_comment as it is, so a later submit still
        // updates that question.
        write_lay.setVisibility(View.GONE);
        write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis_lay.setVisibility(View.GONE);
                write_lay.setVisibility(View.VISIBLE);
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_new.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis_lay.setVisibility(View.VISIBLE);
                write_lay.setVisibility(View.GONE);
                question.getText().clear();
                question_desc.getText().clear();

            }
        });
        // Both fields must be non-empty, checked the same way as the meeting forms. A valid submit
        // returns to the list before postQuestion's request finishes.
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title = question.getText().toString();
                String description = question_desc.getText().toString();
                if (title.equals("") && description.equals("")) {
                    question.setError("Enter the title");
                    question_desc.setError("Enter the Description");
                } else if (title.equals("")) {
                    question.setError("Enter the title");
                } else if (description.equals("")) {
                    question_desc.setError("Enter the Description");
                } else {
                    lis_lay.setVisibility(View.VISIBLE);
                    write_lay.setVisibility(View.GONE);
                    postQuestion(title, description);
                }
            }
        });
        // Starts from an empty list and loads the first page with skip 0. The adapter receives the
        // new list through update.
        question_list_models = new ArrayList<>();
        question_list("0");
    }

    /**
     * Fetches the community counts for this event and keeps questionCount and the two Ask Question
     * labels current. onCreateView, onResume and the Timer call it, and an exception while
     * building the URL is only printed.
     */
    public void communityCount() {
        String communitycount = null;
        try {
            communitycount = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getActivity()), event_id, "event");
            Log.e("getlisfcount", communitycount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, communitycount,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body starting with "<HTML>" (case-sensitive) is skipped rather than
                        // parsed as JSON.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("ocountresponse", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = null;
                                if (jsonObject.has("data")) {
                                    jsonArray = jsonObject.getJSONArray("data");
                                    Log.e("data", String.valueOf(jsonArray));

                                    // The whole array is stored in CommonUtils.commCountArray
                                    // before its items are read here.
                                    CommonUtils.commCountArray = jsonArray;
                                    // Example: data
                                    // [{"flag":"like","total":4},{"flag":"Question","total":7}]
                                    // sets questionCount to "7", counttotal to 7 and flagcount to
                                    // "Question", and the labels read "Ask Question(7)". With no
                                    // question item, questionCount keeps its earlier value. With
                                    // several question items, the last one wins.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonobjects = jsonArray.getJSONObject(i);
                                        counttotal = jsonobjects.getInt("total");
                                        Log.e("countlist", String.valueOf(counttotal));
                                        flagcount = jsonobjects.getString("flag");
                                        if ("question".equalsIgnoreCase(flagcount)) {
                                            questionCount = String.valueOf(Html.fromHtml(String.valueOf(jsonobjects.getInt("total"))));
                                        }
                                    }
                                    // count is non-null only after askQuestion has built the
                                    // dialog.
                                    if (count != null) {
                                        count.setText("Ask Question(" + questionCount + ")");
                                    }
                                    // Only a button already showing an Ask Question label is
                                    // rewritten, so the meeting labels the click handler relies on
                                    // stay intact.
                                    String label = startJoinbtn.getText().toString();
                                    if (label != null && !label.equals("Join Virtual Meet") && !(label.equals("Host Virtual Meet"))){
                                        startJoinbtn.setText("Ask Question(" + questionCount + ")");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        try {
            CommonUtils.timeOutError(getActivity(), communitycount, stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of up to 15 questions starting at count, behind a non-cancelable progress
     * dialog. The filter is appended as raw JSON: count "30" adds
     * &filter={"limit":"15","skip":"30"}. Parsed items are appended to question_list_models, and
     * the adapter is then refreshed.
     */
    private void question_list(String count) {
        Log.e("qwe", String.valueOf(count));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        String banner_url = HowdyUtils.questionList(event_id, LoginSessionManagement.getAccessToken(getActivity()));
        String liveListString = "&filter={\"limit\":\"15\",\"skip\":\"" + count + "\"}";
        banner_url = banner_url + liveListString;
        Log.e("attendance_list", banner_url);
        Api apiCall = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = apiCall.getApiRequest(banner_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                isLoadMoreRunning = false;
                try {
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    // The response must carry an "error" object with a "message". Otherwise
                    // parsing jumps to the catch and no items are added.
                    JSONObject error_obj = jsonObj.getJSONObject("error");
                    String err = error_obj.getString("message");
                    Log.e("maxCount---", String.valueOf(maxCount));
                    // A non-empty error message means no questions, so the empty-state text shows
                    // and the list hides. An empty message shows the list and needs "_metadata"
                    // with an integer "total", or parsing stops before "data" is read.
                    if (err != null && !err.equals("")) {
                        no_comment.setVisibility(View.VISIBLE);
                        list_ques.setVisibility(View.GONE);
                    } else {
                        no_comment.setVisibility(View.GONE);
                        list_ques.setVisibility(View.VISIBLE);
                        JSONObject _metadata_obj = jsonObj.getJSONObject("_metadata");
                        maxCount = _metadata_obj.getInt("total");
                    }
                    if (jsonObj.has("data")) {
                        JSONArray data_array = jsonObj.getJSONArray("data");
                        Log.e("length---", String.valueOf(data_array.length()));
                        // A short page marks the end: 7 returned items give 7 < 15, which sets
                        // isLoadMoreCompleted and stops scroll paging.
                        if (data_array.length() < 15) {
                            isLoadMoreCompleted = true;
                        }
                        for (int i = 0; i < data_array.length(); i++) {
                            JSONObject qutsn_list_data = data_array.getJSONObject(i);
                            Question_list_Model question_list_model = new Question_list_Model();
                            // All nine keys are read as strings and are required. A missing key
                            // stops the loop at that item, leaving later items out.
                            question_list_model.setId(qutsn_list_data.getString("id"));
                            question_list_model.setCreated(qutsn_list_data.getString("created"));
                            question_list_model.setTitle(qutsn_list_data.getString("title"));
                            question_list_model.setDescription(qutsn_list_data.getString("description"));
                            question_list_model.setViews_count(qutsn_list_data.getString("views_count"));
                            question_list_model.setUser_id(qutsn_list_data.getString("user_id"));
                            question_list_model.setUser_name(qutsn_list_data.getString("user_name"));
                            question_list_model.setOrganization_name(qutsn_list_data.getString("organization_name"));
                            question_list_model.setCount(qutsn_list_data.getString("count"));
                            question_list_models.add(question_list_model);
                        }
                        // The adapter gets the full accumulated list, not just this page.
                        question_list_adapter.update(question_list_models);
                        question_list_adapter.notifyDataSetChanged();
                        // Cleared again after the "data" read, which lets the scroll
                        // listener request the next page.
                        isLoadMoreRunning = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Erro---", String.valueOf(e));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog and clears the running flag; the list
                // keeps what it had.
                if (dialog != null) {
                    dialog.dismiss();
                }
                isLoadMoreRunning = false;
            }
        });
    }
    /**
     * Sends the form as a new question or, when edited_comment holds an id, as an update to that
     * question. Both calls use the topicadd URL with type "question", the flag "1", the event id
     * and "event". Any reply body that parses as JSON counts as submitted: the form is cleared and
     * the list reloads from skip 0.
     */
    private void postQuestion(String title, String desc) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        Api apiCall = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = null;
        // edited_comment is cleared once its update is sent, so later submissions add new
        // questions.
        if (edited_comment != null && !edited_comment.equals("")) {
            call = apiCall.update_question(HowdyUtils.topicadd(LoginSessionManagement.getAccessToken(getActivity())), edited_comment, title, desc, "question", "1", event_id, "event");
            edited_comment = "";
            Log.e("question",String.valueOf(call));
        }
        else {
            call = apiCall.add_question(HowdyUtils.topicadd(LoginSessionManagement.getAccessToken(getActivity())), title, desc, "question", "1", event_id, "event");
            Log.e("question",String.valueOf(call));
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    Log.e("quest----", String.valueOf(jsonObj));
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Toast.makeText(getActivity(), "Sumbitted", Toast.LENGTH_SHORT).show();
                    question.getText().clear();
                    question_desc.getText().clear();

                    lis_lay.setVisibility(View.VISIBLE);
                    write_lay.setVisibility(View.GONE);

                    // Starts a new list, so the reload replaces the shown questions instead of
                    // appending to them.
                    question_list_models = new ArrayList<>();
                    question_list("0");

                } catch (Exception e) {
                    // A body that does not parse still closes the dialog, but it shows no toast
                    // and leaves the form text in place.
                    e.printStackTrace();
                    Log.e("error---", String.valueOf(e));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Opens the join form prefilled with password()'s meeting id and password. Both must be
     * non-empty. A valid pair starts WaitingRoomMeet with them as "id" and "pass" and leaves the
     * form dialog open behind it.
     */
    private void joinmeetPopup() {
        dialog_meet.setContentView(R.layout.joinmeet_popup);
        final EditText meeting_id = (EditText) dialog_meet.findViewById(R.id.meeting_id);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = (Button) dialog_meet.findViewById(R.id.join_meet);
        meeting_id.setText(meet_id);
        meeting_pass.setText(password);

        start_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meetingId = meeting_id.getText().toString();
                String topic_pass = meeting_pass.getText().toString();
                if (meetingId.length() == 0 && topic_pass.length() == 0) {
                    meeting_id.setError("Enter ID");
                    meeting_pass.setError("Enter Password");
                } else if (meetingId.length() == 0) {
                    meeting_id.setError("Enter ID");
                } else if (topic_pass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    Intent intent = new Intent(getActivity(), WaitingRoomMeet.class);
                    intent.putExtra("id", meetingId);
                    intent.putExtra("pass", topic_pass);
                    startActivity(intent);

                }

            }
        });
        dialog_meet.show();
    }

    /**
     * Sends a join request with an empty topic, the password and the meeting id. Once the "data"
     * object parses, both dialogs close. An empty encode_url or encode_end_url shows the server
     * message; otherwise the join page opens in a Custom Tab built like the host one, with
     * types=join.
     */
    private void start_meet(String meetingId,String password) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.join_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())), "", password, meetingId);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));
                    if (jsonObject.has("data")) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        String url_en = data_obj.getString("encode_url");
                        String end_url = data_obj.getString("encode_end_url");
                        String message = data_obj.getString("message");

                        if (dialog != null) {
                            dialog_meet.dismiss();
                            dialog.dismiss();
                        }
                        if (end_url.length() == 0 || url_en.length() == 0) {

                            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                            {
                                alert.setTitle(R.string.app_name);
                                alert.setMessage(message);
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        dialog.dismiss();

                                    }
                                });
                                alert.setCancelable(false);


                            }
                            alert.show();


                        } else {
                            String meet_url = HowdyUtils.baseurl + "meeting/meeting.php?types=join&url=" + url_en + "&end_url=" + end_url;
                            Log.e("####join####", meet_url);
                            CustomTabsIntent.Builder customTabsIntent_meet = new CustomTabsIntent.Builder();
                            customTabsIntent_meet.setToolbarColor(ContextCompat.getColor(contexT, R.color.status_bar));
                            customTabsIntent_meet.addDefaultShareMenuItem();
                            CustomTabsIntent customTabsIntent_meet_build = customTabsIntent_meet.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            Intent new_intentme = customTabsIntent_meet_build.intent;
                            new_intentme.setData(Uri.parse(meet_url));
                            new_intentme.setPackage("com.android.chrome");
                            customTabsIntent_meet.setActionButton(null, "Android", PendingIntent.getActivity(contexT, 100, new_intentme, PendingIntent.FLAG_UPDATE_CURRENT), true);
                            customTabsIntent_meet.setShowTitle(true);
                            customTabsIntent_meet.build().launchUrl(contexT, Uri.parse(meet_url));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }


    /**
     * Asks whether meetingId is running. The response must hold an "error" object with a
     * "message", or the rest is skipped. "data" is then read as a string; an empty JSON array
     * reads as "[]", which shows the not-started alert.
     */
    private void joinmeetCall(String meetingId) {
        String url = HowdyUtils.joinMeet(meetingId, LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        if (response != null) {
                            Log.e("_response", response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONObject error_obj = obj.getJSONObject("error");
                                error_obj.getString("message");
                                String data_obj = obj.getString("data");
                                if (data_obj.equals("[]")){
                                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                    {
                                        alert.setMessage("Meeting has not started. Check back again.");
                                        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {

                                                dialog.dismiss();

                                            }
                                        });
                                        alert.setCancelable(false);


                                    }
                                    alert.show();}
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                });

        CommonUtils.timeOutError(getActivity(), url, stringRequest);
    }

    /**
     * Sends the start call for meetingId and reads the error message from the response. Parse
     * errors are printed and network errors are logged.
     */
    private void startmeetCall(String meetingId) {
        String url = HowdyUtils.startMeet(meetingId, "start", LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        if (response != null) {
                            Log.e("_response", response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONObject error_obj = obj.getJSONObject("error");
                                error_obj.getString("message");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                });

        CommonUtils.timeOutError(getActivity(), url, stringRequest);
    }

    /**
     * Looks up admin_id's meeting and stores the top-level "meeting_id" in joinmeetId. The "error"
     * object with a "message" must come first, or the catch skips the assignment.
     */
    private void checkMeet() {
        String url = HowdyUtils.checkjoinMeet(admin_id, LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        if (response != null) {
                            Log.e("_response", response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONObject error_obj = obj.getJSONObject("error");
                                error_obj.getString("message");
                                joinmeetId = obj.getString("meeting_id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                });

        CommonUtils.timeOutError(getActivity(), url, stringRequest);
    }
    /**
     * Sends a self check-in for the ticket OTP and event, and shows the server's top-level
     * "message" in a non-cancelable alert. The progress dialog closes on any response or failure.
     * A body without "message", or a non-2xx reply with a null body, shows nothing.
     */
    private void markAttendance(String ticket_otp, String event_id) {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        String banner_url = HowdyUtils.selfCheckInOtp(LoginSessionManagement.getAccessToken(getActivity()),ticket_otp,event_id);
        Log.e("markAttendance", banner_url);
        Api apiCall = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = apiCall.getApiRequest(banner_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    Log.e("response_ticket",String.valueOf(jsonObj));


                    String mess = jsonObj.getString("message");
                    Log.e("mess----",mess);
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    {
                        alert.setTitle(R.string.app_name);
                        alert.setMessage(mess);
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        alert.setCancelable(false);
                    }
                    alert.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Erro---", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

}
