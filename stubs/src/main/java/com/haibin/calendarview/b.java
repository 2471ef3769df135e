// Replacement for library haibin CalendarView (not served): the short name `b` under which month views receive their day cells; a Calendar.
package com.haibin.calendarview;

public class b extends Calendar {
}
