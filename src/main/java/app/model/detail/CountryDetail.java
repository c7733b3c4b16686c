/*
 * Country of a venue, with codes, official name and region flag.
 */
package app.model.detail;

public class CountryDetail {
    public String name, code, short_code, official_name;
    public boolean is_region;
}
