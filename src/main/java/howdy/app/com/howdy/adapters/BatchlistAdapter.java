/*
 * Lets the user pick exactly one time slot from the rows built for BatchSelection. The constructor
 * empties CommonUtils.batch_id, so nothing counts as chosen until a tap. A tap stores the slot's
 * batch id, slot id and slot text in CommonUtils, records its position and rebinds every row. Each
 * row's check state is then drawn from that position, so only one box is ticked.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.List;

/**
 * The time slots of the batches a scan may be for (BatchSelection), one row each, the batch title
 * over its first slot. One slot can be picked; it becomes CommonUtils.batch_id, time_slot_id and
 * time_slot, which BatchSelection sends.
 */
public class BatchlistAdapter extends RecyclerView.Adapter<BatchlistAdapter.MyViewHolder> {

    Context context;
    private List<TicketsForWhoModel> slots;
    /**
     * -1 means no slot is chosen. Otherwise it is the adapter position of the ticked row.
     */
    private int selected = -1;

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

    public BatchlistAdapter(List<TicketsForWhoModel> slots, Context context, String moduleId, String moduleType, String memberIds) {
        this.slots = slots;
        this.context = context;
        // Resets the shared batch id, so a choice left from an earlier screen does not carry over.
        CommonUtils.batch_id = "";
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
        // The date view is always hidden in this list.
        holder.date.setVisibility(View.GONE);
        // Only rows with a non-empty batch_title show it, which places the title above its batch's
        // first slot.
        holder.batch_title.setVisibility(model.getBatch_title().equals("") ? View.GONE : View.VISIBLE);
        holder.batch_title.setText(model.getBatch_title());
        holder.slot.setText(model.getObj().optString("time_slot"));
        // The check state comes from selected on every bind, so reused holders show the right box.
        holder.slot.setChecked(position == selected);
        holder.slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, which stays correct if the row has moved since it
                // was bound.
                selected = holder.getAdapterPosition();
                CommonUtils.batch_id = model.getBatch_id();
                // Slot id and slot text come from the slot's JSON. optString gives "" when a field
                // is missing.
                CommonUtils.time_slot_id = model.getObj().optString("id");
                CommonUtils.time_slot = model.getObj().optString("time_slot");
                // Rebinds all rows so the box chosen before is unticked. For example, ticking row
                // 5 after row 2 redraws row 2 unchecked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }
}
