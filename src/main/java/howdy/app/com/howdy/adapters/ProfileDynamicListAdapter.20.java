package howdy.app.com.howdy.adapters;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.ArrayList;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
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
    public String edit_sports_id;
    String categoryid;

    public class ViewHolderC extends RecyclerView.ViewHolder{


        TextView category, descr, affliations, catempty;
        RelativeLayout sportscat, sportscatempty;
        ImageView sports_add, sports_edt_img, sports_add_no;
        TextView sportsimage, textcolorss, textcolorsse;

        public ViewHolderC(View itemView) {
            super(itemView);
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


    }



    /**
     * Adds nothing to ViewHolderC. It serves as the parameter type that bindViewReligionList
     * expects.
     */
    private class ReligionListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {

        public ReligionListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
