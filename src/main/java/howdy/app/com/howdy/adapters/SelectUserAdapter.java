/*
 * ListView adapter for contact rows showing a name, a phone number and a check box, with text
 * filtering. _data is the displayed list and is the same object the caller passed in. arraylist is
 * a snapshot copied in the constructor. filter clears _data and refills it from the snapshot, so
 * the caller's list changes in place. Contacts added to that list after construction are not in
 * the snapshot, so the first filter call drops them.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.SelectUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectUserAdapter extends BaseAdapter {

    public List<SelectUser> _data;
    Context _c;
    ViewHolder v;
    /**
     * Full contact set captured at construction; every filter call reads from it and never writes
     * to it.
     */
    private ArrayList<SelectUser> arraylist;

    // constructor
    public SelectUserAdapter(ArrayList<SelectUser> _data, Context _c) {
        // Copies the contacts into the snapshot before any filtering, so an empty query can
        // restore all of them.
        this._data = _data;
        this._c = _c;
        this.arraylist = new ArrayList<SelectUser>();
        this.arraylist.addAll(_data);
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same contact gets a different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view. With a null root, the XML root's layout
        // params are not applied.
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) _c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.contact_info, null);
        }
        // Views are looked up on every call. The tag holds the SelectUser rather than a holder, so
        // click handlers can get the row's contact from getTag.
        v = new ViewHolder();
        v.title = (TextView) convertView.findViewById(R.id.name);
        v.check = (CheckBox) convertView.findViewById(R.id.check);
        v.phone = (TextView) convertView.findViewById(R.id.no);
        SelectUser user = _data.get(position);
        // Setting all values in listview
        v.title.setText(user.getName());
        // The check state is taken from the model on each call, so a recycled row does not keep
        // another contact's tick.
        v.check.setChecked(user.getCheckedBox());
        v.phone.setText(user.getPhone());
        convertView.setTag(user);
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        CheckBox check;
        ImageView imageView;
        TextView phone;
    }

    // Filters the list by name or phone number
    public void filter(String charText) {
        // Names are lower-cased with the same locale before matching, while phone numbers are
        // compared unchanged. For example, "ann" matches "Anna", and "555" matches "555-1234". A
        // null query throws before _data is cleared.
        charText = charText.toLowerCase(Locale.getDefault());
        _data.clear();
        if (charText.length() == 0) {
            _data.addAll(arraylist);
        } else {
            if (charText.length() == 0) {
                _data.addAll(arraylist);
            } else {
                for (SelectUser item : arraylist) {
                    if (item.getName().toLowerCase(Locale.getDefault())
                            .contains(charText) || item.getPhone().contains(charText)) {
                        _data.add(item);
                    }
                }
            }
        }
        // Any empty result shows the toast, including an empty query over an empty snapshot.
        if (_data.size() == 0) {
            // show message as "not found"
            Toast.makeText(_c, "No Contacts", Toast.LENGTH_SHORT).show();
        }

        // Tells the ListView to call getView again for the new contents of _data.
        notifyDataSetChanged();
    }
}
