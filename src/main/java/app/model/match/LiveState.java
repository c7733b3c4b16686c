/*
 * Live position in a match list entry: batting and bowling teams, player keys and score.
 */
package app.model.match;

public class LiveState {
    public String striker_key;
    public String innings;
    public String bowler_key;
    public String non_striker_key;
    public Score score;
    public String batting_team;
    public String bowling_team;
}
