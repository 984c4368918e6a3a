/*
 * Implements the adapter_video_ad binding by tracking pending work in a two-bit dirty mask: 0x1
 * marks a new AppColor and 0x2 marks a full invalidation. The constructor maps the seven views out
 * of the tree, clears their tags and calls invalidateAll, so the first rebind paints every colored
 * view. setAppColor, reached directly or through setVariable, records the change and requests a
 * rebind. executeBindings later takes and clears the mask under the lock and applies the white and
 * sub colors to five views.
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

public class AdapterVideoAdBindingImpl extends AdapterVideoAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression; iv_icon goes to slot 6, after slots 0
    // to 5, which hold the views with expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 6);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public AdapterVideoAdBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a seven-slot array that the private constructor then
    // casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdapterVideoAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (gala.mix.place.widget.CoinView) bindings[3]
        , (gala.mix.place.widget.theme.IconImageView) bindings[5]
        , (gala.mix.place.widget.theme.IconImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // ivIcon is left out here because it is reached by id through sViewsWithIds, not by a binding
    // tag.
    this.btnMenuRoot.setTag(null);
    this.coinView.setTag(null);
    this.ivArrow.setTag(null);
    this.tvOfferType1.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleSub.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A plain assignment is enough: executeBindings tests the combined mask 0x3, so 0x2 alone
      // triggers a full recolor.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a change has been recorded that executeBindings has not yet consumed.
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
      // A non-AppColor object passed with id 1 makes this cast throw ClassCastException; any other
      // id changes nothing and returns false.
      setAppColor((gala.mix.place.model.AppColor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppColor(@Nullable AppColor AppColor) {
    this.mAppColor = AppColor;
    synchronized(this) {
      // The OR keeps any pending invalidation; for example, a mask of 0x2 becomes 0x3.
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
      // Takes and clears under the lock, so a change that arrives while the views are being
      // updated sets new bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorWhite = 0;
    int appColorSub = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null AppColor leaves both colors at 0, so every bound view gets the fully transparent
      // ARGB value 0.
      if (appColor != null) {
          // read appColor.white
          appColorWhite = appColor.getWhite();
          // read appColor.sub
          appColorSub = appColor.getSub();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Text and the arrow use white or sub; ivIcon receives no color.
      this.coinView.setTextColor(appColorWhite);
      this.ivArrow.setImageColor(appColorSub);
      this.tvOfferType1.setTextColor(appColorWhite);
      this.tvTitle.setTextColor(appColorWhite);
      this.tvTitleSub.setTextColor(appColorSub);
    }
  }
}
