package com.obsadex.ringelves.play

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import unnamed.RingHistoryRepository

/** The full player (PlayMusicActivity) opened from a ring list, driven through its buttons. */
@RunWith(AppTestRunner::class)
class PlayMusicTest {

    @Test
    fun showsThePlayedRingAndItsControlsWork() {
        val activity = openPlayerAt(1)
        val screen = activity.window.decorView
        assertEquals(true, Screen.texts(screen).containsAll(listOf("星河入梦", "歌手22")))
        val player = player(activity)
        waitFor("playing") { player.P().value == PlaybackState.PLAYING }

        activity.mDataBinding.modeButton.performClick()
        waitFor("paused") { player.P().value == PlaybackState.PAUSED }
        activity.mDataBinding.nextButton.performClick()
        waitFor("next ring shown") { Screen.texts(screen).contains("第三首") }
        activity.mDataBinding.listButton.performClick()
        waitFor("previous ring shown") { Screen.texts(screen).contains("星河入梦") }
        activity.mDataBinding.playButton.performClick()
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlayedRingIsRecordedInThePlayHistory() {
        openPlayerAt(2)
        waitFor("history row") { runBlocking { RingHistoryRepository.queryAll().firstOrNull()?.musicId } == "100003" }
    }
}
