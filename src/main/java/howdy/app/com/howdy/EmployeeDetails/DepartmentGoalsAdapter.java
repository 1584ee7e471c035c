/*
 * Binds DepartmentsModel goal entries to rows of the goal_list layout in a RecyclerView. Each row
 * shows the goal content, its date range and its appraisal date, each with ": " in front.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;

import java.util.List;

public class DepartmentGoalsAdapter extends RecyclerView.Adapter<DepartmentGoalsAdapter.MyViewHolder> {
    private List<DepartmentsModel> departmentsListModels;
    Context context;

    public DepartmentGoalsAdapter(List<DepartmentsModel> departmentsListModels,Context context) {
        // The list reference is stored, not copied, so rows the owner adds to the same list show
        // up after a notify call. getItemCount reads the list's size each time it is called.
        this.departmentsListModels = departmentsListModels;
        this.context=context;
    }

    @Override
    public DepartmentGoalsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.goal_list, parent, false);
        return new DepartmentGoalsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DepartmentGoalsAdapter.MyViewHolder holder, int position) {
        DepartmentsModel departmentsModel = departmentsListModels.get(position);

        holder.objectives.setText(": "+departmentsModel.getDcgoal_content());
        // A from date of "X" and a to date of "Y" display as ": X - Y".
        holder.goal_date.setText(": "+departmentsModel.getDcgoal_from_date()+ " - "+departmentsModel.getDcgoal_to_date());
        holder.appraisal_date.setText(": "+departmentsModel.getAppraisal_date());
    }

    @Override
    public int getItemCount() {
        return departmentsListModels.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only sets their text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView goal_date,appraisal_date,objectives;

        public MyViewHolder(View view) {
            super(view);
            goal_date = (TextView) view.findViewById(R.id.goal_date);
            appraisal_date = (TextView) view.findViewById(R.id.appraisal_date);
            objectives = (TextView) view.findViewById(R.id.objectives);

        }
    }
}
