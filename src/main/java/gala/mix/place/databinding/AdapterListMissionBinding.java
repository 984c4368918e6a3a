/*
 * Declares the typed view handles and the bindable AppColor for a mission list row, along with
 * static factories that inflate the adapter_list_mission layout or attach to a view of it. Each
 * factory without a component argument forwards DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart asks ViewDataBinding to inflate or bind the layout and
 * returns the binding registered for it. A subclass passes the eleven views into the protected
 * constructor once, so the public final handles never change afterward. Color changes go only
 * through the abstract setAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

public abstract class AdapterListMissionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnMenuRoot;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final IconImageView ivArrow;

  @NonNull
  public final IconImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvOfferType1;

  @NonNull
  public final AppCompatTextView tvOfferType2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final LinearLayout vItem;

  @NonNull
  public final ThemeRelativeLayout vOfferType1;

  @NonNull
  public final ThemeRelativeLayout vOfferType2;

  @Bindable
  protected AppColor mAppColor;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * AdapterListMissionBindingImpl passes 0. The remaining arguments are the already located views,
   * assigned once here.
   */
  protected AdapterListMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnMenuRoot, CoinView coinView, IconImageView ivArrow, IconImageView ivIcon,
      AppCompatTextView tvOfferType1, AppCompatTextView tvOfferType2, TextView tvTitle,
      TextView tvTitleSub, LinearLayout vItem, ThemeRelativeLayout vOfferType1,
      ThemeRelativeLayout vOfferType2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuRoot = btnMenuRoot;
    this.coinView = coinView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvOfferType1 = tvOfferType1;
    this.tvOfferType2 = tvOfferType2;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.vItem = vItem;
    this.vOfferType1 = vOfferType1;
    this.vOfferType2 = vOfferType2;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views are
   * painted on the next binding pass rather than inside this call.
   */
  public abstract void setAppColor(@Nullable AppColor AppColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static AdapterListMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with this layout id, and ViewDataBinding chooses the concrete
    // binding class for that layout.
    return ViewDataBinding.<AdapterListMissionBinding>inflateInternal(inflater, R.layout.adapter_list_mission, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is inflated without layout parameters taken
    // from any container.
    return ViewDataBinding.<AdapterListMissionBinding>inflateInternal(inflater, R.layout.adapter_list_mission, null, false, component);
  }

  @NonNull
  public static AdapterListMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterListMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from this layout to its binding. The cast narrows the general
    // ViewDataBinding result to this row's type.
    return (AdapterListMissionBinding)bind(component, view, R.layout.adapter_list_mission);
  }
}
