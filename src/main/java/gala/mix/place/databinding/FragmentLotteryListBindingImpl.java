/*
 * Connects the lottery list layout's views to typed fields. The static table gives each view with
 * an id a slot index. The public constructor has the layout's views collected into an array of ten
 * slots, and the private one hands those slots to the parent's fields in a fixed order.
 * invalidateAll marks the binding dirty and asks for a rebind, while setAppColor stores its value
 * without marking anything. executeBindings then only clears the flags that hasPendingBindings
 * reads.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

/**
 * Binding for fragment_lottery_list. No view in it reads appColor, so the value is only kept.
 */
public class FragmentLotteryListBindingImpl extends FragmentLotteryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, and the casts in the private
        // constructor must use the same numbers. Slot 0 is left for the root, so these start at 1.
        // A new view with an id needs a slot here and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_fragment_sub, 1);
        sViewsWithIds.put(R.id.v_notice, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.v_list, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.v_scroll_shadow, 6);
        sViewsWithIds.put(R.id.v_scroll_shadow_bottom, 7);
        sViewsWithIds.put(R.id.tv_need_help, 8);
        sViewsWithIds.put(R.id.tv_disclaimer, 9);
    }

    public FragmentLotteryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLotteryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the layout tag on the root view, which mapBindings has already read, before the
        // binding is tied to the root.
        this.vFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, which stands for a full rebind with no
                // variable change rather than an appColor change.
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
        // Any id other than 1 returns false, which tells the caller the variable does not belong
        // to this layout.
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
        this.mAppColor = AppColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound, so the pass only resets the flags, and hasPendingBindings turns
            // false until invalidateAll runs again.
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
