// Replacement for library Android-PickerView (not served): a picker with one wheel of options; submit reports the chosen index.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        setPicker(null);
    }

    public void setPicker(List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, size)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            // Each label is always String.valueOf of the item here. The library's wheel shows
            // getPickerViewText() for items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(options.cyclic);
        wheel.setValue(0);
    }

    public void setSelectOptions(int option1) {
        if (option1 >= wheel.getMinValue() && option1 <= wheel.getMaxValue()) wheel.setValue(option1);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
