/*
 * Shows the batches for a given set of batch ids as swipeable pages. onCreate styles the toolbar
 * and status bar from the stored theme settings, reads "batch_ids" from the launching intent and
 * calls batchApicall. When the response arrives, the callback fills four parallel arrays (one slot
 * per batch) and only then attaches a ViewPagerAdapter. The adapter reads those arrays to build
 * one BatchFragment per batch, so it must never be created before they are filled.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.BatchFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatchActivity extends HowdyAppCompatActivity  {

    Button img_btn_next;
    Toolbar toolbar;
    ImageView img_back_arrow;
    ViewPager viewPagerBatch;
    /**
     * Raw value of the "batch_ids" intent extra, sent unchanged in the batch request.
     */
    String batch_ids;
    /**
     * One list per batch of day labels such as "Monday : ". Entry k lines up with entry k of the
     * matching stringsCalArr list.
     */
    ArrayList stringsDayArr[];
    /**
     * One list per batch of cleaned time strings, one per day that has an entry in that batch's
     * calendar_details.
     */
    ArrayList stringsCalArr[];
    /**
     * Title and description per batch (descArr below), indexed like the two list arrays.
     */
    String titleArr[];
    String descArr[];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batchs_list);
        try {
            // The theme colour is stored as a decimal int string. A non-numeric value is caught,
            // which leaves the default status bar colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Background mode "0" gives a white toolbar. "1" and "2" paint it with the theme colour
        // and differ only in the back-arrow drawable. Any other value leaves the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            toolbar.setBackgroundResource(R.color.white);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            try {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            try {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchActivity.this.finish();
            }
        });
        viewPagerBatch = findViewById(R.id.viewPagerBatch);

        Intent intent = getIntent();
        // If the extra is absent this is null, and it is still passed to the request builder.
        batch_ids = intent.getStringExtra("batch_ids");


        batchApicall();
    }

    private void batchApicall() {
        // The request body is built from the access token plus the batch ids and sent through the
        // generic getApiRequest endpoint.
        String jsonData = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(BatchActivity.this) ,batch_ids);
        Api authService = ServiceGenerator.createService(Api.class, BatchActivity.this);
        final Call<ResponseBody> call = authService.getApiRequest(jsonData);
        call.enqueue(new Callback<ResponseBody>() {
            @Override

            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ArrayList stringsDay;
                    ArrayList stringsCal;
                    JSONObject calStringArray;
                    JSONObject jsonObject;

                    // On an unsuccessful Retrofit response body() is null. The resulting
                    // exception, and any JSON error such as a missing calendar_details or title,
                    // is swallowed by the catch below, so no adapter is set.
                    JSONObject resopnse = new JSONObject(response.body().string());
                    if(resopnse.has("data")) {
                        JSONArray jsonArray = resopnse.getJSONArray("data");
                        // All four arrays are sized to the batch count. An empty "data" array
                        // yields an adapter with zero pages.
                        stringsCalArr = new ArrayList[jsonArray.length()];
                        stringsDayArr = new ArrayList[jsonArray.length()];
                        titleArr = new String[jsonArray.length()];
                        descArr = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            calStringArray = jsonObject.getJSONObject("calendar_details");
                            stringsCal = new ArrayList();
                            stringsDay = new ArrayList();
                            // Each day's value is a JSON array; strip brackets and quotes for display
                            if (calStringArray.has("Sunday")) {
                                // Example: a value of ["10:00","11:00"] loses its brackets, gets
                                // ", " separators, and each quote becomes a space, giving " 10:00
                                // ,  11:00 ".
                                String times = calStringArray.getString("Sunday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Sunday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Monday")) {
                                String times = calStringArray.getString("Monday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Monday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Tuesday")) {
                                String times = calStringArray.getString("Tuesday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Tuesday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Wednesday")) {
                                String times = calStringArray.getString("Wednesday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Wednesday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Thursday")) {
                                String times = calStringArray.getString("Thursday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Thursday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Friday")) {
                                String times = calStringArray.getString("Friday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Friday : ");
                                stringsCal.add(times);
                            }
                            if (calStringArray.has("Saturday")) {
                                String times = calStringArray.getString("Saturday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                stringsDay.add("Saturday : ");
                                stringsCal.add(times);
                            }
                            // Storing at index i keeps the day list, time list, title and
                            // description of one batch aligned for getItem.
                            stringsCalArr[i] = stringsCal;
                            stringsDayArr[i] = stringsDay;
                            titleArr[i] = jsonObject.getString("title");
                            descArr[i] = jsonObject.getString("description");
                        }
                        // The adapter is created only here, after every slot is filled, because
                        // getCount and getItem index straight into the arrays.
                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                        viewPagerBatch.setAdapter(viewPagerAdapter);
                        viewPagerBatch.setPadding(10, 50, 70, 50);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }
    /**
     * Pages read the enclosing activity's arrays. Position p maps to batch p of the last response.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return BatchFragment.newInstance(stringsCalArr[position], stringsDayArr[position],titleArr[position],descArr[position]);
        }

        @Override
        public int getCount() {
            // The page count follows the number of batches in the response.
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no titles.
            return "";
        }
    }
}
