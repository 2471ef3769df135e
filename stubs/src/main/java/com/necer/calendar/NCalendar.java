// Replacement for library necer NCalendar (not served): a calendar view holding a month grid; adapter, listener and paging go to that grid.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

public abstract class NCalendar extends FrameLayout {
    /**
     * Only a month grid is held; the library's NCalendar also holds a week calendar and folds
     * between the two, which this stub never does.
     */
    protected final MonthCalendar monthCalendar;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthCalendar = new MonthCalendar(context);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarAdapter(CalendarAdapter adapter) { monthCalendar.setCalendarAdapter(adapter); }
    public CalendarAdapter getCalendarAdapter() { return monthCalendar.getCalendarAdapter(); }
    public void setOnCalendarChangedListener(OnCalendarChangedListener l) { monthCalendar.setOnCalendarChangedListener(l); }
    public void toToday() { monthCalendar.toToday(); }
    public void toNextPager() { monthCalendar.toNextPager(); }
    public void toLastPager() { monthCalendar.toLastPager(); }
    public void jumpDate(int year, int month, int day) { monthCalendar.jumpDate(year, month, day); }
    public void notifyCalendar() { monthCalendar.notifyCalendar(); }
}
