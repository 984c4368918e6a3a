/*
 * Declares typed references to the views of the fragment_myrewards_detail layout and the AppColor
 * variable bound to them, along with static factories that produce a binding. Both short inflate
 * overloads pass DataBindingUtil's default component to their deprecated counterparts. Those call
 * inflateInternal with this layout id. bind wraps a view that already exists. A concrete subclass
 * fills every view field through the protected constructor and supplies setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

/**
 * Each view field is final and assigned once in the constructor, so a binding keeps the same view
 * objects for its whole life.
 */
public abstract class FragmentMyrewardsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ThemeRelativeLayoutButton btnOpenLink;

  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvOpenLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vDetailContent;

  @NonNull
  public final LinearLayout vDetailRoot;

  @NonNull
  public final RelativeLayout vNextBox;

  /**
   * Written by the subclass's setAppColor and returned unchanged by getAppColor; null until a
   * value is set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The view arguments must arrive in
   * exactly this order, because the subclass fills them positionally from its mapped array.
   */
  protected FragmentMyrewardsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, ThemeRelativeLayoutButton btnOpenLink, IconImageView imageView,
      ImageView ivBarcode, RecyclerView recyclerView, TextView tvCode, AppCompatTextView tvOpenLink,
      TextView tvTitle, RelativeLayout vDetailContent, LinearLayout vDetailRoot,
      RelativeLayout vNextBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnOpenLink = btnOpenLink;
    this.imageView = imageView;
    this.ivBarcode = ivBarcode;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvOpenLink = tvOpenLink;
    this.tvTitle = tvTitle;
    this.vDetailContent = vDetailContent;
    this.vDetailRoot = vDetailRoot;
    this.vNextBox = vNextBox;
  }

  /**
   * Implementations store the value and schedule a rebind; see FragmentMyrewardsDetailBindingImpl.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static FragmentMyrewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyrewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties the inflated view to this binding type; root and attachToRoot are handled
    // as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentMyrewardsDetailBinding>inflateInternal(inflater, R.layout.fragment_myrewards_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyrewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyrewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMyrewardsDetailBinding>inflateInternal(inflater, R.layout.fragment_myrewards_detail, null, false, component);
  }

  public static FragmentMyrewardsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyrewardsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to the fragment_myrewards_detail
    // layout.
    return (FragmentMyrewardsDetailBinding)bind(component, view, R.layout.fragment_myrewards_detail);
  }
}
