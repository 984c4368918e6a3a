/*
 * Draws a chart highlight marker as two concentric circles centred on the selected point: a white
 * outer ring around a dark grey core. The chart calls refreshContent before each redraw and
 * getOffset to position the marker. Touch events pass through the brand-safety touch reporter
 * before normal dispatch.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import gala.mix.place.R;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

public class CircleMarkerView extends MarkerView {
    /**
     * These lookups run as field initializers, after the MarkerView constructor has inflated
     * widget_circle_marker, so both views already exist. Looking them up earlier would return
     * null.
     */
    View v_out = findViewById(R.id.v_out);
    View v_in = findViewById(R.id.v_in);

    public CircleMarkerView(Context context) {
        super(context, R.layout.widget_circle_marker);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // New drawables are built on every refresh, so the colours follow the current app theme
        // rather than the theme active at construction.
        v_out.setBackground(new ColorCircleDrawable(AppThemeTool.getColors(getContext()).getWhite()));
        v_in.setBackground(new ColorCircleDrawable(AppThemeTool.getColors(getContext()).getAlwaysDarkGray()));
        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker up and left by half its size so its centre lands on the data point. For a
     * 24×24 px marker the offset is (-12, -12).
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -(getHeight() / 2));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the event to the SafeDK touch utility under the charting library's package name,
        // then dispatches it normally.
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
