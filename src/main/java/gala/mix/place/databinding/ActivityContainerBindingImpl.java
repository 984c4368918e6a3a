/*
 * Concrete binding for activity_container. It finds the three views by id, holds the root
 * RelativeLayout, and tracks pending work in a 64-bit dirty mask guarded by a lock on this.
 * setAppColor only stores the value, and executeBindings only clears the mask. As a result,
 * appColor is kept for getAppColor, but no view in this layout reads it.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class ActivityContainerBindingImpl extends ActivityContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array: titleBar is 1, frameLayout is 2 and
        // the tutorial view is 3. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.tutorialView_rightTitleButton, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 4. That size is the highest
        // slot (3) plus one, so adding a view means growing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched. The slots are passed in the
        // order the base constructor declares them, not in slot order: frameLayout is slot 2 but
        // is passed first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (gala.mix.place.widget.TitleBar) bindings[1]
            , (gala.mix.place.widget.TutorialView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag on the root layout is cleared once mapping is done. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. That bit stands for no variable and just forces a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is appColor. Any other id leaves the binding unchanged and returns false,
        // telling the caller the variable is not part of this layout.
        boolean variableSet = true;
        // variable id 1: appColor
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
        // No dirty bit is set and no rebind is requested, so a new color triggers no binding pass.
        this.mAppColor = AppColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask starts with all bits set and is narrowed to 0x2 by invalidateAll. This pass
            // clears it to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
