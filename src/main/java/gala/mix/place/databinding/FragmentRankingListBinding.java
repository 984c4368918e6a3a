/*
 * Typed holder for the fragment_ranking_list layout, plus a bindable AppColor that a concrete
 * subclass applies. The static inflate and bind methods resolve the layout resource through
 * ViewDataBinding and return the binding instance it creates. The subclass finds the views and
 * passes them to the constructor, and each view is then exposed as a public final field. The
 * overloads without a component argument delegate to the deprecated ones using DataBindingUtil's
 * default component.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRankingListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout vFragmentRoot;
    @NonNull
    public final View vIndicator;
    @NonNull
    public final RelativeLayout vRecyclerView;
    @NonNull
    public final gala.mix.place.widget.ShadowView vScrollShadow;
    @NonNull
    public final LinearLayout vSegmentContainer;
    @NonNull
    public final RelativeLayout vSegmentGray;
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    /**
     * Receives views the subclass has already located, in this exact positional order;
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RelativeLayout vFragmentRoot
        , View vIndicator
        , RelativeLayout vRecyclerView
        , gala.mix.place.widget.ShadowView vScrollShadow
        , LinearLayout vSegmentContainer
        , RelativeLayout vSegmentGray
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.vFragmentRoot = vFragmentRoot;
        this.vIndicator = vIndicator;
        this.vRecyclerView = vRecyclerView;
        this.vScrollShadow = vScrollShadow;
        this.vSegmentContainer = vSegmentContainer;
        this.vSegmentGray = vSegmentGray;
    }
    /**
     * Implementations store the color, mark it dirty and schedule a rebind instead of updating
     * views at once.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated layout is added to root; when it is false, root
     * still supplies layout parameters if it is non-null.
     */
    @NonNull
    @Deprecated
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_ranking_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
     * layout parameters until it is added somewhere.
     */
    @NonNull
    @Deprecated
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_ranking_list, null, false, component);
    }
    @NonNull
    public static FragmentRankingListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view already inflated from fragment_ranking_list rather than inflating a
     * new one.
     */
    @NonNull
    @Deprecated
    public static FragmentRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRankingListBinding)bind(component, view, gala.mix.place.R.layout.fragment_ranking_list);
    }
}
