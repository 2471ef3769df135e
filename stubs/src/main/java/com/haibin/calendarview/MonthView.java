// Replacement for library haibin CalendarView (not served): draws one month as a 6x7 grid of days; subclasses paint each cell (onDrawScheme, onDrawSelected, onDrawText).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Of the library's protected paints, only the current-month text paint is given here. The
 * library's MonthView also gives paints for other-month days, the selection and schemes.
 */
public abstract class MonthView extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    /** Paint for the day text. */
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Height of one cell. */
    protected int mItemHeight;
    /** Width of one cell. */
    protected int mItemWidth;
    /** Offset from a cell's corner to its text baseline. */
    protected float mTextBaseLine;

    private final List<Calendar> items = new ArrayList<>();
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private Calendar selected;
    private CalendarView owner;

    public MonthView(Context context) {
        super(context);
        mCurMonthTextPaint.setColor(Color.BLACK);
        mCurMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mCurMonthTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    void attach(CalendarView owner) {
        this.owner = owner;
    }

    /** Lays out the days of year/month (month 1..12), weeks starting on Sunday. */
    void setup(int year, int month, Calendar selectedDay, Map<String, Calendar> schemeMap) {
        items.clear();
        selected = selectedDay;
        schemes = schemeMap;
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        GregorianCalendar cursor = (GregorianCalendar) first.clone();
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            Calendar day = new Calendar();
            day.setYear(cursor.get(java.util.Calendar.YEAR));
            day.setMonth(cursor.get(java.util.Calendar.MONTH) + 1);
            day.setDay(cursor.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) day.setScheme(scheme.getScheme());
            items.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(cell * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / COLUMNS;
        mItemHeight = h / ROWS;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            boolean hasScheme = day.hasScheme();
            boolean isSelected = day.isSameDay(selected);
            if (isSelected && !onDrawSelected(canvas, day, x, y, hasScheme)) {
                // the subclass drew the selection without wanting the scheme drawn too
                hasScheme = false;
            }
            if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, day.hasScheme(), isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(COLUMNS - 1, (int) (event.getX() / mItemWidth));
            int row = Math.min(ROWS - 1, (int) (event.getY() / mItemHeight));
            int index = row * COLUMNS + column;
            if (index >= 0 && index < items.size() && owner != null) {
                owner.select(items.get(index));
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selection; returning true lets the scheme be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
