/*
 * Reads every phone number from the contacts provider, sorted by display name, strips its
 * formatting and keeps one row per distinct stripped number. The rows go to SelectUserAdapter, and
 * the search box filters them on each keystroke. A tap or back starts CheckerActivity and finishes
 * this screen.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SelectUserAdapter;
import howdy.app.com.howdy.session.SelectUser;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Lists phone contacts for picking an event checker. A tap reopens CheckerActivity with the
 * number ("mobileNumber") and CommonUtils.view_id "1", which adds that number as a checker of the
 * event. Back reopens it with view_id "0".
 */
public class CheckerContactPick extends Activity {
    ListView listView;
    SearchView search;
    SelectUserAdapter adapter;
    ArrayList<SelectUser> selectUsers = new ArrayList<>();
    /**
     * Stripped numbers seen so far, used for the duplicate check. A contact goes into selectUsers
     * only when its number is not already here, so the two lists grow together.
     */
    ArrayList<String> array_phone_no = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeticket_contactpick);
        listView = findViewById(R.id.contacts_list);
        search = findViewById(R.id.searchView);
        findViewById(R.id.rly_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A null projection returns all columns. Because rows come sorted by display name, the
        // first name met for a number is the one kept.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        if (phones != null) {
            while (phones.moveToNext()) {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // The same number stored with different formatting is listed once.
                String plain = number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                // For example, (12) 345-67 and 12 345 67 both become 1234567, so only the first
                // one is listed. Characters such as + or dots are kept, so +1234567 stays distinct
                // from 1234567.
                if (!array_phone_no.contains(plain)) {
                    array_phone_no.add(plain);
                    SelectUser selectUser = new SelectUser();
                    selectUser.setName(name);
                    // The stripped form is what gets stored, and later passed on as mobileNumber.
                    selectUser.setPhone(plain);
                    selectUser.setCheckedBox(false);
                    selectUsers.add(selectUser);
                }
            }
            phones.close();
        }
        adapter = new SelectUserAdapter(selectUsers, CheckerContactPick.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before CheckerActivity starts so the value is in place when it opens. The
                // tapped row is looked up by its position in selectUsers.
                CommonUtils.view_id = "1";
                Intent intent = new Intent(CheckerContactPick.this, CheckerActivity.class);
                intent.putExtra("mobileNumber", selectUsers.get(position).getPhone());
                startActivity(intent);
                finish();
            }
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                // Returning false leaves the SearchView's default handling in place. Filtering
                // happens on every change, and submit adds nothing.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the on-screen arrow and the system back go through here. Either way,
        // CheckerActivity is opened again with view_id 0 and this screen finishes.
        super.onBackPressed();
        CommonUtils.view_id = "0";
        startActivity(new Intent(CheckerContactPick.this, CheckerActivity.class));
        finish();
    }
}
