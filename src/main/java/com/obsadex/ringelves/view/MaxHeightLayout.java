/*
 * LinearLayout that caps its measured height at a pixel value taken from the maxHeight attribute
 * or from setMaxHeight.
 */
package com.obsadex.ringelves.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obsadex.ringelves.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MaxHeightLayout extends LinearLayout {
    private int maxHeight;

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightLayout, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // Defaults to 0 when the attribute is absent, and 0 or less means no cap.
        this.maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightLayout_maxHeight, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int availableHeight) {
        // When a cap is set, the parent's height spec is replaced, not combined. AT_MOST still
        // lets the content be shorter, e.g. with a 300 px cap, even a 500 px EXACTLY offer
        // measures to at most 300 px.
        int effectiveHeight = this.maxHeight;
        super.onMeasure(
            widthMeasureSpec, 
            effectiveHeight > 0 ? 
                MeasureSpec.makeMeasureSpec(effectiveHeight, MeasureSpec.AT_MOST) : 
                availableHeight
        );
    }

    /**
     * Takes pixels, like the attribute; the new value is read on the next measure pass.
     */
    public final void setMaxHeight(int i) {
        this.maxHeight = i;
        invalidate();
    }

    public MaxHeightLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public MaxHeightLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Default-argument constructor: bit 2 of i2 nulls the attribute set and bit 4 zeroes the style
     * attribute.
     */
    public MaxHeightLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(
            context, 
            (i2 & 2) != 0 ? null : attributeSet, 
            (i2 & 4) != 0 ? 0 : i
        );
    }

    public MaxHeightLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        readAttributes(context, attributeSet, i);
    }
}
