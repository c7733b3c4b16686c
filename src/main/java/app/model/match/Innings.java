/*
 * Summary of one innings in a match list entry, with the same fields as InningsSummary.
 */
package app.model.match;

import java.util.List;

public class Innings {
    public BallsBreakup balls_breakup;

    public ExtraRuns extra_runs;
    public boolean is_completed;
    public String index, score_str;
    public Score score;
    public int wickets;
    public List<Integer> overs;
}
