// Replacement for library Android-PickerView (not served): one wheel column (android.widget.NumberPicker) of a picker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    /** Velocity (px/s) that moves the wheel by one item. */
    private static final float VELOCITY_PER_ITEM = 1500f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** A fling moves the wheel by a number of items that grows with its speed (downward shows earlier items). */
    public void scrollBy(float velocityY) {
        // The value jumps at once by whole items, whereas the library's wheel scrolls on with an
        // inertia animation from this velocity.
        int steps = Math.round(-velocityY / VELOCITY_PER_ITEM);
        if (steps == 0) {
            return;
        }
        int min = getMinValue(), max = getMaxValue(), count = max - min + 1;
        int target = getValue() + steps;
        if (getWrapSelectorWheel()) {
            target = min + Math.floorMod(target - min, count);
        } else {
            target = Math.max(min, Math.min(max, target));
        }
        setValue(target);
    }
}
