/*
 * Builds the home screen: the layout's view pager, a one-time load of featured matches, and a
 * single repeat of that load 30 seconds later. loadFeaturedMatches sends a GET request whose
 * response and error are handed to MatchesLoadCallback and ErrorDialogCallback, each given this
 * fragment. setupTabs fills the pager with four child fragments in a fixed order. The pager
 * reference and the match lists are static, so they are shared by every instance and by any class
 * that reads them through HomeFragment.
 */
package app.cricket.match;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.renteria.livematch21.R;

import app.dialog.PreferenceHelper;
import app.model.match.Match;
import app.ui.IplHomeFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;

    public List<Match> matchList = new ArrayList<>();
    /**
     * Static, so every onCreateView overwrites it and it holds the pager of the most recently
     * created view.
     */
    public static ViewPager viewPager;
    public static List<Match> liveMatches = new ArrayList<>();
    public static List<Match> recentMatches = new ArrayList<>();
    public static List<Match> upcomingMatches = new ArrayList<>();
    /**
     * Cleared on the first call to loadFeaturedMatches, so the progress indicator is shown for the
     * first load only and the 30-second repeat runs without it.
     */
    public boolean isFirstLoad = true;
    public static boolean noLiveMatches = false;
    public Handler refreshHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        // Bound to the main looper, so the delayed reload posted below runs on the UI thread. It
        // runs once, 30000 ms after the view is created; onPause and onDestroy clear it, so a
        // pause before then drops that reload and nothing here posts it again.
        refreshHandler = new Handler(Looper.getMainLooper());
        loadFeaturedMatches();
        
        // Refresh once more after 30 seconds
        refreshHandler.postDelayed(() -> loadFeaturedMatches(), 30000);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshHandler != null) {
            // A null token removes every pending runnable and message on this handler, which here
            // means the delayed reload.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Method to initialize tabs and the view pager fragments
     *
     * @param viewPager pager that receives the tab adapter
     */
    public void setupTabs(ViewPager viewPager) {
        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager());

        // Add matches fragment as first tab
        LiveMatchFragment matchesFragment = new LiveMatchFragment();
        // The order of the adds sets the tab positions 0 to 3. Each title must be added right
        // after its fragment, because getPageTitle reads titles at the same index that getItem
        // reads fragments.
        adapter.fragments.add(matchesFragment);
        adapter.titles.add("MATCHES");
        
        // Add IPL fragment as second tab
        IplHomeFragment iplFragment = new IplHomeFragment();
        adapter.fragments.add(iplFragment);
        adapter.titles.add("IPL 2021");

        UpcomingFragment upcomingFragment = new UpcomingFragment();
        adapter.fragments.add(upcomingFragment);
        adapter.titles.add("UPCOMING");

        RecentFragment recentFragment = new RecentFragment();
        adapter.fragments.add(recentFragment);
        adapter.titles.add("RECENT");
        viewPager.setAdapter(adapter);
        // All three callbacks are empty, so page changes trigger no work.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void loadFeaturedMatches() {

        // Shows progress only while the flag is still true, then clears it.
        if (isFirstLoad) {
            isFirstLoad = false;
            AppUtils.showProgress(getActivity());
        }

        String featuredMatchUrl = AppUtils.apiHost() + "/v5/cricket/" + "YOUR_PROJECT_KEY" + "/featured-matches/";

        // Each call builds a new request queue. The response string goes to MatchesLoadCallback
        // and any failure goes to ErrorDialogCallback, both holding a reference to this fragment.
        Volley.newRequestQueue(getActivity())
                .add(new StringRequest(Request.Method.GET, featuredMatchUrl,
                        new MatchesLoadCallback(this),
                        new ErrorDialogCallback(this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("rs-token", PreferenceHelper.getPreference(HomeFragment.this.getActivity(), "token"));
                        return params;
                    }
                });

    }

    /**
     * Backed by two parallel lists: fragments supplies the page count and pages, and titles must
     * hold at least as many entries or getPageTitle throws.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position must be below fragments.size(); it is used directly as a list index.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
