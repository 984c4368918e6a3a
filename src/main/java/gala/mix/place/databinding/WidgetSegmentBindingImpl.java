/*
 * Binds the three-tab segment layout and tints its three labels with the AppColor white value. The
 * constructor fills five slots, hands them to WidgetSegmentBinding and marks everything dirty.
 * setAppColor and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the bits and applies the color when either was set. vIndicator and vSegmentGray receive
 * no color here.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class WidgetSegmentBindingImpl extends WidgetSegmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator is found by its ID into slot 4. The labels in slots 1 to 3 and the root in
        // slot 0 come from layout markers, and their tags are cleared below.
        sViewsWithIds.put(R.id.v_indicator, 4);
    }

    public WidgetSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.vSegmentGray.setTag(null);
        setRootTag(root);
        // Forces a first pass so the labels are colored, or given 0 if no AppColor has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so a full repaint follows.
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
        // Accepts only variable ID 1; any other ID returns false, and a non-AppColor value fails
        // the cast.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        // The value is stored before the flag is set, so the next binding pass reads the new
        // color.
        this.mAppColor = AppColor;
        synchronized(this) {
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
        // Snapshot and reset under the lock, so a concurrent setAppColor leaves new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null AppColor leaves appColorWhite at 0 for all three labels.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tv1.setTextColor(appColorWhite);
            this.tv2.setTextColor(appColorWhite);
            this.tv3.setTextColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
