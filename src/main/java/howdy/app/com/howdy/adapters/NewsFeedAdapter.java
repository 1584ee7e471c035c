/*
 * Binds a list of feed posts, each held as a JSON object inside a FeedsListModel, into
 * newsfeed_item rows and wires each row's taps to the profile, comment, detail, share and
 * community screens. Like, delete, block, report and notification calls go out through Volley on
 * the application's shared request queue. Their responses patch the in-memory JSON or the list
 * before the UI is refreshed. Media rows show either a video player or a Glide image loaded
 * through a caching proxy, and posts with a preview URL get a crawled link card written through
 * the shared holderP field. A likers dialog, a coupon pager and a horizontally paged member-group
 * strip keep their state in adapter fields (the liker list, the three coupon arrays,
 * MembersObjectArray and two load-more flags), which request callbacks and the nested adapters
 * share.
 */
package howdy.app.com.howdy.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.leocardz.link.preview.library.TextCrawler;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.StoreCouponsFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import xyz.hanks.library.bang.SmallBangView;

/**
 * getItemViewType returns the position, so every position is its own view type and RecyclerView
 * only hands a holder back to the same position. The listeners set in onBindViewHolder capture
 * that position and that post's JSON object, and they keep acting on them until the row is bound
 * again.
 */
public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.VideoItemHolder> {
    /**
     * Scratch reference reassigned for every liker parsed in getLike; each new bean is appended to
     * beanListofTickets_lst_array, so the field itself only ever points at the last liker added.
     */
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * Assigned a new ListAdapter in getLike only when the liker list is non-empty; getLike then
     * sets whatever this field holds on the dialog's ListView.
     */
    ListAdapter listadapter;
    /**
     * Shared between getLike, which appends to it, and ListAdapter, which reads it on every
     * getCount and getView. The like-counter click clears it right after likeList starts the
     * request. Because the Volley response arrives later on the main thread, the list is empty
     * before the new likers are appended, so each dialog lists one post's likers.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Holds the model of the row most recently bound or toggled; both onBindViewHolder and the
     * expand click overwrite it, so it is only meaningful right after one of those assignments.
     */
    FeedsListModel model;
    public VideoItemHolder holderV;
    int width;
    /**
     * Row that the shared link-preview callback writes into; onBindViewHolder points it at a row
     * before starting that row's crawl and again when that crawl's result arrives.
     */
    VideoItemHolder holderP;
    /**
     * Backing data for the adapter; positions passed to listeners, updateJson and deletefeed index
     * into this list, and deletefeed removes entries from it in place.
     */
    private ArrayList<FeedsListModel> list;
    private final RequestManager requestManager;
    private List<VideoItem> data = new LinkedList<>();
    /**
     * Kept only to construct FragmentsViewPagerAdapter in homepageCall.
     */
    private FragmentManager fragmentManager;
    /**
     * Parallel arrays filled by homepageCall from the same response entry at each index;
     * FragmentsViewPagerAdapter reads index i from all three and takes its page count from
     * imageId, so the three must stay the same length.
     */
    private String[] imageId, id, flag;
    /**
     * Set by the constructor and then replaced by the parent view's context in onCreateViewHolder;
     * every intent, dialog, Glide load and session lookup in this class uses the current value.
     */
    private Context context;
    /**
     * Created in memListData around MembersObjectArray; MembershipList hands it the accumulated
     * list and notifies it after each page.
     */
    public MembersListAdapter mAdapter;
    /**
     * Shared preview filler: it writes into whichever row holderP names at the moment it runs,
     * which is why each crawl's own callback reassigns holderP before delegating here.
     */
    private LinkPreviewCallback callback = new LinkPreviewCallback() {

        public void onPos(SourceContent sourceContent, boolean b) {
            // Fills the card only when the flag is false and the crawl produced a non-empty final
            // URL; otherwise the card views keep their current text and image.
            if (!(b || sourceContent.getFinalUrl().equals(""))) {
                if (!sourceContent.getImages().isEmpty()) {
                    // Only the first crawled image is shown; with no images the image view is left
                    // as it was while title, description and URL are still written.
                    Glide.with(context)
                            .load(sourceContent.getImages().get(0)).into(holderP.preview_Image);
                }
                holderP.mTitle
                        .setText(sourceContent.getTitle());
                holderP.mDesc
                        .setText(sourceContent.getDescription());
                holderP.mUrl
                        .setText(sourceContent.getCannonicalUrl());


            }
        }

        public void onPre() {
        }


    };
    /**
     * Member-group models accumulated across pages; MembershipList appends each page to whatever
     * list this field holds when the response arrives and passes it to mAdapter.update.
     */
    List<MembersListModel> MembersObjectArray = new ArrayList<>();
    /**
     * Request URL for the member list; MembershipList rebuilds it only when its first argument is
     * "1", otherwise the previous value is requested again.
     */
    private String MemberApi;

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list by the
     * caller show up here once the adapter is notified.
     */
    public NewsFeedAdapter(ArrayList<FeedsListModel> list, RequestManager requestManager, Context context, FragmentManager FragmentManger) {
        this.list = list;
        this.requestManager = requestManager;
        this.context = context;
        this.fragmentManager = FragmentManger;

    }

    /**
     * Swaps the backing list without calling any notify method; the caller must notify the
     * adapter, or RecyclerView keeps using the old item count and stale rows.
     */
    public void update(ArrayList<FeedsListModel> list) {
        this.list = list;
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the shared context with the hosting view's context before inflating, so
        // everything created afterwards (dialogs, popup menus, activity launches) uses the
        // RecyclerView's context.
        context = parent.getContext();
        return new VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newsfeed_item, parent, false));
    }

    /**
     * Everything shown comes from the post's JSON. Any missing key makes getString, getJSONObject
     * or getInt throw JSONException, and any other failure surfaces as RuntimeException. Both are
     * caught at the end of the method, so a failure stops binding partway and the rest of the row
     * keeps whatever state it had before.
     */
    @Override
    public void onBindViewHolder(VideoItemHolder holder, final int i) {
        try {

            // The blog view is hidden on every bind regardless of the post.
            holder.blog.setVisibility(View.GONE);
            final boolean isExpanded = list.get(i).isExpanded();
            // The detail text follows the per-item expanded flag, so a rebind after a toggle shows
            // or hides it without keeping any state in the view.
            holder.detailmesssage.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            // The toggle flips the flag on the model at the bound position and calls
            // notifyItemChanged, which rebinds this row and reruns the visibility logic below.
            holder.expanding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model = list.get(i);

                    model.setExpanded(!model.isExpanded());
                    notifyItemChanged(i);
                }
            });
            model = list.get(i);
            // Check for expanded item, toggle visibility
            if (model.isExpanded()) {
                holder.view_details.setVisibility(View.GONE);
                holder.collapse.setVisibility(View.VISIBLE);
            } else {
                holder.view_details.setVisibility(View.VISIBLE);
                holder.collapse.setVisibility(View.GONE);
            }
            // The four community cards open CommunityActivity with group_id "0" and type "all";
            // only the key differs: birthday 1, discussion 2, job 3, question 4.
            holder.card_viewBirth.setOnClickListener(v -> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });
            holder.card_viewDisc.setOnClickListener(v -> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 2);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });
            holder.card_viewQues.setOnClickListener(v -> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 4);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });
            holder.card_viewJob.setOnClickListener(v -> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 3);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });

            holder.layoutmain1.setVisibility(View.VISIBLE);
            final JSONObject object = list.get(i).getObject();
            // The author block; its user_id decides below whether the options menu and the delete
            // icon are shown.
            final JSONObject userProfileJObj = object.getJSONObject("user_profile");
            final String privacyStr = object.getString("privacy");

            // Splits the categories into one top-level name and a list of sub-category names. An
            // entry counts as top-level when its parent_id matches its category_id; for example
            // parent_id "7" with category_id "7" sets catTxt. If several entries qualify, the last
            // one wins. matches treats category_id as a regular expression, which for plain digit
            // ids behaves like equality.
            JSONArray categoryArray = object.getJSONArray("event_categories");
            List<String> finalSubtxtary = new ArrayList<>();
            for (int j = 0; j < categoryArray.length(); j++) {
                JSONObject mainObject = categoryArray.getJSONObject(j);
                JSONObject categoryJObj = mainObject.getJSONObject("category");
                String subTxtStr = categoryJObj.getString("name");
                if (mainObject.getString("parent_id").matches(mainObject.getString("category_id"))) {
                    holder.catTxt.setText(subTxtStr);
                } else {
                    finalSubtxtary.add(subTxtStr);

                }
            }
            // Turns the list's toString form into one name per line: ["Java", "Kotlin"] prints as
            // "[Java, Kotlin]" and becomes "Java\nKotlin"; an empty list yields an empty string.
            final String finalSTxt = finalSubtxtary.toString().replace("[", "")
                    .replace("]", "").replace(", ", "\n");
            holder.subCatTxt.setText(finalSTxt);

            // Tapping the bottom bar shows the category as the dialog title and the newline-joined
            // sub-categories as the message; the title is read from catTxt at tap time.
            holder.likeshareLinBtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAlertDialog(holder.catTxt.getText().toString(), finalSTxt);
                }
            });
            // The "More" badge appears when videos and images together number more than one, e.g.
            // one video plus one image gives 2 and shows it, while a single image hides it.
            if ((object.getJSONArray("status_videos").length() + object.getJSONArray("status_images").length()) > 1) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("More");
            } else {
                holder.count.setVisibility(View.GONE);
            }
            // Raw newlines are converted to <br/> because Html.fromHtml collapses plain line
            // breaks like other whitespace, which would otherwise merge the subject's lines.
            String statussubstr = object.getString("subject").replace("\n", "<br/>");

            holder.textprofilename.setText(Html.fromHtml(userProfileJObj.getString("first_name")));
            holder.textstatussubject.setText(Html.fromHtml(statussubstr));
            holder.detailmesssage.setText(Html.fromHtml(object.getString("content")));
            holder.dateandtime.setText(Html.fromHtml(object.getString("created")));
            holder.textorganization.setText(Html.fromHtml(userProfileJObj.getString("organization")));
            // Counters are passed through Html.fromHtml as well; the like counter's displayed text
            // is later compared with "0" to decide whether the likers dialog opens.
            holder.likeCounterTextView.setText(Html.fromHtml(object.getString("like_count")));
            holder.commtTextView.setText(Html.fromHtml(object.getString("comment_count")));
            holder.vCountTextView.setText(Html.fromHtml(object.getString("views_count_display")));

            // The options menu (block and report) is hidden when the post's author matches the
            // logged-in user id; the comparison ignores case.
            if (userProfileJObj.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                holder.buttonViewOptionfeeds.setVisibility(View.GONE);
            } else {
                holder.buttonViewOptionfeeds.setVisibility(View.VISIBLE);
            }
            // Like state comes only from liked_user: 0 gives a grey icon and an unselected bang
            // view, and any other value gives the red icon and a selected view. updateJson writes
            // 1 or 0 back here so later binds agree with the server.
            if (object.getInt("liked_user") == 0) {
                holder.likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                holder.like_img.setSelected(false);
            } else {
                holder.likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                holder.like_img.setSelected(true);
            }
            holder.commtTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the comment count triggers the comments icon's own listener, so both
                    // open FeedComments in the same way.
                    holder.commentsCountImageView.callOnClick();
                }
            });
            holder.textprofilename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent profile = new Intent(NewsFeedAdapter.this.context, ProfileActivity.class);
                        profile.putExtra("feedstextname", userProfileJObj.getString("user_id"));

                        NewsFeedAdapter.this.context.startActivity(profile);
                    } catch (JSONException e) {

                    }
                }
            });

            holder.profile_urlimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        Intent profile = new Intent(NewsFeedAdapter.this.context, ProfileActivity.class);
                        profile.putExtra("feedstextname", userProfileJObj.getString("user_id"));
                        NewsFeedAdapter.this.context.startActivity(profile);

                    } catch (JSONException ignored) {

                    }
                }
            });
            holder.likesImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Like status update
                    try {

                        // Passes the same JSONObject instance stored in the list, so updateJson
                        // changes the row's data in place, plus this row's views so the response
                        // can recolour the icon and set the count directly.
                        NewsFeedAdapter.this.likeClickUpdate(object, i, object.getString("id"), holder.likesImageView, holder.likeCounterTextView, holder.like_img);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        // FeedComments receives the post id twice, as moduleid and statusidpost,
                        // with module fixed to "news".
                        Intent comments = new Intent(NewsFeedAdapter.this.context, FeedComments.class);
                        comments.putExtra("module", "news");
                        comments.putExtra("moduleid", object.getString("id"));
                        comments.putExtra("statusidpost", object.getString("id"));
                        NewsFeedAdapter.this.context.startActivity(comments);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            });
            holder.dateImageView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The row's share progress bar is shown first and then handed to
                    // CommonUtils.getDeepLink together with the link built from
                    // HowdyUtils.deep_baseurl plus "feeds/viewstatus/" and the post id.
                    holder.shareProgress.setVisibility(View.VISIBLE);
                    try {

                        CommonUtils.getDeepLink(HowdyUtils.deep_baseurl + "feeds/viewstatus/" + object.getString("id"), holder.shareProgress, NewsFeedAdapter.this.context, "", "");
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                }
            });
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    try {

                        // The detail screen gets the post id, author fields, subject, profile
                        // image URL, content and privacy as extras; statusupdatefirsttime is
                        // always the fixed string "statusupdateedittime".
                        Intent feeddetail = new Intent(NewsFeedAdapter.this.context, FeedsDetailView.class);
                        feeddetail.putExtra("statusupdateiddetails", object.getString("id"));
                        feeddetail.putExtra("organization", userProfileJObj.getString("organization"));
                        feeddetail.putExtra("firstname", userProfileJObj.getString("first_name"));

                        feeddetail.putExtra("user_idprofile", userProfileJObj.getString("user_id"));

                        feeddetail.putExtra("statussubject", object.getString("subject"));
                        feeddetail.putExtra("profile_urlimage", object.getString("profile_url"));


                        feeddetail.putExtra("statusupdatefirsttime", "statusupdateedittime");
                        feeddetail.putExtra("content", object.getString("content"));
                        feeddetail.putExtra("privacy", object.getString("privacy"));

                        NewsFeedAdapter.this.context.startActivity(feeddetail);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            });

            holder.buttonViewOptionfeeds.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The popup is rebuilt on every tap; menu1 asks to block the author and menu2
                    // asks to report the post. The listener returns false for every item,
                    // including the two it handles.
                    PopupMenu popup = new PopupMenu(NewsFeedAdapter.this.context,
                            holder.buttonViewOptionfeeds);
                    popup.inflate(R.menu.options_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {

                                case R.id.menu1:
                                    AlertDialog alertDialog = new AlertDialog.Builder(NewsFeedAdapter.this.context).create();
                                    alertDialog.setTitle(R.string.Feeds);
                                    alertDialog.setMessage(NewsFeedAdapter.this.context.getString(R.string.alertblock));
                                    String ok = NewsFeedAdapter.this.context.getString(R.string.block);
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            try {

                                                // Block user
                                                String modulestr = "feeds";
                                                // The block request carries the module name "feeds",
                                                // this post's id and the author's user id; blockfeed
                                                // only shows a result dialog and does not remove the
                                                // row.
                                                String moduleid = object.getString("id");
                                                String blockuserid = userProfileJObj.getString("user_id");
                                                Log.e("moduleid feeds", moduleid);
                                                Log.e("blockuserid", blockuserid);

                                                NewsFeedAdapter.this.blockfeed(modulestr, moduleid, blockuserid, i, holder);
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    String no = NewsFeedAdapter.this.context.getString(R.string.cancel);
                                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                    break;
                                case R.id.menu2:
                                    AlertDialog alertDialog1 = new AlertDialog.Builder(NewsFeedAdapter.this.context).create();
                                    alertDialog1.setTitle(R.string.Feeds);
                                    alertDialog1.setMessage(NewsFeedAdapter.this.context.getString(R.string.alertreport));
                                    String ok1 = NewsFeedAdapter.this.context.getString(R.string.report);
                                    alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, ok1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            try {

                                                // Reports are sent with the type "feeds" and the
                                                // post id; the row stays in the list afterwards.
                                                NewsFeedAdapter.this.blockreport("feeds", object.getString("id"), i, holder);
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    String no1 = NewsFeedAdapter.this.context.getString(R.string.cancel);
                                    alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, no1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog1.show();
                                    break;

                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });
            holder.likeCounterTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The likers dialog opens only when the displayed count is not exactly
                        // "0"; the check reads the TextView, so it follows whatever
                        // likeClickUpdate last wrote there.
                        if (!holder.likeCounterTextView.getText().toString().equals("0")) {
                            NewsFeedAdapter.this.likeList(object.getString("id"));
                            // Cleared right after the request is started; the response is
                            // delivered later, so this empties the previous post's likers before
                            // getLike appends the new ones.
                            beanListofTickets_lst_array.clear();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.editImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    AlertDialog alertDialog;
                    alertDialog = new AlertDialog.Builder(NewsFeedAdapter.this.context).create();
                    alertDialog.setTitle(R.string.Feeds);
                    alertDialog.setMessage(NewsFeedAdapter.this.context.getString(R.string.Doyouwanttodeletethepost));
                    String ok = NewsFeedAdapter.this.context.getString(R.string.yes);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            try {

                                // Deletion uses the position captured at bind time; deletefeed
                                // removes that index from the list, so it must still point at this
                                // post when the server answers.
                                NewsFeedAdapter.this.deletefeed(object.getString("id"), i, holder);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        }

                    });
                    String no = NewsFeedAdapter.this.context.getString(R.string.no);
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }

                    });
                    alertDialog.show();
                }
            });


            // The delete icon is hidden only when the viewer is not the author and is_owner is not
            // "1"; either condition alone is enough to show it.
            if (!userProfileJObj.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context)) && !object.getString("is_owner").equals("1")) {

                holder.editImageView.setVisibility(View.GONE);
            } else {
                holder.editImageView.setVisibility(View.VISIBLE);
            }
            final String profile_url = object.getString("profile_url");
            // The author's avatar is loaded by Glide from profile_url into the round image on
            // every bind.
            Glide.with(context).load(profile_url)
                    .into(holder.profile_urlimage);

            // The proxy rewrites remote media URLs into URLs served by the local caching server,
            // so repeated loads can come from its cache.
            HttpProxyCacheServer proxy = MyApplication.getProxy(context);
            // With neither URL the media area is hidden. A video URL wins over an image URL. An
            // image URL that is an empty string with no video leaves the area visible with the
            // player shown and no image loaded, because neither inner branch runs.
            if (list.get(i).getImage_url() == null && list.get(i).getVideo_url() == null) {
                holder.layoutmain2.setVisibility(View.GONE);
            } else {
                holder.layoutmain2.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.VISIBLE);
                RequestOptions options;
                if (list.get(i).getVideo_url() != null) {
                    final String videoUrl = (list.get(i).getVideo_url());
                    String proxyUrl = proxy.getProxyUrl(videoUrl);

                    // The player is started with the unproxied video URL.
                    holder.videoView.startPlay(list.get(i).getVideo_url(), 1, " ");

                    options = new RequestOptions().frame(6000000);

                    // The thumbnail URL replaces every "mp4" in the video URL with "png", e.g.
                    // ".../clips/a.mp4" becomes ".../clips/a.png", and is then routed through the
                    // cache proxy before the player uses it as its cover image.
                    final String statusvideourl = proxy.getProxyUrl(videoUrl.replace("mp4", "png"));
                    holder.videoView.setAllControlsVisible(0, 0, 0,
                            0, 0, 0, statusvideourl);

                    if (list.get(i).getVideo_url().length() > 5 && list.get(i).getVideo_url().endsWith(".m3u8")) {
                        final String liveurl = list.get(i).getVideo_url();
                        Log.e("liveurl", liveurl);
                        Log.e("liveurl", liveurl.replaceFirst("https://", "http://"));
                    }
                    // viewClick is shown over video rows and hidden on image rows.
                    holder.viewClick.setVisibility(View.VISIBLE);

                } else if ((list.get(i).getImage_url() != null && !list.get(i).getImage_url().isEmpty())) {

                    holder.imageViewfeed.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.GONE);

                    String proxyUrl = proxy.getProxyUrl(list.get(i).getImage_url());

                    // The view's current drawable serves as both placeholder and error image, so a
                    // failed load keeps whatever was already there. That is initially the bitmap
                    // decoded in the holder constructor. DiskCacheStrategy.ALL caches both the
                    // original and the transformed image.
                    Glide.with(context)
                            .load(proxyUrl)
                            .apply(new RequestOptions().placeholder(holder.imageViewfeed.getDrawable()).error(holder.imageViewfeed.getDrawable())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(holder.imageViewfeed);

                    holder.viewClick.setVisibility(View.GONE);
                }
            }
            // A non-empty preview_url shows the card and starts a crawl; an empty string skips
            // both, but the click listener below is still attached.
            final String preview_text = object.getString("preview_url");
            if (!preview_text.equals("")) {
                holder.preview_text.setText(preview_text);
                TextCrawler textCrawler = new TextCrawler();
                holder.preview_View.setVisibility(View.VISIBLE);
                // holderP is pointed at this row's holder again when its own crawl completes, so
                // the shared callback fills the row that asked for the preview.
                holderP = holder;
                // Each crawl gets its own callback that captures this row's holder, so the shared
                // callback writes into the row that asked even if other rows were bound in
                // between.
                textCrawler.makePreview(new LinkPreviewCallback() {
                    public void onPos(SourceContent sourceContent, boolean b) {
                        holderP = holder;
                        callback.onPos(sourceContent, b);
                    }

                    public void onPre() {
                    }
                }, holder.preview_text.getText().toString());
            }
            holder.preview_View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // Opens the preview URL with ACTION_VIEW so the system picks an app that can
                    // show it.
                    viewIntent.setData(Uri.parse(String.valueOf(preview_text)));
                    NewsFeedAdapter.this.context.startActivity(viewIntent);
                }
            });
        } catch (JSONException e) {
            // Parse and runtime failures are only printed, so one bad post cannot stop the list
            // from binding its other rows.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count always follows the current list, including after update swaps it or deletefeed
        // removes from it.
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply positions, so an id changes whenever items before it are removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops RecyclerView from moving a holder between posts, at the
        // cost of creating a holder for every distinct position.
        return position;
    }

    /**
     * Toggles a like on the server with a PUT and mirrors the reply. A "like" message means the
     * post is now liked; anything else means it was unliked. The returned count is written to the
     * JSON and the counter. A push notification request is sent only on a new like.
     */
    public void likeClickUpdate(final JSONObject mainObject, final int pos, final String postId,
                                final ImageView like, final TextView likeTxt, final SmallBangView like_img) {

        // The icon stays unclickable until the success or error listener runs, so repeated taps
        // cannot send overlapping toggles for the same post.
        like.setClickable(false);
        Log.e("like update", postId);

        RequestQueue queue = null;
        String url = HowdyUtils.apilike(
                LoginSessionManagement.getAccessToken(
                        context), postId);
        StringRequest sr = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is an integer error field equal to 0; any other value leaves the
                        // icon and count untouched but still re-enables the icon below.
                        int errorcode = jsonObject.getInt("error");

                        if (errorcode == 0) {
                            String message = jsonObject.getString("message");

                            if (message.equalsIgnoreCase("like")) {
                                // Stores liked_user 1 and the server's count, e.g. a reply with
                                // count 5 makes the next bind show 5 and the red icon.
                                updateJson(pos, 1, jsonObject.getInt("count"), mainObject);

                                like.setColorFilter(Color.parseColor("#e84a5f"));

                                // The animation is posted to the bang view's message queue so it
                                // runs on the UI thread after the current work.
                                final Runnable r = () -> like_img.likeAnimation();
                                like_img.post(r);
                                loadnotification(postId);
                            } else {
                                updateJson(pos, 0, jsonObject.getInt("count"), mainObject);
                                like.setColorFilter(Color.parseColor("#9E9E9E"));
                            }
                            likeTxt.setText(jsonObject.getString("count"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Re-enabled after every success path, including a non-zero error code or a JSON
                // parse failure.
                like.setClickable(true);
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                like.setClickable(true);
            }
        }) {
            // No form parameters are sent; the post id travels inside the URL built by
            // HowdyUtils.apilike.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };

        // Every call uses the app's shared queue and drops any cached response stored for this URL.
        queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(sr);
        queue.getCache().remove(url);

    }

    /**
     * Writes the new like flag and count into the post's JSON and stores the object back at pos,
     * so the next bind of that row shows the server's state. pos must still index the same post,
     * since the list is addressed by position only.
     */
    public void updateJson(final int pos, final int likeUser,
                           final int likeCount, final JSONObject mainObject) {

        try {
            mainObject.remove("liked_user");
            mainObject.put("liked_user", likeUser);
            mainObject.remove("like_count");
            mainObject.put("like_count", likeCount);
            list.get(pos).setObject(mainObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes a post with a DELETE request behind a loading dialog. Success here is an error
     * object whose code is 0, unlike the integer error field of the like reply. On success the
     * item is removed locally and a snackbar names the removed subject.
     */
    private void deletefeed(String deleteid, final int i, final VideoItemHolder holder) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));

        csprogress.show();
        RequestQueue queue = null;
        String url = HowdyUtils.DELETE_FEED(LoginSessionManagement.getAccessToken(context), deleteid);
        StringRequest sr = new StringRequest(Request.Method.DELETE, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorobject = jsonObject.getJSONObject("error");
                        int statusCode = errorobject.getInt("code");
                        if (statusCode == 0) {
                            Log.e("Remove----", "" + String.valueOf(list.get(i)));
                            // The subject text is read before removal so the snackbar can still
                            // name the post.
                            String txts = holder.textstatussubject.getText().toString();
                            list.remove(i);
                            if (list.size() == 0) {
                                // When the last post is removed, the fragment's static empty-state
                                // text is shown.
                                SocialFeedsFragment.rly_default_create_txt.setVisibility(View.VISIBLE);
                            }
                            // The full notifyDataSetChanged after the removal notifications
                            // rebinds every visible row, so their listeners capture the shifted
                            // positions instead of the ones from before the removal.
                            notifyItemRemoved(i);
                            notifyItemRangeChanged(i, getItemCount());
                            notifyDataSetChanged();

                            Snackbar.make(holder.card_view, txts + " removed successfully.", Snackbar.LENGTH_SHORT).show();
                        } else {
                            Snackbar.make(holder.card_view, "Error in delete..!", Snackbar.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The loading dialog is dismissed on both the success and error paths, so it never
                // stays up after a reply.
                if (csprogress != null)
                    csprogress.dismiss();

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null)
                    csprogress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };


        queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(sr);
        queue.getCache().remove(url);

    }

    /**
     * Plain message dialog with a single OK button that only dismisses it.
     */
    public void createAlertDialog(String headerText, String txtView) {


        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(headerText);
        alertDialog.setMessage(txtView);
        String ok = context.getString(R.string.ok);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }

        });
        alertDialog.show();

    }

    /**
     * Asks the server to send a like notification for the post with a POST that has no body or
     * headers. setShouldCache(false) keeps the reply out of the cache. The retry policy allows one
     * attempt with a 30 second timeout, so a slow server never receives the request twice.
     */
    private void loadnotification(String feedId) {


        RequestQueue queue = null;

        String url = HowdyUtils.notificationload(feedId, "feed", "like", LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", url);

        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };

        sr.setShouldCache(false);
        sr.setRetryPolicy(new
                DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(sr);
        queue.getCache().remove(url);
    }

    /**
     * Blocks the post's author with a GET request behind a loading dialog. On a zero error code
     * the reply message decides the text: exactly "Feeds user already blocked", compared ignoring
     * case, gives the already-blocked string, and any other message gives the blocked-successfully
     * string.
     */
    private void blockfeed(final String linkType, final String modulepageid, String blockuserid, final int i, final VideoItemHolder holder) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));

        csprogress.show();
        RequestQueue queue = null;
        String url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(context), linkType, modulepageid, blockuserid);
        Log.e("BLOCK", String.valueOf(url));
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorobject = jsonObject.getJSONObject("error");
                        int responsecode = errorobject.getInt("code");
                        if (responsecode == 0) {
                            String message = jsonObject.getString("message");
                            Log.e("message", message);
                            String txts = holder.textstatussubject.getText().toString();

                            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle(R.string.Feeds);
                            String blockedsucess = "Feeds user already blocked";
                            boolean campare = message.equalsIgnoreCase(blockedsucess);
                            if (campare) {
                                alertDialog.setMessage(context.getString(R.string.Useralreadyblocked));
                            } else {
                                alertDialog.setMessage(context.getString(R.string.Userblockedsuccessfully));
                            }

                            String ok = context.getString(R.string.ok);
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {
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
                if (csprogress != null)
                    csprogress.dismiss();

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null)
                    csprogress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };


        // Caching is off and retries are zero for the same reason as the notification call: a
        // timed-out block is not sent a second time.
        sr.setShouldCache(false);
        sr.setRetryPolicy(new
                DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(sr);
        queue.getCache().remove(url);
    }

    /**
     * Reports a post with a GET request behind a loading dialog; a zero error code shows the fixed
     * report-submitted message whatever the server's message says, and other codes only dismiss
     * the progress dialog.
     */
    private void blockreport(String posttype, String report_id, final int i, final VideoItemHolder holder) {

        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));

        csprogress.show();
        RequestQueue queue = null;
        String url = HowdyUtils.report(LoginSessionManagement.getAccessToken(context), report_id, posttype);

        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorobject = jsonObject.getJSONObject("error");
                        int responsecode = errorobject.getInt("code");
                        if (responsecode == 0) {
                            String message = jsonObject.getString("message");
                            Log.e("message", message);
                            String txts = holder.textstatussubject.getText().toString();

                            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle(R.string.Feeds);
                            alertDialog.setMessage(context.getString(R.string.report_submit_g));

                            String ok = context.getString(R.string.ok);
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {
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
                if (csprogress != null)
                    csprogress.dismiss();

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null)
                    csprogress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };


        sr.setShouldCache(false);
        sr.setRetryPolicy(new
                DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(sr);
        queue.getCache().remove(url);
    }

    /**
     * Highlights one page indicator: index idx gets the white dot and every other index up to
     * count gets the plain dot, e.g. idx 1 with count 3 gives plain, white, plain. count must not
     * exceed dots.size().
     */
    public void selectDot(int idx, int count, List<ImageView> dots) {
        Resources res = context.getResources();

        for (int i = 0; i < count; i++) {
            int drawableId = (i == idx) ? (R.drawable.ic_dot_white) : (R.drawable.dot);
            Drawable drawable = res.getDrawable(drawableId);
            (dots.get(i)).setImageDrawable(drawable);
        }
    }

    /**
     * Loads the coupon banners for the pager. Each entry in data supplies images_url, id and flag
     * into the three parallel arrays at the same index, and a new pager adapter is built over
     * them. The dots layout is hidden afterwards.
     */
    public void homepageCall(final VideoItemHolder holderV) {
        String url = HowdyUtils.homeCallApi(LoginSessionManagement.getAccessToken(context));

        Log.e("url", url);
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The arrays are recreated at the reply's size, so an empty data array
                        // leaves the pager with zero pages.
                        imageId = new String[jsonArray.length()];
                        id = new String[jsonArray.length()];
                        flag = new String[jsonArray.length()];

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                imageId[i] = jsonArray.getJSONObject(i).getString("images_url");
                                id[i] = jsonArray.getJSONObject(i).getString("id");
                                flag[i] = jsonArray.getJSONObject(i).getString("flag");
                            }
                        }
                        // The pager adapter reads the fields each time it builds a page, so a
                        // later homepageCall that replaces the arrays also changes what this
                        // adapter returns.
                        FragmentsViewPagerAdapter viewPagerAdapter = new FragmentsViewPagerAdapter(fragmentManager);
                        holderV.viewPager.setAdapter(viewPagerAdapter);
                        List<ImageView> dots = new ArrayList<>();

                        int dotsCount = imageId.length;


                        holderV.dotsLayout.setVisibility(View.GONE);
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
        });
        CommonUtils.timeOutError(context, url, sr);

    }

    public void viewpagerInit(VideoItemHolder holder) {



    }

    /**
     * Shows the likers dialog at once and fills its list when getLike's reply arrives; the close
     * icon only dismisses the dialog.
     */
    private void likeList(String updateID) {
        final android.app.AlertDialog likesDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.list_view_common, null);
        final ListView like_list;
        like_list = dialogView.findViewById(R.id.like_list);

        ImageView close = dialogView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likesDialog.dismiss();
            }
        });

        getLike(updateID, like_list);

        likesDialog.setView(dialogView);
        likesDialog.show();

    }

    /**
     * Fetches the likers of a status and appends each as a bean carrying name, organization,
     * profile image URL and user id. If parsing fails midway, the entries parsed so far are kept.
     * A reply with no likers leaves listadapter unchanged before it is set on the list.
     */
    private void getLike(final String statusid, final ListView like_list) {

        String url = HowdyUtils.getStatus_like_list(LoginSessionManagement.getAccessToken(context), statusid);
        Log.e("url", url);

        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject liker = jsonArray.getJSONObject(i);
                        String name = liker.getString("first_name");
                        String org = liker.getString("organization");
                        String like_profile = liker.getString("profile_url");

                        String user_id = liker.getString("user_id");

                        beanListof_Ticket_Object = new BeanListofTickets();
                        beanListof_Ticket_Object.set_firstname(name);
                        beanListof_Ticket_Object.setlike_profile(like_profile);
                        beanListof_Ticket_Object.setlike_org(org);
                        beanListof_Ticket_Object.setuser_id(user_id);

                        beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (beanListofTickets_lst_array.size() > 0) {
                    listadapter = new ListAdapter();
                }

                // The adapter reads beanListofTickets_lst_array live, so assigning it after the
                // loop shows every liker appended above.
                like_list.setAdapter(listadapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });

        CommonUtils.timeOutError(context, url, sr);


    }

    /**
     * Holds every view of one feed row, looked up once per holder. Most fields are read only by
     * onBindViewHolder and the request callbacks that receive this holder.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder {

        public ImageView download_icon;
        public WebView webViewVideoD;
        CardView card_viewCat, card_viewSCat;


        boolean isMuted;
        TextView name, url;
        MxVideoPlayerWidget videoView;
        TextView buttonViewOptionfeeds;
        FrameLayout frameLayout;
        SmallBangView like_img;
        RelativeLayout expanding;
        TextView view_details;
        TextView collapse;
        TextView blog;
        RelativeLayout layoutmain1;
        LinearLayout layoutmain2;
        ImageView commentsCountImageView;
        TextView statusupdateidlist;
        CardView card_view;
        TextView textstatussubject;
        ImageView profile_urlimage;
        TextView textprofilename;
        TextView textorganization;
        TextView likeCounterTextView;
        ImageView likesImageView;
        ImageView dateImageView;
        TextView dateandtime;
        TextView commtTextView;
        TextView detailmesssage;
        TextView count;
        ImageView editImageView;
        View viewClick;
        TextView catTxt, subCatTxt;
        LinearLayout likeshareLinBtm;
        ImageView imageViewfeed;
        TextView vCountTextView;
        ProgressBar progressBar9, shareProgress;
        ViewPager viewPager;
        LinearLayout dotsLayout;

        LinearLayout comm_lay_items, preview_View;
        TextView discusscount, jobcount, questioncount, birthdaycount;
        CardView card_viewDisc, card_viewQues, card_viewJob, card_viewBirth;
        TextView preview_text;
        TextView mTitle, mDesc;
        ImageView preview_Image;
        TextView mUrl;
        RecyclerView recyclerviewMembers;
        RelativeLayout grpMemLay;
        Button seeallButMem;

        public VideoItemHolder(View itemView) {
            super(itemView);
            this.videoView = itemView.findViewById(R.id.video_view);
            buttonViewOptionfeeds = itemView.findViewById(R.id.textViewOptions);
            frameLayout = itemView.findViewById(R.id.frame);
            like_img = itemView.findViewById(R.id.like_img);
            expanding = itemView.findViewById(R.id.expanding);
            view_details = itemView.findViewById(R.id.view_details);
            collapse = itemView.findViewById(R.id.collapse);

            blog = itemView.findViewById(R.id.blog);
            layoutmain1 = itemView.findViewById(R.id.layoutmain1);
            layoutmain2 = itemView.findViewById(R.id.layout2);
            commentsCountImageView = itemView.findViewById(R.id.commentsCountImageView);
            statusupdateidlist = itemView.findViewById(R.id.statusupdateidlist);
            card_view = itemView.findViewById(R.id.card_view);
            textstatussubject = itemView.findViewById(R.id.statusmesssage);
            profile_urlimage = itemView.findViewById(R.id.authorImageView);
            textprofilename = itemView.findViewById(R.id.titleTextView);
            textorganization = itemView.findViewById(R.id.detailsTextView);
            likeCounterTextView = itemView.findViewById(R.id.likeCounterTextView);
            likesImageView = itemView.findViewById(R.id.likesImageView);
            dateImageView = itemView.findViewById(R.id.dateImageView);
            dateandtime = itemView.findViewById(R.id.dateandtime);
            commtTextView = itemView.findViewById(R.id.commtTextView);
            detailmesssage = itemView.findViewById(R.id.detailmesssage);
            count = itemView.findViewById(R.id.count);
            editImageView = itemView.findViewById(R.id.editImageView);
            viewClick = itemView.findViewById(R.id.viewClick);
            catTxt = itemView.findViewById(R.id.catText);
            subCatTxt = itemView.findViewById(R.id.subCatText);
            likeshareLinBtm = itemView.findViewById(R.id.likeshareLinBtm);
            imageViewfeed = itemView.findViewById(R.id.imageViewfeed);
            buttonViewOptionfeeds = itemView.findViewById(R.id.textViewOptions);
            vCountTextView = itemView.findViewById(R.id.vCountTextView);
            shareProgress = itemView.findViewById(R.id.shareProgress);
            progressBar9 = itemView.findViewById(R.id.progressBar9);
            viewPager = itemView.findViewById(R.id.viewPager);
            dotsLayout = itemView.findViewById(R.id.dotsLayout);

            comm_lay_items = itemView.findViewById(R.id.comm_lay_items);
            discusscount = itemView.findViewById(R.id.discCount);
            jobcount = itemView.findViewById(R.id.quesCount);
            questioncount = itemView.findViewById(R.id.jobsCount);
            birthdaycount = itemView.findViewById(R.id.birthCount);
            card_viewDisc = itemView.findViewById(R.id.card_viewDisc);
            card_viewQues = itemView.findViewById(R.id.card_viewQues);
            card_viewJob = itemView.findViewById(R.id.card_viewJob);
            card_viewBirth = itemView.findViewById(R.id.card_viewBirth);
            preview_text = itemView.findViewById(R.id.preview_text);
            mTitle = itemView.findViewById(R.id.title);
            mDesc = itemView.findViewById(R.id.description);
            preview_Image = itemView.findViewById(R.id.image_post);
            mUrl = itemView.findViewById(R.id.url);
            Bitmap readvideourl = BitmapFactory.decodeFile(CommonUtils.holdervideourl);
            Bitmap bitmap = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
            // Whatever bitmap is decoded here becomes the feed image's starting drawable, which
            // onBindViewHolder later reuses as Glide's placeholder and error image.
            imageViewfeed.setImageBitmap(bitmap);

            download_icon = itemView.findViewById(R.id.download_icon);
            webViewVideoD = itemView.findViewById(R.id.webViewVideoF);
            preview_View = itemView.findViewById(R.id.preview_View);
            recyclerviewMembers = itemView.findViewById(R.id.recyclerviewMembers);
            grpMemLay = itemView.findViewById(R.id.grpMemLay);
            seeallButMem = itemView.findViewById(R.id.seeallButMem);

        }
    }

    /**
     * One StoreCouponsFragment per coupon, built from the same index of imageId, id and flag; the
     * page count follows imageId and every page title is empty.
     */
    public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

        public FragmentsViewPagerAdapter(FragmentManager fragmentManager) {

            super(fragmentManager);

        }

        @Override
        public Fragment getItem(int i) {

            return StoreCouponsFragment.newInstance(imageId[i], id[i], flag[i]);
        }

        @Override
        public int getCount() {

            return imageId.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {

            return "";
        }
    }

    /**
     * Plain data record with public fields; type is meant to hold TYPE_VIDEO (0) or TYPE_COMMENT
     * (1).
     */
    public static class VideoItem {
        public static final int TYPE_COMMENT = 1;
        public static final int TYPE_VIDEO = 0;
        public String name;
        public String uri;
        public int type;
    }

    /**
     * Backs the likers ListView directly from beanListofTickets_lst_array, so its contents change
     * whenever that shared list is cleared or appended to.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ListViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row view is inflated only when none is offered for reuse; its looked-up views
            // are kept as the tag so a recycled row skips the findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.like_list, null);

                holder = new ListViewHolder();


                // set the views to be displayed.
                holder.layoutmain1 = convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = convertView.findViewById(R.id.authorImageView);
                holder.like_name = convertView.findViewById(R.id.like_name);
                holder.like_org = convertView.findViewById(R.id.like_org);


                convertView.setTag(holder);
            } else
                holder = (ListViewHolder) convertView.getTag();

            BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);


            holder.like_name.setText(beanListofTickets.get_firstname());

            holder.like_org.setText(beanListofTickets.getlike_org());

            Glide.with(NewsFeedAdapter.this.context)
                    .load(beanListofTickets.getlike_profile())
                    .into(holder.authorImageView);

            // Tapping a liker opens their profile using the user id stored on that bean; any
            // exception while starting the activity is ignored.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        final Intent feed = new Intent(NewsFeedAdapter.this.context, ProfileActivity.class);
                        feed.putExtra("feedstextname", beanListofTickets.getuser_id());
                        NewsFeedAdapter.this.context.startActivity(feed);
                    } catch (Exception e) {

                    }
                }
            });


            return convertView;
        }

        private class ListViewHolder {
            LinearLayout layoutmain1;
            ImageView authorImageView;
            TextView like_name, like_org;


        }
    }

    /**
     * Sets up the horizontal member-group strip and requests the first page with skip "0". The
     * field is then pointed at a new list; because the Retrofit callback runs later, the first
     * page is appended to that new list and handed to mAdapter through update. The scroll listener
     * loads further pages.
     */
    private void memListData(VideoItemHolder holderP) {

        mAdapter = new MembersListAdapter(MembersObjectArray, context);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holderP.recyclerviewMembers.setLayoutManager(mLayoutManager);
        holderP.recyclerviewMembers.setItemAnimator(new DefaultItemAnimator());
        holderP.recyclerviewMembers.setAdapter(mAdapter);
        holderP.recyclerviewMembers.setVisibility(View.VISIBLE);
        MembershipList("1", "0", holderP);
        MembersObjectArray = new ArrayList<>();
        holderP.recyclerviewMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested only when scrolling has stopped, the last item is
                // visible, and no load is running or finished. For example, with 5 items loaded
                // and index 4 visible, skip "5" is requested.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int adapterCount = recyclerView.getAdapter().getItemCount();
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible >= adapterCount - 1
                        && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    isLoadMoreRunning = true;
                    MembershipList("1", String.valueOf(totalItemCount), holderP);
                }
            }
        });
    }

    // Loading more data
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than five groups or the skip value reaches the server's total;
     * after that the scroll listener stops requesting pages.
     */
    private boolean isLoadMoreCompleted = false;

    /**
     * Requests one page of member groups with a JSON filter for paid, public groups (group_type 1,
     * privacy_id 1, is_paid_group 1), newest id first, five per page. The filter is URL-encoded
     * into the query. The reply is appended to MembersObjectArray.
     */
    private void MembershipList(String s, String totalItemcount, VideoItemHolder holderP) {
        String filter;
        if (s.equals("1")) {
            // totalItemcount becomes the skip value, e.g. "5" makes the filter end with "skip":"5"
            // so the server returns groups six to ten.
            filter = "{\"is_group\":1,\"group_type\":1,\"privacy_id\":1,\"is_paid_group\":1,\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\"" + totalItemcount + "\"}";
            try {
                MemberApi = HowdyUtils.MemberShipListApi(LoginSessionManagement.getAccessToken(context))
                        + "&filter=" + URLEncoder.encode(filter, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Api service = ServiceGenerator.createService(Api.class, context);

        Call<ResponseBody> call = service.getApiRequest(MemberApi);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                if (response != null) {
                    try {

                        // body() is null for non-success HTTP codes, so such replies throw here
                        // and fall into the catch below; string() consumes the body and can only
                        // be read once.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("respoinse", String.valueOf(jsonObject));
                        JSONObject errorobject = jsonObject.getJSONObject("error");
                        String errormsg = errorobject.getString("message");
                        Log.e("metadatarespoinse", errormsg);

                        // A "No Record Found" message in the error object hides the whole group
                        // section; any other message shows it and parses data if present.
                        if ("No Record Found".equalsIgnoreCase(errormsg)) {
                            holderP.grpMemLay.setVisibility(View.GONE);
                        } else {
                            holderP.grpMemLay.setVisibility(View.VISIBLE);
                            if (jsonObject.has("data")) {
                                JSONObject metaobject = jsonObject.getJSONObject("_metadata");
                                int maxGroupMemcount = metaobject.getInt("total");
                                Log.e("maxcountgroup", String.valueOf(maxGroupMemcount));

                                JSONArray jsonArray_group = jsonObject.getJSONArray("data");
                                Log.e("respoinseDATAgroup", String.valueOf(jsonArray_group));

                                int len = jsonArray_group.length();
                                Log.e("length --group", String.valueOf(len));
                                // A short page (fewer than five) marks the end of the list; a full
                                // page shows the see-all button.
                                if (len < 5) {
                                    isLoadMoreCompleted = true;
                                }
                                else {
                                    holderP.seeallButMem.setVisibility(View.VISIBLE);
                                }
                                // Each page is appended to the accumulated list, so the strip
                                // grows page by page rather than being replaced.
                                int size = MembersObjectArray.size();

                                for (int i = 0; i < len; i++) {
                                    JSONObject jGroup = jsonArray_group.getJSONObject(i);
                                    MembersListModel membersListModel = new MembersListModel();
                                    String groupId = jGroup.getString("id");
                                    Log.e("id", groupId);
                                    String s3Url;
                                    s3Url = jGroup.getString("profile_url");

                                    String userName = jGroup.getJSONObject("user_profiles").getString("first_name");

                                    String groupTitle = jGroup.getString("title");
                                    String description = jGroup.getString("description");
                                    String group_image_url = jGroup.getString("group_image_url");
                                    String organizationss = jGroup.getJSONObject("user_profiles").getString("organization");
                                    String categorydisplayname = jGroup.getJSONObject("category").getString("display_name");
                                    String subcategorydisplayname = jGroup.getJSONObject("sub_category").getString("display_name");

                                    String price_range = jGroup.getString("price_range");
                                    String currency_code = jGroup.getString("currency_code");
                                    // Set bean from array list data

                                    membersListModel.setId(groupId);
                                    membersListModel.setOrganization(organizationss);
                                    membersListModel.setFirst_name(userName);
                                    membersListModel.setS3_url(s3Url);
                                    membersListModel.setDescription(description);
                                    membersListModel.setTitle(groupTitle);
                                    membersListModel.setCategorydisplayname(categorydisplayname);
                                    membersListModel.setSubcategorydisplayname(subcategorydisplayname);
                                    membersListModel.setGroupimageurl(group_image_url);
                                    membersListModel.setCurrencycode(currency_code);
                                    membersListModel.setPrice_range(price_range);

                                    membersListModel.setGrouptype("1");
                                    membersListModel.setComingfrom("Group");

                                    MembersObjectArray.add(membersListModel);
                                }

                                // The accumulated list is passed to the member adapter before it
                                // is told to redraw all items.
                                mAdapter.update(MembersObjectArray);
                                mAdapter.notifyDataSetChanged();

                                // The running flag is cleared only here, after a page with data
                                // has been added.
                                isLoadMoreRunning = false;
                                // The skip of the page just loaded is compared with the server
                                // total, e.g. skip 10 with total 10 stops paging, while skip 5
                                // with total 12 allows another load.
                                int itemcountint = Integer.parseInt(totalItemcount);
                                if (itemcountint >= maxGroupMemcount) {
                                    isLoadMoreCompleted = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Toasts the app's internet message when Retrofit delivers no response object.
                    CommonUtils.toastShort(context, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
