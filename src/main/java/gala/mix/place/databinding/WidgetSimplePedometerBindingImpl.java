/*
 * Binds an AppColor to a pedometer widget layout, tinting its two text views with the color's
 * white value. The constructor resolves views into slots, clears their tags and calls
 * invalidateAll, which marks everything dirty and schedules a rebind. setAppColor and setVariable
 * store the color and set bit 0x1. executeBindings later takes and clears the dirty bits under the
 * lock, then applies the color when bit 0x1 or 0x2 is set. The DecoView is exposed through the
 * base class, but no color is applied to it.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class WidgetSimplePedometerBindingImpl extends WidgetSimplePedometerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // decoView is found by id and lands in slot 3, after the tagged views in slots 0 to 2
        // (root, tvMain, tvSub).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decoView, 3);
    }
    /**
     * Bit 0x1 means the AppColor changed and bit 0x2 means a full rebind was requested; any
     * nonzero value counts as pending work.
     */
    private long mDirtyFlags = -1L;

    public WidgetSimplePedometerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array, one slot per view this binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetSimplePedometerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DecoView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.tvMain.setTag(null); 
        this.tvSub.setTag(null); 
        this.vRoot.setTag(null); 
        setRootTag(root);
        // Schedules the first bind, so text colors get written even if setAppColor is never
        // called; with no color both texts get 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the full-rebind bit; since
                // executeBindings tests mask 0x3, the views are updated either way.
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
        // Id 1 is the only variable accepted; any other id returns false, so callers can tell it
        // was not applied.
        if (1 == variableId) {
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor AppColor) {
        mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setAppColor arriving during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        AppColor appColor = mAppColor;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the color
        // is read; a null AppColor leaves appColorWhite at 0, a fully transparent color.
        if ((dirtyFlags & 0x3L) != 0) {
            if (appColor != null) {
                appColorWhite = appColor.getWhite();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tvMain.setTextColor(appColorWhite);
            tvSub.setTextColor(appColorWhite);
        }
    }
}
