/*
 * Reads every phone number from the contacts provider, sorted by display name, and keeps one row
 * per distinct number after removing formatting characters. The rows go to SelectUserAdapter, and
 * tapping a row flips its checked flag in selectUsers. Invite sends one POST per ticked row
 * through the application's shared request queue. The screen then closes at once, so each reply
 * arrives as a toast after it has gone.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SelectUserAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.session.SelectUser;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists phone contacts with check boxes; Invite sends each ticked number as an invitation to the
 * event in CommonUtils.event_id (extra "contact_pick" "events"), then closes.
 */
public class MultipleContactActivity extends Activity {
    ListView listView;
    Button img_btn_next;
    SelectUserAdapter adapter;
    /**
     * Rows and numbers are added together; array_phone_no exists only for the duplicate check
     * while loading.
     */
    ArrayList<SelectUser> selectUsers = new ArrayList<>();
    ArrayList<String> array_phone_no = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_contact);
        listView = findViewById(R.id.contacts_list);
        img_btn_next = findViewById(R.id.img_btn_next);
        findViewById(R.id.rly_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A null cursor leaves both lists empty, and the screen shows an empty list.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        if (phones != null) {
            while (phones.moveToNext()) {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Spaces, hyphens and brackets are removed, so "(555) 123-4567" and "555-123-4567"
                // both become "5551234567" and count as one number. A plus sign or country code is
                // kept, so "+1 555 123 4567" becomes "+15551234567" and stays a separate row.
                String plain = number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                // The first contact seen with a number keeps it, and later contacts with the same
                // number are dropped. Because rows come sorted by name, the name shown is the one
                // that sorts first.
                if (!array_phone_no.contains(plain)) {
                    array_phone_no.add(plain);
                    SelectUser selectUser = new SelectUser();
                    selectUser.setName(name);
                    selectUser.setPhone(plain);
                    selectUser.setCheckedBox(false);
                    selectUsers.add(selectUser);
                }
            }
            phones.close();
        }
        adapter = new SelectUserAdapter(selectUsers, MultipleContactActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectUser selectUser = selectUsers.get(position);
                // The model flag is toggled first, then the whole list is redrawn from it.
                selectUser.setCheckedBox(!selectUser.getCheckedBox());
                adapter.notifyDataSetChanged();
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any ticked row both marks that something was chosen and sends its invite inside
                // the same pass. Ten ticked rows means ten separate requests.
                boolean any = false;
                for (SelectUser selectUser : selectUsers) {
                    if (selectUser.getCheckedBox()) {
                        any = true;
                        inviteCall(selectUser.getPhone());
                    }
                }
                if (any) {
                    // The screen closes while the invites are still running. Their toasts use the
                    // application context, so they can still appear afterwards.
                    finish();
                } else {
                    CommonUtils.toastShort(MultipleContactActivity.this, getString(R.string.Choose_one));
                }
            }
        });
    }

    private void inviteCall(final String mobileNumber) {
        String url = HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    CommonUtils.toastShort(getApplicationContext(), new JSONObject(response).getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(getApplicationContext(), CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", mobileNumber);
                // getParams runs when Volley builds the request body, so the event id sent is
                // whatever CommonUtils.event_id holds at that moment.
                params.put("event_id", CommonUtils.event_id);
                return params;
            }
        };
        // Unlike the other screens, this request goes straight onto the app's shared queue rather
        // than through CommonUtils.timeOutError.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
