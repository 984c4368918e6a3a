/*
 * Exposes the views of the widget_dialog_gdpr layout as typed fields: two yes buttons, two no
 * buttons, two message texts, a link text and the containers. It also holds the AppColor variable
 * that themes them. Static inflate and bind methods build the binding for that layout id, and the
 * short forms fill in DataBindingUtil's default component. The subclass that implements
 * setAppColor applies the colors.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogGdprBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayoutButton btnNo1;

  @NonNull
  public final ThemeRelativeLayoutButton btnNo2;

  @NonNull
  public final ThemeRelativeLayoutButton btnYes1;

  @NonNull
  public final ThemeRelativeLayoutButton btnYes2;

  @NonNull
  public final TextView tvInfoLink;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Theme colors that the subclass reads on each rebind; the field is null until it is set.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Views arrive here already found by the subclass; _localFieldCount is the number of observable
   * fields the base class watches.
   */
  protected WidgetDialogGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayoutButton btnNo1, ThemeRelativeLayoutButton btnNo2,
      ThemeRelativeLayoutButton btnYes1, ThemeRelativeLayoutButton btnYes2, TextView tvInfoLink,
      TextView tvMessage1, TextView tvMessage2, ConstraintLayout vContent, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo1 = btnNo1;
    this.btnNo2 = btnNo2;
    this.btnYes1 = btnYes1;
    this.btnYes2 = btnYes2;
    this.tvInfoLink = tvInfoLink;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.vContent = vContent;
    this.vRoot = vRoot;
  }

  /**
   * Overridden to store the value and schedule a rebind that recolors the buttons and texts.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static WidgetDialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the returned root view is
    // not yet in the hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogGdprBinding>inflateInternal(inflater, R.layout.widget_dialog_gdpr, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view.
    return ViewDataBinding.<WidgetDialogGdprBinding>inflateInternal(inflater, R.layout.widget_dialog_gdpr, null, false, component);
  }

  public static WidgetDialogGdprBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogGdprBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from widget_dialog_gdpr, since the layout id selects the
    // binding type.
    return (WidgetDialogGdprBinding)bind(component, view, R.layout.widget_dialog_gdpr);
  }
}
