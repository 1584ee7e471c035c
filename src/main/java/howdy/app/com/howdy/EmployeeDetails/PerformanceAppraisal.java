/*
 * Opens a screen whose toolbar serves as the action bar and whose rootLayout container holds a new
 * DepartmentFragment given the int argument "message" = 1.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

public class PerformanceAppraisal extends HowdyAppCompatActivity {
    public static ImageView addIcon;
    Toolbar toolbar;
    Fragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragment = new DepartmentFragment();

        Bundle args = new Bundle();
        // This single int under the key "message" is the only argument the fragment receives.
        args.putInt("message", 1);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                // replace swaps out whatever fragment rootLayout already holds, and the change
                // takes effect when the transaction is committed.
                fragmentTransaction.replace(R.id.rootLayout, fragment);
                fragmentTransaction.commit();
            }
        }
    }
}
