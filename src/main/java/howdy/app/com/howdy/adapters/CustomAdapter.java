/*
 * Shows a grid of report tiles built from four parallel arrays, using one index per tile. getView
 * reuses the inflated view, sets its title and logo and attaches a click listener for that
 * position. A tap starts WebviewActivity with the "reform" key and one address: the tile's
 * download address if it has one, otherwise a report page address built from the tile's id value.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.WebviewActivity;

/**
 * The report tiles of Reforms: a logo and a title each. A tile opens its report in
 * WebviewActivity: the document when it has a download address, otherwise its page, found by
 * the report's id.
 */
public class CustomAdapter extends BaseAdapter {

    Context context;
    /**
     * Parallel arrays read by position. The count comes from title, so the other three must be at
     * least as long.
     */
    String[] logos, title, downloadurl, webviewurl;

    public CustomAdapter(Context context, String[] logos, String[] title, String[] downloadurl, String[] webviewurl) {
        this.context = context;
        this.logos = logos;
        this.title = title;
        this.downloadurl = downloadurl;
        this.webviewurl = webviewurl;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A reused grid view is filled again rather than inflated anew.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.reform_grid_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.reform_title)).setText(title[position]);
        Glide.with(context).load(logos[position]).into((ImageView) view.findViewById(R.id.reform_logo));
        // The listener is replaced on each bind, so a reused view opens the tile at its current
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("extenal_key", "reform");
                // An empty download address falls back to the report page for the id. For example,
                // webviewurl "42" gives an address ending in "spid=42".
                if (downloadurl[position].isEmpty()) {
                    intent.putExtra("extenal_buy_link", "http://reports.example/study-page.asp?spid=" + webviewurl[position]);
                } else {
                    intent.putExtra("extenal_buy_link", downloadurl[position]);
                }
                context.startActivity(intent);
            }
        });
        return view;
    }
}
