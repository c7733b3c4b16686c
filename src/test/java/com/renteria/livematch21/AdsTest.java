/*
 * Robolectric tests for AdHelper and BannerAdListener on the ViewFullNews screen. The first checks
 * that loaded banner and native ads show their containers and hide their fallback texts; then a
 * failed banner swaps the two, and a failed native ad shows its text while its container stays
 * visible with one child. The second checks that an interstitial starts its intent or finishes its
 * activity only once the main looper runs, with every dialog closed by then.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdHelper;
import app.ads.BannerAdListener;
import app.cricket.match.LiveMatchFragment;
import app.model.news.NewsItem;

public class AdsTest extends ServerTestBase {

    private static ViewFullNews screen() {
        // ViewFullNews reads this static item when it is built, so one is set before every build.
        LiveMatchFragment.featuredItem = new NewsItem();
        LiveMatchFragment.featuredItem.setTitle("");
        LiveMatchFragment.featuredItem.setDetails("");
        return Robolectric.buildActivity(ViewFullNews.class).setup().get();
    }

    @Test
    public void loadedAdsShowTheirContainersAndFailedOnesTheirText() {
        ViewFullNews news = screen();
        RelativeLayout banner = news.findViewById(R.id.banner_conatiner);
        RelativeLayout nativeAd = news.findViewById(R.id.native_container);
        TextView bannerText = news.findViewById(R.id.bannerAdText);
        TextView nativeText = news.findViewById(R.id.nativeAdText);
        // Ad results arrive through posted callbacks, so nothing is checked until the main looper
        // has drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, bannerText.getVisibility());
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(View.GONE, nativeText.getVisibility());

        // The asserts below expect an AdView with an empty id to fail, which drives
        // BannerAdListener's error path on the screen's own container and text.
        AdView failing = new AdView(news, "", AdSize.BANNER_HEIGHT_50);
        failing.loadAd(failing.buildLoadAdConfig().withAdListener(new BannerAdListener(banner, bannerText)).build());
        // The native container already holds the loaded ad, and after this failed load it still
        // has exactly one child.
        AdHelper.showNativeAd(news, nativeAd, nativeText, "", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, bannerText.getVisibility());
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(View.VISIBLE, nativeText.getVisibility());
    }

    @Test
    public void interstitialNavigatesOnceDismissedOrFailedToLoad() {
        // Runs once with the resource id and once with an empty id, so the dismissed path and the
        // failed-load path must end the same way.
        for (String id : new String[] {RuntimeEnvironment.getApplication().getString(R.string.fb_intertitial_id), ""}) {
            ViewFullNews from = screen();
            ViewFullNews leaving = screen();
            AdHelper.showInterstitial(from, new Intent(from, MatchDetailsActivity.class).putExtra("key", "k"), id, false);
            AdHelper.showInterstitial(leaving, null, id, true);
            // Before idling, nothing has been started and nothing is finishing; both wait for the
            // ad's callback.
            assertNull(shadowOf(from).getNextStartedActivity());
            assertFalse(leaving.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("k", shadowOf(from).getNextStartedActivity().getStringExtra("key"));
            // A second read that returns null shows the intent was started exactly once.
            assertNull(shadowOf(from).getNextStartedActivity());
            assertFalse(from.isFinishing());
            assertTrue(leaving.isFinishing());
            assertFalse(ShadowDialog.getShownDialogs().isEmpty());
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
    }
}
