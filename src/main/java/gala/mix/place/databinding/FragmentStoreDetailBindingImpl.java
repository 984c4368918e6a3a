/*
 * Implements the store detail binding by locating its views once and then repainting them from the
 * AppColor palette whenever a rebind runs. The constructor maps thirteen view slots, hands ten of
 * them to the base class and keeps three privately, then calls invalidateAll so the first pass
 * paints everything. State is a single dirty-flag word guarded by the instance lock. setAppColor
 * and invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * before applying the colors.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

@SuppressWarnings("unchecked")
public class FragmentStoreDetailBindingImpl extends FragmentStoreDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds.put(R.id.v_sub_content, 9);
    sViewsWithIds.put(R.id.scrollView, 10);
    sViewsWithIds.put(R.id.v_detail, 11);
    sViewsWithIds.put(R.id.v_terms, 12);
  }
  // views
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public FragmentStoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentStoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (gala.mix.place.widget.CoinView) bindings[2]
        , (gala.mix.place.widget.theme.IconImageView) bindings[8]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        );
    // Clearing the binding tags once mapping is done frees the views' tag slots; only tagged views
    // carry such tags, so the id-only views are skipped.
    this.btnNext.setTag(null);
    this.coinView.setTag(null);
    // Slots 3, 4 and 5 are recolored but have no id, so they are reachable only through these
    // private fields.
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvTitle.setTag(null);
    this.vDetailRoot.setTag(null);
    this.vNextBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces the initial all-ones value; bit 0x2 alone is enough
        // because executeBindings tests the mask 0x3.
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
      // Id 1 is the only variable this layout accepts, the same id setAppColor reports through
      // notifyPropertyChanged; any other id returns false and changes nothing.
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
      // Copying and zeroing the flags under the lock means a setAppColor arriving during this pass
      // sets a fresh bit and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorCircleA = 0;
    int appColorWhite = 0;
    int appColorLine = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null palette all three colors stay 0, the fully transparent color, so the
                // views are painted transparent instead of keeping their previous colors.
                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setTextColor(appColorWhite);
            this.coinView.setTextColor(appColorWhite);
            this.mboundView3.setBackgroundColor(appColorLine);
            this.mboundView4.setTextColor(appColorWhite);
            this.mboundView5.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vNextBox, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorCircleA));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): null
    flag mapping end*/
}
