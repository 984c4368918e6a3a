/*
 * Holds one offer as a plain value object with getters only. It carries type, title, texts,
 * call-to-action texts, amounts, cost type, tracking and image addresses, and a list of
 * attributes. It also has a lazy flag and a lazy_id, the same kind of key that DAnnecyLazyOffer
 * holds.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DAnnecyOffer {
	String type;
	String campaign_uuid;
	String title;
	String text;
	String cta_title;
	String cta_text;
	/**
	 * credits and payout are BigDecimal, so decimal amounts keep their exact digits instead of
	 * being rounded by a double.
	 */
	BigDecimal credits;
	BigDecimal payout;
	String cost_type;
	String tracking_url;
	ArrayList<DAnnecyOfferAttribute> attributes;

	String image_url;
	/**
	 * The lazy flag is kept apart from lazy_id, and the two are read through isLazy and
	 * getLazy_id.
	 */
	boolean lazy;
	String lazy_id;

	public String getType() {
		return type;
	}

	public String getCampaign_uuid() {
		return campaign_uuid;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getCta_title() {
		return cta_title;
	}

	public String getCta_text() {
		return cta_text;
	}

	public BigDecimal getCredits() {
		return credits;
	}

	public BigDecimal getPayout() {
		return payout;
	}

	public String getCost_type() {
		return cost_type;
	}

	public String getTracking_url() {
		return tracking_url;
	}

	public ArrayList<DAnnecyOfferAttribute> getAttributes() {
		return attributes;
	}

	public boolean isLazy() {
		return lazy;
	}

	public String getLazy_id() {
		return lazy_id;
	}

	public String getImage_url() {
		return image_url;
	}
}
