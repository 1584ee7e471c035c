/*
 * Shows job rows with title, address and applicant first name, each read from the row's raw JSON,
 * and opens JobDescription for the tapped row. jobIntent builds that screen's extras from one job
 * object and, being static, needs no adapter. The row list is replaced through update, which does
 * not notify the RecyclerView, so the caller must trigger the redraw.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.JobDescription;

/**
 * Jobs posted or applied for, and the applications to one job: the job's title and address and,
 * on an application, the applicant's name. Tapping a row opens the job.
 */
public class TopicJobListAdapter extends RecyclerView.Adapter<TopicJobListAdapter.ViewHolder> {

    private ArrayList<ChatListmodel> modelList;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, address, applicant;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.job_title);
            address = view.findViewById(R.id.job_address);
            applicant = view.findViewById(R.id.job_applicant);
        }
    }

    public TopicJobListAdapter(ArrayList<ChatListmodel> modelList, RequestManager requestManager, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void update(ArrayList<ChatListmodel> modelList) {
        this.modelList = modelList;
    }

    /**
     * The extras JobDescription reads, from a job row: the job id as topcid, the poster as
     * group_id, the texts it shows and the viewer's application state.
     */
    public static Intent jobIntent(Context context, JSONObject job, String type) {
        Intent intent = new Intent(context, JobDescription.class);
        // optInt yields 0 when "id" is absent or not a number, and an id held as text such as "42"
        // is read as 42.
        intent.putExtra("topcid", job.optInt("id"));
        intent.putExtra("group_id", job.optString("user_id"));
        intent.putExtra("type", type);
        intent.putExtra("from", "job");
        // optString returns an empty string for any missing key, so JobDescription receives all
        // nine text extras even from a sparse job object.
        for (String key : new String[]{"title", "description", "address", "email", "mobile", "organization_id", "organizationname", "start_date", "end_date"}) {
            intent.putExtra(key, job.optString(key));
        }
        intent.putExtra("seeker_flag", job.optInt("seeker_flag"));
        intent.putExtra("applieddata", job.optInt("applieddata"));
        intent.putExtra("applied_count", job.optInt("applied_count"));
        // The whole job also goes along as JSON text, so the screen can read fields not copied
        // into separate extras above.
        intent.putExtra("jsonobjectdata", job.toString());
        // NEW_TASK lets the intent start from a context that is not an activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_job_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JSONObject row = modelList.get(position).jsonObject;
        holder.title.setText(row.optString("title"));
        holder.address.setText(row.optString("address"));
        holder.applicant.setText(row.optString("first_name"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens its job with type "all", whether it is a posted job, an applied
                // one or an application.
                context.startActivity(jobIntent(context, row, "all"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }
}
