/*
 * Image view that can derive its height from its width, using a ratio built from the widthRatio
 * and heightRatio attributes.
 */
package com.obsadex.ringelves.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obsadex.ringelves.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AspectRatioRadiusImageView extends AppCompatImageView {
    /**
     * widthRatio divided by heightRatio. It stays 0 when no attribute set is given, so normal
     * measuring applies. With an attribute set but neither ratio given, both default to 1 and the
     * view becomes square.
     */
    private float aspectRatio;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0f) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, ratios 16 and 9 on a 320 px width give 320 / 1.777… = 180 px. Both
            // sizes are then forced to EXACTLY, so the parent's height spec is ignored.
            int height = (int) (width / aspectRatio);

            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public AspectRatioRadiusImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AspectRatioRadiusImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Default-argument constructor: bit 2 of i2 replaces attributeSet with null and bit 4 replaces
     * the style with 0. So 6 drops both, and 4 drops only the style.
     */
    public AspectRatioRadiusImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(
            context,
            (i2 & 2) != 0 ? null : attributeSet,
            (i2 & 4) != 0 ? 0 : i
        );
    }

    public AspectRatioRadiusImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioRadiusImageView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            
            float width = typedArray.getFloat(R.styleable.AspectRatioRadiusImageView_widthRatio, 1.0f);
            float height = typedArray.getFloat(R.styleable.AspectRatioRadiusImageView_heightRatio, 1.0f);
            aspectRatio = width / height;

            typedArray.recycle();
        }
    }
}
