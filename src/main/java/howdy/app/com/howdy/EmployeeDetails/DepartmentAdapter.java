/*
 * Lists departments in a RecyclerView, filling one departments_list row from each DepartmentsModel
 * in the list passed to the constructor. The adapter keeps that list by reference and counts rows
 * by its size. Changes made to the caller's list therefore appear after a notify call on this
 * adapter.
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

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.MyViewHolder>  {
    private List<DepartmentsModel> departmentsListModels;
    Context context;

    public DepartmentAdapter(List<DepartmentsModel> departmentsListModels, Context context) {
        this.departmentsListModels = departmentsListModels;
        this.context = context;

    }

    /**
     * Looks up five text views once per inflated row and keeps them for every later rebind of that
     * row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView depart_name,company_name,depart_owner,owner_phone,parent_depart;
        Button renew;
        ImageView pro_img;

        public MyViewHolder(View view) {
            super(view);
            depart_name = (TextView) view.findViewById(R.id.depart_name);
            company_name = (TextView) view.findViewById(R.id.company_name);
            depart_owner = (TextView) view.findViewById(R.id.depart_owner);
            owner_phone = (TextView) view.findViewById(R.id.owner_phone);
            parent_depart = (TextView) view.findViewById(R.id.parent_depart);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.departments_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DepartmentsModel recyclerModel = departmentsListModels.get(position);
        // Every value is prefixed with ": ". The department code follows the name in parentheses,
        // so a name Sales with code S1 shows ": Sales(S1)".
        holder.depart_name.setText(": "+recyclerModel.getDepartment_name()+"("+recyclerModel.getDepartment_code()+")");
        holder.company_name.setText(": "+recyclerModel.getcompany_name());
        holder.depart_owner.setText(": "+recyclerModel.getDepartment_owner());
        holder.owner_phone.setText(": "+recyclerModel.getMobile_number());
        holder.parent_depart.setText(": "+recyclerModel.getDepartment_parent_id());
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list, so it has to match the list the adapter
        // was last notified about.
        return departmentsListModels.size();
    }

}
