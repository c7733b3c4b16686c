/*
 * Extra runs for an innings by kind; penalty stays an untyped Object.
 */
package app.model.detail;

public class ExtraRunsDetail {
   public Object penalty;
  public int leg_bye;
  public int wide;
  public int no_ball;
  public int bye;
  public int extra;

}
