/*
 * Fills the settings group row's views with colours from an AppColor object. The constructor maps
 * 19 slots, 13 found by tag and 6 by id, passes 17 of them to the parent and keeps the root layout
 * and slot 12 as local fields. setAppColor and invalidateAll set bits in mDirtyFlags.
 * executeBindings clears them under the lock and pushes the button, white, sub and line colours
 * into the views.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class AdapterSettingGroupBindingImpl extends AdapterSettingGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 18 hold views that receive no colours here, found by id; they follow the
        // tagged slots 0 to 12, giving the 19 slots passed to mapBindings.
        sViewsWithIds.put(R.id.v_setting_click, 13);
        sViewsWithIds.put(R.id.v_setting_root, 14);
        sViewsWithIds.put(R.id.indicator, 15);
        sViewsWithIds.put(R.id.iv_hint, 16);
        sViewsWithIds.put(R.id.v_segment, 17);
        sViewsWithIds.put(R.id.recycler_item_sb, 18);
    }
    /**
     * Slot 0 is the row's root layout; it is not passed to the parent and is kept here so its tag
     * can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 12 takes the line colour as its background in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView12;

    public AdapterSettingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterSettingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order. For example, tvTitle is slot 1 and
        // tvSubTitle slot 2, yet tvSubTitle (slot 2) is passed first because the parent lists it
        // first.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[3]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[5]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[8]
            , (gala.mix.place.widget.indicator.ExpandableItemIndicator) bindings[15]
            , (gala.mix.place.widget.theme.IconImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Only the tagged views in slots 0 to 12 have their lookup tag cleared; the views found by
        // id keep theirs.
        this.btnButton.setTag(null);
        this.btnSegment1.setTag(null);
        this.btnSegment2.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.tvButton.setTag(null);
        this.tvSegment1.setTag(null);
        this.tvSegment1Hidden.setTag(null);
        this.tvSegment2.setTag(null);
        this.tvSegment2Hidden.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last and schedules the first full pass, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2 rather than OR-ing; a pending 0x1 is absorbed because
                // the full refresh reapplies the colours anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the property id that setAppColor also notifies, is accepted; anything else
        // returns false.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        // Null is accepted and makes the next pass apply colour 0 to every coloured view.
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together lets a setter that runs during this pass
            // schedule its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null appColor these zeros are applied, so colours become transparent rather than
        // staying as before.
        int appColorButton = 0;
        int appColorWhite = 0;
        int appColorSub = 0;
        int appColorLine = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // True for a new AppColor (0x1) or a full refresh (0x2); after only invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 is 2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.button
                    appColorButton = appColor.getButton();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnButton.setBackgroundColor(appColorButton);
            this.btnSegment1.setBackgroundColor(appColorButton);
            this.btnSegment2.setBackgroundColor(appColorButton);
            this.ivArrow.setImageColor(appColorSub);
            this.tvButton.setTextColor(appColorWhite);
            this.tvSegment1.setTextColor(appColorWhite);
            this.tvSegment1Hidden.setTextColor(appColorWhite);
            this.tvSegment2.setTextColor(appColorWhite);
            this.tvSegment2Hidden.setTextColor(appColorWhite);
            // Unlike the title and button text, the subtitle uses the sub colour, the same as the
            // arrow icon.
            this.tvSubTitle.setTextColor(appColorSub);
            this.tvTitle.setTextColor(appColorWhite);
        }
        // Only a full refresh rounds the segment buttons' outer corners; a later colour change
        // alone skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSegment1.setRoundLeft(true);
            this.btnSegment2.setRoundRight(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only slot 12 gets a background here; the root layout keeps the background it already
            // has.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorLine));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
