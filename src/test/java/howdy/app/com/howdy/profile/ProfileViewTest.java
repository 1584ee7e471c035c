/*
 * Tests what the profile screen and the screens it opens show, under Robolectric. The server is
 * started once for the class and sign-in runs before each test. Each test seeds users, files,
 * entries or posts through Profiles and api, opens a screen with open or buildActivity, and calls
 * Profiles.settle so the answers arrive before the views are read. ProfileActivity.listcertifi is
 * static, so the certificate tests read it right after the screen settles.
 */
package howdy.app.com.howdy.profile;

import static howdy.app.com.howdy.profile.Profiles.api;
import static howdy.app.com.howdy.profile.Profiles.me;
import static howdy.app.com.howdy.profile.Profiles.other;
import static howdy.app.com.howdy.profile.Profiles.row;
import static howdy.app.com.howdy.profile.Profiles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.app.com.howdy.activity.MyActivities;
import howdy.app.com.howdy.activity.PhotosActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfileList;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.TubeActivity;

/**
 * The seeded members are me, the signed-in member, and other, a second member; tests refer to them
 * by the ids the server gave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    @BeforeClass
    public static void server() throws Exception {
        Profiles.server();
    }

    @Before
    public void signIn() throws Exception {
        Profiles.signIn();
    }

    /** The own profile (from the dashboard) shows its sections, then its photos and videos. */
    @Test
    public void ownProfileShowsSectionsPhotosAndVideos() throws Exception {
        // A certificate that is passed to the sports entry below, so that entry shows it as its
        // one badge.
        JSONObject badge = Profiles.file(me, "UserCertificates", "captain.png");
        Profiles.entry(me, "sports", new JSONObject().put("category", "102").put("title", "Club captain").put("description", "Left wing")
                .put("debut_date", "2019-04-01").put("ranking", "3").put("ranking_in", "2").put("achievements", "State cup").put("type", "5"), badge);
        Profiles.file(me, "StatusMobile", "match.jpg");
        // Only the video is wrapped in a status post; the photo stays a loose file, yet it still
        // appears on the photos screen.
        post(Profiles.file(me, "StatusMobile", "goal.mp4"));

        ProfileActivity profile = open("");
        RecyclerView list = profile.findViewById(R.id.my_list);
        View brief = row(list, 1);
        assertEquals("Dana Cole", text(brief, R.id.pname));
        assertEquals("Riverside FC", text(brief, R.id.porganization));
        assertEquals("Striker", text(brief, R.id.pposition));
        // The completion percentage is computed from what the own profile has filled in; another
        // member's profile shows it empty.
        assertEquals("45% Completed", text(brief, R.id.profilecompletepercentage));
        assertEquals("Plays every Sunday", text(row(list, 3), R.id.about));
        View sports = row(list, 15);
        assertEquals(View.VISIBLE, sports.findViewById(R.id.sportscat).getVisibility());
        assertEquals(View.GONE, sports.findViewById(R.id.sportscatempty).getVisibility());
        assertEquals("Club captain", text(sports, R.id.affliations));
        assertEquals("State cup", text(sports, R.id.achieve));
        // Type 5 on the sports entry shows as "Expert".
        assertEquals("Expert", text(sports, R.id.expert));
        assertEquals(1, ((LinearLayout) sports.findViewById(R.id.certifiAddLay)).getChildCount());
        // listcertifi holds only the entry's badge URL after the profile loads.
        assertEquals(new java.util.ArrayList<>(java.util.Collections.singletonList(badge.getString("s3_url"))), ProfileActivity.listcertifi);

        brief.findViewById(R.id.myPhotosLayout).performClick();
        Intent photos = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(me.getString("id"), photos.getStringExtra("profile_id"));
        PhotosActivity grid = Robolectric.buildActivity(PhotosActivity.class, photos).setup().get();
        Profiles.settle();
        assertEquals(1, grid.arrayimages.size());
        // Photo URLs are built from the server host plus the files path.
        assertEquals(api.host + "/api/v1/files/match.jpg", grid.arrayimages.get(0));

        brief.findViewById(R.id.myVideosLayout).performClick();
        Intent videos = shadowOf(profile).getNextStartedActivity();
        assertEquals(TubeActivity.class.getName(), videos.getComponent().getClassName());
        TubeActivity tube = Robolectric.buildActivity(TubeActivity.class, videos).setup().get();
        Profiles.settle();
        RecyclerView clips = tube.findViewById(R.id.recyclerViewFeed);
        assertEquals(1, clips.getAdapter().getItemCount());

        brief.findViewById(R.id.delete_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Profiles.settle();
        assertNull(api.table("users").get(me.getString("id")));
        assertEquals(MobileNumberActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another member's profile shows their details and counts, without the owner's edit controls. */
    @Test
    public void othersProfileHasNoEditControls() throws Exception {
        // One friend row pointing at the other member gives them a follower count of 1.
        api.insert("user_friends", new JSONObject().put("user_id", me.getString("id")).put("other_user_id", other.getString("id")));

        ProfileActivity profile = open(other.getString("id"));
        RecyclerView list = profile.findViewById(R.id.my_list);
        View brief = row(list, 1);
        assertEquals("Sam Reed", text(brief, R.id.pname));
        assertEquals("1", text(brief, R.id.pfollowers));
        assertEquals("", text(brief, R.id.profilecompletepercentage));
        assertEquals(View.GONE, brief.findViewById(R.id.updecertiLay).getVisibility());
        // The delete button sits inside the hidden block, so hiding that block also hides it.
        assertNotNull("Delete account sits in the hidden owner block", brief.findViewById(R.id.updecertiLay).findViewById(R.id.delete_account));
        View about = row(list, 3);
        assertEquals(profile.getString(R.string.noinfo), text(about, R.id.about));
        assertEquals(View.GONE, about.findViewById(R.id.abtedt_img).getVisibility());
        View sports = row(list, 15);
        assertEquals(View.VISIBLE, sports.findViewById(R.id.sportscatempty).getVisibility());
        assertEquals(View.GONE, sports.findViewById(R.id.sportscat).getVisibility());
        assertEquals(View.GONE, sports.findViewById(R.id.sports_add_no).getVisibility());
        // Binds all 34 rows, so any section that fails when shown for another member fails here.
        assertEquals("every section: a header and one row", 34, list.getAdapter().getItemCount());
        for (int i = 0; i < 34; i++) row(list, i);
    }

    /** Organ donor reads "No information provided" until the member picks a type, then shows that type. */
    @Test
    public void organDonorShowsThePickedType() throws Exception {
        ProfileActivity profile = open("");
        View donor = row(profile.findViewById(R.id.my_list), 7);
        assertEquals("No information provided", text(donor, R.id.organdonar));
        // The edit icon in row 7 opens the organ donor form; choosing a type saves it at once,
        // with no update button.
        donor.findViewById(R.id.organ_donor_edt_img).performClick();
        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Profiles.settle();
        ListView types = form.findViewById(R.id.organ_donor);
        assertEquals("Eye Donor - When I am Dead", types.getItemAtPosition(9));
        shadowOf(types).performItemClick(9);
        Profiles.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        // Confirming the dialog starts the profile again, and that new profile must show the
        // chosen type.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        Profiles.settle();
        assertEquals("Eye Donor - When I am Dead", text(row(again.findViewById(R.id.my_list), 7), R.id.organdonar));
    }

    /** The activity tile lists what the member did, newest entries as the server keeps them. */
    @Test
    public void activityLogListsTheMembersActions() throws Exception {
        api.insert("activities", new JSONObject().put("user_id", me.getString("id")).put("foreign_id", "7").put("display_message", "rated a coach"));
        ProfileActivity profile = open("");
        row(profile.findViewById(R.id.my_list), 1).findViewById(R.id.myActivityLayout).performClick();
        Intent log = shadowOf(profile).getNextStartedActivity();
        MyActivities activities = Robolectric.buildActivity(MyActivities.class, log).setup().get();
        Profiles.settle();
        // The one activity stored for the member gives one list entry, showing the member's name
        // and the stored message.
        assertEquals(1, activities.listmodel.size());
        View entry = row(activities.findViewById(R.id.rv_photosAC), 0);
        assertEquals("Dana Cole", text(entry, R.id.atname));
        assertEquals("rated a coach", text(entry, R.id.activtytitle));
    }

    /** A post's @name opens the list of members it tags; a member there opens their profile. */
    @Test
    public void taggedMembersAreListed() throws Exception {
        JSONObject status = post(Profiles.file(me, "StatusMobile", "team.jpg")).put("content", "Great run with @Sam today");
        // Opens the tagged list directly with the post id and the tagged name from the post text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileList.class)
                .putExtra("feedid", status.getString("id")).putExtra("name", "Sam");
        ProfileList tagged = Robolectric.buildActivity(ProfileList.class, intent).setup().get();
        Profiles.settle();
        RecyclerView list = tagged.findViewById(R.id.rv_photosAC);
        assertEquals(1, list.getAdapter().getItemCount());
        View sam = row(list, 0);
        assertEquals("Sam Reed", text(sam, R.id.followname));
        sam.findViewById(R.id.listItem).performClick();
        // Read through the application's shadow, so the started intent is found whichever context
        // started it.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The member's id is passed as feedstextname, the same extra open uses.
        assertEquals(other.getString("id"), profile.getStringExtra("feedstextname"));
    }

    /** A member who left has no profile to load: the placeholder stops and the screen says so. */
    @Test
    public void goneMembersProfileStopsLoading() throws Exception {
        // Removes the other member from the users table, so loading their profile gets no user
        // back.
        api.table("users").remove(other.getString("id"));
        ProfileActivity profile = open(other.getString("id"));
        assertEquals(View.GONE, profile.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals("Could not load profile", ShadowToast.getTextOfLatestToast());
    }

    /** Opened without a member (as the group page opens it), the screen stops loading and lists one's certificates once per visit. */
    @Test
    public void profileWithoutIdStopsLoadingAndListsCertificatesOnce() throws Exception {
        JSONObject badge = Profiles.file(me, "ProfileCertificates", "first-aid.png");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup();
        Profiles.settle();
        // A second visit through pause and resume must not add the same certificate to the list
        // again.
        controller.pause().resume();
        Profiles.settle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(java.util.Collections.singletonList(badge.getString("s3_url")), ProfileActivity.listcertifi);
    }

    /** The profile comes back to the front before its first answers: each certificate is listed once. */
    @Test
    public void resumedBeforeTheAnswersListsEachCertificateOnce() throws Exception {
        JSONObject badge = Profiles.file(me, "ProfileCertificates", "first-aid.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("feedstextname", me.getString("id"));
        // The server answers nothing until both visits have asked (a slow network).
        synchronized (api) {
            // Both the first visit and the resume send their requests while the lock is held. Once
            // it is released, settle lets the two sets of answers arrive in turn, and listcertifi
            // must still hold one URL.
            Robolectric.buildActivity(ProfileActivity.class, intent).setup().pause().resume();
        }
        Profiles.settle();
        assertEquals(java.util.Collections.singletonList(badge.getString("s3_url")), ProfileActivity.listcertifi);
    }

    /** The photos screen and the activity log keep the session token out of the device log. */
    @Test
    public void photosAndActivityLogKeepTheTokenOutOfTheLog() throws Exception {
        Intent intent = new Intent().putExtra("profile_id", me.getString("id"));
        // Reuses one intent for both screens and changes only its target class before each build.
        Robolectric.buildActivity(PhotosActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), PhotosActivity.class)).setup();
        Robolectric.buildActivity(MyActivities.class, intent.setClass(RuntimeEnvironment.getApplication(), MyActivities.class)).setup();
        Profiles.settle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The failure message carries the log tag and text, so a failing run names the line
            // that held the token.
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains("token-dana"));
        }
    }

    static ProfileActivity open(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("feedstextname", userId).putExtra("mainProfile", userId.isEmpty() ? 1 : 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Profiles.settle();
        return profile;
    }

    /** A status post carrying the file, as the feed keeps it. */
    private static JSONObject post(JSONObject file) throws Exception {
        // Stores the post with every list field present as an empty array and the file's id as its
        // only attachment, then returns the stored JSON so callers can change it or read its id.
        return api.insert("statuses", new JSONObject().put("user_id", me.getString("id")).put("subject", "Match day").put("content", "status")
                .put("flag", "status").put("post_type", "regular_post").put("privacy", "0").put("created", "2026-12-16 10:00:00")
                .put("attachment_ids", new JSONArray().put(file.getString("id"))).put("members", new JSONArray())
                .put("events", new JSONArray()).put("groups", new JSONArray()).put("categories", new JSONArray())
                .put("subcategories", new JSONArray()).put("likes", new JSONArray()).put("views", 0)
                .put("forward_id", "0").put("preview_url", "").put("topic_id", "0"));
    }
}
