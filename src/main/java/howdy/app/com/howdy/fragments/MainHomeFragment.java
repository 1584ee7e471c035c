/*
 * Builds a tabbed screen whose pages and tab labels depend on the integer "message" argument,
 * which selects one of five modes (1 to 5). onCreateView reads that argument into myValue and
 * styles the tab strip from settings in LoginSessionManagement. setupViewPager then fills a
 * ViewPagerAdapter with child fragments and titles for the mode, TabLayout is bound to the pager,
 * and setCustomIndicator replaces every tab with an inflated view holding a title and a count
 * badge. The calls must run in that order, because the custom views are attached to tabs that
 * exist only after setupWithViewPager. The class also reads and writes static fields on
 * MainActivity and reads CommonUtils.partner_id, so those must be initialised before this fragment
 * is created.
 */
package howdy.app.com.howdy.fragments;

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

public class MainHomeFragment extends Fragment {

    TabLayout tabLayout;

    AppBarLayout id_appbar;
    ViewPager vpPager;

    /**
     * Mode picked by the caller through the "message" argument; branches exist only for 1 to 5,
     * and any other value adds no pages and sets no labels.
     */
    int myValue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_mx, container, false);

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; if the "message" key is absent, getInt returns 0, which matches no mode and
        // leaves the pager empty.
        myValue = getArguments().getInt("message");

        id_appbar = view.findViewById(R.id.id_appbar);

        tabLayout = (TabLayout) view.findViewById(R.id.pager_header);
        vpPager = (ViewPager) view.findViewById(R.id.vpPager);
        // Keeps up to four pages on each side of the current one alive, so a mode with at most
        // five pages never destroys any of its child fragments while swiping.
        vpPager.setOffscreenPageLimit(4);

        // The stored theme color must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on a form like "#RRGGBB"; the same value is logged on the next
        // line.
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        Log.e("color",LoginSessionManagement.getThemeColor(getContext()));
        // Converts 40 dp to pixels using the screen density; at a density of 2.0 the indicator is
        // 80 px tall.
        tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));

        // Pages and titles must be in the adapter before setupWithViewPager creates one tab per
        // page, and the tabs must exist before setCustomIndicator can attach views to them.
        setupViewPager(vpPager);
        tabLayout.setupWithViewPager(vpPager);
        setCustomIndicator();

        // The listener is added after setCustomIndicator, so the first tab's initial selection
        // does not reach it; that tab's starting color is set inside setCustomIndicator instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView() is non-null only because setCustomIndicator attached a view to
                // every tab before this listener could fire.
                View view = tab.getCustomView();
                TextView txt_name = view.findViewById(R.id.tabTitle);
                try {
                    // Background setting "0" or "1" gives white text on the selected tab and "2"
                    // gives black; any other value leaves the current color unchanged.
                    if (LoginSessionManagement.getBackground(MainHomeFragment.this.getContext()).equals("0")) {
                        txt_name.setTextColor(ContextCompat.getColor(MainHomeFragment.this.getActivity(), R.color.white));
                    } else if (LoginSessionManagement.getBackground(MainHomeFragment.this.getContext()).equals("1")) {
                        txt_name.setTextColor(ContextCompat.getColor(MainHomeFragment.this.getActivity(), R.color.white));
                    } else if (LoginSessionManagement.getBackground(MainHomeFragment.this.getContext()).equals("2")) {
                        txt_name.setTextColor(ContextCompat.getColor(MainHomeFragment.this.getActivity(), R.color.black));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


                View view = tab.getCustomView();
                TextView txt_name = view.findViewById(R.id.tabTitle);
                // Every tab that loses selection goes back to black, whatever the background
                // setting is.
                txt_name.setTextColor(ContextCompat.getColor(MainHomeFragment.this.getActivity(), R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }


    /**
     * Inflates one layout_custom_tab view per tab, fills its tabTitle text and count badge from
     * myValue and the session settings, then attaches it as the tab's custom view. The view is
     * inflated with a null parent because TabLayout becomes its parent through setCustomView.
     */
    private void setCustomIndicator() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {


            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab, null);

            TextView txt_name = (TextView) view.findViewById(R.id.tabTitle);
            TextView txt_count = (TextView) view.findViewById(R.id.count);


            // Only tab 0 gets a color here, because it starts selected without triggering the
            // listener; the other tabs keep the color defined in the layout until they are
            // selected.
            if (i == 0) {
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    txt_name.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    txt_name.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")){
                    txt_name.setTextColor(getResources().getColor(R.color.black));
                }

            }


            if (myValue == 1) {
                // In mode 1 the tab text is the adapter title, so the tab whose title equals the
                // community string is labelled community again before the checks below run.
                if (tabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(getString(R.string.community))) {
                    txt_name.setText(getResources().getString(R.string.community));
                }
                // A non-zero partner_id means the tab list was built from the feeds segment list,
                // so some of the four segments may be missing.
                if (CommonUtils.partner_id !=0){
                    // seg maps the tab index onto the fixed segment order feeds, coaches, social,
                    // topics. When "feeds" is absent the index shifts up by one, so seg 0, the
                    // Feeds label, cannot occur. Example: with only "coaches" and "topics", tab 0
                    // gets seg 1 and the Coach label, and tab 1 gets seg 2 and the community
                    // label, matching the order in setupViewPager.
                    int seg = LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds") ? i : i + 1;
                    if (seg == 0) {
                        txt_name.setText(getResources().getString(R.string.Feeds));
                        // A stored count of "0" hides the badge; any other string, including one
                        // that is not a number, is shown as it is.
                        if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                            txt_count.setVisibility(View.GONE);
                        } else {
                            txt_count.setVisibility(View.VISIBLE);
                            txt_count.setText(LoginSessionManagement.getfeed_list_bc(getContext()));

                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.Coach));
                        } else if (seg == 2) {
                            txt_name.setText(getResources().getString(R.string.peoples));
                        } else if (seg == 3) {
                            txt_name.setText(getResources().getString(R.string.community));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.Coach));
                        } else if (seg == 2) {
                            txt_name.setText(getResources().getString(R.string.peoples));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.Coach));
                        } else if (seg == 2) {
                            txt_name.setText(getResources().getString(R.string.community));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.peoples));
                        } else if (seg == 2) {
                            txt_name.setText(getResources().getString(R.string.community));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.Coach));
                        }


                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.Network));
                        }


                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {

                        if (seg == 1) {
                            txt_name.setText(getResources().getString(R.string.community));
                        }


                    }
                } else {

                    if (i == 0) {
                        txt_name.setText(getResources().getString(R.string.Feeds));
                        if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                            txt_count.setVisibility(View.GONE);
                        } else {
                            txt_count.setVisibility(View.VISIBLE);
                            txt_count.setText(LoginSessionManagement.getfeed_list_bc(getContext()));

                        }

                    } else {

                        if (i == 2) {
                            txt_name.setText(getResources().getString(R.string.Coach));
                        } else if (i == 3) {
                            txt_name.setText(getResources().getString(R.string.peoples));
                        } else if (i == 4) {
                            txt_name.setText(getResources().getString(R.string.community));
                        } else if (i == 1) {
                            txt_name.setText(getResources().getString(R.string.blog));
                        }
                    }
                }


            } else if (myValue == 2) {
                if (i == 0) {
                    txt_name.setText(getResources().getString(R.string.Explore));
                } else if (i == 1) {
                    txt_name.setText(getResources().getString(R.string.My));
                } else if (i == 2) {
                    txt_name.setText(getResources().getString(R.string.Invited));
                } else if (i == 3) {
                    txt_name.setText(getResources().getString(R.string.topics));
                }


                // The badge is shown only on tab 1, My, and only when the event count is not "0";
                // every other tab has it explicitly hidden.
                if (!LoginSessionManagement.getevent_list_bc(getContext()).equals("0") && i == 1) {
                    txt_count.setVisibility(View.VISIBLE);
                    txt_count.setText(LoginSessionManagement.getevent_list_bc(getContext()));
                } else {
                    txt_count.setVisibility(View.GONE);
                }
            } else if (myValue == 3) {
                if (i == 0) {
                    txt_name.setText(getResources().getString(R.string.Explore));
                } else if (i == 1) {
                    txt_name.setText(getResources().getString(R.string.My));
                } else if (i == 2) {
                    txt_name.setText(getResources().getString(R.string.Invited));
                } else if (i == 3) {
                    txt_name.setText(getResources().getString(R.string.Admin));
                }else if (i == 4) {
                    txt_name.setText(getResources().getString(R.string.topics));
                }

                if (!LoginSessionManagement.getgroup_list_bc(getContext()).equals("0") && i == 1) {
                    txt_count.setVisibility(View.VISIBLE);
                    txt_count.setText(LoginSessionManagement.getgroup_list_bc(getContext()));
                } else {
                    txt_count.setVisibility(View.GONE);
                }
            } else if (myValue == 4) {
                if (i == 0) {
                    txt_name.setText(getResources().getString(R.string.Explore));
                } else if (i == 1) {
                    txt_name.setText(getResources().getString(R.string.My));
                } else if (i == 2) {
                    txt_name.setText(getResources().getString(R.string.Invited));
                } else if (i == 3) {
                    txt_name.setText(getResources().getString(R.string.Admin));
                }else if (i == 4) {
                    txt_name.setText(getResources().getString(R.string.topics));
                }


                if (!LoginSessionManagement.getclass_list_bc(getContext()).equals("0") && i == 1) {
                    txt_count.setVisibility(View.VISIBLE);
                    txt_count.setText(LoginSessionManagement.getclass_list_bc(getContext()));
                } else {
                    txt_count.setVisibility(View.GONE);
                }
            } else if (myValue == 5) {
                if (i == 0) {
                    txt_name.setText(getResources().getString(R.string.Explore));
                } else if (i == 1) {
                    txt_name.setText(getResources().getString(R.string.My));
                } else if (i == 2) {
                    txt_name.setText(getResources().getString(R.string.Invited));
                } else if (i == 3) {
                    txt_name.setText(getResources().getString(R.string.Admin));
                }else if (i == 4) {
                    txt_name.setText(getResources().getString(R.string.topics));
                }


                if (!LoginSessionManagement.getclass_list_bc(getContext()).equals("0") && i == 1) {
                    txt_count.setVisibility(View.VISIBLE);
                    txt_count.setText(LoginSessionManagement.getclass_list_bc(getContext()));
                } else {
                    txt_count.setVisibility(View.GONE);
                }
            }
            // Attaches the filled view to the tab; this runs for every index, including a mode
            // that matched no branch, in which case the view keeps its layout defaults.
            tabLayout.getTabAt(i).setCustomView(view);
        }


        // getTabAt(0) returns null when the adapter has no pages, for example when myValue is
        // outside 1 to 5, so the method returns early.
        TabLayout.Tab tabSelec = tabLayout.getTabAt(0);
        if (tabSelec == null) {
            return;
        }
        View tabSelect = tabSelec.getCustomView();
        final TextView txt_name = (TextView) tabSelect.findViewById(R.id.tabTitle);


    }


    /**
     * Sets the tab strip's background and the visibility of MainActivity's shared views, then adds
     * the pages for the current mode in tab order and installs the adapter on the pager.
     */
    private void setupViewPager(ViewPager pager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());


        // With a partner, the tab strip uses the theme color, which has the same decimal string
        // requirement as in onCreateView. Without one, it uses a fixed grey and becomes
        // scrollable, since mode 1 then always shows five tabs.
        if (CommonUtils.partner_id !=0){
            tabLayout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#D1D0CE"));
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The bottom navigation is made visible for every mode first; mode 5 hides it again
        // further down.
        MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);

        if (myValue == 1) {
            if (CommonUtils.partner_id !=0){
                // Each segment name found in the stored list adds one page, always in the order
                // feeds, coaches, social, topics; setCustomIndicator relies on this order when it
                // computes seg.
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds")) {
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {
                    adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));
                }



                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                    adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                    adapter.addFragment(new TopicDiscussionFragment(), getResources().getString(R.string.community));
                }

            } else {
                if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));

                } else {
                    // A non-zero feed count is added to the title without a space, for example
                    // "Feeds(3)" for a count of "3", while the My titles in other modes use "
                    // (3)".
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds) + "(" + LoginSessionManagement.getfeed_list_bc(getContext()) + ")");

                }
                adapter.addFragment(new Blogfragment(), getResources().getString(R.string.blog));
                adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));
                adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                adapter.addFragment(new TopicDiscussionFragment(), getResources().getString(R.string.community));

            }
            // The tab change is posted so that it runs after this method has called setAdapter.
            // MainActivity.socialSel chooses the starting tab and is reset to 0, so a requested
            // tab is applied only once. An index beyond the page count is clamped by ViewPager.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    vpPager.setCurrentItem(MainActivity.socialSel);
                    MainActivity.socialSel = 0;
                }
            });

        } else if (myValue == 2) {
            adapter.addFragment(new EventExploreFragment(), getResources().getString(R.string.Explore));

            if (LoginSessionManagement.getevent_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new EventMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new EventMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getevent_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new EventInvitedFragment(), getResources().getString(R.string.Invited));

        } else if (myValue == 3) {
            // Groups and classes show MainActivity's search icon; mode 5 hides it along with the
            // bottom navigation.
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new GroupExploreFragment(), getResources().getString(R.string.Explore));


            if (LoginSessionManagement.getgroup_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new GroupMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new GroupMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getgroup_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new GroupInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new GroupAdminFragment(), getResources().getString(R.string.Admin));

        } else if (myValue == 4) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new ClassExploreFragment(), getResources().getString(R.string.Explore));


            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new ClassMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new ClassMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new ClassInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new ClassAdminFragment(), getResources().getString(R.string.Admin));

        } else if (myValue == 5) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
            adapter.addFragment(new TeamExploreFragment(), getResources().getString(R.string.Explore));


            // Team mode's My title uses the class count, the same value used for its badge in
            // setCustomIndicator.
            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new TeamMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new TeamMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new TeamInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new TeamAdminFragment(), getResources().getString(R.string.Admin));

        }

        // The adapter is installed only after all its pages are added, because ViewPager reads
        // getCount when the adapter is set.
        pager.setAdapter(adapter);
    }


    /**
     * Holds two parallel lists in which index i gives both the fragment and the title of page i;
     * addFragment is the only method that adds to them, which keeps their sizes equal.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are created as soon as they are added and kept here; getItem returns these
         * stored instances rather than building new ones.
         */
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        /**
         * Must be called before the adapter is set on the pager; the order of the calls becomes
         * the tab order that setCustomIndicator's index checks assume.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }
    }

}
