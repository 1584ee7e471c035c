/*
 * Checks posting to the social feed from end to end: writing, editing and picking pictures in
 * FeedAdd, short-video posts from Post_Video_A, uploads through FeedService, and the before/after
 * stitching done by Transform. Tests drive the screens with Robolectric, answer the system pickers
 * with shadowed results, and afterwards read the server's statuses and attachments tables. The
 * seeded data holds three statuses, so a statuses size of 3 means nothing was posted; several
 * tests settle up to 50 times until that count changes. Shared preferences carry the pending post
 * from the screens to FeedService, and some tests write them directly to start the service without
 * a screen.
 */
package howdy.app.com.howdy.social;

import static howdy.app.com.howdy.social.Social.api;
import static howdy.app.com.howdy.social.Social.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShortVideo.Post_Video_A;
import howdy.app.com.howdy.ShortVideo.Variables;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.Transform;
import howdy.app.com.howdy.services.FeedService;

@RunWith(RobolectricTestRunner.class)
public class FeedPostTest {

    @BeforeClass
    public static void server() throws Exception {
        Social.server();
    }

    @Before
    public void signIn() throws Exception {
        Social.signIn();
        // Grants the camera, storage and audio permissions that the posting screens use, so no
        // test stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** A text post written from the feed's composer row reaches the feed. */
    @Test
    public void composerPostsAText() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        // Item id 2 of the bottom navigation shows the feed. Settling after each step lets the
        // feed's requests be answered.
        MainActivity.bottomNavigationView.setSelectedItemId(2);
        Social.settle();
        RecyclerView feed = activity.findViewById(R.id.recyclerview);
        // Row 0 of the feed is the composer. Tapping its text field starts FeedAdd, and the test
        // then launches that captured intent by hand.
        SocialFeedTest.row(feed, 0).findViewById(R.id.write_text).performClick();
        Intent write = shadowOf(activity).getNextStartedActivity();

        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, write).setup().get();
        Social.settle();
        ((EditText) add.findViewById(R.id.statuscontent)).setText("Track session at 6 #running");
        add.findViewById(R.id.sendImg).performClick();
        Social.settle();

