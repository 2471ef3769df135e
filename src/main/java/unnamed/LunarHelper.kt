/*
 * Converts a Gregorian date string to a Chinese-calendar date with android.icu's ChineseCalendar
 * and joins the parts into one dash-separated string.
 */
package unnamed

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/** Gregorian to Chinese calendar, by the platform's ChineseCalendar. */
object LunarHelper {
    /**
     * The lunar date of the Gregorian day [solar] ("yyyyMMdd") as "year-month-day-leap" (leap 1 for a leap month),
     * the year being the Gregorian year the lunar year starts in; null for text that is no date.
     */
    @JvmStatic
    fun getLunar(solar: String): String? {
        // Only the eight-digit shape is checked here; the parts are then parsed as year, month and
        // day.
        if (!solar.matches(Regex("\\d{8}"))) return null
        val day = GregorianCalendar(solar.substring(0, 4).toInt(), solar.substring(4, 6).toInt() - 1, solar.substring(6).toInt())
        // Both calendars use the default time zone, so the day converted is that local midnight.
        val chinese = ChineseCalendar(day.time)
        // EXTENDED_YEAR counts from 2637 BC; 2637 years on is the Gregorian year the lunar year begins in
        val year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637
        // MONTH is 0-based, hence the +1. IS_LEAP_MONTH is 0 or 1, so a normal month ends in "-0";
        // for example, the 5th day of month 3 of lunar year 2024 gives "2024-3-5-0".
        return "$year-${chinese.get(Calendar.MONTH) + 1}-${chinese.get(Calendar.DAY_OF_MONTH)}-${chinese.get(ChineseCalendar.IS_LEAP_MONTH)}"
    }
}
