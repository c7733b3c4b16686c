/*
 * Team b of a list match: key, name and code.
 */
package app.model.match;

public class OpposingTeam {

     public String key, name, code;

}
