/*
 * Mutable hour-minute-second value that can be built from the clock, a Calendar or three numbers,
 * and turned back into a timestamp for today.
 */
package unnamed;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Represent a time of day like 13:50:20
 */
public class TimeOfDay implements Serializable {
    /**
     * No range checks are made on any of the three fields.
     */
    private int hour;
    private int minute;
    private int second;

    public static TimeOfDay now() {
        return TimeOfDay.fromCalendar(Calendar.getInstance());
    }

    public static TimeOfDay of(int hour, int minute, int second) {
        TimeOfDay timeOfDay = new TimeOfDay();
        timeOfDay.setHour(hour);
        timeOfDay.setMinute(minute);
        timeOfDay.setSecond(second);
        return timeOfDay;
    }

    public static TimeOfDay fromCalendar(Calendar calendar) {
        // HOUR_OF_DAY gives the 24-hour clock, 0 to 23.
        return TimeOfDay.of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long toTodayMillis() {
        // The date part is today in the default time zone, and only the time fields are replaced.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        // Milliseconds are cleared, so of(13,50,20) gives today 13:50:20.000.
        cal.set(Calendar.MILLISECOND, 0);
        // A default Calendar is lenient, so out-of-range fields roll over: hour 25 becomes 01:00
        // the next day.
        return cal.getTimeInMillis();
    }

    @Override
    public String toString() {
        // No zero padding, so 9:05:03 prints as "9:5:3".
        return hour + ":" + minute + ":" + second;
    }
}
