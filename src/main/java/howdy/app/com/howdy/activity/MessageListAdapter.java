/*
 * Adapter that shows a list of Statuscommentlist entries as rows built from item_message_received.
 * Each row shows the author name, the text, the creation time and a profile image loaded with
 * Glide. Tapping the image opens ProfileActivity for that entry's id. The adapter keeps the
 * caller's list reference rather than a copy. Both update and the holder's insert change that
 * shared list.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.Statuscommentlist;

import java.util.Collections;
import java.util.List;

//Adapter holds the values in viewHolder  shows in recyclerview
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty default is replaced by the constructor's list; getItemCount reads its size.
     */
    List<Statuscommentlist> data = Collections.emptyList();
    int currentPos = 0;
    public String created_time, streamurl;

    public MessageListAdapter(Context context, List<Statuscommentlist> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }
    //View holder created for custom handle row items
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivAuthor;
        TextView txt_time, textBody, textName, textPrice, textFishName, textstreamm, txt_like;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            ivAuthor = (ImageView) itemView.findViewById(R.id.authorImageView);
            textName = (TextView) itemView.findViewById(R.id.text_message_name);
            textBody = (TextView) itemView.findViewById(R.id.text_message_body);
            txt_time = (TextView) itemView.findViewById(R.id.dateandtimee);
        }
        // Insert a new item to the RecyclerView on a predefined position
        public void insert(int position, Statuscommentlist data) {
            // This adds into the shared list, so the list the adapter holds must support add at
            // that index.
            MessageListAdapter.this.data.add(position, data);
            notifyItemInserted(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the RecyclerView item layout xml.
        View view = inflater.inflate(R.layout.item_message_received, parent, false);
        // Every view type gets a MyHolder, which is what lets onBindViewHolder cast without
        // checking.
        return new MyHolder(view);
    }
    public void update(List<Statuscommentlist> data)
    {
        // This only swaps the reference and sends no change notification, so rows refresh only
        // when a notify call follows.
        this.data=data;
    }
    //Shows data onBinding
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder holder = (MyHolder) viewHolder;
        final Statuscommentlist current = data.get(position);
        int perc_length=28;
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(perc_length);
        holder.textName.setText(current.listusername);
        holder.textBody.setText(current.listcontent);
        holder.txt_time.setText(current.created);
        Glide.with(context).load(current.listprofileurl).into(holder.ivAuthor);
        holder.ivAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    Intent intent = new Intent(context, ProfileActivity.class);
                    // The entry's id travels under the "feedstextname" key.
                    intent.putExtra("feedstextname", current.id);
                    context.startActivity(intent);


                }catch(Exception e)
                {
                    // A failure to start the profile screen is logged rather than rethrown, so the
                    // tap does not crash the list.
                    Log.e("MessageListAdapter", "Could not open profile screen", e);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is currently held, including one set by update.
        return data.size();
    }
}
