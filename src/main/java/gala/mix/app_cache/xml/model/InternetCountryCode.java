/*
 * Pairs a country code with the savedAt time passed to its only constructor; no setters are
 * provided, so both stay as given.
 */
package gala.mix.app_cache.xml.model;

public class InternetCountryCode {
    long savedAt;

    String countryCode;

    public InternetCountryCode(long savedAt, String countryCode){
        this.savedAt = savedAt;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getSavedAt() {
        return savedAt;
    }
}
