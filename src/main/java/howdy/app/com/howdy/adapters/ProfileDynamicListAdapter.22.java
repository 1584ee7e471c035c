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

/**
 * Flattens many profile sections into one RecyclerView. Each section's rows sit after all rows of
 * the sections before it, so positions are turned into list indexes by subtracting the preceding
 * sizes.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC>{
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
    /**
     * Holds the label of the most recently bound emergency row and is rewritten on each bind.
     */
    public String RelationShipOptions;


    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();
    String idU = "";
    public String edit_emergencydata_id;


    /**
     * None of these holder subclasses add fields or behaviour. They exist only to tell row types
     * apart, and all views live in ViewHolderC.
     */
    public class FooterViewHolder extends ViewHolderC {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    private class FirstListHeaderViewHolder extends ViewHolderC {

        public FirstListHeaderViewHolder(View view) {
            super(view);
        }
    }

    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(View view) {
            super(view);
        }
    }

    private class SecondListHeaderViewHolder extends ViewHolderC {

        public SecondListHeaderViewHolder(View view) {
            super(view);
        }
    }

    private class SecondListItemViewHolder extends ViewHolderC {

        public SecondListItemViewHolder(View view) {
            super(view);
        }
    }
    private class ThirdListItemViewHolder extends ViewHolderC {

        public ThirdListItemViewHolder(View view) {
            super(view);
        }
    }
    private class ThirdListHeaderViewHolder extends ViewHolderC {

        public ThirdListHeaderViewHolder(View view) {
            super(view);
        }
    }

    private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View view) {
            super(view);
        }
    }
    private class FourthListHeaderViewHolder extends ViewHolderC {

        public FourthListHeaderViewHolder(View view) {
            super(view);
        }
    }
    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View view) {
            super(view);
        }
    }
    private class SixthListItemViewHolder extends ViewHolderC {

        public SixthListItemViewHolder(View view) {
            super(view);
        }
    }
    private class SixthListHeaderViewHolder extends ViewHolderC {

        public SixthListHeaderViewHolder(View view) {
            super(view);
        }
    }
    private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View view) {
            super(view);
        }
    }
    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View view) {
            super(view);
        }
    }
    private class FitnessListItemViewHolder extends ViewHolderC {

        public FitnessListItemViewHolder(View view) {
            super(view);
        }
    }
    private class ReligionListItemViewHolder extends ViewHolderC {

        public ReligionListItemViewHolder(View view) {
            super(view);
        }
    }
    private class DanceListItemViewHolder extends ViewHolderC {

        public DanceListItemViewHolder(View view) {
            super(view);
        }
    }
    private class HobbyListItemViewHolder extends ViewHolderC {

        public HobbyListItemViewHolder(View view) {
            super(view);
        }
    }
    private class MusicListItemViewHolder extends ViewHolderC {

        public MusicListItemViewHolder(View view) {
            super(view);
        }
    }
    private class MusicInsListItemViewHolder extends ViewHolderC {

        public MusicInsListItemViewHolder(View view) {
            super(view);
        }
    }
    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(View view) {
            super(view);
        }
    }
    private class BloodListItemViewHolder extends ViewHolderC {

        public BloodListItemViewHolder(View view) {
            super(view);
        }
    }
    private class EmergencyListItemViewHolder extends ViewHolderC {

        public EmergencyListItemViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Non-static inner class, so its bind methods read the adapter's lists, context and idU
     * directly.
     */
    public  class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView eccat;
        ImageView emergency_add_no;
        ImageView emergency_add;
        TextView ecategory;
        TextView eaffliations;
        TextView eexpert;
        ImageView emergency_edt_img;
        TextView textcoloremergency;
        TextView textcoloremergencyempty;

        public ViewHolderC(View view) {
            super(view);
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

}
