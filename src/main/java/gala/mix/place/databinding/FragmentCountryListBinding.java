/*
 * Gives typed access to six named views of the fragment_country_list layout, including its
 * RecyclerView and the RelativeLayout around it, and holds one bindable AppColor. The static
 * inflate methods create the tree from that layout and the bind methods wrap an existing one. Both
 * kinds route through ViewDataBinding with a component, which defaults to DataBindingUtil's
 * default component. The concrete subclass implements setAppColor and applies the colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class FragmentCountryListBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final RelativeLayout vRecyclerView;

  /**
   * Set by the subclass's setAppColor and returned by getAppColor; null is allowed and produces
   * color 0 on the bound views.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * The subclass supplies the six views already cast, in the order of these parameters;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnButton, RecyclerView recyclerView,
      AppCompatTextView tvInvite, TextView tvText1, TextView tvText2,
      RelativeLayout vRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.recyclerView = recyclerView;
    this.tvInvite = tvInvite;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vRecyclerView = vRecyclerView;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * attachToRoot true adds the new tree under root; false uses root only to compute layout
   * parameters.
   */
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal as is, null included.
   */
  @NonNull
  @Deprecated
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent supplying layout parameters.
   */
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, null, false, component);
  }

  /**
   * The view must belong to a fragment_country_list tree, since that layout id is hard-wired into
   * the call.
   */
  public static FragmentCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding created for this layout id being of this type.
   */
  @Deprecated
  public static FragmentCountryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountryListBinding)bind(component, view, R.layout.fragment_country_list);
  }
}
