/*
 * Declares the typed handle for the widget_dialog_main layout. It holds one final reference for
 * each view the layout exposes, plus a bindable AppColor value that the concrete subclass turns
 * into view colors. Callers get an instance from inflate, which builds a new view tree, or from
 * bind, which wraps a tree that already exists; both pass the layout and a binding component to
 * ViewDataBinding helpers. The constructor only stores references, so colors are applied only
 * after setAppColor or invalidateAll has run and a rebind has happened.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public abstract class WidgetDialogMainBinding extends ViewDataBinding {
  /**
   * Last value passed to setAppColor, null until a caller sets it; the subclass reads it on each
   * rebind to pick every themed color.
   */
  @Bindable
  protected AppColor mAppColor;

  /**
   * Each view field is assigned once in the constructor and never reassigned. The subclass
   * supplies them by casting entries of the array its view scan produced, so a view whose type
   * does not match its field fails at construction with a ClassCastException.
   */
  @NonNull
  public final ThemeImageView btnClose;

  @NonNull
  public final ThemeRelativeLayoutButton btnPositive;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final IconImageView imageView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageSub;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final RelativeLayout vClickCount;

  @NonNull
  public final View vCollectBottom;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final RelativeLayout vDimmed;

  @NonNull
  public final RelativeLayout vInput1;

  @NonNull
  public final RelativeLayout vInput1MessageBox;

  @NonNull
  public final RelativeLayout vInput2;

  @NonNull
  public final ConstraintLayout vPopupBg;

  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final RelativeLayout vToggle;

  /**
   * The subclass passes 0 for _localFieldCount, which matches its onFieldChange that always
   * returns false.
   */
  protected WidgetDialogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive,
      AppCompatCheckBox checkbox, CoinView coinView, EditText etInput1, EditText etInput2,
      IconImageView imageView, ProgressBar loadingProgressbar, TextView tvClickCount,
      AppCompatTextView tvInvite, TextView tvMessage, TextView tvMessageSub, TextView tvNote,
      TextView tvTitle, TextView tvWarning, RelativeLayout vClickCount, View vCollectBottom,
      ConstraintLayout vContent, RelativeLayout vDimmed, RelativeLayout vInput1,
      RelativeLayout vInput1MessageBox, RelativeLayout vInput2, ConstraintLayout vPopupBg,
      RelativeLayout vRoot, RelativeLayout vToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.checkbox = checkbox;
    this.coinView = coinView;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.imageView = imageView;
    this.loadingProgressbar = loadingProgressbar;
    this.tvClickCount = tvClickCount;
    this.tvInvite = tvInvite;
    this.tvMessage = tvMessage;
    this.tvMessageSub = tvMessageSub;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.vClickCount = vClickCount;
    this.vCollectBottom = vCollectBottom;
    this.vContent = vContent;
    this.vDimmed = vDimmed;
    this.vInput1 = vInput1;
    this.vInput1MessageBox = vInput1MessageBox;
    this.vInput2 = vInput2;
    this.vPopupBg = vPopupBg;
    this.vRoot = vRoot;
    this.vToggle = vToggle;
  }

  /**
   * The subclass stores the value, marks the color bit dirty and schedules a rebind; null is
   * accepted and makes every bound color 0 on the next pass.
   */
  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  /**
   * Inflates a fresh tree from widget_dialog_main under the default binding component; root
   * supplies layout params and, when attachToRoot is true, also becomes the parent of the new
   * tree.
   */
  @NonNull
  public static WidgetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogMainBinding>inflateInternal(inflater, R.layout.widget_dialog_main, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static WidgetDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogMainBinding>inflateInternal(inflater, R.layout.widget_dialog_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from widget_dialog_main instead of building a new one,
   * using the default component.
   */
  public static WidgetDialogMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDialogMainBinding)bind(component, view, R.layout.widget_dialog_main);
  }
}
