// Stand-in for Android-Wheel's WheelView (kankan.wheel isn't served here): shows five rows of the adapter's item views
// with the current item in the middle between two lines. Dragging scrolls it and settles on the nearest item; a tap
// reports the tapped item to the clicking listeners; moving to an item by a drag or an animated setCurrentItem
// tells the scrolling listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {
    /**
     * The row count is fixed at five; the library's WheelView lets setVisibleItems change it.
     */
    private static final int VISIBLE = 5;

    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final SparseArray<View> items = new SparseArray<>();
    private final Paint paint = new Paint();
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private float downY, offset;
    private boolean scrolling;

    /**
     * This is the only constructor here; the library's WheelView also has one taking just a
     * Context and one adding a style attribute.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /**
     * This accepts only an AbstractWheelTextAdapter, where the library's WheelView takes any
     * WheelViewAdapter.
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        // An index past either end is clamped to the nearest item, so 9 on a five-item wheel
        // selects 4; the library's non-cyclic wheel ignores such an index and leaves the current
        // item as it was.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index == currentItem) return;
        // An animated call jumps straight to the item and fires started and finished back to back,
        // whereas the library scrolls there smoothly between the two.
        if (animated) for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
        currentItem = index;
        invalidate();
        if (animated) for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private View item(int index) {
        View view = items.get(index);
        if (view == null) items.put(index, view = adapter.getItem(index, null, null));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            View view = item(i);
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            width = Math.max(width, view.getMeasuredWidth());
            height = Math.max(height, view.getMeasuredHeight() * VISIBLE);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        int rowHeight = getHeight() / VISIBLE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downY) > rowHeight / 4f) {
                    scrolling = true;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
                }
                if (scrolling) {
                    offset = event.getY() - downY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    currentItem = Math.max(0, Math.min(currentItem - Math.round(offset / rowHeight), adapter.getItemsCount() - 1));
                    offset = 0;
                    invalidate();
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int index = currentItem + (int) (event.getY() / rowHeight) - VISIBLE / 2;
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        for (OnWheelClickedListener l : new ArrayList<>(clickingListeners)) l.onItemClicked(this, index);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        int rowHeight = getHeight() / VISIBLE, shift = Math.round(offset / rowHeight);
        int first = Math.max(0, currentItem - shift - VISIBLE / 2 - 1);
        int last = Math.min(adapter.getItemsCount() - 1, currentItem - shift + VISIBLE / 2 + 1);
        for (int i = first; i <= last; i++) {
            View view = item(i);
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), rowHeight);
            canvas.save();
            canvas.translate(0, (i - currentItem + VISIBLE / 2) * rowHeight + offset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, rowHeight * (VISIBLE / 2), getWidth(), rowHeight * (VISIBLE / 2), paint);
        canvas.drawLine(0, rowHeight * (VISIBLE / 2 + 1), getWidth(), rowHeight * (VISIBLE / 2 + 1), paint);
    }
}
