/*
 * Reserves room for the line below each row that should have one in getItemOffsets, and draws it
 * in onDraw. Both ask hasDivider, so the reserved space and the drawn line always agree.
 */
package gala.mix.place.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.utils.AppThemeTool;

/**
 * Thin line under list rows, in the theme's line colour unless one is given. lastPosition is the
 * first adapter position that gets no line (-1: every row gets one); margin insets the line on
 * both sides.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mLastPosition;
    private final int mMargin;

    public SimpleDividerItemDecoration(Context context) {
        this(context, AppThemeTool.getColors(context).getLine(), -1, 0);
    }

    public SimpleDividerItemDecoration(Context context, int color, int lastPosition) {
        this(context, color, lastPosition, 0);
    }

    public SimpleDividerItemDecoration(Context context, int color, Integer lastPosition, int margin) {
        mPaint.setColor(color);
        // Density is truncated, with 1 px as the minimum: 2.75 gives 2 px, and 0.75 gives 0, which
        // is raised to 1.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mLastPosition = lastPosition;
        mMargin = margin;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views being removed or not yet bound. With lastPosition 3, positions
        // 0, 1 and 2 get lines; with -1, every row does.
        return position != RecyclerView.NO_POSITION && (mLastPosition < 0 || position < mLastPosition);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width less the margin on each side.
        int left = parent.getPaddingLeft() + mMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // Starts below the row's bottom margin, inside the space getItemOffsets reserved.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
