package howdy.app.com.howdy.helpers;

import androidx.fragment.app.FragmentActivity;

/**
 * Common base of the app's plain FragmentActivity screens (the map picker).
 */
public class HowdyFragmentActivity extends FragmentActivity {
}
