/*
 * Lists news articles in a ListView: onCreateView wires an ArrayAdapter over the articles list and
 * starts loadArticles, whose response refills articles and urls side by side and refreshes the
 * adapter. The two lists share indexes, so the tapped position picks the matching url for
 * WebviewActivity.
 */
package howdy.app.com.howdy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The blog tab of the social page: the newest articles (googlenews, data[] title, description,
 * url). Tapping one opens it in WebviewActivity.
 */
public class Blogfragment extends Fragment {

    /**
     * articles and urls are parallel: entry i of urls is the link for the text shown at row i, so
     * both must be added to and cleared together.
     */
    ArrayList<String> articles = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        ListView listView = view.findViewById(R.id.blogList);
        emptyView = view.findViewById(R.id.blogEmpty);
        // The adapter wraps the articles list itself, so refilling that list and calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, articles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", urls.get(position));
                startActivity(intent);
            }
        });
        loadArticles();
        return view;
    }

    private void loadArticles() {
        String url = HowdyUtils.newsApicall(LoginSessionManagement.getAccessToken(getActivity()), 0);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    // Both lists are cleared only after the response parses as an object with a
                    // data array, so a malformed answer leaves the previous articles showing.
                    articles.clear();
                    urls.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject article = data.getJSONObject(i);
                        // Each row shows the title and description on two lines; a missing title,
                        // description or url throws, ends the loop and skips the refresh below,
                        // leaving the lists holding the rows parsed so far without redrawing them.
                        articles.add(article.getString("title") + "\n" + article.getString("description"));
                        urls.add(article.getString("url"));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty label is shown only after a successful parse that found no
                    // articles.
                    emptyView.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged: the list and the empty label stay as they
                // were.
                Log.e("error", String.valueOf(error));
            }
        });
        // The request is handed to CommonUtils.timeOutError with the activity and url; nothing
        // else in this file queues it.
        CommonUtils.timeOutError(getActivity(), url, request);
    }
}
