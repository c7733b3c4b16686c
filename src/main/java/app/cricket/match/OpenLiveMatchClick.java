/*
 * Handles a tap on a live-match row. It keeps the adapter and match from bind time, and on tap
 * asks AdHelper to show an interstitial, passing it the MatchDetailsActivity intent built through
 * the adapter's host fragment.
 */
package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;
import app.model.match.Match;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import java.util.Objects;

public final class OpenLiveMatchClick implements View.OnClickListener
{
    /**
     * Both fields are fixed when the row is bound. A rebound row gets a new listener rather than
     * an update to this one.
     */
    public final Match match;
    public final LiveMatchFragment.LiveMatchAdapter adapter;
    
    public OpenLiveMatchClick(final LiveMatchFragment.LiveMatchAdapter adapter, final Match match) {
        this.adapter = adapter;
        this.match = match;
    }
    
    @Override
    public final void onClick(final View view) {
        // Fails fast with a NullPointerException if the adapter is missing, before any ad or
        // navigation starts.
        Objects.requireNonNull(adapter);
        final LiveMatchFragment host = adapter.host;
        // Only match.key is passed, under the extra "key". This list uses fb_intertitial_id,
        // unlike the recent and upcoming lists.
        AdHelper.showInterstitial(host.getActivity(), new Intent(host.getActivity(), MatchDetailsActivity.class).putExtra("key", match.key), host.getResources().getString(R.string.fb_intertitial_id), false);
    }
}
