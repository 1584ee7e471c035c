/*
 * Drives the employee dashboard grid. Each DashBoardModel in the list becomes one inflated card,
 * and the model's key string decides what the card's two click targets do. The create icon starts
 * an activity or opens a free/paid chooser. The card body mostly calls changeFrag, which sets
 * MainActivity's bottom navigation and sometimes swaps the fragment in R.id.rootLayout. The
 * class-help path runs dialog1, which leads to either helpClassApicall or the chooser in dialog().
 * The wallet and company popups share the context, the close_imageView field and
 * LoginSessionManagement with the rest of the adapter. Several paths cast context to MainActivity
 * and use its static views, so the adapter must be built with a MainActivity context.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.AttendanceDashBoard;
import howdy.app.com.howdy.activity.EmployeeWebActivity;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.adapters.DashBoardModel;
import howdy.app.com.howdy.fragments.ClassExploreFragment;
import howdy.app.com.howdy.fragments.EventExploreFragment;
import howdy.app.com.howdy.fragments.GroupExploreFragment;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.JobFragment;
import howdy.app.com.howdy.fragments.SocialCoachFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.TeamExploreFragment;
import howdy.app.com.howdy.fragments.TubeFragmentNew;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter that binds one dashboard tile per DashBoardModel and routes taps by the
 * model's key; context doubles as the launcher for activities, dialogs and fragment transactions.
 */
public class DashBoardAdapter_Employee extends RecyclerView.Adapter<DashBoardAdapter_Employee.MyViewHolder> {
    int cardview;
    Dialog popupView_company_owner;
    /**
     * Shared between addCash and popUpCompany_Owner, so it holds the close icon of whichever popup
     * was built most recently.
     */
    ImageView close_imageView;
    /**
     * Kept as a field so the network callback in helpClassApicall can cancel the same dialog that
     * dialog1() showed.
     */
    Dialog dialog1;
    /**
     * Read by the attendance branch; anything other than 2 or 3, including this starting 0, sends
     * group_type "1".
     */
    int group_type = 0;
    private List<String> modelList = new ArrayList<>();
    /**
     * The list is referenced, not copied, so changes the caller makes to it show up on the next
     * bind or count.
     */
    private List<DashBoardModel> dashBoardModels;
    Context context;
    Dialog popupView_addcash;
    /**
     * Holds the raw "wallet_available_amount" string from the last wallet GET or POST; walletget
     * parses it as a whole number.
     */
    String wallet_amount;
    /**
     * Fixed to 50 inside walletget before use; it is both the amount posted and the threshold the
     * balance is compared against.
     */
    int str_pro_amount;
    ProgressDialog dialog;


    /**
     * Context must be a MainActivity for the card-body handlers, changeFrag and the
     * employee_consultant branch, which all cast it.
     */
    public DashBoardAdapter_Employee(List<DashBoardModel> dashBoardModels, Context context) {
        this.dashBoardModels = dashBoardModels;
        this.context = context;
    }

    /**
     * Only swaps the list reference; the caller has to call one of RecyclerView's notify methods
     * before the grid redraws with the new items.
     */
    public void UpdateAdapter(List<DashBoardModel> dashBoardModels) {
        this.dashBoardModels = dashBoardModels;
    }


