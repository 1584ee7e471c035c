/*
 * Uploads a post's media in the background and then creates the post. onStartCommand reads the
 * draft post from the default shared preferences, parses the stored JSON array of local file paths
 * and starts one PostTask for each path. Each PostTask stores its file in S3 under a dated key,
 * and attachmentviamobile then registers the stored object with the server and appends the
 * returned id to mobiledataidfunction. When that list holds as many ids as the path array has
 * entries, savebuttonCreatenewPost sends the post with all the ids. On success it requests a push,
 * clears the draft preferences and the id list, and shows a notification.
 */
package howdy.app.com.howdy.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A started service, not a bound one. The fields array, record and mobiledataidfunction are shared
 * by every upload task and every response callback, and they must be set by onStartCommand before
 * any of them runs.
 */
public class FeedService extends Service {
    /**
     * mobiledataid holds the id from the most recent registration response, and statusupdateid
     * holds the id of the post the server created. AccessToken is re-read from the
     * Get_Access_Token preferences before each request, but the URLs are built from
     * LoginSessionManagement's token.
     */
    public String mobiledataid, AccessToken, Astatus, categry, subcategory, statusupdateid, user_idprof, subcategoryid;
    public String title_id;
    /**
     * Post type taken from the post_type preference. It is sent as post_type, and it decides
     * whether any media is uploaded.
     */
    String record;
    /**
     * Top-level S3 folder. The registration's dir parameter uses the same Status/ prefix, so both
     * name the same location.
     */
    String folderName = "Status";
    private static final String SUFFIX = "/";
    /**
     * Server ids of the registered attachments, in the order the registration responses arrive.
     * Its size is compared with array.length() to detect that every file is done.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<String>();
    AmazonS3Client s3client;
    String urlpath_array;
    /**
     * Parsed list of local file paths for the current post. It stays set after onStartCommand so
     * that each registration response can compare counts against it.
     */
    JSONArray array;

    String statussubject;
    int array_size;
    String publicdata, selectedmemberslist, itemselectedcategory, itemselectedsubcategory, categoryidlist, subcategoryidlist, selectedeventslist, selectedgroupslist;

    @Override
    public IBinder onBind(Intent intent) {
        // Not implemented
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start shows this toast, including a restart by the system after START_STICKY, since
        // nothing here depends on the intent.
        Toast.makeText(this, "Background Upload Started...", Toast.LENGTH_SHORT).show();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FeedService.this);

        // All post data comes from default shared preferences rather than from the intent, so the
        // screen that composes the post must save these keys before starting the service.
        urlpath_array = prefs.getString("urlpath_array", "");
        record = prefs.getString("post_type", "");
        statussubject = prefs.getString("subject", "");
        array_size = prefs.getInt("img_size", 0);
        publicdata = prefs.getString("privacy", "");
        selectedmemberslist = prefs.getString("select_members_categories", "");
        itemselectedcategory = prefs.getString("itemselectedcategories", "");
        itemselectedsubcategory = prefs.getString("itemselectedsubcategories", "");
        categoryidlist = prefs.getString("select_event_categories", "");
        subcategoryidlist = prefs.getString("sub_event_categories_id", "");
        selectedeventslist = prefs.getString("select_events_categories", "");
        selectedgroupslist = prefs.getString("select_groups_categories", "");
        link_preview = prefs.getString("preview_url", "");
        forward_id = prefs.getString("forward_id", "");

