/*
 * Drives the coach review list and the rating dialog against the API server, then checks both the
 * rows the server holds and what the screens show. Each test starts from the data Profiles.signIn
 * seeds: the signed-in member, and a second member whose id is used as the rated coach's module
 * id. The review helper inserts ratings by either member directly into the reviews table.
 * Profiles.settle follows every action that sends a request, because answers are only handled
 * while the main looper runs.
 */
package howdy.app.com.howdy.profile;

import static howdy.app.com.howdy.profile.Profiles.api;
import static howdy.app.com.howdy.profile.Profiles.me;
import static howdy.app.com.howdy.profile.Profiles.other;
import static howdy.app.com.howdy.profile.Profiles.row;
import static howdy.app.com.howdy.profile.Profiles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ReviewList;
import howdy.app.com.howdy.common.RatingSingleton;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @BeforeClass
    public static void server() throws Exception {
        Profiles.server();
    }

    /**
     * Runs before every test, so each one begins with freshly reset tables and a new session.
     */
    @Before
    public void signIn() throws Exception {
        Profiles.signIn();
    }

    /** The reviews of a coach are read, and the member edits their own rating from the list. */
    @Test
    public void reviewsAreReadAndOwnRatingEdited() throws Exception {
        // Ratings are kept as strings out of 10. The member's own row is held in a variable so its
        // fields can be read again after the edit.
        JSONObject mine = review(me, "6.0", "Good drills");
        review(other, "9.0", "Great coach");

        ReviewList reviews = open();
        RecyclerView list = reviews.findViewById(R.id.rv_photosAC);
        // Both members' reviews of the coach are listed. Row 0 is the signed-in member's own, and
        // it is the only row whose edit button is visible.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Dana Cole", text(first, R.id.atname));
        assertEquals("Good drills", text(first, R.id.activtytitle));
        assertEquals("Rating: 6.0/10", text(first, R.id.ratingtitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.editButt).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.editButt).getVisibility());

        // The edit dialog opens filled with the existing text. Four stars on the bar are later
        // saved as 8.0, which is twice the star count, because ratings are kept out of 10.
        first.findViewById(R.id.editButt).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Good drills", ((EditText) rate.findViewById(R.id.reviewTxt)).getText().toString());
        ((RatingBar) rate.findViewById(R.id.rate_barApply)).setRating(4);
        ((EditText) rate.findViewById(R.id.reviewTxt)).setText("Good drills, better now");
        rate.findViewById(R.id.submitButt).performClick();
        Profiles.settle();

        // The edit replaces the row instead of adding one, so the table still holds two reviews.
        // The row returned by insert then shows the new rating and text.
        assertEquals(2, api.table("reviews").size());
        assertEquals("8.0", mine.getString("rating"));
        assertEquals("Good drills, better now", mine.getString("content"));
        // The stored average is recomputed over both rows: (8.0 + 9.0) / 2 = 8.5.
        assertEquals("8.5", PreferenceManager.getDefaultSharedPreferences(reviews).getString("avgrate", ""));
        // After saving, the list is started again for the same module.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewList.class.getName(), again.getComponent().getClassName());
        assertEquals("coach", again.getStringExtra("module"));
    }

    /** A first rating from a module's summary is posted as new; a second visit finds it already rated. */
    @Test
    public void firstRatingIsPostedThenTheButtonSaysAlreadyRated() throws Exception {
        // A bare activity hosts the summary dialog in place of a module screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RatingSingleton.initInstance();
        // An empty current rating and a last argument of 0 open the summary for a member who has
        // not yet rated this coach.
        RatingSingleton.getInstance().customRatingMethod(host, "Coach Sam", "", "coach", other.getString("id"), 0);
        Profiles.settle();
        // The summary's rate button opens the rating dialog. Submitting it with the bar still at
        // zero must send no request.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButt).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.submitButt).performClick();
        Profiles.settle();
        assertEquals("no stars, nothing sent", 0, api.table("reviews").size());

        ((RatingBar) rate.findViewById(R.id.rate_barApply)).setRating(3.5f);
        ((EditText) rate.findViewById(R.id.reviewTxt)).setText("Patient with beginners");
        rate.findViewById(R.id.submitButt).performClick();
        Profiles.settle();
        // 3.5 stars are posted as 7.0, again twice the star count, under the signed-in member's
        // id.
        JSONObject posted = api.table("reviews").values().iterator().next();
        assertEquals("7.0", posted.getString("rating"));
        assertEquals(me.getString("id"), posted.getString("user_id"));
        // Unlike an edit, a first rating starts no activity.
        assertNull("a new rating opens no list", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Reopened with the posted 7.0 and a last argument of 1, the summary shows the score out
        // of 10 and labels its button as already rated.
        RatingSingleton.getInstance().customRatingMethod(host, "Coach Sam", "7.0", "coach", other.getString("id"), 1);
        Profiles.settle();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("7.0/10 Rating", ((TextView) summary.findViewById(R.id.rateing)).getText().toString());
        assertEquals("Already Rated", ((Button) summary.findViewById(R.id.rateButt)).getText().toString());
    }

    /** The list comes back to the front before its first answer: each review is still listed once. */
    @Test
    public void resumedBeforeTheAnswerListsEachReviewOnce() throws Exception {
        review(me, "6.0", "Good drills");
        review(other, "9.0", "Great coach");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewList.class)
                .putExtra("module", "coach").putExtra("moduleid", other.getString("id"));
        ReviewList reviews;
        // The server answers nothing until both visits have asked (a slow network).
        synchronized (api) {
            // setup resumes the list once and pause().resume() resumes it again. Both requests for
            // the reviews can therefore be waiting before either is answered.
            reviews = Robolectric.buildActivity(ReviewList.class, intent).setup().pause().resume().get();
        }
        Profiles.settle();
        // Two rows, not four, shows that the second answer does not append the same reviews again.
        assertEquals(2, ((RecyclerView) reviews.findViewById(R.id.rv_photosAC)).getAdapter().getItemCount());
    }

    /**
     * Opens the list of coach reviews about the second member and waits until it has loaded.
     */
    private static ReviewList open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewList.class)
                .putExtra("module", "coach").putExtra("moduleid", other.getString("id"));
        ReviewList reviews = Robolectric.buildActivity(ReviewList.class, intent).setup().get();
        Profiles.settle();
        return reviews;
    }

    /**
     * Inserts a coach review of the second member written by author, with no comments, and returns
     * the stored row.
     */
    private static JSONObject review(JSONObject author, String rating, String content) throws Exception {
        return api.insert("reviews", new JSONObject().put("user_id", author.getString("id")).put("module", "coach")
                .put("module_id", other.getString("id")).put("rating", rating).put("content", content)
                .put("comment_count", "0").put("created", "2026-12-16 10:00:00"));
    }
}
