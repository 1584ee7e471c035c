/*
 * Shows the jobs dashboard: count cards for the recruiter side and the applicant side, and a
 * fragment container that replaces the cards when one is tapped. onCreate reads the launch extras,
 * styles the toolbar and inflates the card layout into jobs_recutiters2. It then starts the
 * asynchronous Retrofit call in getJobDashboard, which later fills the count TextViews. After that
 * it loads the card images, applies the session colour list and wires one click listener per card.
 * Each listener hides the card container, builds a JobFragment or TopicJobFragment with its own
 * arguments and hands it to loadFragment, which shows job_root_layout. backPressed swaps the two
 * containers back.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.JobFragment;
import howdy.app.com.howdy.fragments.TopicJobFragment;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobsDashboard extends AppCompatActivity {

    LinearLayout recruiterlayout, recruiterlayout2, recruiterlayout3,joblayout,joblayout1;
    ImageView img_total_position,img_open_position,img_closed_position,img_open_applied,img_closed_applied,img_job_total_position,img_job_open_applied,img_job_closed_applied;
    TextView open_applied_count,closed_applied_count,open_position_count,closed_position_count,total_position_count;
    CardView card_view1,card_job_total_position;
    // Plain layouts in the shared card layout, as HomeDashboard reads them.
    RelativeLayout card_open_position,card_closed_position,card_open_applied,card_closed_applied,card_job_open_applied,card_job_closed_applied;
    TextView job_open_applied_count,job_total_position_count,job_closed_applied_count;
    ImageView img_inside_title,img_inside_title_subdomain,img_back_arrow;
    LinearLayout listDashboard,fitnessLay,communitylayout;
    Button img_btn_next;
    int backpressed = 0;
    Fragment fragment;
    LinearLayout jobs_recutiters2;
    /**
     * Starts as "0" but is overwritten by the "group_id" extra, which is null when that extra is
     * absent.
     */
    public String event_id = "0";
    int key;
    /**
     * "all" survives only if reading the extras throws before the "type" extra is read. A missing
     * "type" yields null.
     */
    public String moduletype;
    public String flag, grouptype;
    FrameLayout job_root_layout;
    ImageView img_total_position1,img_open_position1,img_closed_position1,
            img_open_applied1,img_closed_applied1,img_job_total_position1,
            img_job_open_applied1,img_job_closed_applied1;
    ImageView tubeImg;
    /**
     * Base path for the eight card images. Each image is this base plus a file name such as
     * "yoga.png".
     */
    public static String URI = "https://media.jobsapp.example/webimages/jobs/black-bg/";
    /**
     * Static, so it is shared by every instance. This class sets it to 1 only when the recruiter
     * open-applied card is tapped and never resets it.
     */
    public static int jobsel = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_dashboard);

        // The theme colour must be a decimal integer string. Integer.parseInt throws otherwise.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        try {
            moduletype = "all";
            Intent intent = getIntent();
            key = intent.getIntExtra("key", 0);
            event_id = intent.getStringExtra("group_id");
            moduletype = intent.getStringExtra("type");
        }catch (Exception e) {e.printStackTrace();}
        img_btn_next  = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        jobs_recutiters2 = findViewById(R.id.jobs_recutiters2);
        job_root_layout = findViewById(R.id.job_root_layout);
        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        // Code "0" gives a white toolbar with back_arrow, "1" the theme colour with
        // back_arrow_icon, and "2" the theme colour with back_arrow. Other values keep the layout
        // defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            mToolBar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            mToolBar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            mToolBar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This class does not override onBackPressed, and loadFragment adds nothing to the
                // back stack. So this arrow ends the activity even while a list fragment is shown,
                // whereas backPressed() returns to the cards.
                onBackPressed();
            }
        });

        // The card layout is inflated with no parent and attached through addView below. Its views
        // are found on mView because their ids belong to R.layout.jobs.
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View mView=layoutInflater.inflate(R.layout.jobs,null);

        total_position_count = mView.findViewById(R.id.total_position_count);
        open_position_count = mView.findViewById(R.id.open_position_count);
        closed_position_count = mView.findViewById(R.id.closed_position_count);
        open_applied_count = mView.findViewById(R.id.open_applied_count);
        closed_applied_count = mView.findViewById(R.id.closed_applied_count);

        card_view1 = mView.findViewById(R.id.card_view1);
        card_open_position = mView.findViewById(R.id.card_open_position);
        card_closed_position = mView.findViewById(R.id.card_closed_position);
        card_open_applied = mView.findViewById(R.id.card_open_applied);
        card_closed_applied = mView.findViewById(R.id.card_closed_applied);

        job_open_applied_count = mView.findViewById(R.id.job_open_applied_count);
        job_total_position_count = mView.findViewById(R.id.job_total_position_count);
        job_closed_applied_count = mView.findViewById(R.id.job_closed_applied_count);

        card_job_open_applied = mView.findViewById(R.id.card_job_open_applied);
        card_job_closed_applied = mView.findViewById(R.id.card_job_closed_applied);
        card_job_total_position = mView.findViewById(R.id.card_job_total_position);

        recruiterlayout = mView.findViewById(R.id.recruiterlayout);
        recruiterlayout2 = mView.findViewById(R.id.recruiterlayout2);
        recruiterlayout3 = mView.findViewById(R.id.recruiterlayout3);
        joblayout = mView.findViewById(R.id.joblayout);
        joblayout1 = mView.findViewById(R.id.joblayout1);
        img_total_position = mView.findViewById(R.id.img_total_position);
        img_open_position = mView.findViewById(R.id.img_open_position);
        img_closed_position = mView.findViewById(R.id.img_closed_position);
        img_open_applied = mView.findViewById(R.id.img_open_applied);
        img_closed_applied = mView.findViewById(R.id.img_closed_applied);
        img_job_total_position = mView.findViewById(R.id.img_job_total_position);
        img_job_open_applied = mView.findViewById(R.id.img_job_open_applied);
        img_job_closed_applied = mView.findViewById(R.id.img_job_closed_applied);

        // All five card groups are made visible, so both the recruiter and the applicant counts
        // show together.
        recruiterlayout.setVisibility(View.VISIBLE);
        recruiterlayout2.setVisibility(View.VISIBLE);
        recruiterlayout3.setVisibility(View.VISIBLE);
        joblayout.setVisibility(View.VISIBLE);
        joblayout1.setVisibility(View.VISIBLE);
        jobs_recutiters2.setVisibility(View.VISIBLE);
        jobs_recutiters2.addView(mView);

        // The request is only enqueued here. Its callback runs later and writes into the count
        // TextViews, which were already looked up above.
        getJobDashboard();

        Uri basketball = Uri.parse(URI +"basketball.png");
        Uri cricket = Uri.parse(URI +"cricket.png");
        Uri crossfit = Uri.parse(URI +"crossfit.png");
        Uri fitness = Uri.parse(URI +"fitness.png");
        Uri football = Uri.parse(URI +"football.png");
        Uri tennis = Uri.parse(URI +"tennis.png");
        Uri workout = Uri.parse(URI +"workout.png");
        Uri yoga = Uri.parse(URI +"yoga.png");



        // The images are assigned in this order: basketball, cricket, crossfit, fitness and
        // football go to the five recruiter cards, and tennis, workout and yoga go to the three
        // applicant cards.
        Glide.with(this)
                .load(basketball)
                .centerCrop()
                .into(img_total_position);

        Glide.with(this)
                .load(cricket)
                .centerCrop()
                .into(img_open_position);

        Glide.with(this)
                .load(crossfit)
                .centerCrop()
                .into(img_closed_position);

        Glide.with(this)
                .load(fitness)
                .centerCrop()
                .into(img_open_applied);

        Glide.with(this)
                .load(football)
                .centerCrop()
                .into(img_closed_applied);

        Glide.with(this)
                .load(tennis)
                .centerCrop()
                .into(img_job_total_position);

        Glide.with(this)
                .load(workout)
                .centerCrop()
                .into(img_job_open_applied);

        Glide.with(this)
                .load(yoga)
                .centerCrop()
                .into(img_job_closed_applied);

        // The session colour string is a bracketed comma list. For example, "[#111111, #222222]"
        // loses its brackets and splits into "#111111" and " #222222", and each entry is trimmed
        // when it is used.
        List<String> imagesColorList = Arrays.asList(LoginSessionManagement.getImages_color(JobsDashboard.this).replace("[", "").replace("]","").split(","));

        // Entries 0 to 2 go to the applicant images and entries 3 to 7 to the recruiter images. A
        // missing index or an unparsable colour throws, which skips the remaining filters, and the
        // catch only logs it.
        try{
            img_job_total_position1.setColorFilter(Color.parseColor(imagesColorList.get(0).trim()));
            img_job_open_applied1.setColorFilter(Color.parseColor(imagesColorList.get(1).trim()));
            img_job_closed_applied1.setColorFilter(Color.parseColor(imagesColorList.get(2).trim()));
            img_total_position1.setColorFilter(Color.parseColor(imagesColorList.get(3).trim()));
            img_open_position1.setColorFilter(Color.parseColor(imagesColorList.get(4).trim()));
            img_closed_position1.setColorFilter(Color.parseColor(imagesColorList.get(5).trim()));
            img_open_applied1.setColorFilter(Color.parseColor(imagesColorList.get(6).trim()));
            img_closed_applied1.setColorFilter(Color.parseColor(imagesColorList.get(7).trim()));
        }catch (Exception e){
            e.printStackTrace();
        }





        // The recruiter count cards open JobFragment with moduleid "recruiter" and a moduletype
        // equal to that card's count key.
        card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                Bundle b = new Bundle();
                b.putString("moduleid", "recruiter");
                b.putString("moduletype", "total_position");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });
        card_open_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                Bundle b = new Bundle();
                b.putString("moduleid", "recruiter");
                b.putString("moduletype", "open_position");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });
        card_closed_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                Bundle b = new Bundle();
                b.putString("moduleid", "recruiter");
                b.putString("moduletype", "closed_position");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });

        // Recruiter applications open TopicJobFragment instead, with private 0, groupid
        // "recruiter" and topicid 0. Only this card sets jobsel before building the fragment.
        card_open_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                jobsel = 1;
                fragment = new TopicJobFragment();
                Bundle b = new Bundle();
                b.putInt("private", 0);
                b.putString("groupid", "recruiter");
                b.putInt("topicid", 0);
                b.putString("comingfrom", "open_applied");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });

        // Same arguments as the open-applied card except comingfrom. jobsel is left at whatever
        // value it last had.
        card_closed_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new TopicJobFragment();
                Bundle b = new Bundle();
                b.putInt("private", 0);
                b.putString("groupid", "recruiter");
                b.putInt("topicid", 0);
                b.putString("comingfrom", "closed_applied");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });

        // The applicant cards reuse JobFragment with moduleid "jobapplicant".
        card_job_open_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                Bundle b = new Bundle();
                b.putString("moduleid","jobapplicant");
                b.putString("moduletype","open_applied");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });
        card_job_closed_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                Bundle b = new Bundle();
                b.putString("moduleid","jobapplicant");
                b.putString("moduletype","closed_applied");
                fragment.setArguments(b);
                loadFragment(fragment);
            }
        });
        // The applicant total opens JobFragment with no arguments bundle at all.
        card_job_total_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobs_recutiters2.setVisibility(View.GONE);
                fragment = new JobFragment();
                loadFragment(fragment);
            }
        });

    }

    /**
     * Replaces whatever fragment is in job_root_layout and makes that container visible. Callers
     * hide the card container first, so only one of the two is shown.
     */
    private void loadFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.job_root_layout, fragment);
        ft.commit();
        job_root_layout.setVisibility(View.VISIBLE);
    }

    private void getJobDashboard() {

        // A non-cancelable dialog blocks the screen until one of the two callbacks dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(JobsDashboard.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String URL = HowdyUtils.JobDashboard(LoginSessionManagement.getAccessToken(JobsDashboard.this));
        Api apiService = ServiceGenerator.createService(Api.class, JobsDashboard.this);
        Call<ResponseBody> call = apiService.getApiRequest(URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                progressDialog.dismiss();
                if(response != null) {
                    Log.e("response", String.valueOf(response));
                    JSONObject mainobj = null;
                    try {
                        // body() can be read only once. For a non-2xx status it is null, and the
                        // resulting exception is caught below, leaving the counts as the layout
                        // shows them.
                        mainobj = new JSONObject(response.body().string());

                        Log.e("response", String.valueOf(mainobj));
                        // The expected shape is data.recruiter with five count keys and
                        // data.jobapplicant with three. getString throws on any missing key, so
                        // the texts are set only after all eight values have been read.
                        JSONObject dataObject = mainobj.getJSONObject("data");
                        JSONObject recruiterObject = dataObject.getJSONObject("recruiter");
                        String recruiter_total_position = recruiterObject.getString("total_position");
                        String recruiter_open_position = recruiterObject.getString("open_position");
                        String recruiter_closed_position = recruiterObject.getString("closed_position");
                        String recruiter_open_applied = recruiterObject.getString("open_applied");
                        String recruiter_closed_applied = recruiterObject.getString("closed_applied");

                        JSONObject applicantObject = dataObject.getJSONObject("jobapplicant");
                        String job_total_position = applicantObject.getString("total_position");
                        String job_open_applied = applicantObject.getString("open_applied");
                        String job_closed_applied = applicantObject.getString("closed_applied");


                        total_position_count.setText(recruiter_total_position);
                        open_position_count.setText(recruiter_open_position);
                        closed_position_count.setText(recruiter_closed_position);
                        open_applied_count.setText(recruiter_open_applied);
                        closed_applied_count.setText(recruiter_closed_applied);

                        job_total_position_count.setText(job_total_position);
                        job_open_applied_count.setText(job_open_applied);
                        job_closed_applied_count.setText(job_closed_applied);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the dialog is dismissed and a toast is shown. The counts
                // are left untouched.
                progressDialog.dismiss();
                Toast.makeText(JobsDashboard.this, "Unable to load dashboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the fragment container and shows the cards again. The fragment stays in
     * job_root_layout until the next loadFragment replaces it.
     */
    public void backPressed(){
        job_root_layout.setVisibility(View.GONE);
        jobs_recutiters2.setVisibility(View.VISIBLE);
    }


}
