// Replacement for library necer NCalendar (not served): one month as a 6x7 grid of day cells (made by a CalendarAdapter), a selected day, paging by fling or API.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCalendar extends LinearLayout {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener listener;
    private LocalDate firstOfMonth;
    private LocalDate selected;
    private final List<View> cells = new ArrayList<>();
    private final GestureDetector gestures;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selected = new LocalDate();
        firstOfMonth = selected.withDayOfMonth(1);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                if (velocityX < 0) toNextPager(); else toLastPager();
                return true;
            }
        });
        buildCells();
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        calendarAdapter = adapter;
        buildCells();
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener l) {
        listener = l;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    /**
     * Always one date, the selected one; the library's calendar can hold several checked dates in
     * its multiple-check modes.
     */
    public List<LocalDate> getTotalCheckedDateList() {
        return Collections.singletonList(selected);
    }

    public void toNextPager() {
        page(firstOfMonth.plusMonths(1));
    }

    public void toLastPager() {
        page(firstOfMonth.minusMonths(1));
    }

    public void toToday() {
        jump(new LocalDate(), DateChangeBehavior.API);
    }

    public void jumpDate(int year, int month, int day) {
        jump(new LocalDate(year, month, day), DateChangeBehavior.API);
    }

    /** Re-binds every cell (after the adapter's data changed). */
    public void notifyCalendar() {
        bindCells();
    }

    private void page(LocalDate newFirst) {
        firstOfMonth = newFirst;
        int day = Math.min(selected.getDayOfMonth(), newFirst.dayOfMonth().getMaximumValue());
        selected = newFirst.withDayOfMonth(day);
        bindCells();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    private void jump(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        firstOfMonth = date.withDayOfMonth(1);
        bindCells();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, firstOfMonth.getYear(), firstOfMonth.getMonthOfYear(), selected, behavior);
        }
    }

    private LocalDate dateAt(int index) {
        int lead = firstOfMonth.getDayOfWeek() % 7; // weeks start on Sunday
        return firstOfMonth.minusDays(lead).plusDays(index);
    }

    private void buildCells() {
        removeAllViews();
        cells.clear();
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < COLUMNS; c++) {
                View cell = calendarAdapter != null ? calendarAdapter.getCalendarItemView(getContext()) : defaultCell();
                final int index = r * COLUMNS + c;
                cell.setOnClickListener(v -> onCellClick(index));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cells.add(cell);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        bindCells();
    }

    private TextView defaultCell() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        return text;
    }

    private void bindCells() {
        List<LocalDate> checked = getTotalCheckedDateList();
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            LocalDate date = dateAt(i);
            boolean inMonth = date.getMonthOfYear() == firstOfMonth.getMonthOfYear();
            if (calendarAdapter != null) {
                if (inMonth) {
                    calendarAdapter.onBindCurrentMonthOrWeekView(this, cell, date, checked);
                } else {
                    calendarAdapter.onBindLastOrNextMonthView(this, cell, date, checked);
                }
            } else if (cell instanceof TextView) {
                TextView text = (TextView) cell;
                text.setText(String.valueOf(date.getDayOfMonth()));
                text.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
                text.setSelected(date.equals(selected));
            }
        }
    }

    private void onCellClick(int index) {
        LocalDate date = dateAt(index);
        boolean otherMonth = date.getMonthOfYear() != firstOfMonth.getMonthOfYear();
        jump(date, otherMonth ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    /**
     * Months change only on a completed fling, and the grid never follows the finger, unlike the
     * library's calendar, which pages like a ViewPager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return false;
    }
}
