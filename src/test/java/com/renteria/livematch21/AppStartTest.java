/*
 * Startup tests on top of ServerTestBase's server. They check that App passes manifest ids to the
 * push SDK, that a first launch signs in and stores a token, and that a stored token skips the
 * request and opens MainActivity2 after a delay.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.onesignal.OneSignal;

public class AppStartTest extends ServerTestBase {

    @Test
    public void appInitPassesManifestIdsToPushSdk() {
        // Robolectric created App from the manifest before the test.
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertEquals("YOUR_GOOGLE_PROJECT_NUMBER", OneSignal.projectNumber);
    }

    @Test
    public void firstLaunchSignsInStoresTokenAndOpensMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        launched(MainActivity2.class);
        // The auth POST must be the first request the server records, and the token saved from it
        // must be non-empty.
        assertEquals("POST /v5/core/YOUR_PROJECT_KEY/auth/", server.requests.get(0));
        assertTrue(storedToken().length() > 0);
    }

    @Test
    public void storedTokenOpensMainAfterTwoSecondsWithoutRequest() {
        storeToken("kept");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting 1900 ms and then 200 ms more brackets the 2000 ms delay: before it, nothing is
        // started and no request is sent; after it, MainActivity2 has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.requests.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        launched(MainActivity2.class);
    }
}
