package com.facebook.ads;

/**
 * Stand-in for the ad SDK, not the real SDK: adds what InterstitialAd.show() reports.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
