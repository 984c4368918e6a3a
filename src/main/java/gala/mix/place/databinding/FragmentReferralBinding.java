/*
 * Typed holder for the fragment_referral layout: a button, an arrow, a row of progress icons,
 * several text views, lines, margin spacers, a loading overlay and the progress group, plus a
 * bindable AppColor. A concrete subclass finds the views and passes them to the constructor, then
 * applies the color in its setAppColor. The static inflate and bind methods resolve
 * R.layout.fragment_referral through ViewDataBinding. The overloads without a component argument
 * use DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is public, final and non-null, and is assigned once in the constructor.
 */
public abstract class FragmentReferralBinding extends ViewDataBinding {
    @NonNull
    public final gala.mix.place.widget.theme.ThemeRelativeLayoutButton btnButton;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivArrow;
    /**
     * The progress icons are ordered by name as strings, so ivProgress10 sits between ivProgress1
     * and ivProgress2; the constructor parameters use that same order, not numeric order.
     */
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress1;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress10;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress2;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress3;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress4;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress5;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress6;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress7;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress8;
    @NonNull
    public final gala.mix.place.widget.theme.IconImageView ivProgress9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvite;
    @NonNull
    public final TextView tvMember1;
    @NonNull
    public final TextView tvMember2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReferralLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStep1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStep2;
    @NonNull
    public final TextView tvTitleMain1;
    @NonNull
    public final TextView tvTitleMain2;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    /**
     * Loading overlay declared as a RelativeLayout; its visibility and content are handled outside
     * this class.
     */
    @NonNull
    public final RelativeLayout vLoading;
    /**
     * Spacer views are ordered like the progress icons, with vMargin10 and vMargin11 placed right
     * after vMargin1.
     */
    @NonNull
    public final View vMargin1;
    @NonNull
    public final View vMargin10;
    @NonNull
    public final View vMargin11;
    @NonNull
    public final View vMargin2;
    @NonNull
    public final View vMargin3;
    @NonNull
    public final View vMargin4;
    @NonNull
    public final View vMargin5;
    @NonNull
    public final View vMargin6;
    @NonNull
    public final View vMargin7;
    @NonNull
    public final View vMargin8;
    @NonNull
    public final View vMargin9;
    @NonNull
    public final LinearLayout vProgressGroup;
    @Bindable
    protected gala.mix.place.model.AppColor mAppColor;

    /**
     * The argument order must match the subclass's positional casts; swapping two parameters of
     * the same type, such as ivProgress1 and ivProgress10, still compiles but wires the wrong
     * views.
     */
    protected FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , gala.mix.place.widget.theme.ThemeRelativeLayoutButton btnButton
        , gala.mix.place.widget.theme.IconImageView ivArrow
        , gala.mix.place.widget.theme.IconImageView ivProgress1
        , gala.mix.place.widget.theme.IconImageView ivProgress10
        , gala.mix.place.widget.theme.IconImageView ivProgress2
        , gala.mix.place.widget.theme.IconImageView ivProgress3
        , gala.mix.place.widget.theme.IconImageView ivProgress4
        , gala.mix.place.widget.theme.IconImageView ivProgress5
        , gala.mix.place.widget.theme.IconImageView ivProgress6
        , gala.mix.place.widget.theme.IconImageView ivProgress7
        , gala.mix.place.widget.theme.IconImageView ivProgress8
        , gala.mix.place.widget.theme.IconImageView ivProgress9
        , androidx.appcompat.widget.AppCompatTextView tvInfo
        , androidx.appcompat.widget.AppCompatTextView tvInvite
        , TextView tvMember1
        , TextView tvMember2
        , androidx.appcompat.widget.AppCompatTextView tvReferralLink
        , androidx.appcompat.widget.AppCompatTextView tvStep1
        , androidx.appcompat.widget.AppCompatTextView tvStep2
        , TextView tvTitleMain1
        , TextView tvTitleMain2
        , View vLine1
        , View vLine2
        , RelativeLayout vLoading
        , View vMargin1
        , View vMargin10
        , View vMargin11
        , View vMargin2
        , View vMargin3
        , View vMargin4
        , View vMargin5
        , View vMargin6
        , View vMargin7
        , View vMargin8
        , View vMargin9
        , LinearLayout vProgressGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnButton = btnButton;
        this.ivArrow = ivArrow;
        this.ivProgress1 = ivProgress1;
        this.ivProgress10 = ivProgress10;
        this.ivProgress2 = ivProgress2;
        this.ivProgress3 = ivProgress3;
        this.ivProgress4 = ivProgress4;
        this.ivProgress5 = ivProgress5;
        this.ivProgress6 = ivProgress6;
        this.ivProgress7 = ivProgress7;
        this.ivProgress8 = ivProgress8;
        this.ivProgress9 = ivProgress9;
        this.tvInfo = tvInfo;
        this.tvInvite = tvInvite;
        this.tvMember1 = tvMember1;
        this.tvMember2 = tvMember2;
        this.tvReferralLink = tvReferralLink;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvTitleMain1 = tvTitleMain1;
        this.tvTitleMain2 = tvTitleMain2;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLoading = vLoading;
        this.vMargin1 = vMargin1;
        this.vMargin10 = vMargin10;
        this.vMargin11 = vMargin11;
        this.vMargin2 = vMargin2;
        this.vMargin3 = vMargin3;
        this.vMargin4 = vMargin4;
        this.vMargin5 = vMargin5;
        this.vMargin6 = vMargin6;
        this.vMargin7 = vMargin7;
        this.vMargin8 = vMargin8;
        this.vMargin9 = vMargin9;
        this.vProgressGroup = vProgressGroup;
    }
    /**
     * Implementations store the color, mark it dirty and schedule a rebind rather than updating
     * views at once.
     */
    public abstract void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor);
    /**
     * Returns the stored color or null; it does not read anything from the views.
     */
    @Nullable
    public gala.mix.place.model.AppColor getAppColor() {
        return mAppColor;
    }

    /**
     * Uses the default component, then inflates fragment_referral under root, attaching it only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout resource is fixed here, so this always creates a binding for fragment_referral
     * whatever component is passed.
     */
    @NonNull
    @Deprecated
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_referral, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent view; the caller adds the returned root to a container later.
     */
    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null root with attachToRoot false means the layout root gets no parent-derived layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, gala.mix.place.R.layout.fragment_referral, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_referral using the default component.
     */
    @NonNull
    public static FragmentReferralBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds against the fragment_referral resource and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentReferralBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReferralBinding)bind(component, view, gala.mix.place.R.layout.fragment_referral);
    }
}
