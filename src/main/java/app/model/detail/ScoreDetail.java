/*
 * Running totals for an innings or live state: runs, wickets, balls, boundaries, dot balls, run
 * rate and trail or lead messages.
 */
package app.model.detail;

import java.util.List;

public class ScoreDetail {
    public int fours;
    public List<Integer> overs;
    public int dot_balls;
    public int runs;
    public int sixes;
    public String title;
    public int wickets;
    public int balls;
    public String msg_trail_by;
    public Object msg_lead_by;
    public double run_rate;


}