        // The post is made as the signed-in member with privacy 0. Success is reported in an alert
        // dialog, whose message the message helper reads.
        JSONObject post = newestPost();
        assertEquals("Track session at 6 #running", post.getString("subject"));
        assertEquals(me.getString("id"), post.getString("user_id"));
        assertEquals("0", post.getString("privacy"));
        assertEquals(add.getString(R.string.Successfully_posted), message());
    }

    /** An empty post is not sent; the text box says it cannot be empty. */
    @Test
    public void emptyPostIsNotSent() throws Exception {
        // These are the same extras the composer row passes for a new post.
        Intent write = new Intent(RuntimeEnvironment.getApplication(), FeedAdd.class)
                .putExtra("statusupdatefirsttime", "statusupdatefirsttime").putExtra("user_idprofile", "0");
        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, write).setup().get();
        Social.settle();
        add.findViewById(R.id.sendImg).performClick();
        Social.settle();

        // Only the three seeded statuses remain, so the empty text never reached the server.
        assertEquals(3, api.table("statuses").size());
        assertEquals(add.getString(R.string.field_cannot_be_empty), ((EditText) add.findViewById(R.id.statuscontent)).getError().toString());
    }

    /** "edit" on one's own post opens the editor with it, and the change is saved. */
    @Test
    public void ownPostIsEdited() throws Exception {
        // Copies seeded status 1 as a post owned by the signed-in member. Removing its id lets
        // insert assign a new one, which mine then carries into the edit extras.
        JSONObject mine = new JSONObject(api.table("statuses").get("1").toString()).put("user_id", me.getString("id")).put("subject", "Morning swim");
        mine.remove("id");
        api.insert("statuses", mine);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), FeedsDetailView.class)
                .putExtra("statusupdateiddetails", mine.getString("id")).putExtra("user_idprofile", me.getString("id"))
                .putExtra("statusupdatefirsttime", "statusupdateedittime").putExtra("open_feed", "1");
        // In edit mode the detail screen starts FeedAdd during setup, so the editor's intent is
        // taken from the shadow instead of by tapping.
        FeedsDetailView detail = Robolectric.buildActivity(FeedsDetailView.class, edit).setup().get();
        Intent editor = shadowOf(detail).getNextStartedActivity();

        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, editor).setup().get();
        Social.settle();
        EditText text = add.findViewById(R.id.statuscontent);
        assertEquals("Morning swim", text.getText().toString());
        text.setText("Morning swim, 2 km");
        add.findViewById(R.id.sendImg).performClick();
        Social.settle();

        assertEquals("Morning swim, 2 km", api.table("statuses").get(mine.getString("id")).getString("subject"));
        // Four statuses are the seeded three plus the copy: the edit updates the row in place, and
        // the detail screen finishes.
        assertEquals(4, api.table("statuses").size());
        assertTrue(detail.isFinishing());
    }

    /** A picture added while editing one's post that cannot be uploaded (gone from the phone): the failure is shown and the upload dialog closes. */
    @Test
    public void failedUploadWhileEditingIsShown() throws Exception {
        JSONObject mine = new JSONObject(api.table("statuses").get("1").toString()).put("user_id", me.getString("id")).put("subject", "Morning swim");
        mine.remove("id");
        api.insert("statuses", mine);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), FeedsDetailView.class)
                .putExtra("statusupdateiddetails", mine.getString("id")).putExtra("user_idprofile", me.getString("id"))
                .putExtra("statusupdatefirsttime", "statusupdateedittime").putExtra("open_feed", "1");
        FeedsDetailView detail = Robolectric.buildActivity(FeedsDetailView.class, edit).setup().get();
        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Social.settle();
        // The image button starts a picker for a result. The picked file comes back through
        // ClipData and is then deleted before sending, so the upload cannot read it.
        add.findViewById(R.id.imagebutton).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File gone = jpg("before_swim.png", 40, 30);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(gone)));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        assertTrue(gone.delete());
        add.findViewById(R.id.sendImg).performClick();
        Social.settle();

        // The failure is shown as a toast, the latest dialog is no longer showing, and the post
        // keeps its old text.
        assertEquals("Failed Uploading", ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Morning swim", api.table("statuses").get(mine.getString("id")).getString("subject"));
    }

    /** Of three picked files, the first and then the second are removed: only the third is handed to the upload. */
    @Test
    public void removedMediaAreNotUploaded() throws Exception {
        // A new post gets three pictures, returned together in one ClipData.
        Intent write = new Intent(RuntimeEnvironment.getApplication(), FeedAdd.class)
                .putExtra("statusupdatefirsttime", "statusupdatefirsttime").putExtra("user_idprofile", "0");
        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, write).setup().get();
        Social.settle();
        add.findViewById(R.id.imagebutton).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File last = jpg("after_lap.png", 40, 30);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(jpg("before_lap.png", 40, 30))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(jpg("before_run.png", 40, 30))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(last)));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, picked);
        ViewGroup previews = add.findViewById(R.id.list_imagee);
        // Each preview has its own close button. After the first child is removed the second
        // becomes child 0, so two taps on child 0 remove the first two pictures.
        previews.getChildAt(0).findViewById(R.id.close).performClick();
        previews.getChildAt(0).findViewById(R.id.close).performClick();
        ((EditText) add.findViewById(R.id.statuscontent)).setText("Lap times");
        add.findViewById(R.id.sendImg).performClick();

        // Sending stores the paths for FeedService under urlpath_array at once, so no settle is
        // needed here. Only the third file's path is left.
        assertEquals(new JSONArray().put(last.getPath()).toString(),
                PreferenceManager.getDefaultSharedPreferences(add).getString("urlpath_array", ""));
    }

    /** A short video is posted through FeedService: the file is kept, registered and the post made. */
    @Test
    public void shortVideoIsUploadedByFeedService() throws Exception {
        // The video file only has to exist with some content. Post_Video_A is given its path
        // through Variables.output_filter_file.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short_video1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Variables.output_filter_file = video.getAbsolutePath();
        // Privacy, group and event are all set to 0 here. The next test sets event_id to 7 and
        // then finds 7 on the post.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("private", 0).putInt("group_id", 0).putInt("event_id", 0).commit();

        Post_Video_A post = Robolectric.buildActivity(Post_Video_A.class).setup().get();
        Social.settle();
        ((EditText) post.findViewById(R.id.description_edit)).setText("First serve practice");
        // Posting asks for confirmation in an AlertDialog, and its neutral button goes ahead.
        // Idling the looper lets the screen start FeedService.
        post.findViewById(R.id.post_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent upload = shadowOf(post).getNextStartedService();
        assertEquals(FeedService.class.getName(), upload.getComponent().getClassName());

        // The service is built by hand from the captured intent; startCommand(0, 1) is a start
        // with no flags and start id 1. Uploads only progress while the looper settles, so the
        // loop ends at the new status or after 50 rounds.
        Robolectric.buildService(FeedService.class, upload).create().startCommand(0, 1);
        for (int i = 0; i < 50 && api.table("statuses").size() == 3; i++) {
            Social.settle();
        }

        JSONObject status = newestPost();
        assertEquals("First serve practice", status.getString("subject"));
        assertEquals("short_video", status.getString("post_type"));
        // The post links its video through attachment_ids. The stored file is reached through the
        // file URI in s3_url and must be a .mp4 under the howdy-s3 folder of the temp directory.
        JSONObject file = api.table("attachments").get(status.getJSONArray("attachment_ids").getString(0));
        assertEquals("mp4", file.getString("mimetype"));
        assertTrue(file.getString("s3_url"), file.getString("s3_url").endsWith(".mp4"));
        File kept = new File(URI.create(file.getString("s3_url")));
        assertTrue(kept.getPath(), kept.isFile() && kept.toPath().startsWith(new File(System.getProperty("java.io.tmpdir"), "howdy-s3").toPath()));
    }

    /** A short video recorded from an event, posted before the event list has arrived, is still posted to that event. */
    @Test
    public void shortVideoPostedBeforeTheListsKeepsItsEvent() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short_video3.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Variables.output_filter_file = video.getAbsolutePath();
        // event_id 7 is the event the video is recorded from.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("private", 0).putInt("group_id", 0).putInt("event_id", 7).commit();

        Post_Video_A post;
        // The server answers nothing while it is held, so the event and group lists are still on their way.
        synchronized (api) {
            // The screen is built, filled and posted while the server is held, so the post button
            // is pressed before the event and group lists arrive.
            post = Robolectric.buildActivity(Post_Video_A.class).setup().get();
            ((EditText) post.findViewById(R.id.description_edit)).setText("Warm-up drills");
            post.findViewById(R.id.post_btn).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(FeedService.class, shadowOf(post).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 50 && api.table("statuses").size() == 3; i++) {
            Social.settle();
        }

        JSONObject status = newestPost();
        assertEquals("Warm-up drills", status.getString("subject"));
        // The event id travels from the preference to the post as a one-entry array holding "7".
        assertEquals(new JSONArray().put("7").toString(), status.getJSONArray("events").toString());
    }

    /** Two pictures of one post, stored within the same second, are kept as two files. */
    @Test
    public void twoPicturesOfOnePostAreKeptApart() throws Exception {
        // Two pictures are written to the cache and handed to FeedService directly through the
        // preferences, as a regular post with privacy 0.
        JSONArray paths = new JSONArray().put(jpg("before_net.png", 40, 30).getPath()).put(jpg("after_net.png", 40, 30).getPath());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("post_type", "regular_post").putString("urlpath_array", paths.toString())
                .putString("subject", "Net before and after").putString("privacy", "0").commit();

        // Started with no intent, the service takes the whole post from the preferences.
        Robolectric.buildService(FeedService.class).create().startCommand(0, 1);
        for (int i = 0; i < 50 && api.table("statuses").size() == 3; i++) {
            Social.settle();
        }

        JSONArray ids = newestPost().getJSONArray("attachment_ids");
        assertEquals(2, ids.length());
        // Both files are stored within the same second. Distinct s3_url values show that the
        // second file did not take the first one's place.
        assertNotEquals(api.table("attachments").get(ids.getString(0)).getString("s3_url"),
                api.table("attachments").get(ids.getString(1)).getString("s3_url"));
    }

    /** A restart of the upload service after its post was made (the saved post cleared) posts nothing. */
    @Test
    public void restartAfterThePostPostsNothing() throws Exception {
        // This is the state left after a post is made: the type is kept and the path list is
        // cleared.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("post_type", "short_video").putString("urlpath_array", "").commit();

        // START_FLAG_RETRY marks a restart of the service. With no paths left, one settle is
        // enough to show that nothing is posted.
        Robolectric.buildService(FeedService.class).create().startCommand(Service.START_FLAG_RETRY, 1);
        Social.settle();

        assertEquals(3, api.table("statuses").size());
    }

    /** After a post the server refuses (no text), the next post of the running service is made with its own video. */
    @Test
    public void postAfterARefusedOneIsMade() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short_video2.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The editor is kept so the same saved post can be committed again with only the subject
        // changed.
        SharedPreferences.Editor saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("post_type", "short_video").putString("urlpath_array", new JSONArray().put(video.getPath()).toString())
                .putString("privacy", "0");
        saved.putString("subject", "").commit();
        int files = api.table("attachments").size();
        ServiceController<FeedService> service = Robolectric.buildService(FeedService.class).create().startCommand(0, 1);
        // Waits until the video's attachment is stored, then settles once more so the refused
        // post's answer is handled. The statuses table stays at the seeded three.
        for (int i = 0; i < 50 && api.table("attachments").size() == files; i++) {
            Social.settle();
        }
        Social.settle();
        assertEquals(3, api.table("statuses").size());

        // The same running service gets a second start id. The new post must carry exactly one
        // video of its own.
        saved.putString("subject", "Second serve").commit();
        service.startCommand(0, 2);
        for (int i = 0; i < 50 && api.table("statuses").size() == 3; i++) {
            Social.settle();
        }

        JSONObject status = newestPost();
        assertEquals("Second serve", status.getString("subject"));
        assertEquals(1, status.getJSONArray("attachment_ids").length());
    }

    /** A before/after pair picked as "JPG" files is stitched side by side, whole, and handed to the composer. */
    @Test
    public void transformationStitchesTwoUppercaseJpgs() throws Exception {
        // Transform opens with the extras a new post uses, and its camera button starts a picker
        // for a result.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Transform.class)
                .putExtra("statusupdatefirsttime", "statusupdatefirsttime").putExtra("user_idprofile", "0");
        Transform transform = Robolectric.buildActivity(Transform.class, open).setup().get();
        Social.settle();
        transform.findViewById(R.id.camera).performClick();
        Intent picker = shadowOf(transform).getNextStartedActivityForResult().intent;
        // The pair is returned both as data and as ClipData, under upper-case .JPG names. jpg
        // colours the before picture red and the after picture blue.
        Intent picked = new Intent().setData(Uri.fromFile(jpg("before.JPG", 200, 100)));
        picked.setClipData(ClipData.newRawUri("", picked.getData()));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(jpg("after.JPG", 150, 120))));
        shadowOf(transform).receiveResult(picker, Activity.RESULT_OK, picked);
        // Idling the looper lets the stitched image be set on the view.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap stitched = ((BitmapDrawable) ((ImageView) transform.findViewById(R.id.foto)).getDrawable()).getBitmap();
        // Side by side, the width is 200 + 150 = 350 and the height is the taller 120.
        assertEquals(350, stitched.getWidth());
        assertEquals(120, stitched.getHeight());
        // The second image begins right after the first: its left and right edge columns are drawn.
        assertEquals(Color.BLUE, stitched.getPixel(200, 60));
        // 349 is the last column of the 350-wide result, and row 60 lies within both source
        // heights, 100 and 120.
        assertEquals(Color.BLUE, stitched.getPixel(349, 60));
        transform.findViewById(R.id.post).performClick();
        // Posting hands the stitched picture to the next screen as a path in the url extra, and
        // that file must exist.
        assertTrue(new File(shadowOf(transform).getNextStartedActivity().getStringExtra("url")).isFile());
    }

    /** A one-colour picture (red for "before", blue for "after") of the given size in the cache. */
    private static File jpg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Names starting with "before" are red and all others blue, the colours the stitching test
        // checks pixel by pixel.
        bitmap.eraseColor(name.startsWith("before") ? Color.RED : Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel keeps exactly Color.RED or Color.BLUE.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the last row in the table's iteration order, or null for an empty table; the tests
     * treat it as the latest post.
     */
    private static JSONObject newestPost() {
        JSONObject newest = null;
        for (JSONObject status : api.table("statuses").values()) newest = status;
        return newest;
    }

    /**
     * Reads the message text of the latest dialog, which must be an AlertDialog.
     */
    private static String message() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
