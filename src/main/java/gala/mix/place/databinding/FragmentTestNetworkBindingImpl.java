/*
 * Binds the network-test fragment's views and recolors them from an AppColor whenever it is
 * replaced or a full rebind is requested. The constructor gathers the inflated views into an
 * eight-slot array, passes the typed views to the base class and marks everything dirty.
 * setAppColor and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, then applies the white text color and the
 * circleA background.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentTestNetworkBindingImpl extends FragmentTestNetworkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression are looked up by id into fixed slots; slots 4 to
        // 7 feed the scrollView, et_delay, et_random and btn_reset arguments of the base
        // constructor.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.et_delay, 5);
        sViewsWithIds.put(R.id.et_random, 6);
        sViewsWithIds.put(R.id.btn_reset, 7);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTestNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 3 hold the tagged views and slots 4 to 7
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTestNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.Button) bindings[7], (com.rengwuxian.materialedittext.MaterialEditText) bindings[5], (com.rengwuxian.materialedittext.MaterialEditText) bindings[6], (android.widget.ScrollView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.RelativeLayout) bindings[2]);
        // Clearing the tags removes the markers that were used to find these views while mapping.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleMain1.setTag(null);
        this.vNextBox.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings paint colors even
        // before any AppColor is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because 0x2 alone already passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false so the caller knows the value was
        // ignored.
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
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setAppColor that arrives
            // during this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        // With a null AppColor both colors stay 0. For example, invalidateAll before any
        // setAppColor gives dirtyFlags 0x2, which passes the 0x3 mask, skips the reads and applies
        // 0.
        int androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.circleA
                    androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvTitleMain1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            // The int color is wrapped in a drawable because the background adapter takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vNextBox, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
