package com.renteria.livematch21;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.f.h2;

import com.facebook.ads.AudienceNetworkAds;

import java.util.Objects;

/**
 * Runs once per process, before any activity, so setup here is in place before the splash screen
 * starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Reading the static field makes sure h2 is initialised before the builder is set up
        String staticValue = h2.a;
        h2.g builder = new h2.g(this, null);
        builder.e = h2.n.Notification;
        builder.d = true;
        Objects.requireNonNull(h2.H);
        h2.H = builder;
        Context context = builder.a;
        builder.a = null;
        // Any failure reading the manifest meta-data, including a missing bundle, is only printed,
        // so the ad SDK below is still initialised.
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = bundle.getString("onesignal_google_project_number");
            // Only values longer than four characters lose their first four: "abcd1234" becomes
            // "1234". Shorter or missing values pass through unchanged.
            if (projectNumber != null && projectNumber.length() > 4) {
                projectNumber = projectNumber.substring(4);
            }
            String appId = bundle.getString("onesignal_app_id");
            h2.g current = h2.H;
            h2.u(context, projectNumber, appId, current.b, current.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AudienceNetworkAds.initialize(this);
    }
}
