/*
 * Lists contact groups as "title (count)" rows and filters them by a case-insensitive title
 * search. The adapter shares the list passed in with its ArrayAdapter base. filter rewrites that
 * shared list in place from a backup copy before asking the view to redraw. The backup is
 * refreshed from the shown list only on the first filter call, so later searches start from the
 * full set captured then.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import howdy.app.com.howdy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupContactsAdapter extends ArrayAdapter<GroupContactsItems> {
    private Context context;
    /**
     * Same list object given to the ArrayAdapter base, so clearing or refilling it changes what
     * getView and getCount see.
     */
    public List<GroupContactsItems> _data;
    /**
     * Stays null until the first filter call; any non-null value only marks that the backup has
     * been taken.
     */
    String restrictSearch;
    /**
     * Backup of every group, filled at construction and again on the first filter call; searches
     * copy from it and never modify it.
     */
    private List<GroupContactsItems> arraylist = new ArrayList<GroupContactsItems>();

    public GroupContactsAdapter(Context context, int textViewResourceId, List<GroupContactsItems> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this._data = objects;
        this.arraylist.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupContactsItems group = getItem(position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Inflates a row only when there is no recycled view; the holder is stored as the view's
        // tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_goup_contacts, null);
            holder = new ViewHolder();
            holder.tvGroupTitle = (TextView) convertView.findViewById(R.id.tv_group_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, title "Family" with 12 contacts shows "Family (12)".
        String groupText = group.getGroupTitle()+" ("+group.getContactsCount()+")";
        holder.tvGroupTitle.setText(groupText);

        return convertView;
    }

    // Filters the groups by title
    public void filter(String charText) {
        // Both the query and the titles are lowercased with the device locale, so "FAM" matches
        // "Family".
        charText = charText.toLowerCase(Locale.getDefault());
        // The snapshot is taken once; a second snapshot would back up an already filtered list and
        // lose the hidden groups.
        if (restrictSearch == null) {
            restrictSearch = "fulFilled";
            arraylist.clear();
            arraylist.addAll(_data);
        }
        _data.clear();
        // An empty query restores every backed-up group.
        if (charText.length() == 0) {
            _data.addAll(arraylist);
        } else {
            for (GroupContactsItems group : arraylist) {
                if (group.getGroupTitle().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    _data.add(group);
                }
            }
        }
        // The toast also appears when the full list itself is empty.
        if (_data.size()==0){
            Toast.makeText(context, "No Record", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
    }


    private class ViewHolder {
        TextView tvGroupTitle;
    }

}
