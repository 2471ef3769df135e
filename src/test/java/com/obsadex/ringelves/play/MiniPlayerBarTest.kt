/*
 * Tests the mini player bar for two home layouts. The default layout uses HomeFragment with a
 * BottomBarFragment in R.id.g3; the other, chosen by the ringelves.flavors system property, uses
 * HomeDiffFragment with a BottomDiffBarFragment. Each test taps a ring and waits for the bar's
 * label to read title-artist/album and for playback to start. It then pauses, skips to the next
 * ring and taps the bar, checking that the started player intent carries the playing ring's id.
 * The @After hook clears the property so a flavour set here does not leak into later tests in the
 * same JVM.
 */
package com.obsadex.ringelves.play

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.home.HomeDiffFragment
import com.obsadex.ringelves.ui.home.HomeFragment
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.play.fragment.BottomDiffBarFragment
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import snow.player.PlaybackState

/** The mini player bar under a home tab's list: the playing ring, play/pause, next, and a tap opens the player. */
@RunWith(AppTestRunner::class)
class MiniPlayerBarTest {

    @After
    fun flavourOff() {
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun homeBarShowsThePlayingRingPausesSkipsAndOpensThePlayer() {
        val main = startApp()
        val list = homeRings(main)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Before any ring plays, the bar's container is GONE; this is asserted before the tap.
        assertEquals("no bar before a ring plays", View.GONE, home.requireView().findViewById<View>(R.id.g3).visibility)
        list.getChildAt(0).performClick()
        // Reading the intent here consumes the launch the row's tap recorded, so the later
        // nextStartedActivity returns the bar's own launch.
        shadowOf(main).nextStartedActivity
        // The view model returned by player is bound to the same player the list fed, so its
        // playingMusicItem is the tapped ring.
        val player = player(main)
        val first = player.playingMusicItem.value!!
        val bar = home.childFragmentManager.findFragmentById(R.id.g3) as BottomBarFragment
        val label = bar.mDataBinding.label1
        // The label joins title, artist and album: a ring A by B on album C reads "A-B/C". The bar
        // must also be shown, not just hold the text.
        waitFor("the bar showing the ring") { bar.requireView().isShown && label.text == "${first.title}-${first.artist}/${first.album}" }
        waitFor("playing") { player.playbackState.value == PlaybackState.PLAYING }

        bar.mDataBinding.icon4.performClick()
        waitFor("paused") { player.playbackState.value == PlaybackState.PAUSED }
        bar.mDataBinding.icon3.performClick()
        // The next ring must have a different musicId, and the label must start with its title
        // plus a dash, which shows the bar followed the skip.
        waitFor("the next ring on the bar") { player.playingMusicItem.value!!.musicId != first.musicId && label.text.startsWith(player.playingMusicItem.value!!.title + "-") }

        bar.requireView().performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, opened.component!!.className)
        assertEquals(player.playingMusicItem.value!!.musicId, opened.getStringExtra("ID"))
    }

    @Test
    fun districtHomeBarShowsThePlayingRingPausesSkipsAndOpensThePlayer() {
        // Set before startApp, since the home fragment type is looked up right after launch and
        // must be HomeDiffFragment.
        System.setProperty("ringelves.flavors", "AdStateChecks.isDistrictFlavor")
        val main = startApp()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeDiffFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.rv_recommend)
        waitFor("the recommended rings") { (grid.adapter?.itemCount ?: 0) > 1 }
        // The grid is laid out by hand so its first child view exists to be tapped.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        grid.getChildAt(0).performClick()
        shadowOf(main).nextStartedActivity
        val player = player(main)
        val first = player.playingMusicItem.value!!
        val bar = home.childFragmentManager.findFragmentById(R.id.fl_bottom_bar) as BottomDiffBarFragment
        val title = bar.mDataBinding.tvTitle
        waitFor("the bar showing the ring") { bar.requireView().isShown && title.text == "${first.title}-${first.artist}/${first.album}" }
        waitFor("playing") { player.playbackState.value == PlaybackState.PLAYING }

        bar.mDataBinding.ivPlayPause.performClick()
        waitFor("paused") { player.playbackState.value == PlaybackState.PAUSED }
        bar.mDataBinding.ivNext.performClick()
        waitFor("the next ring on the bar") { player.playingMusicItem.value!!.musicId != first.musicId && title.text.startsWith(player.playingMusicItem.value!!.title + "-") }

        bar.requireView().performClick()
        // The main looper is idled before the intent is read, so any work the click posted has run
        // by then.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, opened.component!!.className)
        assertEquals(player.playingMusicItem.value!!.musicId, opened.getStringExtra("ID"))
    }
}
