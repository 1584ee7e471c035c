/*
 * Shows one image and turns a tap on it into navigation chosen by a flag string. newInstance
 * stores the image URL, an id and the flag as arguments. onCreateView reads them back, loads the
 * image through the caching proxy with Glide, and installs a click listener that either requests a
 * deep link or starts the screen matching the flag.
 */
package howdy.app.com.howdy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.FitnessList;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * A view fragment containing a simple view.
 */
public class StoreCouponsFragment extends Fragment {

    public StoreCouponsFragment() {
    }

    /**
     * The arguments are the only channel from newInstance to onCreateView, under the keys "image",
     * "id" and "flag", and the fragment framework keeps them when the fragment is recreated.
     */
    public static StoreCouponsFragment newInstance(String gallery_image, String id, String flag) {
        StoreCouponsFragment fragment = new StoreCouponsFragment();
        Bundle args = new Bundle();
        args.putString("image", gallery_image);
        args.putString("id", id);
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_item_image, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        final ProgressBar progressBarImg = (ProgressBar) view.findViewById(R.id.progressBarImg);
        // Any exception while reading arguments, building the proxy URL or starting the Glide load
        // is swallowed; the inflated view is still returned, possibly without an image or a click
        // listener.
        try {
            HttpProxyCacheServer proxy = MyApplication.getProxy(getActivity());
            String image = null;
            String id = null;
            String flag = null;
            if (getArguments() != null) {
                image = getArguments().getString("image");
                id = getArguments().getString("id");
                flag = getArguments().getString("flag");
            }
            if (image != null) {
                // The proxy maps the remote URL to a local one served through its cache; Glide
                // loads that with howdy_noimg as both placeholder and error image and caches all
                // variants on disk.
                String proxyUrl = proxy.getProxyUrl(image);
                Glide.with(getActivity())
                        .load(proxyUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);
            }
            // The anonymous listener can only capture effectively final locals. The flag is
            // compared only when the image is tapped, so it must be non-null by then.
            final String finalFlag = flag;
            final String finalId = id;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags are compared without regard to case; any value other than Invite,
                    // Event, Group, Class, Team or 5star makes the tap do nothing.
                    if (finalFlag.equalsIgnoreCase("Invite"))
                    {
                        // The progress bar is made visible before the deep link request and handed
                        // to it. deep_baseurl already ends with the user's name, as for the invite
                        // button.
                        progressBarImg.setVisibility(View.VISIBLE);
                        CommonUtils.getDeepLink(HowdyUtils.deep_baseurl, progressBarImg, getActivity(), "", "");
                    }
                    else if (finalFlag.equalsIgnoreCase("Event"))
                    {
                        // The Event flag opens the event detail screen with the id as "event_id";
                        // Group, Class and Team pass the id under the same key to the group
                        // dashboard.
                        Intent intent = new Intent(getActivity(), EventDetailView.class);
                        intent.putExtra("event_id", finalId);
                        startActivity(intent);
                    }
                    else if (finalFlag.equalsIgnoreCase("Group") || finalFlag.equalsIgnoreCase("Class") || finalFlag.equalsIgnoreCase("Team"))
                    {
                        Intent intent = new Intent(getActivity(), Group_Dashboard.class);
                        intent.putExtra("event_id", finalId);
                        startActivity(intent);
                    }
                    else if (finalFlag.equalsIgnoreCase("5star"))
                    {
                        // The 5star flag ignores the id and sends the fixed extras "5star" and
                        // "0".
                        Intent intent = new Intent(getActivity(), FitnessList.class);
                        intent.putExtra("fitness_ArrayList", "5star");
                        intent.putExtra("fitness_id", "0");
                        startActivity(intent);
                    }
                }
            });
        }
        catch (Exception e)
        {
        }

        return view;
    }
}
