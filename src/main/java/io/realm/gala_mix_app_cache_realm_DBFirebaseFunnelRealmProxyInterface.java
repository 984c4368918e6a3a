/*
 * Exposes one String field, screenProperty, through a realmGet$ and realmSet$ pair.
 */
package io.realm;

/**
 * Accessors for the DBFirebaseFunnel fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxyInterface {
    public String realmGet$screenProperty();
    public void realmSet$screenProperty(String value);
}
