package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK, not the real SDK: the icon view of a native banner, inflated from XML.
 */
public class MediaView extends View {
    /**
     * Draws nothing, unlike the SDK's media view.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
