/*
 * Checks MatchDetailsActivity against the replacement server. It covers the title and tab labels
 * and the opening tab chosen by match state (scorecard for the completed match, info for the
 * upcoming one). It also covers closing by the back image and by back press, and the alert and
 * token clearing for an unknown token but not for an unknown match. The remaining cases are no
 * tabs when a match file holds null, and a reload after 30 seconds only for a match in play.
 * Fetches are counted from the server's request log.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.util.AppUtils;

public class MatchDetailsTest extends ServerTestBase {

    /**
     * Counts logged GETs of one match's API path, matching the whole line so a different key never
     * counts.
     */
    private long requestsFor(String key) {
        return server.requests.stream().filter(r -> r.equals("GET /v5/cricket/YOUR_PROJECT_KEY/match/" + key + "/")).count();
    }

    @Test
    public void detailsShowShortNameAndTabsOpeningOnScorecardOrInfo() throws Exception {
        MatchDetailsActivity completed = details("ipl2021_m16");
        assertEquals("RCB vs KKR", ((TextView) completed.findViewById(R.id.tvTitle)).getText().toString());
        TabLayout tabs = completed.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("LIVE", tabs.getTabAt(0).getText().toString());
        assertEquals("SCORECARD", tabs.getTabAt(1).getText().toString());
        assertEquals("INFO", tabs.getTabAt(2).getText().toString());
        assertEquals(1, completed.viewPager.getCurrentItem());
        assertEquals(2, details("ipl2021_m20").viewPager.getCurrentItem());
    }

    @Test
    public void backImageClosesAndBackLeavesThroughInterstitial() throws Exception {
        MatchDetailsActivity closed = details("ipl2021_m16");
        closed.findViewById(R.id.imgBack).performClick();
        assertTrue(closed.isFinishing());
        MatchDetailsActivity left = details("ipl2021_m16");
        left.onBackPressed();
        // A back press leaves only after the interstitial step, so the test waits for finishing
        // instead of asserting it at once.
        waitFor(left::isFinishing);
    }

    @Test
    public void unknownTokenAlertsAndClearsItButUnknownMatchDoesNot() throws Exception {
        storeToken("never-issued");
        openDetails("ipl2021_m19");
        // The token is cleared after the API reply arrives on a network thread, so the test polls
        // for it.
        waitFor(() -> storedToken().isEmpty());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please Reopen app", shadowOf(alert).getMessage().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert), shadowOf(alert).getTitle().toString());

        alert.dismiss();
        String token = signIn();
        openDetails("no_such_match");
        // Waits for the one request and for the progress dialog to close, so the no-dialog check
        // sees the settled screen. The token obtained by signIn must survive a match the server
        // lacks.
        waitFor(() -> requestsFor("no_such_match") == 1 && !AppUtils.progressDialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(token, storedToken());
    }

    @Test
    public void detailsWithoutDataDismissProgressAndSetNoTabs() throws Exception {
        // The file holds the JSON literal null, so no_data exists on the server but carries no
        // match object.
        Files.write(new File(data, "matches/no_data.json").toPath(), "null".getBytes(StandardCharsets.UTF_8));
        signIn();
        MatchDetailsActivity activity = openDetails("no_data");
        waitFor(() -> requestsFor("no_data") == 1 && !AppUtils.progressDialog.isShowing());
        assertNull(activity.viewPager.getAdapter());
    }

    @Test
    public void matchInPlayReloadsAfterThirtySecondsButCompletedOneDoesNot() throws Exception {
        details("ipl2021_m16");
        // The completed match gets 31 seconds first, and its count is still 1 at the end. After
        // m19 opens, 29 seconds bring no reload, while 2 more (31 in all) bring the second
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        details("ipl2021_m19");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, requestsFor("ipl2021_m19"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> requestsFor("ipl2021_m19") == 2);
        assertEquals(1, requestsFor("ipl2021_m16"));
    }
}
