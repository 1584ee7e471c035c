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
import org.json.JSONObject;

/**
 * Adapter for the dynamic profile list; binds the profile sections, such as the
 * fitness entries, to their row views.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * These three fields are scratch values shared by every bind, not state of a single row.
     */
    public String Expertiseoptions;
    public String Ranking;
    public String Ranking_inn;
    String categoryid;
    private Context context;
    public String edit_sports_id;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    /**
     * Fitness rows take the adapter positions after all eight lists above, so a change in any of
     * their sizes moves every fitness row.
     */
    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();

    /**
     * Adds nothing to ViewHolderC. It exists so the fitness bind method can require this holder
     * type.
     */
    private class FitnessListItemViewHolder extends ViewHolderC {

        public FitnessListItemViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout sportscat,sportscatempty;
        TextView catempty,category,affliations,expert,debute,rank;
        LinearLayout certifiAddLay;
        TextView rankg,achieve,descr;
        ImageView sports_add,sports_edt_img;
        TextView sportsimage;
        ImageView sports_add_no;
        TextView textcolorss,textcolorsse;

        /**
         * Only the detail text views are looked up here.
         */
        public ViewHolderC(View itemView) {
            super(itemView);
            expert = (TextView) itemView.findViewById(R.id_2.expert);
            affliations = (TextView) itemView.findViewById(R.id_2.affliations);
            category = (TextView) itemView.findViewById(R.id_2.category);
            achieve = (TextView) itemView.findViewById(R.id_2.achieve);
            debute= (TextView) itemView.findViewById(R.id_2.debute);
            descr= (TextView) itemView.findViewById(R.id_2.descr);
            rankg= (TextView) itemView.findViewById(R.id_2.rankg);
            rank= (TextView) itemView.findViewById(R.id_2.rank);
        }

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
                            Expertiseoptions = " Coach/Teacher";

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

                    String s_url1 = "";
                        JSONArray jsonarray = fitnessList.get(itemPosition).getSports();
                        final ArrayList<String> listImageURLs = new ArrayList<>();
                        // getJSONObject and getString throw outside the inner try. A malformed
                        // attachment therefore ends the whole bind through the outer catch, and
                        // getSubcategoryFitness is not called.
                        for (int k = 0; k < jsonarray.length(); k++) {
                            JSONObject obj = jsonarray.getJSONObject(k);
                            s_url1 = obj.getString("s3_url");
                            Log.e("image_id su", s_url1);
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

                                ImageView iv = (ImageView) reltvvv.findViewById(R.id_2.image);
                                ImageView closebutton = (ImageView) reltvvv.findViewById(R.id_2.close);
                                TextView imgName = (TextView) reltvvv.findViewById(R.id_2.textView);
                                closebutton.setVisibility(View.GONE);
                                // The shown name is the text after the last slash, so
                                // ".../certs/a.pdf" shows "a.pdf". A URL with no slash gives
                                // lastIndexOf -1, so the whole string is shown.
                                String imgname = s_url1.substring(s_url1.lastIndexOf('/') + 1);
                                imgName.setText(imgname);
                                // PDFs show a fixed icon, because Glide is only given image URLs
                                // to load.
                                if (s_url1.endsWith(".pdf")) {

                                    Glide.with(context).load(R.drawable.pdf).into(iv);
                                } else {
                                    Glide.with(context).load(s_url1).into(iv);

                                }

                                // finalI indexes listImageURLs. It equals the URL's index only
                                // while every earlier attachment reached this add.
                                listImageURLs.add(s_url1);//s3_url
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
    }

}
