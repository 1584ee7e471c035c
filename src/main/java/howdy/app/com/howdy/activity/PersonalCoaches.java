/*
 * Sets up the shared themed header and then hosts a ClassExploreFragment for the "coaches"
 * listing. onCreate does the work in order: status bar colour, header views, back-arrow tint,
 * logo, and then the fragment transaction. The fragment receives its mode only through the "name"
 * argument, set before the transaction commits. The back arrow finishes the activity, which
 * returns to whichever screen started it.
 */
package howdy.app.com.howdy.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ClassExploreFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

public class PersonalCoaches extends HowdyAppCompatActivity {
    ImageView img_back_arrow;
    Button img_btn_next;
    RelativeLayout headerlogo;
    ImageView img_inside_title_subdomain;
    ImageView img_inside_title;
    View rlyout_top;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_activity);
        // The stored theme colour is a decimal integer string, such as "-16777216" for opaque
        // black. Integer.parseInt throws NumberFormatException if the string is not in that form.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);

        // Background codes "0" and "2" tint the arrow black and "1" tints it white. Any other code
        // leaves the drawable's own colours. SRC_ATOP recolours only the arrow's opaque pixels, so
        // its shape is kept.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        // The subdomain logo replaces the default header logo, and Glide fills it asynchronously
        // from the stored logo URL.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        img_btn_next.setBackgroundResource(R.color.white);

        img_back_arrow.setOnClickListener(view -> finish());

        // Arguments must be attached before the fragment is added, which is why the Bundle is
        // built first.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment exploreFragment = new ClassExploreFragment();
        Bundle arg = new Bundle();
        arg.putString("name", "coaches");
        exploreFragment.setArguments(arg);
        if (null != fragmentManager) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            if (trans != null) {
                // replace removes whatever fragment already sits in rootfeed. After recreation,
                // onCreate runs again and swaps the restored fragment for a fresh one.
                trans.replace(R.id.rootfeed, exploreFragment);
                trans.commit();
            }
        }
    }
}
