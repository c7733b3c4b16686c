/*
 * One innings of a match detail: score, wickets, extras and balls breakdown, plus batting, bowling
 * and wicket order as string lists and overs as integers.
 */
package app.model.detail;

import java.util.List;

public class InningsDetail {
    public ExtraRunsDetail extra_runs;
    public int wickets;
    public boolean is_completed;
    public String index;
    public List<String> bowling_order;
    public ScoreDetail score;
    public List<Integer> overs;
    public List<Object> partnerships;
    public List<String> wicket_order;
    public String score_str;
    public List<String> batting_order;


    public BallsBreakupDetail balls_breakup;


}
