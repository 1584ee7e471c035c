/*
 * Lets the user choose which member a scanned ticket is for, then submits the scan and moves to
 * the next step. onCreate reads a JSON array of members, a module id and type, and a page key from
 * the intent, sets the toolbar theme and fills a TicketforWhoAdapter list. The chosen member is
 * shared through the static CommonUtils.member_id, which the Next button checks before scanQr
 * posts the scan along with other CommonUtils scan values. The server's screen_flag decides
 * whether BatchSelection ("screen2") or Timeslots ("screen3") opens next. page_key chooses between
 * returning to MainActivity and to Group_Details_View.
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
import howdy.app.com.howdy.adapters.TicketforWhoAdapter;
import howdy.app.com.howdy.adapters.TicketsForWhoModel;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanTicketForWho extends AppCompatActivity

{

    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button img_btn_next, close;
    private List<TicketsForWhoModel> ticketsForWhoModels = new ArrayList<>();
    private TicketforWhoAdapter ticketforWhoAdapter;
    private RecyclerView list_ticket_for_who;

    /**
     * Values from the launching intent; module_id is also sent as "event_id" when returning to
     * Group_Details_View.
     */
    String jsonData, module_id, module_type;
    String type;
    JSONArray obj;
    String id;
    String memberid;
    /**
     * page_key comes from the "key" extra and defaults to 0; it picks the exit destination and is
     * passed on to the next screen.
     */
    int page_key;
    String screen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_ticket_for_who);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // A missing string extra yields null rather than an exception, and a missing "key" yields
        // 0.
        try {
            jsonData = getIntent().getStringExtra("jsonData");
            module_id = getIntent().getStringExtra("module_id");
            module_type = getIntent().getStringExtra("module_type");
            page_key = getIntent().getIntExtra("key", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String member_id = CommonUtils.member_id;
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        close = (Button) findViewById(R.id.close);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        list_ticket_for_who = findViewById(R.id.list_ticket_for_who);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Same background modes as elsewhere: "0" gives a white toolbar, "1" and "2" the theme
        // colour with different arrows, and other values leave the layout's look.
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
                // The back arrow defers to onBackPressed, so both ways out share the page_key
                // routing.
                onBackPressed();
            }
        });
        close.setVisibility(View.VISIBLE);
        // With key 1 the close button opens Group_Details_View for this module_id; any other key
        // opens MainActivity. Both start a new activity without finishing this one.
        if (page_key == 1) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(ScanTicketForWho.this, Group_Details_View.class);
                    intent.putExtra("event_id", module_id);
                    startActivity(intent);
                }
            });
        } else {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(ScanTicketForWho.this, MainActivity.class);
                    startActivity(intent);
                }
            });
        }

        // Next ends up visible after all. scanQr runs only once CommonUtils.member_id is
        // non-empty; that static value, not any field here, holds the chosen member.
        img_btn_next.setVisibility(View.VISIBLE);
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonUtils.member_id.equals("")) {
                    scanQr();
                } else {
                    Toast.makeText(ScanTicketForWho.this, "Not Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // jsonData must be non-null here. An empty string skips building the list, and so does an empty
        // array (334).
        if (!jsonData.equals("")) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            list_ticket_for_who.setLayoutManager(mLayoutManager);
            list_ticket_for_who.setAdapter(ticketforWhoAdapter);

            try {
                // Each element needs first_name, member_id and profile_url; a missing key stops
                // the loop through JSONException before any adapter with rows is set.
                JSONArray jsonArray = new JSONArray(jsonData);
                obj = jsonArray;
                if (obj.length() > 0) {
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);
                        TicketsForWhoModel ticketsForWhoModel = new TicketsForWhoModel();
                        ticketsForWhoModel.setMem_username(jsonObject.getString("first_name"));
                        ticketsForWhoModel.setMem_id(jsonObject.getString("member_id"));

                        ticketsForWhoModel.setMem_image(jsonObject.getString("profile_url"));
                        ticketsForWhoModels.add(ticketsForWhoModel);
                    }
                    // The adapter also receives module_id and module_type along with the rows.
                    ticketforWhoAdapter = new TicketforWhoAdapter(ticketsForWhoModels, this, module_id, module_type);
                    list_ticket_for_who.setAdapter(ticketforWhoAdapter);
                    ticketforWhoAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the scan for the chosen member. Location, action type and flag come from static
     * CommonUtils values set earlier in the scan flow, "screen2" names this step, and arguments
     * that are not used are passed as null. Retrofit delivers the reply to the callback on the
     * main thread, so the Toasts and dialogs below can touch the UI.
     */
    private void scanQr() {
        Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
        Api howdyApi = ServiceGenerator.createService(Api.class, ScanTicketForWho.this);
        Log.e("scan_api", HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(ScanTicketForWho.this)));
        Call<ResponseBody> scanCall = howdyApi.scanQr(HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(ScanTicketForWho.this)), null, CommonUtils.scan_latitude, CommonUtils.scan_longitude, CommonUtils.action_type,
                null, module_id, module_type, null, CommonUtils.flag, "screen2", CommonUtils.member_id, null, null, null);
        Log.e("callqr", String.valueOf(scanCall));
        Log.e("api_mem", CommonUtils.member_id);

        scanCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit returns a null body() for non-2xx responses, so those show a message.
                if (!response.isSuccessful()) {
                    Toast.makeText(ScanTicketForWho.this, "Scan failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    String scnres = response.body().string();
                    JSONObject scnObj = new JSONObject(scnres);
                    Log.e("_url url", scnObj.toString());

                    // A reply without "data" counts as an error. The server's error.message is
                    // shown in a dialog that cannot be cancelled, and its OK opens MainActivity
                    // for key 0 or Group_Details_View for any other key.
                    if (!scnObj.has("data")) {
                        JSONObject scnerr = scnObj.getJSONObject("error");
                        String msg = scnerr.getString("message");

                        Log.e("message", msg);
                        Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ScanTicketForWho.this);
                        dialog.setTitle(R.string.app_name);
                        dialog.setMessage(msg);
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (page_key == 0) {
                                    Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanTicketForWho.this, MainActivity.class);
                                    // CLEAR_TASK together with NEW_TASK empties the back stack, so
                                    // the scan screens cannot be returned to.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanTicketForWho.this, Group_Details_View.class);
                                    intent.putExtra("event_id", module_id);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            }
                        })
                                .setCancelable(false)
                                .show();
                    }


                    JSONObject data = scnObj.getJSONObject("data");
                    Log.e("module_type", String.valueOf(data));
                    // screen_flag picks the next step; values other than screen2 and screen3 leave
                    // the user on this screen.
                    String screen_flag = data.getString("screen_flag");
                    if (screen_flag.equals("screen2")) {
                        // The local module_type shadows the field, so the logs below print the
                        // intent's values while the extras carry the server's.
                        String moduel_id = data.getString("module_id");
                        String module_type = data.getString("module_type");
                        String member_id = data.getString("member_id");
                        // The server's flag is stored statically for later scan requests.
                        CommonUtils.flag = data.getString("flag");
                        Log.e("module_type", ScanTicketForWho.this.module_type);
                        Log.e("module_type", ScanTicketForWho.this.module_id);
                        JSONObject mem_data = data.getJSONObject("batchs");
                        Log.e("members", String.valueOf(mem_data));
                        Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ScanTicketForWho.this, BatchSelection.class);
                        intent.putExtra("module_id", moduel_id);
                        intent.putExtra("module_type", module_type);
                        intent.putExtra("member_ids", member_id);
                        // The "batchs" object is turned back into a string and passed as jsonData
                        // for BatchSelection to parse.
                        intent.putExtra("jsonData", String.valueOf(mem_data));
                        intent.putExtra("key", page_key);
                        startActivity(intent);

                    } else if (screen_flag.equals("screen3")) {
                        String module_id = data.getString("module_id");
                        String module_type = data.getString("module_type");
                        // For screen3 the member and batch ids go into CommonUtils for later
                        // steps, and the batch's time slots are passed on as a JSON string.
                        CommonUtils.member_id = data.getString("member_id");
                        CommonUtils.batch_id = data.getString("batch_id");
                        CommonUtils.flag = data.getString("flag");
                        JSONArray time_slot = data.getJSONArray("batch_time_slot");
                        Log.e("time_slot", String.valueOf(time_slot));
                        CommonUtils.flag = data.getString("flag");
                        Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ScanTicketForWho.this, Timeslots.class);
                        intent.putExtra("module_id", module_id);
                        intent.putExtra("module_type", module_type);
                        intent.putExtra("jsonData", String.valueOf(time_slot));
                        intent.putExtra("key",page_key);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures show a short message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(ScanTicketForWho.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes the same way as the error dialog: key 0 opens MainActivity, and any other key
        // opens Group_Details_View with module_id. super.onBackPressed then finishes this activity
        // as well.
        if (page_key == 0) {
            Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(ScanTicketForWho.this, MainActivity.class);
            startActivity(intent);

        } else {
            Toast.makeText(ScanTicketForWho.this, "Loading...", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ScanTicketForWho.this, Group_Details_View.class);

            intent.putExtra("event_id", module_id);
            startActivity(intent);
        }
        super.onBackPressed();
    }

}
