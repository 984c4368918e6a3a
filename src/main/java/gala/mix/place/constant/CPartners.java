/*
 * Fixed partner name strings for admob, applovin, fairbid and unity.
 */
package gala.mix.place.constant;

/**
 * Names of the video partners, sent to the server as the partner of a video view.
 */
public class CPartners {
    public static final String admob = "admob";
    public static final String appLovin = "applovin";
    public static final String fairBid = "fairbid";
    public static final String unity = "unity";
}
