/*
 * Shows a TubeFragmentNew for one profile below a themed toolbar. onCreate reads the theme color,
 * logo URL and background mode from LoginSessionManagement to style the status bar, toolbar and
 * back arrow. It then builds the fragment's arguments from the launching intent and swaps the
 * fragment into the rootfeed container. The back arrow finishes the activity.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TubeFragmentNew;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

/**
 * Hosts a TubeFragmentNew for the profile passed in the intent.
 */
public class TubeActivity extends HowdyAppCompatActivity {
    /**
     * Header views found in onCreate; the plain title image is hidden and the subdomain logo is
     * shown in its place.
     */
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Toolbar toolbar;
    Button img_btn_next;
    View rlyout_top;
    RelativeLayout headerlogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_activity);
        // The stored theme color is a decimal string parsed to an ARGB int; a non-numeric value
        // throws NumberFormatException and aborts onCreate.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // Background mode "0" gives a white toolbar with the dark arrow, "1" the theme color with
        // the arrow icon, and "2" the theme color with the dark arrow; any other value keeps the
        // layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else {
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else {
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow);
                }
            }
        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        img_back_arrow.setOnClickListener(v -> finish());
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new TubeFragmentNew();
        Bundle bundle = new Bundle();
        // "profile" is always 1 here, while "profile_id" is copied from the intent and is null if
        // the caller did not supply it.
        bundle.putInt("profile", 1);
        bundle.putString("profile_id", getIntent().getStringExtra("profile_id"));
        fragment.setArguments(bundle);
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                // replace removes any fragment already in rootfeed, such as one restored after
                // recreation, before adding this one.
                ft.replace(R.id.rootfeed, fragment);
                ft.commit();
            }
        }
    }
}
