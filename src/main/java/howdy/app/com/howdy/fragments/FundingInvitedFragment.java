package howdy.app.com.howdy.fragments;

import org.json.JSONObject;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Invited tab of FundingActivity: the fundraisers the user is invited to, the events marked is_funding.
 */
public class FundingInvitedFragment extends EventMyFragment {

    @Override
    String url() {
        return HowdyUtils.Event_invite_to_list_data(LoginSessionManagement.getAccessToken(getActivity()));
    }

    @Override
    boolean keep(JSONObject event) {
        return event.optString("is_funding").equals("1");
    }
}
