// Replacement for library AndroidPicker WheelPicker (not served): year, month and day wheels (android.widget.NumberPicker) kept within a range, days following the month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Each wheel is a platform NumberPicker, and attrs go only to LinearLayout, so the library's
 * styled wheel attributes have no effect here.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private DateFormatter formatter;
    private OnDateSelectedListener listener;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        yearWheel.setOnValueChangedListener((p, o, n) -> onChanged(true, true));
        monthWheel.setOnValueChangedListener((p, o, n) -> onChanged(false, true));
        dayWheel.setOnValueChangedListener((p, o, n) -> onChanged(false, false));
        setRange(start, end, DateEntity.today());
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        relabel();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue != null) start = startValue;
        if (endValue != null) end = endValue;
        if (end.toValue() < start.toValue()) end = start;
        DateEntity d = defaultValue == null ? start : defaultValue;
        if (d.toValue() < start.toValue()) d = start;
        if (d.toValue() > end.toValue()) d = end;
        setBounds(yearWheel, start.getYear(), end.getYear(), d.getYear());
        fillMonths(d.getMonth());
        fillDays(d.getDay());
    }

    public int getSelectedYear() { return yearWheel.getValue(); }
    public int getSelectedMonth() { return monthWheel.getValue(); }
    public int getSelectedDay() { return dayWheel.getValue(); }

    private void onChanged(boolean yearChanged, boolean monthChanged) {
        if (yearChanged) {
            fillMonths(resetWhenLinkage ? 1 : monthWheel.getValue());
        }
        if (monthChanged) {
            fillDays(resetWhenLinkage ? 1 : dayWheel.getValue());
        }
        if (listener != null) {
            listener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private void fillMonths(int month) {
        int y = yearWheel.getValue();
        int min = y == start.getYear() ? start.getMonth() : 1;
        int max = y == end.getYear() ? end.getMonth() : 12;
        setBounds(monthWheel, min, max, month);
    }

    private void fillDays(int day) {
        int y = yearWheel.getValue();
        int m = monthWheel.getValue();
        int min = (y == start.getYear() && m == start.getMonth()) ? start.getDay() : 1;
        int last = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int max = (y == end.getYear() && m == end.getMonth()) ? Math.min(end.getDay(), last) : last;
        setBounds(dayWheel, min, Math.max(min, max), day);
    }

    private void setBounds(NumberPicker picker, int min, int max, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        relabel();
    }

    private void relabel() {
        if (formatter == null || dayWheel == null) {
            return;
        }
        label(yearWheel, 0);
        label(monthWheel, 1);
        label(dayWheel, 2);
    }

    private void label(NumberPicker picker, int kind) {
        int min = picker.getMinValue();
        String[] labels = new String[picker.getMaxValue() - min + 1];
        for (int i = 0; i < labels.length; i++) {
            int v = min + i;
            labels[i] = kind == 0 ? formatter.formatYear(v) : kind == 1 ? formatter.formatMonth(v) : formatter.formatDay(v);
        }
        picker.setDisplayedValues(labels);
    }
}
