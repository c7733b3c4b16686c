/*
 * Checks the Matches tab, the LiveMatchFragment inside the home pager. It covers live cards' score
 * and status lines for T20 and Test data, and the choice between team flags and code circles. It
 * also covers news rows loaded by a POST to the news server and opened in ViewFullNews, and the
 * shortcut images that move both pagers. Match files are written into the test's data folder
 * before home() loads them, so each test decides which rows appear.
 */
package com.renteria.livematch21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.cricket.match.HomeFragment;
import app.cricket.match.LiveMatchFragment;
import app.ui.IplHomeFragment;

public class MatchesTabTest extends ServerTestBase {

    /**
     * The tab is a child of the home fragment, found once home() has signed in and the four tabs
     * exist.
     */
    private LiveMatchFragment matches() throws IOException {
        return child(homeFragment(home()), LiveMatchFragment.class);
    }

    @Test
    public void liveCardsShowScoresAndStatusAndOpenDetailsAfterInterstitial() throws IOException {
        LiveMatchFragment fragment = matches();
        View t20 = row(fragment, R.id.rcvLiveMatch, 0);
        assertEquals("171-3 (20.0)", text(t20, R.id.tvTeamAScore));
        assertEquals("134-4 (16.3)", text(t20, R.id.tvTeamBScore));
        assertEquals("in play - CSK need 38 runs from 21 balls", text(t20, R.id.tvNeedRuns));
        View test = row(fragment, R.id.rcvLiveMatch, 1);
        // For the Test match each team's innings share one line. The two lines differ in the
        // spacing around the ampersand, and the status starts with the day number.
        assertEquals("325-4 (101.0) & 210-3 (60.0)", text(test, R.id.tvTeamAScore));
        assertEquals("290-4 (98.0)  &  150-3 (55.4)", text(test, R.id.tvTeamBScore));
        assertEquals("Day 4 in play - PBKS trail by 95 runs", text(test, R.id.tvNeedRuns));

        test.findViewById(R.id.layBg).performClick();
        // Right after the click no intent is recorded, because the start waits for the
        // interstitial step; started() then polls until it appears.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent intent = started();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rrpbks_test_2021", intent.getStringExtra("key"));
    }

    @Test
    public void newsRowsComeFromNewsServerAndOpenFullNews() throws IOException {
        // Cleared first, so the later equality proves the click set it.
        LiveMatchFragment.featuredItem = null;
        LiveMatchFragment fragment = matches();
        // The expected rows are read straight from news.json in the data folder and compared in
        // order with the list rows.
        JsonArray news = JsonParser.parseString(new String(Files.readAllBytes(new File(data, "news.json").toPath()))).getAsJsonArray();
        for (int i = 0; i < news.size(); i++) {
            JsonObject item = news.get(i).getAsJsonObject();
            View row = row(fragment, R.id.rcvNews, i);
            assertEquals(item.get("title").getAsString(), text(row, R.id.tvTitle));
            assertEquals(item.get("detail").getAsString(), text(row, R.id.tvDetails));
        }
        assertTrue(server.requests.contains("POST /match_news_web/"));

        row(fragment, R.id.rcvNews, 2).findViewById(R.id.layBack).performClick();
        assertEquals(ViewFullNews.class.getName(), started().getComponent().getClassName());
        // The click stores row 2's item in the static field before starting ViewFullNews, the same
        // field FullNewsTest fills to open that screen.
        assertEquals(fragment.newsItems.get(2), LiveMatchFragment.featuredItem);

        // Detaching and reattaching recreates the fragment's view. A second news POST and an
        // adapter refilled to the same count are then expected.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(() -> server.requests.stream().filter("POST /match_news_web/"::equals).count() == 2 && fragment.newsList.getAdapter() != null);
        assertEquals(news.size(), fragment.newsList.getAdapter().getItemCount());
    }

    @Test
    public void shortcutsMoveHomeToIplAndIplPagerToTheirTab() throws IOException {
        LiveMatchFragment fragment = matches();
        int[] images = {R.id.imgHomeTimeTable, R.id.imgHomeTeam, R.id.imgHomeWinner};
        // Each starting IPL item differs from the target tab (2 before tab 0, 0 before tabs 1 and
        // 2), and home is reset to 0 each time, so passing shows that both pagers moved.
        int[] before = {2, 0, 0};
        for (int tab = 0; tab < 3; tab++) {
            HomeFragment.viewPager.setCurrentItem(0);
            IplHomeFragment.viewPager.setCurrentItem(before[tab]);
            fragment.getView().findViewById(images[tab]).performClick();
            assertEquals(1, HomeFragment.viewPager.getCurrentItem());
            assertEquals(tab, IplHomeFragment.viewPager.getCurrentItem());
        }
    }

