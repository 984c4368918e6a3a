/*
 * Binds the native ad row. It maps seven views from the root and colors the call-to-action button
 * and three text labels from an AppColor. The constructor maps the views, clears the tags of the
 * bound ones and triggers a first bind. setAppColor and invalidateAll mark mDirtyFlags and request
 * a rebind. executeBindings swaps the flags out under the object lock, reads the white and circleA
 * colors, turns circleA into a ColorDrawable and applies it as the button background alongside the
 * white text.
 */
package gala.mix.place.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.ads.MediaView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class AdapterFacebookNativeAdBindingImpl extends AdapterFacebookNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon MediaView and the ad-choices container carry ids but no bound expression, so
        // they are listed here to be found by id at slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_icon_view, 5);
        sViewsWithIds.put(R.id.ad_choices_container, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterFacebookNativeAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four tagged views at 1 to 4, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterFacebookNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the base constructor's parameter order. adChoicesContainer is 6, the
        // button 4, social context 3, sponsored label 1, title 2 and icon 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (MediaView) bindings[5]
            );
        // Only the root and the four tagged views get setTag(null). The two views found by id are
        // left alone.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeAdCallToAction.setTag(null);
        this.nativeAdSocialContext.setTag(null);
        this.nativeAdSponsoredLabel.setTag(null);
        this.nativeAdTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, and it still satisfies the 0x3 mask, so every color and
                // the background are reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the appColor variable
        if (1 == variableId) {
            // The value is cast, so a wrong type throws ClassCastException. Null is allowed.
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor appColor) {
        this.mAppColor = appColor;
        synchronized(this) {
            // OR keeps an earlier invalidate bit. Bit 0x1 records that appColor changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a setter called during binding from
            // losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        AppColor appColor = mAppColor;
        int appColorCircleA = 0;
        ColorDrawable appColorCircleADrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves both colors at 0. The text then turns transparent and the
                // button gets a transparent ColorDrawable.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                }
                // read Converters.convertColorToDrawable(appColor.circleA)
                appColorCircleADrawable = Converters.convertColorToDrawable(appColorCircleA);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is set before the text colors. Each write affects a different
            // property, so the order has no effect on the result.
            ViewBindingAdapter.setBackground(this.nativeAdCallToAction, appColorCircleADrawable);
            this.nativeAdCallToAction.setTextColor(appColorWhite);
            this.nativeAdSocialContext.setTextColor(appColorWhite);
            this.nativeAdSponsoredLabel.setTextColor(appColorWhite);
            this.nativeAdTitle.setTextColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
