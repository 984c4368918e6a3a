// Stand-in for Android-Wheel's OnWheelClickedListener (kankan.wheel isn't served here).
package kankan.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
