/*
 * Declares two int constants, numbered 0 and 1.
 */
package gala.mix.place;

public class BR {
  public static final int _all = 0;

  public static final int appColor = 1;
}
