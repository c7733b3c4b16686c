/*
 * Builds a three-tab home screen from a pager whose adapter holds parallel lists of page fragments
 * and titles. The pager is linked to a tab layout, so tab labels come from the titles. It is also
 * stored in a static field, which makes the most recently created pager reachable from outside the
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.match.tabs.ScheduleFragment;
import app.match.tabs.TeamFragment;
import app.match.tabs.WinnerFragment;

import com.google.android.material.tabs.TabLayout;
import com.renteria.livematch21.R;

import java.util.ArrayList;
import java.util.List;

public class IplHomeFragment extends Fragment {
    /**
     * Reassigned on every onCreateView, so it points at the latest view's pager. Nothing clears it
     * when that view is destroyed.
     */
    public static ViewPager viewPager;

    /**
     * Each position indexes both lists directly, so a position outside their shared size throws
     * IndexOutOfBoundsException.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Page count
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        // Page fragment
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.activity_ipl_home, viewGroup, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());

        // Insertion order fixes tab order: 0 SCHEDULE, 1 TEAMS, 2 WINNERS. fragments and titles
        // must stay the same length, or getPageTitle() throws for the missing index.
        homePagerAdapter.fragments.add(new ScheduleFragment());
        homePagerAdapter.titles.add("SCHEDULE");

        homePagerAdapter.fragments.add(new TeamFragment());
        homePagerAdapter.titles.add("TEAMS");

        homePagerAdapter.fragments.add(new WinnerFragment());
        homePagerAdapter.titles.add("WINNERS");

        viewPager.setAdapter(homePagerAdapter);

        ((TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}
