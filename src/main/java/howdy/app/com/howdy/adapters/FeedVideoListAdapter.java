/*
 * Binds a social feed into a RecyclerView, with each row built from a FeedsListModel whose JSON
 * object supplies the text, counters, media and flags. When CommonUtils.banner is 9, position 0
 * becomes a composer header instead of a post. Every other position shows a post card whose
 * buttons start other screens or send Volley requests through the application's shared queue to
 * follow, like, delete, block or report. On success these update the row's JSON and views. The
 * adapter also builds a comment popup that polls and pages comments, a likers dialog and the
 * virtual-meeting dialogs that call Retrofit. Many instance and static fields carry state between
 * these flows, so some calls depend on others having run first.
 */
package howdy.app.com.howdy.adapters;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.snackbar.Snackbar;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.ShortVideo.Video_Recoder_A;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.FeedsActivity;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.MessageListAdapter;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfileList;
import howdy.app.com.howdy.activity.Transform;
import howdy.app.com.howdy.activity.WaitingRoomMeet;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.fragments.GroupExploreFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.StoreCouponsFragment;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.PatternEditableBuilder;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.youtube.YoutubeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import xyz.hanks.library.bang.SmallBangView;

/**
 * The adapter keeps the caller's ArrayList by reference, not a copy, so removals made in
 * deletefeed also change the caller's list. Much of the per-popup and per-request state lives in
 * plain fields rather than in the holders, so the comment popup, the likers dialog and the meeting
 * dialogs each depend on fields that earlier calls have set.
 */
public class FeedVideoListAdapter extends RecyclerView.Adapter<FeedVideoListAdapter.VideoItemHolder> {

    LinearLayout cmd_like;
    LinearLayout cmd_lyout;
    TextView txt_cmd_like;
    JSONObject jsonobj_cmd;
    /**
     * Post id used by both comment requests and the comment notification. It is static, so every
     * instance of this adapter sees the same value, and it must be set before showPopup or either
     * comment call runs.
     */
    public static String statusidd;
    /**
     * Parsed once when the class loads and used as the tint for the popup's like icon when
     * like_img_select is 1. It matches the colour likeClickUpdate applies to a liked post.
     */
    public static int textnormalcolors = Color.parseColor("#e84a5f");
    SmallBangView like_img;
    SmallBangView like_img1;
    ImageView likesImageView1;
    ImageView likesImageView2;
    ImageView fwd_arrow;
    /**
     * Position passed by the popup's like button to likeClickUpdate, which uses it to index the
     * list in updateJson, so it must point at the row whose JSON is in jsonobj_cmd.
     */
    int position_cmd;
    /**
     * When this is 1, showPopup starts the like icon tinted and selected and words the like
     * summary as including the current user. Any other value leaves the icon plain.
     */
    int like_img_select;
    String is_Admin;
    String admin_post;
    String online_event_type;
    public MembersListAdapter mAdapter;
    private String MemberApi;
    /**
     * Position of the card whose rating icon was tapped most recently. The rating container's
     * click handler writes the stored average and count back into the list item at this index.
     */
    int updatePos = 0;
    /**
     * imageId, id and flag are parallel arrays that homepageCall fills from one response. Index i
     * of each array describes pager page i, and FragmentsViewPagerAdapter takes its page count
     * from imageId, so all three must have the same length.
     */
    private String[] imageId;
    private String[] id;
    private String[] flag;
    private List<VideoItem> data = new LinkedList<>();
    private ArrayList<FeedsListModel> list;
    /**
     * Gate for the refresh loop in start(). The posted runnable checks it before each fetch and
     * re-posts itself only while it is true.
     */
    private boolean isRunning = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the adapter. The polling
     * runnables therefore run on that thread, normally the main thread.
     */
    Handler handler = new Handler();
    private Context context;
    public static String listcontent;
    String success;
    public static String listusername;
    public static String created;
    public static String listprofileurl;
    public static String editchatbox;
    public static String content;
    public static InputMethodManager imm;
    Dialog dialog_meet;
    /**
     * meetingId is loaded from default preferences in meetPopup and then sent by host_meet and
     * placed in the share link. pass starts empty and is prefilled into the host dialog.
     */
    String meetingId = "";
    String pass = "";
    String title;
    String avatar;
    /**
     * Page argument for the comment fetches started by showPopup and by the polling loop. It is
     * not derived from the comment list here.
     */
    int totalItemCount;
    private RequestManager requestManager;
    private FragmentManager fragmentManager;
    public MessageListAdapter mMessageAdapter;
    public RecyclerView mMessageRecycler;
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * Backs the likers ListAdapter. getLike appends to it, and the like-count click handler clears
     * it right after likeList queues its request. Since the reply arrives later, it fills an empty
     * list.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    ListAdapter listadapter;
    ListAdapter listadapterview;
    /**
     * Like total shown in the comment popup's summary. showPopup compares it with "0" to hide the
     * row, so it must be set before that method runs.
     */
    public static String like_count;
    ImageView button_chatbox_send;
    EditText edittext_chatbox;
    /**
     * Comment rows shown by mMessageAdapter. A fresh load replaces it with a new list, while a
     * load-more response appends to it.
     */
    List<Statuscommentlist> datas = new ArrayList<>();
    JSONObject jsonObject_comment;
    public static String commentlistarray;
    public static String AccessToken;
    public static String comment;
    public static String profile_url;
    public static String first_name;
    int width;
    TextView noComments;
    /**
     * Card that the link-preview callback writes into. It has to reference a bound holder before
     * the callback fires.
     */
    VideoItemHolder holderP;
    FeedsListModel model;
    /**
     * encode_url and encode_end_url come from the host_meet response and are spliced into the
     * meeting page URL that createmeet opens.
     */
    String encode_url;
    String encode_end_url;
    /**
     * One progress dialog shared by host_meet and createmeet. It stays open from the start request
     * until createmeet gets a reply, or until host_meet's request fails.
     */
    ProgressDialog dialog;
    /**
     * Follow flag of the most recently bound card. It decides whether that card's button is drawn
     * as Follow or UnFollow, and a successful unfollow sets it to "0".
     */
    String follow_or_unfollow;
    JSONArray jsonArray;

    // Event Listener
    private AdapterCallback mAdapterCallback;
    /**
     * True while a comment page request started by the send button or by scrolling is in flight.
     * The scroll listener checks it so that only one page load runs at a time.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a comment page comes back empty. In this class it is only ever set to true, so
     * after the first empty page, scroll-triggered paging stops for this adapter.
     */
    private boolean isLoadMoreCompleted = false;
    public VideoItemHolder holderV;
    JSONArray commentlist;


    /**
     * Hook supplied by the host that receives a post id. The constructor stores it.
     */
    public interface AdapterCallback {
        void onMethodCallback(String status_id);
    }

    /**
     * event_id is later parsed as an int for the composer's extras. myValue selects group (2) or
     * event extras and is also passed to the video player's setOrientation. is_Admin, admin_post
     * and online_event_type are string flags compared with "0" to "3" to decide which header
     * buttons appear.
     */
    public FeedVideoListAdapter(ArrayList<FeedsListModel> feedsList, RequestManager requestManager,
                                Context context, FragmentManager fragmentManager, String event_id,
                                int myValue, String is_Admin, String admin_post, String online_event_type, AdapterCallback mAdapterCallback) {
        list = feedsList;
        this.requestManager = requestManager;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.event_id = event_id;
        this.myValue = myValue;
        this.is_Admin = is_Admin;
        this.admin_post = admin_post;
        this.online_event_type = online_event_type;
        this.mAdapterCallback = mAdapterCallback;

    }

    /**
     * Swaps the backing list without notifying. The caller must trigger a refresh, or rows and the
     * item count will disagree with what is displayed.
     */
    public void update(ArrayList<FeedsListModel> feedsList) {
        this.list = feedsList;
    }

    @NonNull
    @Override
    public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so Glide, dialogs and
        // startActivity calls use the context of the hosting RecyclerView.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // passed only so that the layout parameters from single_card are honoured.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_card, parent, false);

