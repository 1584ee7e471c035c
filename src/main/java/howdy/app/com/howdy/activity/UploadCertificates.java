/*
 * Lets the user pick images or a PDF, uploads each file to S3, and then registers it with the
 * app's server as a certificate or a resume. onCreate styles the header, asks for storage
 * permissions and starts InitTask, which builds the S3 client. The upload button opens dialogPop
 * to choose a picker. onActivityResult turns the picks into local paths and passes each one to
 * addPdfImages, which adds a preview row and starts a PostTask. PostTask uploads the file and
 * calls attachmentviamobile, and the server response for the item with the last index dismisses
 * the progress dialog and finishes the activity.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class UploadCertificates extends HowdyAppCompatActivity {
    /**
     * Ids from the "data" field of server responses, appended in the order responses arrive; the
     * close handler overwrites an entry with "A" at the preview's position.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Toolbar toolbar;
    Button img_btn_next;
    View rlyout_top;
    RelativeLayout headerlogo;
    LinearLayout certifiAddLay;
    Button uploadcertificateButt;
    ProgressDialog mediaAddprogress;
    /**
     * Request code passed with PERMISSIONS to requestPermissions.
     */
    int ALL_PERMISSIONS = 101;
    /**
     * Counts preview rows made by addPdfImages; each row captures the value after incrementing, so
     * the first row holds 1.
     */
    public int imagePdf;
    TextView txt_certificate;
    /**
     * Number of items in the current pick; a response whose item index equals imgPDFcnt - 1 closes
     * the screen, e.g. with 3 images the response for index 2 does it.
     */
    public int imgPDFcnt;
    /**
     * certificate is the raw intent extra; PostTask sets profile_certificate from it to
     * "ProfileCertificates" when it equals "1" and "ProfileResume" otherwise, for use as the S3
     * key prefix and the server's class and dir fields.
     */
    String certificate, profile_certificate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadcertilayout);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        txt_certificate = (TextView) findViewById(R.id.txt_certificate);
        txt_certificate.setText("Do NOT put your contact information such as phone, email, ID info etc  in the resume. Your resume is viewable from your profile publicly.");
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);
        try{
        certificate =getIntent().getStringExtra("certificate");
        }catch (Exception e){
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // Same background-mode choice as the other themed screens: "0" white, "1" theme color with
        // the arrow icon, "2" theme color with the dark arrow.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else {
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else {
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow);
                }
            }
        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        img_back_arrow.setOnClickListener(v -> finish());
        certifiAddLay = (LinearLayout) findViewById(R.id.certifiAddLay);
        uploadcertificateButt = (Button) findViewById(R.id.uploadcertificateButt);
        uploadcertificateButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPop();
            }
        });
        // Permissions are requested only when at least one is missing, and the rest of onCreate
        // does not wait for the user's answer.
        if (!hasPermissions(UploadCertificates.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, ALL_PERMISSIONS);
        }
        // Both InitTask and PostTask go through AsyncTask.execute, whose default executor runs
        // tasks one at a time in order, so s3client is set before any PostTask reads it.
        new InitTask().execute();
    }

    /**
     * Request code for the PDF chooser; image picker results are recognized by
     * ImagePicker.shouldHandle instead.
     */
    public static final int REQUEST_CODE_PDF = 4;

    /**
     * Shows a dialog with two choices: the image picker, with multi-select and up to 10 items, or
     * a system chooser limited to PDF documents. Each button dismisses the dialog after launching
     * its picker, and both results come back through onActivityResult.
     */
    public void dialogPop() {
        final Dialog dialog = new Dialog(UploadCertificates.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.certiupload_popup);
        Button img_upld = dialog.findViewById(R.id.img_upld);
        Button pdf_upld = dialog.findViewById(R.id.pdf_upld);
        img_upld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos can be selected here, but onActivityResult uploads only paths ending in
                // an image extension, so a picked video gets the "Format not supported!" toast.
                ImagePicker.create(UploadCertificates.this).includeVideo(true) // Show video on image picker
                        .limit(10) // max images can be selected
                        .folderMode(true) // folder mode
                        .toolbarFolderTitle("Select Folder") // folder selection title
                        .multi() // multi image selection mode
                        .theme(R.style.PickerTheme)
                        .enableLog(false) // disabling log
                        .start(); // start image picker activity
                dialog.dismiss();
            }
        });
        pdf_upld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Pdf"), REQUEST_CODE_PDF);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns false at the first permission that is not granted; with a null context or a null
     * array it returns true without checking anything.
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
     * An instance field, so it is initialized at construction, before onCreate reads it in the
     * permission check.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers end here, before any progress dialog is created.
        if (resultCode != RESULT_OK) {
            Log.e("qqqq", "qqqqqq");
            return;
        }
        // A new dialog replaces the field on every result; the network callbacks dismiss whichever
        // dialog the field holds when they run.
        mediaAddprogress = new ProgressDialog(UploadCertificates.this);
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();
            // Set before the loop, so every PostTask started below compares its index against the
            // full pick size.
            imgPDFcnt = images.size();
            for (int i = 0; i < images.size(); i++) {
                String image_id = (images.get(i).getPath());
                Log.e("image_id su", image_id);
                // The match ignores case on the end of the path, so "IMG.JPG" is taken too. A
                // rejected file dismisses the dialog, but the loop continues, and the original
                // index i is kept for later files.
                String lowerId = image_id.toLowerCase(Locale.ROOT);
                if (lowerId.endsWith("bmp") || lowerId.endsWith("jpg") || lowerId.endsWith("jpeg") || lowerId.endsWith("png") || lowerId.endsWith("webp") || lowerId.endsWith("heic") || lowerId.endsWith("heif")) {
                    addPdfImages(image_id, i);
                } else {
                    mediaAddprogress.dismiss();
                    CommonUtils.toastLong(this, "Format not supported!");
                }
            }
        }
        // A separate check rather than an else, since PDF results are not claimed by
        // ImagePicker.shouldHandle.
        if (requestCode == REQUEST_CODE_PDF) {
            try {
                mediaAddprogress.setMessage(getString(R.string.Uploading));
                mediaAddprogress.setCancelable(false);
                mediaAddprogress.show();
                // The picked document is copied to a cache file, and that file's path is used
                // for the upload. A null result intent, or a document that cannot be read, throws
                // here and is caught below.
                String imageFilePath = copyPdfToCache(data.getData());
                // Index 0 with imgPDFcnt = 1 makes this single upload the last one. imgPDFcnt is
                // assigned after the task starts, but the response callback runs on the main
                // thread, so it cannot run until this method has returned.
                addPdfImages(imageFilePath, 0);
                imgPDFcnt = 1;
            } catch (Exception e) {
                e.printStackTrace();
                mediaAddprogress.dismiss();
                CommonUtils.toastLong(this, "Upload failed!");
            }
        }
    }

    /**
     * Copies the content URI's stream into a new .pdf file in the cache directory, 8192 bytes at a
     * time, and returns that file's path. Try-with-resources closes both streams even when a read
     * or write throws.
     */
    private String copyPdfToCache(Uri uri) throws IOException {
        // The millisecond timestamp keeps the names of successive picks apart.
        File out = new File(getCacheDir(), "document" + System.currentTimeMillis() + ".pdf");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out.getPath();
    }

    /**
     * Inflates a preview row that shows the file name and either a PDF icon or the image itself.
     * It starts a PostTask with the path and the index i, then appends the row to certifiAddLay at
     * 200 by 200 pixels with small margins. Exceptions are printed and swallowed.
     */
    private void addPdfImages(String filepath, int i) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(UploadCertificates.this);
            LinearLayout root = (LinearLayout) layoutInflater.inflate(R.layout.imgpdfitems, null);
            ImageView imageView = root.findViewById(R.id.image);
            ImageView close = root.findViewById(R.id.close);
            TextView textview = root.findViewById(R.id.textView);
            // Text after the last slash; a path with no slash gives the whole string, since
            // lastIndexOf returns -1.
            String fileName = filepath.substring(filepath.lastIndexOf("/") + 1);
            textview.setText(fileName);
            close.setVisibility(View.GONE);
            new UploadCertificates.PostTask().execute(filepath, String.valueOf(i), String.valueOf(1));
            // Pre-increment, so the first row captures 1 and its close handler writes to index 0.
            final int Pdfimages = ++imagePdf;
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row, marks its position in mobiledataidfunction with "A" and
                    // deletes the temporary files in the cache directory.
                    UploadCertificates.this.certifiAddLay.removeView(root);
                    int removeitem = Pdfimages - 1;
                    mobiledataidfunction.set(removeitem, "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());
                }
            });
            // Case-sensitive; copied PDFs always match because copyPdfToCache names them with
            // ".pdf".
            if (filepath.endsWith(".pdf")) {
                Glide.with(UploadCertificates.this).load(R.drawable.pdf).into(imageView);
            } else {
                Glide.with(UploadCertificates.this).load(filepath).into(imageView);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
            layoutParams.setMargins(10, 5, 10, 5);
            certifiAddLay.addView(root, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one file's name, folder, type and S3 URL as a form to the attachment endpoint built
     * from the access token, sending it through CommonUtils.timeOutError. Responses and errors
     * arrive later on Volley's callbacks.
     */
    public int attachmentviamobile(final String[] upload, final int item) {
        String requestURL = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(UploadCertificates.this));
        Log.e("attachmentviamobile", requestURL);
        final int[] mediacount = {0};
        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestURL, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFatt", String.valueOf(response));
                    try {
                        // Checked before parsing, so the last item finishes the activity even if
                        // its response has no "data" field.
                        if (item == imgPDFcnt - 1) {
                            mediaAddprogress.dismiss();
                            UploadCertificates.this.finish();
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        String mobiledataid = jsonObject.getString("data");
                        Log.e("mobiledataid", mobiledataid);
                        mobiledataidfunction.add(mobiledataid);
                        Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                        mediacount[0] = 1;
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Any error dismisses the progress dialog and shows a toast, while other uploads
                // already queued keep running.
                mediaAddprogress.dismiss();
                CommonUtils.toastLong(UploadCertificates.this, "Upload failed!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("filename", upload[0]);
                // class and dir both depend on profile_certificate, which PostTask sets before it
                // calls this method; dir is, e.g., "ProfileResume/" followed by the timestamp
                // folder in upload[1].
                params.put("class", profile_certificate);
                params.put("dir", profile_certificate + "/" + upload[1]);
                params.put("mimetype", upload[2]);
                // filesize, height, width and thumb are sent as fixed values, not measured from
                // the file.
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", upload[3]);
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
        CommonUtils.timeOutError(UploadCertificates.this, requestURL, stringRequest);
        return mediacount[0];
    }

    /**
     * Builds the S3 client with up to 3 retries, 500000 ms connection and socket timeouts and
     * HTTPS, using cached Cognito credentials. StrictMode is relaxed for all operations on this
     * background thread.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... params) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setMaxErrorRetry(3);
            clientConfiguration.setConnectionTimeout(500000);
            clientConfiguration.setSocketTimeout(500000);
            clientConfiguration.setProtocol(Protocol.HTTPS);
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    UploadCertificates.this, "us-west-2:IDENTITY_POOL_ID_PLACEHOLDER", Regions.DEFAULT_REGION);
            s3client = new AmazonS3Client(credentialsProvider, clientConfiguration);
            s3client.setEndpoint("s3-us-west-2.amazonaws.com");
            return null;
        }
    }

    /**
     * Written by InitTask and read by every PostTask.
     */
    AmazonS3Client s3client;

    /**
     * Uploads one file to S3 under "<folder>/<timestamp>/media<timestamp>.<extension>",
     * compressing large images first. It then passes the public URL to attachmentviamobile with
     * the item index. Any exception is printed and ends the work for that file.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String filePaths = params[0];
            String count = params[1];
            int mediaCount = Integer.valueOf(count);
            String imageUrl = null;
            try {
                Date c = new Date();
                // Timestamp at one-second resolution, used both as the folder name and inside the
                // object name.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String formattedDateinFilePath = df.format(c);
                Log.e("getcurrentdate", formattedDateinFilePath);
                // Extension after the last dot of the file name, e.g. "/x/scan.PNG" gives "PNG"; a
                // name with no dot gives the whole name.
                String fileN = filePaths.substring(filePaths.lastIndexOf("/") + 1);
                fileN = fileN.substring(fileN.lastIndexOf(".") + 1);
                Log.e("lasttype", fileN);
                String media_name = "media" + formattedDateinFilePath;

                if(certificate.equals("1")){
                    profile_certificate ="ProfileCertificates";
                }else{
                    profile_certificate ="ProfileResume";
                }
                String filename = (profile_certificate + "/" + formattedDateinFilePath + "/" + media_name+ "." + fileN);
                Log.e("filenameofcontent", filename);
                File fileToUpload = new File(filePaths);
                long size= fileToUpload.length();
                Log.e("fileToUpload"," " +" -- " +fileToUpload.length());
                // Case-sensitive, so an extension like "PNG" skips compression but is still
                // uploaded.
                if(fileN.endsWith("bmp") || fileN.endsWith("jpg") || fileN.endsWith("jpeg") || fileN.endsWith("png") || fileN.endsWith("webp") || fileN.endsWith("heic") || fileN.endsWith("heif")){
                    try{
                        // compress images above about 1 MB before uploading
                        long fileSizeInMB = size / 1000000L;
                        if(fileSizeInMB >1) {
                            // Compressor writes a new file at quality 50; if it throws, the
                            // original file is uploaded unchanged.
                            fileToUpload = new Compressor(UploadCertificates.this)
                                    .setQuality(50).compressToFile(fileToUpload);
                            Log.e("fileToUpload"," " +" -- " +fileToUpload.length());

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The object is made publicly readable, so the URL from getUrl can be opened
                // without credentials.
                PutObjectRequest putRequest = new PutObjectRequest("uploads.example", filename, fileToUpload).withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(putRequest);
                imageUrl = String.valueOf(s3client.getUrl("uploads.example", filename));
                // Order matters: attachmentviamobile reads the name from [0], the folder from [1],
                // the mimetype from [2] and the URL from [3].
                String[] to_upload = {media_name + "." + fileN, formattedDateinFilePath, fileN, imageUrl};
                Log.e("mediaCount -=---------", mediaCount + "");
                // The request is queued from the background thread; Volley delivers its callbacks
                // on the main thread.
                attachmentviamobile(to_upload, mediaCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "All Done!";
        }
    }
}
