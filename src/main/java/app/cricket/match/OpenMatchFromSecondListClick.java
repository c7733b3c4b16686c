package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import app.model.match.Match;
import app.model.news.NewsItem;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import java.util.Objects;

public final class OpenMatchFromSecondListClick implements View.OnClickListener
{
    public final Match match;
    public final RecentFragment.RecentAdapter holder;
    
    public OpenMatchFromSecondListClick(final RecentFragment.RecentAdapter holder, final Match match) {
        this.holder = holder;
        this.match = match;
    }
    
    @Override
    public final void onClick(final View view) {
        final RecentFragment.RecentAdapter recentAdapter = this.holder;
        final Match match = this.match;
        // Fails fast with a NullPointerException if the adapter is missing, before any ad or
        // navigation starts.
        Objects.requireNonNull(recentAdapter);
        final NewsItem featured = LiveMatchFragment.featuredItem;
        final RecentFragment host = recentAdapter.host;
        final RecentFragment recentFragment = recentAdapter.host;
        // Only match.key is passed, under the extra "key". Recent matches use fb_intertitial_id2,
        // not the live list's fb_intertitial_id.
        AdHelper.showInterstitial(host.getActivity(), new Intent(recentFragment.getActivity(), MatchDetailsActivity.class).putExtra("key", match.key), recentFragment.getResources().getString(R.string.fb_intertitial_id2), false);
    }
}
