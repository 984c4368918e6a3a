// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting isn't served here). It draws plainly: the grid
// background, the left axis's limit lines, each data set as a straight or cubic line with its fill and circles, the
// x labels below and the left labels inside, and the marker at the highlighted point. A tap selects the nearest point
// (or clears the selection when that point is already selected) and tells the listener. Zooming and scaling are not
// offered, and no borders, legend or description are drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis is handed out but never calculated or drawn, while the library shows it
     * unless it is disabled.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ComponentBase description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private LineData data;
    private Highlight[] highlighted;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK, gridBackgroundColor = Color.LTGRAY;
    private boolean drawGridBackground, touchEnabled = true;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public boolean isEmpty() {
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) if (!((LineDataSet) set).values.isEmpty()) return false;
        }
        return true;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public boolean valuesToHighlight() {
        return highlighted != null && highlighted.length > 0 && highlighted[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry e = entry(x, dataSetIndex);
        highlighted = e == null ? null : new Highlight[]{new Highlight(x, dataSetIndex)};
        if (callListener && listener != null) {
            if (e == null) listener.onNothingSelected();
            else listener.onValueSelected(e, highlighted[0]);
        }
        invalidate();
    }

    private Entry entry(float x, int dataSetIndex) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) return null;
        for (Entry e : ((LineDataSet) data.getDataSetByIndex(dataSetIndex)).values) if (e.getX() == x) return e;
        return null;
    }

    public void setDrawBorders(boolean draw) {
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    private void calculate() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).values) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xAxis.calculate(xMin, xMax);
        // The left axis spans exactly the data's lowest to highest y, with none of the spare room
        // the library leaves above and below by default, so extreme points sit on the content's
        // edges.
        axisLeft.calculate(yMin, yMax);
        content.set(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
    }

    private float px(float x) {
        float range = xAxis.axisMaximum - xAxis.axisMinimum;
        return content.left + (range == 0 ? content.width() / 2 : (x - xAxis.axisMinimum) / range * content.width());
    }

    private float py(float y) {
        float range = axisLeft.axisMaximum - axisLeft.axisMinimum;
        return content.bottom - (range == 0 ? content.height() / 2 : (y - axisLeft.axisMinimum) / range * content.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return false;
        // Only the finger's lift selects, even after a drag, and only horizontal distance decides;
        // the library also highlights while dragging, and its nearest point counts vertical
        // distance as well.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            calculate();
            Entry nearest = null;
            int nearestSet = 0;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : ((LineDataSet) data.getDataSetByIndex(i)).values) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            if (valuesToHighlight() && highlighted[0].getX() == nearest.getX() && highlighted[0].getDataSetIndex() == nearestSet) {
                highlightValues(null);
                if (listener != null) listener.onNothingSelected();
            } else {
                highlightValue(nearest.getX(), nearestSet, true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(Utils.convertDpToPixel(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculate();
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        if (axisLeft.drawLimitLinesBehindData) drawLimitLines(canvas);
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, (LineDataSet) set);
        if (!axisLeft.drawLimitLinesBehindData) drawLimitLines(canvas);
        drawLabels(canvas);
        if (marker != null && valuesToHighlight()) {
            Entry e = entry(highlighted[0].getX(), highlighted[0].getDataSetIndex());
            if (e != null) {
                marker.refreshContent(e, highlighted[0]);
                MPPointF offset = marker.getOffset();
                canvas.save();
                // The marker goes at the point plus its offset with no check that it stays inside
                // the view; the library shifts it by getOffsetForDrawingAtPoint.
                canvas.translate(px(e.getX()) + offset.x, py(e.getY()) + offset.y);
                marker.draw(canvas);
                canvas.restore();
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> v = set.values;
        if (v.isEmpty()) return;
        Path path = new Path();
        path.moveTo(px(v.get(0).getX()), py(v.get(0).getY()));
        for (int i = 1; i < v.size(); i++) {
            Entry prev2 = v.get(Math.max(i - 2, 0)), prev = v.get(i - 1), cur = v.get(i), next = v.get(Math.min(i + 1, v.size() - 1));
            if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float c = set.cubicIntensity;
                path.cubicTo(px(prev.getX()) + (px(cur.getX()) - px(prev2.getX())) * c, py(prev.getY()) + (py(cur.getY()) - py(prev2.getY())) * c,
                        px(cur.getX()) - (px(next.getX()) - px(prev.getX())) * c, py(cur.getY()) - (py(next.getY()) - py(prev.getY())) * c,
                        px(cur.getX()), py(cur.getY()));
            } else {
                path.lineTo(px(cur.getX()), py(cur.getY()));
            }
        }
        if (set.drawFilled) {
            float fillY = py(set.fillFormatter != null ? set.fillFormatter.getFillLinePosition(set, this) : axisLeft.axisMinimum);
            Path fill = new Path(path);
            fill.lineTo(px(v.get(v.size() - 1).getX()), fillY);
            fill.lineTo(px(v.get(0).getX()), fillY);
            fill.close();
            if (set.fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, paint);
            }
        }
        if (set.lineWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, paint);
        }
        if (set.drawCircles && set.circleRadius > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.circleColor);
            // Circles are solid, without the hole the library draws by default.
            for (Entry e : v) canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius, paint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = py(line.getLimit());
            Path path = new Path();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(line.lineWidth);
            paint.setPathEffect(line.dash);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.textColor);
            paint.setTextSize(line.textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            float gap = line.lineWidth + Utils.convertDpToPixel(2);
            canvas.drawText(line.label, content.left + gap, line.labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP ? y - gap : y + gap + line.textSize, paint);
        }
    }

    private void drawLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.textColor);
            paint.setTextSize(xAxis.textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // A label goes at every granularity step from the axis minimum, however many that
            // makes; the library spaces labels by its label count, with granularity only as the
            // least step.
            float step = xAxis.granularity > 0 ? xAxis.granularity : 1;
            for (float x = xAxis.axisMinimum; x <= xAxis.axisMaximum; x += step) {
                canvas.drawText(xAxis.format(x), px(x), content.bottom + xAxis.textSize * 1.5f, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.textColor);
            paint.setTextSize(axisLeft.textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            // Always five left labels at quarters of the range, not rounded to even values as the
            // library's are: a range of 0 to 10 gives 0, 2.5, 5, 7.5 and 10, shown as 0, 3, 5, 8
            // and 10.
            for (int i = 0; i <= 4; i++) {
                float value = axisLeft.axisMinimum + (axisLeft.axisMaximum - axisLeft.axisMinimum) * i / 4;
                canvas.drawText(axisLeft.format(value), content.left + Utils.convertDpToPixel(2), py(value) - Utils.convertDpToPixel(2), paint);
            }
        }
    }
}
