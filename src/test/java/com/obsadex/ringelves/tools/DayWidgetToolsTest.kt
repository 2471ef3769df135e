/*
 * Drives the birthday, colour, web, eat-what, today-in-history, encouragement, fraud-guide and
 * traffic tools under Robolectric. Each test opens its screen from a tab of a named flavour
 * through the ToolScreens helpers, then reads views, toasts, the clipboard or the backend's own
 * answers. The private helpers tap by view id or by shown text. Before each tap they let the main
 * looper's clock run a second, and after it they drain the looper, so the click's posted work has
 * run before anything is asserted. flavourOff runs after every test, so a flavour set by one test
 * does not reach the next.
 */
package com.obsadex.ringelves.tools

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.tools.ToolScreens.MINE
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.tab
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForText
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.webutil.FixedWebView
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import com.ralterix.android.tools.widget.today.TodayHistoryFragment
import com.ralterix.android.tools.widget.traffic.TrafficRestrictionFragment
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar

/** The birthday, colour, web and small widget tools, opened or embedded by the home and mine tabs of their flavours. */
@RunWith(AppTestRunner::class)
class DayWidgetToolsTest {

    /**
     * Moves the main looper's clock on by one second and runs whatever falls due, so tasks posted
     * with a delay by an earlier step finish before the next input.
     */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun defaultApp() = flavourOff()

