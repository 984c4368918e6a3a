/*
 * Extends ViewPager so that swiping between pages can be switched off at run time. While paging is
 * disabled, both touch callbacks return false, so the pager neither handles nor intercepts
 * gestures and they reach its children. An IllegalArgumentException raised by ViewPager's own
 * handling is caught, printed only in non-official builds, and reported as not handled.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import gala.mix.place.constant.AppBuildType;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true in the constructor, and only setPagingEnabled changes it.
     */
    private boolean enabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.enabled) {
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
        // Reached when paging is disabled or after a caught exception.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.enabled) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
