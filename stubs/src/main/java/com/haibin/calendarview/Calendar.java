// Replacement for library haibin CalendarView (not served): one day of the calendar (month 1..12) with an optional scheme text; toString() is its yyyyMMdd key.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    /**
     * Keeps only year, month, day, scheme and the current-month flag; the library's Calendar also
     * carries lunar text, weekday and today data, which this stub never fills.
     */
    private int year;
    private int month;
    private int day;
    private String scheme;
    private boolean currentMonth = true;

    public void setYear(int year) { this.year = year; }
    public void setMonth(int month) { this.month = month; }
    public void setDay(int day) { this.day = day; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public String getScheme() { return scheme; }
    public boolean hasScheme() { return scheme != null && !scheme.isEmpty(); }
    /** Whether the day belongs to the month shown (not a leading or trailing day of a neighbour month). */
    public boolean isCurrentMonth() { return currentMonth; }

    public boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
