/*
 * Extra runs by kind for a list innings; penalty stays untyped.
 */
package app.model.match;

public class ExtraRuns {
   public Object penalty;
   public int leg_bye, wide, no_ball, bye, extra;
}
