/*
 * Draws a themed shadow strip. The layout's own background is one of two shadow drawables from the
 * current theme colors, chosen by a direction value, and it holds one full-width child of fixed
 * height taken from the shadow_h dimension. The XML constructor reads the direction before
 * building the view, while the plain constructor keeps the default up_down.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;

public class ShadowView extends RelativeLayout {

    public ShadowView(Context context) {
        super(context, null);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Field initializers run before either constructor body, so initView from the one-argument
     * constructor always sees up_down.
     */
    int direction = ShadowView.Direction.up_down;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        if (a != null) {
            // Reads index 0 of the ShadowView styleable and falls back to up_down when the
            // attribute is absent; this must happen before initView, which picks the background
            // from direction.
            direction = a.getInteger(0, ShadowView.Direction.up_down);
        }

        initView(context);
    }


    Context mContext;

    public void initView(Context context) {
        mContext = context;

        AppColor appColor = AppThemeTool.getColors(mContext);
        View view = new View(mContext);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.shadow_h);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(view);

        // Any value other than up_down, not only down_up, selects the down-up drawable.
        if (direction == ShadowView.Direction.up_down) {
            setBackgroundResource(appColor.getShadowUpDownDrawable());
        } else {
            setBackgroundResource(appColor.getShadowDownUpDrawable());
        }
    }

    public static class Direction {
        public static final int up_down = 0;
        public static final int down_up = 1;
    }
}
