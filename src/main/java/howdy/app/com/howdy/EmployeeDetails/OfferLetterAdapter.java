/*
 * Shows a list of job-offer rows as cards and sends the status changes chosen on each card to the
 * server. onBindViewHolder fills a card from its DepartmentsModel and picks which icons and
 * buttons show from the row's status string. Each button has its own path. Resend goes through
 * getResendOffer. Withdraw posts the whole row through Volley in the many-argument offerLetter.
 * Re-issue and Detail open other activities. Accept and Reject first copy the row into the
 * adapter's shared String fields, then call offerLetter(holder), which reads those fields into a
 * Retrofit call and redraws the card from the returned status.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferLetterAdapter extends RecyclerView.Adapter<OfferLetterAdapter.MyViewHolder> {

    /**
     * Rows come from the list reference the constructor stores. The adapter never adds to it or
     * removes from it, and each position indexes straight into it.
     */
    private List<DepartmentsModel> departmentsListModels;
    Context context;
    /**
     * These fields are shared by all rows, not held per card. The Accept and Reject handlers
     * overwrite them with the clicked row just before offerLetter(holder) reads them, so they
     * always hold the last clicked row.
     */
    String id, created, modified, company_id, emplpyee_id, bg_id, user_id, email_id, country_id, country_code_id2, statuss, fulltime, employee_id,company_namee;
    /**
     * The Withdraw handler also writes to_user_id and user_id here, so a later Accept or Reject
     * copies fresh values over them before they are read.
     */
    String to_user_id, status_log,namee;

    public OfferLetterAdapter(List<DepartmentsModel> departmentsListModels, Context context){
        this.departmentsListModels = departmentsListModels;
        this.context = context;
    }

    @Override
    public OfferLetterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because the RecyclerView attaches the
        // returned view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.my_offer_list, parent, false);
        return new OfferLetterAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The click listeners below close over this final row object, so each listener acts on the
        // row bound at this moment.
        final DepartmentsModel departmentsListModel = departmentsListModels.get(position);

        // Each value gets a leading ": ". A null getter result shows as ": null", because Java
        // string concatenation turns null into "null".
        holder.name.setText(": "+departmentsListModel.getName());
        holder.company_name.setText(": "+departmentsListModel.getcompany_name());
        holder.mobile_num.setText(": "+departmentsListModel.getMobile_number());
        holder.email.setText(": "+departmentsListModel.getEmail());
        holder.joining_date.setText(": "+departmentsListModel.getJoin_date());
        holder.expiry_date.setText(": "+departmentsListModel.getExpiry_date());

        // Every branch sets the same views, because holders are reused across rows and would
        // otherwise keep the previous row's state. getStatus must not return null, since equals is
        // called on its result.
        if (departmentsListModel.getStatus().equals("offer_rejected")){
            holder.reject_img.setVisibility(View.VISIBLE);
            // The red tint is what tells a rejected card apart from closed and withdrawn ones,
            // which show the same reject_img untinted. Later branches call clearColorFilter to
            // remove a tint left by a reused holder.
            holder.reject_img.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.GONE);
            holder.withdraw.setVisibility(View.GONE);
            holder.status.setText(" Offer Rejected");
        }
        else if (departmentsListModel.getStatus().equals("offer_accepted")){
            holder.reject_img.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.VISIBLE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.withdraw.setVisibility(View.GONE);
            holder.status.setText(" Offer Accepted");
        }
        else if (departmentsListModel.getStatus().equals("offer_closed")){
            holder.reject_img.setVisibility(View.VISIBLE);
            holder.reject_img.clearColorFilter();
            holder.accept_img.setVisibility(View.GONE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.withdraw.setVisibility(View.GONE);
            holder.status.setText(" Offer Expired");
        }
        else if (departmentsListModel.getStatus().equals("offer_sent")){
            holder.reject_img.setVisibility(View.GONE);
            holder.accept_img.setVisibility(View.VISIBLE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.withdraw.setVisibility(View.VISIBLE);
            holder.status.setText(" Offer Sent");
            holder.withdraw.setText("Withdraw");
        }
        else {
            holder.reject_img.setVisibility(View.VISIBLE);
            holder.reject_img.clearColorFilter();
            holder.accept_img.setVisibility(View.GONE);
            holder.accept.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
            holder.status.setText(" Offer Withdrawn");
            holder.withdraw.setVisibility(View.VISIBLE);
            holder.withdraw.setText("Re-issue");
        }

        holder.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model's id field is passed straight in. The resend request is then built
                // around it in getResendOffer.
                getResendOffer(departmentsListModel.id);
            }
        });

        holder.withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the label set during binding: "Withdraw" for offer_sent rows,
                // and "Re-issue" for every status that falls through to the final else.
                if (holder.withdraw.getText().equals("Withdraw")){
                    String name = departmentsListModel.getName();
                    String company_id = departmentsListModel.getCompany_id();
                    String company_name = departmentsListModel.getcompany_name();
                    String mobile_num = departmentsListModel.getMobile_number();
                    String email = departmentsListModel.getEmail();
                    String joining_date = departmentsListModel.getJoin_date();
                    String expiry_date = departmentsListModel.getExpiry_date();
                    String detail = departmentsListModel.getdescription();
                    String video1 = departmentsListModel.getVideo_url_1();
                    String company_work = departmentsListModel.getCompany_details();
                    String video2 = departmentsListModel.getVideo_url_2();
                    String terms = departmentsListModel.getTerms_condition();
                    String testinomial = departmentsListModel.getVideo_url_3();
                    String country_code = departmentsListModel.getCountry_code();
                    String country_code_iso2 = departmentsListModel.getcountry_code_iso2();
                    String aadhaar = departmentsListModel.getAadhaar();
                    String employee_id = departmentsListModel.getEmployee_id();
                    String employee_fulltime_employment = departmentsListModel.getEmployee_fulltime();
                    String employee_id_type = departmentsListModel.getEmployee_id_type();
                    String bg_id = departmentsListModel.getBg_id();
                    String id = departmentsListModel.getId();
                    String status = departmentsListModel.getStatus();
                    String status_log = departmentsListModel.getStatus_log();
                    String accept_user = departmentsListModel.getAccept_user();
                    String shortlisted_id = departmentsListModel.getShortlisted_id();
                    String pan_card = departmentsListModel.getPan_card();
                    String created = departmentsListModel.getCreated();
                    String modified = departmentsListModel.getModified();
                    // These two lines assign the adapter's shared fields, not locals, so they
                    // overwrite what a previous Accept or Reject left there.
                    user_id = departmentsListModel.getUser_id();
                    to_user_id = departmentsListModel.getTo_user_id();

                    // All thirty arguments are Strings matched only by position, so the compiler
                    // cannot catch two swapped arguments. The order here follows the parameter
                    // list, including shortlisted_id before accept_user.
                    offerLetter(name,company_id, company_name,mobile_num,email, joining_date, expiry_date,detail,video1,company_work, video2,
                            terms,testinomial,country_code,country_code_iso2,aadhaar,employee_id,employee_fulltime_employment,employee_id_type,
                            bg_id,id,status,status_log,shortlisted_id,accept_user,pan_card,created,modified,user_id,to_user_id);
                }
                else {
                    // Re-issue sends only the offer id plus the marker "offers"="reissue".
                    // GiveOfferActivity receives no other field of the row.
                    String offer_id = departmentsListModel.getId();
                    Intent intent = new Intent(context,GiveOfferActivity.class);
                    intent.putExtra("id",offer_id);
                    intent.putExtra("offers","reissue");
                    context.startActivity(intent);
                }
            }
        });

        holder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets only display fields as extras. No id, status or user ids
                // are passed, so it cannot act on the offer.
                Intent intent = new Intent(context,OfferDetails.class);
                intent.putExtra("name",departmentsListModel.getName());
                intent.putExtra("company_name",departmentsListModel.getcompany_name());
                intent.putExtra("mobile_num",departmentsListModel.getMobile_number());
                intent.putExtra("email",departmentsListModel.getEmail());
                intent.putExtra("joining_date",departmentsListModel.getJoin_date());
                intent.putExtra("expiry_date",departmentsListModel.getExpiry_date());
                intent.putExtra("detail",departmentsListModel.getdescription());
                intent.putExtra("video_1",departmentsListModel.getVideo_url_1());
                intent.putExtra("company_work",departmentsListModel.getCompany_details());
                intent.putExtra("video_2",departmentsListModel.getVideo_url_2());
                intent.putExtra("terms",departmentsListModel.getTerms_condition());
                intent.putExtra("testinomial",departmentsListModel.getVideo_url_3());
                context.startActivity(intent);
            }
        });

        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the shared fields must be filled before offerLetter(holder)
                // runs, because it reads them right away when building its call.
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

                // This overwrites the current status copied above, so the request carries the new
                // status asked for, not the one the row has now.
                statuss = "offer_accepted";

                offerLetter(holder);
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

                // This is the same overwrite as Accept, with "offer_rejected" as the requested
                // status.
                statuss = "offer_rejected";

                offerLetter(holder);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The backing list must not be null, since its size is read directly.
        return  departmentsListModels.size();
    }

    /**
     * Caches each view lookup once per inflated item, so binding does not search the view tree
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView company_name;
        TextView email;
        TextView mobile_num;
        TextView joining_date;
        TextView expiry_date;
        TextView status;
        TextView txt_expiry_date;
        TextView txt_mobile;
        ImageView accept_img;
        ImageView reject_img;
        Button accept;
        Button reject;
        LinearLayout lyout8;
        LinearLayout lyout3;
        LinearLayout lyout6;
        Button detail;
        Button resend;
        Button withdraw;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            company_name = (TextView)view.findViewById(R.id.company_name);
            email = (TextView)view.findViewById(R.id.email);
            mobile_num = (TextView)view.findViewById(R.id.mobile_num);
            joining_date = (TextView)view.findViewById(R.id.joining_date);
            expiry_date = (TextView)view.findViewById(R.id.expiry_date);
            status = (TextView)view.findViewById(R.id.status);
            accept_img = (ImageView) view.findViewById(R.id.accept_img);
            reject_img = (ImageView) view.findViewById(R.id.reject_img);
            accept = (Button)view.findViewById(R.id.accept);
            reject = (Button)view.findViewById(R.id.reject);
            lyout8 = (LinearLayout)view.findViewById(R.id.lyout8);
            lyout3 = (LinearLayout)view.findViewById(R.id.lyout3);
            lyout6 = (LinearLayout)view.findViewById(R.id.lyout6);
            detail = (Button)view.findViewById(R.id.detail);
            txt_expiry_date = (TextView)view.findViewById(R.id.txt_expiry_date);
            txt_mobile = (TextView)view.findViewById(R.id.txt_mobile);
            resend = (Button)view.findViewById(R.id.resend);
            withdraw = (Button)view.findViewById(R.id.withdraw);

            // These three layouts are hidden once, when the holder is created. Binding never shows
            // them, so they stay hidden for every row this holder serves.
            lyout8.setVisibility(view.GONE);
            lyout6.setVisibility(view.GONE);
            lyout3.setVisibility(view.GONE);

        }
    }

    /**
     * Sends the status change held in the shared fields through Retrofit and redraws the given
     * card from the status the server returns. A progress dialog blocks the screen while the call
     * runs.
     */
    private void offerLetter(final MyViewHolder holder){

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // The dialog cannot be cancelled, so the screen stays blocked until a callback dismisses
        // it. The success path, the catch and onFailure each dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        String token = LoginSessionManagement.getAccessToken(context);

        Api request = ServiceGenerator.createService(Api.class, context);
        // The token goes through HowdyUtils.giveOffers, the same helper the Volley withdraw path
        // uses to build its URL. The remaining arguments are the shared fields, passed by
        // position.
        Call<ResponseBody> call = request.offerLetter(HowdyUtils.giveOffers(token), id,created, modified,user_id,to_user_id,country_id,country_code_id2,email_id,namee,statuss,
                status_log,company_id,fulltime,bg_id,employee_id,company_namee);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Retrofit gives a null body for a non-2xx response. The NullPointerException
                    // that follows is caught below, which dismisses the dialog and leaves the card
                    // unchanged.
                    JSONObject responseObj = new JSONObject(response.body().string());
                    dialog.dismiss();
                    Log.e("_url url", String.valueOf(responseObj));
                    String status = null;
                    // A response without a "data" object only dismisses the dialog and leaves the
                    // card as it was.
                    if (responseObj.has("data")){

                        JSONObject dataObj  = responseObj.getJSONObject("data");
                         status = dataObj.getString("status");
                        // Unlike binding, this redraw puts the raw status value on screen, for
                        // example "offer_rejected" rather than " Offer Rejected", until the row is
                        // bound again.
                        if (status.equals("offer_rejected")){
                            holder.reject_img.setVisibility(View.VISIBLE);
                            holder.reject_img.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
                            holder.accept.setVisibility(View.GONE);
                            holder.reject.setVisibility(View.GONE);
                            holder.accept_img.setVisibility(View.GONE);
                            holder.status.setText(status);
                        } else if (status.equals("offer_accepted")){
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
                // On a network failure the dialog closes without any message, and the card keeps
                // its old state.
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to resend the offer with the given id through a URL built from the token and
     * id. The message shown is taken from the response's "error" object when it has one.
     */
    private void getResendOffer(String id){

        // The token and id both go into the URL builder. No parameters are added to the call
        // itself.
        String token = LoginSessionManagement.getAccessToken(context);
        String _url = HowdyUtils.getResendOffers(token,id);
        Log.e("_url url", _url);

        Api request = ServiceGenerator.createService(Api.class, context);

        Call<ResponseBody> call = request.getApiRequest(_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // For a non-2xx response the error body is read instead, so a message sent
                    // with an error status can still be shown.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // A missing body becomes an empty JSON object, which has no "error", so the
                    // choice below falls to the HTTP result.
                    JSONObject responseObj = new JSONObject(body != null ? body.string() : "{}");
                    Log.e("res", String.valueOf(responseObj));
                    // A successful response with no "error" object shows the offer-sent message.
                    JSONObject err = responseObj.optJSONObject("error");
                    Log.e("error", String.valueOf(err));
                    // The message is chosen as follows. For {"error":{"message":"X"}} it shows X,
                    // whatever the status code. With no error object it shows offer_sent on a 2xx
                    // response and the fixed retry text otherwise. An error object without
                    // "message" throws, the catch handles it, and no dialog appears.
                    String message = err != null ? err.getString("message") : response.isSuccessful() ? context.getString(R.string.offer_sent) : "Offer could not be resent. Please try again";
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // for remove padding space
                    // Touching outside does not close the dialog; only the OK area does.
                    dialog.setCanceledOnTouchOutside(false);

                    TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // for remove padding space
                    textView_display_msg.setText(message);

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();

                }   catch (Exception e){
                    e.printStackTrace();
                }

            }
            // A network failure shows nothing to the user and closes no dialog, because this path
            // opens none before the call.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * Posts the whole offer row as form fields through Volley to the giveOffers URL. On an answer it
     * shows the server's message, then returns to GiveOfferActivity.
     */
    private void offerLetter(final String name, final String company_id, final String company_name, final String mobile_num, final String email, final String joining_date, final String expiry_date,final String detail,final String video1,
                             final String company_work, final String video2,final String terms,final String testinomial,final String country_code,final String country_code_iso2,final String aadhaar,final String employee_id,final String employee_fulltime_employment,
                             final String employee_id_type, final String bg_id, final String id, final String status, final String status_log, final String shortlisted_id, final String accept_user, final String pan_card, final String created,
                             final String modified, final String user_id, final String to_user_id){

        // The token is used only to build the URL. getHeaders adds nothing.
        String token = LoginSessionManagement.getAccessToken(context);
        String offer_url = HowdyUtils.giveOffers(token);
        Log.e("OneonOne_Invite_call", offer_url);

        // POST sends the getParams map as a form body. Either the success listener or the error
        // listener runs for each request.
        StringRequest postRequest = new StringRequest(Request.Method.POST, offer_url,
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // A JSON body shows the server's message (error.message), as a resend does;
                        // one without it shows the offer-sent message. A non-JSON body is logged by
                        // the catch and shows nothing.
                        if (response != null){
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("json", String.valueOf(jsonObject));
                                JSONObject err = jsonObject.optJSONObject("error");
                                // The dialog is built only after the body parses as JSON, so a
                                // non-JSON body shows no dialog.
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // for remove padding space
                                dialog.setCanceledOnTouchOutside(false);

                                TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // for remove padding space
                                textView_display_msg.setText(err != null ? err.getString("message") : context.getString(R.string.offer_sent));

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        // Pressing OK closes the dialog and then opens
                                        // GiveOfferActivity with offer_flag "giveoffer". This
                                        // happens whether the dialog showed an error or a success
                                        // message.
                                        Intent intent = new  Intent(context, GiveOfferActivity.class);
                                        intent.putExtra("offer_flag","giveoffer");
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, such as a timeout, an HTTP error status or no
                        // connection, ends in the same fixed toast.
                        if (error != null){
                            Log.e("error", String.valueOf(error));
                            Toast.makeText(context, "Offer could not be sent. Please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // The keys are the form field names sent to the server. Several differ from the
                // local names: detail goes as company_details, bg_id as
                // background_verification_id, mobile_num as mobile, joining_date as join_date,
                // terms as terms_and_condition, and testinomial as video_url_3.
                Map<String, String>  params = new HashMap<String, String>();

                params.put("accept_user",accept_user);
                params.put("background_verification_id",bg_id);
                params.put("company_id",company_id);
                params.put("company_name",company_name);
                params.put("company_details",detail);
                params.put("country_code",country_code);
                params.put("country_code_iso2",country_code_iso2);
                params.put("created",created);
                params.put("email",email);
                params.put("aadhaar",aadhaar);
                params.put("mobile",mobile_num);
                params.put("employee_fulltime_employment",employee_fulltime_employment);
                params.put("employee_id",employee_id);
                params.put("employee_id_type",employee_id_type);
                params.put("id",id);
                params.put("join_date",joining_date);
                params.put("modified",modified);
                params.put("name",name);
                params.put("pan_card",pan_card);
                // The value "show" is sent on every withdraw request.
                params.put("resend","show");
                params.put("expiry_date",expiry_date);
                params.put("shortlisted_id",shortlisted_id);
                // The row's current status is sent unchanged. Withdraw only appears for offer_sent
                // rows, so this is normally "offer_sent", unlike Accept and Reject, which
                // overwrite the status first.
                params.put("status",status);
                params.put("status_log",status_log);
                params.put("terms_and_condition",terms);
                params.put("user_id",user_id);
                params.put("video_url_1",video1);
                params.put("video_url_2",video2);
                params.put("video_url_3",testinomial);
                params.put("to_user_id",to_user_id);
                // Only the key set is logged, not the values.
                Log.e("params", String.valueOf(params.keySet()));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The header map is returned empty, so only Volley's default headers go out.
                Map<String, String>  params = new HashMap<String,String>();

                return params;
            }

        };
        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry and turning caching off makes each withdraw reach the network
        // instead of being served from the cache.
        requestQueue.getCache().remove(offer_url);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;// 30 seconds
        // The timeout is 30 seconds with zero retries, so a slow POST fails once and is never sent
        // twice. With no retries, the backoff multiplier has no effect.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

}
