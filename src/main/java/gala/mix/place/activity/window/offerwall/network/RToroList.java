/*
 * Top-level offer list response that holds the query as sent back, the response body and an error
 * string.
 */
package gala.mix.place.activity.window.offerwall.network;

public class RToroList {
  DToroListQuery query;
  DToroListResponse response;
  String error;

  public DToroListQuery getQuery() {
    return query;
  }

  public DToroListResponse getResponse() {
    return response;
  }

  public String getError() {
    return error;
  }
}
