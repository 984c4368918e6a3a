/*
 * Draws progress from the Drawable level. onLevelChange only invalidates, and draw reads getLevel
 * each time, builds a fresh SweepGradient over the inset circle and sweeps an arc from the top.
 * setColor swaps the gradient ends and redraws, while alpha and colour filter go to both paints.
 */
package gala.mix.place.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * Pie progress for the step notification: a full circle in the background colour and, inset by
 * the margin, a pie from 12 o'clock clockwise whose sweep is the level in percent (0 to 100),
 * shaded from colorA to colorB.
 */
public class PieProgressDrawable extends Drawable {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMargin;
    private int mColorA, mColorB;

    public PieProgressDrawable(int bgColor, int colorA, int colorB, int margin) {
        mBgPaint.setColor(bgColor);
        mColorA = colorA;
        mColorB = colorB;
        mMargin = margin;
    }

    public void setColor(int colorA, int colorB) {
        mColorA = colorA;
        mColorB = colorB;
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that the look changed, so the new level shows.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF circle = new RectF(getBounds());
        canvas.drawOval(circle, mBgPaint);
        circle.inset(mMargin, mMargin);
        // A SweepGradient starts at 3 o'clock; the -90 degree rotation below makes colorA begin at
        // 12 o'clock, where the arc starts.
        SweepGradient shader = new SweepGradient(circle.centerX(), circle.centerY(), mColorA, mColorB);
        Matrix rotate = new Matrix();
        rotate.setRotate(-90, circle.centerX(), circle.centerY());
        shader.setLocalMatrix(rotate);
        mPiePaint.setShader(shader);
        // Levels above 100 are capped at a full circle; level 25 sweeps 90 degrees, a quarter pie.
        // The true flag draws the centre wedge rather than a bare arc.
        canvas.drawArc(circle, -90, 360f * Math.min(getLevel(), 100) / 100f, true, mPiePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBgPaint.setAlpha(alpha);
        mPiePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBgPaint.setColorFilter(colorFilter);
        mPiePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
