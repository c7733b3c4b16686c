/*
 * Totals for an innings or live state, including run rate and trail or lead messages.
 */
package app.model.match;

public class Score {
    public int runs;
    public int wickets;
    public int balls;
    public int sixes;
    public int fours;
    public int dot_balls;
    public double run_rate;
    public String msg_trail_by, msg_lead_by, title;


}
