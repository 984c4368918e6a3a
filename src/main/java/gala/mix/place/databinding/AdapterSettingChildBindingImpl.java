/*
 * Applies the colours of one AppColor object to the views of a settings child row, on top of the
 * view fields held by the parent binding class. The constructor resolves the views into a 40-slot
 * array, hands them to the parent, clears their lookup tags and marks the whole row dirty.
 * setAppColor or setVariable stores the colour object and sets a dirty bit, and the rebind it
 * requests leads to executeBindings. That pass takes and clears the bits under the lock, reads the
 * colours and pushes them into the views. The bits in mDirtyFlags are the state the setters and
 * the pass share.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class AdapterSettingChildBindingImpl extends AdapterSettingChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and stored at the slot given
        // here. Slots 31 to 39 follow on from the tagged views in slots 0 to 30, so every index
        // stays below the 40 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_body1, 31);
        sViewsWithIds.put(R.id.v_setting_click, 32);
        sViewsWithIds.put(R.id.v_segment, 33);
        sViewsWithIds.put(R.id.v_body2, 34);
        sViewsWithIds.put(R.id.v_theme_1, 35);
        sViewsWithIds.put(R.id.v_theme_2, 36);
        sViewsWithIds.put(R.id.v_theme_4, 37);
        sViewsWithIds.put(R.id.v_theme_3, 38);
        sViewsWithIds.put(R.id.tv_theme_13, 39);
    }
    /**
     * Slot 30 has no field in the parent class, so it is kept here; executeBindings sets its
     * background to the line colour.
     */
    @NonNull
    private final android.view.View mboundView30;

    public AdapterSettingChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot, 39, that the next constructor reads, so every cast
        // below has a slot to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private AdapterSettingChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 39 (id tv_theme_13) sits between slots 23 and 24, and slot 38 (id v_theme_3) is
        // passed before slot 37 (id v_theme_4). The 0 is the count of observed fields, so no field
        // listeners are set up.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[5]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[8]
            , (gala.mix.place.widget.theme.IconImageView) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (gala.mix.place.widget.theme.ThemeTextButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[12]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[21]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[22]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[23]
            , (android.widget.ImageButton) bindings[39]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[24]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[25]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[26]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[27]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[28]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[29]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[13]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[14]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[15]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[16]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[17]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[18]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[19]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            );
        // Clears the tags that mapBindings used to find the tagged views, leaving the tag free for
        // other code; views found by id in slots 31 to 39 are left alone.
        this.btnSegment1.setTag(null);
        this.btnSegment2.setTag(null);
        this.ivArrow.setTag(null);
        // Slot 30 is cast and stored before its tag is cleared, since no parent field holds it.
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.recyclerItemSb.setTag(null);
        this.tvButton.setTag(null);
        this.tvSegment1.setTag(null);
        this.tvSegment1Hidden.setTag(null);
        this.tvSegment2.setTag(null);
        this.tvSegment2Hidden.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTheme1.setTag(null);
        this.tvTheme10.setTag(null);
        this.tvTheme11.setTag(null);
        this.tvTheme12.setTag(null);
        this.tvTheme14.setTag(null);
        this.tvTheme15.setTag(null);
        this.tvTheme16.setTag(null);
        this.tvTheme17.setTag(null);
        this.tvTheme18.setTag(null);
        this.tvTheme19.setTag(null);
        this.tvTheme2.setTag(null);
        this.tvTheme3.setTag(null);
        this.tvTheme4.setTag(null);
        this.tvTheme5.setTag(null);
        this.tvTheme6.setTag(null);
        this.tvTheme7.setTag(null);
        this.tvTheme8.setTag(null);
        this.tvTheme9.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Comes last because it schedules the first executeBindings pass, which reads every field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with 0x2, the full-refresh bit, rather than OR-ing. A
        // pending 0x1 is not lost, because executeBindings tests 0x3 and so reapplies the colours
        // anyway, and the 0x2-only block also reruns the segment rounding.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; with no included layouts there are no child
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setAppColor passes to notifyPropertyChanged. Any other
        // id is ignored and false tells the caller the value was not taken. A non-AppColor object
        // for id 1 throws ClassCastException at the cast.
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
        // Null is allowed; the next pass then pushes colour 0 into every view.
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that property 1 changed, then schedules
        // a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observed fields, so no field change can arrive and this always
        // reports no rebind needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs later in
            // this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zeros stay when appColor is null, so the views get colour 0, fully transparent in
        // ARGB, rather than keeping their old colours.
        int appColorButton = 0;
        int appColorSub = 0;
        int appColorLine = 0;
        int appColorCircleA = 0;
        int appColorBg = 0;
        int appColorWhite = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // Mask 0x3 matches a new AppColor (0x1) or a full refresh (0x2). For example, after only
        // setAppColor the flags are 0x1, and 0x1 & 0x3 is 1, so the colours are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.button
                    appColorButton = appColor.getButton();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.bg
                    appColorBg = appColor.getBg();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSegment1.setBackgroundColor(appColorButton);
            this.btnSegment2.setBackgroundColor(appColorButton);
            this.ivArrow.setImageColor(appColorSub);
            this.recyclerItemSb.setTintColor(appColorCircleA);
            this.tvButton.setTextColor(appColorWhite);
            this.tvButton.setBackgroundColor(appColorButton);
            this.tvSegment1.setTextColor(appColorWhite);
            this.tvSegment1Hidden.setTextColor(appColorWhite);
            this.tvSegment2.setTextColor(appColorWhite);
            this.tvSegment2Hidden.setTextColor(appColorWhite);
            this.tvSubTitle.setTextColor(appColorWhite);
            this.tvTheme1.setStrokeColor(appColorCircleA);
            this.tvTheme10.setStrokeColor(appColorCircleA);
            this.tvTheme11.setStrokeColor(appColorCircleA);
            this.tvTheme12.setStrokeColor(appColorCircleA);
            this.tvTheme14.setStrokeColor(appColorCircleA);
            this.tvTheme15.setStrokeColor(appColorCircleA);
            this.tvTheme16.setStrokeColor(appColorCircleA);
            this.tvTheme17.setStrokeColor(appColorCircleA);
            this.tvTheme18.setStrokeColor(appColorCircleA);
            this.tvTheme19.setStrokeColor(appColorCircleA);
            this.tvTheme2.setStrokeColor(appColorCircleA);
            this.tvTheme3.setStrokeColor(appColorCircleA);
            this.tvTheme4.setStrokeColor(appColorCircleA);
            this.tvTheme5.setStrokeColor(appColorCircleA);
            this.tvTheme6.setStrokeColor(appColorCircleA);
            this.tvTheme7.setStrokeColor(appColorCircleA);
            this.tvTheme8.setStrokeColor(appColorCircleA);
            this.tvTheme9.setStrokeColor(appColorCircleA);
            this.tvTitle.setTextColor(appColorWhite);
        }
        // Only invalidateAll sets 0x2, so the left and right rounding of the two segment buttons
        // is set on the first pass and after a full refresh, not on each colour change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSegment1.setRoundLeft(true);
            this.btnSegment2.setRoundRight(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable because setBackground takes
            // a drawable; slot 30 gets the line colour and the root layout the bg colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView30, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorLine));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorBg));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
