/*
 * Holds a hint text and a jborder string for one offer attribute.
 */
package gala.mix.place.activity.window.offerwall.network;

public class DAnnecyOfferAttribute {
	String hint;
	String jborder;

	public String getJborder() {
		return jborder;
	}

	public String getHint() {
		return hint;
	}
}
