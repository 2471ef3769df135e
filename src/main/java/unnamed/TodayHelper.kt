/*
 * Reads the local calendar and returns the date parts as strings.
 */
package unnamed

import java.util.Calendar

/** Today's year, month and day of month as text, month and day two digits wide, so that they join to yyyyMMdd. */
object TodayHelper {
    @JvmStatic
    fun getYearByCalendar(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    /**
     * Calendar.MONTH counts from 0, so January gives 0 + 1, formatted as "01".
     */
    @JvmStatic
    fun getMonthByCalendar(): String = "%02d".format(Calendar.getInstance().get(Calendar.MONTH) + 1)

    /**
     * Each getter reads the clock on its own.
     */
    @JvmStatic
    fun getDateByCalendar(): String = "%02d".format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
}
