// Stand-in for DecoView's SeriesItem (com.hookedonplay.decoviewlib isn't served here): one arc of the ring, its range,
// its current position and its look; the public fields are read and moved by DecoView.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {
    public enum ChartStyle { STYLE_DONUT, STYLE_PIE }

    public interface SeriesItemListener {
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        void onSeriesItemDisplayProgress(float percentComplete);
    }

    public int color;
    public float min, max, initial, position, lineWidth;
    /**
     * visible starts false, so a series is not drawn until setInitialVisibility(true) or its first
     * event, unlike DecoView, whose builder starts a series visible.
     */
    public boolean visible, clockwise = true, rounded = true;
    public ChartStyle style = ChartStyle.STYLE_DONUT;
    public final List<SeriesItemListener> listeners = new ArrayList<>();

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getMinValue() {
        return min;
    }

    public float getMaxValue() {
        return max;
    }

    public static class Builder {
        private final SeriesItem item = new SeriesItem();

        public Builder(int color) {
            item.color = color;
        }

        // The arc is drawn in the first colour only.
        public Builder(int color, int color2) {
            this(color);
        }

        public Builder setRange(float min, float max, float initial) {
            item.min = min;
            item.max = max;
            item.initial = item.position = initial;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            item.visible = visible;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            item.lineWidth = lineWidth;
            return this;
        }

        public Builder setSpinClockwise(boolean clockwise) {
            item.clockwise = clockwise;
            return this;
        }

        public Builder setCapRounded(boolean rounded) {
            item.rounded = rounded;
            return this;
        }

        public Builder setChartStyle(ChartStyle style) {
            item.style = style;
            return this;
        }

        public SeriesItem build() {
            return item;
        }
    }
}
