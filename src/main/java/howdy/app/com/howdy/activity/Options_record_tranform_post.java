/*
 * Presents a chooser with record, transformation and post cards, each of which opens another
 * screen and then closes this one. On creation it asks for camera, storage and audio permissions
 * when any is missing. It reads the posting context (a privacy flag, group and event ids and
 * several strings) from the launching intent and copies those values into the default
 * SharedPreferences. The click handlers reuse the privacy, group and event fields set in onCreate,
 * and the listeners are only registered after those fields are assigned.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShortVideo.Video_Recoder_A;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

public class Options_record_tranform_post extends HowdyAppCompatActivity {

    ImageView close_Img;
    CardView record, transfor, post;
    String blockuserid;
    public String statusupdate, user_idprof;
    String pos, submit_value, grouptype;
    int privateP, group_id, event_id;
    int myValue;


    /**
     * Request code sent with the permission request, so a result callback could match on 101 to
     * tell which request returned.
     */
    int ALL_PERMISSIONS = 101;

    public String editstatusid;
    /**
     * Returns false at the first permission not yet granted. A null context or a null array skips
     * the loop and yields true, as does an empty array, so a call with nothing to check never
     * triggers a prompt.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Camera, external storage read and write, and audio recording permissions, checked and
     * requested as one batch.
     */
    String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.RECORD_AUDIO
    };

    String group = "", empty = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_record_tranform_post);

        // The request is asynchronous and its outcome is not awaited, so the layout and click
        // handlers are set up while the dialog is showing and even if the user denies.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, ALL_PERMISSIONS);
        }

        Intent intent = getIntent();
        statusupdate = intent.getStringExtra("statusupdatefirsttime");
        user_idprof = intent.getStringExtra("user_idprofile");
        group = intent.getStringExtra("group");
        submit_value = intent.getStringExtra("submitvalue");
        grouptype = intent.getStringExtra("grouptype");
        blockuserid = intent.getStringExtra("blockuserid");
        pos = intent.getStringExtra("pos");
        // Integer extras default to 0 when the launching intent omits them, so a plain launch
        // gives private 0, group 0 and event 0.
        privateP = intent.getIntExtra("private",0);
        group_id = intent.getIntExtra("group_id",0);
        event_id = intent.getIntExtra("event_id", 0);


        record = (CardView) findViewById(R.id.record);
        transfor = (CardView) findViewById(R.id.transformation);
        post = (CardView) findViewById(R.id.post);
        close_Img = (ImageView) findViewById(R.id.close_Img);
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();

        // String.valueOf turns a missing extra into the text "null" for these two keys, while the
        // plain putString calls below remove their key when given null.
        prefsEditor.putString("statusupdate", String.valueOf(statusupdate));
        prefsEditor.putString("user_idprof", String.valueOf(user_idprof));
        prefsEditor.putInt("private", privateP);
        prefsEditor.putInt("group_id", group_id);
        //Set Event id

        prefsEditor.putInt("event_id", event_id);
        prefsEditor.putString("submit_value",submit_value);
        prefsEditor.putString("grouptype", grouptype);
        prefsEditor.putString("blockuserid", blockuserid);
        prefsEditor.putString("pos", pos);

        // commit writes synchronously and reports success; apply then queues the same edits
        // asynchronously.
        prefsEditor.commit();
        prefsEditor.apply();


        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each card forwards the privacy, group and event values read in onCreate, with a
                // fixed statusupdatefirsttime marker and user_idprofile "0" instead of the
                // received values; this one also sends an empty url.
                Intent intent = new Intent(Options_record_tranform_post.this, FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", privateP);
                intent.putExtra("url", "");
                intent.putExtra("group_id", group_id);
                intent.putExtra("event_id", event_id);
                startActivity(intent);
                // finish removes this chooser from the back stack, so pressing back in the opened
                // screen skips it.
                finish();
            }
        });

        close_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Options_record_tranform_post.this, Video_Recoder_A.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", privateP);
                intent.putExtra("group_id", group_id);
                intent.putExtra("event_id", event_id);
                startActivity(intent);
                finish();
            }
        });

        transfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Options_record_tranform_post.this, Transform.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", privateP);
                intent.putExtra("group_id", group_id);
                intent.putExtra("event_id", event_id);
                startActivity(intent);
                finish();
            }
        });


    }


}
