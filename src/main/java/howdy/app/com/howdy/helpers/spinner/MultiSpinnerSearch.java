package howdy.app.com.howdy.helpers.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

/**
 * The many-choice form of SingleSpinnerSearch: taps tick and untick items, and the
 * SpinnerListener is told once the dialog closes. It extends SingleSpinnerSearch because some
 * search layouts are looked up as either type.
 */
public class MultiSpinnerSearch extends SingleSpinnerSearch {

    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    private int limit;
    private LimitExceedListener limitListener;

    public MultiSpinnerSearch(Context context) {
        super(context);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * At most limit items may be ticked; a tick beyond that is refused and reported to
     * limitListener. A limit of 0 or less sets no cap.
     */
    public void setLimit(int limit, LimitExceedListener limitListener) {
        this.limit = limit;
        this.limitListener = limitListener;
    }

    @Override
    protected int rowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void onItemTapped(KeyPairBoolData item, BaseAdapter rows) {
        if (!item.isSelected() && limit > 0 && getSelectedItems().size() >= limit) {
            limitListener.onLimitListener(item);
            return;
        }
        item.setSelected(!item.isSelected());
        rows.notifyDataSetChanged();
    }

    @Override
    protected void prepareDialog(AlertDialog.Builder builder) {
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showSelection();
                // The dialog can be opened before setItems has run (the items load over the network).
                if (listener != null) {
                    listener.onItemsSelected(items);
                }
            }
        });
    }
}
