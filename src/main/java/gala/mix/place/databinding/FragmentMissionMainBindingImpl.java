/*
 * Colors the two text labels of the mission-main layout with the white color of an AppColor value.
 * The constructor maps the layout's views into a six-slot array, passes them to the superclass and
 * schedules a first pass. setAppColor stores the value, sets bit 0x1 of mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies the
 * color. mDirtyFlags is the state shared between the setters and executeBindings.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentMissionMainBindingImpl extends FragmentMissionMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding tags get fixed slots 3 to 5 here. Slots 0 to 2 hold the
     * tagged root and the two labels, as the casts in the private constructor show.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_segment_gray, 3);
        sViewsWithIds.put(R.id.v_indicator, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    public FragmentMissionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, so the indexes 0 to 5 read below must stay inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMissionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.vContentRoot.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even if setAppColor is never called; colorWhite then
        // stays 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone passes the 0x3 test in
                // executeBindings.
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
        // Id 1 is the only variable this layout accepts. Any other id returns false and changes
        // nothing; a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during a pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int colorWhite = 0;

        // The mask 0x3 covers both the appColor bit and the invalidate bit. For example, after
        // construction the flags are 0x2, so 0x2 & 0x3 = 0x2 and the pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null appColor, colorWhite stays 0, which is a fully transparent ARGB
                // color.
                if (appColor != null) {
                    // read appColor.white()
                    colorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tv1.setTextColor(colorWhite);
            this.tv2.setTextColor(colorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
