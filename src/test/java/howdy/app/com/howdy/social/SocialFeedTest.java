package howdy.app.com.howdy.social;

import static howdy.app.com.howdy.social.Social.api;
import static howdy.app.com.howdy.social.Social.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.StoriesFragment;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    MainActivity activity;
    ActivityController<MainActivity> screen;

    @BeforeClass
    public static void server() throws Exception {
        Social.server();
    }

    @Before
    public void signIn() throws Exception {
        Social.signIn();
    }

    /** The feeds tab lists the posts; a post is liked, commented on and opened. */
    @Test
    public void feedIsReadLikedCommentedAndOpened() throws Exception {
        RecyclerView feed = openFeed();
        // The composer row, then the seeded posts, newest first.
        assertEquals(4, feed.getAdapter().getItemCount());
        View post = row(feed, 1);
        assertEquals("New batch starts Monday #yoga", text(post, R.id.statusmesssage));

        post.findViewById(R.id.likesImageView).performClick();
        Social.settle();
        assertEquals(new JSONArray().put(me.getString("id")).toString(), api.table("statuses").get("3").getJSONArray("likes").toString());
        assertEquals("1", text(post, R.id.likeCounterTextView));

        post.findViewById(R.id.commentsCountImageView).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", comments.getStringExtra("moduleid"));
        FeedComments commentScreen = Robolectric.buildActivity(FeedComments.class, comments).setup().get();
        Social.settle();
        EditText box = commentScreen.findViewById(R.id.edittext_chatbox);
        shadowOf(commentScreen).setCurrentFocus(box);
        box.setText("See you there");
        commentScreen.findViewById(R.id.button_chatbox_send).performClick();
        Social.settle();
        JSONObject comment = api.table("comments").values().iterator().next();
        assertEquals("3", comment.getString("module_id"));
        assertEquals("See you there", comment.getString("content"));
        assertEquals(1, ((RecyclerView) commentScreen.findViewById(R.id.reyclerview_message_list)).getAdapter().getItemCount());

        post.findViewById(R.id.layoutmain1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        FeedsDetailView detailScreen = Robolectric.buildActivity(FeedsDetailView.class, detail).setup().get();
        Social.settle();
        assertEquals("New batch starts Monday #yoga", text(detailScreen.getWindow().getDecorView(), R.id.statusSubject));
        assertEquals("Chitra Iyer", text(detailScreen.getWindow().getDecorView(), R.id.name));
        assertEquals("1", text(detailScreen.getWindow().getDecorView(), R.id.commentCount));
    }

    /**
     * A long comment list loads its older comments when scrolled to the end, and still refreshes
     * every 30 s after the user has left the screen and come back.
     */
    @Test
    public void commentsLoadOlderPagesAndRefreshAfterComingBack() throws Exception {
        for (int i = 0; i < 18; i++) {
            api.insert("comments", new JSONObject().put("module", "user").put("module_id", "3").put("user_id", me.getString("id"))
                    .put("content", "Comment " + i).put("created", "2024-01-02 10:00:00"));
        }
        org.robolectric.android.controller.ActivityController<FeedComments> screen = Robolectric.buildActivity(FeedComments.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedComments.class).putExtra("module", "user").putExtra("moduleid", "3")
                        .putExtra("title", "Chitra Iyer")).setup();
        Social.settle();
        RecyclerView list = screen.get().findViewById(R.id.reyclerview_message_list);
        assertEquals(15, list.getAdapter().getItemCount());

        Start.scrollToEnd(list);
        assertEquals(18, list.getAdapter().getItemCount());

        screen.pause().stop();
        screen.start().resume();
        api.insert("comments", new JSONObject().put("module", "user").put("module_id", "3").put("user_id", me.getString("id"))
                .put("content", "Comment 18").put("created", "2024-01-02 10:00:00"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        Social.settle();
        assertEquals("Comment 18", text(row(list, 0), R.id.text_message_body));
    }

    /** Scrolling on asks for the posts after those shown; the likes tab puts the most liked first. */
    @Test
    public void nextPageFollowsTheShownPostsAndLikesTabOrdersByLikes() throws Exception {
        for (int i = 0; i < 15; i++) {
            JSONObject post = new JSONObject(api.table("statuses").get("2").toString()).put("subject", "Post " + i);
            post.remove("id");
            api.insert("statuses", post);
        }
        api.table("statuses").get("1").getJSONArray("likes").put("2").put("3");
        RecyclerView feed = openFeed();
        // The composer row and a first page of 15 posts.
        assertEquals(16, feed.getAdapter().getItemCount());

        // Scrolled to the end; when the scrolling stops the next page is asked for.
        Start.scrollToEnd(feed);
        // The next page goes on with the three oldest posts, none skipped.
        assertEquals(19, feed.getAdapter().getItemCount());
        assertEquals("New batch starts Monday #yoga", text(row(feed, 16), R.id.statusmesssage));
        assertEquals("Morning run done #running", text(row(feed, 18), R.id.statusmesssage));

        feedFragment().getView().findViewById(R.id.trending_likes).performClick();
        Social.settle();
        assertEquals("Morning run done #running", text(row(feed, 1), R.id.statusmesssage));
    }

    /**
     * Searching the feed for "dance" suggests #dance alone and lists only the posts that carry it.
     * The word goes out as "%22%dance%%22": the HTTP client's escapes decode, the app's "%da" (no
     * UTF-8) stays as written.
     */
    @Test
    public void hashtagSearchListsTheMatchingTagAndPostsOnly() throws Exception {
        api.table("statuses").get("1").put("subject", "Salsa night on Friday #dance");
        api.table("statuses").get("3").put("subject", "Tango for beginners #dance");
        RecyclerView feed = openFeed();
        feedFragment().getView().findViewById(R.id.searchtext).performClick();
        AutoCompleteTextView box = ShadowDialog.getLatestDialog().findViewById(R.id.searchtextcontent);
        box.setText("dance");
        Social.settle();
        assertEquals(1, box.getAdapter().getCount());
        assertEquals("#dance", box.getAdapter().getItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.searching_img).performClick();
        Social.settle();
        // The composer row and the two #dance posts, newest first.
        assertEquals(3, feed.getAdapter().getItemCount());
        assertEquals("Tango for beginners #dance", text(row(feed, 1), R.id.statusmesssage));
        assertEquals("Salsa night on Friday #dance", text(row(feed, 2), R.id.statusmesssage));
    }

    /** A video link with a start time opens the video named by its "v" parameter, not the time. */
    @Test
    public void videoLinkWithStartTimeOpensItsVideo() throws Exception {
        api.table("statuses").get("3").put("preview_url", "https://www.youtube.com/watch?v=eyJnRwe6cuY&t=30s");
        RecyclerView feed = openFeed();
        row(feed, 1).findViewById(R.id.linkClick).performClick();
        assertEquals("eyJnRwe6cuY", shadowOf(activity).getNextStartedActivity().getStringExtra("link_key"));
    }

    /** A follow that the server refuses (the author's account is gone) closes the loading dialog. */
    @Test
    public void failedFollowClosesTheLoadingDialog() throws Exception {
        RecyclerView feed = openFeed();
        View post = row(feed, 1);
        api.table("users").remove(api.table("statuses").get("3").getString("user_id"));
        post.findViewById(R.id.follow).performClick();
        Social.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Follow", text(post, R.id.follow));
    }

    /**
     * The new-post button stays hidden while nobody has posted since the feed loaded, and counts a
     * new post also after the user has left the screen and come back.
     */
    @Test
    public void newPostButtonCountsOnlyNewPostsAlsoAfterComingBack() throws Exception {
        openFeed();
        TextView newPosts = feedFragment().getView().findViewById(R.id.view_lpost);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Social.settle();
        assertEquals(View.GONE, newPosts.getVisibility());

        screen.pause().stop();
        screen.start().resume();
        JSONObject post = new JSONObject(api.table("statuses").get("2").toString()).put("subject", "Evening swim");
        post.remove("id");
        api.insert("statuses", post);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Social.settle();
        assertEquals(View.VISIBLE, newPosts.getVisibility());
        assertEquals("View New Post (1)", newPosts.getText().toString());
    }

    /** A feed request that the server refuses (the session has expired) closes the loading dialog. */
    @Test
    public void refusedFeedRequestClosesTheLoadingDialog() throws Exception {
        openFeed();
        api.table("tokens").remove("token-dana");
        feedFragment().getView().findViewById(R.id.trending_likes).performClick();
        Social.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** In a partner's app without the feeds page, the feed tabs are named after the pages they show. */
    @Test
    public void partnerTabsWithoutFeedsAreNamedAfterTheirPages() throws Exception {
        api.table("partners").get("58").put("feeds_segment_modules", "coaches,topics");
        CommonUtils.partner_id = 58;
        Start.domain();
        openFeedsTab();
        TabLayout tabs = activity.findViewById(R.id.pager_header);
        assertEquals(activity.getString(R.string.Coach), text(tabs.getTabAt(0).getCustomView(), R.id.tabTitle));
        assertEquals(activity.getString(R.string.community), text(tabs.getTabAt(1).getCustomView(), R.id.tabTitle));
    }

    /** The stories page asks for its like and comment counts once every 30 s, also after its first page has loaded. */
    @Test
    public void storiesRefreshTheirCountsOncePerTick() throws Exception {
        // The count polls go to the sync host, which the welcome screen sets at start.
        String sync = HowdyUtils.sync_COMMON_URL;
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoriesFragment()).commitNow();
            Social.settle();
            int served = api.served.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Social.settle();
            assertEquals(served + 2, api.served.get());
        } finally {
            HowdyUtils.sync_COMMON_URL = sync;
        }
    }

    /** A stories page whose first page arrives after the screen has stopped polls nothing until the screen resumes. */
    @Test
    public void storiesPollNothingWhileStopped() throws Exception {
        String sync = HowdyUtils.sync_COMMON_URL;
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoriesFragment()).commitNow();
            host.pause().stop();
            Social.settle();
            int served = api.served.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Social.settle();
            assertEquals(served, api.served.get());

            host.start().resume();
            Social.settle();
            assertEquals(served + 2, api.served.get());
        } finally {
            HowdyUtils.sync_COMMON_URL = sync;
        }
    }

    /** A next page of the stories that fails to load is asked for again on the next scroll. */
    @Test
    public void storiesAskAgainForANextPageThatFailed() throws Exception {
        for (int i = 0; i < 17; i++) {
            JSONObject post = new JSONObject(api.table("statuses").get("2").toString());
            post.remove("id");
            api.insert("statuses", post);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoriesFragment stories = new StoriesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stories).commitNow();
        Social.settle();
        RecyclerView list = stories.getView().findViewById(R.id.recyclerview);
        assertEquals(15, list.getAdapter().getItemCount());

        JSONObject token = api.table("tokens").remove("token-dana");
        Start.scrollToEnd(list);
        api.table("tokens").put("token-dana", token);
        Start.scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** After a reload of the stories page with other posts, the count poll refreshes the posts now shown. */
    @Test
    public void storiesReloadedWithOtherPostsRefreshTheirCounts() throws Exception {
        String sync = HowdyUtils.sync_COMMON_URL;
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");
        try {
            JSONObject first = new JSONObject(api.table("statuses").get("2").toString());
            first.remove("id");
            for (int i = 0; i < 7; i++) api.insert("statuses", new JSONObject(first.toString()));
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            StoriesFragment stories = new StoriesFragment();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, stories).commitNow();
            Social.settle();

            // All posts are replaced by ten others (new ids), and the page is reloaded.
            List<String> old = new ArrayList<>(api.table("statuses").keySet());
            for (int i = 0; i < 10; i++) api.insert("statuses", new JSONObject(first.toString()).put("subject", "Post " + i));
            api.table("statuses").keySet().removeAll(old);
            host.pause();
            StoriesFragment.reload = true;
            host.resume();
            Social.settle();
            RecyclerView list = stories.getView().findViewById(R.id.recyclerview);
            assertEquals(10, list.getAdapter().getItemCount());

            // Someone likes each post; the next tick shows it on the last post in view.
            for (JSONObject post : api.table("statuses").values()) post.getJSONArray("likes").put("2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Social.settle();
            int shown = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
            assertEquals("1", text(row(list, shown), R.id.likeCounterTextView));
        } finally {
            HowdyUtils.sync_COMMON_URL = sync;
        }
    }

    /** A stories page whose view is made anew with other posts refreshes the counts of the posts now shown. */
    @Test
    public void storiesShownAnewWithOtherPostsRefreshTheirCounts() throws Exception {
        String sync = HowdyUtils.sync_COMMON_URL;
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");
        try {
            JSONObject first = new JSONObject(api.table("statuses").get("2").toString());
            first.remove("id");
            for (int i = 0; i < 7; i++) api.insert("statuses", new JSONObject(first.toString()));
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            StoriesFragment stories = new StoriesFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stories).commitNow();
            Social.settle();

            // All posts are replaced by ten others (new ids), and the page's view is made anew.
            List<String> old = new ArrayList<>(api.table("statuses").keySet());
            for (int i = 0; i < 10; i++) api.insert("statuses", new JSONObject(first.toString()).put("subject", "Post " + i));
            api.table("statuses").keySet().removeAll(old);
            host.getSupportFragmentManager().beginTransaction().detach(stories).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(stories).commitNow();
            Social.settle();
            RecyclerView list = stories.getView().findViewById(R.id.recyclerview);
            assertEquals(10, list.getAdapter().getItemCount());

            for (JSONObject post : api.table("statuses").values()) post.getJSONArray("likes").put("2");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Social.settle();
            int shown = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
            assertEquals("1", text(row(list, shown), R.id.likeCounterTextView));
        } finally {
            HowdyUtils.sync_COMMON_URL = sync;
        }
    }

    /** Two stories pages side by side: the one whose first page is empty shows its own empty-state prompt. */
    @Test
    public void storiesPageWithNoPostsShowsItsOwnEmptyPrompt() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoriesFragment empty = eventStories();
        StoriesFragment company = new StoriesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).add(android.R.id.content, company).commitNow();
        Social.settle();
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.rly_default_create_txt).getVisibility());
        assertEquals(View.GONE, company.getView().findViewById(R.id.rly_default_create_txt).getVisibility());
    }

    /** A group's birthday wishes page, with an event's stories page opened after it, reloads the group's wishes. */
    @Test
    public void birthdayStoriesReloadTheirOwnGroupsWishes() throws Exception {
        api.insert("community", birthdayWish());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        StoriesFragment wishes = new StoriesFragment();
        wishes.setArguments(groupsBirthdayWishes());
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, wishes).commitNow();
        StoriesFragment event = eventStories();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, event).commitNow();
        Social.settle();
        RecyclerView list = wishes.getView().findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());

        api.insert("community", birthdayWish().put("title", "Many happy returns"));
        host.pause();
        StoriesFragment.reload = true;
        host.resume();
        Social.settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A stories page with no posts at all shows the empty-state prompt, not the loading placeholder. */
    @Test
    public void storiesWithNoPostsHideTheLoadingPlaceholder() throws Exception {
        api.table("statuses").clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoriesFragment stories = new StoriesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stories).commitNow();
        Social.settle();
        assertEquals(View.VISIBLE, stories.getView().findViewById(R.id.rly_default_create_txt).getVisibility());
        assertEquals(View.GONE, stories.getView().findViewById(R.id.shimmer_view_container).getVisibility());
    }

    /** A group's birthday wishes feed, with a group's feed tab opened after it, lists its group's wishes again when its tab is tapped. */
    @Test
    public void birthdayFeedKeepsItsOwnGroupsWishes() throws Exception {
        api.insert("community", birthdayWish());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SocialFeedsFragment wishes = new SocialFeedsFragment();
        wishes.setArguments(groupsBirthdayWishes());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wishes).commitNow();
        Social.settle();
        // The group's feed tab, as the group dashboard hosts it.
        SocialFeedsFragment groupFeed = new SocialFeedsFragment();
        Bundle groupArgs = new Bundle();
        groupArgs.putInt("private", 2);
        groupArgs.putString("event_id", "7");
        groupArgs.putString("remove_trending", "1");
        groupFeed.setArguments(groupArgs);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, groupFeed).commitNow();
        Social.settle();

        wishes.getView().findViewById(R.id.all).performClick();
        Social.settle();
        // The composer row and the group's wish.
        assertEquals(2, ((RecyclerView) wishes.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /** The feeds tab with no posts at all shows the empty-state prompt, not the loading placeholder. */
    @Test
    public void feedWithNoPostsHidesTheLoadingPlaceholder() throws Exception {
        api.table("statuses").clear();
        openFeedsTab();
        assertEquals(View.VISIBLE, feedFragment().getView().findViewById(R.id.rly_default_create_txt).getVisibility());
        assertEquals(View.GONE, feedFragment().getView().findViewById(R.id.shimmer_view_container).getVisibility());
    }

    private JSONObject birthdayWish() throws Exception {
        return new JSONObject().put("flag", "birthday").put("module_id", "7").put("module_name", "group")
                .put("user_id", me.getString("id")).put("title", "Happy birthday Sam").put("description", "Have a great day").put("created", "2024-01-02 10:00:00");
    }

    /** The stories page of event 99, which has no posts. */
    private static StoriesFragment eventStories() {
        StoriesFragment event = new StoriesFragment();
        Bundle args = new Bundle();
        args.putInt("private", 1);
        args.putString("event_id", "99");
        event.setArguments(args);
        return event;
    }

    /** The arguments of group 7's birthday wishes page. */
    private static Bundle groupsBirthdayWishes() {
        Bundle args = new Bundle();
        args.putInt("private", 4);
        args.putString("event_id", "7");
        args.putInt("moduleid", 12);
        args.putString("type", "group");
        return args;
    }

    private RecyclerView openFeed() throws Exception {
        openFeedsTab();
        return feedFragment().getView().findViewById(R.id.recyclerview);
    }

    private void openFeedsTab() throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        Social.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(2);
        Social.settle();
    }

    private SocialFeedsFragment feedFragment() {
        MainHomeFragment social = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        for (Fragment page : social.getChildFragmentManager().getFragments()) {
            if (page instanceof SocialFeedsFragment) return (SocialFeedsFragment) page;
        }
        throw new AssertionError("no feed page");
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
