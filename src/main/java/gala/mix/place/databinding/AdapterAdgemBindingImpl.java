/*
 * Concrete binding for the adapter_adgem row. The constructor maps the layout's seven tagged views
 * into fields and calls invalidateAll to schedule a first pass. setAppColor or setVariable record
 * the change in mDirtyFlags and request a rebind; executeBindings later reads and clears those
 * flags and pushes the AppColor values into the views. Every access to mDirtyFlags is synchronized
 * on this, so a setter racing the binding pass cannot lose a flag.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAdgemBindingImpl extends AdapterAdgemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public AdapterAdgemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a seven-slot array by each view's binding tag; with no
    // includes and no id-only views, both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterAdgemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the layout's binding tags, not the parameter order; for example, slot 4
    // is the CoinView and slot 1 the icon.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (gala.mix.place.widget.CoinView) bindings[4]
        , (gala.mix.place.widget.theme.IconImageView) bindings[6]
        , (gala.mix.place.widget.theme.IconImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The tags were needed only by mapBindings, so they are cleared once the fields hold the
    // views.
    this.btnMenuRoot.setTag(null);
    this.coinView.setTag(null);
    this.ivArrow.setTag(null);
    this.ivIcon.setTag(null);
    this.tvOfferType1.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) means full refresh; overwriting instead of OR-ing is enough because
        // executeBindings treats either flag the same.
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
    // Flags are copied and zeroed in one locked step, so a change made during the pass sets a
    // fresh flag for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorAccent = 0;
    gala.mix.place.model.AppColor appColor = mAppColor;
    int white = 0;
    int sub = 0;

    // Mask 0x3 matches an appColor change or a full refresh; if appColor is null, all three locals
    // stay 0 and every view below receives color 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (appColor != null) {
            colorAccent = appColor.getAdgem();
            white = appColor.getWhite();
            sub = appColor.getSub();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.coinView.setTextColor(white);
        this.ivArrow.setImageColor(sub);
        this.ivIcon.setRoundColor(colorAccent);
        this.tvOfferType1.setTextColor(white);
        this.tvTime.setTextColor(white);
        this.tvTitle.setTextColor(white);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): null
    flag mapping end*/
}
