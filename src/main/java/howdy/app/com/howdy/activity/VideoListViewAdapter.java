/*
 * Shows a list of media items as cards in a RecyclerView, each with a delete icon.
 * onBindViewHolder shows an item either as an image loaded through Glide or in an
 * MxVideoPlayerWidget, and wires the icon to deleteapi. deleteapi sends an HTTP DELETE through the
 * app's shared Volley queue and shows a progress dialog while it runs. When the server reports
 * code 0, the item is removed from the same list object the caller passed in, and the adapter is
 * told to refresh.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListViewAdapter extends RecyclerView.Adapter<VideoListViewAdapter.VideoItemHolder> {
    /**
     * Held by reference, not copied, so a successful delete also removes the item from the
     * caller's list.
     */
    private final List<VideoListViewr> list;
    public Context context;
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_TEXT = 1;
    RequestManager requestManager;
    /**
     * The URL of the item whose delete icon was tapped most recently; it is overwritten on each
     * tap.
     */
    String videourl;

    public VideoListViewAdapter(List<VideoListViewr> list, RequestManager requestManager, Context context) {
        this.list = list;
        this.context = context;
        this.requestManager = requestManager;

    }


    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout. attachToRoot is false because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listviewvideo_activity, parent, false);
        return new VideoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoItemHolder holder, final int position) {
        try {

                // A getMediaType() of 0 picks the image branch and any other value plays the URL. Both
                // views get their visibility set on every bind because holders are recycled and
                // may carry the other state from an earlier row.
                if (list.get(position).getMediaType() == 0) {
                    holder.imageViewfeed.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(list.get(position).getVideovie())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.howdy_noimg)
                                    .error(R.drawable.howdy_noimg))
                            .into(holder.imageViewfeed);

                }
            else{
                    holder.imageViewfeed.setVisibility(View.GONE);
                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.videoView.startPlay(list.get(position).getVideovie(), 1, " ");
                }


            // The listener captures the position from bind time. deleteapi uses that value both as
            // the list index to remove and in its notify calls.
            holder.deleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videourl = String.valueOf(list.get(position).getVideovie());
                    Log.e("videourl", videourl);
                    deleteapi(videourl, position);

                }
            });


        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Deletes with the session's access token. The progress dialog shown here is dismissed by both
     * the success and error listeners.
     */
    public void deleteapi(String videoUrl, final int position) {
        // The access token and the item's URL both go into the request URL, so the request needs
        // no body parameters.
        String url = HowdyUtils.deletevideourl(LoginSessionManagement.getAccessToken(context), videoUrl);

        Log.e("videourlurl", url);
        final ProgressDialog csprogress;
        // The context must be an Activity for this dialog window to be shown.
        csprogress = new ProgressDialog(context);

        csprogress.setMessage(context.getString(R.string.Deleting));
        csprogress.show();

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        Log.e("deleteurl",response);
                        JSONObject object = new JSONObject(response);
                        // A success reply looks like {"error":{"code":0}}. If "error" or "code" is
                        // missing, a JSONException is printed and the list stays unchanged.
                        JSONObject error = object.getJSONObject("error");
                        int code = error.getInt("code");

                        if (code == 0) {
                            list.remove(position);
                        }
                        // After the removal notice, notifyDataSetChanged rebinds every row, so the
                        // remaining rows capture their shifted positions in new listeners.
                        notifyItemRemoved(position);
                        notifyItemRangeRemoved(position, getItemCount());
                        notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // This sits outside the null check so the dialog is dismissed even when the
                // response is null or fails to parse.
                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The map is empty because the token and URL already travel in the request URL.
                Map<String, String> params = new HashMap<>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        // Any cached reply for this URL is evicted, and the next line keeps this reply out of the
        // cache, so each delete reaches the server.
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // The timeout is 30000 ms with 0 retries, so one tap sends the DELETE at most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    @Override
    public int getItemViewType(int position) {

            // Every position reports TYPE_VIDEO, so one holder class and one layout serve all
            // rows.
            return TYPE_VIDEO;

    }

    /**
     * Looks up the row's views once, so each later bind reuses them without searching the view
     * tree again.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder {
        ImageView deleted;
        View viewClick;
        CardView card_view;
        MxVideoPlayerWidget videoView;
        ImageView imageViewfeed;
        boolean isMuted;

        public VideoItemHolder(View itemView) {
            super(itemView);
            deleted = itemView.findViewById(R.id.delete);
            viewClick = itemView.findViewById(R.id.viewClick);
            card_view = itemView.findViewById(R.id.card_view);
            videoView = itemView.findViewById(R.id.video_view);
            imageViewfeed = itemView.findViewById(R.id.imageViewfeed);
         }
          }
        }
