/*
 * Declares the typed view handles and the appColor variable for the right-menu layout. It offers
 * static inflate and bind factories that return the concrete binding for fragment_right_menu. The
 * factories without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. Subclasses fill the seven
 * view fields once in the constructor and decide in setAppColor how a palette change reaches the
 * views.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRightMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final gala.mix.place.widget.TitleBar titleBar;
    @NonNull
    public final gala.mix.place.widget.TutorialView tutorialViewCoinHistory;
    @NonNull
    public final android.widget.RelativeLayout vBannerBox;
    @NonNull
    public final android.widget.RelativeLayout vContentRoot;
    @NonNull
    public final android.widget.LinearLayout vIndicatorBox;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Holds the last palette given to setAppColor. getAppColor returns it as is, and it is null
     * until one is set.
     */
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    /**
     * Each view arrives already cast by the subclass and is stored unchanged. The parameter order
     * here fixes the argument order every subclass must follow, so reordering it silently swaps
     * views of the same type.
     */
    protected FragmentRightMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , gala.mix.place.widget.TitleBar titleBar
        , gala.mix.place.widget.TutorialView tutorialViewCoinHistory
        , android.widget.RelativeLayout vBannerBox
        , android.widget.RelativeLayout vContentRoot
        , android.widget.LinearLayout vIndicatorBox
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tutorialViewCoinHistory = tutorialViewCoinHistory;
        this.vBannerBox = vBannerBox;
        this.vContentRoot = vContentRoot;
        this.vIndicatorBox = vIndicatorBox;
        this.viewPager = viewPager;
    }
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned binding's
     * root view is not added to it.
     */
    @NonNull
    public static FragmentRightMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRightMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRightMenuBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_right_menu, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * to a container.
     */
    @NonNull
    public static FragmentRightMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRightMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRightMenuBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_right_menu, null, false, component);
    }
    /**
     * Binds a view tree that is already inflated. The cast assumes view came from
     * fragment_right_menu.
     */
    @NonNull
    public static FragmentRightMenuBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRightMenuBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentRightMenuBinding)bind(component, view, gala.mix.place.R.layout.fragment_right_menu);
    }
}
