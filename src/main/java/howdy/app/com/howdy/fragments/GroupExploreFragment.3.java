package howdy.app.com.howdy.fragments;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists groups for the explore and search screens. Each call builds a LoopBack-style filter JSON
 * by string concatenation, fetches it with Volley, and appends the results to groupObjectArray.
 */
public class GroupExploreFragment extends Fragment {


    SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView recyclerView;
    String strcrd;
    RelativeLayout nores;
    TextView textView_titl, textView_desc, textView_default_msg;
    private Context contexT;
    String data;
    LinearLayout loadmoreProgress;
    /**
     * This field is overwritten only by a matching branch, so it can carry over from the previous
     * call.
     */
    String group_list_data_url;


    String expertise;
    /**
     * Results from every page are appended here and cleared only for an empty initial load, which
     * leaves a single placeholder.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    String ispaidgrp;
    String userid;

    /**
     * The statics are shared by all instances. The error retry reads category and subcategory from
     * here, not from the call's parameters.
     */
    public static String category;
    public static String subcategory;
    String subcatid;
    /**
     * keyset is compared with codes 9 and 12–15 to pick search branches, and the retry passes it
     * as the keyboard code.
     */
    public int keyset;
    public int keygroup;
    RelativeLayout rly_default_create_txt;
    EventsObject eventsObject;
    TextView txt_create_event, txt_create_event1;
    /**
     * When is_online is 1, the explore filters add latitude/longitude to the query and
     * is_location_specific 1 to "where".
     */
    int is_online;
    /**
     * isLoadMoreRunning is cleared only after a page whose "data" parsed. isLoadMoreCompleted is
     * set once a page returns fewer than 10 items.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    /**
     * first is set after the first network error, which allows at most one automatic retry of the
     * initial load.
     */
    boolean first = false;

    public static String subcat;
    public static String categoryiddata;
    int str = 0;
    ShimmerFrameLayout  shimmerFrameLayout;
    /**
     * catLoadKey is empty for no category. A set value must be numeric text, because it is spliced
     * unquoted into the filters.
     */
    String catLoadKey="";

    public static String subcategoryid1;

