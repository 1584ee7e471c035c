/*
 * Robolectric tests of a new member's registration against the fake server: the profile page,
 * photo and permission handling, the interest picker and the family form. saveTheProfile is the
 * shared opening step: sign in, fill in the name, email and state, then press Next. Other tests
 * build on it to reach the registered dialog and the interests page. Results are read both from
 * views and from the server's users table, where interests are stored as category-then-subcategory
 * groups joined by |. When a test needs another community's behaviour, it sets
 * CommonUtils.partner_id and shared preferences before opening a page.
 */
package howdy.app.com.howdy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfilePageActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.RegistrationFormList;
import howdy.app.com.howdy.activity.Registration_cate_subcat;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @Before
    public void fresh() {
        Steps.fresh();
    }

    /** A new member signs in, fills in the profile and saves it with Next. */
    static ProfilePageActivity saveTheProfile() throws Exception {
        // Signing in this number, with no member created first, leads to the profile page.
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, Steps.signIn("9876543210"));
        ((EditText) profile.findViewById(R.id.edt_profile_name)).setText("Meera Iyer");
        ((EditText) profile.findViewById(R.id.edt_profile_email_id)).setText("meera@example.com");
        // The community asks members in India for their state.
        ((Spinner) profile.findViewById(R.id.spinnerState)).setSelection(2);
        // Next sends the profile, and settle waits for the save to reach the server.
        profile.findViewById(R.id.img_btn_next).performClick();
        Start.settle();
        // Returned so callers can look up the saved user through its session.
        return profile;
    }

    /** A new member completes the profile, picks interests and reaches the main screen. */
    @Test
    public void completeTheProfileAndPickInterests() throws Exception {
        ProfilePageActivity profile = saveTheProfile();
        // The success dialog; pressing its OK button is what moves the flow on.
        Dialog registered = ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.RegisterSuccessfully), ((TextView) registered.findViewById(R.id.textView_display_msg)).getText().toString());
        registered.findViewById(R.id.rly_button_ok).performClick();
        JSONObject me = Start.api.table("users").get(LoginSessionManagement.getUserId(profile));
        assertEquals("meera@example.com", me.getString("email"));
        assertEquals("Meera Iyer", me.getJSONObject("user_profiles").getString("first_name"));
        // Spinner selection 2 is stored as state_id 2.
        assertEquals("2", me.getJSONObject("user_profiles").getString("state_id"));
        // Once the profile is saved, is_registered is set in the preference file.
        assertTrue(profile.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));

        Registration_cate_subcat interests = Steps.open(Registration_cate_subcat.class, Steps.next());
        GridView categories = interests.findViewById(R.id.gridview);
        // One grid cell for each category row on the server.
        assertEquals(Start.api.table("categories").size(), categories.getAdapter().getCount());
        // Sports (the first), then one of its subcategories, Cricket.
        android.view.View sports = categories.getAdapter().getView(0, null, categories);
        assertEquals("Sports", ((TextView) sports.findViewById(R.id.category_name)).getText().toString());
        ((CheckBox) sports.findViewById(R.id.checkBox)).setChecked(true);
        // Next with Sports checked loads its subcategories into the recycler view.
        interests.findViewById(R.id.img_btn_next).performClick();
        Start.settle();
        RecyclerView subcategories = interests.findViewById(R.id.recyclerviewsubcat);
        assertEquals(3, subcategories.getAdapter().getItemCount());
        // The row is created and bound by hand so it can be clicked without laying out the list.
        RecyclerView.ViewHolder cricket = subcategories.getAdapter().createViewHolder(subcategories, 0);
        subcategories.getAdapter().bindViewHolder(cricket, 0);
        assertEquals("Cricket", ((TextView) cricket.itemView.findViewById(R.id.sub1)).getText().toString());
        cricket.itemView.findViewById(R.id.sub1).performClick();
        interests.findViewById(R.id.img_btn_next).performClick();
        Start.settle();

        // Sports is category 1 and Cricket subcategory 101; the stored group is the category id
        // followed by its picked subcategory ids.
        assertEquals("1,101", me.getJSONObject("user_profiles").getString("interest"));
        // Pressing OK on the saved-interests dialog goes on to the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        assertEquals(MainActivity.class.getName(), Steps.next().getComponent().getClassName());
    }

    /**
     * Partner 42's community, whose domain leaves the state picker off: the saved profile goes on
     * to the sports profile, with no state.
     */
    @Test
    public void partner42WithoutStatePickerGoesOnToTheSportsProfile() throws Exception {
        Intent page = Steps.signIn("9876543210");
        // Partner 42 and is_state are set after sign-in but before the profile page opens, so the
        // page reads them as it starts.
        CommonUtils.partner_id = 42;
        // An is_state of 0 in the session preferences leaves the state picker off.
        LoginSessionManagement.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("is_state", "0").apply();
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, page);
        ((EditText) profile.findViewById(R.id.edt_profile_name)).setText("Meera Iyer");
        ((EditText) profile.findViewById(R.id.edt_profile_email_id)).setText("meera@example.com");
        profile.findViewById(R.id.img_btn_next).performClick();
        Start.settle();

        Intent sports = Steps.next();
        assertEquals(ProfilePersonal.class.getName(), sports.getComponent().getClassName());
        // No state was picked, so the intent for the next page has no state extra.
        assertNull(sports.getStringExtra("state"));
    }

    /** A save the server refuses (the session has ended there) closes its loading dialog. */
    @Test
    public void refusedSaveClosesTheLoadingDialog() throws Exception {
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, Steps.signIn("9876543210"));
        ((EditText) profile.findViewById(R.id.edt_profile_name)).setText("Meera Iyer");
        ((EditText) profile.findViewById(R.id.edt_profile_email_id)).setText("meera@example.com");
        ((Spinner) profile.findViewById(R.id.spinnerState)).setSelection(2);
        // Deleting the session's token on the server makes it refuse the save.
        Start.api.table("tokens").remove(LoginSessionManagement.getAccessToken(profile));
        profile.findViewById(R.id.img_btn_next).performClick();
        Start.settle();

        // The latest dialog is the loading dialog, which must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A member who has refused the storage permission for good is told once, not asked again and
     * again; allowed later, a tap on the photo opens the picker.
     */
    @Test
    public void permanentlyRefusedPermissionIsNotAskedAgainAndAgain() throws Exception {
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, Steps.signIn("9876543210"));
        profile.findViewById(R.id.img_profile).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // One denied result for each of the three requested permissions.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // The last request is still the same object, so no second request was made after the
        // refusal; a toast explains instead.
        assertSame(asked, shadowOf(profile).getLastRequestedPermission());
        assertEquals(profile.getString(R.string.due_to_missing_permission), ShadowToast.getTextOfLatestToast());

        // A later tap asks again, and granting all three opens the photo source dialog titled Add
        // Photo!.
        profile.findViewById(R.id.img_profile).performClick();
        ShadowActivity.PermissionsRequest again = shadowOf(profile).getLastRequestedPermission();
        int[] allowed = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        profile.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, allowed);
        assertEquals("Add Photo!", String.valueOf(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
    }

    /** A photo the crop step hands back as a content address is kept for the save. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void croppedPhotoAtAContentAddressIsKept() throws Exception {
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, Steps.signIn("9876543210"));
        Uri cropped = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG made with native graphics, so the image decodes when it is read back.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver answers the cropped URI with those bytes.
        shadowOf(profile.getContentResolver()).registerInputStream(cropped, new ByteArrayInputStream(png.toByteArray()));
        // Simulates the crop step returning the URI as the result intent's data.
        shadowOf(profile).callOnActivityResult(ProfilePageActivity.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK, new Intent().setData(cropped));
        // encoded is a static field filled from the image for the later save.
        assertFalse(ProfilePageActivity.encoded.isEmpty());
    }

    /** A malformed email is refused before anything is sent. */
    @Test
    public void malformedEmailIsRefused() throws Exception {
        ProfilePageActivity profile = Steps.open(ProfilePageActivity.class, Steps.signIn("9876543210"));
        ((EditText) profile.findViewById(R.id.edt_profile_name)).setText("Meera Iyer");
        EditText email = profile.findViewById(R.id.edt_profile_email_id);
        // The domain part has no dot, so the email check rejects it.
        email.setText("meera@example");
        ((Spinner) profile.findViewById(R.id.spinnerState)).setSelection(2);
        profile.findViewById(R.id.img_btn_next).performClick();
        Start.settle();

        assertEquals(profile.getString(R.string.EnterValidEmail), email.getError().toString());
        // The server's email for the user is unchanged, showing that no save was sent.
        assertEquals("", Start.api.table("users").get(LoginSessionManagement.getUserId(profile)).getString("email"));
    }

    /**
     * A family community: the parent registers their family members, and with at least one the
     * unpaid account goes on to the yearly membership fee.
     */
    @Test
    public void familyIsRegisteredThenTheMembershipFeeIsAsked() throws Exception {
        Steps.member("+919876543210", "Meera Iyer");
        Steps.joins(44, "+919876543210");
        // Partner 44 is a family community; with its id set, signing in leads to the family form
        // instead of the profile page.
        CommonUtils.partner_id = 44;
        Intent family = Steps.signIn("9876543210");
        assertEquals(RegistrationFormList.class.getName(), family.getComponent().getClassName());
        RegistrationFormList form = Steps.open(RegistrationFormList.class, family);
        // Continue stays hidden until at least one family member has been added.
        assertFalse(form.findViewById(R.id.regform_continue).isShown());

        ((EditText) form.findViewById(R.id.regform_name)).setText("Anu Iyer");
        ((EditText) form.findViewById(R.id.regform_mobile)).setText("9876500001");
        ((EditText) form.findViewById(R.id.regform_dob)).setText("2014-06-01");
        // Adding sends the entered member, and the list then shows one row.
        form.findViewById(R.id.regform_add).performClick();
        Start.settle();
        assertEquals(1, ((android.widget.ListView) form.findViewById(R.id.regform_list)).getAdapter().getCount());
        form.findViewById(R.id.regform_continue).performClick();
        Start.settle();

        // Continuing with one member opens the wallet page with fee set to membership, and
        // is_registered stays false because the account is unpaid.
        Intent fee = Steps.next();
        assertEquals(WalletAddcash.class.getName(), fee.getComponent().getClassName());
        assertEquals("membership", fee.getStringExtra("fee"));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
    }

    /**
     * Subcategories picked across two categories in any order are saved each under its own
     * category, and a second tap on a pick takes it back.
     */
    @Test
    public void picksAreSavedUnderTheirCategoryAndASecondTapTakesOneBack() throws Exception {
        ProfilePageActivity profile = saveTheProfile();
        // Dismisses the registered dialog so the interests page is started next.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Registration_cate_subcat interests = Steps.open(Registration_cate_subcat.class, Steps.next());
        GridView categories = interests.findViewById(R.id.gridview);
        // Sports, then Music.
        ((CheckBox) categories.getAdapter().getView(0, null, categories).findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) categories.getAdapter().getView(1, null, categories).findViewById(R.id.checkBox)).setChecked(true);
        interests.findViewById(R.id.img_btn_next).performClick();
        Start.settle();
        RecyclerView subcategories = interests.findViewById(R.id.recyclerviewsubcat);
        // Cricket, Guitar, Football, then Tennis twice.
        for (int position : new int[]{0, 3, 1, 2, 2}) {
            // Each position gets a freshly bound row before the tap; positions 0 to 2 belong to
            // Sports and position 3 to Music, so the picks alternate between categories.
            RecyclerView.ViewHolder row = subcategories.getAdapter().createViewHolder(subcategories, position);
            subcategories.getAdapter().bindViewHolder(row, position);
            row.itemView.findViewById(R.id.sub1).performClick();
        }
        interests.findViewById(R.id.img_btn_next).performClick();
        Start.settle();

        JSONObject me = Start.api.table("users").get(LoginSessionManagement.getUserId(profile));
        // Sports keeps 101 and 102 because Tennis was taken back by its second tap, and Music
        // keeps 104; groups follow category order, each with its category id first.
        assertEquals("1,101,102|4,104", me.getJSONObject("user_profiles").getString("interest"));
    }
}
