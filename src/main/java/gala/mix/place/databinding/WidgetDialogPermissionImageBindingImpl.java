/*
 * Applies an AppColor to the permission-image dialog's positive button and its label through a
 * dirty-flag rebind cycle. The public constructor has mapBindings collect the views into an
 * eight-slot array, passes them to the base class and calls invalidateAll. setAppColor and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object's lock and writes the colors. Bit 0x1 marks a new AppColor
 * and bit 0x2 a full refresh. Only a full refresh also sets the button's rounded bottom.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public class WidgetDialogPermissionImageBindingImpl extends WidgetDialogPermissionImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the array slot for each view that is found by id. Slots 0 to 2 are missing here;
        // the private constructor uses them for the root, the positive button and its label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.v_content, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.v_contentTextBox, 6);
        sViewsWithIds.put(R.id.v_indicator_box, 7);
    }

    public WidgetDialogPermissionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root and fills an 8-slot array, one slot per view the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetDialogPermissionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemeImageView) bindings[3]
            , (ThemeRelativeLayoutButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (ViewPager) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnPositive.setTag(null);
        this.tvPositive.setTag(null);
        this.vRoot.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Makes the first executeBindings apply colors and the rounded bottom even if setAppColor
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of adding it to the existing flags. A pending 0x1 is still
                // served, because 0x2 also passes the 0x3 check in executeBindings.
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
        // Only id 1 is accepted. A value that is not an AppColor throws ClassCastException, and
        // any other id returns false without changing anything.
        boolean variableSet = true;
        // 1 is the binding variable id of appColor
        if (1 == variableId) {
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable AppColor appColor) {
        // The field is stored before bit 0x1 is set, so the scheduled pass reads the new value.
        // Listeners of property 1 are told about the change.
        this.mAppColor = appColor;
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
        // Taking and zeroing the flags under the lock means a setAppColor during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If mAppColor is null these stay 0, a fully transparent color int, and are applied as
        // such.
        int appColorCircleA = 0;
        AppColor appColor = mAppColor;
        int appColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        // Example: after setAppColor the flags are 0x1. 0x1 & 0x3 is nonzero, so both colors are
        // applied, while 0x1 & 0x2 is zero, so the rounded bottom is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPositive.setBackgroundColor(appColorCircleA);
            this.tvPositive.setTextColor(appColorWhite);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end
    */
}
