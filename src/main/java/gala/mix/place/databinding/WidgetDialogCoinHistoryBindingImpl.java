/*
 * Concrete binding for widget_dialog_coin_history: it locates the views, tracks pending changes in
 * a bit mask and copies AppColor's alwaysDarkGray into the title's text color. The constructor
 * maps the view tree into a nine-slot array, passes the slots to the base class and calls
 * invalidateAll so the first rebind runs. setAppColor sets bit 0x1 and requests a rebind, and
 * executeBindings takes and clears the mask before applying the color. The methods synchronize on
 * the binding whenever they read or write mDirtyFlags.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogCoinHistoryBindingImpl extends WidgetDialogCoinHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and the title,
        // have no entry and are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.v_content, 3);
        sViewsWithIds.put(R.id.v_contentTextBox, 4);
        sViewsWithIds.put(R.id.v_recyclerView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.v_line_bottom, 7);
        sViewsWithIds.put(R.id.tv_lable, 8);
    }

    public WidgetDialogCoinHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetDialogCoinHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots don't follow field order: bindings[0] is the root and bindings[1] is the title.
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that were used to find these views during mapping.
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so the title color is set even if setAppColor is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 instead of OR-ing it, which replaces any pending bits; 0x2 alone
                // still matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this returns true until executeBindings first
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAppColor that arrives during binding
            // sets new bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when appColor is null, so the title then gets ARGB 0, a fully transparent color.
        int androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // 0x3 covers appColor (0x1) and a full refresh (0x2). After invalidateAll the mask is 0x2,
        // and 0x2 & 0x3 = 0x2, so the color is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appColor != null) {
                    // read appColor.alwaysDarkGray
                    androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
