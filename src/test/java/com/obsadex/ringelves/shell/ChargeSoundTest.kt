/*
 * Follows one ring from the 彩铃 tab to the charging sound. The ring's more sheet sets it with
 * "设为充电提示音", which downloads the file and stores its path in MMKV under CHARGE_SOURCE_PATH.
 * CurrentRingActivity then names that file. A power-connected broadcast loads the file into a
 * MediaPlayer only after UserStore's charge switch is turned on. Storage permissions and free
 * space on the external files directory are granted before anything else, ahead of the download.
 */
package com.obsadex.ringelves.shell

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.play.laidOutList
import com.obsadex.ringelves.play.startApp
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.crbt.CrbtFragment
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.PermissionHelper
import unnamed.UserStore
import java.io.File

@RunWith(AppTestRunner::class)
class ChargeSoundTest {

    @Test
    fun aRingChosenFromTheMoreSheetPlaysOnPowerConnectedOnlyWhenEnabled() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        // Registers 100 000 blocks for the external files directory, all of them free and
        // available.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!, 100_000, 100_000, 100_000)
        val main = startApp()
        Screen.click(main.window.decorView, "彩铃")
        val crbt = main.supportFragmentManager.fragments.first { it is CrbtFragment }
        val list = laidOutList("the 彩铃 tab's rings", 0) { crbt.view?.findViewById(R.id.list) }
        // Scans the laid-out rows for the first one holding V5; its parent is then searched for
        // the text "更多" and clicked.
        val more = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.V5) }.first()
        Screen.click(more.parent as View, "更多")
        // The sheet appears through posted work, so the looper is idled before getLatestDialog is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "设为充电提示音")
        // The download and the save finish asynchronously, and the "设置成功" toast marks their end.
        waitFor("设置成功") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val sound = File(MMKVUtil.get("CHARGE_SOURCE_PATH", ""))
        assertTrue("the ring is downloaded", sound.isFile && sound.length() > 0)

        CurrentRingActivity.startActivity(main)
        // Under Robolectric, startActivity only records the intent, so the activity is built from
        // that recorded intent.
        val current = Robolectric.buildActivity(CurrentRingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The label combines the fixed text with the downloaded file's name.
        assertEquals("默认铃声 (${sound.name})", current.mDataBinding.tvChargeName.text.toString())

        val played = mutableListOf<MediaPlayer>()
        // Every MediaPlayer created from here on is collected, so the check can look at all of
        // them and not just the latest.
        ShadowMediaPlayer.setCreateListener { player, _ -> played += player }
        // A player counts only if its data source is the downloaded file's absolute path and it
        // has reached PREPARED.
        fun chargeSoundLoaded() = played.any { shadowOf(it).dataSource == DataSource.toDataSource(sound.absolutePath) && shadowOf(it).state == ShadowMediaPlayer.State.PREPARED }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // With the switch left at its default, a power-connected broadcast must not load the
        // sound.
        assertTrue("off by default", !chargeSoundLoaded())

        UserStore.setChargeSourceEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The ringtone loads the chosen file into a player (Robolectric's Ringtone stops short of starting it).
        assertTrue("the chosen sound is loaded to play", chargeSoundLoaded())
    }
}
