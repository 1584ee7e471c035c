/*
 * Binds review records to RecyclerView rows inflated from review_list_item. Each row shows the
 * author, message, comment count, time and a rating line, and Glide loads the author's avatar.
 * Tapping the avatar or the name opens ProfileActivity with the author's user id. Tapping the
 * comment icon or the count text opens FeedComments for that review. The edit button appears only
 * on reviews whose user id matches the logged-in user, and it passes the review to RatingSingleton
 * for editing. The list is held by reference, and update swaps it without notifying the
 * RecyclerView.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.List;

public class ReviewsListAdapter extends RecyclerView.Adapter<ReviewsListAdapter.MyViewHolder>{

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does no
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ratingtitle;
        CircleImage userImage;
        Button editButt;
        TextView name, title,commtTextView, timeTextView;
        RelativeLayout listItem;
        ImageView commentsCountImageView;


        public MyViewHolder(View view) {
            super(view);
            userImage = (CircleImage) view.findViewById(R.id.userImage);
            name = (TextView) view.findViewById(R.id.atname);
            title=(TextView)view.findViewById(R.id.activtytitle);
            listItem = (RelativeLayout)view.findViewById(R.id.listItem);
            editButt = (Button)view.findViewById(R.id.editButt);
            ratingtitle=(TextView)view.findViewById(R.id.ratingtitle);
            timeTextView=(TextView)view.findViewById(R.id.timeTextView);
            commentsCountImageView=(ImageView)view.findViewById(R.id.commentsCountImageView);
            commtTextView=(TextView)view.findViewById(R.id.commtTextView);
        }
    }

    private List<ReviewListModel> mReviewList;
    Context context;


    /**
     * The list is kept by reference, not copied. The context is used for Glide, for session
     * lookups and for startActivity, so it must be one that can start activities.
     */
    public ReviewsListAdapter(List<ReviewListModel> mReviewList, Context context) {
        this.mReviewList = mReviewList;
        this.context = context;
    }
    /**
     * Only replaces the reference. Rows keep showing the old data until the caller triggers a
     * notify call on this adapter.
     */
    public void update(List<ReviewListModel> mReviewList){
        this.mReviewList = mReviewList;
    }
    @Override
    public ReviewsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_list_item, parent, false);

        return new ReviewsListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewsListAdapter.MyViewHolder holder, int position) {

        // Declared final so the listeners created below can capture it. Every bind creates new
        // listeners, which replace the ones left from the row's previous position.
        final ReviewListModel review = mReviewList.get(position);

        holder.name.setText(review.getName());
        holder.title.setText(review.getMessage());
        holder.commtTextView.setText(review.getComment_count());
        holder.timeTextView.setText(review.getTime());
        // getTitle holds the score, so a title of "7" shows as "Rating: 7/10".
        holder.ratingtitle.setText("Rating: "+review.getTitle()+"/10");
        Glide.with(context)
                .load(review.getImage_url())
                .into(holder.userImage);
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("feedstextname",review.getUserid());
                context.startActivity(intent);

            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("feedstextname",review.getUserid());
                context.startActivity(intent);

            }
        });
        // Visibility is set in both branches because rows are recycled. Setting only VISIBLE would
        // leave the button showing on other users' reviews after scrolling.
        if (LoginSessionManagement.getUserId(context).equals(review.getUserid())){
            holder.editButt.setVisibility(View.VISIBLE);
        }
        else {
            holder.editButt.setVisibility(View.GONE);
        }

        holder.editButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Integer.parseInt throws NumberFormatException if the review id is not numeric,
                // and no try/catch surrounds this call.
                RatingSingleton.getInstance().customRatingMethodEdit(context,review.getTitle(),review.getModule(),review.getModuleid(),Integer.parseInt(review.getId()),review.getMessage());

            }
        });

        holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the intent is printed, and the tap then
                // does nothing.
                try
                {

                    Intent i = new Intent(context, FeedComments.class);
                    i.putExtra("module",review.getModule());
                    i.putExtra("moduleid",review.getModuleid());
                    i.putExtra("title",review.getName());
                    i.putExtra("reviewId",review.getId());
                    context.startActivity(i);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        holder.commtTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the icon's listener, so both views open the same comments screen with the
                // same extras.
                holder.commentsCountImageView.callOnClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }
}
