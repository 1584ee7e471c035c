/*
 * RecyclerView of subcategory chips that the user can select. Each Datum carries a selected flag.
 * A tap flips that flag and calls notifyItemChanged, and onBindViewHolder then redraws the row.
 * Binding also keeps otherList in step: binding a selected item adds its id, and binding an
 * unselected one removes it. getArrayList returns that live list. Because otherList changes only
 * during binding, items that were selected but never bound are absent from it. Theme colors arrive
 * from LoginSessionManagement as decimal integer strings.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SubCategoriesModel.Datum;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder> {

    ChangeStatusListener chnageStatusListener;
    private List<Datum> datums;
    private Context context;
    String beanListofCategoryList;
    ArrayList<String> otherList = new ArrayList<String>();
    int testing;
    /**
     * One drawable shared by every row. Each holder constructor sets its stroke and radius again,
     * and any change to it shows on all rows that use it.
     */
    GradientDrawable shape = new GradientDrawable();


    public SubCategoriesAdapter(Context context, List<Datum> datums,String beanListofCategoryList) {
        this.beanListofCategoryList = beanListofCategoryList;
        this.datums = datums;
        this.context = context;


    }

    /**
     * Returns the live list, not a copy, so later binds keep changing what the caller holds.
     */
    public ArrayList<String> getArrayList() {
        return otherList;
    }

    /**
     * Redraws all rows from the new list. otherList is not cleared, so ids from the old list
     * remain in it.
     */
    public void filterList(List<Datum> updatedDatums) {
        datums = updatedDatums;
        notifyDataSetChanged();
    }


    @Override
    public SubCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subcategory,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCategoriesAdapter.ViewHolder viewHolder, int i) {

        // Resets the default look first, so a recycled row does not keep the previous item's
        // selected style.
        viewHolder.tv_name.setText(datums.get(i).getName());
        viewHolder.tv_name.setBackgroundResource(R.drawable.linear_border_grey_curved);
        viewHolder.rlt.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The theme color must parse as a decimal int. For example, opaque blue 0xFF0000FF is
        // stored as "-16776961", and a non-numeric value throws.
        viewHolder.tv_name.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


        Log.e("name", beanListofCategoryList);
        viewHolder.categorys.setText(beanListofCategoryList);
        Datum datum = datums.get(i);

        if (datum != null) {
            viewHolder.tv_name.setText(datum.getName());

            viewHolder.position = i;

            if (datum.isSelect()) {

                // The outline set here stays only if the background mode is not "0", "1" or "2".
                // For those modes, setBackgroundColor replaces it with the solid theme color.
                viewHolder.tv_name.setBackgroundDrawable(shape);


                // Mode "1" gives white text on the theme color, while "0" and "2" give black text.
                // Any other mode keeps the outline and the theme-colored text set earlier.
                if (LoginSessionManagement.getBackground(context.getApplicationContext()).equals("0")) {
                    viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context.getApplicationContext())));
                    viewHolder.rlt.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));

                } else if (LoginSessionManagement.getBackground(context.getApplicationContext()).equals("1")) {
                    viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context.getApplicationContext())));
                    viewHolder.rlt.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.white));

                } else if (LoginSessionManagement.getBackground(context.getApplicationContext()).equals("2")) {
                    viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context.getApplicationContext())));
                    viewHolder.rlt.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));

                }
                // The contains check keeps each id at most once, because the same item is bound
                // again on every scroll or notify.
                if (!otherList.contains(datum.getId().toString())) {
                    otherList.add(datum.getId().toString());
                }

                Log.e("roman", String.valueOf(otherList));


            } else {

                // An unselected item gets the theme-colored outline and black text on a white row.
                viewHolder.tv_name.setBackgroundDrawable(shape);
                viewHolder.rlt.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
                Log.e("roman1", String.valueOf(otherList));


                // Removes the id when an item is bound as unselected, so deselecting a chip takes
                // it out of the returned list at its next bind.
                if (otherList.contains(datum.getId().toString())) {
                    otherList.remove(datum.getId().toString());
                    Log.e("roman2", String.valueOf(otherList));
                }
            }
            // Every bind with a non-null item writes "theme" = "black" to the default
            // SharedPreferences. commit writes synchronously.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("theme", "black");
            editor.commit();
        }


        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle the selection state of the tapped item
                Datum datum = datums.get(i);
                // Looks up the item by the bind-time index, and writes it back at holder.position,
                // which bind set to the same index. notifyItemChanged then rebinds the row, and
                // that rebind updates otherList.
                if (datum.isSelect()) {


                    datum.setSelect(false);

                } else {
                    datum.setSelect(true);
                }



                datums.set(viewHolder.position, datum);
                notifyItemChanged(viewHolder.position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return datums.size();
    }

    /**
     * Non-static, so its constructor can reach the adapter's context and the shared shape.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView tv_name;
        private TextView categorys;
        public int position;
        private RelativeLayout rlt;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = view.findViewById(R.id.sub1);
            categorys = view.findViewById(R.id.categorys);
            rlt = (RelativeLayout) view.findViewById(R.id.rltsub);
            // Every new holder reconfigures the shared shape with a 3-pixel stroke in the theme
            // color and a 15-pixel corner radius.
            shape.setShape(GradientDrawable.RECTANGLE);

            shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(context.getApplicationContext())));
            shape.setCornerRadius(15);
        }


    }

    public interface ChangeStatusListener {
        void onItemChangeListener(int position, Datum datum);
    }
}
