/*
 * Implements the fragment_country_list binding. The view lookup fills nine slots: slots 0 to 6
 * hold views with binding tags, and slots 7 and 8 hold the RecyclerView container and the
 * RecyclerView, found by id. The root and two plain View slots carry no public field and are kept
 * as private mboundView fields. A dirty mask records a new AppColor (0x1) or a full invalidation
 * (0x2). executeBindings consumes that mask and applies white, sub, off and alwaysDarkGray.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentCountryListBindingImpl extends FragmentCountryListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These views have ids but no binding expression, so they take the slots after the tagged
    // ones, 7 and 8.
    sViewsWithIds.put(R.id.v_recyclerView, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Plain Views painted with the off color and not exposed by the base class.
   */
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.view.View mboundView4;

  /**
   * -1 keeps every bit dirty until invalidateAll in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentCountryListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the seven tagged views and the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCountryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[7]
        );
    // Tags are cleared on the tagged views only; recyclerView and vRecyclerView keep theirs.
    this.btnButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.tvInvite.setTag(null);
    this.tvText1.setTag(null);
    this.tvText2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask tested in executeBindings, so it triggers the complete
        // recolor.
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
    // variable id 1: appColor
    if (1 == variableId) {
      // Only id 1 is accepted; other ids return false, and a non-AppColor value with id 1 throws
      // on the cast.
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
      // OR keeps an earlier 0x2, turning a mask of 0x2 into 0x3.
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
    synchronized(this) {
      // Snapshot and reset under the lock, so a setAppColor during the updates below sets fresh
      // bits and is picked up by a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorWhite = 0;
    int appColorSub = 0;
    int appColorOff = 0;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null AppColor leaves all four colors at 0, so the bound views become fully transparent.
      if (appColor != null) {
          // read appColor.white
          appColorWhite = appColor.getWhite();
          // read appColor.sub
          appColorSub = appColor.getSub();
          // read appColor.off
          appColorOff = appColor.getOff();
          // read appColor.alwaysDarkGray
          appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The two plain Views are backgrounds filled with off, and tvText2 uses sub while the other
      // texts use white.
      this.btnButton.setBackgroundColor(appColorAlwaysDarkGray);
      this.mboundView3.setBackgroundColor(appColorOff);
      this.mboundView4.setBackgroundColor(appColorOff);
      this.tvInvite.setTextColor(appColorWhite);
      this.tvText1.setTextColor(appColorWhite);
      this.tvText2.setTextColor(appColorSub);
    }
  }
}
