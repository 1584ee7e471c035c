/*
 * Hosts a single fragment chosen by the integer extra "key", inside a toolbar themed from
 * LoginSessionManagement settings. onCreate styles the status bar and toolbar, loads the logo into
 * the subdomain title image with Glide, picks an invited, own or admin fragment for events,
 * groups, classes or teams, and commits it into rootInviteLayout. The search icon is kept in a
 * public static field so code outside this activity can show or hide it; onDestroy clears that
 * field only while it still points at this instance's view.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ClassAdminFragment;
import howdy.app.com.howdy.fragments.ClassInvitedFragment;
import howdy.app.com.howdy.fragments.EventInvitedFragment;
import howdy.app.com.howdy.fragments.EventMyFragment;
import howdy.app.com.howdy.fragments.GroupAdminFragment;
import howdy.app.com.howdy.fragments.GroupInvitedFragment;
import howdy.app.com.howdy.fragments.TeamAdminFragment;
import howdy.app.com.howdy.fragments.TeamInvitedFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

public class FragmentActivity extends HowdyAppCompatActivity {
    /**
     * Shared static handle to this screen's search icon; it starts hidden and is shown only for
     * the group and class fragments.
     */
    public static ImageView searchIcon;
    ImageView img_inside_title, img_back_arrow, img_inside_title_subdomain;
    Toolbar toolbar;
    Button img_btn_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        try {
            // The theme color is stored as a decimal string; if it does not parse, the status bar
            // keeps its default color and setup continues.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        searchIcon = findViewById(R.id.searchIcon);
        searchIcon.setVisibility(View.GONE);
        ImageView closeImg = findViewById(R.id.closeImg);
        closeImg.setVisibility(View.VISIBLE);
        // Close and back both just finish the activity, returning to the previous screen.
        closeImg.setOnClickListener(view -> finish());
        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(view -> finish());
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        toolbar = findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // The generic header logo is hidden in favour of the subdomain logo loaded from the
        // session's logo URL.
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // Background mode "0" gives a white toolbar with the back_arrow drawable, "1" the theme
        // color with back_arrow_icon, and "2" the theme color with back_arrow; any other value
        // leaves the layout's toolbar styling.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // A missing "key" reads as 0. Values 1 to 4 open the invited event, group, class or team
        // list, 11 my events, and 12 to 14 and 22 to 24 the group, class or team admin lists; 0 or
        // any unlisted value leaves fragment null.
        int invite = getIntent().getIntExtra("key", 0);
        Fragment fragment = null;
        FragmentManager manager = getSupportFragmentManager();

        if (invite == 1) {
            fragment = new EventInvitedFragment();
        } else if (invite == 2) {
            fragment = new GroupInvitedFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (invite == 3) {
            fragment = new ClassInvitedFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (invite == 4) {
            fragment = new TeamInvitedFragment();
        } else if (invite == 11) {
            fragment = new EventMyFragment();
        } else if (invite == 12) {
            fragment = new GroupAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);
        } else if (invite == 13) {
            fragment = new ClassAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);
        } else if (invite == 14) {
            fragment = new TeamAdminFragment();
        }else if (invite == 22) {
            fragment = new GroupAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);
        } else if (invite == 23) {
            fragment = new ClassAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);
        } else if (invite == 24) {
            fragment = new TeamAdminFragment();
            // Only key 24 also makes MainActivity's static fab layout visible.
            MainActivity.fabLayout.setVisibility(View.VISIBLE);
        }
        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            if (ft != null) {
                // replace removes whatever is already in rootInviteLayout; commit schedules the
                // change to run after onCreate returns rather than immediately.
                ft.replace(R.id.rootInviteLayout, fragment);
                ft.commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Another FragmentActivity may have reassigned the static field since this one started, so
        // it is nulled only when it still holds this activity's view; this drops the reference to
        // a destroyed view without breaking a newer instance.
        if (searchIcon != null && searchIcon == findViewById(R.id.searchIcon)) {
            searchIcon = null;
        }
        super.onDestroy();
    }
}
