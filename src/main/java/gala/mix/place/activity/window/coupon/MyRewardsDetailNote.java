/*
 * Holds one detail list row: type 1 for a step, type 2 for terms, plus its text.
 */
package gala.mix.place.activity.window.coupon;

public class MyRewardsDetailNote {
  int type;
  String text;

  public MyRewardsDetailNote(int type, String text) {
    this.type = type;
    this.text = text;
  }
}
