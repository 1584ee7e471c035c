/*
 * Loads the event categories into a single-choice list, checks the event's current category, and
 * posts the chosen category id to the event edit endpoint. Two parallel lists hold the ids and the
 * names in the server's order, so one list position maps to both. On success the static
 * CommonUtils.category_id is updated before the screen returns to EventAdminActivity.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the category of the event in CommonUtils.event_id from the event categories. The current
 * one (CommonUtils.category_id, set by the admin screen) starts checked.
 */
public class Edit_Event_Category extends HowdyAppCompatActivity {
    ListView listview_category;
    Button img_btn_next;
    ImageView img_back_arrow;
    /**
     * Parallel to category_names: index i in each list is the same category.
     */
    ArrayList<String> category_ids = new ArrayList<>();
    ArrayList<String> category_names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_category);
        listview_category = findViewById(R.id.listview_category);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        // Single-choice mode lets getCheckedItemPosition report the one selected row.
        listview_category.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listview_category.getCheckedItemPosition();
                // Nothing is checked before the list loads, or when the current category was not
                // found, so in those cases Next only shows a warning.
                if (position == ListView.INVALID_POSITION) {
                    CommonUtils.toastShort(Edit_Event_Category.this, getString(R.string.Choose_one));
                } else {
                    // The checked position indexes category_ids, which is filled in the same order
                    // as the names shown.
                    Category_edit(category_ids.get(position));
                }
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        String url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        category_ids.add(data.getJSONObject(i).getString("id"));
                        category_names.add(data.getJSONObject(i).getString("name"));
                    }
                    listview_category.setAdapter(new ArrayAdapter<>(Edit_Event_Category.this, android.R.layout.simple_list_item_single_choice, category_names));
                    // indexOf returns -1 for an id that is not in the list, or for a null
                    // category_id, and then no row starts checked.
                    int current = category_ids.indexOf(CommonUtils.category_id);
                    if (current >= 0) {
                        listview_category.setItemChecked(current, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Category.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        // Loading uses a fresh queue while saving uses the application queue. Volley delivers the
        // callbacks from either one on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    private void Category_edit(final String category_id) {
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Error is read with getString, so this matches whether the server sends the
                    // string "false" or a boolean false.
                    if (jsonObject.getString("Error").equals("false")) {
                        // Updated only after the server accepts the change, so a failed save
                        // leaves the old category checked the next time the screen opens.
                        CommonUtils.category_id = category_id;
                        CommonUtils.toastShort(Edit_Event_Category.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_Category.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Category.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the category is sent; no other event field is part of this request.
                params.put("category_id", category_id);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // Back and a successful save both land here, and reopen the admin screen for
        // CommonUtils.event_id.
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", CommonUtils.event_id);
        startActivity(intent);
        finish();
    }
}
