/*
 * Paints one circle through a single anti-aliased paint. Alpha and colour filter changes go to
 * that paint and invalidate, so the next draw shows them.
 */
package gala.mix.place.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled circle of one colour, centred in the bounds with the diameter of their shorter side.
 */
public class ColorCircleDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircleDrawable(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bounds of 100 by 60 give radius 30 at the exact centre; exact centres keep odd-sized
        // bounds centred.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the corners outside the circle stay clear.
        return PixelFormat.TRANSLUCENT;
    }
}