        return new VideoItemHolder(v);

    }

    JSONObject jsonObject1;
    String flagstory;
    String event_id;
    /**
     * 2 makes the composer send group_id; any other value sends event_id. The same value goes into
     * the "private" extra and to the player's orientation.
     */
    int myValue;

    @Override
    public void onBindViewHolder(@NonNull final VideoItemHolder holder, final int position) {
        // One try covers the whole bind. A missing JSON key (JSONException) or a runtime failure
        // such as a bad number stops binding partway, and views not yet set for that row keep what
        // the recycled holder showed before.
        try {
            // Position 0 becomes the composer header only while CommonUtils.banner is 9, so the
            // list item at index 0 is then never drawn as a post. With any other banner value,
            // position 0 is bound as an ordinary post.
            if (position == 0 && CommonUtils.banner == 9) {
                // An empty event id is changed to "0" so that the Integer.parseInt call further
                // down does not throw. A null id is not replaced, and the parse then throws
                // NumberFormatException, which the outer RuntimeException handler logs.
                if (event_id != null && event_id.equals("")) {
                    event_id = "0";
                }

                // The composer bar is hidden only when posting is admin-only (admin_post "1") and
                // the current user is not an admin (is_Admin other than "1"). In every other case
                // it is shown.
                if (admin_post != null && admin_post.equals("1")) {
                    if (is_Admin != null && is_Admin.equals("1")) {
                        holder.feed_add.setVisibility(View.VISIBLE);
                    } else {
                        holder.feed_add.setVisibility(View.GONE);
                    }
                } else {
                    holder.feed_add.setVisibility(View.VISIBLE);
                }

                if (online_event_type != null && online_event_type.equals("0")) {
                    holder.add_feed.setVisibility(View.VISIBLE);
                } else if (online_event_type != null && online_event_type.equals("1")) {
                    holder.add_feed.setVisibility(View.VISIBLE);
                } else if (online_event_type != null && online_event_type.equals("2")) {
                    holder.add_feed.setVisibility(View.VISIBLE);
                }

                if (is_Admin != null && is_Admin.equals("1")) {
                    if (online_event_type != null && online_event_type.equals("1")) {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    } else if (online_event_type != null && online_event_type.equals("2")) {
                        holder.add_feed.setVisibility(View.GONE);
                    } else {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (online_event_type != null && online_event_type.equals("1")) {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    } else if (online_event_type != null && online_event_type.equals("2")) {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    } else if (online_event_type != null && online_event_type.equals("3")) {
                        holder.add_feed.setVisibility(View.GONE);
                    } else {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    }
                }

                // This block assigns add_feed on every path, so its result is what the row shows.
                // For example, admin_post "1", is_Admin "0" and type "1" give GONE, while
                // admin_post "0" and type "1" give VISIBLE. Only an admin with type "1" or an
                // unrecognised type sees the button when posting is admin-only.
                if (admin_post != null && admin_post.equals("1")) {
                    if (is_Admin != null && is_Admin.equals("1")) {
                        if (online_event_type != null && online_event_type.equals("1")) {
                            holder.add_feed.setVisibility(View.VISIBLE);
                        } else if (online_event_type != null && online_event_type.equals("2")) {
                            holder.add_feed.setVisibility(View.GONE);
                        } else if (online_event_type != null && online_event_type.equals("3")) {
                            holder.add_feed.setVisibility(View.GONE);
                        } else {
                            holder.add_feed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (online_event_type != null && online_event_type.equals("1")) {
                            holder.add_feed.setVisibility(View.GONE);
                        } else if (online_event_type != null && online_event_type.equals("2")) {
                            holder.add_feed.setVisibility(View.GONE);
                        } else if (online_event_type != null && online_event_type.equals("3")) {
                            holder.add_feed.setVisibility(View.GONE);
                        } else {
                            holder.add_feed.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (online_event_type != null && online_event_type.equals("1")) {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    } else if (online_event_type != null && online_event_type.equals("2")) {
                        holder.add_feed.setVisibility(View.GONE);
                    } else if (online_event_type != null && online_event_type.equals("3")) {
                        holder.add_feed.setVisibility(View.GONE);
                    } else {
                        holder.add_feed.setVisibility(View.VISIBLE);
                    }
                }
                // Parsed once and captured by the write-text and add-feed listeners, which put it
                // under group_id or event_id depending on myValue.
                int event_sen_id = Integer.parseInt(event_id);
                SharedPreferences sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE);

                // The header avatar comes from the "preference" file and falls back to
                // user_default_img, both while loading and when the load fails.
                avatar = sp.getString("avatar", "");

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.user_default_img)
                        .error(R.drawable.user_default_img);
                Glide.with(context)
                        .load(avatar)
                        .apply(requestOptions)
                        .into(holder.own_image);
                // The header row shares the single_card layout, so the post body is hidden here.
                // The else branch shows it again when a recycled holder is bound as a post.
                holder.layoutmain1.setVisibility(View.GONE);
                holder.write_text.getText().toString();
                SharedPreferences sharedPreferences_feeds = context.getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
                String nameuserfeeds = (sharedPreferences_feeds.getString("profile_user", ""));
                // Opens Transform with the same first-time-status extras the write-text button
                // sends, but without the event or group id.
                holder.tranform.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentlist = new Intent(context, Transform.class);
                        intentlist.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        intentlist.putExtra("user_idprofile", "0");
                        context.startActivity(intentlist);
                    }
                });
                // Starts the post composer. "private" carries myValue, and the parsed id goes
                // under group_id when myValue is 2 and under event_id otherwise.
                holder.write_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentlist = new Intent(context, FeedAdd.class);
                        intentlist.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        intentlist.putExtra("user_idprofile", "0");
                        intentlist.putExtra("private", myValue);
                        if (myValue == 2)
                            intentlist.putExtra("group_id", event_sen_id);
                        else
                            intentlist.putExtra("event_id", event_sen_id);
                        context.startActivity(intentlist);
                    }
                });
                // Starts the same composer in live mode, passing the access token as an extra
                // along with the privacy and id extras used by the write-text button.
                holder.add_feed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentlist = new Intent(context, FeedAdd.class);
                        intentlist.putExtra("Livetype", "live");
                        intentlist.putExtra("accesstoken", LoginSessionManagement.getAccessToken(context));
                        intentlist.putExtra("private", myValue);
                        if (myValue == 2)
                            intentlist.putExtra("group_id", event_sen_id);
                        else
                            intentlist.putExtra("event_id", event_sen_id);
                        context.startActivity(intentlist);
                    }
                });
                holder.short_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentlist = new Intent(context, Video_Recoder_A.class);
                        intentlist.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        intentlist.putExtra("user_idprofile", "0");
                        context.startActivity(intentlist);
                    }
                });
            } else {
                // Header-only views are hidden because a holder recycled from position 0 would
                // otherwise still show the composer and the group-members strip.
                holder.feed_add.setVisibility(View.GONE);
                holder.grpMemLay.setVisibility(View.GONE);
                holder.layoutmain1.setVisibility(View.VISIBLE);
                // Only posts whose flag is empty get the expand and collapse handling. Other posts
                // leave detailmesssage, view_details and collapse as the recycled holder had them.
                String flagText = list.get(position).getObject().getString("flag");
                if (flagText.equals("")) {
                    final boolean expanded = list.get(position).isExpanded();
                    holder.detailmesssage.setVisibility(expanded ? View.VISIBLE : View.GONE);
                    // The listener flips the model's expanded flag and asks for a rebind. The next
                    // bind reads the new flag and switches detailmesssage and the view-details and
                    // collapse labels to match.
                    holder.expanding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            model = list.get(position);
                            model.setExpanded(!model.isExpanded());
                            notifyItemChanged(position);

                        }
                    });
                    model = list.get(position);
                    if (model.isExpanded()) {
                        holder.view_details.setVisibility(View.GONE);
                        holder.collapse.setVisibility(View.VISIBLE);
                    } else {
                        holder.view_details.setVisibility(View.VISIBLE);
                        holder.collapse.setVisibility(View.GONE);
                    }
                }

                // One JSON object per post drives the whole card. The like and rating handlers
                // below change it in place and store it back with setObject.
                final JSONObject jsonObject = list.get(position).getObject();
                final JSONObject userProfile = jsonObject.getJSONObject("user_profile");
                // A category whose parent_id matches its category_id is treated as top level, and
                // its name goes into catTxt. If several match, the last one wins. Any other entry
                // is collected as a subcategory. For example, parent_id "5" with category_id "5"
                // is top level, and parent_id "5" with category_id "9" is a subcategory. matches()
                // treats parent_id as a regex, which for plain digits is the same as equality.
                JSONArray categoriesArray = jsonObject.getJSONArray("event_categories");
                ArrayList<String> subCategoriesList = new ArrayList<>();
                for (int i = 0; i < categoriesArray.length(); i++) {
                    JSONObject objc = categoriesArray.getJSONObject(i);
                    JSONObject objcname = objc.getJSONObject("category");
                    String cat_name = objcname.getString("name");
                    if (objc.getString("parent_id").matches(objc.getString("category_id"))) {
                        holder.catTxt.setText(cat_name);
                    } else {
                        subCategoriesList.add(cat_name);
                    }
                }
                // Turns the list's toString form into one name per line, for example "[Jazz,
                // Blues]" becomes "Jazz\nBlues". A name that itself contains ", " or a bracket is
                // split or trimmed in the same way.
                String finalSTxt = subCategoriesList.toString().replace("[", "");
                finalSTxt = finalSTxt.replace("]", "");
                finalSTxt = finalSTxt.replace(", ", "\n");
                holder.subCatTxt.setText(finalSTxt);
                final String finalSTxt1 = finalSTxt;
                // Tapping the bottom like/share strip shows a dialog with the top-level category
                // as title and the subcategory lines as the message.
                holder.likeshareLinBtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createAlertDialog(holder.catTxt.getText().toString(), finalSTxt1);
                    }
                });
                // Videos and images are counted together. For example, 1 video plus 1 image gives
                // 2, which shows the "More" label, while a single item or none hides it.
                int statusImagesCount = jsonObject.getJSONArray("status_videos").length() + jsonObject.getJSONArray("status_images").length();
                if (statusImagesCount > 1) {
                    holder.count.setVisibility(View.VISIBLE);
                    holder.count.setText("More");
                } else {
                    holder.count.setVisibility(View.GONE);
                }


                String subject = jsonObject.getString("subject");
                holder.urlPreviewLy.setVisibility(View.GONE);
                // Html.fromHtml collapses raw newlines, so they are converted to <br/> first to
                // keep line breaks in the subject.
                String subjectHtml = subject.replace("\n", "<br/>");
                flagstory = jsonObject.getString("flag");
                String postType = jsonObject.getString("post_type");
                Log.e("flag", flagstory);
                // The flag of the card bound most recently is written to default preferences under
                // "flag", so each bind overwrites it.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("flag", flagstory);
                editor.apply();
                holder.textprofilename.setText(Html.fromHtml(userProfile.getString("first_name")));
                holder.textstatussubject.setText(Html.fromHtml(subjectHtml));
                // Spans are applied after setText so they wrap the displayed subject. An @word is
                // drawn green and opens ProfileList with this post's id and the name without the
                // "@", so "@anna" sends "anna". A #word is drawn cyan and opens FeedsActivity with
                // the tag without the "#".
                new PatternEditableBuilder().
                        addPattern(Pattern.compile("\\@(\\w+)"), Color.GREEN,
                                new PatternEditableBuilder.SpannableClickedListener() {
                                    @Override
                                    public void onSpanClicked(String text) {
                                        try {
                                            Intent intent = new Intent(context, ProfileList.class);
                                            intent.putExtra("feedid", jsonObject.getString("id"));
                                            intent.putExtra("name", text.replace("@", ""));
                                            context.startActivity(intent);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).addPattern(Pattern.compile("\\#(\\w+)"), Color.CYAN,
                        new PatternEditableBuilder.SpannableClickedListener() {
                            @Override
                            public void onSpanClicked(String text) {
                                Intent intent = new Intent(context, FeedsActivity.class);
                                intent.putExtra("hashname", text.replace("#", ""));
                                context.startActivity(intent);
                            }
                        }).into(holder.textstatussubject);


                holder.detailmesssage.setText(Html.fromHtml(jsonObject.getString("content")));

                holder.dateandtime.setText(Html.fromHtml(jsonObject.getString("created")));
                holder.textorganization.setText(Html.fromHtml(userProfile.getString("organization")));
                holder.likeCounterTextView.setText(Html.fromHtml(jsonObject.getString("like_count")));
                holder.commtTextView.setText(Html.fromHtml(jsonObject.getString("comment_count")));
                holder.vCountTextView.setText(Html.fromHtml(jsonObject.getString("views_count_display")));
                // The card colour is reset to white on every bind because a recycled card may
                // still carry the grey background given to the user's own posts below.
                holder.card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));

                // The block/report menu is offered only on other users' posts. The user's own post
                // hides it and turns grey when getprofile_id_Adap returns a non-empty value.
                if (!userProfile.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId
                        (context))) {
                    holder.buttonViewOptionfeeds.setVisibility(View.VISIBLE);
                } else {
                    holder.buttonViewOptionfeeds.setVisibility(View.GONE);
                    if (!LoginSessionManagement.getprofile_id_Adap(context).equals("")) {
                        holder.card_view.setCardBackgroundColor
                                (context.getResources().getColor(R.color.grey_300));
                    }

                }
                // Preferences may hold the id and like state of a post that was toggled elsewhere.
                // If the id matches this post and the state differs, liked_user is patched and
                // feedID is cleared, so the override applies only once. For example, feedID "42"
                // with feedLiked 1 on post 42 with liked_user 0 makes it 1. When the states
                // already match, feedID is left as it is.
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                String feedId = mPrefs.getString("feedID", "");
                int feedLiked = mPrefs.getInt("feedLiked", 0);
                if (feedId.equals(jsonObject.getString("id"))) {
                    if (feedLiked != jsonObject.getInt("liked_user")) {
                        jsonObject.remove("liked_user");
                        jsonObject.put("liked_user", feedLiked);
                        list.get(position).setObject(jsonObject);
                        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        preferences.putString("feedID", "");
                        preferences.commit();
                        preferences.apply();
                    }
                }

                // A liked_user of 0 gives a grey heart and an unselected burst view. Any other
                // value gives the like colour and a selected burst view, matching what
                // likeClickUpdate sets after a toggle.
                if (jsonObject.getInt("liked_user") == 0) {
                    holder.likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                    holder.like_img.setSelected(false);
                } else {
                    holder.likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                    holder.like_img.setSelected(true);
                }

                // Tapping the comment count acts exactly like tapping the comment icon, so both
                // paths open the same screen with the same extras.
                holder.commtTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        holder.commentsCountImageView.callOnClick();
                    }
                });

                holder.textprofilename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String user_id = userProfile.getString("user_id");
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra("feedstextname", user_id);
                            context.startActivity(intent);
                        } catch (JSONException je) {
                        }


                    }
                });
                holder.profile_urlimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String user_id = userProfile.getString("user_id");
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra("feedstextname", user_id);
                            context.startActivity(intent);
                        } catch (JSONException je) {
                        }
                    }
                });

                // The holder's own views are passed so that likeClickUpdate can recolour this card
                // and update its count when the reply arrives.
                holder.likesImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String status_id = jsonObject.getString("id");
                            likeClickUpdate(jsonObject, position, status_id, holder.likesImageView, holder.likeCounterTextView, holder.like_img);
                        } catch (Exception jsonException) {
                            jsonException.printStackTrace();
                        }

                    }
                });
                // Copies the rating average and count that were saved to preferences under avgrate
                // and ratecnt into the item at updatePos, redraws it and then blanks both keys.
                // Empty strings are written into the JSON when nothing was saved.
                holder.viewRateContainerF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            String avgrate = prefs.getString("avgrate", "");
                            String ratecnt = prefs.getString("ratecnt", "");
                            JSONObject jsonObject = list.get(updatePos).getObject();
                            jsonObject.remove("average_rating");
                            jsonObject.put("average_rating", avgrate);

                            jsonObject.remove("rated_count");
                            jsonObject.put("rated_count", ratecnt);

                            list.get(updatePos).setObject(jsonObject);
                            notifyItemChanged(updatePos);
                            SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            preferences.putString("avgrate", "");
                            preferences.putString("ratecnt", "");
                            preferences.apply();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }


                    }
                });
                String imageUrl = jsonObject.getString("profile_url");
                Glide.with(context).load(imageUrl).into(holder.profile_urlimage);
                // The nested "user" object supplies the follow flag, the follower count and the
                // average rating shown in the rating dialog. If it is missing, a JSONException
                // ends the bind here.
                final JSONObject user = jsonObject.getJSONObject("user");
                follow_or_unfollow = user.getString("follow");

                String follow_count = user.getString("followers_count");
                String following_count = user.getString("following_count");
                String average_rating = user.getString("average_rating");

                if (average_rating != null) {
                    average_rating.equals("");
                }

                // Records this card's position in updatePos before opening the rating dialog, so
                // the container click handler later writes the result back into the right item.
                // The dialog gets the author's name, the user's average, the module "feeds" and
                // the post id.
                holder.viewRateImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePos = position;
                        int rateCount = 0;
                        try {
                            // The dialog's review count is the post's number of ratings.
                            rateCount = jsonObject.optInt("rated_count");
                            RatingSingleton.getInstance().customRatingMethod(context,
                                    userProfile.getString("first_name"),
                                    user.getString("average_rating"),
                                    "feeds",
                                    jsonObject.getString("id"),
                                    rateCount);
                        } catch (Exception e) {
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
                // An empty average shows "--"; otherwise it is shown out of ten, for example "7.5"
                // becomes "7.5/10".
                if (jsonObject.getString("average_rating").equals("")) {
                    holder.vRateTextView.setText("--");
                } else {
                    String average_rating1 = jsonObject.getString("average_rating");
                    holder.vRateTextView.setText(average_rating1 + "/10");
                }
                holder.follow_count.setText(follow_count + " Followers");

                // The follow button is hidden when the post's user is the logged-in user, compared
                // without regard to case.
                if (user.getString("id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    holder.follow_user.setVisibility(View.GONE);
                } else {
                    holder.follow_user.setVisibility(View.VISIBLE);
                }
                // "0" draws a pink Follow button and "1" a black UnFollow button. Any other value
                // leaves the button as the recycled holder had it.
                if (follow_or_unfollow != null && follow_or_unfollow.equals("0")) {
                    holder.follow_user.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e91e63")));
                    holder.follow_user.setTextColor(Color.WHITE);
                    holder.follow_user.setText("Follow");
                } else if (follow_or_unfollow != null && follow_or_unfollow.equals("1")) {
                    holder.follow_user.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
                    holder.follow_user.setTextColor(Color.WHITE);
                    holder.follow_user.setText("UnFollow");
                }

                // The button's current label picks the request. "Follow" calls followusers, and
                // any other text, including UnFollow, calls unfollowusers. Each one relabels the
                // button only after the server replies.
                holder.follow_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = holder.follow_user.getText().toString();
                        Log.e("text---", text);
                        if (text != null && text.equals("Follow")) {
                            try {
                                followusers(userProfile.getString("user_id"), position, holder.follow_user, holder.follow_count);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                unfollowusers(userProfile.getString("user_id"), position, holder.follow_user, holder.follow_count);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
                // Opens the comments screen for this post under the module "feed", passing the
                // subject as currently displayed and the author's name as the title.
                holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, FeedComments.class);
                            intent.putExtra("module", "feed");
                            intent.putExtra("moduleid", jsonObject.getString("id"));
                            intent.putExtra("description", holder.textstatussubject.getText().toString());
                            intent.putExtra("title", userProfile.getString("first_name"));
                            context.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
                // Shows the card's progress bar and asks CommonUtils for a shareable deep link to
                // this post's public page, along with the share message.
                holder.dateImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.shareProgress.setVisibility(View.VISIBLE);
                        try {
                            String url = HowdyUtils.deep_baseurl + "feeds/viewstatus/" + jsonObject.getString("id");
                            CommonUtils.getDeepLink(url, holder.shareProgress, context, "", "Hi, I think you will be interested in this Feed");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A forwarded post (forward_id other than "0") opens the detail view of the
                // original post, and any other post opens itself. Either way the card's own
                // author, subject and privacy fields are sent along.
                holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, FeedsDetailView.class);
                            if (!jsonObject.getString("forward_id").equals("0")) {
                                intent.putExtra("statusupdateiddetails", jsonObject.getString("forward_id"));
                            } else {
                                intent.putExtra("statusupdateiddetails", jsonObject.getString("id"));
                            }
                            intent.putExtra("organization", userProfile.getString("organization"));
                            intent.putExtra("firstname", userProfile.getString("first_name"));
                            intent.putExtra("user_idprofile", userProfile.getString("user_id"));
                            intent.putExtra("statussubject", jsonObject.getString("subject"));
                            intent.putExtra("profile_urlimage", jsonObject.getString("profile_url"));
                            intent.putExtra("statusupdatefirsttime", "statusupdateedittime");
                            intent.putExtra("content", jsonObject.getString("content"));
                            intent.putExtra("privacy", jsonObject.getString("privacy"));
                            intent.putExtra("post_type", jsonObject.getString("post_type"));
                            context.startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
                // menu1 blocks and menu2 reports, and each asks for confirmation first. Returning
                // false leaves the menu to close through its default handling.
                holder.buttonViewOptionfeeds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PopupMenu popup = new PopupMenu(context, holder.buttonViewOptionfeeds);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.options_menu);
                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu1:
                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle(R.string.Feeds);
                                        alertDialog.setMessage(context.getString(R.string.alertblock));
                                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.block), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {

                                                    String module_id = jsonObject.getString("id");
                                                    String block_id = userProfile.getString("user_id");
                                                    Log.e("moduleid feeds", module_id);
                                                    Log.e("blockuserid", block_id);
                                                    // Block uses the module "feeds", this post's id and
                                                    // the author's user id. The position and holder are
                                                    // passed along so the reply handler can read the
                                                    // card's text.
                                                    blockfeed("feeds", module_id, block_id, position, holder);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                        break;
                                    case R.id.menu2:
                                        AlertDialog alertDialogreport = new AlertDialog.Builder(context).create();
                                        alertDialogreport.setTitle(R.string.Feeds);
                                        alertDialogreport.setMessage(context.getString(R.string.alertreport));
                                        alertDialogreport.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.report), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {


                                                    String module_id = jsonObject.getString("id");
                                                    blockreport("feeds", module_id, position, holder);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        alertDialogreport.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialogreport.show();
                                        break;
                                }
                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }
                });

                // The likers dialog opens only when the displayed count is not "0". The shared
                // likers list is cleared after the request is queued, so the reply fills an empty
                // list.
                holder.likeCounterTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        try {
                            if (!holder.likeCounterTextView.getText().toString().equals("0")) {
                                String mFeedID = jsonObject.getString("id");
                                likeList(mFeedID);
                                beanListofTickets_lst_array.clear();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


                // The edit item opens the detail view with open_feed set to "1" and the same
                // extras as a card tap except post_type. The delete item asks for confirmation
                // before calling deletefeed.
                holder.editImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PopupMenu popup = new PopupMenu(context, holder.editImageView);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.edit_delete_menu);
                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.edit_feed:
                                        try {
                                            Intent intent = new Intent(context, FeedsDetailView.class);
                                            if (!jsonObject.getString("forward_id").equals("0")) {
                                                intent.putExtra("statusupdateiddetails", jsonObject.getString("forward_id"));
                                            } else {
                                                intent.putExtra("statusupdateiddetails", jsonObject.getString("id"));
                                            }
                                            intent.putExtra("organization", userProfile.getString("organization"));
                                            intent.putExtra("firstname", userProfile.getString("first_name"));
                                            intent.putExtra("user_idprofile", userProfile.getString("user_id"));
                                            intent.putExtra("statussubject", jsonObject.getString("subject"));
                                            intent.putExtra("profile_urlimage", jsonObject.getString("profile_url"));
                                            intent.putExtra("statusupdatefirsttime", "statusupdateedittime");
                                            intent.putExtra("content", jsonObject.getString("content"));
                                            intent.putExtra("privacy", jsonObject.getString("privacy"));
                                            intent.putExtra("open_feed", "1");
                                            context.startActivity(intent);


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case R.id.delete_feed:
                                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle(R.string.Feeds);
                                        alertDialog.setMessage(context.getString(R.string.Doyouwanttodeletethepost));
                                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    String module_id = jsonObject.getString("id");
                                                    deletefeed(module_id, position, holder);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.no),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                        break;
                                }
                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();


                    }
                });
                // The edit/delete menu is shown when the logged-in user wrote the post or the
                // server marks them as owner through is_owner "1", and hidden otherwise.
                if (!userProfile.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context)) && !jsonObject.getString("is_owner").equals("1")) {
                    holder.editImageView.setVisibility(View.GONE);
                } else {
                    holder.editImageView.setVisibility(View.VISIBLE);
                }
                // The video cache proxy maps remote URLs to locally cached ones. It is used for
                // the image URL below and for the logging of the video URL.
                HttpProxyCacheServer proxy = MyApplication.getProxy(context);
                // A post with neither an image URL nor a video URL hides all three media
                // containers. Otherwise the video container is shown by default and the image
                // branch below switches it off.
                if (list.get(position).getImage_url() == null && list.get(position).getVideo_url() == null) {
                    holder.layoutmain2.setVisibility(View.GONE);
                    holder.layout4.setVisibility(View.GONE);
                    holder.layout6.setVisibility(View.GONE);
                } else {
                    holder.layoutmain2.setVisibility(View.VISIBLE);
                    holder.layout4.setVisibility(View.GONE);
                    holder.layout6.setVisibility(View.VISIBLE);

                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.imageViewfeed.setVisibility(View.GONE);

                    // A video takes priority over an image. The player is started with the raw
                    // URL, all its overlay controls are hidden, and the play overlay viewClick is
                    // shown.
                    if (list.get(position).getVideo_url() != null) {
                        String proxyUrl = list.get(position).getVideo_url();
                        Log.e("videoUrl----", proxyUrl);
                        Log.e("proxy----", proxy.getProxyUrl(proxyUrl));
                        if (proxyUrl != null) { //video

                            RequestOptions requestOptions;
                            requestOptions = new RequestOptions().frame(6000000);
                            String placeholderImg = proxy.getProxyUrl(proxyUrl.replace("mp4", "png"));
                            Log.e("placeholderImg", list.get(position).getVideo_url());
                            holder.videoView.startPlay(list.get(position).getVideo_url(), 1, " ");
                            holder.videoView.setAllControlsVisible(0, 0, 0, 0, 0, 0, list.get(position).getVideo_url());
                            holder.videoView.setOrientation(myValue);
                            if (list.get(position).getVideo_url().length() > 5
                                    && list.get(position).getVideo_url().endsWith(".m3u8")) {
                                String livvideoUrl = list.get(position).getVideo_url();
                                Log.e("liveurl", livvideoUrl);
                                String liveurl = livvideoUrl.replaceFirst("https://", "http://");
                                Log.e("liveurl", liveurl);
                            }
                            holder.viewClick.setVisibility(View.VISIBLE);
                        }
                    }//image
                    else if (list.get(position).getImage_url() != null && !list.get(position).getImage_url().isEmpty()) {
                        holder.layout4.setVisibility(View.VISIBLE);
                        holder.layout6.setVisibility(View.GONE);
                        holder.imageViewfeed.setVisibility(View.VISIBLE);
                        holder.videoView.setVisibility(View.GONE);
                        String proxyUrl = proxy.getProxyUrl(list.get(position).getImage_url());
                        Log.e("image_url", list.get(position).getImage_url());
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(holder.imageViewfeed.getDrawable())
                                .error(holder.imageViewfeed.getDrawable())
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context)
                                .load(proxyUrl)
                                .apply(requestOptions)
                                .into(holder.imageViewfeed);
                        holder.viewClick.setVisibility(View.GONE);

                    }

                    holder.viewClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }


                // getString throws if either key is missing, which ends the bind here. A post
                // without preview fields therefore needs them present as empty strings.
                final String preview_url_string = jsonObject.getString("preview_url");
                final String forward_id = jsonObject.getString("forward_id");

                String previewText = preview_url_string;
                // For a forwarded post, the link becomes this app's status page for the original,
                // for example forward_id "17" gives baseurl + "feeds/viewstatus/17", and the link
                // is appended to the subject on a new line.
                if (forward_id != null && !forward_id.equals("0") && !forward_id.equals("")) {
                    previewText = HowdyUtils.baseurl + "feeds/viewstatus/" + forward_id;
                    String outputText = Html.fromHtml(subjectHtml) + "\n" + previewText;
                    holder.textstatussubject.setText(outputText);
                }

                // The substring "youtu" matches both youtube.com and youtu.be links. These show
                // the compact YouTube row, and every other link shows the full preview card.
                if (!previewText.equals("")) {
                    if (previewText.contains("youtu")) {
                        holder.preview_View.setVisibility(View.GONE);
                        holder.you_link.setVisibility(View.VISIBLE);
                        holder.linkClick.setText(jsonObject.getString("preview_title"));
                        Glide.with(context)
                                .load(jsonObject.getString("preview_image"))
                                .into(holder.link_image);
                    } else {
                        holder.you_link.setVisibility(View.GONE);
                        holder.preview_View.setVisibility(View.VISIBLE);
                    }
                    // Text, image, title and description are filled for both layouts, so whichever
                    // one is visible has current data.
                    holder.preview_text.setText(previewText);
                    Glide.with(context)
                            .load(jsonObject.getString("preview_image"))
                            .into(holder.preview_Image);

                    holder.mTitle.setText(jsonObject.getString("preview_title"));
                    holder.mDesc.setText(jsonObject.getString("preview_desc"));
                } else {
                    holder.preview_View.setVisibility(View.GONE);
                    holder.you_link.setVisibility(View.GONE);
                }
                final String finalPreviewText = previewText;
                // Opening the preview link with ACTION_VIEW happens only for posts that are not
                // forwards. Forwarded cards ignore taps on the preview.
                holder.preview_View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (forward_id != null && (forward_id.equals("0") || forward_id.equals(""))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(finalPreviewText));
                            context.startActivity(intent);
                        }
                    }
                });
                holder.you_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.linkClick.performClick();
                    }
                });
                // The YouTube video key is read from the v query parameter, and if that is absent,
                // from the last path segment. For example ".../watch?v=abc" and "youtu.be/abc"
                // both give "abc". The key is passed to YoutubeActivity, and any other link goes
                // to ACTION_VIEW.
                holder.linkClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (forward_id != null && (forward_id.equals("0") || forward_id.equals(""))) {
                            if (finalPreviewText.contains("youtu")) {
                                Uri linkUri = Uri.parse(finalPreviewText);
                                String linkKey = linkUri.getQueryParameter("v");
                                if (linkKey == null) {
                                    linkKey = linkUri.getLastPathSegment();
                                }
                                Intent intent = new Intent(context, YoutubeActivity.class);
                                intent.putExtra("link_key", linkKey);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(finalPreviewText));
                                context.startActivity(intent);
                            }
                        }
                    }
                });

                // Only public posts (privacy 0) show the share row. Of those, only originals
                // (forward_id 0) can be forwarded again, so a forward cannot itself be forwarded.
                // getInt accepts numeric strings, but a non-numeric value throws and ends the
                // bind.
                int privacy = jsonObject.getInt("privacy");

                if (privacy == 0) {
                    holder.shareLayout.setVisibility(View.VISIBLE);
                    int forwardId = jsonObject.getInt("forward_id");
                    if (forwardId == 0) {
                        holder.forwardLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.forwardLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.shareLayout.setVisibility(View.GONE);
                    holder.forwardLayout.setVisibility(View.GONE);
                }
                // Forwarding opens the composer with this post's id as forward_id. If the id
                // cannot be read, the composer still opens without it.
                holder.forwardImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentlist = new Intent(context, FeedAdd.class);
                        intentlist.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        intentlist.putExtra("user_idprofile", "0");
                        try {
                            intentlist.putExtra("forward_id", jsonObject.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intentlist);


                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("oneeeee---------", String.valueOf(e));
        } catch (RuntimeException e) {
            Log.e("two---------", String.valueOf(e));
            e.printStackTrace();
        }

    }

    /**
     * Each page is a StoreCouponsFragment built from the matching index of the parallel arrays
     * that homepageCall fills. Page titles are empty.
     */
    public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

        public FragmentsViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return StoreCouponsFragment.newInstance(
                    imageId[position], id[position], flag[position]);
        }

        @Override
        public int getCount() {
            return imageId.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // The count includes index 0 even when it is drawn as the header, so the list needs a
        // placeholder item there for the banner layout.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Adapter for the likers dialog, reading beanListofTickets_lst_array directly, so changes to
     * that list appear the next time the ListView asks for rows.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListViewHolder holder;
            // Standard view recycling: a new row is inflated and its subviews cached in a tag
            // holder, and reused rows take their holder back from the tag.
            if (convertView == null) {
                // inflate list item layouts and cache subviews
                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = li.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();

                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }


            final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);
            holder.like_name.setText(beanListofTickets.get_firstname());
            holder.like_org.setText(beanListofTickets.getlike_org());


            Glide
                    .with(context)
                    .load(beanListofTickets.getlike_profile())
                    .into(holder.authorImageView);
            // Tapping a liker opens that user's profile under the same extra key the feed cards
            // use.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String user_id = beanListofTickets.getuser_id();
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", user_id);
                        context.startActivity(intent);
                    } catch (Exception je) {
                    }
                }
            });


            return convertView;
        }

        private class ListViewHolder {

            ImageView authorImageView;
            TextView like_name;
            TextView like_org;
            LinearLayout layoutmain1;


        }

    }

    /**
     * Sends a PUT to the follow URL while an uncancellable progress dialog is shown. A reply with
     * a "data" object turns the button into a black UnFollow and shows the new follower count. A
     * failed request only closes the dialog and leaves the button unchanged.
     */
    public void followusers(String userid, int position, final TextView follow_user, final TextView follow_count) {
        final ProgressDialog dialogg = new ProgressDialog(context);
        dialogg.setMessage(context.getString(R.string.loading));
        dialogg.setCancelable(false);
        dialogg.show();
        String follow_url = HowdyUtils.follow(userid, LoginSessionManagement.getAccessToken(context));
        Log.e("followusers", follow_url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, follow_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("follow response", String.valueOf(response));
                    // Dismissal is posted one second ahead before parsing, so the dialog closes
                    // even when the reply is not valid JSON or lacks "data".
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogg.dismiss();
                        }
                    }, 1000);
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response);
                        Log.e("followresponsew", String.valueOf(jsonObject));
                        JSONObject object = jsonObject.getJSONObject("data");
                        Log.e("res----", String.valueOf(object));
                        follow_user.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
                        follow_user.setTextColor(Color.WHITE);
                        follow_user.setText("UnFollow");
                        String followers_count = object.getString("followers_count");
                        String following_count = object.getString("following_count");
                        follow_count.setText(followers_count + " Followers");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dialogg.dismiss();
            }
        }) {
            // The body is empty. The user and access token travel in the URL that
            // HowdyUtils.follow builds.
            @Override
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
        // Requests go through the application's single queue. The cached entry for this URL is
        // removed so a later identical request is not served from cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(follow_url);
    }

    /**
     * Mirror of followusers. A successful reply draws a pink Follow button, shows the returned
     * follower count and resets follow_or_unfollow to "0".
     */
    public void unfollowusers(String userid, int position, final TextView follow_user, final TextView follow_count) {
        final ProgressDialog dialogg = new ProgressDialog(context);
        dialogg.setMessage(context.getString(R.string.loading));
        dialogg.setCancelable(false);
        dialogg.show();
        String follow_url = HowdyUtils.unfollow(userid, LoginSessionManagement.getAccessToken(context));
        Log.e("unfollowusers", follow_url);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT, follow_url, new com.android.volley.Response.Listener<String>() {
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
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response);
                        Log.e("followresponse", String.valueOf(jsonObject));
                        JSONObject object = jsonObject.getJSONObject("data");
                        Log.e("res----", String.valueOf(object));
                        follow_user.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e91e63")));
                        follow_user.setTextColor(Color.WHITE);
                        follow_user.setText("Follow");

                        String followers_count = object.getString("followers_count");
                        String following_count = object.getString("following_count");
                        follow_count.setText(followers_count + " Followers");
                        follow_or_unfollow = "0";

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dialogg.dismiss();
            }
        }) {
            @Override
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
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(follow_url);
    }

    /**
     * The icon is disabled until the request finishes, so rapid taps cannot send overlapping
     * toggles. The server decides the new state: message "like" means the post is now liked. For
     * example, a reply with error 0, message "like" and count 5 sets liked_user 1 and like_count
     * 5, tints the icon and sends a like notification. Any non-zero error changes nothing except
     * re-enabling the icon.
     */
    public void likeClickUpdate(final JSONObject jsonObject, final int position, String status_id, final ImageView imageView, final TextView likeCounterTextView, final SmallBangView like_img) {
        imageView.setClickable(false);
        Log.e("like update", status_id);
        String like_update = HowdyUtils.apilike(LoginSessionManagement.getAccessToken(context), status_id);
        Log.e("like_updateview", like_update);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, like_update, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        JSONObject reply = new JSONObject(response);
                        int error = reply.getInt("error");
                        if (error == 0) {
                            if (reply.getString("message").equalsIgnoreCase("like")) {
                                updateJson(position, 1, reply.getInt("count"), jsonObject);
                                imageView.setColorFilter(Color.parseColor("#e84a5f"));
                                like_img.setSelected(true);
                                // A notification is sent only when a like is added, not when it is
                                // removed.
                                loadnotification(status_id);
                            } else {
                                updateJson(position, 0, reply.getInt("count"), jsonObject);
                                imageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                like_img.setSelected(false);
                            }
                            String count = reply.getString("count");
                            likeCounterTextView.setText(count);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Re-enabled after every reply, including unparseable ones, so the icon does not
                // stay locked.
                imageView.setClickable(true);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                imageView.setClickable(true);
            }
        }) {
            @Override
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
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(like_update);

    }

    /**
     * Changes the given JSON and stores it at the given position, so a rebind shows the new like
     * state and count. The position must still refer to the same post.
     */
    public void updateJson(int position, int likeStatus, int likeCount, JSONObject jsonObject) {
        try {
            jsonObject.remove("liked_user");
            jsonObject.put("liked_user", likeStatus);
            jsonObject.remove("like_count");
            jsonObject.put("like_count", likeCount);

            list.get(position).setObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a DELETE for the post. In this reply "error" is an object holding a code, unlike the
     * like reply's integer. On code 0 the row is removed locally, and when the list becomes empty
     * the fragment's empty-state text is shown.
     */
    private void deletefeed(String moduleid, int position, VideoItemHolder holder) {
        ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String DELETE_URL = HowdyUtils.DELETE_FEED(LoginSessionManagement.getAccessToken(context), moduleid);
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, DELETE_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        JSONObject reply = new JSONObject(response);
                        JSONObject error = reply.getJSONObject("error");
                        int jsonerror = error.getInt("code");
                        if (jsonerror == 0) {
                            Log.e("Remove----", "" + (list.get(position)));
                            // The subject is read before the removal because the holder can be
                            // rebound to another post afterwards, and the text is needed for the
                            // Snackbar.
                            String statusupdatemsg = holder.textstatussubject.getText().toString();
                            list.remove(position);
                            if (list.size() == 0) {
                                SocialFeedsFragment.rly_default_create_txt.setVisibility(View.VISIBLE);
                            }
                            // After the removal, the range notification makes the later rows
                            // rebind, so their listeners capture their new, shifted positions.
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, getItemCount());
                            notifyDataSetChanged();

                            Snackbar.make(holder.card_view, statusupdatemsg + " removed successfully.", Snackbar.LENGTH_SHORT).show();
                        } else {
                            Snackbar.make(holder.card_view, "Error in delete..!", Snackbar.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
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
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(DELETE_URL);
    }

    /**
     * Looks up every view in single_card once, at construction, so binding only sets content and
     * listeners.
     */
    public static class VideoItemHolder extends RecyclerView.ViewHolder {
        CardView card_viewCat;
        CardView card_viewSCat;
        TextView following_count;
        public WebView webViewVideoD;
        boolean isMuted;
        TextView name;
        TextView url;
        TextView count;
        LinearLayout urlPreviewLy;

        MxVideoPlayerWidget videoView;
        Button live_btn;
        ImageView forwardImageView;
        TextView editImageView;
        TextView buttonViewOptionfeeds;
        public ImageView download_icon;
        FrameLayout frameLayout;
        SmallBangView like_img;
        RelativeLayout layoutmain1;
        RelativeLayout feed_add;
        RelativeLayout tranform;
        RelativeLayout add_feed;
        RelativeLayout short_video;
        TextView write_text;
        CircleImage own_image;
        LinearLayout layoutmain2;
        LinearLayout layout4;
        LinearLayout layout6;
        ImageView commentsCountImageView;
        TextView statusupdateidlist;
        TextView preview_text;
        CardView card_view;
        TextView textstatussubject;
        ImageView profile_urlimage;
        TextView textprofilename;
        TextView textorganization;
        TextView likeCounterTextView;
        ImageView likesImageView;
        ImageView dateImageView;
        TextView dateandtime;
        TextView follow_user;
        TextView follow_count;
        TextView commtTextView;
        TextView detailmesssage;
        TextView vRateTextView;
        TextView view_details;
        TextView collapse;
        RelativeLayout expanding;
        /**
         * This field is static, so it holds the container of the most recently constructed holder.
         * Each bind's setOnClickListener on it targets that one view, whichever row is being
         * bound.
         */
        public static LinearLayout viewRateContainerF;
        ImageView viewRateImageView;
        TextView vCountTextView;
        ProgressBar shareProgress;
        ProgressBar progressBar9;
        View viewClick;
        TextView catTxt;
        TextView subCatTxt;
        LinearLayout likeshareLinBtm;
        ImageView imageViewfeed;
        ImageView thumbimageView;
        ViewPager viewPager;
        LinearLayout dotsLayout;
        LinearLayout comm_lay_items;
        TextView discusscount;
        TextView jobcount;
        TextView questioncount;
        TextView birthdaycount;
        CardView card_viewDisc;
        CardView card_viewQues;
        CardView card_viewJob;
        CardView card_viewBirth;
        TextView mTitle;
        TextView mDesc;
        ImageView preview_Image;
        TextView mUrl;
        LinearLayout preview_View;
        RecyclerView recyclerviewMembers;
        RelativeLayout grpMemLay;
        Button seeallButMem;
        RelativeLayout forwardLayout;
        RelativeLayout shareLayout;
        TextView linkClick;
        LinearLayout you_link;
        ImageView link_image;

        public VideoItemHolder(View itemView) {
            super(itemView);
            urlPreviewLy = (LinearLayout) itemView.findViewById(R.id.urlPreviewLy);
            videoView = (MxVideoPlayerWidget) itemView.findViewById(R.id.video_view);
            live_btn = (Button) itemView.findViewById(R.id.live_btn);
            buttonViewOptionfeeds = (TextView) itemView.findViewById(R.id.textViewOptions);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame);
            like_img = (SmallBangView) itemView.findViewById(R.id.like_img);
            layoutmain1 = (RelativeLayout) itemView.findViewById(R.id.layoutmain1);
            feed_add = (RelativeLayout) itemView.findViewById(R.id.feed_add);
            tranform = (RelativeLayout) itemView.findViewById(R.id.tranform);
            add_feed = (RelativeLayout) itemView.findViewById(R.id.add_feed);
            short_video = (RelativeLayout) itemView.findViewById(R.id.short_video);
            write_text = (TextView) itemView.findViewById(R.id.write_text);
            own_image = (CircleImage) itemView.findViewById(R.id.own_image);
            layoutmain2 = (LinearLayout) itemView.findViewById(R.id.layout2);
            layout4 = (LinearLayout) itemView.findViewById(R.id.layout4);
            layout6 = (LinearLayout) itemView.findViewById(R.id.layout6);
            commentsCountImageView = (ImageView) itemView.findViewById(R.id.commentsCountImageView);
            statusupdateidlist = (TextView) itemView.findViewById(R.id.statusupdateidlist);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            textstatussubject = (TextView) itemView.findViewById(R.id.statusmesssage);
            profile_urlimage = (ImageView) itemView.findViewById(R.id.authorImageView);
            textprofilename = (TextView) itemView.findViewById(R.id.titleTextView);
            textorganization = (TextView) itemView.findViewById(R.id.detailsTextView);
            likeCounterTextView = (TextView) itemView.findViewById(R.id.likeCounterTextView);
            likesImageView = (ImageView) itemView.findViewById(R.id.likesImageView);
            dateImageView = (ImageView) itemView.findViewById(R.id.dateImageView);
            dateandtime = (TextView) itemView.findViewById(R.id.dateandtime);
            follow_user = (TextView) itemView.findViewById(R.id.follow);
            follow_count = (TextView) itemView.findViewById(R.id.follow_count);
            commtTextView = (TextView) itemView.findViewById(R.id.commtTextView);
            detailmesssage = (TextView) itemView.findViewById(R.id.detailmesssage);
            vRateTextView = (TextView) itemView.findViewById(R.id.vRateTextView);
            view_details = (TextView) itemView.findViewById(R.id.view_details);
            collapse = (TextView) itemView.findViewById(R.id.collapse);
            expanding = (RelativeLayout) itemView.findViewById(R.id.expanding);
            count = (TextView) itemView.findViewById(R.id.count);
            // If the view found is not a TextView, the ClassCastException is caught and
            // editImageView stays null, which makes binding a post end at its first use.
            try {
                editImageView = (TextView) itemView.findViewById(R.id.editImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewClick = itemView.findViewById(R.id.viewClick);
            catTxt = (TextView) itemView.findViewById(R.id.catText);
            subCatTxt = (TextView) itemView.findViewById(R.id.subCatText);
            likeshareLinBtm = (LinearLayout) itemView.findViewById(R.id.likeshareLinBtm);
            imageViewfeed = (ImageView) itemView.findViewById(R.id.imageViewfeed);
            thumbimageView = (ImageView) itemView.findViewById(R.id.thumbimageView);
            buttonViewOptionfeeds = (TextView) itemView.findViewById(R.id.textViewOptions);
            viewRateContainerF = (LinearLayout) itemView.findViewById(R.id.viewRateContainerF);
            viewRateImageView = (ImageView) itemView.findViewById(R.id.viewRateImageView);
            vCountTextView = (TextView) itemView.findViewById(R.id.vCountTextView);
            shareProgress = (ProgressBar) itemView.findViewById(R.id.shareProgress);
            progressBar9 = (ProgressBar) itemView.findViewById(R.id.progressBar9);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
            dotsLayout = (LinearLayout) itemView.findViewById(R.id.dotsLayout);
            comm_lay_items = (LinearLayout) itemView.findViewById(R.id.comm_lay_items);
            discusscount = (TextView) itemView.findViewById(R.id.discCount);
            jobcount = (TextView) itemView.findViewById(R.id.quesCount);
            questioncount = (TextView) itemView.findViewById(R.id.jobsCount);
            birthdaycount = (TextView) itemView.findViewById(R.id.birthCount);

            card_viewDisc = (CardView) itemView.findViewById(R.id.card_viewDisc);
            card_viewQues = (CardView) itemView.findViewById(R.id.card_viewQues);
            card_viewJob = (CardView) itemView.findViewById(R.id.card_viewJob);
            card_viewBirth = (CardView) itemView.findViewById(R.id.card_viewBirth);
            preview_text = (TextView) itemView.findViewById(R.id.preview_text);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mDesc = (TextView) itemView.findViewById(R.id.description);
            preview_Image = (ImageView) itemView.findViewById(R.id.image_post);
            mUrl = (TextView) itemView.findViewById(R.id.url);

            String videoURL = CommonUtils.holdervideourl;
            final Bitmap thumb = BitmapFactory.decodeFile(videoURL);

            // Decodes a local file named by CommonUtils.holderimageurl as the initial feed image.
            // decodeFile returns null for a null path or an unreadable file, which clears the
            // image.
            String imageURL = CommonUtils.holderimageurl;
            Bitmap thumb2 = BitmapFactory.decodeFile(imageURL);
            imageViewfeed.setImageBitmap(thumb2);
            download_icon = (ImageView) itemView.findViewById(R.id.download_icon);
            preview_View = (LinearLayout) itemView.findViewById(R.id.preview_View);
            recyclerviewMembers = (RecyclerView) itemView.findViewById(R.id.recyclerviewMembers);
            grpMemLay = (RelativeLayout) itemView.findViewById(R.id.grpMemLay);
            seeallButMem = (Button) itemView.findViewById(R.id.seeallButMem);
            forwardImageView = (ImageView) itemView.findViewById(R.id.forwardImageView);
            forwardLayout = (RelativeLayout) itemView.findViewById(R.id.forwardLayout);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.shareLayout);
            linkClick = (TextView) itemView.findViewById(R.id.linkClick);
            you_link = (LinearLayout) itemView.findViewById(R.id.you_link);
            link_image = (ImageView) itemView.findViewById(R.id.link_image);

        }
    }

    /**
     * Sends a GET to block the user behind a post, without response caching and with a 30-second
     * timeout and no retries. On code 0, the server message "Feeds user already blocked" (compared
     * without case) shows the already-blocked alert, and any other message shows the success
     * alert. A non-zero code only closes the progress dialog.
     */
    private void blockfeed(String module, String moduleid, String blockuserid, int postion, VideoItemHolder holder) {
        ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String blockUrl = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(context), module, moduleid, blockuserid);
        Log.e("BLOCK", String.valueOf(blockUrl));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, blockUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject reply = new JSONObject(response);
                        JSONObject error = reply.getJSONObject("error");
                        int jsonerror = error.getInt("code");
                        if (jsonerror == 0) {
                            String message = reply.getString("message");

                            Log.e("message", message);
                            String statusupdatemsg = holder.textstatussubject.getText().toString();
                            if (message.equalsIgnoreCase("Feeds user already blocked")) {
                                final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle(R.string.Feeds);
                                alertDialog.setMessage(context.getString(R.string.Useralreadyblocked));
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                            } else {
                                final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle(R.string.Feeds);
                                alertDialog.setMessage(context.getString(R.string.Userblockedsuccessfully));
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialog.show();
                            }


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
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
        // Caching is turned off and the retry count is zero, so the block request is sent once and
        // a timeout reaches the error listener after 30 seconds.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(blockUrl);

    }

    /**
     * Simple dialog with a title, a message and an OK button that closes it. It is used for the
     * category details.
     */
    public void createAlertDialog(String title, String description) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(description);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Posts a "like" notification for the feed module and the given post id. The reply is only
     * logged, and the request is handed to CommonUtils.timeOutError together with its URL.
     */
    private void loadnotification(String status_id) {
        String message = "like";
        String module = "feed";
        String loadURL = HowdyUtils.notificationload(status_id, module, message, LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", loadURL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, loadURL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                    Log.e("responseofpreregister", String.valueOf(response));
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

        CommonUtils.timeOutError(context, loadURL, stringRequest);
    }

    /**
     * Reports a post with a GET, using the same caching and retry settings as blockfeed. On code 0
     * it confirms the submission in a dialog. A non-zero code or a parse failure only closes the
     * progress dialog.
     */
    private void blockreport(String module, String moduleid, int postion, VideoItemHolder holder) {
        ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String reportUrl = HowdyUtils.report(LoginSessionManagement.getAccessToken(context), moduleid, module);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, reportUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject reply = new JSONObject(response);
                        JSONObject error = reply.getJSONObject("error");
                        int jsonerror = error.getInt("code");
                        if (jsonerror == 0) {
                            String message = reply.getString("message");

                            Log.e("message", message);
                            String statusupdatemsg = holder.textstatussubject.getText().toString();

                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle(R.string.Feeds);
                            alertDialog.setMessage(context.getString(R.string.report_submit_g));
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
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
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(reportUrl);

    }

    /**
     * Simple entry with a name, a URI and a type, where TYPE_VIDEO is 0 and TYPE_COMMENT is 1.
     */
    public static class VideoItem {
        public static final int TYPE_COMMENT = 1;
        public static final int TYPE_VIDEO = 0;
        public String name;
        public String uri;
        public int type;
    }


    /**
     * Fills holderP's preview views when result is false and the resolved URL is not empty. An
     * empty image list throws IndexOutOfBoundsException, which is caught after nothing has been
     * set, so the preview stays hidden.
     */
    private LinkPreviewCallback callback = new LinkPreviewCallback() {
        @Override
        public void onPos(SourceContent s, boolean result) {
            if (!result && !s.getFinalUrl().equals("")) {
                try {
                    Glide.with(context)
                            .load(s.getImages().get(0))
                            .into(holderP.preview_Image);
                    title = s.getTitle();

                    holderP.mTitle.setText(s.getTitle());
                    holderP.mDesc.setText(s.getDescription());
                    holderP.mUrl.setText(s.getCannonicalUrl());
                    holderP.preview_View.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }
        }

        @Override
        public void onPre() {

        }
    };

    /**
     * Fetches one page of comments for statusidd and shows a progress dialog only when
     * show_progress is 1. An empty page shows the no-comments views and marks loading as complete.
     * A load-more adds to the current list, and otherwise the list is replaced. For example, with
     * isLoadMoreRunning true, 10 existing rows and 5 returned, the popup shows 15.
     */
    public void chatUpdatecommentsendapi(int chatup_page, int show_progress) {

        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        if (show_progress == 1) {
            csprogress.show();
        }
        String updatecomment_url = HowdyUtils.apicommentUpdatesend(LoginSessionManagement.getAccessToken(context), statusidd, chatup_page);
        Log.e("phoooneview", updatecomment_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, updatecomment_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("resstatuscomment", String.valueOf(response));
                    try {

                        jsonObject_comment = new JSONObject(response);
                        Log.e("responseofuserapi", response);
                        JSONObject error = jsonObject_comment.getJSONObject("error");
                        Integer code = error.getInt("code");

                        if (code == 0) {

                            JSONArray data = jsonObject_comment.getJSONArray("data");

                            if (data.length() == 0) {

                                noComments.setVisibility(View.VISIBLE);
                                cmd_lyout.setVisibility(View.VISIBLE);
                                isLoadMoreCompleted = true;
                            } else {
                                noComments.setVisibility(View.GONE);
                                cmd_lyout.setVisibility(View.GONE);
                            }
                            // Only a request started by paging or sending keeps the old rows. The
                            // initial load and the 30-second refresh start from a new list.
                            if (!isLoadMoreRunning) {
                                datas = new ArrayList<>();
                            }
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                listcontent = jsonObject.getString("content");
                                listusername = jsonObject.getString("first_name");
                                listprofileurl = jsonObject.getString("profile_url");
                                created = jsonObject.getString("created");
                                String userid = jsonObject.getString("user_id");
                                datas.add(new Statuscommentlist(listcontent, listusername, listprofileurl, userid, created));
                            }

                            mMessageAdapter.update(datas);
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // isLoadMoreRunning is cleared once a response with a body arrives; the
                    // error path clears it too.
                    isLoadMoreRunning = false;
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
                isLoadMoreRunning = false;
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        CommonUtils.timeOutError(context, updatecomment_url, stringRequest);
    }

    /**
     * Posts the typed comment for statusidd. On code 0 it resets the comment list, reloads without
     * a progress dialog and clears the input. isLoadMoreRunning is still true from the send
     * button, so the reload appends to the list that was just emptied, which gives the same result
     * as a fresh load.
     */
    public void chatcommentsendapi() {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        // The text is captured when the call starts, and getParams sends this captured value, so
        // anything typed after tapping send is not included.
        editchatbox = edittext_chatbox.getText().toString();
        SharedPreferences sharedPreferences_accesstokeng = context.getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
        AccessToken = sharedPreferences_accesstokeng.getString("AccessToken", "");
        String send_url = HowdyUtils.apicommentsend(LoginSessionManagement.getAccessToken(context));
        Log.e("statusCOMMENT", send_url);
        Log.e("phoooneview", send_url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("resstatuscomment", String.valueOf(response));
                    try {
                        jsonObject_comment = new JSONObject(response);
                        Log.e("responseofuserapi", response);
                        JSONObject error = jsonObject_comment.getJSONObject("error");
                        Integer code = error.getInt("code");
                        if (code == 0) {
                            datas = new ArrayList<Statuscommentlist>();
                            chatUpdatecommentsendapi(0, 0);
                            edittext_chatbox.setText("");
                        } else {
                            isLoadMoreRunning = false;
                        }
                        // A comment notification is sent after any reply that parses as JSON,
                        // whatever its error code.
                        loadnotification();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
                isLoadMoreRunning = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("content", editchatbox);
                params.put("status_id", statusidd);
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        CommonUtils.timeOutError(context, send_url, stringRequest);
    }

    /**
     * Posts a "comment" notification for statusidd in the feed module with an empty body and no
     * headers. The reply is only logged.
     */
    private void loadnotification() {
        String message = "comment";
        String module = "feed";
        String loadURL = HowdyUtils.notificationload(statusidd, module, message, LoginSessionManagement.getAccessToken(context));
        Log.e("notificationload", loadURL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, loadURL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                    Log.e("notificationload", String.valueOf(response));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        CommonUtils.timeOutError(context, loadURL, stringRequest);
    }

    /**
     * Gives the dot at selectedPosition the white drawable and every other dot the plain one. For
     * example, count 3 with selectedPosition 1 gives plain, white, plain. count must not be larger
     * than circles.size().
     */
    public void selectDot(int selectedPosition, int count, List<ImageView> circles) {
        Resources res = context.getResources();
        for (int i = 0; i < count; i++) {
            Drawable drawable = res.getDrawable(i == selectedPosition ? R.drawable.ic_dot_white : R.drawable.dot);
            circles.get(i).setImageDrawable(drawable);
        }
    }

    /**
     * Loads the home carousel data and sizes all three parallel arrays to the reply's length
     * before filling them. It then builds a pager adapter from them and hides the dots. An empty
     * array gives zero pages. A parse error partway through leaves nulls in the arrays and no
     * adapter set.
     */
    public void homepageCall(final VideoItemHolder holder) {
        String url = HowdyUtils.homeCallApi(LoginSessionManagement.getAccessToken(context));
        Log.e("url", url);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONArray data = jObj.getJSONArray("data");
                        imageId = new String[data.length()];
                        id = new String[data.length()];
                        flag = new String[data.length()];
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsob = data.getJSONObject(i);
                                imageId[i] = jsob.getString("images_url");
                                id[i] = jsob.getString("id");
                                flag[i] = jsob.getString("flag");
                            }
                        }
                        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(fragmentManager);
                        holder.viewPager.setAdapter(adapter);

                        List<ImageView> circles = new ArrayList<>();
                        int length = imageId.length;
                        holder.dotsLayout.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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

        CommonUtils.timeOutError(context, url, strReq);


    }

    /**
     * Shows the likers dialog at once with its close button. The list inside fills in later, when
     * getLike's reply arrives.
     */
    private void likeList(String mFeedID) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.list_view_common, null);

        ListView like_list = (ListView) dialogView.findViewById(R.id.like_list);
        ImageView close = (ImageView) dialogView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        getLike(mFeedID, like_list);

        alertDialog.setView(dialogView);
        alertDialog.show();
    }


    /**
     * Adds one entry per liker to the shared list. An adapter is created only when that list is
     * not empty. If it is empty, the ListView gets whatever listadapter already held, which is
     * null the first time.
     */
    private void getLike(String mFeedID, final ListView like_list) {
        String likesUrl = HowdyUtils.getStatus_like_list(LoginSessionManagement.getAccessToken(context), mFeedID);
        Log.e("url", likesUrl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                likesUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("response", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray array = jsonObj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobject = array.getJSONObject(i);
                        String first_name = jsonobject.getString("first_name");
                        String organization = jsonobject.getString("organization");
                        String profile_url = jsonobject.getString("profile_url");
                        String user_id = jsonobject.getString("user_id");
                        beanListof_Ticket_Object = new BeanListofTickets();
                        beanListof_Ticket_Object.set_firstname(first_name);
                        beanListof_Ticket_Object.setlike_profile(profile_url);
                        beanListof_Ticket_Object.setlike_org(organization);
                        beanListof_Ticket_Object.setuser_id(user_id);
                        beanListofTickets_lst_array.add(beanListof_Ticket_Object);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (beanListofTickets_lst_array.size() > 0) {
                    listadapter = new ListAdapter();
                }
                like_list.setAdapter(listadapter);
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(context, likesUrl, strReq);
    }

    /**
     * Fills the horizontal group-members strip from SocialFeedsFragment.MembersObjectArray. "See
     * all" casts the context to MainActivity, so this works only inside that activity. It swaps
     * rootLayout to GroupExploreFragment with message 3, marks GROUPS as the selected bottom tab
     * and selects bottom item id 4.
     */
    private void memListData(VideoItemHolder holder) {
        mAdapter = new MembersListAdapter(SocialFeedsFragment.MembersObjectArray, context);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerviewMembers.setLayoutManager(horizontalLayoutManager);
        holder.recyclerviewMembers.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerviewMembers.setAdapter(mAdapter);
        holder.recyclerviewMembers.setVisibility(View.VISIBLE);

        holder.seeallButMem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager mFragmentManager = ((MainActivity) context).getSupportFragmentManager();
                Bundle args = new Bundle();
                MainActivity.selectedBottom = "GROUPS";
                args.putInt("message", 3);
                Fragment mFragment = new GroupExploreFragment();
                mFragment.setArguments(args);
                if (mFragmentManager != null) {
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    if (mFragmentTransaction != null) {
                        mFragmentTransaction.replace(R.id.rootLayout, mFragment);
                        mFragmentTransaction.commit();
                    }
                }
                MainActivity.bottomNavigationView.setSelectedItemId(4);
            }
        });


    }

    /**
     * Builds the comment sheet and binds its views to adapter fields that the comment methods use
     * afterwards. It sets up the like row and send button, starts the first page fetch and the
     * 30-second refresh, and adds scroll paging. statusidd, like_count and jsonobj_cmd must be set
     * before this runs.
     */
    private void showPopup(View anchorView) {
        View popupView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_card, null);

        // Creating the PopupWindow
        final PopupWindow popupWindow;
        edittext_chatbox=(EditText) popupView.findViewById(R.id.edittext_chatbox);
        edittext_chatbox.setMovementMethod(new ScrollingMovementMethod());
        button_chatbox_send = (ImageView) popupView.findViewById(R.id.button_chatbox_send);
        noComments = (TextView) popupView.findViewById(R.id.noComments);
        cmd_lyout = (LinearLayout) popupView.findViewById(R.id.cmd_lyout);
        cmd_like = (LinearLayout) popupView.findViewById(R.id.cmd_like);
        txt_cmd_like = (TextView) popupView.findViewById(R.id.txt_cmd_like);
        like_img1 = popupView.findViewById(R.id.like_img1);
        likesImageView1 = (ImageView) popupView.findViewById(R.id.likesImageView1);
        fwd_arrow = (ImageView) popupView.findViewById(R.id.fwd_arrow);
        likesImageView2 = (ImageView) popupView.findViewById(R.id.likesImageView2);
        like_img = popupView.findViewById(R.id.like_img);

        if (like_img_select == 1) {
            likesImageView1.setColorFilter(textnormalcolors);
            like_img1.setSelected(true);

        }
        likesImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reuses likeClickUpdate with the popup's own views, so the popup's heart and
                    // like text follow the server's reply just as a card does.
                    likeClickUpdate(jsonobj_cmd, position_cmd, statusidd, likesImageView1, txt_cmd_like, like_img1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The theme colour is stored as a decimal integer string. Anything else makes
        // Integer.parseInt throw NumberFormatException here and in the text watcher.
        txt_cmd_like.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(context))));

        fwd_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.forward22));

        // A count of "0" hides the like summary. Otherwise the text reads, for example, "3 You and
        // others" when like_img_select is 1, or "3 others" when it is not.
        if (like_count.equals("0")) {
            cmd_like.setVisibility(View.GONE);

        } else {
            cmd_like.setVisibility(View.VISIBLE);
            if (like_img_select == 1) {
                txt_cmd_like.setText(like_count + " You and  " + context.getString(R.string.others));

            } else {
                txt_cmd_like.setText(like_count + " " + context.getString(R.string.others));

            }

        }

        editchatbox = edittext_chatbox.getText().toString();
        // Sending requires non-empty text. isLoadMoreRunning is set before the request, so the
        // scroll listener does not start a page load while the comment is being posted and the
        // list reloaded.
        button_chatbox_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edittext_chatbox.getText().length() > 0) {
                    isLoadMoreRunning = true;
                    chatcommentsendapi();
                } else {
                    edittext_chatbox.setError(context.getString(R.string.SaySomething));
                }
            }
        });
        edittext_chatbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                button_chatbox_send.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(context))));
            }
        });
        // The first page is requested with a progress dialog before the adapter exists. Volley
        // delivers replies on the main thread, so when this runs there, the reply is handled after
        // mMessageAdapter has been assigned.
        chatUpdatecommentsendapi(totalItemCount, 1);

        start();
        mMessageAdapter = new MessageListAdapter(context, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMessageRecycler = (RecyclerView) popupView.findViewById(R.id.reyclerview_message_list);
        mMessageRecycler.setLayoutManager(layoutManager);
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int itemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // A new page is requested once scrolling stops with the last visible row within
                // three of the end, and only if no load is running and no empty page has come back
                // yet. For example, with 20 rows and row 17 visible, it requests page 20.
                int endreached = recyclerView.getAdapter().getItemCount() - 3;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible >= endreached && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    isLoadMoreRunning = true;
                    chatUpdatecommentsendapi(itemCount, 0);

                }
            }
        });
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        edittext_chatbox.setImeOptions(EditorInfo.IME_ACTION_SEND);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        edittext_chatbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                edittext_chatbox.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edittext_chatbox, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        edittext_chatbox.requestFocus();
        // The popup is full screen width and 400 pixels shorter than the screen, and it is shown
        // at the bottom centre.
        popupWindow = new PopupWindow(popupView, width - 0, height - 400, true);
        Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // Clearing and then requesting focus again after the popup is built makes the focus
        // listener fire once more, and it posts showSoftInput so the keyboard opens for the
        // popup's text field.
        edittext_chatbox.clearFocus();
        edittext_chatbox.requestFocus();
        // Displaying the popup at the specified location, + offsets.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * The runnable re-posts itself every 30000 ms while isRunning stays true. Each run refreshes
     * the comments without a progress dialog, and because isLoadMoreRunning is false the list is
     * replaced.
     */
    private void start() {
        isRunning = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRunning) {

                    chatUpdatecommentsendapi(totalItemCount, 0);
                    handler.postDelayed(this, 30000);


                }
            }
        }, 30000);
    }

    /**
     * Shows the meeting menu with the meeting id saved in default preferences. Share builds a deep
     * link to joinmeeting/id/pass with "id,pass" as the share text, start opens the host form and
     * join opens the join form.
     */
    private void meetPopup() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.meeting_tool_layout);
        dialog.setTitle("Virtual Meet");
        TextView jointextMt = (TextView) dialog.findViewById(R.id.jointextMt);
        TextView starttextMt = (TextView) dialog.findViewById(R.id.starttextMt);
        TextView yourmeetIdML = (TextView) dialog.findViewById(R.id.yourmeetIdML);
        TextView sharemeettextML = (TextView) dialog.findViewById(R.id.sharemeettextML);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        meetingId = preferences.getString("meetingId", "");
        yourmeetIdML.setText("Your Meeting ID: " + meetingId);
        String meet_pass = meetingId + "," + pass;
        sharemeettextML.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getDeepLink(HowdyUtils.deep_baseurl + "joinmeeting/" + meetingId + "/" + pass, null, context, meet_pass, "");

            }
        });
        starttextMt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostMeet();
            }
        });
        jointextMt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinmeetPopup();
            }
        });
        dialog.show();
    }

    /**
     * Creates dialog_meet, which joinmeetPopup later reuses, and prefills the password. Empty
     * fields get error messages, and only when both are filled does host_meet run.
     */
    private void hostMeet() {
        dialog_meet = new Dialog(context);
        dialog_meet.setContentView(R.layout.host_layout);
        final EditText meeting_topic = (EditText) dialog_meet.findViewById(R.id.meeting_topic);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = (Button) dialog_meet.findViewById(R.id.start_meet);
        meeting_pass.setText(pass);
        start_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String topic = meeting_topic.getText().toString();
                String meetpass = meeting_pass.getText().toString();

                if (topic.length() == 0 && meetpass.length() == 0) {
                    meeting_topic.setError("Enter Topic");
                    meeting_pass.setError("Enter Password");

                } else if (topic.length() == 0) {
                    meeting_topic.setError("Enter Topic");
                } else if (meetpass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    host_meet(topic, meetpass);
                }
            }
        });
        dialog_meet.show();
    }

    /**
     * Asks the server to start a meeting with the topic, the role "admin", the password, a
     * redirect to the dashboard and meetingId. A reply with "data" stores the two encoded URLs and
     * goes on to createmeet, with the progress dialog still open. A failed request closes it.
     */
    private void host_meet(String topic, String meetpass) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, context);
        String redirect_url = HowdyUtils.baseurl + "dashboard";
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(context)));
        Call<ResponseBody> qr_call = api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(context)), topic, "admin", meetpass,redirect_url,meetingId);
        Log.e("callqr", String.valueOf(qr_call));
        qr_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> qr_call, retrofit2.Response<ResponseBody> response) {
                try {
                    // response.body() is null for a non-success HTTP status. The resulting
                    // exception is caught, and the progress dialog then stays until the user
                    // cancels it.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));
                    if (jsonObject.has("data")) {
                        JSONObject res = jsonObject.getJSONObject("data");
                        encode_url = res.getString("encode_url");
                        encode_end_url = res.getString("encode_end_url");
                        createmeet(topic, meetpass,redirect_url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }
    /**
     * Creates the meeting and closes both the host dialog and the progress dialog. On returncode
     * "SUCCESS" it opens the meeting page in a custom tab, with the start and end URLs from
     * host_meet as query values. Any other code shows the server's message in an alert that must
     * be closed with OK.
     */
    private void createmeet(String topic, String meetpass,String redirect_url) {
        Api api = ServiceGenerator.createService(Api.class, context);
        Log.e("start_meeting", HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(context)));
        Call<ResponseBody> qr_call = api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(context)), topic, "admin", meetpass, redirect_url);
        Log.e("callqr", String.valueOf(qr_call));
        qr_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> qr_call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jObject = new JSONObject(response.body().string());
                    if (dialog != null) {
                        // dialog_meet must already exist, since hostMeet creates it before
                        // host_meet can run.
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jObject.has("data")) {
                        JSONObject jsonObject = jObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(jsonObject));
                        success = jsonObject.getString("returncode");
                        String message = jsonObject.getString("message");
                        if (success.equals("SUCCESS")) {
                            if (dialog != null)
                                dialog.dismiss();
                            String urlpop = HowdyUtils.baseurl + "meeting/meeting.php?types=start&url=" + encode_url + "&end_url=" + encode_end_url;
                            Log.e("#######meet######", urlpop);

                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.status_bar));
                            builder.addDefaultShareMenuItem();
                            CustomTabsIntent customTabsIntent = builder.build();
                            final Intent intent = customTabsIntent.intent;
                            intent.setData(Uri.parse(urlpop));
                            // The intent from the first build is tied to Chrome and wrapped in a
                            // PendingIntent (request code 100, FLAG_UPDATE_CURRENT) as the toolbar
                            // action button. The tab is then opened from a second build() that
                            // includes that button and shows the page title.
                            intent.setPackage("com.android.chrome");
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setActionButton(null,"Android",pendingIntent,true);
                            builder.setShowTitle(true);
                            builder.build().launchUrl(context, Uri.parse(urlpop));
                        } else {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Reuses dialog_meet and replaces its layout with the join form, so hostMeet must have created
     * the dialog first. When both the id and the password are filled, it opens WaitingRoomMeet
     * with them. Empty fields get error messages instead.
     */
    private void joinmeetPopup() {
        dialog_meet.setContentView(R.layout.joinmeet_popup);
        final EditText meeting_id = (EditText) dialog_meet.findViewById(R.id.meeting_id);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id.meeting_password);
        Button join_meet = (Button) dialog_meet.findViewById(R.id.join_meet);

        join_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String meetingid = meeting_id.getText().toString();
                String meetingpass = meeting_pass.getText().toString();
                if (meetingid.length() == 0 && meetingpass.length() == 0) {
                    meeting_id.setError("Enter ID");
                    meeting_pass.setError("Enter Password");

                } else if (meetingid.length() == 0) {
                    meeting_id.setError("Enter ID");
                } else if (meetingpass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    Intent intent = new Intent(context, WaitingRoomMeet.class);
                    intent.putExtra("id", meetingid);
                    intent.putExtra("pass", meetingpass);
                    context.startActivity(intent);
                }
            }
        });
        dialog_meet.show();
    }

    public void viewpagerInit(VideoItemHolder holder) {
    }
}
