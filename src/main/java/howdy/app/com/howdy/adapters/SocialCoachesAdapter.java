/*
 * Binds a RecyclerView of coach cards, each backed by a JSONObject held in a
 * FeedsListModelcoaches, and wires each card's controls to profile, booking, private-post, rating,
 * comment, contact and like actions. onBindViewHolder reads the coach JSON to fill the card and
 * attach listeners. The like, contact, likers and notification actions send Volley requests, and
 * the like callback writes its result back into the same JSONObject and onto the card's views.
 * updatePos remembers the row last sent to the rating or comments screen; when the two static
 * containers on MyViewHolder are clicked, they copy counts from default SharedPreferences into
 * that row and redraw it. The inner ListAdapter shows, in the dialog that likeList opens, the
 * likers that getLike loads into beanListofTickets_lst_array.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.PersonalCoaches;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Coaches list adapter Class
 */

public class SocialCoachesAdapter extends RecyclerView.Adapter<SocialCoachesAdapter.MyViewHolder> {
    /**
     * Used for inflating, starting activities, reading SharedPreferences and building dialogs, so
     * it must be able to show an AlertDialog and start activities.
     */
    private Context context;
    /**
     * Row index last handed to the rating or comments screen; the rating and comment container
     * listeners write refreshed counts into this row, so it must be set before those containers
     * are clicked.
     */
    int updatePos = 0;
    /**
     * Likers of one coach, filled by getLike and read by every ListAdapter instance; each getLike
     * reply clears and refills it, so an adapter already on screen reads the new contents.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_TEXT = 1;
    /**
     * Rows shown by the card list; each row's JSONObject is read on bind and updated in place by
     * updateJson and the container listeners.
     */
    private ArrayList<FeedsListModelcoaches> list;
    RequestManager requestManager;
    /**
     * Last non-empty message typed in the contact dialog; validationDetails reads it.
     */
    String contentcoachdata;
    String userinput;
    InputMethodManager inputManager;
    /**
     * Measured width of the parent at the moment the last holder was created, 0 before any holder
     * exists.
     */
    int width = 0;
    public SocialCoachesAdapter(ArrayList<FeedsListModelcoaches> list, RequestManager requestManager, Context context) {
        this.list = list;
        this.requestManager = requestManager;
        this.context = context;
    }

    /**
     * Only swaps the list reference; the RecyclerView redraws nothing until one of the adapter's
     * notify methods is called.
     */
    public void update(ArrayList<FeedsListModelcoaches> list){
        this.list = list;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so a holder built for one row is only reused for
     * that same row; onCreateViewHolder inflates the same card layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read before inflating; if the parent has not been measured yet, this is 0.
        width = parent.getMeasuredWidth();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_cardcoaches, parent, false);

