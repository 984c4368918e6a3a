/*
 * Concrete binding for the survey dialog. It maps the inflated tree into fields, including three
 * private text views that have no public field. On each binding pass it paints four button
 * backgrounds, five text colours and the title from AppColor. setAppColor and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits
 * under the lock and applies every colour whenever either bit is set. Unlike the other dialog
 * bindings, bit 0x2 triggers no extra one-time step here.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class WidgetDialogSurveyBindingImpl extends WidgetDialogSurveyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only three views take fixed slots 10 to 12. Slots 0 to 9 hold the root and the views that
    // carry colour bindings, found through tags.
    sViewsWithIds.put(R.id.v_dimmed, 10);
    sViewsWithIds.put(R.id.btn_close, 11);
    sViewsWithIds.put(R.id.v_content, 12);
  }
  /**
   * Text views at bindings slots 5, 7 and 9 get colours but have no public field, so they are held
   * here.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView7;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView9;

  public WidgetDialogSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots cover indexes 0 to 12, the highest being v_content at 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private WidgetDialogSurveyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match its slot: for example, slot 6 becomes btnBitlabs and slot 11 becomes
    // btnClose. A wrong index would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[6]
        , (gala.mix.place.widget.theme.ThemeImageView) bindings[11]
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[8]
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the lookup tags once each colour-bound view is held in a field. The same applies to
    // the three private text views below.
    this.btnBitlabs.setTag(null);
    this.btnCpxresearch.setTag(null);
    this.btnPollfish.setTag(null);
    this.btnTapresearch.setTag(null);
    // The private text views must be assigned before setRootTag and invalidateAll. A binding pass
    // reads them, and they cannot be null by then.
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvTapresearch.setTag(null);
    this.tvTitle.setTag(null);
    this.vRoot.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Sets bit 0x2 and schedules the first pass, so every colour is applied even without a
    // setAppColor call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Dropping a pending 0x1 is harmless because the colour step
        // tests 0x3, which 0x2 alone passes.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from any setter or invalidation until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. A non-null value that is not an AppColor throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    }
    else {
      // Returning false signals that the id is not a variable of this layout.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAppColor(@Nullable AppColor AppColor) {
    this.mAppColor = AppColor;
    synchronized(this) {
      // ORing keeps a pending 0x2, so both bits can wait for a single pass.
      mDirtyFlags |= 0x1L;
    }
    // Callbacks for property 1 run before the rebind, and getAppColor already returns the new
    // value.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification can dirty the binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setter that runs during this pass leaves a bit
      // set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorTapResearch = 0;
    int appColorPollfish = 0;
    int appColorWhite = 0;
    int appColorCpxResearch = 0;
    int appColorAlwaysDarkGray = 0;
    int appColorBitLabs = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // When appColor is null, all six values stay 0, and every themed view becomes
                // transparent.
                if (appColor != null) {
                    // read appColor.tapResearch
                    appColorTapResearch = appColor.getTapResearch();
                    // read appColor.pollfish
                    appColorPollfish = appColor.getPollfish();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.cpxResearch
                    appColorCpxResearch = appColor.getCpxResearch();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor.bitLabs
                    appColorBitLabs = appColor.getBitLabs();
                }
    }
    // Flags of 0x1, 0x2 or 0x3 all pass this test, so each pass repaints all nine views together.
    if ((dirtyFlags & 0x3L) != 0) {
        this.btnBitlabs.setBackgroundColor(appColorBitLabs);
        this.btnCpxresearch.setBackgroundColor(appColorCpxResearch);
        this.btnPollfish.setBackgroundColor(appColorPollfish);
        this.btnTapresearch.setBackgroundColor(appColorTapResearch);
        // All five text views share one colour value, so changing that value in AppColor recolours
        // them all at once.
        this.mboundView5.setTextColor(appColorWhite);
        this.mboundView7.setTextColor(appColorWhite);
        this.mboundView9.setTextColor(appColorWhite);
        this.tvTapresearch.setTextColor(appColorWhite);
        this.tvTitle.setTextColor(appColorAlwaysDarkGray);
    }
  }
  // bit 0x1: appColor changed; bit 0x2: one-time bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
