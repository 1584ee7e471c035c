/*
 * The base ArrayAdapter inflates the platform's one-line drop-down row and fills it with the
 * item's toString, the bare tag; getView then rewrites it with a "#" in front. Filtering through
 * ArrayAdapter's filter still works on the bare text.
 */
package howdy.app.com.howdy.helpers.hashat.socicommon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Drop-down rows for hashtag suggestions, each shown as "#tag". Filled by the caller through
 * clear/add/notifyDataSetChanged.
 */
public class HashtagArrayAdapter<T extends Hashtag> extends ArrayAdapter<T> {

    public HashtagArrayAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because the platform's simple_dropdown_item_1line row is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText("#" + getItem(position));
        return row;
    }
}
