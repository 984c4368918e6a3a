/*
 * Wraps the layout R.layout.widget_dialog_webview as a typed data binding. The static inflate and
 * bind methods go through ViewDataBinding to build the concrete subclass. That subclass's
 * constructor hands each located view to the constructor here, which keeps it in a public final
 * field. The only bindable input is an AppColor held in mAppColor: callers pass it to setAppColor,
 * and the subclass uses it to recolor the title and the positive button. Callers reach the
 * WebView, buttons and container layouts directly through the fields.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Data binding
 */
public abstract class WidgetDialogWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ThemeImageView btnClose;

    @NonNull
    public final ThemeRelativeLayoutButton btnPositive;

    @NonNull
    public final WebView dialogWebview;

    @NonNull
    public final AppCompatTextView tvBtnText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout vContent;

    @NonNull
    public final RelativeLayout vDimmed;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    @NonNull
    public final LinearLayout vPopupBg;

    @NonNull
    public final RelativeLayout vRoot;

    /**
     * Holds the last AppColor given to setAppColor and is null until one is set; the subclass
     * reads it each time it binds, and getAppColor returns it as is.
     */
    @Bindable
    protected AppColor mAppColor;

    /**
     * Keeps each view argument unchanged in the field of the same name. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields; WidgetDialogWebviewBindingImpl passes 0.
     */
    protected WidgetDialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThemeImageView btnClose, ThemeRelativeLayoutButton btnPositive, WebView dialogWebview,
        AppCompatTextView tvBtnText, TextView tvTitle, ConstraintLayout vContent,
        RelativeLayout vDimmed, View vLineBottom, View vLineTop, LinearLayout vPopupBg,
        RelativeLayout vRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPositive = btnPositive;
        this.dialogWebview = dialogWebview;
        this.tvBtnText = tvBtnText;
        this.tvTitle = tvTitle;
        this.vContent = vContent;
        this.vDimmed = vDimmed;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.vPopupBg = vPopupBg;
        this.vRoot = vRoot;
    }

    /**
     * The subclass must both store the value and mark the binding dirty, or the views keep their
     * old colors.
     */
    public abstract void setAppColor(AppColor appColor);

    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static WidgetDialogWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Does the same as the four-argument form, using the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetDialogWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // Inflates the fixed layout resource. With attachToRoot true the new view is added to
        // root; otherwise root, if not null, only supplies layout parameters.
        return ViewDataBinding.<WidgetDialogWebviewBinding>inflateInternal(inflater, R.layout.widget_dialog_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetDialogWebviewBinding inflate(LayoutInflater inflater) {
        // Takes the no-parent path below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetDialogWebviewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the caller must add getRoot() to a view or window
        // itself.
        return ViewDataBinding.<WidgetDialogWebviewBinding>inflateInternal(inflater, R.layout.widget_dialog_webview, null, false, bindingComponent);
    }

    public static WidgetDialogWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetDialogWebviewBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds a view tree that was already inflated from widget_dialog_webview; the lookup is
        // keyed by that layout id, which is why the cast to this type holds.
        return (WidgetDialogWebviewBinding)bind(bindingComponent, view, R.layout.widget_dialog_webview);
    }
}
