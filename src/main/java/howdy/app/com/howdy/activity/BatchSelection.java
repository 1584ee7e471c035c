/*
 * Lists the time slots of the batches given in a "jsonData" intent extra and submits the chosen
 * slot as a scan request. onCreate reads the intent extras and styles the toolbar. It then
 * flattens the JSON (date key, then batch, then time_slot) into one row per slot for
 * BatchlistAdapter. The next button calls scanQr only when CommonUtils.batch_id is non-empty.
 * scanQr reads its batch, slot and location values from static CommonUtils fields rather than from
 * this activity, so they must be set before the button is pressed. The "key" extra decides whether
 * leaving goes to Group_Details_View or MainActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.BatchlistAdapter;
import howdy.app.com.howdy.adapters.TicketsForWhoModel;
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

public class BatchSelection extends AppCompatActivity {

    Button close;
    private BatchlistAdapter ticketforWhoAdapter;
    TextView date_text;
    ImageView img_back_arrow, img_inside_title;
    Button img_btn_next;
    private List<TicketsForWhoModel> ticketsForWhoModels = new ArrayList<>();
    private RecyclerView list_ticket_for_who;
    String batchesJson, module_id, module_type,member_ids,screen,memberid,type;
    JSONObject obj;
    ImageView img_inside_title_subdomain;
    /**
     * Value of the "key" intent extra, 0 when absent. Its use differs by path: the close button
     * treats 1 as the group case, while the error dialog treats 0 as the main-screen case. For
     * example, a value of 2 sends close to MainActivity but the dialog to Group_Details_View.
     */
    int page_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_selection);

        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        close = (Button) findViewById(R.id.close);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        date_text = (TextView) findViewById(R.id.date);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        list_ticket_for_who = (RecyclerView) findViewById(R.id.list_ticket_for_who);


        // The theme colour string is parsed as a decimal int here without a catch, unlike in the
        // toolbar branches of other screens.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        try {
            batchesJson = getIntent().getStringExtra("jsonData");
            module_id = getIntent().getStringExtra("module_id");
            module_type = getIntent().getStringExtra("module_type");
            member_ids = getIntent().getStringExtra("member_ids");
            page_key = getIntent().getIntExtra("key", 0);
            // Stored statically so that scanQr sends the same member ids that were passed to this
            // screen.
            CommonUtils.member_id = member_ids;

        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        // Mode "0" is a white toolbar. Modes "1" and "2" use the theme colour and swap which
        // back-arrow drawable is shown.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {

            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);


        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);


        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);


        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Re-shows the button hidden a few lines above, now wired to submit the selection.
        img_btn_next.setVisibility(View.VISIBLE);
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected batch is read from shared static state rather than from this class.
                // An empty id blocks submission with a toast.
                if(!CommonUtils.batch_id.equals("")) {
                    scanQr();
                }else{
                    Toast.makeText(BatchSelection.this, "Not Selected", Toast.LENGTH_SHORT).show();

                }
            }
        });

        close.setVisibility(View.VISIBLE);
        // A page_key of 1 returns to the group detail screen for module_id. Any other value goes
        // to MainActivity.
        if(page_key == 1 ){
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(BatchSelection.this, Group_Details_View.class);
                    intent.putExtra("event_id", module_id);
                    startActivity(intent);
                }
            });

        } else{
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(BatchSelection.this, MainActivity.class);
                    startActivity(intent);
                }
            });
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BatchSelection.this);
        list_ticket_for_who.setLayoutManager(linearLayoutManager);
        list_ticket_for_who.setAdapter(ticketforWhoAdapter);

        try {
            obj = new JSONObject(batchesJson);
            // Each top-level key is a date whose value is an array of batches. The header text is
            // overwritten per key, so it ends on the last key visited.
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                date_text.setText(key);
                final JSONArray data = obj.getJSONArray(key);
                Log.e("data", String.valueOf(data));
                if (data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject indexObj = data.getJSONObject(i);
                        JSONArray jsonArrayTR = indexObj.getJSONArray("time_slot");
                        // One row per time slot. For example, a batch with three slots adds three
                        // models sharing its batch_id, each holding its own slot object.
                        for (int j = 0; j < jsonArrayTR.length(); j++) {
                            TicketsForWhoModel model = new TicketsForWhoModel();
                            // getInt accepts a numeric value or numeric string and normalises it
                            // to decimal text. A non-numeric id throws and ends parsing for the
                            // whole list.
                            model.setBatch_id(String.valueOf(indexObj.getInt("batch_id")));
                            model.setObj(jsonArrayTR.getJSONObject(j));
                            // Only the first time slot of a batch shows the batch title
                            if(j>0) {
                                model.setBatch_title("");
                            }else{
                                model.setBatch_title(indexObj.getString("title"));
                            }
                            ticketsForWhoModels.add(model);
                        }
                    }

                    // Rows from every date accumulate in one list, and the adapter is rebuilt
                    // after each non-empty date so it always shows all rows collected so far.
                    ticketforWhoAdapter = new BatchlistAdapter(ticketsForWhoModels, BatchSelection.this, module_id, module_type,member_ids);
                    list_ticket_for_who.setAdapter(ticketforWhoAdapter);
                    ticketforWhoAdapter.notifyDataSetChanged();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void scanQr() {
        Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_SHORT).show();
        Api authService = ServiceGenerator.createService(Api.class, BatchSelection.this);
        String action = HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(BatchSelection.this));
        // Several arguments are sent as null and the screen marker is fixed to "screen4". All
        // selection and location values come from CommonUtils statics at the moment of the call.
        Call<ResponseBody> call = authService.scanQr( action,null, CommonUtils.scan_latitude, CommonUtils.scan_longitude, CommonUtils.action_type, null, module_id, module_type, null, CommonUtils.flag, "screen4",CommonUtils.member_id,CommonUtils.batch_id,CommonUtils.time_slot_id,CommonUtils.time_slot);

        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A non-2xx response stops here because its body would be null.
                if (!response.isSuccessful()) {
                    Toast.makeText(BatchSelection.this, "Scan failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {

                    String jsonData = response.body().string();
                    JSONObject Jobject = new JSONObject(jsonData);
                    Log.e("_url url", Jobject.toString());
                    // A "data" key means success and nothing further happens on this screen.
                    // Otherwise the body must hold error.message, or the lookup throws into the
                    // catch.
                    if (Jobject.has("data")) {
                    } else {
                        JSONObject error = Jobject.getJSONObject("error");
                        String messageText = error.getString("message");
                        Log.e("message", messageText);
                        Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(BatchSelection.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(messageText);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(page_key == 0) {
                                    Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BatchSelection.this, MainActivity.class);
                                    startActivity(intent);

                                }else {
                                    Toast.makeText(BatchSelection.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(BatchSelection.this, Group_Details_View.class);
                                    intent.putExtra("event_id", module_id);
                                    startActivity(intent);
                                }
                            }
                        });
                        // The dialog cannot be dismissed without OK, so the user always leaves
                        // through one of the two navigation targets.
                        builder.setCancelable(false);
                        builder.show();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures show a short message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Toast.makeText(BatchSelection.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
