/*
 * Shows one topic's chat feed and a composer for posting text with a picked image or video.
 * onCreate reads the launch intent and fetches the header title and description through loadfeeds.
 * It then builds an S3 client on a background task and puts a TopicChatFragment, or a birthday
 * variant, into rootFeedLayout. Picking media in onActivityResult adds a preview and starts a
 * PostTask, which uploads the file to S3 and then blocks in attachmentviamobile until the server
 * registers it; the registered ids collect in mobiledataidfunction. The send button posts the text
 * with those ids through savebuttonCreatenewPost, which on success asks for a push and reloads the
 * feed.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.RequestManager;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicChatFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one topic chat. Picked-media and draft state lives in fields shared by the UI
 * thread, the AsyncTask workers and the Volley callbacks.
 */
public class ChatPage extends HowdyAppCompatActivity implements View.OnClickListener {

    private static final String SUFFIX = "/";
    private SensorManager mSensorManager;
    private MxVideoPlayer.MxAutoFullscreenListener mSensorEventListener;
    ArrayList<String> GroupNameList;
    public static Activity activity;
    RequestManager requestManager;
    Context context;
    public String user_idprofile,first_nameprofile,user_idprof;
    public String categoryid,subcategoryid;
    public String subcategory;
    public static String slectedcategorydata = "";
    TextView chattitle;
    LinearLayout chatbox;
    ImageView rly_back_arroww;
    RelativeLayout rlyout_topp;
    ImageView infoDesc;
    TextView descText;
    RelativeLayout descLayout;
    Fragment fragment;
    int type = 0;
    int i = 0;
    int group_id;
    public int topicid,moduleid;
    public String module_id;
    public String groupid = "";
    public String groupiddata;
    public String categry;
    String subcategry;
    public String subject = "",info=  "",feedtype ="";
    public String birthday = "";

    private LinearLayout mLinearLayout,mvideoLinearLayout;
    int event_id;
    public  String title_id_group;
    public static int statusupdateidd;
    public String  description = "";
    JSONArray jsonArray12 = new JSONArray();
    RadioGroup radio;
    RadioButton privateRaBtn;
    RadioButton publicRaBtn;
    int privateP;
    public String Astatus;
    public String AccessToken;
    public String mobiledataid;
    public String statussubject;
    ImageView upArrowImg;
    ImageView downArrowImg;
    ImageView unlockImg;
    RelativeLayout parentLay;
    TextView txtPublic;
    ImageView lockImg;
    Button hideButt;
    FloatingActionButton sendImg;
    FloatingActionButton imagebutton;
    public String image;
    /**
     * 1 when launched from a notification. A successful post also sets it to 1, so later calls to
     * load_feeds read the notification-style extras.
     */
    public int push = 0;
    public String communitytype = "";
    /**
     * Count of previews added since the last pick or post. Each new preview takes the next value
     * as its 1-based slot in mobiledataidfunction.
     */
    public int imageVideo;
    public int publicdata;
    public String title_own;
    public String title_id;
    LinearLayout categoriesLayout;
    /**
     * Built by InitTask on a worker thread and used by PostTask. It stays null unless the network
     * check in onCreate passed and InitTask has run.
     */
    AmazonS3Client s3client;
    /**
     * First segment of every uploaded S3 key, and of the dir value sent when the attachment is
     * registered.
     */
    String folderName = "Status";
    EditText whatsonminEdt;
    public String statusupdateid;
    /**
     * Server ids of registered attachments, in the order their registrations answered; closing a
     * preview puts "A" in its slot. The list is replaced on each picker return and after a
     * successful post.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<String>();
    ArrayList<String> EventName;
    ArrayList<String> GroupName;
    ArrayList<String> CategoryName;
    ArrayList<String> SubcategoryName;
    ArrayList<String> GroupNamee;
    ArrayList<String> EventNamee;
    ArrayList<String> viewimage;
    ArrayList<String> UserName;
    JSONArray jsonArraysubcategory;
    JSONArray jsonArraycategory;
    RecyclerView recyclerVieww;
    JSONArray jsonArray1;
    JSONArray jsonArray2;
    JSONArray jsonArray_subcategories;
    public String[] jsoncategorydataid;
    JSONArray categoryid_list;
    JSONArray jsonArraya;
    JSONObject jsonObject1;
    JSONObject jsst;
    public VideoListViewAdapter mAdapter;

ImageView imageview;

    /**
     * Paths from the latest pick. PostTask compares an item's index with this size to tell when
     * the last upload is done.
     */
    List<String>imageVideoPathList;

