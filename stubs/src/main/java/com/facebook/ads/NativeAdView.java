package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK, not the real SDK: renders a native ad as a plain view showing "Ad".
 */
public class NativeAdView {
    /**
     * Ignores the ad and returns plain text, where the SDK lays out the ad's content.
     */
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
