// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting isn't served here): the points of one line
// and its look; the public fields are read by LineChart. Highlight indicator lines and circle holes are not drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public List<Entry> values;
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f, lineWidth = Utils.convertDpToPixel(1), circleRadius = Utils.convertDpToPixel(4);
    public int color = Color.CYAN, circleColor = Color.CYAN, fillAlpha = 85;
    public boolean drawCircles = true, drawFilled;
    public Drawable fillDrawable;
    public IFillFormatter fillFormatter;

    /**
     * The label is dropped in this stub, unlike MPAndroidChart, which keeps it for the legend.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    /**
     * The dependency is ignored here, unlike MPAndroidChart, which scales the set against the
     * chosen left or right Y axis.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(radius);
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setDrawCircleHole(boolean draw) {
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
    }

    public void setDrawVerticalHighlightIndicator(boolean draw) {
    }
}
