package howdy.app.com.howdy.fragments;

import org.json.JSONObject;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * My tab of FundingActivity: the user's own fundraisers, the events marked is_funding.
 */
public class FundingMyFragment extends EventMyFragment {

    @Override
    String url() {
        return HowdyUtils.Event_MyEvent_list_data(LoginSessionManagement.getAccessToken(getActivity()));
    }

    @Override
    boolean keep(JSONObject event) {
        return event.optString("is_funding").equals("1");
    }
}
