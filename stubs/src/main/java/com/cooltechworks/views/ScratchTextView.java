// Stand-in for ScratchView's ScratchTextView (com.cooltechworks.views isn't served here): the text lies under a grey
// cover of 10 x 10 cells; touching clears the cells under the stroke and reports the share revealed, then onRevealed
// once every cell is clear.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    private static final int CELLS = 10;

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private IRevealListener listener;
    private int strokeWidth = 12, revealedCount;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.LTGRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cw = getWidth() / (float) CELLS, ch = getHeight() / (float) CELLS;
        float r = strokeWidth * getResources().getDisplayMetrics().density / 2;
        int before = revealedCount;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                // A whole cell clears once the stroke's reach touches it, so the share moves in
                // steps of 0.01, whereas the library measures the cleared pixels.
                if (!scratched[i][j] && Math.abs((i + 0.5f) * cw - event.getX()) <= r + cw / 2 && Math.abs((j + 0.5f) * ch - event.getY()) <= r + ch / 2) {
                    scratched[i][j] = true;
                    revealedCount++;
                }
            }
        }
        if (revealedCount != before) {
            invalidate();
            if (listener != null) {
                listener.onRevealPercentChangedListener(this, revealedCount / (float) (CELLS * CELLS));
                if (revealedCount == CELLS * CELLS) listener.onRevealed(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / (float) CELLS, ch = getHeight() / (float) CELLS;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                if (!scratched[i][j]) canvas.drawRect(i * cw, j * ch, (i + 1) * cw, (j + 1) * ch, cover);
            }
        }
    }
}
