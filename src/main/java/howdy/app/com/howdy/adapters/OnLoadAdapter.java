/*
 * Shows each onLoadBook_Model as a tick box with the member's picture, and keeps the invite ids of
 * ticked boxes in picked, in tick order. Every change rewrites the shared CommonUtils.onLoad
 * string from picked, so OnLoadBooking only has to read that field when it sends. Tick state lives
 * in picked rather than in the views, which lets recycled rows show the right state.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The memberships OnLoadBooking offers, one tick box each ("member - title"). The ticked ones'
 * invite ids, comma-separated, are CommonUtils.onLoad, which OnLoadBooking sends as "members".
 */
public class OnLoadAdapter extends RecyclerView.Adapter<OnLoadAdapter.MyViewHolder> {

    Context context;
    private List<onLoadBook_Model> bookings;
    /**
     * Belongs to this adapter instance, while CommonUtils.onLoad is static; the two match only
     * because each change rewrites the whole string.
     */
    private List<String> picked = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox booking;
        ImageView profile_image;

        public MyViewHolder(View view) {
            super(view);
            booking = (CheckBox) view.findViewById(R.id.booking);
            profile_image = (ImageView) view.findViewById(R.id.profile_image);
        }
    }

    public OnLoadAdapter(List<onLoadBook_Model> bookings, Context context) {
        this.bookings = bookings;
        this.context = context;
        // Clears the string left by any earlier adapter, so a new list starts with nothing picked.
        CommonUtils.onLoad = "";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.on_load_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final onLoadBook_Model model = bookings.get(position);
        // Must come before setChecked: a recycled box still holds the previous row's listener, and
        // setChecked would fire it and add or remove that row's id.
        holder.booking.setOnCheckedChangeListener(null);
        holder.booking.setText(model.getFirst_name() + " - " + model.getTitle());
        holder.booking.setChecked(picked.contains(model.getInvited_id()));
        Glide.with(context).load(model.getProfile_url()).into(holder.profile_image);
        holder.booking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) picked.add(model.getInvited_id());
                else picked.remove(model.getInvited_id());
                // Rebuilt from the whole list: ticking ids 12 then 7 gives "12,7", and unticking
                // 12 then gives "7"; remove drops only the first matching id.
                CommonUtils.onLoad = String.join(",", picked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }
}
