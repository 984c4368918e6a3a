/*
 * Exposes a list of group and child pairs through the AbstractExTemplate accessors, so an
 * expandable list can read settings rows by position. The first item of each pair is the group row
 * and the second is its children, which may be null. The group and child types carry a view type,
 * a function, an id and text. They also hold mutable state (checked flag, subtitle, theme index)
 * that the list changes in place.
 */
package gala.mix.place.activity.window.setting;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Settings list built by SettingFragment: each pair is a group and its children.
 */
public class ExDataProvider extends AbstractExTemplate {
    /**
     * The constructor keeps the caller's list itself, so later edits to that list change what the
     * counts and getters return.
     */
    private final List<Pair<ConcreteGroupData, List<ConcreteChildData>>> mData;

    public ExDataProvider(List<Pair<ConcreteGroupData, List<ConcreteChildData>>> data) {
        mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A null child list counts as zero children, so a header with no children still has a
        // valid count.
        List<ConcreteChildData> children = mData.get(groupPosition).second;
        return children == null ? 0 : children.size();
    }

    @Override
    public ConcreteGroupData getGroupItem(int groupPosition) {
        return mData.get(groupPosition).first;
    }

    @Override
    public ConcreteChildData getChildItem(int groupPosition, int childPosition) {
        // Unlike getChildCount, there is no null check here: calling it for a group whose child
        // list is null throws NullPointerException.
        return mData.get(groupPosition).second.get(childPosition);
    }

    /**
     * A null view type and function make a section header whose children hold the settings.
     */
    public static class ConcreteGroupData extends GroupData {
        private final ViewType mViewType;
        private final Function mFunction;
        private final long mId;
        private final String mText;
        /**
         * Not final, because setTitleSub replaces it after construction.
         */
        private String mTextSub;
        private boolean mChecked;

        public ConcreteGroupData(ViewType viewType, Function function, long id, String text, String textSub) {
            mViewType = viewType;
            mFunction = function;
            mId = id;
            mText = text;
            mTextSub = textSub;
        }

        public ConcreteGroupData(ViewType viewType, Function function, long id, String text, boolean checked) {
            // Delegates with a null subtitle, then sets the checked flag that the main constructor
            // leaves false.
            this(viewType, function, id, text, (String) null);
            mChecked = checked;
        }

        @Override public long getGroupId() { return mId; }

        @Override public ViewType getViewType() { return mViewType; }

        @Override public Function getFunction() { return mFunction; }

        @Override public String getText() { return mText; }

        @Override public String getTextSub() { return mTextSub; }

        /**
         * Writes the subtitle that getTextSub returns.
         */
        @Override public void setTitleSub(String textSub) { mTextSub = textSub; }

        @Override public boolean isChecked() { return mChecked; }

        @Override public void setChecked(boolean checked) { mChecked = checked; }

        /**
         * A row that carries its own function has no children, so it never expands.
         */
        @Override public boolean isPinned() { return mFunction != null; }
    }

    /**
     * A row inside a group. getTextSub always returns null for it, and the theme index and
     * transparency stay at 0 and false unless a matching constructor sets them.
     */
    public static class ConcreteChildData extends ChildData {
        private final long mId;
        private final ViewType mViewType;
        private final Function mFunction;
        private final String mText;
        private boolean mChecked;
        /**
         * Stays 0 unless the theme constructor or setThemeIndex sets it.
         */
        private int mThemeIndex;
        private boolean mTransparency;

        public ConcreteChildData(long id, ViewType viewType, Function function, String text) {
            mId = id;
            mViewType = viewType;
            mFunction = function;
            mText = text;
        }

        /**
         * transparency 1 draws the row faded (e.g. account deletion).
         */
        public ConcreteChildData(long id, ViewType viewType, Function function, String text, int transparency) {
            this(id, viewType, function, text);
            // Any value other than 1 gives false, so both 0 and 2 draw the row normally.
            mTransparency = transparency == 1;
        }

        public ConcreteChildData(long id, ViewType viewType, Function function, String text, boolean checked) {
            this(id, viewType, function, text);
            mChecked = checked;
        }

        /**
         * The theme picker row; themeIndex is the selected theme code.
         */
        public ConcreteChildData(long id, ViewType viewType, Function function, int themeIndex) {
            // Theme rows carry no text, so getText returns null for them.
            this(id, viewType, function, (String) null);
            mThemeIndex = themeIndex;
        }

        @Override public long getChildId() { return mId; }

        @Override public ViewType getViewType() { return mViewType; }

        @Override public Function getFunction() { return mFunction; }

        @Override public String getText() { return mText; }

        @Override public String getTextSub() { return null; }

        @Override public boolean isChecked() { return mChecked; }

        @Override public void setChecked(boolean checked) { mChecked = checked; }

        @Override public int getThemeIndex() { return mThemeIndex; }

        @Override public void setThemeIndex(int themeIndex) { mThemeIndex = themeIndex; }

        @Override public boolean hasTransparency() { return mTransparency; }
    }
}
