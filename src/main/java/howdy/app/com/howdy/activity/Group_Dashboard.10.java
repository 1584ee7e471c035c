package howdy.app.com.howdy.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.GroupDashBoardModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that lists a group's dashboard tiles; the adapter below reads this activity's fields at
 * bind and click time, so they must be set before the list is bound.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {
    String event_id;
    int group_type;

    String user_login_id;

    /**
     * Static so that code outside this activity can reach these views; the tile click handlers
     * hide them before opening the community screens.
     */
    public static ImageView notify_bell;
    public static ImageView members_btn;
    /**
     * Read by the adapter on every bind: 1 shows the create buttons on the "jobs" tile, any other
     * value hides them. is_discussion does the same for "discussion".
     */
    public static int is_jobs;
    public static int is_discussion;
    int is_approved;
    int is_joined;
    String user_id_group;
    int isAdmin;

    LinearLayout member_list;
    RelativeLayout root;
    private RecyclerView recyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;
    ScrollView mScrollView;
    RelativeLayout feedsLayout;
    View finalfulllistcommunity;
    ConstraintLayout batchLayout;
    ImageView edit_image;
    String title;

    public static String grouptype;
    public static String blockuserid;

    /**
     * Shared across instances and overwritten on every bind, so click handlers always send the
     * value from the most recent bind.
     */
    public static String type;
    ImageView qrimage;
    String batch_ids;
    int attendance;
    JSONObject jsonObject;
    JSONArray jsonArray1;

    /**
     * Backing list for the dashboard tiles; each model's key decides how its row is styled and
     * where a tap goes.
     */
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    /**
     * One row per dashboard tile. Styling and navigation are chosen by string key, so a new tile
     * needs a branch in both onBindViewHolder and the videoLay click handler.
     */
    public class GroupDashBoardAdapter extends RecyclerView.Adapter<GroupDashBoardAdapter.MyViewHolder> {

        private List<GroupDashBoardModel> dashBoardModels;

        Context context;

        /**
         * Looks up every child view once per inflated row, so binding never calls findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView title,badgecount;
            TextView manaul_text;
            ImageView dashboardImage,badge_feedV_image;
            ImageView createVfeed;
            ImageView createVfeed1;
            ImageView findVfeed2;
            ImageView findVfeed;
            ConstraintLayout videoLay;
            ImageView image_tint;
            ConstraintLayout root;
            ImageView qrimage;
            TextView prebook_text;
            TextView leave_text;


            public MyViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.txt_videos);
                badgecount = (TextView) view.findViewById(R.id.badge_feedV_text);
                manaul_text = (TextView) view.findViewById(R.id.manual_text);
                dashboardImage = (ImageView) view.findViewById(R.id.tubeImg);
                badge_feedV_image = (ImageView) view.findViewById(R.id.badge_feedV_image);
                createVfeed = (ImageView) view.findViewById(R.id.createVfeed);
                createVfeed1 = (ImageView) view.findViewById(R.id.createVfeed1);
                findVfeed2 = (ImageView) view.findViewById(R.id.findVfeed2);
                findVfeed = (ImageView) view.findViewById(R.id.findVfeed);
                videoLay = (ConstraintLayout) view.findViewById(R.id.videoLay);
                image_tint = (ImageView) view.findViewById(R.id.image_tint);
                root = (ConstraintLayout) view.findViewById(R.id.root);
                qrimage = (ImageView) view.findViewById(R.id.qrimage);
                prebook_text = (TextView) view.findViewById(R.id.prebook_text);
                leave_text = (TextView) view.findViewById(R.id.leave_text);


            }
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so the caller must notify the
         * adapter after changing it.
         */
        public GroupDashBoardAdapter(List<GroupDashBoardModel> dashBoardModels) {
            this.dashBoardModels = dashBoardModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Captured here because the click handlers build their intents with this context.
            // Binding always comes after creation, so it is set before any tap.
            context = parent.getContext();
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_dashboard_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            // getKey() must not return null: every branch below calls equals on it.
            final GroupDashBoardModel dashboardList = dashBoardModels.get(position);
            holder.title.setText(dashboardList.getDashBoardTitle());

            // Badges are hidden for every key on every bind; nothing in this adapter shows them
            // again.
            holder.badgecount.setVisibility(View.GONE);
            holder.badge_feedV_image.setVisibility(View.GONE);

            holder.dashboardImage.setImageResource(dashboardList.getDasboardImage());

            // Keys are tested with separate ifs, not else-if, so exactly one branch runs only
            // because the keys are distinct. A key that matches none keeps just its title, image
            // and hidden badges.
            if (dashboardList.getKey().equals("details")) {
                // "details" and "coachortrainer" share this tint, and "jobs" and "staff" share
                // theirs, so tiles with a shared tint cannot be told apart by color alone.
                holder.dashboardImage.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#8c1919"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#8c1919"));
                holder.image_tint.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("jobs")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#e3821d"));
                holder.image_tint.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                // Only the value 1 enables posting; 0 or any other value hides both create icons.
                if (is_jobs == 1) {
                    holder.createVfeed.setVisibility(View.VISIBLE);
                    holder.createVfeed1.setVisibility(View.VISIBLE);

                } else {
                    holder.createVfeed.setVisibility(View.GONE);
                    holder.createVfeed1.setVisibility(View.GONE);

                }
            }
            if (dashboardList.getKey().equals("attendance")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#91436a"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#91436a"));
                holder.image_tint.setColorFilter(Color.parseColor("#91436a"));
                // The manual-entry text and the QR icon are made visible only in this branch.
                holder.manaul_text.setVisibility(View.VISIBLE);
                holder.qrimage.setVisibility(View.VISIBLE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                // Prebook and leave are hidden only when all three hold: the signed-in user owns
                // the group (case-insensitive id match), isAdmin is 1 and attendance is 1.
                // Otherwise both stay visible. user_id_group must be non-null here.
                if (user_id_group.equalsIgnoreCase(user_login_id) && isAdmin == 1 && attendance == 1) {
                    holder.prebook_text.setVisibility(View.GONE);
                    holder.leave_text.setVisibility(View.GONE);
                } else {
                    holder.prebook_text.setVisibility(View.VISIBLE);
                    holder.leave_text.setVisibility(View.VISIBLE);
                }
                // The prebook, manual and members entry points all open GroupMemberList with the
                // same extras. Only text_key differs: "1" here, "0" for manual, "2" for members.
                holder.prebook_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(Group_Dashboard.this, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "1");
                        startActivity(intent);

                    }
                });
                holder.leave_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Maps group_type the same way as the bind-time type below (3 is "class",
                        // 2 is "team", anything else is "group"), but it is computed when tapped,
                        // so it does not depend on the last bind.
                        String modulename = event_id;
                        String modulType = null;
                        if (group_type == 3) {
                            modulType = "class";
                        } else if (group_type == 2) {
                            modulType = "team";
                        } else {
                            modulType = "group";
                        }

                        Intent intent = new Intent(Group_Dashboard.this, ApplyLeave.class);
                        intent.putExtra("moduleId", modulename);
                        intent.putExtra("moduleType", modulType);
                        // The user id is read from the login session when tapped, not cached on
                        // the activity.
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(Group_Dashboard.this));
                        startActivity(intent);

                    }
                });
                holder.manaul_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(Group_Dashboard.this, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "0");
                        startActivity(intent);

                    }
                });
                // Opens the scanner with no extras. The "scanqr" tile instead chooses between
                // scanning and generating.
                holder.qrimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Group_Dashboard.this,Scanqr.class);
                        startActivity(intent);

                    }
                });
            }
            if (dashboardList.getKey().equals("prebook")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#226A5E"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#226A5E"));
                holder.image_tint.setColorFilter(Color.parseColor("#226A5E"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("scanqr")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#a87c4d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#a87c4d"));
                holder.image_tint.setColorFilter(Color.parseColor("#a87c4d"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("discussion")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#48842e"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#48842e"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#48842e"));
                holder.image_tint.setColorFilter(Color.parseColor("#48842e"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                if (is_discussion == 1) {
                    holder.createVfeed.setVisibility(View.VISIBLE);
                    holder.createVfeed1.setVisibility(View.VISIBLE);
                } else {
                    holder.createVfeed.setVisibility(View.GONE);
                    holder.createVfeed1.setVisibility(View.GONE);
                }
            }
            if (dashboardList.getKey().equals("birthday")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#bb3737"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#bb3737"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#bb3737"));
                holder.image_tint.setColorFilter(Color.parseColor("#bb3737"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("members")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#2A3763"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#2A3763"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#2A3763"));
                holder.image_tint.setColorFilter(Color.parseColor("#2A3763"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("mymembers")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#4B0082"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#4B0082"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#4B0082"));
                holder.image_tint.setColorFilter(Color.parseColor("#4B0082"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("coachortrainer")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#8c1919"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#8c1919"));
                holder.image_tint.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("staff")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#e3821d"));
                holder.image_tint.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("batchs")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.image_tint.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }


            if (dashboardList.getKey().equals("offlineticket")) {

                holder.createVfeed1.setColorFilter(Color.parseColor("#000000"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#000000"));
                holder.image_tint.setColorFilter(Color.parseColor("#000000"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }

            // Recomputed on each bind from group_type: 3 gives "class", 2 gives "team", and 0, 1
            // or any other value gives "group". Tap handlers read it when tapped.
            if (group_type == 3) {
                type = "class";
            } else if (group_type == 2) {
                type = "team";
            } else {
                type = "group";
            }

            // A tap on the whole row routes by the same key that styled it. Keys with no branch
            // here do nothing when tapped.
            holder.videoLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dashboardList.getKey().equals("details")) {

                        Intent intent = new Intent(context, Group_Detail.class);
                        intent.putExtra("group_id", event_id);
                        // String.valueOf turns a null object into the text "null", so the receiver
                        // gets that string rather than a missing extra. The same applies to
                        // jsonArray1 below.
                        intent.putExtra("group_array", String.valueOf(jsonObject));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("jobs")) {

                        // Switches this screen to the community layout before CommunityActivity
                        // starts, so the switched layout is what shows on return. The "discussion"
                        // and "birthday" branches repeat this sequence.
                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        // The ids are re-read from the launching intent and copied into
                        // CommonUtils for other screens to use. A failure is only logged, so the
                        // layout change and launch below still run.
                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        members_btn.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.GONE);
                        feedsLayout.setVisibility(View.GONE);
                        members_btn.setVisibility(View.GONE);
                        notify_bell.setVisibility(View.GONE);
                        finalfulllistcommunity.setVisibility(View.VISIBLE);
                        batchLayout.setVisibility(View.GONE);
                        edit_image.setVisibility(View.VISIBLE);
                        // The jobs, discussion and birthday tiles all set this to 3. Only the
                        // "key" extra tells CommunityActivity which of them was tapped.
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        // 3 opens jobs, 2 opens discussion and 1 opens birthday. These values must
                        // match what CommunityActivity reads.
                        intent.putExtra("key", 3);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("attendance")) {

                        String moduleId = event_id;
                        Intent intent = new Intent(context, AttendanceList.class);
                        intent.putExtra("moduleId", moduleId);
                        intent.putExtra("moduleType", type);
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(context));
                        // AttendanceList receives admin as a String, while GroupMemberList
                        // receives it as an int. Each receiver must read the type it is sent.
                        intent.putExtra("admin", String.valueOf(isAdmin));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("prebook")) {

                        String modulename = event_id;
                        Intent intent = new Intent(context, Booking.class);
                        intent.putExtra("moduleId", modulename);
                        intent.putExtra("moduleType", type);
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(context));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("scanqr")) {

                        // The title decides between scanning and generating. The model's title
                        // must therefore come from the same string resource; a different or
                        // translated title opens the generator.
                        if(dashboardList.getDashBoardTitle().equals(getString(R.string.scan_qr))) {

                            Intent intent = new Intent(context, Scanqr.class);
                            startActivity(intent);
                        }else{

                            Intent intent = new Intent(context, QrGenerator.class);
                            // The generator gets the model's own group id, not event_id.
                            intent.putExtra("module_id", dashboardList.getgroup_id());
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                    if (dashboardList.getKey().equals("discussion")) {

                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        members_btn.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.GONE);
                        feedsLayout.setVisibility(View.GONE);
                        members_btn.setVisibility(View.GONE);
                        notify_bell.setVisibility(View.GONE);
                        finalfulllistcommunity.setVisibility(View.VISIBLE);
                        batchLayout.setVisibility(View.GONE);
                        edit_image.setVisibility(View.VISIBLE);
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        intent.putExtra("key", 2);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("birthday")) {

                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        members_btn.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.GONE);
                        feedsLayout.setVisibility(View.GONE);
                        members_btn.setVisibility(View.GONE);
                        notify_bell.setVisibility(View.GONE);
                        finalfulllistcommunity.setVisibility(View.VISIBLE);
                        batchLayout.setVisibility(View.GONE);
                        edit_image.setVisibility(View.VISIBLE);
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        intent.putExtra("key", 1);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("members")) {

                        Intent intent=new Intent(context, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        // Same extras as the members entry from the create icon, with text_key
                        // "2".
                        intent.putExtra("text_key", "2");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("mymembers")) {

                        // The mymembers, coachortrainer and staff tiles open the same screen and
                        // differ only in user_type: "member", "coach" or "staff".
                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "member");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("coachortrainer")) {

                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "coach");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("staff")) {

                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "staff");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("batchs")) {

                        // Only the batch ids are passed; the screen receives no group id.
                        Intent intent=new Intent(context, BatchActivity.class);

                        intent.putExtra("batch_ids", batch_ids);
                        startActivity(intent);
                    }

                    if (dashboardList.getKey().equals("offlineticket")) {

                        Intent intent=new Intent(context, OfflineMember.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("title", title);
                        intent.putExtra("batch_ids", batch_ids);
                        intent.putExtra("group_buy", "offlinepayment");
                        // Reads the shared member list and AddTopicActivity.submitvalue at tap
                        // time. Whatever another screen last stored there is what gets sent.
                        intent.putExtra("ticket_array", String.valueOf(CommonUtils.group_contact_member_list));
                        intent.putExtra("blockuserid", blockuserid);
                        intent.putExtra("grouptype", grouptype);
                        intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
                        startActivity(intent);
                    }


                }
            });



            // The create icon is visible only on "jobs" when is_jobs is 1 and on "discussion" when
            // is_discussion is 1. The flag extra tells AddTopicActivity what to create: "job",
            // "topic" or "birthday".
            holder.createVfeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dashboardList.getKey().equals("jobs")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        // setFlags replaces any flags already on the intent with just NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "job");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("discussion")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "topic");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("birthday")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "birthday");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("members")) {
                        Intent intent=new Intent(context, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "2");
                        startActivity(intent);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {

            // Follows the list reference passed to the constructor, so the count changes with that
            // list once the adapter is notified.
            return dashBoardModels.size();
        }
    }
}
