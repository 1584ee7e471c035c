/*
 * Shows rating dialogs for an item of a module (event, group, coach, user or feeds) and posts the
 * user's rating and review to the server with Volley. ratingpopup shows the current average and
 * review count, and fetches the review list in the background to learn whether this user has
 * already rated; its button then opens a star dialog. ratingpopupED opens the same star dialog
 * prefilled for editing an existing rating. Both submit through addRatingCall, which saves the
 * returned average and count to default SharedPreferences and force-clicks static views held by
 * adapters and detail screens so they refresh. Ratings travel on a 0–10 scale but are shown as
 * five stars, so values are halved for display and doubled on submit.
 */
package howdy.app.com.howdy.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.Group_Detail;
import howdy.app.com.howdy.activity.ReviewList;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.FeedVideoListAdapter;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingSingleton {

    public static String customVar = "Hello";

    /**
     * Lazily created shared instance; both initInstance and getInstance create it on first use, so
     * callers may use either one first.
     */
    private static RatingSingleton instance;

    //Use getInstance() method to get the single instance of this class
    public static void initInstance(){
        if(instance == null) {
            //only initialized the first time i.e. instance is null.
            instance = new RatingSingleton();
        }
    }

    public static RatingSingleton getInstance(){
        if(instance == null) {
            //only initialized the first time i.e. instance is null.
            instance = new RatingSingleton();
        }

        return instance;
    }

    /**
     * Thin entry point for rating a new item; ratingcountval is only shown as the review count in
     * the summary dialog.
     */
    public void customRatingMethod(Context con, String title, String rating, String module, String moduleid,int ratingcountval) {
        ratingpopup(con,title,rating,module,moduleid,ratingcountval);
    }

    /**
     * Thin entry point for editing an existing rating; ratingID is later sent as the "id" form
     * field so the server updates that rating.
     */
    public void customRatingMethodEdit(Context con,String rating, String module, String moduleid, int ratingID, String reviewText) {
        ratingpopupED(con,rating,module,moduleid,ratingID,reviewText);
    }


    /**
     * Prefills the star dialog with the existing rating and review text, and submits an edit when
     * the user taps submit.
     */
    public void ratingpopupED(final Context con,String rating, final String module, final String moduleid, final int ratingID, String reviewText){
        final Dialog dialogRate=new Dialog(con);
        //hide dialog title
        dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //back button dismisses the dialog
        dialogRate.setCancelable(true);
        dialogRate.setContentView(R.layout.ratelayout);

        final RatingBar rateBarApply = (RatingBar) dialogRate.findViewById(R.id.rate_barApply);
        final Button button= (Button) dialogRate.findViewById(R.id.submitButt);
        final EditText reviewTxt= (EditText) dialogRate.findViewById(R.id.reviewTxt);

        reviewTxt.setText(reviewText);
        // The stored rating is out of 10 and the bar shows five stars, so it is halved, e.g. "7"
        // becomes 3.5 stars; rating must be a parseable number, since a null or empty string makes
        // parseFloat throw.
        rateBarApply.setRating(Float.parseFloat(rating)/2);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Doubled back to the 0–10 scale, e.g. 4 stars gives 8.0, sent as "8.0".
                float rateVal=rateBarApply.getRating()*2;
                // A zero rating keeps the dialog open and sends nothing, so the user must pick at
                // least some stars.
                if(rateVal >0){
                    // The id is turned into a string so addRatingCall treats this as an edit
                    // rather than a new rating.
                    addRatingCall(String.valueOf(rateVal), reviewTxt.getText().toString(),con, module, moduleid,""+ratingID);
                    dialogRate.dismiss();
                }
            }
        });

        dialogRate.show();
    }
    /**
     * Shows the summary dialog: title, average out of 10, star bar and review count, with taps on
     * the count opening ReviewList and the button leading to the star dialog.
     */
    public void ratingpopup(final Context con, String title, String rating, final String module, final String moduleid, final int ratingcountval){

        final Dialog dialog=new Dialog(con);
        //hide dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //back button dismisses the dialog
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ratinglayout);


        final TextView textview= (TextView) dialog.findViewById(R.id.rate_title);
        final TextView rateing= (TextView) dialog.findViewById(R.id.rateing);
        final TextView reviews= (TextView) dialog.findViewById(R.id.reviewsText);
        final RatingBar rate= (RatingBar) dialog.findViewById(R.id.rate_bar);
        final Button button= (Button) dialog.findViewById(R.id.rateButt);
        textview.setText(title);
        // When rating is null or empty, the text fields and bar keep their layout defaults, and
        // the review count is not shown either.
        if(rating !=null && !rating.equals("")) {
            final float ratingcnt = Float.parseFloat(rating);
            rateing.setText(ratingcnt + "/10 Rating");
            // Halved for the five-star bar, e.g. 6.0/10 shows as 3 stars.
            rate.setRating(ratingcnt / 2);
            reviews.setText(ratingcountval+" Reviews");
        }
        reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(con,ReviewList.class);
                intent.putExtra("module",module);
                intent.putExtra("moduleid",moduleid);
                con.startActivity(intent);
            }
        });
        // A one-element array so the anonymous listeners can change it; it stays 0 until the
        // background review-list response reports user_rated == 1.
        final int[] ratevaluearray = new int[1];//set to 1 once the user has rated, to disable rating again
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The star dialog is built fresh on each button tap, but is only shown when the
                // user has not rated yet.
                final Dialog dialogRate=new Dialog(con);
                //hide dialog title
                dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //back button dismisses the dialog
                dialogRate.setCancelable(true);
                dialogRate.setContentView(R.layout.ratelayout);
                final RatingBar rateBarApply = (RatingBar) dialogRate.findViewById(R.id.rate_barApply);
                final Button button= (Button) dialogRate.findViewById(R.id.submitButt);
                final EditText reviewTxt= (EditText) dialogRate.findViewById(R.id.reviewTxt);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        float rateVal=rateBarApply.getRating()*2;
                        if(rateVal >0){
                            // The empty id tells addRatingCall to create a new rating instead of
                            // editing one.
                            addRatingCall(String.valueOf(rateVal), reviewTxt.getText().toString(),con, module, moduleid,"");
                            dialogRate.dismiss();
                        }
                    }
                });

                //Disable Rating if user has already Rated once.
                if(ratevaluearray[0]==1)
                { reviews.callOnClick();
                }
                else
                {
                    // The summary dialog is closed only when the star dialog opens; if the user
                    // has already rated, the tap instead behaves like tapping the review count.
                    dialogRate.show();
                    dialog.dismiss();
                }


            }
        });

        dialog.show();



        // Fetches the review list after the dialog is already showing, so a tap made before the
        // response arrives still opens the star dialog.
        String reviewlisturl=HowdyUtils.getReviewList(LoginSessionManagement.getAccessToken(con), module,moduleid);                  Log.e("statusviewurl",reviewlisturl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, reviewlisturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseSTR) {
                if (responseSTR != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(responseSTR));
                    try {
                        JSONObject jObj = new JSONObject(responseSTR);
                        // The result is not kept, but a missing "data" array throws here and skips
                        // the user_rated check, so the button stays enabled.
                        jObj.getJSONArray("data");
                        //Disable Rating if user has already Rated once.
                        if(jObj.getInt("user_rated")==1)
                        {
                           // Marks the item as already rated for the button listener, and the
                           // relabelled button tells the user why tapping now opens the review
                           // list.
                           ratevaluearray[0] =jObj.getInt("user_rated");
                           button.setText("Already Rated");
                        }

                    } catch (JSONException je) {
                        je.printStackTrace();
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
        });
        CommonUtils.timeOutError(con,reviewlisturl,stringRequest);
    }
    /**
     * Posts a rating and review; a non-empty ratingids edits an existing rating.
     * **/
    private void addRatingCall(final String ratingValue, final String reviewTxtVal,final Context con,
                               final String module, final String moduleid, String ratingids){


        final String addRating=HowdyUtils.addRating(LoginSessionManagement.getAccessToken(con));
        Log.e("url",addRating);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, addRating, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                if(response !=null){
                    Log.e("_response",response);
                    //submit review and redirect to ReviewList activity
                    if(!ratingids.equals(""))
                    { Intent intent=new Intent(con,ReviewList.class);
                        intent.putExtra("module",module);
                        intent.putExtra("moduleid",moduleid);
                        con.startActivity(intent);
                    }
                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        // Both keys must be present in the response JSON; if either is missing,
                        // the exception skips the preference save and both refresh blocks.
                        String avg = jsonObject.getString("average_rating");
                        String ratecnt= jsonObject.getString("rated_count");

                        // Stored under "avgrate" and "ratecnt" in default preferences, presumably
                        // so the clicked views below can read the fresh values.
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(con);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("avgrate", avg);
                        editor.putString("ratecnt", ratecnt);
                        editor.apply();
                        try {
                            // Each branch clicks a static view held by a list adapter's view
                            // holder; if that screen has not set it, the resulting exception is
                            // caught here and logged, so the detail-screen refresh below still
                            // runs.
                            if(module.equals("event")){
                                EventListAdapter.MyViewHolder.viewRateContainer.performClick();
                            }else if(module.equals("group")){
                                GroupListAdapterNew.MyViewHolder.viewRateContainerG.callOnClick();
                            }else if(module.equals("coach")){
                                SocialCoachesAdapter.MyViewHolder.viewRateContainerC.callOnClick();
                            }else if(module.equals("user")){
                                SocialNetworkAdapter.MyViewHolder.viewRateContainerP.callOnClick();
                            }else if(module.equals("feeds")) {
                                FeedVideoListAdapter.VideoItemHolder.viewRateContainerF.callOnClick();
                            }  //Force Clicking of the Rating and Review box's Text View
                        }catch (Exception e){ e.printStackTrace(); }

                        //To Refresh Review count on Event Detail and Group detail Screen.
                        try
                        {   if(module.equals("event")){
                                Event_Buy_Activity.viewRateContainerED.performClick();
                            }else if(module.equals("group")){
                                Group_Detail.viewRateContainerGD.callOnClick();
                            }   //Force Clicking of the Rating and Review box's Text View
                        }catch (Exception e){ e.printStackTrace(); }


                    } catch (Exception e) {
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
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params=new HashMap<String, String>();
                params.put("content",reviewTxtVal);
                params.put("module_id",moduleid);
                params.put("module",module);
                params.put("rating",ratingValue);
                if(!ratingids.equals(""))
                { params.put("id",ratingids);
                }
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Declares the body as url-encoded form data, the same format getParams supplies.
                headers.put("Content-Type","application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(con,addRating,stringRequest);
    }

    /**
     * get review List for get User Rating
     * **/
    public void getReviewlist(Context con,String module,String moduleid){
        final ProgressDialog csprogress =new ProgressDialog(con);
        csprogress.setMessage(con.getString(R.string.loading));

        csprogress.show();
        String reviewlisturl=HowdyUtils.getReviewList(LoginSessionManagement.getAccessToken(con), module,moduleid);                  Log.e("statusviewurl",reviewlisturl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, reviewlisturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseSTR) {
                if (responseSTR != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(responseSTR));
                    try {
                        JSONObject jObj = new JSONObject(responseSTR);
                        jObj.getJSONArray("data");
                        jObj.getInt("user_rated");

                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }

                // The loading dialog is dismissed after both a parsed and a failed response, and
                // also in the error listener, so it does not stay on screen when the request
                // fails.
                if(csprogress!=null)
                    csprogress.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if(csprogress!=null)
                    csprogress.dismiss();
            }
        });
        CommonUtils.timeOutError(con,reviewlisturl,stringRequest);
    }
}
