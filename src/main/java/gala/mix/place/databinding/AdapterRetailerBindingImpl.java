/*
 * Supplies the concrete adapter_retailer binding, whose only painted view is cardViewOut: its
 * background takes AppColor.off and its stroke takes AppColor.circleB. The constructor maps three
 * slots and marks all bindings dirty. setAppColor records the palette and sets dirty bit 0x1.
 * executeBindings snapshots and clears the bits under the lock before painting the card.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterRetailerBindingImpl extends AdapterRetailerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // imageView has an id but no binding expression, so mapBindings finds it by id and puts it
        // in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterRetailerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterRetailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the card and slot 2 the image; slot 0, the root RelativeLayout, has no public
        // field and is kept in mboundView0.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[1]
            , (gala.mix.place.widget.theme.IconImageView) bindings[2]
            );
        // Only the tag-found views in slots 0 and 1 have their binding tags cleared; imageView is
        // left untouched.
        this.cardViewOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 maps to appColor; any other id returns false and leaves the binding unchanged.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setAppColor that arrives after this snapshot sets its bit again and triggers another
        // pass, so no palette change is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorCircleB = 0;
        int appColorOff = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.circleB
                    appColorCircleB = appColor.getCircleB();
                    // read appColor.off
                    appColorOff = appColor.getOff();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both card colors fall back to 0 when appColor is null.
            this.cardViewOut.setBackgroundColor(appColorOff);
            this.cardViewOut.setStrokeColor(appColorCircleB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
