/*
 * Holds a thumbnail's low- and high-resolution image addresses and carries them through a Parcel.
 * writeToParcel writes lowres then hires, and the Parcel constructor reads them back in that
 * order.
 */
package gala.mix.place.activity.window.offerwall.network;

import android.os.Parcel;
import android.os.Parcelable;

public class DFyberOfferThumbnail implements Parcelable {
  String lowres;
  String hires;

  /**
   * Only lowres is set here. hires stays null and is parcelled as null.
   */
  public DFyberOfferThumbnail(String lowres) {
    this.lowres = lowres;
  }

  public String getLowres() {
    return lowres;
  }

  public String getHires() {
    return hires;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.lowres);
    dest.writeString(this.hires);
  }

  protected DFyberOfferThumbnail(Parcel in) {
    this.lowres = in.readString();
    this.hires = in.readString();
  }

  /**
   * DFyberOffer's readParcelable reaches this creator to rebuild its thumbnail.
   */
  public static final Parcelable.Creator<DFyberOfferThumbnail> CREATOR =
      new Parcelable.Creator<DFyberOfferThumbnail>() {
        @Override public DFyberOfferThumbnail createFromParcel(Parcel source) {
          return new DFyberOfferThumbnail(source);
        }

        @Override public DFyberOfferThumbnail[] newArray(int size) {
          return new DFyberOfferThumbnail[size];
        }
      };
}
