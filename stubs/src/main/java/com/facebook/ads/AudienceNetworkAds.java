package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK, not the real SDK: there is nothing to set up.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
