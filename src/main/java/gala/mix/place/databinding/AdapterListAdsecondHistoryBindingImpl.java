/*
 * Implements the history row binding. It sorts the layout's views into a seventeen-slot array,
 * keeps a two-bit dirty mask, and on each rebind applies AppColor to the type label, its
 * background and the report text. setAppColor and invalidateAll set bits under the instance lock
 * and request a rebind. executeBindings later consumes the bits.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterListAdsecondHistoryBindingImpl extends AdapterListAdsecondHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen views found by id fill slots 4 to 16. Slots 0 to 3 come from binding tags and
        // hold the root, vType, tvType and tvReport, which makes up the seventeen entries
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu_root, 4);
        sViewsWithIds.put(R.id.v_item, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.v_body1, 7);
        sViewsWithIds.put(R.id.tv_title_1, 8);
        sViewsWithIds.put(R.id.tv_message_1, 9);
        sViewsWithIds.put(R.id.v_body2, 10);
        sViewsWithIds.put(R.id.tv_title_2, 11);
        sViewsWithIds.put(R.id.tv_message_2, 12);
        sViewsWithIds.put(R.id.v_body3, 13);
        sViewsWithIds.put(R.id.tv_title_3, 14);
        sViewsWithIds.put(R.id.tv_message_3, 15);
        sViewsWithIds.put(R.id.v_report, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterListAdsecondHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterListAdsecondHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (gala.mix.place.widget.theme.ThemeRelativeLayout) bindings[1]
            );
        this.tvReport.setTag(null);
        this.tvType.setTag(null);
        this.vType.setTag(null);
        // The root RelativeLayout sits at slot 0 and is kept in a private field because the base
        // class exposes no field for it. Its tag is cleared like those of the other tagged views
        // before the root is linked to this binding.
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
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
        // Variable id 1 is the only accepted id. Any other id returns false and changes nothing.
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
        // Flags are read and zeroed together under the lock. A change that arrives mid-bind
        // therefore sets new bits for another pass rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorButton = 0;

        // Both triggers count: 0x1 after setAppColor and 0x2 after invalidateAll, and the initial
        // all-ones value also passes the 0x3 mask. A null appColor leaves white and button at 0,
        // so the text and the background become transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.button
                    appColorButton = appColor.getButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvReport and tvType take the white color, and vType's background takes the button
            // color. All other views, including the numbered titles and messages, are left
            // uncolored by this binding.
            this.tvReport.setTextColor(appColorWhite);
            this.tvType.setTextColor(appColorWhite);
            this.vType.setBackgroundColor(appColorButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
