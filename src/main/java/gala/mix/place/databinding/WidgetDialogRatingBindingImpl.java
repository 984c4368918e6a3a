/*
 * Recolors the rating dialog's title and message text from an AppColor through a dirty-flag rebind
 * cycle. The public constructor uses mapBindings to collect the views into a twelve-slot array,
 * passes them to the base class and calls invalidateAll. setAppColor sets bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits under the
 * object's lock, then writes the two text colors. The rating icons, close button and containers
 * get no bound values.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeImageView;

public class WidgetDialogRatingBindingImpl extends WidgetDialogRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array slots for the views found by id. Slots 0 to 2 are absent here; the private
        // constructor uses them for the root, the title and the message.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.v_popup_bg, 5);
        sViewsWithIds.put(R.id.v_content, 6);
        sViewsWithIds.put(R.id.iv_rating_1, 7);
        sViewsWithIds.put(R.id.iv_rating_2, 8);
        sViewsWithIds.put(R.id.iv_rating_3, 9);
        sViewsWithIds.put(R.id.iv_rating_4, 10);
        sViewsWithIds.put(R.id.iv_rating_5, 11);
    }

    public WidgetDialogRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates a 12-slot array, enough for slot 11, which holds the fifth rating icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetDialogRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemeImageView) bindings[4]
            , (IconImageView) bindings[7]
            , (IconImageView) bindings[8]
            , (IconImageView) bindings[9]
            , (IconImageView) bindings[10]
            , (IconImageView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags that let mapBindings find the title, message and root.
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Stores this binding on the root view so the library can retrieve it from that view.
        setRootTag(root);
        // Schedules an initial pass, so the text colors are set even before any AppColor arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. That bit alone passes the 0x3 check, so a pending
                // 0x1 change is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is recognized. Other ids return false and change nothing, and a wrong value
        // type for id 1 throws ClassCastException.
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
        // The field is set first so the scheduled pass reads it. Bit 0x1 is then added, listeners
        // of property 1 are informed and a rebind is requested.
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
        // Copying and zeroing the flags under one lock keeps a concurrent setAppColor's bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0, a fully transparent color, when mAppColor is null.
        int appColorTextSub = 0;
        int appColorAlwaysDarkGray = 0;
        AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.textSub
                    appColorTextSub = appColor.getTextSub();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        // Example: a new AppColor gives flags 0x1, and 0x1 & 0x3 is nonzero, so both texts are
        // recolored. A full refresh with 0x2 does the same. Unlike the permission dialogs, 0x2
        // triggers no extra step here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvMessage.setTextColor(appColorTextSub);
            this.tvTitle.setTextColor(appColorAlwaysDarkGray);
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
