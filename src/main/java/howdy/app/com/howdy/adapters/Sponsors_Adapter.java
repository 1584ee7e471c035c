/*
 * Shows sponsor cards from sponsors_item, each with a name and a logo that Glide loads from its
 * URL. It has no click handling, and the list is held by reference with no way to replace it.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;

import java.util.List;

public class Sponsors_Adapter extends RecyclerView.Adapter<Sponsors_Adapter.MyViewHolder> {

    private List<Sponsors_Pojo> pojos;
    Context context;

    public Sponsors_Adapter(List<Sponsors_Pojo> pojos, Context context) {

        this.pojos = pojos;
        this.context = context;

    }

    /**
     * Caches the title, logo image and card views for each inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        CardView card;
        ImageView sponsor_image;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            sponsor_image = view.findViewById(R.id.title_image);
            card = view.findViewById(R.id.card);
        }
    }


    @Override
    public Sponsors_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.sponsors_item, parent, false);

        return new Sponsors_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Sponsors_Pojo dataModel = pojos.get(position);

        holder.title.setText(dataModel.getName());

        // Glide loads the logo asynchronously. A new request into the same ImageView replaces the
        // pending one, so a recycled row does not end up showing the previous sponsor's logo.
        Glide.with(context)
                .load(dataModel.getLogo_url())
                .into(holder.sponsor_image);



    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the constructor's list.
        return pojos.size();
    }
}
