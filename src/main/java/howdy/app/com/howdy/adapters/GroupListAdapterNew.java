/*
 * Binds EventsObject groups to group_list_item cards showing title, category, a price for paid
 * groups, likes, comments, rating and a Glide image. Tapping the rating or comment counter stores
 * updatePos, then opens RatingSingleton's dialog or FeedComments. Those screens later click the
 * static containers, whose listeners copy the new values from the default SharedPreferences into
 * the stored row and rebind it. update only swaps the list reference, so callers notify.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.common.RatingSingleton;

/**
 * Group cards of the explore and invitation lists. Tapping a card opens its Group_Dashboard;
 * tapping the comment counter opens the group's comments, and the rating opens the rating dialog.
 */
public class GroupListAdapterNew extends RecyclerView.Adapter<GroupListAdapterNew.MyViewHolder> {

    /**
     * Held by reference. The refresh listeners change its elements in place.
     */
    private List<EventsObject> groupObjectArray;
    Context context;
    /**
     * Null when the two-argument constructor was used.
     */
    ListAdapterListener listener;
    /**
     * 0 until a counter is tapped, so a refresh click before any tap updates the first card.
     */
    int updatePos = 0;

    /**
     * Told which category (1 to 4) the user picked from a list that offers the choice.
     */
    public interface ListAdapterListener {
        void onClickAtOKButton(int position, int key);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * FeedComments clicks commentsCounterContainerG after a comment is posted, and
         * RatingSingleton clicks viewRateContainerG after a rating, so the card last opened for
         * comments or rating takes the new count stored under "comment_count", or the new
         * "avgrate" and "ratecnt".
         */
        public static LinearLayout commentsCounterContainerG, viewRateContainerG;
        TextView group_title, group_category, group_price, likeCounterTextView, commentsCountTextView, vRateTextView;
        ImageView group_image;

        public MyViewHolder(View view) {
            super(view);
            group_title = (TextView) view.findViewById(R.id.group_title);
            group_category = (TextView) view.findViewById(R.id.group_category);
            group_price = (TextView) view.findViewById(R.id.group_price);
            likeCounterTextView = (TextView) view.findViewById(R.id.likeCounterTextView);
            commentsCountTextView = (TextView) view.findViewById(R.id.commentsCountTextView);
            group_image = (ImageView) view.findViewById(R.id.group_image);
            vRateTextView = (TextView) view.findViewById(R.id.vRateTextView);
            // Static, so each holder created replaces them, and they name the newest card's
            // containers.
            commentsCounterContainerG = (LinearLayout) view.findViewById(R.id.commentsCounterContainer);
            viewRateContainerG = (LinearLayout) view.findViewById(R.id.viewRateContainer);
        }
    }

    public GroupListAdapterNew(List<EventsObject> groupObjectArray, Context context) {
        this.groupObjectArray = groupObjectArray;
        this.context = context;
    }

    public GroupListAdapterNew(List<EventsObject> groupObjectArray, Context context, ListAdapterListener listener) {
        this.groupObjectArray = groupObjectArray;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(List<EventsObject> groupObjectArray) {
        this.groupObjectArray = groupObjectArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventsObject group = groupObjectArray.get(position);
        holder.group_title.setText(group.getTitle());
        // With category "Sports" and subcategory "Football", this shows "Sports / Football".
        holder.group_category.setText(group.getCategory() + " / " + group.getsub_Category());
        // paid groups show their price range, free ones nothing
        if ("1".equals(group.getIs_paid())) {
            holder.group_price.setVisibility(View.VISIBLE);
            holder.group_price.setText(group.getPrice());
        } else {
            // GONE is set explicitly because a recycled holder may still show a paid group's
            // price.
            holder.group_price.setVisibility(View.GONE);
        }
        holder.likeCounterTextView.setText(group.getLike_count());
        holder.commentsCountTextView.setText(group.getComment_count());
        // With an average of "8.5" and 12 ratings, this shows "8.5 (12)".
        holder.vRateTextView.setText(group.getAverage_rating() + " (" + group.getRated_count() + ")");
        // The image comes from getGroup_img, not getImage_url as in the other list adapters.
        Glide.with(context).load(group.getGroup_img()).into(holder.group_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Group_Dashboard.class);
                intent.putExtra("event_id", group.getId());
                intent.putExtra("grouptype", group.getgroup_type());
                intent.putExtra("blockuserid", group.getUser_user_id_profile());
                // FEATURE_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // Registered again on each bind against the newest holder's container. A missing
        // "comment_count" stores "".
        MyViewHolder.commentsCounterContainerG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                groupObjectArray.get(updatePos).setComment_count(prefs.getString("comment_count", ""));
                notifyItemChanged(updatePos);
            }
        });
        MyViewHolder.viewRateContainerG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The new average and the new count both go into the same stored row, followed by
                // one rebind.
                groupObjectArray.get(updatePos).setAverage_rating(prefs.getString("avgrate", ""));
                groupObjectArray.get(updatePos).setRated_count(prefs.getString("ratecnt", ""));
                notifyItemChanged(updatePos);
            }
        });
        holder.vRateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the dialog opens, so the refresh click updates this card.
                updatePos = position;
                // The rated count must hold a decimal integer, since Integer.parseInt throws
                // otherwise.
                RatingSingleton.getInstance().customRatingMethod(context, group.getTitle(), group.getAverage_rating(), "group", group.getId(),
                        Integer.parseInt(group.getRated_count()));
            }
        });
        holder.commentsCountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before leaving, so the click FeedComments sends back updates this card.
                updatePos = position;
                Intent intent = new Intent(context, FeedComments.class);
                intent.putExtra("module", "group");
                intent.putExtra("moduleid", group.getId());
                intent.putExtra("title", group.getTitle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or size() throws.
        return groupObjectArray.size();
    }
}
