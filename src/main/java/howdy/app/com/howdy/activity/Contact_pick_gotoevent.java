/*
 * Loads every phone contact, sorted by name and without deduplication, into a tickable list that a
 * search box filters. Invite posts one invitation request per ticked contact. A counter shared by
 * the response callbacks tracks the outstanding requests, and the screen closes only when every
 * one of them has succeeded.
 */
package howdy.app.com.howdy.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SelectUserAdapter;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.session.SelectUser;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Invites phone contacts to a group (extra event_id, the group id; event_title is shown). The
 * user ticks contacts from the phone book, and Invite sends one group invitation per ticked
 * number; the invitees then find the group among their invitations.
 */
public class Contact_pick_gotoevent extends HowdyAppCompatActivity {

    ArrayList<SelectUser> selectUsers = new ArrayList<>();
    SelectUserAdapter adapter;
    String event_id;
    /**
     * Counts the requests from the last Invite press that have not yet had a successful reply.
     */
    int pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_pick_gotoevent);
        event_id = getIntent().getStringExtra("event_id");
        setTitle(getIntent().getStringExtra("event_title"));

        // Numbers are kept as stored, formatting included. They are cleaned only when the
        // invitation is sent.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        if (phones != null) {
            while (phones.moveToNext()) {
                SelectUser selectUser = new SelectUser();
                selectUser.setName(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                selectUser.setPhone(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                selectUser.setCheckedBox(false);
                selectUsers.add(selectUser);
            }
            phones.close();
        }

        ListView contacts_list = findViewById(R.id.contacts_list);
        // The adapter gets a shallow copy of the list, so filtering it leaves selectUsers whole.
        // Both lists hold the same SelectUser objects, so a tick made through the adapter is seen
        // by the Invite loop.
        adapter = new SelectUserAdapter(new ArrayList<>(selectUsers), this);
        contacts_list.setAdapter(adapter);
        contacts_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is read as its SelectUser, and the checked flag is flipped on that
                // shared object.
                SelectUser user = (SelectUser) view.getTag();
                user.setCheckedBox(!user.getCheckedBox());
                adapter.notifyDataSetChanged();
            }
        });
        ((EditText) findViewById(R.id.search_contacts)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button invite = findViewById(R.id.invite_contacts);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SelectUser> chosen = new ArrayList<>();
                // Walks the full list, not the filtered one, so contacts that were ticked and then
                // hidden by the search are still invited.
                for (SelectUser user : selectUsers) {
                    if (user.getCheckedBox()) {
                        chosen.add(user);
                    }
                }
                if (chosen.isEmpty()) {
                    CommonUtils.toastShort(Contact_pick_gotoevent.this, getString(R.string.choose_contacts));
                    return;
                }
                // Set before any request is queued. With three ticked contacts, the third
                // successful reply brings it to zero and closes the screen.
                pending = chosen.size();
                for (SelectUser user : chosen) {
                    invite(user);
                }
            }
        });
    }

    private void invite(final SelectUser user) {
        // Everything except digits and + is dropped, so +1 (20) 555-0100 is sent as +1205550100.
        final String number = user.getPhone().replaceAll("[^0-9+]", "");
        String url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any successful HTTP reply counts; the body is not read. The contact is unticked,
                // so a later Invite press resends only the contacts still ticked.
                user.setCheckedBox(false);
                adapter.notifyDataSetChanged();
                if (--pending == 0) {
                    CommonUtils.toastShort(Contact_pick_gotoevent.this, getString(R.string.invitation_sent));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure does not lower pending, so the screen stays open and the failed
                // contacts stay ticked.
                CommonUtils.toastShort(Contact_pick_gotoevent.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The group id from the event_id extra is sent as group_contact_id.
                params.put("group_contact_id", event_id);
                params.put("to_user", number);
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
