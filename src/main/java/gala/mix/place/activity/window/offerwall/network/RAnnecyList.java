/*
 * Top-level offer list response: an integer status, a message, and the DAnnecyData payload.
 */
package gala.mix.place.activity.window.offerwall.network;

public class RAnnecyList {
	int status;
	String message;
	DAnnecyData data;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public DAnnecyData getData() {
		return data;
	}
}
