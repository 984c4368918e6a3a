/*
 * Draws a fixed downward chevron and shows the expanded state only through the view's rotation, so
 * setExpandedState never rebuilds the path. The stroke colour is read from the app theme once, in
 * the constructor.
 */
package gala.mix.place.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import gala.mix.place.utils.AppThemeTool;

/**
 * Expand/collapse arrow of a settings group: a chevron pointing down while collapsed, turned to
 * point up while expanded.
 */
public class ExpandableItemIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(AppThemeTool.getColors(context).getSub());
    }

    public void setExpandedState(boolean expanded, boolean animate) {
        float rotation = expanded ? 180f : 0f;
        // Cancelling first keeps a running animation from finishing at the old angle after a new
        // target or a direct setRotation.
        animate().cancel();
        if (animate)
            animate().rotation(rotation).setDuration(200);
        else
            setRotation(rotation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), size = Math.min(w, h);
        // Stroke and points scale with the shorter side: in a 48 by 48 view the stroke is 3.84
        // pixels and the chevron is 24 wide and 12 tall.
        mPaint.setStrokeWidth(size * 0.08f);
        mPath.reset();
        mPath.moveTo(w / 2 - size * 0.25f, h / 2 - size * 0.12f);
        mPath.lineTo(w / 2, h / 2 + size * 0.13f);
        mPath.lineTo(w / 2 + size * 0.25f, h / 2 - size * 0.12f);
        canvas.drawPath(mPath, mPaint);
    }
}
