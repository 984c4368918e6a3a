// Stand-in for MPAndroidChart's LimitLine (com.github.mikephil.charting isn't served here): a labelled horizontal line
// at a value; the public fields are read by LineChart.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM }

    private final float limit;
    public final String label;
    public float lineWidth = Utils.convertDpToPixel(2), textSize = Utils.convertDpToPixel(13);
    public int lineColor = Color.RED, textColor = Color.BLACK;
    public DashPathEffect dash;
    /**
     * Labels default to the top left, while the library's default is the top right; right-hand
     * positions are not offered here.
     */
    public LimitLabelPosition labelPosition = LimitLabelPosition.LEFT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }
}
