package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK, not the real SDK. Every ad here loads the same way:
 * buildLoadAdConfig().withAdListener(listener).build() and then loadAd(config), which posts
 * onAdLoaded to the main looper for a non-empty placement id and onError for an empty or null one.
 */
public interface Ad {
    String getPlacementId();

    default LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    default void loadAd(LoadAdConfig config) {
        final AdListener listener = config.listener;
        final String placementId = getPlacementId();
        // Unlike the SDK, nothing is requested over the network: the outcome depends only on
        // whether the placement id is empty.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id, so no ad was loaded"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    final class LoadAdConfig {
        final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
