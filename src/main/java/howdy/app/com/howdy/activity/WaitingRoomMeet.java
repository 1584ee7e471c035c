/*
 * Keeps a user in a waiting room until a meeting with the given "id" and "pass" can be joined. A
 * java.util.Timer calls start_meet every two minutes. Meanwhile a ten-minute CountDownTimer shows
 * the time left as mm:ss. When the server returns both encoded meeting URLs, start_meet opens the
 * join page in a Chrome Custom Tab and finishes the activity. If the countdown ends first, the
 * activity closes. onStop cancels both timers, onRestart polls at once and starts a fresh Timer,
 * and onResume restarts the countdown from the time that was left. The static activity field lets
 * timer-thread code and the countdown reach the current instance.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitingRoomMeet extends HowdyAppCompatActivity {
    Button img_btn_next;
    /**
     * Points at the live instance so that start_meet, which runs on the Timer thread, and onFinish
     * can reach it. onDestroy clears it only if it still points here.
     */
    public static Activity activity;
    String id, pass;
    /**
     * 600000 ms is ten minutes of waiting before the room closes on its own.
     */
    private static final long START_TIME_IN_MILLIS = 600000;
    private CountDownTimer mCountDownTimer;

    private boolean mTimerRunning;
    /**
     * Updated on each countdown tick and kept across onStop, so a restarted countdown continues
     * from where it stopped.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    TextView time;
    TextView note;
    Timer timer = new Timer();
    /**
     * Set to 1 once a join URL has been opened. While it stays 0, the end of the countdown
     * finishes the activity.
     */
    int started = 0;
    Handler mHandler;
    ImageView img_back_arrow;

    ImageView img_inside_title,img_inside_title_subdomain;

    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_meet);


        activity = this;

        //pass on param
        id = getIntent().getStringExtra("id");
        pass = getIntent().getStringExtra("pass");


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_btn_next = findViewById(R.id.img_btn_next);
        time = findViewById(R.id.time);
        note = findViewById(R.id.note);

        img_btn_next.setVisibility(View.GONE);
        img_btn_next.setText(getString(R.string.next));
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);


        // Values "0", "1" and "2" pick the toolbar colour and arrow icon. Any other value leaves
        // the toolbar as the layout defines it.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(WaitingRoomMeet.this);
                builder.setTitle(R.string.app_name);
                builder.setMessage("Are you sure you want to exit the meeting?");

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // onBackPressed does not go through onKeyDown, so the exit question is not
                        // asked a second time.
                        onBackPressed();

                    }

                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();


                    }
                });

                builder.setCancelable(false);
                builder.show();
            }
        });

        try {
            // The first poll runs at once (delay 0), then one every 120000 ms, which is two
            // minutes. The task runs on the Timer's own background thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    start_meet(id, pass);
                    Log.e("activated", "activated");

                }
            }, 0, 120000);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("timer", String.valueOf(e));
        }

        startTimer();


    }

    private void startTimer() {
        // Ticks every 1000 ms from the remaining time, not from START_TIME_IN_MILLIS.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
                if (started == 0) {
                    WaitingRoomMeet.activity.finish();

                }
                time.setVisibility(View.GONE);
                // A cancelled Timer can't be scheduled again, so polling never resumes after this
                // point.
                timer.cancel();
            }
        }.start();

        mTimerRunning = true;
    }

    private void updateCountDownText() {
        // For example, 125000 ms left gives 125 s, so min = 2 and sec = 5, shown as "02:05".
        int min = (int) (mTimeLeftInMillis / 1000) / 60;
        int sec = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
        Log.e("time-----",timeLeftFormatted);
        time.setText(timeLeftFormatted);

    }

    private void start_meet(String id, String pass) {
        // start_meet is called from the Timer thread, and a Toast must be shown on the UI thread.
        WaitingRoomMeet.activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(WaitingRoomMeet.activity, "Checking...", Toast.LENGTH_SHORT).show();

            }
        });
        Api api = ServiceGenerator.createService(Api.class,this);
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(this)));
        // The endpoint is built from the access token, and the meeting pass and id are passed as
        // arguments.
        Call<ResponseBody> call = api.join_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(this)), "", pass, id);

        Log.e("callqr", String.valueOf(call));
        // Retrofit on Android delivers these callbacks on the main thread, which is why the dialog
        // and the Custom Tab can be opened directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error response has a null body, so this throws. Any such exception, or
                    // bad JSON or a missing key, is only printed, and the next poll tries again.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String enc_url = data.getString("encode_url");
                        String end_url = data.getString("encode_end_url");
                        String error_msg = data.getString("message");
                        // An empty start or end URL means the meeting has not begun. The server's
                        // message is shown, and polling continues.
                        if (end_url.length() == 0 || enc_url.length() == 0) {
                            started = 0;
                            AlertDialog.Builder builder=new AlertDialog.Builder(WaitingRoomMeet.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(error_msg);

                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();

                                }

                            });
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            started = 1;
                            // The join page receives both encoded URLs as query parameters on the
                            // app's base URL.
                            String JoinURL = HowdyUtils.baseurl + "meeting/meeting.php?types=join&url=" + enc_url + "&end_url=" + end_url;
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(WaitingRoomMeet.this, R.color.status_bar));
                            builder.addDefaultShareMenuItem();

                            CustomTabsIntent intent = builder.build();

                            // shareicon
                            BitmapFactory.decodeResource(getResources(),R.drawable.logo);

                            // This intent is sent to the Chrome package with JoinURL as its data,
                            // and is wrapped in a PendingIntent for the tab's action button.
                            Intent actionIntent = intent.intent;
                            actionIntent.setData(Uri.parse(JoinURL));
                            actionIntent.setPackage("com.android.chrome");
                            int requestCode = 100;
                            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                            // FLAG_UPDATE_CURRENT with request code 100 makes a repeat poll update
                            // the existing PendingIntent rather than add another.
                            PendingIntent pendingIntent = PendingIntent.getActivity(WaitingRoomMeet.this, requestCode, actionIntent, flags);
                            builder.setActionButton(null, "Android", pendingIntent, true);
                            builder.setShowTitle(true);

                            CustomTabsIntent customTabsIntent = builder.build();
                            customTabsIntent.launchUrl(WaitingRoomMeet.this, Uri.parse(JoinURL));
                            // Finishing here stops the countdown from closing the room later. The
                            // Timer, though, is only cancelled when onStop runs.
                            activity.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        // startTimer() counts from mTimeLeftInMillis, so the deadline is not extended.
        if (!mTimerRunning) {
            startTimer();
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // The Timer was cancelled in onStop, so coming back from the background checks once here
        // and then resumes polling on a new Timer.
        start_meet(id, pass);
        // A new Timer is created because the one cancelled in onStop cannot be scheduled again.
        // Its first delay is 120000 ms because the check just above has already run.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                start_meet(id, pass);
            }
        }, 120000, 120000);
        super.onRestart();
    }

    @Override
    protected void onStop() {
        // Both timers stop while the activity is not visible. mTimerRunning is reset so onResume
        // restarts the countdown.
        timer.cancel();
        mCountDownTimer.cancel();
        mTimerRunning = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer instance that has already replaced it
        // keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, by returning true, and the exit question is asked instead of
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitByBackKey() {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Are you sure you want to exit the meeting?");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok finishes the activity. Cancel does nothing more, since the dialog closes
                // itself on any button.
                finish();

            }

        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setCancelable(false);
        builder.show();
    }
}
