package howdy.app.com.howdy.adapters;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.session.BeanListofCategory;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.Log;
import android.content.Intent;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import howdy.app.com.howdy.activity.InternalStorageContentProvider;
import howdy.app.com.howdy.helpers.FileDownloader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import android.app.DownloadManager;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import howdy.app.com.howdy.activity.DeleteCertificates;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FeedsActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MyActivities;
import howdy.app.com.howdy.activity.PhotosActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.TubeActivity;
import howdy.app.com.howdy.activity.UploadCertificates;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.fragments.FollowingList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import howdy.app.com.howdy.activity.Registration_cate_subcat_edit;
import android.util.TypedValue;
import android.app.PendingIntent;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import howdy.app.com.howdy.fragments.ImageActivity;

/**
 * RecyclerView adapter for a profile screen built from many sections. Each section has its own
 * backing list and a header/item pair of view types. Every holder subclasses ViewHolderC, so one
 * adapter type parameter covers them all.
 *
 * Flattens up to seventeen profile sections into one list. Which rows exist is decided only by
 * getItemCount; binding picks a bind call by the holder's subclass, not by position.
 *
 * Lays out the profile as one flat list of sections, each a header row followed by that section's
 * rows. Headers get even view types and rows get odd ones. For example, 2 is the header for
 * firstList and 3 its rows, and 4 is the header for secondList and 5 its rows.
 *
 * Adapter for the profile list. Each kind of row (first item, hobby, music, instrument, club) has
 * its own view holder type.
 *
 * One RecyclerView adapter over many profile sections, each backed by its own list. Every list
 * starts empty, so a section with no update call has no data.
 *
 * Its holder binds one large profile layout. Field names often differ from the view ids they hold,
 * so check the id in the constructor before editing the layout.
 *
 * Adapter for the profile screen. Each row is bound from firstList by
 * ViewHolderC.bindViewProfileBriefList. Expertiseoptions, bloodgroup and genderq live at adapter
 * level and are shared by every bind.
 *
 * Adapter over three lists: personal, about and coach rows, in that order with extra non-data rows
 * between them. Each bind maps the adapter position back to a list index.
 *
 * Rows come from four lists, each after its own header, and only the blood and organ donor row is
 * bound in this class.
 *
 * This adapter draws rows from five separate lists. The fifth list holds the personal-profile
 * entries bound below.
 *
 * Binds the profile list rows, among them the past-experience rows with their
 * row views, certificate thumbnails and edit/add actions.
 *
 * Adapter backed by seven typed lists. Education rows come from seventhList, and their position is
 * offset past the rows of the other six lists.
 *
 * Adapter for one profile list built from several model lists. Its sports rows are placed after
 * all seven other lists plus 8 further rows.
 *
 * Adapter for the dynamic profile list; binds the profile sections, such as the
 * fitness entries, to their row views.
 *
 * Renders several profile sections in one RecyclerView. Dance rows come after the rows of every
 * other list, which the index arithmetic below depends on.
 *
 * Shows the profile's lists in one RecyclerView. Music rows come after the rows of all the other
 * lists.
 *
 * Rows are laid out as twelve sections, each with one header row. The music-instrument section
 * comes after all eleven other lists, which is why its index subtracts every other size.
 *
 * Adapter for a profile screen that draws several sections from the lists below in one
 * RecyclerView; adapter positions run through the lists in a fixed order, so row indexes are
 * derived from the list sizes.
 *
 * Profile screen adapter that shows several sections in a fixed order. The club rows come after
 * all thirteen other lists, so every club index is worked out from the sizes of the lists before
 * it.
 *
 * Flattens many profile sections into one RecyclerView. Each section's rows sit after all rows of
 * the sections before it, so positions are turned into list indexes by subtracting the preceding
 * sizes.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * Request codes for gallery pick, camera capture and crop. They must stay distinct from each
     * other and from permsRequestCode (200) so a result callback can tell which flow returned.
     */
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

   /**
    * Holder subclasses add nothing beyond the view. They exist so each section gets its own type,
    * but several header types reuse FourthListHeaderViewHolder, so the holder class alone does not
    * identify the section.
    *
    * Adds nothing to ViewHolderC; the donor binding method requires this type as its holder
    * parameter.
    */
   private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class EmergencyListItemViewHolder extends ViewHolderC {

        public EmergencyListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This adds no views of its own. It exists as a distinct type for the bindViewBloodList
     * parameter.
     */
    private class BloodListItemViewHolder extends ViewHolderC {

        public BloodListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder for a club item.
     *
     * Row holder type used for club entries; it adds nothing to ViewHolderC.
     */
    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder for a hobby / interest item.
     *
     * Adds nothing to ViewHolderC; it gives hobby rows their own holder type to pass into
     * bindViewHobbyList.
     */
    private class HobbyListItemViewHolder extends ViewHolderC {

        public HobbyListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder for a musical instrument item.
     *
     * Adds nothing to ViewHolderC; it only gives music-instrument rows their own holder type.
     */
    private class MusicInsListItemViewHolder extends ViewHolderC {

        public MusicInsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder for a music item.
     *
     * Adds nothing to ViewHolderC and is only used as the holder type passed to the bind method.
     */
    private class MusicListItemViewHolder extends ViewHolderC {

        public MusicListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder type passed to bindViewDanceList for dance rows.
     */
    private class DanceListItemViewHolder extends ViewHolderC {

        public DanceListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to ViewHolderC. It exists so the sports lookup can be typed to sports rows, and
     * the other three holders do the same for their sections.
     */
    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to ViewHolderC. The bind method takes it as the holder and reads user_edu from
     * it.
     */
    private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    //Profile sports Experience
    private class SixthListItemViewHolder extends ViewHolderC {

        /**
         * Holder for sports-experience rows. All of its views come from ViewHolderC.
         */
        public SixthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This holder adds no views of its own. It marks rows from the fifth list.
     */
    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FourthListHeaderViewHolder extends ViewHolderC {

        public FourthListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {

        public ThirdListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListHeaderViewHolder extends ViewHolderC {

        public ThirdListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SecondListItemViewHolder extends ViewHolderC {

        public SecondListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder subclasses carry no state of their own. Their runtime type alone selects the bind
     * call in onBindViewHolder, so each section needs its own subclass.
     *
     * View holder for the first list item.
     *
     * Adds nothing to ViewHolderC. It gives the bind method a distinct holder type to take.
     */
    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

  /**
   * View types run in pairs from 2 to 35: each header is even and its item type is the next odd
   * number, e.g. DANCE header 18 and item 19. A new section should take the next free pair (36/37)
   * so no value collides with another branch in onCreateViewHolder.
   */
  private static final int FIRST_LIST_HEADER_VIEW = 2;
    private static final int FIRST_LIST_ITEM_VIEW = 3;
    private static final int SECOND_LIST_HEADER_VIEW = 4;
    private static final int SECOND_LIST_ITEM_VIEW = 5;
    private static final int THIRD_LIST_HEADER_VIEW = 6;
    private static final int THIRD_LIST_ITEM_VIEW = 7;
    private static final int FOURTH_LIST_HEADER_VIEW = 8;
    private static final int FOURTH_LIST_ITEM_VIEW = 9;
    private static final int FIFTH_LIST_HEADER_VIEW = 10;
    private static final int FIFTH_LIST_ITEM_VIEW = 11;
    private static final int SIXTH_LIST_HEADER_VIEW = 12;
    private static final int SIXTH_LIST_ITEM_VIEW = 13;
    private static final int SEVENTH_LIST_HEADER_VIEW = 14;
    private static final int SEVENTH_LIST_ITEM_VIEW = 15;
    private static final int EIGHT_LIST_HEADER_VIEW = 16;
    private static final int EIGHT_LIST_ITEM_VIEW = 17;
    private static final int DANCE_LIST_HEADER_VIEW = 18;
    private static final int DANCE_LIST_ITEM_VIEW = 19;
    private static final int MUSIC_LIST_HEADER_VIEW = 20;
    private static final int MUSIC_LIST_ITEM_VIEW = 21;
    private static final int MUSICINS_LIST_HEADER_VIEW = 22;
    private static final int MUSICINS_LIST_ITEM_VIEW = 23;
    private static final int HOBBY_LIST_HEADER_VIEW = 24;
    private static final int HOBBY_LIST_ITEM_VIEW = 25;
    private static final int CLUB_LIST_HEADER_VIEW = 26;
    private static final int CLUB_LIST_ITEM_VIEW = 27;
    private static final int EMERGENCY_LIST_HEADER_VIEW = 28;
    private static final int EMERGENCY_LIST_ITEM_VIEW = 29;
    private static final int BLOOD_LIST_HEADER_VIEW = 30;
    private static final int BLOOD_LIST_ITEM_VIEW = 31;
    private static final int FITNESS_LIST_HEADER_VIEW = 32;
    private static final int FITNESS_LIST_ITEM_VIEW = 33;
    private static final int RELIGION_LIST_HEADER_VIEW = 34;
    private static final int RELIGION_LIST_ITEM_VIEW = 35;

    /**
     * The footer type, 1, sits below every section pair. onCreateViewHolder has no branch for it,
     * so a footer gets the fallback empty-profile layout.
     */
    private static final int FOOTER_VIEW = 1;

    /**
     * Lists start empty rather than null, so size checks work before any setter runs.
     */
    private ArrayList<ProfilePersonalObject> firstListHeader = new ArrayList<>();
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondListHeader = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    /**
     * The seven lists from here down to hobbyList share one element type, so only the field a list
     * sits in tells these sections apart.
     */
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();

    /**
     * Fitness rows take the adapter positions after all eight lists above, so a change in any of
     * their sizes moves every fitness row.
     */
    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();
    private ArrayList<Profilesportmod> religionList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();

    // When 1, binding is skipped; when non-zero, single-list item counts are used
    /**
     * Holds the position passed to the last update call.
     *
     * When updatedPosition equals 4, education rows are indexed from position - 1, whatever the
     * other lists hold.
     */
    private int updatedPosition = 0;

    public static final String TAG = "SampleActivity";
    /**
     * Runtime permission names for camera and storage access, requested with permsRequestCode.
     *
     * Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as camera,
     * write and read.
     */
    private static final String[] perms =
            {"android.permission.CAMERA" , "android.permission.WRITE_EXTERNAL_STORAGE" , "android.permission.READ_EXTERNAL_STORAGE"};
    public String sportsachievements;
    public String sportsdebut_date;
    public String sportstype;
    public String sportsranking;
    public String sportsdescription;
    public String organdonarr;
    /**
     * Set while binding a filled blood row, and shown in bloodaffliations.
     *
     * Holds the label of the most recently bound emergency row and is rewritten on each bind.
     */
    public String RelationShipOptions;
    /**
     * Both are shared by the whole adapter and overwritten on every donor bind, so they hold the
     * text of the row bound last, not of any row on screen.
     *
     * These fields are shared by every bind, so each bind can see values left by the previous one.
     */
    public String bloodgroup;
    public String edit_blooddata_id;
    public String edit_emergencydata_id;
    public String sportsranking_in;
    public String sportstitle;
    public String sportssid;
    public String edit_sports_id;
    public String edit_dance_id;
    /**
     * These are written during binding and shared by every row.
     */
    public String edit_music_id;
    /**
     * Scratch and output fields shared by every bind, so their values reflect the last row bound.
     */
    public String edit_musicins_id;
    public String edit_hobbiessdata_id;
    /**
     * Read by the edit click handlers at click time, so all items of one kind use the value
     * current at that moment.
     */
    public String edit_hobby_id;
    /**
     * Overwritten on every club bind, so it holds the cid of the row bound last, not of any row
     * the user tapped.
     */
    public String edit_club_id;
    public String typen;
    public int str_do_not_send_mail;
    /**
     * Sent as the "do_not_send_sms" and "do_not_send_mail" form fields by updateUsers.
     */
    public int str_do_not_send_sms;
    int permsRequestCode = 200;
    List<BeanListofCategory> beanListofCategoryList_Array_List;
    public String sportsid;
    /**
     * These three fields are scratch values shared by every bind, not state of a single row.
     */
    public String Expertiseoptions;
    /**
     * Public adapter fields. The holder declares its own authorImageView1, which hides this one
     * inside ViewHolderC.
     */
    public CircleImage authorImageView1;
    /**
     * These labels are shared across every bind rather than held per row.
     */
    public String Ranking,Ranking_inn;
    CardView cardinterest;
    public String genderq;
    String string_cat_sub;
    String categoryid;
    JSONObject categorys;
    ArrayList<String> Cate_Array_list;
    ProgressDialog mediaAddprogress;
    public String edudata_id;
    /**
     * These static fields are shared by every instance of the adapter and outlive it, so a value
     * set by one screen is still visible to the next.
     *
     * Static and shared by all instances. Camera output, the gallery copy and the crop input all
     * go through this one file, so it must point to a writable file before selectImage runs.
     */
    public static File mFileTemp = null;
    /**
     * Static. Holds the Base64 PNG of the latest crop and is overwritten by each one.
     */
    public static String encoded;
    public static int profileMain=0;
    String clubname;
    String coaches_name;
    /**
     * These views live on the adapter, not the holder, so every bind writes to the same instances.
     */
    TextView interest;
    ImageView interest_edit;
    /**
     * Overwritten on every club bind with the club id of the row bound most recently.
     */
    public String categoryy;
    BeanListofCategory beanListofCategory_Obj;
    /**
     * Static, so it is shared by every adapter instance. Each response in the sports, fitness and
     * religion lookups replaces it with the whole parsed response.
     */
    public static JSONObject jsonObjectdata;
    JSONObject json = new JSONObject();
JSONArray jsonArray = new JSONArray();
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Copies everything left in input to output in 1024-byte chunks. Neither stream is closed or
     * flushed here; the caller owns both. A 2500-byte input produces writes of 1024, 1024 and 452
     * bytes.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream. A short read of fewer than 1024 bytes does not
        // end the loop.
        while ((bytesRead = input.read(buffer)) != -1) {

            // Write only bytesRead bytes; the tail of the buffer may still hold data from the
            // previous chunk.
            output.write(buffer, 0, bytesRead);
        }

    }
    String sportsid1;
String idU="";


    /**
     * Each setter stores the caller's list reference as is and replaces the shared context. Later
     * changes to that list show up in the adapter. None of the setters notifies RecyclerView, so
     * the caller must trigger a refresh after setting data.
     */
    public void setFirstListHeader(ArrayList<ProfilePersonalObject> firstListHeader, Context context) {
        this.firstListHeader = firstListHeader;
        this.context = context;
    }

    public void setFirstList(ArrayList<ProfilePersonalObject> firstList, Context context) {
        this.firstList = firstList;
        this.context = context;
    }

    public void setSecondList(ArrayList<ProfileAboutObject> secondList, Context context) {
        this.secondList = secondList;
        this.context = context;
    }

    public void setThirdList(ArrayList<Profilecoachoject> thirdList, Context context) {
        this.thirdList = thirdList;
        this.context = context;
    }

    public void setFourthList(ArrayList<ProfileBloodobject> fourthList, Context context) {

        this.fourthList = fourthList;
        this.context = context;
    }
    public void setFifthList(ArrayList<Profilepersonalmodel> fifthList, Context context) {

        this.fifthList = fifthList;
        this.context = context;
    }
    public void setSixthList(ArrayList<Profilesportmodel> sixthList, Context context) {

        this.sixthList = sixthList;
        this.context = context;
    }
    public void setSeventhList(ArrayList<ProfileEdumod> seventhList, Context context) {

        this.seventhList = seventhList;
        this.context = context;
    }

    public void setSportsList(ArrayList<Profilesportmod> sportsList, Context context) {

        this.sportsList = sportsList;
        this.context = context;
    }

    public void setDanceList(ArrayList<Profilesportmod> danceList, Context context) {

        this.danceList = danceList;
        this.context = context;
    }

    public void setMusicList(ArrayList<Profilesportmod> musicList, Context context) {

        this.musicList = musicList;
        this.context = context;
    }
    public void setMusicinsList(ArrayList<Profilesportmod> musicinsList, Context context) {

        this.musicinsList = musicinsList;
        this.context = context;
    }
    public void setHobbyList(ArrayList<Profilesportmod> hobbyList, Context context) {

        this.hobbyList = hobbyList;
        this.context = context;
    }
    public void setClubList(ArrayList<ProfileClubsmod> clubList, Context context) {

        this.clubList = clubList;
        this.context = context;
    }
    public void setBloodList(ArrayList<ProfileBloodmod> bloodList, Context context) {

        this.bloodList = bloodList;
        this.context = context;
    }
    public void setEmergencyList(ArrayList<ProfileBloodmod> emergencyList, Context context) {

        this.emergencyList = emergencyList;
        this.context = context;
    }

    public void setFitnessList(ArrayList<Profilesportmod> fitnessList, Context context) {

        this.fitnessList = fitnessList;
        this.context = context;
    }

    public void setReleigionsList(ArrayList<Profilesportmod> religionList, Context context) {

        this.religionList = religionList;
        this.context = context;
    }



    public void setSecondListHeader(ArrayList<ProfileAboutObject> secondListHeader, Context context) {
        this.secondListHeader = secondListHeader;
        this.context = context;
    }


    /**
     * Holds whichever context the most recent setter passed; every set call overwrites it.
     *
     * Set only by the update methods. The subcategory lookups and edit clicks use it for the
     * access token, the request queue and startActivity, so an update method must run before any
     * of them.
     *
     * Used for resources, session lookups, starting activities and, on the PDF path, as an
     * Activity to finish.
     */
    private Context context;


    /**
     * Maps a view type to an inflated layout and holder. The branches are tested top to bottom and
     * the first match wins, so a type listed twice always uses its earlier branch. Inflating with
     * attachToRoot false lets the parent supply layout params while RecyclerView attaches the view
     * itself.
     */
    @Override
    public ViewHolderC onCreateViewHolder(ViewGroup parent, int viewType) {

        // Item types with their own layouts come first; header types follow further down.
        if (viewType == FIRST_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_profilepersonal, parent, false);
            return new FirstListItemViewHolder(view);
        }
        if (viewType == THIRD_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilecoach, parent, false);
            return new ThirdListItemViewHolder(view);
        }
        if (viewType == FOURTH_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileblood, parent, false);
            return new FourthListItemViewHolder(view);
        }

        if (viewType == FIFTH_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_profilepersonaldata, parent, false);
            return new FifthListItemViewHolder(view);
        }
        if (viewType == SIXTH_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilework, parent, false);
            return new SixthListItemViewHolder(view);
        }
        if (viewType == SEVENTH_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileedu, parent, false);
            return new SeventhListItemViewHolder(view);
        }
        if (viewType == EIGHT_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilesports, parent, false);
            return new SportsListItemViewHolder(view);
        }
        if (viewType == DANCE_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofiledance, parent, false);
            return new DanceListItemViewHolder(view);
        }
        if (viewType == MUSIC_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilemusic, parent, false);
            return new MusicListItemViewHolder(view);
        }
        if (viewType == MUSICINS_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilemusicins, parent, false);
            return new MusicInsListItemViewHolder(view);
        }
        if (viewType == HOBBY_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilehobby, parent, false);
            return new HobbyListItemViewHolder(view);
        }
        if (viewType == CLUB_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileclub, parent, false);
            return new ClubListItemViewHolder(view);
        }
        if (viewType == BLOOD_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilebloodd, parent, false);
            return new BloodListItemViewHolder(view);
        }
        if (viewType == EMERGENCY_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileemergency, parent, false);
            return new EmergencyListItemViewHolder(view);
        }

        if (viewType == THIRD_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_second_list, parent, false);
            return new ThirdListItemViewHolder(view);
        }


        // Section headers share the list_itememptyprofile layout. Apart from THIRD, they all get a
        // FourthListHeaderViewHolder, so binding code has to rely on position or view type rather
        // than the holder class.
        if (viewType == THIRD_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new ThirdListHeaderViewHolder(view);
        }
        if (viewType == FOURTH_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == FIFTH_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == SIXTH_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == SEVENTH_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == EIGHT_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == DANCE_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == MUSIC_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == MUSICINS_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == CLUB_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }

        if (viewType == BLOOD_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == EMERGENCY_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }


        // The first and second sections use the same shared header layout and holder as the
        // others.
        if (viewType == FIRST_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
        if (viewType == SECOND_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
            return new FourthListHeaderViewHolder(view);
        }
    // The second section's items use list_profileabout, a layout no other type uses.
    if (viewType == SECOND_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profileabout, parent, false);
            return new SecondListItemViewHolder(view);
        }
        // Fitness items inflate the sports layout. The fitness header below also inflates that
        // layout as a FitnessListItemViewHolder instead of the empty-profile header.
        if (viewType == FITNESS_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilesports, parent, false);
            return new FitnessListItemViewHolder(view);
        }
        if (viewType == FITNESS_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilesports, parent, false);
            return new FitnessListItemViewHolder(view);
        }

        // Religion header and item both inflate list_itemprofilereligion with the same holder
        // type.
        if (viewType == RELIGION_LIST_HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilereligion, parent, false);
            return new ReligionListItemViewHolder(view);
        }
        if (viewType == RELIGION_LIST_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilereligion, parent, false);
            return new ReligionListItemViewHolder(view);
        }




        // Fallback for any type not matched above, including FOOTER_VIEW and
        // HOBBY_LIST_HEADER_VIEW. It returns the empty-profile layout, so this method never
        // returns null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
        return new FourthListHeaderViewHolder(view);
    }


/**
 * Declared after onCreateViewHolder; inner class order does not affect where it can be used in
 * Java.
 *
 * Adds nothing to ViewHolderC. It serves as the parameter type that bindViewReligionList
 * expects.
 */
private class ReligionListItemViewHolder extends ViewHolderC {

    public ReligionListItemViewHolder(View itemView) {
        super(itemView);

    }
}



/**
 * Adds nothing to ViewHolderC. It exists so the fitness bind method can require this holder
 * type.
 */
private class FitnessListItemViewHolder extends ViewHolderC {

