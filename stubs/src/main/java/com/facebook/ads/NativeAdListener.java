package com.facebook.ads;

/**
 * Stand-in for the ad SDK, not the real SDK: the listener of native ads.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
