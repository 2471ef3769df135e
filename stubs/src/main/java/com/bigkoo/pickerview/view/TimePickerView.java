// Replacement for library Android-PickerView (not served): a date/time picker (year..second wheels as the type asks) within a range; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] columns = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                columns[i] = addWheel();
                columns[i].setOnValueChangedListener((p, o, n) -> onChanged());
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Shows the given date, kept within the range. */
    public void setDate(Calendar date) {
        // A null date throws here, while the library's setDate falls back to the current time.
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        fill(c);
    }

    private void fill(Calendar c) {
        for (int i = 0; i < 6; i++) {
            WheelView w = columns[i];
            if (w == null) continue;
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int min = i == 0 ? start.get(Calendar.YEAR) : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 12
                    : i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            w.setMinValue(min);
            w.setMaxValue(max);
            w.setValue(Math.max(min, Math.min(max, value)));
        }
    }

    /** The date the wheels show (columns that are hidden keep the starting date's value). */
    public Date getSelectedDate() {
        Calendar c = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        if (columns[0] != null) c.set(Calendar.YEAR, columns[0].getValue());
        if (columns[1] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, columns[1].getValue() - 1);
        }
        if (columns[2] != null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(columns[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        for (int i = 3; i < 6; i++) {
            if (columns[i] != null) c.set(FIELDS[i], columns[i].getValue());
        }
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        return c.getTime();
    }

    private void onChanged() {
        Date date = getSelectedDate();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        fill(c);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getSelectedDate(), v);
        }
    }
}
