package howdy.app.com.howdy.activity;

import android.view.MenuItem;

/**
 * Runnable that passes the captured menu item to MenuSelect when run.
 */
class MainActivity$17 implements Runnable {
    final MainActivity this$0;
    final MenuItem val$item;

    public void run() {
        this.this$0.MenuSelect(this.val$item);
    }

    MainActivity$17(MainActivity activity, MenuItem item) {
        this.this$0 = activity;
        this.val$item = item;
    }
}
