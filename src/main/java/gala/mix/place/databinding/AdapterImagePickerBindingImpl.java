/*
 * Concrete binding for the image picker row. It maps three view slots (two by resource id, plus
 * the root), stores an AppColor and keeps the dirty-flag bookkeeping the runtime polls.
 * setAppColor only records the value and executeBindings just clears mDirtyFlags, so this class
 * recolours no view. The flags matter only to hasPendingBindings.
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

public class AdapterImagePickerBindingImpl extends AdapterImagePickerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // v_box goes to slot 1 and img to slot 2; slot 0 is the root, so mapBindings is asked for 3
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_box, 1);
    sViewsWithIds.put(R.id.img, 2);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public AdapterImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AdapterImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // The root is kept in a private field because the parent class exposes only the two children.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is cleared, because the two children were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 makes hasPendingBindings return true until the next executeBindings pass.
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
    // Id 1 is accepted even though setAppColor sets no dirty bit; other ids return false.
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAppColor(@Nullable AppColor appColor) {
    // Sets no dirty bit and requests no rebind, so a call here leaves hasPendingBindings
    // unchanged.
    this.mAppColor = appColor;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock is all this pass does, ending the pending state that invalidateAll
      // started.
      mDirtyFlags = 0;
    }
  }
}
