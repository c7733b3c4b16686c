package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK, not the real SDK: the ad choices mark, a plain view showing "Ad".
 */
public class AdOptionsView extends TextView {
    /**
     * Ignores the ad and layout and shows the word Ad, where the SDK shows the ad choices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("Ad");
    }
}
