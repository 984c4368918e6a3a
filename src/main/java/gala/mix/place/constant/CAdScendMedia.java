/*
 * Builds the publisher API addresses from the publisher id, the adwall id and the user id.
 */
package gala.mix.place.constant;

/**
 * AdScend Media publisher API addresses for the offer list and a user's transactions and tickets.
 */
public class CAdScendMedia {
    static final String pubId = "YOUR_ADSCEND_PUB_ID";
    static final String adwallId = "YOUR_ADSCEND_ADWALL_ID";
    /**
     * host already ends with pubId, so each path below starts with a slash.
     */
    static final String host = "https://api.adscendmedia.com/v1/publisher/" + pubId;

    public static String getOffersURL() {
        return host + "/offers.json";
    }

    public static String getTransactionsURL(String userId) {
        // The userId is inserted as given, without encoding. For example, "42" gives host +
        // "/profile/" + adwallId + "/user/42/transactions.json".
        return host + "/profile/" + adwallId + "/user/" + userId + "/transactions.json";
    }

    public static String getTicketURL(String userId) {
        return host + "/profile/" + adwallId + "/user/" + userId + "/tickets.json";
    }
}
