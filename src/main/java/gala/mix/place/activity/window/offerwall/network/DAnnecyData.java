/*
 * Holds the offers of one list response, together with the request_id and lazy_calls strings that
 * came with them. It is the data part of RAnnecyList.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

public class DAnnecyData {
	ArrayList<DAnnecyOffer> offers;
	String request_id;
	ArrayList<String> lazy_calls;

	public ArrayList<DAnnecyOffer> getOffers() {
		return offers;
	}

	public String getRequest_id() {
		return request_id;
	}

	public ArrayList<String> getLazy_calls() {
		return lazy_calls;
	}
}
