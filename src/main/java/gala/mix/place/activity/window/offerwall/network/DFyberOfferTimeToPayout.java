/*
 * Holds a payout delay as an integer amount and a readable text, and carries both through a
 * Parcel, amount first and then readable.
 */
package gala.mix.place.activity.window.offerwall.network;

import android.os.Parcel;
import android.os.Parcelable;

public class DFyberOfferTimeToPayout implements Parcelable {
  int amount;
  String readable;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.amount);
    dest.writeString(this.readable);
  }

  /**
   * Leaves amount at 0 and readable null. With no setters, values come only from a Parcel or from
   * direct field access inside the package.
   */
  public DFyberOfferTimeToPayout() {
  }

  protected DFyberOfferTimeToPayout(Parcel in) {
    this.amount = in.readInt();
    this.readable = in.readString();
  }

  public static final Parcelable.Creator<DFyberOfferTimeToPayout> CREATOR =
      new Parcelable.Creator<DFyberOfferTimeToPayout>() {
        @Override public DFyberOfferTimeToPayout createFromParcel(Parcel source) {
          return new DFyberOfferTimeToPayout(source);
        }

        @Override public DFyberOfferTimeToPayout[] newArray(int size) {
          return new DFyberOfferTimeToPayout[size];
        }
      };
}
