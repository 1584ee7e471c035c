/*
 * Binds each employee model from the list supplied by the owner to a row layout. Empty manager
 * fields are shown as "--", and each row's profile button opens ProfileActivity with the row's
 * user id. The adapter holds the caller's list itself, so the row count and contents are whatever
 * the owner last put there, shown after the owner calls notifyDataSetChanged.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;

import java.util.List;

public class EmployeeConsultantAdapter extends RecyclerView.Adapter<EmployeeConsultantAdapter.MyViewHolder>{
    private List<EmployeeConsultantModel> employeeConsultantModels;
    Context context;


    public  EmployeeConsultantAdapter(List<EmployeeConsultantModel> employeeConsultantModels, Context context){
        // Keeps the caller's list reference, so changes made by the owner show up after
        // notifyDataSetChanged.
        this.employeeConsultantModels = employeeConsultantModels;
        this.context = context;
    }



    /**
     * Looks up every row view once per inflated row so binding a recycled row needs no further
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView current_status, employment_period, manager_id, manager_name, employment_type, employee_consultant_id,
                employee_consultant_name, designation;
        Button profile;



        public MyViewHolder(View view){
            super(view);
            current_status = (TextView) view.findViewById(R.id.current_status);
            employment_period = (TextView) view.findViewById(R.id.employment_period);
            manager_id = (TextView) view.findViewById(R.id.manager_id);
            manager_name = (TextView) view.findViewById(R.id.manager_name);
            employment_type = (TextView) view.findViewById(R.id.employment_type);
            employee_consultant_id = (TextView) view.findViewById(R.id.employee_consultant_id);
            employee_consultant_name = (TextView) view.findViewById(R.id.employee_consultant_name);
            designation = (TextView) view.findViewById(R.id.designation);
            profile = (Button) view.findViewById(R.id.profile);

        }
    }
    public  MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.employee_consultant_list, parent, false);
        return new  MyViewHolder(view);
    }
    public void onBindViewHolder(MyViewHolder holder, int position){

        final EmployeeConsultantModel employeeConsultantModel = employeeConsultantModels.get(position);

        holder.employee_consultant_name.setText(employeeConsultantModel.getEmployeeconsultant_name());
        holder.employee_consultant_id.setText(employeeConsultantModel.getEmployee_id());
        holder.employment_type.setText(employeeConsultantModel.getEmployee_fulltime_employment());
        // An empty manager name or id is shown as "--" rather than a blank field.
        if(employeeConsultantModel.getManager_name().equals("")){
            holder.manager_name.setText("--");
        }else{
            holder.manager_name.setText(employeeConsultantModel.getManager_name());

        }
        if(employeeConsultantModel.getManager_id().equals("")){
            holder.manager_id.setText("--");
        }else{
            holder.manager_id.setText(employeeConsultantModel.getManager_id());

        }
        // Shows the period as "start - end", exactly as the two strings were received.
        holder.employment_period.setText(employeeConsultantModel.getStart_date()+" - "+employeeConsultantModel.getEnd_date());
        holder.current_status.setText(employeeConsultantModel.getCurrent_status());
        holder.designation.setText(employeeConsultantModel.getPosition());

        // The listener is set again on every bind so that a recycled row opens the profile of the
        // model it now shows, captured in the final local.
        holder.profile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intents = new Intent(context, ProfileActivity.class);
                // The extra carries the user id taken from the first work-details entry, under the
                // key "feedstextname".
                intents.putExtra("feedstextname", employeeConsultantModel.getUser_id());
                context.startActivity(intents);
            }});


    }

    public int getItemCount(){
        return employeeConsultantModels.size();
    }
}
