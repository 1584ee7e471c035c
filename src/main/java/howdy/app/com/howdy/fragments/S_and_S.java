/*
 * Shows an event's sponsors and speakers in two tabs, under a toolbar styled from stored session
 * settings. onCreateView inflates the layout and reads the event id from the arguments. It then
 * builds an adapter and a linear layout manager for each RecyclerView, applies the logo and theme,
 * creates the tabs and finally calls view_call. view_call sends one GET request through the
 * application's Volley queue. Its response handler clears and refills the two list fields that
 * were handed to the adapters, then attaches and notifies the adapters. Selecting a tab only swaps
 * which of the two containers is visible.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.Speaker_Adapter;
import howdy.app.com.howdy.adapters.Speakers_pojo;
import howdy.app.com.howdy.adapters.Sponsors_Adapter;
import howdy.app.com.howdy.adapters.Sponsors_Pojo;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class S_and_S extends Fragment {
    ImageView img_inside_title, img_inside_chat, img_inside_title_subdomain, img_back_arrow, img_inside_chat_mail;
    Button img_btn_next;
    TabLayout tabLayout;
    RecyclerView speaker_list, sponsor_list;
    RelativeLayout speaker, sponsor;
    Toolbar toolbar;

    private Speaker_Adapter speaker_adapter;
    private Sponsors_Adapter sponsors_adapter;
    /**
     * Created once with the fragment and passed to the speaker adapter in onCreateView; view_call
     * clears and refills this same object rather than assigning a new list.
     */
    private List<Speakers_pojo> speakers_pojos = new ArrayList<>();
    private List<Sponsors_Pojo> sponsors_pojos = new ArrayList<>();

    /**
     * Set from the "event_id" argument in onCreateView and used by view_call to build the request
     * URL, so it must be assigned before view_call runs.
     */
    String event_id;

    public S_and_S() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_s_and__s, container, false);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle; a missing "event_id" key yields null, which is passed on to the URL
        // builder.
        event_id = getArguments().getString("event_id");

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        img_inside_title = (ImageView) rootView.findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) rootView.findViewById(R.id.img_inside_title_subdomain);
        tabLayout = (TabLayout) rootView.findViewById(R.id.pager_header);
        speaker_list = (RecyclerView) rootView.findViewById(R.id.speaker_list);
        sponsor_list = (RecyclerView) rootView.findViewById(R.id.sponsor_list);
        speaker = (RelativeLayout) rootView.findViewById(R.id.speaker);
        sponsor = (RelativeLayout) rootView.findViewById(R.id.sponsor);

        img_btn_next = (Button) rootView.findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);

        img_back_arrow = (ImageView) rootView.findViewById(R.id.img_back_arrow);

        speaker_adapter = new Speaker_Adapter(speakers_pojos, getActivity());
        sponsors_adapter = new Sponsors_Adapter(sponsors_pojos, getActivity());

        RecyclerView.LayoutManager speaker_List_Manager = new LinearLayoutManager(getActivity());
        speaker_list.setLayoutManager(speaker_List_Manager);

        RecyclerView.LayoutManager sponsor_List_Manager = new LinearLayoutManager(getActivity());
        sponsor_list.setLayoutManager(sponsor_List_Manager);
        // The subdomain logo view replaces the default header logo and is filled by Glide from the
        // logo URL kept in the login session.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getActivity()).load(LoginSessionManagement.getLogoUrl(getActivity())).into(img_inside_title_subdomain);

        // The stored background mode picks the toolbar look: "0" gives a white toolbar with
        // back_arrow, "1" and "2" use the theme color with different arrow icons, and any other
        // value leaves the toolbar as inflated.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            // The theme color is stored as a decimal integer string, e.g. "-16777216" for opaque
            // black (0xFF000000), which parseInt turns into the ARGB int; a non-numeric value
            // throws NumberFormatException and onCreateView fails.
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getActivity())));
        // The height is given in dp and converted to pixels as 40 × density, so a screen with
        // density 2.0 gets an 80 px indicator.
        tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));

        // setTabTextColors takes the unselected color then the selected one: modes "0" and "1"
        // show black text that turns white when selected, while mode "2" keeps black for both.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }

        // Create the sponsors tab
        TabLayout.Tab firstTab = tabLayout.newTab();
        // This text is also the key the tab listener compares against, so changing it here needs
        // the same change in onTabSelected.
        firstTab.setText("Sponsers"); // set the Text for the first Tab
        tabLayout.addTab(firstTab); // add  the tab  in the TabLayout

        // Create the speakers tab
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Speakers"); // set the Text for the second Tab

        tabLayout.addTab(secondTab); // add  the tab  in the TabLayout

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the whole hosting activity, not just this fragment.
                getActivity().finish();

            }
        });

        // Adding the first tab to an empty TabLayout selects it, but this listener is registered
        // afterwards. That initial selection therefore fires no onTabSelected, and both containers
        // keep the visibility set in the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The container is chosen by the tab's displayed text; text matching neither label
                // changes nothing.
                String optionName = tab.getText().toString();
                if (optionName.equals("Sponsers")) {
                    speaker.setVisibility(View.GONE);
                    sponsor.setVisibility(View.VISIBLE);

                } else if (optionName.equals("Speakers")) {
                    sponsor.setVisibility(View.GONE);
                    speaker.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // view_call is started last so that event_id, the adapters and the lists already exist
        // when its response arrives.
        view_call();
        return rootView;
    }


    /*Volley Method*/
    private void view_call() {
        // The access token and event id become part of the URL; only the event id is written to
        // the log.
        final String eventViewListDataUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getActivity()), event_id);
        Log.e("eventViewListDataUrl", event_id);
        // The non-cancelable dialog blocks the screen until a listener dismisses it; both the
        // success and the error listener dismiss it before doing anything else.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                eventViewListDataUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A null body or one starting with the literal "<HTML>" (case-sensitive) is
                // ignored without any message; anything else is parsed as a JSON object.
                if (response != null && !response.startsWith("<HTML>")) {

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // Both "error" and "message" are required; if either is missing, getString
                        // throws JSONException, which the catch below prints and otherwise
                        // ignores.
                        String error = jObj.getString("error");
                        String message = jObj.getString("message");

                        // Only the string "false" counts as success; any other value shows the
                        // server's message as a toast. A success without "data" does nothing.
                        if (error.equals("false")) {
                            if (jObj.has("data")) {
                                JSONObject eventData = jObj.getJSONObject("data");
                                // Sponsors and speakers are read only when "agenda" is a JSON
                                // array; "event_sponsor" and "speaker_details" must then be
                                // arrays too.
                                if (!(eventData.get("agenda") instanceof JSONArray)) {
                                } else {
                                    JSONArray sponsorArray = eventData.getJSONArray("event_sponsor");
                                    // Clearing first makes a repeated response replace the list
                                    // instead of appending to it; each sponsor object must carry
                                    // name, logo_url, sponser_title and web_url, or getString
                                    // throws and parsing stops.
                                    sponsors_pojos.clear();

                                    for (int i = 0; i < sponsorArray.length(); i++) {
                                        JSONObject sponsorObject = sponsorArray.getJSONObject(i);
                                        Sponsors_Pojo sponsors_pojo = new Sponsors_Pojo();


                                        sponsors_pojo.setName(sponsorObject.getString("name"));
                                        sponsors_pojo.setLogo_url(sponsorObject.getString("logo_url"));
                                        sponsors_pojo.setSponser_title(sponsorObject.getString("sponser_title"));
                                        sponsors_pojo.setWeb_url(sponsorObject.getString("web_url"));

                                        sponsors_pojos.add(sponsors_pojo);
                                    }
                                    // The adapter is attached only once data arrives, so the list
                                    // is empty before the response; notifyDataSetChanged is then
                                    // called after the shared list has been refilled.
                                    sponsor_list.setAdapter(sponsors_adapter);
                                    sponsors_adapter.notifyDataSetChanged();

                                    // The speakers tab's list, filled from "speaker_details" as
                                    // the agenda screen fills its own.
                                    JSONArray speakerArray = eventData.getJSONArray("speaker_details");
                                    speakers_pojos.clear();
                                    // Each speaker object needs name, organization, user_avatars
                                    // and profile keys; the "organization" value is stored through
                                    // setOrgnaization.
                                    for (int k = 0; k < speakerArray.length(); k++) {
                                        JSONObject speakerObject = speakerArray.getJSONObject(k);
                                        Speakers_pojo speakers_pojo = new Speakers_pojo();
                                        speakers_pojo.setName(speakerObject.getString("name"));
                                        speakers_pojo.setOrgnaization(speakerObject.getString("organization"));
                                        speakers_pojo.setUser_avatars(speakerObject.getString("user_avatars"));
                                        speakers_pojo.setProfile(speakerObject.getString("profile"));
                                        speakers_pojos.add(speakers_pojo);
                                    }
                                    speaker_list.setAdapter(speaker_adapter);
                                    speaker_adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any Volley error the dialog is dismissed and nothing else happens: the lists
                // keep their previous contents and no message is shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The request goes on the queue held by MyApplication, and any cache entry stored under
        // the same URL is then removed.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventViewListDataUrl);
    }

}
