/*
 * Adds spacing to a RecyclerView grid: horizontal gaps between columns and a top gap for every
 * item past the first row, with no gap at the outer left and right edges.
 */
package com.ralterix.android.tools.widget.zodiac;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NewGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int totalSpacing;

    private final int verticalSpacing;

    public NewGridDividerItemDecoration(int spanCount, int verticalSpacing, int totalSpacing) {
        this.spanCount = spanCount;
        this.totalSpacing = totalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);

        // Share the horizontal spacing evenly between columns; every row but the first gets a top gap
        int column = position % this.spanCount;
        // Example with spanCount 3 and totalSpacing 30: columns 0, 1 and 2 get left/right 0/20,
        // 10/10 and 20/0, so each gap between neighbours is 30, each item gives up the same 20 of
        // width, and the outer edges stay at 0.
        outRect.left = column * this.totalSpacing / this.spanCount;
        outRect.right = this.totalSpacing - (column + 1) * this.totalSpacing / this.spanCount;
        if (position >= this.spanCount) {
            outRect.top = this.verticalSpacing;
        }

    }
}
