package howdy.app.com.howdy.fragments;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import howdy.app.com.howdy.adapters.GroupListAdapter;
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

public class ClassExploreFragment extends Fragment {

    public RecyclerView recyclerView;
    ShimmerFrameLayout shimmerFrameLayout;
    public GroupListAdapter mAdapter;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    int is_online;
    public static String subcategory;

    private Context contexT;
    String subcatid;
    public static String category;

    SwipeRefreshLayout mSwipeRefreshLayout;

    LinearLayout loadmoreProgress;
    RelativeLayout rly_default_create_txt;

    TextView textView_default_msg;

    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    TextView textView_titl,textView_desc;


    String group_list_data_url;

    String strcrd;
   String book_coaches_list = "";
    public static String subcategoryid1;
    String ispaidclass = "";
    public static String categoryiddata;
    public int keygroup;
    public int keyset;
    public static String subcat;
    TextView txt_create_event,txt_create_event1;
    RelativeLayout nores;

    String expertise;
    String data;

    String catLoadKey = "";

    boolean first = false;

    /**
     * Builds the group/class list URL from the search filters (mode 1) or the explore
     * settings (mode 0) and loads the list from the server.
     */
    public void loadevents(final String offSet, final String keywordsearch, String categoryKey, String subcatKey, String level,
                           final String latForVol, final String longForVol, int mode, int filterType) {

        if (!catLoadKey.equals("")) {
            String categoryFilter = "\"category_id\":" + catLoadKey + ",";
        }
        try {

            if (mode == 1) {

                String DOMAIN_USER_ID = LoginSessionManagement.getDomain_userID(contexT);

                String OR_LOCATIONFILTER = "\"OR\":{\"user_id\":" + DOMAIN_USER_ID + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
                if (categoryKey != null && subcatKey != null && !level.equalsIgnoreCase("0") && keywordsearch != null
                        && latForVol != null && longForVol != null && filterType == 16) {

                    if (CommonUtils.partner_id == 0) {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                    } else {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("latcatsubcatkeycat", group_list_data_url);
                } else if (!"0".equalsIgnoreCase(level) && !"".equalsIgnoreCase(keywordsearch) && categoryKey != null) {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !level.equalsIgnoreCase("0") && keywordsearch != null && categoryKey != null && filterType == 10) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupschlatpasexpercatt", group_list_data_url);
                    } else if (keywordsearch != null && categoryKey != "11" && level.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && filterType == 7) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level == "0" || categoryKey == null || filterType != 6))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchpasexpertcat", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0")) {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryKey != "11" && subcat != null && keyset == 14) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkeycatsub", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryKey != "11") {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkeycat", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkey", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || filterType != 1)) {
                        if (keywordsearch != null && categoryKey != "11" && subcat != null) {

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                        } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == "11" || subcat == null))) {

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }
                    } else {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0") && categoryKey == "11") {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && level == "0" && keywordsearch != null && categoryKey != null && keyset == 13) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupschlatkeycat", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level != "0" || categoryKey == null))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groukeycatt", group_list_data_url);
                    }
                } else if (categoryKey != null && subcatKey.equalsIgnoreCase("null") && level.equalsIgnoreCase("0")) {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryKey != "11" && subcat != null || filterType == 15 || filterType == 12 || filterType == 18) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("gslatlongaddress", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == null || filterType != 4))) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }
                } else if (categoryKey != null && (!subcatKey.equalsIgnoreCase("null") && subcatKey != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && level.equalsIgnoreCase("0")) && keywordsearch.equalsIgnoreCase("")) {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryKey != null && filterType == 12) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == null || filterType != 5))) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else if (!level.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && filterType == 11) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchlatpas", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level.equalsIgnoreCase("0") || filterType != 8))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchpas", group_list_data_url);
                    }
                } else if (level.equalsIgnoreCase("0") || "".equalsIgnoreCase(keywordsearch)) {
                    if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(level) || (categoryKey == null || subcat != null) || filterType != 7)) {
                        if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0") && keyset == 9) {
                            Log.e("entering lat only", "entering pass exper");

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                            Log.e("gslatonlys", group_list_data_url);

                        }
                    } else {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }


                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" &&
                            !level.equalsIgnoreCase("0") && keywordsearch != null) {


                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchlatpasexpert", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null
                            || level.equalsIgnoreCase("0") || filterType != 2))) {


                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchpasexpert", group_list_data_url);

                    }
                }
            } else if (mode == 0) {
                String filter;
                if (!offSet.equalsIgnoreCase("0")) {

                    if (subcatid == null) {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":" + offSet + ",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    } else {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":" + offSet + ",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    }

                    if (book_coaches_list.equals("coaches")) {

                        group_list_data_url = HowdyUtils.casspersonalcoach_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offSet);

                    } else if (CommonUtils.partner_id != 0) {

                        if (ispaidclass.equals("0")) {

                            if (is_online == 0) {
                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                            } else {

                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                            }

                        } else {

                            group_list_data_url = HowdyUtils.classlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT)
                                    , LoginSessionManagement.getDomainID(contexT), offSet);

                        }

                    } else if (ispaidclass.equals("0")) {

                        if (is_online == 0) {
                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                        } else {

                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                        }

                    } else {

                        group_list_data_url = HowdyUtils.class_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offSet);

                    }
                } else {

                    if (subcatid == null) {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    } else {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    }

                    if (book_coaches_list.equals("coaches")) {
                        String partnerCoachesFilter = "&filter={\"where\":{\"is_group\":1,\"is_class_type\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + LoginSessionManagement.getUserId(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        String coachesFilter = "&filter={\"where\":{\"is_group\":1,\"is_class_type\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        if (CommonUtils.partner_id != 0) {
                            group_list_data_url = HowdyUtils.personalCoachesList(LoginSessionManagement.getAccessToken(contexT)) + partnerCoachesFilter;
                        } else {
                            group_list_data_url = HowdyUtils.personalCoachesList(LoginSessionManagement.getAccessToken(contexT)) + coachesFilter;
                            Log.e("personalCoachesList", group_list_data_url);
                        }

                    } else if (CommonUtils.partner_id != 0) {

                        if (ispaidclass.equals("0")) {

                            if (is_online == 0) {
                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                            } else {

                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                            }

                        } else {

                            group_list_data_url = HowdyUtils.class_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT)
                                    , LoginSessionManagement.getDomainID(contexT));

                        }

                    } else if (ispaidclass.equals("0")) {

                        if (is_online == 0) {
                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                        } else {

                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                        }

                    } else {

                        group_list_data_url = HowdyUtils.class_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
                        Log.e("myEventsListUrl1", group_list_data_url);

                    }

                }
                Log.e("myEventsListUrl1", group_list_data_url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        //Hide loading of pull to refresh
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        Log.e("myEvents OnResponse", response);
                        if (response!=null && !response.startsWith("<HTML>")) //200 Validation
                        {
                            try {

                                JSONObject jsonResponse = new JSONObject(response);
                                if (jsonResponse.getJSONArray("data").length() == 0 && keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                    groupObjectArray.clear();
                                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                    LinearLayoutManager llm = new LinearLayoutManager(contexT);
                                    recyclerView.setLayoutManager(llm);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(mAdapter);
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    nores.setVisibility(View.VISIBLE);
                                    if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                        txt_create_event1.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_create_event1.setVisibility(View.GONE);
                                    }
                                    rly_default_create_txt.setVisibility(View.GONE);
                                }
                                if (jsonResponse.has("data")) {
                                    JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                    if (jsonArray.length() < 15) {
                                        isLoadMoreCompleted = true;
                                    }
                                    if (jsonArray.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            eventDatas(jsonArray.getJSONObject(i));
                                        }


                                        mAdapter.update(groupObjectArray);
                                        mAdapter.notifyDataSetChanged();
                                        if(keygroup == 1) {
                                            CommonUtils.hideKeyPad(contexT);
                                        }
                                    } else if (offSet.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        txt_create_event.setText(R.string.createclass);
                                        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                        try {
                                            textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity())+ " Class");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        textView_desc.setText("No Class Found");
                                        textView_default_msg.setText(contexT.getResources().getString(R.string.creategroupcontent));
                                        nores.setVisibility(View.VISIBLE);

                                    }
                                    isLoadMoreRunning = false;
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {

                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                if (offSet.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(group_list_data_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Returns the text as the contents of a JSON string literal, without the surrounding quotes.
     */
    private static String jsonText(String value) {
        if (value == null) {
            return "null";
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

}
