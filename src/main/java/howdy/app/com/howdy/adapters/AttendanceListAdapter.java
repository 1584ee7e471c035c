/*
 * Binds AttendanceModel rows to attendance_list_item views. Each bind sets the visibility of the
 * date heading, the member block and the message, so reused holders never keep state from an
 * earlier row. A row with a blank username shows only the message. A member row shows the hours
 * and rebuilds one text line per entry. The list is opened with a user id, and when that id is "0"
 * each member row opens AttendanceList again for that member with the same module.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AttendanceList;

import org.json.JSONObject;

import java.util.List;

/**
 * Rows of AttendanceList. A row with a key starts a new day under that heading. A member row shows
 * the name, picture, worked and break hours and each entry ("flag" and "time", e.g. "in 09:00").
 * A day without entries shows only the server's message. On the whole module's list (user id
 * "0") a tap on a member opens that member's own list.
 */
public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.MyViewHolder> {

    Context context;
    private List<AttendanceModel> attendanceModels;
    /**
     * userId "0" marks the module-wide list, which is the only case in which rows can be tapped.
     */
    private String moduleId, moduleType, userId;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, username, final_hrs, break_hrs, message;
        ImageView profile_image;
        LinearLayout member, entries;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            username = (TextView) view.findViewById(R.id.username);
            final_hrs = (TextView) view.findViewById(R.id.final_hrs);
            break_hrs = (TextView) view.findViewById(R.id.break_hrs);
            message = (TextView) view.findViewById(R.id.message);
            profile_image = (ImageView) view.findViewById(R.id.profile_image);
            member = (LinearLayout) view.findViewById(R.id.member);
            entries = (LinearLayout) view.findViewById(R.id.entries);
        }
    }

    public AttendanceListAdapter(List<AttendanceModel> attendanceModels, String moduleId, String moduleType, String userId, Context context) {
        this.attendanceModels = attendanceModels;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AttendanceModel model = attendanceModels.get(position);
        // The heading only appears on rows whose key is not empty. For example, rows with keys
        // "Mon", "", "" show "Mon" once, above the first of them.
        holder.date.setVisibility(model.getKey().equals("") ? View.GONE : View.VISIBLE);
        holder.date.setText(model.getKey());
        // A blank username marks a day with no entries. Clearing the click listener keeps a reused
        // holder from opening a member it showed before.
        if (model.getUsername().equals("")) {
            holder.member.setVisibility(View.GONE);
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(model.getMessage());
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Visibility is set back here because the holder may last have shown a message row.
        holder.member.setVisibility(View.VISIBLE);
        holder.message.setVisibility(View.GONE);
        holder.username.setText(model.getUsername());
        // The hours are inserted into the attendance_hours and attendance_break format strings.
        holder.final_hrs.setText(context.getString(R.string.attendance_hours, model.getFinal_hrs()));
        holder.break_hrs.setText(context.getString(R.string.attendance_break, model.getBreak_hrs()));
        Glide.with(context).load(model.getProfile_url()).into(holder.profile_image);
        // Removing old lines first keeps a reused holder from piling up entries from earlier
        // binds.
        holder.entries.removeAllViews();
        // A null array shows no entry lines.
        if (model.getArray() != null) {
            for (int i = 0; i < model.getArray().length(); i++) {
                JSONObject entry = model.getArray().optJSONObject(i);
                TextView line = new TextView(context);
                // For example, {"flag":"in","time":"09:00"} gives "in 09:00". optString yields ""
                // for a missing key.
                line.setText(entry.optString("flag") + " " + entry.optString("time"));
                holder.entries.addView(line);
            }
        }
        if (userId.equals("0")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AttendanceList.class);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("moduleType", moduleType);
                    // Opens the same list for one member, with pass_id "0" and the member's name
                    // for the screen.
                    intent.putExtra("user_id", model.getUser_id());
                    intent.putExtra("mem_name", model.getUsername());
                    intent.putExtra("pass_id", "0");
                    context.startActivity(intent);
                }
            });
        } else {
            // Other lists have no tap action, and clearing the listener keeps a reused holder from
            // acting on it.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return attendanceModels.size();
    }
}
