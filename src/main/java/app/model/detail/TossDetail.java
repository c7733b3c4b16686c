/*
 * Toss outcome: the winner, what was elected, and the call.
 */
package app.model.detail;

public class TossDetail {
    public String winner;
    public String elected;
    public String called;
}
