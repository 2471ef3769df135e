// Replacement for library AndroidPicker WheelPicker (not served): told the date a DateWheelLayout shows after each change.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
