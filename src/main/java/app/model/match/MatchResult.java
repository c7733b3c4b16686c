/*
 * Match outcome: message, result type, winner and pom list.
 */
package app.model.match;

import java.util.List;

public class MatchResult {
    public String msg, result_type, winner;
    public List<String> pom;

}
