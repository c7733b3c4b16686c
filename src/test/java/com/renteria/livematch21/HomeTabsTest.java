/*
 * Checks the pages of the home pager and of the IPL pager nested in it. Each page is reached by
 * setting the static viewPager of HomeFragment or IplHomeFragment and then waiting for the child
 * fragment through the base-class helpers. The quiz buttons on three tabs must each start a view
 * intent for the url string resource. The schedule list must hold fixed rows with alternating
 * backgrounds. Upcoming and recent rows must show values from the replacement server's match files
 * and open MatchDetailsActivity with the match key.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.io.IOException;

import app.cricket.match.HomeFragment;
import app.cricket.match.LiveMatchFragment;
import app.cricket.match.RecentFragment;
import app.cricket.match.UpcomingFragment;
import app.match.tabs.ScheduleFragment;
import app.match.tabs.TeamFragment;
import app.match.tabs.WinnerFragment;
import app.ui.IplHomeFragment;
import app.util.AppUtils;

public class HomeTabsTest extends ServerTestBase {

    /**
     * In these tests home page 1 is the IPL pager, 2 the upcoming list and 3 the recent list.
     * home() signs in and waits for four tabs, so the pager exists before its item is set.
     */
    private <T extends Fragment> T page(int index, Class<T> type) throws IOException {
        HomeFragment home = homeFragment(home());
        HomeFragment.viewPager.setCurrentItem(index);
        return child(home, type);
    }

    @Test
    public void quizButtonsOpenQuizUrl() throws IOException {
        IplHomeFragment ipl = page(1, IplHomeFragment.class);
        // Item 2 of the IPL pager must be shown so that a WinnerFragment exists for child() to
        // find. The matches tab lives in the home fragment, which is the IPL fragment's parent.
        IplHomeFragment.viewPager.setCurrentItem(2);
        Fragment[] tabs = {child(ipl.getParentFragment(), LiveMatchFragment.class), child(ipl, TeamFragment.class), child(ipl, WinnerFragment.class)};
        String url = ipl.getString(R.string.url);
        for (Fragment tab : tabs) {
            tab.getView().findViewById(R.id.quiz).performClick();
            // started() consumes the next recorded start intent, so each click is checked against
            // its own intent.
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
    }

    @Test
    public void scheduleListsEveryFixedMatchInAlternatingColours() throws IOException {
        ScheduleFragment schedule = child(page(1, IplHomeFragment.class), ScheduleFragment.class);
        assertEquals(58, schedule.scheduleList.getAdapter().getItemCount());
        View first = row(schedule, R.id.rcvSchedule, 0);
        assertEquals("9 Apr", text(first, R.id.tvDate));
        assertEquals("MI vs RCB", text(first, R.id.tvMatch));
        assertEquals("7:30 PM", text(first, R.id.tvTime));
        assertEquals("Chennai", text(first, R.id.tvVanue));
        // Rows 0, 1 and 2 should alternate white, backround, white, that is, white on even
        // positions and backround on odd ones.
        int[] colours = {R.color.white, R.color.backround, R.color.white};
        for (int i = 0; i < colours.length; i++) {
            ColorDrawable background = (ColorDrawable) row(schedule, R.id.rcvSchedule, i).findViewById(R.id.layBack).getBackground();
            assertEquals(ContextCompat.getColor(schedule.getContext(), colours[i]), background.getColor());
        }
        // row() waits until a holder exists at position 57, and one is laid out only after the
        // list has scrolled there.
        schedule.scheduleList.scrollToPosition(57);
        View last = row(schedule, R.id.rcvSchedule, 57);
        assertEquals("30 May", text(last, R.id.tvDate));
        assertEquals("FINAL", text(last, R.id.tvMatch));
    }

    @Test
    public void upcomingRowShowsStartTimeAndOpensDetails() throws IOException {
        UpcomingFragment upcoming = page(2, UpcomingFragment.class);
        View first = row(upcoming, R.id.rcvLiveMatch, 0);
        // The expected text is built with AppUtils.formatDate from the sample match's start_at, so
        // it follows that formatter's output rather than a fixed string.
        assertEquals(AppUtils.formatDate(match("ipl2021_m20").get("start_at").getAsInt()), text(first, R.id.tvNeedRuns));
        first.findViewById(R.id.layBg).performClick();
        Intent intent = started();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ipl2021_m20", intent.getStringExtra("key"));
    }

    @Test
    public void recentRowShowsScoresAndResultAndOpensDetails() throws IOException {
        RecentFragment recent = page(3, RecentFragment.class);
        View first = row(recent, R.id.rcvLiveMatch, 0);
        assertEquals("165-6 (20.0)", text(first, R.id.tvTeamAScore));
        assertEquals("158-7 (20.0)", text(first, R.id.tvTeamBScore));
        assertEquals("RCB won by 7 runs", text(first, R.id.tvNeedRuns));
        // Binds row 0 to position 0 again, to check that re-binding the same holder keeps the
        // score text.
        assertEquals("165-6 (20.0)", text(rebound(recent, R.id.rcvLiveMatch, 0, 0), R.id.tvTeamAScore));
        first.findViewById(R.id.layBg).performClick();
        Intent intent = started();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ipl2021_m16", intent.getStringExtra("key"));
    }
}
