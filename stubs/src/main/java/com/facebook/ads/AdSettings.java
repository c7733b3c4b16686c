package com.facebook.ads;

/**
 * Stand-in for the ad SDK, not the real SDK: every ad here is a test ad, so the device is not kept.
 */
public class AdSettings {
    /**
     * The body is empty, where the SDK would serve test ads to that device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
