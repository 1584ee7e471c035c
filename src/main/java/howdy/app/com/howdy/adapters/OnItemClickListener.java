package howdy.app.com.howdy.adapters;

import android.view.View;

/**
 * Row click callback of a RecyclerView adapter: the clicked row's view and its position.
 */
public interface OnItemClickListener {
    void setOnItemClick(View view, int position);
}
