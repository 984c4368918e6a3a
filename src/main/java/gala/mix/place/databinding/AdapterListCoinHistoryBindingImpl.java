/*
 * Colours the date and name texts of a coin history row from an AppColor palette. Four of the
 * seven view slots come from resource ids; the other three are the root and the two text views.
 * Once the binding is built, mDirtyFlags records a palette change (0x1) or a full refresh (0x2).
 * executeBindings consumes those bits under the lock and writes alwaysDarkGray to tvDate and
 * tvName. The value text, margin, space and divider are never written here.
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

public class AdapterListCoinHistoryBindingImpl extends AdapterListCoinHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_margin, 3);
    // The ids fill slots 3 to 6. Slots 0 to 2 are the root, tvDate and tvName, so mapBindings is
    // asked for 7.
    sViewsWithIds.put(R.id.tv_val, 4);
    sViewsWithIds.put(R.id.v_space_bottom, 5);
    sViewsWithIds.put(R.id.v_line_bottom, 6);
  }

  /**
   * All bits stay set until the constructor's invalidateAll reduces the value to 0x2.
   */
  private long mDirtyFlags = -1;

  public AdapterListCoinHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdapterListCoinHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[5]
        );
    // The three views not in the id map are the ones whose tags are reset.
    this.tvDate.setTag(null);
    this.tvName.setTag(null);
    this.vSingleRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 merges into the full refresh.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is handled, the id notifyPropertyChanged gets in setAppColor; returning false
    // tells the caller the variable belongs elsewhere.
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAppColor(@Nullable AppColor appColor) {
    this.mAppColor = appColor;
    synchronized(this) {
      // ORing keeps 0x2 if a full refresh is still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field event triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so each set bit is handled by one pass.
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null palette leaves the colour at 0, so both texts get a transparent colour.
      if (appColor != null) {
        // read appColor.alwaysDarkGray
        appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
      }
    }
    // Example: the constructor's 0x2 gives 0x2 & 0x3 = 2, which is nonzero, so both texts are
    // coloured on the first pass.
    if ((dirtyFlags & 0x3L) != 0) {

      this.tvDate.setTextColor(appColorAlwaysDarkGray);
      this.tvName.setTextColor(appColorAlwaysDarkGray);
    }
  }
}
