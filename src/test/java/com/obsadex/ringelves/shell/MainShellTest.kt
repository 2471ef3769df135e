/*
 * Builds MainActivity with the agreement already accepted and drives it through EventBus on the
 * default bus. A MainTabSwitchEvent moves the pager to the event's index, and a
 * ToHomeFragmentEvent brings it back to page 0. A first back press shows the "再按一次退出应用" toast and
 * keeps the activity open; a second one finishes it.
 */
package com.obsadex.ringelves.shell

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.event.MainTabSwitchEvent
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main shell: tab switches asked for by events, and back twice to leave. */
@RunWith(AppTestRunner::class)
class MainShellTest {

    @Test
    fun eventsSwitchTabsAndBackTwiceLeaves() {
        MMKVUtil.save("has_show_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.pager)

        EventBus.getDefault().post(MainTabSwitchEvent(3))
        // Idling lets any event delivery that was posted to the main thread run before the pager
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        EventBus.getDefault().post(ToHomeFragmentEvent(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)

        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // No clock time passes between the two presses, so the second one counts as the repeat
        // that leaves.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
