/*
 * Venue of a list match: name, city, country and key.
 */
package app.model.match;

public class Venue {
    public String name;
    public String city;
    public Country country;
    public String key;


}
