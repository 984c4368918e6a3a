// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting isn't served here): an axis's range, labels and
// limit lines; the public fields are read by LineChart. Grid, axis and zero lines are not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public int textColor = Color.BLACK;
    public float textSize = Utils.convertDpToPixel(10), granularity = 1, axisMinimum, axisMaximum;
    public boolean drawLimitLinesBehindData;
    private boolean customMinimum, customMaximum;
    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    // Called by LineChart with the data's range; a minimum or maximum set by the app is kept.
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String format(float value) {
        // Without a formatter a value is rounded to a whole number, so 2.5 shows as 3; the
        // library's default keeps as many decimals as its label spacing needs.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(Math.round(value));
    }

    /**
     * Ignored here; the library moves labels to the middle between grid lines.
     */
    public void setCenterAxisLabels(boolean center) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void setDrawAxisLine(boolean draw) {
    }

    public void setAxisLineColor(int color) {
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }
}
