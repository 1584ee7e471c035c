package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.hashat.socicommon.Hashtag;
import howdy.app.com.howdy.helpers.hashat.socicommon.HashtagArrayAdapter;
import howdy.app.com.howdy.helpers.hashat.socicommon.Mention;
import howdy.app.com.howdy.helpers.hashat.socicommon.MentionArrayAdapter;
import howdy.app.com.howdy.helpers.hashat.socicommon.SocialAutoCompleteTextView;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.FeedService;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The class implements View.OnClickListener only for the media button registered in onCreate;
 * every other view gets its own anonymous listener.
 */
public class FeedAdd extends HowdyAppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_MEDIA = 100;
    /**
     * Appended by createFolder so the empty object's key ends in a slash, the key form that S3
     * tools display as a folder.
     */
    private static final String SUFFIX = "/";
    /**
     * Set to the current instance in onCreate; the public live-stream send path finishes the
     * screen through it.
     */
    public static Activity activity;
    /**
     * slectedcategorydata is written by the category spinner listener with the id of the last
     * selected category, as a string.
     */
    public static String imagedata,videodata,slectedcategorydata,chatfirst,chatfirstprivacy;
    public String AccessToken,Astatus;
    /**
     * imageVideo counts tiles added by addImages and by the preset video, giving each tile a
     * 1-based position. publicdata is the value sent as "privacy": 1 for private, which requires a
     * chosen audience on send, and 0 for public. user_idprofilee and user_loginid are parsed from
     * the intent and the session and compared in initwidgets.
     */
    public int user_idprofilee,user_loginid,imageVideo,publicdata;
    /**
     * editstatusid is the id of the status being edited, from the "statusupdateiddetails" extra,
     * and becomes the "id" field of the edit request. statusupdate selects the mode:
     * "statusupdateedittime" edits, "statusupdatefirsttime" creates, and initwidgets rewrites any
     * other value to the latter unless Livetype is "live".
     */
    public String editstatusid,subject,user_idprof,statussubject,categry,categoryid,subcategoryid, image, statusupdate, first_nameprofile,statusupdateid,info;
    public String videovie ,mobiledataid ,module_id,moduleidgroups,moduleidusers;
    public String title_group,title_id,title_id_group,title_own,subcategory;
    public Uri uri;
    public VideoListViewAdapter mAdapter;
    public ArrayList<String>  modulearraygroups,modulearrayevents,modulearrayusers;
    private final String VIDEO_DIRECTORY = "/howdydo";
    private final String TAG = "Videoactivity";
    /**
     * Livetype comes from the "Livetype" extra; the value "live", compared without case, turns the
     * screen into a live-stream setup with a camera send icon and prefilled text.
     */
    String Livetype,PACKAGE_NAME,subcategry,strPrivacy;
    ArrayList<String> CategoryName,CategoryViewId,EventName,EventNamee,GroupName,GroupNameList,GroupNamee,SubCategoryViewId,SubcategoryName,UserName,statusmodule_id,viewimage;
    ImageButton livefeed;
    public ProgressDialog mediaAddprogress;
    String viewcategoryname;
    private LinearLayout mvideoLinearLayout;
    public String user_idprofile;
    JSONArray  categoryid_list,vieweventcategory,event_categorydata;
    public ProgressDialog dialog;
    ProgressDialog csprogress;
    String company_ids;
    RecyclerView recyclerVieww;
    JSONObject jsonObject1,jsst,jsonObject1113;
    JSONArray viewstatusvideo,viewstatusimage,jsonArray1,jsonArraycategory,jsonArraysubcategory,jsonArray2,jsonArrayevent,jsonArrayGroups,jsonArraya,jsonArray_subcategories;
    JSONArray jsonArray12 = new JSONArray();
    LinearLayout categoriesLayout,companyListLayout,recycleviewerr;
    ImageView upArrowImg, downArrowImg,imagebutton,imageview,lockImg,videobutton;
    FloatingActionButton sendImg;
    RelativeLayout recycleviewerrr,privacyLayout,rlyout_top,rly_back_arrow;
    /**
     * privateP comes from the "private" extra, and 1 or 2 opens the screen already private.
     * group_id and event_id, when non-zero, are seeded into modulearraygroups and
     * modulearrayevents so that group or event is preselected once its list loads.
     * numberOfEqualElements only records the index of the last matched category or subcategory.
     */
    int privateP,group_id,event_id,l,numberOfEqualElements;
    /**
     * Existing media of the status being edited, filled from "status_medias" and shown through
     * VideoListViewAdapter; a path ending in mp4 is stored with type 1, anything else with 0.
     */
    final List<VideoListViewr> modelListt = new ArrayList<>();
    RequestManager requestManager;
    Context context;
    /**
     * Id of a status being forwarded. When non-empty it is sent as "forward_id", one link preview
     * is built for that status's page, and typing no longer triggers previews.
     */
    String forward_id="";
    /**
     * Paths from the latest pick or share; each new batch replaces the list. PostTask compares its
     * index argument with size - 1 to close mediaAddprogress after the last item.
     */
    List<String> imageVideoPathList;

    SingleSpinnerSearch searchMultiSpinnerLimit;
    SocialAutoCompleteTextView whatsonminEdt;
    Spinner searchspinnercompany;
    AutoCompleteTextView searchusers;
    MultiSpinnerSearch searchMultiplegroups,searchMultipleEvents;
    SingleSpinnerSearch searchMultiplecategory;
    TextView txtPublic;
    RadioGroup radio;
    ImageView closeImg,unlockImg;
    RelativeLayout parentLay;
    RadioButton publicRaBtn;
    RadioButton privateRaBtn;
    SharedPreferences preference;
    TagContainerLayout mTagContainerLayout;
    /**
     * Raw company records from getCompanyList; the company spinner's listener searches them by
     * title to fill company_ids.
     */
    JSONArray company_list_datas;
    private String currentTitle;
    /**
     * URL of the last preview that loaded. It is sent as "preview_url" only when non-empty, so it
     * starts as an empty string rather than null because every check calls equals on it.
     */
    String link_preview="";
    private String currentDescription;
    private String currentUrl;
    private String currentCannonicalUrl;
    /**
     * When privateUserId is non-zero, UserstatusupdateapiTask adds that user, labelled with
     * privateUserName, as a preselected member and tag.
     */
    int privateUserId;
    String privateUserName="";

    /**
     * First segment of every S3 key built in PostTask; attachmentviamobile writes the same word
     * literally at the start of its "dir" field, so both describe the same folder.
     */
    String folderName = "Status";
    /**
     * Ids of the chosen categories. Every request sends this through List.toString, so ids 12 and
     * 15 travel as "[12, 15]".
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * Each chosen category is wrapped in its own one-element JSON array, so one selection
     * serializes as [[{"value":"Music","display":"3"}]]. The spinner listener rebuilds this list
     * from scratch on every change, while preselection only appends to it.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    /**
     * Chosen members as JSON strings of the form {"display":name,"value":id}. Whenever a user is
     * added or removed it is set to the very same list object as modulearrayusers, so from then on
     * both names refer to one list.
     */
    ArrayList<String> selectedmemberslist = new ArrayList<>();
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    ArrayList<String> selectedeventslist = new ArrayList<>();
    /**
     * Attachment ids returned by attachmentviamobile, in the order their responses arrive. Closing
     * an image tile overwrites its slot with "A", and every serialization removes the text "A,",
     * so the list ["A", "17"] prints as "[A, 17]" and is sent as "[ 17]".
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    /**
     * Spinner items for groups and events. They are only appended to, which lets the group spinner
     * collect the results of both the "group" and the "class" request.
     */
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();
    List<KeyPairBoolData> listArrayEventS = new ArrayList<>();
    /**
     * filter_key of the category in play; it is the key into CommonUtils.subcatJson used by
     * subCatLoadData.
     */
    String subCatfilterKey = "";
    private int currentItem = 0;
    private int countBigImages = 0;
    int success = 0;

    /*------- AWS --------*/
    String AWS_Vin_Redirecting_Upload="";
    /**
     * Built by InitTask on a background thread and used by PostTask, so an upload needs
     * initwidgets to have started InitTask and that task to have finished.
     */
    AmazonS3Client s3client;
    /**
     * Path of the most recently added tile, read back from the tile's hidden TextView.
     */
    String urlpath="";
    /**
     * JSON array of local file paths queued for upload. addImages appends only in its video
     * branch, and onCreate appends the preset video from the "url" extra; the close buttons remove
     * by position. Its length decides whether a send goes through an upload and, in
     * attachmentviamobile, when every upload has been registered. AWS_Vin_Redirecting_Upload,
     * declared above, holds "image" or "video" from the last tile added and picks the PostTask
     * call in edit mode.
     */
    JSONArray array = new JSONArray();
    int progress_completion=0;

    private LinearLayout mLinearLayout;
    public String[] jsoncategorydataid;
    int ALL_PERMISSIONS = 101;

    /**
     * Checked with hasPermissions in onCreate and again on every send; a send with any of them
     * missing only asks for permissions and posts nothing.
     */
    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    private Bitmap currentImage;
    private Bitmap[] currentImageSet;
    private boolean noThumb;
    /**
     * transform_path is the "url" extra; when set, onCreate adds it as a queued video tile.
     * post_type is sent with queued media and is reset to "regular_post" only when the extra is an
     * empty string, so a missing extra leaves it null.
     */
    String transform_path="",post_type ="regular_post";
    private List<String> modelLists = new ArrayList<String>();
    int spinnerSelected = 0;
    /**
     * Parallel lists from the latest user search: dropdown position n means userNames[n] and
     * userIds[n]. Each search response replaces both lists together with the adapter, which keeps
     * the positions in step.
     */
    List<String> userNames = new ArrayList<>();
    List<String> userIds = new ArrayList<>();
    private SensorManager mSensorManager;
    private MxVideoPlayer.MxAutoFullscreenListener mSensorEventListener;


    /**
     * Container that holds at most one preview card; the callback empties it before adding a new
     * one.
     */
    private LinearLayout preview_Layout;
    /**
     * TextCrawler calls onPre before it fetches a page named in the text and onPos with what it
     * found; onPre prepares the card that onPos fills.
     */
    private LinkPreviewCallback callback = new LinkPreviewCallback() {
        private View mainView;
        private TextView pre_Ttle;
        private TextView pre_Desc;
        private ImageView image_post;
        private LinearLayout linearLayout;

        @Override
        public void onPre() {

            // Inflated with no parent; onPos adds it to preview_Layout only after a successful
            // crawl.
            mainView = getLayoutInflater().inflate(R.layout.feedposturl, null);

            pre_Ttle = (TextView) mainView.findViewById(R.id.title);
            pre_Desc = (TextView) mainView.findViewById(R.id.description);
            image_post = (ImageView) mainView.findViewById(R.id.image_post);
            // Hiding the container keeps the previous card out of sight while the new page is
            // being fetched.
            preview_Layout.setVisibility(View.GONE);


        }

        @Override
        public void onPos(SourceContent sourceContent, boolean isNull) {

            try {

                // A null result or an empty final URL counts as no page: a failure view is
                // inflated and the container stays hidden from onPre.
                if (isNull || sourceContent.getFinalUrl().equals("")) {

                    View loading = getLayoutInflater().inflate(R.layout.failed, linearLayout);
                    TextView  errorText = (TextView) loading.findViewById(R.id.text);
                    loading.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View viewrr) {
                        }
                    });

                }
                else {
                    // Emptied first so the card added below is the only child.
                    preview_Layout.removeAllViews();
                    // get(0) throws when the page offered no images; the catch below then skips
                    // the remaining steps, so link_preview keeps its previous value.
                    String previmages = sourceContent.getImages().get(0);
                    Glide.with(FeedAdd.this).load(previmages).into(image_post);

                    currentTitle = sourceContent.getTitle();
                    currentDescription = sourceContent.getDescription();
                    // This URL from the crawler, not the typed text, is what the post later sends
                    // as "preview_url".
                    link_preview=sourceContent.getUrl();
                    currentCannonicalUrl = sourceContent.getCannonicalUrl();
                    preview_Layout.setVisibility(View.VISIBLE);
                    pre_Ttle.setText(currentTitle);
                    pre_Desc.setText(currentDescription);
                    preview_Layout.addView(mainView);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private TextCrawler textCrawler;


    /**
     * Writes a zero-byte object whose key is folderName plus a slash into the given bucket,
     * creating a folder-like prefix. putObject is a blocking network call, so this belongs on a
     * background thread.
     */
    public static void createFolder(String bucketName, String folderName, AmazonS3 client) {
        ObjectMetadata metadata = new ObjectMetadata();
        // The length is declared as 0 to match the empty stream below, so the client does not have
        // to measure the content itself.
        metadata.setContentLength(0L);
        InputStream emptyContent = new ByteArrayInputStream(new byte[0]);
        // create a PutObjectRequest passing the folder name suffixed by /;
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName,
                folderName + SUFFIX, emptyContent, metadata);

        // send request to S3 to create folder
        client.putObject(putObjectRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_addedit);

        try {
        // The stored theme color is a string parsed as an int color; if it is not a number, the
        // exception is caught and the default status bar color stays.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        preference = getSharedPreferences("preference", Context.MODE_PRIVATE);
        // Missing permissions are asked for at start; the send button checks again because the
        // user may deny them here.
        if (!hasPermissions(this, PERMISSIONS)) { ActivityCompat.requestPermissions(this, PERMISSIONS, ALL_PERMISSIONS);
        }

        CommonUtils.respon = "";
        imageVideoPathList =new ArrayList<String>();
        mediaAddprogress = new ProgressDialog(this);
        modulearraygroups=new ArrayList<String>();
        modulearrayevents=new ArrayList<String>();
        modulearrayusers=new ArrayList<String>();
        PACKAGE_NAME = getApplicationContext().getPackageName();
      // The extras are read in one try block: if "user_idprofile" is missing,
      // Integer.parseInt(null) throws and the catch skips the rest, leaving forward_id,
      // privateUserId and privateUserName at their field defaults.
      try {
          Livetype=getIntent().getStringExtra("Livetype");
          Intent in = getIntent();
          editstatusid = in.getStringExtra("statusupdateiddetails");
          statusupdate = in.getStringExtra("statusupdatefirsttime");
          user_idprof = in.getStringExtra("user_idprofile");
          transform_path=in.getStringExtra("url");
          post_type = in.getStringExtra("post_type");
          privateP= in.getIntExtra("private",0);
          group_id= in.getIntExtra("group_id",0);
          event_id= in.getIntExtra("event_id",0);
          if (post_type !=null && post_type.equals("")){
              post_type = "regular_post";
          }
          // Seeding the module lists makes EventstatusupdateapiTask and GroupcontactinviteTask
          // preselect the event or group this screen was opened from; 0 means none.
          if(group_id != 0){
              modulearraygroups.add(String.valueOf(group_id));
          }
          if(event_id != 0){
              modulearrayevents.add(String.valueOf(event_id));
          }
          // Parsed as ints so initwidgets can compare the profile owner with the logged-in user in
          // edit mode.
          user_idprofilee=Integer.parseInt(user_idprof);
          user_loginid=Integer.parseInt(LoginSessionManagement.getUserId(this));

          forward_id = in.getStringExtra("forward_id");
          privateUserId= in.getIntExtra("privateUserId",0);
          privateUserName= in.getStringExtra("privateUserName");

      }
      catch (Exception ex){
          ex.printStackTrace();
      }
        textCrawler = new TextCrawler();
        csprogress = new ProgressDialog(this);
            upArrowImg = (ImageView) findViewById(R.id.uparrowImg);
            downArrowImg = (ImageView) findViewById(R.id.downarrowImg);
            categoriesLayout = (LinearLayout) findViewById(R.id.categoriesLayout);
            companyListLayout = (LinearLayout) findViewById(R.id.companyListLayout);
            unlockImg = (ImageView) findViewById(R.id.privacyImg);
            parentLay = (RelativeLayout) findViewById(R.id.parentLayout);
            radio = (RadioGroup) findViewById(R.id.radioprivacy);
            privateRaBtn = (RadioButton) findViewById(R.id.uprivate);
            publicRaBtn = (RadioButton) findViewById(R.id.upublic);
            lockImg = (ImageView) findViewById(R.id.lockImg);
            sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
            txtPublic = (TextView) findViewById(R.id.txtPublic);
            closeImg = (ImageView) findViewById(R.id.closeImg);
            livefeed=(ImageButton) findViewById(R.id.livefeed);
            preview_Layout = (LinearLayout) findViewById(R.id.preview_Layout);
            mLinearLayout = (LinearLayout) findViewById(R.id.list_image);
            mvideoLinearLayout = (LinearLayout) findViewById(R.id.list_imagee);
            sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
            searchspinnercompany=(Spinner) findViewById(R.id.searchspinnercompany);
            privacyLayout=(RelativeLayout)findViewById(R.id.privacyLayout);

            // The company list is fetched for every package, although only the package tested
            // below keeps companyListLayout visible.
            getCompanyList();
            // For the one package name tested here, the privacy toggle and the category arrows are
            // hidden and the company list takes the place of the categories; every other package
            // hides the company list instead.
            if(PACKAGE_NAME.equals("com.app.credcv")){

                downArrowImg.setVisibility(View.GONE);
                upArrowImg.setVisibility(View.GONE);
                upArrowImg.setVisibility(View.GONE);
                publicRaBtn.setVisibility(View.GONE);
                privateRaBtn.setVisibility(View.GONE);
                privacyLayout.setVisibility(View.GONE);
            }else{
                companyListLayout.setVisibility(View.GONE);
            }

            // Keeps company_ids in step with the spinner: the selected title is looked up in
            // company_list_datas and that record's group_id is kept. The loop does not stop at a
            // match, so if two companies share a title the later one wins. company_ids is what the
            // package tested above sends as "select_groups_categories".
            searchspinnercompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    Object item = parent.getItemAtPosition(position);
                    String tmtname = item.toString();
                    String selspinneritem = String.valueOf(searchspinnercompany.getItemAtPosition(position));
                    try {
                        for (int i = 0; i < company_list_datas.length(); i++) {
                            JSONObject company = company_list_datas.getJSONObject(i);
                            if (company.getString("title").equals(selspinneritem)) {
                                company_ids = company.getString("group_id");
                                String own = company.getString("own");
                                String access_level=company.getString("access_level");
                                int partner_id=company.getInt("partner_id");

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("spinner",selspinneritem);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


          /*categories listener*/
            downArrowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding the panel shows the company list for the package tested above and
                    // the category spinners for all others; upArrowImg reverses this.
                    downArrowImg.setVisibility(View.GONE);
                    upArrowImg.setVisibility(View.VISIBLE);
                    if(PACKAGE_NAME.equals("com.app.credcv")){
                        companyListLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        categoriesLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

        // A video passed in the "url" extra becomes a queued tile before the user picks anything.
        // It is marked as a video upload and counted in imageVideo like picked tiles.
        if(transform_path!=null && !transform_path.equals(""))
        {
            AWS_Vin_Redirecting_Upload = "video";
            final LinearLayout parent2 = (LinearLayout) LayoutInflater.from(FeedAdd.this).inflate(R.layout.videoitems, null);
            final ImageView imageView = (ImageView) parent2.findViewById(R.id.image);
            final ImageView closeImage = (ImageView) parent2.findViewById(R.id.close);
            TextView path = (TextView) parent2.findViewById(R.id.textView);
            path.setVisibility(View.INVISIBLE);
             array.put(transform_path);
            Log.e("url_array", String.valueOf(transform_path));
            imageVideo++;
            final int imagePosition = imageVideo;
            Log.e("imagePosition ", "N---ULL---" + imagePosition);

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile's index must be read before removeView, because afterwards the tile
                    // is no longer a child of mvideoLinearLayout. Removing by that index works
                    // because tiles and array entries are always appended together in the same
                    // order, both here and in addImages.
                    array.remove(mvideoLinearLayout.indexOfChild(parent2));
                    mvideoLinearLayout.removeView(parent2);
                    Log.e("------------", String.valueOf(array));
                }
            });
            Glide.with(FeedAdd.this).load(transform_path).into(imageView);
            if(!PACKAGE_NAME.equals("com.app.credcv")){
                categoriesLayout.setVisibility(View.VISIBLE);
            }

            // Each tile is 285 by 285 pixels, with 10 px side margins and 5 px top and bottom
            // margins.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(285, 285);
            params.setMargins(10, 5, 10, 5);
            mvideoLinearLayout.addView(parent2, params);

        }

            activity = this;
            requestManager=Glide.with(this);
            recyclerVieww = (RecyclerView)findViewById(R.id.fishPriceListttyy);

            try {
                // Opening with "private" 1 or 2 shows the lock and the categories and sets the
                // toggle state i to 1, so the first tap on the privacy row switches to public.
                // publicdata itself is set to 1 later, by addListenerOnRadioButton.
                if(privateP==1 || privateP==2){
                unlockImg.setImageResource(R.drawable.lock_img);
                txtPublic.setText(R.string.PRIVATE);
                    if (!PACKAGE_NAME.equals("com.app.credcv")) {
                        categoriesLayout.setVisibility(View.VISIBLE);
                    }
                i=1;
                }
                else{
                    unlockImg.setImageResource(R.drawable.unlock);
                    txtPublic.setText(R.string.PUBLIC);
                    categoriesLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            upArrowImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downArrowImg.setVisibility(View.VISIBLE);
                    upArrowImg.setVisibility(View.GONE);
                    categoriesLayout.setVisibility(View.GONE);
                    if(PACKAGE_NAME.equals("com.app.credcv")){
                        companyListLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Each tap flips privacy. With i at 0 it goes private: publicdata becomes 1, the lock
            // icon shows and, outside the package tested above, the categories appear; i becomes
            // 1. With i at 1 it goes public: publicdata becomes 0, the categories hide and i goes
            // back to 0.
            findViewById(R.id.privacyLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (i == 0) {
                        publicdata = 1;
                        if(!PACKAGE_NAME.equals("com.app.credcv")){
                            categoriesLayout.setVisibility(View.VISIBLE);
                            downArrowImg.setVisibility(View.VISIBLE);
                        }
                        i++;
                        unlockImg.setImageResource(R.drawable.lock_img);
                        txtPublic.setText(R.string.PRIVATE);
                        upArrowImg.setVisibility(View.GONE);
                        if(privateP==1 || privateP==2){
                            publicdata=1;
                        }
                    } else {
                        i = 0;
                        publicdata = 0;
                        unlockImg.setImageResource(R.drawable.unlock);
                        txtPublic.setText(R.string.PUBLIC);
                        categoriesLayout.setVisibility(View.GONE);
                        downArrowImg.setVisibility(View.GONE);
                        upArrowImg.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Tapping the lock icon shows or hides the privacy radio group.
            lockImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (radio.getVisibility() == View.VISIBLE) radio.setVisibility(View.GONE);
                    else radio.setVisibility(View.VISIBLE);
                }
            });

            // Loading dialog for the list requests. The delayed dismiss below runs on the main
            // thread only after onCreate returns, so it closes the dialog shown further down about
            // 250 ms later even if requests are still pending; the list responses dismiss it as
            // well.
            dialog = new ProgressDialog(this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.setCancelable(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                 dialog.dismiss();
                }
            }, 250);
            rlyout_top = (RelativeLayout)findViewById(R.id.rlyout_top);
            recycleviewerr = (LinearLayout) findViewById(R.id.recycleviewerr);
            recycleviewerr.setVisibility(View.GONE);
            recycleviewerrr = (RelativeLayout) findViewById(R.id.recycleviewerrr);
            recycleviewerrr.setVisibility(View.GONE);
            rly_back_arrow = (RelativeLayout)findViewById(R.id.rly_back_arrow);

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
            float radious = 15f;
            shape.setCornerRadius(radious);
            sendImg.setBackgroundDrawable(shape);
            sendImg.setBackgroundResource(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        // Shown here; the handler posted above and the list responses close it.
        dialog.show();
           UserName = new ArrayList<>();
           EventName = new ArrayList<>();
           GroupName = new ArrayList<>();
           CategoryName = new ArrayList<>();
           SubcategoryName = new ArrayList<>();
           GroupNamee = new ArrayList<>();
           GroupNameList = new ArrayList<>();
           EventNamee = new ArrayList<>();
           CategoryViewId = new ArrayList<>();
           statusmodule_id = new ArrayList<>();
           viewimage = new ArrayList<>();
           CategoryViewName=new ArrayList<>();
           SubCategoryViewId=new ArrayList<>();

           whatsonminEdt = (SocialAutoCompleteTextView)findViewById(R.id.statuscontent);
           whatsonminEdt.setMovementMethod(new ScrollingMovementMethod());
           // While the text box has focus, the parent is asked not to intercept touches, so drags
           // scroll the text rather than the page; a scroll action hands interception back to the
           // parent and consumes the event.
           whatsonminEdt.setOnTouchListener(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View v, MotionEvent event) {
                   if (whatsonminEdt.hasFocus()) {
                       v.getParent().requestDisallowInterceptTouchEvent(true);
                       switch (event.getAction() & MotionEvent.ACTION_MASK) {
                           case MotionEvent.ACTION_SCROLL:
                               v.getParent().requestDisallowInterceptTouchEvent(false);
                               return true;
                       }
                   }
                   return false;
               }
           });

           // After each edit the text is crawled for a link preview, unless a status is being
           // forwarded, and the last word drives hashtag or mention suggestions.
           whatsonminEdt.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {
               }

               @Override
               public void afterTextChanged(Editable s) {
                   if(forward_id ==null || forward_id .equals("") )
                   textCrawler.makePreview(callback, whatsonminEdt.getText().toString());
                   // Only the last space-separated word counts. split drops trailing empty
                   // strings, so "hi #fo " still yields "#fo", and empty text yields one empty
                   // word that the length check below rejects.
                   String[] words = whatsonminEdt.getText().toString().split(" ");
                   String key = words[words.length - 1];
                   // A character must follow the sign: "#f" queries tags for "f", while a lone "#"
                   // or "@" does nothing.
                   if(key.length() > 1 ){
                       if(key.startsWith("#")){
                           HashtagapiTaskSearch(key);
                       }
                       if(key.startsWith("@")){
                           AttagapiTaskSearch(key);
                           String.valueOf(key.length());
                       }
                   }

               }
           });

           // These adapters are filled by HashtagapiTaskSearch and AttagapiTaskSearch and feed the
           // suggestion dropdowns of the text box.
           defaultHashtagAdapter = new HashtagArrayAdapter<>(this);
           defaultMentionAdapter = new MentionArrayAdapter<>(this);
           whatsonminEdt.setHashtagAdapter(defaultHashtagAdapter);
           whatsonminEdt.setMentionAdapter(defaultMentionAdapter);
           searchMultiplecategory = (SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnercategory);
           searchusers = (AutoCompleteTextView) findViewById(R.id.searchMultiSpinnerUser);
           searchMultiSpinnerLimit = (SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnerLimit);
           searchMultipleEvents =(MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnerEvents);
           searchMultiplegroups = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnergroups);
           imagebutton = ((ImageView) findViewById(R.id.imagebutton));
           imagebutton.setVisibility(View.VISIBLE);
           findViewById(R.id.imagebutton).setOnClickListener(this);


        // In live mode the send button shows a camera icon because it opens LiveStream instead of
        // posting.
        if("live".equalsIgnoreCase(Livetype)){
            sendImg.setImageResource(R.drawable.ic_video_camera);
        }
            // Must run before initwidgets: mTagContainerLayout is assigned here, and both the
            // edit-mode load and UserstatusupdateapiTask add tags to it.
            UsersTagsLoad();
            // Send handler. Without every permission it only requests them. Otherwise it hides the
            // keyboard and disables the button against a second tap; each branch re-enables it
            // when validation fails, and the request methods re-enable it once they start.
            sendImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (!hasPermissions(FeedAdd.this, PERMISSIONS)) {
                       ActivityCompat.requestPermissions(FeedAdd.this, PERMISSIONS, ALL_PERMISSIONS);
                   } else {
                   CommonUtils.hideKeyPad(FeedAdd.this);
                   sendImg.setEnabled(false);
                   Log.e("savebutton", "sve");
                   // Three modes, checked in this order: live stream, editing an existing status,
                   // then a new post.
                   if("live".equalsIgnoreCase(Livetype)) {
                       // Live and new-post sends require non-empty text; the edit branch below
                       // does not check the text.
                       if (!whatsonminEdt.getText().toString().equals("")
                               && whatsonminEdt.getText().length() != 0 && whatsonminEdt.getText().toString() != null) {

                           // A private live stream needs at least one member, event or group;
                           // otherwise the dialog explains this and the button is re-enabled.
                           if(publicdata==1) {
                               final AlertDialog alertDialog = new AlertDialog.Builder(FeedAdd.this).create();

                               alertDialog.setTitle(getString(R.string.Feeds));
                               alertDialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                               alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                                       new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialog, int which) {
                                               dialog.dismiss();
                                           }
                                       });
                               // Any exception while building the intent shows the same dialog and
                               // re-enables the button.
                               try {
                                   if (selectedmemberslist.size() == 0
                                           && selectedeventslist.size() == 0
                                           && selectedgroupslist.size() == 0) {
                                       sendImg.setEnabled(true);
                                       alertDialog.show();


                                   } else {
                                       statussubject = whatsonminEdt.getText().toString();
                                       SharedPreferences preference = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
                                       String profile_user = preference.getString("profile_user", "");
                                       // The live screen receives the description, privacy and all
                                       // selections; lists travel either as string-list extras or
                                       // as their toString text, and the category arrays as their
                                       // JSON text.
                                       Intent in = new Intent(FeedAdd.this,LiveStream.class);
                                       in.putExtra("type","live");
                                       in.putExtra("streamnamedescription",statussubject );
                                       in.putExtra("simpleswitchprivacy", String.valueOf(publicdata));
                                       in.putExtra("select_members_categories", String.valueOf(selectedmemberslist));
                                       // jsonArraycategory and jsonArraysubcategory hold only the
                                       // most recent selection, a one-element array, not the full
                                       // list.
                                       in.putExtra("itemselectedcategories", String.valueOf(jsonArraycategory));
                                       in.putExtra("itemselectedsubcategories", String.valueOf(jsonArraysubcategory));
                                       in.putStringArrayListExtra("sub_event_categories_id", subcategoryidlist);
                                       in.putStringArrayListExtra("select_events_categories", selectedeventslist);
                                       // The package tested above sends its chosen company id as
                                       // the group selection; others send the chosen groups list.
                                       if(PACKAGE_NAME.equals("com.app.credcv")){
                                           in.putExtra("select_groups_categories", company_ids);
                                       }else{
                                           in.putStringArrayListExtra("select_groups_categories", selectedgroupslist);
                                       }

                                       in.putExtra("accesstoken", LoginSessionManagement.getAccessToken(FeedAdd.this));
                                       in.putExtra("profile_user", profile_user);
                                       in.putExtra("eventsubcategory", CommonUtils.event_id_subexplore);
                                       // CommonUtils.event_id_explore holds the category id that
                                       // categoryData preselected in live mode.
                                       in.putExtra("eventsubcategoryid", CommonUtils.event_id_explore);
                                       in.putStringArrayListExtra("select_event_categories", categoryidlist);
                                       // The editor finishes after handing off, so pressing back
                                       // in the live screen does not return to it.
                                       FeedAdd.this. startActivity(in);

                                       try {
                                           finish();
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               } catch (Exception ex) {
                                   sendImg.setEnabled(true);
                                   alertDialog.show();
                               }
                           } else if(publicdata==0){
                               // Public live streams skip the audience check and pass the same
                               // extras.
                               statussubject = whatsonminEdt.getText().toString();
                               SharedPreferences preference = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
                               String profile_user = preference.getString("profile_user", "");
                               Intent in = new Intent(FeedAdd.this,LiveStream.class);
                               in.putExtra("type","live");
                               in.putExtra("streamnamedescription",statussubject );
                               in.putExtra("simpleswitchprivacy", String.valueOf(publicdata));
                               in.putExtra("select_members_categories", String.valueOf(selectedmemberslist));
                               in.putExtra("itemselectedcategories", String.valueOf(jsonArraycategory));
                               in.putExtra("itemselectedsubcategories", String.valueOf(jsonArraysubcategory));
                               in.putExtra("sub_event_categories_id", String.valueOf(subcategoryidlist));
                               in.putStringArrayListExtra("select_events_categories", selectedeventslist);
                               if(PACKAGE_NAME.equals("com.app.credcv")){
                                   in.putExtra("select_groups_categories", company_ids);
                               }else{
                                   in.putStringArrayListExtra("select_groups_categories", selectedgroupslist);
                               }

                               in.putExtra("accesstoken", LoginSessionManagement.getAccessToken(FeedAdd.this));
                               in.putExtra("profile_user", profile_user);
                               in.putStringArrayListExtra("select_event_categories", categoryidlist);
                               in.putExtra("eventsubcategory", CommonUtils.event_id_subexplore);
                               in.putExtra("eventsubcategoryid", CommonUtils.event_id_explore);
                               FeedAdd.this.startActivity(in);

                               try {
                                   // activity refers to this same instance, set in onCreate.
                                   activity.finish();
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       } else {
                           // Empty text: the field shows an error and takes focus, and the button
                           // is re-enabled for another try.
                           whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                           whatsonminEdt.requestFocus();
                           sendImg.setEnabled(true);
                       }
                   }
                       else if("statusupdateedittime".equalsIgnoreCase(statusupdate)) {

                           // Editing a private status also needs an audience; editing a public one
                           // goes straight to saving.
                           if(publicdata == 1){
                               final AlertDialog alertDialog = new AlertDialog.Builder(FeedAdd.this).create();

                               alertDialog.setTitle(getString(R.string.Feeds));
                               alertDialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                               alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                                       new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialog, int which) {
                                               dialog.dismiss();
                                           }
                                       });
                               try {
                                   if (selectedmemberslist.size() == 0
                                           && selectedeventslist.size() == 0
                                           && selectedgroupslist.size() == 0) {
                                       sendImg.setEnabled(true);
                                       alertDialog.show();

                                   } else {

                                       i = 0;
                                       while ( i <= array.length()) {
                                           try {
                                               String filepath = String.valueOf(array.get(i));
                                               new File(filepath).length();
                                           } catch (JSONException e) {
                                               e.printStackTrace();
                                           }
                                           i++;
                                       }
                                       // The progress dialog stays up until the final edit request
                                       // answers or an upload fails.
                                       csprogress.setMessage("Uploading...");
                                       csprogress.setCanceledOnTouchOutside(false);
                                       csprogress.show();
                                       // One PostTask per queued path, with the call chosen by the
                                       // kind of the last tile added. Each task uploads its file
                                       // and registers it; the registration response that brings
                                       // the attachment id count up to array's length calls
                                       // getupdatesavebuttonstatusupdate, so the edit is saved
                                       // once, after the last registration.
                                       if (array.length() > 0) {
                                           for (int i = 0; i <= array.length(); i++) {
                                               try {
                                                   String filepath = String.valueOf(array.get(i));
                                                   if (AWS_Vin_Redirecting_Upload != null && AWS_Vin_Redirecting_Upload.equals("image")) {
                                                       new PostTask().execute(filepath,String.valueOf(1),String.valueOf(0));
                                                   } else if (AWS_Vin_Redirecting_Upload != null && AWS_Vin_Redirecting_Upload.equals("video")) {
                                                       new PostTask().execute(filepath,String.valueOf(1),String.valueOf(1));
                                                   }
                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               }
                                           }
                                       } else {
                                           // With no queued files, the edit request goes out
                                           // immediately.
                                           getupdatesavebuttonstatusupdate(editstatusid);
                                       }

                                   }
                               } catch (Exception ex) {
                                   sendImg.setEnabled(true);
                                   alertDialog.show();
                               }
                           } else if(publicdata == 0){

                               // Public edit: the same upload-then-save sequence without the
                               // audience check.
                               csprogress.setMessage("Uploading...");
                               csprogress.setCanceledOnTouchOutside(false);
                               csprogress.show();
                               if (array.length() > 0) {
                                   for (int i = 0; i <= array.length(); i++) {
                                       try {
                                           String filepath = String.valueOf(array.get(i));
                                           if (AWS_Vin_Redirecting_Upload != null && AWS_Vin_Redirecting_Upload.equals("image")) {
                                               new PostTask().execute(filepath,String.valueOf(1),String.valueOf(0));
                                           } else if (AWS_Vin_Redirecting_Upload != null && AWS_Vin_Redirecting_Upload.equals("video")) {
                                               new PostTask().execute(filepath,String.valueOf(1),String.valueOf(1));
                                           }
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                       }
                                   }
                               } else {
                                   getupdatesavebuttonstatusupdate(editstatusid);
                               }

                           }

                       }
                       else {
                           // New post: text is required before anything else is checked.
                           if (!whatsonminEdt.getText().toString().equals("")
                                   && whatsonminEdt.getText().length() != 0 && whatsonminEdt.getText().toString() != null ) {

                               // The post's form fields go into default shared preferences under
                               // the same names the direct request uses, and FeedService is
                               // started only after they are written.
                               final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(FeedAdd.this).edit();

                               Log.e("savebutton", "sve");
                               // A private new post needs at least one member, event or group.
                               if (publicdata == 1) {
                                   final AlertDialog alertDialog = new AlertDialog.Builder(FeedAdd.this).create();
                                   alertDialog.setTitle(getString(R.string.Feeds));
                                   alertDialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                                   alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                                           new DialogInterface.OnClickListener() {
                                               @Override
                                               public void onClick(DialogInterface dialog, int which) {
                                                   dialog.dismiss();
                                               }
                                           });
                                   try {
                                       if (selectedmemberslist.size() == 0
                                               && selectedeventslist.size() == 0
                                               && selectedgroupslist.size() == 0) {
                                           sendImg.setEnabled(true);
                                           alertDialog.show();

                                       } else {
                                           statussubject = whatsonminEdt.getText().toString();
                                           // With queued files the post is handed to FeedService;
                                           // without any, savebuttonCreatenewPost sends it from
                                           // this screen.
                                           if (array.length() > 0) {
                                               // The queued paths as JSON text, for example
                                               // ["/cache/a.mp4"]; img_size below stores their
                                               // count.
                                               editor.putString("urlpath_array", String.valueOf(array));
                                               editor.putString("flag", "status");
                                               editor.putString("post_type", post_type);
                                               editor.putInt("img_size", array.length());

                                               editor.putString("subject", statussubject);
                                               editor.putString("privacy", String.valueOf(publicdata));
                                               editor.putString("content", "status");
                                               editor.putString("is_active", "1");
                                               editor.putString("module_name", "all");
                                               editor.putString("meta_keywords", "all");
                                               editor.putString("meta_description", "all");

                                               editor.putString("select_members_categories", String.valueOf(selectedmemberslist));
                                               // Lists are stored in the same toString forms the
                                               // direct request sends.
                                               editor.putString("itemselectedcategories", String.valueOf(itemselectedcategory));
                                               editor.putString("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                                               editor.putString("select_event_categories", String.valueOf(categoryidlist));
                                               editor.putString("sub_event_categories_id", String.valueOf(subcategoryidlist));
                                               editor.putString("select_events_categories", String.valueOf(selectedeventslist));
                                               editor.putString("select_groups_categories", String.valueOf(selectedgroupslist));
                                               editor.putString("videos", "");
                                               editor.putString("image_data", "");
                                               // Attachment ids with every "A," removed, exactly as
                                               // the direct request sends them.
                                               String data =String.valueOf(mobiledataidfunction).replace("A,","");
                                               Log.e("attachment_id--", data);
                                               editor.putString("attachment_id", data);
                                               editor.putString("statusfrom", "android");
                                               // partner_id is written only when
                                               // CommonUtils.partner_id is non-zero; the value is
                                               // the session's domain id.
                                               if (CommonUtils.partner_id !=0 ) {
                                                   editor.putString("partner_id", LoginSessionManagement.getDomainID(FeedAdd.this));
                                               }

                                               // preview_url and forward_id are written only when
                                               // present, matching getParams in
                                               // savebuttonCreatenewPost.
                                               if (!link_preview.equals("")) {
                                                   editor.putString("preview_url", link_preview);
                                               }
                                               if(forward_id !=null && !forward_id .equals("") )
                                               {
                                                   editor.putString("forward_id", forward_id);
                                               }
                                               Log.e("paramsssofstatusdata", String.valueOf(editor));
                                               // commit writes synchronously, so the values are
                                               // saved before the dialog below can start the
                                               // service.
                                               editor.commit();
                                               editor.apply();
                                               // Nothing is handed over until OK: that button
                                               // starts FeedService and closes this screen.
                                               final AlertDialog alertDialogg = new AlertDialog.Builder(FeedAdd.this).create();
                                               alertDialogg.setTitle("Message!");
                                               alertDialogg.setMessage("Do NOT close the app.Your media is getting uploaded.You will get a notification once completed.You can continue to use the app till such time");
                                               alertDialogg.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok),
                                                       new DialogInterface.OnClickListener() {
                                                           @Override
                                                           public void onClick(DialogInterface dialog, int which) {
                                                               Intent service = new Intent(FeedAdd.this, FeedService.class);
                                                               startService(service);
                                                               finish();

                                                           }
                                                       });
                                               alertDialogg.show();


                                           }
                                           else {
                                               // No files: show progress and post directly.
                                               csprogress.setMessage("Uploading...");
                                               csprogress.setCanceledOnTouchOutside(false);
                                               csprogress.show();

                                               savebuttonCreatenewPost();
                                           }

                                       }
                                   } catch (Exception ex) {
                                       sendImg.setEnabled(true);
                                       alertDialog.show();
                                   }
                               } else if (publicdata == 0) {
                                   // Public new post: the same keys as the private one plus
                                   // "record", and no audience check.
                                   statussubject = whatsonminEdt.getText().toString();
                                   if (array.length() > 0) {
                                       editor.putString("urlpath_array", String.valueOf(array));
                                       editor.putString("flag", "status");
                                       editor.putString("post_type", post_type);
                                       editor.putString("record", "status");
                                       editor.putInt("img_size", array.length());

                                       editor.putString("subject", statussubject);
                                       editor.putString("privacy", String.valueOf(publicdata));
                                       editor.putString("content", "status");
                                       editor.putString("is_active", "1");
                                       editor.putString("module_name", "all");
                                       editor.putString("meta_keywords", "all");
                                       editor.putString("meta_description", "all");

                                       editor.putString("select_members_categories", String.valueOf(selectedmemberslist));
                                       editor.putString("itemselectedcategories", String.valueOf(itemselectedcategory));
                                       editor.putString("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                                       editor.putString("select_event_categories", String.valueOf(categoryidlist));
                                       editor.putString("sub_event_categories_id", String.valueOf(subcategoryidlist));
                                       editor.putString("select_events_categories", String.valueOf(selectedeventslist));
                                       editor.putString("select_groups_categories", String.valueOf(selectedgroupslist));
                                       editor.putString("videos", "");
                                       editor.putString("image_data", "");
                                       String data =String.valueOf(mobiledataidfunction).replace("A,","");
                                       Log.e("attachment_id--", data);
                                       editor.putString("attachment_id", data);
                                       editor.putString("statusfrom", "android");
                                       if (CommonUtils.partner_id !=0 ) {
                                           editor.putString("partner_id", LoginSessionManagement.getDomainID(FeedAdd.this));
                                       }

                                       if (!link_preview.equals("")) {
                                           editor.putString("preview_url", link_preview);
                                       }
                                       if(forward_id !=null && !forward_id .equals("") )
                                       {
                                           editor.putString("forward_id", forward_id);
                                       }

                                       Log.e("paramsssofstatusdata", String.valueOf(editor));
                                       editor.commit();
                                       editor.apply();
                                       final AlertDialog alertDialog1 = new AlertDialog.Builder(FeedAdd.this).create();
                                       alertDialog1.setTitle("Message!");
                                       alertDialog1.setMessage("Do NOT close the app.Your media is getting uploaded.You will get a notification once completed.You can continue to use the app till such time");
                                       alertDialog1.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok),
                                               new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       Intent service = new Intent(FeedAdd.this, FeedService.class);
                                                       startService(service);
                                                       finish();
                                                   }
                                               });
                                       alertDialog1.show();
                                   } else {
                                       csprogress.setMessage("Uploading...");
                                       csprogress.setCanceledOnTouchOutside(false);
                                       csprogress.show();
                                       savebuttonCreatenewPost();
                                   }
                               }
                           } else {
                               whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                               whatsonminEdt.requestFocus();
                               sendImg.setEnabled(true);
                           }
                       }
                   }


              }
           });

            whatsonminEdt.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                   if(forward_id ==null || forward_id .equals("") )
                   textCrawler.makePreview(callback, whatsonminEdt.getText().toString());
               }
           });

           // In live mode the media button is hidden and the text is prefilled with the user's
           // first name from the "preference" file.
           String firstName=preference.getString("firstname","");
            if("live".equalsIgnoreCase(Livetype)){
                 imagebutton.setVisibility(View.GONE);
                 whatsonminEdt.setText(firstName+" is now LIVE streaming -  ");
            }
        else if(Livetype !=null && !Livetype.equals("")){
                 Livetype.equals("0");
            }
            // The lists load only when a network is available; offline, a toast appears and the
            // spinners stay empty.
            if (CommonUtils.isNetworkAvailable(FeedAdd.this)) {
                initwidgets();
            } else {
                CommonUtils.toastLong(FeedAdd.this, "No internet connection");
            }
            // A forwarded status gets a single preview built from its view page under the base
            // URL.
            if(forward_id !=null && !forward_id.equals("")) {
                textCrawler.makePreview(callback, HowdyUtils.baseurl+"feeds/viewstatus/" + forward_id);
             }
}


    /**
     * Starts building the S3 client and loads the lists the current mode needs. New posts, live
     * streams and unknown modes load categories, events and groups at once. Edit mode first loads
     * the existing status, and that response loads the lists so they can preselect what it found.
     * User search is wired in every mode.
     */
    public void initwidgets() {
        Livetype=getIntent().getStringExtra("Livetype");
        addListenerOnRadioButton();
        // Runs in the background; PostTask needs the client this creates before any upload.
        new InitTask().execute();
        if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate)) {
            // Categories are cached in CommonUtils across screens; with a cached list the spinner
            // is built at once, otherwise LoadcategoryTask fetches it first.
            if(CommonUtils.catJsonArray!=null){

                categoryData();

            }
            else {
                LoadcategoryTask();
            }
             EventstatusupdateapiTask();
            GroupcontactinviteTask();
        }


       else if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {
            // The existing media row is shown when the logged-in user owns the status.
            if(user_idprofilee==user_loginid) {
                recycleviewerr.setVisibility(View.VISIBLE);
                recycleviewerrr.setVisibility(View.VISIBLE);
            }
            // In edit mode the category, event and group lists are loaded inside this request's
            // response.
            GetapiviewstatusupdateTask();
             recycleviewerr.setVisibility(View.VISIBLE);
            recycleviewerrr.setVisibility(View.VISIBLE);
        }
        else if("live".equalsIgnoreCase(Livetype)) {
            if(CommonUtils.catJsonArray!=null){

                categoryData();

            }
            else {
                LoadcategoryTask();
            }

            EventstatusupdateapiTask();
            GroupcontactinviteTask();
            addListenerOnRadioButton();
        }
    else{
        // Any other mode is treated as a new post, so categoryData and subCatLoadData apply
        // new-post preselection.
        statusupdate = "statusupdatefirsttime";
        if(CommonUtils.catJsonArray!=null){

            categoryData();

        }
        else {
            LoadcategoryTask();
        }
        EventstatusupdateapiTask();
        GroupcontactinviteTask();


    }
        // Adds a preselected private user if one came in the intent and wires the member search
        // box.
        UserstatusupdateapiTask();

     }

    private void handleOptionDemoSelected(final int option) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picker allows up to 10 items, images and videos, browsed by folder; its result
        // returns through onActivityResult, where ImagePicker.shouldHandle recognizes it.
        ImagePicker.create(this)
                .includeVideo(true)
                .limit(10)
                .folderMode(true)
                .toolbarFolderTitle("Select Folder")
                .multi()
                .theme(R.style.PickerTheme)
                .enableLog(false)
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data of intent",String.valueOf(data));

        // Each accepted path becomes a tile, and every new result replaces imageVideoPathList.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            imageVideoPathList =new ArrayList<String>();
            for (int j = 0; j < images.size(); j++) {
                String selectionResult = images.get(j).getPath();
                Log.e("image_id su", selectionResult);
                // Extensions are compared in lower case, so "IMG_1.JPG" is accepted as jpg. mp4 is
                // the only video type; anything else, such as a gif, gets a toast and is skipped.
                String lowerResult = selectionResult.toLowerCase(Locale.ROOT);
                if (lowerResult.endsWith("bmp") || lowerResult.endsWith("jpg") || lowerResult.endsWith("jpeg") ||
                        lowerResult.endsWith("png") || lowerResult.endsWith("webp") || lowerResult.endsWith("heic")
                        || lowerResult.endsWith("heif") || lowerResult.endsWith("mp4")) {
                    imageVideoPathList.add(selectionResult);
                    addImages(selectionResult, j);
                } else {
                    mediaAddprogress.dismiss();
                    CommonUtils.toastLong(FeedAdd.this, "Format not supported!");
                }
            }
        }
        // Results for request code 1 carry content URIs, which are copied into cache files because
        // a URI need not map to a readable path. Several items arrive as clip data, a single one
        // through getData.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null ) {
            Log.e("selectionResult7777===",""+data.getDataString());
            data.getParcelableArrayListExtra("content");
            imageVideoPathList =new ArrayList<String>();
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                   for (int j = 0; j < count; j++) {
                    String selectionResult = null;
                    final Uri imageUri = data.getClipData().getItemAt(j).getUri();
                       String mimtypemain = getContentResolver().getType(imageUri);
                          boolean  isVideo = mimtypemain.contains("video");
                           if(isVideo == true)
                           {
                              selectionResult = getImagePathFromInputStreamUri(imageUri,j,mimtypemain);
                               Log.e("image_id su", selectionResult);
                              imageVideoPathList.add(selectionResult);
                              addImages(selectionResult, j);
                           }
                           else
                           {
                               selectionResult = getImagePathFromInputStreamUri(imageUri,j,mimtypemain);
                               Log.e("image_id su", selectionResult);
                               imageVideoPathList.add(selectionResult);
                               addImages(selectionResult, j);
                           }
                }

            } else if (data.getData() != null) {
                Uri singleImage = data.getData();
                String mimtypemain1 = getContentResolver().getType(singleImage);
                String selectionResult = getImagePathFromInputStreamUri(singleImage,0,mimtypemain1);
                Log.e("image_id su", selectionResult);
                imageVideoPathList.add(selectionResult);
                addImages(selectionResult, 0);

            }
        }
    }

    /**
     * Returns the DATA column of the first row the resolver gives for the URI, or null when the
     * query returns no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }

    /**
     * Copies the content behind a URI into a new cache file and returns its path. It returns null
     * when the URI has no authority or when opening or copying fails, because those exceptions are
     * swallowed; the input stream is closed in every case.
     */
    public String getImagePathFromInputStreamUri(Uri uri,int index,String mimeType) {
        String filePath = null;

        if (uri.getAuthority() != null) {
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
                filePath = createTemporalFileFrom(inputStream,mimeType,index).getPath();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }



    /**
     * Copies the stream in 8 KB chunks into the file named by createTemporalFile; a null stream
     * yields null and creates no file.
     */
    private File createTemporalFileFrom(InputStream inputStream,final String mimeType,int index) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile(mimeType,index);
            OutputStream outputStream = new FileOutputStream(targetFile);

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    /**
     * Names the cache copy from a yyMMddHHmmss timestamp followed by the item index, so items
     * copied in the same second still get different names. Any video MIME type gets an .mp4 name
     * and everything else .jpg, whatever the real format; PostTask later takes the upload
     * extension from this name.
     */
    private File createTemporalFile(final String mimeType,int index) {

         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
         String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        if(mimeType.contains("video")){
            return  new File(getCacheDir(), date+index+"tempFileV.mp4");
        }else{
            return  new File(getCacheDir(), date+index+"tempFile.jpg");
        }

    }

    /**
     * Resolves a document URI to a file path. The part after the last colon is used as a media id,
     * so "/document/video:42" gives "42", and the video table is queried when the path contains
     * "video", the image table otherwise. A found path becomes a tile.
     */
    public void getPath(Uri uri,int index)
    {
        try {
            String[] videoids;
            Cursor cursor ;
            File file = new File(uri.getPath());
            String path = file.getPath();
                videoids = path.split(":");
                String videoid = videoids[videoids.length - 1];
            if(file.getPath().contains("video")){
                String[] projection = { MediaStore.Video.Media.DATA };
                cursor = getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection,
                        MediaStore.Video.Media._ID + " = ? ", new String[]{videoid}, null);
            }else{
                 String[] projection = { MediaStore.Images.Media.DATA };
                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Images.Media._ID + " = ? ", new String[]{videoid}, null);
            }
            if (cursor != null) {
                cursor.moveToFirst();
                String docPaths;
                if (file.getPath().contains("video")) {
                    int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    docPaths = cursor.getString(column_index);
                } else {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    docPaths = cursor.getString(column_index);
                }
                imageVideoPathList.add(docPaths);
                cursor.close();
                Log.e("selectionResu0--=---", docPaths);
                addImages(docPaths, index);

            }
        }catch (Exception e){
            // On any exception the raw URI path is used as the tile path instead.
            e.printStackTrace();
            File file = new File(uri.getPath());
            String path = file.getPath();
            Log.e("image_id su0--=-?", path);
            imageVideoPathList.add(path);
            addImages(path, index);

        }

    }
     /**
      * Adds one picked file as a tile. With the image button selected it goes to the image strip
      * without an upload entry; otherwise it goes to the video strip and its path is appended to
      * array for upload. Both branches show the categories outside the package tested in onCreate.
      */
     private void addImages(String selectionResult, int i) {

        try {
                 if (imagebutton.isSelected()) {
                     AWS_Vin_Redirecting_Upload = "image";
                     final LinearLayout parent = (LinearLayout) LayoutInflater.from(FeedAdd.this).inflate(R.layout.imageitems, null);
                     final ImageView imageView = (ImageView) parent.findViewById(R.id.image);
                     final ImageView closeImage = (ImageView) parent.findViewById(R.id.close);
                     TextView path = (TextView) parent.findViewById(R.id.textView);
                     path.setText(selectionResult);
                     path.setVisibility(View.INVISIBLE);
                     // The hidden TextView holds the same path, so urlpath ends up equal to
                     // selectionResult.
                     urlpath = path.getText().toString();
                     imageVideo++;
                     // Captures this tile's 1-based position for its close button; later tiles do
                     // not change it.
                     final int imagePosition = imageVideo;
                     closeImage.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             mLinearLayout.removeView(parent);
                             // Marks this tile's attachment slot with "A" so serialization drops
                             // it, then deletes the temporary files in the cache directory.
                             mobiledataidfunction.set(imagePosition - 1, "A");
                             LoginSessionManagement.deleteTempFiles(getCacheDir());
                         }
                     });
                     Log.e("url4pathofimg", String.valueOf(urlpath));
                     Glide.with(FeedAdd.this).load(urlpath).into(imageView);
                     if(!PACKAGE_NAME.equals("com.app.credcv")){
                         categoriesLayout.setVisibility(View.VISIBLE);
                     }
                     final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(285, 285);
                     layoutParams.setMargins(10, 5, 10, 5);
                     mLinearLayout.addView(parent, layoutParams);

                } else {
                     AWS_Vin_Redirecting_Upload = "video";
                     final LinearLayout parent = (LinearLayout) LayoutInflater.from(FeedAdd.this).inflate(R.layout.videoitems, null);
                     final ImageView imageView = (ImageView) parent.findViewById(R.id.image);
                     final ImageView closeImage = (ImageView) parent.findViewById(R.id.close);
                     TextView path = (TextView) parent.findViewById(R.id.textView);
                     path.setText(selectionResult);
                     path.setVisibility(View.INVISIBLE);
                     urlpath = path.getText().toString();
                     Log.e("urlpathofselected", urlpath);
                     // Queued for upload; the close button below removes the entry at the tile's
                     // index.
                     array.put(urlpath);
                     Log.e("url_array", String.valueOf(array));
                     imageVideo++;
                     final int imagePosition = imageVideo;
                     Log.e("imagePosition ", "N---ULL---" + imagePosition);


                     closeImage.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // The index is read before removeView, because afterwards the tile is
                             // no longer a child of mvideoLinearLayout; tiles and array entries
                             // share one order since both are appended here together.
                             array.remove(mvideoLinearLayout.indexOfChild(parent));
                             mvideoLinearLayout.removeView(parent);
                             Log.e("------------", String.valueOf(array));
                         }
                     });
                     Glide.with(FeedAdd.this).load(urlpath).into(imageView);
                     if(!PACKAGE_NAME.equals("com.app.credcv")){
                         categoriesLayout.setVisibility(View.VISIBLE);
                     }

                     final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(285, 285);
                     layoutParams.setMargins(10, 5, 10, 5);
                     mvideoLinearLayout.addView(parent, layoutParams);

                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Privacy toggle state read by the privacy row's click handler: 0 means the next tap makes the
     * post private, 1 means it makes it public.
     */
    int i =0;
    @Override
    public void onClick(View v) {
        // Only the image button is routed here; it opens the media picker.
        if(v.getId()==R.id.imagebutton) {
            handleOptionDemoSelected(0);
        }

    }

    /**
     * Fetches every subcategory, caches the "data" object in CommonUtils.subcatJson and then
     * builds the category spinner. LoadcategoryTask calls it only after CommonUtils.catJsonArray
     * is set, because categoryData reads both.
     */
    public void loadsubcategory() {
        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("subcategoryurl", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject  jsonObject1112 = new JSONObject(response);
                                // subcatJson maps each category's filter_key to an object of its
                                // subcategories.
                                CommonUtils.subcatJson  = jsonObject1112.getJSONObject("data");
                                categoryData();

                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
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
                });

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        // Each call creates its own request queue, and the cached response for this URL is removed
        // so a later call fetches fresh data.
        requestQueue.getCache().remove(url);
    }


    /**
     * Sets private mode for screens opened with "private" 1 or 2; it never sets public, so
     * otherwise publicdata stays wherever the toggle left it.
     */
    public void addListenerOnRadioButton() {

        if(privateP==1 || privateP==2){
            publicdata=1;
        }

    }


    /**
     * Posts a new status directly as a form. On a response with error code 0 it sends the push
     * request, shows the success dialog whose OK closes the screen, and raises
     * SocialFeedsFragment.reload; any other code shows a toast. A network error closes the screen.
     */
    public void savebuttonCreatenewPost() {
        statussubject = whatsonminEdt.getText().toString();
        SharedPreferences  preference = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
        AccessToken = preference.getString("AccessToken","");
        String url = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("streamnamedescription",url);
        // Re-enabled before the request is even queued, so the button is usable while the post is
        // in flight.
        sendImg.setEnabled(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                if(csprogress !=null) csprogress.dismiss();
                                JSONObject jsonObj = new JSONObject(response);
                                // "id" is read before the error code, so a response without it
                                // throws: neither the dialog nor the toast appears and only the
                                // progress is dismissed.
                                statusupdateid  = jsonObj.getString("id");
                                Log.e("statusupdateid",statusupdateid);
                                JSONObject errorObject = jsonObj.getJSONObject("error");
                                if(errorObject.getInt("code") == 0){
                                    // The push request goes out before the user sees the success
                                    // dialog.
                                    NewPostpush(statusupdateid);
                                    final AlertDialog alertDialog = new AlertDialog.Builder(FeedAdd.this).create();
                                    alertDialog.setTitle(getString(R.string.Feeds));
                                    alertDialog.setMessage(getString(R.string.Successfully_posted));
                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    callEnd();

                                                }
                                            });
                                    alertDialog.show();
                                    CommonUtils.hideKeyPad(FeedAdd.this);
                                    try {
                                        SocialFeedsFragment.reload = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    Toast.makeText(FeedAdd.this, "Feed Post not created ", Toast.LENGTH_SHORT).show();
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // Runs for every response, whether it parsed or not.
                        if(csprogress !=null) csprogress.dismiss();
                        try {
                            // FeedsDetailView.activity may be null; the resulting exception is
                            // caught.
                            FeedsDetailView.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            // On a network error the screen closes through callEnd, which also
                            // deletes the temporary cache files.
                            callEnd();
                        }
                        if(csprogress !=null) csprogress.dismiss();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                params.put("privacy", String.valueOf(publicdata));
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");
                // Every list goes as its toString text, for example "[12, 15]" for two category
                // ids.
                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));

                // The package tested in onCreate sends its selected company id as the group
                // selection.
                if(!PACKAGE_NAME.equals("com.app.credcv")) {
                    params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                }else{
                    params.put("select_groups_categories", String.valueOf(company_ids));
                }
                params.put("videos", "");
                params.put("image_data", "");
                String data =String.valueOf(mobiledataidfunction).replace("A,","");
                Log.e("attachment_id--", data);
                params.put("attachment_id", data);
                params.put("statusfrom", "android");
                // partner_id is included only when CommonUtils.partner_id is non-zero.
                if (CommonUtils.partner_id !=0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(FeedAdd.this));
                }
                if (!link_preview.equals("")) {
                    params.put("preview_url", link_preview);
                }
                if(forward_id !=null && !forward_id .equals("") )
                {
                    params.put("forward_id", forward_id);
                }
                Log.e("paramsssofstatusdata", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 30000;
        // Timeout of 30000 ms, no retries, default backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
    }

    /**
     * Asks the server for the push request tied to the new status id. Fire and forget: the
     * response is only logged and errors are ignored.
     */
    public void NewPostpush(String statusid) {

        String url = HowdyUtils.pushRequest(statusid, LoginSessionManagement.getAccessToken(FeedAdd.this));
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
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

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
     }



    /**
     * Registers one uploaded S3 object with the backend; the request is only queued here, and its
     * response arrives later on the main thread. The argument holds the file name with extension,
     * the date stamp, the extension (sent as "mimetype") and the object URL. Each successful
     * response appends the returned attachment id to mobiledataidfunction.
     */
    public int attachmentviamobile(final String[] filenamesofmobileattach) {
        AccessToken = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE).getString("AccessToken","");
        String url = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("attachmentviamobile", url);
        final int[] attached = {0};
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFatt", String.valueOf(response));
                            try {
                                JSONObject jsonObj = new JSONObject(response);

                                // "data" carries the new attachment id.
                                mobiledataid  = jsonObj.getString("data");
                                Log.e("mobiledataid",mobiledataid);
                                mobiledataidfunction.add(mobiledataid);
                                Log.e("mobiledatastatusarray",String.valueOf(mobiledataidfunction));
                                attached[0] = 1;
                                // The response that makes the id list as long as array starts the
                                // final save: the edit request in edit mode, a new post otherwise.
                                // With three queued files, the first two responses leave the
                                // counts unequal and the third makes both 3, so the save runs
                                // once.
                                if(array.length() == mobiledataidfunction.size())
                                {
                                    if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {
                                        getupdatesavebuttonstatusupdate(editstatusid);
                                    }else {
                                        savebuttonCreatenewPost();
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed registration shows a toast and dismisses the progress; the id
                        // count then never reaches array's length, so no save is sent.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            Toast.makeText(FeedAdd.this, "Failed Uploading" + error, Toast.LENGTH_SHORT).show();
                        }
                        if(csprogress !=null) csprogress.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Fields of the attachment record; size, dimensions and thumb are fixed at
                // filesize 0, 100 by 100, thumb 0.
                Map<String, String> params = new HashMap<String, String>();
                params.put("filename",filenamesofmobileattach[0] );
                params.put("class","StatusMobile");
                // dir is "Status/" plus the date stamp, the same folder path used in the S3 key.
                params.put("dir", "Status/"+filenamesofmobileattach[1]);
                params.put("mimetype", filenamesofmobileattach[2]);
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", filenamesofmobileattach[3]);



                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        return attached[0];
    }

    /**
     * Uploads one local file to S3 off the main thread and then registers it. args[0] is the file
     * path and args[1] is parsed as the media index.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... args) {
            String filepath = args[0];
            String answers[] = {"All Done!"};
            // Compared with imageVideoPathList.size() - 1 so mediaAddprogress closes after the
            // last file.
            int maindia = Integer.valueOf(args[1]);
             try {

                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = format.format(date);
                Log.e("getcurrentdate", getcurrentdate);
                // The extension is whatever follows the last dot of the file name, so
                // "/cache/x1tempFileV.mp4" gives "mp4"; a name without a dot yields the whole
                // name.
                String filet = filepath.substring(filepath.lastIndexOf("/") + 1);
                String lasttype = filet.substring(filet.lastIndexOf(".") + 1);
                Log.e("lasttype", lasttype);
                // "media", the 14-digit ddMMyyyyHHmmss stamp, an underscore and a random UUID, so
                // files uploaded in the same second still get distinct keys.
                String filename = "media" + getcurrentdate + "_" + UUID.randomUUID().toString();
                // The key takes the shape "Status/<stamp>/media<stamp>_<uuid>.<ext>".
                String filenameofcontent = folderName + "/" + getcurrentdate + "/" + filename + "." + lasttype;
                Log.e("filenameofcontent", filenameofcontent);

                File fileToUpload = new File(filepath);
                fileToUpload.length();
                Log.e("fileToUpload", "  -- " + fileToUpload.length());
                // Only names ending in these extensions are considered for compression; "jpeg"
                // does not end in "jpg", so a .jpeg file is uploaded as it is.
                if (lasttype.endsWith("bmp") || lasttype.endsWith("jpg") || lasttype.endsWith("png") || lasttype.endsWith("webp")
                        || lasttype.endsWith("heic") || lasttype.endsWith("heif")) {
                    try {

                        long fileLength = fileToUpload.length();
                        // Integer division gives whole megabytes of 1,000,000 bytes, so size > 1
                        // needs at least 2,000,000 bytes: 1,999,999 bytes gives 1 and is left
                        // alone, 2,500,000 bytes gives 2 and is recompressed.
                        long size = fileLength / 1000000L;
                        // images above roughly 1 MB are recompressed before upload
                        if (size > 1l) {
                            // Quality 50 writes a new compressed file that replaces fileToUpload;
                            // if compression throws, the original file is uploaded.
                            File compressedImage = new Compressor(FeedAdd.this)
                                    .setQuality(50)
                                    .compressToFile(fileToUpload);

                            fileToUpload = compressedImage;
                            Log.e("fileToUpload", "  -- " + fileToUpload.length());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                // The same bucket and key are used again below to build the object's URL.
                PutObjectRequest por = new PutObjectRequest("media-bucket.example", filenameofcontent, fileToUpload);
                // The public-read ACL lets the URL registered below be fetched without
                // credentials.
                por.withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);
                // getUrl builds the URL from the endpoint, bucket and key without making a
                // request.
                String url = String.valueOf(s3client.getUrl("media-bucket.example", filenameofcontent));
                // The layout attachmentviamobile expects: file name, date stamp, extension, URL.
                final String[] filenamesofmobileattach = {filename + "." + lasttype, getcurrentdate, lasttype, url};
                Log.e("mediaCount -=---------", "" + maindia);
                // Only queues the registration; its response arrives later on the main thread and
                // drives the next step.
                int attachResult = attachmentviamobile(filenamesofmobileattach);
                if (attachResult > 1) {
                } else {
                    if (maindia == imageVideoPathList.size() - 1) {
                        if (mediaAddprogress != null) mediaAddprogress.dismiss();
                    }
                }

            }catch (Exception e) {
                // A failure while building the key or uploading ends here: mediaAddprogress closes
                // and the returned text makes onPostExecute show a toast.
                mediaAddprogress.dismiss();
                e.printStackTrace();
                answers[0] = "Upload failed";
            }


            return answers[0];
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equals("Upload failed")) {
                Toast.makeText(FeedAdd.this, "Failed Uploading", Toast.LENGTH_SHORT).show();
                if(csprogress !=null) csprogress.dismiss();
            }
        }

    }

/**
 * Builds the S3 client off the main thread, with credentials from a Cognito caching provider.
 */
private class InitTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
         // Lifts StrictMode checks for the worker thread running this task.
         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ClientConfiguration clientConfig = new ClientConfiguration();
        // Up to 3 retries, connection and socket timeouts of 500,000 ms (a little over eight
        // minutes), and HTTPS only.
        clientConfig.setMaxErrorRetry(3);
        clientConfig.setConnectionTimeout(500000);
        clientConfig.setSocketTimeout(500000);
        clientConfig.setProtocol(Protocol.HTTPS);

        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                FeedAdd.this,
                "YOUR_COGNITO_IDENTITY_POOL_ID",
                Regions.DEFAULT_REGION
        );
        s3client = new AmazonS3Client(credentialsProvider, clientConfig);
        // A fixed regional S3 endpoint overrides the client's default, so the bucket is addressed
        // in that region.
        s3client.setEndpoint("s3-us-west-2.amazonaws.com");
        return null;
    }


}


    /**
     * Finishes the screen and deletes the files in the cache directory, where the copies of picked
     * media live.
     */
    public void callEnd()
    {
        finish();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }


    /**
     * Saves the edited status. It sends the same form as a new post plus "id" set to editstatusid,
     * with "image_data" as "[]", to the edit endpoint. Error code 0 shows a dialog whose OK
     * finishes the screen and clears temporary files; other codes show nothing. A network error
     * closes the screen.
     */
    public void getupdatesavebuttonstatusupdate(final String editstatusid) {
        sendImg.setEnabled(true);
        statussubject = whatsonminEdt.getText().toString();
        AccessToken = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE).getString("AccessToken","");
        String url = HowdyUtils.STATUS_UPDATEedit(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("streamnamedescription",url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                JSONObject jsonObj = new JSONObject(response);

                                // As with new posts, a response without "id" throws here and skips
                                // the dialog.
                                statusupdateid  = jsonObj.getString("id");
                                Log.e("statusupdateid",statusupdateid);
                                JSONObject errorObject = jsonObj.getJSONObject("error");
                                if(errorObject.getInt("code") == 0){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedAdd.this);
                                    builder.setMessage(R.string.UpdatedSuccessfully);
                                    builder.setCancelable(true);
                                    builder.setPositiveButton(
                                            getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    finish();
                                                LoginSessionManagement.deleteTempFiles(FeedAdd.this.getCacheDir());


                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    CommonUtils.hideKeyPad(FeedAdd.this);
                                    }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        if(csprogress !=null) csprogress.dismiss();
                        try {
                            // Runs after every response, successful or not, so the detail screen
                            // behind is finished even when the save reported an error.
                            FeedsDetailView.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        if(csprogress !=null) csprogress.dismiss();
                        try {
                            FeedsDetailView.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A network error also ends this screen through callEnd.
                        callEnd();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                params.put("privacy", String.valueOf(publicdata));
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");


                params.put("statusfrom", "android");
                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));
                params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                params.put("videos", "");
                // The edit request sends "[]" here, while new posts send an empty string.
                params.put("image_data", "[]");
                params.put("id", editstatusid);
               String data =String.valueOf(mobiledataidfunction).replace("A,","");
                Log.e("attachment_id-------", data);
                params.put("attachment_id", data);
                Log.e("paramsssofstatusdata", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
    }

    /**
     * Shows the existing media of the status in a horizontal list; nested scrolling is turned off
     * so the list does not compete with the surrounding scroll.
     */
    public void callviewvideoadapter() {
        mAdapter = new VideoListViewAdapter(modelListt,requestManager,this);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerVieww.setLayoutManager(horizontalLayoutManagaer);
        recyclerVieww.setItemAnimator(new DefaultItemAnimator());
        recyclerVieww.setAdapter(mAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerVieww, false);
    }

    /**
     * Temporary cache files are deleted after the default back handling has finished the activity.
     */
    @Override
    public void onBackPressed() {
        cancelTask();
        finish();
        super.onBackPressed();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Dismisses only a dialog that is showing, so every list response can call it.
     */
    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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

    /**
     * The back key also finishes the screen here before the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
     * A configuration change, such as a rotation, releases every MxVideoPlayer video; the sensor
     * listener is unregistered when a sensor manager exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        MxVideoPlayer.releaseAllVideos();
    }

    public void cancelTask(){
    }

    /**
     * Loads the status being edited and fills the form from it, then loads the category, event and
     * group lists so they preselect what it recorded. The progress dialog is dismissed on every
     * outcome.
     */
    private void GetapiviewstatusupdateTask() {
        AccessToken = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE).getString("AccessToken","");
        String viewstautusupdate = HowdyUtils.getapiviewstatusupdate(LoginSessionManagement.getAccessToken(FeedAdd.this), editstatusid);
        Log.e("viewstatusid",viewstautusupdate);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                viewstautusupdate,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("Getapiviewstak ", String.valueOf(response));
                            try {
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                                // Only the first record is used; an empty "data" array throws, the
                                // form stays empty and the lists are not loaded.
                                JSONObject jsonObject = jsonArray.getJSONObject(0);

                                subject = jsonObject.getString("subject");
                                whatsonminEdt.setText(subject);
                                // privacy 1 checks the private radio button.
                                publicdata = jsonObject.getInt("privacy");
                                if(publicdata == 1) {
                                    radio.check(R.id.uprivate);
                                }

                                // Existing media are listed by path; ones ending in mp4 become
                                // type 1 entries, others type 0.
                                viewstatusvideo = jsonObject.getJSONArray("status_medias");
                                for (int j = 0; j < viewstatusvideo.length(); j++) {
                                    videovie = String.valueOf(viewstatusvideo.get(j));
                                    if(videovie.endsWith("mp4")){
                                        modelListt.add(new VideoListViewr( videovie ,1 ));
                                    }
                                    else {
                                        modelListt.add(new VideoListViewr( videovie ,0 ));
                                    }}
                                callviewvideoadapter();
                                // Splits the recorded categories: a row whose parent_id equals its
                                // category_id is a top-level category, kept by name; any other row
                                // is a subcategory, kept by id. For example, parent 5 with
                                // category 5 is a category, and parent 5 with category 9 is
                                // subcategory 9.
                                event_categorydata = jsonObject.getJSONArray("event_categories");
                                for (int ma = 0; ma < event_categorydata.length(); ma++)
                                {
                                    JSONObject categoryjsonobject = event_categorydata.getJSONObject(ma);
                                    JSONObject category= categoryjsonobject.getJSONObject("category");
                                    viewcategoryname = category.getString("name");
                                    String parent_idstatus = categoryjsonobject.getString("parent_id");
                                    String category_id = categoryjsonobject.getString("category_id");
                                    // matches treats category_id as a pattern, which for plain
                                    // digits amounts to an exact comparison.
                                    if (parent_idstatus.matches(category_id))
                                    {
                                        // Names are stored once, so repeated rows for the same
                                        // category add nothing.
                                        if (!CategoryViewName.contains(viewcategoryname)) {
                                            CategoryViewName.add(viewcategoryname);
                                            CategoryViewId.add(parent_idstatus);
                                        }
                                    }
                                    else {
                                        if (!SubCategoryViewId.contains(category_id)) {
                                            SubCategoryViewId.add(category_id);
                                        }
                                    }
                                }

                               // Modules record the audience: groups and events go into
                               // modulearraygroups and modulearrayevents for preselection, and
                               // users become member JSON strings and tags at once.
                               vieweventcategory = jsonObject.getJSONArray("event_modules");
                              for (int k =0; k < vieweventcategory.length(); k++)
                              {
                                  jsst = vieweventcategory.getJSONObject(k);
                                  Log.e("datacategory",String.valueOf(jsst));
                                     // Module names are compared without case.
                                     if ((jsst.getString("module_name").equalsIgnoreCase("groups")))
                                     {
                                          moduleidgroups = jsst.getString("module_id");
                                           modulearraygroups.add(moduleidgroups);

                                      }
                                      else if((jsst.getString("module_name").equalsIgnoreCase("users")))
                                      {
                                          moduleidusers = jsst.getString("module_id");
                                          // Built in the same {"display","value"} shape the search
                                          // box uses, so recorded and newly added members
                                          // serialize alike.
                                          JSONObject user = new JSONObject();
                                          try {
                                              user.put("display",jsst.getString("user_name"));
                                              user.put("value", moduleidusers);
                                              modulearrayusers.add(user.toString());
                                              // From here on modulearrayusers and
                                              // selectedmemberslist are one list.
                                              selectedmemberslist = modulearrayusers;
                                              mTagContainerLayout.addTag(jsst.getString("user_name"));
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }

                                      }
                                      else if((jsst.getString("module_name").equalsIgnoreCase("events")))
                                      {
                                          module_id = jsst.getString("module_id");
                                           modulearrayevents.add(module_id);

                                      }
                              }
                              // The lists load only now, once the recorded ids are known.
                              if(CommonUtils.catJsonArray!=null){

                                  categoryData();

                              }
                              else {
                                    LoadcategoryTask();
                              }

                                EventstatusupdateapiTask();
                               GroupcontactinviteTask();


                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        dismissProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                        dismissProgressDialog();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(viewstautusupdate);
    }
      /**
       * Builds the category spinner from CommonUtils.catJsonArray and applies preselection. With
       * CommonUtils.partner_id non-zero, new posts and live streams select the category stored in
       * the session; with 0 they select the first category. In edit mode, categories whose name is
       * in CategoryViewName are selected. Every selected category calls subCatLoadData, which
       * rebuilds the subcategory spinner, so the last selection decides which subcategories show.
       */
      private void categoryData(){
         try {
             List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
             JSONArray jsonArray = CommonUtils.catJsonArray;

             for (int k = 0; k < jsonArray.length(); k++) {
                 jsonObject1 = jsonArray.getJSONObject(k);
                 categry = jsonObject1.getString("name");
                 categoryid = jsonObject1.getString("id");
                 // filter_key links the category to its subcategory group in
                 // CommonUtils.subcatJson.
                 subCatfilterKey = jsonObject1.getString("filter_key");
                 KeyPairBoolData item = new KeyPairBoolData();
                 item.setName(jsonObject1.getString("name"));
                 item.setId(jsonObject1.getInt("id"));
                 item.setObject(jsonObject1.getString("filter_key"));


                 if (CommonUtils.partner_id !=0) {
                     // The stored category is parsed as an int; a non-numeric value throws, the
                     // outer catch ends the loop, and the spinner never receives its items.
                     if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))) {
                         item.setSelected(true);
                         subCatLoadData(subCatfilterKey);
                         JSONObject selected = new JSONObject();
                         selected.put("value", categry);
                         selected.put("display", categoryid);

                         categoryidlist.add(categoryid);
                         jsonArraycategory = new JSONArray();
                         jsonArraycategory.put(selected);
                         itemselectedcategory.add(jsonArraycategory);
                     } else if (CategoryViewName.contains(categry)) {
                         // Edit mode: the category was recorded on the status.
                         numberOfEqualElements = k;
                         JSONObject selected = new JSONObject();
                         selected.put("value", categry);
                         selected.put("display", categoryid);

                         categoryidlist.add(categoryid);
                         jsonArraycategory = new JSONArray();
                         jsonArraycategory.put(selected);
                         itemselectedcategory.add(jsonArraycategory);
                         item.setSelected(true);
                         subCatLoadData(subCatfilterKey);
                     } else if ("live".equalsIgnoreCase(Livetype = getIntent().getStringExtra("Livetype"))) {
                         // Livetype is read from the intent again; in live mode with a partner,
                         // the stored category is selected and its id published through
                         // CommonUtils.event_id_explore for the live screen.
                         if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))) {
                             item.setSelected(true);
                             subCatLoadData(subCatfilterKey);
                             JSONObject selected = new JSONObject();
                             selected.put("value", categoryid);
                             selected.put("display", categry);
                             CommonUtils.event_id_explore = categoryid;
                             categoryidlist.add(categoryid);
                             jsonArraycategory = new JSONArray();
                             jsonArraycategory.put(selected);
                             itemselectedcategory.add(jsonArraycategory);
                         }
                     }
                 } else {
                     // Without a partner, a new post selects the first category of the list.
                     if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && k == 0) {
                         item.setSelected(true);
                         subCatLoadData(subCatfilterKey);
                         JSONObject selected = new JSONObject();
                         selected.put("value", categry);
                         selected.put("display", categoryid);

                         categoryidlist.add(categoryid);
                         jsonArraycategory = new JSONArray();
                         jsonArraycategory.put(selected);
                         itemselectedcategory.add(jsonArraycategory);
                     } else if (CategoryViewName.contains(categry)) {
                         numberOfEqualElements = k;
                         JSONObject selected = new JSONObject();
                         selected.put("value", categry);
                         selected.put("display", categoryid);

                         categoryidlist.add(categoryid);
                         jsonArraycategory = new JSONArray();
                         jsonArraycategory.put(selected);
                         itemselectedcategory.add(jsonArraycategory);
                         item.setSelected(true);
                         subCatLoadData(subCatfilterKey);
                     } else if ("live".equalsIgnoreCase(Livetype) && k == 0) {
                         // Live mode without a partner also selects the first category and
                         // publishes its id through CommonUtils.event_id_explore.
                         if ("live".equalsIgnoreCase(Livetype = getIntent().getStringExtra("Livetype"))) {
                             if (k == 0) {
                                 item.setSelected(true);
                                 subCatLoadData(subCatfilterKey);
                                 JSONObject selected = new JSONObject();
                                 selected.put("value", categoryid);
                                 selected.put("display", categry);
                                 selected.put("name", categry);
                                 CommonUtils.event_id_explore = categoryid;
                                 categoryidlist.add(categoryid);
                                 jsonArraycategory = new JSONArray();
                                 jsonArraycategory.put(selected);
                                 itemselectedcategory.add(jsonArraycategory);
                             }
                         }
                     }
                 }
                 // Every category joins the spinner, whether it was selected or not.
                 listArray.add(item);
             }

             categoryidlist.toString().replace("[", "").replace("]", "");
             searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {

                 @Override
                 public void onItemsSelected(List<KeyPairBoolData> items) {
                     // With nothing selected, the spinner reopens and a toast asks the user to
                     // choose one.
                     if (searchMultiplecategory.getSelectedItems().size() == 0) {
                         searchMultiplecategory.performClick();
                         Toast.makeText(FeedAdd.this, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                     }
                     // The selection lists are rebuilt from scratch on each change; the last
                     // selected item's filter key decides which subcategories load below.
                     itemselectedcategory = new ArrayList<>();
                     categoryidlist = new ArrayList<>();
                     for (int i = 0; i < items.size(); i++) {
                         if (items.get(i).isSelected()) {
                             String itemName = items.get(i).getName();
                             subCatfilterKey = items.get(i).getObject().toString();
                             try {
                                 JSONObject selected = new JSONObject();
                                 selected.put("value", itemName);
                                 selected.put("display", items.get(i).getId());
                                 slectedcategorydata = String.valueOf(items.get(i).getId());

                                 jsonArraycategory = new JSONArray();

                                 jsonArraycategory.put(selected);
                                 itemselectedcategory.add(jsonArraycategory);

                                 categoryidlist.add(String.valueOf(items.get(i).getId()));
                                 jsoncategorydataid = new String[]{
                                         String.valueOf(items.get(i).getId())
                                 };

                                 // The JSONArray constructor taking an array exists from API 19,
                                 // hence the KitKat check; the array holds only the last selected
                                 // id.
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                     categoryid_list = new JSONArray(jsoncategorydataid);

                                 }


                             } catch (JSONException e) {
                             }


                         }
                     }
                     categoryidlist.toString().replace("[", "").replace("]", "");
                     // Setting changeCat makes subCatLoadData select the first subcategory of the
                     // newly chosen category.
                     changeCat = 1;
                     subCatLoadData(subCatfilterKey);
                 }
             });
         }
         catch (Exception ex){
             ex.printStackTrace();
         }

      }

       /**
        * 0 until the user changes the category in the spinner, 1 afterwards.
        */
       int changeCat=0;
    /**
     * Builds the subcategory spinner from CommonUtils.subcatJson[filterKey], an object of
     * subcategory objects walked in key order. Preselection mirrors categoryData: with a partner,
     * new posts and live streams select the subcategory stored in the session; without one, the
     * first subcategory; in edit mode, ids found in SubCategoryViewId; after a manual category
     * change, the first one. A missing key throws JSONException, and the spinner keeps its
     * previous items.
     */
    private void subCatLoadData(String filterKey){
        try{
            JSONObject jsonObject1 = CommonUtils.subcatJson.getJSONObject(filterKey);
            Iterator<String> keys = jsonObject1.keys();
            List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
            int k =0;
            while (keys.hasNext()){
                String key = keys.next();
                JSONObject jsonObject11=jsonObject1.getJSONObject(key);
                subcategry = jsonObject11.getString("name");
                subcategoryid = jsonObject11.getString("id");
                KeyPairBoolData item = new KeyPairBoolData();
                item.setName(subcategry);
                item.setId(jsonObject11.getInt("id"));
                item.setSelected(false);
                // k is 0 only for the first key and is set to 1 after each item.
                if(changeCat ==1 && k == 0)
                {
                    item.setSelected(true);
                }
                 if (CommonUtils.partner_id !=0) {
                     // With a partner, a new post selects the subcategory id stored in the
                     // session.
                     if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && jsonObject11.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext()))) {
                         item.setSelected(true);
                         subcategoryidlist.add(subcategoryid);

                         JSONObject selected = new JSONObject();
                         selected.put("value", subcategoryid);
                         selected.put("display", subcategry);
                         jsonArraysubcategory = new JSONArray();
                         jsonArraysubcategory.put(selected);
                         itemselectedsubcategory.add(jsonArraysubcategory);

                     } else if (SubCategoryViewId.contains(subcategoryid)) {
                         numberOfEqualElements = k;
                         Log.e("numberofelements", String.valueOf(k));
                         item.setSelected(true);
                         subcategoryidlist.add(subcategoryid);

                         JSONObject selected = new JSONObject();
                         selected.put("value", subcategoryid);
                         selected.put("display", subcategry);
                         jsonArraysubcategory = new JSONArray();
                         jsonArraysubcategory.put(selected);
                         itemselectedsubcategory.add(jsonArraysubcategory);
                     } else if ("live".equalsIgnoreCase(Livetype = getIntent().getStringExtra("Livetype"))) {
                         if (jsonObject11.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext()))) {
                             item.setSelected(true);
                             subcategoryidlist.add(subcategoryid);
                             // CommonUtils.event_subcategory_id is pointed at this list for the
                             // live screen.
                             CommonUtils.event_subcategory_id = subcategoryidlist;
                             JSONObject selected = new JSONObject();
                             selected.put("value", subcategoryid);
                             selected.put("display", subcategry);
                             jsonArraysubcategory = new JSONArray();
                             jsonArraysubcategory.put(selected);
                             itemselectedsubcategory.add(jsonArraysubcategory);
                         }
                     }
                 } else {
                     // Without a partner, a new post selects the first subcategory.
                     if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && k == 0) {
                         item.setSelected(true);
                         subcategoryidlist.add(subcategoryid);
                         JSONObject selected = new JSONObject();
                         selected.put("value", subcategoryid);
                         selected.put("display", subcategry);
                         jsonArraysubcategory = new JSONArray();
                         jsonArraysubcategory.put(selected);
                         itemselectedsubcategory.add(jsonArraysubcategory);

                     } else if (SubCategoryViewId.contains(subcategoryid)) {
                         numberOfEqualElements = k;
                         Log.e("numberofelements", String.valueOf(k));
                         item.setSelected(true);
                         subcategoryidlist.add(subcategoryid);

                         JSONObject selected = new JSONObject();
                         selected.put("value", subcategoryid);
                         selected.put("display", subcategry);
                         jsonArraysubcategory = new JSONArray();
                         jsonArraysubcategory.put(selected);
                         itemselectedsubcategory.add(jsonArraysubcategory);
                     } else if ("live".equalsIgnoreCase(Livetype = getIntent().getStringExtra("Livetype"))) {
                         if (k == 0) {
                             item.setSelected(true);
                             subcategoryidlist.add(subcategoryid);
                             CommonUtils.event_subcategory_id = subcategoryidlist;
                             JSONObject selected = new JSONObject();
                             selected.put("value", subcategoryid);
                             selected.put("display", subcategry);
                             jsonArraysubcategory = new JSONArray();
                             jsonArraysubcategory.put(selected);
                             itemselectedsubcategory.add(jsonArraysubcategory);
                         }
                     }
                 }
                k =1;
                listArray.add(item);

            }
           // The listener rebuilds the subcategory selection lists and republishes the ids through
           // CommonUtils.event_subcategory_id.
           searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {

                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String itemName = items.get(i).getName();

                            try {

                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));

                                JSONObject selected = new JSONObject();
                                // Selected subcategories store the numeric id as value and the
                                // name as display.
                                selected.put("value", items.get(i).getId());
                                selected.put("display", itemName);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(selected);
                                itemselectedsubcategory.add(jsonArraysubcategory);

                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));
                            } catch (JSONException e) {
                            }


                        }

                    }
                    Log.e("itemselected---",itemselectedsubcategory.toString());
                    Log.e("subcategoryidlist---",subcategoryidlist.toString());

                }
            });


        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the categories and caches them in CommonUtils.catJsonArray; if subcategories are
     * already cached, the spinner is built right away, otherwise loadsubcategory fetches them
     * first. Errors are only logged, which leaves the spinner empty.
     */
    private void LoadcategoryTask() {

        String url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(FeedAdd.this));
                Log.e("category url", url);
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (response != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        CommonUtils.catJsonArray = jsonObject.getJSONArray("data");

                                        if(CommonUtils.subcatJson!=null){
                                            categoryData();
                                          }
                                        else {
                                            loadsubcategory();
                                         }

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
                        Map<String, String> params = new HashMap<String, String>();
                        Log.e("paramsssofstatus", String.valueOf(params));
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type",
                                "application/x-www-form-urlencoded");
                        return headers;
                    }
                };

                RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
                requestQueue.add(stringRequest);
                requestQueue.getCache().remove(url);
                stringRequest.setShouldCache(false);
                int socketTimeout = 30000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                stringRequest.setRetryPolicy(policy);

    }


    /**
     * Sets up the member tags. Each tag's cross removes the tag and the modulearrayusers entry at
     * the same position, so the two must stay in the same order; every add in this screen appends
     * to both together.
     */
    public void UsersTagsLoad(){
        mTagContainerLayout = (TagContainerLayout) findViewById(R.id.userTagly);
        mTagContainerLayout.setEnableCross(true);

       mTagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
           @Override
           public void onTagClick(int position, String text) {

           }

           @Override
           public void onTagLongClick(int position, String text) {

           }

           @Override
           public void onTagCrossClick(int position) {
               try {
                   // The removed member's display name is used to strip the mention from the text.
                   String selectedOutUsers = modulearrayusers.get(position);
                   JSONObject obj = new JSONObject(selectedOutUsers);
                   String userdata = obj.getString("display");
                   // The presence check uses the name with all whitespace removed, while the
                   // replacement removes "@" followed by the name as stored.
                   String userdatascheck = userdata.replaceAll("\\s", "");
                   String actualText = whatsonminEdt.getText().toString();
                   if(actualText.contains("@"+userdatascheck)){
                       String textreplace =  actualText.replace("@"+userdata,"");
                       whatsonminEdt.setText(textreplace);
                   }

               }
               catch (Exception ex){
                   ex.printStackTrace();
               }
               // The tag and the list entry go together, keeping their positions aligned for the
               // next cross tap.
               mTagContainerLayout.removeTag(position);
               modulearrayusers.remove(position);
               // selectedmemberslist is pointed at the shortened list.
               selectedmemberslist = modulearrayusers;
           }

           @Override
           public void onSelectedTagDrag(int position, String text) {

           }
       });
    }
    /**
     * A private user passed in the intent becomes the first selected member and tag. The search
     * box then queries users on every change longer than one character, and tapping a result adds
     * it as a member and tag.
     */
    public void UserstatusupdateapiTask() {
        if(privateUserId !=0){
            JSONObject user = new JSONObject();
            try {
                user.put("display",privateUserName);
                user.put("value", String.valueOf(privateUserId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            modulearrayusers.add(user.toString());
            selectedmemberslist = modulearrayusers;
            mTagContainerLayout.addTag(privateUserName);
        }
        searchusers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject user = new JSONObject();
                try {
                    // The position indexes the lists of the latest response, which built the
                    // adapter the user tapped.
                    user.put("display", userNames.get(position));
                    user.put("value", userIds.get(position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modulearrayusers.add(user.toString());
                selectedmemberslist = modulearrayusers;
                mTagContainerLayout.addTag(userNames.get(position));
            }
        });
        searchusers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String actualText = searchusers.getText().toString();
                if(actualText.length() > 1){
                    UserstatusupdateapiTaskSearch(actualText);
                }
            }
        });

    }

    /**
     * Queries users by the typed text through Retrofit, replaces userNames, userIds and the
     * dropdown adapter, and opens the dropdown. Exceptions, including a missing body, are caught
     * and logged.
     */
    private void UserstatusupdateapiTaskSearch(String userInput) {
        String url = HowdyUtils.userSearchApi(LoginSessionManagement.getAccessToken(FeedAdd.this),userInput);
        Log.e("_url url", url);
        Api createService = ServiceGenerator.createService(Api.class, FeedAdd.this);
        createService.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                JSONObject jsonObject11;
                try {
                    jsonObject11 = new JSONObject(response.body().string());
                    try {
                        JSONArray jsonArray = jsonObject11.getJSONArray("data");
                        userNames = new ArrayList<>();
                        userIds = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            userNames.add(obj.getString("first_name"));
                            userIds.add(obj.getString("id"));

                        }

                        ArrayAdapter usersAdapter = new ArrayAdapter(FeedAdd.this,android.R.layout.simple_spinner_item,userNames);
                        usersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        searchusers.setAdapter(usersAdapter);
                        searchusers.showDropDown();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
            }
        });

    }

     /**
      * Loads the events list. Events whose id is in modulearrayevents are preselected and added to
      * selectedeventslist, and the spinner listener rebuilds that list on each change.
      */
     private void EventstatusupdateapiTask() {
         AccessToken = getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE).getString("AccessToken","");
        String url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this),"event");
         Log.e("event---", url);
         StringRequest stringRequest = new StringRequest(Request.Method.GET,
            url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        Log.e("Eventstatus", String.valueOf(response));
                        try {
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String title = jsonObject.getString("title");
                                String status_id = jsonObject.getString("id");
                                KeyPairBoolData item = new KeyPairBoolData();
                                item.setId(jsonObject.getInt("id"));
                                item.setName(title);
                                // Ids are compared as strings, matching how modulearrayevents was
                                // filled.
                                if(modulearrayevents.contains(status_id)){
                                    Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                    item.setSelected(true);
                                    JSONObject selected = new JSONObject();
                                    selected.put("value",  status_id);
                                    selected.put("display",  title);
                                    selectedeventslist.add(selected.toString());
                                }

                                listArrayEventS.add(item);
                            }
                            searchMultipleEvents.setItems(listArrayEventS, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {
                                    selectedeventslist = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {
                                            try {
                                                String itemName = items.get(i).getName();
                                                JSONObject selected = new JSONObject();
                                                selected.put("value", items.get(i).getId());
                                                selected.put("display", itemName);
                                                selectedeventslist.add(selected.toString());
                                            }
                                            catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("error User", String.valueOf(error));

                    }
                }
            }) {

        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            Log.e("paramsssofstatus", String.valueOf(params));
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type",
                    "application/x-www-form-urlencoded");
            return headers;
        }
    };

    RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
     requestQueue.add(stringRequest);
     requestQueue.getCache().remove(url);
     stringRequest.setShouldCache(false);
     // Events use a 60000 ms timeout, twice that of the other requests.
     int socketTimeout = 60000;
     RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
     stringRequest.setRetryPolicy(policy);
}

      /**
       * Feed type for GroupcontactinviteTask: 0 requests "group", 1 requests "class"; it stays 1
       * after the first response.
       */
      int type =0;

    /**
     * Loads groups in two requests: with type 0 it fetches "group", then sets type to 1 and calls
     * itself for "class". Both results append to listArrayGroups, and each response resets the
     * spinner, so after the second one it lists both kinds. Ids in modulearraygroups are
     * preselected.
     */
    private void GroupcontactinviteTask() {
        String url;
        if(type==0) {
             url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this) ,"group");
        }
        else{
             url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this) ,"class");

        }
        Log.e("streamnamedescription",url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("GroupcontactinviteTask ", String.valueOf(response));
                            try {
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    String title = jsonObject.getString("title");
                                    String status_group_id = jsonObject.getString("id");

                                    KeyPairBoolData item = new KeyPairBoolData();
                                    if(modulearraygroups.contains(status_group_id)){
                                        Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                        item.setSelected(true);
                                        JSONObject selected = new JSONObject();
                                        selected.put("value", status_group_id);
                                        selected.put("display", title);
                                        selectedgroupslist.add(selected.toString());
                                    }

                                    // Records whose title or id is the text "null" are left out of
                                    // the spinner.
                                    if(!title.equals("null") && !status_group_id.equals("null")){
                                        item.setName(title);
                                        item.setId(jsonObject.getLong("id"));
                                        listArrayGroups.add(item);
                                    }
                                }
                                // The second request starts before this response sets the
                                // spinner's items.
                                if(type==0) {
                                    type = 1;
                                    GroupcontactinviteTask();
                                }
                                searchMultiplegroups.setItems(listArrayGroups, -1, new SpinnerListener() {
                                    @Override
                                    public void onItemsSelected(List<KeyPairBoolData> items) {
                                         selectedgroupslist = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).isSelected()) {
                                                String itemName = items.get(i).getName();
                                                try {

                                                    JSONObject selected = new JSONObject();
                                                    selected.put("value", items.get(i).getId());
                                                    selected.put("display", itemName);
                                                    selectedgroupslist.add(selected.toString());
                                                }
                                                catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // Either outcome closes the shared loading dialog.
                        dismissProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                        dismissProgressDialog();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(FeedAdd.this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);


    }

        /**
         * Filled by HashtagapiTaskSearch and AttagapiTaskSearch.
         */
        private ArrayAdapter<Hashtag> defaultHashtagAdapter;
        /**
         * The last word sent to a tag or mention search, including its # or @; a mention tap
         * checks it for "@".
         */
        String actualKey;
        private ArrayAdapter<Mention> defaultMentionAdapter;

    /**
     * Adds media shared into the app through ACTION_SEND or ACTION_SEND_MULTIPLE. Each URI is
     * resolved to a file path from the DATA column, filtered by extension as in onActivityResult
     * and turned into a tile. Exceptions propagate to the caller.
     */
    private void onSharedIntent() throws Exception {

        Intent receivedIntent = getIntent();
        String receivedAction = receivedIntent.getAction();
        String receivedType = receivedIntent.getType();

        if (receivedAction.equals(Intent.ACTION_SEND)) {
            imageVideoPathList =new ArrayList<String>();
            Uri uri = receivedIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            String selectionResult ;
            if (uri != null) {
                Log.e("", uri.toString());
                Log.e("", uri.toString());
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                selectionResult = cursor.getString(columnIndex);
                cursor.close();

                String lowerResult = selectionResult.toLowerCase(Locale.ROOT);
                if (lowerResult.endsWith("bmp") || lowerResult.endsWith("jpg") || lowerResult.endsWith("jpeg") ||
                        lowerResult.endsWith("png") || lowerResult.endsWith("webp") || lowerResult.endsWith("heic")
                        || lowerResult.endsWith("heif") || lowerResult.endsWith("mp4")) {

                    imageVideoPathList.add(selectionResult);
                    addImages(selectionResult, 0);


                } else {
                    mediaAddprogress.dismiss();
                    CommonUtils.toastLong(FeedAdd.this, "Format not supported!");
                }
            }
        } else if (receivedAction.equals(Intent.ACTION_SEND_MULTIPLE)) {
            imageVideoPathList =new ArrayList<String>();
            ArrayList<Uri> arrayList = receivedIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            for (int i = 0; i < arrayList.size(); i++) {
                Uri uri = arrayList.get(i);
                String selectionResult;
                if (uri != null) {

                    Log.e("", uri.toString());
                    Log.e("", uri.toString());
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    selectionResult = cursor.getString(columnIndex);
                    cursor.close();
                    String lowerResult = selectionResult.toLowerCase(Locale.ROOT);
                    if (lowerResult.endsWith("bmp") || lowerResult.endsWith("jpg") || lowerResult.endsWith("jpeg") ||
                            lowerResult.endsWith("png") || lowerResult.endsWith("webp") || lowerResult.endsWith("heic")
                            || lowerResult.endsWith("heif") || lowerResult.endsWith("mp4")) {
                        imageVideoPathList.add(selectionResult);
                        addImages(selectionResult, i);

                    } else {
                        mediaAddprogress.dismiss();

                        CommonUtils.toastLong(FeedAdd.this, "Format not supported!");
                    }
                }

                // Processing stops after index 9, so at most 10 shared items become tiles.
                if (i == 9) break;

            }

            // For example, with 12 shared items the first 10 become tiles and this toast explains
            // the limit.
            if (arrayList.size() > 10) {

                CommonUtils.toastLong(FeedAdd.this, "Only 10 items allowed at a time!");
            }

        }

    }
    /**
     * Strips "#" from the key, so "#fo" queries "fo", and replaces the hashtag suggestions with
     * the returned titles.
     */
    private void HashtagapiTaskSearch(final String userInput) {
        actualKey = userInput;
        String tag = actualKey.replace("#", "");
        String url = HowdyUtils.hashtagApi(tag,LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("_url url", url);
        Api createService = ServiceGenerator.createService(Api.class, FeedAdd.this);
        createService.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                JSONObject jsonObject11;
                try {
                    jsonObject11 = new JSONObject(response.body().string());
                    try {
                        JSONArray jsonArray = jsonObject11.getJSONArray("data");

                        // Cleared before refilling, so suggestions from an earlier word do not
                        // linger.
                        defaultHashtagAdapter.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String key =obj.getString("title");

                            Hashtag hashtag = new Hashtag(key);
                            defaultHashtagAdapter.add(hashtag);


                        }
                        defaultHashtagAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
            }
        });

    }

    private void AttagapiTaskSearch(final String mentionKey) {
        actualKey = mentionKey;
        String userName = actualKey.replace("@", "");
        String url = HowdyUtils.userSearchApi(LoginSessionManagement.getAccessToken(FeedAdd.this),userName);
        Log.e("_url url", url);
        Api createService = ServiceGenerator.createService(Api.class, FeedAdd.this);
        createService.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                JSONObject jsonObject11;
                try {
                    jsonObject11 = new JSONObject(response.body().string());
                    try {
                        JSONArray jsonArray = jsonObject11.getJSONArray("data");
                        defaultMentionAdapter.clear();
                        final List<String> userNames = new ArrayList<>();
                        final List<String> userIds = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String key =obj.getString("user_unique_name");
                            Mention mention = new Mention(key);
                            defaultMentionAdapter.add(mention);
                            userNames.add(obj.getString("user_unique_name"));
                            userIds.add(obj.getString("id"));

                        }
                        defaultMentionAdapter.notifyDataSetChanged();



                        whatsonminEdt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // A tap adds a member only while the last searched word was a
                                    // mention; a later hashtag search replaces actualKey, and such
                                    // a tap adds nothing.
                                    if (actualKey.contains("@")) {
                                        JSONObject user = new JSONObject();
                                        try {
                                            user.put("display", userNames.get(position));
                                            user.put("value", userIds.get(position));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        modulearrayusers.add(user.toString());
                                        selectedmemberslist = modulearrayusers;
                                        mTagContainerLayout.addTag(userNames.get(position));

                                    }

                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
            }
        });

    }

    /**
     * Returns false at the first permission not granted; a null context or a null array counts as
     * granted.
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
  * Loads the companies into the company spinner, selects the one whose group_id equals the
  * session's company id, and saves the list to the session. An empty list hides the spinner. The
  * progress dialog closes on every outcome.
  */
 private void getCompanyList() {
        final ProgressDialog progress_bar = new ProgressDialog(this);
        progress_bar.setMessage(getString(R.string.loading));
        progress_bar.setCancelable(false);
        progress_bar.show();
        String url = HowdyUtils.CompanyList(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("_url url", url);
        Api createService = ServiceGenerator.createService(Api.class, FeedAdd.this);
        createService.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                JSONObject jsonObject;
                try {

                    progress_bar.cancel();
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(jsonObject));

                    JSONObject err = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(err));
                    String error_message = err.getString("message");

                    if(jsonObject.has("data")){
                        company_list_datas = jsonObject.getJSONArray("data");

                        if(company_list_datas.length() > 0){
                            int spinnerposition = 0;
                            // When several records match, the loop keeps the last one's position.
                            for(int i = 0; i < company_list_datas.length(); i++){
                                JSONObject company = company_list_datas.getJSONObject(i);

                                String title = company.getString("title");
                                String group_id = company.getString("group_id");
                                modelLists.add(title.toString());

                                String company_id=LoginSessionManagement.getCompany_id(getApplicationContext());
                                if(company_id.equals(group_id)){

                                    LoginSessionManagement.companyList(getApplicationContext(), String.valueOf(company_list_datas));
                                    spinnerposition = i;
                                }
                            }

                            ArrayAdapter companyAdapter = new ArrayAdapter(FeedAdd.this, android.R.layout.simple_spinner_dropdown_item, modelLists);
                            searchspinnercompany.setAdapter(companyAdapter);
                            // Setting the selection makes the spinner's listener fill company_ids
                            // for the chosen company.
                            searchspinnercompany.setSelection(spinnerposition);
                            LoginSessionManagement.companyList(FeedAdd.this, String.valueOf(company_list_datas));
                        }
                        else{
                             searchspinnercompany.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progress_bar.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progress_bar.dismiss();
            }
        });
    }

}
