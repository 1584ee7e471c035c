/*
 * Fetches a list of events and shows it in a RecyclerView through EventListAdapter. url() picks
 * the address and keep() filters the rows; the funding fragments extend this class and override
 * both, while the list, adapter and loading stay here. Loading runs in onResume, so the list is
 * fetched again every time the fragment resumes, and each response replaces the list's contents.
 */
package howdy.app.com.howdy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "My" tab of the events section: the events the user created. The funding tabs are the same
 * list over other addresses, keeping only fundraisers.
 */
public class EventMyFragment extends Fragment {

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();
    EventListAdapter mAdapter;
    TextView no_events;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_my, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        no_events = view.findViewById(R.id.no_events);
        mAdapter = new EventListAdapter(eventsObjectArray, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadevents();
    }

    /**
     * Hook for subclasses: FundingExploreFragment and FundingInvitedFragment return other lists,
     * while FundingMyFragment returns this same address and narrows it only through keep.
     */
    String url() {
        return HowdyUtils.Event_MyEvent_list_data(LoginSessionManagement.getAccessToken(getActivity()));
    }

    /** Whether a row of the answer belongs in this list. */
    boolean keep(JSONObject event) {
        // The default keeps every row. The funding overrides keep a row only when
        // optString("is_funding") equals "1"; a row without that key gives "" and is dropped.
        return true;
    }

    private void loadevents() {
        String url = url();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a reply that fails to parse leaves an empty list
                // rather than stale rows.
                eventsObjectArray.clear();
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject event = data.getJSONObject(i);
                        // If event() throws on a row, the loop stops there: with rows A, B, C and
                        // B missing "admin", only A is listed.
                        if (keep(event)) eventsObjectArray.add(event(event));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so whatever was parsed before a failure is still shown,
                // and the empty label follows the final size.
                mAdapter.notifyDataSetChanged();
                no_events.setVisibility(eventsObjectArray.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows the empty label; rows from the last successful load
                // stay in the list beneath it.
                no_events.setVisibility(View.VISIBLE);
            }
        });
        CommonUtils.timeOutError(getActivity(), url, request);
    }

    /** The fields EventListAdapter shows and opens the event with. */
    private static EventsObject event(JSONObject event) throws JSONException {
        EventsObject eventsObject = new EventsObject();
        eventsObject.setId(event.getString("id"));
        eventsObject.setTitle(event.getString("title"));
        eventsObject.setDescription(event.getString("description"));
        // first_name is read from the nested user.user_profile object; if either level is missing,
        // getJSONObject throws and the load stops as above.
        eventsObject.setUser_user_profile_first_name(event.getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
        eventsObject.setEvent_date(event.getString("event_date"));
        eventsObject.setEvent_month(event.getString("event_month"));
        eventsObject.setEvent_time(event.getString("event_time"));
        eventsObject.setImage_url(event.getString("image_url"));
        // Fields read with optString are optional: average_rating, currency_type and the others
        // give "" when absent, while rated_count and comment_count give "0".
        eventsObject.setAverage_rating(event.optString("average_rating"));
        eventsObject.setRated_count(event.optString("rated_count", "0"));
        eventsObject.setComment_count(event.optString("comment_count", "0"));
        eventsObject.setAdmin(event.getString("admin"));
        eventsObject.setIs_paid(event.getString("is_paid"));
        eventsObject.setcurrency_id(event.optString("currency_type"));
        eventsObject.setOnline_event_type(event.optString("online_event_type"));
        eventsObject.setAdmin_only_post(event.optString("admin_only_post"));
        eventsObject.setEventscategoryexplore(event.optString("category_id"));
        JSONArray invites = event.getJSONArray("EventInvites");
        // attend comes from the first EventInvites entry only, or "0" when the array is empty; a
        // missing EventInvites key throws instead.
        eventsObject.setAttend(invites.length() > 0 ? invites.getJSONObject(0).getString("attend") : "0");
        ArrayList<TcketDetailsEntity> tickets = new ArrayList<>();
        // Only ticket_otp is copied from each TicketDetails entry; an empty array gives an empty
        // ticket list.
        JSONArray held = event.getJSONArray("TicketDetails");
        for (int i = 0; i < held.length(); i++) {
            TcketDetailsEntity ticket = new TcketDetailsEntity();
            ticket.setTicket_otp(held.getJSONObject(i).getString("ticket_otp"));
            tickets.add(ticket);
        }
        eventsObject.setTicketDetails(tickets);
        return eventsObject;
    }
}
