/*
 * Each test builds one browse screen through Robolectric and taps a row or card by its visible
 * text with Screen.click. It then checks what happened. Either PlayMusicActivity was started for
 * the ring, or the Intent recorded for the next screen carries the expected class and extras. The
 * flavour comes from the "ringelves.flavors" system property, which FlavorScreens.host sets; the
 * first test sets no flavour at all.
 */
package com.obsadex.ringelves.flavor

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.adapter.BaseListAdAdapter
import com.obsadex.ringelves.flavor.FlavorScreens.app
import com.obsadex.ringelves.flavor.FlavorScreens.assertPlays
import com.obsadex.ringelves.flavor.FlavorScreens.rows
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.ranking.FreeRingtonesRankFragment
import com.obsadex.ringelves.ui.ranking.FreeRingtonesRankListActivity
import com.obsadex.ringelves.ui.ranking.XreeRankActivity
import com.obsadex.ringelves.ui.show.fragment.ShowRankFragment
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Browse screens a user works by the words they show: chart rows past the feed-ad slot, chart cards by their names. */
@RunWith(AppTestRunner::class)
class BrowseWordsTest {

    @After
    fun flavourOff() {
        // Clears the flavour switch after every test, so a flavour set by one test does not change
        // the screens built by the next.
        System.clearProperty("ringelves.flavors")
    }

    /** The show rank tab lays out its rows past the feed-ad slot (the third row); a ring tapped by its name plays. */
    @Test
    fun showRankRowsPastTheAdSlotPlayATappedRing() {
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", ShowRankFragment::class.java.name)
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseListAdAdapter<ColorRingListItemBean>
        // Each poll moves the main looper's clock 100 ms. The list must hold more than three
        // items, because index 3 is read below.
        waitFor("the chart's rings") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.data.size > 3 }
        // rows lays the list out very tall. Every adapter item, ad slot included, must then have
        // its own laid-out row.
        assertEquals(adapter.itemCount, rows(list).size)
        // Index 3 is the fourth item, the first one past the ad slot at index 2.
        val ring = adapter.data[3]
        // The tap goes by the ring's title, so it lands on whichever row shows that text.
        Screen.click(activity.window.decorView, ring.title!!)
        // assertPlays requires PlayMusicActivity to have started with an "ID" extra equal to this
        // ring's id.
        assertPlays(activity, ring.id)
    }

    /** FreeRingtones' 榜单 tab names its charts on every channel; a chart tapped by its name opens under that name. */
    @Test
    fun freeRingtonesChartsOpenByTheirNames() {
        val activity = FlavorScreens.host("AdStateChecks.isFreeRingtonesFlavor", FreeRingtonesRankFragment::class.java)
        Screen.click(activity.window.decorView, "热门榜")
        // Robolectric records started activities without launching them. nextStartedActivity hands
        // them out one at a time, oldest first.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FreeRingtonesRankListActivity::class.java.name, started.component!!.className)
        // A missing extra reads as the default 0, so it cannot pass as 3.
        assertEquals(3, started.getIntExtra("TYPE_ID", 0))
        assertEquals("热门榜", started.getStringExtra("TYPE_NAME"))
    }

    /** The Xree charts page opens the chart tapped by its name. */
    @Test
    fun xreeChartsOpenByTheirNames() {
        val caller = Robolectric.setupActivity(android.app.Activity::class.java)
        // The screen's own startActivity builds the Intent. A plain Activity serves as the caller
        // only so that Intent can be recorded.
        XreeRankActivity.startActivity(caller)
        // FlavorScreens.start points the recorded Intent at XreeRankActivity and builds the screen
        // from it, extras included.
        val charts = FlavorScreens.start(XreeRankActivity::class.java, shadowOf(caller).nextStartedActivity)
        Screen.click(charts.window.decorView, "伤感榜")
        val started = shadowOf(charts).nextStartedActivity
        assertEquals(RankDetailActivity::class.java.name, started.component!!.className)
        // A missing "id" extra reads as 0, so only the chart's own id passes.
        assertEquals(8, started.getIntExtra("id", 0))
    }
}
