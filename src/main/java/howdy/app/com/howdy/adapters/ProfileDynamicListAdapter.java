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

/**
 * RecyclerView adapter for a profile screen built from many sections. Each section has its own
 * backing list and a header/item pair of view types. Every holder subclasses ViewHolderC, so one
 * adapter type parameter covers them all.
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
    */
   private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View i) {
            super(i);
        }
    }

    private class EmergencyListItemViewHolder extends ViewHolderC {

        public EmergencyListItemViewHolder(View i) {
            super(i);
        }
    }

    private class BloodListItemViewHolder extends ViewHolderC {

        public BloodListItemViewHolder(View i) {
            super(i);
        }
    }

    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(View i) {
            super(i);
        }
    }

    private class HobbyListItemViewHolder extends ViewHolderC {

        public HobbyListItemViewHolder(View i) {
            super(i);
        }
    }

    private class MusicInsListItemViewHolder extends ViewHolderC {

        public MusicInsListItemViewHolder(View i) {
            super(i);
        }
    }

    private class MusicListItemViewHolder extends ViewHolderC {

        public MusicListItemViewHolder(View i) {
            super(i);
        }
    }

    private class DanceListItemViewHolder extends ViewHolderC {

        public DanceListItemViewHolder(View i) {
            super(i);
        }
    }

    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View i) {
            super(i);
        }
    }

    private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View i) {
            super(i);
        }
    }

    private class SixthListItemViewHolder extends ViewHolderC {

        public SixthListItemViewHolder(View i) {
            super(i);
        }
    }

    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View i) {
            super(i);
        }
    }

    private class FourthListHeaderViewHolder extends ViewHolderC {

        public FourthListHeaderViewHolder(View i) {
            super(i);
        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {

        public ThirdListItemViewHolder(View i) {
            super(i);
        }
    }

    private class ThirdListHeaderViewHolder extends ViewHolderC {

        public ThirdListHeaderViewHolder(View i) {
            super(i);
        }
    }

    private class SecondListItemViewHolder extends ViewHolderC {

        public SecondListItemViewHolder(View i) {
            super(i);
        }
    }

    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(View i) {
            super(i);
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
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();

    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();
    private ArrayList<Profilesportmod> religionList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();

    private int a = 0;

    public static final String TAG = "SampleActivity";
    /**
     * Runtime permission names for camera and storage access, requested with permsRequestCode.
     */
    private static final String[] perms =
            {"android.permission.CAMERA" , "android.permission.WRITE_EXTERNAL_STORAGE" , "android.permission.READ_EXTERNAL_STORAGE"};
    public String sportsachievements;
    public String sportsdebut_date;
    public String sportstype;
    public String sportsranking;
    public String sportsdescription;
    public String organdonarr;
    public String RelationShipOptions;
    public String bloodgroup;
    public String edit_blooddata_id;
    public String edit_emergencydata_id;
    public String sportsranking_in;
    public String sportstitle;
    public String sportssid;
    public String edit_sports_id;
    public String edit_dance_id;
    public String edit_music_id;
    public String edit_musicins_id;
    public String edit_hobbiessdata_id;
    public String edit_hobby_id;
    public String edit_club_id;
    public String typen;
    public int str_do_not_send_mail;
    public int str_do_not_send_sms;
    int permsRequestCode = 200;
    List<BeanListofCategory> beanListofCategoryList_Array_List;
    public String sportsid;
    public String Expertiseoptions;
    public CircleImage authorImageView1;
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
     */
    public static File mFileTemp = null;
    public static String encoded;
    public static int profileMain=0;
    String clubname;
    String coaches_name;
    TextView interest;
    ImageView interest_edit;
    public String categoryy;
    BeanListofCategory beanListofCategory_Obj;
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
 */
private class ReligionListItemViewHolder extends ViewHolderC {

    public ReligionListItemViewHolder(View i) {
        super(i);

    }
}



private class FitnessListItemViewHolder extends ViewHolderC {

    public FitnessListItemViewHolder(View i) {
        super(i);

    }
}

}
