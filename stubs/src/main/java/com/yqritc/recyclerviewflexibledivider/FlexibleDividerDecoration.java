// Replacement for library recyclerview-flexibledivider (not served): item divider of a colour and a size, after every item (after the last too when asked).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final int size;
    protected final boolean showLastDivider;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Whether the item at this adapter position gets a divider after it. */
    protected boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return showLastDivider || position < count - 1;
    }

    /** The rectangle the divider of this child takes. */
    protected abstract Rect dividerBounds(RecyclerView parent, View child);

    protected abstract void setOffsets(Rect outRect);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (hasDivider(parent, view)) {
            setOffsets(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (size <= 0 || paint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, child)) {
                c.drawRect(dividerBounds(parent, child), paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * With no colour given, this stub draws a light grey bar; the library instead draws the
         * theme's listDivider drawable when no colour, paint or drawable is set.
         */
        private int color = Color.LTGRAY;
        private int size = 2;
        private boolean showLastDivider;

        protected Builder(Context context) {
            this.context = context;
        }

        public T color(int color) { this.color = color; return (T) this; }
        public T size(int size) { this.size = Math.max(0, size); return (T) this; }
        public T showLastDivider() { showLastDivider = true; return (T) this; }
    }
}
