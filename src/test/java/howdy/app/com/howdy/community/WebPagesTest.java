/*
 * Robolectric tests cover the screens that show server pages in a WebView, and check the address
 * each one loads by way of its WebView shadow. They also check the certificate download, the
 * question page's confirm step and the funding, event and group lists. The event helper seeds
 * published events with every field the lists read. Some tests drive WebViewClient callbacks or
 * the download listener by hand to act as the page would. Launched screens are followed with
 * started(), which returns null once no further intent is pending.
 */
package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.api;
import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EmployeeWebActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.FundingActivity;
import howdy.app.com.howdy.activity.Reforms;
import howdy.app.com.howdy.activity.TrackQuestionStatusWebviewActivity;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/** Web pages (web view, employee pages, reports) and funding. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Row of the user signed in before each test; it owns the events and groups that the "My"
     * lists must show.
     */
    JSONObject me;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; events, invites and group_contacts live in this server's
        // tables.
        Community.server();
    }

    @Before
    public void signIn() throws Exception {
        me = Community.signIn("Dana Cole");
    }

    /** A report tile opens its own report in the web page screen: its document, or its page where it has none. */
    @Test
    public void reportTileOpensItsDocument() throws Exception {
        // A grid of 27 report tiles; two are checked below.
        Reforms reports = start(Reforms.class, new Intent(RuntimeEnvironment.getApplication(), Reforms.class));
        GridView grid = reports.findViewById(R.id.simpleGridView);
        assertEquals(27, grid.getAdapter().getCount());
        // Each row holds a tile position, the expected title and the address the web page must
        // load.
        String[][] tiles = {{"0", "Decoding the enigma Indian Football", "http://reports.example/study-page.asp?spid=23077"},
                {"3", "White Paper: An Introduction to FIFA U-17 World Cup 2017 Hosted by India",
                        "http://reports.example/spdocument/22939/white-paper-on-FIFA-WORLDCUP.pdf"}};
        for (String[] report : tiles) {
            // Builds the tile view from the adapter at that position, so the tile need not be laid
            // out on screen.
            View tile = grid.getAdapter().getView(Integer.parseInt(report[0]), null, grid);
            assertEquals(report[1], ((TextView) tile.findViewById(R.id.reform_title)).getText().toString());
            tile.performClick();

            Intent open = started();
            // "extenal_key" set to "reform" marks the intent as coming from the reports grid.
            assertEquals("reform", open.getStringExtra("extenal_key"));
            WebviewActivity page = start(WebviewActivity.class, open);
            // The WebView is the first child of this LinearLayout.
            WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.webView_ask_question)).getChildAt(0);
            assertEquals(report[2], shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Ok on the certificate notice, tapped before the download begins, leaves the page open until it begins. */
    @Test
    public void certificateOkBeforeTheDownloadStillDownloads() throws Exception {
        // The certificate address is built from the session's access token.
        String certificate = HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(RuntimeEnvironment.getApplication()));
        // "down" set to "yes" asks the page to download rather than only show the address.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", certificate).putExtra("down", "yes");
        WebviewActivity page = start(WebviewActivity.class, open);
        // OK is tapped before any download has begun.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that OK posted; the page must still be open afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.webView_ask_question)).getChildAt(0);
        // Acts as the page starting a PDF download of 100 bytes, with "attachment" as its content
        // disposition.
        shadowOf(web).getDownloadListener().onDownloadStart(certificate, "", "attachment", "application/pdf", 100);
        assertEquals(1, shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // One request goes to the download manager, and only then does the page close.
        assertTrue(page.isFinishing());
    }

    /** The question page reaching the event page, from buying, shows the success dialog; its OK confirms attendance and opens the event once. */
    @Test
    public void questionPageAnsweredConfirmsAttendance() throws Exception {
        // Event owned by a second user, not a fundraiser (funding "0").
        event("Club run", Community.user("Sam Reed"), "0");
        // The only events row; its key is the event id.
        String id = api.table("events").keySet().iterator().next();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrackQuestionStatusWebviewActivity.class)
                .putExtra("event_id", id).putExtra("count", "2").putExtra("from", "event_buy");
        TrackQuestionStatusWebviewActivity page = start(TrackQuestionStatusWebviewActivity.class, open);
        WebView web = page.findViewById(R.id.webView_question_status);
        // The client callbacks are called in the order a real load gives them: started, a resource
        // load, then finished, all for the event page of that id.
        WebViewClient client = shadowOf(web).getWebViewClient();
        String event = "https://portal.example/#/event/" + id;
        client.onPageStarted(web, event, null);
        client.onLoadResource(web, event);
        client.onPageFinished(web, event);
        // OK on the success dialog confirms attendance on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        settle();
        assertEquals("1", api.table("invites").values().iterator().next().getString("attend"));
        // EventDetailView opens once; the next started() is null, so no second launch follows.
        assertEquals(EventDetailView.class.getName(), started().getComponent().getClassName());
        assertNull(started());
    }

    /** The employee's rating page opens signed in with the session's token. */
    @Test
    public void employeeRatingPageOpensSignedIn() throws Exception {
        Intent rating = new Intent(RuntimeEnvironment.getApplication(), EmployeeWebActivity.class).putExtra("flag", "myrating");
        EmployeeWebActivity page = start(EmployeeWebActivity.class, rating);
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.webView_ask_question)).getChildAt(0);
        // The page address is the base address, "autologin/", the session's access token and then
        // "myreviewemployee".
        assertEquals(HowdyUtils.baseurl + "autologin/" + LoginSessionManagement.getAccessToken(page) + "/myreviewemployee",
                shadowOf(web).getLastLoadedUrl());
    }

    /** The funding screen's tabs list fundraisers only: everyone's in Explore, the user's own in My. */
    @Test
    public void fundingListsFundraisers() throws Exception {
        JSONObject other = Community.user("Sam Reed");
        // Only events with funding "1" are fundraisers; "Club run" has "0" and must appear in
        // neither tab.
        event("Club run", me, "0");
        event("New goal posts", me, "1");
        event("Pitch lights", other, "1");

        FundingActivity funding = start(FundingActivity.class, new Intent(RuntimeEnvironment.getApplication(), FundingActivity.class));
        ViewPager pager = funding.findViewById(R.id.vpPager);
        // Three pages; page 0 (Explore) lists both fundraisers, page 1 (My) only the user's own.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, list(pager.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(1, list(pager.getChildAt(1)).getAdapter().getItemCount());
    }

    /** The lists behind "My" events and "Admin" groups: the user's own events and the groups they run. */
    @Test
    public void myEventsAndAdminGroups() throws Exception {
        JSONObject other = Community.user("Sam Reed");
        event("Club run", me, "0");
        event("Pitch lights", other, "1");
        // A group run by the signed-in user and one run by the second user; only the first belongs
        // in the Admin list.
        api.insert("group_contacts", new JSONObject().put("title", "Runners").put("user_id", me.getString("id")).put("group_type", 1)
                .put("is_group", 1).put("is_deleted", 0).put("is_paid_group", 0).put("price_range", "").put("like_count", 0).put("comment_count", 0));
        api.insert("group_contacts", new JSONObject().put("title", "Swimmers").put("user_id", other.getString("id")).put("group_type", 1)
                .put("is_group", 1).put("is_deleted", 0).put("is_paid_group", 0).put("price_range", "").put("like_count", 0).put("comment_count", 0));

        // Key 11 gives the user's own events and key 12 the groups they run, each with one row
        // expected.
        FragmentActivity events = start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 11));
        assertEquals(1, ((RecyclerView) events.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        FragmentActivity groups = start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 12));
        assertEquals(1, ((RecyclerView) groups.findViewById(R.id.recyclerviewstatus)).getAdapter().getItemCount());
    }

    /**
     * Finds the recyclerview inside a pager page.
     */
    static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    /** An event as the create steps leave it, published. */
    void event(String title, JSONObject owner, String funding) throws Exception {
        // String flags such as "0" for is_draft and is_paid mark the event as published, free and
        // open to all.
        JSONObject event = new JSONObject().put("user_id", owner.getString("id")).put("title", title).put("is_draft", "0")
                .put("event_type_id", "1").put("is_paid", "0").put("guest_invite", "0").put("is_guest", "0").put("admin_only_post", "0")
                .put("category_id", "0").put("is_featured_event", "0").put("agenda", new JSONArray()).put("likes", new JSONArray())
                .put("views_count", 0);
        // The remaining keys are set to empty strings so each one is present on the row.
        for (String key : new String[]{"description", "address", "latitude", "longitude", "event_description", "website_url",
                "video_url", "stop_selling_ticket", "fixtures", "team_a", "team_b", "is_donate", "is_discussion", "is_wishes",
                "is_jobs", "is_ask_question", "is_online", "online_event_type", "funding_myself", "funding_age",
                "goal_price", "funding_name", "currency_type", "image_url"}) {
            event.put(key, "");
        }
        // is_funding comes from the caller; the start and end times are fixed, two hours apart.
        event.put("is_funding", funding).put("date_time", "2026-06-01T10:00:00+0000").put("end_date_time", "2026-06-01T12:00:00+0000");
        api.insert("events", event);
    }
}
