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
 * Adapter for one profile list built from several model lists. Its sports rows are placed after
 * all seven other lists plus 8 further rows.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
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

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout sportscat, sportscatempty;
        ImageView sports_edt_img;
        ImageView sports_add;
        TextView category, affliations, achieve, descr, debute, expert, rank, rankg, textcolorss;
        ImageView sports_add_no;
        TextView sportsimage;
        LinearLayout certifiAddLay;
        TextView textcolorsse;
        TextView catempty;


        public ViewHolderC(View v) {
            super(v);

        }

        /**
         * Binds one sports row, either as an empty placeholder or with its details and attached
         * files. Any exception is logged and ends the binding.
         */
        public void bindViewSportsList(SportsListItemViewHolder myHolder, int position) {
            // Sports rows come after the seven other lists and 8 further rows. For example, with 2
            // items in each of the seven lists, adapter position 30 becomes 30 - 14 - 8 = 8 in
            // sportsList. When sportsList is empty the position is left as is, get(position)
            // throws, and the outer catch skips the whole binding.
            if (sportsList != null && sportsList.size() != 0) {
                // Shift the adapter position past the items of the preceding lists
                position = position - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 8;
                Log.e("sportspos", String.valueOf(position));
            }
            try {
                // A row counts as empty only when all five fields equal "nil", ignoring case. A
                // null field throws here, and the outer catch then skips the rest of this binding.
                if (sportsList.get(position).getAchievements().equalsIgnoreCase("nil") &&

                        sportsList.get(position).getDescription().equalsIgnoreCase("nil") &&
                        sportsList.get(position).getDebut_date().equalsIgnoreCase("nil") &&
                        sportsList.get(position).getRanking().equalsIgnoreCase("nil") && sportsList.get(position).getRanking_in().equalsIgnoreCase("nil")) {
                    sportscatempty.setVisibility(View.VISIBLE);
                    // Background "0", "1" and "2" select white or black text and icon tint. Any
                    // other value leaves the text colour and icon as the recycled view had them.
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable addicon = context.getResources().getDrawable(R.drawable.plus_icon);
                        addicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable imgb = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        Drawable addiconb = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(imgb, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable imgc = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(imgc, null, null, null);

                        Drawable addiconc = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         }
                    // The theme colour is stored as a decimal integer string. A non-numeric value
                    // throws NumberFormatException after the visibility and colours above were
                    // already applied, and the outer catch stops the binding there.
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                    catempty.setText(context.getResources().getString(R.string.noinfo));
                    // The add button shows only when the profile owner is the logged-in user.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add_no.setVisibility(View.VISIBLE);
                    } else {
                        sports_add_no.setVisibility(View.GONE);
                    }
                    sports_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent cert = new Intent(context, ProfilePersonal.class);
                            cert.putExtra("title", "category");
                            cert.putExtra("category_type", "sports");
                            cert.putExtra("profile_edit", "category_add");
                            cert.putExtra("register", "personal");
                            context.startActivity(cert);
                        }
                    });

               } else {
                    myHolder.sportscat.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(context).equals("0")) {
                        Drawable img = context.getResources().getDrawable(R.drawable.sportsimage);
                        img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable addicon = context.getResources().getDrawable(R.drawable.plus_icon);
                        addicon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable imgb = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        Drawable addiconb = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconb.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(imgb, null, null, null);
                    } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                        textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable imgc = context.getResources().getDrawable(R.drawable.sportsimage);
                        imgc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(imgc, null, null, null);

                        Drawable addiconc = context.getResources().getDrawable(R.drawable.plus_icon);
                        addiconc.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                          }

                    textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));



                    Log.e("adaptertile", sportsList.get(position).getTitle());
                    affliations.setText(sportsList.get(position).getTitle());

                    // An empty string is shown as "not specified". Any other value, including
                    // "nil" when not every field is "nil", is shown as stored.
                    if (sportsList.get(position).getAchievements().equalsIgnoreCase("")) {
                        achieve.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        achieve.setText(sportsList.get(position).getAchievements());
                    }

                    if (sportsList.get(position).getDescription().equalsIgnoreCase("")) {
                        descr.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        descr.setText(sportsList.get(position).getDescription());
                    }
                    // "0000-00-00" is the stored value for an unset debut date.
                    if ("0000-00-00".equalsIgnoreCase(sportsList.get(position).getDebut_date())) {
                        debute.setText(context.getResources().getString(R.string.notspecified));
                    } else {
                        debute.setText(sportsList.get(position).getDebut_date());
                    }
                    categoryid = sportsList.get(position).getSportsid();
                    edit_sports_id = sportsList.get(position).getId();

                    // Type codes 1 to 7 map to expertise labels. An unknown code leaves
                    // Expertiseoptions unchanged, and since it is a field it still holds the label
                    // from the previously bound row.
                    if (sportsList.get(position).getType().equalsIgnoreCase("1")) {
                        Expertiseoptions = "Any";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("2")) {
                        Expertiseoptions = "Enthusiast/Fan";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("3")) {
                        Expertiseoptions = "Beginner";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Intermediate";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Expert";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Professional";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("7")) {
                        Expertiseoptions = " Coach/Teacher";
                    }
                    // Ranking codes 1 to 10 are shown as the number itself, 11 as "Not Applicable"
                    // and 0 as "Not Specified".
                    if (sportsList.get(position).getRanking().equalsIgnoreCase("1")) {
                        Ranking_inn = "1";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("2")) {
                        Ranking_inn = "2";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("3")) {
                        Ranking_inn = "3";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("4")) {
                        Ranking_inn = "4";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("5")) {
                        Ranking_inn = "5";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("6")) {
                        Ranking_inn = "6";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("7")) {
                        Ranking_inn = "7";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("8")) {
                        Ranking_inn = "8";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("9")) {
                        Ranking_inn = "9";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("10")) {
                        Ranking_inn = "10";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("11")) {
                        Ranking_inn = "Not Applicable";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("0")) {
                        Ranking_inn= "Not Specified";
                    }

                    // Ranking_in codes 0 to 11 map to the scope of the ranking. Code 8 is "Not
                    // Applicable" and code 0 is "Not Specified".
                    if (sportsList.get(position).getRanking_in().equalsIgnoreCase("1")) {
                        Ranking = "City";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                        Ranking= "State";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                        Ranking= "National";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                        Ranking = "Worldwide";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                        Ranking= "School";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                        Ranking= "College";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                        Ranking= "Club";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                        Ranking= "Not Applicable";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                        Ranking = "District";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                        Ranking = "Locality";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                        Ranking = "Divisional";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                        Ranking = "Not Specified";
                    }

                    expert.setText(Expertiseoptions);
                    rank.setText(Ranking_inn);
                    // Both ranking fields are cleared after use, so an unmatched code on a later
                    // row shows empty text rather than this row's value.
                    Ranking_inn = "";
                    rankg.setText(Ranking);
                    Ranking = "";

                    // Add and edit controls show only on the logged-in user's own sports entries.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                        sports_add.setVisibility(View.VISIBLE);
                        sports_edt_img.setVisibility(View.VISIBLE);

                    } else {
                        sports_add.setVisibility(View.GONE);
                        sports_edt_img.setVisibility(View.GONE);

                    }

                    // Holders are recycled, so thumbnails from the previously bound row are
                    // removed before this row's files are added.
                    myHolder.certifiAddLay.removeAllViews();
                    JSONArray imageArray = sportsList.get(position).getSports();
                    ArrayList<String> listImageURLS = new ArrayList<>();
                    for (int j = 0; j < imageArray.length(); j++) {
                        // Each entry has its own try, so an entry without "s3_url" or a failed
                        // inflate skips only that thumbnail and the loop goes on.
                        try {
                            String imageArrayURl = imageArray.getJSONObject(j).getString("s3_url");
                            LayoutInflater mInflator = LayoutInflater.from(context);
                            LinearLayout certifi_desc_layout = (LinearLayout) mInflator.inflate(R.layout.imgpdfitems, null);
                            ImageView imageView = certifi_desc_layout.findViewById(R.id.image);
                            ImageView closeButton = certifi_desc_layout.findViewById(R.id.close);
                            TextView textView = certifi_desc_layout.findViewById(R.id.textView);
                            // A final copy of the loop index, so each click listener keeps the
                            // index of its own thumbnail.
                            final int i = j;
                            try {

                                closeButton.setVisibility(View.GONE);
                                // Shows only the part after the last slash, for example
                                // "a/b/cert.pdf" gives "cert.pdf". With no slash, lastIndexOf
                                // returns -1, so the whole string is shown.
                                textView.setText(imageArrayURl.substring(imageArrayURl.lastIndexOf("/") + 1));
                                if (imageArrayURl.endsWith(".pdf")) {

                                    Glide.with(context).load(R.drawable.pdf).into(imageView);

                                } else {
                                    Glide.with(context).load(imageArrayURl).into(imageView);
                                }
                                // The loop fills this list before any click can happen, so the
                                // click handler passes every URL that reached this line to the
                                // viewer.
                                listImageURLS.add(imageArrayURl);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle args = new Bundle();
                                        args.putInt("position", i);
                                        args.putStringArrayList("imageURLs", listImageURLS);

                                        // PDF files and certificate download URLs open in a Custom
                                        // Tab. Every other file opens in ImageActivity with its
                                        // index and the full URL list.
                                        if (listImageURLS.get(i).endsWith(".pdf") || listImageURLS.get(i).contains("downloadcertificate")) {
                                            String getUrl = listImageURLS.get(i);
                                            final Uri uri = Uri.parse(getUrl);
                                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                            builder.addDefaultShareMenuItem();
                                            CustomTabsIntent customTabsIntent = builder.build();
                                            customTabsIntent.intent.setData(Uri.parse(getUrl));
                                            // Pins the tab intent to one browser package instead
                                            // of letting the system choose.
                                            customTabsIntent.intent.setPackage("com.android.chrome");
                                            // Request code 100 with FLAG_UPDATE_CURRENT replaces
                                            // the extras of any earlier pending intent with the
                                            // same code, so the action button always carries the
                                            // latest URL.
                                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            builder.setActionButton(null, "Android", pendingIntent, true);
                                            builder.setShowTitle(true);
                                            // Built a second time so the action button and title
                                            // settings take effect. The first build only supplied
                                            // the intent wrapped in the pending intent.
                                            customTabsIntent = builder.build();
                                            customTabsIntent.launchUrl(context, uri);
                                            ((Activity) context).finish();



                                        } else {
                                            Intent imageActivity = new Intent(context, ImageActivity.class);
                                            imageActivity.putExtras(args);
                                            context.startActivity(imageActivity);
                                        }

                                    }
                                });
                                // LayoutParams take pixels, so thumbnails are 180 by 180 pixels
                                // with 10 pixel side and 5 pixel vertical margins on every screen
                                // density.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(180, 180);
                                lp.setMargins(10, 5, 10, 5);
                                myHolder.certifiAddLay.addView(certifi_desc_layout, lp);
                            } catch (Exception e) {
                                Log.e("error--", String.valueOf(e));
                                e.printStackTrace();
                            }
                        }
                      catch (Exception e) {
                            Log.e("error--", String.valueOf(e));
                            e.printStackTrace();
                        }
                    }


                    edit_sports_id = sportsList.get(position).getId();
                    getSubcategorysport(edit_sports_id, categoryid, myHolder.category, myHolder);
                    sports_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent cert = new Intent(context, ProfilePersonal.class);
                            cert.putExtra("title", "category");
                            cert.putExtra("category_type", "sports");
                            cert.putExtra("profile_edit", "category_add");
                            cert.putExtra("register", "personal");
                            context.startActivity(cert);

                        }
                    });


                }

            } catch (Exception e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }}

    }

    private class SportsListItemViewHolder extends ViewHolderC {
        public SportsListItemViewHolder(View v) {
            super(v);

        }
    }
}
