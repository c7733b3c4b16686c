/*
 * Loads and shows two kinds of ad. The first is a full-screen interstitial that, once dismissed or
 * failed, continues to an optional next screen. The second is a native ad rendered into a given
 * container, with a text view as fallback. Both methods share the static initialized flag, so the
 * ads SDK is initialized only on whichever call comes first. Each call builds a new ad object
 * whose listener drives all later steps, and the methods return before any ad has loaded.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class AdHelper {
    /**
     * Static, so it persists for the process: once true, later calls of either method skip SDK
     * initialization, and nothing here resets it.
     */
    public static boolean initialized = false;

    /**
     * Navigation happens in the listener, not on return. With intent null and finishActivity
     * false, a dismissed or failed ad leaves the user on the current screen.
     */
    public static void showInterstitial(final Activity activity, final Intent intent, String placementId, boolean finishActivity) {
        if (!initialized) {
            AudienceNetworkAds.initialize(activity);
            initialized = true;
            Log.e("LLLL :", "Initialize");
        }
        final AdLoadingDialog loadingDialog = new AdLoadingDialog(activity);
        // Offline, the load is still attempted but without the dialog; the isShowing() checks in
        // the callbacks cover a dialog that was never shown.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            loadingDialog.show();
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal and failure run the same continuation, so the next screen opens
                // whether or not the ad was seen; destroy() releases the ad first.
                interstitialAd.destroy();
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finishActivity) {
                    activity.finish();
                }
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Interstitial", "FB Interstitial failed to load : " + adError.getErrorMessage());
                interstitialAd.destroy();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finishActivity) {
                    activity.finish();
                }
            }

            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, and only then is the dialog closed.
                interstitialAd.show();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }).build());
    }

    /**
     * keepLayoutOnError decides what a failure does to the container: true leaves it as it was,
     * false hides it with GONE. In both cases the text view becomes visible.
     */
    public static void showNativeAd(final Activity activity, final RelativeLayout relativeLayout, final TextView textView, String placementId, boolean keepLayoutOnError) {
        if (!initialized) {
            AudienceNetworkAds.initialize(activity);
            initialized = true;
            Log.e("LLLL :", "Initialize");
        }
        final NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override // com.facebook.ads.NativeAdListener
            public void onMediaDownloaded(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Native :", "FB Native failed to load : " + adError.getErrorMessage());
                textView.setVisibility(View.VISIBLE);
                if (!keepLayoutOnError) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
                // The SDK's default template renders the ad into a new view, which is appended to
                // the container without removing existing children.
                View render = NativeAdView.render(activity, nativeAd);
                relativeLayout.addView(render);
                relativeLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }
        }).build());
    }
}
