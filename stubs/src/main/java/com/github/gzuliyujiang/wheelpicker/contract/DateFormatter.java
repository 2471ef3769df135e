// Replacement for library AndroidPicker WheelPicker (not served): how a date wheel shows its year, month and day values.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
