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
 * Adapter backed by seven typed lists. Education rows come from seventhList, and their position is
 * offset past the rows of the other six lists.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC>
{
    private Context context;
    public String edudata_id;
    public String typen;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    /**
     * When a equals 4, education rows are indexed from position - 1, whatever the other lists
     * hold.
     */
    private int a = 0;


    /**
     * Adds nothing to ViewHolderC. The bind method takes it as the holder and reads user_edu from
     * it.
     */
    private class SeventhListItemViewHolder extends ViewHolderC {
        public SeventhListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout einsempty;
        ImageView edu_add;
        ImageView edu_edit_img;
        ImageView edu_add_no;
        TextView edu;

        TextView einsemptyy;
        LinearLayout certifiAddLay;
        RelativeLayout user_edu;
        TextView worklocatione,workdescriptione;
        TextView textTypee, textSizee;
        TextView textcoloreduempty;

        /**
         * Binds an education entry: its empty state, certificate thumbnails
         * and the add and edit actions.
         */
        public void bindViewEducationList(SeventhListItemViewHolder holder, int position) {
            // Offset of the education entries within the whole list
            int index = (seventhList == null || seventhList.size() == 0 || a == 4)
                    ? position - 1
                    : position - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 7;
            // With the offset path and two items in each of the first six lists, position 19 gives
            // 19 - 12 - 7 = 0, the first entry. The filled layout is used if any of the four
            // fields differs from "nil", ignoring case. Only when all four are "nil" is the empty
            // state shown.
            if (!seventhList.get(index).getInst().equalsIgnoreCase("nil") || !seventhList.get(index).getType().equalsIgnoreCase("nil") ||
                    !seventhList.get(index).getDescription().equalsIgnoreCase("nil")
                    || !seventhList.get(index).getYear().equalsIgnoreCase("nil")) {

                // Backgrounds "0" and "1" tint the icon and text white, and "2" tints them black.
                // Any other value leaves the colours from the layout or an earlier bind.
                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    edu.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // The theme colour is stored as a decimal integer string. A non-numeric value
                // makes parseInt throw NumberFormatException.
                edu.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                einsempty.setVisibility(View.GONE);
                holder.user_edu.setVisibility(View.VISIBLE);
                // Type codes "1" to "4" map to display labels. typen is a field, so any other code
                // keeps the label from the previous bind.
                if (seventhList.get(index).getType().equalsIgnoreCase("1"))
                    typen = "School";
                else if (seventhList.get(index).getType().equalsIgnoreCase("2"))
                    typen = "College";
                else if (seventhList.get(index).getType().equalsIgnoreCase("3"))
                    typen = "Institute";
                else if (seventhList.get(index).getType().equalsIgnoreCase("4"))
                    typen = "Other";
                // Each detail view is hidden when its field is empty.
                if (!seventhList.get(index).getInst().equalsIgnoreCase("")
                        && seventhList.get(index).getInst() != null
                        && !seventhList.get(index).getInst().isEmpty()) {
                    textSizee.setText(seventhList.get(index).getInst());
                } else {
                    textSizee.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getYear().equalsIgnoreCase("")
                        && seventhList.get(index).getYear() != null
                        && !seventhList.get(index).getYear().isEmpty()) {
                    textTypee.setText(seventhList.get(index).getYear());
                } else {
                    textTypee.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getDescription().equalsIgnoreCase("")
                        && seventhList.get(index).getDescription() != null
                        && !seventhList.get(index).getDescription().isEmpty()) {
                    worklocatione.setText(seventhList.get(index).getDescription());
                } else {
                    worklocatione.setVisibility(View.GONE);
                }

                if (!seventhList.get(index).getType().equalsIgnoreCase("")
                        && seventhList.get(index).getType() != null
                        && !seventhList.get(index).getType().isEmpty()) {
                    // Shows the mapped label held in typen, not the raw type code.
                    workdescriptione.setText(typen);
                } else {
                    workdescriptione.setVisibility(View.GONE);
                }

                // Holds the id of whichever entry was bound most recently, not of a chosen row.
                edudata_id = seventhList.get(index).getId();

                // Add and edit controls appear only on entries whose owner id matches the
                // logged-in user.
                if (seventhList.get(index).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    edu_add.setVisibility(View.VISIBLE);
                    edu_edit_img.setVisibility(View.VISIBLE);
                } else {
                    edu_add.setVisibility(View.GONE);
                    edu_edit_img.setVisibility(View.GONE);
                }
            } else {
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcoloreduempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                einsempty.setVisibility(View.VISIBLE);
                einsemptyy.setText(context.getResources().getString(R.string.noinfo));

                // In the empty state the add button follows the same owner rule.
                if (seventhList.get(index).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    edu_add_no.setVisibility(View.VISIBLE);
                } else {
                    edu_add_no.setVisibility(View.GONE);
                }
                // Opens the editor in add mode. These extras are the same as those of edu_add
                // below.
                edu_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "education");
                        intent.putExtra("category_type", "education");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });
            }
            //Certificate


            certifiAddLay.removeAllViews();


            // The container was cleared just above, so a recycled holder does not keep thumbnails
            // from another entry.
            JSONArray certiArray = seventhList.get(index).getCertiArray();

            ArrayList<String> imageUrlList = new ArrayList<>();

            // A certificate whose JSON cannot be read is logged and skipped, and the remaining
            // ones are still added.
            for (int i = 0; i < certiArray.length(); i++) {
                try {
                    JSONObject certiObject = certiArray.getJSONObject(i);
                    String imageUrl = certiObject.getString("s3_url");
                    // Inflated with no parent, so the size comes from the layout params passed to
                    // addView below.
                    LinearLayout addCertificateImage = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                    ImageView imageView = addCertificateImage.findViewById(R.id.image);
                    ImageView close = addCertificateImage.findViewById(R.id.close);
                    TextView textView = addCertificateImage.findViewById(R.id.textView);

                    close.setVisibility(View.GONE);
                    // The label is the text after the last "/", so "a/b/cert.pdf" shows
                    // "cert.pdf". With no "/", lastIndexOf gives -1 and the whole URL is shown.
                    textView.setText(imageUrl.substring(imageUrl.lastIndexOf("/") + 1));

                    // PDFs show a fixed icon instead of loading the URL as an image.
                    if (imageUrl.endsWith(".pdf")) {
                        Glide.with(context).load(R.drawable.pdf).into(imageView);
                    } else {
                        Glide.with(context).load(imageUrl).into(imageView);
                    }

                    imageUrlList.add(imageUrl);
                    // A per-iteration copy, so the anonymous listener can capture the loop index.
                    int imagePosition = i;

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle args = new Bundle();
                            args.putInt("position", imagePosition);
                            // The same list object is shared by every thumbnail, so a click sees
                            // all URLs added by the end of the loop.
                            args.putStringArrayList("imageURLs", imageUrlList);

                            // PDFs and URLs containing "downloadcertificate" open in a Custom Tab.
                            // Everything else opens ImageActivity with the clicked position and
                            // the full URL list.
                            if (imageUrlList.get(imagePosition).endsWith(".pdf") || imageUrlList.get(imagePosition).contains("downloadcertificate")) {
                                String url = imageUrlList.get(imagePosition);
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                int color = ContextCompat.getColor(context, R.color.status_bar);
                                builder.setToolbarColor(color);
                                builder.addDefaultShareMenuItem();
                                CustomTabsIntent customTabsIntent = builder.build();
                                Intent intent = customTabsIntent.intent;
                                intent.setData(Uri.parse(url));
                                // Pins the tab intent to the Chrome package.
                                intent.setPackage("com.android.chrome");
                                int requestCode = 100;
                                // Request code 100 with FLAG_UPDATE_CURRENT means every click
                                // reuses one PendingIntent and replaces its data with the latest
                                // URL.
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                builder.setActionButton(null, "Android", pendingIntent, true);
                                builder.setShowTitle(true);
                                // Built a second time so the action button and title setting are
                                // included. The first build only supplied the intent for the
                                // PendingIntent.
                                customTabsIntent = builder.build();
                                // After launching, the context is cast to Activity and finished.
                                // This path therefore needs an Activity context.
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                                ((Activity) context).finish();
                            } else {
                                Intent intent = new Intent(context, ImageActivity.class);
                                intent.putExtras(args);
                                context.startActivity(intent);
                            }
                        }
                    });

                    // Sizes and margins are raw pixels, so thumbnails are 180 by 180 px whatever
                    // the screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(180, 180);
                    layoutParams.setMargins(10, 5, 10, 5);
                    certifiAddLay.addView(addCertificateImage, layoutParams);
                } catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }
            }

            edu_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "education");
                    intent.putExtra("category_type", "education");
                    intent.putExtra("profile_edit", "category_add");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
            });

            // Edit mode passes the year as "affliations", the institution as "category", the
            // mapped label as "rankg" and the raw type code as "achieve". The entry is read again
            // at click time through the captured index.
            edu_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "education");
                    intent.putExtra("profile_edit", "edu_edit");
                    intent.putExtra("category_type", "education");
                    intent.putExtra("register", "personal");
                    intent.putExtra("affliations", seventhList.get(index).getYear());
                    intent.putExtra("category", seventhList.get(index).getInst());
                    intent.putExtra("id", seventhList.get(index).getId());
                    intent.putExtra("rankg", workdescriptione.getText());
                    intent.putExtra("achieve", seventhList.get(index).getType());
                    intent.putExtra("descr", seventhList.get(index).getDescription());
                    context.startActivity(intent);
                }
            });
        }
    }}
