package howdy.app.com.howdy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.stub.api.ApiServer;

/**
 * The program's start (see README): runs the launcher activity under Robolectric against the
 * stand-in API server, follows every activity it starts, and for each screen prints the texts it
 * shows and writes target/screens/N-Name.png. It is not a test: mvn test leaves it out; run it
 * with -Pstart (or -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static ApiServer api;

    /** Runs before the application is created, so that HowdyUtils reads howdy.api.host. */
    @BeforeClass
    public static void server() throws Exception {
        api = ApiServer.start();
    }

    /** The domain of CommonUtils.partner_id (its modules, colours and tiles), stored by the phone-number screen as sign-in leaves it (its permission request answered). */
    public static void domain() throws InterruptedException {
        Robolectric.buildActivity(MobileNumberActivity.class).setup();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** What a device gives the app: its id (Settings.Secure.ANDROID_ID, sent with a code request). */
    public static void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c1a9e7b3d4c60");
    }

    @Test
    public void start() throws Exception {
        device();
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> next = new ArrayList<>();
        next.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int screen = 1; !next.isEmpty() && screen <= 12; screen++) {
            Intent intent = next.remove(0);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            show(screen, activity);
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Only the app's own screens are followed (not a browser or a share sheet).
                if (started.getComponent() != null) next.add(started);
            }
        }
    }

    /**
     * Runs the main looper until no request is queued or being sent by Volley, open or newly
     * answered at the server, and nothing is due.
     */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int served = -1;
        for (int i = 0, quiet = 0; i < 200 && quiet < 5; i++) {
            main.idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            int now = api.served.get();
            // Work due on the main looper delays the end without starting the count again: screens
            // left open by earlier tests post to it from their own timers.
            quiet = now != served || api.open.get() > 0 || volleyBusy() ? 0 : main.isIdle() ? quiet + 1 : quiet;
            served = now;
        }
    }

    /** Scrolls the list to its last row, and its scrolling comes to rest there (as after the user's fling), so a paged list asks for its next page. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Method scrollStopped = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        scrollStopped.setAccessible(true);
        scrollStopped.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    /** Whether a Volley dispatcher thread holds a queued request or is not waiting for one (a loaded machine can start it late). */
    static boolean volleyBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getClass().getName().startsWith("com.android.volley.")) continue;
            if (thread.getState() != Thread.State.WAITING) return true;
            for (Field field : thread.getClass().getDeclaredFields()) {
                if (!BlockingQueue.class.isAssignableFrom(field.getType())) continue;
                try {
                    field.setAccessible(true);
                    if (!((BlockingQueue<?>) field.get(thread)).isEmpty()) return true;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + screen + ". " + name + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        texts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView());
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens/" + screen + "-" + name + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [" + png + "]");
        }
    }

    /** Prints the text (or, when empty, the hint) of every TextView on screen. */
    static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("   " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
