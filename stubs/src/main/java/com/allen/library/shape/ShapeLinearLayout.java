// Replacement for library SuperTextView shape views com.allen.library (not served): a LinearLayout whose background is drawn by its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs are not read and no background is set here, unlike
     * SuperTextView's shape views, which build their background from those attributes when
     * inflated.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return shapeBuilder.getAttributeSetData();
    }
}
