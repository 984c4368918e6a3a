/*
 * Holds the query that produced an offer list: publisher id, app id, country and platform.
 * RToroList keeps it beside the response.
 */
package gala.mix.place.activity.window.offerwall.network;

public class DToroListQuery {
  String pubid;
  int appid;

  public String getPubid() {
    return pubid;
  }

  public int getAppid() {
    return appid;
  }

  public String getCountry() {
    return country;
  }

  public String getPlatform() {
    return platform;
  }

  String country;
  String platform;
}
