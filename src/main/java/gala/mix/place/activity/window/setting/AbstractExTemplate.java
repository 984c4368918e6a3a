/*
 * Declares the contract the settings list reads: counts and positional lookups at the top level,
 * and per-row data in GroupData and ChildData. Groups and children share ViewType and Function, so
 * one tap handler can switch on Function for either kind of row.
 */
package gala.mix.place.activity.window.setting;

/**
 * Data model of the expandable settings list: groups (rows or section headers) with child rows.
 * The view type picks how SettingAdapter draws a row, and the function tells SettingFragment what
 * a tap on it does.
 */
public abstract class AbstractExTemplate {

    public enum ViewType {
        arrow, button, inputHint, segment, switcher, text, textArrow, theme
    }

    public enum Function {
        website, faq, contactUs, rate, share, privacy, term, language, theme, storeCountry, storeCountryFirst,
        stepsDataSource, permission, createQR, restoreFromQR, accountDeletion, version, notificationGeneral,
        notificationVideo, coinAutoCollection_neverAskAgain, personalizedAds, lockScreenSound, lockScreenVibration,
        devFakeStep, devTooFastStep, TestSensor, TestCacheTime, TestNetworkDelay
    }

    /**
     * isPinned and setTitleSub exist only on group rows.
     */
    public static abstract class GroupData {
        public abstract long getGroupId();

        public abstract ViewType getViewType();

        public abstract Function getFunction();

        public abstract String getText();

        public abstract String getTextSub();

        public abstract void setTitleSub(String textSub);

        public abstract boolean isChecked();

        public abstract void setChecked(boolean checked);

        public abstract boolean isPinned();
    }

    /**
     * Only child rows carry a theme index and a transparency flag.
     */
    public static abstract class ChildData {
        public abstract long getChildId();

        public abstract ViewType getViewType();

        public abstract Function getFunction();

        public abstract String getText();

        public abstract String getTextSub();

        public abstract boolean isChecked();

        public abstract void setChecked(boolean checked);

        public abstract int getThemeIndex();

        public abstract void setThemeIndex(int themeIndex);

        public abstract boolean hasTransparency();
    }

    /**
     * Positions passed to the lookups below are expected to lie between zero and these counts
     * minus one.
     */
    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract GroupData getGroupItem(int groupPosition);

    public abstract ChildData getChildItem(int groupPosition, int childPosition);
}
