/*
 * Holds one offer in package-private fields that are filled from outside; only the getters are
 * public.
 */
package gala.mix.place.activity.window.offerwall.network;

/**
 * One credited AdScend offer of the user's transaction list.
 */
public class DAdScendTransaction {
	String offer_name;
	String description;
	String timestamp;

	public String getOffer_name() {
		return offer_name;
	}

	public String getDescription() {
		return description;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
