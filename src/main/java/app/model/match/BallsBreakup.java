/*
 * Ball counts for an innings in a match list entry.
 */
package app.model.match;

public class BallsBreakup {
    public int balls, no_balls, wides, dot_balls;
}
