// Replacement for library haibin CalendarView (not served): shows one month (a MonthView), selects a day on tap, marks scheme days, and moves between months by fling or scrollToNext/Pre.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private MonthView monthView;
    private final Calendar selected = new Calendar();
    private int year;
    private int month;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnMonthChangeListener onMonthChangeListener;
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected.setYear(today.get(java.util.Calendar.YEAR));
        selected.setMonth(today.get(java.util.Calendar.MONTH) + 1);
        selected.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        year = selected.getYear();
        month = selected.getMonth();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                if (velocityX < 0) scrollToNext(); else scrollToPre();
                return true;
            }
        });
        setMonthView(new SimpleMonthView(context));
    }

    /** Uses the given view to draw the month. */
    public void setMonthView(MonthView view) {
        if (monthView != null) removeView(monthView);
        monthView = view;
        view.attach(this);
        // Only the month grid is added, with no row of weekday names above it, unlike the library
        // view, which shows a week bar.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() { return year; }
    public int getCurMonth() { return month; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate == null ? Collections.emptyMap() : new HashMap<>(schemeDate);
        refresh();
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        refresh();
        if (onMonthChangeListener != null) onMonthChangeListener.onMonthChange(y, m);
    }

    void select(Calendar day) {
        selected.setYear(day.getYear());
        selected.setMonth(day.getMonth());
        selected.setDay(day.getDay());
        selected.setScheme(day.getScheme());
        if (day.getYear() != year || day.getMonth() != month) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            refresh();
        }
    }

    private void refresh() {
        if (monthView != null) monthView.setup(year, month, selected, schemes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return false;
    }

    /** The month view used when none is set: day numbers, a dot under scheme days, a ring round the selected day. */
    private static final class SimpleMonthView extends MonthView {
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);

        SimpleMonthView(Context context) {
            super(context);
            mark.setColor(0xFF3F7BFF);
            mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mark.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, Math.max(2f, mItemHeight / 16f), mark);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            mark.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mark);
            return true;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            mCurMonthTextPaint.setColor(calendar.isCurrentMonth() ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, mCurMonthTextPaint);
        }
    }
}
