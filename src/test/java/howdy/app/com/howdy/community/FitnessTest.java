/*
 * Drives the fitness screens against the API server set up in Community, with a fresh data set and
 * a signed-in Dana Cole before each test. Each test seeds users or evaluations through api.insert,
 * then launches an activity with start, which also runs the looper until requests are answered. It
 * then taps views or dialogs and checks either the server's tables or what the views show. Intents
 * the app starts are taken with started() and launched the same way, so one screen can lead to the
 * next. The step screen first asks for Google Fit consent, which grantFit answers before anything
 * else is checked.
 */
package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.api;
import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FitnessBMICalculation;
import howdy.app.com.howdy.activity.FitnessDetailView;
import howdy.app.com.howdy.activity.FitnessList;
import howdy.app.com.howdy.activity.FitnessStepCount;
import howdy.app.com.howdy.session.LoginSessionManagement;

/** Fitness: BMI, evaluations, detail, step count. */
@RunWith(RobolectricTestRunner.class)
public class FitnessTest {

    /**
     * The signed-in user's row, replaced before each test; its id selects the evaluations and
     * profile the assertions read.
     */
    JSONObject me;

    /**
     * Runs once per class so the server exists before Robolectric creates the application.
     */
    @BeforeClass
    public static void server() throws Exception {
        Community.server();
    }

    /**
     * Runs before every test, so each starts from a reset data set holding only this user.
     */
    @Before
    public void signIn() throws Exception {
        me = Community.signIn("Dana Cole");
    }

    /** The step screen, once Google Fit access is granted, shows the height, weight and BMI of the profile. */
    @Test
    public void stepScreenShowsTheProfilesBmi() throws Exception {
        // Height is in centimetres and weight in kilograms, the inputs to the expected BMI below.
        me.getJSONObject("user_profiles").put("height", "175").put("weight", "70");
        FitnessStepCount steps = start(FitnessStepCount.class, new Intent(RuntimeEnvironment.getApplication(), FitnessStepCount.class));
        // The step screen starts a consent request for result; the profile views are checked only
        // after that request is answered.
        grantFit(steps);
        assertEquals("175cm", ((TextView) steps.findViewById(R.id.heightdata)).getText().toString());
        // 175 cm is 1.75 m, and 1.75 × 1.75 = 3.0625, so 70 / 3.0625 ≈ 22.857; the expected text
        // is Float's own String.valueOf of that quotient, so a rounded or formatted display would
        // not match.
        assertEquals(String.valueOf(70f / (1.75f * 1.75f)), ((TextView) steps.findViewById(R.id.bmiresult)).getText().toString());
    }