        return new MyViewHolder(itemView);

    }

    /**
     * Backs the ListView in the likers dialog, reading straight from beanListofTickets_lst_array
     * instead of holding its own copy.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListViewHolder holder;
            // Standard view-holder reuse: a fresh row is inflated and its views are looked up once
            // and cached in the tag; a recycled row gets its cached holder back from the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();
                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);

                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }


            // Rows map one-to-one to the shared list, so position must be below its current size.
            final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);
            holder.like_name.setText(beanListofTickets.get_firstname());

            holder.like_org.setText(beanListofTickets.getlike_org());
            Glide.with(context).load(beanListofTickets.getlike_profile()).into(holder.authorImageView);
            //view all people profile view
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the liker's profile, passing that liker's user_id under the same
                        // "feedstextname" key the card's own profile links use; any exception
                        // while starting the activity is swallowed.
                        Intent intent=new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", beanListofTickets.getuser_id());
                        context.startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            });

            return convertView;
        }

        private class ListViewHolder {
            ImageView authorImageView;
            LinearLayout layoutmain1;
            TextView like_name, like_org;
        }
    }



    /**
     * Reads the coach JSON and fills the card. A JSONException from a missing key stops the
     * binding at that point, so later text and listeners are skipped for that row while those set
     * earlier stay.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The stored theme colour must be a decimal integer string, which is parsed into a colour
        // int; a non-numeric value throws NumberFormatException, which the JSONException catch
        // below does not cover.
        holder.contactcoach.setBackgroundColor(Integer.parseInt((LoginSessionManagement.getThemeColor(context))));

        holder.writecoach.setBackgroundColor(Integer.parseInt((LoginSessionManagement.getThemeColor(context))));

        Log.e("IMG URLprofile-----", "" + list.get(position).getProfile_url());

        list.get(position).getSetclick();

        try {
            //gets all requried details from the coaches list
            final JSONObject jsonObject = list.get(position).getObject();
            // Both nested objects must exist; if "user_profiles" or "subcategories" is absent,
            // nothing on the card is filled.
            final JSONObject userProfile = jsonObject.getJSONObject("user_profiles");
            final JSONObject subcategory = jsonObject.getJSONObject("subcategories");

            // Html.fromHtml renders any markup or entities in the name, address and category
            // display name instead of showing them literally.
            holder.titleTextViewname.setText(Html.fromHtml(userProfile.getString("first_name")));

            holder.locationAddress.setText(Html.fromHtml(userProfile.getString("address")));

            holder.detailsTextVieworganization.setText(Html.fromHtml(subcategory.getString("display_name")));

            // A JSON null read through getString comes back as the text "null", so both that and
            // an empty address hide the address line, for example {"address": null} hides it and
            // "Main St" shows it.
            if (userProfile.getString("address").equals("null") || userProfile.getString("address").equals("")) {
                holder.locationAddress.setVisibility(View.GONE);
            } else {
                holder.locationAddress.setVisibility(View.VISIBLE);
            }

            // Glide loads the top-level profile_url, not the one from the row model that is logged
            // around it.
            Glide.with(context).load(jsonObject.getString("profile_url")).into(holder.authorImageView);

            Log.e("IMG URL profileurl-----", "" + list.get(position).getProfile_url());



            // The book button is shown only when coach_classes_count is exactly 1. It is hidden
            // for other counts.
            if (jsonObject.getInt("coach_classes_count") == 1) {
                // The green background is set on each show, because the theme colour is applied
                // only to the contact and write buttons.
                holder.book_coach.setVisibility(View.VISIBLE);
                holder.book_coach.setBackgroundColor(context.getResources().getColor(R.color.green_500));

            } else {
                holder.book_coach.setVisibility(View.GONE);
            }

            //go profile when click profile image
            holder.authorImageView.setOnClickListener(new View.OnClickListener() {
                // The coach id is stored in the shared CommonUtils field before the profile screen
                // opens and is also passed as the "feedstextname" extra; the title and occupation
                // listeners below repeat this same path.
                @Override
                public void onClick(View v) {
                    try {
                        CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                        Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", CommonUtils.other_user_id_coaches);
                        context.startActivity(intent);

                    } catch (JSONException e) {
                    }
                }
            });

            //go profile when click profile title
            holder.titleTextViewname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                        Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", CommonUtils.other_user_id_coaches);
                        context.startActivity(intent);

                    } catch (JSONException e) {
                    }
                }
            });

            //remember the coach id when click the organization
            holder.detailsTextVieworganization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Unlike the other three links, a click on the organization text only
                        // records the coach id and opens no screen.
                        CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                        Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);

                    } catch (JSONException e) {
                    }
                }
            });


            //go profile when click occupation
            holder.dateandtimeoccupation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                        Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", CommonUtils.other_user_id_coaches);
                        context.startActivity(intent);

                    } catch (JSONException e) {
                    }
                }
            });


            // Builds a fresh dialog on each click; the message typed there goes to
            // ContactCoachUpdate along with this row's coach id.
            holder.contactcoach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog contactDialog = new AlertDialog.Builder(context).create();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View dialogView = inflater.inflate(R.layout.contactcoach, null);


                    LinearLayout linerayalay = dialogView.findViewById(R.id.linearlay);
                    final EditText userinputt = dialogView.findViewById(R.id.edt_comment);
                    final Button buttonOK = dialogView.findViewById(R.id.buttonSubmit);
                    final Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
                    View.OnClickListener cancelclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactDialog.dismiss();
                        }
                    };

                    buttonCancel.setOnClickListener(cancelclick);

                    View.OnClickListener okclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty box shows an error on the field and keeps the dialog open;
                            // text made only of spaces is not empty, so it is sent.
                            if (userinputt.getText().toString().equalsIgnoreCase("") || userinputt.getText().toString().isEmpty() || userinputt.getText().toString().length() == 0) {
                                CommonUtils.hideKeyPad(context);
                                userinputt.setError(context.getString(R.string.Pleaseentermessage));

                            } else {
                                contentcoachdata = userinputt.getText().toString();

                                try {
                                    // The dialog closes as soon as the request is queued, before
                                    // any reply; if reading the id throws, the dialog stays open
                                    // and nothing is sent.
                                    ContactCoachUpdate(jsonObject, position, jsonObject.getString("id"), contentcoachdata);
                                    contactDialog.dismiss();
                                } catch (JSONException e) {
                                }


                            }

                        }
                    };

                    buttonOK.setOnClickListener(okclick);


                    contactDialog.setView(dialogView);
                    contactDialog.show();
                }
            });

            holder.book_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the "coaches" name extra is passed, so no coach id reaches the booking
                    // screen from here.
                    Intent intent =new Intent(context, PersonalCoaches.class);
                    intent.putExtra("name","coaches");
                    context.startActivity(intent);
                }
            });

            // write a post to a coach on click to the feed add page(coach)
            holder.writecoach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the post editor in private mode addressed to this coach: "private"
                        // is 1, and the coach's first name and numeric id go as the recipient.
                        Intent  intent =new Intent(context, FeedAdd.class);
                        intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        intent.putExtra("user_idprofile","0");
                        intent.putExtra("private",1);
                        intent.putExtra("privateUserName",userProfile.getString("first_name"));
                        // The coach id must be numeric text; a value like "42" becomes 42, while a
                        // non-numeric id throws NumberFormatException, which this JSONException
                        // catch does not cover.
                        intent.putExtra("privateUserId",Integer.parseInt((jsonObject.getString("id"))));
                        context.startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // rate on click of a coach (coaches list rate view)
            holder.viewRateImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Records this row so the rating container listener later updates the
                        // right coach.
                        updatePos = position;
                        // rated_count is parsed to int, so a non-numeric count throws, and the
                        // broad catch only logs it, leaving the rating screen unopened.
                        RatingSingleton.getInstance().customRatingMethod(context, userProfile.getString("first_name"), jsonObject.getString("average_rating"), "coach", jsonObject.getString("id"), Integer.parseInt((jsonObject.getString("rated_count"))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // comment on click of a coach (coaches list comments view)
            holder.commtTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the count text runs the same handler as the comment icon.
                    holder.commentsCountImageView.callOnClick();
                }
            });

            holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Records this row so the comment container listener later writes the new
                        // comment count into it.
                        updatePos = position;
                        Intent commentintent = new Intent(context, FeedComments.class);
                        commentintent.putExtra("module", "coach");
                        commentintent.putExtra("moduleid", jsonObject.getString("id"));
                        commentintent.putExtra("title", userProfile.getString("first_name"));
                        context.startActivity(commentintent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // like TextView for coaches count
            holder.likeCounterTextView.setText(jsonObject.getString("like_count"));

            // Comment Count for coaches
            holder.commtTextView.setText(jsonObject.getString("comment_count"));


            // liked_user 0 means not liked (grey tint, bang view not selected); any other value
            // means liked (red tint, selected).
            if (jsonObject.getInt("liked_user") == 0)
            {
                holder.likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                holder.like_img.setSelected(false);
            }
            else
            {
                holder.likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                holder.like_img.setSelected(true);
            }

            // liked image for coaches like on click
            holder.likesImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The same holder views are passed on so the reply can repaint this card
                        // without a full rebind.
                        likeClickUpdate(jsonObject, position, jsonObject.getString("id"),holder.likesImageView,holder.likeCounterTextView,holder.like_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });



            holder.vRateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the rating text runs the rating icon's handler.
                    holder.viewRateImageView.callOnClick();
                }
            });

            // rating count for coaches
            holder.vRateTextView.setText(jsonObject.getString("average_rating") + "/10");
            // For average_rating "7.5" and rated_count "12" the card shows "7.5/10" and "(12)".
            holder.CountTextView.setText("(" +jsonObject.getString("rated_count") + ")");
            // An empty rating replaces the "/10" text with two minus signs, while the count in
            // brackets still shows.
            if (jsonObject.getString("average_rating").equals("")) {
                holder.vRateTextView.setText("\u2212\u2212");
            }

            // like counts on click to see who like for coaches
            holder.likeCounterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The likers dialog opens only when the shown count is not exactly "0"; it
                        // reads the on-screen text, so it follows the count that likeClickUpdate
                        // set last.
                        if (!holder.likeCounterTextView.getText().toString().equals("0")) {
                            likeList(jsonObject.getString("id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // update rate method
            MyViewHolder.viewRateContainerC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads the rating and count stored in default preferences, writes them
                        // into the coach at updatePos, redraws that row, then resets both keys to
                        // empty strings; because the container is a static field, this listener
                        // sits on the container of the most recently created holder.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        String avgrate = prefs.getString("avgrate", "");
                        String ratecnt = prefs.getString("ratecnt", "");
                        // If updatePos was never set by a rating click, this still updates row 0.
                        JSONObject coach = list.get(updatePos).getObject();
                        coach.remove("average_rating");
                        coach.put("average_rating", avgrate);
                        coach.remove("rated_count");
                        coach.put("rated_count", ratecnt);
                        list.get(updatePos).setObject(coach);
                        notifyItemChanged(updatePos);
                        // Keys are reset after use, so a second click before new values arrive
                        // writes empty strings into the coach.
                        SharedPreferences preferencess = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editsss = preferencess.edit();
                        editsss.putString("avgrate", "");
                        editsss.putString("ratecnt", "");
                        editsss.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            //update comment method for coaches
            MyViewHolder.commentsCounterContainerC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same path as the rating container, for the "comment_count" key: copy
                        // into the row at updatePos, redraw it, then reset the key.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        String commentcount = prefs.getString("comment_count", "");
                        JSONObject coach = list.get(updatePos).getObject();
                        coach.remove("comment_count");
                        coach.put("comment_count", commentcount);
                        list.get(updatePos).setObject(coach);
                        notifyItemChanged(updatePos);
                        SharedPreferences preferencess = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editsss = preferencess.edit();
                        editsss.putString("comment_count", "");
                        editsss.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows a toast when the stored contact message is empty; otherwise true.
     */
    private boolean validationDetails() {
        if (contentcoachdata.isEmpty()) {
            Toast.makeText(context, "Please Provide Some Input", Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }


    /**
     * True only for a non-null string longer than six characters: "abcdef" (6) gives false and
     * "abcdefg" (7) gives true.
     */
    private boolean isValidPassword(String password) {
        if (password != null && password.length() > 6) {
            return true;
        }
        return false;
    }


    /**
     * Follows the current list reference, so after update() the count reflects the new list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the card's views once per holder so binding does not search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        RelativeLayout layoutmain1;
        ImageView authorImageView;
        TextView titleTextViewname,locationAddress;
        TextView detailsTextVieworganization;
        TextView dateandtimeoccupation;
        Button contactcoach;
        Button writecoach;
        Button book_coach;
        ImageView viewRateImageView, commentsCountImageView;
        TextView commtTextView,vRateTextView,CountTextView;
        LinearLayout layoutmain2;
        ImageView likesImageView;
        SmallBangView like_img;
        TextView likeCounterTextView;

        /**
         * Static, so each new holder overwrites these with its own containers, and
         * onBindViewHolder attaches its listeners to whichever holder was created last.
         */
        public static LinearLayout commentsCounterContainerC, viewRateContainerC;

        public MyViewHolder(View view) {
            super(view);
            frameLayout = (FrameLayout) view.findViewById(R.id.frame);
            layoutmain1 = (RelativeLayout) view.findViewById(R.id.layoutmain1);
            authorImageView = (ImageView) view.findViewById(R.id.authorImageView);
            titleTextViewname = (TextView) view.findViewById(R.id.titleTextViewname);
            locationAddress = (TextView) view.findViewById(R.id.locationAddress);
            detailsTextVieworganization = (TextView) view.findViewById(R.id.detailsTextVieworganization);
            dateandtimeoccupation = (TextView) view.findViewById(R.id.dateandtimeoccupation);
            contactcoach = (Button) view.findViewById(R.id.contactcoach);
            writecoach = (Button) view.findViewById(R.id.writecoach);
            book_coach = (Button) view.findViewById(R.id.book_coach);
            vRateTextView = (TextView) view.findViewById(R.id.vRateTextView);
            CountTextView = (TextView) view.findViewById(R.id.CountTextView);
            viewRateImageView = (ImageView) view.findViewById(R.id.viewRateImageView);
            commentsCountImageView = (ImageView) view.findViewById(R.id.commentsCountImageView);
            commtTextView = (TextView) view.findViewById(R.id.commtTextView);
            likesImageView = (ImageView) view.findViewById(R.id.likesImageView);
            like_img = (SmallBangView) view.findViewById(R.id.like_img);
            likeCounterTextView = (TextView) view.findViewById(R.id.likeCounterTextView);

            // A layout without these ids leaves them null, and attaching listeners in
            // onBindViewHolder then throws.
            viewRateContainerC = (LinearLayout) view.findViewById(R.id.viewRateContainerC);
            commentsCounterContainerC = (LinearLayout) view.findViewById(R.id.commentsCounterContainerC);
        }
    }


    // contact coach update method
    public void ContactCoachUpdate(final JSONObject jsonObject, final int position, final String coachId, final String contentcoachdata) {

        // The URL is built from the stored access token; the message travels as form parameters,
        // not in the URL.
        String url = HowdyUtils.sendcontactcoach(LoginSessionManagement.getAccessToken(context));
        Log.e("url contentcoach", url);

        // Any non-null reply that parses as a JSON object shows the sent dialog; no field of the
        // reply is checked, and a reply that is not JSON only logs its error.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("CONTACTCOACH", String.valueOf(response));


                    JSONObject jobject;
                    try {
                        jobject = new JSONObject(response);
                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle("Howdy Do");
                        alertDialog.setMessage(context.getString(R.string.MessageSentSuccessfully));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.show();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed send is only logged; the user sees no message.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // Form fields sent: the coach id, the typed message, a fixed domain and "sms" as
                // the delivery channel.
                params.put("coach_id", coachId);
                params.put("content", contentcoachdata);
                params.put("domain", "Howdydo");
                params.put("send_via", "sms");
                Log.e("contentcoachparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Declares form encoding to match the parameters returned by getParams.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Calls share the app's one request queue. The cached entry for this URL is removed so
        // an earlier cached reply is not reused.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    // hideKeyboard method
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view; flags 0 means no
        // special hide conditions.
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    // like update method
    public void likeClickUpdate(final JSONObject jsonObject, final int position, String coachId, final ImageView imageView, final TextView textView,final SmallBangView like_img) {
        // The like icon stays unclickable until a reply or error arrives, so a second tap cannot
        // send an overlapping toggle request.
        imageView.setClickable(false);

        Log.e("like update", coachId);

        // A PUT to the module like endpoint with "coach" and the id; the reply tells whether the
        // coach is now liked or unliked.
        final String url = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(context), "coach", coachId);
        StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));

                    JSONObject jobject;
                    try {
                        jobject = new JSONObject(response);
                        // Only an error value of 0 changes anything; any other value leaves the
                        // card, the JSON and the counter as they were.
                        if (jobject.getInt("error") == 0) {
                            // The message "like" (any case) means the coach is now liked:
                            // liked_user 1, red tint, selected bang view and a like notification;
                            // any other message means unliked: liked_user 0 and grey tint, with no
                            // notification.
                            if (jobject.getString("message").equalsIgnoreCase("like")) {
                                updateJson(position, 1, jobject.getInt("count"), jsonObject);
                                imageView.setColorFilter(Color.parseColor("#e84a5f"));
                                like_img.setSelected(true);
                                loadnotification(coachId);
                            } else {
                                // For a server reply like
                                // {"error":0,"message":"unlike","count":3}, the row's JSON becomes
                                // liked_user 0 and like_count 3.
                                updateJson(position, 0, jobject.getInt("count"), jsonObject);

                                imageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                like_img.setSelected(false);
                            }

                            // The counter shows the server's count as sent, not a locally changed
                            // value.
                            textView.setText(jobject.getString("count"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Placed after the try so the icon becomes clickable again even when the reply is
                // null or is not valid JSON.
                imageView.setClickable(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Also re-enabled on failure, so a network error does not leave the like icon
                // dead.
                imageView.setClickable(true);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The PUT carries no form fields; everything the server needs is in the URL.
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    // update json data if updated
    public void updateJson(int position, int liked_user, int like_count, JSONObject jsonObject) {
        // Changes the same JSONObject the row already holds and sets it back on the row, so the
        // next bind shows the new state; for liked_user 0 and like_count 4 with a "like" reply of
        // count 5, the row becomes 1 and 5. position must still index the same row, or another
        // coach's model is overwritten.
        try {
            jsonObject.remove("liked_user");
            jsonObject.put("liked_user", liked_user);
            jsonObject.remove("like_count");
            jsonObject.put("like_count", like_count);
            // Any exception, including an index past the end of the list, is caught and only
            // logged.
            list.get(position).setObject(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // load notification for coaches list
    private void loadnotification(final String coachId) {
        // Posts a "like" notification for this coach; only called after a successful like, never
        // on unlike, and its reply is only logged.
        String url = HowdyUtils.notificationload(coachId, "coach", "like", LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        // The request goes through CommonUtils.timeOutError instead of being added to the queue
        // here.
        CommonUtils.timeOutError(context, url, stringRequest);
    }

    // show the users who liked a coach in a dialog
    private void likeList(final String coachId) {
        // The dialog is shown right away and fills in later when getLike's reply sets the adapter,
        // so it may be empty for a moment.
        final android.app.AlertDialog likesDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.list_view_common, null);
        final ListView like_list = (ListView) dialogView.findViewById(R.id.like_list);
        ImageView cancel = dialogView.findViewById(R.id.close);
        View.OnClickListener cancelclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likesDialog.dismiss();
            }
        };

        cancel.setOnClickListener(cancelclick);

        // The ListView is handed over so the reply can attach an adapter to it once the likers are
        // loaded.
        getLike(coachId, like_list);


        likesDialog.setView(dialogView);
        likesDialog.show();
    }

    // load the users who liked a coach

    private void getLike(String coachId, final ListView like_list) {
        // The last argument, 0, is passed to the URL builder with the "coach" module and coach id.
        String url = HowdyUtils.getLikeCommentList(LoginSessionManagement.getAccessToken(context), "coach", coachId, 0);
        Log.e("url", url);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response);
                    // The reply must have a "data" array of objects, each with first_name,
                    // organization, profile_url and user_id; a missing key stops the loop, keeping
                    // the entries read before it.
                    JSONArray jsonArray = jObj.getJSONArray("data");
                    // Cleared before refilling, so likers from an earlier dialog do not carry over
                    // into this one.
                    beanListofTickets_lst_array.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String first_name = jsonObject.getString("first_name");
                        String orginizatio = jsonObject.getString("organization");
                        String user_profile = jsonObject.getString("profile_url");
                        String user_id = jsonObject.getString("user_id");
                        BeanListofTickets beanListofTickets = new BeanListofTickets();
                        beanListofTickets.set_firstname(first_name);
                        beanListofTickets.setlike_profile(user_profile);
                        beanListofTickets.setlike_org(orginizatio);
                        beanListofTickets.setuser_id(user_id);
                        beanListofTickets_lst_array.add(beanListofTickets);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                //load like people list
                if (beanListofTickets_lst_array.size() > 0) {
                    // No adapter is set when the list is empty, so an empty or failed reply leaves
                    // the dialog with only its close button.
                    ListAdapter listAdapter = new ListAdapter();
                    like_list.setAdapter(listAdapter);
                }


            }

        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        });
        // Sent through CommonUtils.timeOutError, like the notification request; a failure is only
        // logged and the dialog stays empty.
        CommonUtils.timeOutError(context, url, strReq);

    }
}
