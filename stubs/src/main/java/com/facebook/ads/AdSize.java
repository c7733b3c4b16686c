package com.facebook.ads;

/**
 * Stand-in for the ad SDK, not the real SDK: the banner size AdView is given.
 */
public enum AdSize {
    /**
     * Only this banner size exists here; the SDK offers more.
     */
    BANNER_HEIGHT_50
}
