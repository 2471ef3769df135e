/*
 * Hosts the two calendar fragments in bare activities. The first test jumps to the spring
 * festival's month and checks the 休 and 班 marks against the year's holidays fetched straight from
 * the backend. The second checks that the month title follows the calendar when it scrolls to the
 * next month.
 */
package com.obsadex.ringelves.tools

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.necer.calendar.Miui10Calendar
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.ralterix.android.tools.calendar.CalendarFragment
import com.ralterix.android.tools.calendar.CalendarV2Fragment
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The month calendars of the free-ring calendar page: this month, and the year's days off and make-up working days. */
@RunWith(AppTestRunner::class)
class MonthCalendarTest {

    @Test
    fun monthCalendarMarksTheHolidaysOfTheYear() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, CalendarFragment.newInstance()).commitNow()
        val root = activity.window.decorView
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthValue}月", root.findViewById<TextView>(R.id.calendar_title).text.toString())

        // When the year holds no 春节 entry, the test ends early with nothing checked.
        val holidays = runBlocking { getApiLib().getYearHoliday(hashMapOf("year" to today.year.toString())) }.data.list.orEmpty()
        val spring = holidays.firstOrNull { it["name"] == "春节" } ?: return
        val start = LocalDate.parse(spring["startDay"] as String)
        // Shows the first day of the month in which the holiday starts.
        root.findViewById<Miui10Calendar>(R.id.miui10_calendar).jumpDate(start.year, start.monthValue, 1)
        shadowOf(Looper.getMainLooper()).idle()
        /** The 休/班 mark of day [day] of the month shown. */
        fun mark(day: Int) = Screen.views(root).filter {
            // Only the cell at full alpha is kept, so a day with the same number that is drawn at
            // a lower alpha does not make single() fail.
            it.id == R.id.calendar_day_number && (it as TextView).text == day.toString() && (it.parent as View).alpha == 1f
        }.map { (it.parent as View).findViewById<TextView>(R.id.calendar_day_mark).text.toString() }.single()
        waitFor("the holidays") { mark(start.dayOfMonth) == "休" }
        // The last day is the start plus dayCount − 1, so an 8-day holiday starting on the 17th
        // ends on the 24th.
        val last = start.plusDays((spring["dayCount"] as String).toLong() - 1)
        // Days outside the month on show cannot be found by number, so they are checked only when
        // they fall inside it.
        if (last.monthValue == start.monthValue) assertEquals("休", mark(last.dayOfMonth))
        val workdays = (spring["workday"] as List<*>).map { LocalDate.parse(it as String) }
        val after = last.plusDays(1)
        // The day after the holiday has no mark unless it is a make-up working day.
        if (after.monthValue == start.monthValue && after !in workdays) assertEquals("", mark(after.dayOfMonth))
        workdays.filter { it.monthValue == start.monthValue }.forEach { assertEquals("班", mark(it.dayOfMonth)) }
    }

    @Test
    fun holidayCalendarTitleFollowsTheMonth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, CalendarV2Fragment()).commitNow()
        val root = activity.window.decorView
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthValue}月", root.findViewById<TextView>(R.id.date_txt).text.toString())
        // scrollToNext moves the calendar one month ahead, and the title must follow it.
        root.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendar_view).scrollToNext()
        val next = today.plusMonths(1)
        assertEquals("${next.year}年${next.monthValue}月", root.findViewById<TextView>(R.id.date_txt).text.toString())
    }
}
