package com.obsadex.ringelves.shell

import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.UserStore
import java.io.File

@RunWith(AppTestRunner::class)
class ChargeSoundTest {

    @Test
    fun connectingPowerPlaysTheChosenSoundOnlyWhenEnabled() {
        val app = RuntimeEnvironment.getApplication()
        val sound = File(app.filesDir, "charge.aac").apply { writeText("aac") }
        MMKVUtil.save("CHARGE_SOURCE_PATH", sound.absolutePath)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val played = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> played += player }

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("off by default", played.isEmpty())

        UserStore.setChargeSourceEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The ringtone loads the chosen file into a player (Robolectric's Ringtone stops short of starting it).
        assertTrue("the chosen sound is loaded to play", played.any { shadowOf(it).dataSource == DataSource.toDataSource(sound.absolutePath) && shadowOf(it).state == ShadowMediaPlayer.State.PREPARED })
    }
}
