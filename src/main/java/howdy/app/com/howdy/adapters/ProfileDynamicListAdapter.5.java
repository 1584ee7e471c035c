package howdy.app.com.howdy.adapters;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.FileDownloader;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One RecyclerView adapter over many profile sections, each backed by its own list. Every list
 * starts empty, so a section with no update call has no data.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * Sent as the "do_not_send_sms" and "do_not_send_mail" form fields by updateUsers.
     */
    public int str_do_not_send_sms;
    public int str_do_not_send_mail;
    String string_cat_sub;
    ProgressDialog mediaAddprogress;
    JSONArray jsonArray = new JSONArray();
    ArrayList<String> Cate_Array_list;
    List<BeanListofCategory> beanListofCategoryList_Array_List;
    private Context context;

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<ProfileAboutObject>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<Profilecoachoject>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<ProfileBloodobject>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<Profilepersonalmodel>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<Profilesportmodel>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<ProfileEdumod>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<Profilesportmod>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<ProfileClubsmod>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<ProfileBloodmod>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<ProfileBloodmod>();

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes to it
     * are seen here. Every update method also replaces context, and the last caller's context
     * wins. None of them calls notifyDataSetChanged.
     */
    public void updateFirstList(ArrayList<ProfilePersonalObject> first, Context context) {
        this.firstList = first;
        this.context = context;
    }

    public void updateSecondList(ArrayList<ProfileAboutObject> second, Context context) {
        this.secondList = second;
        this.context = context;
    }

    public void updateThirdList(ArrayList<Profilecoachoject> third, Context context) {
        this.thirdList = third;
        this.context = context;
    }

    public void updateFourthList(ArrayList<ProfileBloodobject> fourth, Context context) {
        this.fourthList = fourth;
        this.context = context;
    }

    public void updateFifthList(ArrayList<Profilepersonalmodel> fifith, Context context) {
        this.fifthList = fifith;
        this.context = context;
    }

    public void updateSixthList(ArrayList<Profilesportmodel> sixth, Context context) {
        this.sixthList = sixth;
        this.context = context;
    }

    public void updateSeventhList(ArrayList<ProfileEdumod> seventh, Context context) {
        this.seventhList = seventh;
        this.context = context;
    }

    public void updateSportsList(ArrayList<Profilesportmod> sportslist, Context context) {
        this.sportsList = sportslist;
        this.context = context;
    }

    public void updateDanceList(ArrayList<Profilesportmod> dancelist, Context context) {
        this.danceList = dancelist;
        this.context = context;
    }

    public void updateMusicList(ArrayList<Profilesportmod> musiclist, Context context) {
        this.musicList = musiclist;
        this.context = context;
    }

    public void updateMusicinsList(ArrayList<Profilesportmod> musicinislist, Context context) {
        this.musicinsList = musicinislist;
        this.context = context;
    }

    public void updateHobbyList(ArrayList<Profilesportmod> hobbylist, Context context) {
        this.hobbyList = hobbylist;
        this.context = context;
    }

    public void updateClubList(ArrayList<ProfileClubsmod> clublist, Context context) {
        this.clubList = clublist;
        this.context = context;
    }

    public void updateBloodList(ArrayList<ProfileBloodmod> bloodlist, Context context) {
        this.bloodList = bloodlist;
        this.context = context;
    }

    public void updateEmergencyList(ArrayList<ProfileBloodmod> dditem, Context context) {
        this.emergencyList = dditem;
        this.context = context;
    }


    private void updateUsers() {
        String url = HowdyUtils.updateusers(LoginSessionManagement.getUserId(context), LoginSessionManagement.getAccessToken(context));
        Log.e("editprofile1", url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {

                // The response is only logged; nothing in the adapter or the UI changes on success
                // or failure.
                if (string != null) {
                    Log.e("response", String.valueOf(string));
                    try {
                        JSONObject jsonobj = new JSONObject(string);
                        Log.e("register_before4", String.valueOf(jsonobj));
                    } catch (JSONException e) {
                        Log.e("error--", String.valueOf(e));
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            // Volley reads these values when it builds the request body, not when updateUsers is
            // called. The ints go out as decimal strings, e.g. 1 becomes "1".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("do_not_send_sms", String.valueOf(str_do_not_send_sms));
                params.put("do_not_send_mail", String.valueOf(str_do_not_send_mail));


                Log.e("param", String.valueOf(params));
                return params;
            }


            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Timeout is 100000 ms with one retry. A 1.0 backoff multiplier grows the timeout on retry
        // instead of keeping it fixed.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        // A new queue is built on every call, and each one starts its own dispatcher threads.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // Removes any cached entry keyed by this URL.
        requestQueue.getCache().remove(url);
    }


    private void getEventCategory(final RecyclerView interest_cat_sub) {
        final String event_category_url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(context));
        Log.e("event_category_url", event_category_url);
        // Starts a fresh list on every call, so categories from an earlier fetch are dropped.
        beanListofCategoryList_Array_List = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // The dialog can't be cancelled by the user. It closes only through the success or error
        // listener below.
        dialog.setCancelable(false);
        dialog.show();
        final StringRequest postRequest = new StringRequest(Request.Method.GET, event_category_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // A body starting with "<HTML>" is treated like no response at all, and
                        // the internet toast is shown instead of parsing.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("data")) {
                                    JSONArray dataarray = jsonObject.getJSONArray("data");
                                    CommonUtils.catJsonArray = jsonArray;
                                    new StringBuilder().append(string_cat_sub);
                                    // An empty regex matches at index 0, so replaceFirst puts one
                                    // '|' in front of the whole string. For example, "12,7,"
                                    // becomes "|12,7,".
                                    string_cat_sub = string_cat_sub.replaceFirst("", "|");
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        JSONObject dataobject = dataarray.getJSONObject(i);
                                        final String id = dataobject.getString("id");
                                        dataobject.getString("name");
                                        String domainName = dataobject.getString("display_name");
                                        // The id must sit between '|' and ','. This keeps id 2
                                        // from matching inside "12,". A plain substring test on
                                        // the id would match there.
                                        if (string_cat_sub.contains("|" + id + ",")) {
                                            Cate_Array_list.add(domainName);
                                        }
                                    }
                                    // Called once, after all categories in "data" have been
                                    // scanned.
                                    subcategory(string_cat_sub, null, interest_cat_sub);
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        } else
                            CommonUtils.toastShort(context, CommonUtils.INTERNET_TOAST_MESSAGE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                    }
                });
        CommonUtils.timeOutError(context, event_category_url, postRequest);
        postRequest.setShouldCache(false);

    }

    //     Delete login user
    public void deleteLoginUser() {
        String url = HowdyUtils.deleteloginUser(LoginSessionManagement.getAccessToken(context), LoginSessionManagement.getUserId(context));
        Log.e("delete", url);
        Api api = ServiceGenerator.createService(Api.class, context);
        Call<ResponseBody> call = api.getDeleteRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                             try {
                                 // body() is null for non-2xx responses, which ends in the catch
                                 // below.
                                 String stg = response.body().string();
                                 JSONObject object1 = new JSONObject(stg);
                                 Log.e("_url url", object1.toString());
                                 String error = object1.getString("error");

                                 // The "error" field holds a JSON object encoded as a string, so
                                 // it is parsed a second time to read "code". Only code 0 signs
                                 // the user out.
                                 int code = new JSONObject(error).getInt("code");
                                 if (code == 0) {
                                     // The stored session and the "preference" file are wiped
                                     // before the sign-in screen starts. That screen therefore
                                     // never sees the old user's data.
                                     SharedPreferences.Editor preferences = LoginSessionManagement.getSharedPreferences(context).edit();
                                     preferences.clear();
                                     preferences.apply();
                                     LoginSessionManagement.clearSharedPrefs(context);
                                     LoginSessionManagement.clearApplicationData(context);
                                     SharedPreferences.Editor preferences1 = context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
                                     preferences1.clear();
                                     preferences1.apply();
                                     preferences1.commit();
                                     // Redirect to Sign in page
                                     Intent i = new Intent(context, MobileNumberActivity.class);
                                     // NEW_TASK is needed because context may not be an Activity.
                                     // CLEAR_TASK empties the back stack, so Back cannot return to
                                     // the deleted profile.
                                     i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                     context.startActivity(i);
                                 }
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {

                         }
                     }
        );
    }

    private void startActivityForResult(Context context, Intent intent, int i, int whatServiceI) {
    }

    private void startActivityForResult(Intent intent, int selectImageRequest) {
    }

    private void requestPermissions(String[] strings, int i) {
    }

    /**
     * Lists subcategories grouped under their domain name. Each row shows the subcategory name,
     * and the first row of each domain also shows the domain.
     */
    public class SubCategory_ListAdapter extends RecyclerView.Adapter<SubCategory_ListAdapter.ListViewHolder> {
        int myCount;
        private Context context;
        List<BeanListofCategory> beanListofCategoryList_Array;

        /**
         * Keeps the given list by reference, so its size at bind time drives getItemCount.
         */
        public SubCategory_ListAdapter(List<BeanListofCategory> beanListofCategoryList_Array) {
            this.beanListofCategoryList_Array = beanListofCategoryList_Array;


        }


        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cate_subcate_profile, parent, false);

            return new ListViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final ListViewHolder holder, final int position) {
            BeanListofCategory beanListofCategory = beanListofCategoryList_Array.get(position);

            // The domain header shows only when this row's domain differs from the previous row's.
            // The grouping is only correct if the list is ordered by domain name.
            if (position != 0) {
                if (!beanListofCategory.getDomainName().equals(beanListofCategoryList_Array.get(position - 1).getDomainName())) {
                    holder.cate_id.setVisibility(View.VISIBLE);
                    holder.cate_id.setText(beanListofCategory.getDomainName());
                    holder.sub_cat_id.setText(beanListofCategory.getName());
                } else {
                    holder.cate_id.setVisibility(View.GONE);
                    holder.sub_cat_id.setText(beanListofCategory.getName());
                }
            } else {
                holder.cate_id.setText(beanListofCategory.getDomainName());
                holder.sub_cat_id.setText(beanListofCategory.getName());
            }


        }


        @Override
        public int getItemViewType(int position) {
            // Every position gets its own view type, so a holder is never recycled into another
            // position. That is why position 0 can leave cate_id's visibility as inflated without
            // resetting it.
            return position;
        }

        @Override
        public int getItemCount() {
            return beanListofCategoryList_Array.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only the two text views are looked up. The other fields stay unassigned.
         */
        class ListViewHolder extends RecyclerView.ViewHolder {
            public View view;
            public int position;
            private CheckBox checkBox1;
            private TextView cate_id, sub_cat_id;
            private RelativeLayout rlt;


            public ListViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                cate_id = (TextView) view.findViewById(R.id_2.cate_id);
                sub_cat_id = (TextView) view.findViewById(R.id_2.sub_cat_id);


            }
        }
    }


    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // execute must be given at least two strings, or indexing here throws.
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // mkdir's result is ignored, so an existing folder is reused without error.
            File folder = new File(extStorageDirectory, "testthreepdf");
            folder.mkdir();

            // The file name is fixed, so each download replaces the previous certificate.
            File pdfFile = new File(folder, "certifi.pdf");

            // If the file can't be created, the error is logged and the download is still
            // attempted.
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }
            // The download URL comes from the access token alone, not from the strings passed to
            // execute.
            FileDownloader.downloadFile(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)), pdfFile);
            mediaAddprogress.dismiss();
            return null;
        }
    }

    /**
     * Declares views for every profile section. The constructor here binds none of them, so each
     * field is null after construction.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public TextView about;
        ImageView abtedt_img;
        ImageView authorImageView2;
        TextView coach_imgg;
        TextView date;
        TextView dde;
        ImageView edt_abt;
        ImageView emergency_ad;
        ImageView ivFish;
        RelativeLayout layoutmainwork;
        TextView mcategory;
        TextView minscategory;
        TextView mmi;
        TextView mmibe;
        TextView mmic;
        TextView mmieem;
        TextView mmih;
        TextView musiceaffliations;
        TextView musiceexpert;
        TextView musicerank;
        public TextView orgname;
        LinearLayout root;
        TextView textFishName;
        TextView textPrice;
        TextView textType;
        TextView textcolorblood;
        TextView textstreamm;
        TextView workdescription;
        TextView worklocation;
        TextView pastemptydata;
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        RelativeLayout layoutprivacy;
        TextView followerText;
        TextView followingText;
        RelativeLayout layoutinterest;
        RelativeLayout layoutcoach;
        TextView coach;
        TextView coach_img;
        TextView coachh;
        RelativeLayout layoutbloodq;
        TextView blooddonar;
        ImageView blood_donor_add;
        ImageView blood_donor_edt_img;
        RelativeLayout layoutorgan;
        TextView organdonar;
        ImageView organ_donor_add;
        ImageView organ_donor_edt_img;
        TextView ogandonarr;
        RelativeLayout layoutmain11;
        LinearLayout layname;
        public TextView firs_name;
        public TextView gender;
        public TextView bloodgroupp;
        Switch privacysms;
        Switch privacyemail;
        public TextView organization;
        public TextView occupation;
        public TextView tshirts;
        public TextView mobileno;
        public TextView emailid;
        public TextView address;
        public TextView dob;
        public TextView zip;
        TextView tel;
        TextView mail;
        TextView tshirt;
        TextView Address;
        TextView zipcode;
        TextView dobb;
        ImageView personal_add;
        ImageView personal_edit_img;
        public TextView per;
        RelativeLayout user_works_empty;
        RelativeLayout user_works;
        Button downloadButt;
        WebView webVIEW;
        TextView textSize1;
        TextView textType1;
        TextView worklocation1;
        TextView workdescription1;
        TextView datework1;
        ImageView past_exp_add;
        ImageView passe_img_edt;
        TextView passe;
        ImageView past_exp_add_no;
        RelativeLayout user_edu;
        TextView textSizee;
        TextView textTypee;
        TextView worklocatione;
        TextView workdescriptione;
        ImageView edu_add;
        ImageView edu_edit_img;
        TextView edu;
        TextView einsemptyy;
        RelativeLayout einsempty;
        ImageView edu_add_no;
        RelativeLayout sportscat;
        RelativeLayout sportscatempty;
        TextView catempty;
        TextView category;
        TextView affliations;
        TextView expert;
        TextView debute;
        TextView rank;
        LinearLayout certifiAddLay;
        TextView rankg;
        TextView achieve;
        TextView descr;
        ImageView sports_add;
        ImageView sports_edt_img;
        TextView sportsimage;
        ImageView sports_add_no;
        RelativeLayout dancedataa;
        RelativeLayout dancedataempty;
        TextView dancecategory;
        TextView danceaffliations;
        TextView danceexpert;
        TextView dancedebute;
        TextView dancerank;
        TextView dancerankg;
        TextView danceachieve;
        TextView dancedescr;
        ImageView dance_add;
        ImageView dance_edt_img;
        TextView dd;
        ImageView dance_add_no;
        RelativeLayout musicdataa;
        RelativeLayout musicdataae;
        TextView mmusicdata;
        TextView musiccategory;
        TextView musicaffliations;
        TextView musicexpert;
        TextView musicdebute;
        TextView musicrank;
        TextView musicrankg;
        TextView musicachieve;
        TextView musicdescr;
        ImageView music_add;
        ImageView music_edt_img;
        ImageView music_add_no;
        RelativeLayout musicinsdataa;
        RelativeLayout musicinsdataae;
        TextView micateempty;
        TextView musicinscategory;
        TextView musicinsaffliations;
        TextView musicinsexpert;
        TextView musicinsdebute;
        TextView musicinsrank;
        TextView musicinsrankg;
        TextView musicinsachieve;
        TextView musicinsdescr;
        ImageView music_ins_add;
        ImageView music_ins_edt_img;
        ImageView music_ins_add_no;
        RelativeLayout hobbiesdat;
        RelativeLayout hobbiesdate;
        TextView hcategory;
        TextView haffliations;
        TextView hexpert;
        TextView hdebute;
        TextView hrank;
        TextView hrankg;
        TextView hachieve;
        TextView hdescr;
        ImageView hobbies_add;
        ImageView hobbies_edt_img;
        ImageView hobbies_add_no;
        TextView mmihe;
        RelativeLayout clubsdat;
        RelativeLayout clubsdate;
        ImageView clubs_add_no;
        TextView clubsempty;
        TextView ccategory;
        TextView caffliations;
        TextView cdebute;
        TextView cdescr;
        ImageView clubs_add;
        ImageView clubs_edt_img;
        TextView ccategoryname;
        RelativeLayout blooddataother;
        RelativeLayout blooddataother1;
        TextView bloodcategory;
        ImageView emergency_blood_add_no;
        ImageView emergency_blood_add;
        ImageView emergency_blood_edt_img;
        TextView blooddcategory;
        TextView bloodaffliations;
        TextView bloodexpert;
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView eccat;
        ImageView emergency_add_no;
        ImageView emergency_add;
        TextView ecategory;
        TextView eaffliations;
        TextView eexpert;
        ImageView emergency_edt_img;
        ImageView edt_abttext;
        RelativeLayout rlayoutabout;
        TextView abt;
        LinearLayout aboutlay;
        RelativeLayout layoutaboutq;
        ImageView abt_add;
        RelativeLayout layoutabout;
        TextView textcolorprivacy;
        TextView textcolorepastempty;
        TextView textcoloreduempty;
        TextView textcolorss;
        TextView textcolorsse;
        TextView textcolordd;
        TextView textcolordde;
        TextView textcolorabout;
        RecyclerView interest_cat_sub;
        TextView interest_empty;
        TextView textcolormm;
        TextView textcolormme;
        TextView textcolormmi;
        TextView textcolormmie;
        TextView textcolorhobby;
        TextView textcolorhobbyempty;
        TextView textcolorclub;
        TextView textcolorclubempty;
        TextView tetcolorblood;
        TextView textcolorbloodempty;
        TextView textcolorbloodgroup;
        TextView textcoloremergency;
        TextView textcoloremergencyempty;
        RecyclerView rv_certifi;
        RecyclerView rv_resume;
        LinearLayout certiLayout;
        LinearLayout resumeLayout;
        Button upldCertiButt;
        Button upldresumeButt;
        LinearLayout updecertiLay;
        Button deleteCertiButt;
        RelativeLayout myVideosLayout;
        RelativeLayout myPhotosLayout;
        RelativeLayout myActivityLayout;
        RelativeLayout myInboxLayout;
        ImageView chatIcon;
        Button delete_account;

        public ViewHolderC(View itemView) {
            super(itemView);
        }
    }

}
