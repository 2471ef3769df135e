// Replacement for library SuperTextView shape views com.allen.library (not served): a ConstraintLayout whose background is drawn by its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeConstraintLayout extends ConstraintLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs are not read and no background is set here, unlike
     * SuperTextView's shape views, which build their background from those attributes when
     * inflated.
     */
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return shapeBuilder.getAttributeSetData();
    }
}
