/*
 * Lets the user pick two photos, turn each upright from its EXIF orientation, join them side by
 * side into one JPEG under external storage, and hand that file's path to FeedAdd as a
 * "transformation" post. onCreate reads the posting context from default SharedPreferences and the
 * launching Intent, then starts GET requests for events, and then groups followed by classes.
 * Those callbacks fill selectable lists, and ids that arrived in the Intent are marked as
 * preselected. The picker result arrives in onActivityResult, which calls
 * createSingleImageFromMultipleImages, and that sets the shared file field read later by the post
 * handlers. Until a pair is stitched, file is null, so the path sent forward is the text "null".
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.services.FeedService;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the setup in onCreate, the picker callback, the network callbacks and
 * the post handlers. The network callbacks run on the main thread, as Volley delivers them.
 */
public class Transform extends HowdyAppCompatActivity {

    int SELECT_IMAGE = 123;
    ImageView camera;
    TextView note;
    OutputStream outputStream;
    ImageView foto;
    EditText desc;
    String file_check = "";
    TextView post;
    String content = "";
     /**
      * Assigned only inside createSingleImageFromMultipleImages, before the JPEG is written, so it
      * names the newest stitched file even if writing it failed.
      */
     File file ;
    String submit_value,grouptype,blockuserid;

    public String statusupdate;
    public String user_idprof;
    /**
     * Holds the Intent extra "private", which defaults to 0. The values 1 and 2 both map
     * publicdata to 1.
     */
    int privateP;
    int group_id,publicdata;
    int event_id;
    ArrayList<String> CategoryViewId;
    ArrayList<String> SubCategoryViewId;
    /**
     * Rebuilt on each picker result, so paths from an earlier pick never carry over.
     */
    List<String> imageVideoPathList;
    ArrayList<String> mobiledataidfunction =new ArrayList<>();
    public String editstatusid,AccessToken;
    /**
     * Holds preselected event ids as decimal strings so they can be matched against the string
     * form of each "id" in the event response.
     */
    public ArrayList<String> modulearrayevents;
    /**
     * Each entry is a JSON object string with "value" holding the id and "display" holding the
     * title, added only for preselected events found in the response.
     */
    ArrayList<String> selectedeventslist = new ArrayList<>();
    ArrayList<String> statusmodule_id;
    String descripttion;
    ImageView img_back_arrow, img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    /**
     * Request code passed with PERMISSIONS. No result handler for it appears in this class.
     */
    int ALL_PERMISSIONS = 101;
    String PERMISSIONS[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    List<KeyPairBoolData> listArrayEventS = new ArrayList<>();
    /**
     * Selects the endpoint in GroupcontactinviteTask: 0 asks for "group" and 1 asks for "class".
     * It is flipped to 1 after the first successful group response.
     */
    int type=0;
    public ArrayList<String> modulearraygroups;
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform);
        // The request is asynchronous, so setup goes on without waiting for the user's answer.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, ALL_PERMISSIONS);
        }
        // Missing keys read as "", and that empty value is what gets forwarded as grouptype and
        // blockuserid.
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(Transform.this);
        submit_value = sharedPreference.getString("submit_value", "");
        grouptype = sharedPreference.getString("grouptype", "");
        blockuserid = sharedPreference.getString("blockuserid", "");
        modulearrayevents = new ArrayList<>();
        statusmodule_id = new ArrayList<>();
        modulearraygroups=new ArrayList<>();


        Intent intent = getIntent();
        statusupdate = intent.getStringExtra("statusupdatefirsttime");
        user_idprof = intent.getStringExtra("user_idprofile");
        privateP = intent.getIntExtra("private", 0);
        group_id = intent.getIntExtra("group_id", 0);
        event_id = intent.getIntExtra("event_id", 0);


        // For example, private=2 gives publicdata 1, while a missing extra gives 0 and so
        // publicdata 0.
        if (privateP == 1 || privateP == 2) {
            publicdata = 1;
        } else {
            publicdata = 0;
        }


        // An id of 0 means the Intent carried no event or group, since getIntExtra falls back to
        // 0.
        if (event_id != 0) {
            String eventid_prof = String.valueOf(event_id);
            modulearrayevents.add(eventid_prof);

        }

        if (group_id != 0) {
            String group_idprof = String.valueOf(group_id);
            modulearraygroups.add(group_idprof);
        }
        // Both requests start before any view lookup, which works because their callbacks only
        // touch lists and never views.
        EventstatusupdateapiTask();
        GroupcontactinviteTask();
        camera = findViewById(R.id.camera);
        note = findViewById(R.id.note);
        foto = findViewById(R.id.foto);
        desc = findViewById(R.id.desc);
        post = findViewById(R.id.post);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_btn_next = findViewById(R.id.img_btn_next);

        img_btn_next.setVisibility(View.VISIBLE);
        img_btn_next.setText(getString(R.string.next));
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);

        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        // The background code picks the toolbar look. For "1" and "2" the stored theme color must
        // be a decimal integer string, or Integer.parseInt throws. Any other code leaves the
        // layout's toolbar background as it is.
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

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPicker.setType("*/*");
                photoPicker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                photoPicker.setAction(Intent.ACTION_GET_CONTENT);

                // Opens the multi-select picker for up to two images. Its result comes back
                // through onActivityResult, where ImagePicker.shouldHandle recognises it.
                ImagePicker.create(Transform.this)
                        .includeVideo(false) // images only
                        .limit(2) // max images can be selected
                        .folderMode(true) // folder mode
                        .toolbarFolderTitle("Select Folder") // folder selection title
                        .multi()
                        .theme(R.style.PickerTheme)
                        .enableLog(false) // disabling log
                        .start(); // start image picker activity

            }
        });

        file_check = String.valueOf(file);
        content = desc.getText().toString();
        // Forwards to the post view's click handler, so both buttons share one path.
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post.performClick();
            }
        });
        // Stores the post type and file path in default SharedPreferences and passes the same
        // values as extras, then finishes so Back does not return here.
        post.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                String event_idpost = String.valueOf(event_id);
                String group_idpost = String.valueOf(group_id);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Transform.this).edit();
                editor.putString("post_type", "transformation");
                // String.valueOf turns a null file into "null", and a set file into its absolute
                // path.
                editor.putString("urlpath_array", String.valueOf(file));

                editor.commit();
                editor.apply();
                Intent intent = new Intent(Transform.this, FeedAdd.class);
                intent.putExtra("url", String.valueOf(file));
                intent.putExtra("post_type", "transformation");
                intent.putExtra("event_id", event_id);
                intent.putExtra("private",privateP);
                intent.putExtra("group_id", group_id);
                intent.putExtra("grouptype", grouptype);
                intent.putExtra("blockuserid", blockuserid);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data of intent", String.valueOf(data));
        /*Image selecting code*/

        if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {

            List<Image> images = com.esafirm.imagepicker.features.ImagePicker.getImages(data);

            // Each picked path is kept only if its lower-cased form ends in one of the listed
            // suffixes. Order is kept, so the first two accepted paths become the left and right
            // halves.
            imageVideoPathList = new ArrayList<>();
            Log.e("size", String.valueOf(images.size()));
            for (int i=0;i<images.size();i++){
                String path = images.get(i).getPath();
                Log.e("image_id su",path);

                // The suffix test ignores case, so a path ending in "JPG" is accepted.
                // Rejected paths only raise a toast and do not count toward the two images needed.
                String lowerPath = path.toLowerCase(Locale.ROOT);
                if (lowerPath.endsWith("bmp") || lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg") || lowerPath.endsWith("png") || lowerPath.endsWith("webp")  || lowerPath.endsWith("heic")  || lowerPath.endsWith("heif") || lowerPath.endsWith("mp4")){
                    imageVideoPathList.add(path);
                }
                else{
                    CommonUtils.toastLong(Transform.this,"Format not supported!");
                }
                Log.e("----path----",String.valueOf(imageVideoPathList));

            }

            // Only the first two accepted paths are used. With one or zero accepted, the dialog
            // below asks again.
            if (imageVideoPathList.size()>1) {
                Bitmap bmp1 = BitmapFactory.decodeFile(String.valueOf(imageVideoPathList.get(0)));
                Bitmap bmp2 = BitmapFactory.decodeFile(String.valueOf(imageVideoPathList.get(1)));

                // If EXIF cannot be opened, the orientation falls back to UNDEFINED and the bitmap
                // stays as decoded.
                ExifInterface exifInterface = null;
                try {
                    exifInterface = new ExifInterface(String.valueOf(imageVideoPathList.get(0)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int orientation = exifInterface != null ? exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;

                // Only the pure rotation tags change the bitmap. Mirrored or transposed tags go to
                // the default case and are left untouched.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bmp1 = rotateImage(bmp1, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bmp1 = rotateImage(bmp1, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bmp1 = rotateImage(bmp1, 270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;
                }

                // Reset so a failed read of the second file cannot reuse the first file's EXIF
                // data.
                exifInterface = null;
                try {
                    exifInterface = new ExifInterface(String.valueOf(imageVideoPathList.get(1)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                orientation = exifInterface != null ? exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bmp2 = rotateImage(bmp2, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bmp2 = rotateImage(bmp2, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bmp2 = rotateImage(bmp2, 270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;
                }

                // The returned bitmap is not kept here. The method's effects, the preview and the
                // saved file, are what matter.
                createSingleImageFromMultipleImages(bmp1, bmp2);
            }
            else{

                // The OK button reopens the picker through the camera view's click handler, and
                // Cancel only closes the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Message!");
                alertDialog.setMessage("You have chosen only 1 image. You must choose 2 to show your transformation...");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        camera.performClick();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

                alertDialog.show();

            }
        }
    }

    /**
     * Returns a new bitmap of the source turned by angle degrees around its origin, and the matrix
     * change keeps the result fully in frame.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing true filters the pixels while rotating. For 90 and 270 degrees width and height
        // swap, so a 4000x3000 source becomes 3000x4000. The stitched height then follows the
        // taller rotated image.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * Draws the first image at the left and the second right after it, shows the result in the
     * preview, then saves it as a JPEG and sets the file field. It returns the stitched bitmap
     * even when saving fails.
     */
    private Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage){

        // new bitmap as wide as both images and as tall as the taller one
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth()+secondImage.getWidth(), Math.max(firstImage.getHeight(), secondImage.getHeight()), firstImage.getConfig());

        // Where the shorter image leaves space, for heights 1000 and 800, the bottom 200 pixels
        // under the shorter one stay untouched background.
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        // The second image starts right after the first, so with widths 1000 and 800 the result
        // is 1800 wide and both images are drawn whole.
        canvas.drawBitmap(secondImage, firstImage.getWidth() , 0f, null);

        // The pick prompt is hidden once a stitched preview exists.
        camera.setVisibility(View.GONE);
        note.setVisibility(View.GONE);
        foto.setImageBitmap(result);

        File externalStorage = Environment.getExternalStorageDirectory();
        // mkdir creates only this last folder, and an existing folder is simply kept.
        File dir = new File(externalStorage.getAbsolutePath() + "/Demo/");
        dir.mkdir();

        // Naming by the current millisecond gives each save its own file instead of overwriting
        // the previous one.
        file = new File(dir, System.currentTimeMillis() + ".jpg");

        // If the stream cannot be opened, the preview still shows the result but nothing is
        // written, though file already points at the path.
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return result;
        }

        // Quality 100 is the top JPEG quality setting.
        result.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        Toast.makeText(this, "Save", Toast.LENGTH_SHORT).show();
        Log.e("file", String.valueOf(file + "  " + outputStream));

        // Flush and close are tried separately so a failing flush still lets close run.
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a bitmap half the source's width and height and draws the source at the origin, so
     * only its top-left quarter remains. For a 4000x3000 source the result is 2000x1500. The fixed
     * text is then drawn in black with the given alpha, size and underline.
     */
    public static Bitmap mark(Bitmap src, String watermark, Point location, Color color, int alpha, int size, boolean underline) {

        int w = src.getWidth()/2;
        int h = src.getHeight()/2;





        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        paint.setAlpha(alpha);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setUnderlineText(underline);
        Log.e("hit", "hit");
        canvas.drawText("gvjy", h, w,  paint);

        return  result;
    }

    /**
     * Writes the full set of upload parameters into default SharedPreferences, then confirms with
     * a dialog. Pressing OK starts FeedService and leaves for the event, group or main screen.
     */
    public void post() {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Transform.this).edit();
        editor.putString("post_type", "transformation");
        editor.putString("urlpath_array", String.valueOf(file));
        editor.putString("flag", "status");
        editor.putInt("img_size", 1);
        editor.putString("subject", desc.getText().toString());
        // Stored as "0" or "1", taken from publicdata as worked out in onCreate.
        editor.putString("privacy", String.valueOf(publicdata));
        editor.putString("content", "status");
        editor.putString("is_active", "1");
        editor.putString("module_name", "all");
        editor.putString("meta_keywords", "all");
        editor.putString("meta_description", "all");
        editor.putString("select_members_categories", "");
        editor.putString("itemselectedcategories", "");
        editor.putString("itemselectedsubcategories", "");
        editor.putString("select_event_categories", "");
        editor.putString("sub_event_categories_id", "");
        // String.valueOf on a list gives its bracketed, comma-separated text. One selected event
        // is stored as [{"value":"5","display":"Run"}].
        editor.putString("select_events_categories", String.valueOf(selectedeventslist));
        editor.putString("select_groups_categories",String.valueOf(selectedgroupslist));
        editor.putString("videos", "");
        editor.putString("image_data", "");
        // Every occurrence of "A," is removed, so [A, 7] becomes [ 7].
        String replace_attach = String.valueOf(mobiledataidfunction).replace("A,", "");
        Log.e("attachment_id--", replace_attach);
        editor.putString("attachment_id", replace_attach);
        editor.putString("statusfrom", "android");
        // The domain id is added only when CommonUtils.partner_id is non-zero, so otherwise any
        // earlier stored partner_id value stays in place.
        if (CommonUtils.partner_id != 0) {
            editor.putString("partner_id", LoginSessionManagement.getDomainID(this));
        }
        editor.putString("preview_url", "");
        editor.putString("forward_id", "");
        Log.e("paramsssofstatusdata", String.valueOf(editor));
        editor.commit();
        editor.apply();
        // Nothing is uploaded until OK is pressed, because FeedService is started only in that
        // handler.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Message!");
        alertDialog.setMessage("Do NOT close the app.Your media is getting uploaded.You will get a notification once completed.You can continue to use the app till such time");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                Intent callService = new Intent(Transform.this, FeedService.class);
                startService(callService);
                finish();
                // An event context wins over a group context, and with neither set the user goes
                // to MainActivity.
                if(event_id!=0){
                    String event_idpost = String.valueOf(event_id);
                    Intent mEventViews = new Intent(Transform.this, EventDetailView.class);
                    // NO_HISTORY keeps the event screen out of the back stack once the user leaves
                    // it.
                    mEventViews.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    mEventViews.putExtra("event_id", event_idpost);

                    startActivity(mEventViews);
                    finish();
                } else if (group_id != 0) {
                    String group_idpost = String.valueOf(group_id);
                    // Clears the stored posting context so a later post does not pick up this
                    // event or group.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Transform.this).edit();
                    editor.putString("statusupdate", "");
                    editor.putString("user_idprof", "");
                    editor.putString("private", "");
                    editor.putString("group_id", "");
                    editor.putString("event_id", "");
                    editor.commit();
                    editor.apply();


                    Intent intent = new Intent(Transform.this, Group_Dashboard.class);
                    // The group id is sent under the extra key "event_id", which is the key
                    // Group_Dashboard is given here.
                    intent.putExtra("event_id", group_idpost);
                    intent.putExtra("grouptype",grouptype);
                    intent.putExtra("blockuserid", blockuserid);
                    intent.putExtra("load","1");
                    startActivity(intent);
                    finish();
                } else {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Transform.this).edit();
                    editor.putString("statusupdate", "");
                    editor.putString("user_idprof", "");
                    editor.putString("private", "");
                    editor.putString("group_id", "");
                    editor.putString("event_id", "");
                    editor.commit();
                    editor.apply();
                    Intent intent = new Intent(Transform.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
        alertDialog.show();

    }




    /**
     * Returns false as soon as one permission is not granted. A null context or null array skips
     * the check and returns true, as does an empty array.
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
     * Fetches the event list. Each event whose id is in modulearrayevents is marked selected and
     * added as a value and display JSON string to selectedeventslist. The URL takes its token from
     * LoginSessionManagement, while the separately read AccessToken field is only stored.
     */
    private void EventstatusupdateapiTask() {
        SharedPreferences get_response = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = get_response.getString("AccessToken", "");
        String url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Transform.this),"event");
        Log.e("event---",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Log.e("Eventstatus", String.valueOf(response));
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = obj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String name = jsonObject.getString("title");
                            String eventid = jsonObject.getString("id");

                            KeyPairBoolData entry = new KeyPairBoolData();
                            // The id is read both as a string, for matching, and as an int, for
                            // the entry.
                            entry.setId(jsonObject.getInt("id"));
                            entry.setName(name);

                            // Matching compares strings exactly, so an id of 5 matches "5" but not
                            // "05".
                            if (modulearrayevents.contains(eventid)) {
                                Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                entry.setSelected(true);
                                JSONObject statusobj = new JSONObject();
                                statusobj.put("value",eventid);
                                statusobj.put("display",name);

                                selectedeventslist.add(statusobj.toString());
                            }
                            listArrayEventS.add(entry);


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error User", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // The cached entry is dropped and caching turned off so each call reads fresh data.
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // A 60 second timeout with 0 retries means one failed attempt only logs the error.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches groups when type is 0, or classes when it is 1, into listArrayGroups, and marks ids
     * found in modulearraygroups as selected.
     */
    private void GroupcontactinviteTask() {
        String url = null;

        if (type == 0) {
            url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Transform.this),"group");
        }else{
            url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Transform.this),"class");
        }
        Log.e("streamnamedescription",url);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        Log.e("GroupcontactinviteTask ", String.valueOf(response));
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String name = jsonObject.getString("title");
                            String groupid = jsonObject.getString("id");
                            KeyPairBoolData entry = new KeyPairBoolData();
                            // Selection is checked before the null test below. A preselected item
                            // whose title or id reads "null" still enters selectedgroupslist but
                            // not listArrayGroups.
                            if (modulearraygroups.contains(groupid)) {
                                Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                entry.setSelected(true);
                                JSONObject statusobj = new JSONObject();
                                statusobj.put("value",groupid);
                                statusobj.put("display",name);

                                selectedgroupslist.add(statusobj.toString());
                            }
                            // getString returns the text "null" for a JSON null, so this test
                            // drops entries with a missing title or id.
                            if (!name.equals("null") && !groupid.equals("null")) {
                                entry.setName(name);
                                entry.setId(jsonObject.getLong("id"));
                                listArrayGroups.add(entry);
                            }

                        }
                        // after the groups, load the classes as well
                        if(type==0){
                            type=1;
                            GroupcontactinviteTask();
                        }


                    } catch (JSONException e) {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // Group and class requests time out after 30 seconds and are not retried.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }



}
