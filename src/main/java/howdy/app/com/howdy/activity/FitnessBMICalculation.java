/*
 * Lets the user change one body measurement, either height or weight, and saves it to the user's
 * profile on the server. The intent extras "add" and "edit" select one of four modes in onCreate.
 * Each mode shows only the height panel or only the weight panel, and wires its unit radio buttons
 * and submit buttons. Height is typed in centimetres or picked in feet and inches from two
 * spinners that inches() fills; weight is typed in kilograms or pounds, and pounds and feet-inches
 * are converted before sending. A value that passes its range check goes to getUserProfile_edit
 * together with the other measurement taken from the intent. A success reply leads to
 * getUserProfileafterEdit, which reloads the profile, stores a few fields in preferences and opens
 * FitnessStepCount.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitnessBMICalculation extends HowdyAppCompatActivity {

    /**
     * View references are looked up only inside the onCreate branch for the chosen mode, so the
     * fields for the other panel stay null on that screen.
     */
    RadioGroup radioheight, radioweight;
    EditText height, weight, weightkg, weightpiund, heightcms;
    float heightValue;
    float weightValue;
    Spinner inches, feet;
    CardView card;
    LinearLayout spinnerselect, LinearLayout1,feetlayout,masterheight,masterweight;
    RadioButton radioheightcm, radioheightfeet,radiokg,radiolb;
    public int feetselect=0;
    ImageView img_icon_cancel;
    JSONObject FEET, INCH;
    public String str_feet, str_inch;
    Button calculate,heightcal,heightinch,weightkgs,weightlb;
    /**
     * feetPart and inchesPart hold the stored centimetre height split into whole feet and
     * rounded-up inches. inches() reads them to preselect the spinners in editheight mode.
     */
    public int feetPart,weightcheck;
    public int inchesPart;
    public static float bmi;
    /**
     * Weight in kilograms worked out from the pounds field. It is sent as its full double text,
     * not rounded.
     */
    public double kilograms;
    String  heightStr, weightStr;
    /**
     * Values of the "add" and "edit" intent extras. They are compared case-insensitively in
     * onCreate and inches() to pick the mode.
     */
    public String add, edit;
    /**
     * These fields are static, so every instance of this screen shares them, and the last spinner
     * picks stay until a spinner listener changes them. The feet-inches submit handlers read
     * selectedFeet and selectedInches.
     */
    public static double selectedFeet, selectedInches,dCentimeter;
    /**
     * heightfinal and weightfinal start as the intent's heightvalue and weightvalue extras. The
     * submit handler for the measurement being edited overwrites its own value, and both are
     * passed to getUserProfile_edit, so the other measurement is sent back as it came in.
     */
    public String heightfinal,weightfinal,weightfinaltxt;

    private Context contexT;
    public static Activity activity;
    /**
     * Builds the screen for one mode. "add" is tested before "edit", so an intent whose add extra
     * is addheight or addweight never reaches the edit branches. If neither extra matches a mode,
     * only the cancel button gets a listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_bmicalculation);
        contexT = this.getApplicationContext();

        masterheight = (LinearLayout)findViewById(R.id.masterheight);
        masterweight = (LinearLayout)findViewById(R.id.masterweight);

        img_icon_cancel = (ImageView) findViewById(R.id.img_icon_cancel);

        // Either extra may be absent and so null; the constant-first equalsIgnoreCase calls below
        // accept null and simply do not match.
        add = this.getIntent().getStringExtra("add");
        edit = this.getIntent().getStringExtra("edit");

        // Closes the screen without sending anything to the server.
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SharedPreferences prefus = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editorus = prefus.edit();

        // Add-height mode shows only the height panel, with centimetres selected first.
        if("addheight".equalsIgnoreCase(add)){

            masterweight.setVisibility(View.GONE);
            masterheight.setVisibility(View.VISIBLE);

            radioheight = (RadioGroup)findViewById(R.id.radioheight);
            radioheightfeet = (RadioButton) findViewById(R.id.radiofeet);
            radioheightcm = (RadioButton) findViewById(R.id.radiocm);
            spinnerselect = (LinearLayout) findViewById(R.id.spinnerselect);
            heightcms = (EditText)findViewById(R.id.heightcms);

            inches = (Spinner) findViewById(R.id.inches);
            feet = (Spinner) findViewById(R.id.feet);  //height
            heightcal = (Button)findViewById(R.id.addheight); // cms
            heightinch = (Button)findViewById(R.id.addheightinches); // inches


            feetlayout = (LinearLayout)findViewById(R.id.feetlayout);

            // Both current values come from the caller. The weight is not edited here and is sent
            // back with the new height.
            Intent in = getIntent();
            heightfinal = in.getStringExtra("heightvalue");
            weightfinal = in.getStringExtra("weightvalue");

            // Centimetres is the starting unit, so the feet and inches spinners are filled only
            // when the feet radio button is tapped.
            radioheightcm.setChecked(true);

            // Switches to feet and inches: the spinners and the inches submit button appear, and
            // inches() fills both spinners and attaches their listeners.
            radioheightfeet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    feetlayout.setVisibility(View.VISIBLE);
                    spinnerselect.setVisibility(View.VISIBLE);
                    heightcms.setVisibility(View.GONE);
                    heightinch.setVisibility(View.VISIBLE);
                    heightcal.setVisibility(View.GONE);

                    inches();
                }
            });

            heightinch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedFeet and selectedInches hold the selected foot and inch
                    // counts. They are only turned into centimetres below. Both at zero means
                    // nothing usable was picked, and the tap does nothing.
                    if (selectedFeet == 0 && selectedInches == 0) {

                    } else {
                        // One foot is 30.48 cm and one inch is 2.54 cm. Example: 5 ft 7 in gives
                        // 152.4 + 17.78, about 170.18, which is sent as its double text.
                        double footinchcm = (selectedFeet * 30.48) + (selectedInches * 2.54);
                        heightfinal = String.valueOf(footinchcm);
                        Log.e("feet -inches calc", heightfinal);

                        // Sends the new centimetre height with the weight from the intent.
                        getUserProfile_edit(heightfinal,weightfinal);
                    }
                }
            });

            // Switches back to typing centimetres. The spinner values stay in selectedFeet and
            // selectedInches but are not used by the cm button.
            radioheightcm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    feetlayout.setVisibility(View.VISIBLE);
                    spinnerselect.setVisibility(View.GONE);
                    heightcms.setVisibility(View.VISIBLE);
                    heightinch.setVisibility(View.GONE);
                    heightcal.setVisibility(View.VISIBLE);

                }
            });


            heightcal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Empty text and the literal text "null" both show the height error and
                        // send nothing.
                        if(heightcms.getText().toString().equalsIgnoreCase("") || heightcms.getText().toString().equalsIgnoreCase("null")){
                            heightcms.setError(getString(R.string.heighterror));
                        }
                        else{
                            heightfinal = heightcms.getText().toString();
                            // The value is read as a decimal and its fraction is dropped for the
                            // range check. Text that is not a number is caught below and printed.
                            int heightconv =(int) Double.parseDouble(heightfinal);
                            // The lower bound is exclusive here. Example: "100.9" becomes 100 and
                            // is rejected, while "170.5" becomes 170 and is sent as the typed text
                            // "170.5".
                            if(heightconv > 100 && heightconv <= 260){
                                getUserProfile_edit(heightfinal,weightfinal);
                            }
                            else{
                                heightcms.setError(getString(R.string.heighterror));
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else if("addweight".equalsIgnoreCase(add)){
            // Add-weight mode shows only the weight panel, with kilograms selected first.
            masterweight.setVisibility(View.VISIBLE);
            masterheight.setVisibility(View.GONE);

            radioweight = (RadioGroup)findViewById(R.id.radioweight);
            radiokg=(RadioButton)findViewById(R.id.radiokg);
            radiokg.setChecked(true);
            radiolb=(RadioButton)findViewById(R.id.radiopound);

            weightkg=(EditText)findViewById(R.id.weightkg);
            weightpiund=(EditText)findViewById(R.id.weightpounds);
            weightkgs = (Button)findViewById(R.id.weightkgg);
            weightlb = (Button)findViewById(R.id.weightkgglb);

            Intent in = getIntent();
            heightfinal = in.getStringExtra("heightvalue");
            weightfinal = in.getStringExtra("weightvalue");

            // Both weight fields start with the same intent text, with no unit conversion.
            weightkg.setText(weightfinal);
            weightpiund.setText(weightfinal);


            // Shows the kilogram field and its submit button, and hides the pound pair.
            radiokg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    weightkg.setVisibility(View.VISIBLE);
                    weightpiund.setVisibility(View.GONE);
                    weightkgs.setVisibility(View.VISIBLE);
                    weightlb.setVisibility(View.GONE);

                }
            });

            // Shows the pound field and its submit button, and hides the kilogram pair.
            radiolb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    weightkg.setVisibility(View.GONE);
                    weightpiund.setVisibility(View.VISIBLE);
                    weightkgs.setVisibility(View.GONE);
                    weightlb.setVisibility(View.VISIBLE);
                }
            });

            weightlb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(weightpiund.getText().toString().equalsIgnoreCase("") && weightpiund.getText().toString().equalsIgnoreCase("null")){
                    }
                    else{
                        // Any "kg" suffix is removed so that the remaining text parses as a number
                        // of pounds.
                        weightfinal = weightpiund.getText().toString();
                        String weightsplit = weightfinal.replace("kg","");
                        Log.e("weight -pounds", weightsplit);

                        // Empty input is replaced by "1" so that the parse has text to read. 1 lb
                        // becomes 0.4536 kg, whose whole part 0 falls in the error case below.
                        if("".equalsIgnoreCase(weightfinal)){
                            weightsplit = "1";
                        }
                        // kilograms holds the converted weight after this line. Example: 150
                        // lb * 0.4536 = 68.04 kg, and the int cast gives 68.
                        kilograms = (Double.parseDouble(weightsplit) * 0.4536); //kg
                        Log.e("weight -poundsafter", String.valueOf(kilograms));
                        int weighti = (int) kilograms;
                        // The whole-kilogram value is rejected when it is 5 or less or from 400 to
                        // 550. Example: 10 lb gives 4.536 kg, truncated to 4, so the error is
                        // shown.
                        if((weighti >= 400 && weighti <= 550) || "".equalsIgnoreCase(String.valueOf(weighti)) || weighti <= 5) {
                            weightpiund.setError(getString(R.string.weighterror));
                        }
                        else {
                            // Sends the converted kilograms, not the typed pounds, with the height
                            // from the intent.
                            getUserProfile_edit(heightfinal, String.valueOf(kilograms));
                        }
                    }
                }
            });

            weightkgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty or "null" text is ignored here without showing an error.
                    if(weightkg.getText().toString().equalsIgnoreCase("") || weightkg.getText().toString().equalsIgnoreCase("null")){
                    }
                    else {
                        weightfinal = weightkg.getText().toString();

                        Log.e("weight -calc", weightfinal);
                        // The value is read as a decimal and its fraction is dropped for the
                        // range check.
                        int weightconv =(int) Double.parseDouble(weightfinal);
                        // Rejected when the whole-kilogram part is from 200 to 550. Example:
                        // "75.6" becomes 75 and is sent as the typed text "75.6".
                        if((weightconv >= 200 && weightconv <= 550) || "".equalsIgnoreCase(String.valueOf(weightconv))) {
                            weightkg.setError(getString(R.string.weighterror));
                        }else{
                            getUserProfile_edit(heightfinal,weightfinal);
                        }
                    }
                }
            });

        }else if ("editheight".equalsIgnoreCase(edit)) {

            // Edit-height mode shows the height panel and prefills the stored centimetre value.
            masterweight.setVisibility(View.GONE);
            masterheight.setVisibility(View.VISIBLE);

            radioheight = (RadioGroup)findViewById(R.id.radioheight);
            radioheightfeet = (RadioButton) findViewById(R.id.radiofeet);
            radioheightcm = (RadioButton) findViewById(R.id.radiocm);
            spinnerselect = (LinearLayout) findViewById(R.id.spinnerselect);
            heightcms = (EditText)findViewById(R.id.heightcms);

            inches = (Spinner) findViewById(R.id.inches);
            feet = (Spinner) findViewById(R.id.feet);  //height
            heightcal = (Button)findViewById(R.id.addheight); // cms
            heightinch = (Button)findViewById(R.id.addheightinches); // inches

            feetlayout = (LinearLayout)findViewById(R.id.feetlayout);

            Intent in = getIntent();
            heightfinal = in.getStringExtra("heightvalue");
            weightfinal = in.getStringExtra("weightvalue");

            // The stored height is shown in the cm field so the user can edit it.
            heightcms.setText(heightfinal);

            // convert cms to feet_inches

            double totalinches = Double.valueOf(heightfinal) / 2.54;
            // The heightvalue extra must parse as a number, or Double.valueOf throws
            // NumberFormatException during onCreate. Example: 170 cm is 66.93 in, and 66.93 / 12 =
            // 5.58 floors to 5 ft.
            feetPart = (int) Math.floor(totalinches / 12);
            Log.e("feetedit--", String.valueOf(feetPart));
            // The remaining inches are rounded up. Example: 66.93 - 60 = 6.93 becomes 7, so 170 cm
            // is preselected as 5 ft 7 in.
            inchesPart = (int) Math.ceil(totalinches - (12 * feetPart));
            Log.e("inchess edittt--", String.valueOf(inchesPart));

            radioheightcm.setChecked(true);

            // Shows the spinners and fills them. The feet and inches split is worked out again
            // from the current heightfinal first, so inches() preselects the newest value.
            radioheightfeet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    feetlayout.setVisibility(View.VISIBLE);
                    spinnerselect.setVisibility(View.VISIBLE);
                    heightcms.setVisibility(View.GONE);
                    heightinch.setVisibility(View.VISIBLE);
                    heightcal.setVisibility(View.GONE);

                    // convert cms to feet & inches

                    double totalinchessedit = Double.valueOf(heightfinal) / 2.54;
                    feetPart = (int) Math.floor(totalinchessedit / 12);
                    inchesPart = (int) Math.ceil(totalinchessedit - (12 * feetPart));
                    Log.e("feeteditttt--", String.valueOf(feetPart));
                    Log.e("inchess edittt--", String.valueOf(inchesPart));

                    inches();
                }
            });

            radioheightcm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    feetlayout.setVisibility(View.VISIBLE);
                    spinnerselect.setVisibility(View.GONE);
                    heightcms.setVisibility(View.VISIBLE);
                    heightinch.setVisibility(View.GONE);
                    heightcal.setVisibility(View.VISIBLE);

                }
            });


            // Edit-mode centimetre submit; unlike add mode, there is no try block around the
            // parse.
            heightcal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(heightcms.getText().toString().equalsIgnoreCase("") && heightcms.getText().toString().equalsIgnoreCase("null")){
                    }
                    else{
                        heightfinal = heightcms.getText().toString();
                        Log.e("height cms--",heightfinal);

                        // Empty input becomes "1" so the parse has text to read. 1 is outside 100
                        // to 260, so the height error is shown instead of a request.
                        if("".equalsIgnoreCase(heightfinal)){
                            heightfinal = "1";
                        }

                        int heightconv =(int) Double.parseDouble(heightfinal);
                        // Both bounds are inclusive in edit mode, so exactly 100 or 260 is
                        // accepted.
                        if((heightconv >= 100 && heightconv <= 260) && !"".equalsIgnoreCase(String.valueOf(heightconv))){
                            getUserProfile_edit(heightfinal,weightfinal);
                        }
                        else{
                            heightcms.setError(getString(R.string.heighterror));
                        }
                    }
                }
            });


            // Same conversion as in add mode. Both spinner values at zero means nothing is sent.
            heightinch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedFeet == 0 && selectedInches == 0) {
                    } else {
                        double footinchcm = (selectedFeet * 30.48) + (selectedInches * 2.54);
                        heightfinal = String.valueOf(footinchcm);
                        Log.e("feet -inches calc", heightfinal);
                        getUserProfile_edit(heightfinal,weightfinal);
                    }
                }
            });


        } else if("editweight".equalsIgnoreCase(edit)) {
            // Edit-weight mode shows the weight panel with kilograms selected and the stored value
            // prefilled.
            masterweight.setVisibility(View.VISIBLE);
            masterheight.setVisibility(View.GONE);

            radioweight = (RadioGroup)findViewById(R.id.radioweight);
            radiokg=(RadioButton)findViewById(R.id.radiokg);
            radiokg.setChecked(true);
            radiolb=(RadioButton)findViewById(R.id.radiopound);

            weightkg=(EditText)findViewById(R.id.weightkg);
            weightpiund=(EditText)findViewById(R.id.weightpounds);
            weightkgs = (Button)findViewById(R.id.weightkgg);
            weightlb = (Button)findViewById(R.id.weightkgglb);

            Intent in = getIntent();
            heightfinal = in.getStringExtra("heightvalue");
            weightfinal = in.getStringExtra("weightvalue");

            weightkg.setText(weightfinal);

            // Keeps weightfinal and weightfinaltxt equal to whatever is typed in the kilogram
            // field, even before a submit button is tapped.
            weightkg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    weightfinal = weightkg.getText().toString();
                    weightfinaltxt = weightfinal;
                    Log.e("aftertextchanged", weightfinal);
                }
            });


            radiokg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    weightkg.setVisibility(View.VISIBLE);
                    weightpiund.setVisibility(View.GONE);
                    weightkgs.setVisibility(View.VISIBLE);
                    weightlb.setVisibility(View.GONE);

                }
            });


            // convert kg to lb
            String weightKg =  weightfinal.replace("kg", "");
            // The weightvalue extra must be numeric once "kg" is removed, or the parse throws
            // during onCreate. Example: "70kg" becomes 70.
            double weightrealvalue = Double.parseDouble(weightKg);
            // One kilogram is 2.20462262 lb. Example: 70 kg gives about 154.32 lb.
            double weightfinallbs = weightrealvalue * 2.20462262 ;

            // The pound field gets the full double text of the conversion, not a rounded figure.
            weightpiund.setText(String.valueOf(weightfinallbs));



            // Shows the pound field and its submit button, and hides the kilogram pair.
            radiolb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    weightkg.setVisibility(View.GONE);
                    weightpiund.setVisibility(View.VISIBLE);
                    weightkgs.setVisibility(View.GONE);
                    weightlb.setVisibility(View.VISIBLE);
                }
            });



            weightlb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike add mode, empty or "null" pound text shows the weight error.
                    if(weightpiund.getText().toString().equalsIgnoreCase("") || weightpiund.getText().toString().equalsIgnoreCase("null")){
                        weightpiund.setError(getString(R.string.weighterror));
                    }
                    else{
                        weightfinal = weightpiund.getText().toString();
                        String weightsplit = weightfinal.replace("kg","");
                        Log.e("weight -pounds", weightsplit);

                        // Pounds are turned back into kilograms. Example: 154.32 lb * 0.4536 =
                        // 69.999552 kg.
                        kilograms = Double.parseDouble(weightsplit) * 0.4536; //kg
                        Log.e("weight -poundsafter", String.valueOf(kilograms));


                        // The pattern "##" with FLOOR rounding formats the kilograms as a whole
                        // number rounded down. Example: 69.999552 becomes "69".
                        DecimalFormat dfnew = new DecimalFormat("##");
                        dfnew.setRoundingMode(RoundingMode.FLOOR);
                        // The formatted whole-number text is parsed back into a double for the
                        // checks below.
                        double qtyroundoff = new Double(dfnew.format(kilograms));

                        // Floored kilograms from 300 to 800, or exactly 1, 2 or 3, show the weight
                        // error. Example: 5 lb gives 2.268 kg, floored to 2, so the error is
                        // shown.
                        if((qtyroundoff >= 300 && qtyroundoff <= 800 )
                                || qtyroundoff == 1.0 || qtyroundoff == 2.0 || qtyroundoff == 3.0) {
                            weightpiund.setError(getString(R.string.weighterror));
                        }
                        else {
                            // Sends the unrounded kilograms, not the floored value used for the
                            // check.
                            getUserProfile_edit(heightfinal, String.valueOf(kilograms));
                        }
                    }
                }
            });

            // Kilogram submit in edit mode. Empty or "null" text shows the error.
            weightkgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(weightkg.getText().toString().equalsIgnoreCase("") || weightkg.getText().toString().equalsIgnoreCase("null")){
                        weightkg.setError(getString(R.string.weighterror));
                    }
                    else {
                        weightfinal = weightkg.getText().toString();

                        Log.e("weight -calc", weightfinal);
                        // Same decimal reading as in add mode. Edit mode accepts 10 to 120 kg.
                        int weightconv =(int) Double.parseDouble(weightfinal);
                        // Only whole-kilogram parts from 10 to 120 are sent. Example: "121.5"
                        // becomes 121 and is rejected.
                        if((weightconv >= 10 && weightconv <= 120)) {
                            getUserProfile_edit(heightfinal,weightfinal);
                        }else{
                            weightkg.setError(getString(R.string.weighterror));
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills the feet and inches spinners from CommonUtils.Feet() and CommonUtils.Inches() and
     * attaches listeners that write selectedFeet and selectedInches. In editheight mode it
     * preselects the entries that equal feetPart and inchesPart; in other modes the spinners start
     * on their first entry. It expects the feet and inches fields already set, which the height
     * branches of onCreate do before their feet radio button can call this method.
     */
    public void inches() {


        // The spinner entries are the string values of this JSONObject, in the order its keys()
        // iterator returns them.
        FEET = CommonUtils.Feet();
        ArrayList<String> feets = new ArrayList<String>();
        Log.e("feet", String.valueOf(feets));
        Iterator<String> feetKeys = FEET.keys();
        Log.e("feet", String.valueOf(feetKeys));
        while (feetKeys.hasNext()) {
            String key = feetKeys.next();
            // A key whose value cannot be read as a string is skipped, so the list can be shorter
            // than the object.
            try {
                // GET THE HASH VALUE AND ADD IT TO THE ARRAY LIST
                feets.add(FEET.getString(key));
            } catch (Exception e) {
            }
        }


        // In editheight mode, the feet spinner is preset to the entry whose text equals feetPart.
        if("editheight".equalsIgnoreCase(edit)) {
            String firstvalue = Integer.toString(feetPart);
            Log.e("feetpart--editpage", firstvalue);
            Log.e("inchpart--edit", firstvalue);

            // Stays 0, the first entry, when no entry matches; if several match, the last one
            // wins.
            int selection = 0;

            for(int ff = 0; ff < feets.size(); ff++) {
                if (firstvalue.equals(feets.get(ff))) selection = ff;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, feets);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            feet.setAdapter(adapter);
            // The listener attached next is also called for this initial selection once the
            // spinner lays out. That fills selectedFeet without the user tapping anything.
            feet.setSelection(selection);
            // Each pick is parsed into selectedFeet, which the inches submit handler turns into
            // centimetres.
            feet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    str_feet = (String.valueOf(feet.getItemAtPosition(position)));
                    Log.e("feet-1", str_feet);
                    // An entry reading "Feet" counts as zero feet instead of being parsed.
                    if ("Feet".equalsIgnoreCase(str_feet)) {
                        selectedFeet = 0;
                    } else {
                        selectedFeet = Double.parseDouble(str_feet);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }else {
            // In other modes, no entry is preselected and every pick is parsed straight into
            // selectedFeet.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, feets);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            feet.setAdapter(adapter);
            feet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    str_feet = (String.valueOf(feet.getItemAtPosition(position)));
                    Log.e("feet-1", str_feet);
                    selectedFeet = Double.parseDouble(str_feet);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

            // The inch list is built the same way from CommonUtils.Inches().
            INCH = CommonUtils.Inches();
            ArrayList<String> inch = new ArrayList<String>();
            Log.e("inch", String.valueOf(feets));
            Iterator<String> inchKeys = INCH.keys();
            Log.e("feets", String.valueOf(inchKeys));
            while (inchKeys.hasNext()) {
                String key = inchKeys.next();
                try {
                    // GET THE HASH VALUE AND ADD IT TO THE ARRAY LIST
                    inch.add(INCH.getString(key));
                } catch (Exception e) {
                }
            }
            // In editheight mode, the inches spinner is preset to the entry whose text equals
            // inchesPart.
            if("editheight".equalsIgnoreCase(edit)){
                String inchesfinaledit = Integer.toString(inchesPart);
                int selection = 0;
                // Each pass of this loop sets the adapter, the selection and the listener again.
                // After the last pass, the spinner shows the last entry equal to inchesPart, or
                // the first entry if none matched.
                for(int ff = 0; ff < inch.size(); ff++) {
                    if (inchesfinaledit.equals(inch.get(ff))) selection = ff;

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inch);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                inches.setAdapter(adapter);
                inches.setSelection(selection);
                inches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        str_inch = (String.valueOf(inches.getItemAtPosition(position)));
                        Log.e("inch -1", str_inch);
                        // Picking "Inches" leaves selectedInches at its previous, static value rather
                        // than resetting it.
                        if ("Inches".equalsIgnoreCase(str_inch)) {
                            str_inch = "Inches";

                        } else {
                            selectedInches = Double.parseDouble(str_inch);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }else{
                // In other modes, every inch pick is parsed straight into selectedInches.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inch);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                inches.setAdapter(adapter);
                inches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        str_inch = (String.valueOf(inches.getItemAtPosition(position)));
                        Log.e("inch -1", str_inch);
                        selectedInches = Double.parseDouble(str_inch);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

    }



    /**
     * Sends the height and weight strings as form fields in a PUT to the profile-edit URL for the
     * logged-in user. A modal progress dialog stays up until a reply or an error arrives. Only a
     * reply whose JSON "error" field is 0 moves on to getUserProfileafterEdit; any other outcome
     * is only logged, and the user stays on this screen.
     */
    private void getUserProfile_edit(final String heightfinal, final String weightfinal) {

        // The dialog cannot be cancelled, which blocks further taps until the request ends.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.updating));
        progress.setCancelable(false);
        progress.show();

        // The access token and user id come from the saved login session and form part of the URL.
        String url = HowdyUtils.HOWDY_Profile_Edit(LoginSessionManagement.getAccessToken(getApplicationContext()),LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile",url);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed only while the activity is still running,
                        // because it belongs to this activity's window.
                        if (!isFinishing()) { //is activity running
                            progress.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", String.valueOf(response));

                            try {
                                JSONObject respobj = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(respobj));
                                // getInt throws JSONException when "error" is missing or not a
                                // number; that is caught below, and nothing further happens.
                                int error = respobj.getInt("error");
                                if (error == 0) {
                                    getUserProfileafterEdit();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (!isFinishing()) { //is activity running
                    progress.dismiss();
                }
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // Volley encodes these pairs as the form body of the PUT. Null values are put into the
            // map unchanged.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("weight",weightfinal);
                params.put("height",heightfinal);

                // partner_id is added only when CommonUtils.partner_id is non-zero, and its value
                // comes from the session's domain id.
                if (CommonUtils.partner_id!=0)
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                Log.e("params", String.valueOf(params));

                return params;
            }



            // Declares the body as URL-encoded form data to match getParams.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Each attempt may wait up to 100000 ms, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The app's one shared queue.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        // Removing the cached entry for this URL keeps a later request from reading an old cached
        // reply.
        queue.getCache().remove(url);
    }

    /**
     * Loads the updated profile with a GET. It copies the email into CommonUtils.email and shows a
     * success dialog whose OK button saves avatar, email and first name to the "preference" file
     * and opens FitnessStepCount.
     */
    private void getUserProfileafterEdit() {
        String userProfileview = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("user_profile_view", userProfileview);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest req = new StringRequest(StringRequest.Method.GET, userProfileview, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null reply or one starting with "<HTML>" is treated as a failure: the progress
                // dialog is closed and no success dialog appears.
                if (null != response && !response.startsWith("<HTML>")) {
                    Log.e("onResponse------>Profile Response", response);

                    if (!isFinishing()) { //is activity running
                        progressDialog.dismiss();
                    }

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // "data" and its "email" are required. If either is missing, the outer
                        // catch closes the progress dialog and no dialog is shown.
                        JSONObject data = jObj.getJSONObject("data");
                        CommonUtils.email = data.getString("email");
                        String first_name = null;
                        // First name and profile URL are optional. Each has its own try block, so
                        // a missing one stays null and the dialog still appears.
                        try {
                            JSONObject user_profiles = data.getJSONObject("user_profiles");
                            first_name = user_profiles.getString("first_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String imgurl = null;
                        try {
                            imgurl = data.getString("profile_url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A custom success dialog with a transparent background. It ignores
                        // touches outside, so only the OK button closes it.
                        final Dialog dialog = new Dialog(FitnessBMICalculation.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView image = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);

                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        display_msg.setText(R.string.dataupdate);

                        String finalImgurl = imgurl;
                        String finalFirst_name = first_name;
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                // Profile fields from this reply are stored under "preference"
                                // before leaving. A null first name or avatar is stored as null.
                                SharedPreferences.Editor editor = getSharedPreferences("preference", MODE_PRIVATE).edit();
                                editor.putString("avatar", finalImgurl);
                                editor.putString("email", CommonUtils.email);

                                editor.putString("firstname", finalFirst_name);
                                editor.apply();
                                editor.commit();

                                // FLAG_ACTIVITY_NO_HISTORY keeps FitnessStepCount off the back
                                // stack once the user leaves it, and finish() removes this screen.
                                Intent intent = new Intent(FitnessBMICalculation.this, FitnessStepCount.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivity(intent);
                                finish();
                            }
                        });

                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (!isFinishing()) { //is activity running
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) { //is activity running
                        progressDialog.dismiss();
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is dismissed only when Volley supplies a non-null error.
                if (error != null) {

                    if (!isFinishing()) { //is activity running
                        progressDialog.dismiss();
                    }
                }
            }
        });

        // The same shared request queue as the edit request. The cache entry for the profile URL
        // is removed right after queuing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(req);
        requestQueue.getCache().remove(userProfileview);
    }
}
