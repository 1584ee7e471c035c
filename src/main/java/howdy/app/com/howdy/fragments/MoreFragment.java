/*
 * Bottom sheet listing the signed-in user's followers. onCreateView builds the RecyclerView with a
 * FollowListAdapter over followlist, colours the title by the stored background mode, then calls
 * followList with the user id and type "1". followList chooses the followers or following
 * endpoint, shows a blocking progress dialog, and enqueues a Retrofit GET. Its callback parses
 * data.data into FollowListModel items and refreshes the adapter.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.FollowListAdapter;
import howdy.app.com.howdy.adapters.FollowListModel;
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

public class MoreFragment extends BottomSheetDialogFragment {

    private FollowListAdapter followAdapter;
    /**
     * The adapter is built over this same list; each response appends to it, and it is never
     * cleared here.
     */
    private List<FollowListModel> followlist = new ArrayList<>();
    private RecyclerView recyclerView;
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    TextView emptyView,title;
    String loginId,key;


    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater,
              ViewGroup container, Bundle savedInstanceState) {
        final View view  = inflater.inflate(R.layout.activity_following_list, container, false);
        title =(TextView)view.findViewById(R.id.title);
        img_inside_title = (ImageView)view.findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) view.findViewById(R.id.img_inside_title_subdomain);
        recyclerView=(RecyclerView) view.findViewById(R.id.follwerList);
        emptyView = (TextView)view.findViewById(R.id.nodata);
        followAdapter = new FollowListAdapter(followlist, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(followAdapter);
        // Background modes "0" and "1" give a white title and "2" a black one; other values keep
        // the layout colour.
        if (LoginSessionManagement.getBackground(getActivity()).equals("0")){
            title.setTextColor(getResources().getColor(R.color.white));
        }else if (LoginSessionManagement.getBackground(getActivity()).equals("1")){
            title.setTextColor(getResources().getColor(R.color.white));
        }else if (LoginSessionManagement.getBackground(getActivity()).equals("2")){
            title.setTextColor(getResources().getColor(R.color.black));
        }
        loginId = LoginSessionManagement.getUserId(getContext());
        Log.e("id",loginId);
        followList(loginId,"1");

        return view;
    }
    /**
     * Type "1" loads followers and "2" following; any other type leaves url empty and the title
     * unchanged, yet the request is still sent.
     */
    private void followList(String id, String type) {
        String url = "";
        if (type.equals("1")) {
            url = HowdyUtils.followersListApi(LoginSessionManagement.getAccessToken(getActivity()), id);
            title.setText("Followers");
        }
        else if (type.equals("2")) {
            url = HowdyUtils.followingListApi(LoginSessionManagement.getAccessToken(getActivity()), id);
            title.setText("Following");
        }
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading");
        // Not cancelable, so the dialog stays until one of the two callbacks dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        ServiceGenerator.createService(Api.class,getActivity())
                .getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
               if (dialog!=null){
                    dialog.dismiss();
                }
                try {
                    JSONObject  jsonObject;
                    // Retrofit's body() is null for non-success HTTP codes, so the call throws,
                    // the catch logs it, and the list is left unchanged.
                    JSONObject object = new JSONObject(res.body().string());
                    if (object.has("data")) {
                        jsonObject = object.getJSONObject("data");
                        // The item array is nested under data.data; if the outer data key is
                        // missing, nothing is added and the empty view stays hidden.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            FollowListModel model = new FollowListModel();
                            model.setId(jsonObject.getString("user_id"));
                            model.setFirst_name(jsonObject.getString("first_name"));
                            model.setOrganization(jsonObject.getString("organization"));
                            model.setS3_url(jsonObject.getString("profile_url"));
                            followlist.add(model);
                        }
                        followAdapter.update(followlist);
                        followAdapter.notifyDataSetChanged();
                        // The empty view is shown only for a zero-length array and is never hidden
                        // again here.
                        if (jsonArray.length() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only closes the dialog, with no message to the user.
                dialog.dismiss();

            }
        });
    }

}
