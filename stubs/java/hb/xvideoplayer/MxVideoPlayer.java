/*
 * Stand-in for xvideoplayer (hb.xvideoplayer, not served by Maven Central): a FrameLayout holding
 * a VideoView with the system media controls. One player plays at a time: starting one stops the
 * one before, and releaseAllVideos() stops the one playing. There is no fullscreen mode, so the
 * auto-fullscreen sensor listener does nothing.
 */
package hb.xvideoplayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class MxVideoPlayer extends FrameLayout {

    public static class MxAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    private static MxVideoPlayer playing;

    private final VideoView videoView;

    public MxVideoPlayer(Context context) {
        this(context, null);
    }

    public MxVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void play(String url) {
        releaseAllVideos();
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        playing = this;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.videoView.stopPlayback();
            playing = null;
        }
    }
}
