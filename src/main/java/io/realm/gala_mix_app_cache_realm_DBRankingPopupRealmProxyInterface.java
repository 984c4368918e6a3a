/*
 * Covers four fields, type, message, button and command, all Strings, with the getters listed
 * before the setters in the same order.
 */
package io.realm;

/**
 * Accessors for the DBRankingPopup fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_DBRankingPopupRealmProxyInterface {
    public String realmGet$type();
    public String realmGet$message();
    public String realmGet$button();
    public String realmGet$command();
    public void realmSet$type(String value);
    public void realmSet$message(String value);
    public void realmSet$button(String value);
    public void realmSet$command(String value);
}
