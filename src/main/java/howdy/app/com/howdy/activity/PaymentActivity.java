/*
 * Shows the payment methods fetched from the server as a single-choice list and the amount and
 * currency passed in by the caller. On PAY it forwards the caller's order data plus the chosen
 * method to the next payment screen. onCreate reads the intent extras into fields, wires the
 * listeners, then calls PaymentType, whose asynchronous callback fills data and modelList and
 * preselects the first method. The row listener and the PAY listener both depend on data, key and
 * methodId, so PAY does nothing until that callback has set key. The payment_page extra decides
 * which screen PAY opens and which extras go with it.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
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

public class PaymentActivity extends HowdyAppCompatActivity {

    ImageView img_back_arrow;
    ListView payment_list;
    TextView total_amount;
    TextView txt_currency_type;
    Button img_btn_next;
    /**
     * Taken from the "backpress" extra; 0 means the caller also sent avatar, email and firstname,
     * and only then are they read and forwarded to the group payment screen.
     */
    int backpress;
    ImageView img_inside_title;
    ImageView img_inside_title_subdomain;
    ArrayList<String> array_room_id;
    ArrayAdapter<String> adapter;
    List<String> modelList;
    /**
     * Raw method array from the server, assigned in PaymentType before any row exists. Entry i
     * produced row i, and the row listener scans it to map a label back to a method.
     */
    JSONArray data;
    /**
     * key and methodId hold the chosen method's "key" and "id", null until the fetch succeeds; PAY
     * sends them as "gateway" and "payby". methodKey is a separate value received from the caller
     * on the donate path.
     */
    String key, methodId, payby;
    /**
     * countrynamedeails holds the "currency_type" extra and picks the label shown beside the
     * amount; totalamountdisplay holds "net_final_amount" and is the amount shown on event and
     * group pages.
     */
    String gateway, group_id, group_contact_membership_id, countrycode, countrynamedeails, totalamountdisplay;
    String user_id, event_id, show_id, ticketa_array, net_final_amount, promocode_percent, early_bird_discount_percent, final_commission, finalamount;
    String avatar, firstname;
    EventsObject eventsObject;
    ArrayList<Object> eventsObjectArray;
    String payment_page;
    String promocodetext;
    String netfinalamount;
    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy only when it
     * still points at that instance.
     */
    public static Activity activity;
    int total_ticket;
    String currency_type;
    /**
     * 1 sends a group payment through PayActivity as an event payment; any other value, including
     * the default 0, opens Group_PayActivity.
     */
    int grouppaynotoffline;
    String methodKey;
    String final_amount;
    String eventid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_blank);
        try {
            // The theme color is stored as a decimal int string; if it does not parse, the status
            // bar keeps its default color.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        payment_list = (ListView) findViewById(R.id.payment_list);
        modelList = new ArrayList<>();
        // Single choice keeps exactly one method checked, so the highlighted row matches key and
        // methodId.
        payment_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        txt_currency_type = (TextView) findViewById(R.id.currency_type);

        total_amount = (TextView) findViewById(R.id.total_amount);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next.setText("PAY");
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);

        // Background mode "0" gives a white toolbar with back_arrow, black button text and a
        // theme-tinted button. "1" gives a theme-colored toolbar with back_arrow_icon and white
        // text. "2" gives a theme-colored toolbar with back_arrow and black text. Any other value
        // leaves the layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
            img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));

        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent i = getIntent();
        group_id = i.getStringExtra("group_id");
        group_contact_membership_id = i.getStringExtra("group_contact_membership_id");
        payby = i.getStringExtra("payby");
        gateway = i.getStringExtra("gateway");
        backpress = i.getIntExtra("backpress", 0);
        countrycode = i.getStringExtra("countrycode");
        countrynamedeails = i.getStringExtra("currency_type");

        totalamountdisplay = i.getStringExtra("net_final_amount");
        // Set before the listeners are wired, so other code that reads the static field sees this
        // instance as soon as onCreate has run.
        activity = this;
        if (backpress == 0) {
            avatar = i.getStringExtra("avatar");
            // The email is kept in shared static CommonUtils state rather than a field, and the
            // group path later reads it back from there.
            CommonUtils.email = i.getStringExtra("email");
            firstname = i.getStringExtra("firstname");
        }
        grouppaynotoffline = getIntent().getIntExtra("grouppaynotoffline", 0);
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");

        total_ticket = getIntent().getIntExtra("total_ticket", 0);
        user_id = getIntent().getStringExtra("user_id");

        final_commission = getIntent().getStringExtra("final_commission");
        event_id = getIntent().getStringExtra("event_id");
        ticketa_array = getIntent().getStringExtra("ticketa_array");
        net_final_amount = getIntent().getStringExtra("net_final_amount");

        promocode_percent = getIntent().getStringExtra("promocode_percent");
        early_bird_discount_percent = getIntent().getStringExtra("early_bird_discount_percent");
        promocodetext = getIntent().getStringExtra("promocodetext");

        payment_page = getIntent().getStringExtra("payment_page");

        // The caller must always pass payment_page, because it is dereferenced here and again on
        // PAY. Donate and addcash take the caller's amount and ids as they are, and every other
        // page works out finalamount.
        if (payment_page.equals("donate") || payment_page.equals("addcash")) {

            methodKey = i.getStringExtra("methodKey");
            final_amount = i.getStringExtra("final_amount");
            eventid = i.getStringExtra("eventid");

        } else {

            netfinalamount = getIntent().getStringExtra("netfinalamountevent");
            // The extra has to equal the literal marker "netfinalamountevent", which PAY itself
            // sends on the event path. Only then is "finalamount" used. A missing or different
            // value falls back to "net_final_amount".
            if ("netfinalamountevent".equalsIgnoreCase(netfinalamount)) {

                finalamount = getIntent().getStringExtra("finalamount");

            } else {

                finalamount = getIntent().getStringExtra("net_final_amount");

            }
        }

        // Turns a missing promocodetext into "", so the event path forwards an empty string
        // instead of null.
        if (promocodetext == null) {

            promocodetext = "";

        } else {

            promocodetext = getIntent().getStringExtra("promocodetext");

        }

        currency_type = getIntent().getStringExtra("currency_type");

        // Donate and addcash always show an INR label with final_amount. The other pages take the
        // label from currency_type and the amount from net_final_amount.
        if (payment_page.equals("donate") || payment_page.equals("addcash")) {

            txt_currency_type.setText(" [ INR ]");
            total_amount.setText(final_amount);

        } else {

            // With an empty or missing currency_type, the label and the amount are left blank. For
            // example, countrycode "5" with currency "USD" shows " [ USD ]", while countrycode
            // "26" shows " [ INR ]" whatever the currency name.
            if (countrynamedeails != null && !"".equalsIgnoreCase(countrynamedeails)) {
                if ("26".equalsIgnoreCase(countrycode) || "INR".equalsIgnoreCase(countrynamedeails)) {

                    txt_currency_type.setText(" [ INR ]");
                    total_amount.setText(totalamountdisplay);

                } else {

                    txt_currency_type.setText(" [ " + countrynamedeails + " ]");
                    total_amount.setText(totalamountdisplay);

                }
            }
        }
        // The tapped row is mapped back to its method by rebuilding each label from data. If two
        // methods share a label, the last one wins. If nothing matches, key and methodId keep their
        // earlier values.
        payment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The cast works because the adapter inflates simple_list_item_checked rows, whose
                // root view is a CheckedTextView.
                Log.i("onItemClick", "position=" + position + ", id=" + id + ", isChecked=" + ((CheckedTextView) view).isChecked());
                Object object = parent.getItemAtPosition(position);

                try {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);

                        String title = item.getString("title");
                        String description = item.getString("description");

                        // The label has to be built exactly as PaymentType builds it: "title
                        // (description)", or the bare title when description is empty. Otherwise
                        // the comparison never matches.
                        if (!description.equals("")) {
                            title = title + " (" + description + ")";
                        }

                        if (object.equals(title)) {
                            key = item.getString("key");
                            methodId = item.getString("id");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Replaces the listener set above on the same view, so a tap on the back arrow finishes
        // this screen directly.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Routes on payment_page: "event", "group", "donate" or "addcash"; any other value makes
        // PAY do nothing, and so does no method loaded. The chosen method's key is always sent as
        // "gateway" and its id as "payby".
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) {
                    return;
                }
                // The event path sends finalamount under both "net_final_amount" and
                // "finalamount". It takes show_id and the room ids from shared static CommonUtils
                // state rather than from this screen's extras.
                if (payment_page.equals("event")) {
                    Intent intent = new Intent(PaymentActivity.this, PayActivity.class);
                    intent.putExtra("total_ticket", total_ticket);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("ticketa_array", ticketa_array);
                    intent.putExtra("show_id", CommonUtils.show_id);
                    intent.putExtra("backpress", backpress);
                    intent.putExtra("currency_type", currency_type);
                    intent.putStringArrayListExtra("array_room_id", CommonUtils.array_room_id);
                    intent.putExtra("net_final_amount", finalamount);
                    intent.putExtra("final_commission", final_commission);
                    intent.putExtra("finalamount", finalamount);
                    intent.putExtra("payby", methodId);
                    intent.putExtra("gateway", key);
                    intent.putExtra("netfinalamountevent", "netfinalamountevent");
                    // promocode_percent has to be non-null on the event and group-online paths;
                    // both branches forward the same text.
                    if (promocode_percent.equals("0")) {
                        intent.putExtra("promocode_percent", "0");
                    } else {
                        intent.putExtra("promocode_percent", String.valueOf(promocode_percent));
                    }
                    intent.putExtra("early_bird_discount_percent", early_bird_discount_percent);
                    intent.putExtra("promocodetext", promocodetext);
                    intent.putExtra("currency_type", currency_type);
                    intent.putExtra("payment_page", payment_page);
                    startActivity(intent);

                } else if (payment_page.equals("group")) {
                    // The online group payment reuses the event flow. Its event id and currency
                    // come from CommonUtils, and payment_page is rewritten to "event" for the next
                    // screen.
                    if (grouppaynotoffline == 1) {

                        Intent intent = new Intent(PaymentActivity.this, PayActivity.class);
                        intent.putExtra("total_ticket", total_ticket);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("event_id", CommonUtils.event_id);
                        intent.putExtra("ticketa_array", ticketa_array);
                        intent.putExtra("show_id", CommonUtils.show_id);
                        intent.putExtra("currency_type", CommonUtils.currency_type);
                        intent.putStringArrayListExtra("array_room_id", CommonUtils.array_room_id);
                        intent.putExtra("net_final_amount", net_final_amount);
                        intent.putExtra("final_commission", final_commission);
                        intent.putExtra("finalamount", finalamount);
                        intent.putExtra("payby", methodId);
                        intent.putExtra("gateway", key);

                        intent.putExtra("grouppaynotoffline", grouppaynotoffline);
                        if (promocode_percent.equals("0")) {
                            intent.putExtra("promocode_percent", "0");
                        } else {
                            intent.putExtra("promocode_percent", promocode_percent);
                        }
                        intent.putExtra("early_bird_discount_percent", early_bird_discount_percent);

                        intent.putExtra("payment_page", "event");
                        startActivity(intent);
                    } else {

                        // The other group payments go to Group_PayActivity with the membership and
                        // group ids and the displayed total as final_amount. The profile extras
                        // are added only when this screen received them.
                        Intent intent = new Intent(PaymentActivity.this, Group_PayActivity.class);
                        intent.putExtra("group_contact_membership_id", group_contact_membership_id);
                        intent.putExtra("payby", methodId);
                        intent.putExtra("gateway", key);
                        intent.putExtra("group_id", group_id);
                        intent.putExtra("grouppaynotoffline", grouppaynotoffline);
                        intent.putExtra("payment_page", payment_page);
                        intent.putExtra("total_ticket", total_ticket);
                        intent.putExtra("final_amount", totalamountdisplay);
                        if (backpress == 0) {
                            intent.putExtra("backpress", 0);
                            intent.putExtra("avatar", avatar);
                            intent.putExtra("email", CommonUtils.email);
                            intent.putExtra("firstname", firstname);
                        }
                        startActivity(intent);
                    }
                } else if (payment_page.equals("donate")) {
                    // Donate forwards the caller's methodKey next to the chosen method's key and
                    // id. Addcash sends the same fields without methodKey.
                    Intent intent = new Intent(PaymentActivity.this, Group_PayActivity.class);
                    intent.putExtra("methodKey", methodKey);
                    intent.putExtra("final_amount", final_amount);
                    intent.putExtra("eventid", eventid);
                    intent.putExtra("payment_page", "donate");
                    intent.putExtra("payby", methodId);
                    intent.putExtra("gateway", key);
                    startActivity(intent);
                } else if (payment_page.equals("addcash")) {
                    Intent intent = new Intent(PaymentActivity.this, Group_PayActivity.class);
                    intent.putExtra("final_amount", final_amount);
                    intent.putExtra("eventid", eventid);
                    intent.putExtra("payment_page", payment_page);
                    intent.putExtra("payby", methodId);
                    intent.putExtra("gateway", key);
                    startActivity(intent);
                }
            }
        });

        PaymentType();
    }

    /**
     * Fetches the payment methods once per onCreate and appends them to modelList without clearing
     * it. On success the first method is preselected. On failure, or an error body, the list stays
     * empty and key and methodId stay null; a failure says so.
     */
    private void PaymentType() {
        // The URL carries the session access token. Retrofit runs the enqueued callbacks on the
        // main thread, so they can touch the list views directly.
        String _url = HowdyUtils.paymentType(LoginSessionManagement.getAccessToken(PaymentActivity.this));
        Log.e("_url url", _url);
        Api service = ServiceGenerator.createService(Api.class, PaymentActivity.this);
        Call<ResponseBody> call = service.getApiRequest(_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject json_main = null;
                try {
                    // The body has to be a top-level JSON object. A non-success response has a
                    // null body, which throws here, and the generic catch absorbs it.
                    json_main = new JSONObject(response.body().string());
                    // Without a "data" key the list stays hidden, key stays null and PAY does
                    // nothing.
                    if (json_main.has("data")) {
                        data = json_main.getJSONArray("data");
                        payment_list.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            String title = item.getString("title");
                            String description = item.getString("description");
                            // For example, title "Card" with description "Visa" becomes the row
                            // "Card (Visa)", and an empty description gives just "Card".
                            if (description.equals("")) {
                                modelList.add(title);
                            } else {
                                modelList.add(title + " (" + description + ")");
                            }
                        }
                        // The adapter is backed directly by modelList, so the rows follow the
                        // list's order and row i is data entry i.
                        adapter = new ArrayAdapter<>(PaymentActivity.this, android.R.layout.simple_list_item_checked, modelList);
                        payment_list.setAdapter(adapter);
                        // Checking row 0 and copying entry 0's key and id gives PAY a valid method
                        // without a tap. An empty data array throws at getJSONObject(0) and leaves
                        // key and methodId null.
                        payment_list.setItemChecked(0, true);
                        key = data.getJSONObject(0).getString("key");
                        methodId = data.getJSONObject(0).getString("id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach this point; any response, including an error
                // status, goes to onResponse instead.
                CommonUtils.toastShort(PaymentActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // The guard keeps an older instance that is destroyed late from clearing the static
        // reference after a newer instance has set it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

}
