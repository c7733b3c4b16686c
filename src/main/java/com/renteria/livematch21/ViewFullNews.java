/*
 * Shows a full news item taken from the static featured item in LiveMatchFragment, with a banner
 * ad and a native ad around it. A shared flag makes ad network initialization run once per
 * process. The banner is attached to its container before loading and is destroyed with the
 * activity. The item's image, title and HTML details fill the views, and a video marker appears
 * only for details that start with a short video link.
 */
package com.renteria.livematch21;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ads.AdHelper;
import app.ads.BannerAdListener;
import app.cricket.match.LiveMatchFragment;
import app.ui.ViewFullNewsCloseListener;

import com.facebook.ads.AudienceNetworkAds;

public class ViewFullNews extends AppCompatActivity {
    private com.facebook.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_news);


        RelativeLayout bannerAdContainer = findViewById(R.id.banner_conatiner);
        TextView bannerText = findViewById(R.id.bannerAdText);
        String bannerId = getResources().getString(R.string.fb_banner_id);

        // The flag lives in AdHelper, so once any screen sets it, this screen does not initialize
        // the ad network again.
        if (!AdHelper.initialized) {
            AudienceNetworkAds.initialize(ViewFullNews.this);
            AdHelper.initialized = true;

        }
        adView = new com.facebook.ads.AdView(this, bannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        bannerAdContainer.addView(adView);
        // The listener receives the container and its label, so the banner's load result can be
        // reflected in those views.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(bannerAdContainer, bannerText)).build());

        AdHelper.showNativeAd(this, (RelativeLayout) findViewById(R.id.native_container), (TextView) findViewById(R.id.nativeAdText), getResources().getString(R.string.fb_native_id), true);

        // LiveMatchFragment.featuredItem must be set before this activity starts; an empty image
        // string skips loading and leaves the image view as laid out.
        if (!LiveMatchFragment.featuredItem.getImage().equalsIgnoreCase("")) {
            String image = LiveMatchFragment.featuredItem.getImage();
            Glide.with(this).load(image).into((ImageView) findViewById(R.id.imgNews));
        }


        ((TextView) findViewById(R.id.tvTitle)).setText(LiveMatchFragment.featuredItem.getTitle());


        ((TextView) findViewById(R.id.tvDetails)).setText(android.text.Html.fromHtml(LiveMatchFragment.featuredItem.getDetails()));
        findViewById(R.id.imgBack).setOnClickListener(new ViewFullNewsCloseListener(this));


        if (LiveMatchFragment.featuredItem.getDetails().startsWith("https://youtu.be/")) {
            ((ImageView) findViewById(R.id.imgVid)).setVisibility(View.VISIBLE);

        } else {
            ((ImageView) findViewById(R.id.imgVid)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad's resources before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

}
