/*
 * Push notification payload passed between Android components as a Parcelable. writeToParcel
 * flattens the fields, and the protected Parcel constructor, called by CREATOR, rebuilds them; the
 * two must handle the same fields in the same order. getObjectName returns the canonical class
 * name, gala.mix.place.model.FirePush.
 */
package gala.mix.place.model;

import android.os.Parcel;
import android.os.Parcelable;

import gala.mix.app_cache.realm.netModel.DAchievement;

public class FirePush implements Parcelable {
    /**
     * These public static final ints are compile-time constants inlined into callers, so changing
     * one requires recompiling every user.
     */
    public static final int id_video_lottery = 3928;
    public static final int id_auto_coin_collection = 3929;
    public static final int id_bonus_coin_video = 3930;

    public static String getObjectName() {
        return FirePush.class.getCanonicalName();
    }

    public DAchievement getAchievement() {
        return achievement;
    }

    public void setAchievement(DAchievement achievement) {
        this.achievement = achievement;
    }

    /**
     * No constructor fills this; it is set only through setAchievement.
     */
    DAchievement achievement;

    int id;

    String clickAction;
    String title;
    String body;
    String popup_message;
    String icon;

    String last_post_add_date;
    String next_post_add_date;

    /**
     * Has no setter, so it is set only by the one- and three-argument constructors or read back
     * from a Parcel.
     */
    String referral_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getLast_post_add_date() {
        return last_post_add_date;
    }

    public String getNext_post_add_date() {
        return next_post_add_date;
    }

    public void setLast_post_add_date(String last_post_add_date) {
        this.last_post_add_date = last_post_add_date;
    }

    public void setNext_post_add_date(String next_post_add_date) {
        this.next_post_add_date = next_post_add_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPopup_message() {
        return popup_message;
    }

    public void setPopup_message(String popup_message) {
        this.popup_message = popup_message;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReferral_id() {
        return referral_id;
    }

    public FirePush() {
    }

    public FirePush(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public FirePush(String referral_id) {
        this.referral_id = referral_id;
    }

    public FirePush(int id, String clickAction, String referral_id) {
        this.referral_id = referral_id;
        setClickAction(clickAction);
        setId(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first and then the eight strings. The Parcel constructor reads them in exactly
        // this order, so any added or reordered field must change in both places, or values shift
        // into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.clickAction);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.popup_message);
        dest.writeString(this.icon);
        dest.writeString(this.last_post_add_date);
        dest.writeString(this.next_post_add_date);
        dest.writeString(this.referral_id);
    }

    public static final Creator<FirePush> CREATOR = new Creator<FirePush>() {
        @Override
        public FirePush createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor; newArray only allocates a null-filled array.
            return new FirePush(source);
        }

        @Override
        public FirePush[] newArray(int size) {
            return new FirePush[size];
        }
    };

    /**
     * Reads the fields back in writeToParcel's order; strings written as null come back as null.
     */
    protected FirePush(Parcel in) {

        this.id = in.readInt();
        this.clickAction = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.popup_message = in.readString();
        this.icon = in.readString();
        this.last_post_add_date = in.readString();
        this.next_post_add_date = in.readString();
        this.referral_id = in.readString();
    }
}
