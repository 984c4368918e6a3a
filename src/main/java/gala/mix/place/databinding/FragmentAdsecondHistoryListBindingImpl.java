/*
 * Concrete binding for the history list layout. The public constructor has mapBindings collect the
 * root and five views into a six-slot array, and the private constructor casts each slot into the
 * matching parent field. It then clears the root's tag, stores itself on the root and schedules a
 * first rebind. None of these views reads the AppColor, so executeBindings only clears mDirtyFlags
 * and setAppColor only stores the value.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class FragmentAdsecondHistoryListBindingImpl extends FragmentAdsecondHistoryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the mapBindings array and must match a cast in the private
        // constructor; for example v_list goes to slot 1 and becomes vList.
        sViewsWithIds.put(R.id.v_list, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.v_scroll_shadow, 3);
        sViewsWithIds.put(R.id.v_submit, 4);
        sViewsWithIds.put(R.id.tv_report, 5);
    }

    public FragmentAdsecondHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root, which has no entry in sViewsWithIds, and slots 1 to 5
        // for the listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdsecondHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (gala.mix.place.widget.ShadowView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.vFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // full-refresh flag before requestRebind schedules executeBindings.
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
        // Only id 1 is known here; any other id yields false so the caller can tell this layout
        // has no such variable.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
