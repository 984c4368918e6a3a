// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting isn't served here): its labels go inside the chart
// at the left; every data set is drawn against the left axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { INSIDE_CHART }

    public enum AxisDependency { LEFT }

    public void setPosition(YAxisLabelPosition position) {
    }

    /**
     * Ignored; the library would draw a zero line.
     */
    public void setDrawZeroLine(boolean draw) {
    }
}
