/*
 * Binds the fragment_profile layout's views to an AppColor and recolors them from it. The public
 * constructor locates views into a slot array, hands the typed ones to the superclass and keeps
 * six more privately. Callers set the color through setAppColor or setVariable, which set a dirty
 * bit and schedule a rebind. executeBindings later consumes the dirty bits, reads five color ints
 * and pushes them onto the views. mDirtyFlags is the state shared by these paths, and every access
 * to it is guarded by synchronizing on this.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots 18–38 of the bindings array for views found by id; the
     * constructor casts bindings[n] using the same numbers, for example v_profile lands in
     * bindings[20].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gala.mix.place.R.id.v_mypage_title, 18);
        sViewsWithIds.put(gala.mix.place.R.id.v_profile_outside, 19);
        sViewsWithIds.put(gala.mix.place.R.id.v_profile, 20);
        sViewsWithIds.put(gala.mix.place.R.id.v_nicknameBox, 21);
        sViewsWithIds.put(gala.mix.place.R.id.v_body, 22);
        sViewsWithIds.put(gala.mix.place.R.id.iv_gender, 23);
        sViewsWithIds.put(gala.mix.place.R.id.v_body_line1, 24);
        sViewsWithIds.put(gala.mix.place.R.id.iv_height, 25);
        sViewsWithIds.put(gala.mix.place.R.id.v_body_line2, 26);
        sViewsWithIds.put(gala.mix.place.R.id.iv_weight, 27);
        sViewsWithIds.put(gala.mix.place.R.id.v_horizontal_space, 28);
        sViewsWithIds.put(gala.mix.place.R.id.v_simplePedometerViewBox, 29);
        sViewsWithIds.put(gala.mix.place.R.id.simplePedometerView_1, 30);
        sViewsWithIds.put(gala.mix.place.R.id.simplePedometerView_2, 31);
        sViewsWithIds.put(gala.mix.place.R.id.simplePedometerView_3, 32);
        sViewsWithIds.put(gala.mix.place.R.id.lineChart, 33);
        sViewsWithIds.put(gala.mix.place.R.id.v_activity, 34);
        sViewsWithIds.put(gala.mix.place.R.id.iv_activity, 35);
        sViewsWithIds.put(gala.mix.place.R.id.tutorialView_setting, 36);
        sViewsWithIds.put(gala.mix.place.R.id.tutorialView_achievement, 37);
        sViewsWithIds.put(gala.mix.place.R.id.tutorialView_ranking, 38);
    }
    // views
    @NonNull
    private final android.view.View mboundView11;
    /**
     * These private views sit beside mboundView11 and are used only by the constructor and
     * executeBindings; the number in each name is its bindings slot, for example mboundView13
     * comes from bindings[13].
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final gala.mix.place.widget.theme.ThemeImageView mboundView8;

    /**
     * mapBindings walks root's hierarchy into a 39-element array (slots 0–38), placing tagged
     * views by their tag index and id-only views by sViewsWithIds.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each typed view to the superclass by slot; a local field count of 0 means no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.IconImageButton) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[23]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[25]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[6]
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[10]
            , (gala.mix.place.widget.theme.IconImageView) bindings[7]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[5]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[1]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[33]
            , (gala.mix.place.widget.SimplePedometerView) bindings[30]
            , (gala.mix.place.widget.SimplePedometerView) bindings[31]
            , (gala.mix.place.widget.SimplePedometerView) bindings[32]
            , (gala.mix.place.widget.TutorialView) bindings[37]
            , (gala.mix.place.widget.TutorialView) bindings[38]
            , (gala.mix.place.widget.TutorialView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // Each binding-tag marker has already done its job for mapBindings, so it is cleared to
        // leave the view's tag free for other use.
        this.ivAchievement.setTag(null);
        this.ivHome.setTag(null);
        this.ivNickname.setTag(null);
        this.ivProfile.setTag(null);
        this.ivRanking.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (gala.mix.place.widget.theme.ThemeImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvActivity.setTag(null);
        this.tvNickname.setTag(null);
        this.tvNoActivity.setTag(null);
        this.vFragmentRoot.setTag(null);
        this.vLine1.setTag(null);
        this.vLineRanking.setTag(null);
        // Attaches this binding to the root view so a later bind or lookup on the same view
        // returns this instance.
        setRootTag(root);
        // Schedules the first bind even if setAppColor is never called; with a null AppColor every
        // color then becomes 0, which as an ARGB int is fully transparent.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than OR-ing them in; that is enough because
     * executeBindings tests the mask 0x3, so bit 1 alone forces every view to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; this binding has no child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a variable by numeric id; only id 1 (appColor) is accepted, and
     * false tells the caller the id is unknown; a non-AppColor value for id 1 fails the cast.
     */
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

    /**
     * Stores the color before marking bit 0 dirty, so the rebind that requestRebind schedules
     * reads the new value; notifyPropertyChanged(1) lets anything observing this binding see the
     * change, and null is accepted.
     */
    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observables are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty flags under the lock, so a setAppColor that arrives during the
     * pass sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorOff = 0;
        int appColorSub = 0;
        int appColorNoImage = 0;
        int appColorWhite = 0;
        gala.mix.place.model.AppColor AppColor = mAppColor;
        int appColorLine = 0;

        // Bit 0 (color set) or bit 1 (full invalidate) both trigger the read; for example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {


            if (AppColor != null) {
                // read AppColor.off
                appColorOff = AppColor.getOff();
                // read AppColor.sub
                appColorSub = AppColor.getSub();
                // read AppColor.noImage
                appColorNoImage = AppColor.getNoImage();
                // read AppColor.white
                appColorWhite = AppColor.getWhite();
                // read AppColor.line
                appColorLine = AppColor.getLine();
            }
        }
        // Five colors are spread over the views: white for icons and most text, off for the
        // nickname and slot-8 backgrounds, line for the divider views, sub for the text in slots
        // 13–15, and noImage for the profile circle.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAchievement.setImageColor(appColorWhite);
            this.ivHome.setImageColor(appColorWhite);
            this.ivNickname.setBackgroundColor(appColorOff);
            this.ivProfile.setCircleColor(appColorNoImage);
            this.ivRanking.setImageColor(appColorWhite);
            this.ivSetting.setImageColor(appColorWhite);
            this.mboundView11.setBackgroundColor(appColorLine);
            this.mboundView12.setBackgroundColor(appColorLine);
            this.mboundView13.setTextColor(appColorSub);
            this.mboundView14.setTextColor(appColorSub);
            this.mboundView15.setTextColor(appColorSub);
            this.mboundView8.setBackgroundColor(appColorOff);
            this.tvActivity.setTextColor(appColorWhite);
            this.tvNickname.setTextColor(appColorWhite);
            this.tvNickname.setHintTextColor(appColorWhite);
            this.tvNoActivity.setTextColor(appColorWhite);
            this.vLine1.setBackgroundColor(appColorLine);
            this.vLineRanking.setBackgroundColor(appColorLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
