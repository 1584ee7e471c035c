package howdy.app.com.howdy.fragments;

import org.json.JSONObject;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Explore tab of FundingActivity: fundraisers of every organiser, the events marked is_funding.
 */
public class FundingExploreFragment extends EventMyFragment {

    @Override
    String url() {
        return HowdyUtils.Event_list_data(LoginSessionManagement.getAccessToken(getActivity()));
    }

    @Override
    boolean keep(JSONObject event) {
        return event.optString("is_funding").equals("1");
    }
}
