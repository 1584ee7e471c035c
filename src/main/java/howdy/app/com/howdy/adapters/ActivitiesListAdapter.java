/*
 * Shows a list of ActivitiesListModel entries in a RecyclerView, one activities_list_item row per
 * entry: the name, the message and the picture loaded by Glide. The list is held by reference, and
 * update only swaps it, so the caller must notify the adapter afterwards for the rows to change.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;

import java.util.List;

/**
 * Binds each ActivitiesListModel to an activities_list_item row: picture, name and message.
 */
public class ActivitiesListAdapter extends RecyclerView.Adapter<ActivitiesListAdapter.MyViewHolder> {

    /**
     * Looks up the row's three views once, so binding does not call findViewById again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImage userImage;
        TextView name, title;

        public MyViewHolder(View view) {
            super(view);
            userImage = (CircleImage) view.findViewById(R.id.userImage);
            name = (TextView) view.findViewById(R.id.atname);
            title = (TextView) view.findViewById(R.id.activtytitle);
        }
    }

    /**
     * The caller's list itself, not a copy. getItemCount and binding read it directly.
     */
    private List<ActivitiesListModel> mActivtyList;
    /**
     * Used by Glide to tie image loads to this context.
     */
    Context context;

    public ActivitiesListAdapter(List<ActivitiesListModel> mActivtyList, Context context) {
        this.mActivtyList = mActivtyList;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(List<ActivitiesListModel> mActivtyList) {
        this.mActivtyList = mActivtyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activities_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position must be within the current list, which the caller keeps in step through its
        // notify calls.
        ActivitiesListModel item = mActivtyList.get(position);
        holder.name.setText(item.getName());
        holder.title.setText(item.getMessage());
        // Loads the image asynchronously. Calling Glide again on a reused holder replaces the load
        // for the row it showed before.
        Glide.with(context).load(item.getImage_url()).into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return mActivtyList.size();
    }
}
