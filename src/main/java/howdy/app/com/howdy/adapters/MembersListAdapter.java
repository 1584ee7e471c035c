/*
 * Binds MembersListModel cards into members_list_item views and turns a tap into a Group_Dashboard
 * launch. The screen hands in the list at construction and may swap it through update; each bind
 * and the item count read whichever list is current. Each bind sets a new click listener that
 * captures that position's model, so a recycled card opens the group it now shows.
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

import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Dashboard;

/**
 * Cards of paid groups, teams or classes with their owner and price range. Tapping a card opens
 * its Group_Dashboard, where the membership can be bought.
 */
public class MembersListAdapter extends RecyclerView.Adapter<MembersListAdapter.MyViewHolder> {

    private List<MembersListModel> membersList;
    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView group_title, group_category, group_price;
        ImageView group_image;

        public MyViewHolder(View view) {
            super(view);
            group_title = (TextView) view.findViewById(R.id.group_title);
            group_category = (TextView) view.findViewById(R.id.group_category);
            group_price = (TextView) view.findViewById(R.id.group_price);
            group_image = (ImageView) view.findViewById(R.id.group_image);
        }
    }

    public MembersListAdapter(List<MembersListModel> membersList, Context context) {
        this.membersList = membersList;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(List<MembersListModel> membersList) {
        this.membersList = membersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.members_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MembersListModel group = membersList.get(position);
        holder.group_title.setText(group.getTitle());
        // Joined with plain string concatenation, so a null part prints as "null"; for
        // organization "City Club" and category "Tennis" the line reads "City Club - Tennis".
        holder.group_category.setText(group.getOrganization() + " - " + group.getCategorydisplayname());
        // Currency code and price range are separated by one space, so "USD" and "10-50" give "USD
        // 10-50"; the range is shown as stored.
        holder.group_price.setText(group.getCurrencycode() + " " + group.getPrice_range());
        Glide.with(context).load(group.getGroupimageurl()).into(holder.group_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Group_Dashboard.class);
                // The group id travels under the key "event_id", together with its grouptype; both
                // are Strings and are null if never set.
                intent.putExtra("event_id", group.getId());
                intent.putExtra("grouptype", group.getGrouptype());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }
}
