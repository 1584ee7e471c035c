/*
 * Shows the wallet figures in eight text views and the transaction history in a list. onCreate
 * first fills the views from the launching intent's extras, then loadWallet refreshes them from
 * the server. The response updates the views, writes every figure plus the raw transactions array
 * into the "preferences" file, and rebuilds the list. KEYS and views are parallel arrays, so index
 * i links a JSON key, an extra name, a preference key and a text view. The current balance is kept
 * in available and passed to the add-cash screen.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's wallet: balance, credits, debits, pending amounts and rewards (first from the
 * extras HomeDashboard passes, then from getwallet) and the latest transactions. The figures are
 * kept in the "preferences" file, where the home dashboard's wallet tile reads them. "Add cash"
 * opens WalletAddcash with the balance.
 */
public class Wallet extends HowdyAppCompatActivity {

    /**
     * These names serve as the intent extra names, the JSON field names and the preference keys
     * all at once. KEYS[i] is shown in views[i], so the two arrays must keep the same length and
     * order.
     */
    static final String[] KEYS = {"available", "credit", "debit", "pending_credit", "pending_debit", "deposited", "pending", "reward"};
    final int[] views = {R.id.walletAvailable, R.id.walletCredit, R.id.walletDebit, R.id.walletPendingCredit,
            R.id.walletPendingDebit, R.id.walletDeposited, R.id.walletPending, R.id.walletReward};
    /**
     * Starts as the intent's "available" extra and is replaced after each successful load. It is
     * the value passed to WalletAddcash.
     */
    String available;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, and then the adapter is
     * notified.
     */
    ArrayList<String> transactions = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        Intent intent = getIntent();
        // Extras that are missing show as blank, because show turns null into "".
        for (int i = 0; i < KEYS.length; i++) {
            show(i, intent.getStringExtra(KEYS[i]));
        }
        available = intent.getStringExtra("available");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, transactions);
        ((ListView) findViewById(R.id.walletList)).setAdapter(adapter);
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.addCash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addCash = new Intent(Wallet.this, WalletAddcash.class);
                addCash.putExtra("available", available);
                // The fee is always sent empty from this screen.
                addCash.putExtra("fee", "");
                startActivity(addCash);
            }
        });
        // Refreshes the figures shown from the extras with the server's values.
        loadWallet();
    }

    /**
     * Writes the rupee sign before the value, so "150" becomes the rupee sign followed by 150, and
     * null becomes an empty string.
     */
    private void show(int i, String value) {
        ((TextView) findViewById(views[i])).setText(value == null ? "" : "\u20B9" + value);
    }

    /**
     * getwallet answers the figures at the top level and the transactions in data[] (amount,
     * flag "credit" or "debit", description, created).
     */
    private void loadWallet() {
        String url = HowdyUtils.getWallet(LoginSessionManagement.getAccessToken(this));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject wallet = new JSONObject(response);
                    // The editor is applied only after every key and the data array have been
                    // read. If any key is missing, getString throws, so nothing is saved, though
                    // views before that index have already been updated.
                    SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    for (int i = 0; i < KEYS.length; i++) {
                        String value = wallet.getString(KEYS[i]);
                        show(i, value);
                        editor.putString(KEYS[i], value);
                    }
                    available = wallet.getString("available");
                    JSONArray data = wallet.getJSONArray("data");
                    // The whole transactions array is saved as JSON text under "data", next to the
                    // eight figures.
                    editor.putString("data", data.toString());
                    editor.apply();
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    transactions.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject row = data.getJSONObject(i);
                        // For example, {"description":"Top
                        // up","flag":"credit","amount":"50","created":"..."} becomes "Top up   +"
                        // followed by the rupee sign and 50, then the created value on a second
                        // line. Any flag other than "debit" gets "+".
                        transactions.add(row.getString("description") + "   "
                                + (row.getString("flag").equals("debit") ? "-" : "+") + "\u20B9" + row.getString("amount")
                                + "\n" + row.getString("created"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, and the views keep whatever the extras gave
                // them.
                Log.e("error", String.valueOf(error));
            }
        });
        // The request is handed to CommonUtils.timeOutError with its URL rather than added to a
        // queue here.
        CommonUtils.timeOutError(this, url, request);
    }
}
