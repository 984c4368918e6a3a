package gala.mix.place.activity.window.offerwall.network;

import java.io.Serializable;

/**
 * Offer type: a numeric id and the label to show. Serializable, so DFyberOffer can write its list
 * of types to a Parcel.
 */
public class DFyberOfferType implements Serializable {
  int offer_type_id;
  String readable;

  public DFyberOfferType(int offer_type_id, String readable) {
    this.offer_type_id = offer_type_id;
    this.readable = readable;
  }

  public int getOffer_type_id() {
    return offer_type_id;
  }

  public String getReadable() {
    return readable;
  }
}
