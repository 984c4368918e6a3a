/*
 * Plain value pair of a store country's code and display name, both set by the constructor and
 * exposed through getters.
 */
package gala.mix.app_cache.realm.netModel;

/**
 * A country of the store-country list, as the server sends it: its code and display name.
 */
public class DCountry {
    String countryCode;
    String name;

    public DCountry(String countryCode, String name) {
        this.countryCode = countryCode;
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }
}
