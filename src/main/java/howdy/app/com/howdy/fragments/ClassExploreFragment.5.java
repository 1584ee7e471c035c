package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassExploreFragment extends Fragment {


    /**
     * These filter fields are static, so they are shared by every instance and survive the
     * fragment being recreated.
     */
    public static String category,subcategory,subcat,keywordsearch;
    public static String categoryiddata,latForVol="",longForVol="";
    private Context contexT;
    public int keyset,keygroup;
    String expertise;
    public static String passexpertise;

    ProgressDialog dialog;

    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();
    EventsObject eventsObject;





    /**
     * Builds one EventsObject from a group JSON object and appends it to groupObjectArray. If any
     * required key is missing or has the wrong type, the JSONException skips the whole entry, so
     * nothing partial is added.
     */
    public void eventDatas(JSONObject jsonObject) {

        try {

            try {


                eventsObject = new EventsObject();


                String id= jsonObject.getString("id");
                Log.e("id", id);

                String title = jsonObject.getString("title");
                Log.e("title", title);


                String is_paid = jsonObject.getString("is_paid_group");
                Log.e("is_paid", is_paid);

                String event_date = jsonObject.getString("created");
                Log.e("is_paid", is_paid);

                String address = jsonObject.getJSONObject("category").getString("display_name");
                Log.e("category", address);

                String description = jsonObject.getJSONObject("sub_category").getString("display_name");
                Log.e("sub_category", description);

                String event_month = jsonObject.getString("min_age");
                Log.e("min_age", event_month);

                String event_time = jsonObject.getString("max_age");
                Log.e("min_age", event_time);

                // getInt throws when gender_id is JSON null or not numeric, which drops this
                // entry.
                int admin = jsonObject.getInt("gender_id");
                Log.e("min_age", event_time);

                String image_url = jsonObject.getString("group_image_url");



                String group_type= jsonObject.getString("group_type");


                String res12 = jsonObject.getString("user_id");
                Log.e("user_idgroups", res12);

                String views_count_display = jsonObject.getString("views_count_display");


            // gender_id 1 maps to "Male", 2 maps to "Female", and every other value maps to
            // "Both".
            if (String.valueOf(admin).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (admin == 1) {
                eventsObject.setAdmin("Male");

            } else if (admin == 2) {

                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");

            }

            // org.json's getString returns the text "null" for a JSON null, so a missing age limit
            // is shown as "Any".
            if (event_month.equalsIgnoreCase("null")) {
                eventsObject.setEvent_month("Any");
            } else {
                eventsObject.setEvent_month(event_month);
            }

            if (event_time.equalsIgnoreCase("null")) {
                eventsObject.setEvent_time("Any");
            } else {
                eventsObject.setEvent_time(event_time);
            }

            // An empty category name is shown as "Any". A JSON null arrives here as the text
            // "null" and is kept as it is.
            if(address.equalsIgnoreCase("")){
                Log.e("category","category");
                eventsObject.setAddress("Any");
            }
            else{
                Log.e("category1","category");
                eventsObject.setAddress(address);
            }
            if(description.equalsIgnoreCase("")){
                eventsObject.setDescription("Any");
            }
            else
            {
                eventsObject.setDescription(description);
            }

            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(event_date);
            eventsObject.setImage_url(image_url);
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(res12);
            eventsObject.setviews_count(views_count_display);

            // Added only after every field is set, so the list never holds a half-filled entry.
            groupObjectArray.add(eventsObject);
            }



            catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }




    }



    @Override
    public void onPause() {
        super.onPause();

    }


    Dialog dialog1;
    /**
     * Asks whether the user wants help creating a class. "Yes" calls helpClassApicall. "No" closes
     * this dialog and opens the free/paid chooser. Touching outside does not close it.
     */
    public void dialog1() {
        dialog1 = new Dialog(contexT);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.cancel_event_dialog);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCanceledOnTouchOutside(false);



        ImageView imageView = (ImageView) dialog1.findViewById(R.id.imageView_success);
        TextView title = (TextView) dialog1.findViewById(R.id.textView_howdy);
        title.setVisibility(View.INVISIBLE);
        TextView msg = (TextView) dialog1.findViewById(R.id.textView_display_msg);
        RelativeLayout ok =(RelativeLayout)dialog1. findViewById(R.id.rly_button_ok);
        RelativeLayout no =(RelativeLayout)dialog1. findViewById(R.id.rly_button_no);
        TextView ok1 =(TextView) dialog1.findViewById(R.id.textView_btn_ok);
        TextView no1 =(TextView) dialog1.findViewById(R.id.textView_btn_no);
        ok1.setText(getString(R.string.yes));
        no1.setText(getString(R.string.no));




        ok.setBackgroundColor(getResources().getColor(R.color.green_500));
        no.setBackgroundColor(getResources().getColor(R.color.red));

        // For a partner, the stored theme colour replaces the green. It must be a decimal int
        // string, or parseInt throws NumberFormatException.
        if (CommonUtils.partner_id != 0) {
            ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
        }


        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        msg.setText("Do you Need Help Creating your Class ?");



        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                helpClassApicall();
            }
        });



        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelled before dialog() so only one dialog is on screen at a time.
                dialog1.cancel();
                dialog();
            }
        });






        dialog1.show();


    }


    /**
     * Both create buttons open AddGroupEventActivity with the same extras except "free_group".
     * Back cannot dismiss it, and only Cancel closes it without starting anything.
     */
    public void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate)) .setCancelable(false)
                .setPositiveButton(R.string.free,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                                i.putExtra("free_group", "free group");
                                i.putExtra("crated_msg", "class_list");
                                i.putExtra("class", "1");
                                i.putExtra("group", 0);
                                startActivity(i);
                                dialog.cancel();


                            }
                        })
                .setNegativeButton(R.string.paid,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                                i.putExtra("free_group", "paid group");
                                i.putExtra("crated_msg", "class_list");
                                i.putExtra("class", "1");
                                i.putExtra("group", 0);
                                startActivity(i);
                                dialog.cancel();


                            }
                        })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        dialog.cancel();

                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassExploreFragment ");
        super.onAttachFragment(childFragment);
    }

    /**
     * The pager calls this on every visibility change. With keygroup 1, each time the tab becomes
     * visible the list is emptied and reloaded from "0" using the current static filters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<EventsObject>();

                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0,0);

            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets every shared filter before opening the search layout, so a search
                    // always starts blank. passexpertise resets to "0", not "".
                    latForVol = "";
                    longForVol = "";
                    keyset = 0;
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";
                    groupsearchlayout();

                }
            });


        }else {

            // Hidden while this tab is not visible, so other tabs do not show this fragment's
            // search icon.
            MainActivity.searchIcon.setVisibility(View.GONE);

        }
    }

}
