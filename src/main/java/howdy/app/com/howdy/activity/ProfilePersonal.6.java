package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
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
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;

public class ProfilePersonal extends HowdyAppCompatActivity {

    public static File mFileTemp;
    public static String encoded;
    private InputMethodManager imm;
    ProgressDialog mediaAddprogress;
    public int imagePdf;
    AmazonS3Client s3client;
    ImageView add_event_imageiv;
    String date,
            strpast_name, strpast_past_pos,
            strpast_location, strpast_start_date, strpast_end_date,strpast_address;
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    String Edit_category, category_id_edit;
    List<String> imageVideoPathList;
    LinearLayout certifiAddLay;
    public int imgPDFcnt;
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private void past_exp() {
        final ProgressDialog progres = new ProgressDialog(ProfilePersonal.this);
        progres.setMessage(getResources().getString(R.string.loading));
        progres.setCancelable(false);
        progres.show();
        String url = HowdyUtils.updateusersotherdetails_work(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile333", url);
        StringRequest mRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!ProfilePersonal.this.isFinishing()) {
                            progres.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", response);
                            final Dialog dialog1 = new Dialog(ProfilePersonal.this);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.custom_dialog_box);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog1.setCanceledOnTouchOutside(false);

                            ImageView image = (ImageView) dialog1.findViewById(R.id.imageView_success);
                            TextView howdy = (TextView) dialog1.findViewById(R.id.textView_howdy);
                            TextView text_display_msg = (TextView) dialog1.findViewById(R.id.textView_display_msg);
                            RelativeLayout relativeLayout = (RelativeLayout) dialog1.findViewById(R.id.rly_button_ok);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            text_display_msg.setText("Profile updated");

                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.cancel();
                                    Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                    // CLEAR_TOP brings back an existing ProfileActivity and
                                    // removes the activities above it. finish() then closes this
                                    // screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("feedstextname", "");
                                    intent.putExtra("mainProfile", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            });


