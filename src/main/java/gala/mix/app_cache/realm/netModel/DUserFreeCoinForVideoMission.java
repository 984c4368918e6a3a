package gala.mix.app_cache.realm.netModel;

/**
 * Read-only holder of a coin count and a next-view date string; nothing here assigns them.
 */
public class DUserFreeCoinForVideoMission {

  @SuppressWarnings("unused")
  int coins;
  @SuppressWarnings("unused")
  String nextVideoViewDate;

  public String getNextVideoViewDate() {
    return nextVideoViewDate;
  }

  public int getCoins() {
    return coins;
  }
}
