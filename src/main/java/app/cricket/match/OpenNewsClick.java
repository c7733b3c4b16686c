/*
 * Handles a click on one news row. It records the tapped item in LiveMatchFragment's static
 * featuredItem, then opens ViewFullNews through AdHelper's interstitial call.
 */
package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.renteria.livematch21.R;
import com.renteria.livematch21.ViewFullNews;

public final class OpenNewsClick implements View.OnClickListener
{
    public final int position;
    public final LiveMatchFragment.NewsAdapter adapter;
    
    public OpenNewsClick(final LiveMatchFragment.NewsAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final LiveMatchFragment host = adapter.host;
        // The position is fixed when the listener is built, and it indexes whatever newsItems
        // holds when the click happens.
        LiveMatchFragment.featuredItem = host.newsItems.get(position);
        AdHelper.showInterstitial(host.getActivity(), new Intent(host.getActivity(), ViewFullNews.class), host.getResources().getString(R.string.fb_intertitial_id), false);
    }
}
