/*
 * Wraps an immutable Joda LocalDate, so plusDays returns a new CalendarDay and leaves the original
 * unchanged. The constructor is private, and of throws for an impossible day.
 */
package unnamed

import org.joda.time.LocalDate

/** A day of the Gregorian calendar for the calendar tools: made from year, month (1-12), day, and moved by days. */
class CalendarDay private constructor(private val date: LocalDate) {

    fun plusDays(days: Int) = CalendarDay(date.plusDays(days))

    fun year(): Int = date.year

    fun month(): Int = date.monthOfYear

    fun dayOfMonth(): Int = date.dayOfMonth

    companion object {
        @JvmStatic
        fun of(year: Int, month: Int, day: Int) = CalendarDay(LocalDate(year, month, day))
    }
}
