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
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    private Context context;
    /**
     * Set while binding a filled blood row, and shown in bloodaffliations.
     */
    public String RelationShipOptions;
    public String edit_blooddata_id;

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
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    /**
     * This adds no views of its own. It exists as a distinct type for the bindViewBloodList
     * parameter.
     */
    private class BloodListItemViewHolder extends ViewHolderC {

        public BloodListItemViewHolder(View view) {
            super(view);
        }

    }

    public class ViewHolderC extends RecyclerView.ViewHolder {

        RelativeLayout blooddataother, blooddataother1;
        TextView bloodcategory, blooddcategory, bloodaffliations, bloodexpert, textcolorbloodempty, textcolorbloodgroup;

        ImageView emergency_blood_add, emergency_blood_add_no, emergency_blood_edt_img;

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
                        Intent sending_audio = new Intent(context, ProfilePersonal.class);
                        sending_audio.putExtra("title", "emergency_category");
                        sending_audio.putExtra("category_type", "emergency_blood_group");
                        sending_audio.putExtra("profile_edit", "emergency_contact_add");
                        sending_audio.putExtra("register", "personal");
                        context.startActivity(sending_audio);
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
                        Intent sending_audio = new Intent(context, ProfilePersonal.class);
                        sending_audio.putExtra("title", "emergency_category");
                        sending_audio.putExtra("category_type", "emergency_blood_group");
                        sending_audio.putExtra("profile_edit", "emergency_contact_add");
                        sending_audio.putExtra("register", "personal");
                        context.startActivity(sending_audio);
                    }
                });
                // The listener reads bloodList at poss when tapped, not at bind time. It passes
                // the displayed relationship label rather than the numeric code.
                emergency_blood_edt_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sending_audio = new Intent(context, ProfilePersonal.class);
                        sending_audio.putExtra("title", "emergency_category");
                        sending_audio.putExtra("category_type", "emergency_blood_group");
                        sending_audio.putExtra("profile_edit", "category_edit");
                        sending_audio.putExtra("person", bloodList.get(poss).getPerson());
                        sending_audio.putExtra("relationship", vh.bloodaffliations.getText());
                        sending_audio.putExtra("id", bloodList.get(poss).getId());
                        sending_audio.putExtra("phone_number", bloodList.get(poss).getPhone_number());
                        sending_audio.putExtra("register", "personal");
                        context.startActivity(sending_audio);
                    }
                });
                // This is overwritten on every bind of a filled row, so it holds the id of the
                // last filled row bound, not of any particular one.
                edit_blooddata_id = bloodList.get(poss).getId();
            }
        }
    }


}
