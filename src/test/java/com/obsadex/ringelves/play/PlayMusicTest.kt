/*
 * Opens PlayMusicActivity through the home list and checks what it shows and does. The first test
 * checks the tapped ring's title and artist and that every view styled as a control has a click
 * listener. It then confirms that play, next, previous and mode each change playback or show a
 * toast. The second test checks that playing a ring puts it at the top of the play history.
 */
package com.obsadex.ringelves.play

import android.graphics.drawable.StateListDrawable
import android.view.View
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import unnamed.RingHistoryRepository

/** The full player (PlayMusicActivity) opened from the home tab's ring list, driven through its buttons. */
@RunWith(AppTestRunner::class)
class PlayMusicTest {

    @Test
    fun showsThePlayedRingAndItsControlsWork() {
        val activity = openPlayerFromHome(1)
        val screen = activity.window.decorView
        val player = player(activity)
        val ring = player.playingMusicItem.value!!
        assertTrue(Screen.texts(screen).containsAll(listOf(ring.title, ring.artist)))
        waitFor("playing") { player.playbackState.value == PlaybackState.PLAYING }

        // Every control shown (the control look) does something when tapped.
        val idle = Screen.views(screen).filter { it.background is StateListDrawable && !it.hasOnClickListeners() }
        // Mapping the views to resource entry names makes a failure name the dead control; views
        // without an id fall back to their toString.
        assertEquals(emptyList<String>(), idle.map { if (it.id == View.NO_ID) "$it" else activity.resources.getResourceEntryName(it.id) })

        // Playback is already running, so the 播放 button toggles it to paused.
        Screen.click(screen, "播放")
        waitFor("paused") { player.playbackState.value == PlaybackState.PAUSED }
        Screen.click(screen, "下一首")
        waitFor("next ring shown") {
            val next = player.playingMusicItem.value!!
            next.musicId != ring.musicId && Screen.texts(screen).contains(next.title)
        }
        activity.mDataBinding.prevButton.performClick()
        waitFor("previous ring shown") { player.playingMusicItem.value!!.musicId == ring.musicId && Screen.texts(screen).contains(ring.title) }
        // The toast after a single tap of the mode button must be 单曲循环.
        activity.mDataBinding.modeButton.performClick()
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlayedRingIsRecordedInThePlayHistory() {
        val activity = openPlayerFromHome(2)
        val id = player(activity).playingMusicItem.value!!.musicId
        // firstOrNull is the newest row, so the played ring must be at the top of the history.
        waitFor("history row") { runBlocking { RingHistoryRepository.queryAll().firstOrNull()?.musicId } == id }
    }
}
