/*
 * Concrete binding for the report layout that fills the parent's thirty-five view fields and
 * colors three of them from the AppColor. The public constructor has mapBindings collect a
 * thirty-five-slot array, and the private one casts each slot into place, clears the tags of the
 * colored views and the root and schedules a first pass. setAppColor and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and, when either is set, applies the color's white value to tvHeader, tvReport and
 * vBox1.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class FragmentAdsecondReportBindingImpl extends FragmentAdsecondReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the mapBindings array and must match the casts in the private
        // constructor; slots 0 to 3 are not listed because they hold the root and the three views
        // colored in executeBindings.
        sViewsWithIds.put(R.id.v_list, 4);
        sViewsWithIds.put(R.id.tv_guide, 5);
        sViewsWithIds.put(R.id.v_extra_info, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v_radio, 8);
        sViewsWithIds.put(R.id.v_radio_1, 9);
        sViewsWithIds.put(R.id.radioButton1, 10);
        sViewsWithIds.put(R.id.tv_radio_1, 11);
        sViewsWithIds.put(R.id.v_radio_2, 12);
        sViewsWithIds.put(R.id.radioButton2, 13);
        sViewsWithIds.put(R.id.tv_radio_2, 14);
        sViewsWithIds.put(R.id.v_radio_3, 15);
        sViewsWithIds.put(R.id.radioButton3, 16);
        sViewsWithIds.put(R.id.tv_radio_3, 17);
        sViewsWithIds.put(R.id.v_input_offer_name, 18);
        sViewsWithIds.put(R.id.et_input_offer_name, 19);
        sViewsWithIds.put(R.id.tv_warning_offer_name, 20);
        sViewsWithIds.put(R.id.v_input_date, 21);
        sViewsWithIds.put(R.id.tv_input_date, 22);
        sViewsWithIds.put(R.id.v_input_email, 23);
        sViewsWithIds.put(R.id.et_input_email, 24);
        sViewsWithIds.put(R.id.tv_warning_email, 25);
        sViewsWithIds.put(R.id.v_input_fullname, 26);
        sViewsWithIds.put(R.id.et_input_fullname, 27);
        sViewsWithIds.put(R.id.tv_warning_fullname, 28);
        sViewsWithIds.put(R.id.v_input_message, 29);
        sViewsWithIds.put(R.id.et_input_message, 30);
        sViewsWithIds.put(R.id.tv_warning_message, 31);
        sViewsWithIds.put(R.id.v_submit, 32);
        sViewsWithIds.put(R.id.iv_adscond, 33);
        sViewsWithIds.put(R.id.v_scroll_shadow, 34);
    }

    public FragmentAdsecondReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-five slots: 0 for the root, 1 to 3 for the colored views and 4 to 34 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAdsecondReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (gala.mix.place.widget.ShadowView) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            );
        // Slots 0 to 3 have no id entry, so mapBindings locates them by tag; those tags are
        // cleared once the views are held, and setRootTag then stores this binding on root.
        this.tvHeader.setTag(null);
        this.tvReport.setTag(null);
        this.vBox1.setTag(null);
        this.vFragmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means refresh everything; assigning it replaces the all-ones start
                // value before requestRebind schedules executeBindings.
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
        // Only id 1 is handled, and a value of another type fails the cast with
        // ClassCastException; any other id returns false.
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
        // Setting flag 0x1 under the lock before notifyPropertyChanged and requestRebind ensures
        // the scheduled executeBindings sees the change; a null color is accepted and later paints
        // with 0.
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
        // Copying and clearing the flags in one locked step means a setAppColor that runs during
        // this pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        // Stays 0 when appColor is null; 0 as an ARGB int is fully transparent, so the header
        // text, report text and vBox1 background would not show.
        int appColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the three
        // views are set to 0 if no color was given; after setAppColor the flags hold 0x1 and the
        // same three calls use the color's white value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvHeader.setTextColor(appColorWhite);
            this.tvReport.setTextColor(appColorWhite);
            this.vBox1.setBackgroundColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
