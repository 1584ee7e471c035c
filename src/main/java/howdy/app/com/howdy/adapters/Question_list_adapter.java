/*
 * Shows question posts in a RecyclerView, binding title, description, view and comment counts, and
 * date from each Question_list_Model. The edit icon appears only on the logged-in user's own
 * posts. Tapping the author opens ProfileActivity. The date icon shares a deep link to
 * question/<id> through CommonUtils.getDeepLink. The comment icon opens FeedComments in topic-chat
 * mode. The edit icon passes the item to the AdapterListner supplied at construction. update swaps
 * the backing list that binds and getItemCount read.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.List;

public class Question_list_adapter extends RecyclerView.Adapter<Question_list_adapter.MyViewHolder> {
    /**
     * Held by reference. update replaces it, and getItemCount and every bind read whichever list
     * is current.
     */
    private List<Question_list_Model> question_list_model;
    Context context;
    /**
     * Receives edit taps. It is called directly on click, so it must not be null when an edit icon
     * is visible.
     */
    private MyViewHolder.AdapterListner adapterListner;

    public Question_list_adapter(List<Question_list_Model> question_list_model, Context context,MyViewHolder.AdapterListner adapterListner) {
        this.question_list_model = question_list_model;
        this.context = context;
        this.adapterListner = adapterListner;
    }

    /**
     * Only reassigns the backing list and makes no notify call itself, so rows already on screen
     * keep their bound content until they are rebound.
     */
    public void update (List<Question_list_Model> question_list_model){

        this.question_list_model=question_list_model;

    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public static LinearLayout viewRateContainerP;
        /**
         * Static, so it is shared by all holders and refers to the container found by the most
         * recently created holder.
         */
        public static LinearLayout commentsCounterContainerq;

        TextView title,user_name,desc,vCountTextView,commtTextView,created_date;
        String event_id;
        ConstraintLayout img;
        ImageView group_img,dateImageView,commentsCountImageView,edit;
        Button leave, book;
        ProgressBar shareProgress;
        /**
         * Looks up each view once per holder. The fields not assigned here stay null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            desc = (TextView) itemView.findViewById(R.id.desc);
            vCountTextView = (TextView) itemView.findViewById(R.id.vCountTextView);
            commtTextView = (TextView) itemView.findViewById(R.id.commtTextView);
            created_date = (TextView) itemView.findViewById(R.id.created_date);
            edit = (ImageView) itemView.findViewById(R.id.edit);
            dateImageView = (ImageView) itemView.findViewById(R.id.dateImageView);
            commentsCountImageView = (ImageView) itemView.findViewById(R.id.commentsCountImageView);
            shareProgress = (ProgressBar) itemView.findViewById(R.id.shareProgress);
            commentsCounterContainerq = (LinearLayout) itemView.findViewById(R.id.commentsCounterContainerq);
        }



        /**
         * Nested inside MyViewHolder, so hosts implement it as
         * Question_list_adapter.MyViewHolder.AdapterListner.
         */
        public interface AdapterListner {
            void onClickAtOKButton(String modellist,String id, String description,String title);

        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. viewType is ignored, so
        // every row shares one layout.
        View v = LayoutInflater.from(context).inflate(R.layout.question_card_lay, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The item is fetched once and captured by the click listeners below, so they act on the
        // item bound here.
        final Question_list_Model questionListModel=question_list_model.get(position);
        holder.title.setText(questionListModel.getTitle());
        holder.desc.setText(questionListModel.getDescription());
        holder.vCountTextView.setText(questionListModel.getViews_count());
        holder.commtTextView.setText(questionListModel.getCount());
        holder.created_date.setText(questionListModel.getCreated());

        final String user_id = questionListModel.getUser_id();
        String user_name = questionListModel.getUser_name();
        String organization_name = questionListModel.getOrganization_name();

        // The comparison ignores case. A null user id from the model throws NullPointerException
        // before any visibility is set.
        if(user_id.equalsIgnoreCase(LoginSessionManagement.getUserId(context))){

            holder.edit.setVisibility(View.VISIBLE);
        }
        else{

            holder.edit.setVisibility(View.GONE);
        }
        // The organization is appended in parentheses with no space, so user "u" in organization
        // "o" shows "Posted by u(o)". A null user_name prints as "null".
        if(organization_name!=null&&!organization_name.equals("")){

            holder.user_name.setText("Posted by "+user_name+"("+organization_name+")");
        }
        else{

            holder.user_name.setText("Posted by "+user_name);
        }
        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ProfileActivity.class);
                intent.putExtra("feedstextname",user_id);
                context.startActivity(intent);

            }
        });


        // Shows the progress bar before the call and passes the bar along with the URL
        // HowdyUtils.baseurl + "question/" + id and the share text.
        holder.dateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String id = questionListModel.getId();

                holder.shareProgress.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(HowdyUtils.baseurl + "question/" + id,holder.shareProgress,context,"","Hi, I think you will be interested in this Question");
            }
        });


        holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeedComments.class);
                // Opens comments in topic mode: module "topicchat", is_topic "1", and the question
                // id as moduleid.
                intent.putExtra("module", "topicchat");
                intent.putExtra("is_topic", "1");
                intent.putExtra("moduleid", questionListModel.getId());
                intent.putExtra("description",questionListModel.getDescription());
                intent.putExtra("title", questionListModel.getTitle());
                context.startActivity(intent);
            }
        });



        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first argument looks up the current list at the captured position, while the
                // id, description and title come from the item captured at bind time.
                adapterListner.onClickAtOKButton(String.valueOf(question_list_model.get(position)),questionListModel.getId(),questionListModel.getDescription(),questionListModel.getTitle());

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an item's id changes whenever its position changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, so after update it reports the new list's size.
        return question_list_model.size();
    }


}
