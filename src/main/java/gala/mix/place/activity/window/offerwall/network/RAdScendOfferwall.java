/*
 * Wraps the offers of an offer list response as a list of DAdScendOffer items.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

public class RAdScendOfferwall {
	ArrayList<DAdScendOffer> offers;

	public ArrayList<DAdScendOffer> getOffers() {
		return offers;
	}
}
