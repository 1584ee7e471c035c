/*
 * Shows a list of fitness evaluations and runs a step-by-step fitness self-check in a chain of
 * dialogs. The list starts from a JSON array passed in the launching intent. It then grows by
 * pages of 15 rows fetched on scroll, or restarts from page 0 on swipe-to-refresh, and ListAdapter
 * draws every row from the shared beanListofTickets_lst_array. The check starts from
 * getFitnessRating, whose saved step lets data() open the basic-details, toe-touch, sit-up, run or
 * stamina page, and each Next that passes its checks saves through postFitnessRating. When a save
 * reply reports step 5, Result shows the total as stars, and the pages share answers through this
 * activity's fields and LoginSessionManagement.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold both the list's paging state and the answers of the check in progress. The wizard
 * pages read and overwrite them in place, so a page rebuilt with Prev shows whatever was last
 * entered or restored rather than starting blank.
 */
public class FitnessList extends HowdyAppCompatActivity {

    /**
     * Rebuilt after each parsed reply and set on the ListView again. Its methods read the list
     * field at call time, so it always shows whichever list that field currently points to,
     * including a fresh one made by a refresh.
     */
    ListAdapter listadapter;
    ListView listView_wallet;
    ImageView img_back_arrow,img_inside_title;
    JSONObject jsonObject;
    JSONArray jsonArray;
    JSONArray array;
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * Among these, sit_reach through stamina_time_text hold the per-test targets from the targets
     * reply, or the session copy on restore. They are passed together to
     * LoginSessionManagement.Fitness, and toeTouch shows toe_touch in its question.
     */
    String deposited, available, debit, credit, pending, pending_credit, pending_debit, sit_reach,strength_sit_up1,speed_run_distance,
            speed_run_distance_text,speed_run_time,speed_run_time_text,stamina_distance,stamina_distance_text,stamina_time,stamina_time_text;
    /**
     * fitness_id and fitness_ArrayList are read from the intent. total holds the reply's total
     * score as text once a save reaches step 5, and Result parses it as a whole number for the
     * rating bar.
     */
    String fitness_id, fitness_ArrayList,total;
    JSONArray mJSONArray;
    int page;
    /**
     * Backing list for ListAdapter. Each page is appended to it in order; a refresh replaces it
     * with a new empty list before page 0 is requested, so rows from before the refresh are gone.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * isLoadMoreRunning blocks overlapping page requests while onScroll keeps firing;
     * isLoadMoreCompleted stops paging for good once a page comes back with fewer than 15 rows,
     * until a refresh reopens it.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    TextView empty_list;
    CardView card_view;
    Boolean visible=false;
    /**
     * One dialog per wizard page. Opening the next page does not dismiss the current one, so the
     * pages stack. Each close icon dismisses every earlier page it knows of before finishing the
     * activity, and Result dismisses them all when it opens.
     */
    Dialog popupViewFitnessCheck,popupViewStamina, popupViewRun,popupViewSitup, popupViewToetouch, popupViewResult;
    DatePickerDialog datePickerDialog;
    /**
     * Each test's yes/no answer uses "1" for yes and "2" for no and starts at yes. height_type is
     * "1" for centimetres and "2" for feet, and the height field holds the matching query key,
     * "height_cms" or "height_inches".
     */
    String flexibility_toe_touch = "1", flexibility_sit_reach = "1", strength_sit_up = "1", speed = "1",
            stamina = "1",height_type = "1",str_genderId, evaluationId = "", str_dob, height,toe_touch, weight_radio;
    /**
     * These defaults are shown only when evaluationId is set and nothing was restored.
     */
    int str_MaxAge,str_MaxWeight = 64;
    /**
     * Default height in centimetres, the unit height_type starts with. A restored evaluation or
     * the value typed on Next replaces it.
     */
    Double str_MaxHeight = 175.00;
    /**
     * Measured results per test, kept as text. "0" means nothing entered, so each page prefills
     * its count field only when its value differs from "0".
     */
    String flexibility_toe_touch_count = "0",speed_time = "0",stamina_time1 = "0";
    /**
     * step is the wizard progress sent with each save: "0" after the basic page, then "2", "3",
     * "4" and "5" as toe touch, sit-up, run and stamina are submitted. A save reply overwrites it
     * with the server's value.
     */
    String strength_sit_up_count = "0", step,strActual_count;
    /**
     * Which page data() opens: 0 basic details, 1 toe touch, 2 sit-up, 3 run, 4 stamina. It comes
     * from a restored evaluation's step and is also set by each test page's close icon just before
     * finish().
     */
    int close_view;

