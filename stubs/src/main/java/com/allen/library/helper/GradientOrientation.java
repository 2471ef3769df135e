// Replacement for library SuperTextView shape views com.allen.library (not served): direction of a shape's gradient.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;

public enum GradientOrientation {
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    TR_BL(GradientDrawable.Orientation.TR_BL),
    RIGHT_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
    BR_TL(GradientDrawable.Orientation.BR_TL),
    BOTTOM_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
    BL_TR(GradientDrawable.Orientation.BL_TR),
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    TL_BR(GradientDrawable.Orientation.TL_BR);

    private final GradientDrawable.Orientation orientation;

    GradientOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public GradientDrawable.Orientation toDrawableOrientation() {
        return orientation;
    }
}
