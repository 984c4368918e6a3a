/*
 * Describes an app update prompt: whether it is forced, the target version code, whether to pop
 * up, and the message to show. It also schedules how often an optional prompt may reappear.
 * canDisplayOptional checks whether the stored next-show day has arrived, and
 * increaseReadCountIfNeeded bumps the read count and pushes that day further out. As a Parcelable,
 * it carries both schedule fields along when passed between components.
 */
package gala.mix.app_cache.xml.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import gala.mix.app_com.HackCheck;
import gala.mix.app_com.JodaTimeMaker;

public class UpdateInfo implements Parcelable {

    /**
     * Read count that gets the last finite wait (five days); any higher count gets the far-future
     * date.
     */
    private static final int MAX_READ_COUNT = 5;

    boolean forceUpdate;
    int versionCode;
    boolean needPopup;
    String updateMessage;

    int readCount_optional;
    /**
     * Holds the int form returned by JodaTimeMaker.getDate and is compared as a plain int against
     * JodaTimeMaker.getToday(); every constructor starts it at 0.
     */
    int nextShowDate_optional;

    public static String getObjectName(){
        return UpdateInfo.class.getCanonicalName();
    }


    /**
     * Builds a forced update aimed at the installed versionCode plus one, so an installed 41 gives
     * 42; if the package lookup throws, versionCode becomes 0.
     */
    public UpdateInfo(Context context, String updateMessage){
        int versionCode;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode + 1;
        } catch (Exception e) {
            if(!HackCheck.isEmulator())e.printStackTrace();
            versionCode = 0;
        }
        this.forceUpdate = true;
        this.versionCode = versionCode;
        this.needPopup = true;
        this.updateMessage = updateMessage;
        this.readCount_optional = 0;
        this.nextShowDate_optional = 0;
    }

    /**
     * Forced update targeting the given version string; Integer.valueOf throws
     * NumberFormatException when the string is not a decimal integer.
     */
    public UpdateInfo(String updateMessage, String currentVersionCode){
        this.forceUpdate = true;
        this.versionCode = Integer.valueOf(currentVersionCode);
        this.needPopup = true;
        this.updateMessage = updateMessage;
        this.readCount_optional = 0;
        this.nextShowDate_optional = 0;
    }

    public UpdateInfo(int versionCode, boolean needPopup, String updateMessage){
        this.forceUpdate = false;
        this.versionCode = versionCode;
        this.needPopup = needPopup;
        this.updateMessage = updateMessage;
        this.readCount_optional = 0;
        this.nextShowDate_optional = 0;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isNeedPopup() {
        return needPopup;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public int getReadCount_optional() {
        return readCount_optional;
    }

    public int getNextShowDate_optional() {
        return nextShowDate_optional;
    }

    public void setReadCount_optional(int readCount_optional) {
        this.readCount_optional = readCount_optional;
    }

    public void setNextShowDate_optional(int nextShowDate_optional) {
        this.nextShowDate_optional = nextShowDate_optional;
    }

    /**
     * Checks only the date, not the read count; after the sixth read, the far-future date keeps
     * this false.
     */
    public boolean canDisplayOptional(){
        int today = JodaTimeMaker.getToday();
        if(nextShowDate_optional<=today)
            return true;
        return false;
    }
    /**
     * Does nothing while the scheduled day is still ahead, so repeated calls before that day count
     * only once. Traced through: reads 1 to 5 wait 1, 2, 3, 3 and 5 days from now, and the sixth
     * read sets the fixed far-future value.
     */
    public void increaseReadCountIfNeeded(){
        int today = JodaTimeMaker.getToday();
        if(nextShowDate_optional<=today) {
            this.readCount_optional++;

            // the read count decides how many days to wait before showing again
            if (readCount_optional == 1)
                nextShowDate_optional = getDate(1);
            else if (readCount_optional == 2)
                nextShowDate_optional = getDate(2);
            else if (readCount_optional == 3 || readCount_optional == 4)
                nextShowDate_optional = getDate(3);
            else if (readCount_optional == MAX_READ_COUNT )
                nextShowDate_optional = getDate(5);
            else
                nextShowDate_optional = 21001010; // far-future date: not shown again

        }
    }

    /**
     * Adds whole days to the current time and converts the result with JodaTimeMaker.getDate into
     * the int form stored in nextShowDate_optional.
     */
    private int getDate(int howManyDays) {
        DateTime dateTime = JodaTimeMaker.getDateTimeNow();
        dateTime = dateTime.plusDays(howManyDays);
        return JodaTimeMaker.getDate(dateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below exactly; each boolean travels
        // as one byte, 1 for true.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.versionCode);
        dest.writeByte(this.needPopup ? (byte) 1 : (byte) 0);
        dest.writeString(this.updateMessage);
        dest.writeInt(this.readCount_optional);
        dest.writeInt(this.nextShowDate_optional);
    }

    protected UpdateInfo(Parcel in) {
        this.forceUpdate = in.readByte() != 0;
        this.versionCode = in.readInt();
        this.needPopup = in.readByte() != 0;
        this.updateMessage = in.readString();
        this.readCount_optional = in.readInt();
        this.nextShowDate_optional = in.readInt();
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
