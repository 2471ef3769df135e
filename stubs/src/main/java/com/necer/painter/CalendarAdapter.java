// Replacement for library necer NCalendar (not served): makes and binds the view of each day cell.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {
    public abstract View getCalendarItemView(Context context);

    /** Binds a day of the month shown. */
    public abstract void onBindCurrentMonthOrWeekView(BaseCalendar calendar, View itemView, LocalDate localDate, List<LocalDate> selectedDateList);

    /** Binds a leading or trailing day of the neighbour months. */
    public abstract void onBindLastOrNextMonthView(BaseCalendar calendar, View itemView, LocalDate localDate, List<LocalDate> selectedDateList);
}
