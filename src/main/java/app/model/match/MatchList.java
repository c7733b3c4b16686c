/*
 * List of matches carried in the data field of ApiResponse.
 */
package app.model.match;

import java.util.List;

public class MatchList {

    public List<Match> matches;
}
