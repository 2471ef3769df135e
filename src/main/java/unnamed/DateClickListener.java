/*
 * Callback for a date tap, given calendar, coordinates, date and lunar data.
 */
package unnamed;

import com.necer.calendar.BaseCalendar;

public interface DateClickListener {

    /**
     * 日期点击
     */
    void onDateClick(BaseCalendar baseCal, int x, int y, CalendarDate2 date, LunarInfo lunar);
}
