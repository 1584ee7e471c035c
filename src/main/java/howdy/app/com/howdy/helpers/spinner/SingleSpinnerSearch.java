/*
 * Selection lives only in the isSelected flags of the items list, which is the caller's own list.
 * showSelection redraws the field's text from those flags. Each click builds a new dialog over a
 * filtered copy of the list. The subclass hooks rowLayout, onItemTapped and prepareDialog change
 * the row style, what a tap does and the dialog's buttons.
 */
package howdy.app.com.howdy.helpers.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A spinner-like field that shows the names of its selected items. A click opens a dialog with a
 * search box over the list; picking one item selects it alone, closes the dialog and tells the
 * SpinnerListener.
 */
public class SingleSpinnerSearch extends AppCompatTextView {

    /**
     * Starts empty so getSelectedItems and the dialog work before setItems; setItems swaps in the
     * caller's list.
     */
    protected List<KeyPairBoolData> items = new ArrayList<>();
    /**
     * Null until setItems; onItemTapped calls it without a check.
     */
    protected SpinnerListener listener;
    /**
     * The dialog from the latest showDialog, which onItemTapped dismisses.
     */
    protected AlertDialog dialog;

    public SingleSpinnerSearch(Context context) {
        super(context);
        setClickable(true);
    }

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Shows these items (the list itself, not a copy, so selections land in the caller's list).
     * position marks one more item as selected; -1 keeps the items' own flags.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // Other flags are left as they are, so two items can be selected until the next tap clears
        // them; a position out of range throws.
        if (position != -1) {
            items.get(position).setSelected(true);
        }
        showSelection();
    }

    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        // super runs any OnClickListener; the dialog then always opens, and true marks the click
        // handled.
        super.performClick();
        showDialog();
        return true;
    }

    protected void showSelection() {
        StringBuilder names = new StringBuilder();
        for (KeyPairBoolData item : getSelectedItems()) {
            // Adds the separator only between names, giving "A, B"; with nothing selected the text
            // becomes empty.
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(item.getName());
        }
        setText(names);
    }

    protected int rowLayout() {
        return android.R.layout.simple_list_item_single_choice;
    }

    /**
     * Selects the tapped item alone, closes the dialog and reports the choice.
     */
    protected void onItemTapped(KeyPairBoolData item, BaseAdapter rows) {
        // Clears every item, including those hidden by the current search.
        for (KeyPairBoolData each : items) {
            each.setSelected(false);
        }
        item.setSelected(true);
        dialog.dismiss();
        showSelection();
        listener.onItemsSelected(items);
    }

    /**
     * Empty in this class, so the dialog has no buttons and closes by a tap on a row or by back.
     */
    protected void prepareDialog(AlertDialog.Builder builder) {
    }

    private void showDialog() {
        final Context context = getContext();
        // A copy, so that search can drop rows without touching items; it holds the same objects,
        // so ticks still change the caller's items.
        final List<KeyPairBoolData> shown = new ArrayList<>(items);
        final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView; the cast needs rowLayout's root to be a CheckedTextView, as
                // both platform layouts used here are.
                CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                        : LayoutInflater.from(context).inflate(rowLayout(), parent, false));
                row.setText(shown.get(position).getName());
                // The tick is read from the flag on every bind, so notifyDataSetChanged refreshes
                // it.
                row.setChecked(shown.get(position).isSelected());
                return row;
            }
        };

        EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match in the default locale: "ja" keeps "Jazz" and
                // "Ninja"; an empty query keeps everything.
                String query = s.toString().toLowerCase(Locale.getDefault());
                // Rebuilt from the full list on each change, so deleting characters brings rows
                // back.
                shown.clear();
                for (KeyPairBoolData item : items) {
                    if (item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                        shown.add(item);
                    }
                }
                rows.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ListView list = new ListView(context);
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list, so the item is taken from shown, not
                // from items.
                onItemTapped(shown.get(position), rows);
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, e.g. 32 at density 2; the bottom edge is given no padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        content.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
        // Lets a subclass add buttons and listeners before the dialog is shown.
        prepareDialog(builder);
        dialog = builder.show();
    }
}
