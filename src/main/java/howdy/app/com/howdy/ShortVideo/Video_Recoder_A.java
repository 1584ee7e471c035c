package howdy.app.com.howdy.ShortVideo;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a short video with the device's camera app, keeps it as Variables.output_filter_file
 * and opens Post_Video_A to post it. The post fields (private, group_id, event_id) are read by
 * Post_Video_A from the preferences Options_record_tranform_post saved.
 */
public class Video_Recoder_A extends AppCompatActivity {

    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        record.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        if (record.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app to record with", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        startActivityForResult(record, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Copied into the cache, which FeedService empties once the post is created.
            File video = new File(getCacheDir(), "short_video" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                Variables.output_filter_file = video.getAbsolutePath();
                startActivity(new Intent(this, Post_Video_A.class));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Video not saved", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
