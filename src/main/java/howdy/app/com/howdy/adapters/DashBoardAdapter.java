/*
 * Backs a dashboard grid of module tiles: each DashBoardModel in the list becomes one row inflated
 * from the dashboard layout, showing its title, badge and images and offering two click targets.
 * Clicking the create icon routes on the tile's key to a creation screen or to a free/paid chooser
 * dialog. Clicking the tile body either changes the main screen's fragment or bottom navigation
 * through changeFrag, or opens the attendance screen. Both paths read and write static state held
 * in CommonUtils and MainActivity, and the fragment path casts the adapter's context to
 * MainActivity. The classes tile chains three steps: a help prompt built by dialog1, then either a
 * network call in helpClassApicall that closes the prompt and toasts the server's message, or the
 * class type chooser built by dialog.
 */
package howdy.app.com.howdy.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.AttendanceDashBoard;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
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

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row's behaviour is chosen by its model's key string, so two models with the same key act
 * the same way, and a key matching no branch gives a row whose clicks do nothing.
 */
public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.MyViewHolder> {
    /**
     * Refreshed from the context on every bind and read later by the create-icon handler to pick a
     * package-specific branch. Every row gets the same value because it comes from the same
     * context.
     */
    String PACKAGE_NAME;
    ProgressDialog dialog;
    /**
     * Read only by the attendance click to choose its type extra, so changing it affects that
     * launch and nothing else.
     */
    int group_type = 0;
    /**
     * Shared between dialog1(), which creates and shows it, and the helpClassApicall callbacks,
     * which cancel it. The request must therefore start only after dialog1() has assigned this
     * field.
     */
    Dialog dialog1;
    /**
     * Held by reference, not copied; positions passed to onBindViewHolder index into it directly.
     */
    private List<DashBoardModel> dashBoardModels;
    Context context;

    /**
     * The context inflates rows, starts activities and builds dialogs, and most tile-body clicks
     * cast it to MainActivity, so those clicks need a MainActivity here.
     */
    public DashBoardAdapter(List<DashBoardModel> dashBoardModels, Context context) {
        this.dashBoardModels = dashBoardModels;
        this.context = context;
    }
    /**
     * Only swaps the list reference. Nothing here notifies RecyclerView, so the caller must call a
     * notify method afterwards or rows keep showing the old data.
     */
    public void UpdateAdapter(List<DashBoardModel> dashBoardModels) {
        this.dashBoardModels = dashBoardModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both click listeners are set again on every bind and capture this tile, so a recycled
        // holder acts on the row it currently shows, not the one it showed before.
        final DashBoardModel tile = dashBoardModels.get(position);
        holder.title.setText(tile.getDashBoardTitle());
        holder.badgecount.setText(tile.getBadgeCount());
        // The model getters return drawable resource ids, which are set directly on the image
        // views.
        holder.dashboardImage.setImageResource(tile.getDasboardImage());
        holder.background.setImageResource(tile.getBackgroung());
        holder.logo.setImageResource(tile.getBack_img_logo());
        // image grid region
        PACKAGE_NAME = context.getPackageName();
        String status_bar = String.valueOf(R.color.status_bar);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Both preferences default to the empty string when absent, so equals can be called on
        // them without a null check.
        String dashboard = pref.getString("dashboard", "");
        String isAttendance = pref.getString("is_attendance", "");
        // In "grid" mode only the attendance tile changes: its create icon is hidden. Every other
        // key shows it. The preference is read on each bind, so a change takes effect
        // as rows rebind.
        if (dashboard.equals("grid")){
            // Set visible first so a holder recycled from an attendance row gets the icon back;
            // the empty branches leave that default in place for the other keys.
            holder.createVfeed.setVisibility(View.VISIBLE);
            if (tile.getKey().equals("tube")){
            }
            else if (tile.getKey().equals("social")){
            }
            else if (tile.getKey().equals("events")) {
            }
            else if (tile.getKey().equals("groups")){
            }
            else if (tile.getKey().equals("classes")){
            }
            else if (tile.getKey().equals("coaches")){
            }
            else if (tile.getKey().equals("memberships")){
            }
            else if (tile.getKey().equals("teams")){
            }
            else if (tile.getKey().equals("network")){
            }
            else if (tile.getKey().equals("jobs")){
            }
            else if (tile.getKey().equals("attendance")){
                holder.createVfeed.setVisibility(View.GONE);
            }
        }
        // image grid end
        final String comingfrom = CommonUtils.communitygrouptype;
        // Dispatches on the tile key through separate if blocks. Keys are compared exactly, except
        // jobs, which ignores case, and a key that matches none of them makes the click do
        // nothing.
        holder.createVfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tile.getKey().equals("tube")) {
                    // partner_id 65 sends the tube tile to the topic-creation screen with the same
                    // extras as the jobs tile. Every other partner opens FeedAdd in live mode with
                    // the session's access token.
                    if(CommonUtils.partner_id == 65) {
                        String questions = CommonUtils.communityeventid;
                        String id = CommonUtils.communitygrouptype;
                        Log.e("questions", questions);
                        Log.e("comingfrom", comingfrom);
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        // NEW_TASK lets startActivity succeed when the context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", "0");
                        intent.putExtra("module_name", "all");
                        intent.putExtra("flag", "job");
                        context.startActivity(intent);
                    }else {
                        Intent feedadd = new Intent(context, FeedAdd.class);
                        feedadd.putExtra("Livetype", "live");
                        feedadd.putExtra("accesstoken", LoginSessionManagement.getAccessToken(context));
                        context.startActivity(feedadd);
                    }
                }

                if (tile.getKey().equals("social")) {

                    // For one specific package, posting a feed needs at least one entry in the
                    // stored company list JSON array. An empty array shows an alert with only an
                    // OK button. Text that does not parse as an array is only printed, so the
                    // click then does nothing visible. Other packages go straight to FeedAdd.
                    if(PACKAGE_NAME.equals("com.app.credcv")) {
                        try {
                            JSONArray jArray = new JSONArray(LoginSessionManagement.getCompanyLists(context));
                            if (jArray.length() > 0) {
                                Intent feedadd = new Intent(context, FeedAdd.class);
                                feedadd.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                                feedadd.putExtra("user_idprofile", "0");
                                context.startActivity(feedadd);
                            } else {
                                // setCancelable(false) means back presses and outside taps do not
                                // dismiss this alert; only OK closes it.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("");
                                builder.setMessage("EMPLOYER OR EMPLOYEE CAN POST FEED")
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }catch(JSONException err) {
                            err.printStackTrace();
                        }
                    }else {
                        Intent feedadd = new Intent(context, FeedAdd.class);
                        feedadd.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        feedadd.putExtra("user_idprofile", "0");
                        context.startActivity(feedadd);
                    }
                }

                if (tile.getKey().equals("events")) {
                    Intent intent = new Intent(context, AddEventActivity.class);
                    context.startActivity(intent);

                }
                if (tile.getKey().equals("groups")){
                    // Three buttons: free and paid both open AddGroupEventActivity with group 1
                    // and crated_msg group_list and differ only in the free_group extra, while
                    // cancel just closes the chooser.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Group_type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent groupev = new Intent(context, AddGroupEventActivity.class);
                                    groupev.putExtra("free_group", "free group");
                                    groupev.putExtra("crated_msg", "group_list");
                                    groupev.putExtra("group", 1);
                                    context.startActivity(groupev);
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent groupev = new Intent(context, AddGroupEventActivity.class);
                                    groupev.putExtra("free_group", "paid group");
                                    groupev.putExtra("crated_msg", "group_list");
                                    groupev.putExtra("group", 1);
                                    context.startActivity(groupev);
                                    dialog.cancel();
                                }

                            }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //  Action for 'NO' Button
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                if (tile.getKey().equals("classes")){
                    // Classes go through the help prompt first instead of straight to the
                    // free/paid chooser; the chooser is reached only by declining help.
                    dialog1();
                }
                if (tile.getKey().equals("network")){
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("feedstextname", "");
                    intent.putExtra("mainProfile", 1);
                    context.startActivity(intent);

                }
                if (tile.getKey().equals("coaches")){
                    Intent intent = new Intent(context,ProfilePersonal.class);
                    intent.putExtra("title", "coachlist");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
                if (tile.getKey().equals("memberships")){
                    // Memberships reuse the group chooser unchanged, so they create groups with
                    // exactly the same extras as the groups tile.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Group_type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent groupev = new Intent(context, AddGroupEventActivity.class);
                                    groupev.putExtra("free_group", "free group");
                                    groupev.putExtra("crated_msg", "group_list");
                                    groupev.putExtra("group", 1);
                                    context.startActivity(groupev);
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent groupev = new Intent(context, AddGroupEventActivity.class);
                                    groupev.putExtra("free_group", "paid group");
                                    groupev.putExtra("crated_msg", "group_list");
                                    groupev.putExtra("group", 1);
                                    context.startActivity(groupev);
                                    dialog.cancel();
                                }

                            }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //  Action for 'NO' Button
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                if (tile.getKey().equals("teams")){
                    // Same chooser shape as groups, but with the team-type message, crated_msg
                    // team_list and group 0.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Team_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent team = new Intent(context, AddGroupEventActivity.class);
                                    team.putExtra("free_group", "free group");
                                    team.putExtra("crated_msg", "team_list");
                                    team.putExtra("group", 0);
                                    context.startActivity(team);
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent team = new Intent(context, AddGroupEventActivity.class);
                                    team.putExtra("free_group", "paid group");
                                    team.putExtra("crated_msg", "team_list");
                                    team.putExtra("group", 0);
                                    context.startActivity(team);
                                    dialog.cancel();
                                }

                            }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //  Action for 'NO' Button
                                    dialog.cancel();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                if (tile.getKey().equalsIgnoreCase("jobs")) {
                    // Same gate as the social tile: with the checked package, only a non-empty
                    // company list lets the user post jobs, and an empty one shows an alert
                    // instead. Other packages open AddTopicActivity directly.
                    if(PACKAGE_NAME.equals("com.app.credcv")) {
                        String questions = CommonUtils.communityeventid;
                        String id = CommonUtils.communitygrouptype;
                        Log.e("questions", questions);
                        Log.e("comingfrom", comingfrom);
                        try {
                            JSONArray jArray = new JSONArray(LoginSessionManagement.getCompanyLists(context));
                            if (jArray.length() > 0) {
                                Intent intent = new Intent(context, AddTopicActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("module_id", "0");
                                intent.putExtra("module_name", "all");
                                intent.putExtra("flag", "job");
                                context.startActivity(intent);
                            }else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("");
                                builder.setMessage("EMPLOYER ONLY CAN POST JOBS")
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }catch(JSONException err){
                            err.printStackTrace();
                        }
                    }else {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", "0");
                        intent.putExtra("module_name", "all");
                        intent.putExtra("flag", "job");
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Tile-body click. Most keys change the fragment or bottom navigation through changeFrag,
        // which casts the context to MainActivity; attendance starts an activity instead.
        holder.videoLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tile.getKey().equals("tube")) {
                    // partner_id 69 commits the replacement itself with message 1 and leaves the
                    // bottom navigation as it is. The other path passes message 1 to changeFrag,
                    // which commits no transaction for that value and only selects nav item 1 and
                    // shows the bar.
                    if (CommonUtils.partner_id == 69){
                        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putInt("message", 1);
                        Fragment fragment = new TubeFragmentNew();
                        fragment.setArguments(bundle);
                        if (fm != null) {
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft != null) {
                                ft.replace(R.id.rootLayout, fragment);
                                ft.commit();

                            }
                        }

                    } else {
                        changeFrag(new TubeFragmentNew(), 1, 1);

                    }

                }
                if (tile.getKey().equals("social")) {
                    // socialSel is set before the readiness check, so it changes even when the
                    // click ends with the wait toast.
                    MainActivity.socialSel = 0;
                    Log.e("responding", CommonUtils.respon);
                    // An empty CommonUtils.respon is treated as not ready. The user gets a wait
                    // toast and HomeDashboard.reload is raised instead of navigating; once the
                    // string is non-empty, the click goes through changeFrag.
                    if (CommonUtils.respon.equals("")) {
                        Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                        if (CommonUtils.respon != null) {
                            try {
                                HomeDashboard.reload=true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // Message 1 with nav item 2: changeFrag commits nothing for this message,
                        // so only the bottom navigation selection changes.
                        changeFrag(new SocialFeedsFragment(), 1, 2);
                    }
                }
                if (tile.getKey().equals("events")) {
                    changeFrag(new EventExploreFragment(), 2, 3);

                }
                if (tile.getKey().equals("groups")){
                    changeFrag(new GroupExploreFragment(), 3, 4);

                }
                if (tile.getKey().equals("classes")){
                    changeFrag(new ClassExploreFragment(), 4, 5);
                }
                if (tile.getKey().equals("coaches")) {
                    // socialSel depends on partner_id: 2 for partner 0, otherwise 1. The network
                    // branch below follows the same pattern with 3 and 2.
                    if (CommonUtils.partner_id==0) {
                        MainActivity.socialSel = 2;
                    }else {
                        MainActivity.socialSel = 1;
                    }
                    changeFrag(new SocialCoachFragment(), 7, 2);
                }
                if (tile.getKey().equals("memberships")) {
                    // Same fragment and the same message and nav item as the groups tile.
                    changeFrag(new GroupExploreFragment(), 3, 4);

                }
                if (tile.getKey().equals("teams")) {
                    // Message 5 is the only value for which changeFrag commits the fragment swap.
                    // navItemId 0 then hides the bottom navigation.
                    changeFrag(new TeamExploreFragment(), 5, 0);

                }
                if (tile.getKey().equals("network")) {
                    if (CommonUtils.partner_id==0) {
                        MainActivity.socialSel = 3;
                    }else {
                        MainActivity.socialSel = 2;
                    }
                    changeFrag(new SocialFeedsFragment(), 6, 2);

                }
                if (tile.getKey().equals("jobs")) {
                    // Set before changeFrag, which also gets message 5 and navItemId 0 here, so
                    // JobFragment replaces the root layout and the bottom bar is hidden.
                    MainActivity.selectedBottom = "JOBS";
                    changeFrag(new JobFragment(), 5, 0);
                }
                if (tile.getKey().equals("attendance")){
                    String type;
                    // group_type is mapped to a string extra. For example, its initial 0 falls to
                    // the last branch and sends "1", while 2 and 3 are sent as "2" and "3". The
                    // is_attendance extra is fixed at "1".
                    if (group_type == 3) {
                        type = "3";
                    }else if (group_type == 2){
                        type = "2";
                    }else {type = "1";}
                    Intent intent = new Intent(context, AttendanceDashBoard.class);
                    intent.putExtra("group_type", type);
                    intent.putExtra("is_attendance", "1");
                    context.startActivity(intent);


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list currently held, so after UpdateAdapter it reports the new list's size.
        return dashBoardModels.size();
    }

    /**
     * Looks up the row's views once per created holder so later binds reuse them instead of
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView badgecount;
        public ImageView dashboardImage;
        public ImageView background;
        public ImageView logo;
        public ImageView createVfeed;
        public ConstraintLayout videoLay;
        public ConstraintLayout root;
        public ImageView image_tint;
        public ImageView findVfeed;
        public ImageView findVfeed2;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_videos);
            badgecount = (TextView) view.findViewById(R.id.badge_feedV_text);
            dashboardImage = (ImageView) view.findViewById(R.id.tubeImg);
            background =(ImageView) view.findViewById(R.id.background);
            logo = (ImageView) view.findViewById(R.id.logo);
            createVfeed = (ImageView) view.findViewById(R.id.createVfeed);
            findVfeed = (ImageView) view.findViewById(R.id.findVfeed);

            // videoLay is the row's main layout and receives the tile-body click, while
            // createVfeed receives the create click.
            videoLay = (ConstraintLayout)view.findViewById(R.id.main);
            root = (ConstraintLayout)view.findViewById(R.id.root);


            // Every holder creation hides MainActivity's search icon and bottom navigation through
            // static fields, so those fields must be set before the list lays out. A later
            // changeFrag call with a non-zero navItemId shows the navigation again.
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        }
    }
    /**
     * Gives the fragment two arguments, message and a fixed name of "coaches", but commits it into
     * rootLayout only when message is 5. For any other message the fragment is not added and only
     * the bottom navigation changes. A navItemId of 0 hides the bar; any other value selects that
     * item id and shows both the bar and the fab layout. For example, (EventExploreFragment, 2, 3)
     * selects item 3 and shows the bar, while (JobFragment, 5, 0) swaps the fragment and hides the
     * bar.
     */
    private void changeFrag(Fragment fragment, int message, int navItemId) {
        FragmentManager fm = ((MainActivity)context). getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("message", message);
        bundle.putString("name", "coaches");
        fragment.setArguments(bundle);
        if (fm != null && message == 5) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                ft.replace(R.id.rootLayout, fragment);
                ft.commit();
            }
        }
        if (navItemId == 0){
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        } else {
            // setSelectedItemId runs the navigation view's selection listener as if the user had
            // tapped that item.
            MainActivity.bottomNavigationView.setSelectedItemId(navItemId);
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            MainActivity.fabLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds and shows the class help prompt in a custom layout with no title and a transparent
     * window background, so only the layout's own shapes show. Touches outside the prompt do not
     * close it. OK starts helpClassApicall and leaves the prompt open, while cancel closes it and
     * moves on to the class type chooser.
     */
    public void dialog1(){
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.cancel_event_dialog);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog1.setCanceledOnTouchOutside(false);
        ImageView  imageview = (ImageView)dialog1.findViewById(R.id.imageView_success);
        TextView textview_howdy = (TextView)dialog1.findViewById(R.id.textView_howdy);
        // INVISIBLE hides the heading but keeps its space in the layout.
        textview_howdy.setVisibility(View.INVISIBLE);
        TextView textview_display_msg = (TextView)dialog1.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout)dialog1.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout)dialog1.findViewById(R.id.rly_button_no);
        TextView textview_btn_ok = (TextView)dialog1.findViewById(R.id.textView_btn_ok);
        textview_btn_ok.setText(R.string.ok);
        // For a non-zero partner, the OK button takes the stored theme colour, which must be a
        // decimal integer string. Integer.parseInt throws on any other text, and the throw happens
        // before the prompt is shown.
        if(CommonUtils.partner_id != 0){
            rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
        }
        TextView textview_btn_no = (TextView)dialog1.findViewById(R.id.textView_btn_no);
        textview_btn_no.setText(R.string.cancel);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        textview_display_msg.setText("I Need Help To Create A Class");

        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The help prompt stays open while the request runs and is closed when it
                // answers or fails.
                helpClassApicall();
            }
        });
        rly_button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The prompt is cancelled before the chooser opens, so the two dialogs do not
                // stack.
                dialog1.cancel();
                dialog();
            }
        });
        dialog1.show();
    }
    /**
     * Class type chooser: free and paid both launch AddGroupEventActivity with class "1", group 0
     * and crated_msg class_list, and differ only in free_group. Cancel closes without launching
     * anything.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.Create);
        builder.setMessage(R.string.Class_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent groupev = new Intent(context, AddGroupEventActivity.class);
                        groupev.putExtra("free_group","free group");
                        groupev.putExtra("crated_msg","class_list");
                        groupev.putExtra("class","1");
                        groupev.putExtra("group", 0);
                        context.startActivity(groupev);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent groupev = new Intent(context, AddGroupEventActivity.class);
                        groupev.putExtra("free_group","paid group");
                        groupev.putExtra("class","1");
                        groupev.putExtra("crated_msg","class_list");
                        groupev.putExtra("group", 0);
                        context.startActivity(groupev);
                        dialog.cancel();
                    }

                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Requests the class-help endpoint for the current session's access token and reports the
     * result by toast. Retrofit's enqueue runs the call off the main thread and, on Android,
     * delivers the callbacks on the main thread, so cancelling dialog1 and showing toasts there is
     * allowed.
     */
    private void helpClassApicall() {
        String _url =  HowdyUtils.helpClassApi(LoginSessionManagement.getAccessToken(context));
        Log.e("_url url", _url);

        Api service = ServiceGenerator.createService(Api.class, context);
        Call<ResponseBody> responseBodyCall = service.getApiRequest(_url);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The prompt closes before parsing, so it goes away even when the body cannot be
                // read.
                dialog1.cancel();
                try {
                    // The toast text comes from error.message in the JSON body. body() is null for
                    // unsuccessful HTTP codes, and a null body, non-JSON text or a missing error
                    // object all throw. The catch below only prints the exception, so no toast
                    // appears in those cases.
                    JSONObject obj = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(obj));
                    JSONObject json_message = obj.getJSONObject("error");
                    Log.e("error", String.valueOf(json_message));
                    String message = json_message.getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure dialog1 is closed and the user sees a short message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog1.cancel();
                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
