/*
 * Hosts each home tab fragment alone in StubActivity, naming its class through the "clazz" extra,
 * with the agreement flag set so no dialog appears. Each test waits for server data by idling the
 * main looper inside waitFor. It then measures and lays out a RecyclerView by hand so that rows
 * exist as children to click. Clicks are judged by the class name of the next started activity,
 * and for rings also by a non-empty ID extra. The banner test turns on its flavour through a
 * system property and clears it in finally.
 */
package com.obsadex.ringelves.shell

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tab screens of the default app, each hosted in StubActivity by class name as MainActivity would show it. */
@RunWith(AppTestRunner::class)
class HomeTabsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun host(name: String): StubActivity {
        // MMKV keeps values between tests, and another test may have stored false, so the flag is
        // saved before every build.
        MMKVUtil.save("has_show_agreement", true)
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", name)
        return Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
    }

    /** Waits for [what] to fill [list] with more than [more] rows, lays it out, taps its first row and expects the player for that ring. */
    private fun firstRowPlays(activity: StubActivity, list: RecyclerView, what: String, more: Int = 0): RecyclerView {
        waitFor(what) {
            // The looper is idled on every check, so posted adapter updates can land between
            // checks.
            shadowOf(Looper.getMainLooper()).idle()
            (list.adapter?.itemCount ?: 0) > more
        }
        // measure(0, 0) passes unspecified specs. Layout over a 1080 by 4000 box then binds the
        // rows that fit, so getChildAt(0) is a real row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals("com.obsadex.ringelves.ui.play.activity.PlayMusicActivity", player.component?.className)
        // The player must be told which ring to play through a non-empty ID extra.
        assertTrue(player.getStringExtra("ID")!!.isNotEmpty())
        return list
    }

    /**
     * Reads every tab's label in tab order.
     */
    private fun tabNames(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun defaultHomeShowsTheRecommendedStripAndCategoryTabsFromTheServerAndItsSearchBarOpensSearch() {
        val name = "com.obsadex.ringelves.ui.home.HomeFragment"
        val activity = host(name)
        val strip = activity.findViewById<RecyclerView>(R.id.rv_recommend)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        waitFor("the recommended strip and the category tabs") {
            shadowOf(Looper.getMainLooper()).idle()
            (strip.adapter?.itemCount ?: 0) > 0 && tabs.tabCount > 0
        }
        // The tab names serve as the failure message, so a failing run shows which categories
        // arrived.
        assertTrue(tabNames(tabs).toString(), tabNames(tabs).contains("最热"))
        // Each category tab must have its own page in the pager.
        assertEquals(tabs.tabCount, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)

        // "BMI计算" belongs to a tool flavour and must not appear on the default home.
        assertTrue("no tool flavour's entry on the default home", "BMI计算" !in Screen.texts(activity.window.decorView))
        Screen.click(activity.window.decorView, "搜索铃声")
        assertEquals("com.obsadex.ringelves.ui.search.SearchActivity", shadowOf(activity).nextStartedActivity.component?.className)

        strip.measure(0, 0)
        // The strip is laid out in a 4000 by 400 box so its first item is bound before it is
        // clicked.
        strip.layout(0, 0, 4000, 400)
        strip.getChildAt(0).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals("com.obsadex.ringelves.ui.play.activity.PlayMusicActivity", player.component?.className)
        assertTrue(player.getStringExtra("ID")!!.isNotEmpty())
    }

    @Test
    fun callVideoTabShowsVideoCategoriesAsTabsEachAGridWhoseTileOpensThePreview() {
        val name = "com.obsadex.ringelves.ui.callvideo.CallVideoFragment"
        val activity = host(name)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        waitFor("the video categories") {
            shadowOf(Looper.getMainLooper()).idle()
            tabs.tabCount > 0
        }
        // The categories must come from the server data in exactly this order.
        assertEquals(listOf("热门", "风景", "唯美"), tabNames(tabs))

        // The first page pulls itself to refresh on its first show; the pull animates over the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the first category's videos") {
            shadowOf(Looper.getMainLooper()).idle()
            (grid.adapter?.itemCount ?: 0) > 0
        }
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        // A tile in the grid opens CallPreviewActivity rather than the music player.
        grid.getChildAt(0).performClick()
        assertEquals("com.obsadex.ringelves.ui.callvideo.CallPreviewActivity", shadowOf(activity).nextStartedActivity.component?.className)

        // This tab's own search bar also opens SearchActivity.
        activity.findViewById<android.view.View>(R.id.search_bar).performClick()
        assertEquals("com.obsadex.ringelves.ui.search.SearchActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun crbtTabShowsTheColourRingSheetsAsTabsWhoseRowsPlay() {
        val activity = host("com.obsadex.ringelves.ui.crbt.CrbtFragment")
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        waitFor("the colour-ring sheets") {
            shadowOf(Looper.getMainLooper()).idle()
            tabs.tabCount > 0
        }
        assertTrue(tabNames(tabs).all { it.isNotEmpty() })

        // Gives the first sheet's list two seconds of looper time before the rows are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        firstRowPlays(activity, activity.findViewById(R.id.list), "the first sheet's rings")
    }

    @Test
    fun daQuanHomePagesEachCategorysRingsFromTheServerAndARowPlays() {
        val activity = host("com.obsadex.ringelves.ui.home.RingToneDaQuanFreeHomeFragment")
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        waitFor("the category pages") {
            shadowOf(Looper.getMainLooper()).idle()
            (pager.adapter?.itemCount ?: 0) > 0
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With more = 1, the wait needs at least two rows before the first row is tapped.
        val list = firstRowPlays(activity, activity.findViewById(R.id.recyclerView), "the first category's rings", more = 1)
        val title = list.getChildAt(0).findViewById<android.widget.TextView>(R.id.lk).text.toString()
        // The title is the failure message; the first row's lk text must end with ")".
        assertTrue(title, title.endsWith(")"))
    }

    @Test
    fun diffHomeShowsTheRecommendedGridWhoseRowsPlayAndItsSearchBarOpensSearch() {
        val activity = host("com.obsadex.ringelves.ui.home.HomeDiffFragment")
        firstRowPlays(activity, activity.findViewById(R.id.rv_recommend), "the recommended grid")

        Screen.click(activity.window.decorView, "搜索铃声")
        assertEquals("com.obsadex.ringelves.ui.search.SearchActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun bannerStyleHomeShowsItsThreeBannersAndABannerOpensItsSceneList() {
        val name = "com.obsadex.ringelves.ui.home.HomeFragment"
        // The property is set before host builds the fragment, and the finally below clears it
        // even when an assertion fails.
        System.setProperty("ringelves.flavors", "AdStateChecks.isHomeBannerStyle")
        try {
            val activity = host(name)
            val banner = activity.findViewById<com.youth.banner.Banner<*, *>>(R.id.o3)
            assertEquals(3, banner.realCount)
            // ViewPager2 keeps its pages in a RecyclerView at child 0; laying that out by hand
            // gives a page to click.
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            pages.measure(0, 0)
            pages.layout(0, 0, 1080, 400)
            shadowOf(Looper.getMainLooper()).idle()
            pages.getChildAt(0).performClick()
            val started = shadowOf(activity).nextStartedActivity
            // Tapping the first banner opens HomeBannerActivity.
            assertEquals("com.obsadex.ringelves.ui.home.HomeBannerActivity", started.component?.className)
        } finally {
            System.clearProperty("ringelves.flavors")
        }
    }
}
