/*
 * Fills a native banner ad into an inflated layout when it loads, or reveals a fallback text view
 * when it fails. The constructor takes the ad this listener belongs to, and onAdLoaded ignores
 * callbacks for any other ad object. On load it inflates the banner layout into the ad layout and
 * adds the ad-choices view. It then binds the ad's texts and call-to-action button, and last
 * registers the title and button as clickable with the SDK.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.renteria.livematch21.R;

import java.util.ArrayList;

public final class NativeBannerAdListener implements NativeAdListener {
    public final Activity activity;
    public final NativeAdLayout adLayout;
    public final NativeBannerAd bannerAd;
    public final TextView fallbackView;

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    public NativeBannerAdListener(TextView textView, NativeBannerAd nativeBannerAd, Activity activity, NativeAdLayout nativeAdLayout) {
        this.fallbackView = textView;
        this.bannerAd = nativeBannerAd;
        this.activity = activity;
        this.adLayout = nativeAdLayout;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Log.e("LLLL_FB_Native_Banner", "FB Native Banner failed to load : " + adError.getErrorMessage());
        this.fallbackView.setVisibility(View.VISIBLE);
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Identity comparison, not equals: a callback for a different ad object changes nothing
        // here.
        if (this.bannerAd != ad) {
            return;
        }
        this.fallbackView.setVisibility(View.GONE);
        // Drops any earlier view registration before the new layout is bound and registered at the
        // end of this method.
        bannerAd.unregisterView();
        // Inflated with attachToRoot false, so adLayout only supplies the layout params; the view
        // is attached explicitly on the next line.
        LinearLayout bannerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_native_banner, adLayout, false);
        adLayout.addView(bannerView);
        adLayout.setVisibility(View.VISIBLE);
        RelativeLayout adChoicesContainer = bannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, adLayout);
        // Cleared first so the container holds only this one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = bannerView.findViewById(R.id.native_ad_title);
        TextView socialContextView = bannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabelView = bannerView.findViewById(R.id.native_ad_sponsored_label);
        MediaView mediaView = bannerView.findViewById(R.id.native_icon_view);
        Button button = bannerView.findViewById(R.id.native_ad_call_to_action);
        button.setText(bannerAd.getAdCallToAction());
        // Invisible, not gone, so the button keeps its space when the ad has no call to action.
        button.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(bannerAd.getAdvertiserName());
        socialContextView.setText(bannerAd.getAdSocialContext());
        sponsoredLabelView.setText(bannerAd.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        // Runs last, after every view is bound. Only the title and the button react to clicks, and
        // mediaView is passed as the icon view.
        bannerAd.registerViewForInteraction(bannerView, mediaView, clickableViews);
    }
}
