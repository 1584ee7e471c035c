/*
 * Binds a list of rating records to rows of the rating_list layout in a RecyclerView, one row per
 * list element. The caller passes in the list and the adapter stores that reference without
 * changing it, so records the caller appends later appear once the caller notifies the adapter.
 * Each row's views are looked up once when its holder is created and then reused. onBindViewHolder
 * copies one record's getter values into those views as text.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.MyViewHolder>
{


    /**
     * Holds references to the views of one inflated row, so that rebinding a recycled row does not
     * search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView company_name,depart_name,depart_owner,owner_phone,parent_depart,review_period,company,self_review,review_status,date,job_performance,performance_reason,attendance_date,
                attendance_reason,work_ethics,trust_worth,timeliness,timeliness_reason,team_working,team_working_reason,learning,learning_reason,upskilling,upskilling_reason,leadership,
                leadership_reason,avg_rating,objectives,key_result,rating_details,accomplishments,challenges;
        ImageView pro_img;
        Button renew;

        /**
         * Each lookup must match an id in rating_list. An id missing from that layout leaves its
         * field null, and the matching setText in onBindViewHolder would then throw a
         * NullPointerException.
         */
        public MyViewHolder(View view) {
            super(view);

            review_period = (TextView) view.findViewById(R.id.review_period);
            company = (TextView) view.findViewById(R.id.company);
            self_review= (TextView) view.findViewById(R.id.self_review);
            review_status= (TextView) view.findViewById(R.id.review_status);
            date= (TextView) view.findViewById(R.id.date);
            job_performance= (TextView) view.findViewById(R.id.job_performance);
            performance_reason= (TextView) view.findViewById(R.id.performance_reason);
            attendance_date= (TextView) view.findViewById(R.id.attendance_date);
            attendance_reason= (TextView) view.findViewById(R.id.attendance_reason);
            work_ethics= (TextView) view.findViewById(R.id.work_ethics);
            trust_worth= (TextView) view.findViewById(R.id.trust_worth);
            timeliness= (TextView) view.findViewById(R.id.timeliness);
            timeliness_reason= (TextView) view.findViewById(R.id.timeliness_reason);
            team_working= (TextView) view.findViewById(R.id.team_working);
            team_working_reason= (TextView) view.findViewById(R.id.team_working_reason);
            learning= (TextView) view.findViewById(R.id.learning);
            learning_reason= (TextView) view.findViewById(R.id.learning_reason);
            upskilling= (TextView) view.findViewById(R.id.upskilling);
            upskilling_reason= (TextView) view.findViewById(R.id.upskilling_reason);
            leadership= (TextView) view.findViewById(R.id.leadership);
            leadership_reason= (TextView) view.findViewById(R.id.leadership_reason);
            avg_rating= (TextView) view.findViewById(R.id.avg_rating);
            // The field name and the view id differ here: the id is objective, singular.
            objectives= (TextView) view.findViewById(R.id.objective);
            key_result= (TextView) view.findViewById(R.id.key_result);
            rating_details= (TextView) view.findViewById(R.id.rating_details);
            accomplishments= (TextView) view.findViewById(R.id.accomplishments);
            challenges= (TextView) view.findViewById(R.id.challenges);
        }
    }

    /**
     * This is the object the caller passed in, not a copy. getItemCount and onBindViewHolder read
     * its current size and contents.
     */
    private List<DepartmentsModel> departmentsListModels;
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;

    public RatingAdapter(List<DepartmentsModel> departmentsListModels,Context context)
    {
        this.departmentsListModels = departmentsListModels;
        this.context = context;
    }

    @Override
    public RatingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's own width and height params be resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.rating_list, parent, false);
        return new RatingAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RatingAdapter.MyViewHolder holder, int position) {
        // position is in range because RecyclerView only asks for positions below getItemCount. If
        // the list changes without the adapter being notified, get can throw
        // IndexOutOfBoundsException.
        final DepartmentsModel model = departmentsListModels.get(position);
        // Every value is shown after a colon prefix. String concatenation turns a null getter
        // result into the text ":null", so an unset field shows that text instead of an empty
        // view.
        holder.review_period.setText(":" +model.getReview_myself());
        holder.company.setText(":" +model.getcompany_name());
        holder.self_review.setText(":" +model.getReview_myself());
        holder.review_status.setText(":" +model.getStatus_review());
        holder.date.setText(":" +model.getEmployee_rating_date());
        holder.job_performance.setText(":" +model.getEmployee_job_performance());
        holder.performance_reason.setText(":" +model.getEmployee_job_performance_reason());
        holder.attendance_date.setText(":" +model.getEmployee_attendance());
        holder.attendance_reason.setText(":" +model.getEmployee_attendance_reason());
        holder.work_ethics.setText(":" +model.getEmployee_trust_worthiness());
        holder.trust_worth.setText(":" +model.getEmployee_trust_worthiness_reason());
        holder.timeliness.setText(":" +model.getEmployee_timeliness());
        holder.timeliness_reason.setText(":" +model.getEmployee_timeliness_reason());
        holder.team_working.setText(":" +model.getEmployee_team_working());
        holder.team_working_reason.setText(":" +model.getEmployee_team_reason());
        holder.learning.setText(":" +model.getEmployee_learning());
        holder.learning_reason.setText(":" +model.getEmployee_learning_reason());
        holder.upskilling.setText(":" +model.getEmployee_upskilling());
        holder.upskilling_reason.setText(":" +model.getEmployee_upskilling_reason());
        holder.leadership.setText(":" +model.getEmployee_leadership());
        holder.leadership_reason.setText(":" +model.getEmployee_leadership_reason());
        holder.avg_rating.setText(":" +model.getEmployee_overall_rating());
        holder.objectives.setText(":" +model.getEmployee_goal());
        holder.key_result.setText(":" +model.getEmployee_key_resource());
        holder.rating_details.setText(":" +model.getEmployee_rating_description());
        holder.accomplishments.setText(":" +model.getEmployee_accomplishments());
        holder.challenges.setText(":" +model.getEmployee_challenges());
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list. For example, after the fragment appends 3
        // records and notifies, RecyclerView binds positions 0 to 2.
        return departmentsListModels.size();
    }

}
