/*
 * Typed data binding for R.layout.widget_dialog_wheel, a dialog with three WheelView pickers, a
 * positive button with an invite label, and container layouts. The inflate and bind methods return
 * the concrete subclass through ViewDataBinding, and its constructor passes each found view here
 * to be kept in a public final field. The one bindable value is an AppColor; callers set it
 * through setAppColor, and the subclass uses it to color the positive button and its label.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import kankan.wheel.widget.WheelView;

/**
 * Data binding
 */
public abstract class WidgetDialogWheelBinding extends ViewDataBinding {

    @NonNull
    public final ThemeImageView btnClose;

    @NonNull
    public final ThemeRelativeLayoutButton btnPositive;

    @NonNull
    public final AppCompatTextView tvInvite;

    @NonNull
    public final ConstraintLayout vContent;

    @NonNull
    public final RelativeLayout vDimmed;

    @NonNull
    public final LinearLayout vPopupBg;

    @NonNull
    public final RelativeLayout vRoot;

    /**
     * The three wheels are WheelView from kankan.wheel.widget. The constructor takes them in the
     * order center, left, right, so arguments must follow that order and not the on-screen one.
     */
    @NonNull
    public final WheelView wheelCenter;

    @NonNull
    public final WheelView wheelLeft;

    @NonNull
    public final WheelView wheelRight;

    /**
     * Holds the last AppColor given to setAppColor, or null before one is set; getAppColor returns
     * it unchanged.
     */
    @Bindable
    protected AppColor mAppColor;

    /**
     * Keeps each argument as is. _localFieldCount is the number of observed fields handed to
     * ViewDataBinding; WidgetDialogWheelBindingImpl passes 0.
     */
    protected WidgetDialogWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive, AppCompatTextView tvInvite,
        ConstraintLayout vContent, RelativeLayout vDimmed, LinearLayout vPopupBg,
        RelativeLayout vRoot, WheelView wheelCenter, WheelView wheelLeft, WheelView wheelRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPositive = btnPositive;
        this.tvInvite = tvInvite;
        this.vContent = vContent;
        this.vDimmed = vDimmed;
        this.vPopupBg = vPopupBg;
        this.vRoot = vRoot;
        this.wheelCenter = wheelCenter;
        this.wheelLeft = wheelLeft;
        this.wheelRight = wheelRight;
    }

    /**
     * The subclass has to store the value and schedule a rebind for the new colors to show.
     */
    public abstract void setAppColor(AppColor appColor);

    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static WidgetDialogWheelBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetDialogWheelBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // Inflates widget_dialog_wheel. attachToRoot decides whether the new view is added to root
        // or only takes its layout parameters.
        return ViewDataBinding.<WidgetDialogWheelBinding>inflateInternal(inflater, R.layout.widget_dialog_wheel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetDialogWheelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetDialogWheelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses no parent and no attach, so the caller places getRoot() itself.
        return ViewDataBinding.<WidgetDialogWheelBinding>inflateInternal(inflater, R.layout.widget_dialog_wheel, null, false, bindingComponent);
    }

    public static WidgetDialogWheelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetDialogWheelBinding bind(@NonNull View view, Object bindingComponent) {
        // Looks up the binding by the widget_dialog_wheel layout id, so the cast is valid only for
        // a view inflated from that layout.
        return (WidgetDialogWheelBinding)bind(bindingComponent, view, R.layout.widget_dialog_wheel);
    }
}
