/*
 * Checks the district flavour's singer details screen, reached by tapping the singer card on the
 * main screen's second tab. singerDetails sets up the flavour and follows the tap to the started
 * SingerDetailsActivity. It then waits for the ring list to fill, so both tests start from a
 * loaded screen. The flavour property is cleared after each test.
 */
package com.obsadex.ringelves.ui.district

import android.os.Looper
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.flavor.FlavorScreens.main
import com.obsadex.ringelves.flavor.FlavorScreens.started
import com.obsadex.ringelves.flavor.FlavorScreens.tab
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class DistrictScreensTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    /** The district flavour's 分区 tab, its singer card tapped: 刀郎's details once its rings are listed. */
    private fun singerDetails(): SingerDetailsActivity {
        val main = main("AdStateChecks.isDistrictFlavor").get()
        // Tab index 1 is the second tab. requireView throws if the fragment has no view yet.
        tab(main, 1).requireView().findViewById<android.view.View>(R.id.singer_card).performClick()
        // Takes the screen that the card's tap launched, typed as SingerDetailsActivity.
        val activity = started(main, SingerDetailsActivity::class.java)
        val adapter = activity.mDataBinding.songsRecycler.adapter as MusicTemplateAdapter
        // Each poll advances the main looper by 300 ms. The wait ends once the adapter holds at
        // least one ring.
        waitFor("the rings") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); adapter.data.isNotEmpty() }
        return activity
    }

    /** J2b: the district flavour's 分区 tab, its singer card opens 刀郎's details: name in the header, the singer's rings below. */
    @Test
    fun singerCardOpensTheSingersDetailsAndRings() {
        val activity = singerDetails()
        val adapter = activity.mDataBinding.songsRecycler.adapter as MusicTemplateAdapter
        assertEquals("刀郎", activity.mDataBinding.descText.text.toString())
        // all is true on an empty list, but singerDetails has already waited for the list to be
        // non-empty.
        assertTrue(adapter.data.all { it.singer == "刀郎" })
    }

    /** A reply with no ring list (a singer without rings) leaves the details on the empty view, the header kept. */
    @Test
    fun aReplyWithoutRingsShowsTheEmptyView() {
        val activity = singerDetails()
        val adapter = activity.mDataBinding.songsRecycler.adapter as MusicTemplateAdapter
        // Setting a reply without a ring list straight into the view model's LiveData, on the main
        // thread, replaces the rings already loaded.
        activity.mViewModel.rings.value = RingGetRingListBean(null, "0", 0, 0, 0, null)
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout gives the list a size
        // before its empty view is checked.
        activity.mDataBinding.songsRecycler.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertTrue(adapter.hasEmptyView())
        // isFinishing stays false, so an empty reply does not end the screen.
        assertFalse(activity.isFinishing)
        assertEquals("刀郎", activity.mDataBinding.descText.text.toString())
    }
}
