/*
 * Read-only result of a video view, with a success flag and the next allowed view date.
 */
package gala.mix.app_cache.realm.netModel;

public class DUserVideoView {
    String nextVideoViewDate;
    boolean isSuccess;

    public boolean isSuccess() {
        return this.isSuccess;
    }
    public String getNextVideoViewDate() { return this.nextVideoViewDate; }

}
