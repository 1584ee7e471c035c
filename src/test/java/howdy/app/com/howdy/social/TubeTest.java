/*
 * Robolectric tests of the video tab, a profile's video list and the video web page, run against
 * the fake API that Social.server starts once for the class. Social.signIn runs before each test
 * and fills me. Each test seeds statuses through video(), which writes rows straight into the api
 * tables. It then builds an activity and calls Social.settle so pending requests finish before it
 * reads rows, clicks and started intents. Tab choice goes through the static
 * MainActivity.bottomNavigationView, and checks that follow a click read the server tables only
 * after settling.
 */
package howdy.app.com.howdy.social;

import static howdy.app.com.howdy.social.Social.api;
import static howdy.app.com.howdy.social.Social.me;
import static howdy.app.com.howdy.social.SocialFeedTest.row;
import static howdy.app.com.howdy.social.SocialFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.LiveVideoplayerview;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.TubeActivity;
import howdy.app.com.howdy.activity.VideoWebViewActivity;
import howdy.app.com.howdy.utils.HowdyUtils;

@RunWith(RobolectricTestRunner.class)
public class TubeTest {

    /**
     * Starts the shared fake server once for the whole class; every test reaches it through
     * Social.api.
     */
    @BeforeClass
    public static void server() throws Exception {
        Social.server();
    }

    /**
     * Signs in before each test so that me holds the user the video helper posts as.
     */
    @Before
    public void signIn() throws Exception {
        Social.signIn();
    }

