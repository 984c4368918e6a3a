/*
 * Colors the push dialog's title and message from an AppColor. setAppColor records the value, sets
 * bit 0x1, notifies property 1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then, if either bit was set, reads
 * textSub and alwaysDarkGray and applies them to the two texts.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogAchievementPushBindingImpl extends WidgetDialogAchievementPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven views found by id fill slots 3 to 9. Slot 0 is the root and slots 1 and 2 are the
        // title and message, which the layout binds, giving the 10 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.v_popup_bg, 5);
        sViewsWithIds.put(R.id.v_content, 6);
        sViewsWithIds.put(R.id.v_img, 7);
        sViewsWithIds.put(R.id.v_img_bg, 8);
        sViewsWithIds.put(R.id.iv_img, 9);
    }

    public WidgetDialogAchievementPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDialogAchievementPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Title, message and root are the views located by tag. Their tags are cleared once
        // mapping is done.
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full refresh bit, which the 0x3 mask handles
                // just like an appColor change.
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
            // Set under the lock so the bit cannot be lost to the concurrent swap in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property 1, the appColor id that setVariable also matches.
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
            // Reading and zeroing in one step means a change that lands mid-paint leaves a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorTextSub = 0;
        int appColorAlwaysDarkGray = 0;

        // For example, a setAppColor alone leaves 0x1, and 0x1 & 0x3 = 1, so both colors are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null AppColor both colors stay 0, so both texts are drawn transparent.
                if (appColor != null) {
                    // read appColor.textSub
                    appColorTextSub = appColor.getTextSub();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message takes textSub and the title takes alwaysDarkGray.
            this.tvMessage.setTextColor(appColorTextSub);
            this.tvTitle.setTextColor(appColorAlwaysDarkGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
        flag mapping end*/
}
