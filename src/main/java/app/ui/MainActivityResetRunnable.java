/*
 * Clears the activity's backPressedOnce flag when run; whoever posts or schedules this runnable
 * decides when that happens.
 */
package app.ui;

import com.renteria.livematch21.MainActivity2;

public final class MainActivityResetRunnable implements Runnable {
    public final MainActivity2 activity;

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.backPressedOnce = false;
    }

    public MainActivityResetRunnable(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }
}
