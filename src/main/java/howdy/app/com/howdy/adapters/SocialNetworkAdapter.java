/*
 * Binds user cards in a RecyclerView, each backed by a JSONObject from FeedListModelSocial, and
 * turns taps on a card into server calls through the app-wide Volley queue: friend request, accept
 * or reject, follow, like, likers list and contact-card download. onBindViewHolder picks a
 * social-contact layout when CommonUtils.pagefrom is 0 and a coach layout otherwise, then wires
 * the controls both layouts share. Each response handler patches the row's JSON or model arrays
 * (updateJson, updateaccepted, updatereject, updateJsonfollow) and updates the passed-in views
 * directly, so the card changes without a rebind. Rating and comment counts come back through
 * default SharedPreferences plus the updatePos field, which a rating or comment tap must set
 * before the matching container is clicked.
 */
package howdy.app.com.howdy.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.PersonalCoaches;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Holds the card list and the state its handlers share: the progress dialog, the last bound and
 * last tapped positions, and the likers list. One instance is tied to one Context, which it uses
 * for layouts, resources, preferences, dialogs and starting activities.
 */
public class SocialNetworkAdapter extends RecyclerView.Adapter<SocialNetworkAdapter.MyViewHolder> {

    private final RequestManager requestManager;
    private Context context;
    public String followerstype = "";
    private ArrayList<FeedListModelSocial> list;
    /**
     * Static, so the user_id written by any instance's getuser_friendpost response is visible to
     * every adapter; it holds the id returned by the server, not the session id.
     */
    public static String loggeduserid;
    /**
     * Row id of the last card whose avatar, name or organization was tapped; the profile taps set
     * it just before starting ProfileActivity.
     */
    public String other_user_id_sociall;
    /**
     * Folder under the external storage root where vcard writes each downloaded card; vcard
     * creates it on demand.
     */
    private static final String VCF_DIRECTORY = "/vcf_howdy";
    /**
     * File written by the most recent vcard call; each download replaces the reference.
     */
    private File vcfFile;
    /**
     * Static; the status string of the latest successful getuser_friendpost response.
     */
    public static String otherstatuss;
    /**
     * other_user_id from the latest friend-request or accept response. The download listener set
     * in the accept handler reads this field at tap time, so it uses whatever the most recent
     * response stored, not the value present when the listener was attached.
     */
    public String clickeduserid;
    /**
     * Shared loading dialog: created in the constructor, replaced on each getuser_friendpost call,
     * and shown then closed on a delay by getvcard.
     */
    public ProgressDialog dialog;
    int width;
    /**
     * Position of the most recent onBindViewHolder call; one value shared by all rows.
     */
    int globalindexposition;
    /**
     * followers_count and following_count hold the numbers from the latest follow or unfollow
     * response; only followers_count is written back into the row JSON and displayed.
     */
    int followers_count;
    int following_count;
    /**
     * Friend entries of the row currently being bound; reassigned on every bind, so listeners work
     * on their own captured reference, rowJaa, instead of this field.
     */
    JSONArray jaa;
    boolean user = true;
    /**
     * Row whose rating or comment screen was opened last; the listeners on the two result
     * containers write preference values into this row. Starts at 0.
     */
    int updatePos = 0;
    /**
     * Likers filled by getLike and read live by ListAdapter; one list shared by every likers
     * dialog this adapter opens.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Keeps the caller's ArrayList itself as the backing list, so add and remove also change the
     * list the caller holds.
     */
    public SocialNetworkAdapter(ArrayList<FeedListModelSocial> list_, RequestManager requestManager, Context context) {
        this.list = list_;
        this.requestManager = requestManager;
        this.context = context;
        // The initial dialog has setCancelable(false), so the back key does not close it and each
        // path that shows it has to dismiss it.
        this.dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
    }
    /**
     * Swaps in a new backing list without calling any notify method, so the caller has to trigger
     * the RecyclerView refresh afterwards.
     */
    public void update(ArrayList<FeedListModelSocial> modelArrayList){
        this.list=modelArrayList;
    }