    /**
     * Copies ipl2021_m19 under a new key and sets the format, play_status, day 3 and a fixed
     * result message. The sample's msg_trail_by is removed first, so only the lead or trail text
     * passed in remains. A null toss removes the toss object; otherwise the toss winner becomes
     * the given team side.
     */
    private void writeLive(String key, String format, String playStatus, String lead, String trail, String toss) throws IOException {
        JsonObject match = match("ipl2021_m19");
        match.addProperty("key", key);
        match.addProperty("format", format);
        match.addProperty("play_status", playStatus);
        JsonObject play = match.getAsJsonObject("play");
        play.addProperty("day_number", 3);
        play.add("result", JsonParser.parseString("{\"msg\":\"MI won by 3 wickets\"}"));
        JsonObject score = play.getAsJsonObject("live").getAsJsonObject("score");
        score.remove("msg_trail_by");
        if (lead != null) score.addProperty("msg_lead_by", lead);
        if (trail != null) score.addProperty("msg_trail_by", trail);
        if (toss == null) match.remove("toss");
        else match.getAsJsonObject("toss").addProperty("winner", toss);
        writeMatch(match);
    }

    @Test
    public void statusLineFollowsFormatLeadTrailResultAndToss() throws IOException {
        writeLive("a1", "t20", "in_play", "MI lead by 10 runs", null, null);
        writeLive("a2", "oneday", "in_play", null, "CSK need 5 runs", null);
        writeLive("a3", "t20", "in_play", null, null, "a");
        writeLive("a4", "test", "in_play", "MI lead by 40 runs", null, "a");
        writeLive("a5", "t20", "result", null, null, "b");
        writeLive("a6", "test", "stumps", null, null, "b");
        // Traced: a1 is a T20 in play with a lead, so "in play - " plus the lead; a2 is a one-day
        // match with a trail. a3 has neither, so the toss gives team a's "MI elected to bowl". a4
        // is a Test, so "Day 3" is prefixed and the lead wins over the toss. a5 with status result
        // shows the result message. a6 at stumps with toss b shows team b's full name.
        String[] expected = {"in play - MI lead by 10 runs", "in play - CSK need 5 runs", "MI elected to bowl",
                "Day 3 in play - MI lead by 40 runs", "MI won by 3 wickets", "Chennai Super Kings elected to bowl"};
        LiveMatchFragment fragment = matches();
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(fragment, R.id.rcvLiveMatch, i), R.id.tvNeedRuns));
        }
        // Re-binding the Test row at position 3 with item 2 must drop the Day prefix and show item
        // 2's status and scores, as a recycled row would.
        View recycled = rebound(fragment, R.id.rcvLiveMatch, 3, 2);
        assertEquals("MI elected to bowl", text(recycled, R.id.tvNeedRuns));
        assertEquals("171-3 (20.0)", text(recycled, R.id.tvTeamAScore));
    }

    @Test
    public void knownTeamCodeShowsFlagsAndUnknownShowsCodeCircles() throws IOException {
        JsonObject unknown = match("ipl2021_m19");
        // The copy gives team a the code XI, which has no flag, so row 1 shows code circles while
        // row 0 (m19) shows flags.
        unknown.addProperty("key", "ipl2021_m19x");
        unknown.getAsJsonObject("teams").getAsJsonObject("a").addProperty("code", "XI");
        writeMatch(unknown);
        LiveMatchFragment fragment = matches();
        View known = row(fragment, R.id.rcvLiveMatch, 0);
        assertEquals(View.VISIBLE, known.findViewById(R.id.ivTeamA).getVisibility());
        assertEquals(R.drawable.flag_mi, shadowOf(((ImageView) known.findViewById(R.id.ivTeamA)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.flag_csk, shadowOf(((ImageView) known.findViewById(R.id.ivTeamB)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, known.findViewById(R.id.tvNameTeamAWithCircle).getVisibility());
        assertEquals(View.GONE, known.findViewById(R.id.tvNameTeamBWithCircle).getVisibility());
        View other = row(fragment, R.id.rcvLiveMatch, 1);
        assertEquals("XI", text(other, R.id.tvNameTeamAWithCircle));
        assertEquals(View.VISIBLE, other.findViewById(R.id.tvNameTeamAWithCircle).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tvNameTeamBWithCircle).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ivTeamA).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ivTeamB).getVisibility());
    }
}
