/*
 * Sets up push notifications and the ad network when the process starts. A notification builder is
 * configured and stored as the library's shared init builder; the manifest meta-data then supplies
 * the project number and app id passed to the library's init. Any failure in that step is printed
 * and skipped, so ad initialization still runs.
 */
package com.renteria.livematch21;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import java.util.Objects;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        builder.displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.unsubscribeWhenNotificationsAreDisabled = true;
        Objects.requireNonNull(OneSignal.initBuilder);
        OneSignal.initBuilder = builder;
        Context context = builder.context;
        builder.context = null;
        try {
            // Reads this package's manifest meta-data; if there is no meta-data bundle, the calls
            // below throw and end in the catch instead of stopping startup.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = bundle.getString("onesignal_google_project_number");
            // Only values longer than four characters are cut to what follows the first four, so a
            // nine-character value keeps its last five; null or shorter values pass through
            // unchanged.
            if (projectNumber != null && projectNumber.length() > 4) {
                projectNumber = projectNumber.substring(4);
            }
            String appId = bundle.getString("onesignal_app_id");
            OneSignal.Builder current = OneSignal.initBuilder;
            OneSignal.init(context, projectNumber, appId, current.notificationOpenedHandler, current.notificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AudienceNetworkAds.initialize(this);
    }
}
