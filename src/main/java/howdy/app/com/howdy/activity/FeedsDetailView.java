/*
 * Shows one post. onCreate binds the views and the media RecyclerView and may start the edit
 * screen on top at once; loadStatus then fetches the post and fills the header views and
 * mediaList. The static fields expose this instance and its full-size photo overlay to other
 * classes, so each new instance overwrites them. The comment screen gets subject and firstName,
 * which stay "" until the fetch succeeds. Back first closes the overlay and only leaves the screen
 * on a later press.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.FeedsDetailAdapter;
import howdy.app.com.howdy.adapters.FeedsDetailModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One feed post, opened with its id in "statusupdateiddetails": author, text, like and comment
 * counts and its photos and videos (a tapped photo shows full size in photoLayoutD). With
 * "open_feed" "1" it opens FeedAdd to edit the post at once; FeedAdd and FeedService finish it
 * once the post is saved. Opened from a link ("fromPush" 1), back leads to MainActivity.
 */
public class FeedsDetailView extends HowdyAppCompatActivity {

    /**
     * These are static, so they point at the most recently created instance and its views;
     * onCreate sets them before any other code here runs.
     */
    public static Activity activity;
    public static RelativeLayout photoLayoutD;
    public static ImageView photoViewD;

    /**
     * subject and firstName start as "", so a tap on the comment count before the post loads
     * passes empty strings, not null.
     */
    String statusId, subject = "", firstName = "";
    TextView name, organization, statusSubject, likeCount, commentCount;
    ImageView userImage;
    /**
     * The adapter is given this same list, and loadStatus refills it in place before telling the
     * adapter to update.
     */
    List<FeedsDetailModel> mediaList = new ArrayList<>();
    FeedsDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds_detail_view);
        activity = this;
        photoLayoutD = findViewById(R.id.photoLayoutD);
        photoViewD = findViewById(R.id.photoViewD);
        name = findViewById(R.id.name);
        organization = findViewById(R.id.organization);
        statusSubject = findViewById(R.id.statusSubject);
        likeCount = findViewById(R.id.likeCount);
        commentCount = findViewById(R.id.commentCount);
        userImage = findViewById(R.id.userImage);
        RecyclerView recyclerView = findViewById(R.id.mediaList);
        adapter = new FeedsDetailAdapter(mediaList, Glide.with(this), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A tap anywhere on the overlay hides it, the same as pressing back while it is shown.
        photoLayoutD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoLayoutD.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // moduleid is the id from the intent, so this works before the post has loaded;
                // description and title are whatever loadStatus has stored by then.
                Intent intent = new Intent(FeedsDetailView.this, FeedComments.class);
                intent.putExtra("module", "feed");
                intent.putExtra("moduleid", statusId);
                intent.putExtra("description", subject);
                intent.putExtra("title", firstName);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        statusId = intent.getStringExtra("statusupdateiddetails");
        // "1".equals guards against a missing extra. The edit screen starts before loadStatus, so
        // the post loads underneath it while it is open.
        if ("1".equals(intent.getStringExtra("open_feed"))) {
            Intent edit = new Intent(this, FeedAdd.class);
            edit.putExtra("statusupdateiddetails", statusId);
            // This marks the FeedAdd launch as an edit of an existing post, not a first post.
            edit.putExtra("statusupdatefirsttime", "statusupdateedittime");
            edit.putExtra("user_idprofile", intent.getStringExtra("user_idprofile"));
            edit.putExtra("post_type", intent.getStringExtra("post_type"));
            startActivity(edit);
        }
        loadStatus();
    }

    /**
     * Loads the post: data[0] holds the author (user_profile, profile_url), subject, counts and
     * status_medias, the URLs of its photos and videos (videos end in "mp4").
     */
    private void loadStatus() {
        String url = HowdyUtils.getStatusUpdateView(LoginSessionManagement.getAccessToken(this), statusId);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Only the first element of data is read. An empty array throws and is
                    // swallowed by the catch below, leaving the views blank.
                    JSONObject status = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                    JSONObject userProfile = status.getJSONObject("user_profile");
                    firstName = userProfile.getString("first_name");
                    subject = status.getString("subject");
                    name.setText(firstName);
                    organization.setText(userProfile.getString("organization"));
                    statusSubject.setText(subject);
                    likeCount.setText(status.getString("like_count"));
                    commentCount.setText(status.getString("comment_count"));
                    // The application context is passed, so the image load is not tied to this
                    // activity's lifecycle.
                    Glide.with(getApplicationContext()).load(status.getString("profile_url")).into(userImage);
                    JSONArray medias = status.getJSONArray("status_medias");
                    mediaList.clear();
                    for (int i = 0; i < medias.length(); i++) {
                        String media = medias.getString(i);
                        // The file name is everything after the last '/': for
                        // ".../uploads/clip.mp4" it is "clip.mp4". A URL with no '/' keeps the
                        // whole string, because lastIndexOf gives -1 and -1 + 1 is 0.
                        String file = media.substring(media.lastIndexOf('/') + 1);
                        // Only the suffix picks the slot: a URL ending in "mp4" goes in the second
                        // field and any other URL in the third, so "clip.MP4" is treated as a
                        // photo.
                        if (media.endsWith("mp4")) {
                            mediaList.add(new FeedsDetailModel(file, media, null));
                        } else {
                            mediaList.add(new FeedsDetailModel(file, null, media));
                        }
                    }
                    adapter.update(mediaList);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }

    @Override
    public void onBackPressed() {
        // The overlay is checked first, so back closes the full-size photo without leaving the
        // post.
        if (photoLayoutD.getVisibility() == View.VISIBLE) {
            photoLayoutD.setVisibility(View.GONE);
            return;
        }
        // When the post was opened from a push, MainActivity is started before this screen
        // finishes, so back lands there.
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
