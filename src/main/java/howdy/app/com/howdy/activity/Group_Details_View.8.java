package howdy.app.com.howdy.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.GpayListAdapter;
import howdy.app.com.howdy.adapters.MemberListAdapter;
import howdy.app.com.howdy.adapters.MemberListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.fragments.BatchFragment;
import howdy.app.com.howdy.helpers.HorizontalListView;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class Group_Details_View extends HowdyAppCompatActivity {

    public String comingfrom;
    int admim;
    TextView empty_view;
    String[] titleArr;
    String[] descArr;
    ArrayList<String>[] stringsCalArr;
    ArrayList<String>[] stringsDayArr;
    LinearLayout comm_layHeader;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public String adapter;
    /**
     * Things associated with RecyclerView
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public RecyclerView mRecyclerView;
    private DynamicListAdapter mDynamicListAdapter;
    private Context contexT;
    ViewPager viewPagerBatch;
    ViewPager viewPagerBatch1;
    String batch_ids;
    private List<MemberListModel> memberListModels;
    private MemberListAdapter memberListAdapter;
    String event_id,user_login_id,moduletype;
    int is_joined;
    int is_approved;
    ShimmerFrameLayout shimmerFrameLayout;
    int add = 0;
    BeanListofTickets beanListof_Ticket_Object;
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
    HorizontalListView listMembership;
    String currency_id;
    String currency_code = "";
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();

    /*
     * getting details of community count
     * */

    public void communitycountcall(String strcomming) {
        comingfrom = strcomming;
        int partner_id = CommonUtils.partner_id;
        // The list filter is added as raw JSON text: limit 15, skip " 0" and a trailing newline,
        // exactly as the server receives them.
        String urlcount1 = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id,strcomming) + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("urlcount1group", urlcount1);
        StringRequest sr = new StringRequest(Request.Method.GET, urlcount1,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //stop the shimmer
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        comm_layHeader.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        // An HTML page is skipped without parsing. The prefix check is
                        // case-sensitive, so a body starting with lowercase "<html>" still reaches
                        // the JSON parser and lands in the catch.
                        if (response != null && !response.startsWith("<HTML>")) {
                            if (response != null) {
                                Log.e("countresponse1group", response);
                            }
                            try {
                                JSONObject jsonObjectResponse = new JSONObject(response);
                                if (jsonObjectResponse.has("data")) {
                                    JSONArray arrayGroupCategories = jsonObjectResponse.getJSONArray("data");
                                    Log.e("data", String.valueOf(arrayGroupCategories));
                                    // This loop only logs, but getInt("total") and
                                    // getString("flag") throw when an element lacks either key.
                                    // The catch then runs and no header is added for the whole
                                    // response.
                                    for (int l = 0; l < arrayGroupCategories.length(); l++) {
                                        JSONObject innerObj = arrayGroupCategories.getJSONObject(l);
                                        Log.e("countlist", String.valueOf(innerObj.getInt("total")));
                                        String strModel = innerObj.getString("flag");
                                    }
                                    // The header is appended to the static mFirstListHeader. That
                                    // list outlives this activity instance, so each successful
                                    // response, including a swipe refresh, adds one more "count"
                                    // header.
                                    TopicListObject headerData = new TopicListObject("count", "", event_id, "0", 0, jsonObjectResponse,moduletype);
                                    mFirstListHeader.add(headerData);
                                    // From here on, firstListHeader and the static list are the
                                    // same object. A change made through either one shows in the
                                    // other.
                                    firstListHeader = mFirstListHeader;
                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mDynamicListAdapter.notifyDataSetChanged();


                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error only the refresh spinner stops. The shimmer keeps running and
                        // the header stays hidden.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        CommonUtils.timeOutError(getApplicationContext(), urlcount1, sr);

    }

    private void batchApicall() {

        String batch_url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this),batch_ids);
        Log.e("_url url", batch_url);
        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(batch_url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body() for non-2xx responses. The resulting
                    // NullPointerException is swallowed by the catch below, and the pagers keep
                    // their previous adapter.
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    if (!jsonObj.has("data"))
                        return;
                    JSONArray jsonarray = jsonObj.getJSONArray("data");
                    // These four arrays are parallel and all have jsonarray.length() entries.
                    // ViewPagerAdapter reads the same index from each one, so they must stay
                    // aligned.
                    stringsCalArr = new ArrayList[jsonarray.length()];
                    stringsDayArr = new ArrayList[jsonarray.length()];
                    titleArr = new String[jsonarray.length()];
                    descArr = new String[jsonarray.length()];
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobj = jsonarray.getJSONObject(i);
                        // A batch without "calendar_details" throws and aborts the whole loop. The
                        // adapter is only set after the loop, so then no batch is shown.
                        JSONObject cal_obj = jsonobj.getJSONObject("calendar_details");
                        ArrayList<String> stringsCal = new ArrayList<>();
                        ArrayList<String> stringsDay = new ArrayList<>();
                        String date = "", time = "";
                        // each day's times come as a JSON array text; strip brackets and quotes
                        if (cal_obj.has("Sunday")) {
                            time = "";
                            // Example: ["09:00","17:00"] becomes " 09:00 ,  17:00 " because each
                            // quote turns into a space. Days are always added in
                            // Sunday-to-Saturday order, whatever the key order in the JSON.
                            date = cal_obj.getString("Sunday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            // A day label and its times are added together, so stringsDay and
                            // stringsCal always have equal length, and absent days leave no gap.
                            stringsDay.add("Sunday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Monday")) {
                            time = "";
                            date = cal_obj.getString("Monday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Monday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Tuesday")) {
                            time = "";
                            date = cal_obj.getString("Tuesday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Tuesday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Wednesday")) {
                            time = "";
                            date = cal_obj.getString("Wednesday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Wednesday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Thursday")) {
                            time = "";
                            date = cal_obj.getString("Thursday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Thursday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Friday")) {
                            time = "";
                            date = cal_obj.getString("Friday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Friday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Saturday")) {
                            time = "";
                            date = cal_obj.getString("Saturday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Saturday : ");
                            stringsCal.add(time);
                        }

                        stringsCalArr[i] = stringsCal;
                        stringsDayArr[i] = stringsDay;
                        titleArr[i] = jsonobj.getString("title");
                        descArr[i] = jsonobj.getString("description");
                    }
                    // Both pagers get the same adapter, so they show the same batch pages.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

                    viewPagerBatch.setAdapter(adapter);
                    // setPadding takes pixels, not dp. The larger right value leaves more space on
                    // the right than the left.
                    viewPagerBatch.setPadding(10, 50, 70, 50);

                    viewPagerBatch1.setAdapter(adapter);
                    viewPagerBatch1.setPadding(10, 50, 70, 50);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * The adapter reads the activity's arrays each time it is called. It is only built after they
     * are filled, so getCount never sees a null array here.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return BatchFragment.newInstance(stringsCalArr[position], stringsDayArr[position], titleArr[position], descArr[position]);
        }

        @Override
        public int getCount() {
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }

    }


    private void member_list_call() {

        String MemberList_Call = "";
        // The dialog cannot be cancelled by the user. Both callbacks dismiss it.
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        // Only when admim is 1 are all invites for the group listed. Otherwise the list is
        // narrowed to the current user as recipient, with the given is_joined and is_approved
        // values.
        if (admim == 1) {
            // event_id goes into the filter unquoted, so it must be numeric text. Results are
            // newest first, and only the first 50 are fetched.
            MemberList_Call = HowdyUtils.group_contact_invite_list(LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"where\":{ \"group_contact_id\":" + event_id + "}," +
                    "\"include\":{\"min_group_user\":{\"0\":\"user_min_profiles\"}," +
                    "\"group_buyer_user\":{\"0\":\"group_other_user_min_profiles\"}},\"order\":\"id desc\",\"limit\":\"50\",\"skip\":\"0\"}";

        } else {
            // user_login_id, is_joined and is_approved are also inserted unquoted.
            MemberList_Call = HowdyUtils.group_contact_invite_list(LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"where\":{\"is_joined\":" + is_joined + "," +
                    "\"is_approved\":" + is_approved + ", \"group_contact_id\":" + event_id + "" +
                    ",\"to_user_id\":" + user_login_id + "},\"include\":{\"min_group_user\":{\"0\":\"user_min_profiles\"}," +
                    "\"group_buyer_user\":{\"0\":\"group_other_user_min_profiles\"}},\"order\":\"id desc\",\"limit\":\"50\",\"skip\":\"0\"}";
        }

        Log.e("member_list", MemberList_Call);
        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(MemberList_Call);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObj = new JSONObject(response.body().string());

                    if (jsonObj.has("data")) {
                        JSONArray array = jsonObj.getJSONArray("data");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonobj = array.getJSONObject(i);
                                MemberListModel memberListModel = new MemberListModel();
                                // Any missing key throws. Rows added before it stay in the list,
                                // but notifyDataSetChanged is skipped.
                                memberListModel.setId(jsonobj.getString("id"));
                                memberListModel.setOwner_name(jsonobj.getString("buyer_name"));
                                memberListModel.setOwner_organization(jsonobj.getString("owner_organization"));
                                memberListModel.setRef_no(jsonobj.getString("reference_no"));
                                memberListModel.setDue_date(jsonobj.getString("next_due_date"));
                                memberListModel.setUser_type(jsonobj.getString("user_type"));
                                memberListModel.setIs_joined(jsonobj.getString("is_joined"));
                                memberListModel.setOwner_profile_url(jsonobj.getString("buyer_profile_url"));
                                // Members are appended without clearing the list first, so calling
                                // this again adds the same rows a second time.
                                memberListModels.add(memberListModel);
                            }
                            memberListAdapter.notifyDataSetChanged();
                        } else {
                            // The empty view only appears when "data" exists but is empty. A
                            // response with no "data" leaves it hidden.
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                // Only timeouts are reported to the user. Other failures are silent.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(Group_Details_View.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    private void PaymentRateOptions() {

        String urlCall = HowdyUtils.group_TicketIndex_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("group_ticket_index_url",urlCall);

        // The list is replaced on each call, so earlier results never carry over.
        beanListofTickets_lst_array = new ArrayList<>();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);

        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(urlCall);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (dialog != null)
                        dialog.dismiss();

                    JSONObject jsonObj = new JSONObject(response.body().string());
                    Log.e("jsonobj", String.valueOf(jsonObj));
                    JSONObject jsonError = jsonObj.getJSONObject("error");
                    Log.e("error", String.valueOf(jsonError));
                    // Only an error code of "0" is treated as success. A missing "error" object
                    // throws into the catch.
                    if (jsonError.getString("code").equals("0")) {
                        if (jsonObj.has("data")) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            currency_id = data.getString("currency_id");
                            currency_code = data.getString("currency_code");
                            Log.e("currency_id",currency_id);
                            JSONArray array = data.getJSONArray("group_contact_memberships");
                            JSONObject json_in = array.getJSONObject(0);
                            for (int a = 0; a < array.length(); a++) {
                                Log.e("jsonobj11","test");
                                beanListof_Ticket_Object = new BeanListofTickets();
                                JSONObject jsonobj = array.getJSONObject(a);
                                String id = jsonobj.getString("id");
                                String mem_type = jsonobj.getString("name");
                                String ammount = jsonobj.getString("amount");
                                String currency_code = jsonobj.getString("description");
                                Log.e("price",ammount);
                                String terms = jsonobj.getString("term");

                                beanListof_Ticket_Object.setId(id);
                                // The user_id slot holds the membership "description" (read into a
                                // local named currency_code) and the event_id slot holds its
                                // "term". Code that reads these beans must use that mapping.
                                beanListof_Ticket_Object.setUser_id(currency_code);
                                beanListof_Ticket_Object.setEvent_id(terms);
                                beanListof_Ticket_Object.setType(mem_type);
                                beanListof_Ticket_Object.setPrice(ammount);
                                beanListof_Ticket_Object.setWalletAction("104");
                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);

                            }

                            // With no memberships the adapter is left unchanged, so an earlier
                            // list stays on screen.
                            if (beanListofTickets_lst_array.size() > 0) {
                                GpayListAdapter listAdapter = null;
                                listAdapter = new GpayListAdapter();
                                // This currency_code is the field set from data.currency_code, not
                                // the per-membership local. That local went out of scope with the
                                // loop.
                                listAdapter.update(beanListofTickets_lst_array,currency_code,Group_Details_View.this);
                                listMembership.setAdapter(listAdapter);
                                listMembership.setHorizontalScrollBarEnabled(true);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The adapter reads beanListofTickets_lst_array at bind time, so it follows any later
     * replacement of that list.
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
            // The item id is the row position, so ids change when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = null;
            ListViewHolder holder;
            if (convertView == null) {
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the layout's root layout parameters are not
                // applied.
                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();
                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id_2.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id_2.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id_2.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id_2.like_org);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            BeanListofTickets ticketsObj = beanListofTickets_lst_array.get(position);
            try {
                // The literal text "null" shows as "No Name". A real null throws, is caught below,
                // and skips the rest of this row's binding.
                if (ticketsObj.get_firstname().equals("null")) {
                    holder.like_name.setText("No Name");
                } else {
                    holder.like_name.setText(ticketsObj.get_firstname());
                }
                // When the profile is null no image is loaded, and a recycled row keeps its
                // previous picture.
                if (ticketsObj.getlike_profile() != null) {
                    if (!ticketsObj.getlike_profile().equals("")) {
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(ticketsObj.getlike_profile())
                                .into(holder.authorImageView);

                    } else {
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(R.drawable.howdy_noimg)
                                .into(holder.authorImageView);
                    }
                }
                // show only the last five characters, masked
                String no_ticket = ticketsObj.getlike_org();
                int len = no_ticket.length();
                // getlike_org() must be at least five characters long. The catch below handles
                // only NullPointerException. Example: "1234567890" shows as "********67890".
                String input = no_ticket.substring(len - 5, len);
                String after_push = "********" + input;
                holder.like_org.setText(after_push);

            } catch (java.lang.NullPointerException E) {
                E.printStackTrace();

            }
            // The listener is set again on every bind. It opens the profile screen with no extras,
            // and any exception is ignored.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Intent callIntent = new Intent(Group_Details_View.this, ProfileActivity.class);
                        startActivity(callIntent);

                    } catch (Exception e) {
                    }
                }
            });
            return convertView;
        }

        private class ListViewHolder {
            LinearLayout layoutmain1;
            ImageView authorImageView;
            TextView like_name, like_org;
        }

    }
}
