/*
 * Concrete binding for the single-choice dialog. It locates the views in the inflated tree, then
 * paints the positive button, its label and the title from AppColor whenever mDirtyFlags marks
 * them stale. Setters and invalidateAll only set flag bits and call requestRebind. The view
 * updates happen later in executeBindings, which reads and clears the flags under the object lock.
 * Bit 0x1 tracks setAppColor, and bit 0x2 requests the one-time setup, which rounds the bottom of
 * the positive button.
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

public class WidgetDialogSingleChoiceBindingImpl extends WidgetDialogSingleChoiceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no expressions take slots 4 to 10 of the bindings array. Slots 0 to
    // 3 hold the root and the three colour-bound views, which are found through tags instead.
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.v_content, 5);
    sViewsWithIds.put(R.id.v_contentTextBox, 6);
    sViewsWithIds.put(R.id.v_recyclerView, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.v_line_bottom, 9);
    sViewsWithIds.put(R.id.v_space_bottom, 10);
  }

  public WidgetDialogSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover indexes 0 to 10, matching the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private WidgetDialogSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields. AppColor is held as a plain reference, so
    // onFieldChange has nothing to watch.
    super(bindingComponent, root, 0
        , (gala.mix.place.widget.theme.ThemeImageView) bindings[4]
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[10]
        );
    // Clears the tags that mapBindings used to find slots 0 to 3, once those views are held in
    // fields.
    this.btnPositive.setTag(null);
    this.tvPositive.setTag(null);
    this.tvTitle.setTag(null);
    this.vRoot.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // Sets the one-time bit and schedules the first pass, so the button is rounded even if
    // setAppColor is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because the
        // 0x3 test in executeBindings also fires for 0x2 alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or any setter until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is handled. A non-null value that is not an AppColor makes the cast throw
    // ClassCastException.
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    }
    else {
      // Returning false tells the caller that this layout does not declare the id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAppColor(@Nullable AppColor AppColor) {
    this.mAppColor = AppColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property callbacks for id 1 fire before the rebind runs, so listeners already see the new
    // value through getAppColor.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock. A setAppColor during this pass therefore
      // sets a fresh bit and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorCircleA = 0;
    int appColorWhite = 0;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // If appColor is null, all three colours stay 0, which Android treats as fully
                // transparent.
                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.btnPositive.setBackgroundColor(appColorCircleA);
        this.tvPositive.setTextColor(appColorWhite);
        this.tvTitle.setTextColor(appColorAlwaysDarkGray);
    }
    // After construction or invalidateAll the flags are 0x2, so the button gets rounded. After
    // setAppColor alone the flags are 0x1, 0x1 & 0x2 is 0, and the call is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnPositive.setRoundBottom(true);
    }
  }
  // bit 0x1: appColor changed; bit 0x2: one-time bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
