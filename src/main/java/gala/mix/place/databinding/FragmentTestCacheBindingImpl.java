/*
 * Implements the cache test binding. Five view slots are found once: four go to the base class and
 * a RelativeLayout is kept privately. The constructor ends by invalidating everything so the first
 * pass colors the button and both text views. setAppColor and invalidateAll set dirty bits under
 * the instance lock and request a rebind. executeBindings takes the bits and applies white text
 * and a dark gray button background from the palette.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

@SuppressWarnings("unchecked")
public class FragmentTestCacheBindingImpl extends FragmentTestCacheBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentTestCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTestCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
        , (android.widget.ScrollView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.btnCache.setTag(null);
    // Slot 0 holds a RelativeLayout with no public field, kept here only so its binding tag can be
    // cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCache.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 1 is the only variable handled; any other id returns false and leaves the palette
      // untouched.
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
    this.mAppColor = AppColor;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags to 0 under the lock keeps a change made during this pass for the next
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorWhite = 0;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null palette leaves both colors at 0, so the text and the button background
                // become transparent.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.btnCache.setBackgroundColor(appColorAlwaysDarkGray);
            this.tvCache.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): null
    flag mapping end*/
}