                            dialog1.show();
                        }
                    }
                },
                new Response.ErrorListener() {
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
                params.put("name", strpast_name);
                params.put("position", strpast_past_pos);
                params.put("location", strpast_location);
                params.put("start_date", strpast_start_date);
                params.put("end_date", strpast_end_date);
                params.put("description", strpast_address);

                // Edit_category must not be null by the time Volley calls getParams. The id is
                // sent only when editing an existing entry.
                if(Edit_category.equals("category_edit")){

                    params.put("id", category_id_edit);
                }
                // removed attachments are marked "A" and dropped here
                params.put("attachment_id", String.valueOf(mobiledataidfunction).replace("A,",""));

                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));

                Log.e("params", String.valueOf(params));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue mRequestQueue3 = Volley.newRequestQueue(this);
        mRequestQueue3.add(mRequest);
        // This drops any cached response for this URL, so a stale copy is not served.
        mRequestQueue3.getCache().remove(url);
        // The timeout is 100000 ms with 1 retry and a backoff multiplier of 1.0.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
    }
    private void getcoach_list() {

    }



    private void selectImage() {
        final CharSequence items[] = {getString(R.string.Camera), getString(R.string.Gallery), getString(R.string.cancel)};
        AlertDialog.Builder newbuilder = new AlertDialog.Builder(this);
        newbuilder.setTitle(getString(R.string.AddPhoto));
        newbuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The indexes match the order of items: 0 camera, 1 gallery, 2 cancel.
                if (item == 0) {
                    takePicture();
                } else if (item == 1) {
                    openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        newbuilder.show();
    }


    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // The camera writes the full-size picture to mFileTemp, so mFileTemp must be set
                // before this runs. Without mounted external storage, the app's internal content
                // provider is used instead.
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            Log.d("SampleActivity", "cannot take picture", e);
        }
    }


    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            // The crop intent is tied to the Photos app. If that app is missing,
            // ActivityNotFoundException is caught and a toast is shown.
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, 3);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            Log.e("qqqq","qqqqqq");
            return;
        } else {
            mediaAddprogress = new ProgressDialog(ProfilePersonal.this);
            // Gallery results also use request code 1, so they are kept out of the picker branch
            // and handled only by the switch below.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data) && requestCode!=1) {
                List<Image> imagecertificate = ImagePicker.getImages(data);
                imageVideoPathList = new ArrayList<>();
                mediaAddprogress.setMessage(getString(R.string.Uploading));
                mediaAddprogress.setCancelable(false);
                mediaAddprogress.show();
                imgPDFcnt = imagecertificate.size();
                for (int j = 0; j < imagecertificate.size(); j++) {
                    String image_id = imagecertificate.get(j).getPath();
                    Log.e("image_id su", image_id);

                    if (image_id.endsWith("bmp") || image_id.endsWith("jpg")
                            || image_id.endsWith("jpeg") || image_id.endsWith("png")
                            || image_id.endsWith("webp") || image_id.endsWith("heic") || image_id.endsWith("heif")) {
                        imageVideoPathList.add(image_id);
                        addPdfImages(image_id, j);
                    } else {
                        mediaAddprogress.dismiss();
                        CommonUtils.toastLong(ProfilePersonal.this, "Format not supported!");
                    }
                }
            }
            // Request codes: 1 gallery, 2 camera, 3 crop, 4 picked file. Codes 1 and 2 both go on
            // to the crop step, which returns with code 3.
            switch (requestCode) {
                case 2:
                    Log.e("rrrrrrrrr","rrrr");
                    startCropImage();

                    break;
                case 1:
                    try {
                        Log.e("wwwwwwww","wwwwwwww");
                        Uri selectImage = data.getData();
                        InputStream is = getContentResolver().openInputStream(selectImage);
                        // The picked image is copied into mFileTemp so that the crop step reads
                        // the same file the camera path writes.
                        FileOutputStream os = new FileOutputStream(mFileTemp);
                        copyStream(is, os);
                        os.close();
                        is.close();
                        startCropImage();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 4:
                    try {
                        mediaAddprogress.setMessage(getString(R.string.Uploading));
                        mediaAddprogress.setCancelable(false);
                        mediaAddprogress.show();
                        Uri selectedVideo = data.getData();
                        // Only the text after the last ':' is kept as the path. For example,
                        // "/document/primary:Download/x.pdf" becomes "Download/x.pdf".
                        String[] filePath = selectedVideo.getPath().split(":");
                        String image_id = filePath[filePath.length - 1];
                        addPdfImages(image_id, 0);
                        imgPDFcnt = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        Log.e("data ", data.getDataString());
                        Bitmap thumbnail;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The first attempt decodes from the URI path. The catch branch retries
                        // with the whole URI string.
                        thumbnail = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                        add_event_imageiv.setImageBitmap(thumbnail);
                        // PNG is lossless, so the quality value of 100 has no effect. The Base64
                        // result is kept in the static field encoded.
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        Log.e("encode", encoded);
                    } catch (Exception e) {
                        Log.e("data ", data.getDataString());
                        Bitmap thumbnail;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        thumbnail = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                        add_event_imageiv.setImageBitmap(thumbnail);
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        Log.e("encode", encoded);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the display name of a content URI. Returns null when either argument is null, the
     * query returns no cursor, or the name or size column is missing.
     */
    public String getFileName(Context context, Uri uri) {
        if (uri != null && context != null) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                if (nameIndex >= 0 && sizeIndex >= 0) {
                    Log.e("File : ", "" + cursor.getString(nameIndex));
                    Log.d("File Size : ", "" + Long.toString(cursor.getLong(sizeIndex)));
                    return cursor.getString(nameIndex);
                }
            }
        }
        return null;
    }


    private boolean canMakeSmores() {
        // True from API 23 onward, the level where permissions are requested at runtime.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // grantResults can be empty when the request is interrupted. In that case nothing
                // is done.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("", "");
                    }
                    // The result indexes follow the perms order: 0 camera, 1 write storage, 2 read
                    // storage. Only read storage decides whether the picker opens; if it was
                    // refused, the request is made again.
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("", "");
                    }
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                        Log.e("", "");
                    } else {
                        requestPermissions(perms, requestCode);
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @Override
    public void  onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Hide Keyboard
     *
     * @param _this
     */
    private void hideDefaultKeyboard(View _this) {
        getMethodManager().hideSoftInputFromWindow(_this.getWindowToken(),
                0);
        category_list();
    }


    /**
     * The service is looked up once and then reused from the imm field.
     */
    private InputMethodManager getMethodManager() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        return imm;
    }
    private class InitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // This policy applies only to the thread running this task.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            ClientConfiguration configuration = new ClientConfiguration();
            // Connection and socket timeouts are 500000 ms each, about 8 minutes, with up to 3
            // retries on errors.
            configuration.setMaxErrorRetry(3);
            configuration.setConnectionTimeout(500000);
            configuration.setSocketTimeout(500000);
            configuration.setProtocol(Protocol.HTTPS);

            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    ProfilePersonal.this,
                    "YOUR_COGNITO_IDENTITY_POOL_ID",
                    Regions.DEFAULT_REGION);
            s3client = new AmazonS3Client(credentialsProvider, configuration);
            // The endpoint is fixed to us-west-2 whatever region the credentials provider uses.
            s3client.setEndpoint("s3-us-west-2.amazonaws.com");
            return null;
        }
    }


    public int attachmentviamobile(final String[] content, final int mediaCount) {
        String url = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(this));
        Log.e("attachmentviamobile", url);
        final int[] status = {0};


        StringRequest mRequestattachment = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFatt", String.valueOf(response));
                            try {
                                // mediaCount is the 0-based index of the file within the batch.
                                // With 3 files, imgPDFcnt is 3, and the dialog is dismissed when
                                // the response for index 2 arrives.
                                if(mediaCount==imgPDFcnt-1)
                                {
                                    mediaAddprogress.dismiss();
                                }
                                JSONObject jsonObject = new JSONObject(response);
                                String mobiledataid = jsonObject.getString("data");
                                Log.e("mobiledataid", mobiledataid);
                                mobiledataidfunction.add(mobiledataid);
                                Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                                status[0] = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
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
                params.put("filename", content[0]);
                params.put("class", "UserCertificates");
                params.put("dir", "UserCertificates/" + content[1]);
                params.put("mimetype", content[2]);
                // filesize, height, width and thumb are sent as fixed values, not read from the
                // file.
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", content[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        CommonUtils.timeOutError(this, url, mRequestattachment);

        return status[0];
    }


    private class PostTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String path = arg0[0];
            int mediaCount = Integer.valueOf(arg0[1]);
            File fileToUpload;
            try {
                Date c = new Date();
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = df.format(c);
                Log.e("getcurrentdate", getcurrentdate);

                String paths = path.substring(path.lastIndexOf("/") + 1);
                // If the name has no dot, lastIndexOf returns -1 and the whole file name becomes
                // the extension.
                String lasttype = paths.substring(paths.lastIndexOf(".") + 1);
                Log.e("lasttype", lasttype);

                String content = "media" + getcurrentdate;
                // The object key is "UserCertificates/<stamp>/media<stamp>.<ext>", where the stamp
                // comes from the ddMMyyyyHHmmss pattern. Two uploads in the same second with the
                // same extension get the same key.
                String getfilename = "UserCertificates" + "/" + getcurrentdate + "/" + content + "." + lasttype;

                Log.e("filenameofcontent", getfilename);

                fileToUpload = new File(path);
                long len = fileToUpload.length();
                Log.e("fileToUpload", "  -- " + len);
                if (lasttype.endsWith("bmp") || lasttype.endsWith("jpg")
                        || lasttype.endsWith("png") || lasttype.endsWith("webp")
                        || lasttype.endsWith("heic") || lasttype.endsWith("heif")) {
                    try {
                        // compress images larger than about 1 MB
                        if (len / 1000000L > 1L) {
                            fileToUpload = new Compressor(ProfilePersonal.this).setQuality(50).compressToFile(fileToUpload);
                            long lens = fileToUpload.length();
                            Log.e("fileToUpload", "  -- " + lens);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("upload---", String.valueOf(e));
                    }
                }

                PutObjectRequest por = new PutObjectRequest("media-bucket.example",
                        getfilename, fileToUpload).withCannedAcl(CannedAccessControlList.PublicRead);
                // This runs off the main thread and needs s3client to be set by InitTask first. If
                // it is null, the exception is caught below, so no attachment request is sent for
                // this file.
                s3client.putObject(por);

                String s3_url = String.valueOf(s3client.getUrl("media-bucket.example", getfilename));
                // The order must match the indexes read in attachmentviamobile: [0] file name, [1]
                // timestamp folder, [2] extension (sent as mimetype), [3] public S3 URL.
                final String[] content_value = {content + "." + lasttype, getcurrentdate, lasttype, s3_url};
                Log.e("mediaCount -=---------", "" + mediaCount);
                attachmentviamobile(content_value, mediaCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "All Done!";
        }
    }

    private void addPdfImages(final String pdfStr, final int mediaCount) {
        try {
            int image = R.drawable.pdf;
            final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.imgpdfitems, null);
            ImageView imgPdf = (ImageView) root.findViewById(R.id.image);
            ImageView imgPdfClose = (ImageView) root.findViewById(R.id.close);
            TextView imgName = (TextView) root.findViewById(R.id.textView);
            imgName.setText(pdfStr.substring(pdfStr.lastIndexOf("/") + 1));
            // The upload starts before the view is added. The third argument is not read by
            // PostTask.
            new PostTask().execute(pdfStr, String.valueOf(mediaCount),String.valueOf(1));
            imagePdf++;
            // imagePdf is a 1-based running count of items added in this activity. The click
            // listener captures it so each close button knows its own slot.
            final int imagePosition = imagePdf;
            imgPdfClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    certifiAddLay.removeView(root);
                    // Slot imagePosition - 1 is assumed to hold this item's attachment id, so ids
                    // must be added to mobiledataidfunction in the same order the views were
                    // added. "A" marks the slot as removed without shifting the later slots.
                    mobiledataidfunction.set(imagePosition - 1, "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());
                }
            });
            // PDFs show the bundled placeholder drawable. Other files load their own image from
            // the path.
            if (pdfStr.endsWith(".pdf")) {
                Glide.with(this).load(image).into(imgPdf);
            } else {
                Glide.with(this).load(pdfStr).into(imgPdf);
            }
            // Each thumbnail is 200 by 200 px, with 10 px side margins and 5 px top and bottom
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 200);
            params.setMargins(10, 5, 10, 5);
            certifiAddLay.addView(root, params);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true when context or permissions is null, or when the list is empty. Otherwise it
     * returns false at the first permission not granted.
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

}
