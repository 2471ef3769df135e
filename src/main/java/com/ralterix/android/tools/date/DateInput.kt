package com.ralterix.android.tools.date

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Dates and times typed into the date tools: strict parsing ("2026-02-30" is no date) and day arithmetic. Days are
 * kept as UTC midnights, so a difference is a whole number of days whatever the device's zone and daylight saving.
 */
object DateInput {

    const val DATE = "yyyy-MM-dd"
    const val DATE_TIME = "yyyy-MM-dd HH:mm"
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        isLenient = false
        timeZone = UTC
    }

    /** [text] read with [pattern] (a four-digit year), or null when it is no such date or time. */
    fun parse(text: CharSequence?, pattern: String = DATE): Calendar? {
        val value = text?.toString()?.trim().orEmpty()
        if (!value.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}" + if (pattern == DATE_TIME) " \\d{1,2}:\\d{2}" else ""))) return null
        val position = ParsePosition(0)
        val date = format(pattern).parse(value, position) ?: return null
        if (position.index != value.length) return null
        return Calendar.getInstance(UTC).apply { time = date }
    }

    fun format(day: Calendar, pattern: String = DATE): String = format(pattern).format(day.time)

    /** Today on the device's calendar, as a UTC midnight. */
    fun today(): Calendar {
        val now = Calendar.getInstance()
        return Calendar.getInstance(UTC).apply {
            clear()
            set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        }
    }

    /** Whole days from [from] to [to]; negative when [to] comes first. */
    fun daysBetween(from: Calendar, to: Calendar): Long = Math.floorDiv(to.timeInMillis - from.timeInMillis, DAY_MILLIS)

    fun plusDays(day: Calendar, days: Int): Calendar = (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }

    fun weekday(day: Calendar): String = WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]
}
