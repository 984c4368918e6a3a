package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.ShadowView;

/**
 * Binds the web fragment's views and recolors the next button's text and its container background
 * from an AppColor. The constructor maps five views, marks everything dirty and requests a rebind.
 * setAppColor and invalidateAll set bits in mDirtyFlags, and executeBindings takes and clears them
 * under a lock before applying the white and circleA colors.
 */
public class FragmentWebBindingImpl extends FragmentWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The web view and the shadow have ids but no expressions, so they take slots 3 and 4, after
    // the three tagged views.
    sViewsWithIds.put(R.id.webview, 3);
    sViewsWithIds.put(R.id.v_scroll_shadow, 4);
  }

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: 0 to 2 for tagged views, 3 and 4 for the id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, so vDetailRoot is the same view as root.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (ShadowView) bindings[4]
        , (WebView) bindings[3]
        );
    this.btnNext.setTag(null);
    this.vDetailRoot.setTag(null);
    this.vNextBox.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit so the first pass paints colors even with no AppColor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits, because 0x2 alone passes the 0x3 mask.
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
    // Only id 1 is handled; any other id returns false.
    if (1 == variableId) {
      setAppColor((AppColor) variable);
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
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing inside AppColor is observed; only a new setAppColor call triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing under the lock keeps a setter that runs during this pass from losing its bits.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AppColor appColor = mAppColor;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = 0;
    int androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = 0;

    // Either bit passes the mask. For example, after setAppColor(null) the flags are 0x1, the
    // reads are skipped and both colors become 0.
    if ((dirtyFlags & 0x3L) != 0) {


        if (appColor != null) {
          // read appColor.circleA
          androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = appColor.getCircleA();
          // read appColor.white
          androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = appColor.getWhite();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnNext.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
      // The int color is wrapped in a drawable because the background adapter takes a Drawable.
      ViewBindingAdapter.setBackground(this.vNextBox, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appColor
      flag 1 (0x2L): full rebind
  flag mapping end*/
}
