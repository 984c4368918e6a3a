/*
 * Colors two plain views of the walk info layout with the line value of an AppColor. Besides the
 * handles it passes up, it keeps private references to the root RelativeLayout and those two views
 * in slots 0 to 2. setAppColor sets dirty bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, converts the line color to a drawable and sets it as the
 * background of both views.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class WidgetWalkInfoBindingImpl extends WidgetWalkInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the AppColor changed and bit 2 means a full rebind; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags;
    /**
     * Tagged views with no public handle, held here because executeBindings writes to mboundView1
     * and mboundView2.
     */
    private final RelativeLayout mboundView0;
    private final View mboundView1;
    private final View mboundView2;

    static {
        // Slots 3 to 9 are views located by id; the six text views among them receive no color
        // from this binding.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_valueGroup, 3);
        sViewsWithIds.put(R.id.tv_main1, 4);
        sViewsWithIds.put(R.id.tv_main2, 5);
        sViewsWithIds.put(R.id.tv_main3, 6);
        sViewsWithIds.put(R.id.tv_sub1, 7);
        sViewsWithIds.put(R.id.tv_sub2, 8);
        sViewsWithIds.put(R.id.tv_sub3, 9);
    }

    public WidgetWalkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WidgetWalkInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes vValueGroup, the last parameter, while slots 4 to 9 fill the text views
        // in order.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setAppColor((AppColor) variable);
        return true;
    }

    @Override // gala.mix.place.databinding.WidgetWalkInfoBinding
    public void setAppColor(@Nullable AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColor appColor = this.mAppColor;
        // Example: invalidateAll leaves the flags at 2, and 2 & 3 = 2, so with a non-null AppColor
        // the line color is read; with a null one it stays 0.
        int colorLine = ((dirtyFlags & 3) == 0 || appColor == null) ? 0 : appColor.getLine();
        if ((dirtyFlags & 3) != 0) {
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable, so color 0 gives
            // a fully transparent background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorLine));
            // Each call creates its own drawable, so the two views get separate instances.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(colorLine));
        }
    }
}
