/*
 * Lists the device's phone contacts so one can be picked for an event's free ticket. onCreate
 * opens a Phone cursor sorted by display name and starts LoadContact, which reads it off the main
 * thread into selectUsers, skipping numbers already seen, then builds the SelectUserAdapter on the
 * main thread. The search box filters through that adapter once it exists. Tapping a row opens
 * FreeTicketContactList with the cleaned number, name, event_id and view_id "1"; going back opens
 * it with view_id "0" when the contacts permission check passes.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SelectUserAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.session.SelectGroupUser;
import howdy.app.com.howdy.session.SelectUser;
import howdy.app.com.howdy.utils.CommonUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FreeTicketContactPick extends Activity {
    ListView listView, group_list, do_group_list;
    List<SelectUser> temp;
    ContentResolver resolver;
    Cursor phones, email;
    ProgressDialog dialog;
    SelectUserAdapter adapter;
    ArrayList<SelectUser> selectUsers;

    ArrayList<SelectGroupUser> selectGroupUsers;
    String event_id;
    String person_name = "";
    RelativeLayout rly_back_arrow;
    String event_title = "";
    String page = "";
    SearchView search;
    /**
     * array_phone_no holds the normalized number of each contact already added and is used only to
     * drop duplicates while loading.
     */
    ArrayList<String> array_phone_no, arrayList_strings;
    String mobileNumber;
    StringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeticket_contactpick);

        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // The caller must supply the "event_id" extra; it is trimmed and forwarded unchanged to
        // FreeTicketContactList on both exit paths.
        event_id = getIntent().getStringExtra("event_id").trim();
        // Find ListView to populate
        arrayList_strings = new ArrayList<>();
        array_phone_no = new ArrayList<>();
        selectUsers = new ArrayList<>();
        selectGroupUsers = new ArrayList<>();
        resolver = getContentResolver();
        listView = (ListView) findViewById(R.id.contacts_list);
        // Get Contact list from Phone
        phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        new LoadContact().execute();

        // Find search box
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        search = (SearchView) findViewById(R.id.searchView);
        search.setQueryHint(getString(R.string.contact_pick_goto_event_search_contacts));
        // SearchView's inner text field and search button have no public accessors, so their
        // framework ids are looked up by name to recolor the text white and swap the icon.
        int searchTextId = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView et = search.findViewById(searchTextId);
        et.setTextColor(Color.WHITE);
        int searchImgId = search.getContext().getResources().getIdentifier("android:id/search_button", null, null);
        ImageView searchIcon = search.findViewById(searchImgId);
        searchIcon.setImageResource(R.drawable.search_view_search_icon);
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) search.findViewById(searchTextId);
        // Reflection reaches private fields to clear the cursor drawable and shrink the hint icon
        // to zero size; if a field is absent on the running platform, the exception is printed and
        // the defaults stay.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, 0); //This sets the cursor resource ID to 0
            Field field = SearchView.class.getDeclaredField("mSearchHintIcon");
            field.setAccessible(true);
            Drawable mSearchHintIcon = (Drawable) field.get(search);
            mSearchHintIcon.setBounds(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // adapter is null until LoadContact finishes, so typing before then filters
                // nothing; returning false leaves the default handling to SearchView.
                if (adapter != null) {
                    adapter.filter(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity first; the list screen is then started only when
        // CommonUtils.checkAndRequestPermissionForContacts returns true, otherwise back just
        // closes this screen.
        super.onBackPressed();
        if (CommonUtils.checkAndRequestPermissionForContacts(this)) {
            Intent intent = new Intent(FreeTicketContactPick.this, FreeTicketContactList.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("view_id", "0");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Reads the phones cursor on a background thread and fills selectUsers; onPostExecute then
     * attaches the adapter and click handling on the main thread, so the list stays empty until
     * loading ends.
     */
    class LoadContact extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        // Call after onPreExecute method
        @Override
        protected Void doInBackground(Void... voids) {
            int count = 0;
            if (phones != null) {
                count = phones.getCount();
                while (phones.moveToNext()) {
                    String people_id = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String emailType_ = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String thumbImg = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    Bitmap my_btmp = null;
                    // Rows with a thumbnail URI get a decoded bitmap; a failed read leaves the
                    // thumb null and the contact is still added.
                    if (thumbImg != null) {
                        try {
                            my_btmp = MediaStore.Images.Media.getBitmap(resolver, Uri.parse(thumbImg));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Spaces, parentheses and hyphens are stripped to form the dedupe key, so
                    // "(020) 555-0101" becomes "0205550101".
                    String temps = number.replace(" ", "");
                    String tempPhone = temps.replace("(", "");
                    String tempPhone2 = tempPhone.replace(")", "");
                    String phoneKey = tempPhone2.replace("-", "");
                    int keyLength = phoneKey.length();
                    // Rows whose numbers differ only in formatting share a key, so only the first
                    // in name order is kept; the stored phone has just its spaces removed, and the
                    // contact id is carried in the email slot.
                    if (!array_phone_no.contains(phoneKey)) {
                        array_phone_no.add(phoneKey);
                        SelectUser selectUser = new SelectUser();
                        selectUser.setThumb(my_btmp);
                        selectUser.setName(name);
                        selectUser.setPhone(number.replace(" ", ""));
                        selectUser.setEmail(people_id);
                        selectUser.setCheckedBox(false);
                        selectUsers.add(selectUser);
                    }
                }
                // The cursor is closed here after the last row and is not queried again, so
                // loading happens once per onCreate.
                phones.close();
            }
            return null;
        }

        // call after doInBackgound method
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter = new SelectUserAdapter(selectUsers, FreeTicketContactPick.this);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row is looked up by its position in selectUsers.
                    SelectUser selectUser = selectUsers.get(position);
                    mobileNumber = selectUsers.get(position).getPhone();
                    person_name = selectUsers.get(position).getName();
                    if (mobileNumber != null) {
                        // The same characters are stripped again so the number passed on carries
                        // no formatting; a null number shows a toast and stays on this screen.
                        mobileNumber = mobileNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                        Intent intent = new Intent(FreeTicketContactPick.this, FreeTicketContactList.class);
                        intent.putExtra("mobileNumber", mobileNumber);
                        intent.putExtra("name", person_name);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("view_id", "1");
                        startActivity(intent);
                        // finish removes this picker, so going back from the list screen does not
                        // return to it.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Contact", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            listView.setFastScrollEnabled(true);
        }
    }
}
