/*
 * Holds the result of an offer list request: the currency name, the offer count as reported, and
 * the offers themselves.
 */
package gala.mix.place.activity.window.offerwall.network;

import java.util.ArrayList;

public class DToroListResponse {
  String currency_name;
  int offers_count;
  ArrayList<DToroListOffer> offers;

  public String getCurrency_name() {
      return currency_name;
  }

  public int getOffers_count() {
    return offers_count;
  }

  public ArrayList<DToroListOffer> getOffers() {
    return offers;
  }
}
