// Stand-in for Android-Wheel's OnWheelScrollListener (kankan.wheel isn't served here).
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
