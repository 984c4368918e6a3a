/*
 * Shared constants: the step margin checked against the Google Fit total and the ids of the
 * general and step-service notification channels.
 */
package gala.mix.place.constant;

public class CAppCommon {
    /**
     * How far the stored steps may run ahead of the Google Fit total before the Fit total is
     * refused.
     */
    public static final int BONUS_STEPS = 100;

    public static String getNotificationChannelId() {
        return "channel_general";
    }

    public static String getNotificationChannelIdForService() {
        return "channel_step_service";
    }
}
