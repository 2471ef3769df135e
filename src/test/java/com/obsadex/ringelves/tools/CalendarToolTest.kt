/*
 * Robolectric tests that open the festival-style call-video tab and the divided-tab home screen,
 * wait for their festival and solar-term lists to fill, and check order and contents through the
 * adapters' data. Each test first picks a flavour, through ToolScreens helpers or the Flavors
 * system property, and the @After hook calls flavourOff afterwards. Lists are read through
 * lambdas, so each poll by waitFor fetches the current adapter instead of keeping a stale one.
 */
package com.obsadex.ringelves.tools

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.click
import com.obsadex.ringelves.tools.ToolScreens.CALL_VIDEO
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.tab
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.ralterix.android.tools.calendar.SolarTermAdapter
import com.ralterix.android.tools.network.model.UpcomingFestivals
import android.os.Looper
import com.obsadex.ringelves.ui.callvideo.CallVideoFragment
import org.junit.After
import android.content.Intent
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.ui.StubActivity
import org.robolectric.Robolectric
import unnamed.Flavors
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** Festivals and solar terms, as the divided-tab home and the festival-style call-video tab show them. */
@RunWith(AppTestRunner::class)
class CalendarToolTest {

    /**
     * Runs after every test, pass or fail, since each test here turns a flavour on first.
     */
    @After
    fun defaultApp() = flavourOff()

    @Test
    fun festivalStyleCallVideoTabListsTheComingFestivals() {
        val tab = tab("DeviceUtils.isFestivalStyle", CALL_VIDEO)
        // the tab puts the festival list in a moment after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Finds the RecyclerView and casts its adapter on every call; a missing view or a
        // different adapter gives an empty list, so waitFor keeps polling rather than throwing.
        val festivals = { (tab.findViewById<RecyclerView>(R.id.festival_recycler)?.adapter as? com.ralterix.android.tools.calendar.FestivalAdapter)?.data.orEmpty() }
        waitFor("festivals") { festivals().isNotEmpty() }
        val days = festivals().map(UpcomingFestivals::differDay)
        // The list must already be ascending by differDay, for example 3, 10, 45, so the nearest
        // festival comes first.
        assertEquals(days.sorted(), days)
    }

    /** Leaving the festival-style tab as soon as it shows, before it puts its festival list in, is no crash. */
    @Test
    fun festivalStyleCallVideoTabLeftAtOnce() {
        System.setProperty(Flavors.PROPERTY, "DeviceUtils.isFestivalStyle")
        MMKVUtil.save("has_show_agreement", true)
        // Built by hand instead of through tab() so the test keeps the host activity and can
        // remove the page right after resume.
        val intent = Intent(ToolScreens.context, StubActivity::class.java).putExtra("clazz", CALL_VIDEO)
        val host = Robolectric.buildActivity(StubActivity::class.java, intent).create().start().resume().get()
        val page = host.supportFragmentManager.fragments.first { it is CallVideoFragment }
        // commitNow removes the page at once, before the looper is idled, so the delayed list
        // update runs after the fragment is gone.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        // the list was to come 300 ms after the tab showed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun festivalsComeNearestFirstAndTheSolarTermsOfTheYear() {
        val screen = fromHome("AdStateChecks.isDividedTabStyle", R.id.h0)
        val festivals = { (screen.findViewById<RecyclerView>(R.id.festival_recycler)?.adapter as? com.ralterix.android.tools.calendar.FestivalAdapter)?.data.orEmpty() }
        waitFor("festivals") { festivals().isNotEmpty() }
        val days = festivals().map(UpcomingFestivals::differDay)
        assertEquals(days.sorted(), days)
        val first = festivals().first()
        // A differDay of 5 means today plus five days, which must equal the date part before the
        // first space in data.
        assertEquals(LocalDate.now().plusDays(first.differDay.toLong()).toString(), first.data.substringBefore(" "))
        assertTrue(festivals().any { it.festival == "国庆节" })

        click(screen, R.id.solar_term_tab)
        val terms = { (screen.findViewById<RecyclerView>(R.id.recycle_view)?.adapter as? SolarTermAdapter)?.data.orEmpty() }
        // Waiting for the full count of 24 rather than for any data keeps the checks below from
        // reading a half-filled list.
        waitFor("solar terms") { terms().size == 24 }
        assertEquals("小寒", terms().first().name)
        assertTrue(terms().first().date, terms().first().date.startsWith("1月"))
        assertEquals("冬至", terms().last().name)
        // the spring equinox falls on 20 or 21 March this century
        val equinox = terms().first { it.name == "春分" }.date
        assertTrue(equinox, equinox == "3月20日" || equinox == "3月21日")
        // Checks that a row was really laid out, not only that the adapter holds data.
        waitFor("the list shown") { screen.findViewById<RecyclerView>(R.id.recycle_view).findViewById<TextView>(R.id.solar_term_name) != null }
    }
}
