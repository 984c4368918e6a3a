/*
 * Declares the typed view handles and the appColor variable for the sign-up intro layout. It
 * offers static inflate and bind factories that return the concrete binding for
 * fragment_signup_intro. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding. The nine view fields are set once by the subclass constructor, and setAppColor
 * is left abstract so the subclass decides how colors reach the title and message.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignupIntroBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView tvMessage;
    /**
     * Typed as a plain View, so callers get no TextView methods from it without a cast.
     */
    @NonNull
    public final android.view.View tvSkip;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vMainContent;
    @NonNull
    public final android.view.View vMarginBottom;
    @NonNull
    public final android.view.View vMarginTop;
    @NonNull
    public final android.view.View vStatusbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vSubRoot;
    /**
     * Holds the last palette passed to setAppColor. It is null until one is set, and getAppColor
     * returns it unchanged.
     */
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    /**
     * The parameter order fixes the argument order the subclass must use. Swapping two arguments
     * of the same type, such as the margin views, would compile but bind the wrong views.
     */
    protected FragmentSignupIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView tvMessage
        , android.view.View tvSkip
        , android.widget.TextView tvTitle
        , androidx.constraintlayout.widget.ConstraintLayout vMainContent
        , android.view.View vMarginBottom
        , android.view.View vMarginTop
        , android.view.View vStatusbar
        , androidx.constraintlayout.widget.ConstraintLayout vSubRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvMessage = tvMessage;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.vMainContent = vMainContent;
        this.vMarginBottom = vMarginBottom;
        this.vMarginTop = vMarginTop;
        this.vStatusbar = vStatusbar;
        this.vSubRoot = vSubRoot;
    }
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentSignupIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignupIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignupIntroBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_signup_intro, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no parent layout parameters until it is attached.
     */
    @NonNull
    public static FragmentSignupIntroBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignupIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignupIntroBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_signup_intro, null, false, component);
    }
    /**
     * Binds an already inflated tree, and the cast assumes it was built from
     * fragment_signup_intro.
     */
    @NonNull
    public static FragmentSignupIntroBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignupIntroBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSignupIntroBinding)bind(component, view, gala.mix.place.R.layout.fragment_signup_intro);
    }
}
