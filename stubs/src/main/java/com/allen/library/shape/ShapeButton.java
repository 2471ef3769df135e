// Replacement for library SuperTextView shape views com.allen.library (not served): a button whose background is drawn by its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.allen.library.data.AttributeSetData;
import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends AppCompatButton {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeButton(Context context) {
        super(context);
    }

    /**
     * The shape attributes in attrs are not read and no background is set here, unlike
     * SuperTextView's shape views, which build their background from those attributes when
     * inflated.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public AttributeSetData getAttributeSetData() {
        return shapeBuilder.getAttributeSetData();
    }
}
