/*
 * Shows community topics in pages of 15 through DynamicListAdapter. loadtopics(skip) requests one
 * page starting at skip; a skip of 0 clears the list and starts over, any other skip appends. The
 * scroll listener asks for the next page near the end of the list, and two flags guard it:
 * isLoadMoreRunning blocks a second request while one is pending, and isLoadMoreCompleted stops
 * paging once a page comes back short.
 */
package howdy.app.com.howdy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "Community" tab of the social section: the discussion topics open to everyone (group "0",
 * type "all"), 15 a page, newest first; a tap opens the topic's chat. A screen that changes the
 * community (a job applied for or withdrawn) sets reload, and the list is fetched again when the
 * tab shows.
 */
public class TopicDiscussionFragment extends Fragment {

    /**
     * Static and shared by every instance; onResume clears it and reloads from the start.
     */
    public static boolean reload = false;
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private DynamicListAdapter mDynamicListAdapter;
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_discussion, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.my_list);
        mDynamicListAdapter = new DynamicListAdapter();
        mDynamicListAdapter.setSecondList(secondList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mDynamicListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when scrolling stops with the last visible row within the final four rows:
                // with 15 rows loaded, stopping with row 11 or later visible requests the page at
                // skip 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() >= secondList.size() - 4
                        && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    isLoadMoreRunning = true;
                    // The current list size is the next skip, so pages follow on without gaps as
                    // long as every row added came from the server.
                    loadtopics(secondList.size());
                }
            }
        });
        loadtopics(0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reload) {
            reload = false;
            loadtopics(0);
        }
    }

    private void loadtopics(final int skip) {
        // The filter asks for 15 topics, newest id first, after skip rows; 15 must match the
        // page-size check in the response.
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(getActivity()), "topic", "0", "all")
                + "&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\"" + skip + "\"}";
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared only when the reply arrives, so the old rows stay visible while a fresh
                // first page loads.
                if (skip == 0) {
                    secondList.clear();
                    isLoadMoreCompleted = false;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray data = jsonObject.optJSONArray("data");
                    // A missing data array or fewer than 15 rows marks the end: 15 rows may be
                    // followed by more, 7 rows means no further page is requested.
                    if (data == null || data.length() < 15) {
                        isLoadMoreCompleted = true;
                    }
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject topic = data.getJSONObject(i);
                        secondList.add(new TopicListObject(topic.getString("description"), topic.getString("title"), "0",
                                topic.getString("module_id"), topic.getInt("id"), topic, "all"));
                    }
                    if (secondList.isEmpty()) {
                        // With no topics at all a single placeholder row is added; it counts
                        // toward secondList.size(), but the end flag is already set, so it never
                        // becomes a skip value.
                        secondList.add(new TopicListObject("No Message found", "error", "0", "1", 1, jsonObject, "all"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reset after the catch and in the error listener, so a failed or malformed reply
                // does not block later pages.
                isLoadMoreRunning = false;
                mDynamicListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoadMoreRunning = false;
            }
        });
        CommonUtils.timeOutError(getActivity(), url, request);
    }
}