    /**
     * Sets up the views and listeners, turns the intent's evaluation array into rows, and starts
     * the check when the intent asks for it. A bad field skips only its own entry, while an extra
     * that is not a JSON array leaves the list empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_common_fit);
        try {
            // The stored theme colour must be a decimal integer string; text that parseInt rejects
            // is logged and the status bar keeps its default colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Intent mIntent = getIntent();
        // The extra is either a JSON array of evaluation objects or the marker "5star", which asks
        // for the fitness check instead of rows.
        fitness_ArrayList = mIntent.getStringExtra("fitness_ArrayList");
        fitness_id = mIntent.getStringExtra("fitness_id");
        img_back_arrow = findViewById(R.id.img_back_arrow);
        listView_wallet = findViewById(R.id.listView_wallet);
        img_inside_title = findViewById(R.id.img_inside_title);
        card_view = findViewById(R.id.card_view);
        empty_list = findViewById(R.id.empty_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // A refresh starts over: the list field points to a new empty list, paging is reopened and
        // page 0 is requested. The spinner stays until the reply or an error clears it, and the
        // new rows appear only when the reply sets a fresh adapter.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                beanListofTickets_lst_array = new ArrayList<>();
                isLoadMoreCompleted = false;
                getFitness_check("0");

            }
        });

        // "5star" is not JSON, so after starting the check here the JSONArray parse below throws,
        // the exception is logged, and neither rows nor the empty-list text are set.
        if (fitness_ArrayList.equals("5star")) {
           getFitnessRating();
        }

        try {
            mJSONArray = new JSONArray(fitness_ArrayList);
            // An empty array shows the no-result text; no adapter is built in that case.
            if (mJSONArray.length() > 0) {
                for (int i = 0; i < mJSONArray.length(); i++) {
                    // A missing field, or a total or height_type that can't be read as a number,
                    // throws here and skips only this entry; entries before and after it are still
                    // added.
                    try {
                        jsonObject = mJSONArray.getJSONObject(i);

                        String first_name = jsonObject.getString("first_name");
                        String profile_url = jsonObject.getString("profile_url");
                        // This local total shadows the field of the same name, so rows parsed here
                        // never change the total that Result shows.
                        int total = jsonObject.getInt("total");
                        Log.e("score",String.valueOf(total));
                        String age = jsonObject.getString("age");
                        String weight = jsonObject.getString("weight");
                        String height = jsonObject.getString("height");
                        int height_type = jsonObject.getInt("height_type");
                        String flexibility_toe_touch = jsonObject.getString("flexibility_toe_touch");
                        String flexibility_sit_reach = jsonObject.getString("flexibility_sit_reach");
                        String strength_sit_up = jsonObject.getString("strength_sit_up");
                        String speed = jsonObject.getString("speed");
                        String stamina = jsonObject.getString("stamina");
                        String issuer_first_name = jsonObject.getString("issuer_first_name");
                        String issue_by = jsonObject.getString("issue_by");
                        String issuer_profile_url = jsonObject.getString("issuer_profile_url");
                        String id = jsonObject.getString("id");
                        String user_id = jsonObject.getString("user_id");
                        String issuer_id = jsonObject.getString("issuer_id");

                        // A new bean per entry. The field it is stored in only serves as a scratch
                        // reference while the entry is filled and added to the list.
                        beanListof_Ticket_Object = new BeanListofTickets();
                        beanListof_Ticket_Object.setfitness_firstname(first_name);
                        beanListof_Ticket_Object.setfitness_profile(profile_url);
                        beanListof_Ticket_Object.setfitness_total(String.valueOf(total));
                        beanListof_Ticket_Object.setfitness_age(age);
                        beanListof_Ticket_Object.setfitness_weight(weight);
                        beanListof_Ticket_Object.setfitness_height(height);
                        beanListof_Ticket_Object.setfitness_toetouch(flexibility_toe_touch);
                        beanListof_Ticket_Object.setfitness_sitreach(flexibility_sit_reach);
                        beanListof_Ticket_Object.setfitness_situp(strength_sit_up);
                        beanListof_Ticket_Object.setfitness_run(speed);
                        beanListof_Ticket_Object.setfitness_stamina(stamina);
                        beanListof_Ticket_Object.setissuer_first_name(issuer_first_name);
                        beanListof_Ticket_Object.setissue_by(issue_by);
                        beanListof_Ticket_Object.setissuer_profile_url(issuer_profile_url);
                        beanListof_Ticket_Object.setfitness_id(id);
                        // height_type is kept as text so getView can compare it with "1" for
                        // centimetres.
                        beanListof_Ticket_Object.setheight_type(String.valueOf(height_type));
                        beanListof_Ticket_Object.setfitness_user_id(user_id);
                        beanListof_Ticket_Object.setfitness_issuer_id(issuer_id);

                        beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // If every entry failed, listadapter is still null and setAdapter(null) leaves the
                // list with no rows.
                if (beanListofTickets_lst_array.size() > 0) {
                    listadapter = new ListAdapter();
                }
                listView_wallet.setAdapter(listadapter);

            } else {
                empty_list.setText(getString(R.string.no_result_found));
                empty_list.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The header logo URL comes from the session and is loaded by Glide into the title image,
        // which is then made visible.
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // onScroll is called again and again while the list moves, so only the two flags decide
        // whether a page request goes out.
        listView_wallet.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Request the next page (15 items per page) unless one is loading or all are loaded
                if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                    // Cleared after a reply is parsed or a request fails in getFitness_check. After
                    // an unparseable reply it stays set, and scrolling requests nothing more.
                    isLoadMoreRunning = true;
                    // The next page index is the number of rows held, divided by 15 and rounded
                    // down: with 30 rows the request is for page "2", with 14 rows for page "0".
                    int position = totalItemCount / 15;
                    String pageIndex = String.valueOf(position);
                    getFitness_check(pageIndex);
                }
            }
        });


        // Tapping the card restarts the check from the server's saved state, the same way a
        // "5star" launch does.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFitnessRating();
            }
        });
    }

    /**
     * Loads one page of evaluations and appends it to the current list. pageIndex is the page
     * index as a string.
     */
    private void getFitness_check(String pageIndex) {

        // Only the access token and the page index go into the URL built by HowdyUtils; the
        // request carries nothing else.
        String URL = HowdyUtils.evealutionsRating_List(LoginSessionManagement.getAccessToken(getApplicationContext()),pageIndex);
        Log.e("url",URL);
        // Volley delivers both listeners on the main thread, so the list, adapter and flags are
        // changed there without locking.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("url_response", response);

                        // Any reply ends the refresh spinner, even one that then fails to parse.
                        if (response != null) {
                            mSwipeRefreshLayout.setRefreshing(false);

                            Log.e("url_response", response);
                            try {
                                JSONObject jsonRootObject = new JSONObject(response);
                                jsonArray = jsonRootObject.getJSONArray("data");
                                // A short page means the server has no more rows: exactly 15 keeps
                                // paging open, while 14 or fewer, including 0, close it until the
                                // next refresh.
                                if (jsonArray.length() < 15) {
                                    isLoadMoreCompleted = true;
                                }
                                // Rows are appended after the existing ones. total is kept as text
                                // here and parsed only when the row is drawn.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String first_name = jsonArray.getJSONObject(i).getString("first_name");
                                    String profile_url = jsonArray.getJSONObject(i).getString("profile_url");
                                    String total = jsonArray.getJSONObject(i).getString("total");
                                    String age = jsonArray.getJSONObject(i).getString("age");
                                    String weight = jsonArray.getJSONObject(i).getString("weight");
                                    String height = jsonArray.getJSONObject(i).getString("height");
                                    String flexibility_toe_touch = jsonArray.getJSONObject(i).getString("flexibility_toe_touch");
                                    String flexibility_sit_reach = jsonArray.getJSONObject(i).getString("flexibility_sit_reach");
                                    String strength_sit_up = jsonArray.getJSONObject(i).getString("strength_sit_up");
                                    String speed = jsonArray.getJSONObject(i).getString("speed");
                                    String stamina = jsonArray.getJSONObject(i).getString("stamina");
                                    String issuer_first_name = jsonArray.getJSONObject(i).getString("issuer_first_name");
                                    String issue_by = jsonArray.getJSONObject(i).getString("issue_by");
                                    String issuer_profile_url = jsonArray.getJSONObject(i).getString("issuer_profile_url");
                                    // height_type must read as a number. A bad field in any row
                                    // ends the loop there: rows already appended stay in the list,
                                    // but the adapter is not set again for this reply.
                                    int height_type = jsonArray.getJSONObject(i).getInt("height_type");

                                    beanListof_Ticket_Object = new BeanListofTickets();
                                    beanListof_Ticket_Object.setfitness_firstname(first_name);
                                    beanListof_Ticket_Object.setfitness_profile(profile_url);
                                    beanListof_Ticket_Object.setfitness_total(total);
                                    beanListof_Ticket_Object.setfitness_age(age);
                                    beanListof_Ticket_Object.setfitness_weight(weight);
                                    beanListof_Ticket_Object.setfitness_height(height);
                                    beanListof_Ticket_Object.setfitness_toetouch(flexibility_toe_touch);
                                    beanListof_Ticket_Object.setfitness_sitreach(flexibility_sit_reach);
                                    beanListof_Ticket_Object.setfitness_situp(strength_sit_up);
                                    beanListof_Ticket_Object.setfitness_run(speed);
                                    beanListof_Ticket_Object.setfitness_stamina(stamina);
                                    beanListof_Ticket_Object.setissuer_first_name(issuer_first_name);
                                    beanListof_Ticket_Object.setissue_by(issue_by);
                                    beanListof_Ticket_Object.setissuer_profile_url(issuer_profile_url);
                                    // Each row carries its own id, which its share link names,
                                    // and its user id, whose profile its avatars open. Rows from
                                    // this endpoint set no issuer id, unlike the rows parsed in
                                    // onCreate.
                                    beanListof_Ticket_Object.setfitness_id(jsonArray.getJSONObject(i).getString("id"));
                                    beanListof_Ticket_Object.setfitness_user_id(jsonArray.getJSONObject(i).getString("user_id"));
                                    beanListof_Ticket_Object.setheight_type(String.valueOf(height_type));

                                    beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                }
                                isLoadMoreRunning = false;
                                // A new adapter over the same list is set each time, so the
                                // ListView rebinds and draws every row again, old and new.
                                if (beanListofTickets_lst_array.size() > 0) {
                                    listadapter = new ListAdapter();
                                }
                                listView_wallet.setAdapter(listadapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request clears the running flag; since the row count hasn't
                        // changed, the next scroll asks for the same page index again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        isLoadMoreRunning = false;
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }
        );

        // Every request in this activity is handed with its URL to CommonUtils.timeOutError
        // instead of being queued here directly.
        CommonUtils.timeOutError(this, URL, stringRequest);

    }

