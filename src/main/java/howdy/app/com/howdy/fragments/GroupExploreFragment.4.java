package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class GroupExploreFragment extends Fragment {

    public GroupListAdapterNew mAdapter;

    /**
     * These fields are static, so every instance shares them and they outlive the fragment.
     * Resetting them in the search click handler changes them for any other reader too.
     */
    public static String keywordsearch, passexpertise;
    EventsObject eventsObject;
    ProgressDialog dialog;

    String expertise;
    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();
    public int keygroup, keyset;
    public static String latForVol, longForVol;


    /**
     * Parses one group record, appends it to groupObjectArray and pushes the whole list to the
     * adapter. Every key read below is required: a missing key or a non-object category throws,
     * the catch drops this record, and nothing is added.
     */
    public void eventDatas(JSONObject object,  int g_event) {

        try {
            eventsObject = new EventsObject();

            final String id = object.getString("id");
            Log.e("id", id);

            final String title = object.getString("title");
            Log.e("title", title);

            final String is_paid = object.getString("is_paid_group");
            Log.e("is_paid", is_paid);

            final String created = object.getString("created");
            Log.e("is_paid", is_paid);


            final JSONObject categoryval = object.getJSONObject("category");
            String address_val = categoryval.getString("display_name");
            Log.e("category", address_val);

            final JSONObject sub_categoryval = object.getJSONObject("sub_category");
            String description_val = sub_categoryval.getString("display_name");
            Log.e("sub_category", description_val);

            String category_val = address_val;

            final String min_age = object.getString("min_age");
            Log.e("min_age", min_age);

            String sub_category = description_val;

            final String max_age = object.getString("max_age");
            Log.e("min_age", max_age);

            // gender_id must be numeric, or the whole record is dropped.
            int gender = object.getInt("gender_id");
            Log.e("min_age", max_age);

            final String user_id = object.getString("user_id");
            Log.e("user_idgroups", user_id);

            final String is_location_specific = object.getString("is_location_specific");
            Log.e("isLoc", is_location_specific);

            final String address = object.getString("address");
            Log.e("address", address);

            final String is_paid_group = object.getString("is_paid_group");
            Log.e("is_paid_group", is_paid_group);

            final String guest_invite = object.getString("guest_invite");
            Log.e("guest_invite", guest_invite);

            final String price_range = object.getString("price_range");
            final String average_rating = object.getString("average_rating");
            final String rated_count = object.getString("rated_count");
            final String like_count = object.getString("like_count");
            final String liked_user = object.getString("liked_user");
            final String comment_count = object.getString("comment_count");
            final String image_url = object.getString("group_image_url");
            Log.e("image_url", image_url);
            final String views_count_display = object.getString("views_count_display");
            final String group_type = object.getString("group_type");

            // store the parsed values in the event model; gender_id 1 = male, 2 = female, otherwise both
            if (gender == 1) {
                eventsObject.setAdmin("Male");
            }
            else if (gender == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setAddress(category_val);
            eventsObject.setDescription(sub_category);
            eventsObject.setCategory(address_val);
            eventsObject.set_sub_Category(description_val);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);
            eventsObject.setGroup_img(image_url);
            eventsObject.setMail_icon("0");
           eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_id);
            eventsObject.setviews_count(views_count_display);
            eventsObject.setPrice(price_range);
            eventsObject.setIsloc(is_location_specific);
            eventsObject.setLoc_address(address);
            eventsObject.setIs_paid_explorer(is_paid_group);
            eventsObject.setSwitch_btn("0");
            eventsObject.setGuest_invite(guest_invite);

            eventsObject.setAverage_rating(average_rating);
            eventsObject.setRated_count(rated_count);
            eventsObject.setLike_count(like_count);
            eventsObject.setLiked_user(liked_user);
            eventsObject.setComment_count(comment_count);

            // Only g_event 0 tags the item as "g_explore". Any other value leaves the checker
            // unset.
            if (g_event == 0) {
                eventsObject.setCheckers("g_explore");

            }

            // Each call appends and nothing checks ids, so the same group sent twice shows twice.
            // The list only empties when the tab becomes visible with keygroup == 1.
            groupObjectArray.add(eventsObject);

            // The adapter is handed the full list on every call, not just the new item, and is
            // then told to redraw.
            mAdapter.update(groupObjectArray);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String category;
    public static String subcategory;
    public static String categoryiddata;
    public static String subcat;


    /**
     * Offers free, paid or cancel. The dialog is not cancelable, so the user must press one of the
     * three buttons. Both create choices open AddGroupEventActivity with "group" set to 1 and
     * "crated_msg" set to "group_list".
     */
    public void dialog(final String batches){
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getActivity());
        builder1.setTitle(getString(R.string.Create));
        builder1.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate)).setCancelable(
                false).setPositiveButton(R.string.free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i1 = new Intent(getActivity(), AddGroupEventActivity.class);
                        i1.putExtra("free_group", "free group");
                        i1.putExtra("crated_msg", "group_list");
                        i1.putExtra("group", 1);
                        // The batches answer from createBatchesDialog, "yes" or "no", travels only
                        // with the free-group intent.
                        i1.putExtra("batches", batches);
                        startActivity(i1);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i1 = new Intent(getActivity(), AddGroupEventActivity.class);
                        i1.putExtra("free_group", "paid group");
                        i1.putExtra("crated_msg", "group_list");
                        i1.putExtra("group", 1);
                        startActivity(i1);
                        dialog.cancel();
                    }
                }).setNeutralButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Asks about batches first and passes the answer as a string into dialog().
     */
    public void createBatchesDialog(){
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(getActivity());
        builder1.setTitle(getString(R.string.Create));
        builder1.setMessage("Do You Have Different Batches For This Group ?").setCancelable(
                false).setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog("yes");
                    }
                }).setNeutralButton("Skip",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes this dialog before the second one opens so that the two do not
                        // stack.
                        dialog.cancel();
                        dialog("no");

                    }
                });
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only while visible and keygroup is 1. The old list is emptied first so
        // earlier results are not mixed into the new load.
        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<EventsObject>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                MainActivity.searchIcon.setVisibility(View.GONE);
            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            // The shared search icon gets this fragment's listener each time the tab becomes
            // visible, so a tap resets the filters that this tab's loadevents reads.
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // reset the search filters before opening the search layout
                    latForVol = "";
                    longForVol = "";
                    keyset =  0;
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";

                    groupsearchlayout();

                }

        });


        } else {
            // Hidden whenever this tab is not visible.
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }


}
