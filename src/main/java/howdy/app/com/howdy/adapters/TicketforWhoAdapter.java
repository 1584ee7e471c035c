/*
 * Shows each candidate member as a radio button with an avatar and lets at most one be picked. The
 * pick is written straight into the static CommonUtils.member_id, which the constructor clears so
 * a choice from an earlier list does not carry over. Checked state is not kept on the views: each
 * bind checks only the row whose position equals selected, and each click redraws every row.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.List;

/**
 * The members a scanned code may stand for, one radio row each. Picking a row makes its member the
 * one ScanTicketForWho sends (CommonUtils.member_id).
 */
public class TicketforWhoAdapter extends RecyclerView.Adapter<TicketforWhoAdapter.MyViewHolder> {

    Context context;
    private List<TicketsForWhoModel> members;
    /**
     * -1 means nothing is picked, so no position matches and every radio starts unchecked.
     */
    private int selected = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton mem_name;
        ImageView mem_image;

        public MyViewHolder(View view) {
            super(view);
            mem_name = (RadioButton) view.findViewById(R.id.mem_name);
            mem_image = (ImageView) view.findViewById(R.id.mem_image);
        }
    }

    public TicketforWhoAdapter(List<TicketsForWhoModel> members, Context context, String module_id, String module_type) {
        this.members = members;
        this.context = context;
        // Cleared on every new adapter, so ScanTicketForWho sees an empty id until a row is
        // tapped.
        CommonUtils.member_id = "";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_for_who_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TicketsForWhoModel model = members.get(position);
        holder.mem_name.setText(model.getMem_username());
        holder.mem_name.setChecked(position == selected);
        Glide.with(context).load(model.getMem_image()).into(holder.mem_image);
        holder.mem_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = holder.getAdapterPosition();
                CommonUtils.member_id = model.getMem_id();
                // The full refresh is what unchecks the previously picked row; without it two
                // radios could stay checked at once.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
