package gala.mix.app_cache.realm.netModel;

/**
 * Read-only pair of recovery id and password strings; no method here sets either.
 */
public class DUserRecoveryId {
  @SuppressWarnings("unused")String recoveryId;
  @SuppressWarnings("unused")String recoveryPassword;

  public String getRecoveryId() {
    return recoveryId;
  }

  public String getRecoveryPassword() {
    return recoveryPassword;
  }
}
