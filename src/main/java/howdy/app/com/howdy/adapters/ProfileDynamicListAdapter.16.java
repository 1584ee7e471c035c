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
 * Shows the profile's lists in one RecyclerView. Music rows come after the rows of all the other
 * lists.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList= new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList= new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList= new ArrayList<>();
    private ArrayList<Profilesportmod> fitnessList= new ArrayList<>();
    private ArrayList<Profilesportmod> danceList= new ArrayList<>();
    private ArrayList<Profilesportmod> musicList= new ArrayList<>();
    /**
     * Used for resources, session lookups, starting activities and, on the PDF path, as an
     * Activity to finish.
     */
    private Context context;
    String categoryid;
    /**
     * These are written during binding and shared by every row.
     */
    public String edit_music_id,Expertiseoptions,Ranking_inn,Ranking;

    /**
     * Holds the views of one music row. Binding reads the adapter's lists and session settings.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {

        LinearLayout certifiAddLay;

        RelativeLayout musicdataa,musicdataae;
        TextView mmusicdata,musiccategory,musicaffliations,musicexpert,musicdebute, musicrank,musicrankg, musicachieve,musicdescr, textcolormm,textcolormme;
        ImageView music_add,music_edt_img,music_add_no;



        public ViewHolderC(View itemView) {
            super(itemView);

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
                    Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                    Drawable wrappedDrawable = wrap;
                    wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else if(LoginSessionManagement.getBackground(context).equals("1")){

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                    Drawable wrappedDrawable = wrap;
                    wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
                }
                else if(LoginSessionManagement.getBackground(context).equals("2")){

                    textcolormme.setTextColor(context.getResources().getColor(R.color.black));

                    Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);

                    Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                    Drawable wrappedDrawable = wrap;
                    wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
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
                        Intent i2 = new Intent(context, ProfilePersonal.class);
                        i2.putExtra("title", "category");
                        i2.putExtra("category_type", "music_singing");
                        i2.putExtra("profile_edit", "category_add");
                        i2.putExtra("register", "personal");
                        context.startActivity(i2);
                    }

                });
            }else {
                holder.musicdataa.setVisibility(View.VISIBLE);
            if(LoginSessionManagement.getBackground(context).equals("0")){
           Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
            wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
            textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                Drawable wrappedDrawable = wrap;
                wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }else if(LoginSessionManagement.getBackground(context).equals("1")){

                textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                Drawable wrappedDrawable = wrap;
                wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);
            }
            else if(LoginSessionManagement.getBackground(context).equals("2")){
            textcolormm.setTextColor(context.getResources().getColor(R.color.black));

                Drawable wrapedDrawable = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                wrapedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolormm.setCompoundDrawablesWithIntrinsicBounds(wrapedDrawable,null,null,null);

                Drawable wrap = context.getResources().getDrawable(R.drawable.plus_icon);
                Drawable wrappedDrawable = wrap;
                wrappedDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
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
                    Expertiseoptions = " Coach/Teacher";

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
                        Intent i2 = new Intent(context, ProfilePersonal.class);
                        i2.putExtra("title", "category");
                        i2.putExtra("category_type", "music_singing");
                        i2.putExtra("profile_edit", "category_add");
                        i2.putExtra("register", "personal");
                        context.startActivity(i2);
                    }

                });

            }
        }

        }




     /**
      * Adds nothing to ViewHolderC and is only used as the holder type passed to the bind method.
      */
     private class MusicListItemViewHolder extends ViewHolderC {
        public MusicListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
