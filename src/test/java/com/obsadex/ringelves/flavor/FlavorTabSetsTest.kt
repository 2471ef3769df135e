/*
 * Checks, for every product flavour in turn, that MainActivity shows the expected tab titles and
 * that the first tab's list fills with rows from the backend. Each flavour gets its own activity,
 * built through main with a flag name made from the flavour key, and that activity is destroyed
 * before the next flavour starts. Failures are gathered as messages rather than thrown, so one run
 * reports every flavour that went wrong. The flavour property is cleared after the test so that
 * later tests start without it.
 */
package com.obsadex.ringelves.flavor

import com.obsadex.ringelves.R
import com.obsadex.ringelves.flavor.FlavorScreens.main
import com.obsadex.ringelves.flavor.FlavorScreens.tabTitles
import com.obsadex.ringelves.flavor.FlavorScreens.waitForRows
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Each product flavour's tab set as MainActivity builds it, and the list of its first tab filled from the backend.
 * One row a flavour: its key, the tab titles, the list of the first tab that holds the backend's rows (the ct
 * flavour's first tab is the user's sheet hub: see FlavorTabJobsTest).
 */
@RunWith(AppTestRunner::class)
class FlavorTabSetsTest {

    /**
     * A null firstList means the row check is skipped for that flavour, and only the titles are
     * compared.
     */
    private class TabSet(val flavour: String, val titles: String, val firstList: Int?)

    /**
     * The titles are joined with single spaces in tab order, because the test joins the on-screen
     * titles the same way before comparing them.
     */
    private val tabSets = listOf(
        TabSet("FreeVideoRingtone", "首页 视频铃声 我的", R.id.list),
        TabSet("Knowledge", "铃声 热门 小知识 我的", R.id.list),
        TabSet("Search", "首页 榜单 搜索 个人中心", R.id.list),
        TabSet("Classify", "首页 分类 视频铃声 我的", R.id.list),
        TabSet("TopRing", "首页 分类 榜单 我的", R.id.list),
        TabSet("District", "首页 分区 发现 我的", R.id.rv_recommend),
        TabSet("Wallpaper", "首页 榜单 壁纸 我的", R.id.list),
        TabSet("Weather", "首页 今日天气 星文 我的", R.id.list),
        TabSet("FreeRanking", "首页 主题 榜单 我的", R.id.recyclerView),
        TabSet("Qw", "首页 排行榜 铃单 我的", R.id.homeRecyclerView),
        TabSet("FeaturedCrbt", "铃声 精选 来电视频 我的", R.id.list),
        TabSet("Xree", "首页 铃单 本地铃声 我的", R.id.list_view),
        TabSet("Ct", "铃单发现 更多铃声 个人中心", null),
        TabSet("Ft", "首页 主题 铃单 我的", R.id.ketang_ring_list),
        TabSet("Singer", "首页 歌手 热门榜单 我的", R.id.list),
        TabSet("FreeRingtones", "首页 排行榜 我的铃声 我的", R.id.e),
        TabSet("Popular", "首页 我的铃单 本地 个人中心", R.id.popular_list),
        TabSet("Trend", "铃声搜索 潮流榜单 我的", R.id.e),
        TabSet("Frt", "首页 分类 我的铃声 设置", R.id.recyclerView),
        TabSet("CrbtChannel", "首页 彩铃 来电视频 我的", R.id.list),
        TabSet("Cscy", "首页 精选 本地 我的", R.id.list),
        TabSet("FeatureRingtone", "首页 精选 铃单 个人中心", R.id.list),
        TabSet("Csct", "发现 分类 我的铃声 设置", R.id.recyclerView),
        TabSet("CrbtVideo", "铃声 彩铃 视频 我的", R.id.list),
        TabSet("DaQuan", "铃声 科普 娱乐 我的", R.id.recyclerView),
    )

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun eachFlavourBuildsItsTabsAndItsFirstTabListsTheBackendsRows() {
        val wrong = tabSets.mapNotNull { set ->
            val controller = main("AdStateChecks.is${set.flavour}Flavor")
            val activity = controller.get()
            val titles = tabTitles(activity).joinToString(" ")
            // The view is looked up lazily through the fragment tagged "f0", so each poll sees the
            // first tab once it exists. When firstList is null, rows stays null rather than false,
            // so the Ct flavour cannot fail here.
            val rows = set.firstList?.let { id -> waitForRows(id) { activity.supportFragmentManager.findFragmentByTag("f0")?.view } }
            // Each activity is torn down before the next flavour builds its own.
            controller.pause().stop().destroy()
            // A title mismatch is reported ahead of a row failure, so each flavour yields at most
            // one message.
            when {
                titles != set.titles -> "${set.flavour}: tabs $titles"
                rows == false -> "${set.flavour}: no rows in its first tab"
                else -> null
            }
        }
        // Comparing against an empty list makes the failure text name every wrong flavour at once.
        assertEquals(emptyList<String>(), wrong)
    }
}
