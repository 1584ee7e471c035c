/*
 * A bottom sheet that loads and shows either the followers or the followed users of one user.
 * onCreateView builds the list, which is backed by the shared followlist, and colors the title
 * from the stored background setting. It then reads "key" and "userId" from the arguments and
 * calls followList. followList picks the endpoint, shows a blocking progress dialog and enqueues
 * the request; the callback turns each entry of the response's data.data array into a
 * FollowListModel appended to followlist. onDestroyView cancels that request and dismisses the
 * dialog when the view goes away.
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

public class FollowingList extends BottomSheetDialogFragment {

    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    TextView title, emptyView;
    String key ,loginId;
    private RecyclerView recyclerView;
    private FollowListAdapter followAdapter;
    /**
     * The adapter is built with this same list, and the response callback appends to it rather
     * than replacing it.
     */
    private List<FollowListModel> followlist = new ArrayList<>();
    /**
     * The pending request and its dialog are kept in fields so onDestroyView can cancel and
     * dismiss them.
     */
    private Call<ResponseBody> followCall;
    private ProgressDialog followDialog;

    /**
     * No arguments are set here, so the caller must attach a Bundle with "key" and "userId" before
     * showing the sheet, because onCreateView reads them straight from getArguments().
     */
    public static FollowingList newInstance() {
        FollowingList fragment = new FollowingList();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_following_list, container, false);

        title = (TextView) view.findViewById(R.id.title);
        img_inside_title = (ImageView) view.findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) view.findViewById(R.id.img_inside_title_subdomain);

        recyclerView = (RecyclerView) view.findViewById(R.id.follwerList);
        emptyView = (TextView) view.findViewById(R.id.nodata);

        followAdapter = new FollowListAdapter(followlist, getActivity());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(followAdapter);



        // Background "0" or "1" gives a white title and "2" a black one; any other value keeps the
        // layout's own title color.
        if (LoginSessionManagement.getBackground(getActivity()).equals("0")) {

            title.setTextColor(getResources().getColor(R.color.white));




        } else if (LoginSessionManagement.getBackground(getActivity()).equals("1")) {

            title.setTextColor(getResources().getColor(R.color.white));


        }
        else if (LoginSessionManagement.getBackground(getActivity()).equals("2")) {


            title.setTextColor(getResources().getColor(R.color.black));



        }
        Bundle bundle =getArguments();

        // key and loginId are assigned inside the Log.e calls, so these lines both store and log
        // the arguments.
        Log.e("check",key = bundle.getString("key"));
        Log.e("id",loginId = bundle.getString("userId"));

        followList(loginId,key);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the callback from reaching views that no longer exist once the sheet is
        // closed.
        if (followCall != null) {
            followCall.cancel();
        }
        if (followDialog != null && followDialog.isShowing()) {
            followDialog.dismiss();
        }
        super.onDestroyView();
    }

    // key "1" loads followers, key "2" loads followed users
    private void followList(String login_iD, String key) {
        // If key is neither "1" nor "2", url stays empty and the title keeps its layout text, but
        // the request is still sent.
        String url = "";
        if (key.equals("1")) {
            url = HowdyUtils.followersListApi(LoginSessionManagement.getAccessToken(getActivity()), login_iD);
            title.setText("Followers");
        } else if (key.equals("2")) {
            url = HowdyUtils.followingListApi(LoginSessionManagement.getAccessToken(getActivity()), login_iD);
            title.setText("Following");
        }


        // The dialog cannot be cancelled by the user; it is dismissed in onResponse, in onFailure
        // or in onDestroyView.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        followDialog = dialog;
        dialog.setMessage("Loading");
        dialog.setCancelable(false);
        dialog.show();

        Api nodeSignUpApi = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> getSubCategories = nodeSignUpApi.getApiRequest(url);
        followCall = getSubCategories;

        getSubCategories.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                if (dialog != null) {
                    dialog.dismiss();
                }

                try {
                    // The body is read once as a string, and the expected shape is {"data":
                    // {"data": [ ... ]}}. A null body, for example on an error status, throws here
                    // and lands in the catch, which shows the empty view.
                    JSONObject jsonObject = new JSONObject(response.body().string());


                    // Without a top-level "data" key nothing is added and the empty view is left
                    // as the layout set it.
                    if (jsonObject.has("data")) {

                        JSONObject object = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = object.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject entry = jsonArray.getJSONObject(i);

                            FollowListModel followParticipents = new FollowListModel();

                            // getString throws if an entry lacks any of these four fields, which
                            // ends the loop early and jumps to the catch.
                            String  id = entry.getString("user_id");
                            String name = entry.getString("first_name");
                            String organization = entry.getString("organization");
                            String s3_url = entry.getString("profile_url");

                            followParticipents.setId(id);
                            followParticipents.setFirst_name(name);
                            followParticipents.setOrganization(organization);
                            followParticipents.setS3_url(s3_url);

                            followlist.add(followParticipents);

                        }
                        followAdapter.update(followlist);
                        followAdapter.notifyDataSetChanged();
                        // The empty view is shown only when the array has zero entries; nothing
                        // here hides it again.
                        if (jsonArray.length() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }



                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    emptyView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure, including one caused by cancelling in onDestroyView, only closes the
                // dialog and does not show the empty view.
                dialog.dismiss();
            }
        });




    }
}
