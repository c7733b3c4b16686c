package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK, not the real SDK: a native ad, drawn by NativeAdView.render.
 */
public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
