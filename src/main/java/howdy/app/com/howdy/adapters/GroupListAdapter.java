/*
 * Binds EventsObject entries, reused as class and team records, to class_team_list_item rows. A
 * tap opens Group_Dashboard with the id, group type and profile user id. The list is kept by
 * reference and update only swaps it, so callers notify. The details line is formatted through the
 * group_list_details string resource.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Dashboard;

import java.util.List;

/**
 * Rows of the class and team lists. The fragments fill EventsObject so: id, title, is_paid ("1"
 * paid), image_url, address = category, description = subcategory, event_month/event_time = the
 * minimum/maximum age, admin = the gender, views_count and mail_icon = the unread count ("0" for
 * none). A tap opens the class's or team's dashboard.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

    /**
     * Used for string resources, Glide and starting Group_Dashboard.
     */
    Context context;
    private List<EventsObject> groups;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, category, details, paid, views, unread;
        ImageView group_image;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            category = (TextView) view.findViewById(R.id.category);
            details = (TextView) view.findViewById(R.id.details);
            paid = (TextView) view.findViewById(R.id.paid);
            views = (TextView) view.findViewById(R.id.views);
            unread = (TextView) view.findViewById(R.id.unread);
            group_image = (ImageView) view.findViewById(R.id.group_image);
        }
    }

    /**
     * Keeps the caller's list itself; later changes to it show after a notify.
     */
    public GroupListAdapter(List<EventsObject> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(List<EventsObject> groups) {
        this.groups = groups;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_team_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final EventsObject group = groups.get(position);
        holder.title.setText(group.getTitle());
        // With category "Sports" and subcategory "Football", this shows "Sports / Football".
        holder.category.setText(group.getAddress() + " / " + group.getDescription());
        // The format arguments go in this order: minimum age, maximum age, gender.
        holder.details.setText(context.getString(R.string.group_list_details, group.getEvent_month(), group.getEvent_time(), group.getAdmin()));
        // setText with an int looks up a string resource. Any value other than exactly "1",
        // including null, counts as free.
        holder.paid.setText("1".equals(group.getIs_paid()) ? R.string.group_list_paid : R.string.group_list_free);
        holder.views.setText(group.getviews_count());
        // "0".equals works when the count is null. Only "0" hides the badge; null or "" still
        // shows it.
        holder.unread.setVisibility("0".equals(group.getMail_icon()) ? View.GONE : View.VISIBLE);
        holder.unread.setText(group.getMail_icon());
        Glide.with(context).load(group.getImage_url()).into(holder.group_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Group_Dashboard.class);
                intent.putExtra("event_id", group.getId());
                // Sends the group type and the profile user id along with the id.
                intent.putExtra("grouptype", group.getgroup_type());
                intent.putExtra("blockuserid", group.getUser_user_id_profile());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
