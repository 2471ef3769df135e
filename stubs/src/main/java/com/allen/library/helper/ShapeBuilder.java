// Replacement for library SuperTextView shape views com.allen.library (not served): builds a view's GradientDrawable background from its shape values (setter names as the app calls them).
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.allen.library.data.AttributeSetData;

public class ShapeBuilder {
    private final AttributeSetData data;

    public ShapeBuilder() {
        this(new AttributeSetData());
    }

    public ShapeBuilder(AttributeSetData data) {
        this.data = data;
    }

    public AttributeSetData getAttributeSetData() {
        return data;
    }

    // ---- solid and stroke ----

    public ShapeBuilder setSolidColor(int color) { data.solidColor = color; return this; }
    public ShapeBuilder setShapeSolidColor(int color) { return setSolidColor(color); }
    public ShapeBuilder solidColor(int color) { return setSolidColor(color); }
    public ShapeBuilder fill(int color) { return setSolidColor(color); }

    public ShapeBuilder setStrokeColor(int color) { data.strokeColor = color; return this; }
    public ShapeBuilder setShapeStrokeColor(int color) { return setStrokeColor(color); }
    public ShapeBuilder strokeColor(int color) { return setStrokeColor(color); }

    public ShapeBuilder setStrokeWidth(int width) { data.strokeWidth = Math.max(0, width); return this; }
    public ShapeBuilder strokeWidth(int width) { return setStrokeWidth(width); }

    // ---- corners ----

    public ShapeBuilder setCornersRadius(float radius) { data.cornersRadius = Math.max(0f, radius); return this; }

    public ShapeBuilder setTopLeftRadius(float radius) { data.topLeftRadius = radius; return this; }

    public ShapeBuilder setTopRightRadius(float radius) { data.topRightRadius = radius; return this; }

    public ShapeBuilder setBottomLeftRadius(float radius) { data.bottomLeftRadius = radius; return this; }

    public ShapeBuilder setBottomRightRadius(float radius) { data.bottomRightRadius = radius; return this; }

    // ---- gradient ----

    public ShapeBuilder setGradientStartColor(int color) { data.gradientStartColor = color; return this; }
    public ShapeBuilder gradientStartColor(int color) { return setGradientStartColor(color); }
    public ShapeBuilder gradientStart(int color) { return setGradientStartColor(color); }

    public ShapeBuilder setGradientCenterColor(int color) { data.gradientCenterColor = color; return this; }
    public ShapeBuilder gradientMidColor(int color) { return setGradientCenterColor(color); }

    public ShapeBuilder setGradientEndColor(int color) { data.gradientEndColor = color; return this; }
    public ShapeBuilder gradientEndColor(int color) { return setGradientEndColor(color); }
    public ShapeBuilder gradientEnd(int color) { return setGradientEndColor(color); }

    public ShapeBuilder setGradientOrientation(GradientOrientation orientation) {
        if (orientation != null) data.gradientOrientation = orientation;
        return this;
    }

    public ShapeBuilder gradientOrientation(GradientOrientation orientation) { return setGradientOrientation(orientation); }

    // ---- apply ----

    /** Sets the shape as the view's background. */
    public void into(View view) {
        if (view != null) view.setBackground(build());
    }
    public void applyTo(View view) { into(view); }

    /** Applies the given shape values to the view (they become this builder's values). */
    public void applyShape(View view, AttributeSetData values) {
        if (values != null && values != data) {
            copy(values, data);
        }
        into(view);
    }

    /**
     * Always builds a rectangle; when any gradient colour is set, the gradient replaces the solid
     * colour. Unlike the SuperTextView builder, it has no shape type such as oval, line or ring.
     */
    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        Integer start = data.gradientStartColor;
        Integer center = data.gradientCenterColor;
        Integer end = data.gradientEndColor;
        if (start != null || end != null || center != null) {
            int s = start != null ? start : (center != null ? center : end);
            int e = end != null ? end : (center != null ? center : start);
            drawable.setOrientation(data.gradientOrientation.toDrawableOrientation());
            drawable.setColors(center != null ? new int[]{s, center, e} : new int[]{s, e});
        } else {
            drawable.setColor(data.solidColor);
        }
        if (data.strokeWidth > 0) {
            drawable.setStroke(data.strokeWidth, data.strokeColor);
        }
        if (data.topLeftRadius >= 0 || data.topRightRadius >= 0
                || data.bottomLeftRadius >= 0 || data.bottomRightRadius >= 0) {
            float tl = corner(data.topLeftRadius), tr = corner(data.topRightRadius);
            float br = corner(data.bottomRightRadius), bl = corner(data.bottomLeftRadius);
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(data.cornersRadius);
        }
        return drawable;
    }

    private float corner(float radius) {
        return radius >= 0 ? radius : data.cornersRadius;
    }

    private static void copy(AttributeSetData from, AttributeSetData to) {
        to.solidColor = from.solidColor;
        to.strokeColor = from.strokeColor;
        to.strokeWidth = from.strokeWidth;
        to.cornersRadius = from.cornersRadius;
        to.topLeftRadius = from.topLeftRadius;
        to.topRightRadius = from.topRightRadius;
        to.bottomLeftRadius = from.bottomLeftRadius;
        to.bottomRightRadius = from.bottomRightRadius;
        to.gradientStartColor = from.gradientStartColor;
        to.gradientCenterColor = from.gradientCenterColor;
        to.gradientEndColor = from.gradientEndColor;
        to.gradientOrientation = from.gradientOrientation;
    }
}
