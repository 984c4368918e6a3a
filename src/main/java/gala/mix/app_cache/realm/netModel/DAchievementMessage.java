/*
 * Carries an achievement or level-up message with post and photo details between Android
 * components via Parcelable. writeToParcel and the Parcel constructor must list fields in the same
 * order and types, and the enum travels as its ordinal with -1 for null.
 */
package gala.mix.app_cache.realm.netModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DAchievementMessage implements Parcelable {

    int postId;
    String photoPath;
    int photoWidth, photoHeight;
    int level;
    String achievementMessage;
    String lastPostAddDate;
    String nextPostAddDate;
    int achievementTargetStat;
    String levelUpMessage;

    AchivementType achivementType;

    /**
     * True when either message has text; TextUtils.isEmpty treats both null and "" as empty, so an
     * object holding only photo or level data returns false.
     */
    public boolean hasMessage() {
        return !TextUtils.isEmpty(getAchievementMessage()) || !TextUtils.isEmpty(getLevelUpMessage());
    }

    /**
     * Order of constants matters: the parcel stores ordinal(), and reading maps it back through
     * values(), so reordering or removing constants changes which type a stored number means.
     */
    public enum AchivementType {
        reply, post, login
    }

    public int getLevel() {
        return level;
    }

    public String getAchievementMessage() {
        return achievementMessage;
    }

    public int getAchievementTargetStat() {
        return achievementTargetStat;
    }

    public String getLevelUpMessage() {
        return levelUpMessage;
    }

    public AchivementType getAchivementType() {
        return achivementType;
    }

    public void setAchivementType(AchivementType achivementType) {
        this.achivementType = achivementType;
    }

    public int getPostId() {
        return postId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public String getLastPostAddDate() {
        return lastPostAddDate;
    }

    public String getNextPostAddDate() {
        return nextPostAddDate;
    }

    public void setAchievementMessage(String achievementMessage) {
        this.achievementMessage = achievementMessage;
    }

    public void setAchievementTargetStat(int achievementTargetStat) {
        this.achievementTargetStat = achievementTargetStat;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor; a mismatch shifts every later value.
        dest.writeInt(this.postId);
        dest.writeString(this.photoPath);
        dest.writeInt(this.photoWidth);
        dest.writeInt(this.photoHeight);
        dest.writeInt(this.level);
        dest.writeString(this.achievementMessage);
        dest.writeString(this.lastPostAddDate);
        dest.writeString(this.nextPostAddDate);
        dest.writeInt(this.achievementTargetStat);
        dest.writeString(this.levelUpMessage);
        // For example, post writes 1 and null writes -1.
        dest.writeInt(this.achivementType == null ? -1 : this.achivementType.ordinal());
    }

    public DAchievementMessage() {
    }

    protected DAchievementMessage(Parcel in) {
        this.postId = in.readInt();
        this.photoPath = in.readString();
        this.photoWidth = in.readInt();
        this.photoHeight = in.readInt();
        this.level = in.readInt();
        this.achievementMessage = in.readString();
        this.lastPostAddDate = in.readString();
        this.nextPostAddDate = in.readString();
        this.achievementTargetStat = in.readInt();
        this.levelUpMessage = in.readString();
        int tmpAchivementType = in.readInt();
        // -1 restores null; any other value indexes values(), so 2 becomes login.
        this.achivementType = tmpAchivementType == -1 ? null : AchivementType.values()[tmpAchivementType];
    }

    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<DAchievementMessage> CREATOR = new Parcelable.Creator<DAchievementMessage>() {
        @Override
        public DAchievementMessage createFromParcel(Parcel source) {
            return new DAchievementMessage(source);
        }

        @Override
        public DAchievementMessage[] newArray(int size) {
            return new DAchievementMessage[size];
        }
    };
}
