package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import app.model.match.Match;
import app.model.news.NewsItem;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import java.util.Objects;

public final class OpenMatchFromListClick implements View.OnClickListener
{
    public final Match match;
    public final LiveMatchFragment.LiveMatchAdapter holder;
    
    public OpenMatchFromListClick(final LiveMatchFragment.LiveMatchAdapter holder, final Match match) {
        this.holder = holder;
        this.match = match;
    }
    
    @Override
    public final void onClick(final View view) {
        final LiveMatchFragment.LiveMatchAdapter holder = this.holder;
        final Match match = this.match;
        // Fails fast with a NullPointerException if the adapter is missing, before any ad or
        // navigation starts.
        Objects.requireNonNull(holder);
        final NewsItem featured = LiveMatchFragment.featuredItem;
        final LiveMatchFragment host = holder.host;
        
        final LiveMatchFragment liveMatchFragment = holder.host;
        // Only match.key is passed, under the extra "key". This list uses fb_intertitial_id,
        // unlike the recent and upcoming lists.
        AdHelper.showInterstitial(host.getActivity(), new Intent(liveMatchFragment.getActivity(), MatchDetailsActivity.class).putExtra("key", match.key), liveMatchFragment.getResources().getString(R.string.fb_intertitial_id), false);
    }
}
