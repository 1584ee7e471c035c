/*
 * Binds a caller-owned list of DashboardAttendanceModel entries to rows inflated from
 * attendance_group_item, each showing the group's name, description and an image fetched by Glide
 * from the model's URL. The list is kept by reference, so getItemCount and onBindViewHolder both
 * read whatever the caller's list holds; the caller must notify the adapter after changing it. A
 * row tap starts Group_Dashboard for that group.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Dashboard;

import java.util.List;

/**
 * The groups of AttendanceDashBoard: image, title and description. A tap opens the group's
 * dashboard, whose attendance, pre-book and QR tiles lead on.
 */
public class DashboardAttendanceadapter extends RecyclerView.Adapter<DashboardAttendanceadapter.MyViewHolder> {

    /**
     * Used both by Glide and to start Group_Dashboard, so it must be able to start activities.
     */
    Context context;
    private List<DashboardAttendanceModel> attendanceModels;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView group_name, group_desc;
        ImageView group_image;

        public MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding a recycled holder only sets text
            // and image.
            group_name = (TextView) view.findViewById(R.id.group_name);
            group_desc = (TextView) view.findViewById(R.id.group_desc);
            group_image = (ImageView) view.findViewById(R.id.group_image);
        }
    }

    public DashboardAttendanceadapter(List<DashboardAttendanceModel> attendanceModels, Context context) {
        this.attendanceModels = attendanceModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_group_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener keeps this row's model instead of re-reading a position that
        // may have moved.
        final DashboardAttendanceModel model = attendanceModels.get(position);
        holder.group_name.setText(model.getGroup_name());
        holder.group_desc.setText(model.getGroup_desc());
        Glide.with(context).load(model.getUrl()).into(holder.group_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Group_Dashboard.class);
                // The group's id goes under "event_id", the same key GroupListAdapter uses when it
                // opens Group_Dashboard.
                intent.putExtra("event_id", model.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or size() throws a NullPointerException.
        return attendanceModels.size();
    }
}
