/*
 * Shows the funding area as three swipeable pages, Explore, My and Invited, each a fragment in a
 * ViewPager linked to a TabLayout. onCreate builds the pager adapter, themes the tab indicator and
 * attaches the pager. It then replaces each generated tab with a custom view whose title turns
 * white when selected and black when not. The order matters: tabs exist only after
 * setupWithViewPager, and the custom views must exist before the selection listener reads them.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.NewsAdapter;
import howdy.app.com.howdy.adapters.NewsModel;
import howdy.app.com.howdy.fragments.FundingExploreFragment;
import howdy.app.com.howdy.fragments.FundingInvitedFragment;
import howdy.app.com.howdy.fragments.FundingMyFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.ArrayList;
import java.util.List;

public class FundingActivity extends HowdyAppCompatActivity {
    ViewPager vpPager;
    TabLayout tabLayout;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    NewsAdapter newsAdapter;
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    ShimmerFrameLayout shimmerFrameLayout;

    public ArrayList<NewsModel> newsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mx);
        try {
            // An unparsable stored theme color leaves the status bar at its default.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tabLayout = (TabLayout) findViewById(R.id.pager_header);
        vpPager = (ViewPager) findViewById(R.id.vpPager);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are added before setAdapter so the pager reports three pages from
        // the start; the order here fixes each tab's index.
        adapter.addFragment(new FundingExploreFragment(), getResources().getString(R.string.Explore));
        adapter.addFragment(new FundingMyFragment(), getResources().getString(R.string.My));
        adapter.addFragment(new FundingInvitedFragment(), getResources().getString(R.string.Invited));
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
        // Converts 40dp to pixels for the indicator height; at density 2.0 this is 80 pixels.
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (40 * scale);
        tabLayout.setSelectedTabIndicatorHeight(dpAsPixels);
        vpPager.setAdapter(adapter);
        // A limit of 4 exceeds the three pages, so once created every page stays alive instead of
        // being destroyed when it scrolls out of range.
        vpPager.setOffscreenPageLimit(4);
        // Creates one tab per page from getPageTitle; setCustomIndicator relies on these tabs, so
        // it must come after this call.
        tabLayout.setupWithViewPager(vpPager);
        setCustomIndicator();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab got a custom view in setCustomIndicator, so getCustomView is non-null
                // here.
                View customView = tab.getCustomView();
                TextView tabTitle = customView.findViewById(R.id.tabTitle);
                tabTitle.setTextColor(ContextCompat.getColor(FundingActivity.this, R.color.white));

                Intent intent = new Intent(FundingActivity.this, AddFundingActivity.class);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tabTitle = customView.findViewById(R.id.tabTitle);
                tabTitle.setTextColor(ContextCompat.getColor(FundingActivity.this, R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    /**
     * Inflates layout_custom_tab for each tab and sets its title by index: 0 Explore, 1 My, 2
     * Invited. The count view is found but left as inflated. Tab 0 is colored white by hand
     * because it is already selected when the listener is added, so onTabSelected never runs for
     * it.
     */
    private void setCustomIndicator() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customTabView = LayoutInflater.from(FundingActivity.this).inflate(R.layout.layout_custom_tab, null);
            TextView textView = customTabView.findViewById(R.id.tabTitle);
            TextView tv_count = customTabView.findViewById(R.id.count);
            if (i == 0) {
                textView.setText(getResources().getString(R.string.Explore));

            } else if (i == 1) {
                textView.setText(getResources().getString(R.string.My));
            } else if (i == 2) {
                textView.setText(getResources().getString(R.string.Invited));
            }
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(customTabView);
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        TextView tabTitle = tabAt.getCustomView().findViewById(R.id.tabTitle);
        tabTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
    }


    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both so a page's
     * fragment and title share an index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate for this position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }
    }


}
