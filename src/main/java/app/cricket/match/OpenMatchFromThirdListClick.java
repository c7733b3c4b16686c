package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import app.model.match.Match;
import app.model.news.NewsItem;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import java.util.Objects;

public final class OpenMatchFromThirdListClick implements View.OnClickListener
{
    public final Match match;
    public final UpcomingFragment.UpcomingAdapter holder;
    
    public OpenMatchFromThirdListClick(final UpcomingFragment.UpcomingAdapter holder, final Match match) {
        this.holder = holder;
        this.match = match;
    }
    
    @Override
    public final void onClick(final View view) {
        final UpcomingFragment.UpcomingAdapter upcomingAdapter = this.holder;
        final Match match = this.match;
        // Fails fast with a NullPointerException if the adapter is missing, before any ad or
        // navigation starts.
        Objects.requireNonNull(upcomingAdapter);
        final NewsItem featured = LiveMatchFragment.featuredItem;
        final UpcomingFragment host = upcomingAdapter.host;
        final UpcomingFragment upcomingFragment = upcomingAdapter.host;
         // Only match.key is passed, under the extra "key". Upcoming matches share
         // fb_intertitial_id2 with the recent list, not the live list's fb_intertitial_id.
         AdHelper.showInterstitial(host.getActivity(), new Intent(upcomingFragment.getActivity(), MatchDetailsActivity.class).putExtra("key", match.key), upcomingFragment.getResources().getString(R.string.fb_intertitial_id2), false);
    }
}
