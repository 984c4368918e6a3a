/*
 * Binds the sensor-test fragment and paints it from an AppColor: the seven buttons get the
 * alwaysDarkGray background, two plain divider views get the line color, and nine text views get
 * the white text color. The constructor maps 21 views, hands the typed ones to the base class,
 * keeps the untyped ones privately and marks everything dirty. setAppColor and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * same lock and applies every color in a single pass.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentTestSensorBindingImpl extends FragmentTestSensorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // scrollView and segmentTwoView have ids but no expressions, so they go into slots 19 and
        // 20, after the tagged views in slots 0 to 18.
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.segmentTwoView, 20);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View mboundView12;
    private final android.view.View mboundView14;

    public FragmentTestSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 18 for tagged views plus the two id-only slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentTestSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: for example, bindings[17] becomes
        // btnActivityTotal, bindings[2] becomes btnThreshold and bindings[1] becomes tvTitle.
        super(bindingComponent, root, 0, (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[17], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[15], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[6], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[8], (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[10], (android.widget.ScrollView) bindings[19], (gala.mix.place.widget.segment.SegmentTwoView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.TextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (android.widget.TextView) bindings[1]);
        // Clearing the tags removes the markers that were used to find these views while mapping.
        this.btnActivityTotal.setTag(null);
        this.btnActivityVehicle.setTag(null);
        this.btnMaxInitialStep.setTag(null);
        this.btnStepInterval.setTag(null);
        this.btnThreshold.setTag(null);
        this.btnTimeToStart.setTag(null);
        this.btnTimeToStop.setTag(null);
        // The root and the views in slots 12 and 14 have no public field, so they are kept here to
        // be colored in executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.tvActivityTotal.setTag(null);
        this.tvActivityVehicle.setTag(null);
        this.tvMaxInitialStep.setTag(null);
        this.tvMember1.setTag(null);
        this.tvStepInterval.setTag(null);
        this.tvThreshold.setTag(null);
        this.tvTimeToStart.setTag(null);
        this.tvTimeToStop.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The initial full-rebind bit makes the first pass paint all colors, even with no AppColor
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, because 0x2 alone passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, then the rebind is scheduled; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so changes inside
        // an AppColor trigger nothing; only a new setAppColor call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass marks work
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        // All three colors default to 0, and that is what a null AppColor produces.
        int androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorLine = 0;

        // The 0x3 mask accepts either bit. For example, setAppColor alone leaves 0x1, and 0x1 &
        // 0x3 = 1, so the new colors are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.white
                    androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor.line
                    androidxDatabindingViewDataBindingSafeUnboxAppColorLine = appColor.getLine();
                }
        }
        // The same mask guards the writes, so all eighteen setters run together whenever anything
        // is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnActivityTotal.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnActivityVehicle.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnMaxInitialStep.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnStepInterval.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnThreshold.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnTimeToStart.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnTimeToStop.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            // The two plain views in slots 12 and 14 take the line color as a solid background.
            this.mboundView12.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorLine);
            this.mboundView14.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorLine);
            // Every text view, including tvMember1 and tvTitle, gets the same white value.
            this.tvActivityTotal.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvActivityVehicle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvMaxInitialStep.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvMember1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvStepInterval.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvThreshold.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvTimeToStart.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvTimeToStop.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
