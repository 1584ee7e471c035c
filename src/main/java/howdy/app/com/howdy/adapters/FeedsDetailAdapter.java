/*
 * Lists feed entries as cards that either play a video through MxVideoPlayerWidget or show an
 * image through Glide, each titled with the entry name. Card height is set at view creation to
 * half the screen width, read into the shared height field just before each holder is built.
 * Tapping an image entry copies its picture into the static photo overlay held by FeedsDetailView,
 * while video entries ignore the tap. Binding runs inside a catch for RuntimeException, so a
 * failing row is printed and left partly bound instead of stopping the list.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.List;

public class FeedsDetailAdapter extends RecyclerView
        .Adapter<FeedsDetailAdapter.VideoItemHolder> {

    private List<FeedsDetailModel> list;
    /**
     * Screen width in pixels, written by onCreateViewHolder and read by the holder constructor; it
     * has to be set before any holder is built.
     */
    int height;
    Context context;
    MxVideoPlayerWidget videoView;
    public FeedsDetailAdapter(List<FeedsDetailModel> list,RequestManager glide,Context context) {

        this.list = list;
        this.context=context;
    }
    /**
     * Swaps the list reference only; no rebind is requested here.
     */
    public void update(List<FeedsDetailModel> list) {
        this.list = list;
    }
    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics() ;
        // Uses the width, not the height, of the display; on a 1080 px wide screen the frame below
        // becomes 540 px tall.
        height = metrics.widthPixels ;
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.statusvideoitem, parent, false);
        return new VideoItemHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(VideoItemHolder holder, final int position) {

        try {
            holder.tv.setText( list.get(position).getName());
            HttpProxyCacheServer proxy = MyApplication.getProxy(context);
            // A non-null video URL always wins, even when the entry also has an image URL.
            if (list.get(position).getVideo_url() != null) {
                BitmapFactory.decodeFile(CommonUtils.holdervideourl);
                holder.imageViewfeed.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                holder.videoView.startPlay(list.get(position).getVideo_url(), 1," ");
                holder.videoView.setAllControlsVisible(0,0,0,0,0,0,list.get(position).getVideo_url());
                if(list.get(position).getVideo_url().length()>5){
                    list.get(position).getVideo_url().replaceFirst("https://", "http://");}
                // Every "mp4" in the URL becomes "png", e.g. .../clip.mp4 becomes .../clip.png.
                // The cache proxy from MyApplication turns that into the URL handed to the second
                // controls call, replacing the one set two lines above.
                String proxyUrl = proxy.getProxyUrl(list.get(position).getVideo_url().replace("mp4","png"));
                holder.videoView.setAllControlsVisible(0,0,0,0,0,0,proxyUrl);

            }else {
                // With no video and a null or empty image URL, neither view's visibility is
                // changed, so the row keeps whatever the layout defines.
                if (list.get(position).getImage_url()!=null && !list.get(position).getImage_url().isEmpty()){
                    holder.imageViewfeed.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.howdy_noimg)
                            .error(R.drawable.howdy_noimg);
                    Glide.with(context)
                            // LOAD URL.
                            .load(list.get(position).getImage_url())
                            .apply(options)
                            // SET THE IMAGE TO IMAGEVIEW.
                            .into(holder.imageViewfeed);
                }
            }
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only image entries react to a tap, and the image URL must be longer than 5
                    // characters, so a very short URL shows no overlay even though the row loaded
                    // it.
                    if (list.get(position).getVideo_url()==null){
                        if (list.get(position).getImage_url() != null && list.get(position).getImage_url().length() > 5) {
                            // photoLayoutD and photoViewD are static members of FeedsDetailView,
                            // so that screen must have set them before any tap.
                            FeedsDetailView.photoLayoutD.setVisibility(View.VISIBLE);
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.howdy_noimg)
                                    .error(R.drawable.howdy_noimg);
                            Glide.with(context)
                                    // LOAD URL.
                                    .load(list.get(position).getImage_url())
                                    .apply(options)
                                    // SET THE IMAGE TO IMAGEVIEW.
                                    .into(FeedsDetailView.photoViewD);
                        }

                    }
                }
            });
        } catch (RuntimeException e) {
            // Any runtime error while binding is only printed; the parts of the row already set
            // stay as they are.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so each row keeps its own holder and its own player widget.
        return position;
    }


    class VideoItemHolder extends RecyclerView.ViewHolder  {
        final TextView tv;
        MxVideoPlayerWidget videoView;
        CardView cardViewVideo,cardViewMain;
        boolean isMuted;
        View viewClick;
        FrameLayout frame;
        ImageView imageViewfeed;

        public VideoItemHolder(View itemView){
            super(itemView);
            tv= (TextView)itemView.findViewById(R.id.tv);
            frame=(FrameLayout)itemView.findViewById(R.id.frame);
            // Reads the adapter's height at construction time, so the frame is sized to half the
            // screen width in pixels.
            frame.getLayoutParams().height = height/2;
            viewClick = itemView.findViewById(R.id.viewClick);
            cardViewMain = (CardView)itemView.findViewById(R.id.card_viewMain);
            cardViewVideo = (CardView)itemView.findViewById(R.id.card_viewVideo);
            videoView = (MxVideoPlayerWidget) itemView.findViewById(R.id.video_view);
            imageViewfeed = (ImageView) itemView.findViewById(R.id.imageViewfeed);

        }
    }
}
