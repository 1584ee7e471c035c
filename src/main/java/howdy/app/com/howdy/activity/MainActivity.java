/*
 * Builds the main screen from stored session values, then sends each navigation choice either to a
 * fragment swap in R.id.rootLayout or to a new activity. onCreate binds the static views, applies
 * the stored theme colours and wires the drawer and bottom bar. It reads the launch intent last,
 * which picks the first page and may start a fitness or meeting lookup. The bottom bar, the
 * drawer's home item and the back button share one container: each builds a fresh fragment and
 * replaces whatever is there, with no back stack. So onBackPressed decides what to do from the
 * fragment currently in the container.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import howdy.app.com.howdy.EmployeeDetails.Departments;
import howdy.app.com.howdy.EmployeeDetails.EmployeeConsultantActivity;
import howdy.app.com.howdy.EmployeeDetails.MyCompanies;
import howdy.app.com.howdy.EmployeeDetails.PerformanceAppraisal;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.fragments.MembershipList;
import howdy.app.com.howdy.fragments.TubeFragmentNew;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main screen. Fragments are shown in R.id.rootLayout: HomeDashboard first, then the bottom
 * navigation items 1 to 5 (tube, feeds, events, groups, classes). The drawer opens the screens
 * that have no other way in. The toolbar, bottom bar and floating button views are static, so the
 * fragments shown here can show and hide them.
 */
public class MainActivity extends HowdyAppCompatActivity {
    /**
     * Set in onCreate to the newest instance; a later MainActivity overwrites it.
     */
    public static MainActivity activity;
    public static ImageView searchIcon, addIcon, location, fabImage;
    public static TextView city;
    public static BottomNavigationView bottomNavigationView;
    public static NavigationView navigationView;
    public static LinearLayout fabLayout;
    public static FloatingActionButton fab;
    /**
     * Page the feeds pager opens at the next time bottom item 2 is shown; MainHomeFragment resets
     * it to 0 after use.
     */
    public static int socialSel = 0;
    public static String selectedBottom = "";
    DrawerLayout drawer;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        searchIcon = findViewById(R.id.searchIcon);
        addIcon = findViewById(R.id.addIcon);
        location = findViewById(R.id.location);
        city = findViewById(R.id.city);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        navigationView = findViewById(R.id.navigationView);
        fabLayout = findViewById(R.id.fabLayout);
        fab = findViewById(R.id.fab);
        fabImage = findViewById(R.id.fabImage);

