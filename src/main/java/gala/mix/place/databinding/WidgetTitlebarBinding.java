/*
 * Declares the typed view handles and the AppColor variable for the title bar layout, plus static
 * entry points that inflate R.layout.widget_titlebar or attach to an existing view. Each handle is
 * final and set once in the constructor from views a subclass resolves. setAppColor is abstract,
 * so the subclass owns dirty tracking and rebinding. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which call into ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.ThemeImageView;

public abstract class WidgetTitlebarBinding extends ViewDataBinding {
    @NonNull
    public final IconImageButton btnBack;
    @NonNull
    public final IconImageButton btnRightImg;
    @NonNull
    public final TextView btnRightText;
    @NonNull
    public final CoinView coinView;
    @NonNull
    public final ThemeImageView ivRightText;
    @NonNull
    public final TextView tvRightTextInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vProgressFill;
    @NonNull
    public final LinearLayout vRight;
    @NonNull
    public final LinearLayout vRightText;
    @NonNull
    public final RelativeLayout vTitleBar;
    @NonNull
    public final RelativeLayout vTitleBarSub;
    @Bindable
    protected AppColor mAppColor;

    /**
     * Implementations store the color and schedule a rebind rather than updating views directly.
     */
    public abstract void setAppColor(AppColor AppColor);

    public AppColor getAppColor() {
        return this.mAppColor;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the title bar
     * implementation passes 0.
     */
    protected WidgetTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, IconImageButton btnBack, IconImageButton btnRightImg, TextView btnRightText, CoinView coinView, ThemeImageView ivRightText, TextView tvRightTextInfo, TextView tvTitle, View vProgressFill, LinearLayout vRight, LinearLayout vRightText, RelativeLayout vTitleBar, RelativeLayout vTitleBarSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnRightImg = btnRightImg;
        this.btnRightText = btnRightText;
        this.coinView = coinView;
        this.ivRightText = ivRightText;
        this.tvRightTextInfo = tvRightTextInfo;
        this.tvTitle = tvTitle;
        this.vProgressFill = vProgressFill;
        this.vRight = vRight;
        this.vRightText = vRightText;
        this.vTitleBar = vTitleBar;
        this.vTitleBarSub = vTitleBarSub;
    }

    @NonNull
    public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the cast assumes the layout
        // resolves to a subclass of this type, such as WidgetTitlebarBindingImpl.
        return (WidgetTitlebarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_titlebar, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is not attached and the caller must add
        // the returned root itself.
        return (WidgetTitlebarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_titlebar, null, false, component);
    }

    /**
     * For a view already inflated from widget_titlebar, so the binding wraps it instead of
     * inflating a new one.
     */
    public static WidgetTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can pick the binding for that layout before the
        // cast.
        return (WidgetTitlebarBinding) bind(component, view, R.layout.widget_titlebar);
    }
}
