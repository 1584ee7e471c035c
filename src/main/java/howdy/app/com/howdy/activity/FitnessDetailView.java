/*
 * Parses the JSON text passed in the "fitness_ArrayList" extra into BeanListofTickets beans and
 * adds them to one shared list, which the inner ListAdapter reads directly. When scrolling nears
 * the end, getFitness_check is called with the current row count as its page value. Its response
 * appends more beans to the same list, and a fresh adapter is then set. getView fills only the row
 * whose bean id equals the "fitness_id" extra; all other rows get a fresh, blank layout. Tapping
 * the filled card starts a new instance with the same raw JSON text and that row's id, and the new
 * instance rebuilds its list from scratch.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists fitness evaluations parsed from the "fitness_ArrayList" extra. Each row shows a bean's
 * details only when that bean's id is the "fitness_id" extra. Scrolling can request more
 * entries from the server.
 */
public class FitnessDetailView extends HowdyAppCompatActivity {

    String available, deposited, pending, debit, credit, pending_credit, pending_debit;

    JSONObject jsonObject;
    JSONArray mJSONArray, jsonArray, array;
    /**
     * fitness_ArrayList keeps the raw JSON text so that a card click can hand it on unchanged;
     * fitness_id picks the one row getView fills in.
     */
    String fitness_ArrayList, fitness_id;
    ImageView img_back_arrow, img_inside_title;
    ListView listView_wallet;
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * This is the single list shared by the intent parse, the server response handler and
     * ListAdapter, kept in insertion order: intent entries first, then each loaded page in arrival
     * order.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    ListAdapter listadapter;
    String page = "";
    /**
     * Set to true just before a load request is built, so later scroll events send no further
     * request while it is true.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * When true, onScroll sends no more load requests.
     */
    private boolean isLoadMoreCompleted = false;
    Boolean visible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_view_common);
        // The stored theme colour must parse as a decimal int, or parseInt throws before the list
        // is built.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Intent intent = getIntent();
        fitness_ArrayList = intent.getStringExtra("fitness_ArrayList");
        fitness_id = intent.getStringExtra("fitness_id");
        img_back_arrow = findViewById(R.id.img_back_arrow);
        listView_wallet = findViewById(R.id.listView_wallet);
        img_inside_title = findViewById(R.id.img_inside_title);

        try {
            // If the extra is not a valid JSON array, the outer catch skips the adapter setup
            // entirely. A single entry that lacks any key makes getString throw, and only that
            // entry is dropped; the loop goes on. getString also turns numbers into text, so 5
            // becomes "5".
            mJSONArray = new JSONArray(fitness_ArrayList);
            for (int i = 0; i < mJSONArray.length(); i++) {
                try {
                    jsonObject = mJSONArray.getJSONObject(i);
                    String first_name = jsonObject.getString("first_name");
                    String profile_url = jsonObject.getString("profile_url");
                    String total = jsonObject.getString("total");
                    String age = jsonObject.getString("age");
                    String weight = jsonObject.getString("weight");
                    String height = jsonObject.getString("height");
                    String toe_touch = jsonObject.getString("flexibility_toe_touch");
                    String sit_reach = jsonObject.getString("flexibility_sit_reach");
                    String sit_up = jsonObject.getString("strength_sit_up");
                    String run = jsonObject.getString("speed");
                    String stamina = jsonObject.getString("stamina");
                    String issuer_first_name = jsonObject.getString("issuer_first_name");
                    String issue_by = jsonObject.getString("issue_by");
                    String issuer_profile_url = jsonObject.getString("issuer_profile_url");
                    // The id is later compared with fitness_id by exact string equality to decide
                    // whether a row is filled.
                    String id = jsonObject.getString("id");

                    beanListof_Ticket_Object = new BeanListofTickets();
                    beanListof_Ticket_Object.setfitness_firstname(first_name);
                    beanListof_Ticket_Object.setfitness_profile(profile_url);
                    beanListof_Ticket_Object.setfitness_total(total);
                    beanListof_Ticket_Object.setfitness_age(age);
                    beanListof_Ticket_Object.setfitness_weight(weight);
                    beanListof_Ticket_Object.setfitness_height(height);
                    beanListof_Ticket_Object.setfitness_toetouch(toe_touch);
                    beanListof_Ticket_Object.setfitness_sitreach(sit_reach);
                    beanListof_Ticket_Object.setfitness_situp(sit_up);
                    beanListof_Ticket_Object.setfitness_run(run);
                    beanListof_Ticket_Object.setfitness_stamina(stamina);
                    beanListof_Ticket_Object.setissuer_first_name(issuer_first_name);
                    beanListof_Ticket_Object.setissue_by(issue_by);
                    beanListof_Ticket_Object.setissuer_profile_url(issuer_profile_url);
                    beanListof_Ticket_Object.setfitness_id(id);
                    beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // An adapter is created only when at least one entry parsed; otherwise listadapter
            // keeps its earlier value, which is null on first launch.
            if (beanListofTickets_lst_array.size() > 0) {
                listadapter = new ListAdapter();
            }
            listView_wallet.setAdapter(listadapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });

        listView_wallet.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The load fires once the last visible row is within five rows of the end. For
                // example, with 12 items it fires when row 7 or later is visible.
                if ((firstVisibleItem + visibleItemCount + 5) >= totalItemCount) {
                    // The list's scroll state is saved into the shared static
                    // CommonUtils.listViewPosition each time the threshold is reached, even when
                    // no request is sent.
                    CommonUtils.listViewPosition = listView_wallet.onSaveInstanceState();

                    if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        // The current row count is the page value, so with 12 rows loaded the
                        // request carries page "12".
                        String page = String.valueOf(totalItemCount);
                        getFitness_check(page);


                    }
                }
            }
        });


    }

    private void getFitness_check(String page) {
        // The request URL is built from the session access token and the page value.
        final String url = HowdyUtils.evealutionsRating_List(LoginSessionManagement.getAccessToken(getApplicationContext()), page);

        // Volley runs these listeners on the main thread, so the list and adapter can be changed
        // here without extra locking.
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("url_response", response);
                if (response != null) {
                    Log.e("url_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Entries from this response set their id but no issuer fields. Only
                        // entries from the intent extra carry those.
                        jsonArray = jsonObject.getJSONArray("data");
                        // Any entry missing one of these keys throws, and the catch then drops
                        // that entry and all entries after it in this response.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String first_name = jsonArray.getJSONObject(i).getString("first_name");
                            String profile_url = jsonArray.getJSONObject(i).getString("profile_url");
                            String total = jsonArray.getJSONObject(i).getString("total");
                            String age = jsonArray.getJSONObject(i).getString("age");
                            String weight = jsonArray.getJSONObject(i).getString("weight");
                            String height = jsonArray.getJSONObject(i).getString("height");
                            String toe_touch = jsonArray.getJSONObject(i).getString("flexibility_toe_touch");
                            String sit_reach = jsonArray.getJSONObject(i).getString("flexibility_sit_reach");
                            String sit_up = jsonArray.getJSONObject(i).getString("strength_sit_up");
                            String run = jsonArray.getJSONObject(i).getString("speed");
                            String stamina = jsonArray.getJSONObject(i).getString("stamina");

                            beanListof_Ticket_Object = new BeanListofTickets();
                            beanListof_Ticket_Object.setfitness_firstname(first_name);
                            beanListof_Ticket_Object.setfitness_profile(profile_url);
                            beanListof_Ticket_Object.setfitness_total(total);
                            beanListof_Ticket_Object.setfitness_age(age);
                            beanListof_Ticket_Object.setfitness_weight(weight);
                            beanListof_Ticket_Object.setfitness_height(height);
                            beanListof_Ticket_Object.setfitness_toetouch(toe_touch);
                            beanListof_Ticket_Object.setfitness_sitreach(sit_reach);
                            beanListof_Ticket_Object.setfitness_situp(sit_up);
                            beanListof_Ticket_Object.setfitness_run(run);
                            beanListof_Ticket_Object.setfitness_stamina(stamina);
                            // The id is read here directly, and getView compares it with
                            // fitness_id.
                            beanListof_Ticket_Object.setfitness_id(jsonArray.getJSONObject(i).getString("id"));
                            beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                        }

                        // The new adapter wraps the same shared list, so setting it makes the
                        // ListView rebuild every row, the appended ones included.
                        if (beanListofTickets_lst_array.size() > 0) {
                            listadapter = new ListAdapter();
                        }
                        listView_wallet.setAdapter(listadapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the list, the adapter and both load flags are left as
                // they were.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });


        // No request queue is used here; the built request and its url are passed to
        // CommonUtils.timeOutError.
        CommonUtils.timeOutError(this, url, request);
    }

    /**
     * Reads the activity's shared list on every call, so the counts and items always reflect
     * whatever has been appended so far.
     */
    public class ListAdapter extends BaseAdapter {
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        public long getItemId(int position) {
            // The row position doubles as the item id, so ids shift if beans are ever put in ahead
            // of existing ones.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder holder = null;

            // A recycled view is thrown away whenever this row's bean id differs from fitness_id.
            // For example, with fitness_id "7" and a row id of "3", a fresh layout is inflated and
            // left unfilled. This way an unmatched row never shows data left over from a filled
            // row.
            if (convertView != null && !beanListofTickets_lst_array.get(position).getfitness_id().equals(fitness_id)) {
                convertView = null;
            }
            if (convertView == null) {
                convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fitness_list, null);

                holder = new ListViewHolder();
                holder.authorImageView = convertView.findViewById(R.id.authorImageView);
                holder.titleTextViewname = convertView.findViewById(R.id.titleTextViewname);
                holder.text_score = convertView.findViewById(R.id.text_score);
                holder.text_age = convertView.findViewById(R.id.text_age);
                holder.text_weight = convertView.findViewById(R.id.text_weight);
                holder.text_height = convertView.findViewById(R.id.text_height);
                holder.score_value = convertView.findViewById(R.id.score_value);
                holder.age_value = convertView.findViewById(R.id.age_value);
                holder.weight_value = convertView.findViewById(R.id.weight_value);
                holder.height_value = convertView.findViewById(R.id.height_value);
                holder.toe_touch = convertView.findViewById(R.id.toe_touch);
                holder.sit_reach = convertView.findViewById(R.id.sit_reach);
                holder.sit_up = convertView.findViewById(R.id.sit_up);
                holder.run = convertView.findViewById(R.id.run);
                holder.Stamina = convertView.findViewById(R.id.Stamina);
                holder.toe_image = convertView.findViewById(R.id.toe_image);
                holder.sit_reach_image = convertView.findViewById(R.id.sit_reach_image);
                holder.sit_up_image = convertView.findViewById(R.id.sit_up_image);
                holder.run_image = convertView.findViewById(R.id.run_image);
                holder.stamina_image = convertView.findViewById(R.id.stamina_image);
                holder.authorImageView_self = convertView.findViewById(R.id.authorImageView_self);
                holder.titleTextViewname_self = convertView.findViewById(R.id.titleTextViewname_self);
                holder.text_view_self = convertView.findViewById(R.id.text_view_self);
                holder.fitness_share = convertView.findViewById(R.id.fitness_share);
                holder.card_view = convertView.findViewById(R.id.card_view);


                // The holder is stored as the view's tag, so a reused view skips the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }

            BeanListofTickets objBean = beanListofTickets_lst_array.get(position);

            // only entries matching the requested fitness id get filled in
            if (objBean.getfitness_id().equals(fitness_id)) {
                Glide.with(getApplicationContext()).load(objBean.getFitness_profile()).into(holder.authorImageView);
                holder.titleTextViewname.setText(objBean.getFitness_firstname());
                // The total must parse as a float, or this throws; "3.5" gives three and a half
                // stars.
                holder.score_value.setRating(Float.parseFloat(objBean.getFitness_total()));
                holder.age_value.setText(objBean.getFitness_age());
                // Units are added as fixed text, so a weight of "60" shows "60 Kgs" and a height
                // of "5.5" shows "5.5 Feet".
                holder.weight_value.setText(objBean.getFitness_weight() + " Kgs");
                holder.height_value.setText(objBean.getFitness_height() + " Feet");

                // Only the exact string "1" shows the right icon; "0", an empty string or any
                // other value shows the wrong icon. The same rule holds for each test below.
                if (objBean.getFitness_toetouch().equals("1"))
                    holder.toe_image.setImageResource(R.drawable.right);
                else
                    holder.toe_image.setImageResource(R.drawable.wrong);

                if (objBean.getFitness_sitreach().equals("1"))
                    holder.sit_reach_image.setImageResource(R.drawable.right);
                else
                    holder.sit_reach_image.setImageResource(R.drawable.wrong);

                if (objBean.getFitness_situp().equals("1"))
                    holder.sit_up_image.setImageResource(R.drawable.right);
                else
                    holder.sit_up_image.setImageResource(R.drawable.wrong);

                if (objBean.getFitness_run().equals("1"))
                    holder.run_image.setImageResource(R.drawable.right);
                else
                    holder.run_image.setImageResource(R.drawable.wrong);

                if (objBean.getFitness_stamina().equals("1"))
                    holder.stamina_image.setImageResource(R.drawable.right);
                else
                    holder.stamina_image.setImageResource(R.drawable.wrong);

                // Beans parsed from the server response never had these issuer setters called, so
                // for them these calls receive whatever the bean returns for unset fields.
                holder.titleTextViewname_self.setText(objBean.getissuer_first_name());
                Glide.with(getApplicationContext()).load(objBean.getissuer_profile_url()).into(holder.authorImageView_self);
                holder.text_view_self.setText(objBean.getissue_by());

                // The anonymous listener needs an effectively final reference, and holder is
                // reassigned earlier in this method.
                ListViewHolder finalHolder = holder;
                holder.fitness_share.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The share link is the deep-link base with "fitness/" and the bean id
                        // added, so id "42" gives deep_baseurl + "fitness/42".
                        String profileFitnessLink = HowdyUtils.deep_baseurl + "fitness/" + objBean.getfitness_id();
                        CommonUtils.getDeepLink(profileFitnessLink, finalHolder.progressBarGD, FitnessDetailView.this, "", "");
                    }
                });


                // The click listeners are set again on every bind, which replaces the earlier
                // ones, so a reused view always acts on the bean it now shows.
                holder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens another instance of this activity for this row, with the list and
                        // the row's id it reads; the bean fields go along under the other keys.
                        Intent intent = new Intent(getApplicationContext(), FitnessDetailView.class);
                        intent.putExtra("name",objBean.getFitness_firstname());
                        intent.putExtra("profile_url", objBean.getFitness_profile());
                        intent.putExtra("fitnessTotal", objBean.getFitness_total());
                        intent.putExtra("fitnessAge", objBean.getFitness_age());
                        intent.putExtra("fitnessWeight", objBean.getFitness_weight());
                        intent.putExtra("fitnessHeight", objBean.getFitness_height());
                        intent.putExtra("flexibility_toe_touch", objBean.getFitness_toetouch());
                        intent.putExtra("flexibility_sit_reach", objBean.getFitness_sitreach());
                        intent.putExtra("sit_up_image", objBean.getFitness_situp());
                        intent.putExtra("run_image", objBean.getFitness_run());
                        intent.putExtra("stamina_image", objBean.getFitness_stamina());
                        intent.putExtra("issuer_first_name", objBean.getissuer_first_name());
                        intent.putExtra("issue_by", objBean.getissue_by());
                        intent.putExtra("issuer_profile_url", objBean.getissuer_profile_url());
                        intent.putExtra("fitness_id", objBean.getfitness_id());
                        // The original extra text is passed on, not the current list, so beans
                        // appended from the server are not carried into the new instance.
                        intent.putExtra("fitness_ArrayList", fitness_ArrayList);
                        startActivity(intent);


                    }
                });
            }
            return convertView;
        }

        /**
         * Caches one inflated row's child views; one holder is made for each inflated row and
         * reached later through the view's tag.
         */
        private   class ListViewHolder {
            CardView card_view;
            ProgressBar progressBarGD;
            ImageView authorImageView, fitness_share;
            TextView titleTextViewname, text_score, text_age, text_weight, text_height, age_value, weight_value,toe_touch, sit_reach, sit_up, run, Stamina,height_value,titleTextViewname_self,text_view_self ;
            RatingBar score_value;
            ImageView toe_image, sit_reach_image, sit_up_image, run_image, stamina_image,authorImageView_self;

        }
    }

}
