package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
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
 * Rows come from four lists, each after its own header, and only the blood and organ donor row is
 * bound in this class.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * Adds nothing to ViewHolderC; the donor binding method requires this type as its holder
     * parameter.
     */
    private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    private Context context;
    private ArrayList<ProfilePersonalObject> firstList=new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfileAboutObject> secondList=new ArrayList<ProfileAboutObject>();
    private ArrayList<Profilecoachoject> thirdList=new ArrayList<Profilecoachoject>();
    private ArrayList<ProfileBloodobject> fourthList=new ArrayList<ProfileBloodobject>();
    /**
     * Both are shared by the whole adapter and overwritten on every donor bind, so they hold the
     * text of the row bound last, not of any row on screen.
     */
    public String bloodgroup,organdonarr;

    /**
     * When 4, the donor row index is taken as if a single header comes before it.
     */
    private int listType = 0;


    public class ViewHolderC extends RecyclerView.ViewHolder {

        ImageView blood_donor_add, blood_donor_edt_img;
        TextView blooddonar;
        TextView tetcolorblood;
        RelativeLayout layoutbloodq;

        ImageView organ_donor_add, organ_donor_edt_img;
        TextView organdonar;
        RelativeLayout layoutorgan;
        TextView ogandonarr;

        public ViewHolderC(View itemView1)
        {
            super(itemView1);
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
    }

}
