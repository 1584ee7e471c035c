/*
 * Lists ticket types, each with an editable count of unchecked tickets beside the total and the
 * type. Each row's EditText writes every change back into the model at that row's current adapter
 * position, so the model list ends up holding the edited counts. editModelArrayList is static and
 * is shared by every instance. The constructor and update both reassign it, so the most recent
 * call decides what all instances read.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class TicketQRAdapter extends RecyclerView.Adapter<TicketQRAdapter.MyViewHolder> {

    /**
     * Static, so creating a second adapter also switches the list the first one's rows and text
     * watchers use.
     */
    public static ArrayList<TickeckqrcheckModel> editModelArrayList;
    private Context context;
     public static ArrayList<JSONObject> itemselectedticketlistadapter;
    String valuechanged;
    public static ArrayList<JSONObject> itemselectedticketlist = new ArrayList<>();

    public TicketQRAdapter(Context ctx, ArrayList<TickeckqrcheckModel> editModelArrayList) {

        context = ctx;
        this.editModelArrayList = editModelArrayList;


    }


    /**
     * Holds only the most recently created holder, and is overwritten on each onCreateViewHolder
     * call.
     */
    MyViewHolder holder;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.qrticketlist, parent, false);
         holder = new MyViewHolder(v);
        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // setText fires the row's watcher, which stores the same string back into the model at
        // this row.
        holder.editText.setText(editModelArrayList.get(position).getUnchecked_count());
        holder.txt_inside_total_ticket.setText(editModelArrayList.get(position).getActual_count());
        holder.txt_inside_t_type.setText(editModelArrayList.get(position).getType());
        // Counts are strings, so a non-numeric value makes parseInt throw; an empty one stays
        // editable. Zero disables editing and sets ARGB #339D9D9D, a grey at alpha 0x33 (about
        // 20% opacity).
        if(!TextUtils.isEmpty(editModelArrayList.get(position).getUnchecked_count())
                && Integer.parseInt(editModelArrayList.get(position).getUnchecked_count())==0){
            holder.editText.setEnabled(false);
            holder.editText.setTextColor(Color.parseColor("#339D9D9D"));

        }else {
            holder.editText.setEnabled(true);
            // Restores the colors captured when the holder was made, since a recycled row may have
            // been greyed out for another item.
            holder.editText.setTextColor(holder.defaultTextColors);
        }
    }






    @Override
    public int getItemCount() {
        return editModelArrayList.size();
    }

    /**
     * Reassigns the shared static list without a notify call.
     */
    public void update(ArrayList<TickeckqrcheckModel> datamodelArrayList){
   this.editModelArrayList =datamodelArrayList;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        protected EditText editText;
        public TextView txt_inside_total_ticket;
        public  TextView txt_inside_t_type;
        /**
         * Read in the constructor before any change, so it holds the layout's own text colors.
         */
        ColorStateList defaultTextColors;

        public MyViewHolder(View itemView) {
            super(itemView);

            editText = itemView.findViewById(R.id.txt_inside_unsold);
            defaultTextColors = editText.getTextColors();
            txt_inside_total_ticket = itemView.findViewById(R.id.txt_inside_total_ticket);
            txt_inside_t_type = itemView.findViewById(R.id.txt_inside_t_type);
            // Attach a custom Text Watcher to retrieve user input
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // The watcher is attached once per holder, not per bind, so watchers do not pile
                // up. It reads the position on each change, so it follows the row through
                // recycling. It also fires on the setText calls made during binding.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Store the entered value in the model at this position
                    editModelArrayList.get(getAdapterPosition()).setUnchecked_count(editText.getText().toString());
                }
            });
        }
    }
}
