/*
 * Innings summary used for the b_1 and b_2 slots of InningsPair, with the same fields as Innings.
 */
package app.model.match;

import java.util.List;

public class InningsSummary {
    public BallsBreakup balls_breakup;
    public ExtraRuns extra_runs;
    public boolean is_completed;
    public String index, score_str;
    public Score score;
    public int wickets;
    public List<Integer> overs;
}
