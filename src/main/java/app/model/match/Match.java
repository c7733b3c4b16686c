/*
 * One match in a list response: identifiers, status strings, start times, play state, toss, venue
 * and teams. The players field stays a raw JsonObject.
 */
package app.model.match;

import java.util.List;

public class Match {

    public String key, short_name, name, metric_group, title,
            play_status, winner, status, sport, gender, format, sub_title;
    public int start_at, start_at_local;
    public List<Object> messages, notes;
    public Play play;
    public Toss toss;
    public com.google.gson.JsonObject players;
    public Venue venue;
    public Teams teams;


}
