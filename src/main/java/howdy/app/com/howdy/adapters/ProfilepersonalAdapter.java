/*
 * Shows each personal-profile record as a card in a RecyclerView, turning the numeric T-shirt,
 * blood group and gender codes into readable labels before binding them. onCreateViewHolder
 * inflates the card, and MyHolder looks up its views once. onBindViewHolder fills those views from
 * the model at the given position. It shows the edit icon depending on the session user id and
 * relId, and shows contact fields only when ProfileActivity.profileMain is 1. The decoded labels
 * are kept in adapter-wide fields that every bind overwrites. The edit icon starts ProfilePersonal
 * with the card's values passed as intent extras.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.Collections;
import java.util.List;


public class ProfilepersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to read the session user id and theme colour, and to start activities
     * from click listeners.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty immutable list, but the constructor replaces it with the caller's list.
     * That list is held by reference, not copied, so later changes to it show up on the next bind
     * and in getItemCount.
     */
    List<Profilepersonalmodel> personaldata = Collections.emptyList();
    int currentPos = 0;
    /**
     * These labels are adapter fields, not locals. Each bind clears them first, so a code that
     * matches no branch leaves the label empty.
     */
    String tshirtSize = "";
    String genderq = "";
    String bloodgroup = "";
    String blooddonar = "";
    String blooddonarr = "";
    public String streamurl;

    /**
     * The inflater is built once here from the given context and reused for every row created
     * later.
     */
    public ProfilepersonalAdapter(Context context, List<Profilepersonalmodel> personaldata) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.personaldata = personaldata;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout because viewType is ignored. attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.profileview_page, parent, false);
        return new MyHolder(view);
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever returns MyHolder.
        final MyHolder myHolder = (MyHolder) holder;
        tshirtSize = "";
        bloodgroup = "";
        genderq = "";

        // T-shirt codes "1" to "7" run from largest to smallest, e.g. "3" gives "XL - Extra
        // Large". Any other code leaves the label empty, and a null code throws.
        if (personaldata.get(position).tshirt.equalsIgnoreCase("1")) {
            tshirtSize = "XXXL - Triple Extra Large";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("2")) {
            tshirtSize = "XXL - Double Extra Large";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("3")) {
            tshirtSize = "XL - Extra Large";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("4")) {
            tshirtSize = "Large";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("5")) {
            tshirtSize = "Medium";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("6")) {
            tshirtSize = "Small";
        } else if (personaldata.get(position).tshirt.equalsIgnoreCase("7")) {
            // The label for code "7" keeps its leading space, and the edit screen receives it with
            // that space.
            tshirtSize = " Extra Small";
        }


        // Blood group codes "1" to "8" run A+, A-, B+, B-, O+, O-, AB+, AB-. Any other code leaves
        // the value empty.
        if (personaldata.get(position).group.equalsIgnoreCase("1")) {
            // Like the T-shirt code, a null group throws NullPointerException here, before any
            // text is set on the card. For digit strings, equalsIgnoreCase behaves the same as
            // equals.
            bloodgroup = "A+";
        } else if (personaldata.get(position).group.equalsIgnoreCase("2")) {
            bloodgroup = "A-";
        } else if (personaldata.get(position).group.equalsIgnoreCase("3")) {
            bloodgroup = "B+";
        } else if (personaldata.get(position).group.equalsIgnoreCase("4")) {
            bloodgroup = "B-";
        } else if (personaldata.get(position).group.equalsIgnoreCase("5")) {
            bloodgroup = "O+";
        } else if (personaldata.get(position).group.equalsIgnoreCase("6")) {
            bloodgroup = "O-";
        } else if (personaldata.get(position).group.equalsIgnoreCase("7")) {
            bloodgroup = "AB+";
        }else if (personaldata.get(position).group.equalsIgnoreCase("8")) {
            bloodgroup = "AB-";
        }



        // Only "1" (Male) and "2" (Female) are decoded. Any other code shows an empty
        // gender.
        if (personaldata.get(position).gender.equalsIgnoreCase("1")) {
            // A null gender code throws here, the same way the two decodings above do.
            genderq = "Male";
        } else if (personaldata.get(position).gender.equalsIgnoreCase("2")) {
            genderq = "Female";
        }


        // Editing is offered for the logged-in user's own profile or a relation with relId 1
        if (personaldata.get(position).feedstextnameid.equals(LoginSessionManagement.getUserId(context))||personaldata.get(position).getRelId()==1) {
            // personal_add is set GONE in both branches, so the edit icon is the only one of the
            // two that can appear on a card.
            myHolder.personal_edit_img.setVisibility(View.VISIBLE);
            myHolder.personal_add.setVisibility(View.GONE);
        }else{
            myHolder.personal_edit_img.setVisibility(View.GONE);
            myHolder.personal_add.setVisibility(View.GONE);
        }


        // Name, organization and occupation are shown as stored. Only gender and blood group go
        // through the decoded labels.
        myHolder.firs_name.setText(personaldata.get(position).name);
        Log.e("first_name_personal", personaldata.get(position).name);
        myHolder.gender.setText(genderq);
        myHolder.bloodgroup.setText(bloodgroup);
        myHolder.organization.setText(personaldata.get(position).organization);
        myHolder.occupation.setText(personaldata.get(position).occupation);



        // ProfileActivity.profileMain is read on every bind, so a change only shows on rows bound
        // after it. Both branches set the visibility of all ten views, which matters because
        // holders are recycled. The hiding branch does not clear their text, so a recycled card
        // keeps its old text behind the GONE views.
        if (ProfileActivity.profileMain == 1) {

            myHolder.mobileno.setVisibility(View.VISIBLE);
            myHolder.tshirts.setVisibility(View.VISIBLE);
            myHolder.zip.setVisibility(View.VISIBLE);
            myHolder.tel.setVisibility(View.VISIBLE);
            myHolder.tshirt.setVisibility(View.VISIBLE);
            myHolder.zipcode.setVisibility(View.VISIBLE);
            myHolder.Address.setVisibility(View.VISIBLE);
            myHolder.address.setVisibility(View.VISIBLE);
            myHolder.dob.setVisibility(View.VISIBLE);
            myHolder.dobb.setVisibility(View.VISIBLE);

            // Only the five value views get text. tel, tshirt, zipcode, Address and dobb are only
            // shown or hidden.
            myHolder.mobileno.setText(personaldata.get(position).mobile);
            myHolder.tshirts.setText(tshirtSize);
            myHolder.address.setText(personaldata.get(position).address);
            myHolder.zip.setText(personaldata.get(position).zip);
            myHolder.dob.setText(personaldata.get(position).dob);

        } else {

            myHolder.mobileno.setVisibility(View.GONE);
            myHolder.tshirts.setVisibility(View.GONE);
            myHolder.zip.setVisibility(View.GONE);
            myHolder.tel.setVisibility(View.GONE);
            myHolder.tshirt.setVisibility(View.GONE);
            myHolder.zipcode.setVisibility(View.GONE);
            myHolder.Address.setVisibility(View.GONE);
            myHolder.address.setVisibility(View.GONE);
            myHolder.dob.setVisibility(View.GONE);
            myHolder.dobb.setVisibility(View.GONE);
        }


        // Starts ProfilePersonal in add mode ("category_add") with no field values, unlike the
        // edit listener below.
        myHolder.personal_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(context, ProfilePersonal.class);
                mainIntent.putExtra("title", "ProfilePersonal");
                mainIntent.putExtra("profile", "profilepersonal");
                mainIntent.putExtra("profile_edit", "category_add");
                mainIntent.putExtra("register", "personal");
                context.startActivity(mainIntent);
            }
        });

        // The listener captures the position passed to this bind, so on click it reads whatever
        // item sits at that index in personaldata at that moment.
        myHolder.personal_edit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen gets labels, not codes. Gender, blood group and T-shirt are
                // read back from this card's views.
                Intent mainIntent = new Intent(context, ProfilePersonal.class);
                mainIntent.putExtra("title", "ProfilePersonal");
                mainIntent.putExtra("profile_edit", "category_edit");
                mainIntent.putExtra("profile", "profilepersonal");
                mainIntent.putExtra("register", "personal");
                mainIntent.putExtra("name", personaldata.get(position).name);
                mainIntent.putExtra("gender", myHolder.gender.getText().toString());
                mainIntent.putExtra("bloodgroup", myHolder.bloodgroup.getText().toString());
                mainIntent.putExtra("organization", personaldata.get(position).organization);
                mainIntent.putExtra("occupation", personaldata.get(position).occupation);
                mainIntent.putExtra("mobileno", personaldata.get(position).mobile);
                // The T-shirt label goes out under the key "Expertiseoptions", not a T-shirt key,
                // so the receiving screen must read it under that name.
                mainIntent.putExtra("Expertiseoptions", myHolder.tshirts.getText().toString());
                mainIntent.putExtra("address", personaldata.get(position).address);
                mainIntent.putExtra("zip", personaldata.get(position).zip);
                // The model's dob is sent under the key "dobs", and the next line sends
                // feedstextnameid as "is_child".
                mainIntent.putExtra("dobs", personaldata.get(position).dob);
                mainIntent.putExtra("is_child", personaldata.get(position).feedstextnameid);

                context.startActivity(mainIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so its length at call time is what RecyclerView sees.
        return personaldata.size();
    }

    /**
     * A non-static inner class, so its constructor can use the adapter's context to read the theme
     * colour.
     */
    class MyHolder extends RecyclerView.ViewHolder {


        public TextView firs_name;
        public TextView gender;
        public TextView bloodgroup;
        public TextView organization;
        public TextView organdonar;
        public TextView blooddonar;
        public TextView occupation;
        public TextView tshirts;
        public TextView mobileno;
        public TextView address;
        public TextView dob;
        public TextView per;
        public TextView zip;
        public TextView about;
        LinearLayout layname;
        RelativeLayout layoutmain11;

        TextView tshirt;
        TextView Address;
        TextView zipcode;
        TextView dobb;
        TextView tel;
        TextView orgname;
        ListView listView;
        ImageView authorImageView2;
        ImageView personal_add, personal_edit_img;

        CardView cardView;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);


            layname = (LinearLayout) itemView.findViewById(R.id.layname);

            layoutmain11 = (RelativeLayout) itemView.findViewById(R.id.layoutmain11);

            // Set to visible once when the holder is created. onBindViewHolder never changes it.
            layoutmain11.setVisibility(View.VISIBLE);

            firs_name = (TextView) itemView.findViewById(R.id.titleqq);
            gender = (TextView) itemView.findViewById(R.id.detailss);
            bloodgroup = (TextView) itemView.findViewById(R.id.bloodgroup);
            organization = (TextView) itemView.findViewById(R.id.organizationn);
            occupation = (TextView) itemView.findViewById(R.id.occupation);
            tshirts = (TextView) itemView.findViewById(R.id.tshirts);
            mobileno = (TextView) itemView.findViewById(R.id.mobileno);
            address = (TextView) itemView.findViewById(R.id.address);
            dob = (TextView) itemView.findViewById(R.id.dob);
            zip = (TextView) itemView.findViewById(R.id.zip);
            tel = (TextView) itemView.findViewById(R.id.tel);
            tshirt = (TextView) itemView.findViewById(R.id.tshirt);
            Address = (TextView) itemView.findViewById(R.id.Address);
            zipcode = (TextView) itemView.findViewById(R.id.zipcode);
            dobb = (TextView) itemView.findViewById(R.id.dobb);
            personal_add = (ImageView) itemView.findViewById(R.id.personal_add);
            personal_edit_img = (ImageView) itemView.findViewById(R.id.personal_edit_img);

            per = (TextView) itemView.findViewById(R.id.per);
            // The colour is chosen once per holder. A change to partner_id or the theme only shows
            // on holders created afterwards. The stored theme colour must parse as a decimal int,
            // or Integer.parseInt throws NumberFormatException.
            if (CommonUtils.partner_id!=0){
                per.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            }else {
                // Without a partner, the fixed colour resource is applied as the background.
                per.setBackgroundResource(R.color.howdy_color_redd);
            }
        }
    }

}
