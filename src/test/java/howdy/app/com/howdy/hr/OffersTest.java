/*
 * Robolectric tests of offers, seen both from the company owner's side, with Meera signed in by
 * Hr.signIn and Acme Works picked, and from the side of the person offered, after Hr.signInAs
 * switches the device to them. Offers are either sent through the give-offer form or inserted with
 * Hr.offer. Both sides list them in the same Departments screen, and the offer_flag extra built by
 * offers() chooses which list it shows. Rows are bound with Hr.row or a holder made by hand and
 * then tapped, and Hr.settle follows each tap that reaches the server. Tests in category
 * CompanySide need the drawer items and tiles that only the company build shows.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.company;
import static howdy.app.com.howdy.hr.Hr.row;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.EmployeeDetails.Departments;
import howdy.app.com.howdy.EmployeeDetails.GiveOfferActivity;
import howdy.app.com.howdy.EmployeeDetails.OfferDetails;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.MainActivity;

/** Offers, as the company gives and manages them and as the person answers them. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * Runs once for the class, before any test's sign-in.
     */
    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    /**
     * Each test starts from reset tables with the owner signed in, so the offer lists below hold
     * only what that test inserts or sends.
     */
    @Before
    public void signIn() throws Exception {
        Hr.signIn();
    }

    /** The drawer's "Offer letters" lead to the form; the offer sent is listed for the company. */
    @Test
    @Category(CompanySide.class)
    public void companyGivesAnOfferAndSeesItListed() throws Exception {
        // Ravi is registered before the offer is sent, so the server can match the typed number to
        // his id as to_user_id.
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "");
        // The drawer's offer letters item is visible exactly when the app is the company build.
        assertEquals(Hr.companySide(), MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).isVisible());
        Departments list = Hr.start(Departments.class, Hr.drawer(Hr.main, R.id.nav_offer));
        list.findViewById(R.id.img_btn_next).performClick();

        // The list's next button starts the form, and that intent opens it.
        GiveOfferActivity form = Hr.start(GiveOfferActivity.class, Hr.next());
        ((EditText) form.findViewById(R.id.phoneNoET)).setText("9000000402");
        ((EditText) form.findViewById(R.id.AadhaarET)).setText("234523452345");
        ((EditText) form.findViewById(R.id.AadhaarNameET)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.EmailET)).setText("ravi@mail.example");
        ((EditText) form.findViewById(R.id.OfferDetailsET)).setText("Senior fitter");
        ((EditText) form.findViewById(R.id.CompanyWorkET)).setText("Precision parts since 1990");
        // Fields not typed, such as full-time employment, are sent with the form's defaults;
        // below, "yes" is expected for it.
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // After the reset the sent offer is the only row in the table.
        JSONObject offer = api.table("offers").values().iterator().next();
        assertEquals(company.getString("id"), offer.getString("company_id"));
        assertEquals(ravi.getString("id"), offer.getString("to_user_id"));
        assertEquals("offer_sent", offer.getString("status"));
        assertEquals("yes", offer.getString("employee_fulltime_employment"));
        assertEquals("Precision parts since 1990", offer.getString("company_details"));
        // Success is told by a dialog carrying the offer_sent string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offer_sent), Hr.dialogMessage());

        // OK on that dialog returns to the company's list, marked by offer_flag "giveoffer".
        Hr.dialogOk();
        Intent back = Hr.next();
        assertEquals("giveoffer", back.getStringExtra("offer_flag"));
        Departments again = Hr.start(Departments.class, back);
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        // The list's labels carry a leading ": " or space, and the status is shown as words, not
        // as "offer_sent".
        assertEquals(": Ravi Kumar", text(row, R.id.name));
        assertEquals(" Offer Sent", text(row, R.id.status));
        // A sent offer's row offers Withdraw; once withdrawn, the same button reads Re-issue, as a
        // later test shows.
        assertEquals("Withdraw", text(row, R.id.withdraw));
    }

    /** My offers: a pending offer is shown as sent, and accepting it keeps its country code. */
    @Test
    public void personAcceptsTheirOffer() throws Exception {
        // The offer is inserted before Ravi signs in, so it is already there when his lists first
        // load.
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        JSONObject offer = Hr.offer(ravi, "offer_sent");
        Hr.signInAs(ravi);
        // Ravi owns no company: the offer letters of Meera, who signed in before him on the device, are not his.
        assertFalse(MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).isVisible());

        // The person reaches the list through the home screen's my offer tile, not through the
        // drawer.
        Departments mine = Hr.start(Departments.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.my_offer)));
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        View row = row(rows, 0);
        assertEquals(" Offer Sent", text(row, R.id.status));
        // Accept is shown for an offer still in offer_sent.
        assertEquals(View.VISIBLE, row.findViewById(R.id.accept).getVisibility());

        row.findViewById(R.id.accept).performClick();
        Hr.settle();

        // The offer keeps its company and its country code "in" once accepted.
        assertEquals("offer_accepted", offer.getString("status"));
        assertEquals("in", offer.getString("country_code"));
        assertEquals(company.getString("id"), offer.getString("company_id"));
        // Straight after the tap the row shows the raw status "offer_accepted"; the next test
        // shows the worded label that a rebind gives.
        assertEquals("offer_accepted", text(row, R.id.status));
        assertEquals(View.GONE, row.findViewById(R.id.accept).getVisibility());
    }

    /** An accepted offer, shown again as the list rebinds it, is shown accepted without Accept. */
    @Test
    public void acceptedOfferStaysAcceptedWhenRebound() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.offer(ravi, "offer_sent");
        Hr.signInAs(ravi);

        // The list is opened directly with the person's flag, skipping the tile.
        RecyclerView rows = Hr.start(Departments.class, offers("myoffer")).findViewById(R.id.recycler_view);
        row(rows, 0).findViewById(R.id.accept).performClick();
        Hr.settle();
        // Binding position 0 again shows the row as the list would after scrolling it back into
        // view.
        View again = row(rows, 0);
        assertEquals(" Offer Accepted", text(again, R.id.status));
        assertEquals(View.GONE, again.findViewById(R.id.accept).getVisibility());
    }

    /** A withdrawn offer is shown as such and can no longer be accepted by its person. */
    @Test
    public void withdrawnOfferHasNoAccept() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.offer(ravi, "offer_withdrawn");
        Hr.signInAs(ravi);

        // The row is bound from the list opened with the person's flag.
        View row = row(Hr.start(Departments.class, offers("myoffer")).findViewById(R.id.recycler_view), 0);
        assertEquals(" Offer Withdrawn", text(row, R.id.status));
        // A withdrawn offer shows neither Accept nor Reject to its person.
        assertEquals(View.GONE, row.findViewById(R.id.accept).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.reject).getVisibility());
    }

    /** Withdraw (from the home screen's Offer tile), then re-issue: the form comes back filled with the offer, company details too. */
    @Test
    @Category(CompanySide.class)
    public void companyWithdrawsThenReissues() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        JSONObject offer = Hr.offer(ravi, "offer_sent");

        // Hr.companyTile fails the test when the owner's home screen has no Offer tile.
        Intent tile = Hr.companyTile(RuntimeEnvironment.getApplication().getString(R.string.offer));
        RecyclerView rows = Hr.start(Departments.class, tile).findViewById(R.id.recycler_view);
        row(rows, 0).findViewById(R.id.withdraw).performClick();
        Hr.settle();
        // The status changes when the server answers the withdraw request, before the dialog is
        // dismissed.
        assertEquals("offer_withdrawn", offer.getString("status"));
        Hr.dialogOk();
        // OK on the withdraw dialog opens the give-offer form.
        assertEquals(GiveOfferActivity.class.getName(), Hr.next().getComponent().getClassName());

        // The list is opened again so the row is bound from the changed status.
        rows = Hr.start(Departments.class, offers("offerletter")).findViewById(R.id.recycler_view);
        View row = row(rows, 0);
        assertEquals(" Offer Withdrawn", text(row, R.id.status));
        Button reissue = row.findViewById(R.id.withdraw);
        assertEquals("Re-issue", reissue.getText().toString());
        reissue.performClick();
        Intent intent = Hr.next();
        // Re-issue starts the form with the extra "offers" set to "reissue", which makes it load
        // the offer.
        assertEquals("reissue", intent.getStringExtra("offers"));

        GiveOfferActivity form = Hr.start(GiveOfferActivity.class, intent);
        // The phone is shown without the "+91" that the user record holds, because Hr.offer stores
        // the mobile number without it.
        assertEquals("9000000402", ((EditText) form.findViewById(R.id.phoneNoET)).getText().toString());
        assertEquals("2025-07-01", ((EditText) form.findViewById(R.id.JoiningdateET)).getText().toString());
        // The company details are restored along with the offer's own fields.
        assertEquals("Precision parts since 1990", ((EditText) form.findViewById(R.id.CompanyWorkET)).getText().toString());
    }

    /** Withdraw answers with the server's message, not that the offer was sent. */
    @Test
    @Category(CompanySide.class)
    public void withdrawSaysTheOfferIsWithdrawn() throws Exception {
        Hr.offer(Hr.user("9000000402", "Ravi Kumar", "234523452345"), "offer_sent");

        row(Hr.start(Departments.class, offers("offerletter")).findViewById(R.id.recycler_view), 0).findViewById(R.id.withdraw).performClick();
        Hr.settle();
        // The dialog shows the server's withdraw message and not the string for a sent offer.
        assertEquals("Offer withdrawn", Hr.dialogMessage());
    }

    /** Resend answers with the server's message; Detail opens the offer's page. */
    @Test
    @Category(CompanySide.class)
    public void resendAndDetails() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        JSONObject offer = Hr.offer(ravi, "offer_sent");

        View row = row(Hr.start(Departments.class, offers("offerletter")).findViewById(R.id.recycler_view), 0);
        row.findViewById(R.id.resend).performClick();
        Hr.settle();
        // The message names the offer's stored name, which Hr.offer sets to the first name only.
        assertEquals("Offer resent to Ravi", Hr.dialogMessage());
        // One tap on resend counts one resend on the offer.
        assertEquals(1, offer.getInt("resent"));

        row.findViewById(R.id.detail).performClick();
        OfferDetails details = Hr.start(OfferDetails.class, Hr.next());
        // The details page uses the same ": " prefixes as the list rows.
        assertEquals(": Ravi", text(details.getWindow().getDecorView(), R.id.name));
        assertEquals(": Senior fitter", text(details.getWindow().getDecorView(), R.id.details));
        assertEquals(View.GONE, details.findViewById(R.id.lyout8).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.lyout11).getVisibility());
    }

    /** Saving without a phone number only marks the field. */
    @Test
    public void offerWithoutPhoneIsNotSent() throws Exception {
        // An empty intent opens a fresh form, with no offer to load.
        GiveOfferActivity form = Hr.start(GiveOfferActivity.class, new Intent());
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();
        // Only the field's error is set: no offer row is written and no dialog is shown.
        assertTrue(((EditText) form.findViewById(R.id.phoneNoET)).getError() != null);
        assertTrue(api.table("offers").isEmpty());
        assertNull(Hr.dialogMessage());
    }

    /** The offer's page shows its HTML description formatted, not as plain text. */
    @Test
    @Category(CompanySide.class)
    public void offerDetailsKeepTheirFormatting() throws Exception {
        Hr.offer(Hr.user("9000000402", "Ravi Kumar", "234523452345"), "offer_sent");

        // The detail page is opened from the company's list row.
        row(Hr.start(Departments.class, offers("offerletter")).findViewById(R.id.recycler_view), 0).findViewById(R.id.detail).performClick();
        CharSequence details = ((TextView) Hr.start(OfferDetails.class, Hr.next()).findViewById(R.id.details)).getText();
        assertEquals(": Senior fitter", details.toString());
        // The description is stored as "<b>Senior fitter</b>", so its rendered text has exactly
        // one style span, from the bold tag.
        assertTrue(details instanceof Spanned && ((Spanned) details).getSpans(0, details.length(), StyleSpan.class).length == 1);
    }

    /** A row shown for a rejected offer and then reused for a withdrawn one loses the rejected red. */
    @Test
    public void reusedRowLosesTheRejectedColour() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // The rejected offer is inserted first, so it is position 0 and the withdrawn one is
        // position 1.
        Hr.offer(ravi, "offer_rejected");
        Hr.offer(ravi, "offer_withdrawn");
        Hr.signInAs(ravi);

        RecyclerView rows = Hr.start(Departments.class, offers("myoffer")).findViewById(R.id.recycler_view);
        // One holder is made by hand and bound twice, as the list reuses a row that scrolls out of
        // view.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals(" Offer Rejected", text(holder.itemView, R.id.status));
        rows.getAdapter().bindViewHolder(holder, 1);
        assertEquals(" Offer Withdrawn", text(holder.itemView, R.id.status));
        // Rebinding to the withdrawn offer has to clear the colour filter that the rejected
        // binding set on the image.
        assertNull(((ImageView) holder.itemView.findViewById(R.id.reject_img)).getColorFilter());
    }

    /** An Indian mobile number shorter than 10 digits is refused, and no offer is sent. */
    @Test
    public void shortIndianMobileIsRefused() throws Exception {
        // Nine digits, one short of an Indian mobile number.
        GiveOfferActivity form = Hr.start(GiveOfferActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.phoneNoET)).setText("900000040");
        ((EditText) form.findViewById(R.id.AadhaarET)).setText("234523452345");
        ((EditText) form.findViewById(R.id.AadhaarNameET)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.EmailET)).setText("ravi@mail.example");
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();
        assertTrue(((EditText) form.findViewById(R.id.phoneNoET)).getError() != null);
        assertTrue(api.table("offers").isEmpty());
    }

    /** My offers come in one answer: scrolling to the end of the list asks for nothing more and shows each offer once. */
    @Test
    public void myOffersAreListedOnceAfterScrollingToTheEnd() throws Exception {
        // A single offer for the person, so the whole list arrives in one answer.
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.offer(ravi, "offer_sent");
        Hr.signInAs(ravi);

        RecyclerView rows = Hr.start(Departments.class, offers("myoffer")).findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Scrolling to the end of the list must neither fetch more rows nor add the same offer
        // twice.
        Start.scrollToEnd(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Six offers fill the first page; the empty page after it leaves them listed, without the "no records" notice. */
    @Test
    @Category(CompanySide.class)
    public void fullPageOfOffersHasNoEmptyNotice() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // Six offers fill the first page, so reaching the end of the list asks for the next page,
        // which comes back empty.
        for (int i = 0; i < 6; i++) Hr.offer(ravi, "offer_sent");

        Departments list = Hr.start(Departments.class, offers("offerletter"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(6, rows.getAdapter().getItemCount());
        Start.scrollToEnd(rows);
        // The empty next page leaves the six offers in place.
        assertEquals(6, rows.getAdapter().getItemCount());
        // The "no records" notice stays hidden because the list already holds offers.
        assertEquals(View.GONE, list.findViewById(R.id.txt_create_event).getVisibility());
    }

    /**
     * Opens the offer list with the flag that picks its side: "offerletter" for the company's
     * offers, "myoffer" for the person's own.
     */
    private static Intent offers(String flag) {
        return new Intent(RuntimeEnvironment.getApplication(), Departments.class).putExtra("offer_flag", flag);
    }
}
