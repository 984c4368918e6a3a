/*
 * Binds the activity_container layout to code. It holds the frame, title bar and tutorial view as
 * final fields and keeps the AppColor variable for a subclass to apply. The overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take it as Object. Those pass R.layout.activity_container to the library's inflate or bind
 * call and cast the result to this type.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.TutorialView;

public abstract class ActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TutorialView tutorialViewRightTitleButton;

  /**
   * It is written only through the abstract setAppColor, and null is accepted. getAppColor returns
   * the stored value unchanged, so a null here gives a null there.
   */
  @Bindable
  protected AppColor mAppColor;

  protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TitleBar titleBar, TutorialView tutorialViewRightTitleButton) {
    // The base constructor runs first, as Java requires. _localFieldCount sizes the library's
    // table of observed fields, so it must match the number of fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.tutorialViewRightTitleButton = tutorialViewRightTitleButton;
  }

  public abstract void setAppColor(@Nullable AppColor appColor);

  @Nullable
  public AppColor getAppColor() {
    return mAppColor;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated views are not
    // added to it. The cast holds only if activity_container maps to a binding of this type.
    return (ActivityContainerBinding) ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent, so the root view of the layout gets no layout params from a
    // container.
    return (ActivityContainerBinding) ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, gala.mix.place.R.layout.activity_container, null, false, component);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload inflates nothing. It wraps a view tree that was already inflated from
    // activity_container and looks its views up again.
    return (ActivityContainerBinding) bind(component, view, gala.mix.place.R.layout.activity_container);
  }
}
