/*
 * Drives the chart screens of several flavours through real views. Each test starts a screen,
 * either through FlavorScreens.main, a StubActivity host or the activity's own start helper. It
 * then idles the looper in 300 ms steps inside waitFor until the expected rows are drawn, taps a
 * row by its text with Screen.click and checks what was started. Flavours are chosen through the
 * ringelves.flavors property, which is cleared after each test.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.flavor.FlavorScreens
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The chart screens: the ranking tab of the wallpaper flavour, its sections and their rings. */
@RunWith(AppTestRunner::class)
class RankingScreensTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    /**
     * Hosts a single fragment without its main screen: the fragment's class name travels in the
     * "clazz" extra of the StubActivity intent.
     */
    private fun host(fragment: Class<out Fragment>): StubActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java).putExtra("clazz", fragment.name)
        return Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
    }

    /**
     * Each call runs 300 ms of looper time, so every pass of a waitFor loop lets posted and
     * slightly delayed work run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * J3: the 榜单 tab lists a section per chart with its top rings, its rows bound again as the list scrolls past
     * a screen and back; a tapped ring opens the player on it.
     */
    @Test
    fun rankingTabListsChartsRebindsScrolledRowsAndPlaysATappedRing() {
        val main = FlavorScreens.main("AdStateChecks.isWallpaperFlavor").get()
        val tab = FlavorScreens.tab(main, 1)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rankingRecyclerView)
        // idle() runs inside the condition so each poll advances the looper; otherwise results
        // posted to the main thread would never be delivered.
        waitFor("the chart sections") { idle(); Screen.texts(list).contains("热歌榜") }
        assertTrue(list.adapter!!.itemCount >= 7)
        // A screen at a time to the end (the rows scrolled off are bound again to the sections below), then back.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height)
            idle()
        }
        // Back at the top, the first section's title must be drawn again after its rows were
        // rebound on the way down.
        list.scrollToPosition(0)
        idle()
        assertTrue(Screen.texts(list).contains("热歌榜"))

        // Items of type 1 carry a section bean with its rings. The second ring is tapped rather
        // than the first, so a player opened on the top ring would fail the check.
        val section = (list.adapter as com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter).data.first { it.itemType == 1 }
        val ring = section.bean!!.list!![1]
        Screen.click(list, ring.title!!)
        FlavorScreens.assertPlays(main, ring.id)
    }

    /** The free-ranking flavour's 主题 tab: a tapped theme chip lists its rings a page at a time, the next page without repeats. */
    @Test
    fun themeChipPagesItsRingsWithoutRepeats() {
        val main = FlavorScreens.main("AdStateChecks.isFreeRankingFlavor").get()
        // In this flavour tab 1 must be a ThemeFreeRankingFragment; anything else fails the cast
        // at once.
        val tab = FlavorScreens.tab(main, 1) as ThemeFreeRankingFragment
        val list = tab.mDataBinding.recyclerView
        // Each poll idles the looper and calls FlavorScreens.rows on the list before reading its
        // texts.
        waitFor("the theme chips") { idle(); FlavorScreens.rows(list); Screen.texts(list).contains("华语经典") }
        Screen.click(list, "华语经典")
        val titles = { FlavorScreens.titles(list, R.id.yi) }
        // The first page is exactly 12 titles. autoLoadMore then requests the next page, and the
        // total must settle at 15 with no title repeated, so the second page adds three new rings.
        waitFor("the theme's first page") { idle(); titles().size == 12 }
        tab.mDataBinding.refreshLayout.autoLoadMore()
        waitFor("the theme's second page") { idle(); titles().size >= 15 }
        assertEquals(15, titles().size)
        assertEquals(titles().distinct(), titles())
    }

    /** J3: a chart opened from the rank preview lists its rings; a tapped ring opens the player on it. */
    @Test
    fun rankDetailPlaysATappedRing() {
        // A plain activity serves as the caller. startActivity only records the intent on it, and
        // the chart activity is built from that recorded intent so it gets the same extras.
        val caller = Robolectric.setupActivity(android.app.Activity::class.java)
        RankDetailActivity.startActivity(caller, "2", true, false, false, 0)
        val activity = Robolectric.buildActivity(RankDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        val adapter = activity.findViewById<RecyclerView>(R.id.list).adapter as com.obsadex.ringelves.ui.home.adapter.NewHomeRingtoneAdapter
        // Both the adapter data and the drawn text are checked, because Screen.click needs the row
        // on screen.
        waitFor("the chart's rings") { idle(); adapter.data.size > 1 && Screen.texts(root).contains(adapter.data[1].musicName) }
        val ring = adapter.data[1]
        Screen.click(root, ring.musicName)
        FlavorScreens.assertPlays(activity, ring.id)
    }

    /** J2c: the free-ringtones home's singer banner opens the hot singers; a tapped singer opens their rings. */
    @Test
    fun singerBannerOpensHotSingersAndASingersRings() {
        val main = FlavorScreens.main("AdStateChecks.isFreeRingtonesFlavor").get()
        // The banner has the id R.id.a. Its first page is the RecyclerView at child 0 of its
        // ViewPager2, and that page's first row is clicked.
        val banner = FlavorScreens.tab(main, 0).requireView().findViewById<com.youth.banner.Banner<*, *>>(R.id.a)
        waitFor("the singer banner") { idle(); banner.realCount > 0 }
        FlavorScreens.rows(banner.viewPager2.getChildAt(0) as RecyclerView)[0].performClick()
        // Each screen opened by a tap is picked up from the screen that tapped: main opens the
        // singers, and the singers screen opens that singer's rings.
        val singers = FlavorScreens.started(main, HotSingerActivity::class.java)
        waitFor("the singers") { idle(); Screen.texts(singers.window.decorView).contains("刀郎") }
        Screen.click(singers.window.decorView, "刀郎")
        val rings = FlavorScreens.started(singers, HotSingerListActivity::class.java)
        val adapter = rings.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
        waitFor("the singer's rings") { idle(); adapter.data.isNotEmpty() }
        // Every listed ring must be by the tapped singer, so a list that holds any other singer's
        // ring fails.
        assertTrue(adapter.data.all { it.singer == "刀郎" })
    }

    /** J7: the free-ranking flavour's chart tab shows the hot chart, a tab switches to the ringtone-call chart, a row plays. */
    @Test
    fun freeTabSwitchesChartsAndPlays() {
        // Set before host() because this test has no main screen; the fragment is created with the
        // flavour already chosen.
        System.setProperty("ringelves.flavors", "AdStateChecks.isFreeRankingFlavor")
        val activity = host(com.obsadex.ringelves.ui.free.FreeTabRankingFragment::class.java)
        val root = activity.window.decorView
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_ranking).adapter as com.obsadex.ringelves.ui.district.adapter.HotFreeTabAdapter
        waitFor("the hot chart") { idle(); adapter.data.isNotEmpty() }
        // The hot chart's ids are kept to detect the switch: after "来电榜" is tapped, the wait ends
        // only when the list differs from them.
        val hot = adapter.data.map { it.id }
        Screen.click(root, "来电榜")
        waitFor("the call chart") { idle(); adapter.data.map { it.id } != hot }
        val ring = adapter.data[0]
        // The title must be drawn before the tap, because the adapter data can change before its
        // rows are on screen.
        waitFor("its first row") { idle(); Screen.texts(root).contains(ring.title!!) }
        Screen.click(root, ring.title!!)
        FlavorScreens.assertPlays(activity, ring.id)
    }
}
