/*
 * Builds a match scorecard from the static MatchDetailsActivity.matchDetails, which must be loaded
 * before this fragment creates its view. onCreateView finds the four sections, then either shows
 * the upcoming panel or wires the toggle listeners and runs drawResult once. For each innings,
 * drawResult appends to that section's score layout a batter header, batter rows, extras, a total,
 * a bowler header and bowler rows. It reads per-player stats as raw JSON through batterStat,
 * bowlerStat and bowlerOvers. The four toggle listeners share the section and arrow fields to keep
 * the accordion state.
 */
package app.cricket.match;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.model.detail.InningsDetail;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import org.json.JSONObject;

/**
 * Scorecard with up to four collapsible innings sections, numbered 1 to 4 in the order of
 * innings_order. At most one section is open at a time, and its arrow is rotated 180 degrees.
 */
public class ScoreCardFragment extends Fragment {

    /**
     * Roots 2 to 4 are fields because drawResult may hide them. Section 1's root stays a local
     * because it is never hidden.
     */
    public LinearLayout rootLayout2,rootLayout3,rootLayout4;
    /**
     * The score layouts receive the appended rows, and the toggles show or hide them. The arrows
     * mirror which section is open.
     */
    public LinearLayout scoreLayout1,scoreLayout2,scoreLayout3,scoreLayout4;
    public TextView title1,title2,title3,title4,score1,score2,score3,score4;
    public ImageView arrow1,arrow2,arrow3,arrow4;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_card_fragment, container, false);


        // Initialize native ad container
        RelativeLayout nativeAdContainer = view.findViewById(R.id.native_container);
        TextView nativeAdText = view.findViewById(R.id.nativeAdText);
        // The native ad is requested before the match status is checked, so it appears for
        // upcoming matches too.
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdText,
                getResources().getString(R.string.fb_native_id),
                true);

        arrow1 = view.findViewById(R.id.imgArrow1);
        arrow2 = view.findViewById(R.id.imgArrow2);
        arrow3 = view.findViewById(R.id.imgArrow3);
        arrow4 = view.findViewById(R.id.imgArrow4);
        // Section 1's root is only used to attach its listener, so it stays a local.
        LinearLayout rootLayout1 =view.findViewById(R.id.layRoot1);
        scoreLayout1 =view.findViewById(R.id.layScore1);
        title1 =view.findViewById(R.id.listTitle1);
        score1 =view.findViewById(R.id.tvScore1);
        rootLayout2 =view.findViewById(R.id.layRoot2);
        scoreLayout2 =view.findViewById(R.id.layScore2);
        title2 =view.findViewById(R.id.listTitle2);
        score2 =view.findViewById(R.id.tvScore2);
        rootLayout3 =view.findViewById(R.id.layRoot3);
        scoreLayout3 =view.findViewById(R.id.layScore3);
        title3 =view.findViewById(R.id.listTitle3);
        score3 =view.findViewById(R.id.tvScore3);
        rootLayout4 =view.findViewById(R.id.layRoot4);
        scoreLayout4 =view.findViewById(R.id.layScore4);
        title4 =view.findViewById(R.id.listTitle4);
        score4 =view.findViewById(R.id.tvScore4);

        // A match that has not started shows only the upcoming panel. No click listeners are
        // attached and drawResult is not run, so the section views stay unfilled.
        if (MatchDetailsActivity.matchDetails.data.status.equalsIgnoreCase("not_started")){
            // Both panels are set in each branch, so neither depends on its layout default.
            view.findViewById(R.id.layScoreCard).setVisibility(View.GONE);
            view.findViewById(R.id.layUpcoming).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.layUpcoming).setVisibility(View.GONE);
            view.findViewById(R.id.layScoreCard).setVisibility(View.VISIBLE);

            // Listeners are attached before drawResult runs, and drawResult may hide roots
            // afterwards. A hidden root receives no taps.
            rootLayout1.setOnClickListener(new ToggleSectionOneClick());
            rootLayout2.setOnClickListener(new ToggleSectionTwoClick());
            rootLayout3.setOnClickListener(new ToggleSectionThreeClick());
            rootLayout4.setOnClickListener(new ToggleSectionFourClick());

            // Runs once per inflated view. Rows are appended, so a second call on the same views
            // would duplicate every row.
            drawResult(getLayoutInflater());

        }

        return  view;

    }

    /**
     * Fills one section per entry of innings_order. Index 0 fills section 1, up to index 3 for
     * section 4. Later indices fill no section. After the loop, the section of the last innings
     * drawn is expanded.
     */
    private void drawResult(LayoutInflater inflater) {

        Log.e("drawResult: ", "inning size::"+MatchDetailsActivity.matchDetails.data.play.innings_order.size());
        // Both start as null, so the first entry of innings_order must be one of the four keys.
        // Otherwise the index read below throws on null, and nothing in this method catches it.
        InningsDetail battingSide = null;
        InningsDetail bowlingSide = null;
        // Each key pairs a batting side with the other team's innings of the same number. For
        // example, "b_2" bats b_2 against bowlers from a_2. A key matching none of the four keeps
        // the sides chosen for the previous entry.
        for (int i2 = 0; i2 < MatchDetailsActivity.matchDetails.data.play.innings_order.size(); i2++) {
            Log.w("drawResult: ", "i2:......"+i2);
            if (MatchDetailsActivity.matchDetails.data.play.innings_order.get(i2).equalsIgnoreCase("a_1")) {
                battingSide = MatchDetailsActivity.matchDetails.data.play.innings.a_1;
                bowlingSide = MatchDetailsActivity.matchDetails.data.play.innings.b_1;
            } else if (MatchDetailsActivity.matchDetails.data.play.innings_order.get(i2).equalsIgnoreCase("b_1")) {
                battingSide = MatchDetailsActivity.matchDetails.data.play.innings.b_1;
                bowlingSide = MatchDetailsActivity.matchDetails.data.play.innings.a_1;
            } else if (MatchDetailsActivity.matchDetails.data.play.innings_order.get(i2).equalsIgnoreCase("a_2")) {
                battingSide = MatchDetailsActivity.matchDetails.data.play.innings.a_2;
                bowlingSide = MatchDetailsActivity.matchDetails.data.play.innings.b_2;
            } else if (MatchDetailsActivity.matchDetails.data.play.innings_order.get(i2).equalsIgnoreCase("b_2")) {
                battingSide = MatchDetailsActivity.matchDetails.data.play.innings.b_2;
                bowlingSide = MatchDetailsActivity.matchDetails.data.play.innings.a_2;
            }


            String title="";
            // The team is taken from the first letter of the innings index: "a" gives team a,
            // anything else gives team b.
            if((battingSide.index.charAt(0)+"").equalsIgnoreCase("a"))title=MatchDetailsActivity.matchDetails.data.teams.a.name;
            else title=MatchDetailsActivity.matchDetails.data.teams.b.name;
            // Only indices 0 to 3 write a title and score. For example, b_1 as the second entry
            // shows team b's name and b_1's score_str in section 2.
            if(i2==0){
                title1.setText(title);
                score1.setText(battingSide.score_str);
            }else if(i2==1){
                title2.setText(title);
                score2.setText(battingSide.score_str);
            }else if(i2==2){
                title3.setText(title);
                score3.setText(battingSide.score_str);
            }else if(i2==3){
                title4.setText(title);
                score4.setText(battingSide.score_str);
            }

            // Rows are inflated without a parent and then added to the chosen score layout. For an
            // index of 4 or more, every row is still inflated and filled but added nowhere.
            View trTitle1 = inflater.inflate(R.layout.row_batsman_title, null);
            // Section 1 is always drawn, even with no batters. For sections 2 to 4, an empty
            // batting order hides the section and returns from the whole method. No later innings
            // are drawn, and the final auto-expand step is skipped.
            if(i2==0){
                scoreLayout1.addView(trTitle1);
            }else if(i2==1){
                // The emptiness test uses the batting side just chosen. When section 2 is hidden
                // here, sections 3 and 4 keep whatever visibility their layout gives them.
                if (battingSide.batting_order.isEmpty()){
                    rootLayout2.setVisibility(View.GONE);
                    return;
                }else{
                    rootLayout2.setVisibility(View.VISIBLE);
                    scoreLayout2.addView(trTitle1);
                }
            }else if(i2==2){
                if (battingSide.batting_order.isEmpty()){
                    rootLayout3.setVisibility(View.GONE);
                    return;
                }else{
                    rootLayout3.setVisibility(View.VISIBLE);
                    scoreLayout3.addView(trTitle1);
                }
            }else if(i2==3){
                if (battingSide.batting_order.isEmpty()){
                    rootLayout4.setVisibility(View.GONE);
                    return;
                }else{
                    rootLayout4.setVisibility(View.VISIBLE);
                    scoreLayout4.addView(trTitle1);
                }
            }

            Log.w("drawResult: ", "batting order size::"+battingSide.batting_order.size());
            // Adds one row per key in batting_order, in order. An empty order in section 1 leaves
            // only the header.
            for (int i3 = 0; i3 < battingSide.batting_order.size(); i3++) {
                Log.w("drawResult: ", "i3::"+i3);
                View trTitle2 = inflater.inflate(R.layout.row_score_batsman, null);
                // The players object is serialised and parsed again for every row. Batters are
                // looked up by the keys in batting_order.
                String str1 = MatchDetailsActivity.matchDetails.data.players.toString();
                try {
                    String str2 = battingSide.batting_order.get(i3);
                    Log.d("drawResult: ", "batting_order::***"+ str2);
                    // getJSONObject throws when players has no entry for this key, which skips
                    // every setText for the row. A key equal to either squad's keeper gets " (Wk)"
                    // after the name.
                    JSONObject batsman = new JSONObject(str1).getJSONObject(str2);

                    ((TextView) trTitle2.findViewById(R.id.tvStrickerBatsmanName)).setText(batsman.getJSONObject("player").getString("name")+(str2.equals(MatchDetailsActivity.matchDetails.data.squad.a.keeper) || str2.equals(MatchDetailsActivity.matchDetails.data.squad.b.keeper) ? " (Wk)" : ""));
                    // Innings at indices 2 and 3 read each player's score under "2", and earlier
                    // ones read it under "1". This matches a team's second innings against its
                    // first.
                    if(i2==2 || i2==3){
                        Log.e("drawResult: ", "str4:......2");
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerRun)).setText(this.batterStat(batsman, "2", "runs"));
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerBall)).setText(this.batterStat(batsman, "2", "balls"));
                        ((TextView) trTitle2.findViewById(R.id.tvStricker4s)).setText(this.batterStat(batsman, "2", "fours"));
                        ((TextView) trTitle2.findViewById(R.id.tvStricker6s)).setText(this.batterStat(batsman, "2", "sixes"));
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerSR)).setText(this.batterStat(batsman, "2", "strike_rate"));
                        try {
                            JSONObject str12 = batsman.getJSONObject("score").getJSONObject("2").getJSONObject("batting").getJSONObject("dismissal");

                            if (str12 == null)
                                ((TextView) trTitle2.findViewById(R.id.tvBatsmanStatus)).setText("Batting");
                            else
                                ((TextView) trTitle2.findViewById(R.id.tvBatsmanStatus)).setText(str12.getString("msg"));
                        } catch (Exception ignored) {
                            // without a dismissal the status keeps its default text
                        }
                    }else {
                        Log.e("drawResult: ", "str4:......1");
                        Log.d("drawResult: ", "str4 runs:......"+this.batterStat(batsman, "1", "runs"));
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerRun)).setText(this.batterStat(batsman, "1", "runs"));
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerBall)).setText(this.batterStat(batsman, "1", "balls"));
                        ((TextView) trTitle2.findViewById(R.id.tvStricker4s)).setText(this.batterStat(batsman, "1", "fours"));
                        ((TextView) trTitle2.findViewById(R.id.tvStricker6s)).setText(this.batterStat(batsman, "1", "sixes"));
                        ((TextView) trTitle2.findViewById(R.id.tvStrickerSR)).setText(this.batterStat(batsman, "1", "strike_rate"));
                        try {
                            JSONObject str11 = batsman.getJSONObject("score").getJSONObject("1").getJSONObject("batting").getJSONObject("dismissal");

                            if (str11 == null)
                                ((TextView) trTitle2.findViewById(R.id.tvBatsmanStatus)).setText("Batting");
                            else
                                ((TextView) trTitle2.findViewById(R.id.tvBatsmanStatus)).setText(str11.getString("msg"));
                        } catch (Exception ignored) {
                            // without a dismissal the status keeps its default text
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The batter row is added outside the try, so a player whose lookup fails still
                // gets a row with the layout's default texts. Bowler rows behave differently.
                if (i2 == 0) {
                    scoreLayout1.addView(trTitle2);
                }else if (i2== 1) {
                    scoreLayout2.addView(trTitle2);
                }else if (i2== 2) {
                    scoreLayout3.addView(trTitle2);
                }else if (i2== 3) {
                    scoreLayout4.addView(trTitle2);
                }

            }


            // Shows the extras total, then their breakdown. For example, bye 1, leg_bye 2, wide 3
            // and no_ball 0 give "b 1, lb 2, w 3, nb 0".
            View trTitle3 = inflater.inflate(R.layout.row_extra_run, null);
            ((TextView) trTitle3.findViewById(R.id.tvExtraRunTotal)).setText("" + battingSide.extra_runs.extra);
            ((TextView) trTitle3.findViewById(R.id.tvExtraRunDetails)).setText("b " + battingSide.extra_runs.bye + ", lb " + battingSide.extra_runs.leg_bye + ", w " + battingSide.extra_runs.wide + ", nb " + battingSide.extra_runs.no_ball);

            if(i2==0){
                scoreLayout1.addView(trTitle3);
            }else if(i2==1){
                scoreLayout2.addView(trTitle3);
            }else if(i2==2){
                scoreLayout3.addView(trTitle3);
            }else if(i2==3){
                scoreLayout4.addView(trTitle3);
            }

            // The total row joins score_str, four spaces, "CRR" and run_rate with no space before
            // the rate. A run_rate of 7.5 gives score_str followed by "    CRR7.5".
            View trTotalRun = inflater.inflate(R.layout.row_total, null);
            ((TextView) trTotalRun.findViewById(R.id.tvTotalRun)).setText(battingSide.score_str+"    CRR"+battingSide.score.run_rate);

            if(i2==0){
                scoreLayout1.addView(trTotalRun);
            }else if(i2==1){
                scoreLayout2.addView(trTotalRun);
            }else if(i2==2){
                scoreLayout3.addView(trTotalRun);
            }else if(i2==3){
                scoreLayout4.addView(trTotalRun);
            }


            // The bowler header is added even when bowling_order is empty, so that case leaves a
            // header with no rows under it.
            View trTItleBowling = inflater.inflate(R.layout.row_bowler_title, null);

            if(i2==0){
                scoreLayout1.addView(trTItleBowling);
            }else if(i2==1){
                scoreLayout2.addView(trTItleBowling);
            }else if(i2==2){
                scoreLayout3.addView(trTItleBowling);
            }else if(i2==3){
                scoreLayout4.addView(trTItleBowling);
            }

            // Bowlers come from the opposing innings' bowling_order. Each key is looked up in
            // players the same way as for batters.
            for (int i22 = 0; i22 < bowlingSide.bowling_order.size(); i22++) {
                View trBowlerRow = inflater.inflate(R.layout.row_bowler, null);
                try {
                    String str2 = MatchDetailsActivity.matchDetails.data.players.toString();
                    // The order entry goes through toString before the lookup. The name is shown
                    // with a trailing space.
                    JSONObject Bowler = new JSONObject(str2).getJSONObject(bowlingSide.bowling_order.get(i22).toString());
                    ((TextView) trBowlerRow.findViewById(R.id.tvBowlerName)).setText(Bowler.getJSONObject("player").getString("name") + " ");

                    // Same index rule as for batters. With innings_order
                    // ["a_1","b_1","a_2","b_2"], the third entry lists bowlers from b_2's
                    // bowling_order and reads their stats under "2", while the first two entries
                    // read "1".
                    if(i2==2 || i2==3) {
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerOver)).setText(this.bowlerOvers(Bowler, "2"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerMaindenOver)).setText(this.bowlerStat(Bowler, "2", "maiden_overs"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerRun)).setText(this.bowlerStat(Bowler, "2", "runs"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerWicket)).setText(this.bowlerStat(Bowler, "2", "wickets"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerEconomy)).setText(this.bowlerStat(Bowler, "2", "economy"));
                    }else{

                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerOver)).setText(this.bowlerOvers(Bowler, "1"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerMaindenOver)).setText(this.bowlerStat(Bowler, "1", "maiden_overs"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerRun)).setText(this.bowlerStat(Bowler, "1", "runs"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerWicket)).setText(this.bowlerStat(Bowler, "1", "wickets"));
                        ((TextView) trBowlerRow.findViewById(R.id.tvBowlerEconomy)).setText(this.bowlerStat(Bowler, "1", "economy"));
                    }

                    // This add sits inside the try, so a bowler whose lookup or name fails is left
                    // out of the section entirely.
                    if(i2==0){
                        scoreLayout1.addView(trBowlerRow);
                    }else if(i2==1){
                        scoreLayout2.addView(trBowlerRow);
                    }else if(i2==2){
                        scoreLayout3.addView(trBowlerRow);
                    }else if(i2==3){
                        scoreLayout4.addView(trBowlerRow);
                    }



                } catch (Exception e) {
                    // Only the exception text is logged. The row is dropped, and the remaining
                    // bowlers are still processed.
                    Log.e("error-->>247", e.toString());
                }

            }

        }
        // Opens the section of the latest innings, judged by how many innings are listed. With 0
        // or more than 4 entries nothing is opened. The checks are exclusive because each one
        // returns.
        if (MatchDetailsActivity.matchDetails.data.play.innings_order.size()==4){
            // Opening a section here sets only its visibility and arrow. The toggles read that
            // visibility to decide whether a tap opens or closes the section.
            scoreLayout4.setVisibility(View.VISIBLE);
            arrow4.animate().rotation(180F).start();
            return;
        }
        if (MatchDetailsActivity.matchDetails.data.play.innings_order.size()==3){
            scoreLayout3.setVisibility(View.VISIBLE);
            arrow3.animate().rotation(180F).start();
            return;
        }
        if (MatchDetailsActivity.matchDetails.data.play.innings_order.size()==2){
            scoreLayout2.setVisibility(View.VISIBLE);
            arrow2.animate().rotation(180F).start();
            return;
        }
        if (MatchDetailsActivity.matchDetails.data.play.innings_order.size()==1){
            scoreLayout1.setVisibility(View.VISIBLE);
            arrow1.animate().rotation(180F).start();
            return;
        }
    }

    /**
     * Listener for rootLayout4. It is attached only for started matches, and it gets no taps while
     * drawResult keeps that root hidden.
     */
    private class ToggleSectionFourClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Closing only hides this section. Opening it hides the other three and turns their
            // arrows back to 0, so only one section is ever expanded.
            boolean showing = scoreLayout4.getVisibility() == View.VISIBLE;
            if (showing){
                scoreLayout4.setVisibility(View.GONE);
                arrow4.animate().rotation(0F).start();
            }else {
                arrow1.animate().rotation(0F).start();
                arrow4.animate().rotation(180F).start();
                arrow3.animate().rotation(0F).start();
                arrow2.animate().rotation(0F).start();
                scoreLayout1.setVisibility(View.GONE);
                scoreLayout4.setVisibility(View.VISIBLE);
                scoreLayout3.setVisibility(View.GONE);
                scoreLayout2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Listener for rootLayout2. It is attached only for started matches.
     */
    private class ToggleSectionTwoClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Same accordion rule, for section 2.
            boolean showing = scoreLayout2.getVisibility() == View.VISIBLE;
            if (showing){
                scoreLayout2.setVisibility(View.GONE);
                arrow2.animate().rotation(0F).start();
            }else {
                arrow1.animate().rotation(0F).start();
                arrow4.animate().rotation(0F).start();
                arrow3.animate().rotation(0F).start();
                arrow2.animate().rotation(180F).start();
                scoreLayout1.setVisibility(View.GONE);
                scoreLayout4.setVisibility(View.GONE);
                scoreLayout3.setVisibility(View.GONE);
                scoreLayout2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Listener for rootLayout1. Section 1's root is never hidden, so this listener is always
     * reachable once attached.
     */
    private class ToggleSectionOneClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Same accordion rule, for section 1.
            boolean showing = scoreLayout1.getVisibility() == View.VISIBLE;
            if (showing){
                scoreLayout1.setVisibility(View.GONE);
                arrow1.animate().rotation(0F).start();
            }else {
                arrow1.animate().rotation(180F).start();
                arrow4.animate().rotation(0F).start();
                arrow3.animate().rotation(0F).start();
                arrow2.animate().rotation(0F).start();
                scoreLayout1.setVisibility(View.VISIBLE);
                scoreLayout4.setVisibility(View.GONE);
                scoreLayout3.setVisibility(View.GONE);
                scoreLayout2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Listener for rootLayout3. It is attached only for started matches.
     */
    private class ToggleSectionThreeClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Same accordion rule, for section 3.
            boolean showing = scoreLayout3.getVisibility() == View.VISIBLE;
            if (showing){
                scoreLayout3.setVisibility(View.GONE);
                arrow3.animate().rotation(0F).start();
            }else {
                arrow1.animate().rotation(0F).start();
                arrow4.animate().rotation(0F).start();
                arrow3.animate().rotation(180F).start();
                arrow2.animate().rotation(0F).start();
                scoreLayout1.setVisibility(View.GONE);
                scoreLayout4.setVisibility(View.GONE);
                scoreLayout3.setVisibility(View.VISIBLE);
                scoreLayout2.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Reads score.<index>.batting.score.<key> from a player object. Any missing level or
     * non-string value gives "0", so absent stats display as zero rather than blank.
     */
    public final String batterStat(JSONObject batter, String index, String key) {
        // For example, index "1" and key "runs" read score.1.batting.score.runs. Every missing
        // stat also prints a stack trace, so one absent batting block logs five of them.
        try {
            return batter.getJSONObject("score").getJSONObject(index).getJSONObject("batting").getJSONObject("score").getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Same lookup as batterStat, under "bowling". Any missing level falls back to "0".
     */
    public final String bowlerStat(JSONObject bowler, String index, String key) {
        // drawResult calls this with maiden_overs, runs, wickets and economy, under index "1" or
        // "2".
        try {
            return bowler.getJSONObject("score").getJSONObject(index).getJSONObject("bowling").getJSONObject("score").getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Joins the first two entries of the overs array with a dot. For example, ["3","2"] becomes
     * "3.2", meaning three overs and two balls. A missing array or an array shorter than two gives
     * "0".
     */
    public final String bowlerOvers(JSONObject bowler, String index) {
        try {
            // The path is walked twice, once for each array entry. A whole number of overs still
            // gets a suffix, so ["12","0"] shows as "12.0".
            return "" + bowler.getJSONObject("score").getJSONObject(index).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(0).toString() + "." + bowler.getJSONObject("score").getJSONObject(index).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(1).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

}