    public FitnessListItemViewHolder(View itemView) {
        super(itemView);

    }
}

    /**
     * onBindViewHolder casts this header holder but binds no data to it.
     */
    private class FirstListHeaderViewHolder extends ViewHolderC {

        public FirstListHeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Exceptions from any bind call are logged and not rethrown, so one failing row does not abort
     * the layout pass; that row is just left unbound.
     */
    @Override
    public void onBindViewHolder(ViewHolderC holder, int position) {
        try {

            // When a is 1 nothing is bound at all, yet getItemCount can still return a non-zero
            // count, so recycled holders keep whatever they showed before.
            if (updatedPosition != 1) {
                // Every holder class extends ViewHolderC directly, so at most one instanceof test
                // matches. The mix of else-if and plain if acts like a switch, and the order of
                // the tests does not matter.
                if (holder instanceof FirstListHeaderViewHolder) {

                    FirstListHeaderViewHolder headerHolder = (FirstListHeaderViewHolder) holder;
                } else if (holder instanceof FirstListItemViewHolder) {

                    FirstListItemViewHolder vagaViewHolder = (FirstListItemViewHolder) holder;
                    // position is the adapter-wide index. No header or earlier-section offset is
                    // subtracted before it reaches the bind method.
                    vagaViewHolder.bindViewProfileBriefList(vagaViewHolder, position);
                }
                if (holder instanceof SecondListItemViewHolder) {

                    SecondListItemViewHolder vagaViewHolder = (SecondListItemViewHolder) holder;
                    vagaViewHolder.bindViewAboutList(vagaViewHolder, position);
                }
                if (holder instanceof ThirdListItemViewHolder) {

                    ThirdListItemViewHolder vagaViewHolder = (ThirdListItemViewHolder) holder;
                    vagaViewHolder.bindViewCoachList(vagaViewHolder, position);
                }
                if (holder instanceof FourthListItemViewHolder) {

                    FourthListItemViewHolder vagaViewHolder = (FourthListItemViewHolder) holder;
                    vagaViewHolder.bindViewOrganBloodList(vagaViewHolder, position);
                }
                if (holder instanceof FifthListItemViewHolder) {

                    FifthListItemViewHolder vagaViewHolder = (FifthListItemViewHolder) holder;
                    vagaViewHolder.bindViewProfilePersonalList(vagaViewHolder, position);
                }
                if (holder instanceof SixthListItemViewHolder) {

                    SixthListItemViewHolder vagaViewHolder = (SixthListItemViewHolder) holder;
                    vagaViewHolder.bindViewPastExperianceList(vagaViewHolder, position);
                }

                if (holder instanceof SeventhListItemViewHolder) {

                    SeventhListItemViewHolder vagaViewHolder = (SeventhListItemViewHolder) holder;
                    vagaViewHolder.bindViewEducationList(vagaViewHolder, position);
                }

                if (holder instanceof SportsListItemViewHolder) {

                    SportsListItemViewHolder vagaViewHolder = (SportsListItemViewHolder) holder;
                    vagaViewHolder.bindViewSportsList(vagaViewHolder, position);
                }
                if (holder instanceof DanceListItemViewHolder) {

                    DanceListItemViewHolder vagaViewHolder = (DanceListItemViewHolder) holder;
                    vagaViewHolder.bindViewDanceList(vagaViewHolder, position);
                }
                if (holder instanceof MusicListItemViewHolder) {

                    MusicListItemViewHolder vagaViewHolder = (MusicListItemViewHolder) holder;
                    vagaViewHolder.bindViewMusicList(vagaViewHolder, position);
                }
                if (holder instanceof MusicInsListItemViewHolder) {

                    MusicInsListItemViewHolder vagaViewHolder = (MusicInsListItemViewHolder) holder;
                    vagaViewHolder.bindViewMusicInsList(vagaViewHolder, position);
                }
                if (holder instanceof HobbyListItemViewHolder) {

                    HobbyListItemViewHolder vagaViewHolder = (HobbyListItemViewHolder) holder;
                    vagaViewHolder.bindViewHobbyList(vagaViewHolder, position);
                }

                if (holder instanceof ClubListItemViewHolder) {

                    ClubListItemViewHolder vagaViewHolder = (ClubListItemViewHolder) holder;
                    vagaViewHolder.bindViewClubList(vagaViewHolder, position);
                }
                if (holder instanceof BloodListItemViewHolder) {

                    BloodListItemViewHolder vagaViewHolder = (BloodListItemViewHolder) holder;
                    vagaViewHolder.bindViewBloodList(vagaViewHolder, position);
                }
                if (holder instanceof EmergencyListItemViewHolder) {

                    EmergencyListItemViewHolder vagaViewHolder = (EmergencyListItemViewHolder) holder;
                    vagaViewHolder.bindViewEmergencyList(vagaViewHolder, position);
                }

                if (holder instanceof FitnessListItemViewHolder) {

                    FitnessListItemViewHolder vagaViewHolder = (FitnessListItemViewHolder) holder;
                    vagaViewHolder.bindViewFitnessList(vagaViewHolder, position);
                }
                if (holder instanceof ReligionListItemViewHolder) {

                    ReligionListItemViewHolder vagaViewHolder = (ReligionListItemViewHolder) holder;
                    vagaViewHolder.bindViewReligionList(vagaViewHolder, position);
                }

            }
        } catch (Exception e) {
            // Only the exception's string form goes to the log under this tag; the stack trace is
            // printed to standard error.
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }

    }

    // Each non-empty section adds its items plus one header row
    @Override
    public int getItemCount() {

        // A single null list counts as size 0 below. Only both of these lists being null returns 0
        // early.
        if (secondList == null && firstList == null) {
            return 0;
        } else {

            // The names are crossed: firstmargin holds secondList's size and secondtmargin holds
            // firstList's size. Every branch below uses them in that sense.
            int firstmargin = secondList != null ? secondList.size() : 0;
            int secondtmargin = firstList != null ? firstList.size() : 0;
            int thirdtmargin = thirdList != null ? thirdList.size() : 0;
            int fourthtmargin = fourthList != null ? fourthList.size() : 0;
            int fifthmargin = fifthList != null ? fifthList.size() : 0;
            int sixthmargin = sixthList != null ? sixthList.size() : 0;
            int seventhmargin = seventhList != null ? seventhList.size() : 0;
            int sportsmargin = sportsList != null ? sportsList.size() : 0;
            int dancemargin = danceList != null ? danceList.size() : 0;
            int musicmargin = musicList != null ? musicList.size() : 0;
            int musicinsmargin = musicinsList != null ? musicinsList.size() : 0;
            int hobbymargin = hobbyList != null ? hobbyList.size() : 0;
            int clubmargin = clubList != null ? clubList.size() : 0;
            int bloodmargin = bloodList != null ? bloodList.size() : 0;
            int emergencymargin = emergencyList != null ? emergencyList.size() : 0;
            int fitnessmargin = fitnessList != null ? fitnessList.size() : 0;
            int religionmargin = religionList != null ? religionList.size() : 0;

            // Sections are counted as a prefix chain in this order: first, second, third, fourth,
            // fifth, sixth, seventh, sports, fitness, dance, music, musicins, hobby, club,
            // religion, blood, emergency. A section adds its items plus 1 only if every section
            // before it is non-empty. The first empty one drops itself and everything after it, so
            // with sportsList empty, fitness and all later lists add no rows however large they
            // are.
            if (emergencymargin > 0 && bloodmargin > 0 && religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // All seventeen lists non-empty gives the sum of sizes plus 17. For example, every
                // list of size 1 gives 17 + 17 = 34.
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + bloodmargin + emergencymargin + dancemargin + fitnessmargin + religionmargin + 17;


            } else if (bloodmargin > 0 && religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + bloodmargin + dancemargin + fitnessmargin + religionmargin + 16;


            } else if (religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + dancemargin + fitnessmargin + religionmargin + 15;


            } else if (clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + dancemargin + fitnessmargin + 14;


            } else if (hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + dancemargin + fitnessmargin + 13;

            } else if (musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + dancemargin + fitnessmargin + 12;


            } else if (musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + dancemargin + fitnessmargin + 11;


            } else if (dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + dancemargin + fitnessmargin + 10;


            } else if (fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // Fitness joins the chain before dance here, so the chain order differs from the
                // field order.
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + fitnessmargin + sportsmargin + 9;


            } else if (sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + 8;


            } else if (seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + 7;


            } else if ((sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + 6;


            } else if ((fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + 5;


            } else if ((fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + 4;


            } else if (thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // For example, firstList 2, secondList 3, thirdList 1 and fourthList empty gives 2
                // + 3 + 1 + 3 = 9, whatever the later lists hold.
                return secondtmargin + firstmargin + thirdtmargin + 3;


            } else if (secondtmargin > 0 && updatedPosition != 0) {
                // Reached only when the chain broke within the first three sections and a is
                // non-zero. Just one list is counted, plus one row, and firstList is checked
                // before secondList. For example, firstList 2, secondList 5 and thirdList empty
                // gives 3.
                return secondtmargin + 1;
            } else if (firstmargin > 0 && updatedPosition != 0) {
                return firstmargin + 1;
            } else if (thirdtmargin > 0 && updatedPosition != 0) {
                return thirdtmargin + 1;
            } else if (fourthtmargin > 0 && updatedPosition != 0) {
                return fourthtmargin + 1;
            }

            else {

                // Reached only when a is 0. Both first lists non-empty gives their sum plus 3,
                // only secondList non-empty gives its size plus 2, and only firstList non-empty
                // gives its size plus 1. For example, secondList 4 with firstList empty gives 6.
                // thirdList and fourthList are not counted here.
                if (firstmargin > 0 && secondtmargin > 0)

                    return firstmargin + 3 + secondtmargin;

                else if (firstmargin > 0 && secondtmargin == 0)

                    return firstmargin + 2;
                else if (firstmargin == 0 && secondtmargin > 0)

                    return secondtmargin + 1;

                else
                    return 0;


            }

        }

    }


    @Override
    public int getItemViewType(int position) {
        // This only triggers when every list is null, and the fields start as empty lists, so only
        // the update methods can bring that about. If just some lists are null, their sizes count
        // as 0, and the all-greater-than-zero check below then sends every position to super.
        if(secondList ==null && firstList==null && thirdList==null && fourthList==null && fifthList==null && sixthList==null
                && seventhList==null && sportsList==null && danceList==null && musicList==null && musicinsList==null
                && hobbyList==null && clubList==null && bloodList==null && emergencyList==null && fitnessList==null && religionList==null ) {

            return super.getItemViewType(position);
        }
        int arrsize=0,firstSize=0,thirdSize=0,fourthsize=0,firfthsize=0,sixthsize=0,sevsize=0,sportsize=0,dancesize=0,musicsize=0,insize=0
                ,hobsize=0,clubsize=0,bloodsize=0,emegssize=0,fitnesssize=0,religionsize=0;
        if(secondList !=null) {
            arrsize=secondList.size();
        }
        if(firstList !=null) {
            firstSize=firstList.size();
        }
        if(thirdList !=null) {
            thirdSize=thirdList.size();
        }
        if(fourthList !=null) {
            fourthsize=fourthList.size();
        }
        if(fifthList !=null) {
            firfthsize=fifthList.size();
        }
        if(sixthList !=null) {
            sixthsize=sixthList.size();
        }
        if(seventhList !=null) {
            sevsize=seventhList.size();
        }
        if(sportsList !=null) {
            sportsize=sportsList.size();
        }
        if(danceList !=null) {
            dancesize=danceList.size();
        }
        if(musicList !=null) {
            musicsize=musicList.size();
        }
        if(musicinsList !=null) {
            insize=musicinsList.size();
        }
        if(hobbyList !=null) {
            hobsize=hobbyList.size();
        }
        if(clubList !=null) {
            clubsize=clubList.size();
        }
        if(bloodList !=null) {
            bloodsize=bloodList.size();
        }
        if(emergencyList !=null) {
            emegssize=emergencyList.size();
        }
        if(fitnessList !=null) {
            fitnesssize=fitnessList.size();
        }
        if(religionList !=null) {
            religionsize=religionList.size();}

        // Headers and rows are only laid out when every list has at least one entry. If any list
        // is empty, every position falls through to super, which gives one shared type for all
        // rows.
        if((emegssize > 0) && (bloodsize > 0) && (religionsize > 0) && (clubsize > 0) && (hobsize > 0) && (insize > 0) && (musicsize > 0)
                && (dancesize > 0) && (fitnesssize > 0) && (sportsize > 0) && (sevsize > 0) && (sixthsize>0) && (firfthsize > 0) && (fourthsize > 0) && (thirdSize > 0) && (arrsize > 0) && (firstSize > 0)) {
            // Positions of the section headers; the rows after a header belong to that section
            int firstEndHeader = 0;
            // Each header sits one past the previous section's rows, so each step adds the
            // previous list's size plus one. For example, with firstSize 2 and arrsize 3, the
            // first header is at 0, first_wkposition is 0+2+1=3 and sec_position is 3+3+1=7.
            int first_wkposition = firstEndHeader + firstSize + 1;
            int sec_position = first_wkposition + arrsize + 1;
            int second = sec_position + thirdSize + 1;
            int secondEndHeader = second + fourthsize + 1;
            int bloodendSectionHeader = secondEndHeader+ firfthsize+ 1;
            int personalendSectionHeader = bloodendSectionHeader+ sixthsize+ 1;
            int emergencyendSectionHeader = personalendSectionHeader+ sevsize+ 1;
            int appearanceendSectionHeader = emergencyendSectionHeader+ sportsize+ 1;
            int educationendSectionHeader = appearanceendSectionHeader + fitnesssize+ 1;
            int sportsendSectionHeader = educationendSectionHeader + dancesize+ 1;
            int fitnessendSectionHeader = sportsendSectionHeader + musicsize+ 1;
            int musicendSectionHeader = fitnessendSectionHeader + insize+ 1;
            int instrendSectionHeader = musicendSectionHeader + hobsize+ 1;
            int hobendSectionHeader = instrendSectionHeader + clubsize+ 1;
            int clubendSectionHeader = hobendSectionHeader + religionsize+ 1;
            int religionendSectionHeader = clubendSectionHeader + bloodsize+ 1;

            ///Header view//
            if (position == firstEndHeader) {
                return 2;
            } else if (position == first_wkposition) {
                return 4;
            } else if (position == sec_position) {
                return 6;
            } else if (position == second) {
                return 8;
            } else if (position == secondEndHeader) {
                return 10;
            } else if (position == bloodendSectionHeader) {
                return 12;
            } else if (position == personalendSectionHeader) {
                return 14;
            } else if (position == emergencyendSectionHeader) {
                return 16;
            } else if (position == appearanceendSectionHeader) {
                return 32;
            } else if (position == educationendSectionHeader) {
                return 18;
            } else if (position == sportsendSectionHeader) {
                return 20;
            } else if (position == fitnessendSectionHeader) {
                return 22;
            } else if (position == musicendSectionHeader) {
                return 24;
            } else if (position == instrendSectionHeader) {
                return 26;
            } else if (position == hobendSectionHeader) {
                return 34;
            } else if (position == clubendSectionHeader) {
                return 30;
            } else if (position == religionendSectionHeader) {
                return 28;
            }

            ///Item view//
            else if (position > religionendSectionHeader) {
                return 29;
            }
            else if (position > clubendSectionHeader) {
                return 31;
            }
            else if (position > hobendSectionHeader) {
                return 35;
            }
            else if (position > instrendSectionHeader) {
                return 27;
            }
            else if (position > musicendSectionHeader) {
                return 25;
            }
            else if (position > fitnessendSectionHeader) {
                return 23;
            }
            else if (position > sportsendSectionHeader) {
                return 21;
            }
            else if (position > educationendSectionHeader) {
                return 19;
            }
            else if (position > appearanceendSectionHeader) {
                return 33;
            }
            else if (position > emergencyendSectionHeader) {
                return 17;
            }
            else if (position > personalendSectionHeader) {
                return 15;
            }
            else if (position > bloodendSectionHeader) {
                return 13;
            }
            else if (position > secondEndHeader) {
                return 11;
            }
            else if (position > second) {
                return 9;
            }
            else if (position > sec_position) {
                return 7;
            }
            else if (position > first_wkposition) {
                return 5;
            }
            else {
                // Only positions between the first header and first_wkposition reach here, so they
                // are rows of firstList.
                return 3;
            }
        } else {
            return super.getItemViewType(position);

        }
    }


    /**
     * Stores the caller's list reference in place of the current list. Later changes the caller
     * makes to that list change what the sizes above see.
     */
    public void updateprofilepersonal(ArrayList<ProfilePersonalObject> profilepersonalobject, Context context,int position) {

        this.firstList=profilepersonalobject;
        this.context=context;
        this.updatedPosition=position;

    }

    /**
     * Same as updateprofilepersonal but for the list behind the second section, whose header is at
     * first_wkposition.
     */
    public void updateprofileabout(ArrayList<ProfileAboutObject> profileAboutObject, Context context, int position) {
        this.secondList = profileAboutObject;
        this.context = context;
        this.updatedPosition = position;

    }


    /**
     * Reads the sports subcategories from the shared CommonUtils.subcatJson, not from the network.
     * If "sports" or the id is missing, the JSONException is logged and the TextView keeps its
     * previous text.
     */
    public void getSubcategory(String coachesid, TextView coaches_nameset) {
        try {

            JSONObject subcat= CommonUtils.subcatJson.getJSONObject("sports");
            subcat.getJSONObject(coachesid);
            coaches_name=subcat.getJSONObject(coachesid).getString("display_name");
            coaches_nameset.setText(coaches_name);

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
        }

    }

///////////////////////////////SPORTS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategorysport(String coachesid, String coaches_edt_idd, TextView countryset,SportsListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("sports");
                    select_s.getJSONObject(coaches_edt_idd);
                    String sportsname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",sportsname);
                    countryset.setText(sportsname);

                    // The extras read the holder's TextViews at click time, not at response time.
                    // Edits shown in those fields before the click are what get sent. The "id"
                    // extra is coachesid, not the id used for the name lookup.
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","sports");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            intent.putExtra("expert",myHolder.expert.getText());
                            intent.putExtra("debute",myHolder.debute.getText());
                            intent.putExtra("rank",myHolder.rank.getText());
                            intent.putExtra("rankg",myHolder.rankg.getText());
                            intent.putExtra("achieve",myHolder.achieve.getText());
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Sent on a GET with the empty params above. The request carries only the URL,
                // which includes the access token.
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        // Each call builds its own RequestQueue from the context.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // Drops any cached response stored for this URL, so a later request for the same URL is
        // not answered from that entry.
        requestQueue.getCache().remove(url);
    }
/////////////////////////////////FITNESS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryFitness(String coachesid, String coaches_edt_idd, TextView countryset,FitnessListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("fitness");
                    select_s.getJSONObject(coaches_edt_idd);
                    String fitnessname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",fitnessname);
                    countryset.setText(fitnessname);
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","fitness");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            intent.putExtra("expert",myHolder.expert.getText());
                            intent.putExtra("debute",myHolder.debute.getText());
                            intent.putExtra("rank",myHolder.rank.getText());
                            intent.putExtra("rankg",myHolder.rankg.getText());
                            intent.putExtra("achieve",myHolder.achieve.getText());
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
/////////////////////////////////RELIGIONS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryReligion(String coachesid, String coaches_edt_idd, TextView countryset,ReligionListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("religion-beliefs");
                    select_s.getJSONObject(coaches_edt_idd);
                    String religionname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",religionname);
                    countryset.setText(religionname);
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","religion");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            // Religion rows send only affiliations and description. The remaining
                            // keys are still put, as empty strings, so the edit screen receives
                            // the same set of extras as for sports.
                            intent.putExtra("expert","");
                            intent.putExtra("debute","");
                            intent.putExtra("rank","");
                            intent.putExtra("rankg","");
                            intent.putExtra("achieve","");
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }


/////////////////////////////////DANCE SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryy(String coaches_edt_idd, TextView countryset,DanceListItemViewHolder myHolder, String edit_dance_idd) {
        try {
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject subcat= CommonUtils.subcatJson.getJSONObject("dances");
            Log.e("subcatJson", String.valueOf(subcat));
            subcat.getJSONObject(coaches_edt_idd);
            String danceeeename=  subcat.getJSONObject(coaches_edt_idd).getString("display_name");
            Log.e("dancename",danceeeename);
            countryset.setText(danceeeename);

            // The listener is attached only if the name lookup succeeded. On a JSONException the
            // click handler is left as it was.
            myHolder.dance_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "category");
                    intent.putExtra("category_type","dance");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("category",countryset.getText());
                    intent.putExtra("affliations",myHolder.danceaffliations.getText());
                    intent.putExtra("expert",myHolder.danceexpert.getText());
                    intent.putExtra("debute",myHolder.dancedebute.getText());
                    intent.putExtra("rank",myHolder.dancerank.getText());
                    intent.putExtra("rankg",myHolder.dancerankg.getText());
                    intent.putExtra("achieve",myHolder.danceachieve.getText());
                    intent.putExtra("descr",myHolder.dancedescr.getText());
                    intent.putExtra("id",edit_dance_idd);
                    intent.putExtra("register","personal");
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the music sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryyy(String subcatid, final TextView categoryset, final MusicListItemViewHolder myHolder)
    {

        try{
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject json=CommonUtils.subcatJson.getJSONObject("musics");
            Log.e("subcatJson", String.valueOf(json));
            json.getJSONObject(subcatid);
            // An id missing from "musics" throws before setText, so neither the name nor the edit
            // listener is set for this item.
            String categoryName =json.getJSONObject(subcatid).getString("display_name");
            Log.e("dancename",categoryName);
            categoryset.setText(categoryName);
            // Each bind replaces the previous listener. The texts are read when the button is
            // clicked, and edit_music_id is read from the adapter field at that moment, not
            // captured at bind time.
            myHolder.music_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","category");
                    intent.putExtra("category_type","music_singing");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("category",categoryset.getText());
                    intent.putExtra("affliations",myHolder.musicaffliations.getText());
                    intent.putExtra("expert",myHolder.musicexpert.getText());
                    intent.putExtra("debute",myHolder.musicdebute.getText());
                    intent.putExtra("rank",myHolder.musicrank.getText());
                    intent.putExtra("rankg",myHolder.musicrankg.getText());
                    intent.putExtra("achieve",myHolder.musicachieve.getText());
                    intent.putExtra("descr",myHolder.musicdescr.getText());
                    intent.putExtra("id",edit_music_id);
                    intent.putExtra("register","personal");
                    context.startActivity(intent);
                }
            }));

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the musical instrument sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */


    public void getSubcategoryyyy(String subcatid, final TextView categoryset, final MusicInsListItemViewHolder myHolder)
    {

        try{
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject json=CommonUtils.subcatJson.getJSONObject("music_instruments");
            Log.e("subcatJson", String.valueOf(json));
            json.getJSONObject(subcatid);
            // An id missing from "music_instruments" throws before setText, leaving the name and
            // the edit listener unset.
            String categoryName =json.getJSONObject(subcatid).getString("display_name");
            Log.e("dancename",categoryName);
            categoryset.setText(categoryName);
            myHolder.music_ins_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","category");
                    intent.putExtra("category_type","music_instruments");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("category",categoryset.getText());
                    intent.putExtra("affliations",myHolder.musicinsaffliations.getText());
                    intent.putExtra("expert",myHolder.musicinsexpert.getText());
                    intent.putExtra("debute",myHolder.musicinsdebute.getText());
                    intent.putExtra("rank",myHolder.musicinsrank.getText());
                    intent.putExtra("rankg",myHolder.musicinsrankg.getText());
                    intent.putExtra("achieve",myHolder.musicinsachieve.getText());
                    intent.putExtra("descr",myHolder.musicinsdescr.getText());
                    intent.putExtra("id",edit_musicins_id);
                    intent.putExtra("register","personal");
                    context.startActivity(intent);
                }
            }));

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the hobby / interest sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryyyyy(String subcatid, String editsubcatid, final TextView categoryset, final HobbyListItemViewHolder myHolder)
    {

        try{
            JSONObject json=CommonUtils.subcatJson.getJSONObject("interests");
            json.getJSONObject(editsubcatid);
            // Looked up by editsubcatid. An id missing from "interests" leaves the name and the
            // edit listener unset.
            String categoryName =json.getJSONObject(editsubcatid).getString("display_name");
            Log.e("musicename",categoryName);
            categoryset.setText(categoryName);
            myHolder.hobbies_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","category");
                    intent.putExtra("category_type","hobbies_interests");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("register","personal");
                    intent.putExtra("category",categoryset.getText());
                    intent.putExtra("affliations",myHolder.haffliations.getText());
                    intent.putExtra("expert",myHolder.hexpert.getText());
                    intent.putExtra("debute",myHolder.hdebute.getText());
                    intent.putExtra("rank",myHolder.hrank.getText());
                    intent.putExtra("rankg",myHolder.hrankg.getText());
                    intent.putExtra("achieve",myHolder.hachieve.getText());
                    intent.putExtra("descr",myHolder.hdescr.getText());
                    intent.putExtra("id",edit_hobby_id);
                    context.startActivity(intent);
                }
            }));
        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));

        }
    }

    /**
     * Shows the club category name (or "club") and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryclub(final String edit_clubid, final String subcatid, final TextView categoryset, final ClubListItemViewHolder myHolder)
    {

        try{

            JSONObject json=CommonUtils.subcatJson.getJSONObject("associations");
            String categoryName =json.getJSONObject(subcatid).getString("display_name");
            Log.e("clubname-cat",categoryName);
            clubname=categoryName;
            // Covers both an empty id and the literal text "null".
            if (subcatid.equals("") || subcatid.isEmpty() || subcatid.equalsIgnoreCase("null") ) {
                clubname ="club";
                categoryset.setText("club");
            } else {
                categoryName = json.getJSONObject(subcatid).getString("display_name");
                categoryset.setText(categoryName);
                clubname=categoryName;
            }
            myHolder.clubs_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","category");
                    intent.putExtra("category_type","clubs");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("register","personal");

                    // "9000" is treated like an empty id only here. Such an item shows its
                    // looked-up name but sends "club" as the category.
                    if (subcatid.equals("") || "9000".equals(subcatid) || subcatid.isEmpty() || subcatid.equalsIgnoreCase("null") ) {
                        clubname ="club";
                        intent.putExtra("category",clubname);
                    } else {
                        intent.putExtra("category",categoryset.getText());
                    }

                    intent.putExtra("affliations",myHolder.ccategoryname.getText());
                    // Clubs have no expert or rank values. The extras are still sent as empty
                    // strings, so ProfilePersonal gets the same keys as for the other categories.
                    intent.putExtra("expert","");
                    intent.putExtra("debute",myHolder.cdebute.getText());
                    intent.putExtra("rank","");
                    intent.putExtra("rankg","");
                    intent.putExtra("achieve",myHolder.caffliations.getText());
                    intent.putExtra("id",edit_clubid);
                    intent.putExtra("descr",myHolder.cdescr.getText());
                    context.startActivity(intent);
                }
            }));


        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));

        }
    }

    /**
     * Collects, for every category in Cate_Array_list, the sub-categories whose ids occur in the given id list
     * and shows them in the recycler view.
     */

    public  void subcategory(String categoryid, String subcategoryid, final RecyclerView recyclerView) {
        String cate_name=null;
        try {
            // Replaced on every call because readCitiesFromPref appends to this field, so it has
            // to exist before the loop starts.
            beanListofCategoryList_Array_List=new ArrayList<>();
            for (int j=0;j<Cate_Array_list.size();j++)
            {
                Log.e("size", String.valueOf(Cate_Array_list.size()));
                 cate_name= Cate_Array_list.get(j).trim();
                Log.e("cate_name",cate_name);
                if (cate_name.equalsIgnoreCase("sports"))
                {
                    // getJSONObject throws JSONException when the key is absent from
                    // CommonUtils.subcatJson. That ends the whole loop, and no adapter is set,
                    // even for categories already collected.
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("sports"));
                }
                else if (cate_name.equalsIgnoreCase("dance"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("dances"));
                }
                else if (cate_name.equalsIgnoreCase("music"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("musics"));
                }
                else if (cate_name.equalsIgnoreCase("Musical-Instruments"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("music_instruments"));
                }
                else if (cate_name.equalsIgnoreCase("Hobbies-Interests"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("interests"));
                }
                else if (cate_name.equalsIgnoreCase("wedding"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("wedding"));
                }
                else if (cate_name.equalsIgnoreCase("Business"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("bussiness"));
                }
                else if (cate_name.equalsIgnoreCase("Associations & Clubs"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("associations"));
                }
                else if (cate_name.equalsIgnoreCase("Exhibitions"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("festivals"));
                }
                else if (cate_name.equalsIgnoreCase("food"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("food"));
                }
                else if (cate_name.equalsIgnoreCase("kids-teens"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("kids-teens"));
                }
                else if (cate_name.equalsIgnoreCase("clubbing"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("clubbing"));
                }
                else if (cate_name.equalsIgnoreCase("acting-plays"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("acting-plays"));
                }
                else if (cate_name.equalsIgnoreCase("General Group"))

                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("meetups"));
                }
                else if (cate_name.equalsIgnoreCase("education"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("education"));
                }
                else if (cate_name.equalsIgnoreCase("health"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("health"));
                }
                else if (cate_name.equalsIgnoreCase("religion-beliefs"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("religion-beliefs"));
                }
                else if (cate_name.equalsIgnoreCase("travel"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("travel"));
                }
                else if (cate_name.equalsIgnoreCase("politics-movements"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("politics-movements"));
                }
                else if (cate_name.equalsIgnoreCase("fashion-beauty"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("fashion-beauty"));
                }
                else if (cate_name.equalsIgnoreCase("tech-games"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("tech-games"));
                }

                else if (cate_name.equalsIgnoreCase("pets"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("pets"));
                }
                else if (cate_name.equalsIgnoreCase("lgbtq"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("lgbtq"));
                }
                else if (cate_name.equalsIgnoreCase("lang-culture"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("lang-culture"));
                }
                else if (cate_name.equalsIgnoreCase("arts"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("art"));
                }
                else if (cate_name.equalsIgnoreCase("entertainment"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("entertainment"));
                }
                else if (cate_name.equalsIgnoreCase("Diet & Nutrition"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("dietandnutrition"));
                }
                else if (cate_name.equalsIgnoreCase("fitness"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("fitness"));
                }

                // sportsid1 is a field, so a category name that matches none of the branches above
                // reuses the JSON of the previous match, or of an earlier call, tagged with this
                // cate_name.
                readCitiesFromPref(sportsid1, subcategoryid, recyclerView,cate_name);

            }
            // With no match the recycler view keeps whatever adapter and layout manager it had.
            if (beanListofCategoryList_Array_List.size() > 0) {
                SubCategory_ListAdapter SubCa_ListAdapter = new SubCategory_ListAdapter(beanListofCategoryList_Array_List);
                recyclerView.setAdapter(SubCa_ListAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds to beanListofCategoryList_Array_List every entry of the given category JSON whose key occurs
     * (prefixed by a comma) in the sub-category id list.
     * @param categoryid JSON text of one category's sub-categories
     * @param subcatid comma separated list of selected sub-category ids
     * @return the key iterator of the category JSON, or null if it could not be parsed.
     */

    public Iterator<String> readCitiesFromPref(String categoryid, String subcatid, final RecyclerView recyclerView,String cate_name) {


        Iterator<String> keys=null;
        try {
            JSONObject jsonObject = null;

            try {
                // categoryid is the text form of one category object, as built by subcategory.
                jsonObject = new JSONObject(categoryid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // When categoryid fails to parse, jsonObject stays null. The resulting
            // NullPointerException is caught below and null is returned.
            keys = jsonObject.keys();
            while (keys.hasNext()) {
                String element = keys.next();
                Log.e("keys", element);

                // A key is selected only when a comma directly precedes it in subcatid, so the
                // list needs a comma before its first id too. For example ",12,45" selects keys 12
                // and 45, while "12,45" selects only 45.
                if (subcatid.contains(","+element)){
                    try {
                        // A new bean per match, because the list holds references and reusing one
                        // object would make every entry the last one.
                        beanListofCategory_Obj = new BeanListofCategory();
                        JSONObject entry = jsonObject.getJSONObject(element);
                        String name = entry.getString("name");
                        // A bad or missing "name", "id" or "parent_id" skips only this entry, and
                        // the loop continues with the next key.
                        int id = entry.getInt("id");
                        String parentId = entry.getString("parent_id");
                        beanListofCategory_Obj.setId(String.valueOf(id));
                        beanListofCategory_Obj.setCatId(parentId);
                        beanListofCategory_Obj.setName(name);
                        beanListofCategory_Obj.setDomainName(cate_name);
                        beanListofCategoryList_Array_List.add(beanListofCategory_Obj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (NullPointerException e){

        }
        return keys;
    }
    /**
     * Starts the background download of the certificate PDF.
     */

    public void download() {
        //Create AsyncTask to download file
        new DownloadFile().execute("http://maven.apache.org/maven-1.x/maven.pdf", "maven.pdf");
    }
    /**
     * Downloads the certificate PDF into the "testthreepdf" folder of the external storage.
     */

    public class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir creates only the last folder level, and its result is ignored, so an existing
            // folder is fine.
            folder.mkdir();

            File pdfFile = new File(folder, "certifi.pdf");
            try
            {

                // createNewFile returns false for an existing file, which is not treated as an
                // error here.
                pdfFile.createNewFile();
            }
            catch (IOException e)
            {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }
            // Runs on the background thread, so this blocking download stays off the UI thread.
            FileDownloader.downloadFile(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)), pdfFile);
            mediaAddprogress.dismiss();
            return null;
        }
    }
    /**
     * Opens the PDF from the "testthreepdf" folder in an external viewer.
     */
    public void view(View view) {

        File file = new File(Environment.getExternalStorageDirectory(),
                "/testthreepdf/maven.pdf");

        Uri path = Uri.fromFile(file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try{
            context.startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows a dialog to pick a photo from the camera or the gallery.
     */

    private void selectImage() {

        final CharSequence[] items = { "Camera", "Gallery","cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.AddPhoto);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Indexes follow the order of items, so reordering the array means changing these
                // checks.
                if (item == 0) {
                    takePicture();
                } else if (item == 1) {
                    openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Starts the camera, writing the photo to mFileTemp when external storage is mounted.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // With external storage mounted, the camera writes straight to mFileTemp. Otherwise
            // the output goes to InternalStorageContentProvider.CONTENT_URI.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            // Request code 2 makes onActivityResult go on to the crop step.
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.e("error--", String.valueOf(e));
            Log.d("SampleActivity", "cannot take picture", e);
        }
    }
    /**
     * Opens the gallery to pick an image.
     */

    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Request code 1 makes onActivityResult copy the picked image into mFileTemp before
        // cropping.
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }
    /**
     * Starts a square crop of the image in mFileTemp.
     */

    private void startCropImage() {

        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            // Equal aspect values ask for a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            // Restricted to this one package. If it is not installed, ActivityNotFoundException
            // shows the toast below.
            intent.setPackage("com.google.android.apps.photos");
            // Request code 3 brings the cropped image back to onActivityResult.
            startActivityForResult(context,intent, REQUEST_CODE_CROP_IMAGE,1);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Request codes: 1 is the gallery pick, 2 the camera, 3 the crop. Camera and gallery both end
     * in startCropImage, so in this method only the crop result reaches myHolder.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data, FirstListItemViewHolder myHolder) {
        // Cancelled or failed results of any step are ignored, and nothing is cleared.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("qqqq", "qqqqqq");
            return;
        }
        switch (requestCode) {

            case REQUEST_CODE_GALLERY:
                try
                {
                    Log.e("wwwwwwww", "wwwwwwww");
                    InputStream inputStream = context.getContentResolver().openInputStream(data.getData());
                    // The picked image is copied into mFileTemp because the crop intent reads only
                    // that file.
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                }
                catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }

                break;

            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("rrrrrrrrr", "rrrr");
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:
                try {
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // First tries the path part of the returned URI. On any exception it retries
                    // with the whole URI string, and an exception in that retry is not caught
                    // here.
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    myHolder.authorImageView1.setImageBitmap(bitmap);
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                     // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                     encoded = Base64.encodeToString(byte_arr, 0);
                    Log.e("encode", encoded);
                }
                catch (Exception e){
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                    myHolder.authorImageView1.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                    encoded = Base64.encodeToString(byte_arr, 0);
                    Log.e("encode", encoded);
                }
                break;
        }
    }

    private boolean needsRuntimePermissions() {
        // True from API 23 on, where permissions are granted at run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    public void onRequestPermissionsResult ( int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Indexes 0 to 2 follow the order of perms, so the result is expected to hold all
                // three entries.
                if (grantResults.length > 0) {
                    boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (CameraPermission) {
                        Log.e("", "");

                    }
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (writePermission) {
                        Log.e("", "");
                    }
                    boolean readPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (readPermission) {
                        // Only the read permission decides whether the picker opens. The camera
                        // and write results are just logged.
                        selectImage();
                        Log.e("", "");
                    }else{
                        // A denial asks again at once, with the same request code.
                        requestPermissions(perms, requestCode);
                        Toast.makeText(context, R.string.due_to_missing_permission, Toast.LENGTH_SHORT).show();
                    }
                }

            // case 200 has no break and falls through to here, which only breaks.
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes to it
     * are seen here. Every update method also replaces context, and the last caller's context
     * wins. None of them calls notifyDataSetChanged.
     */
    public void updateFirstList(ArrayList<ProfilePersonalObject> first, Context context) {
        this.firstList = first;
        this.context = context;
    }

    public void updateSecondList(ArrayList<ProfileAboutObject> second, Context context) {
        this.secondList = second;
        this.context = context;
    }

    public void updateThirdList(ArrayList<Profilecoachoject> third, Context context) {
        this.thirdList = third;
        this.context = context;
    }

    public void updateFourthList(ArrayList<ProfileBloodobject> fourth, Context context) {
        this.fourthList = fourth;
        this.context = context;
    }

    public void updateFifthList(ArrayList<Profilepersonalmodel> fifith, Context context) {
        this.fifthList = fifith;
        this.context = context;
    }

    public void updateSixthList(ArrayList<Profilesportmodel> sixth, Context context) {
        this.sixthList = sixth;
        this.context = context;
    }

    public void updateSeventhList(ArrayList<ProfileEdumod> seventh, Context context) {
        this.seventhList = seventh;
        this.context = context;
    }

    public void updateSportsList(ArrayList<Profilesportmod> sportslist, Context context) {
        this.sportsList = sportslist;
        this.context = context;
    }

    public void updateDanceList(ArrayList<Profilesportmod> dancelist, Context context) {
        this.danceList = dancelist;
        this.context = context;
    }

    public void updateMusicList(ArrayList<Profilesportmod> musiclist, Context context) {
        this.musicList = musiclist;
        this.context = context;
    }

    public void updateMusicinsList(ArrayList<Profilesportmod> musicinislist, Context context) {
        this.musicinsList = musicinislist;
        this.context = context;
    }

    public void updateHobbyList(ArrayList<Profilesportmod> hobbylist, Context context) {
        this.hobbyList = hobbylist;
        this.context = context;
    }

    public void updateClubList(ArrayList<ProfileClubsmod> clublist, Context context) {
        this.clubList = clublist;
        this.context = context;
    }

    public void updateBloodList(ArrayList<ProfileBloodmod> bloodlist, Context context) {
        this.bloodList = bloodlist;
        this.context = context;
    }

    public void updateEmergencyList(ArrayList<ProfileBloodmod> dditem, Context context) {
        this.emergencyList = dditem;
        this.context = context;
    }


    private void updateUsers() {
        String url = HowdyUtils.updateusers(LoginSessionManagement.getUserId(context), LoginSessionManagement.getAccessToken(context));
        Log.e("editprofile1", url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {

                // The response is only logged; nothing in the adapter or the UI changes on success
                // or failure.
                if (string != null) {
                    Log.e("response", String.valueOf(string));
                    try {
                        JSONObject jsonobj = new JSONObject(string);
                        Log.e("register_before4", String.valueOf(jsonobj));
                    } catch (JSONException e) {
                        Log.e("error--", String.valueOf(e));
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
            // Volley reads these values when it builds the request body, not when updateUsers is
            // called. The ints go out as decimal strings, e.g. 1 becomes "1".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("do_not_send_sms", String.valueOf(str_do_not_send_sms));
                params.put("do_not_send_mail", String.valueOf(str_do_not_send_mail));


                Log.e("param", String.valueOf(params));
                return params;
            }


            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Timeout is 100000 ms with one retry. A 1.0 backoff multiplier grows the timeout on retry
        // instead of keeping it fixed.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is built on every call, and each one starts its own dispatcher threads.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // Removes any cached entry keyed by this URL.
        requestQueue.getCache().remove(url);
    }


    private void getEventCategory(final RecyclerView interest_cat_sub) {
        final String event_category_url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(context));
        Log.e("event_category_url", event_category_url);
        // Starts a fresh list on every call, so categories from an earlier fetch are dropped.
        beanListofCategoryList_Array_List = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // The dialog can't be cancelled by the user. It closes only through the success or error
        // listener below.
        dialog.setCancelable(false);
        dialog.show();
        final StringRequest postRequest = new StringRequest(Request.Method.GET, event_category_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // A body starting with "<HTML>" is treated like no response at all, and
                        // the internet toast is shown instead of parsing.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("data")) {
                                    JSONArray dataarray = jsonObject.getJSONArray("data");
                                    CommonUtils.catJsonArray = jsonArray;
                                    new StringBuilder().append(string_cat_sub);
                                    // An empty regex matches at index 0, so replaceFirst puts one
                                    // '|' in front of the whole string. For example, "12,7,"
                                    // becomes "|12,7,".
                                    string_cat_sub = string_cat_sub.replaceFirst("", "|");
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        JSONObject dataobject = dataarray.getJSONObject(i);
                                        final String id = dataobject.getString("id");
                                        dataobject.getString("name");
                                        String domainName = dataobject.getString("display_name");
                                        // The id must sit between '|' and ','. This keeps id 2
                                        // from matching inside "12,". A plain substring test on
                                        // the id would match there.
                                        if (string_cat_sub.contains("|" + id + ",")) {
                                            Cate_Array_list.add(domainName);
                                        }
                                    }
                                    // Called once, after all categories in "data" have been
                                    // scanned.
                                    subcategory(string_cat_sub, string_cat_sub, interest_cat_sub);
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        } else
                            CommonUtils.toastShort(context, CommonUtils.INTERNET_TOAST_MESSAGE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                    }
                });
        CommonUtils.timeOutError(context, event_category_url, postRequest);
        postRequest.setShouldCache(false);

    }

    //     Delete login user
    public void deleteLoginUser() {
        String url = HowdyUtils.deleteloginUser(LoginSessionManagement.getAccessToken(context), LoginSessionManagement.getUserId(context));
        Log.e("delete", url);
        Api api = ServiceGenerator.createService(Api.class, context);
        Call<ResponseBody> call = api.getDeleteRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                             try {
                                 // body() is null for non-2xx responses, which ends in the catch
                                 // below.
                                 String body = response.body().string();
                                 JSONObject reply = new JSONObject(body);
                                 Log.e("_url url", reply.toString());
                                 String error = reply.getString("error");

                                 // The "error" field holds a JSON object encoded as a string, so
                                 // it is parsed a second time to read "code". Only code 0 signs
                                 // the user out.
                                 int code = new JSONObject(error).getInt("code");
                                 if (code == 0) {
                                     // The stored session and the "preference" file are wiped
                                     // before the sign-in screen starts. That screen therefore
                                     // never sees the old user's data.
                                     SharedPreferences.Editor preferences = LoginSessionManagement.getSharedPreferences(context).edit();
                                     preferences.clear();
                                     preferences.apply();
                                     LoginSessionManagement.clearSharedPrefs(context);
                                     LoginSessionManagement.clearApplicationData(context);
                                     SharedPreferences.Editor preferences1 = context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
                                     preferences1.clear();
                                     preferences1.apply();
                                     preferences1.commit();
                                     // Redirect to Sign in page
                                     Intent i = new Intent(context, MobileNumberActivity.class);
                                     // NEW_TASK is needed because context may not be an Activity.
                                     // CLEAR_TASK empties the back stack, so Back cannot return to
                                     // the deleted profile.
                                     i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                     context.startActivity(i);
                                 }
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {

                         }
                     }
        );
    }

    private void startActivityForResult(Context context, Intent intent, int i, int whatServiceI) {
    }

    private void startActivityForResult(Intent intent, int selectImageRequest) {
    }

    private void requestPermissions(String[] strings, int i) {
    }

    /**
     * Lists subcategories grouped under their domain name. Each row shows the subcategory name,
     * and the first row of each domain also shows the domain.
     */
    public class SubCategory_ListAdapter extends RecyclerView.Adapter<SubCategory_ListAdapter.ListViewHolder> {
        int myCount;
        private Context context;
        List<BeanListofCategory> beanListofCategoryList_Array;

        /**
         * Keeps the given list by reference, so its size at bind time drives getItemCount.
         */
        public SubCategory_ListAdapter(List<BeanListofCategory> beanListofCategoryList_Array) {
            this.beanListofCategoryList_Array = beanListofCategoryList_Array;


        }


        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cate_subcate_profile, parent, false);

            return new ListViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final ListViewHolder holder, final int position) {
            BeanListofCategory beanListofCategory = beanListofCategoryList_Array.get(position);

            // The domain header shows only when this row's domain differs from the previous row's.
            // The grouping is only correct if the list is ordered by domain name.
            if (position != 0) {
                if (!beanListofCategory.getDomainName().equals(beanListofCategoryList_Array.get(position - 1).getDomainName())) {
                    holder.cate_id.setVisibility(View.VISIBLE);
                    holder.cate_id.setText(beanListofCategory.getDomainName());
                    holder.sub_cat_id.setText(beanListofCategory.getName());
                } else {
                    holder.cate_id.setVisibility(View.GONE);
                    holder.sub_cat_id.setText(beanListofCategory.getName());
                }
            } else {
                holder.cate_id.setText(beanListofCategory.getDomainName());
                holder.sub_cat_id.setText(beanListofCategory.getName());
            }


        }


        @Override
        public int getItemViewType(int position) {
            // Every position gets its own view type, so a holder is never recycled into another
            // position. That is why position 0 can leave cate_id's visibility as inflated without
            // resetting it.
            return position;
        }

        @Override
        public int getItemCount() {
            return beanListofCategoryList_Array.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only the two text views are looked up. The other fields stay unassigned.
         */
        class ListViewHolder extends RecyclerView.ViewHolder {
            public View view;
            public int position;
            private CheckBox checkBox1;
            private TextView cate_id, sub_cat_id;
            private RelativeLayout rlt;


            public ListViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                cate_id = (TextView) view.findViewById(R.id.cate_id);
                sub_cat_id = (TextView) view.findViewById(R.id.sub_cat_id);


            }
        }
    }

    /**
     * View Holder class
     *
     * The bind methods use this holder's own view fields. The holder argument is only read for
     * layoutaboutq, layoutcoach and coachh.
     *
     * As a non-static inner class, this reads context and all section lists from the enclosing
     * adapter.
     *
     * Holds the views of one music row. Binding reads the adapter's lists and session settings.
     *
     * Holds the views for one music-instrument row; bindViewMusicInsList fills them from
     * musicinsList.
     *
     * Non-static inner class, so its bind methods read the adapter's lists, context and idU
     * directly.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public TextView about;
        ImageView abtedt_img;
        ImageView authorImageView2;
        TextView coach_imgg;
        TextView date;
        TextView dde;
        ImageView edt_abt;
        ImageView emergency_ad;
        ImageView ivFish;
        RelativeLayout layoutmainwork;
        TextView mcategory;
        TextView minscategory;
        TextView mmi;
        TextView mmibe;
        TextView mmic;
        TextView mmieem;
        TextView mmih;
        TextView musiceaffliations;
        TextView musiceexpert;
        TextView musicerank;
        public TextView orgname;
        LinearLayout root;
        TextView textFishName;
        TextView textPrice;
        TextView textType;
        TextView textcolorblood;
        TextView textstreamm;
        TextView workdescription;
        TextView worklocation;
        TextView pastemptydata;
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        RelativeLayout layoutprivacy;
        TextView followerText;
        TextView followingText;
        RelativeLayout layoutinterest;
        RelativeLayout layoutcoach;
        TextView coach;
        TextView coach_img;
        TextView coachh;
        RelativeLayout layoutbloodq;
        TextView blooddonar;
        ImageView blood_donor_add;
        ImageView blood_donor_edt_img;
        RelativeLayout layoutorgan;
        TextView organdonar;
        ImageView organ_donor_add;
        ImageView organ_donor_edt_img;
        TextView ogandonarr;
        RelativeLayout layoutmain11;
        LinearLayout layname;
        public TextView firs_name;
        public TextView gender;
        public TextView bloodgroupp;
        Switch privacysms;
        Switch privacyemail;
        public TextView organization;
        public TextView occupation;
        public TextView tshirts;
        public TextView mobileno;
        public TextView emailid;
        public TextView address;
        public TextView dob;
        public TextView zip;
        TextView tel;
        TextView mail;
        TextView tshirt;
        TextView Address;
        TextView zipcode;
        TextView dobb;
        ImageView personal_add;
        ImageView personal_edit_img;
        public TextView per;
        RelativeLayout user_works_empty;
        RelativeLayout user_works;
        Button downloadButt;
        WebView webVIEW;
        TextView textSize1;
        TextView textType1;
        TextView worklocation1;
        /**
         * The views with ids mmic, mmih, mmi, mmieem and dde are looked up into the textcolor
         * fields at the end of the constructor, not into these same-named fields. The view with id
         * mcategory goes to musiccategory.
         */
        TextView workdescription1;
        TextView datework1;
        ImageView past_exp_add;
        ImageView passe_img_edt;
        TextView passe;
        ImageView past_exp_add_no;
        RelativeLayout user_edu;
        TextView textSizee;
        TextView textTypee;
        TextView worklocatione;
        TextView workdescriptione;
        ImageView edu_add;
        ImageView edu_edit_img;
        TextView edu;
        TextView einsemptyy;
        RelativeLayout einsempty;
        ImageView edu_add_no;
        RelativeLayout sportscat;
        RelativeLayout sportscatempty;
        TextView catempty;
        TextView category;
        TextView affliations;
        TextView expert;
        TextView debute;
        TextView rank;
        LinearLayout certifiAddLay;
        TextView rankg;
        TextView achieve;
        TextView descr;
        ImageView sports_add;
        ImageView sports_edt_img;
        TextView sportsimage;
        ImageView sports_add_no;
        RelativeLayout dancedataa;
        RelativeLayout dancedataempty;
        TextView dancecategory;
        TextView danceaffliations;
        TextView danceexpert;
        TextView dancedebute;
        TextView dancerank;
        TextView dancerankg;
        TextView danceachieve;
        TextView dancedescr;
        ImageView dance_add;
        ImageView dance_edt_img;
        TextView dd;
        ImageView dance_add_no;
        RelativeLayout musicdataa;
        RelativeLayout musicdataae;
        TextView mmusicdata;
        TextView musiccategory;
        TextView musicaffliations;
        TextView musicexpert;
        TextView musicdebute;
        TextView musicrank;
        TextView musicrankg;
        TextView musicachieve;
        TextView musicdescr;
        ImageView music_add;
        ImageView music_edt_img;
        ImageView music_add_no;
        RelativeLayout musicinsdataa;
        RelativeLayout musicinsdataae;
        TextView micateempty;
        TextView musicinscategory;
        TextView musicinsaffliations;
        TextView musicinsexpert;
        TextView musicinsdebute;
        TextView musicinsrank;
        TextView musicinsrankg;
        TextView musicinsachieve;
        TextView musicinsdescr;
        ImageView music_ins_add;
        ImageView music_ins_edt_img;
        ImageView music_ins_add_no;
        RelativeLayout hobbiesdat;
        RelativeLayout hobbiesdate;
        TextView hcategory;
        TextView haffliations;
        TextView hexpert;
        TextView hdebute;
        TextView hrank;
        TextView hrankg;
        TextView hachieve;
        TextView hdescr;
        ImageView hobbies_add;
        ImageView hobbies_edt_img;
        ImageView hobbies_add_no;
        TextView mmihe;
        RelativeLayout clubsdat;
        RelativeLayout clubsdate;
        ImageView clubs_add_no;
        TextView clubsempty;
        TextView ccategory;
        TextView caffliations;
        TextView cdebute;
        TextView cdescr;
        ImageView clubs_add;
        ImageView clubs_edt_img;
        TextView ccategoryname;
        RelativeLayout blooddataother;
        RelativeLayout blooddataother1;
        TextView bloodcategory;
        ImageView emergency_blood_add_no;
        ImageView emergency_blood_add;
        ImageView emergency_blood_edt_img;
        TextView blooddcategory;
        TextView bloodaffliations;
        TextView bloodexpert;
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView eccat;
        ImageView emergency_add_no;
        ImageView emergency_add;
        TextView ecategory;
        TextView eaffliations;
        TextView eexpert;
        ImageView emergency_edt_img;
        ImageView edt_abttext;
        RelativeLayout rlayoutabout;
        TextView abt;
        LinearLayout aboutlay;
        RelativeLayout layoutaboutq;
        ImageView abt_add;
        RelativeLayout layoutabout;
        TextView textcolorprivacy;
        TextView textcolorepastempty;
        TextView textcoloreduempty;
        TextView textcolorss;
        TextView textcolorsse;
        TextView textcolordd;
        TextView textcolordde;
        TextView textcolorabout;
        RecyclerView interest_cat_sub;
        TextView interest_empty;
        TextView textcolormm;
        TextView textcolormme;
        TextView textcolormmi;
        TextView textcolormmie;
        TextView textcolorhobby;
        TextView textcolorhobbyempty;
        TextView textcolorclub;
        TextView textcolorclubempty;
        TextView tetcolorblood;
        TextView textcolorbloodempty;
        TextView textcolorbloodgroup;
        TextView textcoloremergency;
        TextView textcoloremergencyempty;
        RecyclerView rv_certifi;
        RecyclerView rv_resume;
        LinearLayout certiLayout;
        LinearLayout resumeLayout;
        Button upldCertiButt;
        Button upldresumeButt;
        LinearLayout updecertiLay;
        Button deleteCertiButt;
        RelativeLayout myVideosLayout;
        RelativeLayout myPhotosLayout;
        RelativeLayout myActivityLayout;
        RelativeLayout myInboxLayout;
        ImageView chatIcon;
        Button delete_account;

        /**
         * Runs once per holder created, not once per bind, since RecyclerView reuses holders. An
         * id absent from v's tree yields null, and the cast accepts null, so the failure only
         * shows when the field is first used.
         */
        public ViewHolderC(View v) {
            super(v);
            pastemptydata = (TextView) v.findViewById(R.id.pastemptydata);
            layoutprofile = (RelativeLayout) v.findViewById(R.id.layoutprofile);
            pname = (TextView) v.findViewById(R.id.pname);
            plocation = (TextView) v.findViewById(R.id.plocation);
            porganization = (TextView) v.findViewById(R.id.porganization);
            pposition = (TextView) v.findViewById(R.id.pposition);
            pfollowers = (TextView) v.findViewById(R.id.pfollowers);
            // This assigns the holder's own authorImageView1, which shadows the adapter field of
            // the same name. The adapter field is not set here.
            authorImageView1 = (CircleImage) v.findViewById(R.id.authorImageView1);
            pfollowing = (TextView) v.findViewById(R.id.pfollowing);
            profilecompltepercentage = (TextView) v.findViewById(R.id.profilecompletepercentage);
            eventLayout = (RelativeLayout) v.findViewById(R.id.eventLayout);
            groupLayout = (RelativeLayout) v.findViewById(R.id.groupLayout);
            classLayout = (RelativeLayout) v.findViewById(R.id.classLayout);
            teamLayout = (RelativeLayout) v.findViewById(R.id.teamLayout);
            myLayout = (LinearLayout) v.findViewById(R.id.myLayout);
            layoutprivacy = (RelativeLayout) v.findViewById(R.id.layoutprivacy);
            followerText = (TextView) v.findViewById(R.id.followerText);
            followingText = (TextView) v.findViewById(R.id.followingText);
            layoutinterest = (RelativeLayout) v.findViewById(R.id.layoutinterest);
            // cardinterest, interest_edit and interest are adapter fields, not holder fields.
            // Every holder constructed overwrites them, so they point at the views of the most
            // recently created holder.
            cardinterest = (CardView) v.findViewById(R.id.cardinterest);
            interest_edit = (ImageView) v.findViewById(R.id.interest_edit);
            interest = (TextView) v.findViewById(R.id.interest);
            layoutcoach = (RelativeLayout) v.findViewById(R.id.layoutcoach);
            coach = (TextView) v.findViewById(R.id.coach);
            // coach_img is a TextView, so the view at R.id.coach_img must be a TextView or this
            // cast throws.
            coach_img = (TextView) v.findViewById(R.id.coach_img);
            coachh = (TextView) v.findViewById(R.id.coachh);
            layoutbloodq = (RelativeLayout) v.findViewById(R.id.layoutbloodq);
            blooddonar = (TextView) v.findViewById(R.id.blooddonar);
            blood_donor_add = (ImageView) v.findViewById(R.id.blood_donor_add);
            blood_donor_edt_img = (ImageView) v.findViewById(R.id.blood_donor_edt_img);
            layoutorgan = (RelativeLayout) v.findViewById(R.id.layoutorgan);
            organdonar = (TextView) v.findViewById(R.id.organdonar);
            organ_donor_add = (ImageView) v.findViewById(R.id.organ_donor_add);
            organ_donor_edt_img = (ImageView) v.findViewById(R.id.organ_donor_edt_img);
            ogandonarr = (TextView) v.findViewById(R.id.ogandonarr);
            layoutmain11 = (RelativeLayout) v.findViewById(R.id.layoutmain11);
            layname = (LinearLayout) v.findViewById(R.id.layname);
            // Several personal fields take ids unlike their names: firs_name is titleqq, gender is
            // detailss, emailid is mail_id and organization is organizationn.
            firs_name = (TextView) v.findViewById(R.id.titleqq);
            gender = (TextView) v.findViewById(R.id.detailss);
            // bloodgroupp and textcolorbloodgroup both hold R.id.bloodgroup.
            bloodgroupp = (TextView) v.findViewById(R.id.bloodgroup);
            privacysms = (Switch) v.findViewById(R.id.togglebtn);
            privacyemail = (Switch) v.findViewById(R.id.togglebtnemail);
            organization = (TextView) v.findViewById(R.id.organizationn);
            occupation = (TextView) v.findViewById(R.id.occupation);
            tshirts = (TextView) v.findViewById(R.id.tshirts);
            mobileno = (TextView) v.findViewById(R.id.mobileno);
            emailid = (TextView) v.findViewById(R.id.mail_id);
            address = (TextView) v.findViewById(R.id.address);
            dob = (TextView) v.findViewById(R.id.dob);
            zip = (TextView) v.findViewById(R.id.zip);
            tel = (TextView) v.findViewById(R.id.tel);
            mail = (TextView) v.findViewById(R.id.mail);
            tshirt = (TextView) v.findViewById(R.id.tshirt);
            Address = (TextView) v.findViewById(R.id.Address);
            zipcode = (TextView) v.findViewById(R.id.zipcode);
            dobb = (TextView) v.findViewById(R.id.dobb);
            personal_add = (ImageView) v.findViewById(R.id.personal_add);
            personal_edit_img = (ImageView) v.findViewById(R.id.personal_edit_img);
            per = (TextView) v.findViewById(R.id.per);
            user_works_empty = (RelativeLayout) v.findViewById(R.id.user_works_empty);
            user_works = (RelativeLayout) v.findViewById(R.id.user_works);
            downloadButt = (Button) v.findViewById(R.id.downloadButt);
            webVIEW = (WebView) v.findViewById(R.id.webVIEW);
            // textSize1 and textType1 hold textnamed and texttypeen. The education counterparts
            // below use the same ids with an ed prefix.
            textSize1 = (TextView) v.findViewById(R.id.textnamed);
            textType1 = (TextView) v.findViewById(R.id.texttypeen);
            // These fill worklocation1, workdescription1 and datework1. The fields named
            // worklocation and workdescription are not assigned in this constructor.
            worklocation1 = (TextView) v.findViewById(R.id.worklocation);
            workdescription1 = (TextView) v.findViewById(R.id.workdescription);
            datework1 = (TextView) v.findViewById(R.id.date);
            pastemptydata = (TextView) v.findViewById(R.id.pastemptydata);
            past_exp_add = (ImageView) v.findViewById(R.id.past_exp_add);
            passe_img_edt = (ImageView) v.findViewById(R.id.passe_img_edt);
            passe = (TextView) v.findViewById(R.id.passe);
            past_exp_add_no = (ImageView) v.findViewById(R.id.past_exp_add_no);
            user_edu = (RelativeLayout) v.findViewById(R.id.user_edu);
            textSizee = (TextView) v.findViewById(R.id.edtextnamed);
            textTypee = (TextView) v.findViewById(R.id.edtexttypeen);
            worklocatione = (TextView) v.findViewById(R.id.edworklocation);
            // workdescriptione holds R.id.eddate.
            workdescriptione = (TextView) v.findViewById(R.id.eddate);
            edu_add = (ImageView) v.findViewById(R.id.edu_add);
            edu_edit_img = (ImageView) v.findViewById(R.id.edu_edit_img);
            edu = (TextView) v.findViewById(R.id.edu);
            einsemptyy = (TextView) v.findViewById(R.id.einsempty);
            // The TextView einsemptyy holds R.id.einsempty, while the RelativeLayout einsempty
            // holds R.id.user_eduempty.
            einsempty = (RelativeLayout) v.findViewById(R.id.user_eduempty);
            edu_add_no = (ImageView) v.findViewById(R.id.edu_add_no);
            //sports info
            sportscat = (RelativeLayout) v.findViewById(R.id.sportscat);
            sportscatempty = (RelativeLayout) v.findViewById(R.id.sportscatempty);
            catempty = (TextView) v.findViewById(R.id.catempty);
            category = (TextView) v.findViewById(R.id.category);
            affliations = (TextView) v.findViewById(R.id.affliations);
            expert = (TextView) v.findViewById(R.id.expert);
            debute = (TextView) v.findViewById(R.id.debute);
            rank = (TextView) v.findViewById(R.id.rank);
            certifiAddLay = (LinearLayout) v.findViewById(R.id.certifiAddLay);
            rankg = (TextView) v.findViewById(R.id.rankg);
            achieve = (TextView) v.findViewById(R.id.achieve);
            descr = (TextView) v.findViewById(R.id.descr);
            sports_add = (ImageView) v.findViewById(R.id.sports_add);
            sports_edt_img = (ImageView) v.findViewById(R.id.sports_edt_img);
            // sportsimage is a TextView on R.id.ss, the same view textcolorss holds, so a change
            // through either field affects one view.
            sportsimage = (TextView) v.findViewById(R.id.ss);
            sports_add_no = (ImageView) v.findViewById(R.id.sports_add_no);
            //dance info
            dancedataa = (RelativeLayout) v.findViewById(R.id.dancedataa);
            dancedataempty = (RelativeLayout) v.findViewById(R.id.dancedataaempty);
            dancecategory = (TextView) v.findViewById(R.id.dcategory);
            danceaffliations = (TextView) v.findViewById(R.id.daffliations);
            danceexpert = (TextView) v.findViewById(R.id.dexpert);
            dancedebute = (TextView) v.findViewById(R.id.ddebute);
            dancerank = (TextView) v.findViewById(R.id.drank);
            dancerankg = (TextView) v.findViewById(R.id.drankg);
            danceachieve = (TextView) v.findViewById(R.id.dachieve);
            dancedescr = (TextView) v.findViewById(R.id.ddescr);
            dance_add = (ImageView) v.findViewById(R.id.dance_add);
            dance_edt_img = (ImageView) v.findViewById(R.id.dance_edt_img);
            // dd holds R.id.dcatempty. The view whose id is dd is held by textcolordd.
            dd = (TextView) v.findViewById(R.id.dcatempty);
            dance_add_no = (ImageView) v.findViewById(R.id.dance_add_no);
            //musicinfo
            musicdataa = (RelativeLayout) v.findViewById(R.id.musicdataa);
            musicdataae = (RelativeLayout) v.findViewById(R.id.musicdataae);
            mmusicdata = (TextView) v.findViewById(R.id.mcatem);
            musiccategory = (TextView) v.findViewById(R.id.mcategory);
            musicaffliations = (TextView) v.findViewById(R.id.maffliations);
            musicexpert = (TextView) v.findViewById(R.id.mexpert);
            musicdebute = (TextView) v.findViewById(R.id.mdebute);
            musicrank = (TextView) v.findViewById(R.id.mrank);
            musicrankg = (TextView) v.findViewById(R.id.mrankg);
            musicachieve = (TextView) v.findViewById(R.id.machieve);
            musicdescr = (TextView) v.findViewById(R.id.mdescr);
            music_add = (ImageView) v.findViewById(R.id.music_add);
            music_edt_img = (ImageView) v.findViewById(R.id.music_edt_img);
            music_add_no = (ImageView) v.findViewById(R.id.music_add_no);
            //Instrumental music
            musicinsdataa = (RelativeLayout) v.findViewById(R.id.musicinsdataa);
            musicinsdataae = (RelativeLayout) v.findViewById(R.id.musicinsdataae);
            micateempty = (TextView) v.findViewById(R.id.micateempty);
            musicinscategory = (TextView) v.findViewById(R.id.micategory);
            musicinsaffliations = (TextView) v.findViewById(R.id.miaffliations);
            musicinsexpert = (TextView) v.findViewById(R.id.miexpert);
            musicinsdebute = (TextView) v.findViewById(R.id.midebute);
            musicinsrank = (TextView) v.findViewById(R.id.mirank);
            musicinsrankg = (TextView) v.findViewById(R.id.mirankg);
            musicinsachieve = (TextView) v.findViewById(R.id.miachieve);
            musicinsdescr = (TextView) v.findViewById(R.id.midescr);
            music_ins_add = (ImageView) v.findViewById(R.id.music_ins_add);
            music_ins_edt_img = (ImageView) v.findViewById(R.id.music_ins_edt_img);
            music_ins_add_no = (ImageView) v.findViewById(R.id.music_ins_add_no);
            //hobbies
            hobbiesdat = (RelativeLayout) v.findViewById(R.id.hobbiesdat);
            hobbiesdate = (RelativeLayout) v.findViewById(R.id.hobbiesdate);
            hcategory = (TextView) v.findViewById(R.id.hcategory);
            haffliations = (TextView) v.findViewById(R.id.haffliations);
            hexpert = (TextView) v.findViewById(R.id.hexpert);
            hdebute = (TextView) v.findViewById(R.id.hdebute);
            hrank = (TextView) v.findViewById(R.id.hrank);
            hrankg = (TextView) v.findViewById(R.id.hrankg);
            hachieve = (TextView) v.findViewById(R.id.hachieve);
            hdescr = (TextView) v.findViewById(R.id.hdescr);
            hobbies_add = (ImageView) v.findViewById(R.id.hobbies_add);
            hobbies_edt_img = (ImageView) v.findViewById(R.id.hobbies_edt_img);
            hobbies_add_no = (ImageView) v.findViewById(R.id.hobbies_add_no);
            //clubs
            mmihe = (TextView) v.findViewById(R.id.hcate);
            clubsdat = (RelativeLayout) v.findViewById(R.id.clubsdat);
            clubsdate = (RelativeLayout) v.findViewById(R.id.clubsdate);
            clubs_add_no = (ImageView) v.findViewById(R.id.clubs_add_no);
            clubsempty = (TextView) v.findViewById(R.id.ccate);
            ccategory = (TextView) v.findViewById(R.id.ccategory);
            caffliations = (TextView) v.findViewById(R.id.caffliations);
            // These club fields are offset from their ids: cdebute holds R.id.cexpert and cdescr
            // holds R.id.cdebute.
            cdebute = (TextView) v.findViewById(R.id.cexpert);
            cdescr = (TextView) v.findViewById(R.id.cdebute);
            clubs_add = (ImageView) v.findViewById(R.id.clubs_add);
            clubs_edt_img = (ImageView) v.findViewById(R.id.clubs_edt_img);
            ccategoryname = (TextView) v.findViewById(R.id.ccategoryname);
            //bloodgroup
            blooddataother = (RelativeLayout) v.findViewById(R.id.blooddata);
            blooddataother1 = (RelativeLayout) v.findViewById(R.id.blooddatae);
            // bloodcategory holds R.id.bcate and blooddcategory holds R.id.bcategory. The doubled
            // d is the only difference between the names.
            bloodcategory = (TextView) v.findViewById(R.id.bcate);
            emergency_blood_add_no = (ImageView) v.findViewById(R.id.emergency_blood_add_no);
            emergency_blood_add = (ImageView) v.findViewById(R.id.emergency_blood_add);
            emergency_blood_edt_img = (ImageView) v.findViewById(R.id.emergency_blood_edt_img);
            blooddcategory = (TextView) v.findViewById(R.id.bcategory);
            bloodaffliations = (TextView) v.findViewById(R.id.baffliations);
            bloodexpert = (TextView) v.findViewById(R.id.bexpert);
            emergencydata = (RelativeLayout) v.findViewById(R.id.emergencydat);
            emergencydata1 = (RelativeLayout) v.findViewById(R.id.emergencydatae);
            eccat = (TextView) v.findViewById(R.id.ecatt);
            emergency_add_no = (ImageView) v.findViewById(R.id.emergency_add_no);
            emergency_add = (ImageView) v.findViewById(R.id.emergency_add);
            //emergency
            ecategory = (TextView) v.findViewById(R.id.ecategory);
            eaffliations = (TextView) v.findViewById(R.id.eaffliations);
            eexpert = (TextView) v.findViewById(R.id.eexpert);
            emergency_add = (ImageView) v.findViewById(R.id.emergency_add);
            emergency_edt_img = (ImageView) v.findViewById(R.id.emergency_edt_img);
            // Logs at error level once per holder construction.
            Log.e("insideemergency", "going insideemergency");
            // The view R.id.abtedt_img lands in edt_abttext, not in the abtedt_img field.
            edt_abttext = (ImageView) v.findViewById(R.id.abtedt_img);
            privacysms = (Switch) v.findViewById(R.id.togglebtn);
            privacyemail = (Switch) v.findViewById(R.id.togglebtnemail);
            rlayoutabout = (RelativeLayout) v.findViewById(R.id.rlayout);
            // abt holds R.id.about, while the view whose id is abt goes into textcolorabout.
            abt = (TextView) v.findViewById(R.id.about);
            aboutlay = (LinearLayout) v.findViewById(R.id.aboutlay);
            layoutaboutq = (RelativeLayout) v.findViewById(R.id.layoutaboutq);
            abt_add = (ImageView) v.findViewById(R.id.abt_add);
            layoutabout = (RelativeLayout) v.findViewById(R.id.layouttest);
            textcolorprivacy = (TextView) v.findViewById(R.id.privacy);
            textcolorepastempty = (TextView) v.findViewById(R.id.pastempty);
            textcoloreduempty = (TextView) v.findViewById(R.id.eduempty);
            textcolorss = (TextView) v.findViewById(R.id.ss);
            textcolorsse = (TextView) v.findViewById(R.id.sse);
            textcolordd = (TextView) v.findViewById(R.id.dd);
            textcolordde = (TextView) v.findViewById(R.id.dde);
            textcolorabout = (TextView) v.findViewById(R.id.abt);
            // A RecyclerView shows no items until it has both a LayoutManager and an adapter, and
            // this lookup sets neither. The same holds for rv_certifi and rv_resume below.
            interest_cat_sub = (RecyclerView) v.findViewById(R.id.interest_cat_sub);
            interest_empty = (TextView) v.findViewById(R.id.interest_empty);
            textcolormm = (TextView) v.findViewById(R.id.mm);
            textcolormme = (TextView) v.findViewById(R.id.mme);
            textcolormmi = (TextView) v.findViewById(R.id.mmi);
            textcolormmie = (TextView) v.findViewById(R.id.mmiee);
            textcolorhobby = (TextView) v.findViewById(R.id.mmih);
            textcolorhobbyempty = (TextView) v.findViewById(R.id.mmihe);
            textcolorclub = (TextView) v.findViewById(R.id.mmic);
            textcolorclubempty = (TextView) v.findViewById(R.id.mmice);
            // tetcolorblood holds R.id.blddonar, a different view from blooddonar's
            // R.id.blooddonar.
            tetcolorblood = (TextView) v.findViewById(R.id.blddonar);
            textcolorbloodempty = (TextView) v.findViewById(R.id.bloodgroupempty);
            textcolorbloodgroup = (TextView) v.findViewById(R.id.bloodgroup);
            textcoloremergency = (TextView) v.findViewById(R.id.mmie);
            textcoloremergencyempty = (TextView) v.findViewById(R.id.mmieem);

            // The generic findViewById infers its type from the field. A layout element of another
            // type fails with ClassCastException on this assignment, just as the explicit casts
            // above do.
            rv_certifi = v.findViewById(R.id.rv_certifi);
            rv_resume = v.findViewById(R.id.rv_resume);

            certiLayout = v.findViewById(R.id.certiLayout);
            resumeLayout = v.findViewById(R.id.resumeLayout);
            upldCertiButt = v.findViewById(R.id.upldCertiButt);
            upldresumeButt = v.findViewById(R.id.upldresumeButt);
            updecertiLay = v.findViewById(R.id.updecertiLay);
            deleteCertiButt = v.findViewById(R.id.deleteCertiButt);
            myVideosLayout = v.findViewById(R.id.myVideosLayout);
            myPhotosLayout = v.findViewById(R.id.myPhotosLayout);
            myActivityLayout = v.findViewById(R.id.myActivityLayout);
            myInboxLayout = v.findViewById(R.id.myInboxLayout);
            chatIcon = v.findViewById(R.id.chatIcon);
            delete_account = v.findViewById(R.id.delete_account);
        }

        /**
         * Binding reads both the holder argument's views and this instance's own views
         * (profilecompltepercentage, pname, pfollowing, pfollowers, updecertiLay, downloadButt,
         * authorImageView1 of the adapter). Both sets must be wired, or the first null access
         * throws and the outer catch ends the bind at that point.
         */
        public void bindViewProfileBriefList(final FirstListItemViewHolder holder, int pos) {


            // Any exception while binding is logged and the remaining steps are skipped. Views
            // changed before the failure keep their new state.
            try {
                // Every lookup below reads firstList at pos - 1, so pos 1 maps to the first entry.
                // A pos of 0 makes get() throw, and the outer catch logs it before anything past
                // this line runs.
                final int position = pos - 1;

                holder.layoutprofile.setVisibility(View.VISIBLE);
                context.getSharedPreferences("Feedsid", Context.MODE_PRIVATE).getString("profileuser", "");
                Log.e("feedsid", LoginSessionManagement.getPercentageId(context));
                // When profileMainValue is 1, myLayout and the completion text are shown whatever
                // the row's user is. Otherwise the text is shown only on the logged-in user's own
                // row.
                if (CommonUtils.profileMainValue == 1) {
                    holder.myLayout.setVisibility(View.VISIBLE);
                    Log.e("entered data", "enterprofile1");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");

                } else if (firstList.get(position).getFeedstextnameid().matches(LoginSessionManagement.getUserId(context))) {
                    Log.e("entered data", "enterprofile2");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else {
                    profilecompltepercentage.setText("");

                }
                pname.setText(firstList.get(position).getFirstname());
                // The server can send the literal text "null". In that case setText is skipped and
                // the view keeps whatever text it had.
                if (!firstList.get(position).getAddress().equalsIgnoreCase("null")) {
                    holder.plocation.setText(firstList.get(position).getAddress());
                }
                // Location is hidden on every bind, even when text was set just above.
                holder.plocation.setVisibility(View.GONE);
                if (!firstList.get(position).getOrganization().equalsIgnoreCase("null")) {
                    holder.porganization.setText(firstList.get(position).getOrganization());
                }
                if (!firstList.get(position).getOccupation().equalsIgnoreCase("null")) {
                    holder.pposition.setText(firstList.get(position).getOccupation());
                }

                holder.chatIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Opens FeedAdd as a private post addressed to this row's user, passing the
                    // name and the numeric id.
                    Intent it = new Intent(context,FeedAdd.class);
                    it.putExtra("statusupdatefirsttime","statusupdatefirsttime");
                    it.putExtra("user_idprofile","0");
                    it.putExtra("private",1);
                    it.putExtra("privateUserName",firstList.get(position).getFirstname());
                    // The row's user id must parse as an int. This runs at click time, outside the
                    // surrounding try, so a NumberFormatException is not caught there.
                    it.putExtra("privateUserId",Integer.parseInt(firstList.get(position).getFeedstextnameid()));
                    context.startActivity(it);
                    }
                });

                // The labels forward their clicks to the count views, so tapping the label or the
                // number opens the same dialog.
                holder.followingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pfollowing.performClick();
                    }
                });
                holder.followerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pfollowers.performClick();
                    }
                });

                holder.pfollowers.setText(firstList.get(position).getFollowers_count());
                holder.pfollowers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the adapter's context to be an AppCompatActivity.
                        // Otherwise the click throws.
                        FragmentManager fragmentManager1 = ((AppCompatActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", firstList.get(position).getFeedstextnameid());
                        // The followers count sends "1" and the following count sends "2" to the
                        // same FollowingList dialog.
                        bundle.putString("key", "1");
                        FollowingList mDialogFragment = FollowingList.newInstance();
                        mDialogFragment.setArguments(bundle);
                        mDialogFragment.show(fragmentManager1, "");
                    }
                });
                holder.pfollowing.setText(firstList.get(position).getFollowing_count());
                holder.pfollowing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentManager fragmentManager1 = ((AppCompatActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", firstList.get(position).getFeedstextnameid());
                        bundle.putString("key", "2");
                        FollowingList mDialogFragment = FollowingList.newInstance();
                        mDialogFragment.setArguments(bundle);
                        mDialogFragment.show(fragmentManager1, "");

                    }
                });
                // This loads into the adapter-level authorImageView1. The click listener further
                // down goes on the holder's field of the same name. ic_user is shown while loading
                // and on failure.
                Glide.with(context).load(firstList.get(position).getImg()).apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(authorImageView1);

                // The certificate grid is filled from ProfileActivity's static list, three per
                // row, with a new adapter on each bind. With an empty list the section keeps its
                // current visibility.
                if (ProfileActivity.listcertifi.size() > 0) {
                    Feed_photo_GridAdapter adapter2 = new Feed_photo_GridAdapter(context, ProfileActivity.listcertifi
                    );
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

                    holder.rv_certifi.setLayoutManager(layoutManager);
                    holder.rv_certifi.setItemAnimator(new DefaultItemAnimator());
                    holder.rv_certifi.setAdapter(adapter2);
                    holder.certiLayout.setVisibility(View.VISIBLE);
                    holder.deleteCertiButt.setVisibility(View.VISIBLE);
                    Log.e("listcertifiID", String.valueOf(ProfileActivity.listcertifiID));


                }
                // The resume grid follows the same rule as certificates: it is filled only when
                // ProfileActivity.listresume is non-empty, three per row.
                if (ProfileActivity.listresume.size() > 0) {
                    Feed_photo_GridAdapter adapter2 = new Feed_photo_GridAdapter(context, ProfileActivity.listresume
                    );
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

                    holder.rv_resume.setLayoutManager(layoutManager);
                    holder.rv_resume.setItemAnimator(new DefaultItemAnimator());
                    holder.rv_resume.setAdapter(adapter2);

                    holder.resumeLayout.setVisibility(View.VISIBLE);


                }
                // These are captured as finals so the download listener sees this row's values at
                // click time.
                final String roll_no = firstList.get(position).getRoll_no();
                final int is_paid = firstList.get(position).getIs_paid();
                // The certificate and resume upload controls and Delete account appear only on the
                // logged-in user's own row.
                if (firstList.get(position).getFeedstextnameid().matches(LoginSessionManagement.getUserId(context))) {
                    {
                        updecertiLay.setVisibility(View.VISIBLE);
                    }
                } else {
                    updecertiLay.setVisibility(View.GONE);
                }
                holder.upldCertiButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, UploadCertificates.class);
                        i.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        // "1" is sent from the certificate upload button, and "2" from the resume
                        // upload button.
                        i.putExtra("certificate", "1");
                        context.startActivity(i);
                    }
                });
                holder.upldresumeButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, UploadCertificates.class);
                        i.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        i.putExtra("certificate", "2");
                        context.startActivity(i);
                    }
                });
                holder.delete_account.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle(R.string.proceed_to_delete);
                        dialogBuilder.setMessage(R.string.delete_my_acc_msg);
                        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before deleteLoginUser runs.
                                dialog.dismiss();
                                deleteLoginUser();
                            }
                        });
                        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                        // The dialog cannot be dismissed by tapping outside it. The user must pick
                        // OK or cancel.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.show();

                    }
                });
                holder.deleteCertiButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, DeleteCertificates.class);
                        // Both static lists go to DeleteCertificates exactly as they are held in
                        // ProfileActivity.
                        i.putStringArrayListExtra("listcertifi", ProfileActivity.listcertifi);
                        i.putStringArrayListExtra("id", ProfileActivity.listcertifiID);
                        context.startActivity(i);
                    }
                });


                holder.myVideosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TubeActivity.class);
                        // The photo, activity and inbox tiles below pass the same profile_id extra
                        // to their own activities.
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myPhotosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotosActivity.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myActivityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MyActivities.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myInboxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FeedsActivity.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });

                // A tile whose module is absent is hidden. A present module only gets a listener,
                // so a tile hidden on an earlier bind stays hidden. Each tile sends its own key to
                // FragmentActivity.
                if (LoginSessionManagement.getModules(context).contains("events"))
                {
                    holder.eventLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",11);
                        context.startActivity(intent);
                    });

                }else {
                    holder.eventLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("groups"))
                {
                    holder.groupLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",12);
                        context.startActivity(intent);
                    });

                } else {
                    holder.groupLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("classes"))
                {
                    holder.classLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",13);
                        context.startActivity(intent);
                    });

                }else {
                    holder.classLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("teams"))
                {
                    holder.teamLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",14);
                        context.startActivity(intent);
                    });

                } else {
                    holder.teamLayout.setVisibility(View.GONE);
                }
                // The download button is only ever made visible here and never hidden. A recycled
                // holder that showed it keeps showing it. A null roll_no would throw here and end
                // the bind.
                if (!roll_no.equals("") && CommonUtils.partner_id == 58) {
                    downloadButt.setVisibility(View.VISIBLE);
                }
                // The listener is attached even while the button stays hidden.
                downloadButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With is_paid 0 the certificate URL opens in a separate activity. Any
                        // other value loads it into the inline WebView and hands downloads to
                        // DownloadManager.
                        if (is_paid == 0) {
                            Intent i = new Intent(context, WebviewActivity.class);
                            i.putExtra("url", HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            context.startActivity(i);
                        } else {
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            WebViewClient webViewClient = new WebViewClient();
                            holder.webVIEW.setWebViewClient(webViewClient);
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            holder.webVIEW.getSettings().setLoadWithOverviewMode(true);
                            holder.webVIEW.getSettings().setUseWideViewPort(true);
                            holder.webVIEW.getSettings().setBuiltInZoomControls(true);
                            holder.webVIEW.loadUrl(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            // Each download the page starts is saved to the public Downloads
                            // folder under the fixed name in the request, with a notification once
                            // it completes.
                            holder.webVIEW.setDownloadListener(new DownloadListener() {
                                @Override
                                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                    dm.enqueue(request);
                                }
                            });
                            // The dialog appears as soon as loading starts, before any download
                            // has actually begun.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder.setTitle(R.string.app_name);
                            dialogBuilder.setMessage("Your Certificate is Downloading... Check your Downloads.");

                            dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });

                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                        }
                    }
                });


                // The size, blood group and gender codes are mapped only for the logged-in user's
                // own row. Codes outside 1-7, 1-8 and 1-2 leave these labels empty.
                if (firstList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    Expertiseoptions = "";
                    bloodgroup = "";
                    genderq = "";

                    Log.e(" first", firstList.get(position).getPtshirt());
                    if (firstList.get(position).getPtshirt().equalsIgnoreCase("1")) {
                        Expertiseoptions = "XXXL - Triple Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("2")) {
                        Expertiseoptions = "XXL - Double Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("3")) {
                        Expertiseoptions = "XL - Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Medium";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Small";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("7")) {
                        Expertiseoptions = "Extra Small";
                    }

                    Log.e(" firstbb", firstList.get(position).getPgroup());
                    if (firstList.get(position).getPgroup().equalsIgnoreCase("1")) {
                        bloodgroup = "A+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("2")) {
                        bloodgroup = "A-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("3")) {
                        bloodgroup = "B+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("4")) {
                        bloodgroup = "B-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("5")) {
                        bloodgroup = "O+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("6")) {
                        bloodgroup = "O-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("7")) {
                        bloodgroup = "AB+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("8")) {
                        bloodgroup = "AB-";
                    }


                    Log.e(" firstbgb", firstList.get(position).getPgenderid());
                    if (firstList.get(position).getPgenderid().equalsIgnoreCase("1")) {
                        genderq = "Male";
                    } else if (firstList.get(position).getPgenderid().equalsIgnoreCase("2")) {
                        genderq = "Female";
                    }
                    final String genderLabel = genderq, bloodgroupLabel = bloodgroup, tshirtLabel = Expertiseoptions;
                    // This try covers only attaching the listener, not the work done inside
                    // onClick.
                    try {
                        holder.authorImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, ProfilePersonal.class);
                                intent.putExtra("title", "ProfilePersonal");
                                intent.putExtra("profile_edit", "category_edit");
                                intent.putExtra("profile", "profilepersonal");
                                intent.putExtra("register", "personal");
                                intent.putExtra("name", firstList.get(position).getPfirstname());
                                intent.putExtra("gender", genderLabel);
                                intent.putExtra("bloodgroup", bloodgroupLabel);
                                intent.putExtra("organization", firstList.get(position).getPorganization());
                                intent.putExtra("occupation", firstList.get(position).getPoccupation());
                                intent.putExtra("mobileno", firstList.get(position).getMobilee());
                                intent.putExtra("email", firstList.get(position).getMailid());
                                intent.putExtra("Expertiseoptions", tshirtLabel);
                                intent.putExtra("address", firstList.get(position).getPaddress());
                                intent.putExtra("zip", firstList.get(position).getPzip());
                                intent.putExtra("dobs", firstList.get(position).getPdobs());
                                intent.putExtra("is_child", firstList.get(position).feedstextnameid);
                                // fifthList is indexed with the same position as firstList. This
                                // runs at click time, outside both try blocks.
                                intent.putExtra("profile_image", fifthList.get(position).getProfile_url());
                                context.startActivity(intent);


                            }
                        });
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                    }

                }

            } catch (Exception e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }


        }

        public void bindViewAboutList(ProfileDynamicListAdapter.SecondListItemViewHolder holder, final int position) {


            final int pos;
            if (firstList == null || firstList.size() == 0) {
                pos = position - 1;
            } else {
                // About rows sit after the personal rows plus two extra rows. With 3 personal
                // items, position 5 maps to pos 0. With no personal items only one row comes
                // before them, so position 1 maps to pos 0.
                pos = position - firstList.size() - 2;
            }
            // Background "0" and "1" give white text and "2" gives black. Any other value leaves
            // the text color as it was.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
               textcolorabout.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The theme color is stored as a decimal int string. A value parseInt cannot read
            // throws NumberFormatException and aborts the bind.
            layoutabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            textcolorabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            holder.layoutaboutq.setVisibility(View.VISIBLE);
            String str_user_id_c = secondList.get(pos).getAbout_meid();
            Log.e("about",str_user_id_c);
            // Only the profile owner gets the edit icons and the privacy switches. str_user_id_c
            // must be non-null because it is dereferenced here.
            if(str_user_id_c.equals(LoginSessionManagement.getUserId(context))){
                interest_edit.setVisibility(View.VISIBLE);
                // "nil", in any letter case, marks an empty about text and is replaced by the
                // noinfo placeholder in 14sp black.
                if ("nil".equalsIgnoreCase((secondList.get(pos).getAbout_me()))) {
                    abt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText(context.getResources().getString(R.string.noinfo));
                } else {
                    abt.setText(secondList.get(pos).getAbout_me());
                }
                edt_abttext.setVisibility(View.VISIBLE);
                edt_abttext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "about");
                        i.putExtra("aboutTxt",abt.getText().toString());
                        i.putExtra("profile_edit", "category_edit");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });


            }else{

                if ("nil".equalsIgnoreCase((secondList.get(pos).getAbout_me()))) {
                    abt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText(context.getResources().getString(R.string.noinfo));
                } else {
                    abt.setText(secondList.get(pos).getAbout_me());
                }


                edt_abttext.setVisibility(View.GONE);
                interest_edit.setVisibility(View.GONE);
            }
            // idU holds the owner id of the most recently bound about row.
            idU = secondList.get(pos).getAbout_meid();
            if(LoginSessionManagement.getBackground(context).equals("0")){
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                // img is the same Drawable instance attached to textcolorprivacy above, so any
                // later setColorFilter on it recolors both icons.
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            }else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            }
            textcolorprivacy.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            interest.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            if(str_user_id_c.equals(LoginSessionManagement.getUserId(context))){
                layoutprivacy.setVisibility( View.VISIBLE);
                // getSms() and getMail() must hold integer strings, or parseInt throws. These
                // public fields carry the current flags, which the click handlers change before
                // calling updateUsers().
                str_do_not_send_sms = Integer.parseInt(secondList.get(pos).getSms());
                Log.e("donot sms", secondList.get(pos).getSms());
                str_do_not_send_mail = Integer.parseInt(secondList.get(pos).getMail());
                Log.e("donot email", secondList.get(pos).getSms());
                if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                }
                if (secondList.get(pos).getMail().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                } else {
                    privacyemail.setChecked(false);
                }

                privacysms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new value inverts the stored getSms() from the list, not the
                        // switch's current state, so every click sends the same value until the
                        // list is reloaded.
                        if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                            str_do_not_send_sms = 0;
                        } else {
                            str_do_not_send_sms = 1;
                        }
                        updateUsers();
                    }
                });
                privacyemail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same rule as the sms switch: the value inverts the stored getMail(), not
                        // the switch state.
                        if (secondList.get(pos).getMail().equalsIgnoreCase("1")) {
                            str_do_not_send_mail = 0;
                        } else {
                            str_do_not_send_mail = 1;
                        }
                        updateUsers();
                    }
                });
            } else {
                // Other viewers do not see the privacy section. The switches still reflect the
                // stored values but are disabled.
                layoutprivacy.setVisibility(View.GONE);
                if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                    privacysms.setEnabled(false);
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                    privacysms.setEnabled(false);
                }
                if (secondList.get(pos).getMail().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                    privacyemail.setEnabled(false);
                } else {
                    privacyemail.setChecked(false);
                    privacyemail.setEnabled(false);
                }
            }
            // about section ends

            // INTEREST section
            string_cat_sub = secondList.get(0).getCat_id();
                // string_cat_sub comes from the first about row, not from pos. The full id list 1
                // to 25, "0" and "|" are all treated as no interests chosen.
                if (string_cat_sub.equals("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25") || string_cat_sub.equals("0") || string_cat_sub.equals("|")) {
                    cardinterest.setVisibility(View.VISIBLE);
                    layoutinterest.setVisibility(View.VISIBLE);
                   interest_cat_sub.setVisibility(View.GONE);
                    interest_empty.setVisibility(View.VISIBLE);
                    interest_empty.setText("No information provided");
                    interest_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent inte = new Intent(context, Registration_cate_subcat_edit.class);
                            inte.putExtra("cat_sub", string_cat_sub);
                            context.startActivity(inte);
                        }
                    });
                } else {
                    layoutinterest.setVisibility(View.VISIBLE);
                    cardinterest.setVisibility(View.VISIBLE);
                    interest_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent inte = new Intent(context, Registration_cate_subcat_edit.class);
                            inte.putExtra("cat_sub", string_cat_sub);
                            context.startActivity(inte);

                        }
                    });
                    Log.e("string_cat_sub", string_cat_sub);

                    try {
                        // With no cached category list, the RecyclerView is handed to
                        // getEventCategory instead of the names being built here.
                        if (CommonUtils.catJsonArray == null) {
                                getEventCategory(interest_cat_sub);
                        } else {
                            // Serializing and reparsing yields a JSONArray separate from the
                            // shared CommonUtils.catJsonArray.
                            String response = String.valueOf(CommonUtils.catJsonArray);
                            JSONArray jsonArray = new JSONArray(response);
                            string_cat_sub = string_cat_sub + "";
                            // prefix with "|" so every id can be matched as "|id,"
                            string_cat_sub = string_cat_sub.replaceFirst("", "|");

                            Cate_Array_list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data = jsonArray.getJSONObject(i);
                                String cat_id = json_data.getString("id");
                                json_data.getString("name");
                                String cat_title1 = json_data.getString("display_name");
                                // The leading "|" and trailing "," anchor the id, so "|13," does
                                // not match id 3. An id with no comma after it is not matched.
                                if (string_cat_sub.contains("|" + cat_id + ",")) {
                                    Cate_Array_list.add(cat_title1);
                                }
                            }
                            subcategory(string_cat_sub, string_cat_sub, interest_cat_sub);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }


        public void bindViewCoachList(final ProfileDynamicListAdapter.ThirdListItemViewHolder holder, final int position) {

            final int pos;
            if (secondList == null){
                pos = position - 1;
            }else {

                if (secondList.size() == 0) {
                    pos = position - 1;
                } else {

                    // Coach rows follow the personal and about rows plus three extra rows. With 3
                    // personal items and 1 about item, position 7 maps to pos 0. When secondList
                    // is null or empty, only one row is assumed ahead, whatever firstList holds.
                    pos = position - secondList.size() - firstList.size() - 3;
                }
                Log.e("job", String.valueOf(pos));
            }
            coach.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            holder.layoutcoach.setVisibility(View.VISIBLE);
            String total = thirdList.get(pos).getSub_category();
            // An empty string or "0" means no coach entries. The owner still gets the edit icon to
            // add some.
            if (total.equals("0") || total.equals("")) {
                if (thirdList.get(pos).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                } else {
                    coach_img.setVisibility(View.GONE);
                }
                coachh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                coachh.setTextColor(Color.BLACK);
                coachh.setText(context.getResources().getString(R.string.noinfo));

                // The listener is attached even when coach_img is hidden for other viewers.
                coach_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent inte = new Intent(context, ProfilePersonal.class);
                        inte.putExtra("title", "coachlist");
                        inte.putExtra("profile_edit", "category_edit");
                        inte.putExtra("id", thirdList.get(pos).getProfileid());
                        inte.putExtra("register", "personal");
                        context.startActivity(inte);

                    }
                });

            } else {
                if (thirdList.get(pos).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                    getSubcategory(total, holder.coachh);
                    coach_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ProgressDialog mProgressDialog = new ProgressDialog(context);
                            mProgressDialog.setMessage(context.getResources().getString(R.string.loading));
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // The dialog is not cancelable and closes after 2000 ms on its own,
                            // independent of the activity start below.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.cancel();
                                }
                            }, 2000);
                            Intent inte = new Intent(context, ProfilePersonal.class);
                            inte.putExtra("title", "coachlist");
                            inte.putExtra("profile_edit", "category_edit");
                            inte.putExtra("id", thirdList.get(pos).getProfileid());
                            inte.putExtra("register", "personal");
                            context.startActivity(inte);

                        }
                    });
                } else {
                    coach_img.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Reads some views from holder and others from this object's own fields, so it is only
         * consistent when called on the same view holder that is passed in.
         */
        public void bindViewOrganBloodList(final FourthListItemViewHolder holder, int position){

            final int relatvie_position;

            // Position inside the blood/organ donor list, skipping the rows and headers of the lists before it
            if (fourthList == null || fourthList.size() == 0 || listType == 4)
                relatvie_position = position - 1;
            else
                relatvie_position = position - thirdList.size() - secondList.size() - firstList.size() - 4;

            // Add and edit icons show only when the row belongs to the logged-in user. Both
            // branches set all four icons because a recycled view keeps whatever an earlier bind
            // left.
            if(fourthList.get(relatvie_position).getAbout_meid().equals(LoginSessionManagement.getUserId(context)))
            {
                blood_donor_add.setVisibility(View.VISIBLE);
                blood_donor_edt_img.setVisibility(View.VISIBLE);
                organ_donor_add.setVisibility(View.VISIBLE);
                organ_donor_edt_img.setVisibility(View.VISIBLE);
            }
            else
            {
                blood_donor_add.setVisibility(View.GONE);
                blood_donor_edt_img.setVisibility(View.GONE);
                organ_donor_add.setVisibility(View.GONE);
                organ_donor_edt_img.setVisibility(View.GONE);
            }


            holder.layoutbloodq.setVisibility(View.VISIBLE);

            // Only backgrounds "0", "1" and "2" are styled; any other value leaves the colour and
            // icon from the view's previous bind.
            if(LoginSessionManagement.getBackground(context).equals("0")) {

                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);
                tetcolorblood.setTextColor(context.getResources().getColor(R.color.white));

                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }else if(LoginSessionManagement.getBackground(context).equals("1")) {

                tetcolorblood.setTextColor(context.getResources().getColor(R.color.white));
                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);

            }else if(LoginSessionManagement.getBackground(context).equals("2")){

               tetcolorblood.setTextColor(context.getResources().getColor(R.color.black));

                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);

                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
            // The theme colour must be a decimal integer string in ARGB form, e.g. "-16777216" for
            // opaque black; anything else throws NumberFormatException.
            tetcolorblood.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


            holder.layoutorgan.setVisibility(View.VISIBLE);

            /*Blood Donor layout starts*/
            if(fourthList.get(relatvie_position).getBlood_donor().equalsIgnoreCase("1"))
                bloodgroup="Yes, contact me when need arises";
            else if(fourthList.get(relatvie_position).getBlood_donor().equalsIgnoreCase("2"))
                bloodgroup="Yes, contact me when need arises but for payment";
            else if(fourthList.get(relatvie_position).getBlood_donor().equalsIgnoreCase("3"))
                bloodgroup="Yes in case I am participating in an event and the blood is required for a participant";
            else if(fourthList.get(relatvie_position).getBlood_donor().equalsIgnoreCase("4"))
                bloodgroup="Yes but don’t contact me, I will do when I see a need";
            else if(fourthList.get(relatvie_position).getBlood_donor().equalsIgnoreCase("5"))
                bloodgroup="No, I don’t wish to be a blood donor";
            else
                bloodgroup="No information provided";

            // Blood codes "1" to "5" are compared ignoring case, and any other code, including an
            // empty one, shows "No information provided". Size and colour are reset here so
            // recycled text views do not carry older styling.
            holder.blooddonar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.blooddonar.setTextColor(Color.BLACK);
            holder.blooddonar.setText(bloodgroup);


            // Same background rule as the blood donor label: values other than "0", "1" or "2"
            // keep the previous styling.
            if(LoginSessionManagement.getBackground(context).equals("0")) {

                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);
                ogandonarr.setTextColor(context.getResources().getColor(R.color.white));

                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }else if(LoginSessionManagement.getBackground(context).equals("1")) {

               ogandonarr.setTextColor(context.getResources().getColor(R.color.white));
                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);

            }else if(LoginSessionManagement.getBackground(context).equals("2")){

               ogandonarr.setTextColor(context.getResources().getColor(R.color.black));


                Drawable bloododnorerimg = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                bloododnorerimg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(bloododnorerimg, null, null, null);

                Drawable plusicon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusicon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
            // Same rule as the blood label: the theme colour must parse as a decimal integer.
            ogandonarr.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));



            /*Blood plus*/

            blood_donor_add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the profile editor in add mode for the blood donor field; the receiver
                    // reads "title" and "profile_edit".
                    Intent profileedit = new Intent(context, ProfilePersonal.class);
                    profileedit.putExtra("title", "blood_donor");
                    profileedit.putExtra("profile_edit", "category_add");
                    context.startActivity(profileedit);
                }
            });

            // Listeners are set again on every bind, replacing those from the row this view showed
            // before.
            blood_donor_edt_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Edit mode also sends "register" set to "personal", which the add intent does
                    // not.
                    Intent profileedit = new Intent(context, ProfilePersonal.class);
                    profileedit.putExtra("title", "blood_donor");
                    profileedit.putExtra("profile_edit", "category_edit");
                    profileedit.putExtra("register", "personal");
                    context.startActivity(profileedit);
                }
            });


            /*Blood Donor layout ends*/


            /*Organ Donor layout starts*/


            if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("1"))
                organdonarr="Liver - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("2"))
                organdonarr="Kidney - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("3"))
                organdonarr="Liver Portion - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("4"))
                organdonarr="Pancreas - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("5"))
                organdonarr="Lung - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("6"))
                organdonarr="Intestine - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("7"))
                organdonarr="Blood Stem Cells - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("8"))
                organdonarr="Cord Blood - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("9"))
                organdonarr="Bone Marrow - When Alive";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("10"))
                organdonarr="Eye Donor - When I am Dead";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("11"))
                organdonarr="I do not want to be a Organ Donor";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("12"))
                organdonarr="Cadaver when I am dead";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("13"))
                organdonarr="My Organs When I am Dead";
            else if(fourthList.get(relatvie_position).getOrgandonar().equalsIgnoreCase("0"))
                organdonarr="Liver - When Alive  ";
            else
                organdonarr="No information provided";


            // Organ codes "0" to "13" each have a label, and "0" and "1" both show the liver text.
            // Any other code shows "No information provided".
            organdonar.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            organdonar.setTextColor(Color.BLACK);
            organdonar.setText(organdonarr);



                       /*Organ plus*/

            holder.organ_donor_add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same extras as the blood donor add intent, with the title set to
                    // "organ_donor".
                    Intent profileedit = new Intent(context, ProfilePersonal.class);
                    profileedit.putExtra("title", "organ_donor");
                    profileedit.putExtra("profile_edit", "category_add");
                    context.startActivity(profileedit);

                }
            });

            holder.organ_donor_edt_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same extras as the blood donor edit intent, with the title set to
                    // "organ_donor".
                    Intent profileedit = new Intent(context, ProfilePersonal.class);
                    profileedit.putExtra("title", "organ_donor");
                    profileedit.putExtra("profile_edit", "category_edit");
                    profileedit.putExtra("register", "personal");
                    context.startActivity(profileedit);

                }
            });


            /*Organ Donor layout ends*/
        }


        public void bindViewProfilePersonalList(final FifthListItemViewHolder holder, int position) {

            // The rows of this list come after the four other lists plus five extra rows. For
            // example, with list sizes 2, 3, 1 and 1, position 12 maps to 12-1-1-3-2-5 = 0. When
            // the fifth list is empty, only one leading row is subtracted.
            int pos;
            if (fifthList == null || fifthList.size() == 0){
                pos = position - 1;
            } else {
                pos = position - fourthList.size()-thirdList.size()-secondList.size()-firstList.size()-5;
            }

            holder.layoutmain11.setVisibility(View.VISIBLE);

            // Background "0" and "1" tint the header white, and "2" tints it black. Any other
            // value leaves the header's text color and icon as they are.
            if(LoginSessionManagement.getBackground(context).equals("0"))

            {
                Drawable img = context.getResources().getDrawable( R.drawable.personalimagwgreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                per.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
                per.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img1 = context.getResources().getDrawable( R.drawable.plus_icon );
                img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            else if(LoginSessionManagement.getBackground(context).equals("1"))
            {
                per.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable( R.drawable.personalimagwgreen );
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable img1 = context.getResources().getDrawable( R.drawable.plus_icon );
                img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                per.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
            }
            else if(LoginSessionManagement.getBackground(context).equals("2"))
            {
                per.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable( R.drawable.personalimagwgreen );
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                per.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
                Drawable img1 = context.getResources().getDrawable( R.drawable.plus_icon );
                img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            String namesss = fifthList.get(pos).getFeedstextnameid();

            // The theme color is stored as a decimal integer string. parseInt throws
            // NumberFormatException if it is not numeric.
            per.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


            // Only the logged-in user's own entry gets the edit icon. For other entries both the
            // edit and add icons are hidden.
            if(namesss.equals(LoginSessionManagement.getUserId(context)))
            {
                personal_edit_img.setVisibility(View.VISIBLE);
            }
            else
            {
                personal_edit_img.setVisibility(View.GONE);
                personal_add.setVisibility(View.GONE);
            }

            // Contact, size, address and birth-date fields are shown and filled only for the
            // logged-in user's own entry.
            if(fifthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context)))
            {
                mobileno.setVisibility(View.VISIBLE);
                emailid.setVisibility(View.VISIBLE);
                tshirts.setVisibility(View.VISIBLE);
                zip.setVisibility(View.VISIBLE);
                tel.setVisibility(View.VISIBLE);
                tshirt.setVisibility(View.VISIBLE);
                zipcode.setVisibility(View.VISIBLE);
                Address.setVisibility(View.VISIBLE);
                address.setVisibility(View.VISIBLE);
                dob.setVisibility(View.VISIBLE);
                dobb.setVisibility(View.VISIBLE);

                mobileno.setText(fifthList.get(pos).getMobile());
                emailid.setText(fifthList.get(pos).getMail());
                // Expertiseoptions is set from the T-shirt code further down. This line shows
                // whatever value the field held before this bind.
                tshirts.setText(Expertiseoptions);
                // The literal text "null" marks a missing address, and the view is not updated for
                // it. The same rule applies to zip below.
                if(!fifthList.get(pos).getAddress().equals("null"))
                    address.setText(fifthList.get(pos).getAddress());
                if(!fifthList.get(pos).getZip().equals("null"))
                    zip.setText(fifthList.get(pos).getZip());

                // Any date of birth string that contains "00" is shown as "-".
                if(fifthList.get(pos).getDob().contains("00"))
                    dob.setText("-");
                else
                    dob.setText(fifthList.get(pos).getDob());
            }
            else
            {
                mobileno.setVisibility(View.GONE);
                emailid.setVisibility(View.GONE);
                tshirts.setVisibility(View.GONE);
                zip.setVisibility(View.GONE);
                tel.setVisibility(View.GONE);
                tshirt.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                Address.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                dob.setVisibility(View.GONE);
                dobb.setVisibility(View.GONE);
            }
                Log.e("tshirt", fifthList.get(pos).getTshirt());

                // T-shirt codes "1" to "7" run from largest to smallest. Any other code leaves
                // Expertiseoptions, an adapter field, at its earlier value.
                if(fifthList.get(pos).getTshirt().equalsIgnoreCase("1")){
                Expertiseoptions = "XXXL - Triple Extra Large";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("2")){
                Expertiseoptions = "XXL - Double Extra Large";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("3")){
                Expertiseoptions = "XL - Extra Large";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("4")){
                Expertiseoptions = "Large";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("5")){
                Expertiseoptions = "Medium";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("6")){
                Expertiseoptions = "Small";
            }else if(fifthList.get(pos).getTshirt().equalsIgnoreCase("7")){
                Expertiseoptions = "Extra Small";
            }

            // Codes outside "1" to "8" leave bloodgroup empty.
            bloodgroup = "";
            if(fifthList.get(pos).getGroup().equalsIgnoreCase("1")){//1 for A+
                bloodgroup = "A+";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("2")){//2 for A-
                bloodgroup = "A-";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("3")){//3 for B+
                bloodgroup = "B+";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("4")){//4 for B-
                bloodgroup = "B-";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("5")){//5 for O+
                bloodgroup = "O+";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("6")){//6 for O-
                bloodgroup = "O-";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("7")){//7 for AB+
                bloodgroup = "AB+";
            }
            else if(fifthList.get(pos).getGroup().equalsIgnoreCase("8")){//8 for AB-
                bloodgroup = "AB-";
            }





            // Codes other than "1" and "2" leave genderq empty.
            genderq = "";
            if(fifthList.get(pos).getGender().equalsIgnoreCase("1")){//1 for male
                genderq = "Male";
            }
            else if(fifthList.get(pos).getGender().equalsIgnoreCase("2")){//2 for female
                genderq = "Female";
            }
            firs_name.setText(fifthList.get(pos).getName());
            gender.setText(genderq);
            bloodgroupp.setText(bloodgroup);
            organization.setText(fifthList.get(pos).getOrganization());
            occupation.setText(fifthList.get(pos).getOccupation());

            // This opens ProfilePersonal in add mode ("category_add") without any existing values.
            personal_add.setOnClickListener(new View.OnClickListener() {
                public void onClick (View v){
                    Intent newIntent = new Intent(context, ProfilePersonal.class);
                    newIntent.putExtra("title", "ProfilePersonal");
                    newIntent.putExtra("profile", "profilepersonal");
                    newIntent.putExtra("profile_edit", "category_add");
                    newIntent.putExtra("register", "personal");
                    context.startActivity(newIntent);


                }
            });

            // This is a final copy of pos so the click listener below can capture it.
            final int poss = pos;
            // This opens ProfilePersonal in edit mode ("category_edit"), prefilled with the
            // current entry.
            personal_edit_img.setOnClickListener(new View.OnClickListener() {
                public void onClick (View v){
                    Intent newIntent = new Intent(context, ProfilePersonal.class);
                    newIntent.putExtra("title", "ProfilePersonal");
                    newIntent.putExtra("profile_edit", "category_edit");
                    newIntent.putExtra("profile", "profilepersonal");
                    newIntent.putExtra("register", "personal");
                    // Name, gender, blood group and T-shirt size are taken from the displayed
                    // text. The remaining fields come straight from the list item.
                    newIntent.putExtra("name", holder.firs_name.getText());
                    newIntent.putExtra("gender", holder.gender.getText());
                    newIntent.putExtra("bloodgroup", holder.bloodgroupp.getText());
                    newIntent.putExtra("organization", fifthList.get(poss).getOrganization());
                    newIntent.putExtra("occupation", fifthList.get(poss).getOccupation());
                    newIntent.putExtra("mobileno", fifthList.get(poss).getMobile());
                    newIntent.putExtra("email", fifthList.get(poss).getMail());
                    newIntent.putExtra("Expertiseoptions", holder.tshirts.getText());
                    newIntent.putExtra("address", fifthList.get(poss).getAddress());
                    newIntent.putExtra("zip", fifthList.get(poss).getZip());
                    newIntent.putExtra("dobs", fifthList.get(poss).getDob());
                    newIntent.putExtra("is_child", fifthList.get(poss).feedstextnameid);
                    newIntent.putExtra("profile_image", fifthList.get(poss).getProfile_url());

                    context.startActivity(newIntent);
                }
            });

        }

        
        
        /**
         * Binds one past-experience row. It either shows the empty placeholder with an add button,
         * or the filled row with dates, certificates and the add and edit buttons.
         */
        public void bindViewPastExperianceList(final SixthListItemViewHolder holder, final int position) {
            int position1 = 0;
            // When the sixth list has items and listType is not 4, this row sits after every item
            // of the five other lists plus six extra rows. For example, with list sizes 1, 2, 0, 1
            // and 3 there are 7 items and 6 extra rows, so adapter position 13 maps to sixthList
            // index 0. In every other case the list starts right after one leading row.
            if (sixthList != null && sixthList.size() != 0 && listType != 4)
                position1 = position - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 6;
            else
                position1 = position - 1;
            // A row is shown as the empty placeholder only when all six fields equal "nil",
            // ignoring case. If any one field holds something else, the filled row is shown.
            if (sixthList.get(position1).getSportsname().equalsIgnoreCase("nil") && sixthList.get(position1).getSportsposition().equalsIgnoreCase("nil") && sixthList.get(position1).getWorklocation().equalsIgnoreCase("nil") && sixthList.get(position1).getStart_dates().equalsIgnoreCase("nil") && sixthList.get(position1).getEnd_dates().equalsIgnoreCase("nil") && sixthList.get(position1).getDescription().equalsIgnoreCase("nil")) {
                holder.user_works_empty.setVisibility(View.VISIBLE);
                // Only the backgrounds "0", "1" and "2" restyle the header. Any other value leaves
                // the colours and icon from the previous bind of this recycled view.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                
                
                // The stored theme colour must be a decimal int string, such as a signed ARGB
                // value. Any other text throws NumberFormatException while the row is binding.
                textcolorepastempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                
                pastemptydata.setText(context.getResources().getString(R.string.noinfo));
                // The add button appears only on the signed-in user's own profile, matched by
                // comparing the feed name id with the session user id.
                if (sixthList.get(position1).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add_no.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add_no.setVisibility(View.GONE);
                    
                }
                // Opens ProfilePersonal in add mode for a past-experience entry. This uses the
                // same extras as the add button on filled rows.
                past_exp_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile_edit", "category_add");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        context.startActivity(add_experience);
                        
                    }
                });
            } else {
                
                holder.user_works.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    passe.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                passe.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                textSize1.setText(sixthList.get(position1).getSportsname());
                textType1.setText(sixthList.get(position1).getSportsposition());
                // An empty location shows the "not specified" text instead of a blank field.
                if (sixthList.get(position1).getWorklocation().equalsIgnoreCase("")) {
                    worklocation1.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    worklocation1.setText(sixthList.get(position1).getWorklocation());
                }
                if (sixthList.get(position1).getDescription().equalsIgnoreCase("")) {
                    workdescription1.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    workdescription1.setText(sixthList.get(position1).getDescription());
                }
                
                // Shown as "start - end". An empty end date leaves a trailing " - ".
                datework1.setText(sixthList.get(position1).getStart_dates() + " - " + sixthList.get(position1).getEnd_dates());
                
                // The add and edit buttons appear only on the signed-in user's own profile.
                if (sixthList.get(position1).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add.setVisibility(View.VISIBLE);
                    passe_img_edt.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add.setVisibility(View.GONE);
                    passe_img_edt.setVisibility(View.GONE);
                }
                // Rows are recycled, so thumbnails from the previous bind are cleared first.
                // Without this, they would pile up.
                certifiAddLay.removeAllViews();
                JSONArray certiUrlvalue = sixthList.get(position1).getCertiArray();
                
                // The click listeners hold this list, so by the time a click happens it holds
                // every URL added in the loop, in order.
                final ArrayList<String> listImageURLs = new ArrayList<String>();
                
                for (int i = 0; i < certiUrlvalue.length(); i++) {
                    try {
                        // Each certificate entry needs an "s3_url" string. An entry without it
                        // throws, and the catch below skips only that thumbnail.
                        String value = certiUrlvalue.getJSONObject(i).getString("s3_url");
                        final LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView img = (ImageView) itemLayout.findViewById(R.id.image);
                        ImageView crs = itemLayout.findViewById(R.id.close);
                        
                        TextView textfilename = itemLayout.findViewById(R.id.textView);
                        crs.setVisibility(View.GONE);
                        // The file name is the text after the last "/", so "a/b/c.pdf" shows
                        // "c.pdf". A value with no slash gives index -1 + 1 = 0 and shows the
                        // whole string.
                        textfilename.setText(value.substring(value.lastIndexOf("/") + 1));
                        
                        // The ".pdf" match is case-sensitive. Other URLs are loaded by Glide as
                        // images.
                        if (value.endsWith(".pdf")) {
                            Glide.with(context).load(R.drawable.pdf).into(img);
                        } else {
                            Glide.with(context).load(value).into(img);
                        }
                        
                        listImageURLs.add(value);
                        final int finalI = i;
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalI);
                                bundle.putStringArrayList("imageURLs", listImageURLs);
                                
                                
                                // PDFs and "downloadcertificate" links open in a Custom Tab.
                                // Everything else goes to ImageActivity with the tapped position
                                // and the full URL list.
                                if (listImageURLs.get(finalI).endsWith(".pdf") || listImageURLs.get(finalI).contains("downloadcertificate")) {
                                    // pdf or certificate download link, opened in a custom tab
                                    String openFileLink = listImageURLs.get(finalI);
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();
                                    
                                    Intent intent = builder.build().intent;
                                    intent.setData(Uri.parse(openFileLink));
                                    intent.setPackage("com.android.chrome");
                                    // The fixed request code 100 with FLAG_UPDATE_CURRENT means
                                    // every click reuses one PendingIntent and replaces its data
                                    // with the latest link.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    String actionLabel = "Android";
                                    builder.setActionButton(null, actionLabel, pendingIntent, true);
                                    builder.setShowTitle(true);
                                    
                                    // The action button was added to the builder after the earlier
                                    // build(), so it appears only because this second build()
                                    // creates the intent that is launched. The intent from the
                                    // first build, with its data and package set, is used only
                                    // inside the action button's PendingIntent.
                                    builder.build().launchUrl(context, Uri.parse(openFileLink));
                                    
                                    ((Activity) context).finish();
                                } else {
                                    Intent i = new Intent(context, ImageActivity.class);
                                    i.putExtras(bundle);
                                    context.startActivity(i);
                                }
                            }
                        });
                        // Thumbnail size and margins are raw pixels, not dp, so their on-screen
                        // size changes with screen density.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(180, 180);
                        param.setMargins(10, 5, 10, 5);
                        
                        certifiAddLay.addView(itemLayout, param); //Add layout created dynamically into LinearLayout
                        
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }

                sixthList.get(position1).getFeedstextnameid();
                // The listener reads sixthList at click time, using the index taken at bind time.
                int poss = position1;
                past_exp_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile_edit", "category_add");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        context.startActivity(add_experience);
                        
                    }
                });
                // Opens ProfilePersonal in edit mode for this entry. ProfilePersonal reads the
                // fields under the keys shown here: the sport position under "gender", the
                // location under "bloodgroup", the description under "organization" and the start
                // date under "occupation".
                passe_img_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("profile_edit", "category_edit");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        add_experience.putExtra("id", sixthList.get(poss).getId());
                        add_experience.putExtra("name", sixthList.get(poss).getSportsname());
                        add_experience.putExtra("gender", sixthList.get(poss).getSportsposition());
                        add_experience.putExtra("bloodgroup", sixthList.get(poss).getWorklocation());
                        add_experience.putExtra("organization", sixthList.get(poss).getDescription());
                        add_experience.putExtra("occupation", sixthList.get(poss).getStart_dates());
                        add_experience.putExtra("end_date", sixthList.get(poss).getEnd_dates());
                        context.startActivity(add_experience);
                        
                        
                    }
                });
            }
            
        }

        /**
         * Binds an education entry: its empty state, certificate thumbnails
         * and the add and edit actions.
         */
        public void bindViewEducationList(SeventhListItemViewHolder holder, int position) {
            // Offset of the education entries within the whole list
            int index = (seventhList == null || seventhList.size() == 0 || updatedPosition == 4)
                    ? position - 1
                    : position - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 7;
            // With the offset path and two items in each of the first six lists, position 19 gives
            // 19 - 12 - 7 = 0, the first entry. The filled layout is used if any of the four
            // fields differs from "nil", ignoring case. Only when all four are "nil" is the empty
            // state shown.
            if (!seventhList.get(index).getInst().equalsIgnoreCase("nil") || !seventhList.get(index).getType().equalsIgnoreCase("nil") ||
                    !seventhList.get(index).getDescription().equalsIgnoreCase("nil")
                    || !seventhList.get(index).getYear().equalsIgnoreCase("nil")) {

                // Backgrounds "0" and "1" tint the icon and text white, and "2" tints them black.
                // Any other value leaves the colours from the layout or an earlier bind.
                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    edu.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // The theme colour is stored as a decimal integer string. A non-numeric value
                // makes parseInt throw NumberFormatException.
                edu.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                einsempty.setVisibility(View.GONE);
                holder.user_edu.setVisibility(View.VISIBLE);
                // Type codes "1" to "4" map to display labels. typen is a field, so any other code
                // keeps the label from the previous bind.
                if (seventhList.get(index).getType().equalsIgnoreCase("1"))
                    typen = "School";
                else if (seventhList.get(index).getType().equalsIgnoreCase("2"))
                    typen = "College";
                else if (seventhList.get(index).getType().equalsIgnoreCase("3"))
                    typen = "Institute";
                else if (seventhList.get(index).getType().equalsIgnoreCase("4"))
                    typen = "Other";
                // Each detail view is hidden when its field is empty.
                if (!seventhList.get(index).getInst().equalsIgnoreCase("")
                        && seventhList.get(index).getInst() != null
                        && !seventhList.get(index).getInst().isEmpty()) {
                    textSizee.setText(seventhList.get(index).getInst());
                } else {
                    textSizee.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getYear().equalsIgnoreCase("")
                        && seventhList.get(index).getYear() != null
                        && !seventhList.get(index).getYear().isEmpty()) {
                    textTypee.setText(seventhList.get(index).getYear());
                } else {
                    textTypee.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getDescription().equalsIgnoreCase("")
                        && seventhList.get(index).getDescription() != null
                        && !seventhList.get(index).getDescription().isEmpty()) {
                    worklocatione.setText(seventhList.get(index).getDescription());
                } else {
                    worklocatione.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getType().equalsIgnoreCase("")
                        && seventhList.get(index).getType() != null
                        && !seventhList.get(index).getType().isEmpty()) {
                    // Shows the mapped label held in typen, not the raw type code.
                    workdescriptione.setText(typen);
                } else {
                    workdescriptione.setVisibility(View.GONE);
                }

                // Holds the id of whichever entry was bound most recently, not of a chosen row.
                edudata_id = seventhList.get(index).getId();

                // Add and edit controls appear only on entries whose owner id matches the
                // logged-in user.
                if (seventhList.get(index).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    edu_add.setVisibility(View.VISIBLE);
                    edu_edit_img.setVisibility(View.VISIBLE);
                } else {
                    edu_add.setVisibility(View.GONE);
                    edu_edit_img.setVisibility(View.GONE);
                }
            } else {
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcoloreduempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                einsempty.setVisibility(View.VISIBLE);
                einsemptyy.setText(context.getResources().getString(R.string.noinfo));

                // In the empty state the add button follows the same owner rule.
                if (seventhList.get(index).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    edu_add_no.setVisibility(View.VISIBLE);
                } else {
                    edu_add_no.setVisibility(View.GONE);
                }
                // Opens the editor in add mode. These extras are the same as those of edu_add
                // below.
                edu_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "education");
                        intent.putExtra("category_type", "education");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            }
            //Certificate


            certifiAddLay.removeAllViews();


            // The container was cleared just above, so a recycled holder does not keep thumbnails
            // from another entry.
            JSONArray certiArray = seventhList.get(index).getCertiArray();

            ArrayList<String> imageUrlList = new ArrayList<>();

            // A certificate whose JSON cannot be read is logged and skipped, and the remaining
            // ones are still added.
            for (int i = 0; i < certiArray.length(); i++) {
                try {
                    JSONObject certiObject = certiArray.getJSONObject(i);
                    String imageUrl = certiObject.getString("s3_url");
                    // Inflated with no parent, so the size comes from the layout params passed to
                    // addView below.
                    LinearLayout addCertificateImage = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                    ImageView imageView = addCertificateImage.findViewById(R.id.image);
                    ImageView close = addCertificateImage.findViewById(R.id.close);
                    TextView textView = addCertificateImage.findViewById(R.id.textView);

                    close.setVisibility(View.GONE);
                    // The label is the text after the last "/", so "a/b/cert.pdf" shows
                    // "cert.pdf". With no "/", lastIndexOf gives -1 and the whole URL is shown.
                    textView.setText(imageUrl.substring(imageUrl.lastIndexOf("/") + 1));

                    // PDFs show a fixed icon instead of loading the URL as an image.
                    if (imageUrl.endsWith(".pdf")) {
                        Glide.with(context).load(R.drawable.pdf).into(imageView);
                    } else {
                        Glide.with(context).load(imageUrl).into(imageView);
                    }

                    imageUrlList.add(imageUrl);
                    // A per-iteration copy, so the anonymous listener can capture the loop index.
                    int imagePosition = i;

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle args = new Bundle();
                            args.putInt("position", imagePosition);
                            // The same list object is shared by every thumbnail, so a click sees
                            // all URLs added by the end of the loop.
                            args.putStringArrayList("imageURLs", imageUrlList);

                            // PDFs and URLs containing "downloadcertificate" open in a Custom Tab.
                            // Everything else opens ImageActivity with the clicked position and
                            // the full URL list.
                            if (imageUrlList.get(imagePosition).endsWith(".pdf") || imageUrlList.get(imagePosition).contains("downloadcertificate")) {
                                String url = imageUrlList.get(imagePosition);
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                int color = ContextCompat.getColor(context, R.color.status_bar);
                                builder.setToolbarColor(color);
                                builder.addDefaultShareMenuItem();
                                CustomTabsIntent customTabsIntent = builder.build();
                                Intent intent = customTabsIntent.intent;
                                intent.setData(Uri.parse(url));
                                // Pins the tab intent to the Chrome package.
                                intent.setPackage("com.android.chrome");
                                int requestCode = 100;
                                // Request code 100 with FLAG_UPDATE_CURRENT means every click
                                // reuses one PendingIntent and replaces its data with the latest
                                // URL.
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                builder.setActionButton(null, "Android", pendingIntent, true);
                                builder.setShowTitle(true);
                                // Built a second time so the action button and title setting are
                                // included. The first build only supplied the intent for the
                                // PendingIntent.
                                customTabsIntent = builder.build();
                                // After launching, the context is cast to Activity and finished.
                                // This path therefore needs an Activity context.
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                                ((Activity) context).finish();
                            } else {
                                Intent intent = new Intent(context, ImageActivity.class);
                                intent.putExtras(args);
                                context.startActivity(intent);
                            }
                        }
                    });

                    // Sizes and margins are raw pixels, so thumbnails are 180 by 180 px whatever
                    // the screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, 180);
                    layoutParams.setMargins(10, 5, 10, 5);
                    certifiAddLay.addView(addCertificateImage, layoutParams);
                } catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }
            }

            edu_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "education");
                    intent.putExtra("category_type", "education");
                    intent.putExtra("profile_edit", "category_add");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
            });

            // Edit mode passes the year as "affliations", the institution as "category", the
            // mapped label as "rankg" and the raw type code as "achieve". The entry is read again
            // at click time through the captured index.
            edu_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "education");
                    intent.putExtra("profile_edit", "edu_edit");
                    intent.putExtra("category_type", "education");
                    intent.putExtra("register", "personal");
                    intent.putExtra("affliations", seventhList.get(index).getYear());
                    intent.putExtra("category", seventhList.get(index).getInst());
                    intent.putExtra("id", seventhList.get(index).getId());
                    intent.putExtra("rankg", workdescriptione.getText());
                    intent.putExtra("achieve", seventhList.get(index).getType());
                    intent.putExtra("descr", seventhList.get(index).getDescription());
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Binds one sports row, either as an empty placeholder or with its details and attached
         * files. Any exception is logged and ends the binding.
         */
        public void bindViewSportsList(SportsListItemViewHolder myHolder, int position) {
            // Sports rows come after the seven other lists and 8 further rows. For example, with 2
            // items in each of the seven lists, adapter position 30 becomes 30 - 14 - 8 = 8 in
            // sportsList. When sportsList is empty the position is left as is, get(position)
            // throws, and the outer catch skips the whole binding.
            if (sportsList != null && sportsList.size() != 0) {
                // Shift the adapter position past the items of the preceding lists
                position = position - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 8;
                Log.e("sportspos", String.valueOf(position));
            }
            try {
                // A row counts as empty only when all five fields equal "nil", ignoring case. A
                // null field throws here, and the outer catch then skips the rest of this binding.
                if (sportsList.get(position).getAchievements().equalsIgnoreCase("nil") &&

                        sportsList.get(position).getDescription().equalsIgnoreCase("nil") &&
                        sportsList.get(position).getDebut_date().equalsIgnoreCase("nil") &&
                        sportsList.get(position).getRanking().equalsIgnoreCase("nil") && sportsList.get(position).getRanking_in().equalsIgnoreCase("nil")) {
                    sportscatempty.setVisibility(View.VISIBLE);
                    // Background "0", "1" and "2" select white or black text and icon tint. Any
                    // other value leaves the text colour and icon as the recycled view had them.
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable addicon = context.getResources().getDrawable(R.drawable.plus_icon);
                        addicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable imgb = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        Drawable addiconb = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(imgb, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable imgc = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(imgc, null, null, null);

                        Drawable addiconc = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         }
                    // The theme colour is stored as a decimal integer string. A non-numeric value
                    // throws NumberFormatException after the visibility and colours above were
                    // already applied, and the outer catch stops the binding there.
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                    catempty.setText(context.getResources().getString(R.string.noinfo));
                    // The add button shows only when the profile owner is the logged-in user.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add_no.setVisibility(View.VISIBLE);
                    } else {
                        sports_add_no.setVisibility(View.GONE);
                    }
                    sports_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent cert = new Intent(context, ProfilePersonal.class);
                            cert.putExtra("title", "category");
                            cert.putExtra("category_type", "sports");
                            cert.putExtra("profile_edit", "category_add");
                            cert.putExtra("register", "personal");
                            context.startActivity(cert);
                        }
                    });

               } else {
                    myHolder.sportscat.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable addicon = context.getResources().getDrawable(R.drawable.plus_icon);
                        addicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable imgb = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        Drawable addiconb = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(imgb, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable imgc = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(imgc, null, null, null);

                        Drawable addiconc = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                          }

                    textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));



                    Log.e("adaptertile", sportsList.get(position).getTitle());
                    affliations.setText(sportsList.get(position).getTitle());

                    // An empty string is shown as "not specified". Any other value, including
                    // "nil" when not every field is "nil", is shown as stored.
                    if (sportsList.get(position).getAchievements().equalsIgnoreCase("")) {
                        achieve.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        achieve.setText(sportsList.get(position).getAchievements());
                    }

                    if (sportsList.get(position).getDescription().equalsIgnoreCase("")) {
                        descr.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        descr.setText(sportsList.get(position).getDescription());
                    }
                    // "0000-00-00" is the stored value for an unset debut date.
                    if ("0000-00-00".equalsIgnoreCase(sportsList.get(position).getDebut_date())) {
                        debute.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        debute.setText(sportsList.get(position).getDebut_date());
                    }
                    categoryid = sportsList.get(position).getSportsid();
                    edit_sports_id = sportsList.get(position).getId();

                    // Type codes 1 to 7 map to expertise labels. An unknown code leaves
                    // Expertiseoptions unchanged, and since it is a field it still holds the label
                    // from the previously bound row.
                    if (sportsList.get(position).getType().equalsIgnoreCase("1")) {
                        Expertiseoptions = "Any";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("2")) {
                        Expertiseoptions = "Enthusiast/Fan";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("3")) {
                        Expertiseoptions = "Beginner";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Intermediate";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Expert";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Professional";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("7")) {
                        Expertiseoptions = "Coach/Teacher";
                    }
                    // Ranking codes 1 to 10 are shown as the number itself, 11 as "Not Applicable"
                    // and 0 as "Not Specified".
                    if (sportsList.get(position).getRanking().equalsIgnoreCase("1")) {
                        Ranking_inn = "1";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("2")) {
                        Ranking_inn = "2";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("3")) {
                        Ranking_inn = "3";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("4")) {
                        Ranking_inn = "4";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("5")) {
                        Ranking_inn = "5";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("6")) {
                        Ranking_inn = "6";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("7")) {
                        Ranking_inn = "7";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("8")) {
                        Ranking_inn = "8";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("9")) {
                        Ranking_inn = "9";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("10")) {
                        Ranking_inn = "10";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("11")) {
                        Ranking_inn = "Not Applicable";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("0")) {
                        Ranking_inn= "Not Specified";
                    }

                    // Ranking_in codes 0 to 11 map to the scope of the ranking. Code 8 is "Not
                    // Applicable" and code 0 is "Not Specified".
                    if (sportsList.get(position).getRanking_in().equalsIgnoreCase("1")) {
                        Ranking = "City";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                        Ranking= "State";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                        Ranking= "National";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                        Ranking = "Worldwide";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                        Ranking= "School";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                        Ranking= "College";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                        Ranking= "Club";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                        Ranking= "Not Applicable";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                        Ranking = "District";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                        Ranking = "Locality";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                        Ranking = "Divisional";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                        Ranking = "Not Specified";
                    }

                    expert.setText(Expertiseoptions);
                    rank.setText(Ranking_inn);
                    // Both ranking fields are cleared after use, so an unmatched code on a later
                    // row shows empty text rather than this row's value.
                    Ranking_inn = "";
                    rankg.setText(Ranking);
                    Ranking = "";

                    // Add and edit controls show only on the logged-in user's own sports entries.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add.setVisibility(View.VISIBLE);
                        sports_edt_img.setVisibility(View.VISIBLE);

                    } else {
                        sports_add.setVisibility(View.GONE);
                        sports_edt_img.setVisibility(View.GONE);

                    }

                    // Holders are recycled, so thumbnails from the previously bound row are
                    // removed before this row's files are added.
                    myHolder.certifiAddLay.removeAllViews();
                    JSONArray imageArray = sportsList.get(position).getSports();
                    ArrayList<String> listImageURLS = new ArrayList<>();
                    for (int j = 0; j < imageArray.length(); j++) {
                        // Each entry has its own try, so an entry without "s3_url" or a failed
                        // inflate skips only that thumbnail and the loop goes on.
                        try {
                            String imageArrayURl = imageArray.getJSONObject(j).getString("s3_url");
                            LayoutInflater mInflator = LayoutInflater.from(context);
                            LinearLayout certifi_desc_layout = (LinearLayout) mInflator.inflate(R.layout.imgpdfitems, null);
                            ImageView imageView = certifi_desc_layout.findViewById(R.id.image);
                            ImageView closeButton = certifi_desc_layout.findViewById(R.id.close);
                            TextView textView = certifi_desc_layout.findViewById(R.id.textView);
                            // A final copy of the loop index, so each click listener keeps the
                            // index of its own thumbnail.
                            final int i = j;
                            try {

                                closeButton.setVisibility(View.GONE);
                                // Shows only the part after the last slash, for example
                                // "a/b/cert.pdf" gives "cert.pdf". With no slash, lastIndexOf
                                // returns -1, so the whole string is shown.
                                textView.setText(imageArrayURl.substring(imageArrayURl.lastIndexOf("/") + 1));
                                if (imageArrayURl.endsWith(".pdf")) {

                                    Glide.with(context).load(R.drawable.pdf).into(imageView);

                                } else {
                                    Glide.with(context).load(imageArrayURl).into(imageView);
                                }
                                // The loop fills this list before any click can happen, so the
                                // click handler passes every URL that reached this line to the
                                // viewer.
                                listImageURLS.add(imageArrayURl);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle args = new Bundle();
                                        args.putInt("position", i);
                                        args.putStringArrayList("imageURLs", listImageURLS);

                                        // PDF files and certificate download URLs open in a Custom
                                        // Tab. Every other file opens in ImageActivity with its
                                        // index and the full URL list.
                                        if (listImageURLS.get(i).endsWith(".pdf") || listImageURLS.get(i).contains("downloadcertificate")) {
                                            String getUrl = listImageURLS.get(i);
                                            final Uri uri = Uri.parse(getUrl);
                                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                            builder.addDefaultShareMenuItem();
                                            CustomTabsIntent customTabsIntent = builder.build();
                                            customTabsIntent.intent.setData(Uri.parse(getUrl));
                                            // Pins the tab intent to one browser package instead
                                            // of letting the system choose.
                                            customTabsIntent.intent.setPackage("com.android.chrome");
                                            // Request code 100 with FLAG_UPDATE_CURRENT replaces
                                            // the extras of any earlier pending intent with the
                                            // same code, so the action button always carries the
                                            // latest URL.
                                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            builder.setActionButton(null, "Android", pendingIntent, true);
                                            builder.setShowTitle(true);
                                            // Built a second time so the action button and title
                                            // settings take effect. The first build only supplied
                                            // the intent wrapped in the pending intent.
                                            customTabsIntent = builder.build();
                                            customTabsIntent.launchUrl(context, uri);
                                            ((Activity) context).finish();



                                        } else {
                                            Intent imageActivity = new Intent(context, ImageActivity.class);
                                            imageActivity.putExtras(args);
                                            context.startActivity(imageActivity);
                                        }

                                    }
                                });
                                // LayoutParams take pixels, so thumbnails are 180 by 180 pixels
                                // with 10 pixel side and 5 pixel vertical margins on every screen
                                // density.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(180, 180);
                                lp.setMargins(10, 5, 10, 5);
                                myHolder.certifiAddLay.addView(certifi_desc_layout, lp);
                            } catch (Exception e) {
                                Log.e("error--", String.valueOf(e));
                                e.printStackTrace();
                            }
                        }
                      catch (Exception e) {
                            Log.e("error--", String.valueOf(e));
                            e.printStackTrace();
                        }
                    }


                    edit_sports_id = sportsList.get(position).getId();
                    getSubcategorysport(edit_sports_id, categoryid, myHolder.category, myHolder);
                    sports_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent cert = new Intent(context, ProfilePersonal.class);
                            cert.putExtra("title", "category");
                            cert.putExtra("category_type", "sports");
                            cert.putExtra("profile_edit", "category_add");
                            cert.putExtra("register", "personal");
                            context.startActivity(cert);

                        }
                    });


                }

            } catch (Exception e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }}

        /**
         * Binds one fitness entry. position is the adapter-wide index, and it is turned into an
         * index into fitnessList.
         */
        public void bindViewFitnessList(final FitnessListItemViewHolder myHolder, int position) {
            int itemPosition = position;
            // When fitnessList is empty, itemPosition keeps the raw adapter position. The
            // fitnessList.get below then throws, and the outer catch logs it.
            if (fitnessList != null && fitnessList.size() != 0) {
                // fitness rows follow all earlier sections and their header rows
                itemPosition = position - sportsList.size() - seventhList.size()
                        - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() -
                        firstList.size() - 9;
                Log.e("sportspos", String.valueOf(itemPosition));

            }
            try {
                // A row counts as empty only when all five fields are "nil", compared without
                // case. It then shows the "no info" layout and returns before any detail view is
                // bound.
                if (fitnessList.get(itemPosition).getAchievements().equalsIgnoreCase("nil")
                        && fitnessList.get(itemPosition).getDescription().equalsIgnoreCase("nil")
                        && fitnessList.get(itemPosition).getDebut_date().equalsIgnoreCase("nil") &&
                            fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("nil") &&
                            fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("nil")) {
                        sportscatempty.setVisibility(View.VISIBLE);
                        textcolorsse.setText("Fitness");
                    // Background "0" and "1" tint the label and icon white, and "2" tints them
                    // black. Any other value leaves the colours this recycled view already had.
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawableLeft.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                        drawableRight.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawableLeft.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                        drawableRight.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);


                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawableLeft.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                        drawableRight.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    }
                    // The theme colour is kept as a signed decimal ARGB int, so opaque black is
                    // stored as "-16777216". A value that does not parse throws
                    // NumberFormatException, and the outer catch skips the rest of the bind.
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                        catempty.setText(context.getResources().getString(R.string.noinfo));
                        // The add button shows only when the entry's owner id equals the logged-in
                        // user's id.
                        if (fitnessList.get(itemPosition).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context)))
                            sports_add_no.setVisibility(View.VISIBLE);
                        else
                            sports_add_no.setVisibility(View.GONE);
                        // This opens ProfilePersonal in category-add mode for the fitness
                        // category. The add button on a filled row sends the same extras.
                        sports_add_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProfilePersonal.class);
                                intent.putExtra("title", "category");
                                intent.putExtra("category_type", "fitness");
                                intent.putExtra("profile_edit", "category_add");
                                intent.putExtra("register", "personal");


                                context.startActivity(intent);
                            }
                        });
                        // Returning here keeps the filled-row views below from being touched for
                        // an empty entry.
                        return;
                    } else {
                        myHolder.sportscat.setVisibility(View.VISIBLE);
                        textcolorss.setText("Fitness");
                        if (LoginSessionManagement.getBackground(context).equals("0")) {
                            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                            drawableLeft.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                            Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                            drawableRight.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


                        } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                            textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                            drawableLeft.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                            drawableRight.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);


                        } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                            textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.sportsimage);
                            drawableLeft.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            Drawable drawableRight = context.getResources().getDrawable(R.drawable.plus_icon);
                            drawableRight.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                        }
                        textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                    affliations.setText(fitnessList.get(itemPosition).getTitle());


                    // An empty achievements string shows "not specified". "nil" only matters in
                    // the empty-entry test above.
                    if (fitnessList.get(itemPosition).getAchievements().equalsIgnoreCase("")) {
                            achieve.setText(context.getResources().getString(R.string.notspecified));
                           } else {
                            achieve.setText(fitnessList.get(itemPosition).getAchievements()); }

                    if (fitnessList.get(itemPosition).getDescription().equalsIgnoreCase("")) {
                            descr.setText(context.getResources().getString(R.string.notspecified));
                           } else {
                            descr.setText(fitnessList.get(itemPosition).getDescription()); }
                     // "0000-00-00" marks a missing debut date and is shown as "not specified".
                     if ("0000-00-00".equalsIgnoreCase(fitnessList.get(itemPosition).getDebut_date())) {
                            debute.setText(context.getResources().getString(R.string.notspecified));
                           } else {
                            debute.setText(fitnessList.get(itemPosition).getDebut_date()); }

                        // categoryid and edit_sports_id are adapter-wide fields, so each bind
                        // overwrites them. They hold the ids of the row bound last, and these ids
                        // are passed to getSubcategoryFitness below.
                        categoryid = fitnessList.get(itemPosition).getSportsid();
                        edit_sports_id = fitnessList.get(itemPosition).getId();
                        // Type codes 1 to 7 map to expertise labels. Expertiseoptions is a field
                        // that is never reset, so any other code shows the label from the previous
                        // bind.
                        if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("1"))
                            Expertiseoptions = "Any";
                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("2"))
                            Expertiseoptions = "Enthusiast/Fan";
                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("3"))
                            Expertiseoptions = "Beginner";
                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("4"))
                            Expertiseoptions = "Intermediate";
                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("5"))
                            Expertiseoptions = "Expert";

                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("6"))
                            Expertiseoptions = "Professional";
                        else if (fitnessList.get(itemPosition).getType().equalsIgnoreCase("7"))
                            Expertiseoptions = "Coach/Teacher";

                        // Ranking codes 1 to 10 are shown as the number itself, 11 as "Not
                        // Applicable" and 0 as "Not Specified".
                        if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("1"))
                            Ranking_inn = ("1");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("2"))
                            Ranking_inn = ("2");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("3"))
                            Ranking_inn = ("3");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("4"))
                            Ranking_inn = ("4");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("5"))
                            Ranking_inn = ("5");

                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("6"))
                            Ranking_inn = ("6");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("7"))
                            Ranking_inn = ("7");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("8"))
                            Ranking_inn = ("8");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("9"))
                            Ranking_inn = ("9");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("10"))
                            Ranking_inn = ("10");
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("11"))
                            Ranking_inn = "Not Applicable";
                        else if (fitnessList.get(itemPosition).getRanking().equalsIgnoreCase("0"))
                            Ranking_inn = "Not Specified";




                        // Ranking_in is the scope of the ranking. Its code 8 means "Not
                        // Applicable" and 0 means "Not Specified".
                        if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("1"))
                            Ranking = ("City");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("2"))
                            Ranking = ("State");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("3"))
                            Ranking = ("National");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("4"))
                            Ranking = ("Worldwide");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("5"))
                            Ranking = ("School");

                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("6"))
                            Ranking = ("College");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("7"))
                            Ranking = ("Club");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("8"))
                            Ranking = ("Not Applicable");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("9"))
                            Ranking = ("District");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("10"))
                            Ranking = ("Locality");
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("11"))
                            Ranking = "Divisional";
                        else if (fitnessList.get(itemPosition).getRanking_in().equalsIgnoreCase("0"))
                            Ranking = "Not Specified";



                        expert.setText(Expertiseoptions);
                        rank.setText(Ranking_inn);
                        // Ranking_inn is reset after it is shown. A later bind whose ranking code
                        // matches no branch then shows empty text instead of this row's value.
                        Ranking_inn = "";
                        rankg.setText(Ranking);
                        // Ranking is reset for the same reason, so an unmatched scope code shows
                        // empty text.
                        Ranking = "";
                        // The add and edit icons show only on the logged-in user's own entries.
                        if (fitnessList.get(itemPosition).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                            sports_add.setVisibility(View.VISIBLE);
                            sports_edt_img.setVisibility(View.VISIBLE);

                        } else {
                            sports_add.setVisibility(View.GONE);
                            sports_edt_img.setVisibility(View.GONE);
                        }
                        edit_sports_id = fitnessList.get(itemPosition).getId();
                        //image code
                        certifiAddLay.removeAllViews();

                    String s3Url = "";
                        JSONArray jsonarray = fitnessList.get(itemPosition).getSports();
                        final ArrayList<String> listImageURLs = new ArrayList<>();
                        // getJSONObject and getString throw outside the inner try. A malformed
                        // attachment therefore ends the whole bind through the outer catch, and
                        // getSubcategoryFitness is not called.
                        for (int k = 0; k < jsonarray.length(); k++) {
                            JSONObject obj = jsonarray.getJSONObject(k);
                            s3Url = obj.getString("s3_url");
                            Log.e("image_id su", s3Url);
                            // Failures after the URL is read are limited to this one attachment.
                            // They are logged, and the loop goes on with the next one.
                            try {
                                LayoutInflater vi = LayoutInflater.from(context);
                                // k is copied to a final local because the click listener captures
                                // it.
                                final int finalI = k;
                                // The view is inflated without a parent. Its size and margins come
                                // from the LayoutParams passed to addView.
                                LinearLayout reltvvv = (LinearLayout) vi.inflate(R.layout.imgpdfitems, null);

                                ImageView iv = (ImageView) reltvvv.findViewById(R.id.image);
                                ImageView closebutton = (ImageView) reltvvv.findViewById(R.id.close);
                                TextView imgName = (TextView) reltvvv.findViewById(R.id.textView);
                                closebutton.setVisibility(View.GONE);
                                // The shown name is the text after the last slash, so
                                // ".../certs/a.pdf" shows "a.pdf". A URL with no slash gives
                                // lastIndexOf -1, so the whole string is shown.
                                String imgname = s3Url.substring(s3Url.lastIndexOf('/') + 1);
                                imgName.setText(imgname);
                                // PDFs show a fixed icon, because Glide is only given image URLs
                                // to load.
                                if (s3Url.endsWith(".pdf")) {

                                    Glide.with(context).load(R.drawable.pdf).into(iv);
                                } else {
                                    Glide.with(context).load(s3Url).into(iv);

                                }

                                // finalI indexes listImageURLs. It equals the URL's index only
                                // while every earlier attachment reached this add.
                                listImageURLs.add(s3Url);//s3_url
                                iv.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        Bundle bundle = new Bundle();
                                        // selected position which image the user has tapped
                                        // & all image URLs
                                        bundle.putInt("position", finalI);
                                        // The whole URL list is passed along with the tapped
                                        // position, so the viewer can show every attachment of
                                        // this entry.
                                        bundle.putStringArrayList("imageURLs", listImageURLs);


                                        // PDFs and certificate-download links open in a Chrome
                                        // custom tab. All other URLs open in ImageActivity.
                                        if (listImageURLs.get(finalI).endsWith(".pdf") || listImageURLs.get(finalI).contains("downloadcertificate")) {
                                            String url = listImageURLs.get(finalI);

                                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                            builder.addDefaultShareMenuItem();
                                            CustomTabsIntent customTabsIntent = builder.build();
                                            Intent intent = customTabsIntent.intent;
                                            intent.setData(Uri.parse(url));
                                            intent.setPackage("com.android.chrome");
                                            // Request code 100 with FLAG_UPDATE_CURRENT reuses one
                                            // PendingIntent and replaces its data on each tap.
                                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            builder.setActionButton(null, "Android", pendingIntent, true);
                                            builder.setShowTitle(true);
                                            // The launched intent comes from a second build(), so
                                            // it includes the action button and the title added
                                            // after the first build. The first intent only feeds
                                            // the PendingIntent.
                                            builder.build().launchUrl(context, Uri.parse(url));
                                            ((Activity)context).finish();
                                        } else {
                                            Intent intent = new Intent(context, ImageActivity.class);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        }
                                    }
                                });

                                // LinearLayout.LayoutParams takes raw pixels, so each thumbnail is
                                // 180 by 180 pixels with 10-pixel side margins and 5-pixel top and
                                // bottom margins on every screen density.
                                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(180, 180);
                                mParams.setMargins(10, 5, 10, 5);
                                certifiAddLay.addView(reltvvv, mParams);

                            } catch (Exception e) {
                                Log.e("error--", String.valueOf(e));
                                e.printStackTrace();
                            }

                        }

                    // The category text is filled only after all attachments have been added.
                    getSubcategoryFitness(edit_sports_id, categoryid, myHolder.category, myHolder);
                        sports_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProfilePersonal.class);
                                intent.putExtra("title", "category");
                                intent.putExtra("category_type", "fitness");
                                intent.putExtra("profile_edit", "category_add");
                                intent.putExtra("register", "personal");


                                context.startActivity(intent);
                            }
                        });
                    }

                } catch (Exception e) {
                    // Any failure is logged, and the row keeps whatever views were already set
                    // before it.
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }
            }

    /**
     * Unqualified view fields belong to the ViewHolderC this is called on. Only dancedataa and
     * dancecategory are read from the holder argument.
     */
    public void bindViewDanceList(final DanceListItemViewHolder holder, final int position) {
        // Index of this row within danceList, offset by all preceding sections
        final int pos;
        if (danceList == null || danceList.size() == 0) {
            pos = position - 1;
        } else {
            // Maps the adapter position to an index in danceList by subtracting the items of all
            // nine other lists plus ten further rows. For example, with two items in each of the
            // nine lists, position 28 gives 28 - 18 - 10 = 0, the first dance entry. Adding or
            // removing a row ahead of this section means this constant must change.
            pos = position - fitnessList.size() - sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size()
                    - thirdList.size() - secondList.size() - firstList.size() - 10;
            Log.e("dancespos", String.valueOf(pos));
        }


        // The empty placeholder is shown only when all six fields equal "nil", ignoring case. The
        // type field is not part of this test.
        if (danceList.get(pos).getAchievements().equalsIgnoreCase("nil") && danceList.get(pos).getDescription().equalsIgnoreCase("nil")
                && danceList.get(pos).getDebut_date().equalsIgnoreCase("nil") &&
                danceList.get(pos).getRanking().equalsIgnoreCase("nil") &&
                danceList.get(pos).getRanking_in().equalsIgnoreCase("nil") && danceList.get(pos).getTitle().equalsIgnoreCase("nil")) {
            dancedataempty.setVisibility(View.VISIBLE);

            // Background codes "0", "1" and "2" choose the icon tint and text colour. Any other
            // code leaves whatever styling the recycled view already had.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolordde.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            // The theme colour is stored as a decimal string and parsed as a signed int colour. A
            // value that is not a decimal integer throws NumberFormatException.
            textcolordde.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            dd.setText(context.getResources().getString(R.string.noinfo));
            // The add button is shown only when the entry's owner id matches the logged-in user
            // id.
            if (danceList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                dance_add_no.setVisibility(View.VISIBLE);
            } else {
                dance_add_no.setVisibility(View.GONE);
            }
            // Opens the profile editor in add mode for the dance category.
            dance_add_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentGyantwo = new Intent(context, ProfilePersonal.class);
                    intentGyantwo.putExtra("title", "category");
                    intentGyantwo.putExtra("category_type", "dance");
                    intentGyantwo.putExtra("profile_edit", "category_add");
                    intentGyantwo.putExtra("register", "personal");
                    context.startActivity(intentGyantwo);
                }
            });

        } else {
            holder.dancedataa.setVisibility(View.VISIBLE);
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


                textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolordd.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            textcolordd.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            Log.e("adaptertiledabce", danceList.get(pos).getTitle());
            danceaffliations.setText(danceList.get(pos).getTitle());

            // An empty string means the value was left blank and shows "not specified". "nil" is
            // handled above only when every field is "nil".
            if (danceList.get(pos).getAchievements().equalsIgnoreCase(""))
                danceachieve.setText(context.getResources().getString(R.string.notspecified));
            else
                danceachieve.setText(danceList.get(pos).getAchievements());

            if (danceList.get(pos).getDescription().equalsIgnoreCase(""))
                dancedescr.setText(context.getResources().getString(R.string.notspecified));
            else
                dancedescr.setText(danceList.get(pos).getDescription());
            // "0000-00-00" is the stored form of an unset debut date.
            if ("0000-00-00".equalsIgnoreCase(danceList.get(pos).getDebut_date()))
                dancedebute.setText(context.getResources().getString(R.string.notspecified));
            else
                dancedebute.setText(danceList.get(pos).getDebut_date());

            // Type codes 1 to 7 map to expertise labels. An unmatched code leaves the label set by
            // the previously bound row, since this field is shared and never reset.
            if (danceList.get(pos).getType().equalsIgnoreCase("1")) {
                Expertiseoptions = "Any";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("2")) {
                Expertiseoptions = "Enthusiast/Fan";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("3")) {
                Expertiseoptions = "Beginner";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("4")) {
                Expertiseoptions = "Intermediate";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("5")) {
                Expertiseoptions = "Expert";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("6")) {
                Expertiseoptions = "Professional";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("7")) {
                Expertiseoptions = "Coach/Teacher";
            }
            // Ranking codes 1 to 10 show as numbers, 11 means not applicable and 0 means not
            // specified.
            if (danceList.get(pos).getRanking().equalsIgnoreCase("1")) {
                Ranking_inn = "1";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("2")) {
                Ranking_inn = "2";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("3")) {
                Ranking_inn = "3";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("4")) {
                Ranking_inn = "4";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("5")) {
                Ranking_inn = "5";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("6")) {
                Ranking_inn = "6";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("7")) {
                Ranking_inn = "7";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("8")) {
                Ranking_inn = "8";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("9")) {
                Ranking_inn = "9";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("10")) {
                Ranking_inn = "10";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("11")) {
                Ranking_inn = "Not Applicable";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("0")) {
                Ranking_inn = "Not Specified";
            }
            // In this scope list, 8 means not applicable. That is a different code from the
            // ranking list above, where 11 means not applicable.
            if (danceList.get(pos).getRanking_in().equalsIgnoreCase("1")) {
                Ranking = "City";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("2")) {
                Ranking = "State";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("3")) {
                Ranking = "National";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("4")) {
                Ranking = "Worldwide";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("5")) {
                Ranking = "School";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("6")) {
                Ranking = "College";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("7")) {
                Ranking = "Club";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("8")) {
                Ranking = "Not Applicable";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("9")) {
                Ranking = "District";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("10")) {
                Ranking = "Locality";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("11")) {
                Ranking = "Divisional";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("0")) {
                Ranking = "Not Specified";
            }
            danceexpert.setText(Expertiseoptions);
            dancerank.setText(Ranking_inn);
            // Both ranking labels are cleared after use, so an unmatched code on a later row shows
            // blank rather than this row's value.
            Ranking_inn = "";
            dancerankg.setText(Ranking);
            Ranking = "";
            if (danceList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                dance_add.setVisibility(View.VISIBLE);
                dance_edt_img.setVisibility(View.VISIBLE);
            } else {
                dance_add.setVisibility(View.GONE);
                dance_edt_img.setVisibility(View.GONE);
            }
            // Holders are recycled, so old thumbnails are cleared before this entry's files are
            // added. Without this they would pile up across binds.
            certifiAddLay.removeAllViews();
            final JSONArray jsonArray = danceList.get(pos).getSports();
            // One list is shared by every thumbnail in this row. Each click passes the whole list
            // plus its own index, so the viewer can page through all files.
            final ArrayList<String> listImageURLs = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    final int finalI = i;
                    // A missing "s3_url" or a bad element throws here. The catch below skips only
                    // that file, and the loop goes on with the rest.
                    final String s3_url = jsonArray.getJSONObject(i).getString("s3_url");
                    LinearLayout layCertify = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                    ImageView image = layCertify.findViewById(R.id.image);
                    ImageView delete = layCertify.findViewById(R.id.close);
                    TextView textView= layCertify.findViewById(R.id.textView);
                    delete.setVisibility(View.GONE);
                    // The label is the text after the last slash, e.g. "a/b/c.pdf" gives "c.pdf".
                    // With no slash, lastIndexOf returns -1, so the whole URL is shown.
                    String strname=s3_url.substring(s3_url.lastIndexOf("/")+1);
                    textView.setText(strname);
                    // PDFs show a fixed icon rather than being loaded as an image.
                    if (s3_url.endsWith(".pdf")) {
                        Glide.with(context).load(R.drawable.pdf).into(image);

                    } else {
                        Glide.with(context).load(s3_url).into(image);
                    }
                    listImageURLs.add(s3_url);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", finalI);
                            bundle.putStringArrayList("imageURLs", listImageURLs);
                            // PDFs and URLs containing "downloadcertificate" open in a custom tab.
                            // Everything else opens in ImageActivity with the URL list and the
                            // index.
                            if (listImageURLs.get(finalI).endsWith(".pdf")||listImageURLs.get(finalI).contains("downloadcertificate")) {
                                // PDFs and certificate downloads open in a Chrome custom tab
                                String customTabURL = listImageURLs.get(finalI);

                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                builder.addDefaultShareMenuItem();
                                CustomTabsIntent customTabsIntent = builder.build();
                                final Intent intentt = customTabsIntent.intent;
                                intentt.setData(Uri.parse(customTabURL));
                                intentt.setPackage("com.android.chrome");
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intentt, PendingIntent.FLAG_UPDATE_CURRENT);
                                // The action button and title are set after customTabsIntent was
                                // built. They affect only the intent built on the next lines, not
                                // intentt.
                                builder.setActionButton(null, "Android", pendingIntent, true);
                                builder.setShowTitle(true);
                                // After launching, the hosting activity is closed, which requires
                                // context to be an Activity.
                                builder.build().launchUrl(context, Uri.parse(customTabURL));
                                ((Activity) context).finish();
                            }
                            else {
                                Intent intent = new Intent(context, ImageActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    // Each thumbnail is 180 by 180 in raw pixels, not dp, with 10 px side and 5 px
                    // vertical margins.
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(180, 180);
                    params.setMargins(10, 5, 10, 5);
                    certifiAddLay.addView(layCertify, params);

                } catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }
            }
            // These adapter fields are overwritten on every bind and hold only the most recently
            // bound entry.
            categoryid = danceList.get(pos).getSportsid();
            edit_dance_id = danceList.get(pos).getId();
            getSubcategoryy(categoryid, holder.dancecategory, holder, edit_dance_id);
            // Same add-mode launch as for the empty placeholder, shown only to the owner.
            dance_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentGyantwo = new Intent(context, ProfilePersonal.class);
                    intentGyantwo.putExtra("title", "category");
                    intentGyantwo.putExtra("category_type", "dance");
                    intentGyantwo.putExtra("profile_edit", "category_add");
                    intentGyantwo.putExtra("register", "personal");
                    context.startActivity(intentGyantwo);
                }
            });
        }
    }

        /**
         * Binds one music row. It shows either the empty state with an add button, or the details
         * with thumbnails of attached files.
         */
        public void bindViewMusicList(final MusicListItemViewHolder holder, final int pos) {
            final int position;
            if(musicList==null || musicList.size()==0){
                // With no music items, the adapter position is shifted by one only.
                position=pos-1;
            }else {
                // index into musicList after the rows of the preceding lists
                position=pos-danceList.size()-fitnessList.size()-sportsList.size()-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size()-11;

                Log.e("dancespos", String.valueOf(position));
            }
            // The empty-state row is shown only when all six fields equal "nil", ignoring case.
            // The type field is not checked, and an empty string does not count as "nil".
            if(musicList.get(position).getAchievements().equalsIgnoreCase("nil") && musicList.get(position).getDescription().equalsIgnoreCase("nil")
                    && musicList.get(position).getDebut_date().equalsIgnoreCase("nil") && musicList.get(position).getRanking().equalsIgnoreCase("nil")
                    && musicList.get(position).getRanking_in().equalsIgnoreCase("nil")
                    && musicList.get(position).getTitle().equalsIgnoreCase("nil")){

                musicdataae.setVisibility(View.VISIBLE);
                // Background "0" and "1" both tint the icon and text white, and "2" tints them
                // black. Any other value leaves the view's current colours unchanged.
                if(LoginSessionManagement.getBackground(context).equals("0")){
                    Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else if(LoginSessionManagement.getBackground(context).equals("1")){

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
                }
                else if(LoginSessionManagement.getBackground(context).equals("2")){

                    textcolormme.setTextColor(context.getResources().getColor(R.color.black));

                    Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);

                    Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusIcon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme colour is stored as a decimal int string holding a packed ARGB value.
                // Opaque colours are negative, for example "-16777216" for opaque black. A
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                textcolormme.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                mmusicdata.setText(context.getResources().getString(R.string.noinfo));
                // The add button appears only when the row belongs to the logged-in user.
                if(musicList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    music_add_no.setVisibility(View.VISIBLE);
                }
                else {
                    music_add_no.setVisibility(View.GONE);
                }

                // Opens ProfilePersonal in category-add mode for music_singing, the same extras
                // used by the add button on filled rows.
                music_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_singing");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }

                });
            }else {
                holder.musicdataa.setVisibility(View.VISIBLE);
            if(LoginSessionManagement.getBackground(context).equals("0")){
           Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
            wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
            textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }else if(LoginSessionManagement.getBackground(context).equals("1")){

                textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
            }
            else if(LoginSessionManagement.getBackground(context).equals("2")){
            textcolormm.setTextColor(context.getResources().getColor(R.color.black));

                Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);

                Drawable plusIcon = context.getResources().getDrawable(R.drawable.plus_icon);
                plusIcon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
                // Add and edit controls are shown only on the logged-in user's own rows.
                if (musicList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    music_add.setVisibility(View.VISIBLE);
                    music_edt_img.setVisibility(View.VISIBLE);
                } else {
                    music_add.setVisibility(View.GONE);
                    music_edt_img.setVisibility(View.GONE);
                }
                textcolormm.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                musicaffliations.setText(musicList.get(position).getTitle());
                // An empty string, not "nil", is what shows the "not specified" text for each
                // field here.
                if (musicList.get(position).getAchievements().equalsIgnoreCase("")) {
                    musicachieve.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    musicachieve.setText(musicList.get(position).getAchievements());
                }

                if (musicList.get(position).getDescription().equalsIgnoreCase("")) {
                    musicdescr.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    musicdescr.setText(musicList.get(position).getDescription());
                }
                // "0000-00-00" is treated as having no debut date.
                if ("0000-00-00".equalsIgnoreCase(musicList.get(position).getDebut_date())) {
                    musicdebute.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    musicdebute.setText(musicList.get(position).getDebut_date());
                }

                // Type codes 1 to 7 map to expertise labels. The "7" label starts with a space.
                if (musicList.get(position).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";

                } else if (musicList.get(position).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";

                } else if (musicList.get(position).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";

                } else if (musicList.get(position).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";

                } else if (musicList.get(position).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";

                } else if (musicList.get(position).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";

                } else if (musicList.get(position).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = "Coach/Teacher";

                }

                // Codes 1 to 10 show as numbers, 11 as "Not Applicable" and 0 as "Not Specified".
                if (musicList.get(position).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";

                } else if (musicList.get(position).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";

                }

                // Scope codes are not in ascending order of scope: 8 is "Not Applicable", and 9 to
                // 11 add District, Locality and Divisional.
                if (musicList.get(position).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "National";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";

                } else if (musicList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";

                }

                musicexpert.setText(Expertiseoptions);

                musicrank.setText(Ranking_inn);
                // The ranking texts are cleared after use so that a code not matched above shows
                // an empty label instead of the previous row's label. Expertiseoptions is not
                // cleared, so an unmatched type keeps the last label it was given.
                Ranking_inn = "";
                musicrankg.setText(Ranking);
                Ranking = "";

                // Recycled holders still hold the previous row's thumbnails, so the container is
                // emptied before new ones are added.
                certifiAddLay.removeAllViews();
                JSONArray ajsonsportsAdd = musicList.get(position).getSports();
                final ArrayList<String> listImageURLs = new ArrayList<>();

                // Each entry needs an "s3_url" string. An entry that fails is logged and skipped,
                // and the remaining entries are still added.
                for (int i = 0; i < ajsonsportsAdd.length(); i++) {
                    try {
                        final int finali = i;
                        String sportsImageUploadFileS3 = ajsonsportsAdd.getJSONObject(i).getString("s3_url");

                        LayoutInflater inflater = LayoutInflater.from(context);
                        View convertView = inflater.inflate(R.layout.imgpdfitems, null);
                        ImageView ima = (ImageView) convertView.findViewById(R.id.image);
                        ImageView closeimg = (ImageView) convertView.findViewById(R.id.close);
                        TextView textnn = (TextView) convertView.findViewById(R.id.textView);

                        String fileplan;
                        closeimg.setVisibility(View.GONE);
                        fileplan = sportsImageUploadFileS3;

                        // Keeps only the text after the last slash, so ".../certs/a.pdf" becomes
                        // "a.pdf". With no slash, lastIndexOf returns -1 and the whole string is
                        // kept.
                        fileplan = fileplan.substring(fileplan.lastIndexOf("/") + 1);


                        textnn.setText(fileplan);

                        // The extension check is case-sensitive, so ".PDF" is handed to Glide as
                        // an image.
                        if (sportsImageUploadFileS3.endsWith(".pdf")) {

                            Glide.with(context)
                                    .load(R.drawable.pdf)
                                    .into(ima);

                        } else {

                            Glide.with(context)
                                    .load(sportsImageUploadFileS3)
                                    .into(ima);


                        }
                        // Each URL is added after its thumbnail is set up, so a failing entry is
                        // left out of the list passed to the viewer.
                        listImageURLs.add(sportsImageUploadFileS3);
                        // PDFs and certificate downloads open in a custom tab, images in the viewer
                        ima.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finali);
                                bundle.putStringArrayList("imageURLs", listImageURLs);
                                // Tapping a PDF or a URL containing "downloadcertificate" opens a
                                // custom tab. Any other URL opens ImageActivity with the whole
                                // list and the tapped index.
                                if (listImageURLs.get(finali).endsWith(".pdf") || listImageURLs.get(finali).contains("downloadcertificate")) {
                                    String imageUrl = listImageURLs.get(finali);
                                    final String customTabPackageName = "com.android.chrome";
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();

                                    Intent shareIntent = builder.build().intent;
                                    shareIntent.setData(Uri.parse(imageUrl));
                                    // The intent is pinned to the Chrome package, so it only
                                    // resolves where that package is installed.
                                    shareIntent.setPackage(customTabPackageName);

                                    // Uses a fixed request code of 100 with FLAG_UPDATE_CURRENT,
                                    // so a matching pending intent from an earlier tap has its
                                    // extras replaced.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                    builder.setActionButton(null, "Android", pendingIntent, true);
                                    builder.setShowTitle(true);
                                    CustomTabsIntent customTabsIntent = builder.build();

                                    // Afterwards the context is cast to Activity and finished, so
                                    // this adapter's context must be an Activity, or the cast
                                    // throws ClassCastException.
                                    customTabsIntent.launchUrl(context, Uri.parse(imageUrl));

                                    ((Activity) context).finish();


                                } else {

                                    Intent intent = new Intent(context, ImageActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        // These sizes are raw pixels, not dp, so thumbnails appear smaller on
                        // denser screens.
                        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(180, 180);
                        lp4.setMargins(10, 5, 10, 5);
                        certifiAddLay.addView(convertView, lp4);

                    } catch (Exception e) {

                        Log.e("error--", String.valueOf(e));

                        e.printStackTrace();
                    }
                }

                // These are adapter-level fields, so after binding they hold the values of the
                // most recently bound music row, not of any particular visible row.
                edit_music_id = musicList.get(position).getId();
                categoryid = musicList.get(position).getSportsid();
                // Called with the row's sportsid and the holder's category view.
                getSubcategoryyy(categoryid, holder.musiccategory,holder);
                music_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_singing");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }

                });

            }
        }

        public void bindViewMusicInsList(MusicInsListItemViewHolder myHolder, final int position){
            // Held in a one-element array so the variable can stay final while its value is
            // reassigned.
            final int[] positio = {position};
            // The adapter position covers all earlier sections plus their 12 header rows
            if(musicinsList!=null && musicinsList.size()!=0){
                // Example: with each of the eleven earlier lists holding 2 items (22 rows) plus
                // the 12 header rows, adapter position 36 maps to musicinsList index 2. If
                // musicinsList is empty, the position is left unadjusted.
                positio[0] = positio[0] -musicList.size()-danceList.size()-fitnessList.size()-sportsList.size()-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size()-12;
                Log.e("dancespos", String.valueOf(positio[0]));
            }
            // A row counts as "no entry" only when all six of these fields are the literal "nil",
            // case-insensitive. Type and sports id are not checked here.
            if (musicinsList.get(positio[0]).getAchievements().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getDescription().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getDebut_date().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getTitle().equalsIgnoreCase("nil")){
                // Background codes "0", "1" and "2" select the text and icon colour. Any other
                // value leaves the colours from the view's previous bind.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    // SRC_ATOP keeps the icon's alpha but paints every visible pixel with the
                    // filter colour, giving a single-colour icon.
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                musicinsdataae.setVisibility(View.VISIBLE);
                // The theme colour is stored as a decimal string of an ARGB int. A non-numeric
                // value makes parseInt throw NumberFormatException.
                textcolormmie.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                micateempty.setText(context.getResources().getString(R.string.noinfo));
                // The add button appears only when the row's owner id equals the logged-in user
                // id.
                if(musicinsList.get(positio[0]).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    music_ins_add_no.setVisibility(View.VISIBLE);

                }
                else {
                    music_ins_add_no.setVisibility(View.GONE);
                }
                // The add button opens ProfilePersonal in add mode for the music_instruments
                // category.
                music_ins_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });

            }
            else {
                // Only musicinsdataa and musicinscategory are read from myHolder; everything else
                // in this method uses this holder's own fields. The two agree only when called as
                // holder.bindViewMusicInsList(holder, position).
                myHolder.musicinsdataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                textcolormmi.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                musicinsaffliations.setText(musicinsList.get(positio[0]).getTitle());
                // Unlike the all-"nil" check above, only an empty string counts as missing for a
                // single field here.
                if(musicinsList.get(positio[0]).getAchievements().equalsIgnoreCase("")) {
                    musicinsachieve.setText(context.getResources().getString(R.string.notspecified));
                }
                else {
                    musicinsachieve.setText(musicinsList.get(positio[0]).getAchievements());
                }
                if(musicinsList.get(positio[0]).getDescription().equalsIgnoreCase(""))
                    musicinsdescr.setText(context.getResources().getString(R.string.notspecified));
                else {
                    musicinsdescr.setText(musicinsList.get(positio[0]).getDescription());
                }
                // "0000-00-00" marks an unset debut date; any other string, including empty, is
                // shown as is.
                if (("0000-00-00").equalsIgnoreCase(musicinsList.get(positio[0]).getDebut_date())) {
                    musicinsdebute.setText(context.getResources().getString(R.string.notspecified));
                }
                else {
                    musicinsdebute.setText(musicinsList.get(positio[0]).getDebut_date());
                }
                if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = "Coach/Teacher";
                }

                // Codes "1" to "10" display as the number itself, "11" means not applicable and
                // "0" means not specified.
                if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";
                }

                // This scale differs from the ranking scale above: here "8" is not applicable, and
                // "9" to "11" are extra levels.
                if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "National";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";
                }
                musicinsexpert.setText(Expertiseoptions);
                musicinsrank.setText(Ranking_inn);
                // Ranking_inn and Ranking are cleared after use, so an unmatched code on a later
                // bind shows empty text. Expertiseoptions is not cleared, so an unmatched type
                // code shows the label from the previously bound row.
                Ranking_inn = "";
                musicinsrankg.setText(Ranking);
                Ranking = "";
                // This public field is overwritten on every bind, so it holds the id of the most
                // recently bound row, not necessarily the row on screen.
                edit_musicins_id = musicinsList.get(positio[0]).getId();
                // Edit and add controls are shown only to the owner of the profile being viewed.
                if(musicinsList.get(positio[0]).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    music_ins_add.setVisibility(View.VISIBLE);
                    music_ins_edt_img.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add.setVisibility(View.GONE);
                    music_ins_edt_img.setVisibility(View.GONE);
                }
                // Recycled holders keep thumbnails from their previous row, so the container is
                // emptied before this row's files are added.
                certifiAddLay.removeAllViews();
                JSONArray ja = musicinsList.get(positio[0]).getSports();
                final ArrayList<String> listImageURLs = new ArrayList<String>();
                for (int j = 0; j < ja.length(); j++) {
                    try {
                        // getString throws JSONException when "s3_url" is absent. That item is
                        // then skipped by the catch below and is not added to listImageURLs.
                        String url=ja.getJSONObject(j).getString("s3_url");
                        LinearLayout llEvent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView image = (ImageView) llEvent.findViewById(R.id.image);
                        ImageView closeBtn = (ImageView) llEvent.findViewById(R.id.close);
                        TextView urlText = (TextView) llEvent.findViewById(R.id.textView);
                        closeBtn.setVisibility(View.GONE);
                        // The label is the text after the last '/'. With no '/', lastIndexOf gives
                        // -1, so substring(0) shows the whole URL.
                        urlText.setText(url.substring( url.lastIndexOf("/") + 1));
                        // PDFs get a fixed icon instead of loading the URL as an image.
                        if(url.endsWith(".pdf")){
                            Glide.with(context).
                                    load(R.drawable.pdf).into(image);
                        }
                        else {
                            Glide.with(context)
                                    .load(url).into(image);
                        }
                        listImageURLs.add(url);
                        final int finalJ = j;
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalJ);
                                bundle.putStringArrayList("imageURLs",listImageURLs);
                                // PDFs, and any URL containing "downloadcertificate" whatever its
                                // extension, take the tab path. Everything else opens
                                // ImageActivity with the full URL list and the tapped index.
                                if(listImageURLs.get(finalJ).endsWith(".pdf") || listImageURLs.get(finalJ).contains("downloadcertificate")) {
                                    // PDFs and certificate downloads open in a Chrome custom tab
                                    final String url = listImageURLs.get(finalJ);
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();
                                    CustomTabsIntent i = builder.build();
                                    i.intent.setData(Uri.parse(url));
                                    i.intent.setPackage("com.android.chrome");
                                    // The first build's intent is wrapped as the action button,
                                    // and the builder is then built again. Request code 100 with
                                    // FLAG_UPDATE_CURRENT makes a later PendingIntent with the
                                    // same code replace this one's extras.
                                    builder.setActionButton(null, "Android", PendingIntent.getActivity(context, 100, i.intent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                                    builder.setShowTitle(true);
                                    i = builder.build();
                                    // The context is cast to Activity and finished right after the
                                    // tab opens, so this adapter must be built with an Activity
                                    // context or this throws ClassCastException.
                                    i.launchUrl(context, Uri.parse(url));
                                    ((Activity) context).finish();
                                }
                                else {
                                    Intent intent = new Intent(context, ImageActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        // These sizes and margins are raw pixels, not dp, so the thumbnails look
                        // smaller on denser screens.
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(180,180);
                        params.setMargins(10,5,10,5);
                        certifiAddLay.addView(llEvent,params);
                    } catch (Exception e) {
                        Log.e("error--",String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                categoryid = musicinsList.get(positio[0]).getSportsid();
                getSubcategoryyyy(categoryid,myHolder.musicinscategory, myHolder);
                music_ins_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });

            }

        }

        /**
         * Binds one hobby row. The position is the adapter-wide position, not an index into
         * hobbyList, and the views used come from this holder.
         */
        public void bindViewHobbyList(final HobbyListItemViewHolder holder, final int position) {

            int newpos = position;

            // Example: if the twelve lists before hobbyList hold 2 items each (24 in all), adapter
            // position 40 maps to hobby index 40 - 24 - 13 = 3. If hobbyList is empty, no offset
            // is applied and newpos keeps the raw position.
            if (hobbyList != null && hobbyList.size() != 0) {

                // Offset of the hobby rows: all preceding lists plus their 13 header rows
                newpos = position - musicinsList.size() - musicList.size() - danceList.size() -
                        fitnessList.size() - sportsList.size()
                        - seventhList.size() - sixthList.size()
                        - fifthList.size() - fourthList.size()
                        - thirdList.size() - secondList.size() - firstList.size() - 13;
                Log.e("dancespos", String.valueOf(newpos));
            }


            // A record whose six fields are all "nil" (in any letter case) counts as empty and
            // gets the "no info" layout instead of the detail layout.
            if (hobbyList.get(newpos).getAchievements().equalsIgnoreCase("nil") &&
                    hobbyList.get(newpos).getDescription().equalsIgnoreCase("nil") &&
                    hobbyList.get(newpos).getDebut_date().equalsIgnoreCase("nil") &&
                    hobbyList.get(newpos).getRanking().equalsIgnoreCase("nil") &&
                    hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("nil") &&
                    hobbyList.get(newpos).getTitle().equalsIgnoreCase("nil")) {

                hobbiesdate.setVisibility(View.VISIBLE);
                hobbiesdat.setVisibility(View.GONE);

                // The background codes "0" and "1" tint the icon and text white, and "2" tints
                // them black. Any other code leaves the icon and text color unchanged.
                if(LoginSessionManagement.getBackground(context).equals("0")){
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else if(LoginSessionManagement.getBackground(context).equals("1")){
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                }else if(LoginSessionManagement.getBackground(context).equals("2")){
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // The theme color is stored as a decimal int string. An opaque ARGB color is a
                // negative number such as "-16777216", which parseInt accepts; a non-numeric value
                // throws NumberFormatException.
                textcolorhobbyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                mmihe.setText(context.getResources().getString(R.string.noinfo));

                // The add button shows only when the record's owner id equals the logged-in user
                // id.
                if (hobbyList.get(newpos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {

                    hobbies_add_no.setVisibility(View.VISIBLE);
                } else {

                    hobbies_add_no.setVisibility(View.GONE);
                }


                // Both add buttons start ProfilePersonal with the same four extras, so a change
                // here must be matched in the listener on hobbies_add.
                hobbies_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "hobbies_interests");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });

            } else {


                holder.hobbiesdat.setVisibility(View.VISIBLE);

                if(LoginSessionManagement.getBackground(context).equals("0")){
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else if(LoginSessionManagement.getBackground(context).equals("1")){
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                }else if(LoginSessionManagement.getBackground(context).equals("2")){
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);//this image you want to add
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                    Drawable img2 = context.getResources().getDrawable( R.drawable.plus_icon );
                    img2.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }


                // Add and edit controls are shown only on the owner's own profile.
                if (hobbyList.get(newpos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    hobbies_add.setVisibility(View.VISIBLE);
                    hobbies_edt_img.setVisibility(View.VISIBLE);
                } else {
                    hobbies_add.setVisibility(View.GONE);
                    hobbies_edt_img.setVisibility(View.GONE);
                }


                textcolorhobby.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                haffliations.setText(hobbyList.get(newpos).getTitle());

                // An empty string means the value was never filled in; it is shown as "not
                // specified".
                if (hobbyList.get(newpos).getAchievements().equalsIgnoreCase("")) {
                    hachieve.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    hachieve.setText((hobbyList.get(newpos).getAchievements()));
                }

                if (hobbyList.get(newpos).getDescription().equalsIgnoreCase("")) {
                    hdescr.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    hdescr.setText((hobbyList.get(newpos).getDescription()));
                }
                // The literal "0000-00-00" marks an unset debut date.
                if ("0000-00-00".equalsIgnoreCase(hobbyList.get(newpos).getDebut_date())) {
                    hdebute.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    hdebute.setText((hobbyList.get(newpos).getDebut_date()));
                }

                if (hobbyList.get(newpos).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";
                } else if (hobbyList.get(newpos).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = "Coach/Teacher";
                }

                // Ranking_inn gets the rank from getRanking(), and Ranking gets the scope from
                // getRanking_in(). Rank codes 1 to 10 show as the number itself, 11 means Not
                // Applicable and 0 means Not Specified.
                if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";

                } else if (hobbyList.get(newpos).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";

                }

                // In the scope codes, Not Applicable is 8, not 11 as in the rank codes. Codes 9 to
                // 11 come after it.
                if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "National";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";

                } else if (hobbyList.get(newpos).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";

                }


                hexpert.setText(Expertiseoptions);
                hrank.setText(Ranking_inn);
                // These shared fields are cleared after use, so a later bind with an unmatched
                // code shows empty text rather than this row's label.
                Ranking_inn = "";
                hrankg.setText(Ranking);
                Ranking = "";
                // Holders are recycled, so old attachment views are removed first. Without this,
                // attachments from earlier rows would pile up.
                certifiAddLay.removeAllViews();

                JSONArray jsonArray = hobbyList.get(newpos).getSports();
                ArrayList<String> listImageURLs = new ArrayList<>();


                // Each attachment element must have an "s3_url" string. If one element fails, it
                // is logged and skipped, and the rest are still added.
                for (int j = 0; j < jsonArray.length(); j++) {

                    try {

                        String mediaUrl = jsonArray.getJSONObject(j).getString("s3_url");
                        View subitemView;
                        subitemView = LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);

                        ImageView mediaimage = (ImageView) subitemView.findViewById(R.id.image);
                        ImageView mediaclose = (ImageView) subitemView.findViewById(R.id.close);
                        TextView mediatext = (TextView) subitemView.findViewById(R.id.textView);
                        mediaclose.setVisibility(View.GONE);
                        // The label is the text after the last "/". With no slash, lastIndexOf
                        // gives -1 and the whole URL is shown.
                        mediatext.setText(mediaUrl.substring(mediaUrl.lastIndexOf("/") + 1));

                        // A PDF cannot be drawn as an image, so a fixed pdf icon is shown instead
                        // of loading the URL.
                        if (mediaUrl.endsWith(".pdf")) {

                            Glide
                                    .with(context)
                                    .load(R.drawable.pdf)
                                    .into(mediaimage);

                        } else {
                            Glide
                                    .with(context)
                                    .load(mediaUrl)
                                    .into(mediaimage);
                        }

                        // The click handlers read listImageURLs only when clicked, when it holds
                        // every URL added in this loop. finalJ matches a list index only while no
                        // earlier element was skipped.
                        listImageURLs.add(mediaUrl);
                        final int finalJ = j;
                        mediaimage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalJ);
                                bundle.putStringArrayList("imageURLs", listImageURLs);

                                // PDFs and certificate download links open in a Chrome custom tab.
                                // Other URLs open in ImageActivity, which gets the whole URL list
                                // and the start position.
                                if (listImageURLs.get(finalJ).endsWith(".pdf") || listImageURLs.get(finalJ).contains("downloadcertificate")) {
                                    String url = listImageURLs.get(finalJ);

                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();

                                    CustomTabsIntent customTabsIntent = builder.build();
                                    customTabsIntent.intent.setData(Uri.parse(url));
                                    customTabsIntent.intent.setPackage("com.android.chrome");
                                    // The pending intent wraps the intent from the first build,
                                    // which already carries the URL and the Chrome package.
                                    // Request code 100 with FLAG_UPDATE_CURRENT means each click
                                    // replaces the extras of the previous pending intent.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    builder.setActionButton(null, "Android", pendingIntent, true);
                                    builder.setShowTitle(true);
                                    // The tab is launched from a second build that includes the
                                    // action button. After launch, context is cast to Activity and
                                    // finished, so this adapter must be given an Activity context.
                                    builder.build().launchUrl(context, Uri.parse(url));
                                    ((Activity) context).finish();

                                } else {
                                    Intent i = new Intent(context, ImageActivity.class);
                                    i.putExtras(bundle);
                                    context.startActivity(i);
                                }

                            }
                        });

                        // Sizes are raw pixels, not dp: each thumbnail is 180x180 px with 10 px
                        // side and 5 px top and bottom margins.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, 180);
                        layoutParams.setMargins(10, 5, 10, 5);
                        certifiAddLay.addView(subitemView, layoutParams);
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }


                // edit_hobby_id and categoryid are fields on the adapter, so after binding they
                // hold the values of the last bound row, not of any clicked row.
                edit_hobby_id = hobbyList.get(newpos).getId();
                categoryid = hobbyList.get(newpos).getSportsid();
                getSubcategoryyyyy(edit_hobby_id, categoryid, holder.hcategory, holder);


                hobbies_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "hobbies_interests");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });


            }

        }

        /**
         * Binds one club row. The branch is either the empty-state layout (clubsdate) or the
         * filled layout (clubsdat) with certificate thumbnails.
         */
        public void bindViewClubList(ClubListItemViewHolder holder, int position) {
            int pos=position;
            // The offset is applied only when clubList has entries. Otherwise pos stays the raw
            // adapter position.
            if (clubList!= null &&clubList.size() != 0) {
                // adapter position minus all preceding sections and their headers gives the club index
                int movetonextposition = pos
                        - hobbyList.size()
                        - musicinsList.size()
                        - musicList.size()
                        - danceList.size()
                        - fitnessList.size()
                        - sportsList.size()
                        - seventhList.size()
                        - sixthList.size()
                        - fifthList.size()
                        - fourthList.size()
                        - thirdList.size()
                        - secondList.size()
                        - firstList.size()
                        - 14;
                // Example: with each of the thirteen earlier lists holding 2 items, adapter
                // position 40 gives 40 - 26 - 14 = 0, the first club.
                pos = movetonextposition;
                Log.e("dancespos", String.valueOf(pos));
            }
            // "nil" in all three of description, debut date and title (any case) marks a
            // placeholder entry. It shows the "no info" layout instead of club details.
            if (clubList.get(pos).getCdescription().equalsIgnoreCase("nil")
                    && clubList.get(pos).getCdebut_date().equalsIgnoreCase("nil")
                    && clubList.get(pos).getCtitle().equalsIgnoreCase("nil")) {
                holder.clubsdate.setVisibility(View.VISIBLE);
                // Background "0" and "1" tint the icon and text white, and "2" tints them black.
                // Any other value leaves the colours as they were.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme colour is stored as a decimal integer string. A value that is not one
                // makes parseInt throw NumberFormatException.
                textcolorclubempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                clubsempty.setText(context.getResources().getString(R.string.noinfo));
                // The add button is shown only when the profile owner's id equals the logged-in
                // user's id.
                if (clubList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    clubs_add_no.setVisibility(View.VISIBLE);
                } else {
                    clubs_add_no.setVisibility(View.GONE);
                }
                // Opens ProfilePersonal in add mode for the clubs category, with the same extras
                // as the add button in the filled layout.
                clubs_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "clubs");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.clubsdat.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorclub.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                ccategoryname.setText(clubList.get(pos).getCcategory());
                caffliations.setText(clubList.get(pos).getCtitle());
                // The all-zero date means no debut date, so it shows as blank.
                if ("0000-00-00".equalsIgnoreCase(clubList.get(pos).getCdebut_date())) {
                    cdebute.setText("");
                } else {
                    cdebute.setText(clubList.get(pos).getCdebut_date());
                }
                cdescr.setText(clubList.get(pos).getCdescription());
                edit_club_id = clubList.get(pos).getCid();
                if (clubList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    clubs_add.setVisibility(View.VISIBLE);
                    clubs_edt_img.setVisibility(View.VISIBLE);
                } else {
                    clubs_add.setVisibility(View.GONE);
                    clubs_edt_img.setVisibility(View.GONE);
                }
                // Holders are recycled, so thumbnails from the previous bind are cleared before
                // this club's certificates are added.
                certifiAddLay.removeAllViews();
                JSONArray certi_url_array = clubList.get(pos).getClubsCertiArr();
                // One list is shared by every thumbnail listener of this bind. By the time a tap
                // happens it holds all URLs added in the loop, and the tap index selects from it.
                final ArrayList<String> imgdetails = new ArrayList<>();
                for (int j = 0; j < certi_url_array.length(); j++) {
                    try {
                        // Each entry must be an object with an "s3_url" string. Otherwise a
                        // JSONException is caught below and only that entry is skipped.
                        final String certi_url = certi_url_array.getJSONObject(j).getString("s3_url");
                        LinearLayout rapperLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView imageview = rapperLayout.findViewById(R.id.image);
                        ImageView close = rapperLayout.findViewById(R.id.close);
                        TextView title = rapperLayout.findViewById(R.id.textView);
                        close.setVisibility(View.GONE);
                        String chkimage = certi_url.substring(certi_url.lastIndexOf("/") + 1);
                        title.setText(chkimage);
                        // The suffix check is case-sensitive. PDFs get a fixed icon instead of
                        // being loaded as an image.
                        if (certi_url.endsWith(".pdf")) {
                            Glide.with(context).load(R.drawable.pdf).into(imageview);
                        } else {
                            Glide.with(context).load(certi_url).into(imageview);
                        }
                        imgdetails.add(certi_url);
                        final int finalJ = j;
                        imageview.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalJ);
                                bundle.putStringArrayList("imageURLs", imgdetails);
                                // PDFs and URLs containing "downloadcertificate" open in a Chrome
                                // custom tab. Everything else opens in ImageActivity with the full
                                // URL list and the tapped position.
                                if (imgdetails.get(finalJ).endsWith(".pdf") || imgdetails.get(finalJ).contains("downloadcertificate")) {
                                    String url = imgdetails.get(finalJ);
                                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                                    intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    intentBuilder.addDefaultShareMenuItem();
                                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                                    Intent actionIntent = customTabsIntent.intent;
                                    actionIntent.setData(Uri.parse(url));
                                    // This pins the tab intent to the Chrome package.
                                    actionIntent.setPackage("com.android.chrome");
                                    // Request code 100 with FLAG_UPDATE_CURRENT reuses one
                                    // PendingIntent slot per distinct intent and refreshes its
                                    // extras.
                                    PendingIntent pi = PendingIntent.getActivity(context, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    intentBuilder.setActionButton(null, "Android", pi, true);
                                    intentBuilder.setShowTitle(true);
                                    // The context is cast to Activity right after launching, so
                                    // this path requires an Activity context. The hosting screen
                                    // is finished once the tab opens.
                                    intentBuilder.build().launchUrl(context, Uri.parse(url));
                                    ((Activity) context).finish();
                                } else {
                                    Intent i = new Intent(context, ImageActivity.class);
                                    i.putExtras(bundle);
                                    context.startActivity(i);
                                }
                            }
                        });
                        // Sizes and margins are raw pixels, not dp, so thumbnails look smaller on
                        // denser screens.
                        LinearLayout.LayoutParams layPartnerParms = new LinearLayout.LayoutParams(180, 180);
                        layPartnerParms.setMargins(10, 5, 10, 5);
                        certifiAddLay.addView(rapperLayout, layPartnerParms);
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                categoryy = clubList.get(pos).getClubid();
                // The club's cid and clubid are passed on together with the ccategory view, which
                // is filled by getSubcategoryclub.
                getSubcategoryclub(edit_club_id, categoryy, holder.ccategory, holder);
                clubs_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "clubs");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            }
        }

        public void bindViewReligionList(ReligionListItemViewHolder holder, int position) {
            // Starts as the raw adapter position. If religionList is null or empty it is never
            // shifted, so the lookups below fail and the catch at the end leaves the row unbound.
            int sportspos = position;
            if (religionList !=null) {
                if (religionList.size() != 0) {
                    // Shift the adapter position past all preceding sections
                    sportspos = position - clubList.size() - hobbyList.size() - musicinsList.size() - musicList.size()
                            -danceList.size()- fitnessList.size()-sportsList.size()- seventhList.size()
                            - sixthList.size() - fifthList.size() - fourthList.size()-thirdList.size()
                            - secondList.size() - firstList.size() - 15;
                    // Worked example: with firstList holding 2 items and every other subtracted
                    // list empty, position 17 gives 17 - 2 - 15 = 0, the first religion entry.
                    Log.e("sportspos", String.valueOf(sportspos));

                }
            }
            // Any exception in the binding below is only logged. That covers a bad index, a null
            // description or a non-numeric theme color. Binding stops at that point, and views
            // already changed keep their new state.
            try {

                // A description of "nil", in any letter case, marks an empty entry and selects the
                // empty-state layout. A null description throws here and is caught.
                if (religionList.get(sportspos).getDescription().equalsIgnoreCase("nil")) {
                    sportscatempty.setVisibility(View.VISIBLE);
                    textcolorsse.setText("Religion");
                    // Background "0" and "1" both tint white and "2" tints black. Any other value
                    // leaves the icon and text colors as they already were.
                    if (LoginSessionManagement.getBackground(context).equals("0")) {

                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    }
                    // The theme color is stored as a decimal string holding a packed ARGB int. For
                    // example, "-16777216" is 0xFF000000, opaque black. A non-numeric value throws
                    // NumberFormatException, which the catch logs.
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                    catempty.setText(context.getResources().getString(R.string.noinfo));
                    // The add button is offered only when the entry's owner id equals the
                    // logged-in user's id.
                    if (religionList.get(sportspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add_no.setVisibility(View.VISIBLE);
                    } else {
                        sports_add_no.setVisibility(View.GONE);
                    }
                    // Opens ProfilePersonal in add mode for the religion category. If context is
                    // not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK to start it.
                    sports_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mainIntent = new Intent(context, ProfilePersonal.class);
                            mainIntent.putExtra("title", "category");
                            mainIntent.putExtra("category_type", "religion");
                            mainIntent.putExtra("profile_edit", "category_add");
                            mainIntent.putExtra("register", "personal");
                            context.startActivity(mainIntent);
                        }
                    });

                } else {
                    holder.sportscat.setVisibility(View.VISIBLE);
                    textcolorss.setText("Religion");
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    }
                    textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                    affliations.setText(religionList.get(sportspos).getTitle());
                    // An empty description, as opposed to "nil", still shows the filled layout,
                    // with the "not specified" text.
                    if(religionList.get(sportspos).getDescription().equalsIgnoreCase("")){
                        descr.setText(context.getResources().getString(R.string.notspecified));
                    }else {
                        descr.setText(religionList.get(sportspos).getDescription());
                    }
                    // categoryid and edit_sports_id are adapter-wide fields. Each bind overwrites
                    // them, so they hold the values of the most recently bound row, not of any
                    // particular visible row.
                    categoryid = religionList.get(sportspos).getSportsid();
                    edit_sports_id=religionList.get(sportspos).getId();

                    // Add and edit controls follow the same owner check as the empty-state add
                    // button.
                    if (religionList.get(sportspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add.setVisibility(View.VISIBLE);
                        sports_edt_img.setVisibility(View.VISIBLE);
                    } else {
                        sports_add.setVisibility(View.GONE);
                        sports_edt_img.setVisibility(View.GONE);
                    }
                    edit_sports_id=religionList.get(sportspos).getId();
                    // Receives the holder's category view so the subcategory text is shown on this
                    // row.
                    getSubcategoryReligion(edit_sports_id,categoryid, holder.category,holder);
                    sports_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mainIntent = new Intent(context, ProfilePersonal.class);
                            mainIntent.putExtra("title", "category");
                            mainIntent.putExtra("category_type", "religion");
                            mainIntent.putExtra("profile_edit", "category_add");
                            mainIntent.putExtra("register", "personal");
                            context.startActivity(mainIntent);
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }
        }

        /**
         * This mixes vh's views with this holder's own unqualified views (textcolorbloodempty,
         * textcolorbloodgroup, blooddcategory, bloodaffliations, bloodexpert, emergency_blood_add,
         * emergency_blood_edt_img), so call it on the same holder that is passed as vh.
         */
        public void bindViewBloodList(BloodListItemViewHolder vh, int position) {

            final int poss;

            // The constant 16 is subtracted along with the sizes of all fifteen preceding lists.
            // For example, with two firstList rows, every other list empty and position 18, poss
            // is 18 - 2 - 16 = 0, the first blood row.
            if (bloodList == null || bloodList.size() == 0) {
                poss = position - 1;
            } else {
                // Skip the rows of all preceding sections and their headers.
                poss = position - religionList.size() - clubList.size() - hobbyList.size() - musicinsList.size() - musicList.size() - danceList.size() - fitnessList.size() - sportsList.size() - seventhList.size() - sixthList.size()
                        - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 16;
                Log.e("dancespos", String.valueOf(poss));
            }


            // All three fields equal to "nil", ignoring case, mark an empty entry. That entry
            // shows the no-info row instead of contact details.
            if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("nil") && bloodList.get(poss).getPerson().equalsIgnoreCase("nil") &&
                    bloodList.get(poss).getPhone_number().equalsIgnoreCase("nil")) {
                vh.blooddataother1.setVisibility(View.VISIBLE);
                // Background "0" and "1" tint the icon and text white, and "2" tints them black.
                // Any other value leaves the previous styling in place.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                // The stored theme color must be a decimal integer string. Integer.parseInt throws
                // NumberFormatException otherwise.
                textcolorbloodempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                vh.bloodcategory.setText(context.getResources().getString(R.string.noinfo));
                String reference = bloodList.get(poss).getFeedstextnameid();
                Log.e("iddblodd", CommonUtils.profilefeedextremeid);
                // Only the logged-in user viewing their own entry gets the add button. The id is
                // compared ignoring case.
                if (reference.equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    vh.emergency_blood_add_no.setVisibility(View.VISIBLE);
                } else {
                    vh.emergency_blood_add_no.setVisibility(View.GONE);
                }
                // This opens ProfilePersonal to add an emergency contact. The extras match those
                // of emergency_blood_add on filled rows.
                vh.emergency_blood_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "emergency_category");
                        intent.putExtra("category_type", "emergency_blood_group");
                        intent.putExtra("profile_edit", "emergency_contact_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            } else {

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(
                            context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                textcolorbloodgroup.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                // Codes "1" to "7" map to labels. Any other code leaves RelationShipOptions
                // holding whatever an earlier bind set, or null if none has run yet.
                if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("1")) {
                    RelationShipOptions = "Parent";
                } else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("2")) {
                    RelationShipOptions = "Spouse";
                } else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("3")) {
                    RelationShipOptions = "Sibling";
                } else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("4")) {
                    RelationShipOptions = "Relative";
                }
                // This second chain is separate from the first, but each code matches only one
                // branch, so the resulting label is the same.
                if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("5")) {
                    RelationShipOptions = "Friend";
                } else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("6")) {
                    RelationShipOptions = "Nephew";
                } else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("7")) {
                    RelationShipOptions = "Others";
                }

                vh.blooddataother.setVisibility(View.VISIBLE);
                blooddcategory.setText(bloodList.get(poss).getPerson());
                bloodaffliations.setText(RelationShipOptions);
                bloodexpert.setText(bloodList.get(poss).getPhone_number());
                // This is an exact, case-sensitive id match. The add and edit buttons appear only
                // for the owner of the entry.
                if (bloodList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    emergency_blood_add.setVisibility(View.VISIBLE);
                    emergency_blood_edt_img.setVisibility(View.VISIBLE);
                } else {
                    emergency_blood_add.setVisibility(View.GONE);
                    emergency_blood_edt_img.setVisibility(View.GONE);
                }
                emergency_blood_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "emergency_category");
                        intent.putExtra("category_type", "emergency_blood_group");
                        intent.putExtra("profile_edit", "emergency_contact_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
                // The listener reads bloodList at poss when tapped, not at bind time. It passes
                // the displayed relationship label rather than the numeric code.
                emergency_blood_edt_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "emergency_category");
                        intent.putExtra("category_type", "emergency_blood_group");
                        intent.putExtra("profile_edit", "category_edit");
                        intent.putExtra("person", bloodList.get(poss).getPerson());
                        intent.putExtra("relationship", vh.bloodaffliations.getText());
                        intent.putExtra("id", bloodList.get(poss).getId());
                        intent.putExtra("phone_number", bloodList.get(poss).getPhone_number());
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
                // This is overwritten on every bind of a filled row, so it holds the id of the
                // last filled row bound, not of any particular one.
                edit_blooddata_id = bloodList.get(poss).getId();
            }
        }

        public void bindViewSecondListHeader(SecondListHeaderViewHolder holder, int i) {


        }


        /**
         * Unqualified views such as textcoloremergency, ecategory, eaffliations, eexpert,
         * emergency_add and emergency_edt_img belong to the holder this method is invoked on.
         * emergencydata, emergencydata1 and emergency_add_no are read from the holder argument.
         * Callers must invoke it on the same holder they pass in.
         */
        public void bindViewEmergencyList(ProfileDynamicListAdapter.EmergencyListItemViewHolder holder, int i) {
            if (!(emergencyList == null || emergencyList.size() == 0)) {
                // Convert the adapter position into an index within the emergency list
                i = i - bloodList.size() - religionList.size() - clubList.size() - hobbyList.size() - musicinsList.size() - musicList.size() - danceList.size() - fitnessList.size() - sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 17;
                Log.e("dancespos", String.valueOf(i));

            }

            // Only when idU matches the logged-in user is either emergency layout shown. For any
            // other profile, both are hidden.
            if (!idU.equals(LoginSessionManagement.getUserId(context))) {
                holder.emergencydata1.setVisibility(View.GONE);
                holder.emergencydata.setVisibility(View.GONE);
            } else {

                // A record whose relationship, phone number and person are all "nil" (any case)
                // counts as having no contact and gets the empty layout. If any one field differs,
                // the filled layout is shown.
                if(!(emergencyList.get(i).getRelation_ship().equalsIgnoreCase("nil")&&emergencyList.get(i).getPhone_number().equalsIgnoreCase("nil")&&emergencyList.get(i).getPerson().equalsIgnoreCase("nil"))) {
                    holder.emergencydata.setVisibility(View.VISIBLE);

                    // Background "0" and "1" both tint the icon and text white, and "2" tints them
                    // black. Any other value leaves the tint from the view's previous state.
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        textcoloremergency.setTextColor(context.getResources().getColor(R.color.white));
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                        textcoloremergency.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);

                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcoloremergency.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    }
                    // The stored theme colour must be a decimal integer string, since parseInt
                    // throws NumberFormatException on anything else. Negative values are valid
                    // here and give ARGB colours with the top bit set.
                    textcoloremergency.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                    // Relationship codes "1" to "7" map to display labels. Any other code leaves
                    // RelationShipOptions as an earlier bind set it, because the field is shared
                    // across all rows.
                    if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("1")) {
                        RelationShipOptions = "Parent";
                    } else if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("2")) {
                        RelationShipOptions = "Spouse";
                    } else if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("3")) {
                        RelationShipOptions = "Sibling";
                    } else if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("4")) {
                        RelationShipOptions = "Relative";
                    }
                    // This chain starts a new if rather than continuing with else if. It behaves
                    // the same, because each code matches at most one branch.
                    if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("5")) {
                        RelationShipOptions = "Friend";
                    } else if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("6")) {
                        RelationShipOptions = "Nephew";
                    } else if (emergencyList.get(i).getRelation_ship().equalsIgnoreCase("7")) {
                        RelationShipOptions = "Others";
                    }

                    ecategory.setText(emergencyList.get(i).getPerson());
                    eaffliations.setText(RelationShipOptions);
                    eexpert.setText(emergencyList.get(i).getPhone_number());
                    // The add and edit icons appear only when the record's feedstextnameid equals
                    // the session user id. This uses an exact, case-sensitive comparison.
                    if (emergencyList.get(i).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        emergency_add.setVisibility(View.VISIBLE);
                        emergency_edt_img.setVisibility(View.VISIBLE);
                    } else {
                        emergency_add.setVisibility(View.GONE);
                        emergency_edt_img.setVisibility(View.GONE);
                    }
                    // i is reassigned above, so it cannot be captured by the anonymous listeners.
                    // This final copy fixes the row index at bind time.
                    final int poss = i;
                    // This adapter-wide field is overwritten on every bind and keeps the id of the
                    // last row bound. The edit listener below takes its id from the list instead.
                    edit_emergencydata_id = emergencyList.get(i).getId();
                    emergency_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent edit_increase = new Intent(context, ProfilePersonal.class);
                            edit_increase.putExtra("title", "emergency_category");
                            edit_increase.putExtra("category_type", "emergency_contact");
                            // "emergency_contact_add" tells ProfilePersonal to create a contact,
                            // while the edit listener sends "category_edit" along with the
                            // existing values.
                            edit_increase.putExtra("profile_edit", "emergency_contact_add");
                            edit_increase.putExtra("register", "personal");
                            context.startActivity(edit_increase);
                        }
                    });
                    emergency_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent edit_increase = new Intent(context, ProfilePersonal.class);
                            edit_increase.putExtra("title", "emergency_category");
                            edit_increase.putExtra("category_type", "emergency_contact");
                            edit_increase.putExtra("profile_edit", "category_edit");
                            edit_increase.putExtra("register", "personal");
                            // The list is read when the click happens, not at bind time, so the
                            // extras reflect whatever emergencyList holds at that moment.
                            edit_increase.putExtra("person", emergencyList.get(poss).getPerson());
                            // The label text shown on screen is sent, not the numeric relationship
                            // code.
                            edit_increase.putExtra("relationship", holder.eaffliations.getText());
                            edit_increase.putExtra("id", emergencyList.get(poss).getId());
                            edit_increase.putExtra("phone_number", emergencyList.get(poss).getPhone_number());
                            context.startActivity(edit_increase);
                        }
                    });
                }else{
                    holder.emergencydata1.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);

                        textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.white));
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                        textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);

                        textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                        drawable1.setColorFilter(context.getResources().getColor(R.color.black),PorterDuff.Mode.SRC_ATOP);
                        textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black),PorterDuff.Mode.SRC_ATOP);

                    }
                    textcoloremergencyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                    // The empty layout always shows the shared "no info" string instead of contact
                    // fields.
                    eccat.setText(context.getResources().getString(R.string.noinfo));
                    String feedstextnameididd = emergencyList.get(i).getFeedstextnameid();
                    Log.e("iddblodd", feedstextnameididd);

                    // This check ignores case, unlike the equals comparison used for the filled
                    // layout.
                    if (feedstextnameididd.equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                        holder.emergency_add_no.setVisibility(View.VISIBLE);
                    } else {
                        holder.emergency_add_no.setVisibility(View.GONE);
                    }

                    emergency_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent edit_increase = new Intent(context, ProfilePersonal.class);
                            edit_increase.putExtra("title", "emergency_category");
                            edit_increase.putExtra("category_type", "emergency_contact");
                            edit_increase.putExtra("profile_edit", "emergency_contact_add");
                            edit_increase.putExtra("register", "personal");
                            context.startActivity(edit_increase);

                        }
                    });


                }
            }
        }
    }

    /**
     * When 4, the donor row index is taken as if a single header comes before it.
     */
    private int listType = 0;


    /**
     * None of these holder subclasses add fields or behaviour. They exist only to tell row types
     * apart, and all views live in ViewHolderC.
     */
    public class FooterViewHolder extends ViewHolderC {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    private class SecondListHeaderViewHolder extends ViewHolderC {

        public SecondListHeaderViewHolder(View view) {
            super(view);
        }
    }
    private class SixthListHeaderViewHolder extends ViewHolderC {

        public SixthListHeaderViewHolder(View view) {
            super(view);
        }
    }

}
