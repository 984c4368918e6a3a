/*
 * String constants naming the click actions a push message can carry; each value equals its field
 * name, so incoming actions can be matched against these fields.
 */
package gala.mix.place.receiver.push;

public class ClickAction {

    public static String upload_db = "upload_db";
    public static String fraud_user = "fraud_user";
    public static String level_up = "level_up";
    public static String achievement_complete = "achievement_complete";
    public static String notice = "notice";
    public static String user_transfer = "user_transfer";
    public static String user_notice = "user_notice";
    public static String offerwall_complete = "offerwall_complete";
    public static String referral_coin_collected = "referral_coin_collected";

}
