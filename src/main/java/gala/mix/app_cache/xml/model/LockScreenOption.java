/*
 * Holds the lock screen setting as a menu index plus an offUntil value. offUntil is either a
 * negative OffTime sentinel or a millisecond timestamp that is compared with
 * System.currentTimeMillis(). canOpenLockscreen decides whether the screen may show, and getIndex
 * reports alwaysOn once a timed disable has run out.
 */
package gala.mix.app_cache.xml.model;

public class LockScreenOption {

    public static class Index {
        public final static int alwaysOff = 4;
        public final static int disableUntilReboot = 3;
        public final static int disable3Day = 2;
        public final static int disable1Day = 1;
        public final static int alwaysOn = 0;
    }

    public static class OffTime {
        public final static int disableUntilReboot = -1;
        public final static int disable1Day = 1;
        public final static int disable3Day = 3;
        public final static int alwaysOn = 0;
        public final static int alwaysOff = -2;
    }

    /**
     * A new option starts at alwaysOff with the alwaysOff sentinel, so the lock screen stays
     * closed until settings are stored.
     */
    int index = Index.alwaysOff;
    long offUntil = OffTime.alwaysOff;

    public int getIndex() {
        // disableUntilReboot is returned as is; any other index reads as alwaysOn whenever
        // canOpenLockscreen is true.
        if(index == Index.disableUntilReboot) {
            return index;
        }

        return canOpenLockscreen() ? Index.alwaysOn : index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getOffUntil() {
        return offUntil;
    }

    public void setOffUntil(long offUntil) {
        this.offUntil = offUntil;
    }

    /**
     * Index 0 always allows the screen. Any higher index allows it only once a real timestamp has
     * passed: offUntil = now − 1 gives a negative difference and true.
     */
    public boolean canOpenLockscreen() {
        if(index > Index.alwaysOn) {
            if(offUntil == OffTime.disableUntilReboot || offUntil == OffTime.alwaysOff)
                return false;

            return (offUntil - System.currentTimeMillis()) < 0;

        }

        return true;
    }

    public boolean isAlwaysOff() {
        return (offUntil == OffTime.alwaysOff);
    }
}
