/*
 * Shows each MemberListModel as a member_list_row: the buyer's name, organization, member type,
 * reference number, next due date and picture. The adapter keeps the list it was given and reads
 * it at bind time, so changes to that list appear only after the owner notifies the RecyclerView.
 * Each holder looks up its views once and is reused for other rows as the list scrolls.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import howdy.app.com.howdy.R;

/**
 * Memberships of a paid group: buyer, organization, member type, reference number and next due
 * date.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MyViewHolder> {

    /**
     * Held by reference and never replaced; getItemCount and onBindViewHolder both read it, so its
     * size must not change without a notify call.
     */
    private ArrayList<MemberListModel> memberListModels;
    Context context;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView member_name, member_organization, member_type, member_ref_no, member_due_date;
        ImageView member_image;

        public MyViewHolder(View view) {
            super(view);
            member_name = (TextView) view.findViewById(R.id.member_name);
            member_organization = (TextView) view.findViewById(R.id.member_organization);
            member_type = (TextView) view.findViewById(R.id.member_type);
            member_ref_no = (TextView) view.findViewById(R.id.member_ref_no);
            member_due_date = (TextView) view.findViewById(R.id.member_due_date);
            member_image = (ImageView) view.findViewById(R.id.member_image);
        }
    }

    public MemberListAdapter(ArrayList<MemberListModel> memberListModels, Context context) {
        this.memberListModels = memberListModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fields are read directly, which works because the model sits in the same package; a null
        // field leaves the TextView empty.
        MemberListModel member = memberListModels.get(position);
        holder.member_name.setText(member.owner_name);
        holder.member_organization.setText(member.owner_organization);
        holder.member_type.setText(member.user_type);
        holder.member_ref_no.setText(member.ref_no);
        holder.member_due_date.setText(member.due_date);
        // Glide loads the picture asynchronously, and because it targets the same ImageView, a
        // recycled row's earlier request is replaced by this one.
        Glide.with(context).load(member.owner_profile_url).into(holder.member_image);
    }

    @Override
    public int getItemCount() {
        return memberListModels.size();
    }
}