        // An empty domain name keeps the toolbar's default title. Otherwise the session value is
        // read a second time to set it.
        if (!LoginSessionManagement.getDomainName(getApplicationContext()).equals("")) {
            getSupportActionBar().setTitle(LoginSessionManagement.getDomainName(getApplicationContext()));
        }
        // The colours are stored as decimal ARGB int strings; one that does not parse leaves the
        // layout's colours.
        try {
            // All five colours are parsed in one try block, so the first bad value skips the rest.
            // For example, a bad bottom background still leaves the status bar and toolbar
            // coloured, but the bottom bar background and item tints are left unset.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            bottomNavigationView.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getBottom_Background(getApplicationContext())));
            // The checked state gets the highlight colour. The empty state set matches any item,
            // so unchecked items get the unselected colour. The checked entry must come first
            // because a ColorStateList uses the first set that matches.
            ColorStateList itemColors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                    new int[]{Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getApplicationContext())),
                            Integer.parseInt(LoginSessionManagement.getBottom_button_unselected(getApplicationContext()))});
            bottomNavigationView.setItemIconTintList(itemColors);
            bottomNavigationView.setItemTextColor(itemColors);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // syncState, called after the listener is added, draws the toolbar's drawer icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.main_drawer_open, R.string.main_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Domain switching is offered only when the domain allows several.
        navigationView.getMenu().findItem(R.id.nav_domain).setVisible(
                PreferenceManager.getDefaultSharedPreferences(this).getString("multiple_domain", "").equals("1"));
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
                // The drawer starts closing at once; MenuSelect runs about 250 ms later on the
                // main thread through the Handler.
                drawer.closeDrawer(GravityCompat.START);
                // The screen opens once the drawer has closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MenuSelect(item);
                    }
                }, 250);
                // Returning true lets the drawer show the tapped item as selected.
                return true;
            }
        });

        // Callers select these items by the ids 1 to 5, so they are added here with those ids.
        Menu menu = bottomNavigationView.getMenu();
        // Item order here is the order on screen, left to right, tube first.
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.main_tube);
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.main_feeds);
        menu.add(Menu.NONE, 3, Menu.NONE, R.string.main_events);
        menu.add(Menu.NONE, 4, Menu.NONE, R.string.main_groups);
        menu.add(Menu.NONE, 5, Menu.NONE, R.string.main_classes);
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Each selection creates a new fragment, so going back to a page rebuilds it from its
        // arguments rather than restoring its earlier state.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment;
                Bundle bundle = new Bundle();
                if (item.getItemId() == 1) {
                    fragment = new TubeFragmentNew();
                    // Tube also gets message 1, the same message the feeds page of
                    // MainHomeFragment gets, but it goes to a different fragment class.
                    bundle.putInt("message", 1);
                } else {
                    // Items 2 to 5 are the feeds, events, groups and classes pages of
                    // MainHomeFragment, messages 1 to 4.
                    fragment = new MainHomeFragment();
                    // Worked case: item 4 (groups) gives message 3, and item 5 (classes) gives
                    // message 4.
                    bundle.putInt("message", item.getItemId() - 1);
                }
                fragment.setArguments(bundle);
                loadFragment(fragment);
                return true;
            }
        });

        // One listener serves the toolbar add icon, the floating button and its image, so all
        // three open FeedAdd with the same two extras.
        View.OnClickListener addPost = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                startActivity(intent);
            }
        };
        addIcon.setOnClickListener(addPost);
        fab.setOnClickListener(addPost);
        fabImage.setOnClickListener(addPost);

        Intent intent = getIntent();
        // setSelectedItemId calls the bottom bar listener above, which loads MainHomeFragment with
        // message 1. The dashboard loads only when the "new" extra is missing (default -1) or
        // holds any value other than 0.
        if (intent.getIntExtra("new", -1) == 0) {
            // Feeds and explore links open the feeds page.
            bottomNavigationView.setSelectedItemId(2);
        } else {
            loadFragment(new HomeDashboard());
        }
        // Both lookups start after the first page is chosen. Their screens or dialogs open over
        // this one when the replies arrive, and an intent may trigger both.
        if (intent.getStringExtra("fitness_id") != null) {
            fitnessCall(intent.getStringExtra("fitness_id"));
        }
        if (intent.getIntExtra("joinmeet", 0) == 1) {
            joinmeetCall(intent.getStringExtra("id"));
        }
    }

    /**
     * Opens the screen of a drawer item.
     */
    public void MenuSelect(MenuItem item) {
        int id = item.getItemId();
        // Home is the only drawer item that stays inside this screen, by swapping the container.
        // The other items start their own activities, and an id not listed here does nothing.
        if (id == R.id.nav_home) {
            loadFragment(new HomeDashboard());
        } else if (id == R.id.nav_tickets) {
            startActivity(new Intent(this, Side_Nav_Ticket.class));
        } else if (id == R.id.nav_offer) {
            Intent intent = new Intent(this, Departments.class);
            intent.putExtra("offer_flag", "offerletter");
            startActivity(intent);
        } else if (id == R.id.nav_companies) {
            startActivity(new Intent(this, MyCompanies.class));
        } else if (id == R.id.nav_employees) {
            Intent intent = new Intent(this, EmployeeConsultantActivity.class);
            intent.putExtra("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
            startActivity(intent);
        } else if (id == R.id.nav_appraisal) {
            startActivity(new Intent(this, PerformanceAppraisal.class));
        } else if (id == R.id.nav_jobs) {
            startActivity(new Intent(this, JobsDashboard.class));
        } else if (id == R.id.nav_funding) {
            startActivity(new Intent(this, FundingActivity.class));
        } else if (id == R.id.nav_memberships) {
            startActivity(new Intent(this, MembershipList.class));
        } else if (id == R.id.nav_meet) {
            startActivity(new Intent(this, Create_Meet.class));
        } else if (id == R.id.nav_domain) {
            startActivity(new Intent(this, MultipleDomain.class));
        }
    }

    /**
     * No back stack entry is added, so the system never pops fragments on back; onBackPressed
     * below handles every back press itself.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.rootLayout, fragment);
        // commit schedules the replace on the main thread instead of running it at once.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first and is only closed; no page changes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // Back on the home dashboard leaves the app; on any other page it returns home.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        // super.onBackPressed is not called on either path, so this screen closes only if
        // HomeDashboard's own onBackPressed closes it.
        if (fragment instanceof HomeDashboard) {
            ((HomeDashboard) fragment).onBackPressed();
        } else {
            loadFragment(new HomeDashboard());
        }
    }

    /**
     * Fitness link: loads the first page of evaluations and opens the one with this id.
     */
    private void fitnessCall(final String fitness_id) {
        // The access token and page "0" form the URL; only that one page is requested.
        String url = HowdyUtils.evealutionsRating_List(LoginSessionManagement.getAccessToken(getApplicationContext()), "0");
        Log.e("url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    Intent intent = new Intent(MainActivity.this, FitnessDetailView.class);
                    // The whole data array goes to FitnessDetailView as JSON text along with the
                    // id. Finding the matching entry is left to that screen.
                    intent.putExtra("fitness_ArrayList", data.toString());
                    intent.putExtra("fitness_id", fitness_id);
                    startActivity(intent);
                } catch (Exception e) {
                    // A reply without a data array, or one that does not parse, opens nothing and
                    // is only printed.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is logged only when non-null; nothing is shown to the user.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }

    /**
     * Join-meeting link: checks the meeting; a meeting that has not started shows the server's
     * message, otherwise the join dialog opens with the id filled in.
     */
    private void joinmeetCall(final String id) {
        // The dialog cannot be cancelled, so it stays until a listener dismisses it. The reply
        // listener dismisses it first, and the error listener dismisses it after logging.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = HowdyUtils.joinMeet(id, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The message is read before data is checked, so a reply without error.message
                    // throws and shows nothing, even when data is present.
                    String message = jsonObject.getJSONObject("error").getString("message");
                    // data is compared as text. An empty array gives "[]", so the server's message
                    // is shown. Any other value, even an empty object "{}", opens the join dialog,
                    // and a missing data field throws into the catch.
                    if (jsonObject.getString("data").equals("[]")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage(message);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        joinmeetPopup(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                progressDialog.dismiss();
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }

    /**
     * Asks for the meeting password and opens WaitingRoomMeet with the id and password.
     */
    private void joinmeetPopup(String id) {
        // A plain Dialog with the custom layout. Its fields are final so the click listener can
        // read them.
        final Dialog dialog_meet = new Dialog(this);
        dialog_meet.setContentView(R.layout.joinmeet_popup);
        final EditText meeting_id = dialog_meet.findViewById(R.id.meeting_id);
        final EditText meeting_password = dialog_meet.findViewById(R.id.meeting_password);
        Button join_meet = dialog_meet.findViewById(R.id.join_meet);
        // The id is only prefilled and can be edited, so the text in the field when Join is tapped
        // is what gets sent, not the id argument.
        meeting_id.setText(id);
        join_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meetingid = meeting_id.getText().toString();
                String meetingpassword = meeting_password.getText().toString();
                // The id is checked before the password, so only one error shows at a time, and
                // the dialog stays open until both are non-empty.
                if (meetingid.length() == 0) {
                    meeting_id.setError("Enter ID");
                } else if (meetingpassword.length() == 0) {
                    meeting_password.setError("Enter Password");
                } else {
                    // The dialog closes before WaitingRoomMeet starts, so going back from the
                    // waiting room returns to this screen without the popup.
                    dialog_meet.dismiss();
                    Intent intent = new Intent(MainActivity.this, WaitingRoomMeet.class);
                    intent.putExtra("id", meetingid);
                    intent.putExtra("pass", meetingpassword);
                    startActivity(intent);
                }
            }
        });
        dialog_meet.show();
    }
}
