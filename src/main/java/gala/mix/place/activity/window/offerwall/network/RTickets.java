/*
 * Holds the single integer ticket_id of a response.
 */
package gala.mix.place.activity.window.offerwall.network;

public class RTickets {
  int ticket_id;

  public int getTicket_id() {
    return ticket_id;
  }
}
