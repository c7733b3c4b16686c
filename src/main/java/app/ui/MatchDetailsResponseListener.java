/*
 * Turns a successful match details response into the screen's tabs. It parses the JSON with Gson
 * into the activity's static matchDetails field, builds a fresh pager adapter with LIVE, SCORECARD
 * and INFO pages, sets the title and picks a starting tab. If parsing or setup throws, it hides
 * the progress indicator and stops. Otherwise, while the match is in play, it schedules another
 * call to the activity's loadMatchDetails.
 */
package app.ui;

import app.cricket.match.InfoFragment;
import app.cricket.match.MatchDetailsFragment;
import app.cricket.match.ScoreCardFragment;
import app.model.detail.ApiResponseDetail;

import app.util.AppUtils;

import com.android.volley.Response;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

public final class MatchDetailsResponseListener implements Response.Listener<String> {
    public final MatchDetailsActivity activity;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        MatchDetailsActivity matchDetailsActivity = this.activity;
        try {
            MatchDetailsActivity.matchDetails = new Gson().fromJson(response, ApiResponseDetail.class);
            // A new adapter per response replaces the previous one on the pager, so each refresh
            // rebuilds all three pages.
            MatchDetailsActivity.TabsPagerAdapter adapter = matchDetailsActivity.new TabsPagerAdapter(matchDetailsActivity.getSupportFragmentManager());
            MatchDetailsFragment matchDetailsFragment = new MatchDetailsFragment();
            adapter.fragments.add(matchDetailsFragment);
            adapter.titles.add("LIVE");
            ScoreCardFragment scoreCardFragment = new ScoreCardFragment();
            adapter.fragments.add(scoreCardFragment);
            adapter.titles.add("SCORECARD");
            InfoFragment infoFragment = new InfoFragment();
            adapter.fragments.add(infoFragment);
            adapter.titles.add("INFO");
            matchDetailsActivity.titleView.setText(MatchDetailsActivity.matchDetails.data.short_name);
            matchDetailsActivity.viewPager.setAdapter(adapter);
            ((TabLayout) matchDetailsActivity.findViewById(R.id.tab_layout)).setupWithViewPager(matchDetailsActivity.viewPager);
            // Position 2 is INFO and position 1 is SCORECARD, following the insertion order above.
            // A not_started match opens on INFO, and any other status opens on SCORECARD.
            if (MatchDetailsActivity.matchDetails.data.status.equalsIgnoreCase("not_started")) {
                matchDetailsActivity.viewPager.setCurrentItem(2);
            } else {
                matchDetailsActivity.viewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgress();
            return;
        }
        // Refresh every 30 seconds while the match is in play
        if (MatchDetailsActivity.matchDetails.data.play_status.equalsIgnoreCase("in_play")) {
            // Reached only when setup succeeded, because the catch block returns first.
            matchDetailsActivity.handler.postDelayed(() -> matchDetailsActivity.loadMatchDetails(), 30000L);
        }
        AppUtils.dismissProgress();
    }

    public MatchDetailsResponseListener(MatchDetailsActivity matchDetailsActivity) {
        this.activity = matchDetailsActivity;
    }
}
