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
 * Profile screen adapter that shows several sections in a fixed order. The club rows come after
 * all thirteen other lists, so every club index is worked out from the sizes of the lists before
 * it.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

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
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private Context context;
    /**
     * Overwritten on every club bind with the club id of the row bound most recently.
     */
    public String categoryy;

    /**
     * Overwritten on every club bind, so it holds the cid of the row bound last, not of any row
     * the user tapped.
     */
    public String edit_club_id;

    public class ViewHolderC extends RecyclerView.ViewHolder {
        LinearLayout certifiAddLay;
        RelativeLayout clubsdat, clubsdate;
        TextView clubsempty, textcolorclub, textcolorclubempty, cdebute, cdescr, ccategoryname, caffliations, ccategory;
        ImageView clubs_add, clubs_edt_img,clubs_add_no;

        /**
         * Binds one club row. The branch is either the empty-state layout (clubsdate) or the
         * filled layout (clubsdat) with certificate thumbnails.
         */
        public void bindViewClubList(ClubListItemViewHolder holder, int position) {
            int pos=position;
            // The offset is applied only when clubList has entries. Otherwise pos stays the raw
            // adapter position.
            if (clubList!= null &&clubList.size() != 0) {
                // adapter position minus all preceding sections and their headers gives the club index
                int movetonextposition = pos
                        - hobbyList.size()
                        - musicinsList.size()
                        - musicList.size()
                        - danceList.size()
                        - fitnessList.size()
                        - sportsList.size()
                        - seventhList.size()
                        - sixthList.size()
                        - fifthList.size()
                        - fourthList.size()
                        - thirdList.size()
                        - secondList.size()
                        - firstList.size()
                        - 14;
                // Example: with each of the thirteen earlier lists holding 2 items, adapter
                // position 40 gives 40 - 26 - 14 = 0, the first club.
                pos = movetonextposition;
                Log.e("dancespos", String.valueOf(pos));
            }
            // "nil" in all three of description, debut date and title (any case) marks a
            // placeholder entry. It shows the "no info" layout instead of club details.
            if (clubList.get(pos).getCdescription().equalsIgnoreCase("nil")
                    && clubList.get(pos).getCdebut_date().equalsIgnoreCase("nil")
                    && clubList.get(pos).getCtitle().equalsIgnoreCase("nil")) {
                holder.clubsdate.setVisibility(View.VISIBLE);
                // Background "0" and "1" tint the icon and text white, and "2" tints them black.
                // Any other value leaves the colours as they were.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorclubempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme colour is stored as a decimal integer string. A value that is not one
                // makes parseInt throw NumberFormatException.
                textcolorclubempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                clubsempty.setText(context.getResources().getString(R.string.noinfo));
                // The add button is shown only when the profile owner's id equals the logged-in
                // user's id.
                if (clubList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    clubs_add_no.setVisibility(View.VISIBLE);
                } else {
                    clubs_add_no.setVisibility(View.GONE);
                }
                // Opens ProfilePersonal in add mode for the clubs category, with the same extras
                // as the add button in the filled layout.
                clubs_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "clubs");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.clubsdat.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorclub.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorclub.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                ccategoryname.setText(clubList.get(pos).getCcategory());
                caffliations.setText(clubList.get(pos).getCtitle());
                // The all-zero date means no debut date, so it shows as blank.
                if ("0000-00-00".equalsIgnoreCase(clubList.get(pos).getCdebut_date())) {
                    cdebute.setText("");
                } else {
                    cdebute.setText(clubList.get(pos).getCdebut_date());
                }
                cdescr.setText(clubList.get(pos).getCdescription());
                edit_club_id = clubList.get(pos).getCid();
                if (clubList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    clubs_add.setVisibility(View.VISIBLE);
                    clubs_edt_img.setVisibility(View.VISIBLE);
                } else {
                    clubs_add.setVisibility(View.GONE);
                    clubs_edt_img.setVisibility(View.GONE);
                }
                // Holders are recycled, so thumbnails from the previous bind are cleared before
                // this club's certificates are added.
                certifiAddLay.removeAllViews();
                JSONArray certi_url_array = clubList.get(pos).getClubsCertiArr();
                // One list is shared by every thumbnail listener of this bind. By the time a tap
                // happens it holds all URLs added in the loop, and the tap index selects from it.
                final ArrayList<String> imgdetails = new ArrayList<>();
                for (int j = 0; j < certi_url_array.length(); j++) {
                    try {
                        // Each entry must be an object with an "s3_url" string. Otherwise a
                        // JSONException is caught below and only that entry is skipped.
                        final String certi_url = certi_url_array.getJSONObject(j).getString("s3_url");
                        LinearLayout rapperLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView imageview = rapperLayout.findViewById(R.id.image);
                        ImageView close = rapperLayout.findViewById(R.id.close);
                        TextView title = rapperLayout.findViewById(R.id.textView);
                        close.setVisibility(View.GONE);
                        String chkimage = certi_url.substring(certi_url.lastIndexOf("/") + 1);
                        title.setText(chkimage);
                        // The suffix check is case-sensitive. PDFs get a fixed icon instead of
                        // being loaded as an image.
                        if (certi_url.endsWith(".pdf")) {
                            Glide.with(context).load(R.drawable.pdf).into(imageview);
                        } else {
                            Glide.with(context).load(certi_url).into(imageview);
                        }
                        imgdetails.add(certi_url);
                        final int finalJ = j;
                        imageview.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalJ);
                                bundle.putStringArrayList("imageURLs", imgdetails);
                                // PDFs and URLs containing "downloadcertificate" open in a Chrome
                                // custom tab. Everything else opens in ImageActivity with the full
                                // URL list and the tapped position.
                                if (imgdetails.get(finalJ).endsWith(".pdf") || imgdetails.get(finalJ).contains("downloadcertificate")) {
                                    String url = imgdetails.get(finalJ);
                                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                                    intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    intentBuilder.addDefaultShareMenuItem();
                                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                                    Intent actionIntent = customTabsIntent.intent;
                                    actionIntent.setData(Uri.parse(url));
                                    // This pins the tab intent to the Chrome package.
                                    actionIntent.setPackage("com.android.chrome");
                                    // Request code 100 with FLAG_UPDATE_CURRENT reuses one
                                    // PendingIntent slot per distinct intent and refreshes its
                                    // extras.
                                    PendingIntent pi = PendingIntent.getActivity(context, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    intentBuilder.setActionButton(null, "Android", pi, true);
                                    intentBuilder.setShowTitle(true);
                                    // The context is cast to Activity right after launching, so
                                    // this path requires an Activity context. The hosting screen
                                    // is finished once the tab opens.
                                    intentBuilder.build().launchUrl(context, Uri.parse(url));
                                    ((Activity) context).finish();
                                } else {
                                    Intent i = new Intent(context, ImageActivity.class);
                                    i.putExtras(bundle);
                                    context.startActivity(i);
                                }
                            }
                        });
                        // Sizes and margins are raw pixels, not dp, so thumbnails look smaller on
                        // denser screens.
                        LinearLayout.LayoutParams layPartnerParms = new LinearLayout.LayoutParams(180, 180);
                        layPartnerParms.setMargins(10, 5, 10, 5);
                        certifiAddLay.addView(rapperLayout, layPartnerParms);
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                categoryy = clubList.get(pos).getClubid();
                // The club's cid and clubid are passed on together with the ccategory view, which
                // is filled by getSubcategoryclub.
                getSubcategoryclub(edit_club_id, categoryy, holder.ccategory, holder);
                clubs_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "clubs");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            }
        }

    }


    /**
     * Row holder type used for club entries; it adds nothing to ViewHolderC.
     */
    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
}
