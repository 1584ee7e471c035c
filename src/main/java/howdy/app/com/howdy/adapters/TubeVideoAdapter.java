/*
 * Binds each TubeVideoModel to a row and wires its taps: the cover starts playback, the author
 * opens the profile, the comment icon opens feed comments and the like icon sends a toggle to the
 * server. A video with live_flag 1 plays in LiveVideoplayerview; any other hides the cover and
 * plays in the row's own player. Only a successful like answer changes the model, which then
 * redraws that row. update swaps the list without notifying, so the caller must refresh the
 * RecyclerView.
 */
package howdy.app.com.howdy.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.LiveVideoplayerview;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tube rows: the video (its cover until tapped; a tap plays it in the row, or opens
 * LiveVideoplayerview for a live video), title, author, views, likes and comments. The like icon
 * toggles the post's like; the comment icon opens FeedComments; the author opens ProfileActivity.
 */
public class TubeVideoAdapter extends RecyclerView.Adapter<TubeVideoAdapter.VideoHolder> {

    private List<TubeVideoModel> list;
    private final Activity activity;

    public TubeVideoAdapter(List<TubeVideoModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void update(List<TubeVideoModel> list) {
        this.list = list;
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        MxVideoPlayerWidget videoView;
        ImageView cover, userImage, likeImg, commentImg;
        TextView title, userHandle, viewCount, likeCount, commentCount;

        VideoHolder(View view) {
            super(view);
            videoView = view.findViewById(R.id.video_view);
            cover = view.findViewById(R.id.cover);
            userImage = view.findViewById(R.id.userImage);
            likeImg = view.findViewById(R.id.likeImg);
            commentImg = view.findViewById(R.id.commentImg);
            title = view.findViewById(R.id.title);
            userHandle = view.findViewById(R.id.userHandle);
            viewCount = view.findViewById(R.id.viewCount);
            likeCount = view.findViewById(R.id.likeCount);
            commentCount = view.findViewById(R.id.commentCount);
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tube_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
        final TubeVideoModel video = list.get(position);
        holder.title.setText(video.getTitle());
        holder.userHandle.setText(video.getUserHandle());
        holder.viewCount.setText(video.getViewCount());
        // The counts go through String.valueOf because an int passed to setText would be taken as
        // a string resource id.
        holder.likeCount.setText(String.valueOf(video.getLikeCount()));
        holder.commentCount.setText(String.valueOf(video.getCommentCount()));
        // A liked value of 1 tints the heart red and any other grey; e.g. a video with liked 0
        // shows #9E9E9E until a like succeeds.
        holder.likeImg.setColorFilter(Color.parseColor(video.getLiked() == 1 ? "#e84a5f" : "#9E9E9E"));
        // Reset on every bind because a recycled row may still have its cover hidden from playing
        // an earlier video.
        holder.cover.setVisibility(View.VISIBLE);
        Glide.with(activity).load(video.getCoverUrl()).into(holder.cover);
        Glide.with(activity).load(video.getmProfileUrl()).into(holder.userImage);

        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video.getLive_flag() == 1) {
                    Intent intent = new Intent(activity, LiveVideoplayerview.class);
                    intent.putExtra("url", video.getUrl());
                    activity.startActivity(intent);
                } else {
                    holder.cover.setVisibility(View.GONE);
                    // Hiding the cover first exposes the inline player, which then plays the
                    // video's URL under its title.
                    holder.videoView.startPlay(video.getUrl(), 1, video.getTitle());
                }
            }
        });
        // One listener serves both avatar and name, so either opens the author's profile, keyed by
        // the user id as text in feedstextname.
        View.OnClickListener profile = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("feedstextname", String.valueOf(video.getUserId()));
                activity.startActivity(intent);
            }
        };
        holder.userImage.setOnClickListener(profile);
        holder.userHandle.setOnClickListener(profile);
        holder.commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FeedComments.class);
                // Comments open for the feed module with the video's id, passing the title as
                // description and the author handle as title.
                intent.putExtra("module", "feed");
                intent.putExtra("moduleid", String.valueOf(video.getId()));
                intent.putExtra("description", video.getTitle());
                intent.putExtra("title", video.getUserHandle());
                activity.startActivity(intent);
            }
        });
        holder.likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(video, holder);
            }
        });
    }

    /**
     * Toggles the like on the video's post; the answer's message says whether it is now liked and
     * its count is the new total.
     */
    private void like(final TubeVideoModel video, final VideoHolder holder) {
        // The same PUT both likes and unlikes; the URL is built from the stored access token and
        // the video id.
        String url = HowdyUtils.apilike(LoginSessionManagement.getAccessToken(activity), String.valueOf(video.getId()));
        StringRequest request = new StringRequest(Request.Method.PUT, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any error value other than 0 leaves model and row untouched; a missing key
                    // throws JSONException, which is only printed.
                    if (jsonObject.getInt("error") == 0) {
                        // e.g. {"error":0,"message":"Like","count":5} sets liked 1 and the count
                        // 5; any other message sets liked 0.
                        video.setLiked(jsonObject.getString("message").equalsIgnoreCase("like") ? 1 : 0);
                        video.setLikeCount(jsonObject.getInt("count"));
                        // Rebinding this row recolours the heart and shows the new count; the
                        // position is read now, since rows may have moved during the request.
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged, so the heart and count stay as they were.
                Log.e("error", String.valueOf(error));
            }
        });
        // Adding to the app-wide queue sends the request; Volley runs the listeners on the main
        // thread, which lets the success path touch views.
        MyApplication.getInstance().getmRequestQueue().add(request);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