    /**
     * Hosts a lone fragment in a bare AppCompatActivity, for tools that are fragments with no
     * launcher of their own; commitNow means the fragment's views exist when this returns.
     */
    private fun host(fragment: Fragment): Activity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * The order is pause, click, idle: the earlier delayed work has finished before the click, and
     * the click's posted work has run before the caller reads the screen.
     */
    private fun tap(screen: Activity, id: Int) {
        pause()
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapText(screen: Activity, shown: String) {
        pause()
        // Finds the target by the text it shows under the window's root view rather than by id.
        Screen.click(screen.window.decorView, shown)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun birthdayPasswordOfTwoBirthdaysAndOfOneNotYetCome() {
        // The digits of the date are summed and resummed until one digit is left: 1990-05-17 gives
        // 1+9+9+0+0+5+1+7 = 32, then 3+2 = 5.
        val screen = fromHome("AdStateChecks.isZipBirthdayStyle", R.id.K3)
        fun ask(birthday: String) {
            screen.findViewById<EditText>(R.id.birthday_lib_date).setText(birthday)
            tap(screen, R.id.birthday_lib_query)
        }
        ask("1990-05-17")
        waitForText(screen, "你的生日密码是 5")
        assertTrue(text(screen, R.id.birthday_lib_content).startsWith("5号人"))
        // 1+9+9+9+9+2+9 = 48, 4+8 = 12, 1+2 = 3
        ask("1999-09-29")
        waitForText(screen, "你的生日密码是 3")
        // A birthday of tomorrow has not come yet, so the tool answers with a toast and no
        // password.
        ask(LocalDate.now().plusDays(1).toString())
        waitForToast("请输入正确的出生日期")
    }

    @Test
    fun traditionColoursAndACopiedCode() {
        // Each traditional colour is listed as a name with its hex code. Tapping a name copies
        // only the code, and the toast names both.
        val screen = fromHome("AdStateChecks.isColorToolStyle", R.id.zk)
        val texts = Screen.texts(screen.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("胭脂", "#9D2933", "朱砂", "#FF461F")))
        tapText(screen, "朱砂")
        // The non-null assertion fails the test at once if nothing was copied.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("#FF461F", clip.getItemAt(0).text)
        waitForToast("已复制朱砂 #FF461F")
    }

    @Test
    fun webToolsOfTheMineTab() {
        val screen = fromMine("AppFlavor.isFestivalTab", R.id.M3)
        assertEquals("屏幕检测", text(screen, R.id.labelText))
        // The web tool loads its page from the test backend, and the page fetched from that same
        // URL must carry the title shown as the label.
        val url = shadowOf(screen.findViewById<FixedWebView>(R.id.idBrowser)).lastLoadedUrl
        assertEquals(Backend.server.baseUrl() + "tools/webUtil?type=4", url)
        assertTrue(URL(url).readText().contains("<title>屏幕检测</title>"))
        val calculator = fromHome("AdStateChecks.isColorToolStyle", R.id.Sf)
        assertEquals("计算器", text(calculator, R.id.labelText))
        // Type 2 goes straight to the launcher, and that screen toasts and finishes itself instead
        // of loading a page.
        val unknown = launch { WebUtilLibActivity.startActivity(it, 2) }
        waitForToast("暂不支持该工具")
        assertTrue(unknown.isFinishing)
    }

    @Test
    fun todayEatWhatNeverPicksTheSameDishTwiceRunning() {
        val screen = fromHome("AdStateChecks.isBmiToolStyle", R.id.M7)
        val dishes = screen.resources.getStringArray(R.array.eat_what_dishes).toList()
        // Starts empty so the first pick can never equal it; after that, each pick is compared
        // with the one before.
        var last = ""
        repeat(6) {
            tap(screen, R.id.eat_what_pick)
            val dish = text(screen, R.id.eat_what_dish)
            assertTrue(dish, dish in dishes)
            assertNotEquals(last, dish)
            last = dish
        }
        assertEquals("换一个", text(screen, R.id.eat_what_pick))
    }

    @Test
    fun todayInHistoryAsTheMineTabEmbedsItAndForOtherDays() {
        // Calendar counts months from 0, hence the +1 in both the title and the date asked for.
        val today = Calendar.getInstance()
        val mine = tab("AppFlavor.isCalcMode", MINE)
        assertEquals("历史上的${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日", text(mine, R.id.today_history_title))
        // The backend is asked directly for today's events, so the expectation follows what it
        // holds: its first title, or the empty notice when there are none.
        val events = runBlocking { getApiLib().todayInHistory(hashMapOf("date" to "${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.DAY_OF_MONTH)}")) }.data
        if (events.isEmpty()) waitForText(mine, "这一天暂无记录") else waitForText(mine, events.first().title)

        val july = host(TodayHistoryFragment.newInstance("7/28", null))
        waitForText(july, "第一次世界大战爆发")
        val shown = Screen.texts(july.window.decorView)
        // indexOf gives -1 when the 1984 line is absent, and that is mapped to Int.MAX_VALUE, so
        // the 1914 line must be shown and must come before the 1984 line if that one is there.
        assertTrue(shown.toString(), shown.indexOf("1914年7月28日") < shown.indexOf("1984年7月28日").let { if (it < 0) Int.MAX_VALUE else it })
        // 2/30 names no real day, so the fragment shows an error instead of events.
        val bad = host(TodayHistoryFragment.newInstance("2/30", null))
        waitForText(bad, "日期不正确")
    }

    @Test
    fun encouragementOfTheDayAndTheNext() {
        val screen = tab("AppFlavor.isConverterMode", MINE)
        val sayings = screen.resources.getStringArray(R.array.encouragement_sayings)
        // The day of the year modulo the number of sayings picks today's saying. For example, day
        // 45 with 30 sayings gives index 15, next gives 16, and after the last one it wraps to 0.
        val index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % sayings.size
        assertEquals(sayings[index], text(screen, R.id.encouragement_text))
        tap(screen, R.id.encouragement_next)
        assertEquals(sayings[(index + 1) % sayings.size], text(screen, R.id.encouragement_text))
    }

    @Test
    fun fraudGuideOpensAndClosesAKind() {
        // The advice under a kind stays hidden until that kind is tapped, and a second tap hides
        // it again.
        val screen = fromMine("AppFlavor.isConverterMode", R.id.ca)
        val advice = "刷单本身就是违法行为"
        assertFalse(Screen.texts(screen.window.decorView).any { it.contains(advice) })
        tapText(screen, "刷单返利诈骗")
        assertTrue(Screen.texts(screen.window.decorView).any { it.contains(advice) })
        tapText(screen, "刷单返利诈骗")
        assertFalse(Screen.texts(screen.window.decorView).any { it.contains(advice) })
    }

    @Test
    fun trafficRestrictionOfTodayAndAPlate() {
        val screen = tab("AppFlavor.isTrafficMode", MINE)
        // The city and its numbers arrive from the backend, so the test waits for the city before
        // reading the numbers.
        waitFor("Beijing's restriction") { text(screen, R.id.traffic_city) == "北京" }
        val weekday = LocalDate.now().dayOfWeek.value
        // DayOfWeek values run from 1 for Monday to 7 for Sunday, and getOrElse gives 不限行 for 6
        // and 7. For example, Wednesday is 3, index 2, which is 3和8.
        val beijing = listOf("1和6", "2和7", "3和8", "4和9", "5和0").getOrElse(weekday - 1) { "不限行" }
        assertEquals(beijing, text(screen, R.id.traffic_number))
        tapText(screen, "天津")
        waitFor("Tianjin's restriction") { text(screen, R.id.traffic_city) == "天津" }
        val tianjin = listOf("3和8", "4和9", "5和0", "1和6", "2和7").getOrElse(weekday - 1) { "不限行" }
        assertEquals(tianjin, text(screen, R.id.traffic_number))
        // a letter at the end counts as 0
        screen.findViewById<EditText>(R.id.traffic_plate).setText("津AD1234B")
        tap(screen, R.id.traffic_check)
        // Because the plate's final B counts as 0, the verdict is 今日限行 only when today's pair
        // holds 0.
        assertEquals("津AD1234B " + if (tianjin.contains('0')) "今日限行" else "今日不限行", text(screen, R.id.traffic_verdict))
        // A plate this short is refused with a toast and gets no verdict.
        screen.findViewById<EditText>(R.id.traffic_plate).setText("津A123")
        tap(screen, R.id.traffic_check)
        waitForToast("请输入正确的车牌号")
    }

    /** The restriction goes by the weekday of the day asked for, and is lifted at weekends. */
    @Test
    fun restrictionByWeekday() = runBlocking {
        // Calls the limit endpoint directly, with no screen. The first three asks fall on a
        // Monday, a Friday and a Saturday of the same week.
        fun ask(city: String, date: String) = runBlocking { getApiLib().getLimitCityInfo(hashMapOf("city" to city, "date" to date)) }
        assertEquals("1和6", ask("beijing", "2026-12-14").data.number)
        assertEquals("5和0", ask("beijing", "2026-12-18").data.number)
        assertEquals("不限行", ask("beijing", "2026-12-19").data.number)
        assertEquals("3和8", ask("tianjin", "2026-12-14").data.number)
        // A city the endpoint does not know gets code 400 instead of data.
        assertEquals(400, ask("lhasa", "2026-12-14").code)
        // The plate's last digit is matched against the pair: 6 is in 1和6, and the trailing letter
        // counts as 0 for 5和0, while 不限行 gives false.
        assertTrue(TrafficRestrictionFragment.isRestricted("京A12346", "1和6"))
        assertTrue(TrafficRestrictionFragment.isRestricted("京AD1234B", "5和0"))
        assertFalse(TrafficRestrictionFragment.isRestricted("京A12345", "不限行"))
    }
}
