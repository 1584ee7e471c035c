/*
 * Lists MultiDomainModel entries in multi_domain_item rows, showing each app name and loading its
 * logo with Glide. Clicks are wired once per holder, when it is created. At click time they report
 * the holder's current adapter position to whatever OnItemClickListener is set then, and the
 * screen maps that position back into its own list. The list can be swapped with update, after
 * which the screen must notify the RecyclerView.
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

import howdy.app.com.howdy.R;

import java.util.List;

/**
 * Domain rows show the app name and logo. A tap hands the row's position to the listener set by
 * the screen.
 */
public class MultiDomainAdapter extends RecyclerView.Adapter<MultiDomainAdapter.MyViewHolder> {

    Context context;
    private List<MultiDomainModel> domainList;
    /**
     * Null until setOnItemClickListener is called; taps before that are ignored rather than
     * failing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Not static, because its click handler reads the adapter's onItemClickListener field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView domain_name;
        ImageView domain_logo;

        public MyViewHolder(View view) {
            super(view);
            domain_name = (TextView) view.findViewById(R.id.domain_name);
            domain_logo = (ImageView) view.findViewById(R.id.domain_logo);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at tap time, so it reflects moves since
                        // binding; it returns RecyclerView.NO_POSITION (-1) while the row is being
                        // removed or before layout, and the listener has to tolerate that.
                        onItemClickListener.setOnItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public MultiDomainAdapter(List<MultiDomainModel> domainList, Context context) {
        this.domainList = domainList;
        this.context = context;
    }

    /**
     * Only swaps the list reference. The caller must notify the RecyclerView.
     */
    public void update(List<MultiDomainModel> domainList) {
        this.domainList = domainList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_domain_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MultiDomainModel model = domainList.get(position);
        holder.domain_name.setText(model.getAppName());
        Glide.with(context).load(model.getLogo()).into(holder.domain_logo);
    }

    @Override
    public int getItemCount() {
        return domainList.size();
    }
}
