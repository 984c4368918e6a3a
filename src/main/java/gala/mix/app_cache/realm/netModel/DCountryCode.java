/*
 * Wraps a single country code string with a getter and setter.
 */
package gala.mix.app_cache.realm.netModel;

public class DCountryCode {
    String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
