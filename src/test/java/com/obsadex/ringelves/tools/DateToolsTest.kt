/*
 * Exercises the date tools of several flavours: date count, date interval, duration, countdown,
 * world time and Gregorian-to-lunar conversion. Each screen is reached through ToolScreens: as a
 * tab, as a home or mine entry, or by its own launcher. enter types the inputs, taps the button,
 * runs the posted work and joins the result texts with " | ", so one string carries every line
 * checked. @After restores the default flavour.
 */
package com.obsadex.ringelves.tools

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.HOME
import com.obsadex.ringelves.tools.ToolScreens.MINE
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.tab
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import com.ralterix.android.tools.date.DateIntervalActivity
import com.ralterix.android.tools.date.WorldTimeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TimeZone

/** The date tools, opened or embedded by the home and mine tabs of their flavours: two inputs and a bad one each. */
@RunWith(AppTestRunner::class)
class DateToolsTest {

    /** A user's pause between taps (the buttons ignore a second tap within half a second). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun defaultApp() = flavourOff()

    /** Types [values] into the fields [fields], taps [button] and reads [results]. */
    private fun enter(screen: Activity, fields: List<Int>, values: List<String>, button: Int, vararg results: Int): String {
        // The pause comes first, so that this tap is not ignored as a repeat of the previous one.
        pause()
        // zip pairs ids with values and stops at the shorter list, so the countdown can pass only
        // its date field while the other fields keep their text.
        fields.zip(values).forEach { (id, value) -> screen.findViewById<EditText>(id).setText(value) }
        screen.findViewById<TextView>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no result ids the join gives "", which the calls that only check a toast ignore.
        return results.joinToString(" | ") { screen.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun dateCountOnTheHomeTab() {
        val screen = tab("AdStateChecks.isCallVideoStyle", HOME)
        val count = { start: String, days: String ->
            enter(screen, listOf(R.id.date_count_start, R.id.date_count_days), listOf(start, days), R.id.date_count_calculate, R.id.date_count_result)
        }
        // A negative day count goes backwards, and here it crosses a leap year's February; a 29th
        // of February in a non-leap year is refused.
        assertEquals("2025-03-01 星期六", count("2024-12-31", "60"))
        assertEquals("2024-02-29 星期四", count("2024-03-10", "-10"))
        count("2023-02-29", "1")
        waitForToast("请输入正确的日期")
    }

    /** Only the tools tab (TabToolsFragment, which nothing shows) starts it, so it is started by its own launcher. */
    @Test
    fun dateIntervalFromTheToolsTab() {
        val screen = launch { DateIntervalActivity.startActivity(it) }
        val interval = { a: String, b: String ->
            enter(screen, listOf(R.id.date_interval_start, R.id.date_interval_end), listOf(a, b), R.id.date_interval_calculate,
                R.id.date_interval_days, R.id.date_interval_detail)
        }
        // The day count is absolute, so the later date typed first still gives a positive count.
        // The totals split into weeks: 30 = 4 × 7 + 2 and 9844 = 1406 × 7 + 2. Month 13 is
        // refused.
        assertEquals("相差30天 | 0年1个月1天，合4周2天", interval("2024-01-31", "2024-03-01"))
        assertEquals("相差9844天 | 26年11个月13天，合1406周2天", interval("2026-12-14", "2000-01-01"))
        interval("2024-13-01", "2024-01-01")
        waitForToast("请输入正确的日期")
    }

    @Test
    fun durationFromTheHomeTab() {
        val screen = fromHome("AdStateChecks.isDividedTabStyle", R.id.g0)
        val duration = { a: String, b: String ->
            enter(screen, listOf(R.id.duration_start, R.id.duration_end), listOf(a, b), R.id.duration_calculate,
                R.id.duration_result, R.id.duration_total)
        }
        // 31 h 45 min is 1 day 7 h 45 min, or 31 × 60 + 45 = 1905 minutes. The second pair crosses
        // a year end for 59 minutes, and an end before the start is refused.
        assertEquals("1天7小时45分钟 | 共31小时45分钟（1905分钟）", duration("2026-03-28 22:30", "2026-03-30 06:15"))
        assertEquals("0天0小时59分钟 | 共0小时59分钟（59分钟）", duration("2024-12-31 23:30", "2025-01-01 00:29"))
        duration("2025-01-01 10:00", "2025-01-01 09:59")
        waitForToast("结束时间不能早于开始时间")
    }

    @Test
    fun countdownOnTheMineTab() {
        val screen = tab("AppFlavor.isCountdownFlavor", MINE)
        val today = LocalDate.now()
        val shown = { listOf(R.id.countdown_title, R.id.countdown_days).joinToString(" ") { screen.findViewById<TextView>(it).text } }
        // The expected default text is computed at run time: the days from today to the next New
        // Year's Day, counted with ChronoUnit.DAYS.
        val toNewYear = ChronoUnit.DAYS.between(today, LocalDate.of(today.year + 1, 1, 1))
        assertEquals("距离${today.year + 1}-01-01还有 ${toNewYear}天", shown())
        // A past date switches the title to the elapsed wording, with the day count again computed
        // from today.
        enter(screen, listOf(R.id.countdown_name, R.id.countdown_date), listOf("开学", "2020-09-01"), R.id.countdown_calculate)
        assertEquals("开学已经过去 ${ChronoUnit.DAYS.between(LocalDate.of(2020, 9, 1), today)}天", shown())
        // An empty name with today's date makes the date itself the title, with 0 days.
        enter(screen, listOf(R.id.countdown_name, R.id.countdown_date), listOf("", today.toString()), R.id.countdown_calculate)
        assertEquals("${today}就是今天 0天", shown())
        // Only the date field is retyped, and a text that is not a date is refused.
        enter(screen, listOf(R.id.countdown_date), listOf("明天"), R.id.countdown_calculate)
        waitForToast("请输入正确的日期")
    }

    @Test
    fun worldTimeFromTheMineTab() {
        val screen = fromMine("AppFlavor.isScienceToolFlavor", R.id.i2)
        val texts = Screen.texts(screen.window.decorView)
        // Tokyo's time is read twice, so that a minute turning between the two readings still
        // matches one of them.
        val tokyo = { ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("HH:mm")) }
        val before = tokyo()
        // The row is the four texts starting at 东京; indexOf gives -1 when the city is missing, and
        // subList then throws.
        val row = texts.subList(texts.indexOf("东京"), texts.indexOf("东京") + 4)
        assertTrue(row.toString(), row.contains(before) || row.contains(tokyo()))
        // Tokyo is UTC+9 against Beijing's UTC+8, one hour ahead; Kolkata at UTC+5:30 is 2 h 30
        // min behind.
        assertTrue(row.toString(), row.contains("比北京早1小时"))
        // India keeps half an hour off the hour
        assertEquals("比北京晚2小时30分钟", WorldTimeActivity.offset(TimeZone.getTimeZone("Asia/Kolkata"), System.currentTimeMillis()))
        assertTrue(texts.contains("北京") && texts.contains("与北京时间相同"))
    }

    @Test
    fun gregorianToLunarOnTheMineTab() {
        val screen = fromMine("AppFlavor.isCalcMode", R.id.j8)
        val convert = { day: String ->
            enter(screen, listOf(R.id.gregorian_date), listOf(day), R.id.gregorian_convert, R.id.gregorian_lunar, R.id.gregorian_detail)
        }
        // The cases are lunar new year's day, its eve with the previous year's stem-branch and
        // animal, and the first day of a leap second month.
        assertEquals("农历甲辰年正月初一 | 属龙 星期六", convert("2024-02-10"))
        // the eve of the lunar new year still belongs to the old year and animal
        assertEquals("农历癸卯年腊月三十 | 属兔 星期五", convert("2024-02-09"))
        assertEquals("农历癸卯年闰二月初一 | 属兔 星期三", convert("2023-03-22"))
        // Years outside 1901 to 2099 are refused with a toast.
        convert("1900-05-05")
        waitForToast("请输入1901至2099年间的正确日期")
    }
}
