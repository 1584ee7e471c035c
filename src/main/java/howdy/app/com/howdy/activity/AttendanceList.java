/*
 * Shows attendance records for one class, team or group, loaded from the server either for a
 * preset period (Today, Yesterday, Week, Month) or for a date range entered on the Search tab.
 * onCreate reads the module and user from the launching Intent, colors the toolbar and tabs from
 * LoginSessionManagement, requests today's list and wires the tab, radio, date and send listeners.
 * Selecting a tab calls attendanceList with a period keyword. The send button checks both date
 * fields and then calls search_attendance, which adds a JSON filter built from s_date, e_date and
 * send_type to the same endpoint. Both loaders turn the grouped JSON reply into AttendanceModel
 * rows and put a new AttendanceListAdapter on the RecyclerView each time.
 */
package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.AttendanceListAdapter;
import howdy.app.com.howdy.adapters.AttendanceModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceList extends HowdyAppCompatActivity {
    /**
     * Numeric form of moduletype, set in onCreate: 3 for "class", 2 for "team", and 1 for anything
     * else, including null. The leave button turns it back into a type string.
     */
    int group_type;
    TextView member_name;
    TextView emptyView;
    TextView title;
    ImageView img_back_arrow;
    Button img_btn_next;
    ImageView img_inside_title;
    ImageView img_inside_title_subdomain;
    TabLayout tabLayout;
    private RecyclerView recyclerView;
    LinearLayout search;
    Button leave;
    EditText et_end_date;
    EditText st_start_date;
    RadioButton all;
    RadioButton booking;
    RadioButton search_leave;
    FloatingActionButton sendImg;
    LinearLayout recyler_linear;
    Button check;
    private AttendanceListAdapter attendanceListAdapter;
    /**
     * Rows from the period tabs. attendanceList replaces this list with a new one on each response
     * and builds the new adapter on it.
     */
    private List<AttendanceModel> attendanceModelsList = new ArrayList<>();
    /**
     * Rows from a date-range search, replaced on each search response. The adapter may hold either
     * this list or attendanceModelsList, depending on which loader ran last.
     */
    private List<AttendanceModel> attendanceModelsList_search = new ArrayList<>();
    private int mYear, mMonth, mDay;
    /**
     * Values taken from the launching Intent. Any of them is null if that extra was not supplied.
     */
    String module_id,  moduletype,user_id,isAdmin = "",mem_name,pass_id;
    /**
     * s_date and e_date hold the picked range as yyyy-MM-dd for the search filter. send_type is
     * the action_type sent with a search and follows the radio button tapped last.
     */
    String  s_date = "", e_date = "",  send_type="attendance";
    int key=0;
    boolean b = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_list);
        // The theme color is stored as a decimal string, so a value that is not a number makes
        // parseInt throw here and stops onCreate.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        try {
            module_id = getIntent().getStringExtra("moduleId");
            moduletype = getIntent().getStringExtra("moduleType");
            user_id = getIntent().getStringExtra("user_id");
            isAdmin = getIntent().getStringExtra("admin");
            mem_name = getIntent().getStringExtra("mem_name");
            pass_id = getIntent().getStringExtra("pass_id");
            // Example: moduleType "team" gives 2, while "group" or a missing extra gives 1.
            group_type = "class".equals(moduletype) ? 3 : "team".equals(moduletype) ? 2 : 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        title = findViewById(R.id.title);
        leave = findViewById(R.id.leave);
        emptyView = findViewById(R.id.nodata);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        tabLayout = findViewById(R.id.pager_header);
        search = findViewById(R.id.search);
        et_end_date = findViewById(R.id.end_date);
        st_start_date = findViewById(R.id.start_date);
        all = findViewById(R.id.all);
        booking = findViewById(R.id.booking);
        search_leave = findViewById(R.id.search_leave);
        sendImg = findViewById(R.id.sendImg);
        recyler_linear = findViewById(R.id.recyler_linear);
        member_name = findViewById(R.id.member_name);
        emptyView.setVisibility(View.GONE);
        img_btn_next.setVisibility(View.GONE);
        leave.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.attend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The send button gets a theme-colored background only when CommonUtils.partner_id is
        // nonzero; otherwise it keeps its layout style.
        if (CommonUtils.partner_id != 0) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(AttendanceList.this)));
            gd.setCornerRadius(15);
            sendImg.setBackgroundDrawable(gd);
            sendImg.setBackgroundResource(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        // The apply-leave button is shown only when the "admin" extra is exactly "0"; null or any
        // other value keeps it hidden.
        if (isAdmin != null) {
            if (isAdmin.equals("0")) {
                leave.setVisibility(View.VISIBLE);
            }
        }
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        // The stored background setting picks the toolbar color and the back-arrow drawable. "0"
        // gives a white bar; "1" and "2" give a theme-colored bar, and only "1" uses the icon
        // variant of the arrow. Any other value keeps the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type string is rebuilt from group_type instead of passing on moduletype, so
                // an unknown or null type reaches ApplyLeave as "group". The user id comes from
                // the session, not from the Intent.
                String moduleID = module_id;
                String moduleType = "";
                if (group_type == 3) {
                    moduleType = "class";
                } else if (group_type == 2) {
                    moduleType = "team";
                } else {
                    moduleType = "group";
                }
                Intent intent = new Intent(AttendanceList.this, ApplyLeave.class);
                intent.putExtra("moduleId", moduleID);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("user_id", LoginSessionManagement.getUserId(AttendanceList.this));
                startActivity(intent);
            }
        });
        // The member-name banner appears only when pass_id is "0". In that case mem_name must be
        // non-null, or toUpperCase throws.
        if (pass_id != null) {
            if (pass_id.equals("0")) {
                member_name.setVisibility(View.VISIBLE);
                member_name.setText(mem_name.toUpperCase());
            }
        }


        if (CommonUtils.partner_id != 0) {
            tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(AttendanceList.this)));
            // The indicator height is 40 dp converted to pixels; for example, a density of 2.0
            // gives 80 px.
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
        } else
        {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.status_bar));
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
            tabLayout.setTabTextColors(getResources().getColor(R.color.black) , getResources().getColor(R.color.white));
        }
        // These calls run after the partner branch and replace its text colors: black normal and
        // white selected text for settings "0" and "1", and black for both with "2".
        if (LoginSessionManagement.getBackground(getBaseContext()).equals("0")) {

            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("1")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));

        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("2")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
        // The tab texts also act as keys in onTabSelected, so renaming a tab here needs the same
        // change there.
        tabLayout.addTab(tabLayout.newTab().setText("Today"));
        tabLayout.addTab(tabLayout.newTab().setText("Yesterday"));
        tabLayout.addTab(tabLayout.newTab().setText("Week"));
        tabLayout.addTab(tabLayout.newTab().setText("Month"));
        tabLayout.addTab(tabLayout.newTab().setText("Search"));
        // The listener is attached only after the tabs exist, so the first tab's initial selection
        // never reaches it, and today's list is requested directly here.
        attendanceList("today","today");
        search.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Today, Yesterday, Week and Month each pass their lower-case name as both action
                // and filter and hide the search panel. Search loads nothing until the send button
                // is pressed.
                String tabName = tab.getText().toString();
                if (tabName.equals("Today")) {
                    attendanceList("today","today");
                    search.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else if (tabName.equals("Yesterday")) {
                    attendanceList("yesterday","yesterday");
                    search.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else if (tabName.equals("Week")) {
                    attendanceList("week","week");
                    search.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else if (tabName.equals("Month")) {
                    attendanceList("month","month");
                    search.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else if (tabName.equals("Search")) {
                    // Emptying this list clears the screen only when the adapter was built on it,
                    // that is, when the last load came from a period tab.
                    attendanceModelsList.clear();
                    if (attendanceListAdapter != null) {
                        attendanceListAdapter.notifyDataSetChanged();
                    }
                    search.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The visible text is cleared along with s_date and e_date.
                    st_start_date.getText().clear();
                    et_end_date.getText().clear();
                    s_date = "";
                    e_date = "";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each radio button only records the action_type for the next search; tapping one does not
        // start a request.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_type = "attendance";
            }

        });
        booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_type = "prebook";
            }
        });
        search_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_type = "leave";
            }
        });

        st_start_date.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                st_start_date.setError(null);

                // The picker opens on the current date. mYear, mMonth and mDay are refreshed on
                // every open, and mMonth is zero-based, as both Calendar and DatePickerDialog
                // expect.
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR); // current year

                mMonth = c.get(Calendar.MONTH); // current month

                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog dialog = new DatePickerDialog(AttendanceList.this, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        // Two formats are kept: yyyy-MM-dd in s_date for the request, and
                        // dd-MMM-yyyy with US month abbreviations in the visible field.
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        s_date = sdf.format(c.getTime());
                        String myFormat1 = "dd-MMM-yyyy";
                        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
                        String s_dates = sdf1.format(c.getTime());
                        st_start_date.setText(s_dates);
                        String date2 = e_date;
                        String date1 = s_date;
                        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");

                        // Until an end date has been picked, e_date cannot be parsed, so the
                        // ParseException skips the check. Once both dates exist, a start that is
                        // equal to or earlier than the end is kept, and a later start is rejected
                        // with a toast.
                        try {
                            Date date11 = dates.parse(date1);
                            Date date21 = dates.parse(date2);
                            if (date11.before(date21)) {
                                b = true;
                            } else if (date11.equals(date21)) {
                                b = true;
                            } else {
                                b = false;
                                Toast.makeText(getApplicationContext(), "Start Date cannot be after End Date", Toast.LENGTH_LONG).show();
                                // Only the visible text is cleared, so the send button's
                                // empty-field check blocks the search until a new start date is
                                // picked.
                                st_start_date.getText().clear();
                            }
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                    }
                }, mYear, mMonth, mDay);
                dialog.show();
            }

        });
        et_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_end_date.setError(null);
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year

                mMonth = c.get(Calendar.MONTH); // current month

                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog dialog = new DatePickerDialog(AttendanceList.this, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, day);

                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        e_date = sdf.format(c.getTime());
                        String myFormat1 = "dd-MMM-yyyy";
                        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
                        String e_dates = sdf1.format(c.getTime());
                        et_end_date.setText(e_dates);
                        String date2 = e_date;
                        String date1 = s_date;
                        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
                        // This mirrors the start-date check. With no start date yet, parsing fails
                        // and nothing is checked. An end date before the start is rejected and its
                        // field is cleared, while equal dates pass.
                        try {
                            Date date11 = dates.parse(date1);
                            Date date21 = dates.parse(date2);
                            if (date11.before(date21)) {
                                b = false;
                            } else if (date11.equals(date21)) {
                                b = false;
                            } else {
                                b = true;
                                Toast.makeText(getApplicationContext(), "End Date cannot be before Start Date", Toast.LENGTH_LONG).show();
                                et_end_date.getText().clear();
                            }
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                }, mYear, mMonth, mDay);
                dialog.show();
            }

        });
        sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are cleared before the fields are checked because the adapter may be
                // backed by either one. The old rows therefore disappear even when a date is
                // missing and no request is sent.
                attendanceModelsList_search.clear();
                attendanceModelsList.clear();
                if (attendanceListAdapter != null) {
                    attendanceListAdapter.notifyDataSetChanged();
                }
                // The check reads the visible text fields, not s_date and e_date. When both are
                // empty, both get errors, and the end field takes focus last.
                if (st_start_date.getText().toString().trim().equals("") && et_end_date.getText().toString().trim().equals("")) {
                    st_start_date.requestFocus();
                    st_start_date.setError("Start date must be filled out");
                    et_end_date.requestFocus();
                    et_end_date.setError("End date must be filled out");
                }else if ((st_start_date.getText().toString().trim().equals("") )) {
                    st_start_date.requestFocus();
                    st_start_date.setError("Start date must be filled out");
                }
                else if ((et_end_date.getText().toString().trim().equals("") )) {
                    et_end_date.requestFocus();
                    et_end_date.setError("End date must be filled out");
                }
                else {
                    search_attendance();

                }

            }
        });

    }

    /**
     * Sends a search over the range s_date to e_date with the chosen send_type, then replaces the
     * RecyclerView adapter with one built on the parsed rows.
     */
    private void search_attendance() {
        // The dialog cannot be cancelled, so the screen stays blocked until onResponse or
        // onFailure dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        // The base URL is built with action "search" and filter "month". A JSON filter carrying
        // from_date, to_date and action_type is then appended as an extra query parameter; for
        // example, action_type is "prebook" when the booking radio was tapped last.
        String url = HowdyUtils.AttendanceListApi(LoginSessionManagement.getAccessToken(getApplicationContext()), module_id, moduletype, "search", "month",user_id)+ "&\nfilter={\"from_date\":"+"\""+s_date+"\""+","+"\"to_date\":"+"\""+e_date+"\""+","+"\"action_type\":"+"\""+send_type+"\""+"}";
        Api service = ServiceGenerator.createService(Api.class, AttendanceList.this);
        service.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A new list is assigned before parsing, so rows from earlier searches never mix
                // in; the screen keeps the old adapter until the new one is set below.
                attendanceModelsList_search = new ArrayList<>();
                try {
                    // Retrofit's body() is null for an unsuccessful HTTP status, so such a reply
                    // throws here and lands in the catch that shows the failure text.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // A reply without a "data" key leaves the current adapter and the empty view
                    // unchanged.
                    if (jsonObject.has("data")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        Log.e("data", String.valueOf(jsonArray));
                        String message = "";
                        // An empty data array shows the server's error message in upper case. This
                        // needs an "error" object with a "message"; without one, the exception
                        // goes to the catch instead.
                        if (jsonArray.length() == 0) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("error");
                            String messge = jsonObject1.getString("message");
                            message = messge;
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setText(message.toUpperCase());
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // Each element of data is an object whose keys name groups, and each group
                        // maps to an array of entries. Every entry yields one row, and an empty
                        // group yields one blank row that keeps only the group key.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Log.e("data", String.valueOf(object));
                            Iterator<String> stringIterator = object.keys();
                            while (stringIterator.hasNext()) {
                                String key = stringIterator.next();
                                JSONArray jsonArray2 = object.getJSONArray(key);
                                Log.e("data", String.valueOf(jsonArray2));
                                if (jsonArray2.length() == 0) {
                                    AttendanceModel attendanceModel = new AttendanceModel();
                                    attendanceModel.setUsername("");
                                    attendanceModel.setProfile_url("");
                                    attendanceModel.setFinal_hrs("");
                                    attendanceModel.setUser_id("");
                                    attendanceModel.setArray(null);
                                    attendanceModel.setKey(key);
                                    attendanceModelsList_search.add(attendanceModel);
                                }
                                for (int k = 0; k < jsonArray2.length(); k++) {
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                                    Log.e("data", String.valueOf(object));
                                    Iterator<String> stringIterator1 = jsonObject2.keys();
                                    // Each entry must have a "users" object with all five string
                                    // fields; a missing field throws and abandons the whole parse.
                                    JSONObject jsonObject1 = jsonObject2.getJSONObject("users");
                                    AttendanceModel attendanceModel = new AttendanceModel();
                                    attendanceModel.setUsername(jsonObject1.getString("username"));
                                    attendanceModel.setProfile_url(jsonObject1.getString("profile_url"));
                                    attendanceModel.setFinal_hrs(jsonObject1.getString("final_hrs"));
                                    attendanceModel.setUser_id(jsonObject1.getString("user_id"));
                                    attendanceModel.setBreak_hrs(jsonObject1.getString("break_hrs"));
                                    attendanceModel.setKey(key);
                                    // Every other key of the entry is read as an array and stored
                                    // on the row. If there are several, the one the key iterator
                                    // visits last is kept.
                                    while (stringIterator1.hasNext()) {
                                        String keyarray = stringIterator1.next();
                                        if (!keyarray.equals("users"))
                                            attendanceModel.setArray(jsonObject2.getJSONArray(keyarray));
                                    }
                                    attendanceModelsList_search.add(attendanceModel);
                                    // only the first entry of a group carries the group key
                                    key = "";
                                }
                            }
                        }
                        // A new adapter is created on each response instead of updating the old
                        // one, so attendanceModelsList_search becomes the list on screen.
                        attendanceListAdapter = new AttendanceListAdapter(attendanceModelsList_search, module_id, moduletype,user_id, AttendanceList.this);
                        recyclerView.setAdapter(attendanceListAdapter);
                        attendanceListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // In this loader, a parse failure shows the message but leaves the previous
                    // adapter in place.
                    e.printStackTrace();
                    Log.e("check", String.valueOf(e));
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("UNABLE TO LOAD ATTENDANCE");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                // Only timeouts get a toast; other network failures just close the dialog.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(AttendanceList.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Loads one of the preset periods. action and filter go straight into the endpoint URL, and
     * the reply is turned into rows the same way as a search reply.
     */
    private void attendanceList(String action, String filter) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.AttendanceListApi(LoginSessionManagement.getAccessToken(getApplicationContext()), module_id, moduletype, action, filter,user_id);
        Api service = ServiceGenerator.createService(Api.class, AttendanceList.this);
        service.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Replacing the list rather than clearing it leaves the adapter still shown on its
                // old rows until the new adapter is set below.
                attendanceModelsList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("data")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        Log.e("data", String.valueOf(jsonArray));
                        // The message is read and then discarded. With an empty data array, a
                        // missing "error" object or "message" throws and shows the failure text;
                        // when both are present, the result is an empty list with the empty view
                        // still hidden.
                        if (jsonArray.length() == 0) {
                            jsonObject.getJSONObject("error").getString("message");
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Log.e("data", String.valueOf(object));
                            Iterator<String> stringIterator = object.keys();
                            while (stringIterator.hasNext()) {
                                String key = stringIterator.next();
                                JSONArray jsonArray2 = object.getJSONArray(key);
                                Log.e("data", String.valueOf(jsonArray2));
                                String message1 = "";
                                // Unlike in search, the blank row here also carries the top-level
                                // error message and an empty break_hrs.
                                if (jsonArray2.length() == 0) {
                                    // An empty group reads its message from the top-level "error"
                                    // object; if that object is missing, the JSONException ends
                                    // parsing and the list is emptied.
                                    JSONObject jsonObject3 = jsonObject.getJSONObject("error");
                                    String messge = jsonObject3.getString("message");
                                    message1 = messge;
                                    AttendanceModel attendanceModel = new AttendanceModel();
                                    attendanceModel.setUsername("");
                                    attendanceModel.setProfile_url("");
                                    attendanceModel.setFinal_hrs("");
                                    attendanceModel.setBreak_hrs("");
                                    attendanceModel.setUser_id("");
                                    attendanceModel.setArray(null);
                                    attendanceModel.setKey(key);
                                    attendanceModel.setMessage(message1);
                                    attendanceModelsList.add(attendanceModel);
                                }
                                for (int k = 0; k < jsonArray2.length(); k++) {
                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                                    Log.e("data", String.valueOf(object));
                                    Iterator<String> stringIterator1 = jsonObject2.keys();
                                    JSONObject jsonObject1 = jsonObject2.getJSONObject("users");
                                    AttendanceModel attendanceModel = new AttendanceModel();
                                    attendanceModel.setUsername(jsonObject1.getString("username"));
                                    attendanceModel.setProfile_url(jsonObject1.getString("profile_url"));
                                    attendanceModel.setFinal_hrs(jsonObject1.getString("final_hrs"));
                                    attendanceModel.setUser_id(jsonObject1.getString("user_id"));
                                    attendanceModel.setBreak_hrs(jsonObject1.getString("break_hrs"));
                                    attendanceModel.setKey(key);
                                    while (stringIterator1.hasNext()) {
                                        String keyarray = stringIterator1.next();
                                        if (!keyarray.equals("users"))
                                            attendanceModel.setArray(jsonObject2.getJSONArray(keyarray));
                                    }
                                    attendanceModelsList.add(attendanceModel);
                                    // only the first entry of a group carries the group key
                                    key = "";
                                }
                            }
                        }
                        // This list becomes the adapter's backing list, which is why selecting
                        // Search clears attendanceModelsList.
                        attendanceListAdapter = new AttendanceListAdapter(attendanceModelsList, module_id, moduletype,user_id, AttendanceList.this);
                        recyclerView.setAdapter(attendanceListAdapter);
                        attendanceListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // On a parse failure, the rows built so far are dropped and an empty adapter
                    // is installed before the failure text is shown.
                    e.printStackTrace();
                    attendanceModelsList.clear();
                    attendanceListAdapter = new AttendanceListAdapter(attendanceModelsList, module_id, moduletype,user_id, AttendanceList.this);
                    recyclerView.setAdapter(attendanceListAdapter);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("UNABLE TO LOAD ATTENDANCE");
                }
            }

            // No message is shown on a network failure; only the dialog is closed, and the
            // previous rows stay visible.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Sets all four margins in pixels when the view's layout params support margins, and does
     * nothing for other layout params. requestLayout makes the change take effect on the next
     * layout pass.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
