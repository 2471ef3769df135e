// Replacement for library AndroidPicker WheelPicker (not served): told the option an OptionWheelLayout shows after each change.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
