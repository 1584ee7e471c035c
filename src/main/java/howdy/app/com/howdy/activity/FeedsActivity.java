/*
 * Opens a screen that shows the social feed fragment in the R.id.rootfeed container, under a
 * header styled from stored session values. All the work happens in onCreate. It first sets the
 * status bar colour, the back-arrow tint and the logo. Then it builds the fragment's arguments
 * from the "profile_id" and "hashname" extras, adds a fixed "remove_trending" flag, and commits a
 * replace transaction.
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
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

public class FeedsActivity extends HowdyAppCompatActivity {

    View rlyout_top;
    RelativeLayout headerlogo;
    ImageView img_inside_title, img_inside_title_subdomain, img_back_arrow;
    Button img_btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_activity);

        // The stored theme colour must be a decimal integer string, such as a signed ARGB int; any
        // other text makes parseInt throw and onCreate stops here.
        this.getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        this.rlyout_top = findViewById(R.id.rlyout_top);
        this.headerlogo = findViewById(R.id.headerlogo);
        this.img_inside_title = findViewById(R.id.header_logo);
        this.img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        this.img_back_arrow = findViewById(R.id.img_back_arrow);
        this.img_btn_next = findViewById(R.id.img_btn_next);
        this.img_btn_next.setText(getResources().getString(R.string.next));
        this.img_btn_next.setVisibility(View.GONE);
        ImageView closeImg = findViewById(R.id.closeImg);
        closeImg.setVisibility(View.VISIBLE);

        closeImg.setOnClickListener(v -> finish());


        // Backgrounds "0" and "2" tint the back arrow black and "1" tints it white; any other
        // value leaves the arrow untinted.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);

        }

        // The session logo, loaded by Glide, takes the header's place and the default header logo
        // is hidden.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_btn_next.setBackgroundResource(R.color.white);


        img_back_arrow.setOnClickListener(v -> FeedsActivity.this.finish());

        FragmentManager fm = getSupportFragmentManager();
        String profile_id = getIntent().getStringExtra("profile_id");
        String hashname = getIntent().getStringExtra("hashname");
        Fragment socialFeedsFragment = new SocialFeedsFragment();
        Bundle bundle = new Bundle();
        // A missing or empty extra is left out of the bundle, so the fragment finds no such key
        // rather than an empty string.
        if (profile_id != null) {
            if (!profile_id.equals("")) {
                bundle.putString("profile_id", profile_id);
            }
        }
        if (hashname != null) {
            if (!hashname.equals("")) {
                bundle.putString("hashname", hashname);
            }
        }

        // This flag is put in on every launch, whatever extras were passed.
        bundle.putString("remove_trending", "1");
        socialFeedsFragment.setArguments(bundle);
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                // Replace removes any fragment already in the container; commit schedules the
                // change rather than running it at once.
                ft.replace(R.id.rootfeed, socialFeedsFragment);
                ft.commit();
            }
        }
    }

}
