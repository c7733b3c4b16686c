/*
 * Handles a successful match-list response for HomeFragment. The JSON string is parsed into
 * matches, which are sorted by status into the fragment's shared static live, recent and upcoming
 * lists. When nothing is live, recent matches fill the live list. The first response also builds
 * the tabs, and every response schedules the next load 30 seconds later.
 */
package app.cricket.match;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renteria.livematch21.R;

import app.util.AppUtils;
import app.model.match.ApiResponse;
import app.model.match.Match;

import java.util.List;
import java.util.Objects;

public final class MatchesLoadCallback implements Response.Listener<String> {
    public final HomeFragment host;

    public MatchesLoadCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(host);
        try {
            host.matchList.clear();
            HomeFragment.liveMatches.clear();
            HomeFragment.upcomingMatches.clear();
            HomeFragment.recentMatches.clear();
            // The old lists are emptied before parsing, so if the parse or the loop throws, they
            // stay empty or partly filled until the next load.
            host.matchList = new Gson().fromJson(response, ApiResponse.class).data.matches;
            for (final Match match : host.matchList) {
                List <Match> matches = null;
                // Status is matched ignoring case, and any other status skips the match, so it
                // lands in no list.
                if (match.status.equalsIgnoreCase("started")) {
                    matches = HomeFragment.liveMatches;
                } else if (match.status.equalsIgnoreCase("completed")) {
                    matches = HomeFragment.recentMatches;
                } else if (match.status.equalsIgnoreCase("not_started")) {
                    matches = HomeFragment.upcomingMatches;
                } else {
                    continue;
                }
                matches.add(match);
            }
            // No live matches: show up to four recent ones in their place
            if (HomeFragment.liveMatches.isEmpty()) {
                // noLiveMatches is true exactly when no match had status started, even if there are no
                // recent matches either.
                HomeFragment.noLiveMatches = true;
                // With more than four recent matches, only the first four are copied; six recent
                // gives four. With four or fewer, all are copied; three gives three.
                if (HomeFragment.recentMatches.size() > 4) {
                    HomeFragment.liveMatches.add(HomeFragment.recentMatches.get(0));
                    HomeFragment.liveMatches.add(HomeFragment.recentMatches.get(1));
                    HomeFragment.liveMatches.add(HomeFragment.recentMatches.get(2));
                    HomeFragment.liveMatches.add(HomeFragment.recentMatches.get(3));
                } else {
                    HomeFragment.liveMatches.addAll(HomeFragment.recentMatches);
                }

            } else {
                HomeFragment.noLiveMatches = false;
            }
            // Tabs are built only while tabLayout is still null, so only the first response that
            // gets this far sets them up.
            if (host.tabLayout == null) {
                host.setupTabs(HomeFragment.viewPager);
                host.tabLayout = host.rootView.findViewById(R.id.tab_layout);
                host.tabLayout.setupWithViewPager(HomeFragment.viewPager);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // This sits outside the try, so the 30000 ms reload is scheduled even when parsing failed,
        // which keeps the polling going.
        host.refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                host.loadFeaturedMatches();
            }
        }, 30000L);
        AppUtils.dismissProgress();
    }
}
