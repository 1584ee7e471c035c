/*
 * Binds OtherProfileModel rows into the activities_list_item layout, loading the profile picture
 * into a CircleImage with Glide and putting first_name in the name view. Each bind attaches a
 * click listener that captures that row's model and starts ProfileActivity with the user id and
 * relationship code as String extras. The list can be swapped with update, after which the caller
 * must notify the RecyclerView.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.helpers.CircleImage;

import java.util.ArrayList;

/**
 * Rows of the linked profiles: picture and name. Tapping a row opens that profile in
 * ProfileActivity, passing the relationship code as "relId".
 */
public class OtherProfileAdapter extends RecyclerView.Adapter<OtherProfileAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImage userImage;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            userImage = (CircleImage) view.findViewById(R.id.userImage);
            name = (TextView) view.findViewById(R.id.atname);
        }
    }

    private ArrayList<OtherProfileModel> modelList;
    Context context;

    public OtherProfileAdapter(ArrayList<OtherProfileModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(ArrayList<OtherProfileModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activities_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below can capture it; each bind replaces the listener, so a
        // recycled row opens the profile it shows now.
        final OtherProfileModel model = modelList.get(position);
        holder.name.setText(model.first_name);
        Glide.with(context).load(model.user_image_url).into(holder.userImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileActivity.class);
                // The profile's user id goes under the key "feedstextnameid"; both ids are ints in
                // the model and are sent as text through String.valueOf, so 42 becomes "42".
                intent.putExtra("feedstextname", String.valueOf(model.user_id));
                intent.putExtra("relId", String.valueOf(model.relationship_id));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }
}
