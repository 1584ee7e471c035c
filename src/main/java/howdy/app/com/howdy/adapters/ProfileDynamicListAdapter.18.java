package howdy.app.com.howdy.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.fragments.ImageActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Adapter for a profile screen that draws several sections from the lists below in one
 * RecyclerView; adapter positions run through the lists in a fixed order, so row indexes are
 * derived from the list sizes.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    public String Expertiseoptions;
    public String Ranking;
    public String Ranking_inn;
    String categoryid;
    private Context context;
    public String edit_hobby_id;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();

    private ArrayList<ProfileBloodobject> fourthList =new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();

    /**
     * Adds nothing to ViewHolderC; it gives hobby rows their own holder type to pass into
     * bindViewHobbyList.
     */
    private class HobbyListItemViewHolder extends ViewHolderC {
        public HobbyListItemViewHolder(View view) {
            super(view);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView hcategory;
        RelativeLayout hobbiesdate;
        RelativeLayout hobbiesdat;
        TextView textcolorhobby;
        TextView textcolorhobbyempty;

        LinearLayout certifiAddLay;
        TextView haffliations;
        TextView hexpert;
        TextView hrank;
        TextView hrankg;
        TextView hachieve;
        TextView hdescr;
        TextView hdebute;
        ImageView hobbies_add;

        TextView mmihe;
        ImageView hobbies_add_no,hobbies_edt_img;


        public ViewHolderC(final View view) {
            super(view);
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

                        Intent home = new Intent(context, ProfilePersonal.class);
                        home.putExtra("title", "category");
                        home.putExtra("category_type", "hobbies_interests");
                        home.putExtra("profile_edit", "category_add");
                        home.putExtra("register", "personal");
                        context.startActivity(home);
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
                    Expertiseoptions = " Coach/Teacher";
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

                        String a = jsonArray.getJSONObject(j).getString("s3_url");
                        View subitemView;
                        subitemView = LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);

                        ImageView mediaimage = (ImageView) subitemView.findViewById(R.id.image);
                        ImageView mediaclose = (ImageView) subitemView.findViewById(R.id.close);
                        TextView mediatext = (TextView) subitemView.findViewById(R.id.textView);
                        mediaclose.setVisibility(View.GONE);
                        // The label is the text after the last "/". With no slash, lastIndexOf
                        // gives -1 and the whole URL is shown.
                        mediatext.setText(a.substring(a.lastIndexOf("/") + 1));

                        // A PDF cannot be drawn as an image, so a fixed pdf icon is shown instead
                        // of loading the URL.
                        if (a.endsWith(".pdf")) {

                            Glide
                                    .with(context)
                                    .load(R.drawable.pdf)
                                    .into(mediaimage);

                        } else {
                            Glide
                                    .with(context)
                                    .load(a)
                                    .into(mediaimage);
                        }

                        // The click handlers read listImageURLs only when clicked, when it holds
                        // every URL added in this loop. finalJ matches a list index only while no
                        // earlier element was skipped.
                        listImageURLs.add(a);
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

                        Intent home = new Intent(context, ProfilePersonal.class);
                        home.putExtra("title", "category");
                        home.putExtra("category_type", "hobbies_interests");
                        home.putExtra("profile_edit", "category_add");
                        home.putExtra("register", "personal");
                        context.startActivity(home);
                    }
                });


            }

        }

    }
}