    /**
     * Turns each bean of the shared list into a row; getCount and getItem read the list field on
     * every call, so they follow whatever list it holds at that moment.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }


        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, so ids shift when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder viewHolder;
            // A row view is inflated only when none is offered for reuse, and its child views are
            // looked up once and kept in a ListViewHolder stored as the view's tag. A reused view
            // hands the holder back through getTag.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.fitness_list, null);
                viewHolder = new ListViewHolder();
                viewHolder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                viewHolder.titleTextViewname = (TextView) convertView.findViewById(R.id.titleTextViewname);

                viewHolder.text_score = (TextView) convertView.findViewById(R.id.text_score);
                viewHolder.text_age = (TextView) convertView.findViewById(R.id.text_age);
                viewHolder.text_weight = (TextView) convertView.findViewById(R.id.text_weight);
                viewHolder.text_height = (TextView) convertView.findViewById(R.id.text_height);
                viewHolder.score_value = (RatingBar) convertView.findViewById(R.id.score_value);
                viewHolder.age_value = (TextView) convertView.findViewById(R.id.age_value);
                viewHolder.weight_value = (TextView) convertView.findViewById(R.id.weight_value);
                viewHolder.height_value = (TextView) convertView.findViewById(R.id.height_value);

                viewHolder.toe_touch = (TextView) convertView.findViewById(R.id.toe_touch);
                viewHolder.sit_reach = (TextView) convertView.findViewById(R.id.sit_reach);
                viewHolder.sit_up = (TextView) convertView.findViewById(R.id.sit_up);
                viewHolder.run = (TextView) convertView.findViewById(R.id.run);
                viewHolder.Stamina = (TextView) convertView.findViewById(R.id.Stamina);
                viewHolder.toe_image = (ImageView) convertView.findViewById(R.id.toe_image);
                viewHolder.sit_reach_image = (ImageView) convertView.findViewById(R.id.sit_reach_image);
                viewHolder.sit_up_image = (ImageView) convertView.findViewById(R.id.sit_up_image);
                viewHolder.run_image = (ImageView) convertView.findViewById(R.id.run_image);
                viewHolder.stamina_image = (ImageView) convertView.findViewById(R.id.stamina_image);
                viewHolder.authorImageView_self = (ImageView) convertView.findViewById(R.id.authorImageView_self);
                viewHolder.titleTextViewname_self = (TextView) convertView.findViewById(R.id.titleTextViewname_self);
                viewHolder.text_view_self = (TextView) convertView.findViewById(R.id.text_view_self);
                viewHolder.fitness_share = (ImageView) convertView.findViewById(R.id.fitness_share);
                viewHolder.card_view = (CardView) convertView.findViewById(R.id.card_view);
                viewHolder.progressBarGD = (ProgressBar) convertView.findViewById(R.id.progressBarFD);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ListViewHolder) convertView.getTag();
            }
            // Every value below is set on each call, because a reused row still shows the previous
            // item's data.
            final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);

            // Both avatars, the evaluated user's and the issuer's, are loaded by Glide from this
            // row's URLs.
            Glide.with(getApplicationContext())
                    .load(beanListofTickets.getFitness_profile())
                    .into(viewHolder.authorImageView);

            viewHolder.titleTextViewname_self.setText(beanListofTickets.getissuer_first_name());
            Glide.with(getApplicationContext())
                    .load(beanListofTickets.getissuer_profile_url())
                    .into(viewHolder.authorImageView_self);

            viewHolder.text_view_self.setText(beanListofTickets.getissue_by());

            viewHolder.titleTextViewname.setText(beanListofTickets.getFitness_firstname());

            // The total must be whole-number text: "3" gives 3 of the 5 stars, and text that
            // parseInt rejects throws out of getView.
            int total_score = Integer.parseInt(beanListofTickets.getFitness_total());
            viewHolder.score_value.setRating(total_score);
            viewHolder.score_value.setNumStars(5);


            viewHolder.age_value.setText(beanListofTickets.getFitness_age());
            // Weight is always labelled in kilograms, whatever the height unit.
            viewHolder.weight_value.setText(beanListofTickets.getFitness_weight() + " Kgs");
            // height_type "1" marks centimetres; any other value is labelled as feet.
            if(beanListofTickets.getheight_type().equals("1")){
                viewHolder.height_value.setText(beanListofTickets.getFitness_height() + " Cms");
            }else{

                viewHolder.height_value.setText(beanListofTickets.getFitness_height() + " Feet");
            }


            // Each test answer shows the right mark only for "1" (yes); "2" or any other value
            // shows the wrong mark. The same rule applies to the four tests below.
            if (beanListofTickets.getFitness_toetouch().equals("1")) {
                viewHolder.toe_image.setImageResource(R.drawable.right);
            } else {
                viewHolder.toe_image.setImageResource(R.drawable.wrong);
            }

            if (beanListofTickets.getFitness_sitreach().equals("1")) {
                viewHolder.sit_reach_image.setImageResource(R.drawable.right);
            } else {
                viewHolder.sit_reach_image.setImageResource(R.drawable.wrong);
            }

            if (beanListofTickets.getFitness_situp().equals("1")) {
                viewHolder.sit_up_image.setImageResource(R.drawable.right);
            } else {
                viewHolder.sit_up_image.setImageResource(R.drawable.wrong);
            }

            if (beanListofTickets.getFitness_run().equals("1")) {
                viewHolder.run_image.setImageResource(R.drawable.right);
            } else {
                viewHolder.run_image.setImageResource(R.drawable.wrong);
            }

            if (beanListofTickets.getFitness_stamina().equals("1")) {
                viewHolder.stamina_image.setImageResource(R.drawable.right);
            } else {
                viewHolder.stamina_image.setImageResource(R.drawable.wrong);
            }

            // A final copy of the holder so the click handler can reach this row's progress bar.
            final ListViewHolder finalHolder = viewHolder;
            viewHolder.fitness_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share link is the deep-link base plus "fitness/" and this row's id. The
                    // row's progress bar is made visible and passed to CommonUtils.getDeepLink
                    // along with the link.
                    String url_app = HowdyUtils.deep_baseurl + "fitness/" + beanListofTickets.getfitness_id();

                    finalHolder.progressBarGD.setVisibility(View.VISIBLE);
                    CommonUtils.getDeepLink(url_app, finalHolder.progressBarGD, FitnessList.this,"","");

                }
            });

            // Opens ProfileActivity with the row's user id in the "feedstextname" extra; any
            // failure to start it is caught and logged.
            viewHolder.authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                        // Both avatars open the profile for the row's user_id, including the
                        // issuer's avatar.
                        intent.putExtra("feedstextname", beanListofTickets.getfitness_user_id());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            viewHolder.authorImageView_self.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                        intent.putExtra("feedstextname", beanListofTickets.getfitness_user_id());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

        /**
         * Cached view lookups for one row, kept in the row view's tag so getView can skip
         * findViewById on reuse.
         */
        private class ListViewHolder {

