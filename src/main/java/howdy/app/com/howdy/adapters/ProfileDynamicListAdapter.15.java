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
 * Renders several profile sections in one RecyclerView. Dance rows come after the rows of every
 * other list, which the index arithmetic below depends on.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList();
    private ArrayList<Profilesportmod> sportsList = new ArrayList();
    private ArrayList<Profilesportmod> fitnessList = new ArrayList();
    private ArrayList<Profilesportmod> danceList = new ArrayList();

    /**
     * These labels are shared across every bind rather than held per row.
     */
    public String Ranking, Ranking_inn, Expertiseoptions, edit_dance_id;
    String categoryid;


/**
 * As a non-static inner class, this reads context and all section lists from the enclosing
 * adapter.
 */
public class ViewHolderC extends RecyclerView.ViewHolder {
    TextView dancecategory, dancerank, dancerankg, danceaffliations, danceexpert,
            dancedebute, danceachieve, dancedescr, dd, textcolordd, textcolordde;
    LinearLayout certifiAddLay;
        ImageView dance_add, dance_add_no, dance_edt_img;
        RelativeLayout dancedataa, dancedataempty;

    public ViewHolderC(View itemView) {
        super(itemView);
    }

    /**
     * Unqualified view fields belong to the ViewHolderC this is called on. Only dancedataa and
     * dancecategory are read from the holder argument.
     */
    public void bindViewDanceList(final DanceListItemViewHolder holder, final int position) {
        // Index of this row within danceList, offset by all preceding sections
        final int pos;
        if (danceList == null || danceList.size() == 0) {
            pos = position - 1;
        } else {
            // Maps the adapter position to an index in danceList by subtracting the items of all
            // nine other lists plus ten further rows. For example, with two items in each of the
            // nine lists, position 28 gives 28 - 18 - 10 = 0, the first dance entry. Adding or
            // removing a row ahead of this section means this constant must change.
            pos = position - fitnessList.size() - sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size()
                    - thirdList.size() - secondList.size() - firstList.size() - 10;
            Log.e("dancespos", String.valueOf(pos));
        }


        // The empty placeholder is shown only when all six fields equal "nil", ignoring case. The
        // type field is not part of this test.
        if (danceList.get(pos).getAchievements().equalsIgnoreCase("nil") && danceList.get(pos).getDescription().equalsIgnoreCase("nil")
                && danceList.get(pos).getDebut_date().equalsIgnoreCase("nil") &&
                danceList.get(pos).getRanking().equalsIgnoreCase("nil") &&
                danceList.get(pos).getRanking_in().equalsIgnoreCase("nil") && danceList.get(pos).getTitle().equalsIgnoreCase("nil")) {
            dancedataempty.setVisibility(View.VISIBLE);

            // Background codes "0", "1" and "2" choose the icon tint and text colour. Any other
            // code leaves whatever styling the recycled view already had.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolordde.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolordde.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            // The theme colour is stored as a decimal string and parsed as a signed int colour. A
            // value that is not a decimal integer throws NumberFormatException.
            textcolordde.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            dd.setText(context.getResources().getString(R.string.noinfo));
            // The add button is shown only when the entry's owner id matches the logged-in user
            // id.
            if (danceList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                dance_add_no.setVisibility(View.VISIBLE);
            } else {
                dance_add_no.setVisibility(View.GONE);
            }
            // Opens the profile editor in add mode for the dance category.
            dance_add_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentGyantwo = new Intent(context, ProfilePersonal.class);
                    intentGyantwo.putExtra("title", "category");
                    intentGyantwo.putExtra("category_type", "dance");
                    intentGyantwo.putExtra("profile_edit", "category_add");
                    intentGyantwo.putExtra("register", "personal");
                    context.startActivity(intentGyantwo);
                }
            });

        } else {
            holder.dancedataa.setVisibility(View.VISIBLE);
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


                textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);


            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolordd.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable(R.drawable.danceimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolordd.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                Drawable imgg = context.getResources().getDrawable(R.drawable.plus_icon);
                imgg.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            textcolordd.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            Log.e("adaptertiledabce", danceList.get(pos).getTitle());
            danceaffliations.setText(danceList.get(pos).getTitle());

            // An empty string means the value was left blank and shows "not specified". "nil" is
            // handled above only when every field is "nil".
            if (danceList.get(pos).getAchievements().equalsIgnoreCase(""))
                danceachieve.setText(context.getResources().getString(R.string.notspecified));
            else
                danceachieve.setText(danceList.get(pos).getAchievements());

            if (danceList.get(pos).getDescription().equalsIgnoreCase(""))
                dancedescr.setText(context.getResources().getString(R.string.notspecified));
            else
                dancedescr.setText(danceList.get(pos).getDescription());
            // "0000-00-00" is the stored form of an unset debut date.
            if ("0000-00-00".equalsIgnoreCase(danceList.get(pos).getDebut_date()))
                dancedebute.setText(context.getResources().getString(R.string.notspecified));
            else
                dancedebute.setText(danceList.get(pos).getDebut_date());

            // Type codes 1 to 7 map to expertise labels. An unmatched code leaves the label set by
            // the previously bound row, since this field is shared and never reset.
            if (danceList.get(pos).getType().equalsIgnoreCase("1")) {
                Expertiseoptions = "Any";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("2")) {
                Expertiseoptions = "Enthusiast/Fan";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("3")) {
                Expertiseoptions = "Beginner";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("4")) {
                Expertiseoptions = "Intermediate";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("5")) {
                Expertiseoptions = "Expert";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("6")) {
                Expertiseoptions = "Professional";
            } else if (danceList.get(pos).getType().equalsIgnoreCase("7")) {
                Expertiseoptions = " Coach/Teacher";
            }
            // Ranking codes 1 to 10 show as numbers, 11 means not applicable and 0 means not
            // specified.
            if (danceList.get(pos).getRanking().equalsIgnoreCase("1")) {
                Ranking_inn = "1";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("2")) {
                Ranking_inn = "2";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("3")) {
                Ranking_inn = "3";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("4")) {
                Ranking_inn = "4";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("5")) {
                Ranking_inn = "5";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("6")) {
                Ranking_inn = "6";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("7")) {
                Ranking_inn = "7";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("8")) {
                Ranking_inn = "8";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("9")) {
                Ranking_inn = "9";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("10")) {
                Ranking_inn = "10";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("11")) {
                Ranking_inn = "Not Applicable";
            } else if (danceList.get(pos).getRanking().equalsIgnoreCase("0")) {
                Ranking_inn = "Not Specified";
            }
            // In this scope list, 8 means not applicable. That is a different code from the
            // ranking list above, where 11 means not applicable.
            if (danceList.get(pos).getRanking_in().equalsIgnoreCase("1")) {
                Ranking = "City";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("2")) {
                Ranking = "State";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("3")) {
                Ranking = "National";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("4")) {
                Ranking = "Worldwide";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("5")) {
                Ranking = "School";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("6")) {
                Ranking = "College";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("7")) {
                Ranking = "Club";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("8")) {
                Ranking = "Not Applicable";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("9")) {
                Ranking = "District";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("10")) {
                Ranking = "Locality";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("11")) {
                Ranking = "Divisional";
            } else if (danceList.get(pos).getRanking_in().equalsIgnoreCase("0")) {
                Ranking = "Not Specified";
            }
            danceexpert.setText(Expertiseoptions);
            dancerank.setText(Ranking_inn);
            // Both ranking labels are cleared after use, so an unmatched code on a later row shows
            // blank rather than this row's value.
            Ranking_inn = "";
            dancerankg.setText(Ranking);
            Ranking = "";
            if (danceList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                dance_add.setVisibility(View.VISIBLE);
                dance_edt_img.setVisibility(View.VISIBLE);
            } else {
                dance_add.setVisibility(View.GONE);
                dance_edt_img.setVisibility(View.GONE);
            }
            // Holders are recycled, so old thumbnails are cleared before this entry's files are
            // added. Without this they would pile up across binds.
            certifiAddLay.removeAllViews();
            final JSONArray jsonArray = danceList.get(pos).getSports();
            // One list is shared by every thumbnail in this row. Each click passes the whole list
            // plus its own index, so the viewer can page through all files.
            final ArrayList<String> listImageURLs = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    final int finalI = i;
                    // A missing "s3_url" or a bad element throws here. The catch below skips only
                    // that file, and the loop goes on with the rest.
                    final String s3_url = jsonArray.getJSONObject(i).getString("s3_url");
                    LinearLayout layCertify = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                    ImageView image = layCertify.findViewById(R.id_2.image);
                    ImageView delete = layCertify.findViewById(R.id_2.close);
                    TextView textView= layCertify.findViewById(R.id_2.textView);
                    delete.setVisibility(View.GONE);
                    // The label is the text after the last slash, e.g. "a/b/c.pdf" gives "c.pdf".
                    // With no slash, lastIndexOf returns -1, so the whole URL is shown.
                    String strname=s3_url.substring(s3_url.lastIndexOf("/")+1);
                    textView.setText(strname);
                    // PDFs show a fixed icon rather than being loaded as an image.
                    if (s3_url.endsWith(".pdf")) {
                        Glide.with(context).load(R.drawable.pdf).into(image);

                    } else {
                        Glide.with(context).load(s3_url).into(image);
                    }
                    listImageURLs.add(s3_url);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", finalI);
                            bundle.putStringArrayList("imageURLs", listImageURLs);
                            // PDFs and URLs containing "downloadcertificate" open in a custom tab.
                            // Everything else opens in ImageActivity with the URL list and the
                            // index.
                            if (listImageURLs.get(finalI).endsWith(".pdf")||listImageURLs.get(finalI).contains("downloadcertificate")) {
                                // PDFs and certificate downloads open in a Chrome custom tab
                                String customTabURL = listImageURLs.get(finalI);

                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                builder.addDefaultShareMenuItem();
                                CustomTabsIntent customTabsIntent = builder.build();
                                final Intent intentt = customTabsIntent.intent;
                                intentt.setData(Uri.parse(customTabURL));
                                intentt.setPackage("com.android.chrome");
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intentt, PendingIntent.FLAG_UPDATE_CURRENT);
                                // The action button and title are set after customTabsIntent was
                                // built. They affect only the intent built on the next lines, not
                                // intentt.
                                builder.setActionButton(null, "Android", pendingIntent, true);
                                builder.setShowTitle(true);
                                // After launching, the hosting activity is closed, which requires
                                // context to be an Activity.
                                builder.build().launchUrl(context, Uri.parse(customTabURL));
                                ((Activity) context).finish();
                            }
                            else {
                                Intent intent = new Intent(context, ImageActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    // Each thumbnail is 180 by 180 in raw pixels, not dp, with 10 px side and 5 px
                    // vertical margins.
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(180, 180);
                    params.setMargins(10, 5, 10, 5);
                    certifiAddLay.addView(layCertify, params);

                } catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }
            }
            // These adapter fields are overwritten on every bind and hold only the most recently
            // bound entry.
            categoryid = danceList.get(pos).getSportsid();
            edit_dance_id = danceList.get(pos).getId();
            getSubcategoryy(categoryid, holder.dancecategory, holder, edit_dance_id);
            // Same add-mode launch as for the empty placeholder, shown only to the owner.
            dance_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentGyantwo = new Intent(context, ProfilePersonal.class);
                    intentGyantwo.putExtra("title", "category");
                    intentGyantwo.putExtra("category_type", "dance");
                    intentGyantwo.putExtra("profile_edit", "category_add");
                    intentGyantwo.putExtra("register", "personal");
                    context.startActivity(intentGyantwo);
                }
            });
        }
    }
}

    /**
     * Holder type passed to bindViewDanceList for dance rows.
     */
    private class DanceListItemViewHolder extends ViewHolderC{

        public DanceListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
