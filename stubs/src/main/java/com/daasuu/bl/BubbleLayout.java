// Replacement for library BubbleLayout (not served): a FrameLayout drawn as a speech bubble (rounded box with an arrow at the bottom centre).
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowHeight;
    private final float cornerRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads bl_ XML attributes (arrow direction, size and position, corner radius,
        // colour, stroke); they are ignored here. The arrow is always 8dp at the bottom centre,
        // and the fill is white until setBubbleColor is called.
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = 8 * density;
        cornerRadius = 8 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowHeight);
    }

    public BubbleLayout setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight() - arrowHeight;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        path.moveTo(w / 2 - arrowHeight, h);
        path.lineTo(w / 2, h + arrowHeight);
        path.lineTo(w / 2 + arrowHeight, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