    /**
     * totalItemCount is both the skip offset and, as "0", the initial-load marker. The keyboard
     * code together with keyset selects which search branch applies when operation is 1.
     * latForVol/longForVol are compared against "0" as the text for no location.
     */
    public void loadevents(final String totalItemCount, final String keywordsearch, final String category, final String subcategory, final String expertise, final String latForVol, final String longForVol, int operation, final int keyboard) {

        // category part passed to the HowdyUtils url builders
        String categoryFilter;
        // An empty catLoadKey means no category restriction. A set key is spliced unquoted with a
        // trailing comma, so "12" gives "category_id":12, and the receiving builder must place it
        // before further keys.
        if (!catLoadKey.equals("")) {
            categoryFilter = "\"category_id\":" + catLoadKey + ",";
        } else {
            categoryFilter = "";
        }

        // userid is refreshed from the session on every call before any URL is built.
        userid = LoginSessionManagement.getDomain_userID(contexT);

        // operation 1 is the filtered search and operation 0 the explore listing. Any other value
        // falls through to the plain Groups_List_Explore URL.
        if (operation == 1) {

            try {
                // The branches below are tested top to bottom and the first match wins, so a
                // narrower combination must stay above a broader one. If no branch matches,
                // group_list_data_url keeps the value from the previous call, and that URL is
                // requested again. newstrng has no trailing comma, so it must stay the last key
                // inside "where", right after "is_deleted":0,.
                String newstrng = "\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
                // lat,cat,subcat,expert,keyword
                if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null && keyboard == 16) {
                    // The two variants differ only in that the partner one appends newstrng to
                    // "where". Any change to the other keys has to be made in both.
                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                    } else {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    // URLEncoder.encode with "UTF-8" declares UnsupportedEncodingException, which
                    // the catch at the end of this block absorbs. Latitude and longitude go in as
                    // separate raw query parameters, not inside the filter.
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("latcatsubcatkeycat", group_list_data_url);
                } else if (!"0".equalsIgnoreCase(expertise) && (!"".equalsIgnoreCase(keywordsearch) && category != null)) {
                    // keyword, expertise and category
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null && keyboard == 10) {
                        // The keyword, expertise and category search with location requires
                        // keyboard code 10.
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupschlatpasexpercatt", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || expertise == "0" || category == null || keyboard != 6)) {
                        //keyword and category and subcategory
                        if (keywordsearch != null && category != "11" && expertise.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyboard == 7) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            // Without location, no latitude/longitude parameters are sent, and the
                            // category comes from categoryiddata rather than the category
                            // argument.
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        }
                    } else {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchpasexpertcat", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                    // keyword without expertise
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && subcat != null) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycatsub", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && keyset == 13) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycat", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                        //keywordsearch
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";


                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkey", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null)) {
                        if (keywordsearch != null && category != "11" && subcat != null) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != "11" && subcat != null && keyboard == 7)) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            } else {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            // The category-and-subcategory search is sent without location
                            // parameters.
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }
                    } else {
                        //only keyword
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"}," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"}," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                } else if ("".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(expertise) && latForVol.equalsIgnoreCase("0") && longForVol.equalsIgnoreCase("0") && category != null && subcat != null && keyboard == 5) {
                    // category and subcategory only
                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    } else {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    // This branch requires an empty keyword, expertise "0", both coordinates "0"
                    // and keyboard code 5.
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("grouhcatsubcatUrlonly", group_list_data_url);
                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && category == "11") {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && category != null && keyset == 15) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();
                        Log.e("groupschlatkeycat", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groukeycatt", group_list_data_url);
                    }
                } else if (category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))) {
                    // category without subcategory
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null && keyboard == 16) {
                        // Reaching this branch means subcategory holds the literal text "null",
                        // meaning no subcategory chosen. The category id comes from the static
                        // categoryiddata and is inserted unquoted.
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();
                        Log.e("gslatlongaddress", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && (keyboard == 4 || keyboard == 3))) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }
                } else if (category != null && !subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    // category and subcategory without keyword and expertise
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null && (keyset == 14 || keyset == 12)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();

                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && keyboard == 7)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                    // expertise without keyword
                    if (latForVol != null && (longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();
                        Log.e("groupsearchlatpas", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {
                        // This branch builds only the non-partner filter, so newstrng is never
                        // added here, whatever partner_id is.
                        data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchpas", group_list_data_url);
                    }
                } else if (!expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch)) {
                    // expertise with keyword
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();
                        Log.e("groupsearchlatpasexpert", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {
                        // this filter is not kept in the data field
                        String expertFilter = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + expertFilter;
                        Log.e("groupsearchpasexpert", group_list_data_url);
                    }
                } else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && keyset == 9) {
                    // location only
                    Log.e("entering lat only", "entering pass exper");
                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                    } else {
                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + data.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (operation == 0) {

                    if (!totalItemCount.equalsIgnoreCase("0")) {                              //load more

                        if (CommonUtils.partner_id != 0) {
                            // Load more for a partner. skip is totalItemCount, so "10" fetches the
                            // second page of 10. strcrd, ispaidgrp, subcatid and is_online are
                            // inserted unquoted, so each must already be valid JSON text.
                            // is_online 1 also adds latitude/longitude to the query.
                            String nresult = (is_online == 1) ?
                                    (subcatid == null) ?
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                    (subcatid == null) ?
                                            "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" : "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                            group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                            Log.e("one", group_list_data_url);
                        } else {
                            // Without a partner, load more delegates to HowdyUtils. categoryFilter
                            // is either empty or ends in a comma and is passed as is.
                            group_list_data_url = HowdyUtils.Group_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), totalItemCount, categoryFilter, "{\"neq\":3}");
                            Log.e("two", group_list_data_url);
                        }
                    } else {          // initial Load
                        if (CommonUtils.partner_id != 0) {
                            // This partner id uses its own URL builder and sends the device
                            // coordinates held in CommonUtils instead of latForVol/longForVol.
                            if (CommonUtils.partner_id==71){
                                group_list_data_url = HowdyUtils.Groups_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), categoryFilter, "{\"neq\":3}", String.valueOf(CommonUtils.updated_latitude), String.valueOf(CommonUtils.updated_logitutde));
                                Log.e("three", group_list_data_url);

                            }

                            else {
                                // Initial load for partners other than 71. Outer choice: is_online
                                // 1 adds latitude/longitude to the query. Inner choice: a null
                                // subcatid omits sub_category_id. When catLoadKey is set, that key
                                // replaces strcrd as category_id. On that path subcatid is null,
                                // so the text reads "sub_category_id":null. With is_online not 1,
                                // subcatid null and no catLoadKey, the filter drops category_id
                                // and is_paid_group entirely.
                                String nresult = (is_online == 1) ?
                                        (subcatid == null) ?
                                                !catLoadKey.equals("") ?
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                        :
                                                        "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                                "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                        ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                        (subcatid == null) ?
                                                (!catLoadKey.equals("")) ?
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                        :
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"}," +
                                                                "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                                "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                        ",\"is_deleted\":\"0\"," + "\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                                group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                                // This log tag is shared with the non-partner initial load below.
                                Log.e("three1", group_list_data_url);

                            }

                        } else {
                            // Initial load without a partner. Unlike the partner branch, the
                            // no-catLoadKey case still filters by strcrd and ispaidgrp. skip is
                            // the quoted string "0" because this is always the first page.
                            String nresult = (is_online == 1) ?
                                    (subcatid == null) ?
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                    (subcatid == null) ?
                                            (!catLoadKey.equals("")) ?
                                                    "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                            ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                    :
                                                    "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                            ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\"," + "\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                            group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                            Log.e("three1", group_list_data_url);
                        }
                    }
                } else {
                    // Any operation other than 0 or 1 lands here. The last argument is always "1".
                    group_list_data_url = HowdyUtils.Groups_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), categoryFilter, String.valueOf("1"));
                    Log.e("four", group_list_data_url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shimmer, refresh and load-more indicators are hidden before parsing. That
                // way they are cleared even when the body is not usable JSON.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("Response", "1");
                Log.e("myEvents OnResponse", response);
                // Only a body that starts with the exact uppercase "<HTML>" shows the connection
                // toast. Any other non-JSON body goes on to parsing and ends in the JSONException
                // catch.
                if (response != null && !response.startsWith("<HTML>") ) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                        // This throws JSONException if "data" is missing or is not an array.
                        // Parsing then ends in the catch below without touching the list, and
                        // isLoadMoreRunning stays as it was.
                        jobj.getJSONArray("data");

                        Log.e("Response", "2");
                        if (jobj.has("data")) {

                            JSONArray j = jobj.getJSONArray("data");

                            Log.e("jsonarraygroup", String.valueOf(j));

                            // str holds the size of the last page received.
                            str = j.length();

                            // Explore pages request 10 items, so a shorter page means no more
                            // pages. For example, 7 items sets the flag. Exactly 10 leaves it
                            // unset, so one more request is made and may return 0.
                            if (j.length() < 10) {
                                // Callers are expected to stop requesting further pages once this
                                // is set.
                                isLoadMoreCompleted = true;
                            }


                            // The string "0" marks the initial load here and in the error handler,
                            // so callers must pass "0" exactly and not "00" or "".
                            if (totalItemCount.equalsIgnoreCase("0")) {

                                if (j.length() == 0) {

                                    rly_default_create_txt.setVisibility(View.INVISIBLE);
                                    txt_create_event.setText(R.string.creategroup);

                                    // The stored theme color is read as decimal text and parsed
                                    // into an ARGB int for the tint.
                                    rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                    CommonUtils.hideKeyPad(contexT);
                                    // In this method the list is cleared only when an initial load
                                    // comes back empty. It is then given a single placeholder item
                                    // marked "g_explore" / "A" in place of results.
                                    groupObjectArray.clear();
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    nores.setVisibility(View.VISIBLE);
                                    // The second create button is shown only when the stored group
                                    // filter setting is "1".
                                    if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                        txt_create_event1.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_create_event1.setVisibility(View.GONE);
                                    }
                                    try {
                                        // A failure building the title is only logged, so the rest
                                        // of the empty state still gets set.
                                        textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Groups");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    textView_desc.setText("No Groups Found");
                                    textView_default_msg.setText(contexT.getResources().getString(R.string.creategroupcontent));
                                    // The placeholder item is built fresh each time and kept in
                                    // the eventsObject field.
                                    eventsObject = new EventsObject();
                                    eventsObject.setCheckers("g_explore");
                                    eventsObject.setPrice("A");
                                    groupObjectArray.add(eventsObject);
                                }
                            }
                            // Each item is passed with its index within this page, not within the
                            // whole list.
                            if (j.length() > 0) {

                                rly_default_create_txt.setVisibility(View.INVISIBLE);
                                // The unread count is snapshotted from the map size before this
                                // page's items are processed.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                for (int i = 0; i < j.length(); i++) {
                                    JSONObject b = j.getJSONObject(i);
                                    eventDatas(b, i);
                                }
                                // The keypad is hidden after results only when keygroup is 1.
                                if (keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }
                            }
                            // This is reset only when "data" was parsed as an array. A response
                            // that fails parsing leaves the previous value.
                            isLoadMoreRunning = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This toast is also shown for a null body, which never gets parsed.
                    CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // The null check only guards the refresh reset. The retry logic below runs either
                // way.
                if (volleyError != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                // retry the initial load once while online
                if (totalItemCount.equals("0")) {
                    // first becomes true after the first error of this instance and is never reset
                    // in this class. So only the first failed initial load can trigger this retry.
                    // The retry always uses operation 0 and passes keyset as the keyboard code.
                    // Even a failed search therefore retries as the plain explore listing, with
                    // the static category/subcategory and the field expertise.
                    if (!first) {
                        NetworkCheck networkCheck = new NetworkCheck(getActivity());
                        boolean isNetwork = networkCheck.isConnectingToInternet();
                        if (isNetwork) {
                            // The retry reuses the same location strings and keyword as the failed
                            // call.
                            loadevents("0", keywordsearch, GroupExploreFragment.category, GroupExploreFragment.subcategory, GroupExploreFragment.this.expertise, latForVol, longForVol, 0, keyset);
                        }
                    }
                }
                // This is set after the retry call is queued, and the retry's own error callback
                // runs later on the main thread. By then first is already true, so a second
                // failure cannot chain another retry.
                first = true;
                loadmoreProgress.setVisibility(View.GONE);

            }
        });

        // A new queue is made on every call from the application context, so the queue does not
        // hold the fragment's context.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(jsonObjReq);
        try {
            // The URL's cache entry is removed and caching is turned off, so every call hits the
            // server. The policy sets a 30 s timeout with 0 retries, so a failure goes straight to
            // onErrorResponse.
            requestQueue.getCache().remove(group_list_data_url);
            jsonObjReq.setShouldCache(false);
            // DefaultRetryPolicy takes the initial timeout in milliseconds, the retry count and
            // the backoff multiplier, in that order.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        } catch (Exception e) {
            Log.e("exp", String.valueOf(e));
            Log.e("exp", group_list_data_url);
        }
    }

    /**
     * Escapes the value with JSONObject.quote and strips the outer quotes, so it can be spliced
     * inside a literal that is already quoted. For example, a"b is quoted as "a\"b" and returned
     * as a\"b. A null value becomes the text null, so the filter reads "like":"%null%".
     */
    private static String jsonText(String value) {
        if (value == null) {
            return "null";
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }


}
