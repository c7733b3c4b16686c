/*
 * Routes a screen's exit through AdHelper with no intent to start; the true flag makes it finish
 * the activity instead of navigating.
 */
package com.renteria.livematch21;

import android.app.Activity;

import app.ads.AdHelper;

/**
 * Leaves a screen through an interstitial: the activity finishes once the ad closes or fails.
 */
public class BackPressHandler {

    public static void handle(Activity activity) {
        AdHelper.showInterstitial(activity, null, activity.getResources().getString(R.string.fb_intertitial_id), true);
    }
}
