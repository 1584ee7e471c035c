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
 * Rows are laid out as twelve sections, each with one header row. The music-instrument section
 * comes after all eleven other lists, which is why its index subtracts every other size.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    String categoryid;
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
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    /**
     * Scratch and output fields shared by every bind, so their values reflect the last row bound.
     */
    public String edit_musicins_id,Ranking,Ranking_inn,Expertiseoptions;
    
    /**
     * Adds nothing to ViewHolderC; it only gives music-instrument rows their own holder type.
     */
    private class MusicInsListItemViewHolder extends ViewHolderC {
        public MusicInsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views for one music-instrument row; bindViewMusicInsList fills them from
     * musicinsList.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder{
        TextView micateempty,textcolormmi,textcolormmie,musicinsaffliations,musicinscategory,musicinsdebute,musicinsrank,musicinsrankg,musicinsdescr,musicinsachieve,musicinsexpert;
        ImageView music_ins_add,music_ins_add_no,music_ins_edt_img;
        RelativeLayout musicinsdataa,musicinsdataae;
        LinearLayout certifiAddLay;
        public void bindViewMusicInsList(MusicInsListItemViewHolder myHolder, final int position){
            // Held in a one-element array so the variable can stay final while its value is
            // reassigned.
            final int[] positio = {position};
            // The adapter position covers all earlier sections plus their 12 header rows
            if(musicinsList!=null && musicinsList.size()!=0){
                // Example: with each of the eleven earlier lists holding 2 items (22 rows) plus
                // the 12 header rows, adapter position 36 maps to musicinsList index 2. If
                // musicinsList is empty, the position is left unadjusted.
                positio[0] = positio[0] -musicList.size()-danceList.size()-fitnessList.size()-sportsList.size()-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size()-12;
                Log.e("dancespos", String.valueOf(positio[0]));
            }
            // A row counts as "no entry" only when all six of these fields are the literal "nil",
            // case-insensitive. Type and sports id are not checked here.
            if (musicinsList.get(positio[0]).getAchievements().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getDescription().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getDebut_date().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("nil")&&musicinsList.get(positio[0]).getTitle().equalsIgnoreCase("nil")){
                // Background codes "0", "1" and "2" select the text and icon colour. Any other
                // value leaves the colours from the view's previous bind.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    // SRC_ATOP keeps the icon's alpha but paints every visible pixel with the
                    // filter colour, giving a single-colour icon.
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                musicinsdataae.setVisibility(View.VISIBLE);
                // The theme colour is stored as a decimal string of an ARGB int. A non-numeric
                // value makes parseInt throw NumberFormatException.
                textcolormmie.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                micateempty.setText(context.getResources().getString(R.string.noinfo));
                // The add button appears only when the row's owner id equals the logged-in user
                // id.
                if(musicinsList.get(positio[0]).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    music_ins_add_no.setVisibility(View.VISIBLE);

                }
                else {
                    music_ins_add_no.setVisibility(View.GONE);
                }
                // The add button opens ProfilePersonal in add mode for the music_instruments
                // category.
                music_ins_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent ik = new Intent(context, ProfilePersonal.class);
                        ik.putExtra("title", "category");
                        ik.putExtra("category_type", "music_instruments");
                        ik.putExtra("profile_edit", "category_add");
                        ik.putExtra("register", "personal");
                        context.startActivity(ik);
                    }
                });

            }
            else {
                // Only musicinsdataa and musicinscategory are read from myHolder; everything else
                // in this method uses this holder's own fields. The two agree only when called as
                // holder.bindViewMusicInsList(holder, position).
                myHolder.musicinsdataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                textcolormmi.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                musicinsaffliations.setText(musicinsList.get(positio[0]).getTitle());
                // Unlike the all-"nil" check above, only an empty string counts as missing for a
                // single field here.
                if(musicinsList.get(positio[0]).getAchievements().equalsIgnoreCase("")) {
                    musicinsachieve.setText(context.getResources().getString(R.string.notspecified));
                }
                else {
                    musicinsachieve.setText(musicinsList.get(positio[0]).getAchievements());
                }
                if(musicinsList.get(positio[0]).getDescription().equalsIgnoreCase(""))
                    musicinsdescr.setText(context.getResources().getString(R.string.notspecified));
                else {
                    musicinsdescr.setText(musicinsList.get(positio[0]).getDescription());
                }
                // "0000-00-00" marks an unset debut date; any other string, including empty, is
                // shown as is.
                if (("0000-00-00").equalsIgnoreCase(musicinsList.get(positio[0]).getDebut_date())) {
                    musicinsdebute.setText(context.getResources().getString(R.string.notspecified));
                }
                else {
                    musicinsdebute.setText(musicinsList.get(positio[0]).getDebut_date());
                }
                if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";
                } else if (musicinsList.get(positio[0]).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = " Coach/Teacher";
                }

                // Codes "1" to "10" display as the number itself, "11" means not applicable and
                // "0" means not specified.
                if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";
                } else if (musicinsList.get(positio[0]).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";
                }

                // This scale differs from the ranking scale above: here "8" is not applicable, and
                // "9" to "11" are extra levels.
                if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "National";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";
                } else if (musicinsList.get(positio[0]).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";
                }
                musicinsexpert.setText(Expertiseoptions);
                musicinsrank.setText(Ranking_inn);
                // Ranking_inn and Ranking are cleared after use, so an unmatched code on a later
                // bind shows empty text. Expertiseoptions is not cleared, so an unmatched type
                // code shows the label from the previously bound row.
                Ranking_inn = "";
                musicinsrankg.setText(Ranking);
                Ranking = "";
                // This public field is overwritten on every bind, so it holds the id of the most
                // recently bound row, not necessarily the row on screen.
                edit_musicins_id = musicinsList.get(positio[0]).getId();
                // Edit and add controls are shown only to the owner of the profile being viewed.
                if(musicinsList.get(positio[0]).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    music_ins_add.setVisibility(View.VISIBLE);
                    music_ins_edt_img.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add.setVisibility(View.GONE);
                    music_ins_edt_img.setVisibility(View.GONE);
                }
                // Recycled holders keep thumbnails from their previous row, so the container is
                // emptied before this row's files are added.
                certifiAddLay.removeAllViews();
                JSONArray ja = musicinsList.get(positio[0]).getSports();
                final ArrayList<String> listImageURLs = new ArrayList<String>();
                for (int j = 0; j < ja.length(); j++) {
                    try {
                        // getString throws JSONException when "s3_url" is absent. That item is
                        // then skipped by the catch below and is not added to listImageURLs.
                        String url=ja.getJSONObject(j).getString("s3_url");
                        LinearLayout llEvent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView image = (ImageView) llEvent.findViewById(R.id_2.image);
                        ImageView closeBtn = (ImageView) llEvent.findViewById(R.id_2.close);
                        TextView urlText = (TextView) llEvent.findViewById(R.id_2.textView);
                        closeBtn.setVisibility(View.GONE);
                        // The label is the text after the last '/'. With no '/', lastIndexOf gives
                        // -1, so substring(0) shows the whole URL.
                        urlText.setText(url.substring( url.lastIndexOf("/") + 1));
                        // PDFs get a fixed icon instead of loading the URL as an image.
                        if(url.endsWith(".pdf")){
                            Glide.with(context).
                                    load(R.drawable.pdf).into(image);
                        }
                        else {
                            Glide.with(context)
                                    .load(url).into(image);
                        }
                        listImageURLs.add(url);
                        final int finalJ = j;
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalJ);
                                bundle.putStringArrayList("imageURLs",listImageURLs);
                                // PDFs, and any URL containing "downloadcertificate" whatever its
                                // extension, take the tab path. Everything else opens
                                // ImageActivity with the full URL list and the tapped index.
                                if(listImageURLs.get(finalJ).endsWith(".pdf") || listImageURLs.get(finalJ).contains("downloadcertificate")) {
                                    // PDFs and certificate downloads open in a Chrome custom tab
                                    final String url = listImageURLs.get(finalJ);
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();
                                    CustomTabsIntent i = builder.build();
                                    i.intent.setData(Uri.parse(url));
                                    i.intent.setPackage("com.android.chrome");
                                    // The first build's intent is wrapped as the action button,
                                    // and the builder is then built again. Request code 100 with
                                    // FLAG_UPDATE_CURRENT makes a later PendingIntent with the
                                    // same code replace this one's extras.
                                    builder.setActionButton(null, "Android", PendingIntent.getActivity(context, 100, i.intent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                                    builder.setShowTitle(true);
                                    i = builder.build();
                                    // The context is cast to Activity and finished right after the
                                    // tab opens, so this adapter must be built with an Activity
                                    // context or this throws ClassCastException.
                                    i.launchUrl(context, Uri.parse(url));
                                    ((Activity) context).finish();
                                }
                                else {
                                    Intent intent = new Intent(context, ImageActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        // These sizes and margins are raw pixels, not dp, so the thumbnails look
                        // smaller on denser screens.
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(180,180);
                        params.setMargins(10,5,10,5);
                        certifiAddLay.addView(llEvent,params);
                    } catch (Exception e) {
                        Log.e("error--",String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                categoryid = musicinsList.get(positio[0]).getSportsid();
                getSubcategoryyyy(categoryid,myHolder.musicinscategory, myHolder);
                music_ins_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent ik = new Intent(context, ProfilePersonal.class);
                        ik.putExtra("title", "category");
                        ik.putExtra("category_type", "music_instruments");
                        ik.putExtra("profile_edit", "category_add");
                        ik.putExtra("register", "personal");
                        context.startActivity(ik);
                    }
                });

            }

        }
    }
}
