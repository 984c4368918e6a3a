/*
 * Implements the fragment_azteco_lightning binding. The view lookup fills seventeen slots: slots 0
 * to 14 are views carrying binding tags, and slots 15 and 16 are the scroll view and QR image,
 * found by id. Five tagged views have no public field, so they are kept as private mboundView
 * fields. A two-bit dirty mask (0x1 for a new AppColor, 0x2 for a full invalidation) is set by
 * setAppColor and invalidateAll. executeBindings swaps the mask out under the lock and paints text
 * with white and two containers with alwaysDarkGray and circleA.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentAztecoLightningBindingImpl extends FragmentAztecoLightningBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These two views have ids but no expression, so they sit after the tagged slots 0 to 14.
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.iv_qr, 16);
  }
  /**
   * Views that receive a text color but have no field in the base class are kept privately under
   * their slot numbers.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the mask to 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentAztecoLightningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen is the slot count: fifteen tagged views plus the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentAztecoLightningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ScrollView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[13]
        );
    // Tags are cleared on all fifteen tagged views; scrollView and ivQr keep theirs since they
    // were located by id.
    this.btnRedeemNow.setTag(null);
    this.btnSendEmail.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvBitcoinAmount.setTag(null);
    this.tvBitcoinPrice.setTag(null);
    this.tvBitcoinPriceTitle.setTag(null);
    this.tvInvite.setTag(null);
    this.tvPurchaseAmount.setTag(null);
    this.tvReferenceId.setTag(null);
    this.tvTitle.setTag(null);
    this.vNextBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 on its own falls inside the 0x3 test in executeBindings, so it forces the full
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
      // Id 1 is the only variable handled; other ids return false, and a wrong object type with id
      // 1 makes the cast throw.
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
      // The OR preserves a pending 0x2, so both reasons can be recorded at once.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are told before the rebind is requested.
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
      // The mask is taken and zeroed in one locked step, so bits set during the view updates below
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    gala.mix.place.model.AppColor appColor = mAppColor;
    int appColorCircleA = 0;
    int appColorWhite = 0;
    int appColorAlwaysDarkGray = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null AppColor all three colors remain 0, which paints text and backgrounds fully
      // transparent.
      if (appColor != null) {
          // read appColor.circleA
          appColorCircleA = appColor.getCircleA();
          // read appColor.white
          appColorWhite = appColor.getWhite();
          // read appColor.alwaysDarkGray
          appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The button background uses alwaysDarkGray, and every text view uses white.
      this.btnRedeemNow.setBackgroundColor(appColorAlwaysDarkGray);
      this.btnSendEmail.setTextColor(appColorWhite);
      this.mboundView10.setTextColor(appColorWhite);
      this.mboundView11.setTextColor(appColorWhite);
      this.mboundView3.setTextColor(appColorWhite);
      this.mboundView7.setTextColor(appColorWhite);
      this.tvBitcoinAmount.setTextColor(appColorWhite);
      this.tvBitcoinPrice.setTextColor(appColorWhite);
      this.tvBitcoinPriceTitle.setTextColor(appColorWhite);
      this.tvInvite.setTextColor(appColorWhite);
      this.tvPurchaseAmount.setTextColor(appColorWhite);
      this.tvReferenceId.setTextColor(appColorWhite);
      this.tvTitle.setTextColor(appColorWhite);
      // vNextBox takes a drawable, so circleA is wrapped in a ColorDrawable by Converters and set
      // through ViewBindingAdapter.setBackground instead of setBackgroundColor.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vNextBox, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorCircleA));
    }
  }
}
