/*
 * Concrete binding for activity_main. It maps the view pager by id and takes the root from slot 0.
 * Its dirty mask is set by invalidateAll and cleared by executeBindings without any view being
 * written. setAppColor only records the color, so it is available through getAppColor but never
 * pushed to a view.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is found by id, in slot 1. The root fills slot 0.
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 2 entries: the highest slot (1) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is watched. The root comes from slot 0
        // and the pager from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (gala.mix.place.widget.CustomViewPager) bindings[1]
            );
        // The mapping tag on the root is cleared, then setRootTag ties this binding to the root
        // view.
        this.activityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable. It makes the binding report pending work until
                // the next pass.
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
        // Returns true only for variable id 1, appColor. Any other id is ignored and reported as
        // false.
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
        // Without a dirty bit or a rebind request, setting the color does not trigger a binding
        // pass.
        this.mAppColor = AppColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view here is bound to a value.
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
