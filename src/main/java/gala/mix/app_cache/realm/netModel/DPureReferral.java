/*
 * Counts of referred users, split into pending and complete, with a setter for each.
 */
package gala.mix.app_cache.realm.netModel;

public class DPureReferral {
    int pendingUsers;
    int completeUsers;

    public int getPendingUsers() {
        return pendingUsers;
    }

    public int getCompleteUsers() {
        return completeUsers;
    }

    public void setPendingUsers(int pendingUsers) {
        this.pendingUsers = pendingUsers;
    }

    public void setCompleteUsers(int completeUsers) {
        this.completeUsers = completeUsers;
    }
}
