package com.obsadex.ringelves.shell

import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.Assert.assertEquals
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
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sound = File(app.filesDir, "charge.aac").apply { writeText("aac") }
        MMKVUtil.save("CHARGE_SOURCE_PATH", sound.absolutePath)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val played = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> played += player }

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("off by default", 0, played.size)

        UserStore.setChargeSourceEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, played.size)
    }
}
