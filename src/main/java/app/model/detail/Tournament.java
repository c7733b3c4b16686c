/*
 * Tournament of a match detail: name, short name and key.
 */
package app.model.detail;

public class Tournament {
    public String name;
    public String short_name;
    public String key;
}
