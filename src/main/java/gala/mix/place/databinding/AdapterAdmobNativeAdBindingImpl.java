/*
 * Concrete binding for the native ad row. The constructor maps five views, keeps the
 * UnifiedNativeAdView root in a private field, and schedules a first pass. Setting AppColor marks
 * flag 0 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * applies the white text color and a circleA button background.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class AdapterAdmobNativeAdBindingImpl extends AdapterAdmobNativeAdBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // ad_app_icon has an id but no binding expression, so mapBindings finds it by id and puts it
    // in slot 4, after the tagged views in slots 0 to 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ad_app_icon, 4);
  }
  /**
   * Root of the layout, held here because the base class exposes only the four child views; its
   * tag is cleared like theirs.
   */
  @NonNull
  private final com.google.android.gms.ads.formats.UnifiedNativeAdView mboundView0;

  public AdapterAdmobNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterAdmobNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.adAdvertiser.setTag(null);
    this.adCallToAction.setTag(null);
    this.adHeadline.setTag(null);
    this.mboundView0 = (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending flags with the full-refresh bit; the 0x3 mask in executeBindings
        // treats it the same as an appColor change.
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
    if (1 == variableId) {
      setAppColor((gala.mix.place.model.AppColor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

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
      // Copying and zeroing under the lock means a setter that runs during the pass sets a new
      // flag and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int appColor2Int = 0;
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorWhiteInt = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With appColor null, both colors stay 0, so the button background becomes a drawable of
        // color 0 and all three texts get color 0.
        if (appColor != null) {
            appColor2Int = appColor.getCircleA();
            appColorWhiteInt = appColor.getWhite();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.adAdvertiser.setTextColor(appColorWhiteInt);
        // Converters turns the int into a drawable for the background adapter; the app icon
        // receives no color here.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.adCallToAction, androidx.databinding.adapters.Converters.convertColorToDrawable(appColor2Int));
        this.adCallToAction.setTextColor(appColorWhiteInt);
        this.adHeadline.setTextColor(appColorWhiteInt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): null
    flag mapping end*/
}
