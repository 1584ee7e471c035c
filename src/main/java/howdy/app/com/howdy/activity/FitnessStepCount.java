/*
 * Shows the signed-in user's step counts from the fitness history service as bar charts for today
 * by hour, the current week, the current month and the past twelve months, along with today's step
 * total, an estimated distance, the day's calories and a BMI built from the profile fetched over
 * HTTP. onCreate themes the toolbar, asks for runtime and fitness permissions and, once the
 * account holds the fitness scopes, calls subscribe, whose success starts the daily total read,
 * the calorie task, the hourly read and the profile request. Each tab clears its own count and
 * label lists, redraws an empty chart and starts an insert-then-read chain: insert a one-hour step
 * data set, read aggregated buckets, turn each data point into a count string and a label, merge
 * entries that share a label, then redraw. The count lists, label lists and chart fields are
 * shared between these asynchronous callbacks and the tab handler, so a tab switch must reset them
 * before the next read appends to them.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FitnessStepCount extends HowdyAppCompatActivity{

    public String avatar;
    /**
     * Bars for the current-hour chart. readData keeps one bar per hour in it.
     */
    public ArrayList NoOfSteps=new ArrayList();
    /**
     * BMI from the last profile response, computed in getUserProfile as weight divided by the
     * square of height in metres. It is set only when both parsed values are non-zero.
     */
    public float bmirate;
    public float bmi=0;
    /**
     * Today's calorie total. VerifyDataTaskCalorie writes it on its background thread, and
     * readData reads it on the main thread to fill the calorie text. It keeps its previous value
     * when a read fails.
     */
    public float calories=0;
    private GoogleApiClient mClient = null;
    /**
     * Today's step total from the last successful readDailyTotal in readData. It gives the height
     * of the current-hour bar and the distance figure.
     */
    public long total=0;
    private TextView counter, weekCounter;
    /**
     * Request code for the fitness consent screen launched through
     * GoogleSignIn.requestPermissions. onActivityResult acts only when it gets this code back
     * together with RESULT_OK.
     */
    public static final int REQUEST_OAUTH_REQUEST_CODE = 0x1001;
    /**
     * Request code for the runtime permission dialog shown by requestPermissions.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    LinearLayout dailysteps, today,weekly,montly,yearly,lastsevendays;
    RelativeLayout weeklystepcount,Todaystep, profilerelativelayout, monthlystepcount,yearlystepcount,todaystepcount;
    public CircleImage imageViewProfile;
    public String heightvalue;
    public String weightvalue;
    public TextView heightdata,weightdata;
    /**
     * Header labels for today's steps, distance and calories, the profile fields, and the
     * empty-data messages that the dump methods reveal when a data point's type has no fields.
     */
    TextView bmivalue, kmvalue, stepscount,bmiresult, emptymessageday, emptymessagemonth, emptymessageweek,bmiclick,weightclick,heightclick;
    Handler handler;
    Runnable runnable = null;
    /**
     * These entry lists are cleared when a tab is selected. The charts are drawn from new lists
     * returned by the getIncomeEntries methods, whose locals hide these names.
     */
    ArrayList<BarEntry> incomeEntries = new ArrayList<>();
    ArrayList<BarEntry> incomeEntriess = new ArrayList<>();
    ArrayList<BarEntry> incomeEntriesss = new ArrayList<>();
    ArrayList<BarEntry> incomeEntriessss = new ArrayList<>();
    public DataReadRequest readRequest;
    /**
     * Week counts as decimal strings, index-aligned with xAxisValues. It is static, so it is
     * shared by every instance of the activity, and the tab handler replaces it with a new list
     * before each week read.
     */
    public static List<String> StepCounts = new ArrayList<>();
    public List<String> StepCountscurrent = new ArrayList<>();
    public BarChart barChart;
    public BarChart barChartMonth;
    public BarChart barChartYear;
    /**
     * Tab flags. onActivityResult checks them in the order weekly, monthly, yearly, today, so when
     * more than one is true the earliest in that order decides which read runs again.
     */
    public boolean isweeklycheck = false;
    public boolean ismonthlycheck= false;
    public boolean isyearlycheck= false;
    public boolean istodaycheck= false;
    public int step_count_full=0;
    public BarData data;
    public BarData datamonth;
    public BarData datayear;
    public BarData datatoday;
    /**
     * Hour of day (0 to 23) at the time of the last daily-total read. It is the x value of the
     * current-hour bar.
     */
    public int hr;
    public int sizee;
    View rlyout_top;
    RelativeLayout headerlogo;
    TextView title_text_view;
    Toolbar toolbar;
    ImageView img_inside_title, img_inside_title_subdomain;
    ImageView img_back_arrow;
    ImageView refersh;
    Button img_btn_next;
    /**
     * The live instance. onDestroy clears it and the other static view fields only while they
     * still belong to the instance being destroyed.
     */
    public static Activity activity;
    public String dataclick;
    public static TextView emptyerrormessageyear;
    TabLayout tabLayout;
    private Context contexT;
    /**
     * Set by dumpDatabar whenever it adds a week entry. setChart merges duplicate day labels only
     * while this is true and then clears it, so a plain redraw does not merge again.
     */
    public boolean isweekfirst = false;
    /**
     * One data-set list per chart. Each setChart method rebuilds its list with a single data set
     * before calling its width helper, and those helpers act only when a list holds more than one
     * set.
     */
    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    ArrayList<IBarDataSet> dataSetsmonth = new ArrayList<>();
    ArrayList<IBarDataSet> dataSetsyear = new ArrayList<>();
    ArrayList<IBarDataSet> dataSetstoday = new ArrayList<>();
    /**
     * Scratch values used by the merge loops: the later entry, the earlier entry and their sum,
     * for week, month and year in turn. The tab handler sets them to 0 before each read.
     */
    public static int currentval, currentvall, currentvalll, currentvalmon, currentvalmonn, currentvalmonnn, currentvalyear, currentvalyearr, currentvalyearrr;
    /**
     * The width helpers overwrite this before they use it. The toast branch in those helpers runs
     * only when it is negative.
     */
    float defaultBarWidth = -0.2f;
    AppBarLayout id_appbar;
    TextView fabText;
    public static RelativeLayout fabLayout;
    ProgressBar fabProgress;
    /**
     * Set in setChart to the same list object as StepCounts, not to a copy. Removals made through
     * StepCounts therefore show up here too, and the merge indexes into both names as one list.
     */
    public List<String> StepCountsweek = new ArrayList<>();
    public List<String> StepCountsdate = new ArrayList<>();
    /**
     * Day counts for the current month, index-aligned with the day-of-month labels in
     * xAxisValuess.
     */
    public List<String> StepCountsmonth = new ArrayList<>();
    /**
     * Alias of StepCountsmonth set in setChartt, in the same way StepCountsweek aliases
     * StepCounts.
     */
    public List<String> StepCountsnewmonth = new ArrayList<>();
    /**
     * Alias of StepCountsyear set in setCharttt, so reads through it see the merge's removals.
     */
    public List<String> StepCountsnewyear = new ArrayList<>();
    /**
     * Hourly counts for today, index-aligned with the "HH:mm" bucket-end labels in xAxisValuessss.
     * No merge runs on this list.
     */
    public List<String> StepCountstoday = new ArrayList<>();
    public List<String> StepCountsmonthdate = new ArrayList<>();
    /**
     * Year counts as strings. dumpDatabarrrr stores them from doubles, so they look like "1234.0"
     * until a merge rewrites a slot as an int string such as "1500".
     */
    public List<String> StepCountsyear = new ArrayList<>();
    /**
     * Label lists, each index-aligned with one count list: xAxisValues with StepCounts (week,
     * "dd"), xAxisValuess with StepCountsmonth ("dd"), xAxisValuesss with StepCountsyear ("MMM")
     * and xAxisValuessss with StepCountstoday ("HH:mm"). A merge must remove the same index from
     * both lists of a pair.
     */
    public List<String> xAxisValuess = new ArrayList<>();
    public List<String> xAxisValues = new ArrayList<>();
    public List<String> xAxisValuesweek = new ArrayList<>();
    public List<String> xAxisValuessss = new ArrayList<>();
    public List<String> xAxisValuesss = new ArrayList<>();
    public List<String> StepCountCurrentday = new ArrayList<>();
    /**
     * Bounds of the week read in epoch milliseconds, written only by queryFitnessData. The other
     * query methods declare locals with the same names.
     */
    public static long startTime;
    public static long endTime;
    /**
     * Length in days of each bucket in the twelve-month read. A 31-day bucket does not line up
     * with calendar months, so bucket starts drift later through the range, and every bucket is
     * labeled by the month in which it starts.
     */
    public static int lastsyncday = 31;
    /**
     * The date-range labels are static because the static query methods write them directly. They
     * are set in onCreate and nulled in onDestroy, so a query that runs outside that window finds
     * them null.
     */
    public static TextView enddate;
    public static FloatingActionButton fab;
    public static TextView startdate, startdatetoday ;
    public static TextView enddatemonth,startdatemonth ;
    public static TextView enddateyear,startdateyear;
    /**
     * barChartCurrent holds the hourly running totals from readData. barChartTodayly holds the
     * Today tab's hourly buckets.
     */
    BarChart barChartCurrent,barchartToday,barChartTodayly;
    private static final int REQUEST_OAUTH_REQUEST_CODEE = 1;
    public int weekvalue;
    public int monthvalue=0;


    /**
     * A derived step-delta source for the platform's estimated step stream. The week, year and
     * today queries each build an equal local source for their aggregate requests.
     */
    static DataSource estimatedSteps = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps").setAppPackageName("com.google.android.gms").build();

    /**
     * Runs the screen's setup in order: theme and toolbar, fitness options and permissions, the
     * view lookups, then the tabs. When the account already holds the fitness scopes, subscribe
     * starts the first data load from here; otherwise the load waits for onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_step_count);
        // The theme colour is stored as a decimal integer string, for example an ARGB value such
        // as "-16777216". A non-numeric value would throw here, outside any try.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // Publishes this instance through the static field. onDestroy clears it only if it still
        // points here.
        activity = this;
        MultiDex.install(this);
        toolbar = findViewById(R.id.toolbar);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain =  findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow= findViewById(R.id.img_back_arrow);
        img_btn_next =  findViewById(R.id.img_btn_next);
        emptyerrormessageyear = findViewById(R.id.emptymesage);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_btn_next.setVisibility(View.GONE);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // The background mode selects the toolbar colour and the matching back-arrow icon: "0"
        // gives white, while "1" and "2" use the theme colour with different arrows. Any other
        // value leaves the layout's defaults.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){

            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        // Loads the partner logo into the subdomain image, which replaces the default header logo
        // hidden a few lines above.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Log.e("logo_url", "");
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both step types are requested so that the consent check and the subscription cover
        // cumulative and delta step data. Below API level M, fitnessOptions stays null and the
        // sign-in block below is skipped as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            fitnessOptions =
                    FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                            .build();
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            fitnessOptions =
                    FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                            .build();

        }

        // The runtime check needs location, body sensors and activity recognition all granted; if
        // any one is missing, the request dialog is shown.
        if (!checkPermissions()) {
                requestPermissions();

        }
        // If the last signed-in account lacks the requested scopes, the consent screen opens and
        // the flow continues in onActivityResult. Otherwise subscribe starts recording and, when
        // it succeeds, loads today's data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GoogleSignIn.hasPermissions(
                    GoogleSignIn.getLastSignedInAccount(getApplicationContext()),
                    fitnessOptions)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    GoogleSignIn.requestPermissions(
                            this,
                            REQUEST_OAUTH_REQUEST_CODE,
                            GoogleSignIn.getLastSignedInAccount(getApplicationContext()),
                            fitnessOptions);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    GoogleSignIn.getAccountForExtension(this, fitnessOptions);
                }
            subscribe();
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!GoogleSignIn.hasPermissions(
                    GoogleSignIn.getLastSignedInAccount(getApplicationContext()),
                    fitnessOptions)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GoogleSignIn.requestPermissions(
                            this,
                            REQUEST_OAUTH_REQUEST_CODE,
                            GoogleSignIn.getLastSignedInAccount(getApplicationContext()),
                            fitnessOptions);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GoogleSignIn.getAccountForExtension(this, fitnessOptions);
                }
            subscribe();
            }

        }
   
        // These lookups come after the subscribe call above. Its completion listener uses
        // stepscount, kmvalue and the profile labels, all found here.
        dailysteps = findViewById(R.id.dailystep);
        profilerelativelayout = findViewById(R.id.layoutprofile);
        imageViewProfile = findViewById(R.id.imageViewProfilee);
        stepscount = findViewById(R.id.TextView011);
        kmvalue = findViewById(R.id.TextView033);
        bmivalue = findViewById(R.id.TextView022);
        refersh=findViewById(R.id.refersh);
        weekly=findViewById(R.id.weekly);
        weeklystepcount=findViewById(R.id.weeklystepcount);
        heightclick=findViewById(R.id.heightclick);
        weightclick=findViewById(R.id.weightclick);
        bmiclick=findViewById(R.id.bmiclick);
        montly=findViewById(R.id.monthly);
        monthlystepcount=findViewById(R.id.monthlystepcount);
        startdatemonth=findViewById(R.id.startdatee);
        enddatemonth=findViewById(R.id.enddatee);
        yearlystepcount=findViewById(R.id.yearlystepcount);
        startdateyear=findViewById(R.id.startdateee);
        enddateyear=findViewById(R.id.enddateee);
        yearly=findViewById(R.id.yearly);
        today=findViewById(R.id.today);
        todaystepcount=findViewById(R.id.todaystepcount);
        startdatetoday=findViewById(R.id.startdateeee);
        Todaystep=findViewById(R.id.todaystep);
        barchartToday=findViewById(R.id.barcharttoday);
        heightdata=findViewById(R.id.heightdata);
        weightdata=findViewById(R.id.weightdata);
        bmiresult=findViewById(R.id.bmiresult);
        emptymessageday=findViewById(R.id.emptymesageday);
        emptymessagemonth=findViewById(R.id.emptymesagemonth);
        emptymessageweek=findViewById(R.id.emptymesageweek);
        // The chart and range-label views are found only on API level M and above. On older levels
        // these fields stay null.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            barChartCurrent=findViewById(R.id.barchart);
            barChart = findViewById(R.id.barchartweek);
            barChartMonth = findViewById(R.id.barchartmonth);
            startdate = findViewById(R.id.startdate);
            enddate = findViewById(R.id.enddate);
            startdatemonth = findViewById(R.id.startdatee);
            enddatemonth = findViewById(R.id.enddatee);
            barChartYear = findViewById(R.id.barchartyear);
            barChartTodayly=findViewById(R.id.barcharttodayy);
        }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
            barChartCurrent=findViewById(R.id.barchart);
            barChart = findViewById(R.id.barchartweek);
            barChartMonth = findViewById(R.id.barchartmonth);
            startdate = findViewById(R.id.startdate);
            enddate = findViewById(R.id.enddate);
            startdatemonth = findViewById(R.id.startdatee);
            enddatemonth = findViewById(R.id.enddatee);
            barChartYear = findViewById(R.id.barchartyear);
            barChartTodayly=findViewById(R.id.barcharttodayy);
        }
        counter = findViewById(R.id.counter);
        weekCounter = findViewById(R.id.week_counter);
        lastsevendays = findViewById(R.id.lastseven);
        fab = findViewById(R.id.fab);
        fabProgress = (ProgressBar) findViewById(R.id.fabProgress);
        fabText = (TextView) findViewById(R.id.fabTxt);
        fabLayout = (RelativeLayout) findViewById(R.id.fabLayout);
        id_appbar = (AppBarLayout) findViewById(R.id.id_appbar);
        tabLayout = (TabLayout) findViewById(R.id.pager_header);
        // Partner builds take the indicator colour from the stored theme string, while other
        // builds use the status-bar colour and fixed text colours. A bad theme string or a missing
        // resource is logged and the tabs keep their defaults.
        try {
            if (CommonUtils.partner_id !=0){
                tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                // Converts 40 dp to pixels with the display density. At a density of 2.0, for
                // example, the indicator is 80 px tall.
                tabLayout.setSelectedTabIndicatorHeight((int)  (40* getResources().getDisplayMetrics().density));
            }
            else {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.status_bar));
                tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
                tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Resources.NotFoundException e1){
            e1.printStackTrace();
        }
        // The four tabs are added before the listener is attached, so the automatic selection of
        // the first tab raises no callback. The Today content loads through subscribe instead.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.today)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.weekly)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.monthhl)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.year)));
        // The handler matches on the tab's text against the same string resources used for the
        // titles, so a title change must stay in step with these comparisons.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String category = tab.getText().toString();
                // Today: sets only istodaycheck to true among the flags it touches, then reloads
                // the daily total, the calorie task and the hourly buckets.
                if  (category.equals((getString(R.string.today)))){
                    isweeklycheck = false;
                    ismonthlycheck = false;
                    isyearlycheck = false;
                    istodaycheck = true;
                    dailysteps.setVisibility(View.GONE);
                    lastsevendays.setVisibility(View.GONE);
                    weekly.setVisibility(View.GONE);
                    weeklystepcount.setVisibility(View.GONE);
                    montly.setVisibility(View.GONE);
                    monthlystepcount.setVisibility(View.GONE);
                    yearly.setVisibility(View.GONE);
                    yearlystepcount.setVisibility(View.GONE);
                    today.setVisibility(View.VISIBLE);
                    todaystepcount.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
                        incomeEntriessss.clear();
                        dataSetstoday.clear();
                        StepCountstoday.clear();
                        barChartTodayly.clear();
                        barChartTodayly.fitScreen();
                        dataSetstoday.clear();
                        StepCountstoday.clear();
                        barChartTodayly.invalidate();
                        barChartTodayly.clear();
                        barChartTodayly.notifyDataSetChanged();
                        // Draws the today chart from the lists just cleared, which leaves it empty
                        // until the hourly read fills them.
                        setChartttt(0);
                        // New list objects are created after the empty redraw, so the read's
                        // callbacks fill lists that the reset above no longer touches.
                        StepCountstoday = new ArrayList<>();
                        xAxisValuessss = new ArrayList<>();
                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                        incomeEntriessss.clear();
                        dataSetstoday.clear();
                        StepCountstoday.clear();
                        barChartTodayly.clear();
                        barChartTodayly.fitScreen();
                        dataSetstoday.clear();
                        StepCountstoday.clear();
                        barChartTodayly.invalidate();
                        barChartTodayly.clear();
                        barChartTodayly.notifyDataSetChanged();
                        setChartttt(0);
                        StepCountstoday = new ArrayList<>();
                        xAxisValuessss = new ArrayList<>();
                    }
                    // The three loads run independently. readData and the calorie task fill the
                    // header figures, and insertAndReadDataaaa fills the hourly chart.
                    readData();
                    new VerifyDataTaskCalorie().execute();
                    insertAndReadDataaaa();
                }else if (category.equals((getString(R.string.weekly)))){
                    isweeklycheck = true;
                    ismonthlycheck = false;
                    isyearlycheck = false;
                    dailysteps.setVisibility(View.GONE);
                    lastsevendays.setVisibility(View.GONE);
                    weekly.setVisibility(View.VISIBLE);
                    montly.setVisibility(View.GONE);
                    yearly.setVisibility(View.GONE);
                    yearlystepcount.setVisibility(View.GONE);
                    today.setVisibility(View.GONE);
                    todaystepcount.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
                        barChart.fitScreen();
                        incomeEntries.clear();
                        dataSets.clear();
                        StepCounts.clear();
                        barChart.invalidate();
                        barChart.clear();
                        barChart.notifyDataSetChanged();
                        setChart(0);
                        StepCounts = new ArrayList<>();
                        xAxisValues = new ArrayList<>();
                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                        barChart.fitScreen();
                        incomeEntries.clear();
                        dataSets.clear();
                        StepCounts.clear();
                        barChart.invalidate();
                        barChart.clear();
                        barChart.notifyDataSetChanged();
                        setChart(0);
                        StepCounts = new ArrayList<>();
                        xAxisValues = new ArrayList<>();
                    }
                    weeklystepcount.setVisibility(View.VISIBLE);
                    // Clears the week merge scratch values so a sum from the last read does not
                    // carry over.
                    currentval = 0;
                    currentvall = 0;
                    currentvalll = 0;
                    StepCounts.clear();
                    xAxisValues.clear();
                    StepCounts = new ArrayList<>();
                    xAxisValues = new ArrayList<>();
                    // Starts the week chain. Its read callback goes through printDataa and
                    // dumpDatabar to setChart.
                    insertAndReadData();
                } else if (category.equals((getString(R.string.monthhl)))){
                    isweeklycheck = false;
                    ismonthlycheck = true;
                    isyearlycheck = false;
                    dailysteps.setVisibility(View.GONE);
                    lastsevendays.setVisibility(View.GONE);
                    weekly.setVisibility(View.GONE);
                    weeklystepcount.setVisibility(View.GONE);
                    montly.setVisibility(View.VISIBLE);
                    monthlystepcount.setVisibility(View.VISIBLE);
                    yearly.setVisibility(View.GONE);
                    yearlystepcount.setVisibility(View.GONE);
                    today.setVisibility(View.GONE);
                    todaystepcount.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
                        incomeEntriess.clear();
                        dataSets.clear();
                        StepCountsmonth.clear();
                        barChart.clear();
                        barChartMonth.fitScreen();
                        incomeEntriess.clear();
                        dataSetsmonth.clear();
                        StepCountsmonth.clear();
                        barChartMonth.invalidate();
                        barChartMonth.clear();
                        barChartMonth.notifyDataSetChanged();
                        setChartt(0);
                        StepCountsmonth = new ArrayList<>();
                        xAxisValuess = new ArrayList<>();
                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q) {
                        incomeEntriess.clear();
                        dataSets.clear();
                        StepCountsmonth.clear();
                        barChart.clear();
                        barChartMonth.fitScreen();
                        incomeEntriess.clear();
                        dataSetsmonth.clear();
                        StepCountsmonth.clear();
                        barChartMonth.invalidate();
                        barChartMonth.clear();
                        barChartMonth.notifyDataSetChanged();
                        setChartt(0);
                        StepCountsmonth = new ArrayList<>();
                        xAxisValuess = new ArrayList<>();
                    }
                    // Clears the month merge scratch values before the new read.
                    currentvalmonn = 0;
                    currentvalmonnn = 0;
                    currentvalmon = 0;
                    StepCountsmonth.clear();
                    xAxisValuess.clear();
                    StepCountsnewmonth = new ArrayList<>();
                    StepCountsmonth = new ArrayList<>();
                    xAxisValuess = new ArrayList<>();
                    // Starts the month chain, which ends in dumpDatabarrr and setChartt.
                    insertAndReadDataa();
                }else if (category.equals((getString(R.string.year)))){
                    dailysteps.setVisibility(View.GONE);
                    isweeklycheck = false;
                    ismonthlycheck = false;
                    isyearlycheck = true;
                    dailysteps.setVisibility(View.GONE);
                    lastsevendays.setVisibility(View.GONE);
                    weekly.setVisibility(View.GONE);
                    weeklystepcount.setVisibility(View.GONE);
                    montly.setVisibility(View.GONE);
                    monthlystepcount.setVisibility(View.GONE);
                    yearly.setVisibility(View.VISIBLE);
                    yearlystepcount.setVisibility(View.VISIBLE);
                    today.setVisibility(View.GONE);
                    todaystepcount.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
                        barChartYear.fitScreen();
                        incomeEntriesss.clear();
                        dataSetsyear.clear();
                        StepCountsyear.clear();
                        barChartYear.invalidate();
                        barChartYear.clear();
                        barChartYear.notifyDataSetChanged();
                        setCharttt(0);
                        StepCountsyear= new ArrayList<>();
                        xAxisValuesss = new ArrayList<>();
                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                        barChartYear.fitScreen();
                        incomeEntriesss.clear();
                        dataSetsyear.clear();
                        StepCountsyear.clear();
                        barChartYear.invalidate();
                        barChartYear.clear();
                        barChartYear.notifyDataSetChanged();
                        setCharttt(0);
                        StepCountsyear= new ArrayList<>();
                        xAxisValuesss = new ArrayList<>();
                    }
                    currentvalyear = 0;
                    currentvalyearr = 0;
                    currentvalyearrr = 0;
                    StepCountsyear.clear();
                    xAxisValuesss.clear();
                    StepCountsyear= new ArrayList<>();
                    xAxisValuesss =  new ArrayList<>();
                    // Starts the year chain, which ends in dumpDatabarrrr and setCharttt.
                    insertAndReadDataaa();
                }else {
                    readData();
                    new VerifyDataTaskCalorie().execute();
                    lastsevendays.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public static final String TAG = "StepCounter";

    public FitnessOptions fitnessOptions;


    /**
     * After the consent screen returns RESULT_OK for the fitness request code, this reruns the
     * read of whichever tab's flag is set and then calls subscribe. subscribe's success also
     * reloads today's figures, so the Today data loads even when no tab flag is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancelled consent screen, does nothing, and the charts
        // stay as they were.
        if(resultCode == RESULT_OK) {
            if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
                if (isweeklycheck) {
                    insertAndReadData();
                }else if (ismonthlycheck) {
                    insertAndReadDataa();
                }else if (isyearlycheck) {
                    // For the year tab, the year chain is started here and started again when
                    // subscribed succeeds.
                    subscribed();
                    insertAndReadDataaa();
                }else if (istodaycheck) {
                    subscribe();
                    insertAndReadDataaaa();
                }
                // Runs for every successful consent result, after any tab-specific reload above.
                subscribe();
            }
        }
    }
    /**
     * Turns fitness data collection off for the last signed-in account. readData wires it to the
     * floating button.
     */
    private void signOut() {
        Fitness.getConfigClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext())).disableFit();
    }

    /**
     * Starts recording cumulative step data for the signed-in account. On success it kicks off the
     * daily total, the calories, the hourly chart and the profile request; on failure it only
     * logs.
     */
    public void subscribe() {
        Fitness.getRecordingClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext()))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    // Shown each time the subscription succeeds, which can happen
                                    // more than once per screen visit because onActivityResult
                                    // also calls this method.
                                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                                    readData();
                                    new VerifyDataTaskCalorie().execute();
                                    insertAndReadDataaaa();
                                    getUserProfile(heightdata,weightdata,bmiresult,heightclick,weightclick);
                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }
    /**
     * Same subscription as subscribe, but its success reloads only the twelve-month chart.
     */
    public void subscribed() {
        Fitness.getRecordingClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext()))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(getApplicationContext(), "Success-year", Toast.LENGTH_SHORT).show();
                                    insertAndReadDataaa();
                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }
    /**
     * Reads today's step total and updates the header figures and the current-hour chart. The read
     * is asynchronous, so every view update happens in the success listener on the main thread.
     */
    private void readData() {
        // Rebinds the floating button on every call; each new listener replaces the previous one.
        if (fab != null) fab.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signOut();
            }
        });

        // The try catches only exceptions thrown while the read is being set up. Failures of the
        // read itself reach the failure listener, which just logs.
        try {
            Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext()))
                    .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(
                            new OnSuccessListener<DataSet>() {
                                @Override
                                public void onSuccess(DataSet dataSet) {
                                    // An empty data set means no steps so far today and gives 0.
                                    // Otherwise the first data point's step field holds the total.
                                    total =
                                            dataSet.isEmpty()
                                                    ? 0
                                                    : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){
                                        stepscount.setText(String.valueOf(total));
                                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                                        stepscount.setText(String.valueOf(total));
                                    }else if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {

                                        stepscount.setText(String.valueOf(total));
                                    }

                                    Date current = Calendar.getInstance().getTime();
                                    // The hour comes from the "HH" pattern in the default time
                                    // zone, so 14:35 gives 14.
                                    String str_date=  new SimpleDateFormat("HH").format(Calendar.getInstance().getTime());
                                    hr=Integer.parseInt(str_date);
                                    // Any bar already at this hour is replaced, so each hour
                                    // keeps a single bar on the current-hour chart.
                                    for (int i = NoOfSteps.size() - 1; i >= 0; i--) {
                                        if (((BarEntry) NoOfSteps.get(i)).getX() == hr) {
                                            NoOfSteps.remove(i);
                                        }
                                    }
                                    // Each bar holds the day's running total at the latest read in
                                    // that hour, not the steps taken within the hour. NoOfSteps
                                    // lives as long as the activity, so bars from earlier hours of
                                    // this visit remain on the chart.
                                    NoOfSteps.add(new BarEntry(hr, total));
                                    BarDataSet barDataSet;
                                    barDataSet = new BarDataSet(NoOfSteps, "No Of Steps");
                                    barChartCurrent.animateY(1000);
                                    barChartCurrent.getDescription().setEnabled(false);
                                    BarData barData = new BarData(barDataSet);
                                    // Bars are 0.15 of an x unit wide, and one x unit is one hour
                                    // here.
                                    barData.setBarWidth(0.15f);
                                    barDataSet.setColor(Color.rgb(65,168, 121));
                                    barDataSet.setValueTextColor(Color.rgb(55, 70, 73));
                                    barDataSet.setValueTextSize(10f);
                                    barChartCurrent.setData(barData);
                                    // Distance assumes 78 cm per step: total × 78 gives
                                    // centimetres, and dividing by 100000 gives kilometres. For
                                    // 5000 steps, 390000 / 100000 = 3.9 km.
                                    float kilometrs=(78*total)/100000F;
                                    kmvalue.setText(String.valueOf(kilometrs));
                                    // Shows whatever calories holds at this moment.
                                    // VerifyDataTaskCalorie overwrites the same text when it
                                    // finishes, so the two can land in either order.
                                    bmivalue.setText(String.valueOf(calories));
                                    refersh.setImageDrawable(getApplication().getResources().getDrawable(R.drawable.ic_menu_refresh));
                                }

                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Log.w(TAG, "There was a problem getting the step count.", e);
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Week chain: insert the one-hour data set, then read the week buckets. continueWithTask runs
     * the read after the insert completes, whether or not the insert succeeded. The returned task
     * is not kept, so all UI work happens in readHistoryData's success listener.
     */
    private void insertAndReadData() {
        try {
            // insertData can throw while building its request; the catch below handles that case
            // only.
            insertData()
                    .continueWithTask(
                            new Continuation<Void, Task<DataReadResponse>>() {
                                @Override
                                public
                                @NonNull
                                Task<DataReadResponse> then(@NonNull Task<Void> task)
                                        throws Exception {
                                    return readHistoryData();
                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the data set from insertFitnessData into the history of the last signed-in account.
     * A failure is only logged, and the chained read still runs.
     */
    private Task<Void> insertData() throws Exception {
        DataSet dataSet = insertFitnessData();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .insertData(dataSet)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                } else {
                                    Log.e(TAG, "There was a problem inserting the dataset.", task.getException());
                                }
                            }
                        });
    }

    /**
     * Builds the week request, which also fills the static start and end labels as a side effect,
     * and sends the bucketed response to printDataa. Read failures are only logged and leave the
     * chart as the tab reset left it.
     */
    private Task<DataReadResponse> readHistoryData() throws Exception {

        DataReadRequest readRequest = queryFitnessData();


        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {

                                printDataa(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "There was a problem reading the data.", e);
                            }
                        });
    }
    /**
     * Builds a data set holding one point of 950 steps over the hour that ends now, on a raw
     * step-delta source owned by this app with the stream "StepCounter - step count". Called at
     * 10:30, for example, the interval runs from 09:30 to 10:30.
     */
    private DataSet insertFitnessData() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();

        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName(TAG + " - step count")
                        .setType(DataSource.TYPE_RAW)
                        .build();

        // The fixed value written into the single data point.
        int stepCountDelta = 950;
        DataSet dataSet = DataSet.create(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the number of new steps.
        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta);

        dataSet.add(dataPoint);
        return dataSet;
    }

    /**
     * Builds the aggregate request for the current week. As side effects it writes the static
     * startTime and endTime and the static startdate and enddate labels, so those labels must be
     * set by onCreate before this runs.
     */
    public static DataReadRequest queryFitnessData() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        // The week read runs from midnight on the first day of the current week to the end of the
        // last day of that week.
        cal.setTime(getWeekStartDate(now));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date weekStart = cal.getTime();
        Date weekEnd = getWeekEndDate(now);
        startTime = weekStart.getTime();
        endTime = weekEnd.getTime();

        // The labels use the default locale's date format.
        DateFormat dateFormat = DateFormat.getDateInstance();

        DataSource estimatedSteps =
                new DataSource.Builder()
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setType(DataSource.TYPE_DERIVED)
                        .setStreamName("estimated_steps")
                        .setAppPackageName("com.google.android.gms")
                        .build();
        // This makes one bucket per day counted from the range start, so each bucket runs from
        // midnight to midnight, and dumpDatabar labels each one with the day of its start.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(estimatedSteps, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();
        // Shows the exact bounds sent in the request, including the end of the week even when that
        // day is still ahead.
        startdate.setText(dateFormat.format(startTime));
        enddate.setText(dateFormat.format(endTime));
        return readRequest;
    }

    /**
     * Bucketed responses send every data set of every bucket to dumpDatabar. A response without
     * buckets falls back to the top-level data sets. When both are empty nothing is added, and the
     * chart stays as the tab reset drew it.
     */
    public void printDataa(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            Log.e(TAG, "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDatabar(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            // This path is taken only when the response carries no buckets.
            Log.e(TAG, "Number of returned DataSets ieees: "
                    + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDatabar(dataSet);
            }
        }
    }
    /**
     * Moves the date to the locale's first day of the same week and keeps its time of day.
     * queryFitnessData then zeroes the time to get midnight.
     */
    public static Date getWeekStartDate(Date crtdate)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(crtdate);
        // Calendar resolves this set within the week the date already belongs to, as the locale's
        // first day of the week defines that week.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }
    /**
     * Returns the last moment of the date's week, as the default locale's calendar defines it.
     * With Sunday as first day, a Wednesday gives the Saturday after at 23:59:59.999.
     */
    public static Date getWeekEndDate(Date crtdate)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(crtdate);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Adding six days to the first day gives the last day of the week and rolls across month
        // ends; a week starting on 29 January ends on 4 February.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Turns each data point of one week bucket into a count string in StepCounts and a "dd" label
     * of the bucket start in xAxisValues, then redraws the week chart. It runs once per data set,
     * so the chart is redrawn after every bucket with all entries so far. A data set with no
     * points adds nothing, and that day gets no bar.
     */
    public void dumpDatabar(DataSet dataSet) {
        DateFormat timeFormat = DateFormat.getTimeInstance();
        final ArrayList<String> barvalue = new ArrayList ();
        for (DataPoint dp : dataSet.getDataPoints()) {
            DateFormat dateFormat = DateFormat.getDateInstance();
            DateFormat timeFormatt = DateFormat.getTimeInstance();
            Date currentTime = new Date();

            String useDate = dateFormat.format(currentTime);
            String timedata = timeFormat.format(dp.getTimestamp(TimeUnit.MILLISECONDS));
            // A point whose type has no fields hides the week chart and shows the empty message.
            if (dp.getDataType().getFields().isEmpty()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    barChart.setVisibility(View.GONE);
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    barChart.setVisibility(View.GONE);
                emptymessageweek.setVisibility(View.VISIBLE);
            }
            for (Field field : dp.getDataType().getFields()) {
                Log.e(TAG, "\tWEEKField: " + field.getName() +
                        " Value: " + dp.getValue(field));
                String fieldValue = String.valueOf(dp.getValue(field));
                // The value's string form is parsed as a whole number, which holds for the integer
                // step field.
                long stepCount = Long.parseLong(fieldValue);
                Date startdate = new Date(dp.getStartTime(TimeUnit.MILLISECONDS));
                Date enddate = new Date(dp.getEndTime(TimeUnit.MILLISECONDS));
                long difference =  Math.abs((enddate.getTime() - startdate.getTime())/ (24 * 60 * 60 * 1000));
                // The "dd" label is the two-digit day of the bucket start, for example "07" for
                // the 7th. setChart parses it back to 7 when it compares labels.
                SimpleDateFormat starttime=new SimpleDateFormat("dd");
                String str_startdate =  starttime.format(startdate);
                String str_enddate =  starttime.format(enddate);
                int result = Integer.parseInt(String.valueOf(stepCount));
                // The count and the label are added together, which keeps the two lists
                // index-aligned.
                StepCounts.add(String.valueOf(result));
                xAxisValues.add(str_startdate);
                isweekfirst = true;
            }
        }
        Log.e("value of WEEK  count", String.valueOf(StepCounts));
        // Redraws from the accumulated lists. isweekfirst was set above, so this redraw merges
        // labels that repeat.
        setChart(8);
    }

    
    /**
     * Treats the list as integer strings and rewrites it in place: a value v no larger than the
     * list size sets position v − 1 to "-1", and a larger value marks a slot of an eight-slot side
     * array by its remainder. It then logs every position still positive and every unmarked side
     * slot. Every element must parse as an integer.
     */
    public static void logMissingElements(List<String> arr)
    {
        int[] missing = new int[8];
        int i = 0;
        for (i = 0; i < arr.size(); i++)
        {
            int value = Math.abs(Integer.parseInt(arr.get(i)));

            if (value <= arr.size())
            {
                arr.set(value - 1, String.valueOf(-1));
            }
            else if (value > arr.size())
            {
                if (value%arr.size() != 0)
                    missing[value%arr.size()-1] = -1;
                else
                    missing[value%arr.size()+arr.size()-1] = -1;
            }
        }
        for (i = 0; i < arr.size(); i++)
        {
            if (Integer.parseInt(arr.get(i)) > 0)
                Log.e("missed elementa11", (Integer.parseInt(arr.get(i))+1)+" ");
        }
        for (i = 0; i < 8; i++)
        {
            if (missing[i]>= 0) {
                Log.e("missed elementa", (arr.size()+i+1) + " ");
            }
        }
    }

    /**
     * Makes one entry per week count, with x equal to the list index and y equal to the parsed
     * count. IndexAxisValueFormatter later labels x = i with xAxisValues[i], so the two lists must
     * stay the same length and in the same order.
     */
    private List<BarEntry> getIncomeEntries(int numberOfEntries) {
        List<BarEntry> incomeEntries = new ArrayList<>();
        try {
            for (int i = 0; i < StepCounts.size(); i++) {
                // A count that fails to parse stops the loop; the exception is printed and the
                // entries made before it are kept.
                incomeEntries.add(new BarEntry(i, Float.parseFloat(StepCounts.get(i))));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return incomeEntries.subList(0, StepCounts.size());
    }

    public static String[] GetStringArray(List<String> arr)
    {

        String array[] = new String[arr.size()];
        for (int j = 0; j < arr.size(); j++) {
            array[j] = arr.get(j);
        }

        return array;
    }
    /**
     * Redraws the week chart from StepCounts and xAxisValues. The merge runs first, and only when
     * isweekfirst is set.
     */
    private void setChart(int numberOfEntries) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Merge: for each index i, the first later index with the same day number has its
            // count added to i and is removed from both lists. Labels ["03","04","04"] with counts
            // ["100","200","50"] become ["03","04"] with ["100","250"].
            if (isweekfirst) {
                try {
                    // The alias means that StepCountsweek.get(m) and StepCounts.remove(m) work on
                    // the same list.
                    StepCountsweek = StepCounts;
                    // merge entries that fall on the same day
                    for (int i = 0; i <= xAxisValues.size(); i++) {
                        int dy = Integer.parseInt(xAxisValues.get(i).toString());
                        int m = i + 1;
                        while (m <= xAxisValues.size() - 1) {
                            if (dy == Integer.parseInt(xAxisValues.get(m).toString())) {
                                currentvall = (Integer.parseInt(StepCountsweek.get(m).toString()));
                                int first = (Integer.parseInt(StepCountsweek.get(i).toString()));
                                currentvalll = first;
                                currentval = currentvall + first;
                                Log.e("currentweekchangedk+111", String.valueOf((first)));
                                Log.e("currentweekchangedk+11", String.valueOf((currentvall)));

                                // The label and the count at m are removed together to keep the
                                // lists aligned, and the break moves on to the next i after one
                                // merge.
                                xAxisValues.remove(m);
                                StepCounts.remove(m);
                                StepCounts.set(i, String.valueOf(currentval));
                                break;
                            }
                            if (m == xAxisValues.size()) {
                                m = 1;
                            }
                            Log.e("currentweekchangedk+1", String.valueOf((currentval)));

                            m++;
                        }
                        Log.e("weeksteps", String.valueOf(StepCounts));
                    }
                } catch (Exception e) {

                }
                // Cleared after the merge, so later redraws from the tab reset or the next bucket
                // skip merging until dumpDatabar adds another entry.
                isweekfirst = false;
            }
            // The chart gets a new entry list on every redraw; nothing from the previous BarData
            // is reused.
            List<BarEntry> incomeEntries = getIncomeEntries(numberOfEntries);
            dataSets = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntries, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
                incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
                incomeBarDataSet.setValueTextSize(10f);
                dataSets.add(incomeBarDataSet);
                data = new BarData(dataSets);
                // 0.13 of an x unit per bar, with bars at x = 0, 1, 2 and so on, leaves wide gaps
                // between the days.
                data.setBarWidth(0.13f);
                barChart.setData(data);
                // Both y axes start at zero so that bar heights are comparable; the right axis is
                // disabled a few lines below.
                barChart.getAxisLeft().setAxisMinimum(0);
                barChart.getDescription().setEnabled(false);
                barChart.getAxisRight().setAxisMinimum(0);
                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);
                barChart.setScaleYEnabled(false);
                // The chart draws the value above each bar only while fewer than 31 entries are in
                // view; zooming out past that hides the numbers.
                barChart.setMaxVisibleValueCount(31);
                barChart.setPinchZoom(false);
                barChart.setDrawGridBackground(false);
                Legend l = barChart.getLegend();
                barChart.getLegend().setEnabled(false);
                final XAxis xAxis = barChart.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setDrawGridLines(false);
                xAxis.setLabelRotationAngle(-45);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Index labels: bar i shows the i-th day string. Entries and labels must be
                // rebuilt together after a merge.
                barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
             YAxis leftAxis = barChart.getAxisLeft();
                leftAxis.removeAllLimitLines();
                leftAxis.setTypeface(Typeface.DEFAULT);
                leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setDrawGridLines(false);
                barChart.getAxisRight().setEnabled(false);
                // Runs after the default 0.13 width is set, so it can override that width only
                // when the chart holds more than one data set.
                setBarWidth(data, numberOfEntries);
                barChart.invalidate();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isweekfirst) {
                try {
                    StepCountsweek = StepCounts;
                    // merge entries that fall on the same day
                    for (int i = 0; i <= xAxisValues.size(); i++) {
                        int dy = Integer.parseInt(xAxisValues.get(i).toString());
                        int m = i + 1;
                        while (m <= xAxisValues.size() - 1) {
                            if (dy == Integer.parseInt(xAxisValues.get(m).toString())) {
                                currentvall = (Integer.parseInt(StepCountsweek.get(m).toString()));
                                int first = (Integer.parseInt(StepCountsweek.get(i).toString()));
                                currentvalll = first;
                                currentval = currentvall + first;
                                Log.e("currentweekchangedk+111", String.valueOf((first)));
                                Log.e("currentweekchangedk+11", String.valueOf((currentvall)));

                                xAxisValues.remove(m);
                                StepCounts.remove(m);
                                StepCounts.set(i, String.valueOf(currentval));
                                break;
                            }
                            if (m == xAxisValues.size()) {
                                m = 1;
                            }
                            Log.e("currentweekchangedk+1", String.valueOf((currentval)));

                            m++;
                        }
                        Log.e("weeksteps", String.valueOf(StepCounts));
                    }
                } catch (Exception e) {

                }
                isweekfirst = false;
            }
            List<BarEntry> incomeEntries = getIncomeEntries(numberOfEntries);
            dataSets = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntries, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSets.add(incomeBarDataSet);
            data = new BarData(dataSets);
            data.setBarWidth(0.13f);
            barChart.setData(data);
            barChart.getAxisLeft().setAxisMinimum(0);
            barChart.getDescription().setEnabled(false);
            barChart.getAxisRight().setAxisMinimum(0);
            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(true);
            barChart.setScaleYEnabled(false);
            barChart.setMaxVisibleValueCount(31);
            barChart.setPinchZoom(false);
            barChart.setDrawGridBackground(false);
            Legend l = barChart.getLegend();
            barChart.getLegend().setEnabled(false);
            final XAxis xAxis = barChart.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            setBarWidth(data, numberOfEntries);
            barChart.invalidate();
        }
    }

    /**
     * Applies only when dataSets holds more than one data set: it splits almost one x unit evenly
     * between them and pins the x axis to start at 0. Two sets give 0.998 / 2 = 0.499 each. With a
     * single set, the 0.13 width set by setChart stays.
     */
    private void setBarWidth(BarData barData, int numberOfEntries) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dataSets.size() > 1) {
                // The value cannot be negative here because the size is at least 2, so the toast
                // branch below does not run in this path.
                defaultBarWidth = 0.998f / dataSets.size();
                barChart.getXAxis().setAxisMinimum(0.0f);
                if (defaultBarWidth >= 0) {
                    barData.setBarWidth(defaultBarWidth);
                } else {
                    Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                }
                barChart.invalidate();
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (dataSets.size() > 1) {
                defaultBarWidth = 0.998f / dataSets.size();
                barChart.getXAxis().setAxisMinimum(0.0f);
                if (defaultBarWidth >= 0) {
                    barData.setBarWidth(defaultBarWidth);
                } else {
                    Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                }
                barChart.invalidate();
            }
        }
    }

    /**
     * Month chain: the same insert-then-read pattern as insertAndReadData, ending in printDataaaA.
     * The read runs after the insert, whatever the insert's outcome.
     */
    private void insertAndReadDataa() {
        try {
            insertDataa()
                    .continueWithTask(
                            new Continuation<Void, Task<DataReadResponse>>() {
                                @Override
                                public
                                @NonNull
                                Task<DataReadResponse> then(@NonNull Task<Void> task)
                                        throws Exception {
                                    return readHistoryDataa();
                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inserts the month-flavoured data set; a failure is logged and does not stop the chained
     * read.
     */
    private Task<Void> insertDataa() {
        DataSet dataSet = insertFitnessDataa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .insertData(dataSet)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                } else {
                                    Log.e(TAG, "There was a problem inserting the dataset.", task.getException());
                                }
                            }
                        });
    }
    /**
     * Builds the month request, which fills the month range labels, and passes the response to
     * printDataaaA.
     */
    private Task<DataReadResponse> readHistoryDataa() {
        DataReadRequest readRequest = queryFitnessDataa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printDataaaA(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "There was a problem reading the data.", e);
                            }
                        });
    }
    /**
     * Same one-hour, 950-step point as insertFitnessData, but the source is marked derived, and
     * its package is set twice with the string call last.
     */
    private DataSet insertFitnessDataa() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();

        // The builder receives the app package first and then the fixed package string.
        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName(TAG + " - step count")
                        .setType(DataSource.TYPE_DERIVED)
                        .setAppPackageName("com.google.android.gms")
                        .build();

        // Create a data set
        int stepCountDelta = 950;
        DataSet dataSet = DataSet.create(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the number of new steps.
        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta);

        dataSet.add(dataPoint);
        return dataSet;
    }
    /**
     * Builds the aggregate request for the current calendar month in day buckets. It also writes
     * the static month range labels, so those views must be set when it runs.
     */
    public static DataReadRequest queryFitnessDataa() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        DateFormat dateFormat = DateFormat.getDateInstance();
        // The start is midnight on the 1st of the current month, and the end is the close of the
        // last day of the month. Read on 15 March, the range is 1 March 00:00 to 31 March
        // 23:59:59.999.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.MONTH, 0);
        long startTime = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_MONTH, 1);//set the date one 1
        cal.add(Calendar.MONTH, 1);//add one to that month
        // finally subtract one millisecond so as to end at the close of the last day of the month
        cal.add(Calendar.MILLISECOND, -1);
        long endTime = cal.getTimeInMillis();
        // Unlike the week and year reads, this one aggregates by data type rather than from the
        // estimated-steps source.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();
        // The labels show the first day and the last day of the month in the default locale's date
        // format.
        startdatemonth.setText(dateFormat.format(startTime));
        enddatemonth.setText(dateFormat.format(endTime));
        return readRequest;
    }
    /**
     * Sends every data set, from the buckets or else from the top level, to dumpDatabarrr. An
     * empty response leaves the month chart as the tab reset drew it.
     */
    public void printDataaaA(DataReadResponse dataReadResult) {

                if (dataReadResult.getBuckets().size() > 0) {

                    for (Bucket bucket : dataReadResult.getBuckets()) {
                        List<DataSet> dataSets = bucket.getDataSets();
                        for (DataSet dataSet : dataSets) {
                            dumpDatabarrr(dataSet);
                        }
                    }
                } else if (dataReadResult.getDataSets().size() > 0) {
                    Log.i(TAG, "Number of returned DataSets is: "
                            + dataReadResult.getDataSets().size());
                    for (DataSet dataSet : dataReadResult.getDataSets()) {
                        dumpDatabarrr(dataSet);
                    }
                }

    }
    /**
     * Appends one count and one "dd" start-day label per field of each data point, then redraws
     * the month chart after every point. A point whose type has no fields hides the month chart
     * and shows the month empty message.
     */
    public void dumpDatabarrr(DataSet dataSet) {
        DateFormat timeFormat = DateFormat.getTimeInstance();
        for (DataPoint dp : dataSet.getDataPoints()) {
            if (dp.getDataType().getFields().isEmpty()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    barChartMonth.setVisibility(View.GONE);
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    barChartMonth.setVisibility(View.GONE);
                emptymessagemonth.setVisibility(View.VISIBLE);
            }
            for (Field field : dp.getDataType().getFields()) {
                String fieldValue = String.valueOf(dp.getValue(field));
                long stepCount=Long.parseLong(fieldValue);
                int result = Integer.parseInt(String.valueOf(stepCount));
                Date startdate = new Date(dp.getStartTime(TimeUnit.MILLISECONDS));
                Date enddate = new Date(dp.getEndTime(TimeUnit.MILLISECONDS));
                long difference =  Math.abs((enddate.getTime() - startdate.getTime()) / (24 * 60 * 60 * 1000));
                SimpleDateFormat starttime=new SimpleDateFormat("dd");
                String str_startdate =  starttime.format(startdate);
                String str_enddate =  starttime.format(enddate);
                // The count and the day label are appended together so that their indexes match.
                StepCountsmonth.add(String.valueOf(result));
                xAxisValuess.add(str_startdate);
            }
            // Called once per data point, so a month with 20 days of data redraws the chart 20
            // times, each time from the full lists.
            setChartt(31);
        }
    }
    /**
     * Makes one entry per month count with x equal to the list index, labeled from xAxisValuess at
     * the same index. A parse failure is printed, and the entries made before it are kept.
     */
    private List<BarEntry> getIncomeEntriess(int numberOfEntriess) {
        List<BarEntry> incomeEntriess = new ArrayList<>();
        try {
            for (int i = 0; i <= StepCountsmonth.size(); i++) {
                incomeEntriess.add(new BarEntry(i, Float.parseFloat(StepCountsmonth.get(i))));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return incomeEntriess.subList(0, StepCountsmonth.size());
    }
    /**
     * Redraws the month chart. The day-label merge runs on every call, with no flag, so each
     * redraw merges again any days that repeat.
     */
    private void setChartt(int numberOfEntriess) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Same merge as the week one: the first later entry with the same day number is
                // added into the earlier one and removed from both lists, for example "12":300 and
                // "12":150 becoming "12":450.
                StepCountsnewmonth = StepCountsmonth;
                // merge entries that fall on the same day
                for (int i = 0; i <= xAxisValuess.size(); i++) {
                    int dy = Integer.parseInt(xAxisValuess.get(i).toString());
                    int m = i + 1;
                    while (m <= xAxisValuess.size() - 1) {
                        if (dy == Integer.parseInt(xAxisValuess.get(m).toString())) {
                            currentvalmonn = (Integer.parseInt(StepCountsnewmonth.get(m).toString()));
                            int first = (Integer.parseInt(StepCountsnewmonth.get(i).toString()));
                            currentvalmonnn = first;
                            currentvalmon = currentvalmonn + first;
                            xAxisValuess.remove(m);
                            StepCountsmonth.remove(m);
                            StepCountsmonth.set(i, String.valueOf(currentvalmon));
                            break;
                        }
                        if (m == xAxisValuess.size()) {
                            m = 1;
                        }
                        Log.e("currenmonthchangedk+1", String.valueOf((currentvalmon)));
                        m++;
                    }
                    Log.e("monthteps", String.valueOf(StepCountsmonth));
                }

            } catch (Exception e) {

            }
            List<BarEntry> incomeEntriess = getIncomeEntriess(numberOfEntriess);
            dataSetsmonth = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriess, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSetsmonth.add(incomeBarDataSet);
            datamonth = new BarData(dataSetsmonth);
            datamonth.setBarWidth(0.13f);
            barChartMonth.setData(datamonth);
            // The y axes start at 1 here, unlike the week and today charts, which start at 0.
            barChartMonth.getAxisLeft().setAxisMinimum(1);
            barChartMonth.getDescription().setEnabled(false);
            barChartMonth.getAxisRight().setAxisMinimum(1);
            barChartMonth.setDrawBarShadow(false);
            barChartMonth.setDrawValueAboveBar(true);
            // Values above the bars are drawn only while fewer than 15 entries are in view.
            barChartMonth.setMaxVisibleValueCount(15);
            barChartMonth.setPinchZoom(false);
            barChartMonth.setScaleYEnabled(false);

            barChartMonth.setDrawGridBackground(false);
            Legend l = barChartMonth.getLegend();
            barChartMonth.getLegend().setEnabled(false);
            final XAxis xAxis = barChartMonth.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChartMonth.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuess));
            YAxis leftAxis = barChartMonth.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChartMonth.getAxisRight().setEnabled(false);
            setBarWidthh(datamonth, numberOfEntriess);
            barChartMonth.invalidate();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             try {
                 StepCountsnewmonth = StepCountsmonth;
                 // merge entries that fall on the same day
                 for (int i = 0; i <= xAxisValuess.size(); i++) {
                     int dy = Integer.parseInt(xAxisValuess.get(i).toString());
                     int m = i + 1;
                     while (m <= xAxisValuess.size() - 1) {
                         if (dy == Integer.parseInt(xAxisValuess.get(m).toString())) {
                             currentvalmonn = (Integer.parseInt(StepCountsnewmonth.get(m).toString()));
                             int first = (Integer.parseInt(StepCountsnewmonth.get(i).toString()));
                             currentvalmonnn = first;
                             currentvalmon = currentvalmonn + first;
                             xAxisValuess.remove(m);
                             StepCountsmonth.remove(m);
                             StepCountsmonth.set(i, String.valueOf(currentvalmon));
                             break;
                         }
                         if (m == xAxisValuess.size()) {
                             m = 1;
                         }
                         Log.e("currenmonthchangedk+1", String.valueOf((currentvalmon)));
                         m++;
                     }
                     Log.e("monthteps", String.valueOf(StepCountsmonth));
                 }

             } catch (Exception e) {

             }
             List<BarEntry> incomeEntriess = getIncomeEntriess(numberOfEntriess);
             dataSetsmonth = new ArrayList<>();
             BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriess, "Step Counts(Zoom Enabled)");
             incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
             incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
             incomeBarDataSet.setValueTextSize(10f);
             dataSetsmonth.add(incomeBarDataSet);
             datamonth = new BarData(dataSetsmonth);
             datamonth.setBarWidth(0.13f);
             barChartMonth.setData(datamonth);
             barChartMonth.getAxisLeft().setAxisMinimum(1);
             barChartMonth.getDescription().setEnabled(false);
             barChartMonth.getAxisRight().setAxisMinimum(1);
             barChartMonth.setDrawBarShadow(false);
             barChartMonth.setDrawValueAboveBar(true);
             barChartMonth.setMaxVisibleValueCount(15);
             barChartMonth.setPinchZoom(false);
             barChartMonth.setScaleYEnabled(false);

             barChartMonth.setDrawGridBackground(false);
             Legend l = barChartMonth.getLegend();
             barChartMonth.getLegend().setEnabled(false);
             final XAxis xAxis = barChartMonth.getXAxis();
             xAxis.setGranularity(1f);
             xAxis.setDrawGridLines(false);
             xAxis.setLabelRotationAngle(-45);
             xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
             barChartMonth.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuess));
             YAxis leftAxis = barChartMonth.getAxisLeft();
             leftAxis.removeAllLimitLines();
             leftAxis.setTypeface(Typeface.DEFAULT);
             leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
             leftAxis.setTextColor(Color.BLACK);
             leftAxis.setDrawGridLines(false);
             barChartMonth.getAxisRight().setEnabled(false);
             setBarWidthh(datamonth, numberOfEntriess);
             barChartMonth.invalidate();
        }
    }

    /**
     * With more than one month data set, the bar width is fixed at 0.5 and the x axis starts at 1.
     * With one set, the 0.13 width from setChartt stays.
     */
    private void setBarWidthh(BarData barData, int numberOfEntriess) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (dataSetsmonth.size() > 1) {
                float groupSpaceValuee = (float) 0.5;
                defaultBarWidth =  (groupSpaceValuee);
                Log.e("default bar space", String.valueOf(0.98f));
                Log.e("datasetsize", String.valueOf(dataSetsmonth.size()));
                // The x axis starts at 1 only in this multi-set case.
                barChartMonth.getXAxis().setAxisMinimum(1.0f);

                if (defaultBarWidth >= 0) {
                    barData.setBarWidth(defaultBarWidth);
                } else {
                    Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                }
                barChartMonth.invalidate();
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (dataSetsmonth.size() > 1) {
                float groupSpaceValuee = (float) 0.5;
                defaultBarWidth =  (groupSpaceValuee);
                Log.e("default bar space", String.valueOf(0.98f));
               Log.e("datasetsize", String.valueOf(dataSetsmonth.size()));
                barChartMonth.getXAxis().setAxisMinimum(1.0f);

                if (defaultBarWidth >= 0) {
                    barData.setBarWidth(defaultBarWidth);
                } else {
                    Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                }
                 barChartMonth.invalidate();
            }
        }
    }
    /**
     * Year chain: insert the one-hour data set, then read the twelve-month buckets and send them
     * to printDataaaAA.
     */
    private void insertAndReadDataaa() {
        try {
            insertDataaa()
                    .continueWithTask(
                            new Continuation<Void, Task<DataReadResponse>>() {
                                @Override
                                public
                                @NonNull
                                Task<DataReadResponse> then(@NonNull Task<Void> task)
                                        throws Exception {
                                    return readHistoryDataaa();
                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the year data set for the last signed-in account, taken from the application
     * context; failures are logged only.
     */
    private Task<Void> insertDataaa() {
        DataSet dataSet = insertFitnessDataaa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext()))
                .insertData(dataSet)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                } else {
                                    Log.e(TAG, "There was a problem inserting the dataset.", task.getException());
                                }
                            }
                        });
    }
    /**
     * Builds the year request, which fills the year range labels, and passes the response to
     * printDataaaAA.
     */
    private Task<DataReadResponse> readHistoryDataaa() {
        DataReadRequest readRequest = queryFitnessDataaa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(getApplicationContext()))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printDataaaAA(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "There was a problem reading the data.", e);
                            }
                        });
    }
    /**
     * Same 950-step point over the last hour. The source's type and package are each set twice,
     * with derived and the fixed package string set last.
     */
    private DataSet insertFitnessDataaa() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();
        // The later setType and setAppPackageName calls come after the earlier ones in this chain.
        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName(TAG + " - step count")
                        .setType(DataSource.TYPE_RAW)
                        .setAppPackageName("com.google.android.gms")
                        .setType(DataSource.TYPE_DERIVED)
                        .build();

        // Create a data set
        int stepCountDelta = 950;
        DataSet dataSet = DataSet.create(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the number of new steps.
        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta);

        dataSet.add(dataPoint);
        return dataSet;
    }
    /**
     * Builds the aggregate request for the twelve months ending with the current one, using
     * buckets of lastsyncday days. Unlike the week and month reads, the start keeps the current
     * time of day, so bucket edges fall at that time rather than at midnight.
     */
    public static DataReadRequest queryFitnessDataaa() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        DateFormat dateFormat = DateFormat.getDateInstance();
        // The range starts on the 1st of the month eleven months back at the current time of day.
        // It ends one day before the same date twelve months later, the last day of the current
        // month. Read on 15 March, it runs from 1 April of the previous year to 31 March.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -11);
        long startTime = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_MONTH, 1);//set the date one 1
        cal.add(Calendar.MONTH, 12);//add twelve months
        cal.add(Calendar.YEAR,0);
        // finally subtract one day so as to end the range a year later
        cal.add(Calendar.DAY_OF_MONTH, -1);
        long endTime = cal.getTimeInMillis();
        DataSource estimatedSteps = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();
        // 31-day buckets over roughly 364 or 365 days give twelve buckets, and the last one is
        // shorter. Each bucket's start month gives its label in dumpDatabarrrr.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(estimatedSteps, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(lastsyncday, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();
        startdateyear.setText(dateFormat.format(startTime));
        enddateyear.setText(dateFormat.format(endTime));
        return readRequest;
    }
    /**
     * Logs the bucket count, then sends every data set to dumpDatabarrrr, from the buckets or else
     * from the top-level list.
     */
    public void printDataaaAA(DataReadResponse dataReadResult) {

        Log.e(TAG, "Number  DataSets isyear : " + dataReadResult.getBuckets().size());
                if (dataReadResult.getBuckets().size() > 0) {
                    for (Bucket bucket : dataReadResult.getBuckets()) {
                        List<DataSet> dataSets = bucket.getDataSets();

                        for (DataSet dataSet : dataSets) {
                            dumpDatabarrrr(dataSet);
                        }
                    }

                } else if (dataReadResult.getDataSets().size() > 0) {
                    Log.i(TAG, "Number of returned DataSets is: "
                            + dataReadResult.getDataSets().size());
                    for (DataSet dataSet : dataReadResult.getDataSets()) {
                        dumpDatabarrrr(dataSet);
                    }
                }else {
                    // Reached when the response has neither buckets nor top-level data sets; the
                    // year chart keeps its reset state.
                    Log.e("error dateyearr","year");
                }

    }
    /**
     * Appends one count and one month-name label per field of each data point, then redraws the
     * year chart after each point.
     */
    public void dumpDatabarrrr(DataSet dataSet) {
        Log.e("dataset-vlue for year", String.valueOf(dataSet.getDataPoints()));
        for (DataPoint dp : dataSet.getDataPoints()) {
            for (Field field : dp.getDataType().getFields()) {
                Log.e("data dpvalue  year", String.valueOf(dp.getDataType().getFields()));
                if (dp.getDataType().getFields().isEmpty()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        barChartYear.setVisibility(View.GONE);
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        barChartYear.setVisibility(View.GONE);
                    emptyerrormessageyear.setVisibility(View.VISIBLE);
                }
                 else {
                      String fieldValue = String.valueOf(dp.getValue(field));
                      // Counts are parsed as doubles and stored in that form, so 1234 is stored as
                      // "1234.0".
                      double stepCount = Double.parseDouble(fieldValue);
                      Date startdate = new Date(dp.getStartTime(TimeUnit.MILLISECONDS));
                      Date enddate = new Date(dp.getEndTime(TimeUnit.MILLISECONDS));
                      // "MMM" gives the short month name of the bucket start in the default
                      // locale, such as "Apr". Buckets that start in the same month share a label
                      // and are merged in setCharttt.
                      SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                      String str_startdate = month_date.format(startdate);
                      StepCountsyear.add(String.valueOf(stepCount));
                      xAxisValuesss.add(str_startdate);
                  }
            }
            // One redraw per data point, each from the full accumulated lists.
            setCharttt(366);
        }
    }
    /**
     * Makes one entry per year count with x equal to the index. Float.parseFloat accepts both the
     * "1234.0" form and the int form written by merges.
     */
    private List<BarEntry> getIncomeEntriesss(int numberOfEntriesss) {
        List<BarEntry> incomeEntriesss = new ArrayList<>();
        try {
            for (int i = 0; i <= StepCountsyear.size(); i++) {
                incomeEntriesss.add(new BarEntry(i, Float.parseFloat(StepCountsyear.get(i))));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return incomeEntriesss.subList(0, StepCountsyear.size());
    }

    /**
     * Redraws the twelve-month chart. It first merges entries whose month labels are equal
     * strings, on every call.
     */
    private void setCharttt(int numberOfEntriesss) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                StepCountsnewyear = StepCountsyear;
                // merge entries that share the same label
                for (int i = 0; i <= xAxisValuesss.size(); i++) {
                    String dy = xAxisValuesss.get(i).toString();
                    int m = i + 1;
                    while (m <= xAxisValuesss.size() - 1) {
                        // Labels are compared as strings here, because month names cannot be
                        // parsed as numbers the way day labels are.
                        if (dy.equals(xAxisValuesss.get(m).toString())) {
                            // Both counts are truncated to int before summing, so "1200.0" and
                            // "300.5" merge into "1500".
                            currentvalyearr = (int) Double.parseDouble(StepCountsnewyear.get(m).toString());
                            int first = (int) Double.parseDouble(StepCountsnewyear.get(i).toString());
                            currentvalyearrr = first;
                            currentvalyear = currentvalyearr + first;
                            xAxisValuesss.remove(m);
                            StepCountsyear.remove(m);
                            StepCountsyear.set(i, String.valueOf(currentvalyear));
                            break;
                        }
                        if (m == xAxisValuesss.size()) {
                            m = 1;
                        }
                        Log.e("currenmonthchangedk+1", String.valueOf((currentvalyear)));
                        m++;
                    }
                    Log.e("monthteps", String.valueOf(StepCountsyear));
                }

            } catch (Exception e) {

            }
            List<BarEntry> incomeEntriesss = getIncomeEntriesss(numberOfEntriesss);
            dataSetsyear = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriesss, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSetsyear.add(incomeBarDataSet);
            datayear = new BarData(dataSetsyear);
            datayear.setBarWidth(0.13f);
            barChartYear.setData(datayear);
            barChartYear.getAxisLeft().setAxisMinimum(1);
            barChartYear.getDescription().setEnabled(false);
            barChartYear.getAxisRight().setAxisMinimum(1);
            barChartYear.setDrawBarShadow(false);
            barChartYear.setDrawValueAboveBar(true);
            // Values above the bars are drawn only while fewer than ten entries are in view.
            barChartYear.setMaxVisibleValueCount(10);
            barChartYear.setPinchZoom(false);
            barChartYear.setScaleYEnabled(false);

            barChartYear.setDrawGridBackground(false);
            Legend l = barChartYear.getLegend();
            barChartYear.getLegend().setEnabled(false);
            final XAxis xAxis = barChartYear.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChartYear.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuesss));
            YAxis leftAxis = barChartYear.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChartYear.getAxisRight().setEnabled(false);
            setBarWidthhh(datayear, numberOfEntriesss);
            barChartYear.invalidate();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                StepCountsnewyear = StepCountsyear;
                // merge entries that share the same label
                for (int i = 0; i <= xAxisValuesss.size(); i++) {
                    String dy = xAxisValuesss.get(i).toString();
                    int m = i + 1;
                    while (m <= xAxisValuesss.size() - 1) {
                        if (dy.equals(xAxisValuesss.get(m).toString())) {
                            currentvalyearr = (int) Double.parseDouble(StepCountsnewyear.get(m).toString());
                            int first = (int) Double.parseDouble(StepCountsnewyear.get(i).toString());
                            currentvalyearrr = first;
                            currentvalyear = currentvalyearr + first;
                            xAxisValuesss.remove(m);
                            StepCountsyear.remove(m);
                            StepCountsyear.set(i, String.valueOf(currentvalyear));
                            break;
                        }
                        if (m == xAxisValuesss.size()) {
                            m = 1;
                        }
                        Log.e("currenmonthchangedk+1", String.valueOf((currentvalyear)));
                        m++;
                    }
                    Log.e("monthteps", String.valueOf(StepCountsyear));
                }

            } catch (Exception e) {

            }
            List<BarEntry> incomeEntriesss = getIncomeEntriesss(numberOfEntriesss);
            dataSetsyear = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriesss, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSetsyear.add(incomeBarDataSet);
            datayear = new BarData(dataSetsyear);
            datayear.setBarWidth(0.13f);
            barChartYear.setData(datayear);
            barChartYear.getAxisLeft().setAxisMinimum(1);
            barChartYear.getDescription().setEnabled(false);
            barChartYear.getAxisRight().setAxisMinimum(1);
            barChartYear.setDrawBarShadow(false);
            barChartYear.setDrawValueAboveBar(true);
            barChartYear.setMaxVisibleValueCount(10);
            barChartYear.setPinchZoom(false);
            barChartYear.setScaleYEnabled(false);

            barChartYear.setDrawGridBackground(false);
            Legend l = barChartYear.getLegend();
            barChartYear.getLegend().setEnabled(false);
            final XAxis xAxis = barChartYear.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChartYear.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuesss));
            YAxis leftAxis = barChartYear.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChartYear.getAxisRight().setEnabled(false);
            setBarWidthhh(datayear, numberOfEntriesss);
            barChartYear.invalidate();
        }
    }
    /**
     * Same rule as setBarWidthh for the year chart: with more than one data set the width becomes
     * 0.5 and the x axis starts at 1. Any exception is printed, and the chart keeps its earlier
     * width.
     */
    private void setBarWidthhh(BarData barData, int numberOfEntriesss) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if (dataSetsyear.size() > 1) {
                    float groupSpaceValueee = (float) 0.5;
                    defaultBarWidth = (groupSpaceValueee);
                    barChartYear.getXAxis().setAxisMinimum(1.0f);
                    if (defaultBarWidth >= 0) {
                        barData.setBarWidth(defaultBarWidth);
                    } else {
                        Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                    }
                    barChartYear.invalidate();
                }
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (dataSetsyear.size() > 1) {
                    float groupSpaceValueee = (float) 0.5;
                    defaultBarWidth = (groupSpaceValueee);
                    barChartYear.getXAxis().setAxisMinimum(1.0f);
                    if (defaultBarWidth >= 0) {
                        barData.setBarWidth(defaultBarWidth);
                    } else {
                        Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
                    }
                    barChartYear.invalidate();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * If the platform says a rationale is due for location, a persistent snackbar is shown whose
     * action requests body sensors and activity recognition. Otherwise the dialog asks for all
     * three permissions at once.
     */
    public void requestPermissions() {
        try {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or it is
                // dismissed.
                Snackbar.make(
                        findViewById(R.id.main_activity_view),
                        "RequestPremission",
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("settings ", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(FitnessStepCount.this, new String[]{Manifest.permission.BODY_SENSORS, Manifest.permission.ACTIVITY_RECOGNITION},
                                        REQUEST_PERMISSIONS_REQUEST_CODE);
                            }
                        }).
                        show();

            } else {
                // The grant result arrives with REQUEST_PERMISSIONS_REQUEST_CODE.
                ActivityCompat.requestPermissions(FitnessStepCount.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS, Manifest.permission.ACTIVITY_RECOGNITION},
                        REQUEST_PERMISSIONS_REQUEST_CODE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Returns true only when location, body sensors and activity recognition are all granted.
     */
    private boolean checkPermissions() {
        int locationState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int sensorsState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.BODY_SENSORS);
        int activityState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACTIVITY_RECOGNITION);
        return locationState == PackageManager.PERMISSION_GRANTED &&
                sensorsState == PackageManager.PERMISSION_GRANTED &&
                activityState == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Today chain: insert the one-hour data set, then read today's hourly buckets and send them to
     * printDataat.
     */
    private void insertAndReadDataaaa() {
        try {
            insertDataaaa()
                    .continueWithTask(
                            new Continuation<Void, Task<DataReadResponse>>() {
                                @Override
                                public
                                @NonNull
                                Task<DataReadResponse> then(@NonNull Task<Void> task)
                                        throws Exception {
                                    return readHistoryDataaaa();
                                }
                            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inserts the today data set; failures are logged only, and the read runs anyway.
     */
    private Task<Void> insertDataaaa() {
        DataSet dataSet = insertFitnessDataaaa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .insertData(dataSet)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                } else {
                                    Log.e(TAG, "There was a problem inserting the dataset.", task.getException());
                                }
                            }
                        });
    }
    /**
     * Builds the today request, which fills the today date label, and passes the response to
     * printDataat.
     */
    private Task<DataReadResponse> readHistoryDataaaa() {
        DataReadRequest readRequest = queryFitnessDataaaa();
        return Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printDataat(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "There was a problem reading the data.", e);
                            }
                        });
    }
    /**
     * Same raw, app-owned one-hour source and 950-step point as insertFitnessData.
     */
    private DataSet insertFitnessDataaaa() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();

        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(this)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName(TAG + " - step count")
                        .setType(DataSource.TYPE_RAW)
                        .build();

        // Create a data set
        int stepCountDelta = 950;
        DataSet dataSet = DataSet.create(dataSource);
        // For each data point, specify a start time, end time, and the data value -- in this case,
        // the number of new steps.
        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta);

        dataSet.add(dataPoint);
        return dataSet;
    }
    /**
     * Builds the hourly aggregate request from today's midnight up to now. The local named
     * startTime holds now and endTime holds midnight, which is why the range is passed as
     * (endTime, startTime).
     */
    public static DataReadRequest queryFitnessDataaaa() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        // Captures now before the calendar is moved back to midnight.
        long startTime = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Milliseconds are not zeroed, so at 14:35:20.123 this is 00:00:00.123, and every hourly
        // bucket starts 123 ms past the hour.
        long endTime = cal.getTimeInMillis();
        Date date = cal.getTime();
        SimpleDateFormat simpleDateformat=new SimpleDateFormat("HH");
        String timestart= simpleDateformat.format(startTime);
        String timeend= simpleDateformat.format(endTime);
        int starthr= Integer.parseInt(timestart);
        int endhr= Integer.parseInt(timeend);
        Log.e("difference day", String.valueOf(starthr-endhr));
        DateFormat dateFormat = DateFormat.getDateInstance();
        Log.i(TAG, "Start tODAY: " + dateFormat.format(endTime));
        Log.i(TAG, "End  TODAY: " + dateFormat.format(startTime));
        DataSource estimatedSteps = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps").setAppPackageName("com.google.android.gms").build();
        // One-hour buckets from midnight up to now: at 14:35 that gives 15 buckets, the last one
        // partial.
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(estimatedSteps, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.HOURS)
                        .setTimeRange(endTime, startTime, TimeUnit.MILLISECONDS)
                        .build();
        // The today label shows the date of the midnight start.
        startdatetoday.setText(dateFormat.format(endTime));
        return readRequest;
    }
    /**
     * Sends every data set to dumpDatabart, from the buckets or else from the top-level list. An
     * empty response leaves the today chart as the tab reset drew it.
     */
    public void printDataat(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            Log.e(TAG, "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDatabart(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            Log.e(TAG, "Number of returned DataSets ieees: "
                    + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDatabart(dataSet);
            }
        }
    }
    /**
     * Appends one count and one label per field of each hourly data point and redraws the today
     * chart after every point. A point whose type has no fields hides the chart and shows the day
     * empty message.
     */
    public void dumpDatabart(DataSet dataSet) {
        DateFormat timeFormat = DateFormat.getTimeInstance();
        final ArrayList<String> barvaluee = new ArrayList ();
        for (DataPoint dp : dataSet.getDataPoints()) {
            DateFormat dateFormat = DateFormat.getDateInstance();
            DateFormat timeFormatt = DateFormat.getTimeInstance();
            Date currentTime = new Date();

            String useDate = dateFormat.format(currentTime);
            String timedatas = timeFormat.format(dp.getTimestamp(TimeUnit.MILLISECONDS));
            if (dp.getDataType().getFields().isEmpty()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    barChartTodayly.setVisibility(View.GONE);
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    barChartTodayly.setVisibility(View.GONE);
                emptymessageday.setVisibility(View.VISIBLE);
            }
            for (Field field : dp.getDataType().getFields()) {
                Log.e(TAG, "\tField: " + field.getName() +
                        " Value: " + dp.getValue(field));
                String fieldValue = String.valueOf(dp.getValue(field));
                long stepCount=Long.parseLong(fieldValue);
                int result = Integer.parseInt(String.valueOf(stepCount));
                Date startdatee = new Date(dp.getStartTime(TimeUnit.MILLISECONDS));
                Date enddatee = new Date(dp.getEndTime(TimeUnit.MILLISECONDS));
                long differencee =  Math.abs((enddatee.getTime() - startdatee.getTime()) / (24 * 60 * 60 * 1000));
                // The label uses the bucket's end time, so the 09:00 to 10:00 bucket shows
                // "10:00", and the partial last bucket shows the current time.
                SimpleDateFormat starttime=new SimpleDateFormat("HH:mm");
                String str_startdatee =  starttime.format(startdatee);
                String str_enddatee =  starttime.format(enddatee);
                StepCountstoday.add(String.valueOf(result));
                // The count and the label are appended together, keeping StepCountstoday and
                // xAxisValuessss aligned.
                xAxisValuessss.add(str_enddatee);
                Log.e("value of WEEK  count", String.valueOf(result));
                Log.e("value of WEEK  count", String.valueOf(result));
            }
            // No merge follows for today, since each hourly bucket already has its own end label.
            setChartttt(24);
        }
    }
    /**
     * Makes one entry per hourly count, with x equal to the index, labeled from xAxisValuessss at
     * the same index.
     */
    private List<BarEntry> getIncomeEntriessss(int numberOfEntriessss) {
        List<BarEntry> incomeEntriessss = new ArrayList<>();
        try {

            for (int i = 0; i < StepCountstoday.size(); i++) {
                incomeEntriessss.add(new BarEntry(i, Float.parseFloat(StepCountstoday.get(i))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return incomeEntriessss.subList(0, StepCountstoday.size());
    }
    /**
     * Redraws the today chart from StepCountstoday with no merge step. The y axes start at 0.
     */
    private void setChartttt(int numberOfEntriessss) {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<BarEntry> incomeEntriessss = getIncomeEntriessss(numberOfEntriessss);
            dataSetstoday = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriessss, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSetstoday.add(incomeBarDataSet);
            datatoday = new BarData(dataSetstoday);
            datatoday.setBarWidth(0.13f);
            barChartTodayly.setData(datatoday);
            barChartTodayly.getAxisLeft().setAxisMinimum(0);
            barChartTodayly.getDescription().setEnabled(false);
            barChartTodayly.getAxisRight().setAxisMinimum(0);
            barChartTodayly.setDrawBarShadow(false);
            barChartTodayly.setDrawValueAboveBar(true);
            barChartTodayly.setScaleYEnabled(false);
            // Values above the bars are drawn only while fewer than 15 entries are in view.
            barChartTodayly.setMaxVisibleValueCount(15);
            barChartTodayly.setPinchZoom(false);
            Legend l = barChartTodayly.getLegend();
            barChartTodayly.setDrawGridBackground(false);
            barChartTodayly.getLegend().setEnabled(false);
            final XAxis xAxis = barChartTodayly.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChartTodayly.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuessss));
            YAxis leftAxis = barChartTodayly.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChartTodayly.getAxisRight().setEnabled(false);
            setBarWidthhhhh(datatoday, numberOfEntriessss);
            barChartTodayly.invalidate();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<BarEntry> incomeEntriessss = getIncomeEntriessss(numberOfEntriessss);
            dataSetstoday = new ArrayList<>();
            BarDataSet incomeBarDataSet = new BarDataSet(incomeEntriessss, "Step Counts(Zoom Enabled)");
            incomeBarDataSet.setColor(Color.rgb(65, 168, 121));
            incomeBarDataSet.setValueTextColor(Color.rgb(55, 70, 73));
            incomeBarDataSet.setValueTextSize(10f);
            dataSetstoday.add(incomeBarDataSet);
            datatoday = new BarData(dataSetstoday);
            datatoday.setBarWidth(0.13f);
            barChartTodayly.setData(datatoday);
            barChartTodayly.getAxisLeft().setAxisMinimum(0);
            barChartTodayly.getDescription().setEnabled(false);
            barChartTodayly.getAxisRight().setAxisMinimum(0);
            barChartTodayly.setDrawBarShadow(false);
            barChartTodayly.setDrawValueAboveBar(true);
            barChartTodayly.setScaleYEnabled(false);
            barChartTodayly.setMaxVisibleValueCount(15);
            barChartTodayly.setPinchZoom(false);
            Legend l = barChartTodayly.getLegend();
            barChartTodayly.setDrawGridBackground(false);
            barChartTodayly.getLegend().setEnabled(false);
            final XAxis xAxis = barChartTodayly.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setLabelRotationAngle(-45);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            barChartTodayly.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValuessss));
            YAxis leftAxis = barChartTodayly.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(Typeface.DEFAULT);
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            barChartTodayly.getAxisRight().setEnabled(false);
            setBarWidthhhhh(datatoday, numberOfEntriessss);
            barChartTodayly.invalidate();
        }
    }
    /**
     * With more than one data set, the width becomes 0.998 divided by the set count and the x axis
     * starts at 0; with one set, the 0.13 width stays.
     */
    private void setBarWidthhhhh(BarData barData, int numberOfEntriessss) {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
           if (dataSetstoday.size() > 1) {
               defaultBarWidth = 0.998f / dataSetstoday.size();
               Log.e("default bar space", String.valueOf(0.998f));
               Log.e("datasetsize", String.valueOf(dataSetstoday.size()));
               barChartTodayly.getXAxis().setAxisMinimum(0.0f);

               if (defaultBarWidth >= 0) {
                   barData.setBarWidth(defaultBarWidth);
               } else {
                   Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
               }
               barChartTodayly.invalidate();
           }
       }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
           if (dataSetstoday.size() > 1) {
               defaultBarWidth = 0.998f / dataSetstoday.size();
               Log.e("default bar space", String.valueOf(0.998f));
               Log.e("datasetsize", String.valueOf(dataSetstoday.size()));
               barChartTodayly.getXAxis().setAxisMinimum(0.0f);

               if (defaultBarWidth >= 0) {
                   barData.setBarWidth(defaultBarWidth);
               } else {
                   Toast.makeText(getApplicationContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
               }
               barChartTodayly.invalidate();
           }
       }
    }
    /**
     * Fetches the user's profile and fills the height, weight and BMI views, and binds the two
     * labels that open FitnessBMICalculation. The views are passed in and captured by the response
     * listener, which runs on the main thread.
     */
    private void getUserProfile(final TextView heightdata, final TextView weightdata, final TextView bmiresult, final TextView heightclick, final TextView weightclick) {
        // The URL is built from the stored access token and user id.
        final String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()),LoginSessionManagement.getUserId(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skips null bodies and HTML pages; only a JSON body goes on to parsing.
                        if (response!=null) {
                            if (!response.startsWith("<HTML>")) {
                                Log.e("onResponse------>Profile Response", response);
                                try {

                                    JSONObject mJsob = new JSONObject(response);
                                    JSONObject mJsonerror = mJsob.getJSONObject("error");
                                    int mErrorcode = mJsonerror.getInt("code");
                                    // Only error code 0 with a "data" object updates the views;
                                    // any other response leaves them unchanged.
                                    if (mErrorcode == 0) {
                                        if (mJsob.has("data")) {
                                            JSONObject object = mJsob.getJSONObject("data");
                                         heightvalue = object.getJSONObject("user_profiles").getString("height");
                                            weightvalue = object.getJSONObject("user_profiles").getString("weight");
                                            Log.e("height", heightvalue);
                                            Log.e("weight", weightvalue);
                                             // The server sends a missing value as the literal
                                             // string "null". Both values present gives edit icons
                                             // and "edit" extras; otherwise both fields become "0"
                                             // and the labels get plus icons and "add" extras.
                                             if ((!heightvalue.equalsIgnoreCase("null"))&&(!weightvalue.equalsIgnoreCase("null"))){
                                                 Drawable editdrawable=   getApplicationContext().getResources().getDrawable(R.drawable.edit16);
                                                 // setCompoundDrawables draws with the drawable's own
                                                 // bounds, so 20 × 20 px bounds are set first.
                                                 editdrawable.setBounds(0,0,20,20);
                                                 heightclick.setCompoundDrawables(null,null,editdrawable,null);
                                                 heightdata.setText(heightvalue+"cm");
                                                 weightdata.setText(weightvalue+"kg");
                                                 heightclick.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         // The click listener reads heightvalue and
                                                         // weightvalue when it is tapped, so it passes the
                                                         // latest values from the most recent response.
                                                         Intent intent = new Intent(FitnessStepCount.this, FitnessBMICalculation.class);
                                                         intent.putExtra("edit","editheight");
                                                         intent.putExtra("heightvalue",heightvalue);
                                                         intent.putExtra("weightvalue",weightvalue);
                                                         startActivity(intent);
                                                     }
                                                 });
                                                 Drawable editdrawabl=   getApplicationContext().getResources().getDrawable(R.drawable.edit16);
                                                 editdrawabl.setBounds(0,0,20,20);
                                                 weightclick.setCompoundDrawables(null,null,editdrawabl,null);
                                                 weightclick.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         Intent intent = new Intent(FitnessStepCount.this, FitnessBMICalculation.class);
                                                         intent.putExtra("edit","editweight");
                                                         intent.putExtra("heightvalue",heightvalue);
                                                         intent.putExtra("weightvalue",weightvalue);
                                                         startActivity(intent);
                                                     }
                                                 });
                                             }else {
                                                 // Zeros make the BMI step below take its "0.0"
                                                 // branch.
                                                 heightvalue="0";
                                                 weightvalue="0";
                                                 heightdata.setText("0cms");
                                                 Drawable plusdrawable=   getApplicationContext().getResources().getDrawable(R.drawable.plus_icon);
                                                 plusdrawable.setBounds(0,0,20,20);
                                                 heightclick.setCompoundDrawables(null,null,plusdrawable,null);
                                                 heightclick.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         Intent intent = new Intent(FitnessStepCount.this, FitnessBMICalculation.class);
                                                         intent.putExtra("add","addheight");
                                                         intent.putExtra("heightvalue",heightvalue);
                                                         intent.putExtra("weightvalue",weightvalue);
                                                         startActivity(intent);
                                                     }
                                                 });
                                                 Drawable plusdrawabl=   getApplicationContext().getResources().getDrawable(R.drawable.plus_icon);
                                                 plusdrawabl.setBounds(0,0,20,20);
                                                 weightclick.setCompoundDrawables(null,null,plusdrawabl,null);
                                                 weightclick.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         Intent intent = new Intent(FitnessStepCount.this, FitnessBMICalculation.class);
                                                         intent.putExtra("add","addweight");
                                                         intent.putExtra("heightvalue",heightvalue);
                                                         intent.putExtra("weightvalue",weightvalue);
                                                         startActivity(intent);
                                                     }
                                                 });

                                             }
                                            // Height in centimetres becomes metres, and weight has
                                            // any "kg" suffix removed. For 170 cm and 65 kg, 65 /
                                            // (1.7 × 1.7) = 65 / 2.89 ≈ 22.49.
                                            float m = Float.parseFloat(heightvalue) / 100;
                                            float h=Float.parseFloat(weightvalue.replace("kg",""));
                                            // A zero height or weight shows "0.0" instead of
                                            // dividing.
                                            if ((m!=0)&&(h!=0)){
                                             bmirate=(h/(m*m));
                                                bmiresult.setText(String.valueOf(bmirate));
                                            }else {
                                               
                                                bmiresult.setText("0.0");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored; the profile views keep whatever they showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The app's one shared queue.
        RequestQueue requestQueuemedications = MyApplication.getInstance().getmRequestQueue();
        // Clearing the cached entry and turning caching off makes every call fetch fresh profile
        // data.
        requestQueuemedications.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // A 30-second timeout with zero retries, so a slow server fails once and the views stay
        // unchanged.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueuemedications.add(stringRequest);
    }
    /**
     * Leaves to MainActivity instead of the previous screen. CLEAR_TOP removes any activities
     * above an existing MainActivity in the task, and finish closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(FitnessStepCount.this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task rather than stacking a new one on
        // top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Reads today's calorie total on a worker thread through the legacy API client and shows it in
     * the calorie text when done. Each run builds and disconnects its own client.
     */
    public class VerifyDataTaskCalorie extends AsyncTask<Object, Object, Float> {
        @Override
        protected Float doInBackground(Object... params) {
            // The client is built with the history and recording APIs for this activity's context.
            GoogleApiClient client = new GoogleApiClient.Builder(FitnessStepCount.this)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.RECORDING_API)
                    .build();
            client.connect();
            // Blocks the worker thread for up to 30 seconds waiting for the daily calorie total.
            DailyTotalResult totalResult = Fitness.HistoryApi.readDailyTotal(client, DataType.TYPE_CALORIES_EXPENDED).await(30, TimeUnit.SECONDS);
            if (totalResult.getStatus().isSuccess()) {
                DataSet totalSet = totalResult.getTotal();
                if (totalSet != null) {
                    // An empty total gives 0; otherwise the first data point's calorie field is
                    // used. When the status fails, calories keeps its earlier value, which is then
                    // returned.
                    calories = totalSet.isEmpty() ? 0 : totalSet.getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
                }
            }
            client.disconnect();
            return calories;
        }
        /**
         * Runs on the main thread and writes the result into the calorie text; 312.5, for example,
         * shows as "312.5".
         */
        @Override
        protected void onPostExecute(Float result) {
            super.onPostExecute(result);
            String str = String.valueOf(result);
            bmivalue.setText(str);
        }
    }
    /**
     * No reload happens here, so data refreshes only through subscribe, a tab selection or
     * onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Clears the static view references so they do not outlive this activity.
     */
    @Override
    public void onDestroy() {
        // The check keeps a newer instance that has already taken the static fields from losing
        // its references when an older instance is destroyed.
        if (activity == this) {
            activity = null;
            emptyerrormessageyear = null;
            fabLayout = null;
            fab = null;
            startdate = null;
            enddate = null;
            startdatetoday = null;
            startdatemonth = null;
            enddatemonth = null;
            startdateyear = null;
            enddateyear = null;
        }
        super.onDestroy();
    }
}
