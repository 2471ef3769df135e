// Replacement for library SuperTextView shape views com.allen.library (not served): the shape values of one view (colours, stroke, corners, gradient).
package com.allen.library.data;

import android.graphics.Color;

import com.allen.library.helper.GradientOrientation;

public class AttributeSetData {
    public int solidColor = Color.TRANSPARENT;
    public int strokeColor = Color.TRANSPARENT;
    public int strokeWidth;
    public float cornersRadius;
    /** Per-corner radii; a negative value means "use cornersRadius". */
    public float topLeftRadius = -1f;
    public float topRightRadius = -1f;
    public float bottomLeftRadius = -1f;
    public float bottomRightRadius = -1f;
    public Integer gradientStartColor;
    public Integer gradientCenterColor;
    public Integer gradientEndColor;
    public GradientOrientation gradientOrientation = GradientOrientation.TOP_BOTTOM;

    public void setSolidColor(int color) {
        solidColor = color;
    }

    public int getSolidColor() {
        return solidColor;
    }
}
