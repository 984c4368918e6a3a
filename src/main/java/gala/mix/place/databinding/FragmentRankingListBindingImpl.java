/*
 * Concrete binding for the ranking list layout, which embeds an adapter_ranking layout whose own
 * binding is kept as a child. Views are located once in the constructor, and the child binding is
 * registered as contained so its rebinds go through this binding. A color set here is forwarded to
 * the child during executeBindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also act on the child, so the two stay in step.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRankingListBindingImpl extends FragmentRankingListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table sized for the layout's 9 slots; the view in slot 1 holds an include tagged
        // "adapter_ranking" whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"adapter_ranking"},
            new int[] {2},
            new int[] {gala.mix.place.R.layout.adapter_ranking});
        // Id-only views take slots 3–8, after the root (0), the LinearLayout (1) and the included
        // binding (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gala.mix.place.R.id.v_segment_gray, 3);
        sViewsWithIds.put(gala.mix.place.R.id.v_indicator, 4);
        sViewsWithIds.put(gala.mix.place.R.id.v_segment_container, 5);
        sViewsWithIds.put(gala.mix.place.R.id.v_recyclerView, 6);
        sViewsWithIds.put(gala.mix.place.R.id.recyclerView, 7);
        sViewsWithIds.put(gala.mix.place.R.id.v_scroll_shadow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding object for the included adapter_ranking layout, taken from slot 2 rather than being
     * a view.
     */
    @NonNull
    private final gala.mix.place.databinding.AdapterRankingBinding mboundView11;

    public FragmentRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (gala.mix.place.widget.ShadowView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (gala.mix.place.databinding.AdapterRankingBinding) bindings[2];
        // Registers the child so its rebind requests are routed to this binding, which then runs
        // them through executeBindingsOn.
        setContainedBinding(this.mboundView11);
        this.vFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the child as well, so a full rebind also refreshes the included layout even if
     * its own state was clean.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Also counts the child's pending work, so the result is true even when this binding's own
     * flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        super.requestRebind();
    }

    /**
     * Gives the child the same lifecycle owner, so any lifecycle-aware data it observes follows
     * this fragment's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the color before running the child, so the child's bind in this same pass already
     * sees it. executeBindingsOn runs on every pass, even when the mask test fails, because the
     * child can have dirty state of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor AppColor = mAppColor;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setAppColor(AppColor);
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
