/*
 * Fetches the groups the user administers and shows them in a RecyclerView through
 * GroupListAdapterNew. onResume calls loadgroups on every resume; each reply clears
 * groupObjectArray, maps each row of data onto an EventsObject and refreshes the adapter and the
 * empty label.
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
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "Admin" tab of the groups section: the groups (group_type 1) the user administers, as
 * ClassAdminFragment and TeamAdminFragment list classes and teams. The list is fetched again each
 * time the tab shows, so an edit or a new group appears.
 */
public class GroupAdminFragment extends Fragment {

    /**
     * The adapter holds this same list, so it is changed in place and then notified.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    GroupListAdapterNew mAdapter;
    TextView no_groups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_my, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerviewstatus);
        no_groups = view.findViewById(R.id.no_groups);
        mAdapter = new GroupListAdapterNew(groupObjectArray, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadgroups();
    }

    private void loadgroups() {
        // The filter asks for at most 100 rows from skip 0, newest id first, limited to is_group
        // 1, group_type 1 and is_deleted 0; there is no paging, so groups beyond the first 100 are
        // not listed.
        String url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(getActivity()))
                + "&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"is_deleted\":0},\"order\":\"id desc\",\"limit\":\"100\",\"skip\":\"0\"}";
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing first means a reply that cannot be parsed leaves the list empty.
                groupObjectArray.clear();
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject group = data.getJSONObject(i);
                        EventsObject eventsObject = new EventsObject();
                        // The id is the group's own id; GroupMyFragment instead takes
                        // group_contact_id from its membership rows.
                        eventsObject.setId(group.getString("id"));
                        eventsObject.setTitle(group.getString("title"));
                        eventsObject.setIs_paid(group.getString("is_paid_group"));
                        // category and sub_category must be objects with display_name; every field
                        // here is read with getString or getJSONObject, so one missing key ends
                        // the loop and only earlier groups are kept.
                        eventsObject.setCategory(group.getJSONObject("category").getString("display_name"));
                        eventsObject.set_sub_Category(group.getJSONObject("sub_category").getString("display_name"));
                        eventsObject.setGroup_img(group.getString("group_image_url"));
                        eventsObject.setgroup_type(group.getString("group_type"));
                        eventsObject.setUser_user_id_profile(group.getString("user_id"));
                        eventsObject.setPrice(group.getString("price_range"));
                        eventsObject.setLike_count(group.getString("like_count"));
                        eventsObject.setComment_count(group.getString("comment_count"));
                        eventsObject.setAverage_rating(group.getString("average_rating"));
                        eventsObject.setRated_count(group.getString("rated_count"));
                        groupObjectArray.add(eventsObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so partial results are still shown and the empty label
                // matches the final count.
                mAdapter.notifyDataSetChanged();
                no_groups.setVisibility(groupObjectArray.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the empty label is shown; rows from the previous load
                // remain.
                no_groups.setVisibility(View.VISIBLE);
            }
        });
        CommonUtils.timeOutError(getActivity(), url, request);
    }
}
