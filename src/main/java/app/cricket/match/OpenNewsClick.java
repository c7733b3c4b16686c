package app.cricket.match;

import android.content.Intent;
import android.view.View;

import app.ads.AdHelper;

import com.renteria.livematch21.R;
import com.renteria.livematch21.ViewFullNews;

public final class OpenNewsClick implements View.OnClickListener
{
    public final int position;
    public final LiveMatchFragment.NewsAdapter holder;
    
    public OpenNewsClick(final LiveMatchFragment.NewsAdapter holder, final int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final LiveMatchFragment.NewsAdapter holder = this.holder;
        // ViewFullNews is started with no extras, so the tapped item is kept in the static
        // featuredItem before the ad shows. position must be a valid index into newsItems.
        LiveMatchFragment.featuredItem = holder.host.newsItems.get(position);
        final LiveMatchFragment host = holder.host;
        
        final LiveMatchFragment liveMatchFragment = holder.host;
        AdHelper.showInterstitial(host.getActivity(), new Intent(liveMatchFragment.getActivity(), ViewFullNews.class), liveMatchFragment.getResources().getString(R.string.fb_intertitial_id), false);
    }
}
