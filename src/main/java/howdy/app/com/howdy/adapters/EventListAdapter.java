/*
 * Binds EventsObject rows to event_list_item and sends a tap to one of three screens through
 * openEvent. The rating and comment icons store the row's position in updatePos, then open
 * RatingSingleton's dialog or FeedComments. Those screens save the new values in the default
 * SharedPreferences and click the static viewRateContainer or commentsCounterContainer. The
 * listeners on those containers copy the values into list.get(updatePos) and rebind that one row.
 * Unlike the group list adapters, update notifies the view itself.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.common.RatingSingleton;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.List;

/**
 * Event list of the explore, invited and search screens. A row shows the event's image, title,
 * organiser, place, date, rating and comment count. A tap opens the admin screen for the user's
 * own events, the event page for events the user attends, and the buy page otherwise.
 */
public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.MyViewHolder> {

    /**
     * Held by reference. The refresh listeners write new counts straight into these objects.
     */
    private List<EventsObject> list;
    private Context context;
    /**
     * The row whose rating or comments were opened last; the refresh clicks below update it.
     */
    int updatePos = 0;

    public EventListAdapter(List<EventsObject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void update(List<EventsObject> list) {
        this.list = list;
        // A full notifyDataSetChanged, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventsObject event = list.get(position);

        holder.txt_name.setText(event.getTitle());
        holder.txt_by_name.setText("By " + event.getUser_user_profile_first_name());
        // The description must not be null, since equals is called on it. An empty one shows "No
        // Address".
        if (event.getDescription().equals("")) {
            holder.txt_address.setText("No Address");
        } else {
            holder.txt_address.setText(event.getDescription());
        }
        holder.txt_month_and_date.setText(event.getEvent_month() + " " + event.getEvent_date());
        holder.txt_time.setText(event.getEvent_time());
        // The same placeholder shows while the image loads and if loading fails.
        Glide.with(context).load(event.getImage_url()).apply(new RequestOptions().placeholder(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg)).into(holder.event_img);

        // A missing or empty average shows two minus signs (U+2212). Otherwise an average of "7.5"
        // shows as "7.5/10".
        if (event.getAverage_rating() == null || event.getAverage_rating().equals("")) {
            holder.vRateTextView.setText("\u2212\u2212");
        } else {
            holder.vRateTextView.setText(event.getAverage_rating() + "/10");
        }
        holder.CountTextView.setText("(" + event.getRated_count() + ")");
        holder.commtTextView.setText(event.getComment_count());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvent(event);
            }
        });

        holder.viewRateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before the dialog opens, so the later refresh click updates this row.
                    updatePos = position;
                    // The rated count must parse as an integer. If it doesn't, the exception is
                    // caught and printed and no dialog appears, but updatePos has already changed.
                    RatingSingleton.getInstance().customRatingMethod(context, event.getTitle(), event.getAverage_rating(), "event", event.getId(), Integer.parseInt(event.getRated_count()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded first, so the click FeedComments sends back after a comment targets
                // this row.
                updatePos = position;
                Intent commentintent = new Intent(context, FeedComments.class);
                commentintent.putExtra("module", "event");
                commentintent.putExtra("moduleid", event.getId());
                commentintent.putExtra("title", event.getTitle());
                context.startActivity(commentintent);
            }
        });

        // RatingSingleton clicks this after a rating is saved; the new values wait in the default
        // preferences.
        MyViewHolder.viewRateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A missing key stores "", which the check above then shows as two minus signs.
                list.get(updatePos).setAverage_rating(prefs.getString("avgrate", ""));
                list.get(updatePos).setRated_count(prefs.getString("ratecnt", ""));
                // Rebinds only the updated row, not the whole list.
                notifyItemChanged(updatePos);
            }
        });

        // FeedComments clicks this after a comment is sent.
        MyViewHolder.commentsCounterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A missing key gives an empty comment count.
                list.get(updatePos).setComment_count(prefs.getString("comment_count", ""));
                notifyItemChanged(updatePos);
            }
        });
    }

    /**
     * Opens an event the way the dashboard does: admin "1" goes to EventAdminActivity, attend "1"
     * or "3" to EventDetailView, and any other answer to Event_Buy_Activity.
     */
    private void openEvent(EventsObject event) {
        Intent intent;
        // getAdmin must not be null. "1" marks the user's own event.
        if (event.getAdmin().equals("1")) {
            // The admin screen also gets the id through the static CommonUtils.event_id, as well
            // as the extra set below.
            CommonUtils.event_id = event.getId();
            intent = new Intent(context, EventAdminActivity.class);
        } else {
            if (event.getAttend().equals("1") || event.getAttend().equals("3")) {
                intent = new Intent(context, EventDetailView.class);
            } else {
                intent = new Intent(context, Event_Buy_Activity.class);
            }
            String ticket_otp = "";
            // Only the last ticket's OTP is kept. With no tickets it stays "".
            for (TcketDetailsEntity ticket : event.getTicketDetails()) {
                ticket_otp = ticket.getTicket_otp();
            }
            intent.putExtra("str_title", event.getTitle());
            intent.putExtra("is_paid", event.getIs_paid());
            intent.putExtra("ticket_otp", ticket_otp);
            intent.putExtra("currency_id", event.getcurrency_id());
        }
        // These extras go to all three destinations.
        intent.putExtra("event_id", event.getId());
        intent.putExtra("is_admin", event.getAdmin());
        intent.putExtra("online_event_type", event.getOnline_event_type());
        intent.putExtra("admin_only_post", event.getAdmin_only_post());
        intent.putExtra("category_id", event.getEventscategoryexplore());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView event_img, viewRateImageView, commentsCountImageView;
        TextView txt_name, txt_by_name, txt_address, txt_month_and_date, txt_time;
        TextView vRateTextView, CountTextView, commtTextView;

        /**
         * Static, so each new holder replaces them; other screens click them to refresh the row
         * last opened.
         */
        public static LinearLayout commentsCounterContainer, viewRateContainer;

        public MyViewHolder(View view) {
            super(view);
            event_img = view.findViewById(R.id.event_img);
            txt_name = view.findViewById(R.id.txt_name);
            txt_by_name = view.findViewById(R.id.txt_by_name);
            txt_address = view.findViewById(R.id.txt_address);
            txt_month_and_date = view.findViewById(R.id.txt_month_and_date);
            txt_time = view.findViewById(R.id.txt_time);
            vRateTextView = view.findViewById(R.id.vRateTextView);
            CountTextView = view.findViewById(R.id.CountTextView);
            viewRateImageView = view.findViewById(R.id.viewRateImageView);
            commtTextView = view.findViewById(R.id.commtTextView);
            commentsCountImageView = view.findViewById(R.id.commentsCountImageView);
            // Each new holder overwrites both static fields with its own views, so they always
            // point at the most recently created row.
            viewRateContainer = view.findViewById(R.id.viewRateContainer);
            commentsCounterContainer = view.findViewById(R.id.commentsCounterContainer);
        }
    }
}
