/*
 * Holds one notification preference flag that copy overwrites from another instance.
 */
package gala.mix.app_cache.realm.netModel;

public class DUserSetting {

	boolean notifiedByAppNotice;

    public DUserSetting(){}


	//region Public Properties

    public boolean isNotifiedByAppNotice() { return this.notifiedByAppNotice; }
    public void setNotifiedByAppNotice(boolean notifiedByAppNotice) {
        this.notifiedByAppNotice = notifiedByAppNotice;
    }

    public void copy(DUserSetting value) {
	    this.notifiedByAppNotice = value.notifiedByAppNotice;
    }

	//endregion

}
