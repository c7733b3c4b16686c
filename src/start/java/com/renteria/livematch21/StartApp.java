/*
 * Drives a full launch under Robolectric: both hosts point at a local server, and the main looper
 * is polled until the splash starts its next activity. It is then polled again until the home tabs
 * exist and the news list has rows. Output comes from walking each visible row's views and joining
 * their non-empty texts.
 */
package com.renteria.livematch21;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.ReplacementServer;

/**
 * Starts the app the way Android would, with Robolectric as its host: the replacement servers from
 * stubs/ with their sample data, SplashActivity under App, then MainActivity2 once the splash opens
 * it. Prints what the home screen shows. It asserts nothing; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 is passed, and the real port is read back from port() to build the host URL.
        ReplacementServer server = ReplacementServer.start(new File("stubs/server/data"), 0);
        String host = "http://127.0.0.1:" + server.port();
        // Both properties must be set before SplashActivity is built, because AppUtils reads them
        // on every call.
        System.setProperty("api.host", host);
        System.setProperty("news.host", host);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // At most 500 rounds of a 20 ms sleep plus an idle, about 10 s. If the splash never starts
        // anything, next stays null.
        for (int i = 0; i < 500 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        // Same 500-round cap. The loop stops early once shown() is true, and printing goes ahead
        // either way.
        for (int i = 0; i < 500 && !shown(main); i++) {
            idle();
        }

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        System.out.println("== " + main.getString(R.string.app_name) + " ==");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("[" + tabs.getTabAt(i).getText() + "]");
        }
        System.out.println("-- live matches --");
        print(main.findViewById(R.id.rcvLiveMatch));
        System.out.println("-- news --");
        print(main.findViewById(R.id.rcvNews));
        server.stop();
    }

    private static void idle() throws InterruptedException {
        // Sleeping gives background threads time to post their results before idle() runs
        // everything queued on the main looper.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(MainActivity2 main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        RecyclerView news = main.findViewById(R.id.rcvNews);
        return tabs != null && tabs.getTabCount() > 0 && news != null && news.getChildCount() > 0;
    }

    private static void print(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            texts(list.getChildAt(i), line);
            System.out.println(line.toString().trim());
        }
    }

    private static void texts(View view, StringBuilder line) {
        // A subtree that is invisible or gone adds nothing to the line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A non-empty TextView ends the descent, and empty TextViews and other plain views add
        // nothing. A row with two texts prints "A | B |" after trimming.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
