/*
 * Checks the local-ring flow. A fake media-store provider serves two audio rows, and the test
 * opens the 我的 tab and its local-ring page, then waits for both rows. It taps the second row and
 * builds PlayLocalMusicActivity from the intent the tap recorded. Finally it confirms that this
 * ring plays from its file path and that the play button pauses it.
 */
package com.obsadex.ringelves.play

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.mine.fragment.LocalRingFragment
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import snow.player.PlaybackState
import java.time.Duration
import unnamed.PermissionHelper

/** 我的 → 本地铃声 lists the device's audio; a tapped row plays in the local player. */
@RunWith(AppTestRunner::class)
class LocalPlayTest {

    /** The device's audio files as the media store lists them (each query gets its own cursor: the hub counts them too). */
    class DeviceAudio : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds a new cursor on every call, so a later query never gets one that has already been
         * read to the end; every query gets the same two rows, whatever its projection or
         * selection.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("title", "artist", "_size", "duration", "_data")).apply {
                // The second row, 晨曦 at dawn.mp3, is the one the test later taps and expects to
                // find in the player.
                addRow(arrayOf<Any>("闹钟", "系统", 2048L, 15000, "/sdcard/Ringtones/alarm.mp3"))
                addRow(arrayOf<Any>("晨曦", "系统", 4096L, 30000, "/sdcard/Ringtones/dawn.mp3"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aDeviceRingUnderMineLocalPlaysInTheLocalPlayer() {
        // Registered under MediaStore.AUTHORITY before the app starts, so the app's media queries
        // reach DeviceAudio.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DeviceAudio())
        // The user allowed storage on an earlier run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.storagePermissions())
        val main = startApp()
        // Child 3 of the right tab bar is tapped as the 我的 tab; the idle that follows lets the
        // fragment switch run.
        main.mDataBinding.tabBarRight.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.mDataBinding.tvLocalRing.performClick()
        // idleFor advances the main looper's clock by one second, so delayed work on the way to
        // the local page runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val local = mine.childFragmentManager.fragments.filterIsInstance<LocalRingFragment>().single()
        val list = local.mDataBinding.recyclerViewBellList
        waitFor("the device's rings") { (list.adapter?.itemCount ?: 0) == 2 }
        // The list is not laid out on its own, so measure and layout are called by hand to create
        // the row views before getChildAt(1).
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(1).performClick()

        // The tap only records the started intent; the activity is then built from it by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayLocalMusicActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PlayLocalMusicActivity::class.java, intent).setup().get()
        val player = player(screen)
        waitFor("晨曦 playing") { screen.mDataBinding.songNameText.text == "晨曦" && player.playbackState.value == PlaybackState.PLAYING }
        assertEquals("/sdcard/Ringtones/dawn.mp3", player.playingMusicItem.value!!.uri)
        screen.mDataBinding.playButton.performClick()
        waitFor("paused") { player.playbackState.value == PlaybackState.PAUSED }
    }
}
