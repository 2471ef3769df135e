/*
 * Opens the 我的 screens that read device state and checks what each one shows or starts. These are
 * the play history, the media store's audio, the system default sounds and the saved QR picture.
 * Each test seeds its source before building the activity: the history repository, a content
 * provider registered for the media store authority, RingtoneManager defaults, or a storage
 * permission grant. Lists are laid out by hand before their texts are read, and waitFor polls
 * until rows loaded in the background appear. The flavour property that one test sets is cleared
 * after every test.
 */
package com.obsadex.ringelves.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.databinding.FragmentSettingsBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.ContactServiceActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.fragment.SettingsFragment
import com.obsadex.ringelves.waitFor
import com.jallenia.base.base.BaseLazyFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import unnamed.PermissionHelper
import unnamed.RingHistoryRepository

/** 我的 screens that read the device: recent plays, local rings, current ringtones, the service QR code. */
@RunWith(AppTestRunner::class)
class MineDeviceScreensTest {

    /**
     * A getter, so each use fetches the current test's application rather than one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun flavourOff() {
        // Undoes the property set by the play-all test so that the skin does not leak into other
        // tests.
        System.clearProperty("ringelves.flavors")
    }

    /**
     * Measures and lays each RecyclerView out at 1080 by 20000 pixels so that its rows are bound
     * and their texts become readable. A measure spec of 0 is UNSPECIFIED.
     */
    private fun texts(activity: Activity): List<String> {
        Screen.views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach {
            it.measure(0, 0)
            it.layout(0, 0, 1080, 20000)
        }
        return Screen.texts(activity.window.decorView)
    }

    @Test
    fun recentPlaysListTheRingsHeard() {
        // The row is inserted before the activity is built, so the screen's first load can already
        // find it.
        runBlocking { RingHistoryRepository.insert(RingHistoryEntity("h1", "青花瓷", "周杰伦", "", "file:///h1.mp3", "", 30, 1)) }
        val screen = Robolectric.buildActivity(RecentlyRingActivity::class.java).setup().get()
        waitFor("the heard ring") { "青花瓷" in texts(screen) }
    }

    @Test
    fun playAllOnRecentPlaysOpensThePlayerOnTheFirstHeardRing() {
        // The property must be set before the activity is built, which is when the play-all title
        // is chosen.
        System.setProperty("ringelves.flavors", "AdStateChecks.isPlayAllTitleSkin")
        runBlocking { RingHistoryRepository.insert(RingHistoryEntity("h1", "青花瓷", "周杰伦", "", "file:///h1.mp3", "", 30, 1)) }
        val screen = Robolectric.buildActivity(RecentlyRingActivity::class.java).setup().get()
        waitFor("the heard ring") { "青花瓷" in texts(screen) }
        // The click can only find the button after the row has appeared, so the wait above comes
        // first.
        Screen.click(screen.window.decorView, "播放全部")
        // nextStartedActivity removes the intent it returns, so it is read only once here.
        val player = shadowOf(screen).nextStartedActivity
        assertEquals("com.obsadex.ringelves.ui.play.activity.PlayMusicActivity", player?.component?.className)
        // The player is handed the id of the first history row, "h1".
        assertEquals("h1", player.getStringExtra("ID"))
    }

    @Test
    fun localRingsAskForStorageThenListTheDevicesAudio() {
        // The columns follow the media store's audio names, and the single row is the device's
        // only ring.
        val rows = MatrixCursor(arrayOf("title", "artist", "_size", "duration", "_data")).apply {
            addRow(arrayOf<Any>("闹钟", "系统", 2048L, 15000, "/sdcard/Ringtones/alarm.mp3"))
        }
        // Queries to the media store authority now return these rows, whatever the URI or
        // selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaRows(rows))
        val screen = Robolectric.buildActivity(LocalityBillActivity::class.java).setup().get()
        // Running the main looper lets the storage explanation dialog be shown before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screen.texts(ask.window!!.decorView).any { it.contains("为您展示本地铃声") })
        // The user allows the system permission request that follows.
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        // The permission is granted before the confirmation, so the request that follows succeeds
        // and the list loads.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the device's ring") { "闹钟" in texts(screen) }
    }

    @Test
    fun currentRingtonesShowTheDevicesDefaults() {
        // One URI serves as the ringtone, alarm and notification default, so each of the three
        // rows has a sound.
        val ring = Uri.parse("content://media/internal/audio/media/7")
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, ring)
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM, ring)
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, ring)
        // The device can play them: the media player knows each default sound.
        listOf(ring, Settings.System.DEFAULT_RINGTONE_URI, Settings.System.DEFAULT_ALARM_ALERT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
            .forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, it), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // A host activity starts CurrentRingActivity through its own helper, and the intent it
        // produces is then used to build the screen.
        val host = Robolectric.buildActivity(StubActivity::class.java).setup().get()
        CurrentRingActivity.startActivity(host)
        val screen = Robolectric.buildActivity(CurrentRingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue("当前铃声" in Screen.texts(screen.window.decorView))
        // The call ringtone's name must be filled in from the default set above.
        assertTrue(screen.mDataBinding.tvCallName.text.isNotEmpty())
    }

    @Test
    fun customerServiceSavesTheQrCodeToThePictures() {
        // Storage is granted up front so that saving the picture needs no prompt.
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        // StubActivity places the fragment named by the "clazz" extra into fragment_container,
        // where it is looked up next.
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", SettingsFragment::class.java.name)
        val host = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val settings = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseLazyFragment<*, *>
        val b = settings.mDataBinding as FragmentSettingsBinding
        // The about row must start AboutActivity, and the intent is consumed by the check.
        b.llAboutUs.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        ContactServiceActivity.startActivity(host)
        val service = Robolectric.buildActivity(ContactServiceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        service.mDataBinding.shapeText.performClick()
        // The QR dialog is the latest one shown after the click.
        val qr = ShadowDialog.getLatestDialog()
        qr.findViewById<android.view.View>(R.id.dialog_contact_us_save).performClick()
        // The saved file is found by its "qrcode_" prefix in the public Pictures directory, since
        // its full name is not fixed here.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        waitFor("the saved QR code") { pictures.listFiles().orEmpty().any { it.name.startsWith("qrcode_") } }
    }
}
