/*
 * Shows one event's venue on an embedded Google map with its description, date and time, and
 * offers buy, donate, directions and back actions. onCreateView checks Play services and wires the
 * MapView. It then reads the event flags from the arguments to decide which buttons show, themes
 * the toolbar from the stored session, and calls view_call to fetch the event. The map and the
 * network response can arrive in either order: onMapReady stores googleMap, the response stores
 * current, and whichever runs second places the camera and marker. The lifecycle overrides forward
 * to mapView, which an embedded MapView needs in order to draw and release its resources.
 */
package howdy.app.com.howdy.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapFragment extends Fragment implements OnMapReadyCallback{
    ProgressBar progressBar2;
    ArrayList<String> array_room_id;
    View rlyout_top,rlyout_topLogo;
    MapView mapView;
    String event_id,str_title,home,is_Admin,is_donate,is_funding,
           event_type_name,matrix_room_id;
    public String currency_id_event;
    /**
     * Raw coordinate strings from the event response; they stay null until view_call's response is
     * parsed, and they feed both the LatLng and the directions link.
     */
    private String latitude,longitude;
    int isPaid;
    JSONArray Event_invite_array;
    ImageView img_inside_title,img_inside_title_subdomain,img_inside_chat_mail,img_inside_chat,img_back_arrow;
    LinearLayout relativeLayout_bottom;
    RelativeLayout rely,btn_rly_open_map,headerlogo;
    Button event_buy_img,donate;
    TextView textView_venue,textView_date,textView_time;
    Thread showUnReadMsgThread;
    private com.google.android.gms.maps.MapFragment mapFragment;
    /**
     * Venue position, set by the response handler and read by onMapReady, so the marker can be
     * placed by whichever of the two runs last.
     */
    LatLng current ;
    Marker currentMarker;
    Toolbar toolbar;
    RelativeLayout back_arrow_layout;
    /**
     * Null until onMapReady runs; the response handler dereferences it inside its own try block.
     */
    private GoogleMap googleMap;
    /**
     * Used as the marker title in onMapReady when the response arrives before the map.
     */
    private String venue_address;

    public MapFragment() {
    }
    @Override public View onCreateView(LayoutInflater inflater,
                                                 ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        MapsInitializer.initialize(getActivity());
        // The status decides whether the map is set up at all; on any non-success status the map
        // stays blank, but the rest of the screen is still built.
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        switch (playServicesStatus)
        {
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                Toast.makeText(getActivity(), "UPDATE REQUIRED", Toast.LENGTH_SHORT).show();
                break;
            case ConnectionResult.SERVICE_MISSING:
                Toast.makeText(getActivity(), "SERVICE MISSING", Toast.LENGTH_SHORT).show();
                break;
            case ConnectionResult.SUCCESS:
                // mapView is only assigned when the status is 0. onResume, onDestroy and
                // onLowMemory forward to it when it is there.
                mapView = (MapView) view.findViewById(R.id.map);
                mapView.onCreate(savedInstanceState);
                if (mapView != null)
                {
                    mapView.getMapAsync(this);
                }
                break;
            default:
                // Other statuses are shown as the raw numeric result code, which is queried a
                // second time for the toast.
                Toast.makeText(getActivity(), String.valueOf(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity())), Toast.LENGTH_SHORT).show();
                break;
        }
        // All view setup shares one try, so an exception part way leaves the later listeners and
        // theming unset, while the fragment still returns its view and fetches the event.
        try {
            // Starts as an empty list, but the bundle value replaces it and is null when the key
            // is absent.
            array_room_id = new ArrayList<>();
            Bundle bundle = getArguments();
            if (bundle != null) {
                event_id = bundle.getString("event_id");
                str_title = bundle.getString("str_title");
                home = bundle.getString("home");
                array_room_id = bundle.getStringArrayList("array_room_id");
                // Defaults to 0 when the key is missing, which hides the Buy button for
                // non-admins.
                isPaid = getArguments().getInt("is_paid", 0);
                is_Admin = getArguments().getString("is_Admin");
                currency_id_event = getArguments().getString("currency_id_event");
                is_donate = getArguments().getString("is_donate");
                is_funding = getArguments().getString("is_funding");
            }
            rlyout_top = view.findViewById(R.id.rlyout_top);
            img_inside_title = (ImageView)view.findViewById(R.id.header_logo);
            img_inside_title_subdomain = (ImageView) view.findViewById(R.id.img_inside_title_subdomain);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            textView_venue =(TextView) view.findViewById(R.id.textView_venue);
            textView_date = (TextView) view.findViewById(R.id.textView_date);
            textView_time = (TextView) view.findViewById(R.id.textView_time);
            btn_rly_open_map = (RelativeLayout) view.findViewById(R.id.btn_rly_open_map);
            img_inside_chat_mail = (ImageView) view.findViewById(R.id.img_inside_mail);
            img_inside_chat = (ImageView) view.findViewById(R.id.img_inside_chat);
            rely = (RelativeLayout) view.findViewById(R.id.rely);
            progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
            event_buy_img = (Button)view.findViewById(R.id.img_btn_next);
            event_buy_img.setText(getResources().getString(R.string.Buy));
            img_back_arrow = (ImageView) view.findViewById(R.id.img_back_arrow);
            donate = (Button)view.findViewById(R.id.multi_donate);
            // Buy shows only for a non-admin on a paid event, and Donate shows only in that same
            // case with either flag at "1". Example: is_Admin "0", isPaid 1, is_donate "0",
            // is_funding "1" gives both buttons visible. In the other two branches Donate keeps
            // its layout visibility.
            if (is_Admin.equals("1")){
                event_buy_img.setVisibility(View.GONE);
            }
            else{
                if (isPaid == 0){
                    event_buy_img.setVisibility(View.GONE);
                }
                else{
                    event_buy_img.setVisibility(View.VISIBLE);
                    if (is_donate.equals("1") || is_funding.equals("1")){
                        donate.setVisibility(View.VISIBLE);
                    }
                    else {
                        donate.setVisibility(View.GONE);
                    }
                }
            }
            event_buy_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the event details to the payment screen; backpress "contact_frag" is
                    // passed along with the other extras.
                    Intent send_ticket = new Intent(getActivity(), Ticket_PayActivity.class);
                    send_ticket.putExtra("private", 1);
                    send_ticket.putExtra("event_id",event_id);
                    send_ticket.putExtra("str_title",str_title);
                    send_ticket.putExtra("is_paid",isPaid);
                    send_ticket.putExtra("backpress","contact_frag");
                    send_ticket.putExtra("currency_id_event",currency_id_event);
                    // Sets a shared static flag before leaving, which other code reading
                    // CommonUtils.offline will see.
                    CommonUtils.offline = "2";
                    startActivity(send_ticket);
                    // Finishing the host activity means returning from the payment screen does not
                    // come back to this map.
                    getActivity().finish();
                }
            });

            // The subdomain logo replaces the header logo and is loaded through Glide from the
            // logo URL stored in the session.
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getActivity()).load(LoginSessionManagement.getLogoUrl(getActivity())).into(img_inside_title_subdomain);
            // The stored theme colour must be a decimal colour int such as -16777216 (0xFF000000,
            // opaque black); a hex string like "#FF0000" would make parseInt throw.
            btn_rly_open_map.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            // Background mode "0" gives a white toolbar with the back_arrow drawable, "1" the
            // theme colour with back_arrow_icon, and "2" the theme colour with back_arrow; any
            // other value leaves the layout defaults.
            if (LoginSessionManagement.getBackground(getContext()).equals("0")){
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }else if (LoginSessionManagement.getBackground(getContext()).equals("1")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }else if (LoginSessionManagement.getBackground(getContext()).equals("2")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }

            btn_rly_open_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a directions link from the response coordinates; for example latitude
                    // "12.5" and longitude "77.6" give daddr=12.5,77.6. ACTION_VIEW lets the
                    // system choose a maps app or browser.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?&daddr=" + latitude + "," + longitude));
                    startActivity(intent);
                }
            });

            img_back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        getActivity().finish();
                }
            });

            donate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WalletAddcash.class);
                    intent.putExtra("donate","donate");
                    intent.putExtra("event","event");
                    intent.putExtra("event_id",event_id);
                    // The is_funding extra is added only when the flag is "1"; otherwise it is
                    // absent from the intent.
                    if(is_funding.equals("1")){
                        intent.putExtra("is_funding", 1);
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
            });

        }
        catch (Exception e){

        }

        // Runs outside the try, so the event is fetched even when part of the view setup failed.
        view_call();
        return view;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept so a response that arrives later can move the camera itself.
        this.googleMap = googleMap;
        // A null current means the response has not been parsed yet; the response handler will
        // then place the marker.
        if (current != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 15F));
            // After jumping straight to zoom 15, a 2000 ms zoom animation to the same level runs
            // with no completion callback.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15F), 2000, null);
            currentMarker = googleMap.addMarker(new MarkerOptions().position(current).title(venue_address));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause is forwarded after super, and a running unread-message thread is interrupted.
        if (mapView != null) mapView.onPause();
        if(showUnReadMsgThread != null && showUnReadMsgThread.isAlive())
        {
            showUnReadMsgThread.interrupt();
        }
    }
    @Override
    public void onResume() {
        if (mapView != null) mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }
    private void view_call() {
        // The URL carries the session access token and event_id; a null event_id from missing
        // arguments goes into it as-is.
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getActivity()),event_id);
        progressBar2.setVisibility(View.VISIBLE);
        // Volley delivers both callbacks on the main thread, so views are touched directly inside
        // them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar2.setVisibility(View.GONE);

                        if (response != null) {

                            if (response.startsWith("<HTML>")) {
                                // skip Html page
                            }
                            else{

                                try {
                                    JSONObject object = new JSONObject(response);

                                    // The "error" field is read as text and compared to "false";
                                    // any other value shows the server message as a toast.
                                    String strStatus = object.getString("error");
                                    String msg = object.getString("message");
                                    if (strStatus.equals("false")) {
                                        if (object.has("data")) {
                                            JSONObject  jsonObject = object.getJSONObject("data");

                                            // Every getString throws if its key is missing, so a
                                            // response without any one of these fields, even an
                                            // unused one, stops parsing before the map and text
                                            // are set.
                                            String strid = jsonObject.getString("id");
                                            String title = jsonObject.getString("title");
                                            String description = jsonObject.getString("description");
                                            String address = jsonObject.getString("address");
                                            venue_address = address;
                                            String status = jsonObject.getString("is_active");
                                            String guest_invite = jsonObject.getString("guest_invite");
                                            String is_guest = jsonObject.getString("is_guest");
                                            String event_description = jsonObject.getString("event_description");
                                            String website_url = jsonObject.getString("website_url");
                                            latitude = jsonObject.getString("latitude");
                                            longitude = jsonObject.getString("longitude");
                                            JSONObject event_type_object = jsonObject.getJSONObject("event_type");
                                            String event_type_id = event_type_object.getString("id");
                                            event_type_name = event_type_object.getString("name");
                                            matrix_room_id = jsonObject.getString("matrix_room_id");

                                            JSONObject user_object = jsonObject.getJSONObject("user");
                                            String user_id = user_object.getString("id");
                                            JSONObject user_profile_object = user_object.getJSONObject("user_profile");
                                            String user_profile_id = user_profile_object.getString("id");
                                            String user_name = user_profile_object.getString("first_name");

                                            String event_date =jsonObject.getString("event_date");
                                            String event_month = jsonObject.getString("event_month");
                                            String event_time = jsonObject.getString("event_time");
                                            String image_url = jsonObject.getString("admin");
                                            String image = jsonObject.getString("image_url");
                                            Event_invite_array = jsonObject.getJSONArray("EventInvites");

                                            // A non-numeric coordinate makes Double.valueOf throw,
                                            // and the outer catch then skips the map and all text
                                            // updates.
                                            current = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                                            // If the map is not ready yet, googleMap is null and
                                            // the call throws; this catch swallows it, and
                                            // onMapReady places the marker later from current.
                                            try {
                                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 15F));
                                                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15F), 2000, null);
                                                currentMarker = googleMap.addMarker(new MarkerOptions().position(current).title(address));
                                            }
                                            catch (Exception e){

                                            }


                                            // A JSON null comes back from getString as the text
                                            // "null", so both that and an empty string count as
                                            // absent and leave the layout text in place.
                                            if (!description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {

                                                textView_venue.setText("Venue: " + description);
                                            }
                                            if (!event_month.equalsIgnoreCase("") && !event_month.equalsIgnoreCase("null")
                                                    && !event_date.equalsIgnoreCase("") && !event_date.equalsIgnoreCase("null")) {
                                                // Month and date are stacked on two lines in one
                                                // view.
                                                textView_date.setText(event_month + "\n" + event_date);
                                            }
                                            if (!event_time.equalsIgnoreCase("") && !event_time.equalsIgnoreCase("null")) {
                                                textView_time.setText(event_time);
                                            }
                                        }
                                    }
                                    else {
                                        Toast.makeText(getContext(), msg,Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the spinner is hidden, with no retry and no message.
                if (error != null) {
                    progressBar2.setVisibility(View.GONE);
                }
            }
        });
        // The app's one request queue is used.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);

        // drop any cached response for this URL
        requestQueue.getCache().remove(url);
    }

}
