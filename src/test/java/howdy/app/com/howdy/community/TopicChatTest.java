/*
 * Robolectric tests drive the community screens (the community list, topic chat, add-topic form
 * and the chat and discussion fragments) against the in-process server that Community provides.
 * Each test seeds rows with api.insert and opens screens with start. It follows each launched
 * intent by passing started() to start, and calls settle so that pending requests are answered. It
 * then checks both the views and the rows left in api tables. Some tests hold the api monitor in a
 * synchronized block to catch in-between UI states. The weekendRideWithPicker and pickRoute
 * helpers share the cache file route.png: the first writes it and the second returns it to the
 * picker.
 */
package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.api;
import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.ChatPage;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.fragments.TopicChatFragment;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

/** Topic chat, birthday wishes, discussions and questions. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatTest {

    /**
     * Row of the user signed in before each test; its "id" is compared with the user_id of rows
     * the screens post.
     */
    JSONObject me;

    /**
     * Runs once for the class; every test reads and writes the tables of the api server it sets
     * up.
     */
    @BeforeClass
    public static void server() throws Exception {
        Community.server();
    }

    /**
     * Runs before each test. questionNeedsATitleAndLandsInTheGroupsQuestions expects the community
     * table to be empty at this point, so no row may be left over from an earlier test.
     */
    @Before
    public void signIn() throws Exception {
        me = Community.signIn("Dana Cole");
    }

    /** The dashboard's discussions tile lists the topics; a topic opens its chat, and a message is posted to it. */
    @Test
    public void discussionOpensItsChatAndTakesAMessage() throws Exception {
        // A second user owns the topic and the seeded message, so the new message can be told
        // apart by its user_id.
        JSONObject other = Community.user("Sam Reed");
        // The module fields carry the same values ("0", "all") as the group_id and type extras of
        // the tile intent below.
        JSONObject topic = api.insert("community", new JSONObject().put("flag", "topic").put("module_id", "0").put("module_name", "all")
                .put("title", "Weekend ride").put("description", "Who is riding on Sunday?").put("user_id", other.getString("id")));
        // One seeded status, so the chat opens with one message and shows two after the post.
        api.insert("statuses", new JSONObject().put("user_id", other.getString("id")).put("subject", "I am in")
                .put("topic_id", topic.getString("id")).put("created", "2026-01-02 10:00:00").put("likes", new JSONArray()));

        // Key 2 opens the discussions tile; in these tests key 1 opens birthdays and key 4 opens
        // questions.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 2).putExtra("group_id", "0").putExtra("type", "all");
        CommunityActivity community = start(CommunityActivity.class, tile);
        RecyclerView list = community.findViewById(R.id.my_list);
        // The RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Weekend ride", ((TextView) list.getChildAt(0).findViewById(R.id.community_title)).getText().toString());

        // The tap only records the ChatPage intent; started() picks it up and start opens the
        // activity from it.
        list.getChildAt(0).performClick();
        ChatPage chat = start(ChatPage.class, started());
        assertEquals("Weekend ride", ((TextView) chat.findViewById(R.id.chattitle)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        // Only the seeded status is shown at first.
        assertEquals(1, messages.getAdapter().getItemCount());

        ((EditText) chat.findViewById(R.id.statuscontent)).setText("Count me in too");
        chat.findViewById(R.id.sendImg).performClick();
        // Waits for the post and for the message reload that follows it.
        settle();

        // If no row carries the text, posted stays null and the getString calls below throw, which
        // fails the test.
        JSONObject posted = null;
        for (JSONObject status : api.table("statuses").values()) {
            if (status.getString("subject").equals("Count me in too")) posted = status;
        }
        assertEquals(topic.getString("id"), posted.getString("topic_id"));
        assertEquals(me.getString("id"), posted.getString("user_id"));
        // The count is read after settle, so it includes the reloaded list with the new message.
        messages = chat.findViewById(R.id.recyclerview);
        assertEquals(2, messages.getAdapter().getItemCount());
    }

    /** A picture sent to a topic chat: the upload dialog stays until the picture is registered, and the message carries it. */
    @Test
    public void chatPictureIsRegisteredBeforeTheUploadDialogCloses() throws Exception {
        // Leaves the picker request pending; this test answers it itself, inside the held block.
        ChatPage chat = weekendRideWithPicker();
        // receiveResult routes a result by matching this same intent, so it is read from the
        // shadow before answering.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picture = new File(chat.getCacheDir(), "route.png");
        // The server answers nothing while it is held, so the registration is still on its way.
        synchronized (api) {
            // Delivering the pick starts the picture registration, which cannot get an answer
            // while the monitor is held.
            shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // Polls until api.open turns nonzero, which shows the request has reached the server.
            // It gives up after 100 tries of 30 ms, 3 seconds in all.
            for (int i = 0; i < 100 && api.open.get() == 0; i++) Thread.sleep(30);
            Thread.sleep(200);
            // Runs 500 ms of main-looper work, so a dialog dismissal scheduled without waiting for
            // the answer would already have run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(chat.mediaAddprogress.isShowing());
        }
        // Leaving the block lets the server answer; the dialog must close only then.
        settle();
        assertFalse(chat.mediaAddprogress.isShowing());
        ((EditText) chat.findViewById(R.id.statuscontent)).setText("Our route");
        chat.findViewById(R.id.sendImg).performClick();
        settle();

        JSONObject posted = null;
        for (JSONObject status : api.table("statuses").values()) {
            if (status.getString("subject").equals("Our route")) posted = status;
        }
        // Exactly one id: the registered picture goes with the message.
        assertEquals(1, posted.getJSONArray("attachment_ids").length());
    }

    /** A picture picked in a chat opened offline is not uploaded; its preview can still be removed. */
    @Test
    public void pictureThatFailedToUploadIsRemoved() throws Exception {
        // A null active network makes the connectivity service report no connection, so the chat
        // opens offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChatPage chat = weekendRideWithPicker();
        pickRoute(chat);
        // Picked picture previews are added as children of this container; the close control on
        // the first one removes it.
        ViewGroup previews = chat.findViewById(R.id.list_imagee);
        previews.getChildAt(0).findViewById(R.id.close).performClick();

        assertEquals(0, previews.getChildCount());
    }

    /** The only picture of a message, removed before it is sent: no attachment id goes with the message. */
    @Test
    public void removedPictureIsNotSentWithTheMessage() throws Exception {
        ChatPage chat = weekendRideWithPicker();
        pickRoute(chat);
        ViewGroup previews = chat.findViewById(R.id.list_imagee);
        previews.getChildAt(0).findViewById(R.id.close).performClick();
        // Request bodies collected in the order they leave the queue.
        List<String> sent = new ArrayList<>();
        // Read as it goes out: the chat clears its picture ids once the message is answered.
        MyApplication.getInstance().getmRequestQueue().addRequestEventListener((request, event) -> {
            try {
                if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_STARTED && request.getBody() != null) {
                    sent.add(URLDecoder.decode(new String(request.getBody(), "UTF-8"), "UTF-8"));
                }
            } catch (Exception e) {
                // getBody and URLDecoder.decode throw checked exceptions that the listener cannot
                // declare, so they are rethrown unchecked and fail the test.
                throw new IllegalStateException(e);
            }
        });
        ((EditText) chat.findViewById(R.id.statuscontent)).setText("Our route");
        chat.findViewById(R.id.sendImg).performClick();
        settle();

        String message = null;
        // Keeps the last body for the message. If none matches, message is null and the call to
        // contains throws.
        for (String body : sent) if (body.contains("subject=Our route")) message = body;
        // The body is the failure text; "[]" is the empty list of picture ids.
        assertTrue(message, message.contains("attachment_id=[]"));
    }

    /** Opens a new topic's chat and taps its picture button; the picture to pick is written as route.png. */
    private ChatPage weekendRideWithPicker() throws Exception {
        // Unlike the first test, this topic belongs to the signed-in user and has no seeded
        // messages.
        JSONObject topic = api.insert("community", new JSONObject().put("flag", "topic").put("module_id", "0").put("module_name", "all")
                .put("title", "Weekend ride").put("description", "Who is riding on Sunday?").put("user_id", me.getString("id")));
        // group_id carries the id as a string; topcid and moduleid carry the same id as an int.
        ChatPage chat = start(ChatPage.class, new Intent(RuntimeEnvironment.getApplication(), ChatPage.class).putExtra("group_id", topic.getString("id"))
                .putExtra("topcid", topic.getInt("id")).putExtra("moduleid", topic.getInt("id")).putExtra("type", "all").putExtra("title", "Weekend ride"));
        // The tap starts the picker for a result; the shadow records it for pickRoute or the
        // caller to answer.
        chat.findViewById(R.id.imagebutton).performClick();
        File picture = new File(chat.getCacheDir(), "route.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 ARGB_8888 bitmap. PNG is lossless, so the quality value of 100 has no
            // effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return chat;
    }

    /** Answers the chat's picture picker with route.png. */
    private static void pickRoute(ChatPage chat) throws Exception {
        // Takes the pending picker intent recorded when weekendRideWithPicker tapped the picture
        // button.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picture = new File(chat.getCacheDir(), "route.png");
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets any upload the pick starts reach the server and be answered.
        settle();
    }

    /** The discussions tile of a community without topics shows the empty message once. */
    @Test
    public void emptyDiscussionsShowTheEmptyMessageOnce() throws Exception {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 2).putExtra("group_id", "0").putExtra("type", "all");
        RecyclerView list = start(CommunityActivity.class, tile).findViewById(R.id.my_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // With no topics, the adapter still holds one row, the empty-message row, and holds it
        // only once.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("No Message found", ((TextView) list.getChildAt(0).findViewById(R.id.community_text)).getText().toString());
    }

    /** A wish posted from a group's birthday tile shows on the group's birthday page. */
    @Test
    public void birthdayWishShowsOnTheCommunitysBirthdayPage() throws Exception {
        // The home screen's birthday card, while nobody's birthday falls this month, says so.
        RecyclerView everyone = start(CommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 1).putExtra("group_id", "0").putExtra("type", "all")).findViewById(R.id.my_list);
        // Same 1080 by 1920 layout as above, so the first row exists.
        everyone.measure(0, 0);
        everyone.layout(0, 0, 1080, 1920);
        // Nobody in the community has a birthday this month yet, so the card shows the
        // empty-message row.
        assertEquals("No Message found", ((TextView) everyone.getChildAt(0).findViewById(R.id.community_text)).getText().toString());

        // Posts a wish with flag "birthday" to module 7 of type "group"; the group tile opened
        // later uses group_id "7".
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class)
                .putExtra("module_id", "7").putExtra("module_name", "group").putExtra("flag", "birthday");
        AddTopicActivity adding = start(AddTopicActivity.class, add);
        ((EditText) adding.findViewById(R.id.topic_title)).setText("Happy birthday Sam");
        ((EditText) adding.findViewById(R.id.topic_description)).setText("Have a great day");
        adding.findViewById(R.id.topic_submit).performClick();
        settle();
        // The form finishes once the server has answered the post.
        assertTrue(adding.isFinishing());
        // submitvalue is a static field of AddTopicActivity; after a birthday post it holds "3".
        assertEquals("3", AddTopicActivity.submitvalue);

        // The group's birthday tile lists the member whose birthday falls this month; the row opens the wishes.
        JSONObject sam = Community.user("Sam Reed");
        // LocalDate.now() prints as yyyy-MM-dd, so substring(4) keeps "-MM-dd", and the date of
        // birth becomes 1990 with today's month and day.
        sam.getJSONObject("user_profiles").put("dob", "1990" + java.time.LocalDate.now().toString().substring(4));
        // A joined invite (is_joined 1) makes the second user a member of group 7.
        api.insert("group_contact_invites", new JSONObject().put("group_contact_id", "7").put("to_user_id", sam.getString("id")).put("is_joined", 1));
        // The home screen's card (group 0, the whole community) now lists Sam too.
        everyone = start(CommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 1).putExtra("group_id", "0").putExtra("type", "all")).findViewById(R.id.my_list);
        everyone.measure(0, 0);
        everyone.layout(0, 0, 1080, 1920);
        // The whole-community card (group "0") now lists the member, although the invite is for
        // group 7.
        assertEquals("Sam Reed", ((TextView) everyone.getChildAt(0).findViewById(R.id.community_title)).getText().toString());
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 1).putExtra("group_id", "7").putExtra("type", "group");
        RecyclerView birthdays = start(CommunityActivity.class, tile).findViewById(R.id.my_list);
        birthdays.measure(0, 0);
        birthdays.layout(0, 0, 1080, 1920);
        assertEquals("Sam Reed", ((TextView) birthdays.getChildAt(0).findViewById(R.id.community_title)).getText().toString());
        // Opening the row starts ChatPage with the member's name as its title.
        birthdays.getChildAt(0).performClick();
        ChatPage chat = start(ChatPage.class, started());
        assertEquals("Sam Reed", ((TextView) chat.findViewById(R.id.chattitle)).getText().toString());
        RecyclerView wishes = chat.findViewById(R.id.recyclerview);
        // One wish: the one posted from the form above.
        assertEquals(1, wishes.getAdapter().getItemCount());
        wishes.measure(0, 0);
        wishes.layout(0, 0, 1080, 1920);
        // The wish shows its title and description joined by a newline.
        assertEquals("Happy birthday Sam\nHave a great day", ((TextView) wishes.getChildAt(0).findViewById(R.id.chat_subject)).getText().toString());
    }

    /** A question asked in a group goes to that group's questions; an empty title is refused. */
    @Test
    public void questionNeedsATitleAndLandsInTheGroupsQuestions() throws Exception {
        // Only the description is filled, so the first submit is made with an empty title.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class).putExtra("addtopic", "addtopic")
                .putExtra("module_name", "group").putExtra("private", 1).putExtra("flag", "question").putExtra("module_id", "7");
        AddTopicActivity adding = start(AddTopicActivity.class, add);
        ((EditText) adding.findViewById(R.id.topic_description)).setText("When does training start?");
        adding.findViewById(R.id.topic_submit).performClick();
        settle();
        // The refusal shows as an error on the title field, and no row reaches the server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.field_cannot_be_empty),
                ((EditText) adding.findViewById(R.id.topic_title)).getError().toString());
        assertTrue(api.table("community").isEmpty());

        ((EditText) adding.findViewById(R.id.topic_title)).setText("Training times");
        adding.findViewById(R.id.topic_submit).performClick();
        settle();
        // The first and only community row after the valid submit.
        JSONObject question = api.table("community").values().iterator().next();
        assertEquals("question", question.getString("flag"));
        assertEquals("7", question.getString("module_id"));
        assertEquals("group", question.getString("module_name"));

        // Key 4 opens the questions tile of group 7, where the new question must be listed.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 4).putExtra("group_id", "7").putExtra("type", "group");
        CommunityActivity community = start(CommunityActivity.class, tile);
        RecyclerView list = community.findViewById(R.id.my_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Training times", ((TextView) list.getChildAt(0).findViewById(R.id.community_title)).getText().toString());
    }
    /** The social section's community tab lists the discussions and fetches them again after a new one is posted. */
    @Test
    public void communityTabReloadsAfterANewDiscussion() throws Exception {
        api.insert("community", new JSONObject().put("flag", "topic").put("module_id", "0").put("module_name", "all")
                .put("title", "Weekend ride").put("description", "Who is riding on Sunday?").put("user_id", me.getString("id")));
        // A plain FragmentActivity host, set up through resume. commitNow adds the fragment at
        // once, so its views exist before settle.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TopicDiscussionFragment()).commitNow();
        settle();
        RecyclerView list = host.get().findViewById(R.id.my_list);
        // The one seeded discussion.
        assertEquals(1, list.getAdapter().getItemCount());

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class)
                .putExtra("module_id", "0").putExtra("module_name", "all").putExtra("flag", "topic");
        // The host is paused and stopped while the form is in front, as it would be when covered
        // by another screen.
        host.pause().stop();
        AddTopicActivity adding = start(AddTopicActivity.class, add);
        ((EditText) adding.findViewById(R.id.topic_title)).setText("Kit swap");
        ((EditText) adding.findViewById(R.id.topic_description)).setText("Bring what no longer fits");
        adding.findViewById(R.id.topic_submit).performClick();
        settle();
        // Resuming the host must fetch the list again; the same adapter then holds both
        // discussions.
        host.start().resume();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A chat left while its messages are still loading sends nothing more once they arrive. */
    @Test
    public void chatLeftWhileLoadingStopsPolling() throws Exception {
        JSONObject topic = api.insert("community", new JSONObject().put("flag", "topic").put("module_id", "0").put("module_name", "all")
                .put("title", "Weekend ride").put("description", "Who is riding on Sunday?").put("user_id", me.getString("id")));
        api.insert("statuses", new JSONObject().put("user_id", me.getString("id")).put("subject", "I am in")
                .put("topic_id", topic.getString("id")).put("created", "2026-01-02 10:00:00").put("likes", new JSONArray()));
        TopicChatFragment chat = new TopicChatFragment();
        Bundle arguments = new Bundle();
        // private 3 and event_id, the topic's id, are the arguments this fragment is given here.
        arguments.putInt("private", 3);
        arguments.putInt("event_id", topic.getInt("id"));
        chat.setArguments(arguments);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The count polls go to the sync host, which the welcome screen sets at start.
        String sync = HowdyUtils.sync_COMMON_URL;
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");
        try {
            // The server answers nothing while it is held, so the messages arrive after the screen is gone.
            synchronized (api) {
                // Adding and destroying the fragment while the server is held means its first
                // answers arrive after the screen is gone.
                host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
                host.pause().stop().destroy();
            }
            settle();
            // Number of requests served once the held answers have come in.
            int served = api.served.get();
            // Runs 61 seconds of main-looper time, so any delayed poll still scheduled would have
            // fired; the served count must stay the same.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            settle();
            assertEquals(served, api.served.get());
        } finally {
            HowdyUtils.sync_COMMON_URL = sync;
        }
    }
}
