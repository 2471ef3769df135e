package com.obsadex.ringelves.play

import android.media.RingtoneManager
import android.os.Looper
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.dialog.SetMoreDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.Flavors
import unnamed.PermissionHelper
import unnamed.UserStore
import java.io.File
import java.time.Duration

/**
 * A ring set as call, notification or alarm ringtone (a row's 更多 sheet, the player's 设铃声) becomes the system's
 * default: a new media entry holding the ring's bytes; the saved ring is recorded and the current-ring screen
 * (CurrentRingActivity) names it.
 */
@RunWith(AppTestRunner::class)
class SetRingFromSheetTest {

    @Test
    fun setAsCallNotificationAndAlarmRingtoneMakesTheRingTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!, 100_000, 100_000, 100_000)
        val main = startApp()
        val list = homeRings(main)
        val title = list.titleAt(2)

        /** Taps [option] (on [root]) and waits for the ring to become the default of [system] (saved ring [type]). */
        fun set(root: () -> android.view.View, option: String, type: Int, system: Int) {
            val toasts = ShadowToast.shownToastCount()
            Screen.click(root(), option)
            waitFor(option) { ShadowToast.shownToastCount() > toasts }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
            val saved = UserStore.getSavedRing(type)!!
            assertEquals(title, saved.name)
            val entry = RingtoneManager.getActualDefaultRingtoneUri(app, system)
            assertArrayEquals(File(saved.videoCachePath!!).readBytes(), app.contentResolver.openInputStream(entry)!!.readBytes())
        }

        // A row's 更多 sheet (the list laid out again after each set).
        list.openMoreSheet(2)
        set({ ShadowDialog.getLatestDialog().window!!.decorView }, "设为来电铃声", 1, RingtoneManager.TYPE_RINGTONE)
        homeRings(main).openMoreSheet(2)
        set({ ShadowDialog.getLatestDialog().window!!.decorView }, "设为通知提示音", 2, RingtoneManager.TYPE_NOTIFICATION)

        // The same ring on the player: 设铃声 → 设为闹钟铃声.
        homeRings(main).getChildAt(2).performClick()
        val player = Robolectric.buildActivity(PlayMusicActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the player showing $title") { Screen.texts(player.window.decorView).contains(title) }
        Screen.click(player.window.decorView, "设铃声")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = player.supportFragmentManager.findFragmentByTag(SetRingDialog::class.java.simpleName) as SetRingDialog
        set({ dialog.requireView() }, "设为闹钟铃声", 3, RingtoneManager.TYPE_ALARM)

        CurrentRingActivity.startActivity(player)
        val current = Robolectric.buildActivity(CurrentRingActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
        val b = current.mDataBinding
        listOf(b.tvCallName, b.tvRingName, b.tvLockName).forEach { assertTrue(it.text.toString(), it.text.contains("铃声精灵 - ")) }
    }

    /**
     * The player's dialogs are re-created with the screen after a rotation: the 更多 sheet (SetMoreDialog, the
     * homeroom gold style) and the 设铃声 dialog close, as their caller is gone, and the player stays up.
     */
    @Test
    fun theSetMoreAndSetRingDialogsCloseWhenThePlayerIsRecreated() {
        System.setProperty(Flavors.PROPERTY, "AppStyleManager.isHomeroomGoldStyle")
        try {
            val main = startApp()
            homeRings(main).getChildAt(1).performClick()
            val player = Robolectric.buildActivity(PlayMusicActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            val more = { player.get().musicPage().childFragmentManager.findFragmentByTag(SetMoreDialog::class.java.simpleName) }
            val setRing = { player.get().supportFragmentManager.findFragmentByTag(SetRingDialog::class.java.simpleName) }

            player.get().musicPage().mDataBinding.ivMore.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(more())
            player.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(more())

            Screen.click(player.get().window.decorView, "设铃声")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertNotNull(setRing())
            player.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(setRing())
            assertTrue(Screen.texts(player.get().window.decorView).contains("设铃声"))
        } finally {
            System.clearProperty(Flavors.PROPERTY)
        }
    }
}
