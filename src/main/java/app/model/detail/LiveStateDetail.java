/*
 * Live position of a match: batting and bowling teams, striker, non-striker, bowler and last-ball
 * keys, running score and any break.
 */
package app.model.detail;

import java.util.List;

public class LiveStateDetail {
    public String batting_team;
    public String bowler_key;

    public String bowling_team;
    public Object required_score;
    public List<Object> recent_overs;
    public String striker_key;
    public String innings;
    public String non_striker_key;
    public String last_ball_key;
    public ScoreDetail score;
    public MatchBreak match_break;

}