    /** The tube tab lists the posted videos; a video is liked and a live one opens its page. */
    @Test
    public void tubeListsVideosAndOpensALiveOne() throws Exception {
        // The live video is inserted second but is expected at row 0, so the later insert is shown
        // first.
        video("Serve drill", "serve.mp4");
        video("Match live now", "match.m3u8");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        // Item id 1 selects the tube tab; settling lets its fragment load the feed before any row
        // is read.
        MainActivity.bottomNavigationView.setSelectedItemId(1);
        Social.settle();

        RecyclerView videos = activity.findViewById(R.id.recyclerViewFeed);
        // One row for each of the two seeded statuses.
        assertEquals(2, videos.getAdapter().getItemCount());
        View live = row(videos, 0);
        assertEquals("Match live now", text(live, R.id.title));
        View drill = row(videos, 1);
        assertEquals("Serve drill", text(drill, R.id.title));
        // The handle is the signed-in member's name, because video() posts every status as me.
        assertEquals("Dana Cole", text(drill, R.id.userHandle));

        // The like reaches the fake server only after settle; the drill's status row, id 4 there,
        // then lists only the signed-in user's id.
        drill.findViewById(R.id.likeImg).performClick();
        Social.settle();
        assertEquals(new JSONArray().put(me.getString("id")).toString(), api.table("statuses").get("4").getJSONArray("likes").toString());

        // Tapping the live row's cover starts the live player page rather than playing inline.
        live.findViewById(R.id.cover).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoplayerview.class.getName(), page.getComponent().getClassName());
        // The url extra is the attachment's s3_url, which video() builds as host plus
        // /api/v1/files/ plus the file name.
        assertEquals(api.host + "/api/v1/files/match.m3u8", page.getStringExtra("url"));
        // Building the page from that intent checks that it starts with the extra it was given.
        Robolectric.buildActivity(LiveVideoplayerview.class, page).setup();
    }

    /** A playing video stops when a screen opens over the tube; the live page opened from it plays on. */
    @Test
    public void videoStopsWhenAScreenOpensOverTheTube() throws Exception {
        video("Serve drill", "serve.mp4");
        video("Match live now", "match.m3u8");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Social.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(1);
        Social.settle();
        RecyclerView videos = main.get().findViewById(R.id.recyclerViewFeed);
        View drill = row(videos, 1);
        // Tapping the drill's cover plays it inline in the row's video_view.
        drill.findViewById(R.id.cover).performClick();
        assertTrue(playing(drill));

        // Opening the live page does not stop the inline video by itself; the lifecycle calls
        // below do that.
        row(videos, 0).findViewById(R.id.cover).performClick();
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        // As on a device: the tube pauses, the page starts, then the tube stops.
        main.pause();
        // Idling runs the work posted on the main thread, so the pause handler's effect is visible
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(playing(drill));
        // The live page is set up before main.stop, in device order, so the check after the stop
        // shows the tube's stop left the live player running.
        LiveVideoplayerview live = Robolectric.buildActivity(LiveVideoplayerview.class, page).setup().get();
        main.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // playing() searches from the live page's decor view, so it reads the live player and not
        // the list row.
        assertTrue(playing(live.getWindow().getDecorView()));
    }

    /** A profile's videos page on: scrolled to the end, the profile's tube shows the next videos, each once. */
    @Test
    public void profileTubeLoadsTheNextPageWithoutRepeats() throws Exception {
        // Twenty statuses mean the profile list needs at least one more page; Drill 1 is inserted
        // first.
        for (int i = 1; i <= 20; i++) video("Drill " + i, "drill" + i + ".mp4");
        // A profile_id equal to the signed-in user's id opens that member's own tube.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubeActivity.class).putExtra("profile_id", me.getString("id"));
        TubeActivity activity = Robolectric.buildActivity(TubeActivity.class, intent).setup().get();
        Social.settle();
        RecyclerView videos = activity.findViewById(R.id.recyclerViewFeed);
        // Scrolling to the end is what makes the list request its next page.
        Start.scrollToEnd(videos);
        // Exactly 20 items means no status repeats across pages, and the first insert, Drill 1,
        // ends up last at position 19.
        assertEquals(20, videos.getAdapter().getItemCount());
        assertEquals("Drill 1", text(row(videos, 19), R.id.title));
    }

    /** The video page of a YouTube link plays it through the server's page for that video. */
    @Test
    public void videoPageLoadsTheYoutubePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWebViewActivity.class)
                .putExtra("videoUrl", "https://www.youtube.com/watch?v=eyJnRwe6cuY&t=246s");
        VideoWebViewActivity page = Robolectric.buildActivity(VideoWebViewActivity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.wv_dialog_video);
        // The expected URL drops the time parameter, turns the watch link into an embed link and
        // passes it to the server's load_video_url page along with the session token.
        assertEquals(HowdyUtils.HOWDY_COMMON_URL + "load_video_url?token=token-dana&url=https://www.youtube.com/embed/eyJnRwe6cuY",
                shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Reads the first child of view's video_view container as a VideoView; any other kind of first
     * child throws ClassCastException.
     */
    private static boolean playing(View view) {
        return ((VideoView) ((ViewGroup) view.findViewById(R.id.video_view)).getChildAt(0)).isPlaying();
    }

    /**
     * Inserts an attachment row and a status row owned by me, with the status pointing at the
     * attachment through attachment_ids.
     */
    private static void video(String subject, String file) throws Exception {
        // The mimetype is the text after the first dot, so serve.mp4 gives mp4 and match.m3u8
        // gives m3u8.
        JSONObject attachment = api.insert("attachments", new JSONObject().put("user_id", me.getString("id")).put("class", "StatusMobile")
                .put("filename", file).put("mimetype", file.substring(file.indexOf('.') + 1)).put("s3_url", api.host + "/api/v1/files/" + file));
        // The status fills each list field with an empty array and each count or id field with
        // zero.
        api.insert("statuses", new JSONObject().put("user_id", me.getString("id")).put("subject", subject).put("content", "status")
                .put("flag", "status").put("post_type", "regular_post").put("privacy", "0").put("created", "2026-12-16 10:00:00")
                .put("attachment_ids", new JSONArray().put(attachment.getString("id"))).put("members", new JSONArray())
                .put("events", new JSONArray()).put("groups", new JSONArray()).put("categories", new JSONArray())
                .put("subcategories", new JSONArray()).put("likes", new JSONArray()).put("views", 0)
                .put("forward_id", "0").put("preview_url", "").put("topic_id", "0"));
    }
}