        // An empty post type counts as a regular post. This makes the empty case in the following
        // check, and in the one in attachmentviamobile, always false.
        if (record.equals("")) {
            record = "regular_post";
        }
        // Only these post types have their media uploaded. For any other type no task starts, so
        // no post is created by this service.
        if (record.equals("") || record.equals("transformation") || record.equals("regular_post") || record.equals("short_video")) {
            // Clears ids left from an earlier run, because the completion check counts every entry
            // in this list.
            mobiledataidfunction.clear();
            try {
                array = new JSONArray(urlpath_array);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a malformed or empty stored value the array is empty, so the loop starts no
                // tasks and no post is sent.
                array = new JSONArray();
            }
            for (int i = 0; i < array.length(); i++) {
                try {
                    String path = String.valueOf(array.get(i));

                    // AsyncTask.execute runs tasks one at a time on a shared background executor,
                    // so the files upload in path order. Their registration responses come back
                    // through the request queue and may arrive in another order. The second and
                    // third arguments are both 1, and only the second is read, as a logged count.
                    new PostTask().execute(path, String.valueOf(1), String.valueOf(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed. A restart reads
        // the preferences again and restarts every upload listed there.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Queues a registration for one stored S3 object. fileInfo holds the stored file name, the
     * timestamp folder, the extension and the object URL, in the order PostTask builds it. The
     * request is asynchronous, so the list update and the post creation happen later, in
     * onResponse.
     */
    public int attachmentviamobile(final String[] fileInfo) {
        SharedPreferences tokenPrefs = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = tokenPrefs.getString("AccessToken", "");

        // The endpoint URL is built from the session's access token. The cache entry for this URL
        // is removed after queuing, so an earlier response is not reused.
        String attachmentUrl = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(FeedService.this));
        Log.e("attachmentviamobile", attachmentUrl);
        final int[] status = {0};

        StringRequest strreq = new StringRequest(Request.Method.POST, attachmentUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.e("responSEOFatt", String.valueOf(response));
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // The server's data field is the attachment id that is later sent in
                        // attachment_id. A response without it throws JSONException, which is
                        // caught below, so that file is never counted.
                        mobiledataid = jsonObj.getString("data");
                        Log.e("mobiledataid", mobiledataid);
                        mobiledataidfunction.add(mobiledataid);
                        Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                        if (record.equals("") || record.equals("transformation") || record.equals("regular_post") || record.equals("short_video")) {
                            {
                                // image upload
                                status[0] = 1;
                                // For example, with three paths the third registered id brings the
                                // size to 3 and triggers the post. If any upload or registration
                                // fails, the size stops at 2 and no post is sent.
                                if (array.length() == mobiledataidfunction.size()) {
                                    savebuttonCreatenewPost();
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != error) {
                    // A failed registration only shows a toast. The id list keeps its other
                    // entries, and the post is never sent for this run.
                    Toast.makeText(FeedService.this, "Failed Uploading" + error, Toast.LENGTH_SHORT).show();
                    Log.e("error", String.valueOf(error));
                }

            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The file name is the generated S3 name rather than the local one. The mimetype
                // value is just the file extension, and the size and dimensions are fixed values.
                params.put("filename", fileInfo[0]);
                params.put("class", "StatusMobile");
                // fileInfo[1] is the same ddMMyyyyHHmmss stamp used in the S3 key, so dir matches
                // the object's folder.
                params.put("dir", "Status/" + fileInfo[1]);
                params.put("mimetype", fileInfo[2]);
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", fileInfo[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // The queue comes from the application object and is shared with the rest of the app.
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(strreq);
        rq.getCache().remove(attachmentUrl);
        return status[0];
    }

    /**
     * Uploads one file to S3 and then registers it. args[0] is the local path and args[1] a media
     * count that is only logged.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... args) {

            // Lifts the StrictMode thread policy for the executor thread that runs this task,
            // before the S3 client makes network calls.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            ClientConfiguration clientConf = new ClientConfiguration();
            // Up to three retries per S3 request. The connection and socket timeouts are 500000
            // ms, about 8 minutes, to allow for large files.
            clientConf.setMaxErrorRetry(3);
            clientConf.setConnectionTimeout(500000);
            clientConf.setSocketTimeout(500000);
            clientConf.setProtocol(Protocol.HTTPS);

            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    FeedService.this,
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Cognito Identity Pool ID
                    Regions.DEFAULT_REGION // Region
            );
            // Each task builds a new client and assigns it to the shared field. Tasks run one
            // after another, so each uses the one it just set.
            s3client = new AmazonS3Client(credentialsProvider, clientConf);
            s3client.setEndpoint("s3-us-west-2.amazonaws.com");

            String filePath = args[0];
            int Mediacount = Integer.valueOf(args[1]);
            try {
                Date date = new Date();
                @SuppressWarnings("StringBufferMayBeStringBuilder")
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = sdf.format(date);
                Log.e("getcurrentdate", getcurrentdate);
                @SuppressWarnings("StringBufferMayBeStringBuilder")
                String img = filePath.substring(filePath.lastIndexOf("/") + 1);
                @SuppressWarnings("StringBufferMayBeStringBuilder")
                final String lasttype = img.substring(img.lastIndexOf(".") + 1);
                Log.e("lasttype", lasttype);

                @SuppressWarnings("StringBufferMayBeStringBuilder")
                final String filename = "media" + getcurrentdate + "_" + UUID.randomUUID().toString();
                @SuppressWarnings("StringBufferMayBeStringBuilder")
                String filenameofcontent = folderName + "/" + getcurrentdate + "/" + filename + "." + lasttype;
                Log.e("filenameofcontent", filenameofcontent);

                File fileToUpload = new File(filePath);
                long fileLength = fileToUpload.length();
                Log.e("fileToUpload", "  -- " + fileToUpload.length());
                File compressedImg = null;

                // The match is case-sensitive and checks the ending only, so JPG or jpeg
                // extensions are not compressed. Video and other files are uploaded unchanged.
                if (lasttype.endsWith("bmp") || lasttype.endsWith("jpg") || lasttype.endsWith("png") || lasttype.endsWith("webp") || lasttype.endsWith("heic") || lasttype.endsWith("heif")) {
                    try {
                        // Integer division: 1,999,999 bytes gives 1, which is not compressed,
                        // while 2,000,000 bytes gives 2, which is. A failed compression leaves
                        // fileToUpload pointing at the original file.
                        if ((fileLength / 1000000) > 1) {
                            compressedImg = new Compressor(FeedService.this)
                                    .setQuality(50)
                                    .compressToFile(fileToUpload);
                            fileToUpload = compressedImg;
                            Log.e("fileToUpload", "  -- " + compressedImg.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // The object is stored with a public-read ACL, so the URL built after upload can
                // be fetched without credentials.
                PutObjectRequest por = new PutObjectRequest("media.example", filenameofcontent,
                        fileToUpload).withCannedAcl(CannedAccessControlList.PublicRead);

                try {
                    PutObjectResult putResult = s3client.putObject(por);
                    // Etag is hash of object
                    Log.e("Etag:", putResult.getETag() + "-->" + putResult);
                } catch (AmazonClientException ex) {
                    ex.printStackTrace();
                    Log.e("---ex---", String.valueOf(ex));
                    return "Upload failed";
                }
                // This runs only when putObject succeeded, so only uploaded objects are
                // registered.
                final String s3URl = String.valueOf(s3client.getUrl("media.example", filenameofcontent));
                // The order here is the order attachmentviamobile reads: name with extension,
                // timestamp folder, extension, URL.
                final String[] fileInfo = new String[]{filename + "." + lasttype, getcurrentdate, lasttype, s3URl};
                Log.e("mediaCount -=---------", "" + Mediacount);
                attachmentviamobile(fileInfo);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("---Ex---", String.valueOf(e));
            }
            // Only an S3 client failure returns Upload failed. Any other exception is logged and
            // still returns this value, so no toast is shown for it.
            return "All Done!";
        }

        @Override
        protected void onPostExecute(String result) {
            // A file that was not stored is not registered, so no post is created; the user is
            // told, as when a registration fails.
            if (result.equals("Upload failed")) {
                Toast.makeText(FeedService.this, "Failed Uploading", Toast.LENGTH_SHORT).show();
            }
        }
    }

    String empty = "";
    String link_preview = "", forward_id = "", TAG = "";

    /**
     * Sends the post itself, with every collected attachment id. It is called once, from the
     * registration response that completes the count.
     */
    public void savebuttonCreatenewPost() {
        // The dialog is created but not shown here; the response handler only dismisses it.
        final ProgressDialog dialog = new ProgressDialog(FeedService.this);
        dialog.setMessage(getResources().getString(R.string.loading));

        SharedPreferences tokenPrefs = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = tokenPrefs.getString("AccessToken", "");

        String statusUpdateUrl = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(FeedService.this));
        Log.e("streamnamedescription", statusUpdateUrl);
        StringRequest strreq = new StringRequest(Request.Method.POST, statusUpdateUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The id is read before the error object, so a response without id throws
                        // JSONException. In that case no push, cleanup or notification happens,
                        // but the detail screen is still finished below.
                        JSONObject jsonobject = new JSONObject(response);
                        statusupdateid = jsonobject.getString("id");
                        Log.e("statusupdateid", statusupdateid);
                        JSONObject errorObject = jsonobject.getJSONObject("error");
                        int code = errorObject.getInt("code");
                        if (code == 0) {
                            // On success the steps run in order: push request, toast, cache
                            // cleanup, clearing the id list, clearing the draft preferences, then
                            // the notification. A later start therefore begins with an empty list.
                            NewPostpush(statusupdateid);
                            Toast.makeText(FeedService.this, "Your post was added successfully...", Toast.LENGTH_LONG).show();
                            callEnd();
                            mobiledataidfunction.clear();
                            clearData();
                            feed_success();

                            try {
                                // A static flag that asks the feed fragment to reload.
                                SocialFeedsFragment.reload = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(FeedService.this, "Feed Post not created ", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Runs after every non-null response, whether or not the post was created. The
                    // static activity reference may be null, and the try catches that.
                    FeedsDetailView.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != error) {
                    Log.e("error", String.valueOf(error));
                    Toast.makeText(FeedService.this, "Failed Uploading" + error, Toast.LENGTH_SHORT).show();
                    // A network failure cleans the cache directory but leaves the draft
                    // preferences and the id list in place.
                    callEnd();
                }
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("flag", "status");
                params.put("post_type", record);
                params.put("subject", statussubject);
                params.put("privacy", String.valueOf(publicdata));
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");
                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));
                params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                params.put("videos", "");
                params.put("image_data", "");

                // The list's string form, such as [12, 15] for ids 12 and 15, has any A, sequence
                // removed and is sent as one value.
                String attachmentIds = String.valueOf(mobiledataidfunction).replace("A,", "");
                Log.e("attachment_id--", attachmentIds);
                params.put("attachment_id", attachmentIds);
                params.put("statusfrom", "android");

                // partner_id is only sent when the static CommonUtils.partner_id is non-zero, and
                // the value sent is the session's domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(FeedService.this));
                }

                // The preview URL and the forward id are only sent when the preferences held a
                // non-empty value.
                if (!link_preview.equals("")) {
                    params.put("preview_url", String.valueOf(link_preview));
                }
                if (forward_id != null && !forward_id.equals("")) {
                    params.put("forward_id", forward_id);
                }

                Log.e("paramsssofstatusdata", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        // Caching is turned off and the policy allows a 30 s timeout with zero retries, so a slow
        // server does not receive the post twice.
        rq.getCache().remove(statusUpdateUrl);
        strreq.setShouldCache(false);
        strreq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(strreq);
    }

    /**
     * Passes the app's cache directory to LoginSessionManagement.deleteTempFiles. It is called
     * after a successful post and after a network failure.
     */
    public void callEnd() {
        File cacheDir = getCacheDir();
        LoginSessionManagement.deleteTempFiles(cacheDir);
    }

    /**
     * Resets the draft keys to empty strings so the next start finds no paths. The post_type and
     * img_size keys are not among those reset here.
     */
    public void clearData() {
        SharedPreferences.Editor SharedPrefer = PreferenceManager.getDefaultSharedPreferences(FeedService.this).edit();
        SharedPrefer.putString("urlpath_array", "");
        SharedPrefer.putString("record", "");

        SharedPrefer.putString("flag", "");
        SharedPrefer.putString("subject", "");
        SharedPrefer.putString("privacy", "");
        SharedPrefer.putString("content", "");
        SharedPrefer.putString("is_active", "");
        SharedPrefer.putString("module_name", "");
        SharedPrefer.putString("meta_keywords", "");
        SharedPrefer.putString("meta_description", "");
        SharedPrefer.putString("select_members_categories", "");
        SharedPrefer.putString("itemselectedcategories", "");
        SharedPrefer.putString("itemselectedsubcategories", "");
        SharedPrefer.putString("select_event_categories", "");
        SharedPrefer.putString("sub_event_categories_id", "");
        SharedPrefer.putString("select_events_categories", "");
        SharedPrefer.putString("select_groups_categories", "");
        SharedPrefer.putString("videos", "");
        SharedPrefer.putString("image_data", "");
        SharedPrefer.putString("attachment_id", "");
        SharedPrefer.putString("statusfrom", "");
        SharedPrefer.putString("partner_id", "");
        SharedPrefer.putString("preview_url", "");
        SharedPrefer.putString("forward_id", "");


        Log.e("paramsssofstatusdata", String.valueOf(SharedPrefer));
        // commit writes synchronously, so the cleared values are stored before the notification is
        // shown.
        SharedPrefer.commit();
        SharedPrefer.apply();
        // Also resets the static short-video fields in CommonUtils.
        CommonUtils.group_short_video = empty;
        CommonUtils.event_short_video = empty;

    }

    /**
     * Asks the server to send a push for the new post id. The response is only logged, and a
     * failure shows a toast without affecting the post.
     */
    public void NewPostpush(String getid) {

        String pushUrl = HowdyUtils.pushRequest(getid, LoginSessionManagement.getAccessToken(this));
        StringRequest strreq = new StringRequest(Request.Method.POST, pushUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("push res", String.valueOf(response));

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(FeedService.this, "Failed Uploading" + error, Toast.LENGTH_SHORT).show();
            }

        });
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.getCache().remove(pushUrl);
        strreq.setShouldCache(false);
        strreq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rq.add(strreq);
    }

    /**
     * Shows a local notification confirming the post. Each call posts a separate notification
     * rather than updating one.
     */
    public void feed_success() {

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "fcm_default_channel");
        notificationBuilder.setContentTitle("Feed Added Successfully");
        notificationBuilder.setContentText("Your Feed is added Successfully");
        notificationBuilder.setColor(getResources().getColor(R.color.status_bar));
        notificationBuilder.setSmallIcon(R.drawable.notify_icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        notificationBuilder.setAutoCancel(true);

        // On Android 8.0 and later a notification only appears on an existing channel, so the
        // channel is created first. Creating one that already exists keeps its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("fcm_default_channel", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationBuilder.setChannelId("fcm_default_channel");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = notificationBuilder.build();
        // The millisecond clock cast to int serves as the id, so calls made at different
        // milliseconds get different ids and do not replace each other.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
