// Stand-in for AVLoadingIndicatorView (com.wang.avi isn't served here): a spinner of eight dots in the indicator
// colour whose brightest dot steps round the ring; every indicator name is drawn in this one plain style.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int step;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(String indicatorName) {
    }

    public void setIndicatorColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, dot = r / 5;
        for (int i = 0; i < 8; i++) {
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) * ((i + 8 - step) % 8 + 1) / 8);
            double a = Math.PI * i / 4;
            canvas.drawCircle(getWidth() / 2f + (float) Math.cos(a) * (r - dot), getHeight() / 2f + (float) Math.sin(a) * (r - dot), dot, paint);
        }
        step = (step + 1) % 8;
        postInvalidateDelayed(100);
    }
}
