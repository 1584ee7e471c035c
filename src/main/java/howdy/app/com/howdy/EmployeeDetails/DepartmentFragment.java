/*
 * Builds a tabbed screen: it inflates a layout holding an app bar, a TabLayout and a ViewPager,
 * fills the pager with three child pages when the "message" argument is 1, links the tabs to the
 * pager, and then replaces each tab with a custom view. The tab strip is styled in one of two
 * ways. A nonzero CommonUtils.partner_id uses the stored theme color, and otherwise fixed resource
 * colors are used. Title text colors follow the stored background setting. setupViewPager must run
 * before setupWithViewPager and setCustomIndicator, because tabs are created from the adapter's
 * pages and the custom views are attached to those tabs. The static MainActivity.socialSel picks
 * the starting page and is then reset.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFragment extends Fragment {
    ViewPager vpPager;
    /**
     * Copy of the "message" argument, which is 0 when the key is absent. Only the value 1 adds
     * pages and sets titles. Any other value leaves the adapter empty, so the tab strip has no
     * tabs.
     */
    int myValue;
    TabLayout tabLayout;
    AppBarLayout id_appbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.activity_main_mx, container, false);
        myValue = getArguments().getInt("message");
        id_appbar = itemView.findViewById(R.id.id_appbar);
        tabLayout = itemView.findViewById(R.id.pager_header);
        vpPager = itemView.findViewById(R.id.vpPager);
        // With a limit of 3 and at most three pages, every page stays created once loaded, so
        // switching tabs does not rebuild the child fragments.
        vpPager.setOffscreenPageLimit(3);
        if(CommonUtils.partner_id!=0) {
            // The stored theme color is a decimal string, parsed into a packed color int and used
            // directly as the indicator color.
            tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            Log.e("color",LoginSessionManagement.getThemeColor(getContext()));
            // Converts 40 dp to pixels, truncating any fraction: density 2.0 gives 80 px, and
            // density 1.33 gives 53.2, cast to 53.
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
        }
        else {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.status_bar));
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
            // The first color is for unselected tab text and the second is for selected tab text.
            tabLayout.setTabTextColors(getResources().getColor(R.color.black),
                    getResources().getColor(R.color.white));

        }

        // Order matters: the adapter must be set before setupWithViewPager copies its page titles
        // into tabs, and tabs must exist before setCustomIndicator loops over getTabCount().
        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        setCustomIndicator();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Relies on setCustomIndicator having given every tab a custom view that contains
                // tabTitle.
                TextView tabTextView =  (tab.getCustomView()).findViewById(R.id.tabTitle);
                try {

                    // Backgrounds "0" and "1" give white text and "2" gives black. Any other value
                    // leaves the color unchanged, and an exception here is printed and ignored.
                    if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                        tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                    } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                        tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                    } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                        tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tabTextView =  (tab.getCustomView()).findViewById(R.id.tabTitle);
                // Unselected titles always go back to black, whatever the background setting is.
                tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return itemView;
    }

    /**
     * For each tab, inflates layout_custom_tab and sets its title text and starting color. Only
     * tab 0 gets the selected color here, because the listener has not fired for the tab selected
     * at start.
     */
    private void setCustomIndicator() {
        for (int i =0; i < tabLayout.getTabCount();i++){
            TextView tabTextView;
            View customTabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab,null);
            tabTextView=customTabView.findViewById(R.id.tabTitle);
            TextView countTextView=customTabView.findViewById(R.id.count);
            if(i==0){
                if(LoginSessionManagement.getBackground(getContext()).equals("0")){
                    tabTextView.setTextColor(getResources().getColor(R.color.white));
                }

                else if (LoginSessionManagement.getBackground(getContext()).equals("1")){
                    tabTextView.setTextColor(getResources().getColor(R.color.white));

                }

                else if (LoginSessionManagement.getBackground(getContext()).equals("2")){
                    tabTextView.setTextColor(getResources().getColor(R.color.black));
                }
            }

            // The titles match the ones passed to the adapter. With any other myValue there are no
            // tabs, so the loop body does not run.
            if(myValue==1) {
                if (i == 0) {
                    tabTextView.setText(getResources().getString(R.string.current_rating));

                } else if (i == 1) {
                    tabTextView.setText(getResources().getString(R.string.past_rating));
                }
                else if (i == 2) {
                    tabTextView.setText(getResources().getString(R.string.department_goals));
                }
            }
            tabLayout.getTabAt(i).setCustomView(customTabView);
        }
    }

    private void setupViewPager(ViewPager vpPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if(CommonUtils.partner_id!=0){
            // Partner mode uses the parsed stored theme color, and the default mode uses a fixed
            // grey and lets the tabs scroll.
            tabLayout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        }
        else {
            tabLayout.setBackgroundColor(Color.parseColor("#D1D0CE"));
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        }
        if(myValue==1) {
            // Hides the activity's static bottom navigation and floating button while these pages
            // are shown.
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
            MainActivity.fab.setVisibility(View.GONE);

            adapter.addFragment(new CurrentFragment(),getResources().getString(R.string.current_rating));
            adapter.addFragment(new RatingFragment(), getResources().getString(R.string.past_rating));
            adapter.addFragment(new DepartmentGoalsFragment(), getResources().getString(R.string.department_goals));
        }

        // The posted runnable runs after onCreateView returns, so the adapter set below is already
        // attached when setCurrentItem is called. For example, socialSel 2 opens the third page.
        // The value is then reset to 0 so a later visit starts on the first tab.
        vpPager.post(new Runnable() {
            @Override
            public void run() {
                DepartmentFragment.this.vpPager.setCurrentItem(MainActivity.socialSel);
                MainActivity.socialSel=0;
            }
        });
        vpPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists, where index i of each describes one page. addFragment appends to
     * both, so they always stay the same length.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {



        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager holds no fragment yet for this position, and
            // it returns the instance that was added up front.
            return fragmentList.get(position );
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
