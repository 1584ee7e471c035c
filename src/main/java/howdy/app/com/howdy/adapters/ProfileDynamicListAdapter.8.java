package howdy.app.com.howdy.adapters;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.Registration_cate_subcat_edit;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over three lists: personal, about and coach rows, in that order with extra non-data rows
 * between them. Each bind maps the adapter position back to a list index.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

/**
 * These views live on the adapter, not the holder, so every bind writes to the same instances.
 */
TextView interest;

    CardView cardinterest;

    ImageView interest_edit;

    String idU = "";

    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    ArrayList<String> Cate_Array_list;
    String string_cat_sub;
    public int str_do_not_send_sms;
    public int str_do_not_send_mail;

    private class SecondListItemViewHolder extends ViewHolderC {
        public SecondListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {
        public ThirdListItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * The bind methods use this holder's own view fields. The holder argument is only read for
     * layoutaboutq, layoutcoach and coachh.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public TextView about;
        RelativeLayout layoutabout,layoutaboutq,layoutprivacy,layoutinterest,layoutcoach;
        TextView abt, coach, interest_empty, coachh,coach_img,textcolorabout,textcolorprivacy;
        Switch privacyemail, privacysms;
        RecyclerView interest_cat_sub;
        ImageView edt_abttext;

        public void bindViewAboutList(ProfileDynamicListAdapter.SecondListItemViewHolder holder, final int position) {


            final int pos;
            if (firstList == null || firstList.size() == 0) {
                pos = position - 1;
            } else {
                // About rows sit after the personal rows plus two extra rows. With 3 personal
                // items, position 5 maps to pos 0. With no personal items only one row comes
                // before them, so position 1 maps to pos 0.
                pos = position - firstList.size() - 2;
            }
            // Background "0" and "1" give white text and "2" gives black. Any other value leaves
            // the text color as it was.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                Drawable img = context.getResources().getDrawable(R.drawable.about);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
               textcolorabout.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The theme color is stored as a decimal int string. A value parseInt cannot read
            // throws NumberFormatException and aborts the bind.
            layoutabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            textcolorabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            holder.layoutaboutq.setVisibility(View.VISIBLE);
            String str_user_id_c = secondList.get(pos).getAbout_meid();
            Log.e("about",str_user_id_c);
            // Only the profile owner gets the edit icons and the privacy switches. str_user_id_c
            // must be non-null because it is dereferenced here.
            if(str_user_id_c.equals(LoginSessionManagement.getUserId(context))){
                interest_edit.setVisibility(View.VISIBLE);
                // "nil", in any letter case, marks an empty about text and is replaced by the
                // noinfo placeholder in 14sp black.
                if ("nil".equalsIgnoreCase((secondList.get(pos).getAbout_me()))) {
                    abt.setTextSize(2, 14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText(context.getResources().getString(R.string.noinfo));
                } else {
                    abt.setText(secondList.get(pos).getAbout_me());
                }
                edt_abttext.setVisibility(View.VISIBLE);
                edt_abttext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "about");
                        i.putExtra("aboutTxt",abt.getText().toString());
                        i.putExtra("profile_edit", "category_edit");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });


            }else{

                if ("nil".equalsIgnoreCase((secondList.get(pos).getAbout_me()))) {
                    abt.setTextSize(2, 14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText(context.getResources().getString(R.string.noinfo));
                } else {
                    abt.setText(secondList.get(pos).getAbout_me());
                }


                edt_abttext.setVisibility(View.GONE);
                interest_edit.setVisibility(View.GONE);
            }
            // idU holds the owner id of the most recently bound about row.
            idU = secondList.get(pos).getAbout_meid();
            if(LoginSessionManagement.getBackground(context).equals("0")){
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                // img is the same Drawable instance attached to textcolorprivacy above, so any
                // later setColorFilter on it recolors both icons.
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            }else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.black));
                Drawable img = context.getResources().getDrawable( R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                interest.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                interest.setTextColor(context.getResources().getColor(R.color.white));
            }
            textcolorprivacy.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            interest.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            if(str_user_id_c.equals(LoginSessionManagement.getUserId(context))){
                layoutprivacy.setVisibility( View.VISIBLE);
                // getSms() and getImg() must hold integer strings, or parseInt throws. These
                // public fields carry the current flags, which the click handlers change before
                // calling updateUsers().
                str_do_not_send_sms = Integer.parseInt(secondList.get(pos).getSms());
                Log.e("donot sms", secondList.get(pos).getSms());
                str_do_not_send_mail = Integer.parseInt(secondList.get(pos).getImg());
                Log.e("donot email", secondList.get(pos).getSms());
                if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                }
                if (secondList.get(pos).getImg().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                } else {
                    privacyemail.setChecked(false);
                }

                privacysms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new value inverts the stored getSms() from the list, not the
                        // switch's current state, so every click sends the same value until the
                        // list is reloaded.
                        if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                            str_do_not_send_sms = 0;
                        } else {
                            str_do_not_send_sms = 1;
                        }
                        updateUsers();
                    }
                });
                privacyemail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same rule as the sms switch: the value inverts the stored getImg(), not
                        // the switch state.
                        if (secondList.get(pos).getImg().equalsIgnoreCase("1")) {
                            str_do_not_send_mail = 0;
                        } else {
                            str_do_not_send_mail = 1;
                        }
                        updateUsers();
                    }
                });
            } else {
                // Other viewers do not see the privacy section. The switches still reflect the
                // stored values but are disabled.
                layoutprivacy.setVisibility(View.GONE);
                if (secondList.get(pos).getSms().equalsIgnoreCase("1")) {
                    privacysms.setEnabled(false);
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                    privacysms.setEnabled(false);
                }
                if (secondList.get(pos).getImg().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                    privacyemail.setEnabled(false);
                } else {
                    privacyemail.setChecked(false);
                    privacyemail.setEnabled(false);
                }
            }
            // about section ends

            // INTEREST section
            string_cat_sub = secondList.get(0).getCat_id();
                // string_cat_sub comes from the first about row, not from pos. The full id list 1
                // to 25, "0" and "|" are all treated as no interests chosen.
                if (string_cat_sub.equals("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25") || string_cat_sub.equals("0") || string_cat_sub.equals("|")) {
                    cardinterest.setVisibility(View.VISIBLE);
                    layoutinterest.setVisibility(View.VISIBLE);
                   interest_cat_sub.setVisibility(View.GONE);
                    interest_empty.setVisibility(View.VISIBLE);
                    interest_empty.setText("No information provided");
                    interest_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent inte = new Intent(context, Registration_cate_subcat_edit.class);
                            inte.putExtra("cat_sub", string_cat_sub);
                            context.startActivity(inte);
                        }
                    });
                } else {
                    layoutinterest.setVisibility(View.VISIBLE);
                    cardinterest.setVisibility(View.VISIBLE);
                    interest_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent inte = new Intent(context, Registration_cate_subcat_edit.class);
                            inte.putExtra("cat_sub", string_cat_sub);
                            context.startActivity(inte);

                        }
                    });
                    Log.e("string_cat_sub", string_cat_sub);

                    try {
                        // With no cached category list, the RecyclerView is handed to
                        // getEventCategory instead of the names being built here.
                        if (CommonUtils.catJsonArray == null) {
                                getEventCategory(interest_cat_sub);
                        } else {
                            // Serializing and reparsing yields a JSONArray separate from the
                            // shared CommonUtils.catJsonArray.
                            String response = String.valueOf(CommonUtils.catJsonArray);
                            JSONArray jsonArray = new JSONArray(response);
                            string_cat_sub = string_cat_sub + "";
                            // prefix with "|" so every id can be matched as "|id,"
                            string_cat_sub = string_cat_sub.replaceFirst("", "|");

                            Cate_Array_list = new ArrayList<String>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data = jsonArray.getJSONObject(i);
                                String cat_id = json_data.getString("id");
                                json_data.getString("name");
                                String cat_title1 = json_data.getString("display_name");
                                // The leading "|" and trailing "," anchor the id, so "|13," does
                                // not match id 3. An id with no comma after it is not matched.
                                if (string_cat_sub.contains("|" + cat_id + ",")) {
                                    Cate_Array_list.add(cat_title1);
                                }
                            }
                            subcategory(string_cat_sub, null, interest_cat_sub);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }


        public void bindViewCoachList(final ProfileDynamicListAdapter.ThirdListItemViewHolder holder, final int position) {

            final int pos;
            if (secondList == null){
                pos = position - 1;
            }else {

                if (secondList.size() == 0) {
                    pos = position - 1;
                } else {

                    // Coach rows follow the personal and about rows plus three extra rows. With 3
                    // personal items and 1 about item, position 7 maps to pos 0. When secondList
                    // is null or empty, only one row is assumed ahead, whatever firstList holds.
                    pos = position - secondList.size() - firstList.size() - 3;
                }
                Log.e("job", String.valueOf(pos));
            }
            coach.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            holder.layoutcoach.setVisibility(View.VISIBLE);
            String total = thirdList.get(pos).getSs();
            // An empty string or "0" means no coach entries. The owner still gets the edit icon to
            // add some.
            if (total.equals("0") || total.equals("")) {
                if (thirdList.get(pos).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                } else {
                    coach_img.setVisibility(View.GONE);
                }
                coachh.setTextSize(2, 14);
                coachh.setTextColor(Color.BLACK);
                coachh.setText(context.getResources().getString(R.string.noinfo));

                // The listener is attached even when coach_img is hidden for other viewers.
                coach_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent inte = new Intent(context, ProfilePersonal.class);
                        inte.putExtra("title", "coachlist");
                        inte.putExtra("profile_edit", "category_edit");
                        inte.putExtra("id", thirdList.get(pos).getProfileid());
                        inte.putExtra("register", "personal");
                        context.startActivity(inte);

                    }
                });

            } else {
                if (thirdList.get(pos).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                    getSubcategory(total, holder.coachh);
                    coach_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ProgressDialog mProgressDialog = new ProgressDialog(context);
                            mProgressDialog.setMessage(context.getResources().getString(R.string.loading));
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // The dialog is not cancelable and closes after 2000 ms on its own,
                            // independent of the activity start below.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.cancel();
                                }
                            }, 2000);
                            Intent inte = new Intent(context, ProfilePersonal.class);
                            inte.putExtra("title", "coachlist");
                            inte.putExtra("profile_edit", "category_edit");
                            inte.putExtra("id", thirdList.get(pos).getProfileid());
                            inte.putExtra("register", "personal");
                            context.startActivity(inte);

                        }
                    });
                } else {
                    coach_img.setVisibility(View.GONE);
                }
            }
        }

    }
}
