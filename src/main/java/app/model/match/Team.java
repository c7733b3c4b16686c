/*
 * Team a of a list match: key, name and code.
 */
package app.model.match;

public class Team {

     public String key, name, code;

}
