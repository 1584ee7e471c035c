/*
 * Shows BeanListofTickets entries as selectable membership cards in a BaseAdapter list. Selection
 * lives in each bean's count, not in the view, so it survives view recycling. update supplies the
 * beans, the currency code and the Activity used for inflating, then notifies. getView reuses or
 * inflates a card, fills it in, restores its selected state and toggles the count on tap.
 */
package howdy.app.com.howdy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.BeanListofTickets;

/**
 * Membership tiers of a paid group, one card each. The beans are filled by the callers as type =
 * tier name, price = amount, event_id = term and user_id = description. Tapping a card picks
 * that tier (count 1) or drops it again (count 0).
 */
public class GpayListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 and getView is not called before update.
     */
    private List<BeanListofTickets> tickets = new ArrayList<>();
    private String currency_code;
    private Activity activity;

    public void update(List<BeanListofTickets> tickets, String currency_code, Activity activity) {
        this.tickets = tickets;
        this.currency_code = currency_code;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled card is reused; a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.gpay_list_item, parent, false);
        }
        final BeanListofTickets ticket = tickets.get(position);
        final TextView type = (TextView) convertView.findViewById(R.id.membership_type);
        TextView price = (TextView) convertView.findViewById(R.id.membership_price);
        TextView term = (TextView) convertView.findViewById(R.id.membership_term);
        type.setText(ticket.getType());
        // For example, the code "USD" and the price "10" show as "USD 10".
        price.setText(currency_code + " " + ticket.getPrice());
        term.setText(ticket.getEvent_id());
        // Set on every call, because a recycled card may still show another tier's selection.
        convertView.setSelected(ticket.getMyCount() != 0);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between 0 and 1; any nonzero count, including one above 1, becomes 0 on
                // tap.
                ticket.setMyCount(ticket.getMyCount() == 0 ? 1 : 0);
                v.setSelected(ticket.getMyCount() != 0);
            }
        });
        return convertView;
    }
}
