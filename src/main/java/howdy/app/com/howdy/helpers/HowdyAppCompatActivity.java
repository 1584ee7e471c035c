package howdy.app.com.howdy.helpers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's AppCompat screens.
 */
public class HowdyAppCompatActivity extends AppCompatActivity {
}
