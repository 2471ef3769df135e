/*
 * A LinearLayoutManager for wheel-style pickers. It sizes the RecyclerView to a fixed number of
 * rows and pads it so the first and last rows can reach the middle. A LinearSnapHelper snaps the
 * nearest row to the middle, and rows shrink and fade with their distance from it. The
 * recyclerView reference is held only between attach and detach, and onMeasure relies on it. When
 * scrolling goes idle, the snapped position is passed to an OnItemSnapListener.
 */
package com.ralterix.android.tools.birth;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Number of rows to show; 0 turns fixed sizing off and falls back to auto-measure.
     */
    private final int visibleCount;
    private final boolean fadeEnabled;
    /**
     * Scale, and also alpha when fadeEnabled is set, for a row at or beyond half the list's length
     * from the middle; rows nearer the middle get a value between this and 1.
     */
    private final float minScale;
    /**
     * One snap helper per manager, attached to the recycler when it joins a window.
     */
    private final LinearSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private OnItemSnapListener listener;

    /**
     * Public constructor with a trailing marker that it ignores; Builder calls it with null.
     */
    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float minScale, boolean fadeEnabled, DefaultConstructorMarker marker) {
        this(context, orientation, reverseLayout, visibleCount, minScale, fadeEnabled);
    }

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float minScale, boolean fadeEnabled) {
        super(context, orientation, reverseLayout);
        this.snapHelper = new LinearSnapHelper();
        this.visibleCount = visibleCount;
        this.fadeEnabled = fadeEnabled;
        this.minScale = minScale;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false for any nonzero visibleCount makes RecyclerView take its size from
        // onMeasure below.
        return this.visibleCount == 0;
    }

    public final int getCurrentPosition() {
        View snapView = this.snapHelper.findSnapView(this);
        // Returns 0 when no child can be snapped, for example on an empty list, which is the same
        // value as the first row.
        return snapView == null ? 0 : getPosition(snapView);
    }

    public final void setOnItemSnapListener(OnItemSnapListener onItemSnapListener) {
        this.listener = onItemSnapListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        // With clipping to padding turned off, rows can scroll into the padding added in onMeasure
        // and stay drawn there.
        recyclerView.setClipToPadding(false);
        // Attaching here keeps snapping active only while the list is in a window.
        this.snapHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Once cleared, onScrollStateChanged skips the callback, and onMeasure needs a fresh
        // attach before it can run again.
        this.recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onLayoutChildren(recycler, state);
        // Skips scaling during pre-layout, when children sit at temporary positions. Otherwise it
        // scales by orientation, where 0 is horizontal and 1 is vertical.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (getOrientation() == 0) {
            scaleHorizontally();
        } else if (getOrientation() == 1) {
            scaleVertically();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        // Starting sizes come from the measure specs, wanting only the padding and at least the
        // recycler's minimum size; they stand when the list is empty or visibleCount is 0.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(this.recyclerView));
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(this.recyclerView));
        // Size the list to show exactly visibleCount items, padded so the first and last can reach the center
        if (state.getItemCount() != 0 && this.visibleCount != 0) {
            // Only row 0 is measured, and every row is assumed to be that size.
            View view = recycler.getViewForPosition(0);
            Intrinsics.checkNotNullExpressionValue(view, "getViewForPosition(...)");
            measureChildWithMargins(view, widthSpec, heightSpec);
            if (getOrientation() == 0) {
                int childWidth = view.getMeasuredWidth();
                // The horizontal case works like the vertical one, using widths: padding goes on
                // the left and right, and the width is visibleCount rows.
                int visibleWidth = (this.visibleCount - 1) / 2 * childWidth;
                RecyclerView recyclerView = this.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setPadding(visibleWidth, 0, visibleWidth, 0);
                width = this.visibleCount * childWidth;
            } else if (getOrientation() == 1) {
                int childHeight = view.getMeasuredHeight();
                // Vertical example: five visible rows of 40 px give (5-1)/2*40 = 80 px of padding
                // at top and bottom and a height of 200, so row 0 can sit in the middle slot. An
                // even count rounds down, so 4 rows give one row of padding.
                int visibleHeight = (this.visibleCount - 1) / 2 * childHeight;
                RecyclerView recyclerView2 = this.recyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                recyclerView2.setPadding(0, visibleHeight, 0, visibleHeight);
                height = this.visibleCount * childHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only when scrolling becomes idle (state 0), after the snap has settled, and only
        // while attached with a listener set.
        if (state != 0 || this.recyclerView == null || this.listener == null) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        int currentItemPosition = getCurrentPosition();
        OnItemSnapListener listener = this.listener;
        listener.onItemSnapped(recyclerView, currentItemPosition);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Rescales on every scroll step, using the child positions from before this step's offset
        // is applied.
        scaleHorizontally();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    // Shrinks (and optionally fades) children by their distance from the horizontal center
    private final void scaleHorizontally() {
        // Example with the default minScale of 0.6: on a list 200 px wide, centerX is 100. A row
        // centred 50 px away gets a scale of -0.4*50/100 = -0.2, so it is drawn at 0.8 with alpha
        // 0.8. Anything 100 px or more away stays at 0.6.
        float centerX = getWidth() / 2.0f;
        int i = 0;
        int i2 = getChildCount();
        while (i < i2) {
            int i3 = i;
            i++;
            View childView = getChildAt(i3);
            if (childView != null) {
                float childCenterX = (getDecoratedLeft(childView) + getDecoratedRight(childView)) / 2.0f;
                float scale = ((-1) * (1 - this.minScale) * Math.min(centerX, Math.abs(centerX - childCenterX))) / centerX;
                childView.setScaleX(1.0f + scale);
                childView.setScaleY(1.0f + scale);
                if (this.fadeEnabled) {
                    childView.setAlpha(1.0f + scale);
                }
            }
        }
    }

    // Shrinks (and optionally fades) children by their distance from the vertical center
    private final void scaleVertically() {
        // Same rule along y: the distance is capped at centerY, so no row drops below minScale,
        // and a row in the exact middle keeps scale 1.
        float centerY = getHeight() / 2.0f;
        int i = 0;
        int i2 = getChildCount();
        while (i < i2) {
            int i3 = i;
            i++;
            View childView = getChildAt(i3);
            if (childView != null) {
                float childCenterY = (getDecoratedTop(childView) + getDecoratedBottom(childView)) / 2.0f;
                float scale = ((-1) * (1 - this.minScale) * Math.min(centerY, Math.abs(centerY - childCenterY))) / centerY;
                childView.setScaleX(1.0f + scale);
                childView.setScaleY(1.0f + scale);
                if (this.fadeEnabled) {
                    childView.setAlpha(1.0f + scale);
                }
            }
        }
    }

    /**
     * Called with the recycler and the adapter position of the row in the middle.
     */
    public interface OnItemSnapListener {
        void onItemSnapped(RecyclerView recyclerView, int position);
    }

    public static final class Builder {
        private boolean reverseLayout;
        private OnItemSnapListener listener;
        private final Context context;
        private int orientation;
        private int visibleCount;
        private float minScale;
        private boolean fadeEnabled;

        /**
         * Defaults are vertical, three visible rows, a minimum scale of 0.6, fading on, no reverse
         * layout and no listener.
         */
        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.orientation = 1;
            this.visibleCount = 3;
            this.minScale = 0.6f;
            this.fadeEnabled = true;
        }

        public final Builder setVisibleCount(int count) {
            this.visibleCount = count;
            return this;
        }

        public final PickerLayoutManager build() {
            // build passes on the stored listener, which is null unless set, so a listener can
            // also be added later with setOnItemSnapListener, as the picker dialog does.
            PickerLayoutManager manager = new PickerLayoutManager(this.context, this.orientation, this.reverseLayout, this.visibleCount, this.minScale, this.fadeEnabled, null);
            manager.setOnItemSnapListener(this.listener);
            return manager;
        }
    }
}
