/*
 * Concrete binding for the steps data-source dialog. It maps the inflated views into fields and
 * colours the title, the positive button and its label from AppColor. Each setter or invalidation
 * sets a bit in mDirtyFlags and calls requestRebind. executeBindings later reads the bits under
 * the lock, clears them, and updates only the views those bits cover. Bit 0x2 also rounds the
 * bottom of the positive button, which happens once per invalidation rather than on every colour
 * change.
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

public class WidgetDialogStepsDataSourceBindingImpl extends WidgetDialogStepsDataSourceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 10 are for views that have ids but no bound values. The root sits at slot 0 and
    // the three colour-bound views at slots 1 to 3.
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.v_content, 5);
    sViewsWithIds.put(R.id.v_contentTextBox, 6);
    sViewsWithIds.put(R.id.v_recyclerView, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.v_line_bottom, 9);
    sViewsWithIds.put(R.id.v_space_bottom, 10);
  }

  public WidgetDialogStepsDataSourceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills an 11-element array indexed as in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private WidgetDialogStepsDataSourceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order matters: for example, slot 2 becomes btnPositive and slot 0 becomes vRoot. A
    // mismatch here would fail the casts at runtime.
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
    // Clears the tags that were used to locate the four tagged views, now that fields hold them.
    this.btnPositive.setTag(null);
    this.tvPositive.setTag(null);
    this.tvTitle.setTag(null);
    this.vRoot.setTag(null);
    // Attaches this binding to the root view so it can be found again from that view.
    setRootTag(root);
    // Sets flags to 0x2 and schedules the first pass. The rounding and a colour pass therefore run
    // even before any AppColor is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. Losing 0x1 is harmless because the colour step tests the
        // mask 0x3, which 0x2 alone satisfies.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true between any flag-setting call and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one handled here. A non-null argument of another type throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    }
    else {
      // Returning false reports that this layout has no variable with that id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAppColor(@Nullable AppColor AppColor) {
    this.mAppColor = AppColor;
    synchronized(this) {
      // OR keeps a pending 0x2, so a rebind that was requested and has not run yet still rounds
      // the button.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are told before the rebind, and getAppColor already returns the new
    // value.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a setter racing with this pass leaves its own
      // bit set for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorCircleA = 0;
    int appColorWhite = 0;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null appColor leaves all three values at 0, so the views become transparent
                // rather than keeping their old colours.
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
    // With flags 0x1 from setAppColor, 0x1 & 0x2 is 0, so this step is skipped. With 0x2 from the
    // constructor or invalidateAll, it runs.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnPositive.setRoundBottom(true);
    }
  }
  // bit 0x1: appColor changed; bit 0x2: one-time bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