            ImageView authorImageView, fitness_share, toe_image, sit_reach_image, sit_up_image, run_image,
                    stamina_image, authorImageView_self;
            RatingBar score_value;
            TextView  toe_touch, sit_reach,
                    sit_up, run, Stamina, titleTextViewname, text_score, text_age, age_value,
                    text_weight, weight_value, height_value, text_height,
                    titleTextViewname_self, text_view_self;
            CardView card_view;
            ProgressBar progressBarGD;

        }
    }

    /**
     * Shows the basic-details page for date of birth, gender, height with its unit, and weight.
     * Its Next checks these in order, then hands off to getUserProfile_register, which opens the
     * toe-touch page once the targets arrive.
     */
    private void fitnessCheck() {

        popupViewFitnessCheck = new Dialog(this);
        // The dialog is not cancelable, so Back doesn't dismiss it. The close icon is the way out,
        // and it also ends the activity.
        popupViewFitnessCheck.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewFitnessCheck.setCancelable(false);
        popupViewFitnessCheck.setContentView(R.layout. fitness_check);

        final TextInputEditText dob = popupViewFitnessCheck.findViewById(R.id.dob);
        final RadioButton radio_male = popupViewFitnessCheck.findViewById(R.id.txt_male);
        final RadioButton radio_female = popupViewFitnessCheck.findViewById(R.id.txt_female);
        final TextInputEditText cms = popupViewFitnessCheck.findViewById(R.id.cms);
        final TextInputEditText weight = popupViewFitnessCheck.findViewById(R.id.weight);
        Button btn_next = popupViewFitnessCheck.findViewById(R.id.btn_next);
        RadioButton radio_id1 = popupViewFitnessCheck.findViewById(R.id.radio_id1);
        RadioButton radio_id2 = popupViewFitnessCheck.findViewById(R.id.radio_id2);

        // TYPE_NULL keeps the keyboard away, so the date can be changed only through the picker
        // opened on tap.
        dob.setInputType(InputType.TYPE_NULL);
        radio_id1.setChecked(true);
        btn_next.setClickable(true);
        Calendar calendar = Calendar.getInstance();
        // The default birth date is today, 17 years back, matching the limit that the str_MaxAge <
        // 17 checks enforce.
        int yy = calendar.get(Calendar.YEAR) - 17;
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        // Gender is reset every time the page opens, and the height key is set from height_type.
        str_genderId = "1";
        height = height_type.equals("1") ? "height_cms" : "height_inches";
        // evaluationId is empty until a save has replied or an evaluation was restored. After that, the
        // saved date, weight and height are shown instead of the defaults.
        if(evaluationId.equals("")) {
            // Calendar months count from 0, hence mm + 1: a month index of 0 is shown as 1.
            dob.setText(dd + "/" + (mm + 1) + "/" + yy);
            str_dob = String.valueOf(dob.getText());
        }else{
            dob.setText(str_dob);
            weight.setText(String.valueOf(str_MaxWeight));
            cms.setText(String.valueOf(str_MaxHeight));
        }
        // The age request is sent with this default date only when the default is shown, and
        // str_MaxAge is set from its reply. The field shows "d/m/y" while the server
        // receives "d-m-y".
        String myFormat = dd + "-" + (mm + 1) + "-" + yy;
        if(evaluationId.equals("")) {
            postCalculAge(myFormat, dob);
        }
        step ="0";

        // The unit radio follows height_type, which a restored evaluation may already have set to
        // "2" (feet).
        if(height_type.equals("1")){
            radio_id1.setChecked(true);
        }else{
            radio_id2.setChecked(true);
        }

        cms.setHint("");

        ImageView close_view = popupViewFitnessCheck.findViewById(R.id.close);
        // Validates height as typed. Empty asks for a value; centimetres must be 100 to 260 and
        // feet 2 to 10, so 150 cm passes while 90 cm shows "Incorrect Cms". Text that isn't a
        // number is caught and leaves the previous error showing.
        cms.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() == 0) {
                        cms.requestFocus();
                        if(height_type.equals("1")) {
                            cms.setError("Please Enter Your Height");
                        }else{
                            cms.setError("Please Enter Your Feet");
                        }

                    }else{
                        Double a = Double.valueOf(cms.getText().toString());
                        if(height_type.equals("1")){
                            if (a <= 260 && a >= 100) {
                                cms.setError(null);

                            }else{
                                cms.setError("Incorrect Cms");
                            }
                        }else{
                            if (a <= 10 && a >= 2) {
                                cms.setError(null);

                            }else{
                                cms.setError("Incorrect Feet");
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        // While typing, only an empty weight is flagged; the whole-number check waits for Next.
        weight.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    weight.requestFocus();
                    weight.setError("Please Enter Your Weight");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        // Checks run in order and stop at the first failure: age, height present, weight present,
        // weight whole number, height range. Only when all pass is getUserProfile_register called.
        // On a fresh page str_MaxAge stays 0 until the age reply arrives, so Next pressed earlier
        // reports the date as not eligible.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step="0";
                if ( str_MaxAge < 17){
                    dob.requestFocus();
                    dob.setError("You are not eligible");
                }else if(cms.getText().toString().equals("")){
                    cms.requestFocus();
                    if(height_type.equals("1")) {
                        cms.setError("Please Enter Your Height");
                    }else{
                        cms.setError("Please Enter Your Feet");
                    }

                }else if(weight.getText().toString().equals("")){
                    weight.requestFocus();
                    weight.setError("Please Enter Your Weight");
                }
                else {
                    // The typed date is kept so getUserProfile_register can store it in the
                    // session with the targets.
                    str_dob = dob.getText().toString();

                    // parseInt accepts only whole kilograms, so a decimal weight is flagged here.
                    // Height is parsed as a Double, so a value like "5.5" feet is accepted.
                    try {
                        str_MaxWeight = Integer.parseInt(weight.getText().toString());
                    } catch (NumberFormatException e) {
                        weight.requestFocus();
                        weight.setError("Please Enter Your Weight");
                        return;
                    }
                    str_MaxHeight = Double.valueOf(cms.getText().toString());

                    // With height_type "1", 175.0 lies within 100 to 260 and passes. The same
                    // 175.0 under feet fails the 2 to 10 range and shows "Incorrect Feet" without
                    // any request.
                    if(height_type.equals("1")){
                        if (str_MaxHeight <= 260 && str_MaxHeight >= 100) {
                            cms.setError(null);
                            getUserProfile_register();

                        }else{
                            cms.setError("Incorrect Cms");
                        }
                    }else{
                        if (str_MaxHeight <= 10 && str_MaxHeight >= 2) {
                            cms.setError(null);
                            getUserProfile_register();

                        }else{
                            cms.setError("Incorrect Feet");
                        }
                    }

                    // evaluationId becomes "0" right after the request is queued, before its reply and
                    // whether or not the height was in range. Reopening this page then restores
                    // the entered values.
                    if(evaluationId.equals("")){
                        evaluationId = "0";

                    }

                }

            }
        });
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupViewFitnessCheck != null) {

                    popupViewFitnessCheck.dismiss();
                }
                FitnessList.this.close_view = 0;
                finish();
            }
        });

        // Gender changes only on a tap; a page left untouched sends the "1" set when it opened.
        radio_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_genderId = "1";
            }
        });

        radio_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_genderId = "2";
            }
        });
        // Each tap builds a new picker starting 17 years back, whatever date the field currently
        // shows.
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dob.setInputType(InputType.TYPE_NULL);
                Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR) - 17;
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DAY_OF_MONTH);
                // date picker dialog

                datePickerDialog = new DatePickerDialog(FitnessList.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0: day 5 with monthOfYear 0 shows "5/1/..." and
                        // sends "5-1-..." to postCalculAge, whose reply updates str_MaxAge and the
                        // field's error.
                        dob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        String myFormat = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        postCalculAge(myFormat,dob);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
            }
        });

        // Switching units sets the query key and height_type, then resets the field to "0". The
        // height watcher flags that "0" as out of range, so a new value has to be typed. Only this
        // centimetre radio also limits the field to digits.
        radio_id1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cms.setInputType(InputType.TYPE_CLASS_NUMBER);
                cms.setHint("Cms");
                height = "height_cms";
                height_type = "1";
                radio_id2.setChecked(false);
                cms.setText("0");
            }

        });

        // Feet keeps whatever input type the field already has, and its "0" is flagged as
        // "Incorrect Feet" until a value from 2 to 10 is typed.
        radio_id2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                height = "height_inches";
                cms.setHint("Feet");
                height_type = "2";
                radio_id1.setChecked(false);
                cms.setText("0");
            }
        });
        if (popupViewFitnessCheck != null) {
            popupViewFitnessCheck.show();
        }
    }

    /**
     * Fetches the per-test targets for the user's gender and age. It then saves progress, stores
     * the targets in the session and opens the toe-touch page.
     */
    private void getUserProfile_register() {

        // The filter keeps entries whose age band contains the age, newest first, at most 10: with
        // gender "2" and age 30 it reads "gender_id":2, "age_min": {"lte" : 30} , "age_max":
        // {"gte" :30}.
        String query = "{\"where\":{\"gender_id\":" + str_genderId + ", \"age_min\": {\"lte\" : "+ str_MaxAge + "} , \"age_max\": {\"gte\" :" + str_MaxAge + "}}, \"order\":\"" + "id desc" +
                "\",\"limit\":\"10\",\"skip\":\"0\"}";

        String URL = HowdyUtils.checkEvalutions(LoginSessionManagement.getAccessToken(getApplicationContext()),query);
        Log.e("GET_TOKEN", URL );
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The targets sit under data.data. If that path or any target is missing, the
                // exception is logged and no page opens, so the basic page stays up.
                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject mainJObject = new JSONObject(response);
                        JSONObject dataJson = mainJObject.getJSONObject("data");
                        JSONObject data = dataJson.getJSONObject("data");

                        toe_touch = data.getString("flexibility_toe_touch");
                        sit_reach = data.getString("flexibility_sit_reach");
                        strength_sit_up1 = data.getString("strength_sit_up");
                        speed_run_distance = data.getString("speed_run_distance");
                        speed_run_distance_text = data.getString("speed_run_distance_text");
                        speed_run_time = data.getString("speed_run_time");
                        speed_run_time_text = data.getString("speed_run_time_text");
                        stamina_distance = data.getString("stamina_distance");
                        stamina_distance_text = data.getString("stamina_distance_text");
                        stamina_time = data.getString("stamina_time");
                        stamina_time_text = data.getString("stamina_time_text");

                        // The save goes out with the step "0" that Next set. toeTouch reads the
                        // toe_touch field set above for its question, so it must run after these
                        // assignments.
                        postFitnessRating();
                        LoginSessionManagement.Fitness(getApplicationContext(), toe_touch,
                                sit_reach, strength_sit_up1, speed_run_distance, speed_run_distance_text,
                                speed_run_time, speed_run_time_text, stamina_distance,
                                stamina_distance_text, stamina_time, stamina_time_text,str_dob);
                        toeTouch();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }
        ) {
            // No form fields are sent; gender and age travel in the URL query.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(this, URL, stringRequest);
    }

    /**
     * Shows the toe-touch page with a yes/no answer and a measured count, both prefilled from
     * earlier answers. Next saves with step "2" and opens the sit-up page on top of this one.
     */
    private void toeTouch() {

        popupViewToetouch = new Dialog(this);
        popupViewToetouch.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewToetouch.setCancelable(false);
        popupViewToetouch.setContentView(R.layout. fitness);

        ImageView imageView = popupViewToetouch.findViewById(R.id.image_view);
        Button Button_Prev = popupViewToetouch.findViewById(R.id.btn_pre);
        Button Button_Next = popupViewToetouch.findViewById(R.id.btn_next);

        Glide.with(this).asGif().load("https://media.example/assets/img/sitandreach.gif").into(imageView);

        final ImageView close_view =  popupViewToetouch.findViewById(R.id.close);
        final RadioButton radio_male =  popupViewToetouch.findViewById(R.id.txt_male);
        final RadioButton radio_female =  popupViewToetouch.findViewById(R.id.txt_female);

        // The shared layout's "gender" text and male/female radios serve here as the question and
        // its yes/no answer.
        final TextView questionText =  popupViewToetouch.findViewById(R.id.gender);
        final ImageView image_view =  popupViewToetouch.findViewById(R.id.image_view1);
        final TextInputEditText actual_count =  popupViewToetouch.findViewById(R.id.actual_count);

        questionText.setText("Can you do this (" + toe_touch + ") ?");

        // A count of "0" means none entered and leaves the field empty. A saved "no" then forces
        // the field to "0", whatever count was saved.
        if(!(flexibility_toe_touch_count).equals("0")) {
            actual_count.setText(flexibility_toe_touch_count);
        }

        if (flexibility_toe_touch.equals("1")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
            actual_count.setText("0");
        }

        // Yes keeps the typed count. No records "2" and resets the count field to "0".
        radio_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flexibility_toe_touch = "1";
            }
        });

        radio_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flexibility_toe_touch = "2";
                actual_count.setText("0");
            }
        });
        // Closing dismisses the basic page and this one and records close_view 1 before ending the
        // activity.
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                FitnessList.this.close_view = 1;
                finish();
            }
        });

        // Prev goes back by building a new basic-details page. Once evaluationId is non-empty,
        // that page shows the saved date, weight and height instead of defaults.
        Button_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(popupViewToetouch!= null) {
                    popupViewToetouch.dismiss();
                }
                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                fitnessCheck();
            }
        });

        // A count is always required. With yes it must also differ from "0", so yes with "0" shows
        // the error, while no with "0" saves step "2". The sit-up page opens before the save
        // request, so the user moves on while it is sent.
        Button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(actual_count.getText().toString().equals("")){
                    actual_count.setError("Please Enter Your Actual Count");

                }else {
                    if (flexibility_toe_touch.equals("1")) {
                        if (actual_count.getText().toString().equals("0")) {
                            actual_count.setError("Please Enter Your Actual Count");

                        } else {
                            actual_count.setError(null);
                            flexibility_toe_touch_count = actual_count.getText().toString();
                            step = "2";
                            SitUp();
                            postFitnessRating();
                        }
                    } else {
                        actual_count.setError(null);
                        step = "2";
                        flexibility_toe_touch_count = actual_count.getText().toString();
                        SitUp();
                        postFitnessRating();
                    }
                }
            }
        });
        popupViewToetouch.show();
    }

    /**
     * Sit-up page, built like the toe-touch page. Next saves step "3" and opens the run page; the
     * question uses the sit-up target stored in the session.
     */
    private void SitUp() {

        popupViewSitup = new Dialog(this);
        popupViewSitup.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewSitup.setCancelable(false);
        popupViewSitup.setContentView(R.layout. fitness);

        ImageView imageView = popupViewSitup.findViewById(R.id. image_view);
        Button Button_Prev = popupViewSitup.findViewById(R.id.btn_pre);
        Button Button_Next = popupViewSitup.findViewById(R.id.btn_next);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.howdy_noimg)
                .error(R.drawable.howdy_noimg);

        Glide.with(this)
                .asGif()
                .apply(options)
                .load("https://media.example/assets/img/sit-ups.gif")
                .into(imageView);

        final ImageView close_view =  popupViewSitup.findViewById(R.id.close);
        final TextView questionText =  popupViewSitup.findViewById(R.id.gender);
        final TextView txt_view =  popupViewSitup.findViewById(R.id.txt_view);

        final RadioButton radio_male =  popupViewSitup.findViewById(R.id.txt_male);
        final RadioButton radio_female =  popupViewSitup.findViewById(R.id.txt_female);
        final TextInputEditText actual_count =  popupViewSitup.findViewById(R.id.actual_count);

        // Same prefill rule as toe touch: a saved count other than "0" is shown, unless the saved
        // answer is no, which forces "0".
        if(!strength_sit_up_count.equals("0")) {
            actual_count.setText(strength_sit_up_count);
        }

        if (strength_sit_up.equals("1")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
            actual_count.setText("0");
        }

        txt_view.setText("Sit Up / Push Up");
        // The target is read from the session copy written by getUserProfile_register or
        // getFitnessRating, not from the strength_sit_up1 field.
        questionText.setText("Can you do "+  LoginSessionManagement.getStrength_sit_up1(getApplicationContext()) + " Times ?");

        TextView txt_count =  popupViewSitup.findViewById(R.id.txt_count);
        // The shown page number: 3 here, then 4 on run, 5 on stamina and 6 on the result.
        txt_count.setText("3");

        radio_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strength_sit_up = "1";
            }
        });

        radio_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strength_sit_up = "2";
                actual_count.setText("0");
            }
        });
        // Closing dismisses every page opened so far and records close_view 2 before ending the
        // activity.
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                if (popupViewSitup != null) {
                    popupViewSitup.dismiss();
                }
                FitnessList.this.close_view = 2;
                finish();
            }
        });

        // Prev rebuilds the toe-touch page from scratch; the answer and count kept on its Next
        // reappear through the prefill.
        Button_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(popupViewSitup!= null) {
                    popupViewSitup.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                toeTouch();
            }
        });

        // Same checks as on the toe-touch page; the count is kept in strength_sit_up_count and
        // sent with step "3".
        Button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(actual_count.getText().toString().equals("")){
                    actual_count.setError("Please Enter Your Actual Count");

                }else {

                    if (strength_sit_up.equals("1")) {
                        if (actual_count.getText().toString().equals("0")) {
                            actual_count.setError("Please Enter Your Actual Count");

                        } else {
                            actual_count.setError(null);
                            strength_sit_up_count = actual_count.getText().toString();
                            step = "3";
                            strength_sit_up_count = actual_count.getText().toString();
                            Run();
                            postFitnessRating();
                        }
                    } else {
                        actual_count.setError(null);
                        step = "3";
                        strength_sit_up_count = actual_count.getText().toString();
                        Run();
                        postFitnessRating();
                    }
                }
            }
        });
        popupViewSitup.show();
    }

    /**
     * Run page, with its question built from the stored run distance, time and time unit. Next
     * saves step "4" and opens the stamina page.
     */
    private void Run() {

        popupViewRun = new Dialog(this);
        popupViewRun.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewRun.setCancelable(false);
        popupViewRun.setContentView(R.layout. fitness);

        ImageView imageView = popupViewRun.findViewById(R.id. image_view);
        Button Button_Prev = popupViewRun.findViewById(R.id.btn_pre);
        Button Button_Next = popupViewRun.findViewById(R.id.btn_next);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.howdy_noimg)
                .error(R.drawable.howdy_noimg);

        Glide.with(this)
                .asGif()
                .apply(options)
                .load("https://media.example/assets/img/run.gif")
                .into(imageView);

        final ImageView close_view =  popupViewRun.findViewById(R.id.close);
        final TextView questionText =  popupViewRun.findViewById(R.id.gender);
        final TextView txt_view =  popupViewRun.findViewById(R.id.txt_view);
        imageView.setPadding(40, 0, 0, 0);

        txt_view.setText("Run");
        questionText.setText("Can you do Run "+ LoginSessionManagement.getSpeed_run_distance(getApplicationContext()) + " Mtr In "
                + LoginSessionManagement.getSpeed_run_time(getApplicationContext()) + " " + LoginSessionManagement.getSpeed_run_time_text(getApplicationContext()) + " ?");

        TextView txt_count =  popupViewRun.findViewById(R.id.txt_count);
        txt_count.setText("4");

        final TextInputEditText actual_count =  popupViewRun.findViewById(R.id.actual_count);
        final RadioButton radio_male =  popupViewRun.findViewById(R.id.txt_male);
        final RadioButton radio_female =  popupViewRun.findViewById(R.id.txt_female);

        // The prefill runs before the yes/no radio is set, so a saved no still ends with "0" in
        // the field.
        if(!speed_time.equals("0")) {
            actual_count.setText(speed_time);
        }

        // Listeners are attached before the initial check. setChecked does not fire click
        // listeners, so setting the radio below leaves the speed answer unchanged.
        radio_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed = "1";
            }
        });

        radio_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                speed = "2";
                actual_count.setText("0");
            }
        });

        if (speed.equals("1")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
            actual_count.setText("0");

        }

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                if(popupViewSitup!= null) {
                    popupViewSitup.dismiss();
                }
                if (popupViewRun!= null) {
                    popupViewRun.dismiss();
                }
                FitnessList.this.close_view = 3;
                finish();
            }
        });

        // Prev dismisses this page and the sit-up page and builds the sit-up page again.
        Button_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupViewRun != null) {
                    popupViewRun.dismiss();
                }
                if (popupViewSitup != null) {
                    popupViewSitup.dismiss();
                }
                SitUp();
            }
        });

        // Same checks as the earlier pages; the entered time is kept in speed_time and sent with
        // step "4".
        Button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(actual_count.getText().toString().equals("")){
                    actual_count.setError("Please Enter Your Actual Count");

                }else {
                    if (speed.equals("1")) {
                        if (actual_count.getText().toString().equals("0")) {
                            actual_count.setError("Please Enter Your Actual Count");

                        } else {
                            actual_count.setError(null);
                            speed_time = actual_count.getText().toString();
                            step = "4";
                            speed_time = actual_count.getText().toString();
                            Stamina();
                            postFitnessRating();
                        }
                    } else {
                        actual_count.setError(null);
                        step = "4";
                        speed_time = actual_count.getText().toString();
                        Stamina();
                        postFitnessRating();
                    }
                }
            }
        });
        popupViewRun.show();
    }

    /**
     * Stamina page, the last test. Next saves step "5" but opens nothing itself; Result opens only
     * when the save reply also reports step "5".
     */
    private void Stamina() {

        popupViewStamina = new Dialog(this);
        popupViewStamina.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewStamina.setCancelable(false);
        popupViewStamina.setContentView(R.layout. fitness);

        ImageView imageView =  popupViewStamina.findViewById(R.id. image_view);
        Button Button_Prev = popupViewStamina.findViewById(R.id.btn_pre);
        Button Button_Next = popupViewStamina.findViewById(R.id.btn_next);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.howdy_noimg)
                .error(R.drawable.howdy_noimg);

        Glide.with(this)
                .asGif()
                .apply(options)
                .load("https://media.example/assets/img/stamina.gif")
                .into(imageView);

        final ImageView close_view =  popupViewStamina.findViewById(R.id.close);
        final TextView questionText =  popupViewStamina.findViewById(R.id.gender);
        final TextView txt_view =  popupViewStamina.findViewById(R.id.txt_view);

        txt_view.setText("Stamina");
        questionText.setText("Can you do Stamina "+ LoginSessionManagement.getStamina_distance(getApplicationContext()) + " Mtr In "
                + LoginSessionManagement.getStamina_time(getApplicationContext()) + " " + LoginSessionManagement.getStamina_time_text(getApplicationContext()) + " ?");

        TextView txt_count =  popupViewStamina.findViewById(R.id.txt_count);
        txt_count.setText("5");

        final RadioButton radio_male =  popupViewStamina.findViewById(R.id.txt_male);
        final RadioButton radio_female =  popupViewStamina.findViewById(R.id.txt_female);
        final TextInputEditText actual_count =  popupViewStamina.findViewById(R.id.actual_count);

        imageView.setPadding(40, 0, 0, 0);

        // Same prefill rule as the other test pages, using stamina_time1.
        if(!stamina_time1.equals("0")) {
            actual_count.setText(stamina_time1);
        }

        radio_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stamina = "1";
            }
        });

        radio_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stamina = "2";
                actual_count.setText("0");
            }
        });

        if (stamina.equals("1")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
            actual_count.setText("0");

        }

        // Closing dismisses every page opened so far and records close_view 4 before ending the
        // activity.
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                if(popupViewSitup!= null) {
                    popupViewSitup.dismiss();
                }
                if (popupViewRun!= null) {
                    popupViewRun.dismiss();
                }
                if (popupViewStamina != null) {
                    popupViewStamina.dismiss();
                }
                FitnessList.this.close_view = 4;
                finish();
            }
        });

        Button_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupViewStamina != null) {
                    popupViewStamina.dismiss();
                }
                if (popupViewRun != null) {
                    popupViewRun.dismiss();
                }
                Run();
            }
        });

        // After a passing Next this page stays open until Result dismisses it. A failed save, or a
        // reply with another step, leaves the user here.
        Button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(actual_count.getText().toString().equals("")){
                    actual_count.setError("Please Enter Your Actual Count");

                }else {
                    if (stamina.equals("1")) {
                        if (actual_count.getText().toString().equals("0")) {
                            actual_count.setError("Please Enter Your Actual Count");

                        } else {
                            actual_count.setError(null);
                            stamina_time1 = actual_count.getText().toString();
                            step = "5";
                            stamina_time1 = actual_count.getText().toString();
                            postFitnessRating();
                        }
                    } else {
                        actual_count.setError(null);
                        step = "5";
                        stamina_time1 = actual_count.getText().toString();
                        postFitnessRating();
                    }
                }
            }
        });
        popupViewStamina.show();
    }

    /**
     * Shows the final rating on the shared test layout, with the picture, radios and answer field
     * hidden. It dismisses every earlier page and offers a share link for the evaluation.
     */
    private void Result() {

        popupViewResult = new Dialog(this);
        popupViewResult.requestWindowFeature(Window. FEATURE_NO_TITLE);
        popupViewResult.setCancelable(false);
        popupViewResult.setContentView(R.layout. fitness);

        ImageView imageView =  popupViewResult.findViewById(R.id. image_view);
        ImageView imageView1 =  popupViewResult.findViewById(R.id. image_view1);

        Button Button_Prev = popupViewResult.findViewById(R.id.btn_pre);
        Button Button_Next = popupViewResult.findViewById(R.id.btn_next);
        // Prev and Next are GONE, leaving the close icon and share as this page's controls.
        imageView.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);
        Button_Next.setVisibility(View.GONE);

        Button_Prev.setVisibility(View.GONE);

        final ImageView close_view = popupViewResult.findViewById(R.id.close);
        final TextView questionText =  popupViewResult.findViewById(R.id.gender);
        final TextView txt_view =  popupViewResult.findViewById(R.id.txt_view);
        final RadioButton radio_male =  popupViewResult.findViewById(R.id.txt_male);
        final RadioButton radio_female =  popupViewResult.findViewById(R.id.txt_female);
        final RatingBar result =  popupViewResult.findViewById(R.id.result);
        final TextInputEditText actual_count =  popupViewResult.findViewById(R.id.actual_count);
        final LinearLayout textView =  popupViewResult.findViewById(R.id.edt_text);
        final LinearLayout share_txt =  popupViewResult.findViewById(R.id.lyout2);
        final LinearLayout image_share =  popupViewResult.findViewById(R.id.share_image);
        radio_male.setVisibility(View.INVISIBLE);
        radio_female.setVisibility(View.INVISIBLE);
        image_share.setVisibility(View.VISIBLE);

        txt_view.setText("Result");
        questionText.setText(" CONGRATULATIONS ");
        questionText.setTextSize(20);
        result.setVisibility(View.VISIBLE);
        share_txt.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);

        final ImageView share =  popupViewResult.findViewById(R.id.share);
        final ProgressBar progressBarGD =  popupViewResult.findViewById(R.id.progressBarFD);
        final TextView share_txtView =  popupViewResult.findViewById(R.id.share_txt);

        share_txtView.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);

        // The dismissals are wrapped in a try, so an exception there is logged and the result page
        // is still built and shown.
        try {

            if (popupViewFitnessCheck != null) {
                popupViewFitnessCheck.dismiss();
            }
            if (popupViewToetouch != null) {
                popupViewToetouch.dismiss();
            }
            if(popupViewSitup!= null) {
                popupViewSitup.dismiss();
            }
            if (popupViewRun!= null) {
                popupViewRun.dismiss();
            }
            if (popupViewStamina != null) {
                popupViewStamina.dismiss();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the link for the evaluation id held in the session, not a list row's id.
                String url_app = HowdyUtils.deep_baseurl + "fitness/" + LoginSessionManagement.getfitness_id(getApplicationContext());

                progressBarGD.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(url_app, progressBarGD, FitnessList.this,"","");
            }
        });

        // step equals "5" on the path through the save reply, and total came from that same reply:
        // "4" gives four stars. Only whole-number text parses.
        if (step.equals("5")) {
            int total_score = Integer.parseInt(total);
            Log.e("score", String.valueOf(total_score));
            result.setRating(total_score);
        }
        TextView txt_count =  popupViewResult.findViewById(R.id.txt_count);
        txt_count.setText("6");

        // Close dismisses every page, including this one, and ends the activity. Unlike the test
        // pages, it leaves close_view unchanged.
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupViewFitnessCheck != null) {
                    popupViewFitnessCheck.dismiss();
                }
                if (popupViewToetouch != null) {
                    popupViewToetouch.dismiss();
                }
                if(popupViewSitup!= null) {
                    popupViewSitup.dismiss();
                }
                if (popupViewRun!= null) {
                    popupViewRun.dismiss();
                }
                if (popupViewStamina != null) {
                    popupViewStamina.dismiss();
                }
                popupViewResult.dismiss();
                finish();
            }
        });

        // Prev shows the existing run dialog again instead of building a new one.
        Button_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupViewResult.dismiss();
                popupViewRun.show();
            }
        });

        // Next saves with step "6", then dismisses every page including this one.
        Button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                step = "6";
                postFitnessRating();

                try {

                    if(popupViewFitnessCheck!= null) {
                        popupViewFitnessCheck.dismiss();
                    }
                    if (popupViewToetouch != null) {
                        popupViewToetouch.dismiss();
                    }
                    if (popupViewSitup != null) {
                        popupViewSitup.dismiss();
                    }
                    if (popupViewRun != null) {
                        popupViewRun.dismiss();
                    }
                    if (popupViewStamina != null) {
                        popupViewStamina.dismiss();
                    }
                    popupViewResult.dismiss();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
        popupViewResult.show();
    }

    /**
     * Stores the current answers in the session, then posts them with the counts and step. The
     * reply sets evaluationId and step, and a step of "5" with its total opens Result.
     */
    private void postFitnessRating() {


        // A non-cancelable progress dialog blocks the screen until the reply or the error listener
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        // Weight and height go in as text, so the default str_MaxHeight of 175.00 is stored as
        // "175.0" and str_MaxWeight 64 as "64".
        LoginSessionManagement.Fitness_checking(getApplicationContext(), str_genderId, str_MaxAge,
                flexibility_toe_touch, flexibility_sit_reach, strength_sit_up, speed,
                stamina, String.valueOf(str_MaxWeight), String.valueOf(str_MaxHeight),evaluationId);
        // The query reads gender, age, height and weight back through LoginSessionManagement, so
        // the Fitness_checking call above runs first. The age_min and permissible_weight_min
        // bounds are fixed numbers. The key before the height value is the height field,
        // "height_cms" or "height_inches", which fitnessCheck and the unit radios set.
        String query = "{\"where\":{\"gender_id\":" + LoginSessionManagement.getStr_genderId(getApplicationContext()) + ", \"age_min\": {\"lte\" : "
                + 35 + "} , \"age_max\": {\"gte\" :" + LoginSessionManagement.getStr_MaxAge(getApplicationContext()) + "} , \"" + height + "\":"
                + LoginSessionManagement.getstr_MaxHeight(getApplicationContext()) + ",\"permissible_weight_min\": {\"lte\" : "
                + 75 + "},\"permissible_weight_max\": {\"gte\" : " + LoginSessionManagement.getstr_MaxWeight(getApplicationContext()) + "}}, \"order\":\"" +
                "id desc" + "\",\"limit\":\"10\",\"skip\":\"0\"}";
        // With gender "1", age 25, centimetres, height "175.0" and weight "64", the filter asks
        // for age_min up to 35, age_max at least 25, height_cms equal to 175.0,
        // permissible_weight_min up to 75 and permissible_weight_max at least 64. It is sorted
        // newest first, limited to 10, and sent in the URL from HowdyUtils.checkRating.
        String URL = HowdyUtils.checkRating(LoginSessionManagement.getAccessToken(getApplicationContext()),query);
        Log.e("url", URL);
        // A POST carrying form fields; the filter query rides in the URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    // The progress dialog closes before parsing, so a reply that fails to parse
                    // still releases the screen.
                    pDialog.dismiss();
                    try {
                        JSONObject mainJObject = new JSONObject(response);
                        // evaluationId takes the reply's "success" value. Once it is non-empty,
                        // fitnessCheck prefills the saved date, weight and height instead of the
                        // defaults.
                        evaluationId = mainJObject.getString("success");
                        JSONObject jdata = mainJObject.getJSONObject("data");
                        // The server's step replaces the local one; any value other than "5"
                        // leaves the current page as it is.
                        step = jdata.getString("step");

                        if(step.equals("5")) {
                            total = jdata.getString("total");
                            Result();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }
        ) {
            // The form body combines the answers and personal values read back from the session
            // with the counts, step and height_type taken directly from this activity's fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gender_id", LoginSessionManagement.getStr_genderId(getApplicationContext()));
                params.put("height_type", height_type);
                params.put("age", LoginSessionManagement.getStr_MaxAge(getApplicationContext()));
                params.put("weight", LoginSessionManagement.getstr_MaxWeight(getApplicationContext()));
                params.put("height", LoginSessionManagement.getstr_MaxHeight(getApplicationContext()));
                params.put("flexibility_toe_touch", LoginSessionManagement.getflexibility_toe_touch(getApplicationContext()));
                params.put("flexibility_sit_reach", LoginSessionManagement.getflexibility_sit_reach(getApplicationContext()));
                params.put("strength_sit_up", LoginSessionManagement.getstrength_sit_up(getApplicationContext()));
                params.put("speed", LoginSessionManagement.getspeed(getApplicationContext()));
                params.put("stamina", LoginSessionManagement.getstamina(getApplicationContext()));
                // The id sent is the session's fitness id, not evaluationId.
                params.put("id", LoginSessionManagement.getfitness_id(getApplicationContext()));
                params.put("flexibility_toe_touch_count", flexibility_toe_touch_count);
                params.put("speed_time", speed_time);
                params.put("stamina_time", stamina_time1);
                params.put("strength_sit_up_count", strength_sit_up_count);
                // dob is the session copy written by LoginSessionManagement.Fitness, which
                // getUserProfile_register and getFitnessRating call.
                params.put("dob", LoginSessionManagement.getDob(getApplicationContext()));
                params.put("step", step);
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
       CommonUtils.timeOutError(this, URL, stringRequest);

    }

    /**
     * Loads the user's saved evaluation and restores every answer, count and setting from it, then
     * lets data() open the matching page. Without a saved evaluation it opens the basic page.
     */
    private void getFitnessRating() {

        String URL = HowdyUtils.evalutionsRating(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url", URL );
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject mainJObject = new JSONObject(response);
                        JSONObject evaluation = mainJObject.getJSONObject("data");
                        Log.e("json1", String.valueOf(evaluation));
                        // A data object without "id" means nothing is saved, and close_view 0
                        // leads data() to the basic page.
                        if(evaluation.has("id")) {
                            // The saved step picks the page: step 3 gives close_view 3, so data()
                            // opens the run page.
                            close_view = evaluation.getInt("step");
                            str_genderId = evaluation.getString("gender_id");
                            str_MaxAge = evaluation.getInt("age");
                            flexibility_toe_touch = evaluation.getString("flexibility_toe_touch");
                            flexibility_sit_reach = evaluation.getString("flexibility_sit_reach");
                            strength_sit_up = evaluation.getString("strength_sit_up");
                            speed = evaluation.getString("speed");
                            stamina = evaluation.getString("stamina");
                            str_MaxWeight = evaluation.getInt("weight");
                            str_MaxHeight = evaluation.getDouble("height");
                            // A restored id makes evaluationId non-empty, so a basic page opened
                            // later shows these saved values and keeps the restored age instead of
                            // requesting a new one.
                            evaluationId = evaluation.getString("id");
                            step = evaluation.getString("step");
                            height_type = evaluation.getString("height_type");
                            flexibility_toe_touch_count = evaluation.getString("flexibility_toe_touch_count");
                            strength_sit_up_count = evaluation.getString("strength_sit_up_count");
                            speed_time = evaluation.getString("speed_time");
                            stamina_time1 = evaluation.getString("stamina_time");
                            str_dob = evaluation.getString("dob");
                            // The reply holds no targets, toe_touch through stamina_time_text.
                            // Those getUserProfile_register stored are read back, so this call
                            // keeps them while it stores the saved date of birth, and toeTouch
                            // shows them.
                            toe_touch = LoginSessionManagement.getToe_touch(getApplicationContext());
                            sit_reach = LoginSessionManagement.getSit_reach(getApplicationContext());
                            strength_sit_up1 = LoginSessionManagement.getStrength_sit_up1(getApplicationContext());
                            speed_run_distance = LoginSessionManagement.getSpeed_run_distance(getApplicationContext());
                            speed_run_distance_text = LoginSessionManagement.getSpeed_run_distance_text(getApplicationContext());
                            speed_run_time = LoginSessionManagement.getSpeed_run_time(getApplicationContext());
                            speed_run_time_text = LoginSessionManagement.getSpeed_run_time_text(getApplicationContext());
                            stamina_distance = LoginSessionManagement.getStamina_distance(getApplicationContext());
                            stamina_distance_text = LoginSessionManagement.getStamina_distance_text(getApplicationContext());
                            stamina_time = LoginSessionManagement.getStamina_time(getApplicationContext());
                            stamina_time_text = LoginSessionManagement.getStamina_time_text(getApplicationContext());
                            LoginSessionManagement.Fitness(getApplicationContext(), toe_touch,
                                    sit_reach, strength_sit_up1, speed_run_distance, speed_run_distance_text,
                                    speed_run_time, speed_run_time_text, stamina_distance,
                                    stamina_distance_text, stamina_time, stamina_time_text,str_dob);
                        }else{
                            close_view = 0;
                        }
                        Log.e("close_view", String.valueOf(close_view));
                        // data() runs only after a parsed reply; a failed request or a malformed
                        // reply opens no page and leaves just the list.
                        data();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(this, URL, stringRequest);

    }

    /**
     * Opens the page for close_view, then sets step for it: "2" for toe touch, "3" for sit-up, and
     * "4" for both run and stamina. Values outside 0 to 4, such as step 5 from a finished
     * evaluation, open no page.
     */
    public void data() {
        if(close_view == 0){
            fitnessCheck();
        } else

        if(close_view == 1){
            toeTouch();
            step = "2";

        }else if(close_view == 2){
            SitUp();
            step = "3";

        }else if(close_view == 3){
            Run();
            step = "4";

        }else if(close_view == 4){
            Stamina();
            step = "4";

        }

        }

    /**
     * Asks the server for the age at a "d-m-y" date. The age is stored in str_MaxAge for the Next
     * check, and dob1 shows an error when it is under 17.
     */
    private void postCalculAge(String dob, TextInputEditText dob1) {
        String calcAge = HowdyUtils.calcAge(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url",calcAge);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, calcAge, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject mainJObject = new JSONObject(response);
                        JSONObject jdata = mainJObject.getJSONObject("data");
                        // A reply age of 16 marks the field and makes Next refuse; 17 or more
                        // clears the error.
                        str_MaxAge = jdata.getInt("age");
                        if ( str_MaxAge < 17){
                            dob1.requestFocus();
                            dob1.setError("You are not eligible");
                        }else{
                            dob1.setError(null);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            // A failed request leaves str_MaxAge at its previous value, which is 0 if nothing has
            // set it.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // dob is the parameter in "d-m-y" form, not the "d/m/y" text shown in the field.
                params.put("dob", dob);
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(this, calcAge, stringRequest);
    }


}
