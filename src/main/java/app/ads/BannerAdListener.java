/*
 * Switches between a banner ad's container and a fallback text view when a banner load ends. A
 * loaded ad shows the container and hides the text; a failure does the opposite. Both views are
 * fixed at construction.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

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
        // GONE rather than INVISIBLE, so the empty container gives up its space to the fallback
        // text.
        this.layout.setVisibility(View.GONE);
        this.textView.setVisibility(View.VISIBLE);
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        this.layout.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.GONE);
    }
}