    RelativeLayout rly_back_arrow;
    RelativeLayout rlyout_top;


    /**
     * Order in this method: read the intent extras, request the header, build the S3 client and
     * feed fragment if online, then wire the buttons. Views used before their findViewById call
     * are still null at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatpage);
        // The stored theme colour is a decimal string of a colour int, so it is parsed before use.
        // A non-numeric value throws here and stops the page from opening.
        int mBase_ColorPlaca = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
        getWindow().setStatusBarColor(mBase_ColorPlaca);

        chattitle  = (TextView)findViewById(R.id.chattitle);
        descText = (TextView)findViewById(R.id.descText);
        chatbox = (LinearLayout)findViewById(R.id.chatbox);

        rlyout_topp = (RelativeLayout) findViewById(R.id.rlyout_topp);
        rly_back_arroww = (ImageView)findViewById(R.id.rly_back_arroww);

        imageVideoPathList = new ArrayList<>();

        mediaAddprogress = new ProgressDialog(this);
        // A nonzero partner_id paints the top bar in the theme colour and uses the plain back
        // arrow. Otherwise the default arrow icon is shown.
        if(CommonUtils.partner_id!=0)
        {
            int mBase_Color = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
            rlyout_topp.setBackgroundColor(mBase_Color);
            rly_back_arroww.setImageResource(R.drawable.back_arrow);

            Log.e("logo_url", "");

        }
        else{
            rly_back_arroww.setImageResource(R.drawable.back_arrow_icon);
        }

        rly_back_arroww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The extras are read inside a try, so a missing or malformed extra is only logged. Fields
        // read after the failing call keep their defaults and setup goes on.
        try{

            Intent intent = getIntent();
            push = intent.getIntExtra("frompush",0);

            // A notification launch carries community, group_id, topcid and type. A normal launch
            // also carries moduleid, flag, title and description, and only that path sets the
            // header title from the extra.
            if(push==1)
            {
                topicid = intent.getIntExtra("topcid",0);
                communitytype = intent.getStringExtra("community");
                groupid = intent.getStringExtra("group_id");

                feedtype = intent.getStringExtra("type");

            }
            else {

                Intent intent1 = getIntent();
                groupid = intent1.getStringExtra("group_id");
                topicid = intent1.getIntExtra("topcid", 0);
                moduleid = intent1.getIntExtra("moduleid", 0);
                feedtype = intent1.getStringExtra("type");
                birthday = intent1.getStringExtra("flag");
                CommonUtils.title = intent1.getStringExtra("title");
                description = intent1.getStringExtra("description");
                chattitle.setText(CommonUtils.title);

                Log.e("topiciddetaail", String.valueOf(moduleid));
                Log.e("topicidtt",String.valueOf(groupid));
                // With the birthday flag the fragment shows the birthday feed for the community in
                // group_id, and the composer bar is hidden.
                if ("birthday".equalsIgnoreCase(birthday)) {
                    load_birthday(groupid);
                    chatbox.setVisibility(View.GONE);
                    infoDesc.setVisibility(View.GONE);
                }

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        upArrowImg = (ImageView)findViewById(R.id.uparrowImg);
        downArrowImg = (ImageView)findViewById(R.id.downarrowImg);
        unlockImg = (ImageView)findViewById(R.id.privacyImg);
        parentLay = (RelativeLayout)findViewById(R.id.parentLayout);
        radio = (RadioGroup) findViewById(R.id.radioprivacy);
        privateRaBtn = (RadioButton) findViewById(R.id.uprivate);
        publicRaBtn = (RadioButton) findViewById(R.id.upublic);
        lockImg = (ImageView)findViewById(R.id.lockImg);
        sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
        infoDesc = (ImageView)findViewById(R.id.infoDesc);
        txtPublic = (TextView)findViewById(R.id.txtPublic);
        descLayout = (RelativeLayout)findViewById(R.id.descLayout);
        hideButt = (Button)findViewById(R.id.hideButt);

        // Static handle to the running instance; each new ChatPage overwrites it.
        activity = this;
        requestManager = Glide.with(this);


        // A birthday page's group_id is the community's, not a topic's: it keeps the member's name.
        if (!"birthday".equalsIgnoreCase(birthday)) loadfeeds(0);

        // Offline, neither the S3 client nor the feed fragment is set up for this instance.
        // Uploads then have no client and the feed area stays empty.
        if(CommonUtils.isNetworkAvailable(this)) {
            initwidgets();


            if("birthday".equalsIgnoreCase(birthday)) {
                infoDesc.setVisibility(View.GONE);

            }
            else {
                load_feeds();
            }
        }else {
            CommonUtils.toastLong(this, "No internet connection");
        }

        // Shows the description field, which holds the intent extra. loadfeeds writes the server's
        // description straight into descText, so this click replaces that text with the intent's
        // value.
        infoDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descLayout.setVisibility(View.VISIBLE);
                descText.setText(description);

            }
        });

        hideButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descLayout.setVisibility(View.GONE);

            }
        });

        // The dismiss is posted before the dialog is shown further down in onCreate. The handler
        // runs at least 250 ms later, so the dialog only covers the first moment after the page
        // opens.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                dialog.dismiss();

            }
        }, 250);

        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);

        // Outline for the send button: a 3 px stroke in the theme colour with 15 px rounded
        // corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
        shape.setCornerRadius(15);
        sendImg.setBackgroundDrawable(shape);

        dialog.show();

        UserName = new ArrayList<>();
        EventName = new ArrayList<>();
        GroupName = new ArrayList<>();
        CategoryName = new ArrayList<>();
        SubcategoryName = new ArrayList<>();
        GroupNamee = new ArrayList<>();
        GroupNameList = new ArrayList<>();
        EventNamee = new ArrayList<>();
        viewimage = new ArrayList<>();
        whatsonminEdt = (EditText) findViewById(R.id.statuscontent);
        mLinearLayout = (LinearLayout)findViewById(R.id.list_image);
        mvideoLinearLayout = (LinearLayout)findViewById(R.id.list_imagee);
        sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
        imagebutton = (FloatingActionButton)findViewById(R.id.imagebutton);
        findViewById(R.id.imagebutton).setOnClickListener(this);

        // The button is disabled when tapped. An empty field re-enables it at once and shows an
        // error; otherwise savebuttonCreatenewPost re-enables it once the request is built.
        sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

 sendImg.setEnabled(false);

                if (whatsonminEdt.getText().length()==0) {
                    whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                    whatsonminEdt.requestFocus();
                    sendImg.setEnabled(true);
                } else {
                    Log.e("savebutton", "sve");
                    savebuttonCreatenewPost();
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    public void initwidgets() {
        new InitTask().execute();


    }

   @SuppressLint("StaticFieldLeak")
   private class InitTask extends AsyncTask<Void, Void, Void> {
       @Override
       protected Void doInBackground(Void... params) {
           StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
           StrictMode.setThreadPolicy(policy);

           ClientConfiguration clientConfiguration = new ClientConfiguration();
           // Each S3 call gets up to 3 retries. Both timeouts are 500 * 1000 = 500,000 ms, about
           // 8.3 minutes.
           clientConfiguration.setMaxErrorRetry(3);
           clientConfiguration.setConnectionTimeout(500 * 1000);
           clientConfiguration.setSocketTimeout(500 * 1000);
           clientConfiguration.setProtocol(Protocol.HTTPS);

           // Cognito credentials that the provider caches on the device; the S3 client signs each
           // request with them.
           CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                   ChatPage.this,
                   "us-west-2:00000000-0000-0000-0000-000000000000", Regions.DEFAULT_REGION); // Identity Pool ID

           s3client = new AmazonS3Client(credentialsProvider, clientConfiguration);
           // Fixes the endpoint to the us-west-2 S3 host, so requests go there whatever
           // DEFAULT_REGION names.
           s3client.setEndpoint("s3-us-west-2.amazonaws.com");//Registered Region in Amazon AWS
           return null;
       }
   }

    /**
     * Opens the picker for one image or video. The choice comes back through onActivityResult.
     */
    private void handleOptionDemoSelected(int option) {
        ImagePicker.create(this)
                .includeVideo(true)
                .single()
                .enableLog(false)
                .start();
    }
    int l;
    int numberOfEqualElements;
    public ProgressDialog mediaAddprogress;
    public ProgressDialog dialog;
    public Uri uri;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvideoLinearLayout.removeAllViews();
        mobiledataidfunction = new ArrayList<>();
        imageVideo = 0;
        Log.e("data of intent", String.valueOf(data));
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get a list of picked images
            List<Image> images = ImagePicker.getImages(data);
            imageVideoPathList = new ArrayList<>();
            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();
            for( int i=0; i<images.size(); i++){
                String data1 = images.get(i).getPath();
                Log.e("image_id su", data1);
                imageVideoPathList.add(data1);
                addImages(data1,i);
            }
        }

    }
    /**
     * Adds a preview for one picked path and starts its upload. mediaCount is the item's 0-based
     * index in imageVideoPathList.
     */
    private void addImages(String data, int mediaCount) {
        mvideoLinearLayout.setVisibility(View.VISIBLE);

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.videoitems,

                null);
        ImageView title = (ImageView) linearLayout.findViewById(R.id.image);
        ImageView close = (ImageView) linearLayout.findViewById(R.id.close);
        TextView text_view =(TextView)linearLayout.findViewById(R.id.textView);
        text_view.setText(data);
        text_view.setVisibility(View.INVISIBLE);
        String url = text_view.getText().toString();
        Log.e("urlpathofselected",url);
        // The first preview after a reset gets 1. PostTasks run one at a time and each waits for
        // its registration, so ids are appended in pick order unless a registration fails.
        final int imagePosition = ++imageVideo;
        Log.e("imagePosition ", "N---ULL---" + imagePosition);
        // The params are the path and the item index, both as strings.
        new PostTask().execute(url, String.valueOf(mediaCount), String.valueOf(1));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvideoLinearLayout.removeView(linearLayout);
                // The list is 0-based and imagePosition is 1-based. A preview whose upload or
                // registration failed has no id at this slot, so there is none to drop.
                if (imagePosition <= mobiledataidfunction.size()) mobiledataidfunction.set(imagePosition-1, "A");
            }
        });
        Glide.with(this)
                .load(url)
                .into(title);
        // Previews are 285 x 285 px, with 10 px margins at the sides and 5 px at top and bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(285, 285);
        layoutParams.setMargins(10, 5, 10, 5);
        mvideoLinearLayout.addView(linearLayout, layoutParams);
    }

    /**
     * Uploads one file and registers it, all on the worker thread. The returned string is not read
     * by any caller.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {

            String data = params[0];
            int mediaCount= Integer.valueOf(params[1]);

            try {
                Date currentdate = new Date();
                SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = dateformat.format(currentdate);
                Log.e("getcurrentdate", getcurrentdate);
                String fileimage = data;
                // The name after the last slash. A path with no slash is kept whole, because
                // lastIndexOf returns -1 and -1 + 1 is 0.
                String filename = fileimage.substring(fileimage.lastIndexOf("/") + 1);
                // The key is Status/<ddMMyyyyHHmmss>/<name>. For example, .../IMG_1.jpg becomes
                // Status/ followed by the 14-digit upload time, then /IMG_1.jpg.
                String filenameofcontent =folderName+ "/"+getcurrentdate+"/"+filename;
                Log.e("filenameofcontent",filenameofcontent);
                // The text after the last dot, e.g. jpg for IMG_1.jpg. A name without a dot yields
                // the whole name.
                String lasttype =filename.substring(filename.lastIndexOf(".")+1,filename.length());
                Log.e("lasttype",lasttype);

                File fileToUpload = new File(data);
                long file_size = fileToUpload.length();
                Log.e("fileToUpload", "  -- " + file_size);

                //Compress image
                try {
                    // Only these still-image types are compressed, and endsWith is case-sensitive.
                    // A name ending in JPG, or any video, is uploaded as it is.
                    if(lasttype.endsWith("bmp")||lasttype.endsWith("jpg")||lasttype.endsWith("png")||lasttype.endsWith("webp")||lasttype.endsWith("heic")||lasttype.endsWith("heif")){
                        // Integer division by 1,000,000 truncates. 1,900,000 bytes gives 1 and is
                        // not compressed; 2,500,000 gives 2 and is. So only files of at least
                        // 2,000,000 bytes are shrunk.
                        file_size = file_size / 1000000;
                        if (file_size > 1) {
                            // Re-encodes the image at quality 50 into a new file. If this throws,
                            // the catch leaves fileToUpload pointing at the original.
                            fileToUpload = new Compressor(ChatPage.this)
                                    .setQuality(50)
                                    .compressToFile(fileToUpload);
                            Log.e("fileToUpload", "  -- " + fileToUpload.length());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Stores the file in bucket howdy.do under that key with a public-read ACL, so the
                // URL from getUrl can be fetched without credentials.
                PutObjectRequest por = new PutObjectRequest("howdy.do", filenameofcontent, fileToUpload);
                por.withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);
                // attachmentviamobile reads these slots by position: 0 is the name, 1 the
                // timestamp folder, 2 the extension sent as mimetype, and 3 the S3 URL.
                String[] attachment_info =new String[4];
                attachment_info[0] =filename;
                attachment_info[1] = getcurrentdate;
                attachment_info[2] = lasttype;
                attachment_info[3] = String.valueOf(s3client.getUrl("howdy.do", filenameofcontent));
                Log.e("mediaCount -=---------", ""+mediaCount);
                // Blocks until the server answers the registration. Each task therefore finishes
                // registering before the next queued upload starts.
                int ids = attachmentviamobile(attachment_info);
                // ids is 0 or 1, so only the index test decides. The dialog closes once the last
                // picked item has been handled, e.g. index 0 of a one-item pick, whether or not
                // its registration succeeded.
                if(ids<=1 && mediaCount == imageVideoPathList.size()-1){
                    if(mediaAddprogress!=null)
                    {
                        mediaAddprogress.dismiss();
                    }
                }
            } catch (Exception e) {
                // Any upload or registration exception also closes the dialog.
                mediaAddprogress.dismiss();
                e.printStackTrace();
            }

            return "All Done!";

        }
    }
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imagebutton) {
            handleOptionDemoSelected(0);
        }
    }

    /**
     * Posts the typed text as a topic status together with the registered attachment ids. On
     * success it asks for a push and reloads the feed. group_id must be a numeric string, or
     * parseInt throws before anything is sent.
     */
    public void savebuttonCreatenewPost() {

        Intent intent = getIntent();
        group_id = Integer.parseInt(intent.getStringExtra("group_id"));
        topicid = intent.getIntExtra("topcid",0);
        moduleid = intent.getIntExtra("moduleid",0);
        feedtype = intent.getStringExtra("type");

        Log.e("topiciddetaail", String.valueOf(topicid));
        // The text is captured now, so getParams sends what was typed at tap time even though the
        // field is cleared when the answer arrives.
        statussubject = whatsonminEdt.getText().toString();
        String url = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("chaturl",url);

        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage(getResources().getString(R.string.loading));
        csprogress.show();
        // Re-enabled as soon as the request is set up, not when the server answers.
        sendImg.setEnabled(true);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            whatsonminEdt.setText("");

                            try {


                                JSONObject jsst = new JSONObject(response);
                                // The id is read before the error code. A response without id
                                // throws into the catch, so neither the success nor the failure
                                // branch runs, though the text field was already cleared.
                                statusupdateidd = jsst.getInt("id");
                                JSONObject childerror_object = jsst.getJSONObject("error");
                                int code = childerror_object.getInt("code");

                                // Code 0 means the post was created. The page then asks for a
                                // push, clears the previews and ids, sets push so load_feeds reads
                                // the notification extras, and replaces the fragment to show the
                                // new post.
                                if (code ==0) {
                                    NewPostpush(statusupdateidd);
                                    mvideoLinearLayout.setVisibility(View.GONE);
                                    mvideoLinearLayout.removeAllViews();
                                    mobiledataidfunction = new ArrayList<>();
                                    imageVideo = 0;
                                    push = 1;
                                    CommonUtils.hideKeyPad(ChatPage.this);
                                    load_feeds();


                                } else {
                                    Toast.makeText(ChatPage.this, "Chat Post not created ", Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            // A Volley error closes the page through callEnd.
                            callEnd();
                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }


                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                params.put("privacy", "1");
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name","all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");
                params.put("videos", "");

                params.put("image_data", "");
                // String.valueOf on the list gives text like "[12, A, 15]". Each "A" (a removed
                // preview) is dropped with its separator: "[12, 15]", and "[12, A]" or "[A]" give
                // "[12]" or "[]".
                String attids = String.valueOf(mobiledataidfunction);
                String attachid = attids.replace("A, ", "").replace(", A]", "]").replace("[A]", "[]");
                Log.e("attachment_id--", attachid);
                params.put("attachment_id", attachid);
                params.put("topic_id",String.valueOf(topicid));
                params.put("is_topic",String.valueOf(1));
                params.put("statusfrom","android");
                // Partner sites also send the stored domain id.
                if(CommonUtils.partner_id!=0)
                {
                    params.put("partner_id", LoginSessionManagement.getDomainID(ChatPage.this));
                }
                Log.e("paramssschat", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        requestQueue.getCache().remove(url);
        request.setShouldCache(false);
        // 30,000 ms timeout with 0 retries, so Volley sends this POST at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * Registers an S3 upload with the server and returns 1 if the answer carried a data id,
     * otherwise 0. It must not run on the main thread: Volley delivers responses there by default,
     * so waiting on the latch would block the very callback that releases it.
     */
    public int  attachmentviamobile(final String[] attachment_info) {
        SharedPreferences AccessTokens_sp = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
        AccessToken = AccessTokens_sp.getString("AccessToken", "");
        String url = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(this));
        Log.e("attachmentviamobile", url);

        // A one-element array, so the anonymous listener can write a value that the enclosing
        // method reads. Java captures only effectively final locals. The method waits for the
        // answer (it runs on PostTask's worker thread), so the upload dialog closes only once a
        // registered id is in mobiledataidfunction or the registration failed.
        final int[] m = {0};
        final CountDownLatch answered = new CountDownLatch(1);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null) {

                    Log.e("responSEOFatt", String.valueOf(response));

                    try {
                        JSONObject jsst = new JSONObject(response);
                        // data is read as a string and appended as is. A response without it
                        // throws, so m[0] stays 0 and nothing is added.
                        mobiledataid = jsst.getString("data");
                        Log.e("mobiledataid", mobiledataid);
                        mobiledataidfunction.add(mobiledataid);
                        Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                        m[0] = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Counted down on every successful answer, with or without an id, so the waiting
                // thread always resumes.
                answered.countDown();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Errors release the waiting thread too, leaving m[0] at 0.
                answered.countDown();
            }
        }

        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // dir matches the S3 key's folder, Status/<timestamp>. filesize, height, width and
                // thumb are fixed values, not measured from the file.
                params.put("filename", attachment_info[0]);
                params.put("class", "StatusMobile");
                params.put("dir", "Status/" + attachment_info[1]);
                params.put("mimetype", attachment_info[2]);
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", attachment_info[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // A new queue for every call. Volley.newRequestQueue starts the queue's threads as soon as
        // it is created.
        RequestQueue requestQueue2 = Volley.newRequestQueue(this);
        requestQueue2.add(strReq);
        requestQueue2.getCache().remove(url);
        try {
            // await has no timeout. An interrupt is logged, and the method returns whatever m[0]
            // holds at that moment.
            answered.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return m[0];

    }
    /**
     * Closes the page, then deletes the app's temporary files in the cache dir.
     */
    public void callEnd()
    {
        finish();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }
    public void cancelTask() {

    }

    /**
     * Unregisters the sensor listener if one is set and releases every video player before
     * leaving. The cache dir's temp files are removed afterwards.
     */
    @Override
    public void onBackPressed() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        MxVideoPlayer.releaseAllVideos();
        cancelTask();
        finish();
        super.onBackPressed();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    @Override
    public void onDetachedFromWindow() {
        cancelTask();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelTask();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        cancelTask();
        super.onUserLeaveHint();
    }

    /**
     * The activity handles this configuration change itself, and all video players are released
     * when it happens.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        MxVideoPlayer.releaseAllVideos();
    }
    /**
     * Replaces the content of rootFeedLayout with a TopicChatFragment for this topic. The intent
     * extras are re-read on each call, choosing the set by the current push value.
     */
    private void load_feeds() {

        Intent intent = getIntent();
        if(push==1)
        {
            communitytype = intent.getStringExtra("community");
            groupid = intent.getStringExtra("group_id");
            groupiddata = groupid;
            feedtype = intent.getStringExtra("type");


        }
        else {
            Intent intent1 = getIntent();
            // On a normal launch group_id must be numeric, or parseInt throws. On a notification
            // launch this field is not touched here.
            group_id = Integer.parseInt(intent1.getStringExtra("group_id"));
            moduleid = intent1.getIntExtra("moduleid", 0);
            feedtype = intent1.getStringExtra("type");

        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();
        Bundle arguments = new Bundle();

        // "private" 3 marks the topic feed; load_birthday uses 4. Both pass event_id as an int,
        // the type TopicChatFragment reads.
        arguments.putInt("private", 3);
        arguments.putString("description", description);
        arguments.putInt("moduleid", moduleid);
        arguments.putString("type",feedtype);
        arguments.putString("flag", birthday);
        // On a notification launch group_id stays 0 until a post parses it, so event_id is topcid.
        // Once group_id is set, the group id is passed instead: with group_id 12 and topcid 5,
        // event_id is 12.
        if (group_id == 0) {
            arguments.putInt("event_id", topicid);
        } else {
            arguments.putInt("event_id", group_id);
        }
        fragment.setArguments(arguments);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction.replace(R.id.rootFeedLayout, fragment);
                transaction.commit();
            }
        }
    }


    /**
     * Shows the birthday feed: a TopicChatFragment with private 4 and the community id as
     * event_id. groupids must be numeric, or parseInt throws into the catch in onCreate.
     */
    private void load_birthday(String groupids) {

        groupid = groupids;
        groupiddata = groupids;
        Log.e("groupiddata", String.valueOf(groupiddata));
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("private", 4);
        arguments.putInt("event_id", Integer.parseInt(groupiddata));
        arguments.putInt("moduleid", moduleid);
        arguments.putString("type",feedtype);
        arguments.putString("flag", birthday);

        fragment.setArguments(arguments);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction.replace(R.id.rootFeedLayout, fragment);
                transaction.commit();
            }
        }

    }
     /**
      * Asks the server to send a push for the new status, keyed by feedtype. The answer is only
      * logged and errors are ignored. The id is also stored in the static statusupdateidd.
      */
     public void NewPostpush( int statusupdateidd){
        this.statusupdateidd = statusupdateidd;
        String url = HowdyUtils.pushRequestcommunityfeed(statusupdateidd,feedtype,LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest method = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("push res", String.valueOf(response));

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(method);
        requestQueue.getCache().remove(url);

        method.setShouldCache(false);

        // Same 30 s, no-retry policy as the post itself.
        method.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }


    /*
     * Loads the topic title and description shown in the header.
     */

    public void loadfeeds(int skip) {
        String str_filter ="";

        // The filter asks for the newest 15 rows starting at offset skip. Partner sites add a
        // where clause on subdomain and partner_id.
        if(CommonUtils.partner_id !=0 ){
            str_filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" "+skip+"\"}" +
                    "&where={\"subdomain\":"+ LoginSessionManagement.getDomain_userID(getApplicationContext()) +",\"partner_id\":"+LoginSessionManagement.getDomainID(getApplicationContext())+"}";
        }
        else {
            str_filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" "+skip+"\"}\n";
        }
        // groupid must be a numeric string; it becomes the id in the chat-list URL, and a
        // non-numeric value throws here.
        String url_a = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(getApplicationContext()), Integer.parseInt(groupid));
        String url = url_a + "&filter=" + str_filter;
        Log.e("getlisfeeds_urlchat", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Bodies that start with <HTML> are skipped, and the header keeps its
                        // current text.
                        if(response!=null &&!response.startsWith("<HTML>")) {
                            Log.e("onResponse--feedschat", response);
                            try {
                                JSONObject jsst = new JSONObject(response);
                                // The value is not used. A response without an error object throws
                                // here, and the header is not updated.
                                jsst.getJSONObject("error");
                                // This local description shadows the field, so the info button
                                // later shows the intent's description instead of this one.
                                String description =jsst.getString("description");
                                String title = jsst.getString("topic_title");
                                chattitle.setText(title);
                                descText.setText(description);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error){

                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }}

        )  {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Uses a separate queue of its own, not the shared application queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
