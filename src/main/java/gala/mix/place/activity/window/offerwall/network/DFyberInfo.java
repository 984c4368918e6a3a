/*
 * Holds app-level details that come with an offer list. These are the app name and numeric id, the
 * virtual currency name, whether its sale is enabled, the country, the language and a support
 * address.
 */
package gala.mix.place.activity.window.offerwall.network;

public class DFyberInfo {
	String app_name;
	int appid;
	String virtual_currency;
	boolean virtual_currency_sale_enabled;
	String country;
	String language;
	String support_url;

	public String getApp_name() {
		return app_name;
	}

	public int getAppid() {
		return appid;
	}

	public String getVirtual_currency() {
		return virtual_currency;
	}

	public boolean isVirtual_currency_sale_enabled() {
		return virtual_currency_sale_enabled;
	}

	public String getCountry() {
		return country;
	}

	public String getLanguage() {
		return language;
	}

	public String getSupport_url() {
		return support_url;
	}
}
