/*
 * Tests the profile editing screens under Robolectric. Profiles.server runs once for the class and
 * Profiles.signIn runs before each test. Each test opens the profile or a form, clicks through it
 * as a user would, and calls Profiles.settle after every step that reaches the server. It then
 * checks the stored JSON (the shared me object and the api tables) and the screen started next.
 * Most forms are built from the intent that the profile's own click starts, read from the
 * activity's shadow, so each test also covers the extras the profile passes.
 */
package howdy.app.com.howdy.profile;

import static howdy.app.com.howdy.profile.Profiles.api;
import static howdy.app.com.howdy.profile.Profiles.me;
import static howdy.app.com.howdy.profile.Profiles.row;
import static howdy.app.com.howdy.profile.Profiles.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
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

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.DeleteCertificates;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.Registration_cate_subcat_edit;
import howdy.app.com.howdy.activity.UploadCertificates;

/**
 * Tests share the me object and the api tables through static imports, so values a test puts into
 * me before opening a screen are what that screen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, before any test, so every test talks to the same server.
        Profiles.server();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts signed in.
        Profiles.signIn();
    }

    /** The about section is edited from the profile and the profile shows the new text. */
    @Test
    public void aboutIsEditedFromTheProfile() throws Exception {
        // An empty id opens the signed-in member's own profile, where the edit icons are shown.
        ProfileActivity profile = ProfileViewTest.open("");
        // Row 3 of the profile list holds the about section; its edit icon starts the form with
        // title "about".
        row(profile.findViewById(R.id.my_list), 3).findViewById(R.id.abtedt_img).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals("about", edit.getStringExtra("title"));

        // The form is built from the exact intent the profile started, so the about text it shows
        // comes from that intent's extras or the server.
        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, edit).setup().get();
        Profiles.settle();
        EditText about = form.findViewById(R.id.about);
        assertEquals("Plays every Sunday", about.getText().toString());
        about.setText("Coaches the under-12s");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();

        // The about field is stored on the server as about_me inside user_profiles.
        assertEquals("Coaches the under-12s", me.getJSONObject("user_profiles").getString("about_me"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Profile updated", ((TextView) done.findViewById(R.id.textView_display_msg)).getText().toString());
        // Confirming the success dialog starts the profile again, and that new profile must show
        // the saved text.
        done.findViewById(R.id.rly_button_ok).performClick();
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), back.getComponent().getClassName());
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, back).setup().get();
        Profiles.settle();
        assertEquals("Coaches the under-12s", text(row(again.findViewById(R.id.my_list), 3), R.id.about));
    }

    /** Personal details are edited from the profile photo; sizes and groups not touched stay as saved. */
    @Test
    public void personalDetailsEditKeepsWhatWasNotChanged() throws Exception {
        // Seeds saved values before the profile opens, so the form loads them; only the position
        // is changed below.
        me.getJSONObject("user_profiles").put("gender_id", "1").put("blood_group_type", "2").put("tshirt_size", "5")
                .put("dob", "1990-05-01").put("zip_code", "600001").put("address", "12 Lake Road");
        ProfileActivity profile = ProfileViewTest.open("");
        // Tapping the photo in row 1 opens the personal details form, which is marked by the title
        // extra "ProfilePersonal".
        row(profile.findViewById(R.id.my_list), 1).findViewById(R.id.authorImageView1).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals("ProfilePersonal", edit.getStringExtra("title"));

        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, edit).setup().get();
        Profiles.settle();
        ((EditText) form.findViewById(R.id.current_position)).setText("Coach");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();

        JSONObject saved = me.getJSONObject("user_profiles");
        // The current_position field is saved as occupation; the asserts after it show that the
        // values left untouched are sent back unchanged rather than cleared.
        assertEquals("Coach", saved.getString("occupation"));
        assertEquals("5", saved.getString("tshirt_size"));
        assertEquals("2", saved.getString("blood_group_type"));
        assertEquals("1", saved.getString("gender_id"));
        assertEquals("1990-05-01", saved.getString("dob"));
    }

    /** The photo's edit screen gets the own size and blood group, also once the rows below it were shown. */
    @Test
    public void photoEditGetsTheOwnLabelsAfterTheRowsBelow() throws Exception {
        // Size "5" and blood group "1" are expected to reach the edit screen as the labels
        // "Medium" and "A+".
        me.getJSONObject("user_profiles").put("blood_group_type", "1").put("tshirt_size", "5");
        // A sports entry with its own level gives the rows below the brief labels of their own to
        // bind.
        Profiles.entry(me, "sports", new JSONObject().put("category", "102").put("title", "Club captain").put("description", "Left wing")
                .put("debut_date", "2019-04-01").put("ranking", "3").put("ranking_in", "2").put("achievements", "State cup").put("type", "7"));
        ProfileActivity profile = ProfileViewTest.open("");
        RecyclerView list = profile.findViewById(R.id.my_list);
        View brief = row(list, 1);
        // Binds every row after the brief before the photo is tapped. The click must still read
        // the profile's own size and blood group, not whatever values the later rows bound last.
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) row(list, i);
        brief.findViewById(R.id.authorImageView1).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals("Medium", edit.getStringExtra("Expertiseoptions"));
        assertEquals("A+", edit.getStringExtra("bloodgroup"));
    }

    /** An empty about text is refused on the form and nothing is sent. */
    @Test
    public void emptyAboutIsRefused() throws Exception {
        // Builds the about form straight from the extras the profile would pass, skipping the
        // profile screen.
        ProfilePersonal form = form(new Intent().putExtra("title", "about").putExtra("aboutTxt", "Plays every Sunday")
                .putExtra("profile_edit", "category_edit").putExtra("register", "personal"));
        EditText about = form.findViewById(R.id.about);
        about.setText("  ");
        // Counting the requests the server has answered before the click lets the test prove
        // afterwards that nothing was sent.
        int served = api.served.get();
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();
        // Whitespace alone counts as empty: the field shows the profnam error, and the saved
        // about_me keeps its old value.
        assertEquals(form.getString(R.string.profnam), about.getError().toString());
        assertEquals(served, api.served.get());
        assertEquals("Plays every Sunday", me.getJSONObject("user_profiles").getString("about_me"));
    }

    /** A sports entry added from its section's add button is saved under sports and listed there. */
    @Test
    public void sportsEntryIsAddedToItsSection() throws Exception {
        ProfileActivity profile = ProfileViewTest.open("");
        // Row 15 is the sports section; with no entries saved, its add button is visible.
        View sports = row(profile.findViewById(R.id.my_list), 15);
        assertEquals(View.VISIBLE, sports.findViewById(R.id.sports_add_no).getVisibility());
        sports.findViewById(R.id.sports_add_no).performClick();
        Intent add = shadowOf(profile).getNextStartedActivity();

        // Football is typed into the category view; the saved entry is expected to carry category
        // 102.
        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, add).setup().get();
        Profiles.settle();
        ((TextView) form.findViewById(R.id.choose_catee)).setText("Football");
        ((EditText) form.findViewById(R.id.affiltions)).setText("Club captain");
        ((EditText) form.findViewById(R.id.achievements)).setText("State cup");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();

        // Takes the first stored entry in otherdetails, which is the one the form just added.
        JSONObject entry = api.table("otherdetails").values().iterator().next();
        assertEquals("sports", entry.getString("section"));
        assertEquals("102", entry.getString("category"));
        assertEquals("Club captain", entry.getString("title"));
        // A new entry is saved with type 3, which the listed row below shows as "Beginner".
        assertEquals("3", entry.getString("type"));
        ProfileActivity again = ProfileViewTest.open("");
        View listed = row(again.findViewById(R.id.my_list), 15);
        assertEquals("Club captain", text(listed, R.id.affliations));
        assertEquals("Beginner", text(listed, R.id.expert));
    }

    /** A sports entry is edited in place from its row; the levels it showed stay as they were. */
    @Test
    public void sportsEntryIsEditedInPlace() throws Exception {
        // The returned entry object is read again after the save, so the asserts below see the
        // values as the server last stored them.
        JSONObject entry = Profiles.entry(me, "sports", new JSONObject().put("category", "102").put("title", "Club captain")
                .put("description", "Left wing").put("debut_date", "2019-04-01").put("ranking", "3").put("ranking_in", "2")
                .put("achievements", "State cup").put("type", "7"));
        ProfileActivity profile = ProfileViewTest.open("");
        View sports = row(profile.findViewById(R.id.my_list), 15);
        // Settles after binding the row, so anything the bind asks of the server has answered
        // before the level is read.
        Profiles.settle();
        // The saved type 7 is shown as "Coach/Teacher".
        assertEquals("Coach/Teacher", text(sports, R.id.expert));
        sports.findViewById(R.id.sports_edt_img).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        // The edit intent carries the entry's id, so saving updates this entry instead of adding
        // one.
        assertEquals(entry.getString("id"), edit.getStringExtra("id"));

        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, edit).setup().get();
        Profiles.settle();
        EditText achievements = form.findViewById(R.id.achievements);
        assertEquals("State cup", achievements.getText().toString());
        achievements.setText("State cup, national semi-final");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();

        // Still exactly one row, so the edit did not insert a second entry.
        assertEquals(1, api.table("otherdetails").size());
        assertEquals("State cup, national semi-final", entry.getString("achievements"));
        // Type, ranking, ranking_in and category were not on the form, yet they must survive the
        // save unchanged.
        assertEquals("7", entry.getString("type"));
        assertEquals("3", entry.getString("ranking"));
        assertEquals("2", entry.getString("ranking_in"));
        assertEquals("102", entry.getString("category"));
    }

    /** An emergency contact needs a ten-digit number; a valid one is saved as the user's contact. */
    @Test
    public void emergencyContactNeedsTenDigits() throws Exception {
        // Extras for adding an emergency contact, built without going through the profile.
        ProfilePersonal form = form(new Intent().putExtra("title", "emergency_category").putExtra("category_type", "emergency_contact")
                .putExtra("profile_edit", "emergency_contact_add").putExtra("register", "personal"));
        ((EditText) form.findViewById(R.id.person_name)).setText("Alex Cole");
        EditText phone = form.findViewById(R.id.phone_num);
        // Five digits are refused with the profmob error, and nothing reaches otherdetails.
        phone.setText("98765");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();
        assertEquals(form.getString(R.string.profmob), phone.getError().toString());
        assertEquals(0, api.table("otherdetails").size());

        // Ten digits pass, and the contact is stored under section user_emergency_contacts.
        phone.setText("9876543210");
        form.findViewById(R.id.img_btn_update).performClick();
        Profiles.settle();
        JSONObject contact = api.table("otherdetails").values().iterator().next();
        assertEquals("user_emergency_contacts", contact.getString("section"));
        assertEquals("Alex Cole", contact.getString("name"));
        assertEquals("9876543210", contact.getString("phone_number"));
    }

    /** A certificate removed on the delete screen is gone from the server and from the list shown. */
    @Test
    public void certificateIsDeleted() throws Exception {
        // Two certificates are stored in this order, and the delete intent lists their ids in the
        // same order.
        JSONObject kept = Profiles.file(me, "ProfileCertificates", "first-aid.png");
        JSONObject dropped = Profiles.file(me, "ProfileCertificates", "referee.png");
        ProfileActivity profile = ProfileViewTest.open("");
        row(profile.findViewById(R.id.my_list), 1).findViewById(R.id.deleteCertiButt).performClick();
        Intent delete = shadowOf(profile).getNextStartedActivity();
        assertEquals(Arrays.asList(kept.getString("id"), dropped.getString("id")), delete.getStringArrayListExtra("id"));

        DeleteCertificates screen = Robolectric.buildActivity(DeleteCertificates.class, delete).setup().get();
        Profiles.settle();
        RecyclerView grid = screen.findViewById(R.id.rv_photosAC);
        // Grid row 1 is the second certificate, the one dropped. Its close button removes it on
        // the server.
        row(grid, 1).findViewById(R.id.imageViewClose).performClick();
        Profiles.settle();

        assertNull(api.table("attachments").get(dropped.getString("id")));
        Intent shown = shadowOf(screen).getNextStartedActivity();
        // The next screen gets only the remaining certificate's URL in listcertifi.
        assertEquals(new ArrayList<>(Arrays.asList(kept.getString("s3_url"))), shown.getStringArrayListExtra("listcertifi"));
    }

    /** A PDF picked through the document chooser is uploaded as a certificate and registered. */
    @Test
    public void pickedPdfIsUploadedAsACertificate() throws Exception {
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary:Download/first-aid.pdf");
        byte[] pdf = "%PDF-1.4 first aid".getBytes(StandardCharsets.US_ASCII);
        // Registers the PDF bytes for the picked content URI, so the app reads them through the
        // content resolver as if from a real document provider.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(pdf));
        ProfileActivity profile = ProfileViewTest.open("");
        row(profile.findViewById(R.id.my_list), 1).findViewById(R.id.upldCertiButt).performClick();
        UploadCertificates upload = Robolectric.buildActivity(UploadCertificates.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.uploadcertificateButt).performClick();
        // The upload dialog's PDF option starts the document chooser for a result; the test
        // answers it with the picked URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_upld).performClick();
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload runs off the main thread, so settle repeats until an attachment appears,
        // capped at 30 rounds. The extra settle after the loop lets the screen handle the answer
        // and close.
        for (int i = 0; i < 30 && api.table("attachments").isEmpty(); i++) Profiles.settle();
        Profiles.settle();

        JSONObject file = api.table("attachments").values().iterator().next();
        assertEquals("ProfileCertificates", file.getString("class"));
        assertEquals("pdf", file.getString("mimetype"));
        // s3_url is a file URI whose bytes must equal the picked PDF, which proves the whole file
        // was copied.
        assertArrayEquals(pdf, Files.readAllBytes(new File(URI.create(file.getString("s3_url"))).toPath()));
        assertTrue(upload.isFinishing());
    }

    /** Interests are edited from the about section: a category, then one of its sub-categories. */
    @Test
    public void interestsAreEdited() throws Exception {
        Registration_cate_subcat_edit edit = interests();
        GridView categories = edit.findViewById(R.id.gridview);
        // Checks the first category cell, then moves on to its sub-categories.
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.checkBox).performClick();
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();
        RecyclerView subs = edit.findViewById(R.id.recyclerviewsubcat);
        // That category offers three sub-categories; row 1 is Football.
        assertEquals(3, subs.getAdapter().getItemCount());
        View football = row(subs, 1);
        assertEquals("Football", text(football, R.id.sub1));
        football.findViewById(R.id.sub1).performClick();
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();

        // Interests are stored as comma-joined ids, the category first and then the picked
        // sub-category.
        assertEquals("1,102", me.getJSONObject("user_profiles").getString("interest"));
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        // Confirming the success dialog goes to MainActivity, not back to the profile.
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // A freshly opened profile lists the picked sub-category under interests in row 3.
        RecyclerView listed = row(ProfileViewTest.open("").findViewById(R.id.my_list), 3).findViewById(R.id.interest_cat_sub);
        assertEquals("Football", text(row(listed, 0), R.id.sub_cat_id));
    }

    /** Saved interests come preselected, each once, however often the grid draws its cells. */
    @Test
    public void savedInterestsArePreselectedOnce() throws Exception {
        me.getJSONObject("user_profiles").put("interest", "1,102");
        Registration_cate_subcat_edit edit = interests();
        GridView categories = edit.findViewById(R.id.gridview);
        View sports = categories.getAdapter().getView(0, null, categories);
        // Draws the same cell a second time, reusing the first view. If preselection toggled on
        // each draw, the second draw would clear the check.
        categories.getAdapter().getView(0, sports, categories);
        assertTrue(((CheckBox) sports.findViewById(R.id.checkBox)).isChecked());
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();
        RecyclerView subs = edit.findViewById(R.id.recyclerviewsubcat);
        assertEquals(3, subs.getAdapter().getItemCount());
        // Binds the Football row without tapping it; saving must keep "1,102" rather than dropping
        // the pick or storing it twice.
        row(subs, 1);
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();
        assertEquals("1,102", me.getJSONObject("user_profiles").getString("interest"));
    }

    /** A saved pick is taken back by a tap on it. */
    @Test
    public void savedPickIsTakenBackByATap() throws Exception {
        // Three ids are saved: the category and two sub-categories. Tapping Football must remove
        // only 102, leaving "1,101".
        me.getJSONObject("user_profiles").put("interest", "1,101,102");
        Registration_cate_subcat_edit edit = interests();
        GridView categories = edit.findViewById(R.id.gridview);
        categories.getAdapter().getView(0, null, categories);
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();
        RecyclerView subs = edit.findViewById(R.id.recyclerviewsubcat);
        // Binds row 0 first, so its preselection is applied before the Football row is bound and
        // tapped.
        row(subs, 0);
        View football = row(subs, 1);
        assertEquals("Football", text(football, R.id.sub1));
        football.findViewById(R.id.sub1).performClick();
        edit.findViewById(R.id.img_btn_next).performClick();
        Profiles.settle();

        assertEquals("1,101", me.getJSONObject("user_profiles").getString("interest"));
    }

    /**
     * Opens the own profile, taps the interests edit icon in row 3, checks which screen is
     * started, and builds that screen from the intent after settling.
     */
    private static Registration_cate_subcat_edit interests() throws Exception {
        ProfileActivity profile = ProfileViewTest.open("");
        row(profile.findViewById(R.id.my_list), 3).findViewById(R.id.interest_edit).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(Registration_cate_subcat_edit.class.getName(), intent.getComponent().getClassName());
        Registration_cate_subcat_edit edit = Robolectric.buildActivity(Registration_cate_subcat_edit.class, intent).setup().get();
        Profiles.settle();
        return edit;
    }

    /**
     * Builds a ProfilePersonal for the given extras, aimed at that class, and settles its first
     * requests before the test touches it.
     */
    private static ProfilePersonal form(Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfilePersonal.class).putExtras(extras);
        ProfilePersonal form = Robolectric.buildActivity(ProfilePersonal.class, intent).setup().get();
        Profiles.settle();
        return form;
    }
}
