/*
 * Each test builds one flavour screen, either a fragment hosted in StubActivity or an activity
 * built from an Intent. It waits until the list's titles equal a list computed from the stub CSV
 * data, then taps a row. Most tests expect PlayMusicActivity for the ring at that position. The
 * classify tests instead check the next screen's class and extras. Ring lists come from
 * FlavorScreens.ringTitlesOf, which filters rings.csv by category id and sorts by column 4,
 * highest first. take(n) then sets exactly how many rows the screen must show, because assertShows
 * compares whole lists.
 */
package com.obsadex.ringelves.flavor

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.flavor.FlavorScreens.assertPlays
import com.obsadex.ringelves.flavor.FlavorScreens.assertShows
import com.obsadex.ringelves.flavor.FlavorScreens.host
import com.obsadex.ringelves.flavor.FlavorScreens.ringIdOf
import com.obsadex.ringelves.flavor.FlavorScreens.ringTitlesOf
import com.obsadex.ringelves.flavor.FlavorScreens.rows
import com.obsadex.ringelves.flavor.FlavorScreens.settle
import com.obsadex.ringelves.flavor.FlavorScreens.start
import com.obsadex.ringelves.flavor.FlavorScreens.titles
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.home.CTRingActivity
import com.obsadex.ringelves.ui.home.CTRingFragment
import com.obsadex.ringelves.ui.home.CsCyFreeRingtonesHomeFragment
import com.obsadex.ringelves.ui.home.FTClassifyActivity
import com.obsadex.ringelves.ui.home.FTClassifyFragment
import com.obsadex.ringelves.ui.home.QWClassifyActivity
import com.obsadex.ringelves.ui.home.QWHomeFragment
import com.obsadex.ringelves.ui.home.QWVideoDetailsActivity
import com.obsadex.ringelves.ui.home.XreeRingFragment
import com.obsadex.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The flavour home and tab screens: their rows come from the backend and a tapped row plays. */
@RunWith(AppTestRunner::class)
class FlavorHomesTest {

