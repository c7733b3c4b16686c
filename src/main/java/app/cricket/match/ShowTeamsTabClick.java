/*
 * Click listener that shows the same interstitial as the other tab listeners and then sets the two
 * static pagers. It differs from them only in the page it picks on IplHomeFragment's pager, here
 * index 1.
 */
package app.cricket.match;

import android.view.View;

import app.ui.IplHomeFragment;
import app.ads.AdHelper;

import com.renteria.livematch21.R;

public final class ShowTeamsTabClick implements View.OnClickListener
{
    public final LiveMatchFragment host;
    
    /**
     * The listener keeps this fragment for its whole life; the fragment is used at click time for
     * its activity and its string resources.
     */
    public ShowTeamsTabClick(final LiveMatchFragment host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        // Shows an interstitial with no follow-up intent, then moves HomeFragment to page 1 and
        // IplHomeFragment to page 1, counting from zero.
        AdHelper.showInterstitial(host.getActivity(), null, host.getResources().getString(R.string.fb_intertitial_id), false);
        HomeFragment.viewPager.setCurrentItem(1);
        IplHomeFragment.viewPager.setCurrentItem(1);
    }
}
