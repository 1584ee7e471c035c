/*
 * Lets a user add someone to a group offline. The member card hands off to GroupTicketPayActivity,
 * while the coach and staff cards run a two-step bottom sheet. The sheet first takes a
 * 10-character mobile number, which getCheckUser looks up on the server; the reply reopens the
 * sheet on a name step, prefilled with any name found. Submitting the name calls groupPay, which
 * posts a zero-amount offline group purchase built from the first ticket in the incoming ticket
 * array and, on success, shows a dialog that leads to Group_Dashboard. The fields name, mobile and
 * button carry state between these steps.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineMember extends HowdyAppCompatActivity{

    ImageView img_back_arrow;
    /**
     * Selects what the sheet's add button does: 1 validates the mobile number and looks the user
     * up, and any other value validates the name and submits the purchase. addRelationship sets it
     * from the stage, and the cancel button resets it to 1.
     */
    int button=0;
    Button img_btn_next;
    CardView cardview_member, cardview_coaches, cardview_staff;
    /**
     * Copied from the launching intent in onCreate. group_id, blockuserid and grouptype are passed
     * on to the next screens, and ticket_array is the JSON array text that groupPay reads its
     * ticket from.
     */
    String group_id, title, group_buy, batch_ids, ticket_array,blockuserid,grouptype;
    /**
     * Static pointer to the live instance, set in onCreate and cleared in onDestroy;
     * addRelationship inflates its sheet layout through it.
     */
    public static Activity activity;
    JSONArray array;
    JSONObject object, jsonObject;
    /**
     * Holds the open bottom sheet. Each addRelationship call replaces it, and getCheckUser and
     * groupPay close whichever sheet it holds at that moment.
     */
    BottomSheetDialog dialogBuilder;
    /**
     * Filled across steps: mobile by the phone step, and name by the lookup reply or the name
     * step. groupPay sends both.
     */
    String name, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_member);
        activity = this;
        try {
            // The theme colour is stored as text and parsed as a decimal int; if it is not a
            // number, the status bar keeps its default colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        Intent intent=getIntent();
        try {
            group_id = intent.getStringExtra("group_id");
            title = intent.getStringExtra("title");
            group_buy = intent.getStringExtra("group_buy");
            batch_ids = intent.getStringExtra("batch_ids");
            ticket_array = intent.getStringExtra("ticket_array");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            // Stored in AddTopicActivity's static field so it can be forwarded in the intents
            // opened from this screen.
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");


        }catch (Exception e)
        {
            e.printStackTrace();
        }
        cardview_member=findViewById(R.id.cardview_member);
        cardview_coaches=findViewById(R.id.cardview_coaches);
        cardview_staff=findViewById(R.id.cardview_staff);

        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);

        img_back_arrow=findViewById(R.id.img_back_arrow);

        Log.e("ticket_array",ticket_array);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardview_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfflineMember.this, GroupTicketPayActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("title", title);
                intent.putExtra("batch_ids", batch_ids);
                // A fixed value rather than the incoming group_buy extra, so the payment screen
                // receives offlinepayment however this screen was opened.
                intent.putExtra("group_buy", "offlinepayment");
                intent.putExtra("blockuserid",blockuserid);
                intent.putExtra("grouptype", grouptype);
                intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
                startActivity(intent);

            }
        });
        cardview_coaches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stage other than Setname opens the sheet on the mobile-number step, and "0"
                // is simply such a value.
                addRelationship("coach","0");



            }
        });

        cardview_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRelationship("staff","0");

            }
        });

    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            // Cleared only if it still points to this instance, so a newer instance's reference is
            // not wiped.
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Builds and shows a fresh bottom sheet for adding a coach or staff member, and user_type
     * appears in the title and is passed to the server calls. Stage Setname shows only the name
     * field, prefilled from the name field, with submit and cancel buttons. Any other stage shows
     * only the phone field, with a Next button and no cancel. The relationship spinner and the
     * date-of-birth field in the shared layout are always hidden here.
     */
    public void addRelationship(String user_type,String stage) {

        dialogBuilder = new BottomSheetDialog(this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.relationshiplist, null);
        TextView textTitle = dialogView.findViewById(R.id.title);
        textTitle.setText("Add "+user_type);
        Spinner relationshiplist = dialogView.findViewById(R.id.relationshiplist);
        relationshiplist.setVisibility(View.GONE);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_add = dialogView.findViewById(R.id.btn_add);
        EditText relationship_name = dialogView.findViewById(R.id.relationship_name);
        EditText relationship_phoneno = dialogView.findViewById(R.id.relationship_phoneno);
        EditText relationship_dob=dialogView.findViewById(R.id.relationship_dob);
        relationship_dob.setVisibility(View.GONE);
        if(stage.equals("Setname")){
            relationship_phoneno.setVisibility(View.GONE);
            btn_add.setText(getString(R.string.submitcoach));
            relationship_name.setText(name);
            button=2;
        }else {
            relationship_name.setVisibility(View.GONE);
            btn_add.setText(getString(R.string.next));
            btn_cancel.setVisibility(View.GONE);
            button=1;
        }

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button == 1) {

                    // Accepts only exactly 10 characters: 9876543210 passes, while 98765 (length
                    // 5) or an 11-character entry gets the error. Only the length is checked, not
                    // whether the characters are digits.
                    if (relationship_phoneno.getText().toString().equals("") || relationship_phoneno.getText().toString().length() <= 9 || relationship_phoneno.getText().toString().length() > 10) {
                        relationship_phoneno.setError(getApplicationContext().getResources().getString(R.string.EnterValidMobile));
                    } else {
                        relationship_phoneno.setError(null);
                        mobile= relationship_phoneno.getText().toString();
                        // The current sheet stays open until the lookup reply arrives and
                        // getCheckUser dismisses it.
                        getCheckUser(mobile,user_type);
                    }
                } else {

                    if (relationship_name.getText().toString().equals("")){
                        relationship_name.setError(getApplicationContext().getResources().getString(R.string.PleaseEntername));
                    }else {

                        relationship_name.setError(null);
                        name = relationship_name.getText().toString();
                            // The sheet is closed only once the server confirms success.
                            groupPay(ticket_array, user_type);
                    }

                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is visible only on the name step. Setting button back to 1 returns it to
                // its phone-step value.
                dialogBuilder.cancel();
                button = 1;

            }
        });

        dialogBuilder.setContentView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Looks up the given mobile number on the server behind a non-cancellable progress dialog. On
     * a reply with a data array, it closes the current sheet and reopens it on the name step. The
     * progress dialog is dismissed whether parsing succeeds or not. On a network failure only the
     * progress dialog is dismissed, so the phone sheet stays open for another try.
     */
    private void getCheckUser(String mono, String user_type) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.checkUser(LoginSessionManagement.getAccessToken(this),mono);
        Log.e("_url url", url);
        howdy.app.com.howdy.Retrofit.Api api = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = api.getApiRequest(url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray dataDetails = jsonObject.getJSONArray("data");
                    dialogBuilder.dismiss();

                    if ((dataDetails.length() > 0)) {
                        // If several users match, each pass overwrites name, so the last entry's
                        // first_name is the one prefilled: with entries for A and then B, the name
                        // step shows B.
                        for (int i = 0; i < dataDetails.length(); i++) {
                            JSONObject obj = dataDetails.getJSONObject(i);
                            name = obj.getString("first_name");
                        }
                        addRelationship(user_type, "Setname");
                        button = 2;
                    } else {
                        // No match: name is cleared so the name step opens empty for manual entry,
                        // and addRelationship then sets button to 2 for that step.
                        button = 1;
                        name = "";
                        addRelationship(user_type, "Setname");

                    }

                } catch (Exception e) {
                    // A missing body, non-JSON text or an absent data array lands here before the
                    // sheet is dismissed, so the phone step stays on screen.
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts an offline group purchase for the coach or staff member with fixed amount 0, quantity
     * 1 and gateway id 0, plus the entered mobile, the name and user_type. The ticketarray text
     * must be a JSON array. Only its first object is sent, as the single entry of
     * membership_details.
     */
    private void groupPay(String ticketarray,String user_type) {
        final Api api = ServiceGenerator.createService(Api.class, OfflineMember.this);

        String url = HowdyUtils.groupBuy(LoginSessionManagement.getAccessToken(OfflineMember.this));
        try {
            // Stored in the array field. If the text does not parse, the exception is only logged
            // and the field keeps whatever it held before.
            array = new JSONArray(ticketarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject params = new JsonObject();
        params.addProperty("group_id", group_id);
        params.addProperty("totalAmt", "0");
        params.addProperty("totalQty", "1");
        params.addProperty("payment_gateway_id", "0");
        params.addProperty("mode", "mobile");
        params.addProperty("offline", "offline");
        params.addProperty("trial","");
        params.addProperty("user_type",user_type);
        params.addProperty("mobile", mobile);
        params.addProperty("first_name", name);

        JsonArray membershipdetails = new JsonArray();
        // Runs exactly once and always reads index 0, so membership_details holds one entry
        // however many tickets the array has.
        for (int i = 0; i < 1; i++) {
            object = new JSONObject();
            try {
                jsonObject = array.getJSONObject(0);
                // Round-trips through the JSON text because org.json and Gson objects are separate
                // types, and params.add needs a Gson element.
                membershipdetails.add((JsonObject) new JsonParser().parse(jsonObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.add("membership_details", membershipdetails);

        Call<ResponseBody> call = api.groupPayment(url, params);
        Log.e("call", String.valueOf(call));


        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Only a successful HTTP response whose error code is 0 closes the sheet and
                    // shows the success dialog. An error code shows the server's message, and the
                    // sheet stays open on the name step.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    JSONObject error = new JSONObject(response.body().string()).optJSONObject("error");
                    // A missing error object, or one whose code is 0, counts as success.
                    if (error != null && error.optInt("code") != 0) {
                        CommonUtils.toastShort(OfflineMember.this, error.optString("message"));
                        return;
                    }
                    dialogBuilder.cancel();
                    final Dialog dialog = new Dialog(OfflineMember.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    // user_type is shown as the caller passed it, so the message reads, for
                    // example, coach Added Successfully.
                    textView_display_msg.setText(user_type+" Added Successfully");

                    RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            // Group_Dashboard receives the group id under the key event_id. This
                            // activity then finishes, so pressing back does not return to it.
                            Intent intent = new Intent(OfflineMember.this, Group_Dashboard.class);
                            intent.putExtra("event_id", group_id);
                            intent.putExtra("blockuserid",blockuserid);
                            intent.putExtra("grouptype", grouptype);
                            intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
                            startActivity(intent);
                            finish();

                        }
                    });

                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure is only logged; the name sheet stays open and the user is
                // shown nothing.
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });

    }

}
