// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting isn't served here): its labels go below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
