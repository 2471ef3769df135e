// Replacement for library BRV com.drake.brv (not served): RecyclerView item decoration that leaves (and colours) a divider of a given size between items, rows or grid cells.
package com.drake.brv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.annotaion.DividerOrientation;

/**
 * Every divider is a solid colour here; the library's decoration can also draw a Drawable as its
 * divider.
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int size = 1;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    /** Whether a divider is left before the first item as well. */
    private boolean startVisible;
    /** Whether a divider is left after the last item as well. */
    private boolean endVisible;
    /** Insets of a drawn line from the item's start and end edges, in px. */
    private int marginStart, marginEnd;

    public DefaultDecoration(Context context) {
        this.context = context;
        paint.setColor(Color.TRANSPARENT);
    }

    /** Divider size, in dp when dp is true, else in px. */
    public void setDivider(int width, boolean dp) {
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    public void setDivider(int width) {
        setDivider(width, false);
    }

    /** Insets the drawn line by start and end dp from the item's edges. */
    public void setMargin(int start, int end) {
        float density = context.getResources().getDisplayMetrics().density;
        marginStart = Math.round(start * density);
        marginEnd = Math.round(end * density);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
    }

    public void setOrientation(DividerOrientation orientation) {
        if (orientation != null) this.orientation = orientation;
    }

    public DividerOrientation getOrientation() { return orientation; }
    public boolean getStartVisible() { return startVisible; }
    public void setStartVisible(boolean visible) { startVisible = visible; }
    public boolean getEndVisible() { return endVisible; }
    public void setEndVisible(boolean visible) { endVisible = visible; }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        out.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (orientation == DividerOrientation.GRID && lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            int column = grid.getSpanSizeLookup().getSpanIndex(position, spans);
            int row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spans);
            int lastRow = grid.getSpanSizeLookup().getSpanGroupIndex(count - 1, spans);
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            // the gaps across are spread so that every cell keeps the same width
            int lead = startVisible ? size - column * size / spans : column * size / spans;
            int trail = startVisible ? (column + 1) * size / spans : size - (column + 1) * size / spans;
            int rowBefore = row == 0 && startVisible ? size : 0;
            int rowAfter = row < lastRow || endVisible ? size : 0;
            if (vertical) {
                out.set(lead, rowBefore, trail, rowAfter);
            } else {
                out.set(rowBefore, lead, rowAfter, trail);
            }
            return;
        }
        boolean horizontalList = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        int before = position == 0 && startVisible ? size : 0;
        int after = position < count - 1 || endVisible ? size : 0;
        if (orientation == DividerOrientation.VERTICAL || horizontalList) {
            out.set(before, 0, after, 0);
        } else {
            out.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (size <= 0 || paint.getAlpha() == 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) return;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = lm.getDecoratedLeft(child), top = lm.getDecoratedTop(child);
            int right = lm.getDecoratedRight(child), bottom = lm.getDecoratedBottom(child);
            if (offsets.top > 0) canvas.drawRect(left + marginStart, top, right - marginEnd, top + offsets.top, paint);
            if (offsets.bottom > 0) canvas.drawRect(left + marginStart, bottom - offsets.bottom, right - marginEnd, bottom, paint);
            if (offsets.left > 0) canvas.drawRect(left, top, left + offsets.left, bottom, paint);
            if (offsets.right > 0) canvas.drawRect(right - offsets.right, top, right, bottom, paint);
        }
    }
}
