/*
 * Covers three flavour homes reached through MainActivity's first tab. One helper waits for ring
 * rows, taps the third and checks two things: the player screen was started for that ring, and
 * PlayerClient reports that ring as playing. The ring's id comes from its shown title, looked up
 * in the stub rings.csv. The last test replaces the frt home's refresh data with an empty page
 * before tapping.
 */
package com.obsadex.ringelves.flavor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.flavor.FlavorScreens.app
import com.obsadex.ringelves.flavor.FlavorScreens.assertPlays
import com.obsadex.ringelves.flavor.FlavorScreens.main
import com.obsadex.ringelves.flavor.FlavorScreens.ringIdOf
import com.obsadex.ringelves.flavor.FlavorScreens.rows
import com.obsadex.ringelves.flavor.FlavorScreens.tab
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.home.FRTHomeFragment
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import snow.player.PlayerClient
import snow.player.PlayerService
import java.time.Duration

/** The frt, xree and free-ringtones homes, reached from MainActivity's first tab: a tapped ring row plays that ring. */
@RunWith(AppTestRunner::class)
class FlavorHomePlaysTest {

    @After
    fun flavourOff() {
        // Clears the flavour switch set by FlavorScreens.main.
        System.clearProperty("ringelves.flavors")
    }

    /**
     * Once [list] shows ring rows (a title under [titleId]), taps the third one (on its [tapId] view, else the row):
     * the player screen opens on the ring that row shows and the app's player holds that ring.
     */
    private fun tapARingAndAssertItPlays(activity: Activity, list: RecyclerView, titleId: Int, tapId: Int? = null) {
        // A row counts as a ring row only if its title view exists and shows text, so rows without
        // a title are skipped. The lambda lays the list out afresh on every call.
        val ringRows = { rows(list).filter { !it.findViewById<TextView>(titleId)?.text.isNullOrEmpty() } }
        // More than two ring rows are needed, because the third (index 2) is tapped.
        waitFor("the ring rows") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ringRows().size > 2 }
        val row = ringRows()[2]
        // The title must appear in rings.csv, since ringIdOf takes the first row with that exact
        // title.
        val ringId = ringIdOf(row.findViewById<TextView>(titleId).text.toString())
        (tapId?.let { row.findViewById<View>(it) } ?: row).performClick()
        // This consumes the recorded start of PlayMusicActivity and checks its "ID" extra.
        assertPlays(activity, ringId)
        // A new PlayerClient on PlayerService must report the same music id as the started screen.
        assertEquals(ringId, PlayerClient.newInstance(app, PlayerService::class.java).playingMusicItem?.musicId)
    }

    @Test
    fun frtHomePlaysATappedRing() {
        // The frt product's rows answer taps under its app switch as well as its tab-set switch.
        val main = main("AdStateChecks.isFrtFlavor,DeviceUtils.isFrtApp").get()
        tapARingAndAssertItPlays(main, tab(main, 0).requireView().findViewById(R.id.recyclerView), R.id.yi, R.id.Z0)
    }

    @Test
    fun xreeHomePlaysATappedRing() {
        val main = main("AdStateChecks.isXreeFlavor").get()
        tapARingAndAssertItPlays(main, tab(main, 0).requireView().findViewById(R.id.list_view), R.id.yi, R.id.Z0)
    }

    @Test
    fun freeRingtonesHomePlaysATappedRing() {
        val main = main("AdStateChecks.isFreeRingtonesFlavor").get()
        // No tapId is passed here, so the whole row is clicked. Titles are read from the lk view.
        tapARingAndAssertItPlays(main, tab(main, 0).requireView().findViewById(R.id.d), R.id.lk)
    }

    @Test
    fun frtHomeStillPlaysATappedRingAfterARefreshBringsAnEmptyFirstPage() {
        val main = main("AdStateChecks.isFrtFlavor,DeviceUtils.isFrtApp").get()
        // Cast to FRTHomeFragment to reach its view model.
        val home = tab(main, 0) as FRTHomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A non-null refresh value means the first page has arrived. Only after that is it
        // replaced.
        waitFor("the first page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); home.mViewModel.getRefreshData().value != null }
        // A pull-to-refresh whose first page comes back empty: the rows already shown stay.
        home.mViewModel.getRefreshData().value = SongListBean(mutableListOf(), "0")
        // The tap uses the same list reference, so the rows checked are those left after the empty
        // page.
        tapARingAndAssertItPlays(main, list, R.id.yi, R.id.Z0)
    }
}
