/*
 * Runs a countdown from a fixed ten-minute start, driven by an Android CountDownTimer created when
 * the screen is made. Each tick stores the remaining time and writes it into the timer view, and
 * destroying the activity cancels the timer so no further ticks arrive.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import howdy.app.com.howdy.R;

import java.util.Locale;

/**
 * Hosts a ten-minute countdown whose remaining time is shown and written to the log, once per
 * second, as mm:ss.
 */
public class Create_Meet extends AppCompatActivity {
    /**
     * Ten minutes in milliseconds: 600000 / 1000 / 60 = 10.
     */
    private static final long START_TIME_IN_MILLIS = 600000;

    private CountDownTimer mCountDownTimer;

    private boolean mTimerRunning;

    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    TextView timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create__meet);
        timer = findViewById(R.id.timer);
        startTimer();


    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mTimerRunning = false;
        }
        super.onDestroy();
    }

    private void startTimer() {
        // Ticks every 1000 ms, starting from the current remaining time, so the first display
        // lands near 10:00.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
            }
        }.start();

        mTimerRunning = true;
    }



    private void updateCountDownText() {


        long millis = mTimeLeftInMillis;
            // Whole seconds are split into minutes and leftover seconds: 125400 ms gives 125 s,
            // which is 2 minutes and 5 seconds, shown as 02:05.
            int minutes = (int) (millis / 1000) / 60;
            int seconds = (int) (millis / 1000) % 60;
            Log.e("time-----",String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            timer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));


    }
}
