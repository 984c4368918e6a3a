/*
 * Recolours the toggle row's label from an AppColor palette. The constructor fills four view slots
 * and calls invalidateAll. After that, setAppColor and invalidateAll raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and, if either bit
 * was set, copies the palette's alwaysDarkGray into tvToggle's text colour. The icon and container
 * are only held, never written.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class AdapterImagePickerToggleBindingImpl extends AdapterImagePickerToggleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // v_box is slot 2 and iv_toggle is slot 3. Slot 0 is the root and slot 1, tvToggle, is not in
    // this map, so there are four slots in all.
    sViewsWithIds.put(R.id.v_box, 2);
    sViewsWithIds.put(R.id.iv_toggle, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public AdapterImagePickerToggleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdapterImagePickerToggleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // tvToggle and the root are the views found without an id entry, so their tags are reset here.
    this.tvToggle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces the first pass to colour tvToggle even when no palette has been set.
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
      // ORing keeps a pending 0x2; the property notice and rebind follow outside the lock.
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
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing together means a concurrent setAppColor either lands in this pass or
      // sets a new bit for the next one.
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null palette the colour stays 0, which is transparent, so the label gets invisible
      // text.
      if (appColor != null) {
        // read appColor.alwaysDarkGray
        appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
      }
    }
    // Example: flags of 0x1 after a palette change give 0x1 & 0x3 = 1, so tvToggle is written
    // once.
    if ((dirtyFlags & 0x3L) != 0) {

      this.tvToggle.setTextColor(appColorAlwaysDarkGray);
    }
  }
}
