/*
 * Shows each DepartmentsModel's company name as one row of the company_list layout, colored with
 * the theme color and white text. Tapping a row opens CompanySelection through the adapter's
 * context, and which company was tapped is not passed along. The list given to the constructor or
 * to update is used directly for counts and binding, and update issues no change notification of
 * its own.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.List;

public class ComapanyAdapter extends RecyclerView.Adapter<ComapanyAdapter.MultiDViewHolder> {

    private List<DepartmentsModel> mInfoList;
    Context context;

    int selPos = -1;

    /**
     * getItemViewType returns VIEW_TYPE_NORMAL for every position, and onCreateViewHolder ignores
     * the type, so every row uses the same layout.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    public ComapanyAdapter(List<DepartmentsModel> infoList, Context context) {
        mInfoList = infoList;
        this.context = context;

    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from their next call on.
     */
    public void update(List<DepartmentsModel> comapanyFilter) {
        mInfoList = comapanyFilter;

    }

    @Override
    public MultiDViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_list, parent, false);
        return new MultiDViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MultiDViewHolder holder, final int position) {
        Log.e("company", mInfoList.get(position).getcompany_name());
        holder.textView.setText(mInfoList.get(position).getcompany_name());
        // The theme color string is parsed as a decimal int on each bind, and a non-numeric value
        // throws NumberFormatException.
        holder.textView.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
        holder.textView.setTextColor(Color.parseColor("#ffffff"));

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Re-applies the colors set during binding before starting the next screen.
                holder.textView.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                holder.textView.setTextColor(Color.parseColor("#ffffff"));

                Intent intent = new Intent(context, CompanySelection.class);
                 context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }


    public class MultiDViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        TextView textView;
        LinearLayout itemLayout;


        /**
         * Looks up the row's views once per inflated layout so that later binds reuse them.
         */
        public MultiDViewHolder(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.textView);
            itemLayout=(LinearLayout) itemView.findViewById(R.id.itemLayout);
        }

    }
}
