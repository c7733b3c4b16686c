/*
 * Outcome of a match: message, winner, result type and pom list.
 */
package app.model.detail;

import java.util.List;

public class MatchResultDetail {
    public String msg;
    public String winner;
    public String result_type;
    public List<String> pom;
}
