/*
 * Offsets -1, 0 and 1 get fixed words. Other offsets are added to today, and DAY_OF_WEEK (1 for
 * Sunday up to 7) minus 1 indexes weekdays, which therefore starts with Sunday.
 */
package unnamed

import java.util.Calendar

/** The name of a day [offset] days from today: 昨天, 今天, 明天, else its weekday (周一...周日). */
class DayLabels {
    companion object {
        private val weekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        @JvmStatic
        fun getDayLabel(offset: Int): String = when (offset) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            else -> {
                val day = Calendar.getInstance()
                day.add(Calendar.DAY_OF_MONTH, offset)
                weekdays[day.get(Calendar.DAY_OF_WEEK) - 1]
            }
        }
    }
}
