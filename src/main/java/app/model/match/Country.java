/*
 * Country of a list match's venue, with codes and region flag.
 */
package app.model.match;

public class Country {
    public String name, code, short_code ;
    public String official_name;

    public boolean is_region;

}
