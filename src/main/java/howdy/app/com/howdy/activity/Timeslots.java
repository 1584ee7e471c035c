/*
 * Shows a list of bookable time slots decoded from a JSON string passed in by the launching
 * screen, and sends the chosen slots as a prebooking request. onCreate reads the intent extras,
 * applies the stored theme and wires the back, next and close buttons. It then flattens the JSON
 * into one row per slot for TimeslotAdapter. The next button calls scanQr, which posts the module,
 * the member ids and the adapter's static selection through Retrofit; on an error reply it shows a
 * blocking dialog that leaves for the home or group screen. page_key, set once from the intent,
 * picks the exit screen both for the close button and for that dialog.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.TicketsForWhoModel;
import howdy.app.com.howdy.adapters.TimeslotAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Timeslots extends AppCompatActivity {
    ImageView  img_back_arrow,img_inside_title,img_inside_title_subdomain;
    Button img_btn_next, close;
    String jsonData,module_id,module_type,screen,member_ids;
    JSONObject obj;
    /**
     * Stays 0 when the launching screen sends no "key" extra.
     */
    int page_key ;
    String type;
    private TimeslotAdapter ticketforWhoAdapter;
    private RecyclerView list_ticket_for_who;
    /**
     * Shared by every adapter built in onCreate. Rows are only ever appended here, so each new
     * adapter sees all rows parsed so far.
     */
    private List<TicketsForWhoModel> ticketsForWhoModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeslots);
        // The theme colour is stored as a decimal integer string. A value that does not parse
        // throws here, because there is no catch around this call.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        close = (Button) findViewById(R.id.close);

        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        list_ticket_for_who = (RecyclerView) findViewById(R.id.list_ticket_for_who);
         // A missing string extra comes back as null and a missing "key" as 0. The catch keeps
         // whatever was read before any failure.
         try {
             jsonData = getIntent().getStringExtra("jsonData");
             module_id = getIntent().getStringExtra("module_id");
             module_type = getIntent().getStringExtra("module_type");
             member_ids = getIntent().getStringExtra("member_ids");
             page_key = getIntent().getIntExtra("key", 0);

         }catch (Exception e){
             e.printStackTrace();
         }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Background codes 0, 1 and 2 pick the toolbar colour and the arrow icon; any other code
        // keeps the layout's defaults. The preference is read again for each comparison.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_btn_next.setVisibility(View.VISIBLE);
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQr();
                    }
                });
        close.setVisibility(View.VISIBLE);
        // Only page_key 1 sends close to the group details screen, with module_id as event_id; 0
        // or any other value goes to the main screen.
        if(page_key==1){
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(Timeslots.this, "Loading...",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Timeslots.this, Group_Details_View.class);
                    intent.putExtra("event_id", module_id);
                    startActivity(intent);

                }
            });

        }else {

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Toast.makeText(Timeslots.this, "Loading...", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Timeslots.this, MainActivity.class);
                startActivity(intent);
            }
        });


        }



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list_ticket_for_who.setLayoutManager(layoutManager);
        // The adapter field is still null here, so the list stays empty until the parsing below
        // assigns a real adapter.
        list_ticket_for_who.setAdapter(ticketforWhoAdapter);
        try {

            // Expected shape is an object keyed by date, each value an array of batches holding
            // batch_id, title and a time_slot array. A JSONException anywhere ends the whole
            // parse, and rows already added are kept.
            obj= new JSONObject(jsonData);
             Iterator iterator = obj.keys();
            while (iterator.hasNext()){
                String date = (String) iterator.next();
                JSONArray jsonArray = obj.getJSONArray(date);
                Log.e("data", String.valueOf(jsonArray));
                if (jsonArray.length() >0){
                    // one row per time slot; the date only on the first batch, the batch title only on its first slot
                    for (int i=0; i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = jsonObject.getJSONArray("time_slot");
                        for (int j = 0; j<jsonArray1.length(); j++){
                            TicketsForWhoModel ticketsForWhoModel = new TicketsForWhoModel();
                            // Example: a date with two batches of two slots each gives the rows
                            // (date, titleA), (date, ""), ("", titleB), ("", ""), because the date
                            // rule tests i and the title rule tests j.
                            if (i > 0){
                                ticketsForWhoModel.setDate("");
                            }else {
                                ticketsForWhoModel.setDate(date);
                            }
                            ticketsForWhoModel.setBatch_id(String.valueOf(jsonObject.getInt("batch_id")));
                            ticketsForWhoModel.setObj(jsonArray1.getJSONObject(j));
                            if (j > 0){
                                ticketsForWhoModel.setBatch_title("");
                            }else {
                                ticketsForWhoModel.setBatch_title(jsonObject.getString("title"));
                            }
                            ticketsForWhoModels.add(ticketsForWhoModel);

                        }
                    }
                    // A new adapter is built for each non-empty date, but they all share the one
                    // growing list, so the last adapter shows every row.
                    ticketforWhoAdapter = new TimeslotAdapter(ticketsForWhoModels, this, module_id, module_type);
                    list_ticket_for_who.setAdapter(ticketforWhoAdapter);
                    ticketforWhoAdapter.notifyDataSetChanged();
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Called only from the next button. It stores member_ids in the static CommonUtils.member_id,
     * which the call then reads, and takes the scan coordinates from CommonUtils too.
     */
    private void scanQr() {
        Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        Api api = ServiceGenerator.createService(Api.class, this);
        Log.e("scan_api", HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)));
        CommonUtils.member_id = member_ids;
        // The selected slots are sent as the string form of TimeslotAdapter's static array, so
        // whatever the list has recorded reaches the request without being passed in.
        // HowdyUtils.QrScanner builds the endpoint from the access token.
        Call<ResponseBody> call = api.scanQrr(HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)),null,CommonUtils.scan_latitude,CommonUtils.scan_longitude, "prebook", null, module_id, module_type,null,"prebook","screen5" , CommonUtils.member_id,String.valueOf(TimeslotAdapter.array));

        Log.e("callqr", String.valueOf(call));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // Retrofit returns a null body() for non-2xx responses, so those show a message.
                if (!response.isSuccessful()) {
                    Toast.makeText(Timeslots.this, "Scan failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // string() reads the body once. An IOException here, or malformed JSON, falls
                    // to the catch below.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("_url url", jsonObject.toString());

                    // A reply without data is handled as an error. If its error object or its
                    // message is missing, getJSONObject or getString throws and the catch shows
                    // the prebooking toast.
                    if (!jsonObject.has("data")) {
                        String message = jsonObject.getJSONObject("error").getString("message");
                        Log.e("message", message);
                        Toast.makeText(Timeslots.this, "Loading...", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(Timeslots.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Here page_key 0 goes home and every other value goes to group
                                // details, while the close button sends only 1 to group details.
                                // With page_key 2 the two exits lead to different screens.
                                if(page_key==0) {
                                    Toast.makeText(Timeslots.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Timeslots.this, MainActivity.class);
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(Timeslots.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Timeslots.this, Group_Details_View.class);
                                    intent.putExtra("event_id", module_id);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Not cancelable, so the OK button is the only way out of the dialog.
                        builder.setCancelable(false);
                        builder.show();

                        }

                        // On the error path this logs "null" after the dialog is shown. On success
                        // this log is the only effect.
                        Log.e("module_type", String.valueOf(jsonObject.optJSONObject("data")));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Timeslots.this, "Prebooking failed. Please try again.", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on connection failures or when the request cannot be sent; HTTP error
                // codes arrive in onResponse instead.
                Toast.makeText(Timeslots.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    }
