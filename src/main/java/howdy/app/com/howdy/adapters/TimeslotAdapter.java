/*
 * Lists time slots as checkboxes, showing the day and batch headers only on rows that carry them,
 * and records each ticked slot in the static array. A tick appends one JSON object built from the
 * row; an untick removes the entry indexOf finds by matching batch id, slot id and the row's day.
 * A row's day comes from dateOf, which walks upward to the nearest dated row, so each day's first
 * row must come before its other slots. Creating an adapter empties array, so only picks made in
 * the current list are kept.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The time slots Timeslots offers for pre-booking, one row each, under their day and batch title.
 * Any number can be ticked; array holds the ticked ones as {"date", "batch_id", "time_slot_id",
 * "time_slot"}, which Timeslots sends.
 */
public class TimeslotAdapter extends RecyclerView.Adapter<TimeslotAdapter.MyViewHolder> {

    /**
     * Static so Timeslots can read the picks without a reference to the adapter; every instance
     * shares and resets it.
     */
    public static JSONArray array = new JSONArray();
    Context context;
    private List<TicketsForWhoModel> slots;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, batch_title;
        CheckBox slot;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            batch_title = (TextView) view.findViewById(R.id.batch_title);
            slot = (CheckBox) view.findViewById(R.id.slot);
        }
    }

    public TimeslotAdapter(List<TicketsForWhoModel> slots, Context context, String module_id, String module_type) {
        this.slots = slots;
        this.context = context;
        array = new JSONArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.batch_slot_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TicketsForWhoModel model = slots.get(position);
        holder.date.setVisibility(model.getDate().equals("") ? View.GONE : View.VISIBLE);
        holder.date.setText(model.getDate());
        holder.batch_title.setVisibility(model.getBatch_title().equals("") ? View.GONE : View.VISIBLE);
        holder.batch_title.setText(model.getBatch_title());
        // The old listener is detached before setChecked, so restoring a recycled row's state does
        // not fire it and add or remove entries in array.
        holder.slot.setOnCheckedChangeListener(null);
        holder.slot.setText(model.getObj().optString("time_slot"));
        // Checked state is derived from array rather than kept on the view, so a row scrolled back
        // into view still shows its pick.
        holder.slot.setChecked(indexOf(model) >= 0);
        holder.slot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // The entry is looked up again instead of remembering its index, because each
                    // removal shifts the indices of later picks.
                    array.remove(indexOf(model));
                    return;
                }
                try {
                    array.put(new JSONObject().put("date", dateOf(holder.getAdapterPosition()))
                            .put("batch_id", model.getBatch_id())
                            .put("time_slot_id", model.getObj().optString("id"))
                            .put("time_slot", model.getObj().optString("time_slot")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Only the first row of a day carries the date, so a row's day is the last one above it. */
    private String dateOf(int position) {
        // Walks up from the row itself; e.g. rows [Mon, "", "", Tue, ""] give row 2 the day Mon
        // and row 4 Tue. A position of -1, or no dated row at or above it, returns "".
        for (int i = position; i >= 0; i--) {
            if (!slots.get(i).getDate().equals("")) return slots.get(i).getDate();
        }
        return "";
    }

    private int indexOf(TicketsForWhoModel model) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject picked = array.optJSONObject(i);
            if (picked.optString("batch_id").equals(model.getBatch_id())
                    && picked.optString("time_slot_id").equals(model.getObj().optString("id"))
                    && picked.optString("date").equals(dateOf(slots.indexOf(model)))) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }
}
