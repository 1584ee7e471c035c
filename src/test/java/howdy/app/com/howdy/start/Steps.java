package howdy.app.com.howdy.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.LoginOtpActivity;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.app.com.howdy.utils.CommonUtils;

/**
 * What the start tests share, beside the harness's server, device id and settle (Start): a fresh
 * start, the screens the app opens, and signing in with a phone number as a user does.
 */
public final class Steps {

    private Steps() {
    }

    /** Fresh data and a fresh start of the generic app (partner 0), on a device with an id. */
    static void fresh() {
        Start.api.reset();
        Start.device();
        CommonUtils.partner_id = 0;
        CommonUtils.deeplink = "";
        CommonUtils.inviteMobNo = "";
        CommonUtils.push_click_action = "";
        CommonUtils.lang_pick = 0;
    }

    /** A member who has completed their profile, with "mobile" as sign-in sends it. */
    static JSONObject member(String mobile, String name) throws JSONException {
        return Start.api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile)
                .put("email", name.toLowerCase().replace(' ', '.') + "@example.com").put("profile_url", "")
                .put("user_profiles", new JSONObject().put("first_name", name).put("spouse_name", "")));
    }

    /** Membership of a partner's community; is_paid 0 until a payment marks it. */
    static void joins(int partner, String mobile) throws JSONException {
        Start.api.insert("members", new JSONObject().put("id", partner + ":" + mobile).put("partner_id", partner)
                .put("mobile", mobile).put("is_paid", 0));
    }

    /** The next screen the app started (a system request, such as for permissions, is passed over). */
    public static Intent next() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) return intent;
        }
        return null;
    }

    /** Creates the screen with the intent its caller started, and lets its requests be answered. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Start.settle();
        return activity;
    }

    /** Types the number (with +91) on the phone-number screen and sends it; returns the code screen. */
    static LoginOtpActivity requestCode(String number) throws InterruptedException {
        MobileNumberActivity phone = open(MobileNumberActivity.class, new Intent(RuntimeEnvironment.getApplication(), MobileNumberActivity.class));
        ((EditText) phone.findViewById(R.id.otp_phonecode_et)).setText("+91");
        ((EditText) phone.findViewById(R.id.otp_phoneno_et)).setText(number);
        phone.findViewById(R.id.otp_sendtv).performClick();
        Start.settle();
        Intent otp = next();
        return otp == null ? null : open(LoginOtpActivity.class, otp);
    }

    /** The code the stand-in server sent by SMS to the number. */
    static String codeSentTo(String mobile) throws JSONException {
        return Start.api.table("otp").get(mobile).getString("otp");
    }

    static void enterCode(LoginOtpActivity otp, String code) throws InterruptedException {
        ((EditText) otp.findViewById(R.id.confirm_otp_noet)).setText(code);
        otp.findViewById(R.id.confirm_otptv).performClick();
        Start.settle();
    }

    /** Signs in with the number and the code sent to it; returns the screen sign-in opened. */
    public static Intent signIn(String number) throws Exception {
        LoginOtpActivity otp = requestCode(number);
        enterCode(otp, codeSentTo("+91" + number));
        return next();
    }
}
