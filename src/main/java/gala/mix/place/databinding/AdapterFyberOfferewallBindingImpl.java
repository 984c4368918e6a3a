/*
 * Holds the seven views of a list row and recolours them from an AppColor palette. The constructor
 * locates the views, casts them into the parent's fields and calls invalidateAll. From then on,
 * setAppColor and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the same lock and pushes the palette's white, sub
 * and fyber colours onto the views. Bit 0x1 means the colour changed and bit 0x2 means a full
 * refresh; either one leads to the same writes.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFyberOfferewallBindingImpl extends AdapterFyberOfferewallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the object counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterFyberOfferewallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root LinearLayout, and 1 to 6 are the child views cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterFyberOfferewallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[6]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each located view's tag is reset to null, so no lookup marker stays on the views.
        this.btnMenuRoot.setTag(null);
        this.coinView.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.tvOfferType1.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings colours the views even if
        // setAppColor is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit merges into the full refresh; 0x2
                // alone triggers the same writes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id notifyPropertyChanged receives in setAppColor; any other id returns
        // false, so the caller knows this binding does not own it.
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
        synchronized(this) {
            // The bit is ORed so that a pending 0x2 survives; the notice and rebind happen outside
            // the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0 in the constructor), so
        // no field event ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setAppColor racing with this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorWhite = 0;
        int appColorSub = 0;
        int appColorFyber = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null palette leaves all three values at 0; for the text views that is fully
                // transparent text.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.fyber
                    appColorFyber = appColor.getFyber();
                }
        }
        // Example: after construction mDirtyFlags is 0x2 and setAppColor makes it 0x3; 0x3 & 0x3
        // is nonzero, so all six views are written once and the flags return to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            this.ivIcon.setRoundColor(appColorFyber);
            this.tvOfferType1.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
        }
    }
}
