/*
 * Gives typed access to the views of the widget_dialog_rating layout and holds one bindable
 * AppColor. The views include a title, a message, five rating icons, a close button, a dimmed
 * backdrop and the popup containers. The inflate overloads build the view tree and its binding
 * together, and bind wraps a tree that is already inflated. Both are handled by the data binding
 * library. The class is abstract, so the returned object is a subclass instance that implements
 * setAppColor.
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
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeImageView;

public abstract class WidgetDialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final IconImageView ivRating1;

  @NonNull
  public final IconImageView ivRating2;

  @NonNull
  public final IconImageView ivRating3;

  @NonNull
  public final IconImageView ivRating4;

  @NonNull
  public final IconImageView ivRating5;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final ConstraintLayout vPopupBg;

  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Colors for the title and message. It stays null until setAppColor is called.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Stores the twelve views that the subclass located. The subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected WidgetDialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeImageView btnClose, IconImageView ivRating1, IconImageView ivRating2,
      IconImageView ivRating3, IconImageView ivRating4, IconImageView ivRating5, TextView tvMessage,
      TextView tvTitle, ConstraintLayout vContent, RelativeLayout vDimmed,
      ConstraintLayout vPopupBg, RelativeLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vPopupBg = vPopupBg;
    this.vRoot = vRoot;
  }

  /**
   * Implemented by the subclass, which both keeps the value and triggers a rebind that recolors
   * the texts.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  /**
   * Returns the last value passed to setAppColor, or null if it was never called.
   */
  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Uses the default binding component. If attachToRoot is false, root only provides layout
   * parameters and the tree is not added to it.
   */
  @NonNull
  public static WidgetDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogRatingBinding>inflateInternal(inflater, R.layout.widget_dialog_rating, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree stays detached.
   */
  @NonNull
  public static WidgetDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogRatingBinding>inflateInternal(inflater, R.layout.widget_dialog_rating, null, false, component);
  }

  /**
   * The view must be the top view of widget_dialog_rating, because the result is cast to this
   * layout's binding class.
   */
  public static WidgetDialogRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDialogRatingBinding)bind(component, view, R.layout.widget_dialog_rating);
  }
}
