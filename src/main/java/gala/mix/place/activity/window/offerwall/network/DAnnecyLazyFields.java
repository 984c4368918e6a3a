/*
 * Holds three strings for one entry: a field name, a search value and a replace value. The class
 * has getters only.
 */
package gala.mix.place.activity.window.offerwall.network;

public class DAnnecyLazyFields {
	String field;
	String search;
	String replace;

	public String getField() {
		return field;
	}

	public String getSearch() {
		return search;
	}

	public String getReplace() {
		return replace;
	}
}
