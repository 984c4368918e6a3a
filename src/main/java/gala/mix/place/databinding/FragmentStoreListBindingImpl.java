/*
 * Implements the store list binding: it finds twelve view slots once, passes eleven to the base
 * class and keeps one unnamed view at slot 4 privately. It then repaints four views from the
 * AppColor palette. setAppColor and invalidateAll set dirty bits under the instance lock and
 * request a rebind. executeBindings swaps those bits to zero and applies one background or text
 * color to each of the four views.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

@SuppressWarnings("unchecked")
public class FragmentStoreListBindingImpl extends FragmentStoreListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_notice, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.v_retailerTitle, 7);
    sViewsWithIds.put(R.id.v_list_root, 8);
    sViewsWithIds.put(R.id.recyclerView_main, 9);
    sViewsWithIds.put(R.id.native_banner_ad_container, 10);
    sViewsWithIds.put(R.id.fair_bid_native_banner_ad_container, 11);
  }
  // views
  @NonNull
  private final android.view.View mboundView4;

  public FragmentStoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (com.facebook.ads.NativeAdLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    // Slot 4 gets a line-colored background but has no id, so it is reachable only through this
    // private field.
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerViewRetailer.setTag(null);
    this.tvRetailer.setTag(null);
    this.vFragmentRoot.setTag(null);
    this.vNotice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything and overwrites the initial all-ones value before any
        // binding pass can run.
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
      // Only variable id 1 is known; it is forwarded to setAppColor, and any other id reports
      // false with no side effect.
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
      // Taking and zeroing the flags under the lock lets a concurrent setAppColor set a new bit
      // and request its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorOff = 0;
    int appColorWhite = 0;
    int appColorBg = 0;
    int appColorLine = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null palette leaves every color at 0, the transparent color, so the four views
                // turn transparent instead of keeping old colors.
                if (appColor != null) {
                    // read appColor.off
                    appColorOff = appColor.getOff();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.bg
                    appColorBg = appColor.getBg();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView4.setBackgroundColor(appColorLine);
            // Background colors go in as a ColorDrawable, which replaces any drawable the view had
            // before.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerViewRetailer, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorBg));
            this.tvRetailer.setTextColor(appColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vNotice, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorOff));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): null
    flag mapping end*/
}
