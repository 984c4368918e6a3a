/*
 * Concrete binding for activity_image_picker_gallery. It maps three views by id and takes the root
 * from slot 0. The dirty mask is set to 0x2 by invalidateAll and cleared by executeBindings, and
 * no view is written in between. setAppColor keeps the color for getAppColor only. It does not
 * mark the binding dirty, so a new color causes no binding pass.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class ActivityImagePickerGalleryBindingImpl extends ActivityImagePickerGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar takes slot 1, the fragment container slot 2 and the RecyclerView slot 3. The
        // root occupies slot 0.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_fragment_root, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityImagePickerGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is one more than the highest slot (3). It has to grow if a slot is added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickerGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0. Slot 3 is passed first because the base
        // constructor lists recyclerView first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (gala.mix.place.widget.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's mapping tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it. It only makes hasPendingBindings true until
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done inside the lock so it sees writes made by invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 (appColor) is accepted. For any other id, the method changes nothing and
        // reports false.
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
        // No dirty bit is set and no rebind is requested, so the new value does not schedule a
        // binding pass.
        this.mAppColor = AppColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes could dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the mask, because no view in this layout depends on a variable.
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
