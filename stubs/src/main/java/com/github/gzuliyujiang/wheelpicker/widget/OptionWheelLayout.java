// Replacement for library AndroidPicker WheelPicker (not served): a wheel of options (android.widget.NumberPicker) that reports the option it shows.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final NumberPicker wheel;
    private final List<Object> data = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < data.size()) {
                listener.onOptionSelected(newVal, data.get(newVal));
            }
        });
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) {
            // The label is always String.valueOf of the item, so a null item shows the text null.
            // The library's wheel shows null as empty and uses provideText() for items that
            // implement its TextProvider.
            labels[i] = String.valueOf(data.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    /** Shows the option equal to value (or at that index when value is an Integer out of the data). */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index < 0 && value instanceof Integer && !data.contains(value)) {
            index = (Integer) value;
        }
        setDefaultPosition(index);
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            wheel.setValue(position);
        }
    }

    public int getSelectedPosition() {
        return wheel.getValue();
    }

    public Object getSelectedItem() {
        int p = wheel.getValue();
        return p < data.size() ? data.get(p) : null;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
