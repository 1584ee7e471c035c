package howdy.app.com.howdy.adapters;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * The player list of PlayersFragment. Players come from the coaches endpoint in the same rows as
 * coaches, so they are shown as SocialCoachesAdapter shows coaches.
 */
public class PlayersAdapter extends SocialCoachesAdapter {

    public PlayersAdapter(ArrayList<FeedsListModelcoaches> list, RequestManager requestManager, Context context) {
        super(list, requestManager, context);
    }
}
