/*
 * Holds a walk-detection snapshot and formats it as a diagnostic message. A lastWalkedTime of -1
 * yields a short sensor-switch notice instead.
 */
package gala.mix.place.model;

public class AutoStepChange {
    long lastWalkedTime;
    boolean isWalking;

    public AutoStepChange(boolean isWalking, long lastWalkedTime) {
        this.isWalking = isWalking;
        this.lastWalkedTime = lastWalkedTime;
    }

    public String getMessage() {
        if (lastWalkedTime == -1) {
            return "== Hybrid Sensor ==\n" +
                    " switched to Accel";
        } else {
            // Elapsed seconds are now minus lastWalkedTime, in milliseconds, integer-divided by
            // 1000, so 4999 ms shows 4. Zero or negative times other than -1 show 0.
            return "== Hybrid Sensor ==\n" +
                    "confidence : 80 , detecting sec : 40\n" +
                    "=================\n" +
                    "Walk Activity: " +
                    isWalking +
                    "\n" +
                    "DetectedAt(sec) : " +
                    (lastWalkedTime > 0 ? (System.currentTimeMillis() - lastWalkedTime) / 1000 : 0);
        }
    }
}
