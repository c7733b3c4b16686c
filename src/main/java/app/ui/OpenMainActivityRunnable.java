/*
 * Moves from the splash screen to the main screen when run: it starts the main activity, then
 * finishes the splash one so Back does not return to it.
 */
package app.ui;

import android.content.Intent;

import com.renteria.livematch21.MainActivity2;
import com.renteria.livematch21.SplashActivity;

public final class OpenMainActivityRunnable implements Runnable {
    public final SplashActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity2.class));
        activity.finish();
    }

    public OpenMainActivityRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