    /**
     * Inserts at the index and reports that single insertion; the index must lie between 0 and the
     * list size, or ArrayList.add throws IndexOutOfBoundsException before any notify.
     */
    public void add(FeedListModelSocial item,int position) {
        list.add(position,item);
        notifyItemInserted(position);
    }
    /**
     * Locates the item by equals through indexOf; for an item not in the list indexOf gives -1 and
     * list.remove(-1) throws IndexOutOfBoundsException before notifyItemRemoved runs.
     */
    public void remove(FeedListModelSocial item) {
        int position =list.indexOf(item);
        list.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Records the parent's measured width at holder creation. The view type argument is
        // ignored, so every holder uses the single_cardsocial layout whatever getItemViewType
        // returned.
        width = parent.getMeasuredWidth();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_cardsocial, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fills one card from list.get(position).getObject(). In the social layout it derives the
     * friend-request state from two arrays and wires the request and accept/reject flow; in the
     * coach layout it only shows booking controls when coach_classes_count is 1. Then, for both
     * layouts, it sets follow state, profile text, counters, rating and like controls. A
     * JSONException from a missing key stops the rest of the bind and is only logged, leaving
     * later views as a previous bind of this holder set them.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With a partner id set, the theme colour string is read with Integer.parseInt, so it must
        // be a signed decimal ARGB int; this runs before the try block, so a NumberFormatException
        // here is not handled by the JSONException catch.
        if (CommonUtils.partner_id != 0){
            holder.followbutton.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
        }
        // Every bind overwrites this shared field, so when a click listener later passes
        // globalindexposition it carries the last bound row's position, which need not be this
        // row.
        globalindexposition = position;
        try {
            final JSONObject obj = list.get(position).getObject();
            final JSONObject user_profile = obj.getJSONObject("user_profiles");
            // pagefrom 0 selects the social-contact card; any other value selects the coach card.
            if (CommonUtils.pagefrom == 0) {

                holder.titleTextViewname.setText(Html.fromHtml(user_profile.getString("first_name")));
                // Android's JSONObject.getString returns the text "null" for a JSON null, so both
                // that text and an empty string blank the place line.
                if (user_profile.getString("address").equalsIgnoreCase("null") || user_profile.getString("address").equalsIgnoreCase("")) {
                    holder.place.setText(Html.fromHtml(""));
                } else {
                    holder.place.setText(Html.fromHtml(user_profile.getString("address")));
                }
                holder.detailsTextVieworganization.setText(Html.fromHtml(user_profile.getString("organization")));
                holder.dateandtimeoccupation.setText(Html.fromHtml(user_profile.getString("occupation")));
                // getString returns numeric counts as their decimal text, so the counters show the
                // values exactly as the server sent them.
                holder.commentsCountImageViewcount.setText(Html.fromHtml(obj.getString("followers_count")));
                holder.dateImageViewcount.setText(Html.fromHtml(obj.getString("following_count")));
                Glide.with(context).load(obj.getString("profile_url")).into(holder.authorImageView);
                // ja is the model's own array, kept apart from obj; updateJson replaces it after a
                // successful friend request, so it can differ from obj's other_user_friend.
                final JSONArray ja = list.get(position).getOther_user_friend_social_jsonarrayy();
                Log.e("ja----", String.valueOf(ja));

                Log.e("datasizebeforeclick", String.valueOf(list.get(position).getJsonObject()));
                Log.e("friendsocialda", list.get(position).getOther_user_friend_social());
                // This avatar listener and the name listener below are replaced later in the same
                // bind, because a view keeps only one OnClickListener; the replacements do the
                // same thing.
                holder.authorImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reads the row again at tap time rather than using the obj captured
                            // at bind time, so a setObject done after the bind is what gets
                            // opened.
                            JSONObject obj = list.get(position).getObject();
                            other_user_id_sociall = obj.getString("id");
                            Log.e("other_user_id", other_user_id_sociall);
                            Intent intentt = new Intent(context, ProfileActivity.class);
                            intentt.putExtra("feedstextname", other_user_id_sociall);
                            context.startActivity(intentt);
                        } catch (JSONException e) {

                        }
                    }
                });

                holder.titleTextViewname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JSONObject obj = list.get(position).getObject();
                            // getJSONArray throws when other_user_friend is missing or not an
                            // array; the catch then skips starting the profile screen for that
                            // tap.
                            final JSONArray jo = obj.getJSONArray("other_user_friend");
                            other_user_id_sociall = obj.getString("id");
                            Log.e("other_id", other_user_id_sociall);
                            Intent intentt = new Intent(context, ProfileActivity.class);
                            intentt.putExtra("feedstextname", other_user_id_sociall);
                            context.startActivity(intentt);
                        } catch (JSONException e) {

                        }
                    }
                });
                // user_friend can arrive as an array or as a single object, and the two try blocks
                // cover both shapes. As an array, the first try keeps it and the second throws and
                // is ignored; as an object, the first try fails leaving jaa empty and the second
                // appends it unless it has no keys; if the key is missing both fail and jaa stays
                // empty. Example: {"status":"Accept",...} yields a one-entry jaa, while {} leaves
                // it empty.
                jaa = new JSONArray();
                try {
                    jaa = obj.getJSONArray("user_friend");
                    Log.e("jaa1", String.valueOf(jaa));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (obj.getJSONObject("user_friend").length() != 0) {
                        JSONObject userfrnd = obj.getJSONObject("user_friend");
                        jaa.put(userfrnd);
                        Log.e("jaa2", String.valueOf(jaa));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The field jaa changes on the next bind, so listeners capture this row's array as
                // rowJaa; updateaccepted and updatereject later overwrite its index 0 in place,
                // which the icon listener then sees on its next tap.
                final JSONArray rowJaa = jaa;
                final List<JSONObject> list_array = list.get(position).getPostList();
                final List<JSONObject> listt = list.get(position).getPostListfriend();
                // With no entries in either array the card shows the plain add-contact icon and
                // label, and the icon's tag stores the position.
                if (ja.length() == 0 && jaa.length() == 0) {
                    holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.friend));
                    holder.likesImageView.setText(R.string.socialcontact);
                    holder.likesImageViewSocial.setTag(position);
                } else if (ja.length() > 0) {
                    Log.e("jalength", String.valueOf(ja.length()));

                    JSONObject user_friend = ja.getJSONObject(0);
                    String user = user_friend.getString("other_user_id");
                    String usee = user_friend.getString("user_id");
                    final String socialdataidd = user_friend.getString("status");
                    Log.e("geinprogress", socialdataidd);
                    if (socialdataidd.equalsIgnoreCase("InProgress")) {
                        Log.e("pending", "pendingstart");
                        // An entry whose user_id equals the session user id takes this branch; the
                        // final else gives other InProgress entries the same pending look.
                        if (user_friend.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                            Log.e("user_id1", user_friend.getString("user_id"));
                            Log.e("loggedid1", LoginSessionManagement.getUserId(context));
                            Log.e("other_user1", user_friend.getString("other_user_id"));
                            holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.friendchanging));
                            holder.likesImageView.setText(R.string.socialpending);
                            holder.likesImageViewSocial.setEnabled(false);
                            Log.e("pending", "pendingstop");
                        }

                        else if (user_friend.getString("other_user_id") != null && socialdataidd.equalsIgnoreCase("Accept")) {
                            Log.e("geinprogress", socialdataidd);
                            holder.likesImageView.setText(R.string.socialaccept);
                            holder.likesImageViewcountt.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadico));
                            holder.likesImageViewcountt.setVisibility(View.VISIBLE);
                            holder.likesImageViewSocial.setEnabled(false);
                        }
                        else {
                            holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.friendchanging));
                            holder.likesImageView.setText(R.string.socialpending);

                            holder.likesImageViewSocial.setEnabled(false);
                        }
                    } else {
                        // Outside InProgress only Accept and Reject change the card; any other
                        // status leaves the social views as they were.
                        if (socialdataidd.equalsIgnoreCase("Accept")) {
                            holder.likesImageView.setText(R.string.socialaccept);
                            holder.likesImageView.setTypeface(null, Typeface.BOLD);
                            holder.likesImageViewcountt.setVisibility(View.VISIBLE);
                            holder.likesImageViewcountt.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadico));
                            // The listener captures user_friend, so a tap downloads the contact
                            // card of that entry's other_user_id.
                            holder.likesImageViewcountt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        getvcard(user_friend.getString("other_user_id"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } else if ((socialdataidd.equalsIgnoreCase("Reject"))) {
                            holder.likesImageView.setText(R.string.socialreject);
                            holder.likesImageView.setTypeface(null, Typeface.BOLD);
                            holder.likesImageViewcountt.setVisibility(View.GONE);
                            holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.blockicon));
                        }
                    }
                }
                // jaa is applied after ja, so its state wins on the label and icon, and within the
                // loop later entries overwrite earlier ones. An InProgress entry whose
                // other_user_id is the session user shows the waiting icon and label; other
                // InProgress entries change nothing here.
                if (jaa.length() > 0) {
                    Log.e("jaalength---", String.valueOf(jaa.length()));

                    for (int i = 0; i < jaa.length(); i++) {
                        final JSONObject userfriend = jaa.getJSONObject(i);
                        final String statusfrnd = userfriend.getString("status");

                        if (statusfrnd.equalsIgnoreCase("InProgress")) {
                            Log.e("userfriend1", statusfrnd);
                            Log.e("userfrndother", userfriend.getString("other_user_id"));
                            Log.e("userfrnd", LoginSessionManagement.getUserId(context));
                            // matches treats the session id as a regular expression over the whole
                            // string; an id without pattern characters behaves like equals.
                            if (userfriend.getString("other_user_id").matches(LoginSessionManagement.getUserId(context))) {
                                holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.friendgreen));
                                holder.likesImageView.setText(R.string.socialwaiting);
                            }

                        } else if (statusfrnd.equalsIgnoreCase("Accept")) {
                            holder.likesImageView.setText(R.string.socialaccept);
                            holder.likesImageView.setTypeface(null, Typeface.BOLD);
                            holder.likesImageViewcountt.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadico));
                            holder.likesImageViewSocial.setEnabled(false);
                            // Here the download uses the entry's user_id, the opposite field from
                            // the ja branch, which uses other_user_id.
                            holder.likesImageViewcountt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        getvcard(userfriend.getString("user_id"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        } else if ((statusfrnd.equalsIgnoreCase("Reject"))) {
                            holder.likesImageView.setText(R.string.socialreject);
                            holder.likesImageView.setTypeface(null, Typeface.BOLD);
                            holder.likesImageViewSocial.setImageDrawable(context.getResources().getDrawable(R.drawable.blockicon));
                            // This disables the text label only; the icon keeps whatever enabled
                            // state the ja branch gave it, so its click listener below can still
                            // run.
                            holder.likesImageView.setEnabled(false);
                        }
                    }

                }
                // The icon tap picks its action from data captured at bind time. With no
                // other_user_friend entries and an empty rowJaa it sends a new request with status
                // Waiting from the session user to this row's id. With rowJaa entries it offers
                // accept or reject for each InProgress entry addressed to the session user. When
                // other_user_friend has entries and rowJaa is empty, the tap does nothing.
                holder.likesImageViewSocial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (obj.getJSONArray("other_user_friend").length() == 0 && rowJaa.length() == 0) {
                                try {
                                    getuser_friendpost(position, obj.getString("id"), obj.getString("id"), LoginSessionManagement.getUserId(context), "Waiting", holder.likesImageViewSocial, holder.likesImageView, list_array, ja, globalindexposition);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (rowJaa.length() > 0) {


                                for (int i = 0; i < rowJaa.length(); i++) {
                                    try {
                                        JSONObject socialfrnd = rowJaa.getJSONObject(i);
                                        String socialsstatus = socialfrnd.getString("status");
                                        // socialdataidd is the friendship record's own id, which
                                        // both the accept and the reject call put into the PUT
                                        // URL.
                                        final String socialdataidd = socialfrnd.getString("id");
                                        if (socialsstatus.equalsIgnoreCase("InProgress")) {
                                            // toggleSoftInput flips the keyboard's current
                                            // visibility rather than forcing it open.
                                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                                            // The dialog is built inside the loop, so two
                                            // InProgress entries addressed to the session user
                                            // open two dialogs on one tap.
                                            if (socialfrnd.getString("other_user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {

                                                final AlertDialog requestDialog = new AlertDialog.Builder(context).create();
                                                LayoutInflater inflaterr = LayoutInflater.from(context);
                                                final View dialogViewr = inflaterr.inflate(R.layout.contactsocial, null);
                                                requestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                LinearLayout linearlay = (LinearLayout) dialogViewr.findViewById(R.id.linearlay);
                                                final CheckBox Accept = dialogViewr.findViewById(R.id.Accept);
                                                final TextView condition = dialogViewr.findViewById(R.id.condition);
                                                final CheckBox Reject = dialogViewr.findViewById(R.id.Reject);
                                                final Button dialog_contact = dialogViewr.findViewById(R.id.buttonSubmit);
                                                final Button dialog_close = dialogViewr.findViewById(R.id.buttonCancel);

                                                // Asks the dialog window to keep the keyboard hidden
                                                // when it takes focus; the dialog holds only
                                                // checkboxes and buttons.
                                                requestDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                                    // Close dismisses the dialog in both branches; they
                                                    // differ only in keyboard handling: with both boxes
                                                    // ticked it toggles the keyboard, otherwise it hides
                                                    // it through linearlay's window token and ignores
                                                    // any exception from that.
                                                    dialog_close.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                         if (Accept.isChecked() && Reject.isChecked()) {
                                                                InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                input.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                                                                requestDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                                requestDialog.dismiss();
                                                            } else {

                                                                try {
                                                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                    inputManager.hideSoftInputFromWindow(linearlay.getWindowToken(), 0);
                                                                } catch (Exception e) {
                                                                }
                                                                requestDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                                requestDialog.dismiss();

                                                            }
                                                        }
                                                    });

                                                // Submit acts only when exactly one box is ticked:
                                                // Accept alone sends the accept PUT, Reject alone
                                                // sends the reject PUT, and each then dismisses.
                                                // With both or neither ticked the condition text
                                                // appears and the dialog stays open.
                                                dialog_contact.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (Accept.isChecked() && !Reject.isChecked()) {
                                                            try {
                                                                getsocialuserfriendacceptpu(position, obj.getString("id"), LoginSessionManagement.getUserId(context), socialdataidd, "Accept", holder.likesImageViewSocial, holder.likesImageViewcountt, holder.likesImageView, rowJaa);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                            input.hideSoftInputFromWindow(requestDialog.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                                                            requestDialog.dismiss();
                                                        } else if (Reject.isChecked() && !Accept.isChecked()) {
                                                            try {
                                                                getsocialuserfriendrejectpu(position, obj.getString("id"), LoginSessionManagement.getUserId(context), socialdataidd, "Reject", holder.likesImageViewSocial, holder.likesImageView, rowJaa);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            requestDialog.dismiss();

                                                        } else if (Reject.isChecked() && Accept.isChecked()) {

                                                            condition.setVisibility(View.VISIBLE);
                                                        } else {
                                                            condition.setVisibility(View.VISIBLE);
                                                            requestDialog.show();
                                                        }

                                                    }
                                                });
                                                // setView comes before show because an AlertDialog
                                                // builds its layout on first show, and a view set
                                                // afterwards is not used.
                                                requestDialog.setView(dialogViewr);
                                                requestDialog.show();
                                            }
                                        }
                                    } catch (JSONException e) {
                                    }

                                }

                            }

                        } catch (JSONException e) {
                        }
                    }

                });

            }
            else {
                // coach_classes_count must be exactly 1; for any other value this branch changes
                // nothing. When it matches, the booking image is tinted with R.color.black and the
                // social icon and its label are hidden.
                if (obj.getInt("coach_classes_count") == 1) {

                    holder.bookimg.setImageDrawable(context.getResources().getDrawable(R.drawable.buy_icon));
                    holder.bookimg.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                    holder.bookimg.setVisibility(View.VISIBLE);
                    holder.book_coach.setVisibility(View.VISIBLE);
                    holder.likesImageView.setVisibility(View.GONE);
                    holder.likesImageViewSocial.setVisibility(View.GONE);

                }
            }

            //for all
            holder.book_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Booking opens PersonalCoaches with name "coaches" whichever row was tapped.
                    Intent intent = new Intent(context, PersonalCoaches.class);
                    intent.putExtra("name", "coaches");
                    context.startActivity(intent);
                }
            });
            String followstatus = list.get(position).getFollow();
            Log.e("follow", followstatus);
            // getFollow returning "1" gives the unfollow style; anything else gives the follow
            // style, coloured from the partner theme when partner_id is set and from
            // R.color.status_bar otherwise.
            if (followstatus.equalsIgnoreCase("1")) {
                holder.followbutton.setBackgroundResource(R.drawable.coachredbutton);
                holder.followbutton.setText(R.string.socialunfollow);
            } else {
                if (CommonUtils.partner_id != 0){
                    holder.followbutton.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                }else{
                    holder.followbutton.setBackgroundColor(context.getResources().getColor(R.color.status_bar));
                }
                holder.followbutton.setText(R.string.socialfollow);
            }
            // These fills repeat the social branch so the coach layout gets profile text, counters
            // and picture too; in the social layout they write the same values a second time.
            holder.titleTextViewname.setText(Html.fromHtml(user_profile.getString("first_name")));
            if (user_profile.getString("address").equalsIgnoreCase("null") || user_profile.getString("address").equalsIgnoreCase("")) {
                holder.place.setText(Html.fromHtml(""));
            } else {
                holder.place.setText(Html.fromHtml(user_profile.getString("address")));
            }
            holder.detailsTextVieworganization.setText(Html.fromHtml(user_profile.getString("organization")));
            holder.dateandtimeoccupation.setText(Html.fromHtml(user_profile.getString("occupation")));
            holder.commentsCountImageViewcount.setText(Html.fromHtml(obj.getString("followers_count")));
            holder.dateImageViewcount.setText(Html.fromHtml(obj.getString("following_count")));
            Glide.with(context).load(obj.getString("profile_url")).into(holder.authorImageView);

            // Only records this row's id in other_user_id_sociall; when other_user_friend is
            // empty, getJSONObject(0) throws first and the id is not recorded.
            holder.detailsTextVieworganization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject obj = list.get(position).getObject();
                        final JSONArray jo = obj.getJSONArray("other_user_friend");
                        JSONObject frnd = jo.getJSONObject(0);
                        other_user_id_sociall = obj.getString("id");


                    } catch (JSONException e) {

                    }
                }
            });
            // Follow state is read from the model at tap time, so a completed follow or unfollow
            // changes what the next tap does without a rebind: "0" follows, and any other value
            // unfollows.
            holder.followbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject obj = list.get(position).getObject();
                        String other_user_id = obj.getString("id");
                        Log.e("afdsf", other_user_id);
                        String followstatus = list.get(position).getFollow();
                        if (followstatus.equalsIgnoreCase("0")) {
                            followusers(other_user_id, obj, position, holder.followbutton, followstatus, holder.commentsCountImageViewcount, holder.dateImageViewcount);
                        } else {
                            unfollowusers(other_user_id, obj, position, holder.followbutton, followstatus, holder.commentsCountImageViewcount, holder.dateImageViewcount);
                        }


                    } catch (JSONException e) {

                    }
                }
            });
            // Replaces the avatar listener set in the social branch; both open ProfileActivity
            // with the row id under feedstextname.
            holder.authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject obj = list.get(position).getObject();
                        other_user_id_sociall = obj.getString("id");
                        Log.e("other_user_id", other_user_id_sociall);
                        Intent intentt = new Intent(context, ProfileActivity.class);
                        intentt.putExtra("feedstextname", other_user_id_sociall);
                        context.startActivity(intentt);
                    } catch (JSONException e) {

                    }
                }
            });
            holder.titleTextViewname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject obj = list.get(position).getObject();
                        final JSONArray jo = obj.getJSONArray("other_user_friend");
                        other_user_id_sociall = obj.getString("id");
                        Log.e("other_id", other_user_id_sociall);
                        Intent intentt = new Intent(context, ProfileActivity.class);
                        intentt.putExtra("feedstextname", other_user_id_sociall);
                        context.startActivity(intentt);
                    } catch (JSONException e) {

                    }
                }
            });

            // updatePos is set before calling RatingSingleton so the viewRateContainerP listener
            // patches this row. parseInt on rated_count throws NumberFormatException for
            // non-numeric text; the broad catch logs it and customRatingMethod is not called.
            holder.viewRateImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        updatePos = position;
                        RatingSingleton.getInstance().customRatingMethod(context, user_profile.getString("first_name"), obj.getString("average_rating"), "user", obj.getString("id"), Integer.parseInt(obj.getString("rated_count")));
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the comment count does the same as tapping the comment icon.
            holder.commtTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.commentsCountImageView.callOnClick();
                }
            });

            // Opens FeedComments for this user with module "user"; updatePos marks the row whose
            // comment_count the commentsCounterContainerP listener will overwrite.
            holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        updatePos = position;
                        Intent mIntent = new Intent(context, FeedComments.class);
                        mIntent.putExtra("module", "user");
                        mIntent.putExtra("moduleid", obj.getString("id"));
                        mIntent.putExtra("title", user_profile.getString("first_name"));
                        context.startActivity(mIntent);
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.likeCounterTextView.setText(obj.getString("like_count"));
            holder.commtTextView.setText(obj.getString("comment_count"));
            // liked_user 0 gets the unliked tint and an unselected SmallBangView; any other value
            // gets the liked tint and a selected one.
            if (obj.getInt("liked_user") == 0) {
                holder.likesImageViewV.setColorFilter(Color.parseColor("#9E9E9E"));
                holder.like_img.setSelected(false);
            } else {
                holder.likesImageViewV.setColorFilter(Color.parseColor("#e84a5f"));
                holder.like_img.setSelected(true);
            }
            // The tap passes obj, the row JSON captured at bind time, which likeClickUpdate
            // mutates and stores back as the row's object.
            holder.likesImageViewV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        likeClickUpdate(obj, position, obj.getString("id"), holder.likesImageViewV, holder.likeCounterTextView, holder.like_img);
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.vRateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.viewRateImageView.callOnClick();
                }
            });
            // Example: average_rating "7.5" and rated_count "12" show as "7.5/10" and "(12)". An
            // empty rating replaces the text with a two-character placeholder, while the count
            // line is still filled.
            holder.vRateTextView.setText(obj.getString("average_rating") + "/10");
            holder.CountTextView.setText("("+obj.getString("rated_count")+")");
            if (obj.getString("average_rating").equals("")) {
                holder.vRateTextView.setText("\u2212\u2212");

            }
            // The likers dialog opens only when the counter text is not exactly "0"; the check
            // reads the view, so it sees counts already updated by likeClickUpdate.
            holder.likeCounterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!holder.likeCounterTextView.getText().toString().equals("0")) {
                            likeList(obj.getString("id"));
                        }
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Copies avgrate and ratecnt from default SharedPreferences into the row at updatePos,
            // rebinds that row, then clears both keys to empty strings. Because viewRateContainerP
            // is static in MyViewHolder, each bind attaches this listener to the container of the
            // most recently created holder. If the keys were never written, getString returns ""
            // and the row's rating becomes empty, which the bind shows as the placeholder.
            holder.viewRateContainerP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        String avgrate = sharedPreferences.getString("avgrate", "");
                        String ratecnt = sharedPreferences.getString("ratecnt", "");
                        // updatePos starts at 0, so without an earlier rating or comment tap the
                        // first row is the one patched.
                        JSONObject obj = list.get(updatePos).getObject();
                        obj.remove("average_rating");
                        obj.put("average_rating", avgrate);
                        obj.remove("rated_count");
                        obj.put("rated_count", ratecnt);
                        list.get(updatePos).setObject(obj);
                        notifyItemChanged(updatePos);
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("avgrate", "");
                        editor.putString("ratecnt", "");
                        editor.apply();
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Same pattern for comment_count: the stored value replaces the row's count, the row
            // is rebound, and the key is reset to an empty string.
            holder.commentsCounterContainerP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        String comment_count = sharedPreferences.getString("comment_count", "");
                        JSONObject obj = list.get(updatePos).getObject();
                        obj.remove("comment_count");
                        obj.put("comment_count", comment_count);
                        list.get(updatePos).setObject(obj);
                        notifyItemChanged(updatePos);
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("comment_count", "");
                        editor.apply();
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sends a friend request as a form POST with other_user_id, status and user_id. Any dialog
     * already showing is dismissed and a fresh one replaces the shared field. On a response whose
     * error.code is 0, an InProgress status from the session user marks the icon pending, disables
     * it and records the request in the row's model through updateJson; any other status shows the
     * waiting icon and label.
     */
    public void getuser_friendpost(final int position, final String id, final String other_user_id, final String user_id, final String status, final ImageView imageViewcount, final TextView imageviewcontent, final List<JSONObject> list, final JSONArray ja, final int globalindexposition) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // The request URL is built from the session access token.
        String url = HowdyUtils.getuser_friendspost(LoginSessionManagement.getAccessToken(context));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    new Handler();
                    // The dialog closes 3000 ms after any non-null response, whether or not the
                    // body parses; an error response closes it at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, 3000);
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {

                        JSONObject obj = new JSONObject(response);
                        // Success is judged by code inside a nested error object; a body without
                        // that object throws JSONException and the card stays as it was.
                        JSONObject errorobj = obj.getJSONObject("error");

                        int coded = errorobj.getInt("code");

                        if (coded == 0) {

                            // These field writes happen before the status check, so they reflect
                            // the latest response even when the card itself is not updated.
                            otherstatuss = obj.getString("status");
                            loggeduserid = obj.getString("user_id");
                            clickeduserid = obj.getString("other_user_id");
                            String sociid = obj.getString("id");
                            String createdd = obj.getString("created");
                            String modifiedd = obj.getString("modified");
                            Log.e("loggeduserid", loggeduserid);
                            if (otherstatuss.equalsIgnoreCase("InProgress")) {
                                if (loggeduserid.matches(LoginSessionManagement.getUserId(context))) {

                                    imageViewcount.setImageDrawable(context.getResources().getDrawable(R.drawable.friendchanging));
                                    imageViewcount.setEnabled(false);
                                    imageviewcontent.setText(R.string.socialpending);
                                    Log.e("calling ", "calling update");
                                    Log.e("other_user_afterclick", String.valueOf(ja));
                                    // updateJson writes into ja, the model's array passed from the
                                    // bind, and stores it back, so the next bind of this row reads
                                    // the pending entry from the model.
                                    updateJson(position, loggeduserid, clickeduserid, sociid, status, modifiedd, createdd, ja);
                                }
                            } else {

                                imageViewcount.setImageDrawable(context.getResources().getDrawable(R.drawable.friendgreen));
                                imageviewcontent.setText(" Waiting");
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dismissProgressDialog();
            }
        }) {

            // Volley sends these as form fields, matching the Content-Type header set below.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("other_user_id", other_user_id);
                params.put("status", status);
                params.put("user_id", user_id);
                Log.e("user_friendpost", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        // The request goes to the app-wide queue, and any cache entry stored under the same URL is
        // removed right after queueing.
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(url);
    }

    /**
     * Does nothing when the dialog is null or not showing, so callers can call it without checking
     * first.
     */
    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the accept decision as a PUT to a URL built from the token and the friendship record
     * id, with other_user_id, status and user_id as form fields. On error.code 0 with status
     * Accept, the social icon itself becomes a download button for the other user's card, and
     * updateaccepted records the new entry in the row and shows the separate download icon.
     * Failures are only logged and the card keeps its look.
     */
    public void getsocialuserfriendacceptpu(final int position, final String other_user_id, final String user_id, final String socialid, final String statusselected, final ImageView imageViewcount, final ImageView downloadicon, final TextView imagetext, final JSONArray jaa) {

        String url = HowdyUtils.getsocialuserfriendacceptput(LoginSessionManagement.getAccessToken(context), socialid);
        Log.e("url socialaccept", url);
        StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("CONTACTCOACH", String.valueOf(response));
                    try {

                        JSONObject obj = new JSONObject(response);
                        JSONObject errorobj = obj.getJSONObject("error");
                        int coded = errorobj.getInt("code");
                        if (coded == 0) {
                            Log.e("datat", "status");
                            String status = obj.getString("status");
                            String loggeduserid = obj.getString("user_id");
                            clickeduserid = obj.getString("other_user_id");
                            String sociid = obj.getString("id");
                            String modifiedd = obj.getString("modified");
                            String createdd = obj.getString("created");
                            Log.e("loggeduserid", loggeduserid);
                            if (status == "Accept" || status.equalsIgnoreCase("Accept")) {
                                imageViewcount.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadico));
                                imagetext.setText(R.string.socialaccept);
                                imageViewcount.setVisibility(View.VISIBLE);
                                // The listener reads the clickeduserid field when tapped, so a
                                // later request or accept response changes whose card it
                                // downloads.
                                imageViewcount.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getvcard(clickeduserid);
                                    }
                                });

                                updateaccepted(position, sociid, clickeduserid, loggeduserid, status, modifiedd, createdd, jaa, imageViewcount, imagetext, downloadicon);
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("other_user_id", other_user_id);
                params.put("status", statusselected);
                params.put("user_id", user_id);
                Log.e("contentsocialaccept", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(url);
    }

    /**
     * Sends the reject decision to the same URL builder as accept, differing only in the status
     * field. The response is not checked for an error code: any body carrying status, user_id,
     * other_user_id, id, created and modified switches the card to the blocked state and records
     * the entry through updatereject.
     */
    public void getsocialuserfriendrejectpu(final int position, final String other_user_id, final String user_id, final String socialid, final String statusselected, final ImageView imageViewcount, final TextView imagetext, final JSONArray jaa) {

        String url = HowdyUtils.getsocialuserfriendacceptput(LoginSessionManagement.getAccessToken(context), socialid);
        Log.e("url socialdeny", url);
        StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("CONTACTCOACHdeny", String.valueOf(response));
                    try {

                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");
                        String loggeduserid = obj.getString("user_id");
                        String clickeduserid = obj.getString("other_user_id");
                        String sociid = obj.getString("id");
                        String createdd = obj.getString("created");
                        String modifiedd = obj.getString("modified");

                        // The block icon and label are set here and set again in updatereject when
                        // the returned status is Reject.
                        imageViewcount.setImageDrawable(context.getResources().getDrawable(R.drawable.blockicon));
                        imagetext.setText(R.string.socialreject);
                        imageViewcount.setEnabled(false);

                        Log.e("loggeduserid", loggeduserid);
                        updatereject(position, loggeduserid, clickeduserid, sociid, createdd, modifiedd, status, imageViewcount, imagetext, jaa);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("other_user_id", other_user_id);
                params.put("status", statusselected);
                params.put("user_id", user_id);
                Log.e("contentsocialaccept", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(url);
    }

    /**
     * Downloads a contact card as text with a GET and hands the body to vcard. The shared dialog
     * is shown and scheduled to close after 500 ms, independent of when the response arrives.
     */
    public void getvcard(final String other_user_id) {

        // dialog is created in the constructor and only ever replaced by new dialogs in the shown
        // code, so it is non-null here.
        dialog.show();
        dialogdismiss();
        String url = HowdyUtils.getvcard(other_user_id, LoginSessionManagement.getAccessToken(context));
        Log.e("url socialdenvcard", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("CONTACTCOACHdeny", String.valueOf(response));
                    vcard(response);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Log.e("contentsocialaccept", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(url);
    }

    /**
     * Follows userId with a PUT whose only input is the URL; a local dialog, not the shared one,
     * covers the request and closes 1000 ms after a response or at once on error. From the
     * response's data object it takes both counts, marks the model followed, turns the button into
     * an unfollow button, and stores and shows the new follower count through updateJsonfollow.
     */
    public void followusers(String userId, final JSONObject objectt, final int position, final Button follow, String followstatus, final TextView follwerscount, final TextView unfollowercount) {
        final ProgressDialog dialogg = new ProgressDialog(context);
        dialogg.setMessage(context.getString(R.string.loading));
        dialogg.setCancelable(false);
        dialogg.show();
        String follow_url = HowdyUtils.follow(userId, LoginSessionManagement.getAccessToken(context));
        Log.e("followusers", follow_url);
        StringRequest request = new StringRequest(Request.Method.PUT, follow_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("follow response", String.valueOf(response));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogg.dismiss();
                        }
                    }, 1000);

                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("followresponsew", String.valueOf(obj));
                        // A body without a data object throws JSONException and leaves model and
                        // button unchanged, while the dialog still closes on the delay.
                        JSONObject data = obj.getJSONObject("data");
                        followers_count = data.getInt("followers_count");
                        following_count = data.getInt("following_count");
                        Log.e("followers_count", String.valueOf(followers_count));
                        Log.e("following_count", String.valueOf(following_count));
                        list.get(position).setFollow("1");
                        follow.setText(R.string.socialunfollow);
                        follow.setBackgroundColor(Color.RED);
                        updateJsonfollow(position, followers_count, objectt);
                        // Example: data {"followers_count":11,"following_count":4} sets the row's
                        // followers_count to 11 and the counter text to "11".
                        follwerscount.setText(Integer.toString(followers_count));
                        list.get(position).setFollow("1");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dialogg.dismiss();
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Log.e("contentsocialaccept", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(follow_url);

    }

    /**
     * Mirrors followusers against the unfollow URL: on a response with a data object it writes the
     * new followers_count into the row, restores the follow label on the R.color.howdy_color_red
     * background and marks the model "0", so the next tap follows again.
     */
    public void unfollowusers(String userId, final JSONObject objectt, final int position, final Button follow, String followstatus, final TextView follwerscount, final TextView unfollowercount) {
        final ProgressDialog dialogg = new ProgressDialog(context);
        dialogg.setMessage(context.getString(R.string.loading));
        dialogg.setCancelable(false);
        dialogg.show();
        String follow_url = HowdyUtils.unfollow(userId, LoginSessionManagement.getAccessToken(context));
        Log.e("unfollowusers", follow_url);
        StringRequest request = new StringRequest(Request.Method.PUT, follow_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("unfollow response", String.valueOf(response));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogg.dismiss();
                        }
                    }, 1000);
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("followresponse", String.valueOf(obj));
                        JSONObject data = obj.getJSONObject("data");
                        followers_count = data.getInt("followers_count");
                        following_count = data.getInt("following_count");
                        Log.e("followcount_unfollow", String.valueOf(followers_count));
                        Log.e("foling_count_infolw", String.valueOf(following_count));
                        updateJsonfollow(position, followers_count, objectt);
                        follow.setText(R.string.socialfollow);
                        follow.setBackgroundColor(context.getResources().getColor(R.color.howdy_color_red));
                        list.get(position).setFollow("0");

                        follwerscount.setText(Integer.toString(followers_count));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dialogg.dismiss();
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Log.e("contentsocialaccept", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(follow_url);

    }

    // write data to vcf file
    public void appendData(String text) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/howdydosocialvcard.vcf";
        Log.e("pathhh--->", path);
        File logFile = new File(path);
        Log.e("filename", String.valueOf(logFile));
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // FileWriter with append set to true opens at the end of the file instead of
            // truncating it.
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the downloaded card into the vcf folder and asks the system to open it as
     * text/x-vcard. IOException from creating or writing the file is logged and no viewer is
     * started.
     */
    public void vcard(String data) {
        File folder = new File(Environment.getExternalStorageDirectory()
                + VCF_DIRECTORY);
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // surfaces as an IOException from FileWriter.
        if (!folder.exists())
            folder.mkdirs();
        // The name is android_ plus the current time in milliseconds, so each download creates a
        // separate file and repeated downloads accumulate in the folder.
        final String fileName = "android_" + Calendar.getInstance().getTimeInMillis() + ".vcf";
        vcfFile = new File(folder, fileName);
        try {
            FileWriter fw = new FileWriter(vcfFile);
            fw.write(data);
            fw.close();
            // Replacing the VM policy with one built from an empty builder turns off StrictMode VM
            // checks, including the file URI exposure check that would otherwise make
            // startActivity throw for a file Uri on Android 7.0 and later.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(vcfFile), "text/x-vcard");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a friend entry from the request response, puts it at index 0 of jaaa and stores the
     * array as the row's other_user_friend_social array, which the next bind reads as ja. Any
     * exception is logged and the model keeps its old array.
     */
    public void updateJson(int position, final String loggeduserid, String clickeduserid, String sociid, String status, String modifiedd, String createdd, JSONArray jaaa) {
        try {
            Log.e("calling ", "calling update1");
            list.get(position).getOther_user_friend_social_jsonarrayy();
            Log.e("otheruerfriend", String.valueOf(list.get(position).getOther_user_friend_social_jsonarrayy()));

            JSONObject itemJsonObj = new JSONObject();
            itemJsonObj.remove("id");
            itemJsonObj.put("id", sociid);
            itemJsonObj.remove("created");
            itemJsonObj.put("created", createdd);
            itemJsonObj.remove("modified");
            itemJsonObj.put("modified", modifiedd);
            itemJsonObj.remove("user_id");
            itemJsonObj.put("user_id", loggeduserid);
            itemJsonObj.remove("other_user_id");
            itemJsonObj.put("other_user_id", clickeduserid);
            itemJsonObj.remove("status");
            itemJsonObj.put("status", status);
            // JSONArray.remove exists from KitKat on. There, remove(0) shifts later entries down
            // one and put(0, ...) then replaces index 0, so a one-entry [old] becomes [new] and an
            // empty array gets the entry at index 0; before KitKat only put(0, ...) runs,
            // replacing index 0 in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                jaaa.remove(0);
            }
            jaaa.put(0, itemJsonObj);
            list.get(position).setOther_user_friend_social_jsonarrayy(jaaa);
            list.get(position).getOther_user_friend_social_jsonarrayy();
            Log.e("otheruerfriendset", String.valueOf(list.get(position).getOther_user_friend_social_jsonarrayy()));
            Log.e("lotjsinarray", String.valueOf(jaaa));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the accepted entry from the accept response, writes it over index 0 of jaa, which is
     * the row's rowJaa from the bind, and stores that array as the row's user_friend array.
     * Because the bind-time icon listener holds the same array, it sees the new status on its next
     * tap. With status Accept the download icon becomes visible and its tap fetches the card of
     * loggeduserid, the user_id from the response.
     */
    public void updateaccepted(int position, String sociid, String clickeduserid, String loggeduserid, String status, String modifiedd, String createdd, JSONArray jaa, ImageView imageViewcount, TextView imagetext, ImageView downloadicon) {
        try {
            Log.e("calling ", "calling update1");
            final JSONArray jaaa = list.get(position).getUser_friend_jsonarrayy();
            Log.e("uerfriend", String.valueOf(list.get(position).getUser_friend_jsonarrayy()));

            JSONObject itemJsonObj = new JSONObject();
            itemJsonObj.remove("id");
            itemJsonObj.put("id", sociid);
            itemJsonObj.remove("created");
            itemJsonObj.put("created", createdd);
            itemJsonObj.remove("modified");
            itemJsonObj.put("modified", modifiedd);
            itemJsonObj.remove("user_id");
            itemJsonObj.put("user_id", loggeduserid);
            itemJsonObj.remove("other_user_id");
            itemJsonObj.put("other_user_id", clickeduserid);
            itemJsonObj.remove("status");
            itemJsonObj.put("status", status);
            jaa.put(0, itemJsonObj);
            list.get(position).setUser_friend_jsonarrayy(jaa);
            list.get(position).getUser_friend_jsonarrayy();
            if (status == "Accept" || status.equalsIgnoreCase("Accept")) {
                downloadicon.setVisibility(View.VISIBLE);
                downloadicon.setImageDrawable(context.getResources().getDrawable(R.drawable.downloadico));
                downloadicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getvcard(loggeduserid);
                    }
                });
                Log.e("otheruerfriendset", String.valueOf(list.get(position).getOther_user_friend_social_jsonarrayy()));

                Log.e("losinarray", String.valueOf(jaa));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as updateaccepted for a rejection: index 0 of jaa is replaced with the returned entry
     * and stored as the row's user_friend array, and a Reject status sets the block icon and label
     * and disables the icon. A JSONException here is dropped without logging.
     */
    public void updatereject(int position, String loggeduserid, String clickeduserid, String sociid, String createdd, String modifiedd, String status, ImageView imageViewcount, TextView imagetext, JSONArray jaa) {

        try {
            Log.e("calling ", "calling update1");
            final JSONArray jaaa = list.get(position).getUser_friend_jsonarrayy();
            Log.e("uerfriend", String.valueOf(list.get(position).getUser_friend_jsonarrayy()));
            JSONObject itemJsonObj = new JSONObject();
            itemJsonObj.remove("id");
            itemJsonObj.put("id", sociid);
            itemJsonObj.remove("created");
            itemJsonObj.put("created", createdd);
            itemJsonObj.remove("modified");
            itemJsonObj.put("modified", modifiedd);
            itemJsonObj.remove("user_id");
            itemJsonObj.put("user_id", loggeduserid);
            itemJsonObj.remove("other_user_id");
            itemJsonObj.put("other_user_id", clickeduserid);
            itemJsonObj.remove("status");
            itemJsonObj.put("status", status);
            jaa.put(0, itemJsonObj);
            list.get(position).setUser_friend_jsonarrayy(jaa);
            list.get(position).getUser_friend_jsonarrayy();
            Log.e("otheruerfriendset", String.valueOf(list.get(position).getOther_user_friend_social_jsonarrayy()));
            Log.e("losinarray", String.valueOf(jaa));
            if (status == "Reject" || status.equalsIgnoreCase("Reject")) {
                imageViewcount.setImageDrawable(context.getResources().getDrawable(R.drawable.blockicon));
                imagetext.setText(R.string.socialreject);
                imageViewcount.setEnabled(false);
            }
        } catch (JSONException e) {
        }

    }

    /**
     * Replaces followers_count in the given row JSON and stores it as the row's object; callers
     * pass the object read at tap time, so it belongs to the tapped row unless the list shifted
     * before the response arrived.
     */
    public void updateJsonfollow(int position, int updateFollow, JSONObject updateObj) {
        try {
            updateObj.remove("followers_count");
            updateObj.put("followers_count", updateFollow);
            list.get(position).setObject(updateObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Closes the shared dialog after 500 ms, reading the field when the delay ends, so if
     * getuser_friendpost replaced the dialog in the meantime the new one is closed.
     */
    private void dialogdismiss() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
    }

    /**
     * Toggles this user's like with a PUT and, on success, updates the row JSON, the tint, the
     * SmallBangView selection and the counter text; a new like also posts a notification through
     * loadnotification.
     */
    public void likeClickUpdate(final JSONObject objects, int position, String userId, final ImageView likeImageView, final TextView likeTextView, SmallBangView like_img) {

        // Clicks stay off until a response or error arrives, keeping one request in flight per
        // icon; both listeners turn them back on, including when the body fails to parse.
        likeImageView.setClickable(false);
        Log.e("like update", userId);
        String update_url = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(context), "user", userId);
        StringRequest request = new StringRequest(Request.Method.PUT, update_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {

                        JSONObject obj = new JSONObject(response);
                        // Here error is a plain int at the top level of the body, not the nested
                        // error object the friend calls read.
                        int error = obj.getInt("error");
                        if (error == 0) {
                            String message = obj.getString("message");
                            // message "like" means the user is now liked; anything else means the
                            // like was removed. Example: {"error":0,"message":"like","count":5}
                            // sets liked_user 1 and like_count 5, applies the liked tint, shows
                            // "5" and posts the notification.
                            if (message.equalsIgnoreCase("like")) {
                                updateJson(position, 1, obj.getInt("count"), objects);
                                likeImageView.setColorFilter(Color.parseColor("#e84a5f"));
                                like_img.setSelected(true);
                                loadnotification(userId);

                            } else {
                                updateJson(position, 0, obj.getInt("count"), objects);
                                likeImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                like_img.setSelected(false);
                            }
                            likeTextView.setText(obj.getString("count"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                likeImageView.setClickable(true);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                likeImageView.setClickable(true);
            }
        }) {

            protected Map<String, String> getParams() {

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
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(update_url);
    }

    /**
     * Overload used by likeClickUpdate: writes liked_user and like_count into the row JSON and
     * stores it back, so the next bind shows the same like state.
     */
    public void updateJson(int position, int liked, int count, JSONObject obj) {
        try {
            obj.remove("liked_user");
            obj.put("liked_user", liked);
            obj.remove("like_count");
            obj.put("like_count", count);
            list.get(position).setObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a like notification for the liked user with module "user" and type "like"; the
     * response is only logged. The request is not added to a queue here but passed to
     * CommonUtils.timeOutError together with the context and URL.
     */
    private void loadnotification(String moduleid) {

        String notificationurlload = HowdyUtils.notificationload(moduleid, "user", "like", LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", notificationurlload);
        StringRequest request = new StringRequest(Request.Method.POST, notificationurlload, new Response.Listener<String>() {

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
        CommonUtils.timeOutError(context, notificationurlload, request);
    }

    /**
     * Shows a dialog with an empty ListView at once; getLike fills it when the likers response
     * arrives, and the close image dismisses it.
     */
    private void likeList(String userId) {
        final android.app.AlertDialog likesDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.list_view_common, null);
        ListView like_list = dialogView.findViewById(R.id.like_list);
        ImageView close = dialogView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likesDialog.dismiss();
            }
        });
        getLike(userId, like_list);
        likesDialog.setView(dialogView);
        likesDialog.show();
    }

    /**
     * Fetches this user's likers and rebuilds beanListofTickets_lst_array with first name,
     * organization, picture and user id per entry. The list is cleared only after the body parses
     * with a data array, so a body without one leaves the previous likers, and they are shown. An
     * adapter is attached only when the list is non-empty, so an empty result leaves the ListView
     * blank.
     */
    private void getLike(String id, final ListView like_list) {

        String update_url = HowdyUtils.getLikeCommentList(LoginSessionManagement.getAccessToken(context), "user", id, 0);
        Log.e("url", update_url);
        StringRequest request = new StringRequest(Request.Method.GET, update_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataValue = obj.getJSONArray("data");
                    beanListofTickets_lst_array.clear();

                    for (int k = 0; k < dataValue.length(); k++) {
                        JSONObject dataObj = dataValue.getJSONObject(k);

                        String first_name = dataObj.getString("first_name");
                        String organization = dataObj.getString("organization");
                        String profile_url = dataObj.getString("profile_url");
                        String user_id = dataObj.getString("user_id");

                        BeanListofTickets bean = new BeanListofTickets();

                        bean.set_firstname(first_name);
                        bean.setlike_profile(profile_url);
                        bean.setlike_org(organization);
                        bean.setuser_id(user_id);

                        beanListofTickets_lst_array.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (beanListofTickets_lst_array.size() > 0) {

                    ListAdapter adapter = new ListAdapter();
                    like_list.setAdapter(adapter);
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

        CommonUtils.timeOutError(context, update_url, request);
    }

    /**
     * Reads beanListofTickets_lst_array directly, so every ListAdapter shows the adapter's current
     * likers, and a later getLike call changes what an earlier dialog's list holds once that list
     * redraws.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {

            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * Inflates like_list only when no recycled row is given and caches its views in a
         * ListViewHolder stored as the view's tag; recycled rows reuse the tag and only rebind
         * name, organization, picture and the tap that opens ProfileActivity with the liker's user
         * id.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ListViewHolder holder;
            final BeanListofTickets bean = beanListofTickets_lst_array.get(position);
            if (convertView == null) {

                LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layout.inflate(R.layout.like_list, null);

                holder = new ListViewHolder();
                holder.layoutmain1 = convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = convertView.findViewById(R.id.authorImageView);
                holder.like_name = convertView.findViewById(R.id.like_name);
                holder.like_org = convertView.findViewById(R.id.like_org);

                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            holder.like_name.setText(bean.get_firstname());
            holder.like_org.setText(bean.getlike_org());
            Glide.with(context).load(bean.getlike_profile()).into(holder.authorImageView);
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", bean.getuser_id());
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

            return convertView;
        }

        private class ListViewHolder {

            LinearLayout layoutmain1;
            TextView like_name, like_org;
            ImageView authorImageView;

        }

    }

    /**
     * Looks up each card view once at creation so binds do not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        RelativeLayout layoutmain1;
        ImageView authorImageView;
        TextView titleTextViewname;
        TextView detailsTextVieworganization;
        ImageView likesImageViewSocial;
        TextView likesImageView;
        TextView place;
        TextView commentsCountImageViewcount;
        TextView dateImageViewcount;
        ImageView likesImageViewcountt;
        ImageView bookimg;
        Button book_coach;
        RelativeLayout layout5;
        Button followbutton;
        LinearLayout layoutmain2;
        Button contactcoach;
        TextView dateandtimeoccupation;
        TextView vRateTextView;
        TextView CountTextView;
        ImageView viewRateImageView;
        ImageView commentsCountImageView;
        TextView commtTextView;
        TextView likeCounterTextView;
        ImageView likesImageViewV;
        /**
         * These two fields are static, so each new holder overwrites them and every bind attaches
         * its listeners to the containers of the most recently created holder.
         */
        public static LinearLayout viewRateContainerP;
        public static LinearLayout commentsCounterContainerP;

        SmallBangView like_img;

        public MyViewHolder(View view) {
            super(view);
            frameLayout = view.findViewById(R.id.frame);
            layoutmain1 = view.findViewById(R.id.layoutmain1);
            authorImageView = view.findViewById(R.id.authorImageView);
            titleTextViewname = view.findViewById(R.id.titleTextViewname);
            detailsTextVieworganization = view.findViewById(R.id.detailsTextVieworganization);
            likesImageViewSocial = view.findViewById(R.id.likesImageViewSocial);
            likesImageView = view.findViewById(R.id.likesImageView);
            place = view.findViewById(R.id.place);
            commentsCountImageViewcount = view.findViewById(R.id.commentsCountImageViewcount);
            dateImageViewcount = view.findViewById(R.id.dateImageViewcount);
            likesImageViewcountt = view.findViewById(R.id.likesImageViewcountt);

            bookimg = view.findViewById(R.id.bookimg);
            book_coach = view.findViewById(R.id.book_coach);


            layout5 = view.findViewById(R.id.layout5);

            followbutton = view.findViewById(R.id.followbutton);

            dateandtimeoccupation = view.findViewById(R.id.dateandtimeoccupation);
            vRateTextView = view.findViewById(R.id.vRateTextView);
            CountTextView = view.findViewById(R.id.CountTextView);
            viewRateImageView = view.findViewById(R.id.viewRateImageView);
            commentsCountImageView = view.findViewById(R.id.commentsCountImageView);
            commtTextView = view.findViewById(R.id.commtTextView);
            like_img = view.findViewById(R.id.like_img);
            likesImageViewV = view.findViewById(R.id.likesImageViewV);
            likeCounterTextView = view.findViewById(R.id.likeCounterTextView);
            viewRateContainerP = view.findViewById(R.id.viewRateContainerP);
            commentsCounterContainerP = view.findViewById(R.id.commentsCounterContainerP);
        }
    }
    /**
     * Uses the position as the item id, so an id follows the slot, not the user.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position gives each position its own view type, so RecyclerView's recycled
     * pool does not hand a holder from one position to a different position; onCreateViewHolder
     * still inflates the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
