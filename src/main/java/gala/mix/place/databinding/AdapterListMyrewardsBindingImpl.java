/*
 * Paints a rewards list row from an AppColor: the white value goes to the image's round color and
 * the title, and the sub value goes to the arrow image and the subtitle. The constructor maps
 * seven views, keeps the row root in mboundView0, clears binding tags and calls invalidateAll so
 * that the first pass always runs. setAppColor and invalidateAll only raise bits in mDirtyFlags
 * and request a rebind. executeBindings later swaps the bits out under a lock and writes all four
 * colors when either bit was set.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterListMyrewardsBindingImpl extends AdapterListMyrewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnMenuRoot and vItem carry IDs but no binding tag, so they are looked up by ID into
        // slots 5 and 6, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.btn_menu_root, 5);
        sViewsWithIds.put(R.id.v_item, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterListMyrewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterListMyrewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnMenuRoot comes from slot 5 and is an inner view. The row root in slot 0 is kept
        // separately in mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (gala.mix.place.widget.theme.IconImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.imageView.setTag(null);
        this.ivArrow.setTag(null);
        // The root has to be cast and stored here because the superclass exposes no field for it,
        // yet its binding tag still needs clearing.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bit 0. Bit 1 alone still passes the 0x3
                // mask, so all four colors are rewritten.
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
        // Only variable id 1 maps to appColor. Any other id returns false and leaves the binding
        // untouched.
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
        // Observers of property 1 are notified first. The views change only when the requested
        // rebind executes.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock ensures that a concurrent setAppColor
            // sets a new bit for the next pass instead of being cleared.
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int androidXUCAppColorGetWhite = 0;
        int androidXUCAppColorGetSub = 0;

        // Example: with appColor null and flags 0x2 from the constructor, both colors stay 0 and 0
        // is applied to all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read AppColor.getWhite()
                    androidXUCAppColorGetWhite = appColor.getWhite();
                    // read AppColor.getSub()
                    androidXUCAppColorGetSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image takes white as its round color, while the arrow takes sub as its image
            // color.
            this.imageView.setRoundColor(androidXUCAppColorGetWhite);
            this.ivArrow.setImageColor(androidXUCAppColorGetSub);
            this.tvTitle.setTextColor(androidXUCAppColorGetWhite);
            this.tvTitleSub.setTextColor(androidXUCAppColorGetSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
