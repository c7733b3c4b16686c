/*
 * Shows one of three layouts for the match held in the static MatchDetailsActivity.matchDetails:
 * upcoming, final result, or live score. The result view builds each team's score line by walking
 * the innings order. The live view fills the batting team, the score, a status message, and rows
 * for the striker, the non-striker and the bowler. The helper methods look up player names and
 * stats by player key in the players JSON. They re-parse it with org.json on every call and pick
 * score entry "1" or "2" from the number of innings played. On any lookup failure they return "0",
 * or "" for a name.
 */
package app.cricket.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.model.detail.TeamSquads;

import com.google.gson.JsonObject;

import com.renteria.livematch21.MatchDetailsActivity;
import com.renteria.livematch21.R;

import org.json.JSONObject;

public class MatchDetailsFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_details_live, container, false);

        LinearLayout layUpcoming = v.findViewById(R.id.layUpcoming);
        LinearLayout layResult = v.findViewById(R.id.layResult);
        LinearLayout layCurrentScore = v.findViewById(R.id.layCurrentScore);
        TextView tvCurrentBattingTeam = v.findViewById(R.id.tvCurrentBattingTeam);
        TextView tvRunAndWk = v.findViewById(R.id.tvRunAndWk);
        TextView tvCRR = v.findViewById(R.id.tvCRR);
        TextView tvMsg = v.findViewById(R.id.tvMsg);
        TextView tvTeamBName = v.findViewById(R.id.tvTeamBName);
        TextView tvTeamAName = v.findViewById(R.id.tvTeamAName);
        TextView tvTeamAScore = v.findViewById(R.id.tvTeamAScore);
        TextView tvTeamBScore = v.findViewById(R.id.tvTeamBScore);
        TextView tvComment = v.findViewById(R.id.tvComment);
        RelativeLayout nativeAdContainer = v.findViewById(R.id.native_container);
        TextView nativeAdText = v.findViewById(R.id.nativeAdText);
        AdHelper.showNativeAd(getActivity(), nativeAdContainer, nativeAdText,
                getResources().getString(R.string.fb_native_id), true);


        // status is read outside any try, so data and status must be non-null; play_status is
        // likewise required whenever status is not "not_started".
        if (MatchDetailsActivity.matchDetails.data.status.equalsIgnoreCase("not_started")) {
            layCurrentScore.setVisibility(View.GONE);
            layResult.setVisibility(View.GONE);
            layUpcoming.setVisibility(View.VISIBLE);
        } else if (MatchDetailsActivity.matchDetails.data.play_status.equalsIgnoreCase("result")) {
            layCurrentScore.setVisibility(View.GONE);
            layResult.setVisibility(View.VISIBLE);
            layUpcoming.setVisibility(View.GONE);
            // innings_order is walked in play order, and each entry is appended to its team's
            // line. For example, with ["a_1","b_1","a_2","b_2"] team A reads "250-8 & 180-5" when
            // a_1 is 250 for 8 and a_2 is 180 for 5.
            for (int i = 0; i < MatchDetailsActivity.matchDetails.data.play.innings_order.size(); i++) {
                String innings = MatchDetailsActivity.matchDetails.data.play.innings_order.get(i);
                // Any key starting with "a" goes to team A. Any other key goes to team B, where
                // every key except "b_1" is read from b_2.
                if (innings.startsWith("a")) {
                    // Appends to the text the view already holds, so this fragment's first pass
                    // starts from the layout's initial text.
                    String result = tvTeamAScore.getText().toString();
                    if (innings.equalsIgnoreCase("a_1")) {
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.a_1.score.runs + "-";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.a_1.wickets;
                    } else {
                        // The separator before a second innings is " & " for team A and "  &  "
                        // with two spaces for team B.
                        result = result + " & ";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.a_2.score.runs + "-";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.a_2.wickets;
                    }
                    tvTeamAScore.setText(result);
                } else {
                    String result = tvTeamBScore.getText().toString();
                    if (innings.equalsIgnoreCase("b_1")) {
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.b_1.score.runs + "-";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.b_1.wickets;
                    } else {
                        result = result + "  &  ";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.b_2.score.runs + "-";
                        result = result + MatchDetailsActivity.matchDetails.data.play.innings.b_2.wickets;
                    }
                    tvTeamBScore.setText(result);
                }
            }
            // Team codes and the result message share one try, so a missing team also leaves the
            // result message unset.
            try {
                TeamSquads teams = MatchDetailsActivity.matchDetails.data.teams;
                String teamA = teams.a.code;
                String teamB = teams.b.code;
                tvTeamAName.setText(teamA);
                tvTeamBName.setText(teamB);
                String msg = MatchDetailsActivity.matchDetails.data.play.result.msg;
                tvComment.setText(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            layCurrentScore.setVisibility(View.VISIBLE);
            layResult.setVisibility(View.GONE);
            layUpcoming.setVisibility(View.GONE);
            // Unlike the fields below, teams and both team codes are read outside a try, so they
            // must be present in the live branch.
            TeamSquads teams = MatchDetailsActivity.matchDetails.data.teams;
            String teamA = teams.a.code;
            String teamB = teams.b.code;
            try {
                // Only "a", in any letter case, shows team A as batting; any other value shows
                // team B.
                if (MatchDetailsActivity.matchDetails.data.play.live.batting_team.equalsIgnoreCase("a")) {
                    tvCurrentBattingTeam.setText(teamA);
                } else {
                    tvCurrentBattingTeam.setText(teamB);
                }
            } catch (Exception e) {
            }
            try {
                tvRunAndWk.setText(MatchDetailsActivity.matchDetails.data.play.live.score.title);
            } catch (Exception e) {
            }
            try {
                tvCRR.setText("" + MatchDetailsActivity.matchDetails.data.play.live.score.run_rate);
            } catch (Exception e) {
            }


            // Underscores become spaces for display, so "in_play" is shown as "in play".
            String day_status = MatchDetailsActivity.matchDetails.data.play_status.replace("_", " ");
            // Test matches prefix the day number, for example "Day 2 in play - " followed by the
            // lead or trail message. Other formats drop the "Day" part.
            if (MatchDetailsActivity.matchDetails.data.format.equalsIgnoreCase("test")) {
                try {
                    if (MatchDetailsActivity.matchDetails.data.play.live.score.msg_lead_by != null) {
                        String msg = "Day " + MatchDetailsActivity.matchDetails.data.play.day_number + " " + day_status + " - " + MatchDetailsActivity.matchDetails.data.play.live.score.msg_lead_by;
                        tvMsg.setText(msg);
                    }
                } catch (Exception e) {
                }
                try {
                    // Runs after the lead check, so when both messages exist the trail message is
                    // the one shown.
                    if (MatchDetailsActivity.matchDetails.data.play.live.score.msg_trail_by != null) {
                        String msg = "Day " + MatchDetailsActivity.matchDetails.data.play.day_number + " " + day_status + " - " + MatchDetailsActivity.matchDetails.data.play.live.score.msg_trail_by;
                        tvMsg.setText(msg);
                    }
                } catch (Exception e) {
                }

            } else {
                try {
                    if (MatchDetailsActivity.matchDetails.data.play.live.score.msg_lead_by != null) {
                        String msg = day_status + " - " + MatchDetailsActivity.matchDetails.data.play.live.score.msg_lead_by;
                        tvMsg.setText(msg);
                    }
                } catch (Exception e) {
                }
                try {
                    if (MatchDetailsActivity.matchDetails.data.play.live.score.msg_trail_by != null) {
                        String msg = day_status + " - " + MatchDetailsActivity.matchDetails.data.play.live.score.msg_trail_by;
                        tvMsg.setText(msg);
                    }
                } catch (Exception e) {
                }

                // Runs last in this branch, so toss data shows its line only when no lead or trail
                // message was set. A winner other than "b" is shown as team A.
                try {
                    if (MatchDetailsActivity.matchDetails.data.toss != null && tvMsg.getText().length() == 0) {
                        if (MatchDetailsActivity.matchDetails.data.toss.winner.equalsIgnoreCase("b")) {
                            tvMsg.setText(teamB + " elected to " + MatchDetailsActivity.matchDetails.data.toss.elected);
                        } else {
                            tvMsg.setText(teamA + " elected to " + MatchDetailsActivity.matchDetails.data.toss.elected);
                        }

                    }
                } catch (Exception e) {
                }

            }

            // The striker's name gets a trailing "*". Each stat comes from getBatterStat, which
            // returns "0" on failure rather than throwing.
            TextView tvStrickerBatsmanName = v.findViewById(R.id.tvStrickerBatsmanName);
            try {
                String currentBatter = MatchDetailsActivity.matchDetails.data.play.live.striker_key;
                tvStrickerBatsmanName.setText(getPlayerName(MatchDetailsActivity.matchDetails.data.players, currentBatter) + "*");

                ((TextView) v.findViewById(R.id.tvStrickerRun)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentBatter, "runs"));
                ((TextView) v.findViewById(R.id.tvStrickerBall)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentBatter, "balls"));
                ((TextView) v.findViewById(R.id.tvStricker4s)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentBatter, "fours"));
                ((TextView) v.findViewById(R.id.tvStricker6s)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentBatter, "sixes"));
                // The strike rate has its own try, so a failure there does not skip the rest of
                // the striker row.
                try {
                    ((TextView) v.findViewById(R.id.tvStrickerSR)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentBatter, "strike_rate"));
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            try {
                String currentNonStricker = MatchDetailsActivity.matchDetails.data.play.live.non_striker_key;
                ((TextView) v.findViewById(R.id.tvStrickerNonStrickerBatsmanName)).setText(getPlayerName(MatchDetailsActivity.matchDetails.data.players, currentNonStricker));

                ((TextView) v.findViewById(R.id.tvNonStrickerRun)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentNonStricker, "runs"));
                ((TextView) v.findViewById(R.id.tvNonStrickerBall)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentNonStricker, "balls"));
                ((TextView) v.findViewById(R.id.tvNonStricker4s)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentNonStricker, "fours"));
                ((TextView) v.findViewById(R.id.tvNonStricker6s)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentNonStricker, "sixes"));
                ((TextView) v.findViewById(R.id.tvNonStrickerSR)).setText(getBatterStat(MatchDetailsActivity.matchDetails.data.players, currentNonStricker, "strike_rate"));
            } catch (Exception e) {
            }

            // The bowler's name, maidens, runs, wickets and economy come from the bowling scores.
            // Overs are formatted separately by getBowlerOvers.
            try {
                String currentBowler = MatchDetailsActivity.matchDetails.data.play.live.bowler_key;
                ((TextView) v.findViewById(R.id.tvBowlerName)).setText(getPlayerName(MatchDetailsActivity.matchDetails.data.players, currentBowler));

                ((TextView) v.findViewById(R.id.tvBowlerMaindenOver)).setText(getBowlerStat(MatchDetailsActivity.matchDetails.data.players, currentBowler, "maiden_overs"));
                ((TextView) v.findViewById(R.id.tvBowlerRun)).setText(getBowlerStat(MatchDetailsActivity.matchDetails.data.players, currentBowler, "runs"));
                ((TextView) v.findViewById(R.id.tvBowlerWicket)).setText(getBowlerStat(MatchDetailsActivity.matchDetails.data.players, currentBowler, "wickets"));
                ((TextView) v.findViewById(R.id.tvBowlerEconomy)).setText(getBowlerStat(MatchDetailsActivity.matchDetails.data.players, currentBowler, "economy"));

                ((TextView) v.findViewById(R.id.tvBowlerOver)).setText(getBowlerOvers(MatchDetailsActivity.matchDetails.data.players, currentBowler));
            } catch (Exception e) {
            }
        }
        return v;
    }


    /**
     * Returns players[currentBowler].score[key].bowling.score[stat] as text. Any missing key, null
     * argument or parse failure returns "0".
     */
    public final String getBowlerStat(JsonObject playersData, String currentBowler, String stat) {
        try {
            JSONObject players = new JSONObject(playersData.toString());
            String scoreKey = "1";
            // Entry "1" holds the first innings of each side. Once innings_order has more than two
            // entries, for example three after "a_1","b_1","a_2", entry "2" is used.
            if (MatchDetailsActivity.matchDetails.data.play.innings_order.size() > 2) {
                scoreKey = "2";
            }
            JSONObject score = players.getJSONObject(currentBowler).getJSONObject("score");
            return score.getJSONObject(scoreKey).getJSONObject("bowling").getJSONObject("score").getString(stat);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Joins the first two elements of the bowler's overs array with a dot, so [3, 4] becomes
     * "3.4". A missing array or a missing element returns "0".
     */
    public final String getBowlerOvers(JsonObject playersData, String currentBowler) {
        try {
            JSONObject players = new JSONObject(playersData.toString());
            String scoreKey = "1";
            if (MatchDetailsActivity.matchDetails.data.play.innings_order.size() > 2) {
                scoreKey = "2";
            }
            JSONObject score = players.getJSONObject(currentBowler).getJSONObject("score");
            return score.getJSONObject(scoreKey).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(0) + "." + score.getJSONObject(scoreKey).getJSONObject("bowling").getJSONObject("score").getJSONArray("overs").getString(1);
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * Returns players[key].player.name, or "" if the key is null or absent. Only the name lookup
     * falls back to an empty string instead of "0".
     */
    public final String getPlayerName(JsonObject playersData, String currentBatter) {
        try {
            JSONObject players = new JSONObject(playersData.toString());
            return players.getJSONObject(currentBatter).getJSONObject("player").getString("name");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lookup path as getBowlerStat, but under "batting". Each call converts the Gson object
     * to a string and parses it again, so every field shown costs one full parse of the players
     * data.
     */
    public final String getBatterStat(JsonObject playersData, String currentBatter, String stat) {
        try {
            JSONObject players = new JSONObject(playersData.toString());
            String scoreKey = "1";
            if (MatchDetailsActivity.matchDetails.data.play.innings_order.size() > 2) {
                scoreKey = "2";
            }
            JSONObject score = players.getJSONObject(currentBatter).getJSONObject("score");
            return score.getJSONObject(scoreKey).getJSONObject("batting").getJSONObject("score").getString(stat);
        } catch (Exception e) {
            return "0";
        }
    }


}
