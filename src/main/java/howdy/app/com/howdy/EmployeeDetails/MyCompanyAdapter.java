/*
 * Shows a list of MyCompaniesModel items in a RecyclerView, one company_list_layout row per item.
 * onCreateViewHolder inflates a row and keeps its views in MyViewHolder, and onBindViewHolder
 * copies the item at that position into them and has Glide load its profile image. The list is
 * kept by reference, so callers that change it must notify the adapter.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;

import java.util.List;

public class MyCompanyAdapter extends RecyclerView.Adapter<MyCompanyAdapter.MyViewHolder> {

    /**
     * Finds the three row views once, so each rebind can reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView authorImageView;
        TextView titleTextView, follow_count;

        public MyViewHolder(View view) {
            super(view);
            authorImageView = (ImageView) view.findViewById(R.id.authorImageView);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            follow_count = (TextView) view.findViewById(R.id.follow_count);
        }
    }

    private List<MyCompaniesModel> myCompaniesModels;
    Context context;
    public MyCompanyAdapter(List<MyCompaniesModel> myCompaniesModels, Context context) {
        this.myCompaniesModels = myCompaniesModels;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.company_list_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyCompaniesModel company = myCompaniesModels.get(position);
        holder.titleTextView.setText(company.getTitle());
        // The follow_count view is filled with the company's address.
        holder.follow_count.setText(company.getAddress());

        // Glide loads the image in the background and sets it when ready. A later rebind of the
        // same view replaces the earlier request.
        Glide.with(context)
                .load(company.getProfile_url())
                .into(holder.authorImageView);
    }

    @Override
    public int getItemCount() {
        return myCompaniesModels.size();
    }
}
