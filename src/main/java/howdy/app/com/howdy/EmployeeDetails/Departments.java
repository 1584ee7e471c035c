/*
 * Lists offer rows in one of two modes chosen by the "offer_flag" intent extra. In paged mode,
 * offers are filtered by the session's company and fetched six at a time. In "myoffer" mode, the
 * full list comes from the giveOfferMe endpoint in one request. onCreate styles the toolbar from
 * the stored theme colour and logo, binds one adapter to the shared departmentsListModels list and
 * starts the first load with skip "0". Each Retrofit callback parses the JSON "data" array into
 * DepartmentsModel rows, appends them to that list and notifies the adapter. A scroll listener
 * requests further pages, gated by the isLoadMoreRunning and isLoadMoreCompleted flags that it
 * shares with the callbacks.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are read and written by click and scroll listeners and by Retrofit callbacks,
 * which Retrofit delivers on the Android main thread, so no locking is used.
 */
public class Departments extends HowdyAppCompatActivity {

    RecyclerView recycler_view;
    /**
     * One list backs every adapter in this class. Rows appended by any callback show up in
     * whichever adapter is currently bound to the RecyclerView.
     */
    private List<DepartmentsModel> departmentsListModels;
    private DepartmentAdapter departmentListAdapter ;
    private OfferLetterAdapter offerleterListAdapter;
    private MyOfferAdapter myofferletterListAdapter;
    /**
     * True while a page requested by the scroll listener is pending. The initial getOffer("0")
     * call does not set it.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page shorter than six rows arrives, or as soon as getMyOffer starts. Nothing in
     * this class sets it back to false.
     */
    private boolean isLoadMoreCompleted = false;
    ImageView img_back_arrow,header_logo;
    Button img_btn_next;
    Toolbar toolbar;
    TextView txt_create_event;
    /**
     * "myoffer" selects single-request mode. Any other value selects paged mode.
     */
    String offer_flags;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.departments);
        // The extra must be set, because every mode check in this class calls equals on
        // offer_flags.
        offer_flags = getIntent().getStringExtra("offer_flag");
        recycler_view = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        txt_create_event = findViewById(R.id.txt_create_event);
        header_logo = findViewById(R.id.header_logo);
        setSupportActionBar(toolbar);

        // The stored theme colour is a string parsed with Integer.parseInt, so it must hold a
        // decimal int such as a packed ARGB colour. Any other text throws NumberFormatException
        // and ends onCreate.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // The "Give Offer" button is shown only in paged mode, where it opens GiveOfferActivity.
        if(offer_flags.equals("myoffer")){
            img_btn_next.setVisibility(View.GONE);
        } else {
            img_btn_next.setText("Give Offer");
            img_btn_next.setVisibility(View.VISIBLE);
        }
        // The list is created once here and never replaced, so the adapters built below all keep
        // pointing at the same rows.
        departmentsListModels = new ArrayList<>();
        departmentListAdapter = new DepartmentAdapter(departmentsListModels, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setAdapter(departmentListAdapter);
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(header_logo);
        // The department adapter bound a few lines up is replaced below by one of these two, and
        // the layout manager is swapped for a fresh LinearLayoutManager as well.
        offerleterListAdapter = new OfferLetterAdapter(departmentsListModels, this);
        myofferletterListAdapter = new MyOfferAdapter(departmentsListModels, this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager1);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setDrawingCacheEnabled(true);
        if(offer_flags.equals("myoffer")){
            recycler_view.setAdapter(myofferletterListAdapter);
        } else {
            recycler_view.setAdapter(offerleterListAdapter);
        }
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The cast holds because both layout managers set in onCreate are
                // LinearLayoutManager instances.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int adapterItemCount = recyclerView.getAdapter().getItemCount();

                // The list counts as "at the end" once the last visible row is within three rows
                // of the adapter's size. For example, with 6 rows loaded, a stop with row index 3
                // visible gives 3 + 3 >= 6, which triggers a load.
                boolean endHasBeenReached = lastVisible + 3 >= adapterItemCount;
                // The end check runs only when a scroll settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (endHasBeenReached) {
                        //you have reached to the bottom of your recycler view
                        if (!isLoadMoreRunning) {
                            if (!isLoadMoreCompleted) {
                                // Set before the request goes out so later idle events cannot
                                // start a second request for the same skip. getOffer clears it
                                // after a non-empty page has been appended or the request failed.
                                isLoadMoreRunning = true;
                                // The skip is the number of rows already loaded. After one full
                                // page of 6 rows, skip is "6", and the server is asked for rows
                                // starting from the seventh.
                                String mSkip = String.valueOf(totalItemCount);
                                if(offer_flags.equals("myoffer")){
                                    getMyOffer(mSkip);
                                } else {
                                    getOffer(mSkip);
                                }
                            }
                        }
                    }
                }
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this activity to close, so the startActivity below still runs.
                // The offer form opens, and going back from it does not return to this list.
                finish();
                Intent intent = new Intent(Departments.this, GiveOfferActivity.class);
                startActivity(intent);
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first load always starts at skip "0". In paged mode, isLoadMoreRunning stays false
        // while it is pending.
        if(offer_flags.equals("myoffer")){
            getMyOffer("0");
        } else {
            getOffer("0");
        }
    }

    /**
     * Loads department rows into the shared list and notifies departmentListAdapter. A
     * non-cancelable progress dialog blocks the screen until the response or failure arrives.
     */
    private void department(){

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The URL is built from the session access token alone; no filter or paging is added.
        String _url = HowdyUtils.departments(LoginSessionManagement.getAccessToken(this));
        Log.e("_url url", _url);
        Api callApi = ServiceGenerator.createService(Api.class,this);
        Call<ResponseBody> call = callApi.getApiRequest(_url);
        Callback<ResponseBody> departmentsCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dialog.cancel();
                    // Retrofit gives a null body for a non-success HTTP status, so this line
                    // throws there. The catch then takes over and the dialog is still dismissed
                    // below.
                    JSONObject object = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(object));
                    // getJSONObject throws when "error" is missing or is not an object, so the
                    // response must carry an "error" object before any row is read.
                    Log.e("error", String.valueOf(object.getJSONObject("error")));
                    if (object.has("data")) {
                        final JSONArray departmentArray = object.getJSONArray("data");

                        for (int i = 0; i < departmentArray.length(); i++) {
                            String department_name,department_code,company_name,department_owner,mobile_number,department_parent_id;
                            DepartmentsModel objItem = new DepartmentsModel();
                            final JSONObject departmentObject = departmentArray.getJSONObject(i);
                            // All six keys are required. getString throws on a missing key, which
                            // ends the loop; rows appended before that stay in the list but the
                            // adapter is not notified.
                            department_name = departmentObject.getString("department_name");
                            department_code =  departmentObject.getString("department_code");
                            company_name =  departmentObject.getString("company_name");
                            department_owner =  departmentObject.getString("department_owner");
                            mobile_number =  departmentObject.getString("mobile_number");
                            department_parent_id =  departmentObject.getString("department_parent_id");

                            objItem.setDepartment_name(department_name);
                            objItem.setDepartment_code(department_code);
                            objItem.setcompany_name(company_name);
                            objItem.setDepartment_owner(department_owner);
                            objItem.setMobile_number(mobile_number);
                            objItem.setDepartment_parent_id(department_parent_id);
                            departmentsListModels.add(objItem);

                        }
                        departmentListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try and catch, so the dialog closes on both parse success
                // and parse failure. onFailure covers network errors.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                dialog.dismiss();
            }
        };
        call.enqueue(departmentsCallback);
    }

    /**
     * Fetches one page of up to six offers for the session's company, starting at mSkip, and
     * appends it to the shared list. Unlike the other two loaders, it shows no progress dialog.
     */
    private void getOffer(String mSkip){

        // For example, with company id 12 and skip 6, the filter is
        // &filter={"where":{"company_id":12}, "order": "join_date desc","limit":"6","skip":6}. The
        // newest join dates come first, so each skip continues from the previous page.
        String _filter = "&filter={\"where\":{\"company_id\":"+ LoginSessionManagement.getCompany_id(getApplicationContext())
                + "}, \"order\": \"join_date desc\",\"limit\":\"6\",\"skip\":"+mSkip+"}";
        // The filter text is appended as-is after the giveOffers URL for the access token.
        String _url = HowdyUtils.giveOffers(LoginSessionManagement.getAccessToken(this))+_filter;
        Log.e("_url url", _url);
        Api callApi = ServiceGenerator.createService(Api.class,this);
        Call<ResponseBody> call = callApi.getApiRequest(_url);
        Callback<ResponseBody> offersCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body from a non-success status throws here. The catch then clears
                    // isLoadMoreRunning.
                    JSONObject object = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(object));
                    // Both the "error" object and its "message" string must be present. Otherwise
                    // getJSONObject or getString throws and nothing from this page is appended.
                    JSONObject errorobject = object.getJSONObject("error");
                    Log.e("error", String.valueOf(errorobject));
                    String errorMessage = errorobject.getString("message");
                    if (object.has("data")) {
                        final JSONArray offerArray = object.getJSONArray("data");
                        // A page shorter than the limit of six marks the end. For example, 4 rows
                        // set isLoadMoreCompleted and stop further requests. Exactly 6 rows leaves
                        // paging open, so the next request may return 0 rows.
                        if(offerArray.length()<6) {

                            isLoadMoreCompleted = true;
                        }
                        // A zero-length page has already set isLoadMoreCompleted above, so
                        // skipping the isLoadMoreRunning reset on this branch still leaves no
                        // further page to block.
                        if(offerArray.length()!=0) {

                            // Every key read below is required. getString throws on a missing key,
                            // which ends the loop. Rows appended before that point stay in the
                            // shared list, and the catch below notifies the adapter of them.
                            for (int i = 0; i < offerArray.length(); i++) {
                                String mobile, email, company_name, name, join_date, expiry_date, status, id, created, modified, user_id, to_user_id, country_code, country_code_iso2, company_id, employee_fulltime, background_verification_id, employee_id, status_log, company_details, video_url_1, video_url_2, video_url_3, terms_and_condition, description, employee_id_type, shortlisted_id,aadhaar, accept_user;
                                final DepartmentsModel objItem = new DepartmentsModel();
                                final JSONObject offerObject = offerArray.getJSONObject(i);
                                mobile = offerObject.getString("mobile");
                                email = offerObject.getString("email");
                                company_name = offerObject.getString("company_name");
                                name = offerObject.getString("name");
                                join_date = offerObject.getString("join_date");
                                expiry_date = offerObject.getString("expiry_date");
                                status = offerObject.getString("status");
                                id = offerObject.getString("id");
                                created = offerObject.getString("created");
                                modified = offerObject.getString("modified");
                                user_id = offerObject.getString("user_id");
                                to_user_id = offerObject.getString("to_user_id");
                                String pan_card;

                                country_code = offerObject.getString("country_code");
                                country_code_iso2 = offerObject.getString("country_code_iso2");
                                company_id = offerObject.getString("company_id");
                                Log.e("company_id", company_id);
                                employee_fulltime = offerObject.getString("employee_fulltime_employment");
                                background_verification_id = offerObject.getString("background_verification_id");
                                employee_id = offerObject.getString("employee_id");
                                status_log = offerObject.getString("status_log");
                                company_details = offerObject.getString("company_details");
                                video_url_1 = offerObject.getString("video_url_1");
                                video_url_2 = offerObject.getString("video_url_2");
                                video_url_3 = offerObject.getString("video_url_3");
                                terms_and_condition = offerObject.getString("terms_and_condition");
                                description = offerObject.getString("description");
                                aadhaar = offerObject.getString("aadhaar");
                                employee_id_type = offerObject.getString("employee_id_type");
                                shortlisted_id = offerObject.getString("shortlisted_id");
                                accept_user = offerObject.getString("accept_user");
                                pan_card = offerObject.getString("pan_card");
                                objItem.setMobile_number(mobile);
                                objItem.setEmail(email);
                                objItem.setcompany_name(company_name);
                                objItem.setName(name);
                                objItem.setJoin_date(join_date);
                                objItem.setExpiry_date(expiry_date);
                                objItem.setStatus(status);
                                objItem.setId(id);
                                objItem.setCreated(created);
                                objItem.setModified(modified);
                                objItem.setUser_id(user_id);
                                objItem.setTo_user_id(to_user_id);
                                objItem.setCountry_code(country_code);
                                objItem.setcountry_code_iso2(country_code_iso2);
                                objItem.setCompany_id(company_id);
                                objItem.setEmployee_fulltime(employee_fulltime);
                                objItem.setBg_id(background_verification_id);
                                objItem.setEmployee_id(employee_id);
                                objItem.setStatus_log(status_log);
                                objItem.setVideo_url_1(video_url_1);
                                objItem.setVideo_url_2(video_url_2);
                                objItem.setVideo_url_3(video_url_3);
                                objItem.setdescription(description);
                                objItem.setCompany_details(company_details);
                                objItem.setTerms_condition(terms_and_condition);
                                objItem.setAadhaar(aadhaar);
                                objItem.setEmployee_id_type(employee_id_type);
                                objItem.setShortlisted_id(shortlisted_id);
                                objItem.setAccept_user(accept_user);
                                objItem.setPan_card(pan_card);

                                // Rows are appended after any rows from earlier pages. The list's
                                // size therefore becomes the next skip the scroll listener sends.
                                departmentsListModels.add(objItem);

                            }
                            // Clearing the flag only after the rows are in the list means the next
                            // idle stop near the end computes its skip from the updated row count.
                            isLoadMoreRunning = false;

                            offerleterListAdapter.notifyDataSetChanged();
                        } else if (departmentsListModels.isEmpty()) {
                            // An empty data array with no rows loaded reveals the txt_create_event
                            // view in place of the list.
                            txt_create_event.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    // Clearing the flag here lets a later scroll retry. The skip it sends equals
                    // the number of rows appended so far, including any added before the throw.
                    e.printStackTrace();
                    isLoadMoreRunning = false;
                    offerleterListAdapter.notifyDataSetChanged();
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A network failure appends nothing, so the retry from the next idle stop near the
                // end sends the same skip as this request.
                isLoadMoreRunning = false;
            }
        };
        call.enqueue(offersCallback);
    }

    /**
     * Loads the complete list from the giveOfferMe endpoint in a single request, under a
     * non-cancelable progress dialog.
     */
    private void getMyOffer(String mSkip){
        // The full list arrives in one response, so no later page is requested.
        isLoadMoreCompleted = true;

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The URL carries only the access token. It has no company filter, limit or skip.
        String _url = HowdyUtils.giveOfferMe(LoginSessionManagement.getAccessToken(this));
        Log.e("_url url", _url);
        Api callApi = ServiceGenerator.createService(Api.class,this);
        Call<ResponseBody> call = callApi.getApiRequest(_url);
        Callback<ResponseBody> myOffersCallback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dialog.cancel();
                    // As in department, a non-success status yields a null body. The throw lands
                    // in the catch, and the dialog is still dismissed after it.
                    JSONObject object = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(object));
                    // The same precondition as in getOffer applies: without an "error" object
                    // holding a "message" string, no rows are read.
                    JSONObject errorobject = object.getJSONObject("error");
                    Log.e("error", String.valueOf(errorobject));
                    String errorMessage = errorobject.getString("message");
                    if (object.has("data")) {
                        final JSONArray offerArray = object.getJSONArray("data");
                        // Each offer object must have every key read below. A missing key throws
                        // and stops the loop, and rows added before it are not shown until another
                        // notify.
                        if(offerArray.length()!=0) {

                            for (int i = 0; i < offerArray.length(); i++) {
                                String mobile, email, company_name, name, join_date, expiry_date, status, id, created, modified, user_id, to_user_id, country_code, country_code_iso2, company_id, employee_fulltime, background_verification_id, employee_id, status_log, company_details, video_url_1, video_url_2, video_url_3, terms_and_condition, description, employee_id_type, shortlisted_id,aadhaar, accept_user;
                                final DepartmentsModel objItem = new DepartmentsModel();
                                final JSONObject offerObject = offerArray.getJSONObject(i);
                                mobile = offerObject.getString("mobile");
                                email = offerObject.getString("email");
                                company_name = offerObject.getString("company_name");
                                name = offerObject.getString("name");
                                join_date = offerObject.getString("join_date");
                                expiry_date = offerObject.getString("expiry_date");
                                status = offerObject.getString("status");
                                id = offerObject.getString("id");
                                created = offerObject.getString("created");
                                modified = offerObject.getString("modified");
                                user_id = offerObject.getString("user_id");
                                to_user_id = offerObject.getString("to_user_id");
                                String pan_card;

                                country_code = offerObject.getString("country_code");
                                country_code_iso2 = offerObject.getString("country_code_iso2");
                                company_id = offerObject.getString("company_id");
                                Log.e("company_id", company_id);
                                employee_fulltime = offerObject.getString("employee_fulltime_employment");
                                background_verification_id = offerObject.getString("background_verification_id");
                                employee_id = offerObject.getString("employee_id");
                                status_log = offerObject.getString("status_log");
                                company_details = offerObject.getString("company_details");
                                video_url_1 = offerObject.getString("video_url_1");
                                video_url_2 = offerObject.getString("video_url_2");
                                video_url_3 = offerObject.getString("video_url_3");
                                terms_and_condition = offerObject.getString("terms_and_condition");
                                description = offerObject.getString("description");
                                aadhaar = offerObject.getString("aadhaar");
                                employee_id_type = offerObject.getString("employee_id_type");
                                shortlisted_id = offerObject.getString("shortlisted_id");
                                accept_user = offerObject.getString("accept_user");
                                pan_card = offerObject.getString("pan_card");
                                objItem.setMobile_number(mobile);
                                objItem.setEmail(email);
                                objItem.setcompany_name(company_name);
                                objItem.setName(name);
                                objItem.setJoin_date(join_date);
                                objItem.setExpiry_date(expiry_date);
                                objItem.setStatus(status);
                                objItem.setId(id);
                                objItem.setCreated(created);
                                objItem.setModified(modified);
                                objItem.setUser_id(user_id);
                                objItem.setTo_user_id(to_user_id);
                                objItem.setCountry_code(country_code);
                                objItem.setcountry_code_iso2(country_code_iso2);
                                objItem.setCompany_id(company_id);
                                objItem.setEmployee_fulltime(employee_fulltime);
                                objItem.setBg_id(background_verification_id);
                                objItem.setEmployee_id(employee_id);
                                objItem.setStatus_log(status_log);
                                objItem.setdescription(description);
                                objItem.setAadhaar(aadhaar);
                                objItem.setEmployee_id_type(employee_id_type);
                                objItem.setShortlisted_id(shortlisted_id);
                                objItem.setAccept_user(accept_user);
                                objItem.setPan_card(pan_card);
                                objItem.setVideo_url_1(video_url_1);
                                objItem.setVideo_url_2(video_url_2);
                                objItem.setVideo_url_3(video_url_3);
                                objItem.setdescription(description);
                                objItem.setCompany_details(company_details);
                                objItem.setTerms_condition(terms_and_condition);
                                departmentsListModels.add(objItem);

                            }
                            // This notifies the adapter bound for the current mode. Both call
                            // sites of getMyOffer run only when offer_flags is "myoffer".
                            if(offer_flags.equals("myoffer")){
                                myofferletterListAdapter.notifyDataSetChanged();
                            } else {
                                offerleterListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Unlike getOffer, this shows the txt_create_event view whenever the
                            // array is empty, without checking for rows already in the list.
                            txt_create_event.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes after both success and a caught parse error. onFailure below
                // closes it when the request itself fails.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                dialog.dismiss();
            }
        };
        call.enqueue(myOffersCallback);
    }
}
