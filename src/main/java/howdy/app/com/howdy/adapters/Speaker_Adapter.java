/*
 * RecyclerView adapter that shows speaker cards from speaker_item. Each card shows the speaker's
 * name and organization, and Glide loads the avatar into a CircleImage. A card tap opens
 * ProfileActivity only when the speaker's profile field is exactly "yes". Otherwise the tap does
 * nothing. The list is held by reference and is never replaced by this adapter.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.helpers.CircleImage;

import java.util.List;

public class Speaker_Adapter extends RecyclerView.Adapter<Speaker_Adapter.MyViewHolder> {

    private List<Speakers_pojo> pojos;
    Context context;


    public Speaker_Adapter(List<Speakers_pojo> pojos,Context context) {
        this.pojos = pojos;
        this.context=context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,organ;
        CardView card;
        CircleImage pro_pic;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.group_title);
            organ = view.findViewById(R.id.group_desc);
            pro_pic=view.findViewById(R.id.group_img);
            card=view.findViewById(R.id.card);

        }
    }


    @Override
    public Speaker_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.speaker_item, parent, false);

        return new Speaker_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Speaker_Adapter.MyViewHolder holder, int position) {

        Speakers_pojo dataModel = pojos.get(position);

            holder.name.setText(dataModel.getName());
            holder.organ.setText(dataModel.getOrgnaization());
            Glide.with(context)
                    .load(dataModel.getUser_avatars())
                    .into(holder.pro_pic);

        // Read on each bind and captured by the card listener. It is also logged at error level on
        // every bind.
        String profile=  dataModel.getProfile();
        Log.e("yes-----",String.valueOf(profile));

          holder.card.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The null check comes before equals. Any value other than exactly "yes" leaves
                  // the tap inert, including "Yes" or "YES".
                  if (profile != null) {

                      if (profile.equals("yes")){

                          // Open the speaker's profile
                          Intent intent = new Intent(context, ProfileActivity.class);
                          // Sends getIs_active under the "feedstextname" key, the same key
                          // ReviewsListAdapter uses for a user id.
                          intent.putExtra("feedstextname",dataModel.getIs_active());
                          context.startActivity(intent);
                      }
                  }
              }
          });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return pojos.size();
    }
}