    @After
    fun flavourOff() {
        // Clears the flavour switch, since host and several tests set it.
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun qwHomeListsTheHotRingsAndATapPlaysIt() {
        val activity = host("AdStateChecks.isQwFlavor", QWHomeFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // The screen must show exactly these 15 titles in this order; a sixteenth title would fail
        // the comparison.
        val expected = ringTitlesOf("315497").take(15)
        assertShows(expected, list)
        // The row at index 1 is expected to show expected[1], so its tap must start the player for
        // that ring's id.
        rows(list)[1].performClick()
        assertPlays(activity, ringIdOf(expected[1]))
    }

    @Test
    fun qwClassifyListsTheCategoriesAndATapOpensThatCategorysRings() {
        // start points the empty Intent at the class, so only the "ad" extra is passed.
        val classify = start(QWClassifyActivity::class.java, Intent().putExtra("ad", 0))
        settle()
        // Waits until the category's name is among the screen's shown texts.
        waitFor("the categories") { "电音" in Screen.texts(classify.window.decorView) }
        Screen.click(classify.window.decorView, "电音")
        val opened = shadowOf(classify).nextStartedActivity
        assertEquals(CTRingActivity::class.java.name, opened.component?.className)
        // The category id arrives as a String extra. The same id is the category whose rings the
        // next test expects.
        assertEquals("317149", opened.getStringExtra("ringId"))
    }

    @Test
    fun ctRingTabOpensACategoryWhoseRingsPlay() {
        val tab = host("AdStateChecks.isCtFlavor", CTRingFragment::class.java)
        tab.findViewById<android.view.View>(R.id.iv_dy).performClick()
        val opened = shadowOf(tab).nextStartedActivity
        assertEquals(CTRingActivity::class.java.name, opened.component?.className)
        // The screen is built from the tab's own recorded Intent, so it gets whatever extras the
        // tab put there.
        val ring = start(CTRingActivity::class.java, opened)
        val list = ring.findViewById<RecyclerView>(R.id.Sb)
        val expected = ringTitlesOf("317149").take(15)
        assertShows(expected, list)
        rows(list)[0].performClick()
        assertPlays(ring, ringIdOf(expected[0]))
    }

    @Test
    fun qwVideoDetailsListsTheCategorysVideosAndATapOpensThePlayer() {
        val details = start(QWVideoDetailsActivity::class.java,
            Intent().putExtra("name", "热门").putExtra("videoId", "315893"))
        val list = details.findViewById<RecyclerView>(R.id.list_view)
        // videos.csv is read with its header dropped. Column 2 must equal the category id, and
        // column 1 gives the title. The file's order is kept, with no sort.
        val expected = javaClass.classLoader!!.getResourceAsStream("stubs/server/videos.csv")!!.bufferedReader()
            .readLines().drop(1).map { it.split(",") }.filter { it[2] == "315893" }.map { it[1] }
        // Video titles are read from the Ei view, not from the default lk.
        assertShows(expected, list, R.id.Ei)
        rows(list)[0].performClick()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, opened.component?.className)
        // The default of -1 means only an explicit index of 0 passes.
        assertEquals(0, opened.getIntExtra("videoIndex", -1))
    }

    @Test
    fun ftClassifyShowsTheLanguageTabsAndTheFirstTabsRingsPlay() {
        // start does not set the flavour, so the switch is set here before the activity is built.
        System.setProperty("ringelves.flavors", "AdStateChecks.isFtFlavor")
        // The position extra picks which tab set is shown. Here 2 gives the language tabs, while 0
        // and 1 give the chart and scene tabs in the last test.
        val classify = start(FTClassifyActivity::class.java, Intent().putExtra("position", 2))
        // Screen.tabs returns the tab titles in order, so both names and order are checked.
        assertEquals(listOf("国语", "欧美"), Screen.tabs(classify.window.decorView))
        val list = shownPage(classify)
        val expected = ringTitlesOf("317201").take(15)
        assertShows(expected, list)
        // The third row must play the third expected ring.
        rows(list)[2].performClick()
        assertPlays(classify, ringIdOf(expected[2]))
    }

    @Test
    fun xreeRingTabShowsTheCategoriesAndTheFirstOnesRings() {
        val tab = host("AdStateChecks.isXreeFlavor", XreeRingFragment::class.java)
        val list = tab.findViewById<RecyclerView>(R.id.primary_recycler)
        val expected = ringTitlesOf("315497").take(15)
        assertShows(expected, list)
        val categories = tab.findViewById<RecyclerView>(R.id.secondary_recycler)
        // The first category row's first shown text must be 最热.
        assertEquals("最热", rows(categories).first().let { Screen.texts(it).first() })
        rows(list)[0].performClick()
        assertPlays(tab, ringIdOf(expected[0]))
    }

    @Test
    fun cscyHomeShowsTheSceneTabsAndTheCallRankPlays() {
        val home = host("AdStateChecks.isCscyFlavor", CsCyFreeRingtonesHomeFragment::class.java)
        // These labels are checked before any settle, so they must already be present once setup
        // ends.
        assertTrue(Screen.texts(home.window.decorView).containsAll(listOf("来电铃声", "信息铃声", "闹钟铃声")))
        settle()
        val list = home.findViewById<RecyclerView>(R.id.list)
        // This screen must show 20 rings, with titles read from the yi view.
        val expected = ringTitlesOf("317165").take(20)
        assertShows(expected, list, R.id.yi)
        rows(list)[0].performClick()
        assertPlays(home, ringIdOf(expected[0]))
    }

    @Test
    fun ftClassifyRankTabListsTheChartAndSceneTabSearchesTheScene() {
        System.setProperty("ringelves.flavors", "AdStateChecks.isFtFlavor")
        val rank = start(FTClassifyActivity::class.java, Intent().putExtra("position", 0))
        assertEquals(listOf("热门榜", "流行榜", "怀旧榜", "定制榜"), Screen.tabs(rank.window.decorView))
        // The chart is not filtered by category. It is every ring sorted by column 4, highest
        // first, and the first 15 of them.
        val chart = ringRows().sortedByDescending { it[4].toLong() }.map { it[1] }.take(15)
        val rankList = shownPage(rank)
        assertShows(chart, rankList)
        rows(rankList)[0].performClick()
        assertPlays(rank, ringIdOf(chart[0]))

        // A second FTClassifyActivity is built while the first stays alive, with the flavour
        // switch still set.
        val scene = start(FTClassifyActivity::class.java, Intent().putExtra("position", 1))
        // The scene page must show every ring whose title contains 来电, in column-4 order, with no
        // cap on the count.
        val found = ringRows().filter { "来电" in it[1] }.sortedByDescending { it[4].toLong() }.map { it[1] }
        assertShows(found, shownPage(scene))
    }

    /**
     * Returns every data row of rings.csv, split on commas, with the header line dropped.
     */
    private fun ringRows() = javaClass.classLoader!!.getResourceAsStream("stubs/server/rings.csv")!!.bufferedReader()
        .readLines().drop(1).map { it.split(",") }

    /** The list of the classify screen's shown tab (all pages are kept alive; only the shown one loads). */
    private fun shownPage(classify: FTClassifyActivity): RecyclerView {
        // Lets the pager build its pages before any of them is searched.
        settle()
        // The lambda re-reads the fragment manager on each call, because pages are added while the
        // screen settles.
        val pages = { classify.supportFragmentManager.fragments.filterIsInstance<FTClassifyFragment>() }
        waitFor("the shown page") { pages().any { it.isResumed } }
        // Takes the list of the first resumed page; the others are kept alive but not resumed.
        return pages().first { it.isResumed }.requireView().findViewById(R.id.recyclerView)
    }
}
