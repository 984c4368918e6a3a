/*
 * Holds one offer from an offer list and lets it pass between Android components as a Parcelable.
 * Values are only read through getters, and the Parcel constructor is where this class assigns
 * them. writeToParcel and the Parcel constructor must visit the fields in exactly the same order
 * and with matching types, because a Parcel stores no field names. Adding a field means adding it
 * at the same position in both methods. Parcel readers use CREATOR to rebuild an instance.
 */
package gala.mix.place.activity.window.offerwall.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DAdScendOffer implements Parcelable {
  int offer_id;
  String name;
  String description;
  String requirements;
  String credit_delay;
  int featured_global;
  String epc;
  String conversion_rate;
  int testing_status;
  String testing_time;
  String rating_count;
  int creative_id;
  String creative_filename;
  String creative_url;
  /**
   * The money amounts are BigDecimal, which Parcel has no direct writer for, so they travel
   * through the Serializable path.
   */
  BigDecimal payout;
  BigDecimal payout_custom;
  int stats_pending_ce;
  int currency_count;
  int target_system;
  int featured_profile;
  String click_url;
  String image_url;
  List<Integer> category_id;
  boolean matches_target_system_detected;

  public int getOffer_id() {
    return offer_id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getRequirements() {
    return requirements;
  }

  public String getCredit_delay() {
    return credit_delay;
  }

  public int getFeatured_global() {
    return featured_global;
  }

  public String getEpc() {
    return epc;
  }

  public String getConversion_rate() {
    return conversion_rate;
  }

  public int getTesting_status() {
    return testing_status;
  }

  public String getTesting_time() {
    return testing_time;
  }

  public String getRating_count() {
    return rating_count;
  }

  public int getCreative_id() {
    return creative_id;
  }

  public String getCreative_filename() {
    return creative_filename;
  }

  public String getCreative_url() {
    return creative_url;
  }

  public BigDecimal getPayout() {
    return payout;
  }

  public BigDecimal getPayout_custom() {
    return payout_custom;
  }

  public int getStats_pending_ce() {
    return stats_pending_ce;
  }

  public int getCurrency_count() {
    return currency_count;
  }

  public int getTarget_system() {
    return target_system;
  }

  public int getFeatured_profile() {
    return featured_profile;
  }

  public String getClick_url() {
    return click_url;
  }

  public String getImage_url() {
    return image_url;
  }

  public List<Integer> getCategory_id() {
    return category_id;
  }

  public boolean isMatches_target_system_detected() {
    return matches_target_system_detected;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes twenty-four values in declaration order, and the Parcel constructor reads them back in
   * the same sequence. Swapping two writes would shift every later read onto the wrong field.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.offer_id);
    dest.writeString(this.name);
    dest.writeString(this.description);
    dest.writeString(this.requirements);
    dest.writeString(this.credit_delay);
    dest.writeInt(this.featured_global);
    dest.writeString(this.epc);
    dest.writeString(this.conversion_rate);
    dest.writeInt(this.testing_status);
    dest.writeString(this.testing_time);
    dest.writeString(this.rating_count);
    dest.writeInt(this.creative_id);
    dest.writeString(this.creative_filename);
    dest.writeString(this.creative_url);
    // BigDecimal is Serializable, so writeSerializable keeps the exact digits and scale: 1.50
    // comes back as 1.50, not 1.5.
    dest.writeSerializable(this.payout);
    dest.writeSerializable(this.payout_custom);
    dest.writeInt(this.stats_pending_ce);
    dest.writeInt(this.currency_count);
    dest.writeInt(this.target_system);
    dest.writeInt(this.featured_profile);
    dest.writeString(this.click_url);
    dest.writeString(this.image_url);
    // writeList stores the size and then each Integer, and the reader restores them with Integer's
    // class loader.
    dest.writeList(this.category_id);
    // A boolean is stored as one byte, 1 for true and 0 for false. The reader treats any non-zero
    // byte as true.
    dest.writeByte(this.matches_target_system_detected ? (byte) 1 : (byte) 0);
  }

  /**
   * Leaves every field at its default (0, null or false), because the class has no setters.
   */
  public DAdScendOffer() {
  }

  protected DAdScendOffer(Parcel in) {
    this.offer_id = in.readInt();
    this.name = in.readString();
    this.description = in.readString();
    this.requirements = in.readString();
    this.credit_delay = in.readString();
    this.featured_global = in.readInt();
    this.epc = in.readString();
    this.conversion_rate = in.readString();
    this.testing_status = in.readInt();
    this.testing_time = in.readString();
    this.rating_count = in.readString();
    this.creative_id = in.readInt();
    this.creative_filename = in.readString();
    this.creative_url = in.readString();
    this.payout = (BigDecimal) in.readSerializable();
    this.payout_custom = (BigDecimal) in.readSerializable();
    this.stats_pending_ce = in.readInt();
    this.currency_count = in.readInt();
    this.target_system = in.readInt();
    this.featured_profile = in.readInt();
    this.click_url = in.readString();
    this.image_url = in.readString();
    // readList appends into an existing list, so a new one is created first. After unparcelling,
    // category_id is a fresh list object, not the one that was written.
    this.category_id = new ArrayList<Integer>();
    in.readList(this.category_id, Integer.class.getClassLoader());
    this.matches_target_system_detected = in.readByte() != 0;
  }

  /**
   * Parcel readers look up this static field by name to rebuild single offers and arrays of
   * offers.
   */
  public static final Parcelable.Creator<DAdScendOffer> CREATOR =
      new Parcelable.Creator<DAdScendOffer>() {
        @Override public DAdScendOffer createFromParcel(Parcel source) {
          return new DAdScendOffer(source);
        }

        @Override public DAdScendOffer[] newArray(int size) {
          return new DAdScendOffer[size];
        }
      };
}
