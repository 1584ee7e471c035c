/*
 * Shows and posts the comments of one feed item (a status comment thread, a review or a topic
 * chat) picked by Intent extras, and lists them in a RecyclerView through MessageListAdapter.
 * onCreate reads the extras, styles the screen from LoginSessionManagement settings, loads the
 * first page with chatUpdatecommentsendapi and starts a 30-second refresh loop on the handler ha,
 * which onStop cancels and onStart restarts. Scrolling near the end fetches the next page. The
 * scroll listener, the send path and the list loader share the flags isLoadMoreRunning and
 * isLoadMoreCompleted, which decide whether a response replaces or extends the rows in data.
 * Sending picks a URL and form fields from reviewId, is_topic and module, then reloads the list
 * from offset 0 and posts a comment notification.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.adapters.Question_list_adapter;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.adapters.StatusModel;
import howdy.app.com.howdy.adapters.Statuscommentlist;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedComments extends HowdyAppCompatActivity {
    JSONObject jsonObject1;
    /**
     * Static fields are shared by every instance of this activity and hold the values last parsed
     * or typed; editchatbox carries the send text from chatcommentsendapi into its getParams.
     */
    public static String first_name, profile_url,created,listprofileurl,listusername,listcontent,comment,commentlistarray,AccessToken,editchatbox;
    JSONObject jsonObject, user_profiles;
    JSONArray jsonArray;
    /**
     * Rows fed to mMessageAdapter; a fresh load swaps in a new list, a load-more appends to it,
     * and chatUpdatecommentsendapi passes it back through update after each parse.
     */
    List<Statuscommentlist> data = new ArrayList<>();
    List<StatusModel> statuscommentview;
    public static String statusidd,content;
    JSONArray commentlist;
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * last_page, current_page and total are written only by getviewapi from the response's
     * _metadata, and skip is set there too.
     */
    public static int last_page, current_page,total;    public int skip = 0,limit=3;
    /**
     * isLoadMoreRunning blocks scroll-triggered loads while a request is pending and, if still
     * true when a list response arrives, makes that response append rather than replace;
     * isLoadMoreCompleted is set once a page comes back empty and no code here clears it.
     */
    private boolean isLoadMoreRunning = false,isLoadMoreCompleted=false;

    public static InputMethodManager imm;
    EditText edittext_chatbox;
    RelativeLayout rly_back_arrow,rlyout_topp;
   public RecyclerView mMessageRecycler;
    public MessageListAdapter mMessageAdapter;
    LinearLayoutManager mLayoutManager;
    public static FloatingActionButton  button_chatbox_send;
    /**
     * Runs the periodic refresh posted by start; onStop and onDestroy empty its queue.
     */
    Handler ha=new Handler();
    String description, title, is_topic,module,moduleid,reviewId;
    private Button hideButt,btnShow;
    RelativeLayout topL,descLayout;
    private TextView chattitle,descText;
    ImageView img_back_arrow, infoDesc;
    Handler handler;
    /**
     * True while the refresh loop is scheduled; start sets it, onStop and onDestroy clear it, and
     * onStart checks it so a second loop is not started.
     */
    private boolean isRunning = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feed_comments);
        handler = new Handler();
            // getStringExtra returns null for any missing extra; is_topic is null-checked later
            // and reviewId is normalised in chatUpdatecommentsendapi, while module is only
            // compared inside a try in the send path.
            try {
            Intent intent = getIntent();
            statusidd = intent.getStringExtra("statusidpost");
            description = intent.getStringExtra("description");
            title = intent.getStringExtra("title");
            is_topic = intent.getStringExtra("is_topic");
            module = intent.getStringExtra("module");
            moduleid = intent.getStringExtra("moduleid");
            reviewId = intent.getStringExtra("reviewId");
        } catch (Exception e) {
                e.printStackTrace();
            }

        edittext_chatbox = findViewById(R.id.edittext_chatbox);
        edittext_chatbox.setMovementMethod(new ScrollingMovementMethod());
        chattitle = findViewById(R.id.chattitle);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        try{
        // Any exception while turning the title's HTML into text is caught, and the header keeps
        // its layout text; a title X is shown as "X's Post".
        chattitle.setText(Html.fromHtml(title) + "'s Post");
    } catch (Exception e) {
        e.printStackTrace();
    }

        button_chatbox_send = (FloatingActionButton) findViewById(R.id.button_chatbox_send);
        // Read once at creation; chatcommentsendapi reads the box again before each send, and that
        // value is what the request body uses.
        editchatbox = edittext_chatbox.getText().toString();
        // The stored theme colour must be a decimal integer string (an ARGB value); parseInt
        // throws on anything else and onCreate stops. The status bar colour below needs the same.
        button_chatbox_send.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        infoDesc = findViewById(R.id.infoDesc);
        descLayout = findViewById(R.id.descLayout);
        hideButt = findViewById(R.id.hideButt);
        descText = findViewById(R.id.descText);
        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        img_back_arrow = findViewById(R.id.rly_back_arroww);
        rlyout_topp = findViewById(R.id.topL);


        // Background "0" and "2" use back_arrow, "1" uses back_arrow_icon, and any other value
        // keeps the image from the layout.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Window window = FeedComments.this.getWindow();
        window.setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        infoDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descLayout.setVisibility(View.VISIBLE);
                descText.setText(description);
            }
        });
        hideButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descLayout.setVisibility(View.GONE);
            }
        });

        button_chatbox_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty box is rejected; text made of spaces still has length above 0 and
                // is sent.
                if (edittext_chatbox.getText().length() > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    // Setting the flag before sending keeps the scroll listener from starting a
                    // page load while the post is pending; the send path clears it on a non-zero
                    // code or an error, and otherwise the reload it starts clears it.
                    isLoadMoreRunning = true;
                    chatcommentsendapi();
                }
                else {
                    edittext_chatbox.setError(getString(R.string.SaySomething));
                }

            }
        });
        // The first load shows the progress dialog (progress 1). Its skip is the field
        // totalItemCount, which no code here assigns (the scroll listener only writes a local of
        // that name), so it is 0 and the first page is requested. The response handler uses
        // mMessageAdapter, created just below, so it relies on being delivered after onCreate
        // returns.
        chatUpdatecommentsendapi(totalItemCount, 1);
        // The first timed refresh comes 30 seconds later; onStart, which runs after onCreate,
        // finds isRunning already true and does not start a second loop.
        start();

        Log.e("conditionrecycler", "recyclerview condtionbeforer select");

        mMessageAdapter = new MessageListAdapter(this, data);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mMessageRecycler = findViewById(R.id.reyclerview_message_list);
        mMessageRecycler.setLayoutManager(llm);
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // The local count of rows shadows the field of the same name and becomes the skip
                // offset for the next page.
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Near-end test with a margin of three rows: with 15 rows and the last visible at
                // index 12, 12 + 3 = 15 >= 15 is true, so the next page is requested with skip 15.
                boolean endHasBeenReached = lastVisible + 3 >= recyclerView.getAdapter().getItemCount();
                // Loads start only when scrolling settles, and only if no load is running and no
                // empty page has been seen, so one fling triggers at most one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (endHasBeenReached && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        //you have reached to the bottom of your recycler view
                        isLoadMoreRunning = true;
                        // Progress 0 means no dialog; because isLoadMoreRunning is now true, the
                        // response appends the new page to data instead of replacing it.
                        chatUpdatecommentsendapi(totalItemCount, 0);
                    }

                }
                }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any downward scroll of more than 1 pixel stops every MxVideoPlayer, and
                // exceptions from the player are only printed.
                if(dy > 1){
                    try {
                        MxVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
    // Refreshes the comment list every 30 seconds while the activity is running
    private void start() {
        isRunning = true;
        // The runnable re-posts itself only while isRunning is true, so clearing the flag ends the
        // loop at its next tick. Each tick reloads from offset 0 without a dialog and, with
        // isLoadMoreRunning false, replaces the list with that first page.
        ha.postDelayed(new Runnable() {
            public void run() {
                if (isRunning) {
                    chatUpdatecommentsendapi(totalItemCount, 0);
                    ha.postDelayed(this, 30000);
                }

            }
        }, 30000);
    }

    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext_chatbox.getWindowToken(), 0);
        // Clearing the flag and removing every pending message on ha ends the loop at once;
        // onStart restarts it with a fresh 30-second delay.
        isRunning = false;
        ha.removeCallbacksAndMessages(null);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Repeats onStop's cleanup in case the activity is destroyed without it, then drops the
        // static reference to this activity's send button.
        imm.hideSoftInputFromWindow(edittext_chatbox.getWindowToken(), 0);
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
        button_chatbox_send = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isRunning) {
            start();
        }
    }
    /**
     * Loads one page of up to 10 posts for the given status id, newest id first, starting at skip,
     * and appends every entry of each post's comment_list to data without clearing it first. It
     * builds its own RequestQueue instead of going through CommonUtils.timeOutError.
     */
    public void getviewapi(String statuscomment, final int skip) {
        statusidd = statuscomment;
        this.skip = skip;
        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        SharedPreferences prefstt = getApplicationContext().getSharedPreferences("Get_Access_Token", Context.MODE_PRIVATE);
        // The token read here is kept in the static AccessToken, but the URL below takes its token
        // from LoginSessionManagement.
        AccessToken = prefstt.getString("AccessToken", "");
        String statuslistview = HowdyUtils.apicommentsview(statuscomment,LoginSessionManagement.getAccessToken(getApplicationContext()));
        // With skip 20 the suffix reads &filter={"order":"id desc","limit":10,"skip":20}.
        statuslistview = statuslistview + "&filter={\"order\":\"id desc\",\"limit\":10,\"skip\":" + skip + "}";
        Log.e("statuslistview", statuslistview);

        Log.e("phoooneview", statuslistview);

        StringRequest request = new StringRequest(Request.Method.GET, statuslistview, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {

                if (response != null) {
                    Log.e("resstatuscomment", String.valueOf(response));

                    try {
                        jsonObject = new JSONObject(response);
                        Log.e("responseofuserapi", response);
                        // A response without _metadata or data throws JSONException, which skips
                        // the rest of the parse; the dialog is still dismissed below.
                        JSONObject metadata = jsonObject.getJSONObject("_metadata");

                        last_page = metadata.getInt("last_page");
                        current_page = metadata.getInt("current_page");
                        total = metadata.getInt("total");
                        Log.e("statuslastpage", String.valueOf(last_page));
                        Log.e("statuscueentpage", String.valueOf(current_page));
                        jsonArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject1 = jsonArray.getJSONObject(i);
                            commentlist = jsonObject1.getJSONArray("comment_list");
                            Log.e("comment_list", String.valueOf(commentlist));
                            for (int k = 0; k < commentlist.length(); k++) {
                                Log.e("Typearrayofimages", commentlist.getString(k));
                                JSONObject commentObject = commentlist.getJSONObject(k);
                                listcontent = commentObject.getString("content");
                                listusername = commentObject.getString("first_name");
                                listprofileurl = commentObject.getString("profile_url");
                                // Comments from this endpoint carry no user id or creation time,
                                // so both are passed as empty strings.
                                data.add(new Statuscommentlist(listcontent, listusername, listprofileurl, "", ""));
                            }
                            // The adapter is notified once per post, after that post's comments
                            // have been added.
                            mMessageAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (csprogress != null) {
                        csprogress.dismiss();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error!= null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }

        })

        {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends no body for a GET, so this empty map is not transmitted.
                Map<String, String> params = new HashMap<>();

                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A new queue is built for each call; removing the cache entry stored under this URL keeps
        // an earlier cached response from answering later loads of the same page.
        RequestQueue requestQueue = Volley.newRequestQueue(FeedComments.this);
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(statuslistview);
    }

    /**
     * Posts the box's text as a review comment, a topic chat message or a status comment, then on
     * success reloads the list from the first item. Endpoint and form fields are chosen by the
     * same tests in the same order: reviewId other than "0", then is_topic "1", otherwise a
     * comment on moduleid within module. The chatUpdatecommentsendapi call in onCreate normalises
     * reviewId before any click can arrive, so the equals below never meets null.
     */
    public void chatcommentsendapi() {
        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        // Captured here so getParams, which Volley calls while building the body, sends the text
        // that was in the box at the click.
        editchatbox= edittext_chatbox.getText().toString();
        String statusCOMMENT = HowdyUtils.apicommentsend(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("statusCOMMENT" , statusCOMMENT);
        // Precedence trace: reviewId "42" with is_topic "1" still goes to the review endpoint,
        // because the review test comes first.
        if (!reviewId.equals("0"))
        {
             statusCOMMENT = HowdyUtils.apicommentReview(LoginSessionManagement.getAccessToken(getApplicationContext()));
        }
        else if (is_topic != null&& is_topic.equals("1"))
        {
            // Topic messages are posted as a status update, and the typed text travels as subject
            // (see getParams below).
            statusCOMMENT = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("statusCOMMENT1" , statusCOMMENT);
        }

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, statusCOMMENT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("resstatuscomment", String.valueOf(response));

                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("responseofuserapi", response);
                                // The response must contain an error object; without one,
                                // JSONException jumps to the catch and skips the count update, the
                                // reload and the notification.
                                JSONObject errorObject = jsonObject.getJSONObject("error");
                                // Only a non-null is_topic other than "1" takes this branch; a
                                // null is_topic falls to the else below along with topic posts.
                                if (is_topic != null&& !is_topic.equals("1"))
                                {
                                    // The new count is saved under comment_count in the default
                                    // shared preferences, then a click is performed on the
                                    // comment-counter view that the adapter for this module keeps
                                    // in a static field. A null module throws and is caught, an
                                    // unmatched module clicks nothing, and the result code is read
                                    // either way.
                                    String commentCount = jsonObject.getString("comment_count");
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FeedComments.this);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("comment_count", commentCount);
                                    editor.apply();

                                    try {
                                        if (module.equals("event"))
                                        {
                                            EventListAdapter.MyViewHolder.commentsCounterContainer.performClick();
                                        } else if (module.equals("group"))
                                        {
                                            GroupListAdapterNew.MyViewHolder.commentsCounterContainerG.performClick();
                                        } else if (module.equals("coach"))
                                        {
                                            SocialCoachesAdapter.MyViewHolder.commentsCounterContainerC.performClick();
                                        } else if (module.equals("user"))
                                        {
                                            SocialNetworkAdapter.MyViewHolder.commentsCounterContainerP.performClick();
                                        }
                                        else if (module.equals("topicchat"))
                                        {
                                            Question_list_adapter.MyViewHolder.commentsCounterContainerq.performClick();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Code 0 counts as success: the list is swapped for an empty
                                    // one, reloaded from offset 0 without a dialog, and the box is
                                    // cleared. Any other code keeps the text and unblocks scroll
                                    // loading.
                                    int code = errorObject.getInt("code");
                                    if (code == 0) {
                                        data = new ArrayList<>();
                                        chatUpdatecommentsendapi(0, 0);
                                        edittext_chatbox.setText("");
                                    } else {
                                        isLoadMoreRunning = false;
                                    }

                                }
                                else {
                                    // Topic posts, and posts with a null is_topic, reload and
                                    // clear the box without checking the code.
                                    data = new ArrayList<>();
                                    chatUpdatecommentsendapi(0, 0);
                                    edittext_chatbox.getText().clear();
                                }
                                // Runs after either branch whatever the code, so a notification is
                                // posted even when the code is non-zero.
                                loadnotification();
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("comment----", String.valueOf(e)) ;
                            }

                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
                // A failed post must release the flag set by the click, otherwise scroll loading
                // would stay blocked.
                isLoadMoreRunning = false;

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // A review sends only content and review_id. A topic sends a fixed set in which
                // the typed text is subject and content is the constant "status". A status comment
                // sends content, status_id (taken from moduleid) and module.
                if ( !reviewId.equals("0")){
                    params.put("content" , editchatbox) ;
                    params.put("review_id" , reviewId) ;
                } else if ( is_topic != null && is_topic.equals("1")){
                    params.put("is_topic" , "1") ;
                   params.put("flag" , "status") ;
                   params.put("is_active" , "1") ;
                   params.put("subject" , editchatbox) ;
                   params.put("privacy" , "1") ;
                   params.put("videos" , "") ;
                   params.put("statusfrom" , "android") ;
                   params.put("content" , "status") ;
                   params.put("meta_description" , "all") ;
                   params.put("partner_id" , String.valueOf(CommonUtils.partner_id)) ;
                   params.put("image_data" , "") ;
                   params.put("module_name" , "all") ;
                   params.put("topic_id" , moduleid) ;
                   params.put("meta_keywords" , "all") ;
            }
                else {
                    params.put("content" , editchatbox) ;
                    params.put("status_id" , moduleid) ;
                    params.put("module" , module) ;
                }

                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // The request is not queued here; it is handed, with its URL, to CommonUtils.timeOutError.
        CommonUtils.timeOutError(FeedComments.this, statusCOMMENT, stringRequest);

    }

    /**
     * Fetches one page of comments from offset skp and shows it; progress 1 shows a blocking
     * dialog, and any other value loads quietly. Topic chats use chatlistnew with pages of 15, and
     * all other modes use getCommentList with module, moduleid, reviewId and skp. The response
     * replaces data unless isLoadMoreRunning is set, in which case rows are appended, and the flag
     * is cleared after every non-null response.
     */
    public void chatUpdatecommentsendapi(int skp,int progress) {

        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));

        if (progress ==1){
            csprogress.show();}

        // A null or empty reviewId becomes "0", the value chatcommentsendapi tests for when no
        // review is involved.
        if ((reviewId == null) || (reviewId.equals(""))) reviewId = "0";
        String chatlist = null;
        if (is_topic != null&& is_topic.equals("1")) {
           chatlist = HowdyUtils.chatlistnew(LoginSessionManagement.getAccessToken(getApplicationContext()),moduleid );
           // With skp 30 the suffix is &filter={"order":"id%20desc","limit":"15","skip":"30"},
           // which asks for items 31 to 45, newest first.
           chatlist = chatlist + "&filter={\"order\":\"id%20desc\",\"limit\":\"15\",\"skip\":\"" + skp + "\"}";
            Log.e("chatlist", chatlist);

        } else {
            chatlist = HowdyUtils.getCommentList(LoginSessionManagement.getAccessToken(getApplicationContext()),
                    module, moduleid, reviewId, skp) ;
            Log.e("phoooneview", chatlist);
        }
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, chatlist, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("resstatuscomment", String.valueOf(response));
                    try {
                        jsonObject = new JSONObject(response);
                        Log.e("responseofuserapi", response);

                        jsonArray = jsonObject.getJSONArray("data");
                        // An empty page shows the no-comments view and sets isLoadMoreCompleted,
                        // which stops further scroll loads for the life of this activity.
                        if( jsonArray.length()== 0 ) {
                            findViewById(R.id.noComments).setVisibility(View.VISIBLE);
                            isLoadMoreCompleted = true;
                        } else {
                            findViewById(R.id.noComments).setVisibility(View.GONE);
                        }
                        // A refresh or first load starts from a new list; a load-more keeps the
                        // rows already shown and adds the page after them.
                        if(!isLoadMoreRunning){
                            data= new ArrayList<>();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            String jres_usr_id = null;
                            // Topic rows read subject and user_image_url, while other rows read
                            // content and profile_url. A missing key throws JSONException, which
                            // ends the loop before the adapter is updated for this response.
                            if (is_topic != null && is_topic.equals("1"))
                            {
                                listcontent = json.getString("subject");
                                listusername = json.getString("first_name");
                                listprofileurl = json.getString("user_image_url");
                                jres_usr_id = json.getString("user_id");
                                created = json.getString("created");
                            }else {
                                listcontent = json.getString("content");
                                listusername = json.getString("first_name");
                                listprofileurl = json.getString("profile_url"); jres_usr_id = json.getString("user_id");
                                created = json.getString("created");
                            }
                            data.add(new Statuscommentlist(listcontent, listusername, listprofileurl,jres_usr_id,created));
                        }
                        // The adapter gets the current list reference, which matters because data
                        // may have just been replaced by a new list.
                        mMessageAdapter.update(data);
                        mMessageAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared whether or not parsing succeeded, so a malformed page does not block
                    // later loads.
                    isLoadMoreRunning = false;
                }
                if (csprogress != null) {
                   csprogress.dismiss();
               }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                return param;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(this, chatlist, stringRequest);

    }

    /**
     * Posts a "comment" notification for moduleid and module. The response and any error are only
     * logged.
     */
    private void loadnotification() {
        // The URL carries moduleid, module, the fixed type "comment" and the session token; the
        // request sends no form fields and adds no headers.
        String notificationload = HowdyUtils.notificationload(moduleid,module,"comment",  LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("notificationload", notificationload);
        StringRequest strrequest = new StringRequest(Request.Method.POST, notificationload,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("notificationload", String.valueOf(response));

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                return param;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // Handed to CommonUtils.timeOutError with its URL, like the other requests in this
        // activity.
        CommonUtils.timeOutError(FeedComments.this, notificationload, strrequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
