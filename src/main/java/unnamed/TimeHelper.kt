/*
 * Reads the current hour after moving the calendar by whole days.
 */
package unnamed

import java.util.Calendar

/** Clock readings for the weather tools. */
object TimeHelper {
    /** The hour of day (0-23) now, [dayOffset] days from today. */
    fun getHour(dayOffset: Int): Int {
        val now = Calendar.getInstance()
        // Negative offsets go back; month and year ends roll over.
        now.add(Calendar.DAY_OF_MONTH, dayOffset)
        return now.get(Calendar.HOUR_OF_DAY)
    }
}
