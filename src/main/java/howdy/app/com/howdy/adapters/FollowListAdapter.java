/*
 * Shows a list of followed users, each row with a circular profile picture, first name and
 * organization read directly from FollowListModel fields. Tapping a row opens ProfileActivity with
 * that user's id. Rows are bound from the current list reference, which update replaces.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.helpers.CircleImage;

import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.MyViewHolder> {

    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView followname,followorgan;
        CircleImage userImage;
        ConstraintLayout listItem;

        public MyViewHolder(View view) {
            super(view);
            userImage=(CircleImage)view.findViewById(R.id.userImage);
            followname=(TextView) view.findViewById(R.id.followname);
            followorgan=(TextView) view.findViewById(R.id.followorgan);
            listItem=(ConstraintLayout)view.findViewById(R.id.listItem);
        }
    }
    /**
     * The caller's list itself is held, so changes the caller makes show up on the next bind.
     */
    private List<FollowListModel> mfollowList;

    public FollowListAdapter(List<FollowListModel> mfollowList, Context context) {
        this.mfollowList = mfollowList;
        this.context = context;
    }

    /**
     * Replaces the reference only; no change notification is sent from here.
     */
    public void update(List<FollowListModel> mfollowList) {
        this.mfollowList = mfollowList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.followlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final so the click listener below can capture this row's model and open the profile that
        // was bound at this moment.
        final FollowListModel followListModel = mfollowList.get(position);

        holder.followname.setText(followListModel.first_name);
        holder.followorgan.setText(followListModel.organization);

        // Loaded with no placeholder or error image set here.
        Glide.with(context).load(mfollowList.get(position).s3_url)
                .into(holder.userImage);
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, ProfileActivity.class);
                // The user id is sent under the extra key "feedstextname", so the receiving screen
                // must read that key.
                i.putExtra("feedstextname",followListModel.id);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mfollowList.size();
    }
}
