package com.facebook.ads;

/**
 * Stand-in for the ad SDK, not the real SDK: what a load reports to.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
