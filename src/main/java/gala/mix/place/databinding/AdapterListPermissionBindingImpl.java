/*
 * Colors only the title of a permission list row from an AppColor: it uses the textSub value, or 0
 * when no AppColor is set. The constructor maps three views, clears the binding tags of the title
 * and root, and calls invalidateAll so the first pass always runs. setAppColor and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under a lock and writes the title color if either bit was set.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterListPermissionBindingImpl extends AdapterListPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView has only an ID, so it is found by ID into slot 2. Its tag is not cleared, and
        // it is never colored.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public AdapterListPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the title at 1 and the ID-mapped image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterListPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // vSingleRoot in slot 0 is the row root itself, so no extra root field is needed.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.IconImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.tvTitle.setTag(null);
        this.vSingleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges the flags. Bit 1 alone passes the 0x3 test, so the
                // title color is rewritten.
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
        // Only variable id 1 is recognised. Other ids return false, and a value that is not an
        // AppColor throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the variable id of appColor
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
        // Notifies property 1 immediately, while the title changes only on the scheduled rebind.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a setAppColor made during this pass
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        int androidXUCAppColorGetTextSubAppColorNull = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;
        boolean androidXUCAppColorNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // The null check picks the source: a null appColor leaves the color at 0,
                // otherwise getTextSub supplies it.
                androidXUCAppColorNull = (appColor) != (null);
            if (androidXUCAppColorNull) {
                // read AppColor != null ? AppColor.getTextSub() : 0
                androidXUCAppColorGetTextSubAppColorNull = androidXUCAppColorNull ? appColor.getTextSub() : 0;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction with no AppColor, the flags are 0x2, so tvTitle receives
            // 0. After setAppColor it receives getTextSub.
            this.tvTitle.setTextColor(androidXUCAppColorGetTextSubAppColorNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
