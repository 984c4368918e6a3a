/*
 * Holds a reply in fields only, with no accessors; count and pages carry the paging numbers.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

/**
 * Fyber offer feed reply: status, paging information and the offers.
 */
public class RFyberOfferwall {
	String code;
	String message;
	int count;
	int pages;
	DFyberInfo information;
	ArrayList<DFyberOffer> offers;
}
