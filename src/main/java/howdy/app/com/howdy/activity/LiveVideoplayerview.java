/*
 * Plays a video from the URL passed in the launching intent's "url" extra, using an
 * MxVideoPlayerWidget, and releases all of the widget's videos when the activity is destroyed.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;

public class LiveVideoplayerview extends AppCompatActivity {
    MxVideoPlayerWidget videoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_videoplayerview);
        String url=getIntent().getStringExtra("url");
        Log.e("urldetailview",url);

        videoView=findViewById(R.id.video_view);
        videoView.startPlay(url,1," ");
    }

    @Override
    protected void onDestroy() {
        // Players are released before the superclass teardown, while the view still exists.
        MxVideoPlayerWidget.releaseAllVideos();
        super.onDestroy();
    }
}
