/*
 * Wraps the DAnnecyLazyOffer entries carried in the data part of RAnnecyListLazy.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

public class DAnnecyLazyData {
	ArrayList<DAnnecyLazyOffer> lazy_offers;

	public ArrayList<DAnnecyLazyOffer> getLazy_offers() {
		return lazy_offers;
	}
}
