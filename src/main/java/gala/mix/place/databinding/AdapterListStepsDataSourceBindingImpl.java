/*
 * Colors the steps data-source row from the bound AppColor: the icon ring takes white, while the
 * title and sub title both take textSub. setAppColor and invalidateAll record work in mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes the flags, resets them to
 * zero, reads both colors once and applies them to the three views. mapBindings fills four slots
 * from the inflated root, and the private constructor hands them to the superclass by index.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterListStepsDataSourceBindingImpl extends AdapterListStepsDataSourceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public AdapterListStepsDataSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterListStepsDataSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the icon, 2 the title and 3 the sub title; these must match the
        // casts and the count of 4 above.
        super(bindingComponent, root, 0
                , (gala.mix.place.widget.theme.IconImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        this.vSingleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 1 goes to setAppColor after a cast, so a non-AppColor value throws
        // ClassCastException; other ids return false.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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
        // Taking the flags and zeroing them in one locked step means a setter call during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorTextSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves both colors at 0, and 0 is written to all three views.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.textSub
                    appColorTextSub = appColor.getTextSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIcon.setRoundColor(appColorWhite);
            this.tvTitle.setTextColor(appColorTextSub);
            this.tvTitleSub.setTextColor(appColorTextSub);
        }
    }
}
