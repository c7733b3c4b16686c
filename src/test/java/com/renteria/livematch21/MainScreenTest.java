/*
 * Checks the double-back exit on MainActivity2. A first press keeps the activity, shows a toast
 * and sets backPressedOnce. A delayed reset clears the flag between 1.9 and 2.1 seconds later.
 * Once the flag is cleared, a press counts as a first press again, and only a second press while
 * the flag is set finishes the activity.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainScreenTest extends ServerTestBase {

    @Test
    public void oneBackStaysAndResetsAfterTwoSecondsTwoBacksLeave() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(main.backPressedOnce);
        // Another 200 ms puts the clock at 2.1 s, past the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(main.backPressedOnce);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