    /** Without a height, the height label opens the form; an empty height is refused, a valid one is saved. */
    @Test
    public void heightIsAddedFromTheStepScreen() throws Exception {
        FitnessStepCount steps = start(FitnessStepCount.class, new Intent(RuntimeEnvironment.getApplication(), FitnessStepCount.class));
        grantFit(steps);
        // With no height on the profile, this label starts the form; started() returns that intent
        // and start launches it.
        steps.findViewById(R.id.heightclick).performClick();
        FitnessBMICalculation form = start(FitnessBMICalculation.class, started());
        EditText height = form.findViewById(R.id.heightcms);

        // Submitting with the field empty must put the heighterror string on the field as its
        // error.
        form.findViewById(R.id.addheight).performClick();
        settle();
        assertEquals(form.getString(R.string.heighterror), height.getError().toString());

        height.setText("175");
        form.findViewById(R.id.addheight).performClick();
        settle();
        // Reads the saved height back from the server's users row, where it is kept as the string
        // "175".
        assertEquals("175", api.table("users").get(me.getString("id")).getJSONObject("user_profiles").getString("height"));
        // The confirmation dialog's OK button must start the step screen again and finish the
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Intent next = started();
        assertEquals(FitnessStepCount.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    /** The last test of a resumed evaluation is answered, and the result shows the tests met as stars. */
    @Test
    public void evaluationFinishesWithItsScore() throws Exception {
        // A row owned by this user at step "4" is picked up again by the list, which opens its
        // stamina page, the last test, as the title check shows.
        api.insert("evaluations", new JSONObject().put("user_id", me.getString("id")).put("step", "4").put("gender_id", "1")
                .put("age", "30").put("dob", "1/1/1996").put("weight", "70").put("height", "175").put("height_type", "1")
                .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "2").put("strength_sit_up", "1").put("speed", "1")
                .put("stamina", "2").put("flexibility_toe_touch_count", "10").put("strength_sit_up_count", "30")
                .put("speed_time", "9").put("stamina_time", "0").put("issue_by", "Self evaluation").put("issuer_id", me.getString("id")));

        // As the dashboard's fitness tile opens it.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FitnessList.class)
                .putExtra("fitness_ArrayList", "5star").putExtra("fitness_id", "0");
        // The same extras the dashboard's fitness tile sends: "5star" and fitness_id "0".
        start(FitnessList.class, tile);
        Dialog stamina = ShadowDialog.getLatestDialog();
        assertEquals("Stamina", ((TextView) stamina.findViewById(R.id.txt_view)).getText().toString());
        // Answers the stamina page: this option, then a count of 11, then Next, which sends the
        // page to the server.
        stamina.findViewById(R.id.txt_male).performClick();
        ((EditText) stamina.findViewById(R.id.actual_count)).setText("11");
        stamina.findViewById(R.id.btn_next).performClick();
        settle();

        // The table holds only the one evaluation, so its first value is the row just updated.
        JSONObject evaluation = api.table("evaluations").values().iterator().next();
        // Answering the last page moves the step to "5" and stores a total of 4, which the result
        // dialog shows as 4 stars.
        assertEquals("5", evaluation.getString("step"));
        assertEquals(4, evaluation.getInt("total"));
        Dialog result = ShadowDialog.getLatestDialog();
        // The expected text keeps a leading and trailing space.
        assertEquals(" CONGRATULATIONS ", ((TextView) result.findViewById(R.id.gender)).getText().toString());
        assertEquals(4f, ((RatingBar) result.findViewById(R.id.result)).getRating(), 0f);
    }

    /** A shared evaluation's link opens its detail with the first page of evaluations. */
    @Test
    public void detailShowsTheLinkedEvaluation() throws Exception {
        // Two other users, each with a finished evaluation (step "5"), so the detail lists two
        // rows.
        for (String name : new String[]{"Sam Reed", "Alex Park"}) {
            JSONObject user = Community.user(name);
            api.insert("evaluations", new JSONObject().put("user_id", user.getString("id")).put("step", "5").put("total", 3)
                    .put("age", "30").put("weight", "70").put("height", "175").put("height_type", "1")
                    .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "2").put("strength_sit_up", "1").put("speed", "1")
                    .put("stamina", "2").put("issue_by", "Self evaluation").put("issuer_id", user.getString("id")));
        }
        // The linked evaluation is whichever row the table yields first.
        String id = api.table("evaluations").values().iterator().next().getString("id");
        // As MainActivity opens a fitness link: the first page of evaluations and the linked id.
        String page;
        // Fetches the first page with Dana's token straight from the server over HTTP, as a plain
        // URL under api.host.
        try (InputStream in = new URL(api.host + "/api/v1/evalutionratings/0?token=token-" + me.getString("id")).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Intent link = new Intent(RuntimeEnvironment.getApplication(), FitnessDetailView.class)
                .putExtra("fitness_ArrayList", new JSONObject(page).getJSONArray("data").toString()).putExtra("fitness_id", id);
        FitnessDetailView detail = start(FitnessDetailView.class, link);
        ListView list = detail.findViewById(R.id.listView_wallet);
        // Both evaluations on the page become rows.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // Only the linked evaluation's row carries the name; the other row's name stays empty, the
        // same rule reusedDetailRowDropsTheLinkedDetails checks.
        assertEquals("", ((TextView) first.findViewById(R.id.titleTextViewname)).getText().toString());
        assertEquals("Sam Reed", ((TextView) second.findViewById(R.id.titleTextViewname)).getText().toString());
    }

    /** A weight saved through pounds is fractional; editing it in kilograms saves it instead of failing. */
    @Test
    public void fractionalWeightIsEditedInKilograms() throws Exception {
        // 68.04 is a fractional weight; tapping the kilogram button saves it as it stands, and the
        // server row must still read "68.04".
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), FitnessBMICalculation.class)
                .putExtra("edit", "editweight").putExtra("heightvalue", "175").putExtra("weightvalue", "68.04");
        FitnessBMICalculation form = start(FitnessBMICalculation.class, edit);
        form.findViewById(R.id.weightkgg).performClick();
        settle();
        assertEquals("68.04", api.table("users").get(me.getString("id")).getJSONObject("user_profiles").getString("weight"));
    }

    /** A height saved through feet and inches is fractional; editing it in centimetres saves it instead of failing. */
    @Test
    public void fractionalHeightIsEditedInCentimetres() throws Exception {
        // A fractional height of 170.18 is submitted unchanged from the centimetre form, and the
        // same string must reach the profile.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), FitnessBMICalculation.class)
                .putExtra("edit", "editheight").putExtra("heightvalue", "170.18").putExtra("weightvalue", "70");
        FitnessBMICalculation form = start(FitnessBMICalculation.class, edit);
        form.findViewById(R.id.addheight).performClick();
        settle();
        assertEquals("170.18", api.table("users").get(me.getString("id")).getJSONObject("user_profiles").getString("height"));
    }

    /** Resuming an evaluation at its profile page keeps the saved age when the page is sent again. */
    @Test
    public void resumedProfilePageKeepsTheSavedAge() throws Exception {
        // Step "0" makes the list resume this evaluation at its profile page, filled from the
        // stored age and date of birth.
        api.insert("evaluations", new JSONObject().put("user_id", me.getString("id")).put("step", "0").put("gender_id", "1")
                .put("age", "40").put("dob", "1/1/1986").put("weight", "70").put("height", "175").put("height_type", "1")
                .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "1").put("strength_sit_up", "1").put("speed", "1")
                .put("stamina", "1").put("flexibility_toe_touch_count", "0").put("strength_sit_up_count", "0")
                .put("speed_time", "0").put("stamina_time", "0").put("issue_by", "Self evaluation").put("issuer_id", me.getString("id")));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FitnessList.class)
                .putExtra("fitness_ArrayList", "5star").putExtra("fitness_id", "0");
        start(FitnessList.class, tile);
        Dialog profile = ShadowDialog.getLatestDialog();
        // The resumed page shows the stored date of birth.
        assertEquals("1/1/1986", ((EditText) profile.findViewById(R.id.dob)).getText().toString());
        profile.findViewById(R.id.btn_next).performClick();
        settle();
        // After Next resends the page, the stored age must still be "40".
        assertEquals("40", api.table("evaluations").values().iterator().next().getString("age"));
    }

    /** Resuming an evaluation at its toe touch page shows the targets its profile page stored, and keeps them. */
    @Test
    public void resumedTestPageShowsTheStoredTargets() throws Exception {
        // As the profile page's Next stores the targets of the user's gender and age.
        LoginSessionManagement.Fitness(RuntimeEnvironment.getApplication(), "Touch your toes with straight knees", "Reach 5 cm past your toes",
                "30", "50", "metres", "9", "seconds", "1600", "metres", "12", "minutes", "1/1/1996");
        // Step "1" makes the list resume at the toe touch page, which reads the targets put into
        // the session just above.
        api.insert("evaluations", new JSONObject().put("user_id", me.getString("id")).put("step", "1").put("gender_id", "1")
                .put("age", "30").put("dob", "1/1/1996").put("weight", "70").put("height", "175").put("height_type", "1")
                .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "1").put("strength_sit_up", "1").put("speed", "1")
                .put("stamina", "1").put("flexibility_toe_touch_count", "0").put("strength_sit_up_count", "0")
                .put("speed_time", "0").put("stamina_time", "0").put("issue_by", "Self evaluation").put("issuer_id", me.getString("id")));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FitnessList.class)
                .putExtra("fitness_ArrayList", "5star").putExtra("fitness_id", "0");
        start(FitnessList.class, tile);
        Dialog toeTouch = ShadowDialog.getLatestDialog();
        // The page's question quotes the first target text stored in the session.
        assertEquals("Can you do this (Touch your toes with straight knees) ?", ((TextView) toeTouch.findViewById(R.id.gender)).getText().toString());
        // The "30" given to Fitness above must still be in the session after the page opens.
        assertEquals("30", LoginSessionManagement.getStrength_sit_up1(RuntimeEnvironment.getApplication()));
    }

    /** A row view reused for an evaluation other than the linked one shows none of the linked one's details. */
    @Test
    public void reusedDetailRowDropsTheLinkedDetails() throws Exception {
        // Rows are built by hand, each with an id made from its user's id plus "0"; row 1, Sam
        // Reed's, is the linked one.
        JSONArray page = new JSONArray();
        for (String name : new String[]{"Alex Park", "Sam Reed"}) {
            JSONObject user = Community.user(name);
            page.put(new JSONObject().put("id", user.getString("id") + "0").put("first_name", name).put("profile_url", "").put("total", "3")
                    .put("age", "30").put("weight", "70").put("height", "175").put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "2")
                    .put("strength_sit_up", "1").put("speed", "1").put("stamina", "2").put("issuer_first_name", name)
                    .put("issue_by", "Self evaluation").put("issuer_profile_url", ""));
        }
        Intent link = new Intent(RuntimeEnvironment.getApplication(), FitnessDetailView.class)
                .putExtra("fitness_ArrayList", page.toString()).putExtra("fitness_id", page.getJSONObject(1).getString("id"));
        ListView list = start(FitnessDetailView.class, link).findViewById(R.id.listView_wallet);
        // Binding the linked row on a fresh view fills in its name.
        View linked = list.getAdapter().getView(1, null, list);
        assertEquals("Sam Reed", ((TextView) linked.findViewById(R.id.titleTextViewname)).getText().toString());
        // Passing the linked row's view back as the recycled view for row 0 exercises reuse; its
        // name must be cleared, not left from Sam Reed.
        View other = list.getAdapter().getView(0, linked, list);
        assertEquals("", ((TextView) other.findViewById(R.id.titleTextViewname)).getText().toString());
    }

    /** Each finished evaluation that the list loads shares a link to itself. */
    @Test
    public void listedEvaluationSharesItsOwnLink() throws Exception {
        // A finished evaluation of another user, so the list loads it as its first row.
        JSONObject sam = Community.user("Sam Reed");
        JSONObject evaluation = api.insert("evaluations", new JSONObject().put("user_id", sam.getString("id")).put("step", "5").put("total", 3)
                .put("age", "30").put("weight", "70").put("height", "175").put("height_type", "1")
                .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "2").put("strength_sit_up", "1").put("speed", "1")
                .put("stamina", "2").put("issue_by", "Self evaluation").put("issuer_id", sam.getString("id")));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FitnessList.class)
                .putExtra("fitness_ArrayList", "5star").putExtra("fitness_id", "0");
        ListView list = start(FitnessList.class, tile).findViewById(R.id.listView_wallet);
        // The share button starts a chooser; the intent to share is its EXTRA_INTENT.
        list.getAdapter().getView(0, null, list).findViewById(R.id.fitness_share).performClick();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with this evaluation's own id after "fitness/".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("fitness/" + evaluation.getString("id")));
    }

    /** The avatar of an evaluation that the list loads opens the profile of whom it is for. */
    @Test
    public void listedEvaluationsAvatarOpensItsUsersProfile() throws Exception {
        JSONObject sam = Community.user("Sam Reed");
        api.insert("evaluations", new JSONObject().put("user_id", sam.getString("id")).put("step", "5").put("total", 3)
                .put("age", "30").put("weight", "70").put("height", "175").put("height_type", "1")
                .put("flexibility_toe_touch", "1").put("flexibility_sit_reach", "2").put("strength_sit_up", "1").put("speed", "1")
                .put("stamina", "2").put("issue_by", "Self evaluation").put("issuer_id", sam.getString("id")));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FitnessList.class)
                .putExtra("fitness_ArrayList", "5star").putExtra("fitness_id", "0");
        ListView list = start(FitnessList.class, tile).findViewById(R.id.listView_wallet);
        // Tapping the avatar of row 0 must start a screen whose "feedstextname" extra is Sam's id.
        list.getAdapter().getView(0, null, list).findViewById(R.id.authorImageView).performClick();
        assertEquals(sam.getString("id"), started().getStringExtra("feedstextname"));
    }

    /** The user grants Google Fit access on the consent screen the step screen asks for. */
    static void grantFit(Activity steps) throws Exception {
        // Takes the request the step screen started for a result; a null here means it never asked
        // for consent.
        Intent consent = shadowOf(steps).getNextStartedActivityForResult().intent;
        assertNotNull(consent);
        // Takes the same consent intent off the list started() reads, so a later started() returns
        // the next screen, such as the height form.
        started();
        // Answers the request with RESULT_OK and an empty data intent, as a granted consent.
        shadowOf(steps).receiveResult(consent, Activity.RESULT_OK, new Intent());
        // Lets the requests the step screen makes after the grant be answered before the caller
        // checks its views.
        settle();
    }
}
