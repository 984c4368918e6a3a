/*
 * Binds the my-rewards detail layout. It maps seven views from the root: six exposed to callers
 * and the root ConstraintLayout kept privately. It then recolors five of them from one AppColor.
 * setAppColor and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes those bits, reads the white, sub and off colors once, and writes
 * them to the header, number, title, terms text and the number's background.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

public class AdapterDetailMyrewardsBindingImpl extends AdapterDetailMyrewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // v_terms has an id but no bound expression, so mapBindings can only find it through this
        // id entry, which stores it at index 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_terms, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterDetailMyrewardsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0, the tagged views at 1 to 5 and v_terms at 6. A
        // count below 7 would leave v_terms out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDetailMyrewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the base constructor's parameter order, not numeric order. tvHeader
        // is 1, tvNum 3, tvTermsAndConditions 5, tvTitle 4, vNum 2 and vTerms 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ThemeRelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            );
        // The root is not among the base class's fields, so it is kept here for clearing its tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        this.tvNum.setTag(null);
        this.tvTermsAndConditions.setTag(null);
        this.tvTitle.setTag(null);
        // vTerms is skipped because it was found by id, not by a tag.
        this.vNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still passes the 0x3 test in executeBindings, so every color is
                // rewritten even if appColor has not changed.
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
        // 1 is the id of the appColor variable
        if (1 == variableId) {
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor appColor) {
        this.mAppColor = appColor;
        synchronized(this) {
            // OR preserves any pending invalidate bit. The call then notifies property id 1 and
            // requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter called during this
            // method marks a new change instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        AppColor appColor = mAppColor;
        int appColorOff = 0;
        int appColorSub = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null AppColor leaves all three colors at 0. The texts then become transparent
                // and vNum's background is transparent.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.off
                    appColorOff = appColor.getOff();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // White goes to the header and number text, sub goes to the title and terms text, and
            // off is used as vNum's background.
            this.tvHeader.setTextColor(appColorWhite);
            this.tvNum.setTextColor(appColorWhite);
            this.tvTermsAndConditions.setTextColor(appColorSub);
            this.tvTitle.setTextColor(appColorSub);
            this.vNum.setBackgroundColor(appColorOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
