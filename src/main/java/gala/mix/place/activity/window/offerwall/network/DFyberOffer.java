/*
 * Represents one offer with its title, link, payout, offer types, time to payout and thumbnail,
 * and passes between Android components as a Parcelable. The public constructor builds an offer
 * from four values and fills offer_types at random. The Parcel constructor restores every field
 * that writeToParcel wrote, in the same order. Nested objects travel as Parcelables, while the
 * offer types go through writeList, which needs DFyberOfferType to be Serializable.
 */
package gala.mix.place.activity.window.offerwall.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DFyberOffer implements Parcelable {
  String title;
  int offer_id;
  String teaser;
  String required_actions;
  String link;
  List<DFyberOfferType> offer_types;

  /**
   * Fields not passed in keep their defaults: offer_id is 0, and teaser, required_actions and
   * time_to_payout are null. offer_types always gets exactly two entries.
   */
  public DFyberOffer(String title, String link, int payout, DFyberOfferThumbnail thumbnail) {
    this.title = title;
    this.link = link;
    this.payout = payout;
    this.thumbnail = thumbnail;

    offer_types = new ArrayList<>();

    Random rand = new Random();

    // nextInt(3) returns 0, 1 or 2, so one of the first three pairs is picked on each call. For
    // example, 1 gives Games then Surveys. Two offers built from the same arguments can therefore
    // show different types.
    int write_type = rand.nextInt(3);
    if (write_type == 0) {
      offer_types.add(new DFyberOfferType(1, "Down"));
      offer_types.add(new DFyberOfferType(2, "Free"));
    } else if (write_type == 1) {
      offer_types.add(new DFyberOfferType(1, "Games"));
      offer_types.add(new DFyberOfferType(3, "Surveys"));
    } else if (write_type == 2) {
      offer_types.add(new DFyberOfferType(1, "Video"));
      offer_types.add(new DFyberOfferType(3, "Surveys"));
    } else if (write_type == 3) {
      offer_types.add(new DFyberOfferType(1, "Games"));
      offer_types.add(new DFyberOfferType(3, "Registration"));
    } else {
      offer_types.add(new DFyberOfferType(1, "Signup"));
      offer_types.add(new DFyberOfferType(4, "Paid"));
    }
  }

  int payout;
  DFyberOfferTimeToPayout time_to_payout;
  DFyberOfferThumbnail thumbnail;

  public String getTitle() {
    return title;
  }

  public int getOffer_id() {
    return offer_id;
  }

  public String getTeaser() {
    return teaser;
  }

  public String getRequired_actions() {
    return required_actions;
  }

  public String getLink() {
    return link;
  }

  public List<DFyberOfferType> getOffer_types() {
    return offer_types;
  }

  public int getPayout() {
    return payout;
  }

  public DFyberOfferTimeToPayout getTime_to_payout() {
    return time_to_payout;
  }

  public DFyberOfferThumbnail getThumbnail() {
    return thumbnail;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order is a contract with the Parcel constructor: each value must be read back at the
   * same position and with the same type.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeInt(this.offer_id);
    dest.writeString(this.teaser);
    dest.writeString(this.required_actions);
    dest.writeString(this.link);
    dest.writeList(this.offer_types);
    dest.writeInt(this.payout);
    // writeParcelable records the object's class name before its contents, so the reader can find
    // the matching CREATOR.
    dest.writeParcelable(this.time_to_payout, flags);
    dest.writeParcelable(this.thumbnail, flags);
  }

  protected DFyberOffer(Parcel in) {
    this.title = in.readString();
    this.offer_id = in.readInt();
    this.teaser = in.readString();
    this.required_actions = in.readString();
    this.link = in.readString();
    this.offer_types = new ArrayList<DFyberOfferType>();
    // readList fills the list it is given, so the list is created first. The class loader lets the
    // Serializable offer types be resolved.
    in.readList(this.offer_types, DFyberOfferType.class.getClassLoader());
    this.payout = in.readInt();
    this.time_to_payout = in.readParcelable(DFyberOfferTimeToPayout.class.getClassLoader());
    this.thumbnail = in.readParcelable(DFyberOfferThumbnail.class.getClassLoader());
  }

  public static final Parcelable.Creator<DFyberOffer> CREATOR =
      new Parcelable.Creator<DFyberOffer>() {
        @Override public DFyberOffer createFromParcel(Parcel source) {
          return new DFyberOffer(source);
        }

        @Override public DFyberOffer[] newArray(int size) {
          return new DFyberOffer[size];
        }
      };
}
