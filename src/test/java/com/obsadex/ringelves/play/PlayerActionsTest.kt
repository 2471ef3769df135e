/*
 * Each test opens the player from the home list and works one action on the MusicFragment page.
 * The timer test picks 15 minutes and checks the toast and the stored row index. It then advances
 * the main looper's clock by 15 minutes and waits for a pause. The playlist test taps the third
 * row of RingListDialog and waits for that ring to play. The favourite test signs in as a tourist
 * and reads the collected state back through ShareSheetController, and the share test expects the
 * not-installed toast.
 */
package com.obsadex.ringelves.play

import android.os.Looper
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.waitFor
import com.jallenia.base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import snow.player.PlaybackState
import unnamed.ShareSheetController
import java.time.Duration

/** The actions of the player's ring page (MusicFragment), opened from the home tab: timer, playlist, favourite, share. */
@RunWith(AppTestRunner::class)
class PlayerActionsTest {

    @Test
    fun sleepTimerOf15MinutesPausesPlaybackAndIsRemembered() {
        val activity = openPlayerFromHome(0)
        val page = activity.musicPage()
        val player = player(activity)
        waitFor("playing") { player.playbackState.value == PlaybackState.PLAYING }
        // Loop mode keeps playback going across 15 simulated minutes of 2-second rings, so the
        // pause seen later comes from the timer.
        player.setPlayMode(snow.player.PlayMode.LOOP)

        Screen.click(page.requireView(), "定时")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag(SetTimerDialog::class.java.simpleName) as SetTimerDialog
        // Row 0 turns the timer off; row 1, the one tapped, is 15分钟.
        assertEquals(listOf("关闭", "15分钟", "30分钟", "45分钟"), rows(dialog))
        tapRow(dialog, 1)
        Screen.click(dialog.requireView(), "确定")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("设置成功，将于15分钟后自动关闭", ShadowToast.getTextOfLatestToast())
        // The chosen row index, 1, is saved under SetTimerDialog_Position.
        assertEquals(1, MMKVUtil.get("SetTimerDialog_Position", 0))

        // Advances the simulated clock by 15 minutes without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        waitFor("paused by the timer") { player.playbackState.value == PlaybackState.PAUSED }
    }

    @Test
    fun thePlaylistDialogListsTheRingsAndJumpsToATappedOne() {
        val activity = openPlayerFromHome(0)
        val page = activity.musicPage()
        page.mDataBinding.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag(RingListDialog::class.java.simpleName) as RingListDialog
        waitFor("the list's rings") { rows(dialog).size > 2 }
        // Row 2 is the third ring; its musicItem is read before the tap so the wait can compare
        // its id and title.
        val third = (rows(dialog)[2] as com.obsadex.ringelves.ui.play.adapter.RingListModel).musicItem
        tapRow(dialog, 2)
        waitFor("third ring on the player") {
            player(activity).playingMusicItem.value?.musicId == third.musicId && Screen.texts(activity.window.decorView).contains(third.title)
        }
    }

    @Test
    fun favouriteIsStoredOnTheServer() {
        loginAsTourist()
        val activity = openPlayerFromHome(1)
        val id = player(activity).playingMusicItem.value!!.musicId
        activity.musicPage().mDataBinding.ivFavorite.performClick()
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        var collected: Boolean? = null
        // Asks for the ring's collected state; the callback sets collected, which waitFor then
        // polls.
        ShareSheetController.queryCollectState(activity, id) { collected = it }
        waitFor("ring info") { collected == true }
    }

    @Test
    fun shareToWechatWithoutWechatSaysSo() {
        val activity = openPlayerFromHome(0)
        activity.musicPage().mDataBinding.ivShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
