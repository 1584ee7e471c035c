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
 * This adapter draws rows from five separate lists. The fifth list holds the personal-profile
 * entries bound below.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();

    private Context context;

    /**
     * These fields are shared by every bind, so each bind can see values left by the previous one.
     */
    public String bloodgroup, genderq, Expertiseoptions;

    /**
     * This holder adds no views of its own. It marks rows from the fifth list.
     */
    private class FifthListItemViewHolder extends ViewHolderC {
        public FifthListItemViewHolder(View itemView) {
            super(itemView);

        }
    }


    public class  ViewHolderC extends RecyclerView.ViewHolder {
        public TextView firs_name, gender, bloodgroupp, organization, occupation, address, mobileno, emailid, tshirts, dob, zip;
        public TextView per;
        TextView tel, tshirt, Address, zipcode, dobb;
        ImageView personal_add, personal_edit_img;
        RelativeLayout layoutmain11;

        public ViewHolderC(View itemView) {
            super(itemView);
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
                tshirts.setVisibility(View.GONE);
                zip.setVisibility(View.GONE);
                tel.setVisibility(View.GONE);
                tshirt.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                Address.setVisibility(View.GONE);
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
                Expertiseoptions = " Extra Small";
            }

            // Codes outside "1" to "8" leave bloodgroup at its earlier value, because it is an
            // adapter field shared by all binds.
            if(fifthList.get(pos).getGroup().equalsIgnoreCase("1")){//1 for A+
                bloodgroup = "'A+";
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





            // Codes other than "1" and "2" leave genderq unchanged from the previous bind.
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

    }



}
