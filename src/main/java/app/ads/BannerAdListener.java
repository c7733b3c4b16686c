package app.ads;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Switches between the ad container and a fallback text view, so exactly one of them is visible
 * after each result.
 */
public final class BannerAdListener implements AdListener {
    public final RelativeLayout layout;
    public final TextView textView;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    public BannerAdListener(RelativeLayout relativeLayout, TextView textView) {
        this.layout = relativeLayout;
        this.textView = textView;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.layout.setVisibility(8);
        this.textView.setVisibility(0);
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        this.layout.setVisibility(0);
        this.textView.setVisibility(8);
    }
}
