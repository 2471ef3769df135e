/*
 * Tests the colour-ring tab in two ways. The first drives CrbtFragmentViewModel directly, with no
 * screen, and checks its sheet tabs and its singers. The second hosts CrbtFragment in StubActivity
 * as a tourist user and opens a row's more sheet. It taps the favourite entry there, then reads
 * the user's favourites back through ApiRepository to confirm the ring was saved.
 */
package com.obsadex.ringelves.crbt

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.obsadex.ringelves.waitFor
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
class CrbtTabTest {

    @Test
    fun colourRingTabLoadsTheSheetTabsAndTheSingers() {
        val crbt = CrbtFragmentViewModel()
        crbt.loadColorRingSheets()
        val tabs = awaitValue(crbt.tabsLiveData)
        // Every tab needs a non-empty name and a non-null, non-empty data id. An empty tab list
        // also fails, because of the isNotEmpty check.
        assertTrue(tabs.isNotEmpty() && tabs.all { it.name.isNotEmpty() && !it.data.id.isNullOrEmpty() })
        crbt.loadSingers(1)
        // A null element fails this check: null?.itemType is null, which is not 1.
        assertTrue(awaitValue(crbt.singersLiveData).all { it?.itemType == 1 && it.singersBean != null })
    }

    @Test
    fun aRowsMoreSheetFavouritesTheRing() {
        // The favourite and the myCollect read at the end are both made as this logged-in user.
        loginAsTourist()
        val app = RuntimeEnvironment.getApplication()
        // StubActivity builds the fragment whose class name is passed in the "clazz" extra.
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", "com.obsadex.ringelves.ui.crbt.CrbtFragment")
        val activity = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        // Advances the main looper's clock by two seconds, so work posted while the screen is set
        // up can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The sheet's page, with its list, comes once the sheet tabs have loaded.
        waitFor("the first sheet's rings") { (activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // A RecyclerView has no child views until it is measured and laid out. Without this step,
        // childCount stays 0 and the row search below finds nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The adapter's data can mix item kinds. Only items with a ringtoneBean are rings, and the
        // first of them is the ring expected among the favourites.
        @Suppress("UNCHECKED_CAST")
        val ring = (list.adapter as BaseQuickAdapter<RingToneMultiItem, *>).data.first { it.ringtoneBean != null }.ringtoneBean!!
        // This is the first laid-out row that has a V5 view. Its V5 view is the one tapped.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.V5) != null }

        row.findViewById<View>(R.id.V5).performClick()
        // Runs the work posted by the click, so the sheet dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Screen.click finds the view by its shown text inside the sheet's own window.
        Screen.click(sheet.window!!.decorView, "收藏")
        // The favourite completes asynchronously. Its success toast is the signal that it is done.
        waitFor("the favourite") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertFalse(sheet.isShowing)
        // runBlocking lets the test call the suspend myCollect function and wait for its answer.
        val favourites = runBlocking {
            var ids = emptyList<String>()
            // Only the first page of 20 favourites is read. If the call does not succeed, ids
            // stays empty and the assertion below fails.
            ApiRepository().myCollect(hashMapOf("type" to 1, "page" to 1, "pageSize" to 20)).success { r -> ids = r.list.map { it.id } }
            ids
        }
        // The found ids serve as the failure message, so a miss shows what was listed instead.
        assertTrue(favourites.toString(), ring.id in favourites)
    }
}
