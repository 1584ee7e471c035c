/*
 * Lists offer records (DepartmentsModel) in a RecyclerView and lets the user accept or reject an
 * offer. onBindViewHolder fills each my_offer_list row and picks which icons and buttons show from
 * the record's status string. A tap on accept or reject copies the row's values into the adapter's
 * own String fields, replaces the status with the decision and calls offerLetter, which reads
 * those fields to build the Retrofit request. These fields are shared by every row, so the request
 * always carries the values of the row tapped last.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOfferAdapter extends RecyclerView.Adapter<MyOfferAdapter.MyViewHolder> {

    /**
     * Request parameters for offerLetter. Each click handler refills them from the tapped row, and
     * they keep that row's values until the next tap.
     */
    String id;
    String created;
    String modified;
    String user_id;
    String to_user_id;
    String company_id;
    String country_id;
    String country_code_id2;
    String email_id;
    String namee;
    /**
     * Filled from getEmployee_id(), the same value that employee_id gets.
     */
    String emplpyee_id;
    String statuss;
    String status_log;
    String fulltime;
    String bg_id;
    String employee_id;
    String company_namee;

    /**
     * Holds every view of a row, including the accept and reject buttons and the status icons that
     * each bind toggles.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, company_name, email, mobile_num, joining_date, expiry_date, details, status;

        ImageView accept_img, reject_img;
        Button accept, reject;
        LinearLayout lyout9, lyout10;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            company_name = (TextView) view.findViewById(R.id.company_name);
            email = (TextView) view.findViewById(R.id.email);
            mobile_num = (TextView) view.findViewById(R.id.mobile_num);
            joining_date = (TextView) view.findViewById(R.id.joining_date);
            expiry_date = (TextView) view.findViewById(R.id.expiry_date);
            status = (TextView) view.findViewById(R.id.status);
            accept_img = (ImageView) view.findViewById(R.id.accept_img);
            reject_img = (ImageView) view.findViewById(R.id.reject_img);
            accept = (Button) view.findViewById(R.id.accept);
            reject = (Button) view.findViewById(R.id.reject);
            lyout9 = (LinearLayout) view.findViewById(R.id.lyout9);
            lyout10 = (LinearLayout) view.findViewById(R.id.lyout10);
            details = (TextView) view.findViewById(R.id.details);

        }
    }

    /**
     * The rows, kept by reference. offerLetter writes the server's status back into these objects
     * and finds a row's index here with indexOf, which compares using DepartmentsModel.equals.
     */
    private List<DepartmentsModel> departmentsListModels;
    Context context;

    public MyOfferAdapter(List<DepartmentsModel> departmentsListModels, Context context) {
        this.departmentsListModels = departmentsListModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.my_offer_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DepartmentsModel departmentsListModel = departmentsListModels.get(position);
        // A null getter result shows as ": null", because string concatenation turns null into the
        // text "null".
        holder.name.setText(": " + departmentsListModel.getName());
        holder.company_name.setText(": " + departmentsListModel.getcompany_name());
        holder.mobile_num.setText(": " + departmentsListModel.getMobile_number());
        holder.email.setText(": " + departmentsListModel.getEmail());
        holder.joining_date.setText(": " + departmentsListModel.getJoin_date());
        holder.expiry_date.setText(": " + departmentsListModel.getExpiry_date());
        // The description is HTML. fromHtml turns it into styled text, and TextUtils.concat keeps
        // that styling while adding the prefix; joining with + would drop it by calling toString.
        holder.details.setText(android.text.TextUtils.concat(": ", android.text.Html.fromHtml(departmentsListModel.getdescription(), android.text.Html.FROM_HTML_MODE_COMPACT)));

        // Set on every bind because rows are recycled, and a view keeps whatever visibility an
        // earlier row left on it.
        holder.lyout9.setVisibility(View.GONE);
        holder.lyout10.setVisibility(View.VISIBLE);

        // Each branch sets every toggled view, so a recycled row does not show another offer's
        // buttons. For example, offer_sent shows both buttons and the accept icon, and
        // offer_rejected hides both buttons and tints the reject icon red. Any status not matched
        // here, such as an unknown string, is shown as Offer Withdrawn.
        if (departmentsListModel.getStatus().equals("offer_rejected")) {
            holder.reject_img.setVisibility(View.VISIBLE);
            holder.reject_img.setColorFilter(ContextCompat.getColor(context, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.GONE);

            holder.status.setText(" Offer Rejected");
        } else if (departmentsListModel.getStatus().equals("offer_accepted")) {
            holder.reject_img.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.VISIBLE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.VISIBLE);
            holder.status.setText(" Offer Accepted");
        } else if (departmentsListModel.getStatus().equals("offer_closed")) {
            holder.reject_img.setVisibility(View.VISIBLE);
            // Clears any red tint left on this holder by an offer_rejected row it showed before.
            holder.reject_img.clearColorFilter();
            holder.accept_img.setVisibility(View.GONE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.status.setText(" Offer Expired");
        } else if (departmentsListModel.getStatus().equals("offer_sent")) {
            holder.reject_img.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.VISIBLE);
            holder.accept.setVisibility(View.VISIBLE);
            holder.reject.setVisibility(View.VISIBLE);
            holder.status.setText(" Offer Sent");
        } else {
            holder.reject_img.setVisibility(View.VISIBLE);
            holder.reject_img.clearColorFilter();
            holder.accept_img.setVisibility(View.GONE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.status.setText(" Offer Withdrawn");
        }


        // Both listeners capture this row's model and holder. They are replaced on every bind, so
        // a recycled holder never acts on the model of its previous row.
        holder.accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies every request value from the row into the shared adapter fields.
                // offerLetter reads them, so they must all be set before it is called.
                id = departmentsListModel.getId();
                created = departmentsListModel.getCreated();
                modified = departmentsListModel.getModified();
                company_id = departmentsListModel.getCompany_id();
                emplpyee_id = departmentsListModel.getEmployee_id();
                bg_id = departmentsListModel.getBg_id();
                user_id = departmentsListModel.getUser_id();
                email_id = departmentsListModel.getEmail();
                country_id = departmentsListModel.getCountry_code();
                country_code_id2 = departmentsListModel.getcountry_code_iso2();
                statuss = departmentsListModel.getStatus();
                fulltime = departmentsListModel.getEmployee_fulltime();
                employee_id = departmentsListModel.getEmployee_id();
                company_namee = departmentsListModel.getcompany_name();
                to_user_id = departmentsListModel.getTo_user_id();
                status_log = departmentsListModel.getStatus_log();
                namee = departmentsListModel.getName();

                // Replaces the status just copied, so the request carries the user's decision
                // instead of the current status.
                statuss = "offer_accepted";
                offerLetter(holder, departmentsListModel);
            }
        });

        holder.reject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                id = departmentsListModel.getId();
                created = departmentsListModel.getCreated();
                modified = departmentsListModel.getModified();
                company_id = departmentsListModel.getCompany_id();
                emplpyee_id = departmentsListModel.getEmployee_id();
                bg_id = departmentsListModel.getBg_id();
                user_id = departmentsListModel.getUser_id();
                email_id = departmentsListModel.getEmail();
                country_id = departmentsListModel.getCountry_code();
                country_code_id2 = departmentsListModel.getcountry_code_iso2();
                statuss = departmentsListModel.getStatus();
                fulltime = departmentsListModel.getEmployee_fulltime();
                employee_id = departmentsListModel.getEmployee_id();
                company_namee = departmentsListModel.getcompany_name();
                to_user_id = departmentsListModel.getTo_user_id();
                status_log = departmentsListModel.getStatus_log();
                namee = departmentsListModel.getName();

                // Same copy as the accept handler; only the status sent differs.
                statuss = "offer_rejected";
                offerLetter(holder, departmentsListModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return departmentsListModels.size();
    }

    /**
     * Sends the decision held in the adapter fields and stores the returned data.status in the
     * row's DepartmentsModel, so a later rebind shows it. The given holder is updated only while it
     * still shows that row; otherwise the row is rebound.
     */
    private void offerLetter(final MyViewHolder holder, final DepartmentsModel departmentsListModel) {
        final ProgressDialog dialog;
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // The non-cancelable dialog blocks further taps while the call runs. onFailure dismisses
        // it, and onResponse dismisses it once the body has been parsed as JSON, or when reading it
        // throws.
        dialog.setCancelable(false);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class,
                context);
        // HowdyUtils.giveOffers builds the first argument from the stored access token. The other
        // arguments are the adapter fields in the order that Api.offerLetter takes them.
        Call<ResponseBody> call = api.offerLetter(HowdyUtils.giveOffers(LoginSessionManagement.getAccessToken(context)), id, created,
                modified, user_id, to_user_id, country_id, country_code_id2, email_id, namee, statuss, status_log, company_id, fulltime, bg_id, employee_id, company_namee);
        Log.e("callqr", String.valueOf(call));

        // enqueue runs the request in the background. On Android, Retrofit delivers both callbacks
        // on the main thread, so the views can be changed here directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-2xx response, and string() or the JSON parse can
                    // throw. Each of these cases lands in the catch, which only dismisses the
                    // dialog and leaves the row as it was.
                    JSONObject jobj = new JSONObject(response.body().string());
                    dialog.dismiss();
                    Log.e("_url url", String.valueOf(jobj));
                    // A reply without data changes nothing, and the model keeps its old status.
                    if (jobj.has("data")){

                        String status = jobj.getJSONObject("data").getString("status");
                        departmentsListModel.setStatus(status);
                        // The holder may have been recycled for another row while the request ran.
                        // For example, the user taps row 3 and scrolls, and the holder now shows
                        // row 12. getLayoutPosition() is then 12, not 3, so notifyItemChanged
                        // redraws row 3 from its updated model and row 12's views are left alone.
                        int row = departmentsListModels.indexOf(departmentsListModel);
                        if (holder.getLayoutPosition() != row) {
                            notifyItemChanged(row);
                            return;
                        }
                        // These branches show the raw status string, such as offer_rejected,
                        // instead of the labels that onBindViewHolder uses, until the row is bound
                        // again. Any status other than the two decisions restores the open-offer
                        // layout with both buttons.
                        if (status.equals("offer_rejected")) {
                            holder.reject_img.setVisibility(View.VISIBLE);
                            holder.reject_img.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
                            holder.accept.setVisibility(View.GONE);
                            holder.reject.setVisibility(View.GONE);
                            holder.accept_img.setVisibility(View.GONE);

                            holder.status.setText(status);
                        } else if (status.equals("offer_accepted")) {
                            holder.reject_img.setVisibility(View.GONE);
                            holder.accept_img.setVisibility(View.VISIBLE);
                            holder.accept.setVisibility(View.GONE);
                            holder.reject.setVisibility(View.VISIBLE);

                            holder.status.setText(status);
                        } else {
                            holder.reject_img.setVisibility(View.GONE);
                            holder.accept_img.setVisibility(View.VISIBLE);
                            holder.accept.setVisibility(View.VISIBLE);
                            holder.reject.setVisibility(View.VISIBLE);

                            holder.status.setText(status);
                        }
                    }

                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After a network failure the model and the row stay as they were; only the dialog
                // is closed.
                dialog.dismiss();
            }
        });
    }
}
