/*
 * Pairs a lazy_id with its list of DAnnecyLazyFields entries. It is the element type of
 * DAnnecyLazyData.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

public class DAnnecyLazyOffer {
	String lazy_id;
	ArrayList<DAnnecyLazyFields> fields;

	public String getLazy_id() {
		return lazy_id;
	}

	public ArrayList<DAnnecyLazyFields> getFields() {
		return fields;
	}
}
