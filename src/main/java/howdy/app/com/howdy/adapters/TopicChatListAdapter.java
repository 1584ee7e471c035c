package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;

/**
 * Messages of a topic chat or birthday wishes: who wrote it, the text, when, and the picture
 * attached to it. The list is shown in a reverse layout, so row 0 (the newest) is at the bottom.
 */
public class TopicChatListAdapter extends RecyclerView.Adapter<TopicChatListAdapter.ViewHolder> {

    private ArrayList<ChatListmodel> modelList;
    private RequestManager requestManager;
    private Context context;

    /**
     * TopicChatFragment keeps one for a row's inline video; the rows here show pictures only, so it
     * holds nothing.
     */
    public static class VideoItem {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView user_image, attachment;
        TextView name, subject, created;

        public ViewHolder(View view) {
            super(view);
            user_image = view.findViewById(R.id.chat_user_image);
            name = view.findViewById(R.id.chat_name);
            subject = view.findViewById(R.id.chat_subject);
            created = view.findViewById(R.id.chat_created);
            attachment = view.findViewById(R.id.chat_attachment);
        }
    }

    public TopicChatListAdapter(ArrayList<ChatListmodel> modelList, RequestManager requestManager, Context context) {
        this.modelList = modelList;
        // TopicChatFragment passes no RequestManager, so the context's is used then.
        this.requestManager = requestManager != null ? requestManager : Glide.with(context);
        this.context = context;
    }

    public void update(ArrayList<ChatListmodel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_chat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject row = modelList.get(position).jsonObject;
        holder.name.setText(row.optString("first_name"));
        holder.subject.setText(row.optString("subject"));
        holder.created.setText(row.optString("created"));
        requestManager.load(row.optString("user_image_url")).into(holder.user_image);
        String attachment = row.optString("attachment_url");
        holder.attachment.setVisibility(attachment.isEmpty() ? View.GONE : View.VISIBLE);
        if (!attachment.isEmpty()) {
            requestManager.load(attachment).into(holder.attachment);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }
}
