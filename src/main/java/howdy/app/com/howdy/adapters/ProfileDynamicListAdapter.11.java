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
 * Binds the profile list rows, among them the past-experience rows with their
 * row views, certificate thumbnails and edit/add actions.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    
    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<Profilepersonalmodel>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private int listType = 0;
    
    //Profile sports Experience
    private class SixthListItemViewHolder extends ViewHolderC {
        /**
         * Holder for sports-experience rows. All of its views come from ViewHolderC.
         */
        public SixthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    
    public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView textSize1, textType1, worklocation1, workdescription1, datework1, pastemptydata, passe, textcolorepastempty;
        LinearLayout certifiAddLay;
        ImageView passe_img_edt, past_exp_add, past_exp_add_no;
        RelativeLayout user_works, user_works_empty;
        
        
        /**
         * Binds one past-experience row. It either shows the empty placeholder with an add button,
         * or the filled row with dates, certificates and the add and edit buttons.
         */
        public void bindViewPastExperianceList(final SixthListItemViewHolder holder, final int position) {
            int position1 = 0;
            // When the sixth list has items and listType is not 4, this row sits after every item
            // of the five other lists plus six extra rows. For example, with list sizes 1, 2, 0, 1
            // and 3 there are 7 items and 6 extra rows, so adapter position 13 maps to sixthList
            // index 0. In every other case the list starts right after one leading row.
            if (sixthList != null && sixthList.size() != 0 && listType != 4)
                position1 = position - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 6;
            else
                position1 = position - 1;
            // A row is shown as the empty placeholder only when all six fields equal "nil",
            // ignoring case. If any one field holds something else, the filled row is shown.
            if (sixthList.get(position1).getSportsname().equalsIgnoreCase("nil") && sixthList.get(position1).getSportsposition().equalsIgnoreCase("nil") && sixthList.get(position1).getWorklocation().equalsIgnoreCase("nil") && sixthList.get(position1).getStart_dates().equalsIgnoreCase("nil") && sixthList.get(position1).getEnd_dates().equalsIgnoreCase("nil") && sixthList.get(position1).getDescription().equalsIgnoreCase("nil")) {
                holder.user_works_empty.setVisibility(View.VISIBLE);
                // Only the backgrounds "0", "1" and "2" restyle the header. Any other value leaves
                // the colours and icon from the previous bind of this recycled view.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                
                
                // The stored theme colour must be a decimal int string, such as a signed ARGB
                // value. Any other text throws NumberFormatException while the row is binding.
                textcolorepastempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                
                pastemptydata.setText(context.getResources().getString(R.string.noinfo));
                // The add button appears only on the signed-in user's own profile, matched by
                // comparing the feed name id with the session user id.
                if (sixthList.get(position1).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add_no.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add_no.setVisibility(View.GONE);
                    
                }
                // Opens ProfilePersonal in add mode for a past-experience entry. This uses the
                // same extras as the add button on filled rows.
                past_exp_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile_edit", "category_add");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        context.startActivity(add_experience);
                        
                    }
                });
            } else {
                
                holder.user_works.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    passe.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable dra = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    dra.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    
                    Drawable dra1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    dra1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                passe.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                textSize1.setText(sixthList.get(position1).getSportsname());
                textType1.setText(sixthList.get(position1).getSportsposition());
                // An empty location shows the "not specified" text instead of a blank field.
                if (sixthList.get(position1).getWorklocation().equalsIgnoreCase("")) {
                    worklocation1.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    worklocation1.setText(sixthList.get(position1).getWorklocation());
                }
                if (sixthList.get(position1).getDescription().equalsIgnoreCase("")) {
                    workdescription1.setText(context.getResources().getString(R.string.notspecified));
                } else {
                    workdescription1.setText(sixthList.get(position1).getDescription());
                }
                
                // Shown as "start - end". An empty end date leaves a trailing " - ".
                datework1.setText(sixthList.get(position1).getStart_dates() + " - " + sixthList.get(position1).getEnd_dates());
                
                // The add and edit buttons appear only on the signed-in user's own profile.
                if (sixthList.get(position1).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add.setVisibility(View.VISIBLE);
                    passe_img_edt.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add.setVisibility(View.GONE);
                    passe_img_edt.setVisibility(View.GONE);
                }
                // Rows are recycled, so thumbnails from the previous bind are cleared first.
                // Without this, they would pile up.
                certifiAddLay.removeAllViews();
                JSONArray certiUrlvalue = sixthList.get(position1).getCertiArray();
                
                // The click listeners hold this list, so by the time a click happens it holds
                // every URL added in the loop, in order.
                final ArrayList<String> listImageURLs = new ArrayList<String>();
                
                for (int i = 0; i < certiUrlvalue.length(); i++) {
                    try {
                        // Each certificate entry needs an "s3_url" string. An entry without it
                        // throws, and the catch below skips only that thumbnail.
                        String value = certiUrlvalue.getJSONObject(i).getString("s3_url");
                        final LinearLayout l = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.imgpdfitems, null);
                        ImageView img = (ImageView) l.findViewById(R.id.image);
                        ImageView crs = l.findViewById(R.id.close);
                        
                        TextView textfilename = l.findViewById(R.id.textView);
                        crs.setVisibility(View.GONE);
                        // The file name is the text after the last "/", so "a/b/c.pdf" shows
                        // "c.pdf". A value with no slash gives index -1 + 1 = 0 and shows the
                        // whole string.
                        textfilename.setText(value.substring(value.lastIndexOf("/") + 1));
                        
                        // The ".pdf" match is case-sensitive. Other URLs are loaded by Glide as
                        // images.
                        if (value.endsWith(".pdf")) {
                            Glide.with(context).load(R.drawable.pdf).into(img);
                        } else {
                            Glide.with(context).load(value).into(img);
                        }
                        
                        listImageURLs.add(value);
                        final int finalI = i;
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", finalI);
                                bundle.putStringArrayList("imageURLs", listImageURLs);
                                
                                
                                // PDFs and "downloadcertificate" links open in a Custom Tab.
                                // Everything else goes to ImageActivity with the tapped position
                                // and the full URL list.
                                if (listImageURLs.get(finalI).endsWith(".pdf") || listImageURLs.get(finalI).contains("downloadcertificate")) {
                                    // pdf or certificate download link, opened in a custom tab
                                    String openFileLink = listImageURLs.get(finalI);
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                                    builder.addDefaultShareMenuItem();
                                    
                                    Intent intent = builder.build().intent;
                                    intent.setData(Uri.parse(openFileLink));
                                    intent.setPackage("com.android.chrome");
                                    // The fixed request code 100 with FLAG_UPDATE_CURRENT means
                                    // every click reuses one PendingIntent and replaces its data
                                    // with the latest link.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    String actionLabel = "Android";
                                    builder.setActionButton(null, actionLabel, pendingIntent, true);
                                    builder.setShowTitle(true);
                                    
                                    // The action button was added to the builder after the earlier
                                    // build(), so it appears only because this second build()
                                    // creates the intent that is launched. The intent from the
                                    // first build, with its data and package set, is used only
                                    // inside the action button's PendingIntent.
                                    builder.build().launchUrl(context, Uri.parse(openFileLink));
                                    
                                    ((Activity) context).finish();
                                } else {
                                    Intent i = new Intent(context, ImageActivity.class);
                                    i.putExtras(bundle);
                                    context.startActivity(i);
                                }
                            }
                        });
                        // Thumbnail size and margins are raw pixels, not dp, so their on-screen
                        // size changes with screen density.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(180, 180);
                        param.setMargins(10, 5, 10, 5);
                        
                        certifiAddLay.addView(l, param); //Add layout created dynamically into LinearLayout
                        
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }

                sixthList.get(position1).getFeedstextnameid();
                // The listener reads sixthList at click time, using the index taken at bind time.
                int poss = position1;
                past_exp_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile_edit", "category_add");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        context.startActivity(add_experience);
                        
                    }
                });
                // Opens ProfilePersonal in edit mode for this entry. ProfilePersonal reads the
                // fields under the keys shown here: the sport position under "gender", the
                // location under "bloodgroup", the description under "organization" and the start
                // date under "occupation".
                passe_img_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                        Intent add_experience = new Intent(context, ProfilePersonal.class);
                        add_experience.putExtra("title", "ProfilePersonal");
                        add_experience.putExtra("profile", "past_experience");
                        add_experience.putExtra("profile_edit", "category_edit");
                        add_experience.putExtra("register", "personal");
                        add_experience.putExtra("remove_mail", "remove_mail");
                        add_experience.putExtra("id", sixthList.get(poss).getId());
                        add_experience.putExtra("name", sixthList.get(poss).getSportsname());
                        add_experience.putExtra("gender", sixthList.get(poss).getSportsposition());
                        add_experience.putExtra("bloodgroup", sixthList.get(poss).getWorklocation());
                        add_experience.putExtra("organization", sixthList.get(poss).getDescription());
                        add_experience.putExtra("occupation", sixthList.get(poss).getStart_dates());
                        add_experience.putExtra("end_date", sixthList.get(poss).getEnd_dates());
                        context.startActivity(add_experience);
                        
                        
                    }
                });
            }
            
        }
        
    }

}
