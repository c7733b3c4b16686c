package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK, not the real SDK: a banner that is a plain view showing "Ad".
 */
public class AdView extends TextView implements Ad {
    private final String placementId;

    /**
     * The size is ignored, and the text Ad replaces a fetched banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Nothing is held here beyond the view itself, so there is nothing more to release. */
    public void destroy() {
    }
}