    @Override
    public DashBoardAdapter_Employee.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the item view itself; attaching here
        // would add it to the parent twice.
        View v = LayoutInflater.from(context).inflate(R.layout.dashboard_employee, parent, false);
        return new DashBoardAdapter_Employee.MyViewHolder(v);
    }

    /**
     * Listeners are re-created on every bind and capture this position's model, so a recycled
     * holder's clicks always follow the item it now shows rather than its previous one.
     */
    @Override
    public void onBindViewHolder(DashBoardAdapter_Employee.MyViewHolder holder, int position) {

        final DashBoardModel dashboardList = dashBoardModels.get(position);
        holder.title.setText(dashboardList.getDashBoardTitle());
        holder.badgecount.setText(dashboardList.getBadgeCount());
        holder.dashboardImage.setImageResource(dashboardList.getDasboardImage());
        holder.background.setImageResource(dashboardList.getBackgroung());
        holder.logo.setImageResource(dashboardList.getBack_img_logo());
        // Neither statusBarColorIdText nor is_attendance feeds into anything below.
        int statusBarColorId = R.color.status_bar;
        String statusBarColorIdText = String.valueOf(statusBarColorId);
        // Preferences are read on every bind; an absent "dashboard" key yields "", which leaves
        // the grid-only hiding below unapplied.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String dashboardSelection = sharedPref.getString("dashboard", "");
        String is_attendance = sharedPref.getString("is_attendance", "");
        // In grid mode the employee tiles listed below drop the create icon, badge and find icon
        // and show the background image instead; these views are not reset for other keys or in
        // non-grid mode.
        if (dashboardSelection.equals("grid")) {


            if (dashboardList.getKey().equals("myoffers")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("offer")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);

            }

            if (dashboardList.getKey().equals("myrating")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }

            if (dashboardList.getKey().equals("resignation")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("backgroundverification")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }

            if (dashboardList.getKey().equals("report_employee")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("report_offer")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }

            if (dashboardList.getKey().equals("search_trstscore")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }

            if (dashboardList.getKey().equals("employee_consultant")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("warning_offer")) {
                holder.createVfeed.setVisibility(View.GONE);
                holder.background.setVisibility(View.VISIBLE);
                holder.badgecount.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
            }


        }


        // Captured once at bind time, so the jobs branch logs the group type as it was when the
        // card was bound, while communitygrouptype is read fresh at click time.
        final String comingfrom = CommonUtils.communitygrouptype;
        // Each key string matches at most one of the branches below, since they compare against
        // distinct literals, so a click runs a single action even though they are separate ifs.
        holder.createVfeed.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // vfeed create click
                        if (dashboardList.getKey().equals("tube") ||
                                dashboardList.getKey().equals("social")) {
                            Intent i = new Intent(context, FeedAdd.class);
                            i.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                            i.putExtra("user_idprofile", "0");
                            context.startActivity(i);
                        }
                        if (dashboardList.getKey().equals("events")) {
                            Intent i = new Intent(context, AddEventActivity.class);
                            context.startActivity(i);

                        }

                        // Groups and memberships build the same free/paid chooser; both paths open
                        // AddGroupEventActivity with group 1 and crated_msg "group_list" and
                        // differ only in the "free_group" extra.
                        if (dashboardList.getKey().equals("groups")) {

                            // setCancelable(false) forces a choice through one of the three
                            // buttons; each button cancels the dialog itself after acting.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.Create)
                                    .setMessage(R.string.Group_type_to_create)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "free group");
                                            i.putExtra("crated_msg", "group_list");
                                            i.putExtra("group", 1);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })

                                    .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "paid group");
                                            i.putExtra("crated_msg", "group_list");
                                            i.putExtra("group", 1);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }


                        // Classes do not go straight to the chooser: dialog1 first offers help
                        // creating a class, and only its cancel button leads on to dialog().
                        if (dashboardList.getKey().equals("classes")) {

                            dialog1();

                        }

                        // Network opens the user's main profile screen with an empty feed name.
                        if (dashboardList.getKey().equals("network")) {
                            Intent i = new Intent(context, ProfileActivity.class);
                            i.putExtra("feedstextname", "");
                            i.putExtra("mainProfile", 1);
                            context.startActivity(i);
                        }

                        // Coaches opens ProfilePersonal in coach-list mode with the category-edit
                        // and personal-register extras.
                        if (dashboardList.getKey().equals("coaches")) {
                            Intent i = new Intent(context, ProfilePersonal.class);
                            i.putExtra("title", "coachlist");
                            i.putExtra("profile_edit", "category_edit");
                            i.putExtra("register", "personal");
                            context.startActivity(i);
                        }


                        if (dashboardList.getKey().equals("memberships")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.Create)
                                    .setMessage(R.string.Group_type_to_create)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "free group");
                                            i.putExtra("crated_msg", "group_list");
                                            i.putExtra("group", 1);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })

                                    .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "paid group");
                                            i.putExtra("crated_msg", "group_list");
                                            i.putExtra("group", 1);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();

                        }

                        // Teams uses the same chooser shape as groups but passes group 0 and
                        // crated_msg "team_list", which is how AddGroupEventActivity can tell a
                        // team from a group.
                        if (dashboardList.getKey().equals("teams")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.Create)
                                    .setMessage(R.string.Team_Type_to_create)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "free group");
                                            i.putExtra("crated_msg", "team_list");
                                            i.putExtra("group", 0);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })

                                    .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent i = new Intent(context, AddGroupEventActivity.class);
                                            i.putExtra("free_group", "paid group");
                                            i.putExtra("crated_msg", "team_list");
                                            i.putExtra("group", 0);
                                            context.startActivity(i);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();


                        }

                        // Both community values are read for logging only; the started activity
                        // gets fixed extras asking for job topics across all modules.
                        if (dashboardList.getKey().equals("jobs")) {
                            String communityeventid = CommonUtils.communityeventid;
                            String communitygrouptype = CommonUtils.communitygrouptype;
                            Log.e("questions", communityeventid);
                            Log.e("comingfrom", comingfrom);


                            Intent i = new Intent(context, AddTopicActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is set only on this intent; the other
                            // branches start activities from context without it.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("module_id", "0");
                            i.putExtra("module_name", "all");
                            i.putExtra("flag", "job");
                            context.startActivity(i);
                        }

                        // The employee keys from here on repeat the card-body handlers below
                        // exactly, so the create icon and the card body lead to the same screen
                        // for these tiles.
                        if (dashboardList.getKey().equals("myrating")) {
                            Intent i = new Intent(context, EmployeeWebActivity.class);
                            i.putExtra("flag", "myrating");
                            context.startActivity(i);
                        }
                        // Offers and offer letters share the Departments screen; the "offer_flag"
                        // extra picks "myoffer" or "offerletter".
                        if (dashboardList.getKey().equals("myoffers")) {
                            Intent i = new Intent(context, Departments.class);
                            i.putExtra("offer_flag", "myoffer");
                            context.startActivity(i);
                        }
                        if (dashboardList.getKey().equals("resignation")) {
                            Intent i = new Intent(context, EmployeeWebActivity.class);
                            i.putExtra("flag", "resignation");
                            context.startActivity(i);
                        }
                        if (dashboardList.getKey().equals("backgroundverification")) {
                            Intent i = new Intent(context, BackgroundVerification.class);
                            context.startActivity(i);
                        }
                        if (dashboardList.getKey().equals("offer")) {
                            Intent i = new Intent(context, Departments.class);
                            i.putExtra("offer_flag", "offerletter");
                            context.startActivity(i);
                        }
                        // ReportEmployee serves three keys, told apart by the "flag" extra:
                        // report_employee, report_offer and warning_offer.
                        if (dashboardList.getKey().equals("report_employee")) {
                            Intent i = new Intent(context, ReportEmployee.class);
                            i.putExtra("flag", "report_employee");
                            context.startActivity(i);
                        }

                        if (dashboardList.getKey().equals("report_offer")) {
                            Intent i = new Intent(context, ReportEmployee.class);
                            i.putExtra("flag", "report_offer");
                            context.startActivity(i);
                        }
                        if (dashboardList.getKey().equals("search_trstscore")) {
                            Intent i = new Intent(context, SearchTrstscore.class);
                            context.startActivity(i);
                        }

                        // Unlike the other employee keys this swaps a fragment in place, with
                        // message 1, instead of starting an activity.
                        if (dashboardList.getKey().equals("employee_consultant")) {


                            // The cast throws ClassCastException if context is not a MainActivity.
                            FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                            Bundle bundle = new Bundle();
                            bundle.putInt("message", 1);
                            Fragment someFragment = new EmployeeListFragment();
                            someFragment.setArguments(bundle);
                            // The null checks only guard the commit; a fragment is built and given
                            // its arguments whether or not it is committed.
                            if (fragmentManager != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                if (transaction != null) {
                                    transaction.replace(R.id.rootLayout, someFragment);
                                    transaction.commit();
                                }
                            }

                        }
                        if (dashboardList.getKey().equals("warning_offer")) {
                            Intent i = new Intent(context, ReportEmployee.class);
                            i.putExtra("flag", "warning_offer");
                            context.startActivity(i);
                        }
                    }
                }
        );

        // Card-body taps mostly switch sections through changeFrag with a message code and a
        // bottom-navigation item id; the attendance and employee keys start activities or replace
        // the fragment directly.
        holder.videoLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (dashboardList.getKey().equals("tube")) {
                    // For partner 69 the tube fragment replaces rootLayout directly; every other
                    // partner goes through changeFrag with message 1, which only selects bottom
                    // item 1 and shows the nav bar without committing a transaction.
                    if (CommonUtils.partner_id == 69) {
                        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putInt("message", 1);
                        Fragment someFragment = new TubeFragmentNew();
                        someFragment.setArguments(bundle);
                        if (fragmentManager != null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            if (transaction != null) {
                                transaction.replace(R.id.rootLayout, someFragment);
                                transaction.commit();
                            }
                        }
                    } else {
                        changeFrag(new TubeFragmentNew(), 1, 1);
                    }
                }



                if (dashboardList.getKey().equals("social")) {
                    // Social resets MainActivity.socialSel to 0 before deciding whether to switch.
                    MainActivity.socialSel = 0;
                    Log.e("responding", CommonUtils.respon);
                    // While CommonUtils.respon is empty the tap only shows a wait toast and sets
                    // HomeDashboard.reload; once it holds text the social feed is selected as
                    // bottom item 2.
                    if (CommonUtils.respon.equals("")) {
                        Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                        if (CommonUtils.respon != null) {
                            try {
                                HomeDashboard.reload = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        changeFrag(new SocialFeedsFragment(), 1, 2);
                    }


                }
                // Events, groups and classes pass messages 2, 3 and 4, so changeFrag only moves
                // the bottom selection to items 3, 4 and 5 and does not replace rootLayout for
                // them.
                if (dashboardList.getKey().equals("events")) {
                    changeFrag(new EventExploreFragment(), 2, 3);
                }
                if (dashboardList.getKey().equals("groups")) {
                    changeFrag(new GroupExploreFragment(), 3, 4);


                }


                if (dashboardList.getKey().equals("classes")) {

                    changeFrag(new ClassExploreFragment(), 4, 5);


                }

                // The social tab index depends on the partner: socialSel 2 when partner_id is 0,
                // otherwise 1; either way bottom item 2 is selected.
                if (dashboardList.getKey().equals("coaches")) {



                    if(CommonUtils.partner_id==0){
                        MainActivity.socialSel = 2;
                    }else
                    {
                        MainActivity.socialSel = 1;
                    }

                    changeFrag(new SocialCoachFragment(), 7, 2);




                }
                // Memberships reuse the group explorer with the same message and bottom item as
                // groups.
                if (dashboardList.getKey().equals("memberships")) {
                    changeFrag(new GroupExploreFragment(), 3, 4);


                }

                // Teams and jobs pass message 5, the only value for which changeFrag replaces
                // rootLayout, and bottom item 0, which hides the nav bar.
                if (dashboardList.getKey().equals("teams")) {
                    changeFrag(new TeamExploreFragment(), 5, 0);
                }
                // Network shares the social feed fragment, with socialSel 3 for partner_id 0 and 2
                // otherwise, and message 6 (no transaction).
                if (dashboardList.getKey().equals("network")) {

                    if(CommonUtils.partner_id==0){
                        MainActivity.socialSel = 3;
                    }else
                    {
                        MainActivity.socialSel = 2;
                    }

                    changeFrag(new SocialFeedsFragment(), 6, 2);
                }
                if (dashboardList.getKey().equals("jobs")) {
                    changeFrag(new JobFragment(), 5, 0);
                }
                // Maps group_type to a string extra: for example 3 gives "3", 2 gives "2", and 0
                // or any other value gives "1"; is_attendance is always sent as "1".
                if (dashboardList.getKey().equals("attendance")) {
                    String type = "";
                    if (group_type == 3) {
                        type = "3";
                    } else if (group_type == 2) {
                        type = "2";
                    } else {
                        type = "1";
                    }
                    Intent i = new Intent(context, AttendanceDashBoard.class);
                    i.putExtra("group_type", type);
                    i.putExtra("is_attendance", "1");
                    context.startActivity(i);
                }

                if (dashboardList.getKey().equals("myrating")) {
                    Intent i = new Intent(context, EmployeeWebActivity.class);
                    i.putExtra("flag", "myrating");
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("myoffers")) {
                    Intent i = new Intent(context, Departments.class);
                    i.putExtra("offer_flag", "myoffer");
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("resignation")) {
                    Intent i = new Intent(context, EmployeeWebActivity.class);
                    i.putExtra("flag", "resignation");
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("backgroundverification")) {
                    Intent i = new Intent(context, BackgroundVerification.class);
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("offer")) {
                    Intent i = new Intent(context, Departments.class);
                    i.putExtra("offer_flag", "offerletter");
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("report_employee")) {
                    Intent i = new Intent(context, ReportEmployee.class);
                    i.putExtra("flag", "report_employee");
                    context.startActivity(i);
                }

                if (dashboardList.getKey().equals("report_offer")) {
                    Intent i = new Intent(context, ReportEmployee.class);
                    i.putExtra("flag", "report_offer");
                    context.startActivity(i);
                }
                if (dashboardList.getKey().equals("search_trstscore")) {
                    Intent i = new Intent(context, SearchTrstscore.class);
                    context.startActivity(i);
                }

                if (dashboardList.getKey().equals("employee_consultant")) {

                    FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putInt("message", 1);
                    Fragment someFragment = new EmployeeListFragment();
                    someFragment.setArguments(bundle);
                    if (fragmentManager != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        if (transaction != null) {
                            transaction.replace(R.id.rootLayout, someFragment);
                            transaction.commit();
                        }
                    }

                }
                if (dashboardList.getKey().equals("warning_offer")) {
                    Intent i = new Intent(context, ReportEmployee.class);
                    i.putExtra("flag", "warning_offer");
                    context.startActivity(i);
                }
            }
        });
    }

    /**
     * Every fragment gets the given message plus name "coaches" in its arguments. The transaction
     * runs only when message is 5, so for example changeFrag(new JobFragment(), 5, 0) replaces
     * rootLayout and hides the nav bar, while changeFrag(new EventExploreFragment(), 2, 3) leaves
     * the current fragment and only selects item 3.
     */
    private void changeFrag(Fragment someFragment, int message, int bottomFrag) {
        // Requires a MainActivity context, and MainActivity.bottomNavigationView and fabLayout
        // must already be non-null.
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("message", message);

        bundle.putString("name", "coaches");
        someFragment.setArguments(bundle);

        if (fragmentManager != null) {
            if (message == 5) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, someFragment);
                    transaction.commit();
                }
            }

        }
        // bottomFrag 0 hides the bottom bar; any other value is passed to setSelectedItemId as a
        // menu item id, then the bar and the fab layout are shown.
        if (bottomFrag == 0) {
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        } else {
            MainActivity.bottomNavigationView.setSelectedItemId(bottomFrag);
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            MainActivity.fabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the current list, so it must agree with what UpdateAdapter
        // last set.
        return dashBoardModels.size();
    }

    /**
     * Holds the views of one dashboard_employee card; findVfeed2, image_tint and root are declared
     * but only root is looked up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, badgecount;
        public ImageView image_tint, dashboardImage, background, logo;
        public ImageView findVfeed2;
        public ImageView createVfeed, findVfeed;
        public ConstraintLayout videoLay, root;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_videos);
            badgecount = view.findViewById(R.id.badge_feedV_text);
            dashboardImage = view.findViewById(R.id.tubeImg);
            background = view.findViewById(R.id.background);
            logo = view.findViewById(R.id.logo);
            createVfeed = view.findViewById(R.id.createVfeed);
            findVfeed = view.findViewById(R.id.findVfeed);
            videoLay = view.findViewById(R.id.main);
            root = view.findViewById(R.id.root);

            // Runs for each holder created, so building the grid hides the search icon and bottom
            // bar again; changeFrag later shows the bar when a section other than 0 is chosen.
            MainActivity.searchIcon.setVisibility(View.GONE);

            MainActivity.bottomNavigationView.setVisibility(View.GONE);


        }
    }


    /**
     * Shows a yes/no dialog offering help with creating a class. OK calls helpClassApicall and
     * leaves the dialog open until the response arrives. Cancel closes it and opens the free/paid
     * class chooser in dialog().
     */
    public void dialog1() {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.cancel_event_dialog);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside does not dismiss it; only the OK and cancel buttons, or the back key,
        // close it.
        dialog1.setCanceledOnTouchOutside(false);

        ImageView imageView_success = dialog1.findViewById(R.id.imageView_success);
        TextView textView_howdy = dialog1.findViewById(R.id.textView_howdy);
        textView_howdy.setVisibility(View.INVISIBLE);
        TextView textView_msg = dialog1.findViewById(R.id.textView_display_msg);
        RelativeLayout rlyOk = dialog1.findViewById(R.id.rly_button_ok);
        RelativeLayout rlyNo = dialog1.findViewById(R.id.rly_button_no);
        TextView textView_btn_ok = dialog1.findViewById(R.id.textView_btn_ok);
        textView_btn_ok.setText(R.string.ok);
        // For partners other than 0 the OK button takes the session theme colour, which must be a
        // decimal integer string for Integer.parseInt.
        if (CommonUtils.partner_id != 0) {
            rlyOk.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
        }
        TextView textView_btn_no = dialog1.findViewById(R.id.textView_btn_no);
        textView_btn_no.setText(R.string.cancel);

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Stored in the dialog1 field so helpClassApicall's callback can cancel it; a second call
        // replaces the field with a new dialog.
        textView_msg.setText("I Need Help To Create A Class");

        rlyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpClassApicall();


            }
        });

        // Cancelling first and then calling dialog() means only the chooser remains on screen.
        rlyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.cancel();

                dialog();

            }
        });


        dialog1.show();

    }


    /**
     * Class chooser: both options open AddGroupEventActivity with class "1", group 0 and
     * crated_msg "class_list", differing only in "free_group"; the neutral button just cancels.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Create)
                .setMessage(R.string.Class_Type_to_create)
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(context, AddGroupEventActivity.class);
                        i.putExtra("free_group", "free group");
                        i.putExtra("crated_msg", "class_list");
                        i.putExtra("class", "1");
                        i.putExtra("group", 0);
                        context.startActivity(i);
                        dialog.cancel();
                    }
                })

                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(context, AddGroupEventActivity.class);
                        i.putExtra("free_group", "paid group");
                        i.putExtra("class", "1");
                        i.putExtra("crated_msg", "class_list");
                        i.putExtra("group", 0);
                        context.startActivity(i);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Sends the help-with-class request as a GET to a URL built around the access token. It closes
     * dialog1 whenever a response comes back and shows the server's error message as a toast.
     */
    private void helpClassApicall() {

        String _url = HowdyUtils.helpClassApi(LoginSessionManagement.getAccessToken(context));

        Api service = ServiceGenerator.createService(Api.class, context);
        Call<ResponseBody> call = service.getApiRequest(_url);
        // Retrofit's enqueue delivers onResponse and onFailure on Android's main thread, which is
        // why the dialog and the toast can be touched directly there.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // Cancelled before parsing, so the dialog closes even when the body cannot be
                // read.
                dialog1.cancel();

                try {
                    // On a non-success status body() is null and the resulting exception is
                    // swallowed by the catch below, so no toast appears.
                    JSONObject jobjs = new JSONObject(response.body().string());
                    String res = "" + jobjs;

                    Log.e("res", res);
                    // The toast text is taken from error.message; a reply without an "error"
                    // object throws JSONException here and shows nothing.
                    JSONObject jobj = jobjs.getJSONObject("error");
                    String err_res = "" + jobj;
                    Log.e("error", err_res);
                    String message = jobj.getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a network failure nothing runs, so dialog1 stays open and the user can tap OK
            // again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }

    /**
     * Fetches the wallet balance, stores the balance minus 50 in the session, then either buys
     * with 50 or asks the user to add cash. Example: "120" saves 70 and posts 50; "50" saves 0
     * and, not being greater than 50, opens addCash; "30" saves -20 and opens addCash.
     */
    private void walletget() {

        String _url = HowdyUtils.Check_Wallet(LoginSessionManagement.getAccessToken(context));

        StringRequest stringRequest = new StringRequest(Request.Method.GET, _url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("walletresponse", response);
                if (response != null) {
                    Log.e("wallet_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        wallet_amount = jsonObjectData.getString("wallet_available_amount");

                        // The price is fixed at 50 here; postWallet receives this same value as
                        // its amount parameter.
                        str_pro_amount = 50;
                        int pay = Integer.parseInt(wallet_amount) - str_pro_amount;
                        // The session is updated before the purchase and before the balance check,
                        // so it holds the reduced amount even when addCash is shown instead.
                        LoginSessionManagement.walletSession(context, pay);


                        // Strictly greater than: a balance equal to the price goes to addCash.
                        if (Integer.parseInt(wallet_amount) > str_pro_amount) {
                            // buy wallet method post
                            postWallet(str_pro_amount);
                        } else {// add cash popup

                            addCash();


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", "" + error);


                }
            }
        });

        // The request is handed to CommonUtils.timeOutError with the URL rather than queued here.
        CommonUtils.timeOutError(context, _url, stringRequest);

    }

    /**
     * POSTs the amount to the buy-wallet endpoint. On a response with data.wallet_available_amount
     * it updates wallet_amount and opens AadhaarActivity; a reply without "data" or without that
     * field throws JSONException here and nothing opens.
     */
    private void postWallet(final int amt) {


        String _url = HowdyUtils.Buy_Wallet(LoginSessionManagement.getAccessToken(context));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, _url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("walletresponse1", response);
                if (response != null) {
                    Log.e("wallet_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        wallet_amount = jsonObjectData.getString("wallet_available_amount");

                        // AadhaarActivity starts whatever the returned balance is, as long as the
                        // field is present.
                        Intent m = new Intent(context, AadhaarActivity.class);
                        context.startActivity(m);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", "" + error);


                }
            }
        })


        {


            // Volley sends these as form-encoded POST parameters; the only one is amount, as a
            // decimal string such as "50".
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("amount", String.valueOf(amt));
                Log.e("mobilenum", String.valueOf(params));


                return params;
            }

            // Returns an empty map, so no headers beyond Volley's defaults are sent.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        // A new RequestQueue is created for each call rather than shared with the rest of the
        // adapter.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

        // Removing the URL from the cache keeps a later call from being answered with a stored
        // copy of this response.
        requestQueue.getCache().remove(_url);


    }


    /**
     * Popup reusing the check_owner_popup layout with wallet text: close dismisses it, and the
     * action button dismisses it and opens the add-wallet web screen.
     */
    private void addCash() {

        popupView_addcash = new Dialog(context);
        popupView_addcash.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it; only the close icon or the action
        // button does.
        popupView_addcash.setCancelable(false);
        popupView_addcash.setContentView(R.layout.check_owner_popup);
        TextView txt_create_title = popupView_addcash.findViewById(R.id.textView_owner);
        Button btn_action = popupView_addcash.findViewById(R.id.btn_crate_company);
        // Overwrites the shared close_imageView field, so after this call it refers to this
        // popup's icon.
        close_imageView = popupView_addcash.findViewById(R.id.close_imageView);
        txt_create_title.setText(R.string.wallent_amt);
        btn_action.setText(R.string.add_wallet);


        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView_addcash.dismiss();
            }
        });


        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView_addcash.dismiss();

                Intent i = new Intent(context, EmployeeWebActivity.class);
                i.putExtra("flag", "add_wallet");
                context.startActivity(i);

            }
        });
        popupView_addcash.show();
    }

    /**
     * Same layout as addCash with the layout's own title. The action dismisses the popup and opens
     * the create-company web screen only when the session company access level is "0"; any other
     * level just closes it.
     */
    private void popUpCompany_Owner() {

        popupView_company_owner = new Dialog(context);
        popupView_company_owner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView_company_owner.setCancelable(false);
        popupView_company_owner.setContentView(R.layout.check_owner_popup);
        TextView txt_create_title = popupView_company_owner.findViewById(R.id.textView_owner);
        Button btn_action = popupView_company_owner.findViewById(R.id.btn_crate_company);
        // Reassigns the same close_imageView field used by addCash.
        close_imageView = popupView_company_owner.findViewById(R.id.close_imageView);


        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView_company_owner.dismiss();
            }
        });


        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView_company_owner.dismiss();

                String access_lavel = LoginSessionManagement.getCompanyAccessLevel(context);
                // The comparison is on the string "0"; any other value, such as "1", skips the
                // intent.
                if (access_lavel.equals("0")) {
                    Intent i = new Intent(context, EmployeeWebActivity.class);
                    i.putExtra("flag", "create_company");
                    context.startActivity(i);
                }

            }
        });
        popupView_company_owner.show();
    }
}
