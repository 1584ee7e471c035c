package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.GroupDashBoardModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Group_Dashboard extends HowdyAppCompatActivity {
    /**
     * Tiles pick icons by position in this array, so reordering entries changes the icons. Indices
     * 7 and 8 share a drawable.
     */
    int logos[]={R.drawable.tube_icon,R.drawable.jobs_icon,R.drawable.attendance,R.drawable.ic_booking,
            R.drawable.ic_qr_code,R.drawable.discussions,R.drawable.birthdays,R.drawable.inside_checkin,
            R.drawable.inside_checkin,R.drawable.batch,R.drawable.ic_payment_method};
    public static ImageView notify_bell,members_btn;
    private RecyclerView recyclerView;
    GroupDashBoardModel dashBoardModel;
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    GroupDashBoardAdapter dashBoardAdapter;
    int is_joined,is_approved,attendance,add=0,is_active,is_review,guestInvite;
    int group_type,is_paid_group,isAdmin;
    public static String grouptype,blockuserid;
    String batch_ids,event_id,user_id_group,user_login_id;
    ImageView qrimage, edit_image;
    String staff="staff";
    LinearLayout lyout,lyout1,tabBar;
    RelativeLayout root;
    EasyGifView live;

    /**
     * Rebuilds the two-column tile grid from the stored module order. The views, the group flags,
     * user_id_group, user_login_id and batch_ids must all be set before this runs, because the
     * loop dereferences the two ids and batch_ids directly.
     */
    public void dashboard(){
        qrimage.setVisibility(View.GONE);
        tabBar.setVisibility(View.VISIBLE);
        root.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        lyout.setVisibility(View.VISIBLE);
        dashBoardAdapter = new GroupDashBoardAdapter(dashBoardModels,Group_Dashboard.this);
        dashBoardModels =new ArrayList<>();
        edit_image.setVisibility(View.VISIBLE);
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Options_record_tranform_post.class);
                i.putExtra("statusupdatefirsttime","statusupdatefirsttime");
                i.putExtra("user_idprofile","0");
                i.putExtra("private",1);
                i.putExtra("group","group");
                i.putExtra("group_id",CommonUtils.group_contacts_id);
                i.putExtra("blockuserid",blockuserid);
                i.putExtra("grouptype",grouptype);
                i.putExtra("submitvalue",AddTopicActivity.submitvalue);
                startActivity(i);
            }
        });
        live.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);

        lyout1.setVisibility(View.VISIBLE);
        Log.e("groupOrder",LoginSessionManagement.groupOrderModules(getApplicationContext()));
        // The tiles follow this comma-separated order. An empty stored string yields one "" entry,
        // which falls to the final else and adds no tile.
        String[] modules = LoginSessionManagement.groupOrderModules(getApplicationContext()).split(",");
        List<String> myGroups = Arrays.asList(modules);
        Log.e("***", String.valueOf(myGroups));
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // One tile per module, in the stored order; modules with an empty title are skipped
        for (int i = 0; i < myGroups.size(); i++) {
            String key_values="", Groups="";
            int image = 0;

            // For a group_type other than 1 or 3 the title stays empty, so no details tile
            // appears.
            if (myGroups.get(i).equals("details")) {
                key_values = "details";
                if (group_type == 1) {

                    Groups = getString(R.string.GROUPS)+ " "+getString(R.string.details);
                    image = logos[0];

                } else if (group_type == 3) {

                    Groups = getString(R.string.CLASSES)+ " "+getString(R.string.details);
                    image = logos[0];
                }

            }
            else if (myGroups.get(i).equals("jobs")) {

                Groups = getString(R.string.jobs);
                image = logos[1];
                key_values = "jobs";

            } else if (myGroups.get(i).equals("attendance")) {

                key_values = "attendance";
                image = logos[2];

                // Shown when attendance is enabled, or when the user has joined and been approved.
                if (attendance == 1 || (is_joined == 1 && is_approved==1)) {

                    Groups = getString(R.string.attendance);

                } else {
                    Groups = "";
                }
            } else if (myGroups.get(i).equals("scanqr")) {

                key_values = "scanqr";
                image = logos[4];

                // Only the group owner, who must also be an admin, gets this tile, and only while
                // attendance is on.
                if (user_id_group.equalsIgnoreCase(user_login_id) && isAdmin == 1 && attendance == 1) {

                    Groups = getString(R.string.generate_qr);

                } else {
                    Groups = "";
                }
            } else if (myGroups.get(i).equals("discussion")) {

                Groups = getString(R.string.discussion);
                image = logos[5];
                key_values = "discussion";

            } else if (myGroups.get(i).equals("birthday")) {

                Groups = getString(R.string.birthday);
                image = logos[6];
                key_values = "birthday";

            } else if (myGroups.get(i).equals("members")) {
                key_values = "members";

                image = logos[7];
                // The owner always sees members. Anyone else needs an active, non-reviewed
                // membership or a guest invite.
                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                    Groups = getString(R.string.members);
                } else if ((is_active == 1 && is_review == 0) || guestInvite == 1) {
                    Groups =getString(R.string.members);
                }
                else {

                    Groups = "";
                }
            } else if (myGroups.get(i).equals("mymembers")) {

                key_values = "mymembers";
                image = logos[8];

                if (is_paid_group == 1) {

                    Groups = getString(R.string.memberslist);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("coaches")) {
                // The stored key is "coachortrainer", not the module name "coaches".
                key_values = "coachortrainer";
                image = logos[8];

                if (is_paid_group == 1) {

                    Groups = getString(R.string.coachortrainer);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("staffs")) {
                // The stored key is "staff", not the module name "staffs".
                key_values = "staff";
                image = logos[8];

                if (is_paid_group == 1) {

                    Groups = getString(R.string.staff);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("batchs")) {
                key_values = "batchs";
                image = logos[9];

                // An empty batch_ids string hides the batches tile.
                if (!batch_ids.equals("")) {

                    Groups = getString(R.string.batches);

                } else {
                    Groups = "";
                }
            }
            else if(myGroups.get(i).equals("offlineticket")) {
                key_values = "offlineticket";
                image = logos[10];

                // Offline tickets are shown only to the owner of a paid group.
                if (user_id_group.equalsIgnoreCase(user_login_id) && is_paid_group == 1) {

                    Groups = getString(R.string.offline_member);

                } else {
                    Groups = "";
                }
            }
            else {
                // Module names not listed above produce an empty title and are dropped.
                Groups = "";
            }
            dashBoardModel= new GroupDashBoardModel();
            dashBoardModel.setDashBoardTitle(Groups);
            dashBoardModel.setDasboardImage(image);
            dashBoardModel.setKey(key_values);
            dashBoardModel.setgroup_type(group_type);
            dashBoardModel.setgroup_id(event_id);
            // Because hidden tiles are never added, the two-column grid closes up with no blank
            // cells.
            if(!Groups.equals(""))
                dashBoardModels.add(dashBoardModel);
        }

        recyclerView.setAdapter(dashBoardAdapter);
        dashBoardAdapter.notifyDataSetChanged();
    }

}
