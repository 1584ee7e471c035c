/*
 * Shows a grid of attachment thumbnails from a list of URLs. PDF or certificate-download links get
 * a fixed PDF icon and open in a Chrome custom tab, while other entries load through Glide and
 * open a full-screen image screen with the whole list. When the caller switches on remove mode
 * through update_GridAdapterRemove, each row whose id is not "0" also shows a close icon that
 * sends a DELETE request for that attachment. A successful delete removes the entry from both
 * lists and restarts the hosting DeleteCertificates screen with the shortened lists. The URL list
 * and the id list must stay index-aligned, since both are read and trimmed by the same position.
 */
package howdy.app.com.howdy.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.DeleteCertificates;
import howdy.app.com.howdy.fragments.ImageActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class Feed_photo_GridAdapter extends RecyclerView.Adapter<Feed_photo_GridAdapter.MyViewHolder>{

    private Context context;
    private ArrayList<String> listImageURLs;
    /**
     * Remove mode flag; only the value 1 turns on the close icons and their delete handler, and
     * any other value leaves them untouched in onBindViewHolder.
     */
    private int remove=0;
    /**
     * Attachment ids parallel to listImageURLs, one per position; they are only set through
     * update_GridAdapterRemove and only read when remove is 1.
     */
    private ArrayList<String> ids;

    public Feed_photo_GridAdapter(Context context, ArrayList<String> listImageURLs) {
        this.context = context;
        this.listImageURLs = listImageURLs;
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView to rebind, so the caller
     * decides when rows refresh.
     */
    public void update_GridAdapter( ArrayList<String> listImageURLs) {
        this.listImageURLs = listImageURLs;
    }
    /**
     * Must be called before binding when remove mode is wanted, because onBindViewHolder reads ids
     * at every position once remove is 1.
     */
    public void update_GridAdapterRemove(int Remove,ArrayList<String> ids) {
        this.remove = Remove;
        this.ids = ids;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.gridview_photo_item, viewGroup, false);

            return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // position is final, so both listeners act on the index the row had when it was bound.
        // Same test as in the click handler: a ".pdf" suffix, or "downloadcertificate" anywhere in
        // the URL, marks a document.
        if (listImageURLs.get(position).endsWith(".pdf")||listImageURLs.get(position).contains("downloadcertificate")){
            // Document rows never go through the network image path; they always show the bundled
            // pdf drawable.
            Glide.with(context).load(R.drawable.pdf).into(myViewHolder.imageView);
        }else {
            // The grey placeholder stays on while loading and after a failed load, so a broken
            // image URL still leaves a filled tile.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.grey_button_bg)
                    .error(R.drawable.grey_button_bg);
            Glide.with(context)
                    // LOAD URL.
                    .load(listImageURLs.get(position))
                    .apply(options)
                    // SET THE IMAGE TO IMAGEVIEW.
                    .into(myViewHolder.imageView);
        }
        myViewHolder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //set up the bundle
                Bundle bundle = new Bundle();
                // ImageActivity receives the tapped index together with the full URL list, so it
                // can start on that picture while the others stay reachable.
                bundle.putInt("position", position);
                //pass the imageURL list to the ImageActivity
                bundle.putStringArrayList("imageURLs", Feed_photo_GridAdapter.this.listImageURLs);
                if (listImageURLs.get(position).endsWith(".pdf")||listImageURLs.get(position).contains("downloadcertificate"))
                {
                    String url = listImageURLs.get(position);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    //toolbar colour
                    builder.setToolbarColor(ContextCompat.getColor(context,R.color.status_bar));
                    builder.addDefaultShareMenuItem();
                    // This first build only supplies an intent for the PendingIntent; the tab
                    // actually launched comes from the second build below, which also carries the
                    // action button and title setting.
                    CustomTabsIntent customTabsIntent = builder.build();
                    //open the url in Chrome
                    Intent customTabIntent = customTabsIntent.intent;
                    customTabIntent.setData(Uri.parse(url));
                    // The intent is pinned to the Chrome package, so the pending intent behind the
                    // action button targets Chrome with the same URL.
                    customTabIntent.setPackage("com.android.chrome");
                    // Request code 100 with FLAG_UPDATE_CURRENT means every document tap reuses
                    // one pending intent slot and overwrites its data with the latest URL.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 100
                            , customTabIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    //action button details
                    builder.setActionButton(null, "Android" ,
                            pendingIntent, true);
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabs = builder.build();
                    // Launches the tab, then the next line finishes the hosting screen; that cast
                    // needs context to be an Activity.
                    customTabs.launchUrl(context, Uri.parse(url));
                    ((Activity)context).finish();
                }else {
                    //request to start ImageActivity
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

        });
        // Close icon visibility is only set in remove mode: an id of "0" hides it and any other id
        // shows it. For example, ids ["0","57"] give no close icon on the first row and one on the
        // second.
        if (remove==1){
            if (ids.get(position).equals("0")){
                myViewHolder.imageViewClose.setVisibility(View.GONE);
            }else {
                myViewHolder.imageViewClose.setVisibility(View.VISIBLE);
            }
            myViewHolder.imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes both the server id and the row index, because the delete response
                    // trims both lists at that index.
                    Feed_photo_GridAdapter.this.attachmentviamobile(ids.get(position),position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the URL list only, so in remove mode ids needs at least as many
        // entries for binding to find an id at every position.
        return listImageURLs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,imageViewClose;
        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            imageViewClose = (ImageView) view.findViewById(R.id.imageViewClose);

        }
    }

    /**
     * Shows a blocking progress dialog and sends a DELETE to the URL built from the stored access
     * token and the attachment id. The dialog closes on success, on failure and on a parse error
     * alike. Context must be a DeleteCertificates activity, because a successful response casts it
     * to that type.
     */
    public void attachmentviamobile(String id, final int pos) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.show();
        String url = HowdyUtils.attachmentsDelete(LoginSessionManagement.getAccessToken(context),id);
        Log.e("attachmentviamobile", url);
        StringRequest request = new StringRequest(Request.Method.DELETE, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null){
                            Log.e("responSEOFatt",String.valueOf(response));
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                // Success is read from a nested "error" object, and only code 0
                                // counts; any other code leaves the lists and screen unchanged
                                // while the dialog still closes.
                                JSONObject error = jsonObject.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code==0){
                                    // Both lists drop the same index so they stay aligned. For
                                    // example, pos 1 applied to ["a","b","c"] and ["0","57","58"]
                                    // leaves ["a","c"] and ["0","58"].
                                    listImageURLs.remove(pos);
                                    ids.remove(pos);
                                    ((DeleteCertificates)context).finish();
                                    // Instead of notifying the adapter, the screen is finished and
                                    // started again with the shortened lists in the "listcertifi"
                                    // and "id" extras.
                                    Intent intent=new Intent(context,DeleteCertificates.class);
                                    intent.putStringArrayListExtra("listcertifi", listImageURLs);
                                    intent.putStringArrayListExtra("id", ids);
                                    context.startActivity(intent);
                                }

                            } catch (Exception e) {
                                // Any JSON parse or cast failure is only printed; execution
                                // continues, so the dialog below is still dismissed.
                                e.printStackTrace();
                            }
                        }
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error != null){
                    Log.e("error",String.valueOf(error));
                }
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
        // The request is handed to CommonUtils.timeOutError together with the context and URL;
        // this method has no other line that sends it.
        CommonUtils.timeOutError(context,url,request);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position, so ids change whenever rows shift.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and never binds one row's view into another.
        return i;
    }
}
