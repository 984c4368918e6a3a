/*
 * Sets the spacing between grid items in a RecyclerView. Every item gets a bottom gap of margin.
 * Items outside the first column of a row also get a left gap. A right gap of margin is kept only
 * when side margins are on and the item is not in the first column.
 */
package gala.mix.place.activity.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;

/**
 * 가운데 마진을 제공
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    private int spanCount = 3;
    private boolean hasSideMargin;


    public MarginDecoration(Context context) {
        // Defaults to three columns and the thin gap dimension.
        this(context, 3);
    }

    public MarginDecoration(Context context, int spanCount) {
        this(context, spanCount, false);
    }

    public MarginDecoration(Context context, int spanCount, int margin, boolean hasSideMargin) {
        this.margin = margin;
        this.spanCount = spanCount;
        this.hasSideMargin = hasSideMargin;
    }

    /**
     * hasSideMargin keeps its default of false here; isDouble only chooses between the wide and
     * the thin gap resource.
     */
    public MarginDecoration(Context context, int spanCount, boolean isDouble) {
        if(isDouble) {
            margin = context.getResources().getDimensionPixelSize(R.dimen.grid_cell_gap);
        } else {
            margin = context.getResources().getDimensionPixelSize(R.dimen.grid_cell_gap_thin);
        }
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(margin, 0, margin, margin);

        int child = parent.getChildAdapterPosition(view);
        // Worked example with spanCount 3 and no side margins: position 0 gets left 0 and right 0,
        // positions 1 and 2 get left margin and right 0, and every item keeps margin at the
        // bottom. A position of -1 gives -1 % 3 = -1, so it takes the else branch.
        if (child % spanCount == 0) {
            if (!hasSideMargin) {
                outRect.left = 0;
            }
            outRect.right = 0;
        }
        else if (!hasSideMargin) {
            outRect.right = 0;
        }
    }
}
