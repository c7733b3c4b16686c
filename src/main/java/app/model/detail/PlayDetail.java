/*
 * Play section of a match detail, linking innings order, the innings pair, result and live state;
 * target and overs stay untyped.
 */
package app.model.detail;

import java.util.List;

public class PlayDetail {

    public Object reduced_overs;

    public Object target;

    public List<String> innings_order;

    public Object overs_per_innings;

    public InningsPairDetail innings;

    public MatchResultDetail result;

    public String first_batting;

    public int day_number;

    public LiveStateDetail live;


}
