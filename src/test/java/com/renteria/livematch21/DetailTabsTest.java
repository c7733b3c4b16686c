/*
 * Tests the live, scorecard and info tabs of MatchDetailsActivity against the match files served
 * by ServerTestBase, some of them edited first through match() and writeMatch(). The helpers open
 * an activity for a match key, switch its pager and wait for the chosen fragment's view. They then
 * read texts joined by "|" or visibilities as V/G strings, so one assert covers many views. The
 * scorecard is checked as up to four innings sections, each with a clickable head and a container
 * of rows.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailTabsTest extends ServerTestBase {
    /**
     * Page indexes in the details pager, counted from zero.
     */
    private static final int LIVE = 0, SCORECARD = 1, INFO = 2;
    /**
     * One entry per scorecard section, and index i of ROOTS and SCORES belongs to the same
     * section.
     */
    private static final int[] ROOTS = {R.id.layRoot1, R.id.layRoot2, R.id.layRoot3, R.id.layRoot4};
    private static final int[] SCORES = {R.id.layScore1, R.id.layScore2, R.id.layScore3, R.id.layScore4};
    /**
     * Field ids in the order the asserts list them. Scorecard rows inflate the same ids, so these
     * arrays serve both the live panel and the rows.
     */
    private static final int[] BATTER = {R.id.tvStrickerBatsmanName, R.id.tvStrickerRun, R.id.tvStrickerBall,
            R.id.tvStricker4s, R.id.tvStricker6s, R.id.tvStrickerSR};
    private static final int[] BOWLER = {R.id.tvBowlerName, R.id.tvBowlerOver, R.id.tvBowlerMaindenOver,
            R.id.tvBowlerRun, R.id.tvBowlerWicket, R.id.tvBowlerEconomy};

    /**
     * Set by page(key, index) and reused by page(index), so the one-argument form needs an earlier
     * two-argument call.
     */
    private MatchDetailsActivity activity;

    private View page(String key, int index) throws IOException {
        activity = details(key);
        return page(index);
    }

    private View page(int index) {
        activity.viewPager.setCurrentItem(index);
        // The fragment comes straight from the adapter's list; its view may not exist right after
        // setCurrentItem, which is why the code waits for it.
        Fragment fragment = ((MatchDetailsActivity.TabsPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static String texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Every id must name a TextView under root, or the cast or the null lookup fails the
            // test.
            texts.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return String.join("|", texts);
    }

    /** One letter a view: V visible, G gone. */
    private static String shown(View root, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(root.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return shown.toString();
    }

    private static View row(View card, int section, int row) {
        // The section counts from 1 and the row is a child index within that section's container.
        return ((ViewGroup) card.findViewById(SCORES[section - 1])).getChildAt(row);
    }

    @Test
    public void liveTabShowsUpcomingResultOrLivePanelOfEachMatch() throws Exception {
        int[] panels = {R.id.layUpcoming, R.id.layResult, R.id.layCurrentScore};
        // The letters follow layUpcoming, layResult and layCurrentScore, and exactly one panel is
        // visible for each match state.
        assertEquals("VGG", shown(page("ipl2021_m20", LIVE), panels));

        View result = page("ipl2021_m16", LIVE);
        assertEquals("GVG", shown(result, panels));
        assertEquals("RCB|165-6|KKR|158-7|RCB won by 7 runs",
                texts(result, R.id.tvTeamAName, R.id.tvTeamAScore, R.id.tvTeamBName, R.id.tvTeamBScore, R.id.tvComment));

        View live = page("ipl2021_m19", LIVE);
        assertEquals("GGV", shown(live, panels));
        // The CRR follows from the score: 16.3 overs is 16.5 overs, and 134 / 16.5 gives 8.12.
        assertEquals("CSK|134/4 in 16.3|8.12|in play - CSK need 38 runs from 21 balls",
                texts(live, R.id.tvCurrentBattingTeam, R.id.tvRunAndWk, R.id.tvCRR, R.id.tvMsg));
        // Strike rate is runs per 100 balls: 18 / 15 × 100 = 120.0.
        assertEquals("Ravi Chandran*|18|15|1|1|120.0", texts(live, BATTER));
        assertEquals("Imran Sheikh|6|5|1|0|120.0", texts(live, R.id.tvStrickerNonStrickerBatsmanName,
                R.id.tvNonStrickerRun, R.id.tvNonStrickerBall, R.id.tvNonStricker4s, R.id.tvNonStricker6s, R.id.tvNonStrickerSR));
        // Economy uses real overs: 2.3 is 15 balls, or 2.5 overs, and 24 / 2.5 = 9.6.
        assertEquals("Pranav Joshi|2.3|0|24|1|9.6", texts(live, BOWLER));
    }

    @Test
    public void scorecardDrawsSectionPerInningsAndOpensOneHeadAtATime() throws Exception {
        View card = page("rrpbks_test_2021", SCORECARD);
        assertEquals("VVVV", shown(card, ROOTS));
        assertEquals("Rajasthan Royals|325/4d in 101.0|Punjab Kings|150/3 in 55.4",
                texts(card, R.id.listTitle1, R.id.tvScore1, R.id.listTitle4, R.id.tvScore4));
        // One head row, six batters, three more rows (extras at index 7 and the total at 8), then
        // five bowlers starting at index 10. Here the first batter's 112 off 240 gives 46.67.
        assertEquals(1 + 6 + 3 + 5, ((ViewGroup) card.findViewById(R.id.layScore1)).getChildCount());
        assertEquals("Hemant Rathore|112|240|12|1|46.67", texts(row(card, 1, 1), BATTER));
        assertEquals("Pradeep Choudhary (Wk)", texts(row(card, 1, 3), R.id.tvStrickerBatsmanName));
        assertEquals("c Jaspal Dhillon b Rajinder Grewal", texts(row(card, 1, 1), R.id.tvBatsmanStatus));
        assertEquals("10|b 4, lb 3, w 2, nb 1", texts(row(card, 1, 7), R.id.tvExtraRunTotal, R.id.tvExtraRunDetails));
        // 325 / 101.0 = 3.2178, shown as 3.22; the four spaces and the missing space after CRR are
        // part of the text.
        assertEquals("325/4d in 101.0    CRR3.22", texts(row(card, 1, 8), R.id.tvTotalRun));
        // The rendered bowler name ends in a space, and 61 runs over 20.0 overs gives 3.05.
        assertEquals("Jaspal Dhillon |20.0|22|61|0|3.05", texts(row(card, 1, 10), BOWLER));
        // Only the last section starts open.
        assertEquals("GGGV", shown(card, SCORES));

        String[] open = {"VGGG", "GVGG", "GGVG", "GGGV"};
        // Clicking any head opens that section and closes all the others, whichever one was open
        // before.
        for (int head = 0; head < 4; head++) {
            card.findViewById(ROOTS[head]).performClick();
            assertEquals(open[head], shown(card, SCORES));
        }
    }

    @Test
    public void infoTabShowsTheMatchFields() throws Exception {
        View info = page("ipl2021_m19", INFO);
        assertEquals("Match 19|Indian Premier League 2021|Board of Control for Cricket in India|t20|CSK elected to bowl"
                        + "|Wankhede Stadium|Mumbai|India",
                texts(info, R.id.tvMatch, R.id.tvSeries, R.id.tvAssociation, R.id.tvFormat, R.id.tvToss,
                        R.id.tvStadium, R.id.tvCity, R.id.tvCountry));
        // Both fields are compared with DateFormat output for the same instants, so the test holds
        // in any default zone. The two instants differ by 19800000 ms, which is 5.5 hours.
        assertEquals(DateFormat.format("dd MMM, hh:mm a", 1619272800000L) + "|" + DateFormat.format("dd MMM, hh:mm a", 1619292600000L),
                texts(info, R.id.startTime, R.id.startTimeLocal));
    }

    @Test
    public void liveScoresJoinSecondInningsWithTeamSeparators() throws Exception {
        JsonObject test = match("rrpbks_test_2021");
        // Completed with a result, the match shows the result panel, whose scores join every
        // innings of each team.
        test.addProperty("status", "completed");
        test.addProperty("play_status", "result");
        writeMatch(test);
        // Team A's innings are joined by " & " and team B's by "  &  ", with two spaces on each
        // side.
        assertEquals("325-4 & 210-3|290-4  &  150-3",
                texts(page("rrpbks_test_2021", LIVE), R.id.tvTeamAScore, R.id.tvTeamBScore));
    }

    @Test
    public void moreThanTwoInningsReadTheSecondInningsSlot() throws Exception {
        View live = page("rrpbks_test_2021", LIVE);
        // With four innings, the live panel takes its batter and bowler from the second-innings
        // slot: 26 off 84 gives 30.95, and 33 off 13.4 overs (13.67) gives 2.41.
        assertEquals("Kuldeep Bains*|26|84|3|0|30.95", texts(live, BATTER));
        assertEquals("Kailash Bishnoi|13.4|15|33|1|2.41", texts(live, BOWLER));

        View card = page(SCORECARD);
        // Sections 3 and 4 hold the third and fourth innings.
        assertEquals("Hemant Rathore|67", texts(row(card, 3, 1), R.id.tvStrickerBatsmanName, R.id.tvStrickerRun));
        assertEquals("c Amandeep Brar b Sukhdev Mann", texts(row(card, 3, 1), R.id.tvBatsmanStatus));
        assertEquals("Harpreet Sandhu|38", texts(row(card, 4, 1), R.id.tvStrickerBatsmanName, R.id.tvStrickerRun));
    }

    @Test
    public void liveStatusLineForTestAndLimitedOvers() throws Exception {
        // For this test match, the trail message is prefixed with the day number.
        assertEquals("Day 4 in play - PBKS trail by 95 runs", texts(page("rrpbks_test_2021", LIVE), R.id.tvMsg));

        JsonObject noTrail = match("ipl2021_m19");
        // Once msg_trail_by is removed, the status line falls back to the toss text.
        noTrail.getAsJsonObject("play").getAsJsonObject("live").getAsJsonObject("score").remove("msg_trail_by");
        writeMatch(noTrail);
        assertEquals("CSK elected to bowl", texts(page("ipl2021_m19", LIVE), R.id.tvMsg));
    }

    @Test
    public void emptyBattingOrderHidesItsSectionAndDrawsNoMore() throws Exception {
        JsonObject test = match("rrpbks_test_2021");
        // Emptying a_2's batting order hides section 3, and drawing stops there, so section 4
        // stays hidden with no rows and an empty score.
        test.getAsJsonObject("play").getAsJsonObject("innings").getAsJsonObject("a_2").add("batting_order", new JsonArray());
        writeMatch(test);
        View card = page("rrpbks_test_2021", SCORECARD);
        assertEquals("VVGG", shown(card, ROOTS));
        assertEquals(0, ((ViewGroup) card.findViewById(R.id.layScore4)).getChildCount());
        assertEquals("", texts(card, R.id.tvScore4));
    }
}
