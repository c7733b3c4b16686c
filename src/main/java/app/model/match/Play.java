/*
 * Play state for a list match: first batting side, innings order, overs per innings, target,
 * innings pair, live state and result.
 */
package app.model.match;

import java.util.List;

public class Play {
    public String first_batting;
    public int day_number;
    public List<String> innings_order;
    public List<Integer> overs_per_innings;
    public Object reduced_overs;
    public Target target ;
    public InningsPair innings;
    public LiveState live;
    public MatchResult result;

}
