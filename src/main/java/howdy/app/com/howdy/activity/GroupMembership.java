/*
 * Builds a filter for the membership list from the intent extras and the logged-in user's id,
 * fetches the list once through the Retrofit Api service, and turns each record into a
 * MemberListModel for the adapter. Ownership is decided by comparing the logged-in id with
 * user_id_group, ignoring case. The empty-state text shows when no rows come back, when the body
 * fails to parse, or when the call fails.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.MemberListAdapter;
import howdy.app.com.howdy.adapters.MemberListModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The memberships of one type (extra user_type: "member", "coach" or "staff") in a paid group
 * (extra group_id). The group's owner (extra user_id_group) sees everyone's; anyone else sees
 * only their own.
 */
public class GroupMembership extends HowdyAppCompatActivity {

    /**
     * The adapter holds this same list, so rows are added here and notifyDataSetChanged is then
     * called once.
     */
    ArrayList<MemberListModel> memberListModels = new ArrayList<>();
    MemberListAdapter memberListAdapter;
    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_membership);
        String group_id = getIntent().getStringExtra("group_id");
        String user_type = getIntent().getStringExtra("user_type");
        String user_id_group = getIntent().getStringExtra("user_id_group");
        String user_login_id = LoginSessionManagement.getUserId(getApplicationContext());

        ((TextView) findViewById(R.id.membership_title)).setText(user_type);
        no_data = findViewById(R.id.no_data);
        RecyclerView list_member = findViewById(R.id.list_member);
        list_member.setLayoutManager(new LinearLayoutManager(this));
        memberListAdapter = new MemberListAdapter(memberListModels, this);
        list_member.setAdapter(memberListAdapter);
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The where object is left without its closing brace so that to_user_id can be appended;
        // the brace after it in the URL below closes it.
        String where = "{\"group_contact_id\":" + group_id + ",\"user_type\":\"" + user_type + "\"";
        // A missing user_id_group makes equalsIgnoreCase return false, so the filter narrows to
        // the user's own rows.
        if (!user_login_id.equalsIgnoreCase(user_id_group)) {
            where += ",\"to_user_id\":" + user_login_id;
        }
        // With group_id 12, user_type "coach" and a non-owner whose id is 7, the filter is
        // {"where":{"group_contact_id":12,"user_type":"coach","to_user_id":7},"order":"id
        // desc","limit":"50","skip":"0"}. That asks for at most 50 rows, newest id first. group_id
        // and the user id go in unquoted, so they must be numeric for the JSON to hold.
        String url = HowdyUtils.group_contact_invite_list(LoginSessionManagement.getAccessToken(getApplicationContext()))
                + "&filter={\"where\":" + where + "},\"order\":\"id desc\",\"limit\":\"50\",\"skip\":\"0\"}";
        Api apiService = ServiceGenerator.createService(Api.class, this);
        apiService.getApiRequest(url).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for a non-2xx reply, and the exception that
                    // follows lands in the catch like a parse error.
                    JSONArray array = new JSONObject(response.body().string()).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobj = array.getJSONObject(i);
                        MemberListModel memberListModel = new MemberListModel();
                        memberListModel.setId(jsonobj.getString("id"));
                        // Each row shows the buyer's name and photo next to the owner's
                        // organization, each copied as the server returns it.
                        memberListModel.setOwner_name(jsonobj.getString("buyer_name"));
                        memberListModel.setOwner_organization(jsonobj.getString("owner_organization"));
                        memberListModel.setRef_no(jsonobj.getString("reference_no"));
                        memberListModel.setDue_date(jsonobj.getString("next_due_date"));
                        memberListModel.setUser_type(jsonobj.getString("user_type"));
                        memberListModel.setIs_joined(jsonobj.getString("is_joined"));
                        memberListModel.setOwner_profile_url(jsonobj.getString("buyer_profile_url"));
                        memberListModels.add(memberListModel);
                    }
                    memberListAdapter.notifyDataSetChanged();
                    // This is checked after adding, so a successful but empty data array also
                    // shows the empty text.
                    no_data.setVisibility(memberListModels.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                no_data.setVisibility(View.VISIBLE);
            }
        });
    }
}
