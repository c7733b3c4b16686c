/*
 * Ball counts for an innings: balls, no-balls, wides and dot balls.
 */
package app.model.detail;

public class BallsBreakupDetail {
    public int balls;
    public int no_balls;
    public int wides;
    public int dot_balls;
}
