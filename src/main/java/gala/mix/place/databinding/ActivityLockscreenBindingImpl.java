/*
 * Implements the lock screen binding. It locates the layout's views, tracks which inputs changed
 * in a bit mask, and on each rebind recolors the two text views from the current AppColor.
 * setAppColor and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings later takes the bits, clears them and applies the colors.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class ActivityLockscreenBindingImpl extends ActivityLockscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding tag are looked up by id and placed at these slots of the
        // bindings array. Slots 0 to 2 are filled from tagged views, which makes up the six
        // entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_background, 3);
        sViewsWithIds.put(R.id.v_content, 4);
        sViewsWithIds.put(R.id.pedometerView, 5);
    }

    public ActivityLockscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLockscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.FullDrawerLayout) bindings[0]
            , (gala.mix.place.widget.PedometerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags that were used to find the tagged views, links the root to this binding,
        // and then forces the first bind through invalidateAll.
        this.drawerLayout.setTag(null);
        this.tvDev.setTag(null);
        this.tvSlide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the only id this layout accepts. Any other id returns false and leaves
        // the state unchanged.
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
        // Flags are copied and zeroed together under the lock. A change made while binding runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // Mask 0x3 covers both the appColor bit and the invalidate-all bit. For example, a
        // setAppColor call leaves 0x1, and 0x1 & 0x3 is non-zero, so the colors are reapplied. A
        // null appColor leaves both colors at 0, which Android treats as fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDev.setTextColor(appColorWhite);
            this.tvSlide.setTextColor(appColorSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
