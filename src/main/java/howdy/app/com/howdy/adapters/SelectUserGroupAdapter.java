/*
 * ListView adapter for selectable group rows showing a name and a check box, with filtering by
 * name. _data is the caller's list, shown and refilled in place. arraylist is a snapshot taken at
 * construction and is the source for every filter.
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
import howdy.app.com.howdy.session.SelectGroupUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectUserGroupAdapter extends BaseAdapter{

    public List<SelectGroupUser> _data;
    Context _c;
    ViewHolder v;
    /**
     * Copy of all groups made in the constructor; filter reads from it, and nothing in this class
     * writes to it after that.
     */
    private ArrayList<SelectGroupUser> arraylist;

    // constructor
    public SelectUserGroupAdapter(ArrayList<SelectGroupUser> _data, Context _c) {
        this._data=_data;
        this._c=_c;
        this.arraylist = new ArrayList<SelectGroupUser>();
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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) _c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.contact_info, null);
        }
        // Views are looked up on every call. The tag holds the SelectGroupUser, so click handlers
        // can read the row's group from getTag.
        v = new ViewHolder();
        v.title = (TextView) convertView.findViewById(R.id.name);
        v.check = (CheckBox) convertView.findViewById(R.id.check);
        v.phone = convertView.findViewById(R.id.no);
        SelectGroupUser group = _data.get(position);
        // Setting all values in listview
        v.title.setText(group.getName());
        // The check state comes from the model each time, so recycled rows reflect their own
        // group's selection.
        v.check.setChecked(group.getCheckedBox());
        convertView.setTag(group);
        return convertView;
    }
    static class ViewHolder {
        TextView title;
        CheckBox check;
        ImageView imageView;
        TextView phone;
    }
    // Filters the list by group name
    public void filter(String charText) {
        // Only names are matched, case-insensitively in the default locale. For example, "dev"
        // matches "Developers". A null query throws before _data is cleared.
        charText = charText.toLowerCase(Locale.getDefault());
        _data.clear();
        if (charText.length() == 0) {
            _data.addAll(arraylist);
        }
        else
        {
            for (SelectGroupUser item : arraylist)
            {
                if (item.getName().toLowerCase(Locale.getDefault())
                        .contains(charText))
                {
                    _data.add(item);
                }
            }
        }
        // Any empty result shows the "No Groups" toast, including an empty query with no groups at
        // all.
        if (_data.size() == 0) {
            // show message as "not found"
            Toast.makeText(_c, "No Groups", Toast.LENGTH_SHORT).show();
        }

        notifyDataSetChanged();
    }
}
