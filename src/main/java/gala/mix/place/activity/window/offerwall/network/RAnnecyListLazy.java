/*
 * Top-level response whose only content is the DAnnecyLazyData payload.
 */
package gala.mix.place.activity.window.offerwall.network;

public class RAnnecyListLazy {
	DAnnecyLazyData data;

	public DAnnecyLazyData getData() {
		return data;
	}
}
