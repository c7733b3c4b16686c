/*
 * Checks how the home screen sorts the replacement server's matches into HomeFragment's static
 * live, recent and upcoming lists, and the titles of its four tabs. It also checks the alert
 * shown, and the stored token cleared, for a token the server never issued. Finally it checks the
 * fallback where, with no match in play, completed matches fill the live list until a reload 30
 * seconds later finds a match in play.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.cricket.match.HomeFragment;
import app.model.match.Match;

public class HomeTest extends ServerTestBase {

    /**
     * Reduces matches to their keys, so list contents and order compare as plain strings.
     */
    private static List<String> keys(List<Match> matches) {
        return matches.stream().map(m -> m.key).collect(Collectors.toList());
    }

    @Test
    public void featuredMatchesSortedByStatusUnderFourTabs() throws IOException {
        TabLayout tabs = home().findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("ipl2021_m19", "rrpbks_test_2021"), keys(HomeFragment.liveMatches));
        assertEquals(Arrays.asList("ipl2021_m16"), keys(HomeFragment.recentMatches));
        assertEquals(Arrays.asList("ipl2021_m20"), keys(HomeFragment.upcomingMatches));
        String[] titles = {"MATCHES", "IPL 2021", "UPCOMING", "RECENT"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void unknownTokenGetsReopenAlertAndIsCleared() {
        // The token is stored without signIn, so the app starts with a token the server does not
        // know.
        storeToken("never-issued");
        Robolectric.buildActivity(MainActivity2.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Please Reopen app".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(alert).getTitle().toString());
        assertEquals("", storedToken());
    }

    @Test
    public void recentFillLiveListUntilAMatchIsInPlayWhichTheReloadPicksUp() throws IOException {
        JsonObject inPlay = match("ipl2021_m19");
        // With both in-play matches removed and four copies of the completed match written as
        // done1 to done4, nothing is in play. Five completed matches remain: ipl2021_m16 plus the
        // four copies.
        removeMatch("ipl2021_m19");
        removeMatch("rrpbks_test_2021");
        JsonObject done = match("ipl2021_m16");
        for (int i = 1; i <= 4; i++) {
            done.addProperty("key", "done" + i);
            writeMatch(done);
        }
        // The flag is static and can keep a value from an earlier test, so it is reset here for
        // the assertion below to show that home() set it.
        HomeFragment.noLiveMatches = false;
        home();
        assertEquals(Arrays.asList("done1", "done2", "done3", "done4"), keys(HomeFragment.liveMatches));
        assertEquals(5, HomeFragment.recentMatches.size());
        assertTrue(HomeFragment.noLiveMatches);

        writeMatch(inPlay);
        // Advancing the main looper clock by 30 seconds runs the app's timed reload, and waitFor
        // then lets its request complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> !HomeFragment.noLiveMatches);
        assertEquals(Arrays.asList("ipl2021_m19"), keys(HomeFragment.liveMatches));
    }
}
