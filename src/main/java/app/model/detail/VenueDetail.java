/*
 * Match venue: name, key, city and country details.
 */
package app.model.detail;

public class VenueDetail {
    public String name, key, city;
    public CountryDetail country;
}
