// Stand-in for DecoView (com.hookedonplay.decoviewlib isn't served here): draws each series as an arc (or a pie slice)
// filled in proportion to its position in its range, and animates a series to an event's position, telling its
// listeners at each step.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalAngle = 360, rotateAngle;
    private ValueAnimator animator;

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        if (event.index < 0 || event.index >= series.size()) return;
        SeriesItem item = series.get(event.index);
        // Starting an event cancels the one still running, even on another series, which then
        // stops partway; DecoView instead runs each event after its delay and lets series move
        // together.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(item.position, event.position).setDuration(event.duration);
        animator.addUpdateListener(a -> {
            item.position = (float) a.getAnimatedValue();
            item.visible = true;
            for (SeriesItem.SeriesItemListener l : item.listeners) {
                l.onSeriesItemAnimationProgress(a.getAnimatedFraction(), item.position);
                l.onSeriesItemDisplayProgress(filled(item));
            }
            invalidate();
        });
        animator.start();
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public void deleteAll() {
        series.clear();
        invalidate();
    }

    public void executeReset() {
        if (animator != null) animator.cancel();
        for (SeriesItem item : series) item.position = item.initial;
        invalidate();
    }

    public boolean isEmpty() {
        return series.isEmpty();
    }

    private static float filled(SeriesItem item) {
        return item.max <= item.min ? 0 : Math.max(0, Math.min(1, (item.position - item.min) / (item.max - item.min)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (SeriesItem item : series) {
            if (!item.visible) continue;
            boolean pie = item.style == SeriesItem.ChartStyle.STYLE_PIE;
            float inset = pie ? 0 : item.lineWidth / 2;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            float sweep = totalAngle * filled(item);
            paint.setColor(item.color);
            paint.setStyle(pie ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(item.lineWidth);
            paint.setStrokeCap(item.rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(bounds, rotateAngle - 90, item.clockwise ? sweep : -sweep, pie, paint);
        }
    }
}
