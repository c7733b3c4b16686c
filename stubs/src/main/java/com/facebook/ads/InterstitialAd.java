package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK, not the real SDK: show() reports onInterstitialDisplayed, then
 * onInterstitialDismissed, to the listener of the last load.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig config;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd(LoadAdConfig config) {
        this.config = config;
        Ad.super.loadAd(config);
    }

    /** Drops the listener of the last load, so this ad no longer holds it. */
    public void destroy() {
        config = null;
    }

    /**
     * Both callbacks fire at once on the calling thread with nothing shown, whereas the SDK
     * reports dismissal when the user closes the ad.
     */
    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
