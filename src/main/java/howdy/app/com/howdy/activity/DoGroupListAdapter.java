/*
 * Backs a list of groups, each row showing a title, a member count and an invited marker, and
 * narrows the rows by a title search. The list given to the constructor is both displayed and
 * rewritten in place by filter. A private copy taken at construction keeps every group, so a
 * cleared query can restore them.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import howdy.app.com.howdy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DoGroupListAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;

    /**
     * The caller's list, read by getCount and getView and cleared and refilled by filter, so the
     * caller sees the same changes.
     */
    private List<DoGroupObjectclass> dogroupobjectclassArrayList = null;
    /**
     * Snapshot of the groups at construction; later changes to the caller's list are not reflected
     * here.
     */
    private ArrayList<DoGroupObjectclass> doGroupObjectclass;

    public DoGroupListAdapter(Context context, List<DoGroupObjectclass> doGroupObjectclasses) {
        mContext = context;
        this.dogroupobjectclassArrayList = doGroupObjectclasses;
        inflater = LayoutInflater.from(mContext);
        this.doGroupObjectclass = new ArrayList<DoGroupObjectclass>();
        this.doGroupObjectclass.addAll(doGroupObjectclasses);
    }

    private class ListViewHolder {
        TextView name;
        TextView no;
        ImageView imageView_invites_success;
    }

    @Override
    public int getCount() {
        return dogroupobjectclassArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the group at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ListViewHolder holder ;

        // Rows are inflated once and then reused, with their views cached in the tag holder.
        if (view == null) {
            view = inflater.inflate(R.layout.contact_info, null);
            holder = new ListViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.no = (TextView) view.findViewById(R.id.no);
            holder.imageView_invites_success = (ImageView) view.findViewById(R.id.imageView_invites_success);
            view.setTag(holder);

        } else {
            holder = (ListViewHolder) view.getTag();
        }

        // Set the results into TextViews
        holder.name.setText(dogroupobjectclassArrayList.get(position).getTitle());
        holder.no.setText("Member : "+dogroupobjectclassArrayList.get(position).getMember());
        // An invited value of "0" hides the marker and "1" shows it. Any other value keeps
        // whatever visibility a reused row last had.
        if (dogroupobjectclassArrayList.get(position).getInvited().toString().trim().equals("0")) {
            holder.imageView_invites_success.setVisibility(View.GONE);
        } else if (dogroupobjectclassArrayList.get(position).getInvited().toString().trim().equals("1")) {
            holder.imageView_invites_success.setVisibility(View.VISIBLE);
        }

        return view;
    }

    // Filter the list by title

    public void filter(String queryText) {
        // Matching is a case-insensitive substring test on the title: the query "Run" becomes
        // "run" and matches "Morning Run".
        queryText = queryText.toLowerCase(Locale.getDefault());
        dogroupobjectclassArrayList.clear();
        if (queryText.length() == 0) {
            dogroupobjectclassArrayList.addAll(doGroupObjectclass);
        } else {
            for (DoGroupObjectclass group : doGroupObjectclass) {
                if (group.getTitle()
                        .toLowerCase(Locale.getDefault())
                        .contains(queryText)) {
                    dogroupobjectclassArrayList.add(group);
                }
            }
        }
        if (dogroupobjectclassArrayList.size() == 0) {
            Toast.makeText(mContext, "No Record found!", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
    }
}
