// Replacement for library haibin CalendarView (not served): the short name `b` of the day cells a month view lays out; a Calendar.
package com.haibin.calendarview;

public class b extends Calendar {
}
