/*
 * Today is read from the device clock and default time zone at each call, so the labels change at
 * local midnight.
 */
package unnamed

import java.util.Calendar

/** Labels of the weather lists: a day's date and name by its offset from today, and the 24 hours of a day. */
object DateLabels {
    /** "MM/dd" of the day [offset] days from today. */
    @JvmStatic
    fun getDate(offset: Int): String {
        val day = Calendar.getInstance()
        // Calendar.add carries over into the month and year. MONTH is 0-based, hence the +1 below.
        day.add(Calendar.DAY_OF_MONTH, offset)
        return "%02d/%02d".format(day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
    }

    @JvmStatic
    fun getWeek(offset: Int): String = DayLabels.getDayLabel(offset)

    /** 00:00 to 23:00. */
    @JvmStatic
    fun getLabelList(): List<String> = (0 until 24).map { "%02d:00".format(it) }

    @JvmStatic
    fun getLabelArray(): Array<String> = getLabelList().toTypedArray()
}
