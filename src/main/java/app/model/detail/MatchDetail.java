/*
 * Full record of one match, with tournament, squads, toss, venue, play state and teams. The
 * players field stays a raw Gson JsonObject, so it has to be read by key.
 */
package app.model.detail;

import java.util.List;

public class MatchDetail {

    public Tournament tournament;
    public Squads squad;
    public TossDetail toss;
    public String key, short_name, name, metric_group, title,
            play_status, winner, status, sport, gender, format, sub_title;
    public int start_at, start_at_local, estimated_end_date;
    public List<Object> messages, notes;
    public VenueDetail venue;


    public PlayDetail play;
    public TeamSquads teams;
    public com.google.gson.JsonObject players;
    public Area association;


}
