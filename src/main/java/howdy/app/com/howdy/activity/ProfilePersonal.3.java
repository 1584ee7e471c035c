package howdy.app.com.howdy.activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.utils.CommonUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile screen whose spinners and lists take their labels from JSON objects. The values, not the
 * keys, become the shown text. Edit_category and Register must be non-null before any filler runs,
 * since equals is called on them.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {
    Spinner gender, blood_group,expertise_level,t_shirt,ranking_in,ranking;
    EditText debut_date;
    JSONObject Gender,BloodGroup,blood_donors,TshirtSize,categorys,
            ExpertiseLevel,rankings,get_ranking_in,get_Institute_Type,organ_donors;
    ListView coach_list1;
    String displayname,blood_group_str,t_shirt_str,date,ranking_in_select,expert_edt;
    List<String> key1 = new ArrayList<>();
    EditText achievements;
    ArrayAdapter<String> adapter,adapter1;
    TextView txt_debut_date,txt_achievements,txt_ranking_in,txt_ranking;
    List<String> blood_donor_list = new ArrayList<>();
    List<String> organ_donor_list = new ArrayList<>();
    List<String> coach_list;
    ListView blood_donor,organ_donor;
    String t_shirt_edt,rankg_edt,edu_edt,rank_edt;
    String Edit_category,Register;
    int timpicFlag1 = 0;
    //---------------------------------------------------------------------
    private void get_gender() {
        final List<String> timeEvent = new ArrayList<>();
        Log.e("timeEvent11", String.valueOf(timeEvent));
        // Labels follow the JSON object's key order. An entry whose value cannot be read as a
        // string is dropped, so the label count can be smaller than Gender.length().
        Iterator key = Gender.keys();
        Log.e("keys", String.valueOf(key));
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = Gender.getString((String) key.next());
                timeEvent.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                timeEvent);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(grade_ad);
        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the picked label in str_gender. This fires on every selection change,
                // including the initial one.
                str_gender = String.valueOf(gender.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // In edit mode the spinner is moved to the label equal to gender_edt. When nothing
        // matches, the position stays 0. An empty list skips the loop, so no selection is set.
        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<timeEvent.size();i++){
                String list_item =  (String) timeEvent.get(i);
                // gender_edt is null-checked here, so a missing saved value falls back to position
                // 0 instead of throwing.
                if (gender_edt!=null && gender_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        timeEvent);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gender.setAdapter(grade_ad);
                gender.setSelection(select_position);
            }


        }


    }
    //-----------------------------------blood_donor----------------------------------------------------


     private void getblood_donor() {

        // blood_donor_list is a field and is not cleared here. Entries from earlier calls stay in
        // front of the new ones.
        Iterator key3 = blood_donors.keys();
        while (key3.hasNext()) {
            try {
                String key_name = (String) key3.next();
                String key = blood_donors.getString(key_name);
                blood_donor_list.add(key);

            } catch (Exception ignored) {
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,blood_donor_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_donor.setAdapter(adapter);
    }
//-----------------------------------------------------------------------------------------------------
private void getSubCategory_coach() {
    final ProgressDialog progress;
    progress = new ProgressDialog(ProfilePersonal.this);
    progress.setMessage(getString(R.string.loading));
    progress.show();

    if (!this.isFinishing()) {
        progress.dismiss();
    }

    try {
        try {
            // Coach names come from the "sports" object of CommonUtils.subcatJson. If that lookup
            // throws, categorys keeps its earlier value.
            categorys = CommonUtils.subcatJson.getJSONObject("sports");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            for(int i = 0; i<categorys.length(); i++){
                coach_list = new ArrayList<>();

                // Each entry must be an object with a display_name. Entries failing the JSON read
                // are skipped without adding to either list.
                Iterator<String> key = categorys.keys();
                while (key.hasNext()) {
                    String key_name = key.next();
                    try {
                        JSONObject link = (JSONObject) categorys.get(key_name);
                        displayname = (String) link.get("display_name");

                        coach_list.add(displayname);
                        // key1 is a field that only grows. It records the JSON key next to each
                        // collected display name.
                        key1.add(key_name);

                    } catch (JSONException ignored) {
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Single-choice rows let the user mark exactly one coach in coach_list1.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,coach_list);

        coach_list1.setAdapter(adapter);
    } catch (Exception e) {
        e.printStackTrace();
        this.isFinishing();
    }

}

    //------------------------------------------------------------------------------------------------
    private void getorgan_donor() {

        // organ_donor_list is a field and is not cleared here either, so repeated calls keep the
        // earlier entries.
        Iterator key4 = organ_donors.keys();
        while (key4.hasNext()) {
            try {
                String key_name = (String) key4.next();
                String key = organ_donors.getString(key_name);
                organ_donor_list.add(key);

            } catch (Exception ignored) {
            }
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,organ_donor_list);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        organ_donor.setAdapter(adapter1);
    }
    //---------------------------------------------------------------------------------------------------
    int year;
    int month;
    int day;
    /**
     * Picks a date that cannot lie in the past. The picker opens on today, and g is stored in date
     * once the user confirms.
     */
    private void date(String g){

        timpicFlag1 = 0 ;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
        String formattedDate = df.format(c.getTime());
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
        Calendar c1 = Calendar.getInstance();
        int y = c1.get(Calendar.YEAR);
        int m = c1.get(Calendar.MONTH);
        int d = c1.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(ProfilePersonal.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // c1 is captured by the listener, so the chosen day is written back into the same
                // Calendar that seeded the dialog.
                c1.set(Calendar.YEAR,year);
                c1.set(Calendar.MONTH,month);
                c1.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                date = g;
            }
        }, y, m, d);
        c1.set(y,m,d);
        // The minimum is now minus 10 seconds. The slack keeps today itself selectable even though
        // the bound is read a moment after the dialog is built.
        dialog.getDatePicker().setMinDate((new Date()).getTime()-10000);
        dialog.updateDate(y,m,d);
        dialog.show();
    }
    String bloodgroup_edt = "";
    String gender_edt = "";
    /**
     * Stores gf_edt in date, then opens dialog id 1. Activity.showDialog builds that dialog once
     * through onCreateDialog and reuses it on later calls.
     */
    private void SelectDate(String gf_edt) {
        final Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);
        c.get(Calendar.DAY_OF_MONTH);
        date = gf_edt;
        showDialog(1);
    }

    String str_gender = "";

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id){
            case 1:
                final Calendar c = Calendar.getInstance();
                // The latest selectable date is 1825 days before today. That is 5 × 365, so with
                // leap days it lands a day or two after exactly five calendar years back.
                c.add(Calendar.DATE,-1825);
                // The picker starts on the year, month and day fields, not on today.
                DatePickerDialog final_dia = new DatePickerDialog(this, pickerListener, year, month, day);
                final_dia.getDatePicker().setMaxDate(c.getTimeInMillis());
                return final_dia;
        }
        return null;
    }


    //==================================t_shirt============================================

    private void TshirtSize() {
        List<String> t_shirt_size = new ArrayList<>();
        Iterator key6 = TshirtSize.keys();
        while (key6.hasNext()) {
            String eventName;
            try {
                eventName = TshirtSize.getString((String) key6.next());
                t_shirt_size.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                t_shirt_size);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t_shirt.setAdapter(grade_ad);
        t_shirt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                t_shirt_str = String.valueOf(t_shirt.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i < t_shirt_size.size(); i++){
                String list_item =  (String) t_shirt_size.get(i);
                // In edit mode t_shirt_edt must be non-null. It is the receiver of equals, unlike
                // gender_edt, which is checked first.
                if (t_shirt_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        t_shirt_size);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                t_shirt.setAdapter(grade_ad);
                t_shirt.setSelection(select_position);
            }
        }
    }
    //====================================================================bloodgroup==============================

    private void bloodgroup() {
        final List<String> timeEvent = new ArrayList<>();

        Log.e("timeEvent11", String.valueOf(timeEvent));
        final Iterator key = BloodGroup.keys();
        Log.e("keys", String.valueOf(key));
        while (key.hasNext()) {
            String eventName;
            try {

                eventName = BloodGroup.getString((String) key.next());
                timeEvent.add(eventName);
            } catch (Exception ignored) {
            }

        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                timeEvent);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_group.setAdapter(grade_ad);

        blood_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                blood_group_str = String.valueOf(blood_group.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<timeEvent.size(); i++){
                String list_item =  (String) timeEvent.get(i);
                // A null bloodgroup_edt never matches, so the spinner stays on the first blood
                // group.
                if (bloodgroup_edt!=null && bloodgroup_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        timeEvent);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blood_group.setAdapter(grade_ad);
                blood_group.setSelection(select_position);
            }
        }
    }


    //==============================Ranking In======================================================
    private void RankingIn() {
        // Fills ranking_in from get_ranking_in. Education fills the same spinner, so whichever
        // runs last decides its labels and listener.
        Iterator key = get_ranking_in.keys();
        List<String> interest = new ArrayList<>();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = get_ranking_in.getString((String) key.next());
                interest.add(eventName);
            } catch (Exception ignored) {

            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                interest);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(grade_ad);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ranking_in_select = String.valueOf(ranking_in.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {

            int select_position = 0;
            for (int i = 0; i<interest.size(); i++){

                String list_item =  (String) interest.get(i);


                // rankg_edt must be non-null in edit mode.
                if (rankg_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        interest);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(grade_ad);
                ranking_in.setSelection(select_position);
            }


        }

    }

    //===========================================================================Education==================
    String selected_item_education;
    /**
     * Reuses the ranking_in spinner for institute types. Its selection goes to
     * selected_item_education rather than ranking_in_select.
     */
    private void Education() {
        Iterator key = get_Institute_Type.keys();
        List<String> education_interest = new ArrayList<>();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = get_Institute_Type.getString((String) key.next());
                education_interest.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                education_interest);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(grade_ad);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_education = String.valueOf(ranking_in.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Education restores its saved value only for "edu_edit", not for the "category_edit" flag
        // the other fillers use.
        if (Edit_category.equals("edu_edit")) {
            int select_position = 0;
            for (int i = 0; i<education_interest.size(); i++){
                String list_item =  (String) education_interest.get(i);
                // edu_edt must be non-null when Edit_category is "edu_edit".
                if (edu_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        education_interest);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(grade_ad);
                ranking_in.setSelection(select_position);
            }


        }

    }

    String selected_item_rank;
    //===============================================================================Ranking========================
    private void ranking() {
        List<String> ranking1 = new ArrayList<>();
        Iterator key = rankings.keys();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = rankings.getString((String) key.next());
                ranking1.add(eventName);
            } catch (Exception ignored) {
            }

        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                ranking1);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking.setAdapter(grade_ad);
        ranking.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_rank = String.valueOf(ranking.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<ranking1.size(); i++){
                String list_item =  (String) ranking1.get(i);
                // rank_edt must be non-null in edit mode.
                if (rank_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        ranking1);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking.setAdapter(grade_ad);
                ranking.setSelection(select_position);
            }


        }

    }
    //====================================== Expertise level========================================================
    String selected_item_expertise;
    private void ExpertiseLevel() {


        List<String> ExpertiseLevel1 = new ArrayList<>();
        Iterator<String> key = ExpertiseLevel.keys();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = ExpertiseLevel.getString(key.next());
                ExpertiseLevel1.add(eventName);
            } catch (Exception ignored) {
            }
        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                ExpertiseLevel1);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expertise_level.setAdapter(grade_ad);
        // Without edit mode the second label is preselected. In edit mode the loop below replaces
        // it with the matched position, or 0.
        expertise_level.setSelection(1);
        expertise_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_expertise = String.valueOf(expertise_level.getItemAtPosition(i));
                // Field visibility depends on the expertise label only when Register is "profile".
                // Other flows leave all fields as laid out.
                if (Register.equals("profile")){
                    // Labels are compared exactly, so the server text must read "Enthusiast/Fan"
                    // or "Beginner" to hide anything. Any other label shows all eight fields.
                    if (selected_item_expertise.equals("Enthusiast/Fan")){
                        // An enthusiast has no career data, so debut date, ranking, ranking-in and
                        // achievements are hidden together with their captions.
                        debut_date.setVisibility(View.GONE);
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);
                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_debut_date.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);
                    }else if (selected_item_expertise.equals("Beginner")){
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);
                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);
                        // A beginner keeps only the debut date. It is set visible again in case an
                        // earlier choice hid it.
                        debut_date.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                    }else{
                        debut_date.setVisibility(View.VISIBLE);
                        ranking.setVisibility(View.VISIBLE);
                        ranking_in.setVisibility(View.VISIBLE);
                        achievements.setVisibility(View.VISIBLE);
                        txt_ranking.setVisibility(View.VISIBLE);
                        txt_ranking_in.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                        txt_achievements.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<ExpertiseLevel1.size(); i++){
                String list_item =  ExpertiseLevel1.get(i);
                // Compared from the list side, so a null expert_edt finds no match and the
                // selection becomes 0.
                if (list_item.equals( expert_edt)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        ExpertiseLevel1);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                expertise_level.setAdapter(grade_ad);
                expertise_level.setSelection(select_position);
            }
        }
    }

}
