/*
 * Follows the call-show path from boot. BootReceiver starts IncomingPhoneService. The service runs
 * in the foreground and registers IncomingPhoneReceiver. A ringing PHONE_STATE broadcast then adds
 * one window showing the caller's number, and the window goes away once the call state returns to
 * idle. Beforehand, a CallShowBean is saved as JSON in MMKV under "call_show", pointing at a small
 * file, and drawing overlays is allowed.
 */
package com.obsadex.ringelves.shell

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.receiver.BootReceiver
import com.obsadex.ringelves.receiver.IncomingPhoneReceiver
import com.obsadex.ringelves.repository.bean.CallShowBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.service.IncomingPhoneService
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File
import android.app.Application
import android.content.Context
import android.view.WindowManager
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(AppTestRunner::class)
class IncomingCallTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootStartsTheServiceWhichShowsTheCallShowWhileACallRings() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The receiver's start is only recorded here; the service is built and created separately
        // below.
        assertEquals(IncomingPhoneService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        val video = File(app.filesDir, "call_show").apply { writeText("video") }
        // Gson builds the VideoBean from "{}", so it has no fields set; the third argument is
        // true.
        MMKVUtil.save("call_show", Gson().toJson(CallShowBean(video.absolutePath, Gson().fromJson("{}", VideoBean::class.java), true)))
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(IncomingPhoneService::class.java).create().get()
        assertNotNull("runs in the foreground", shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is IncomingPhoneReceiver })

        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The broadcast carries only the number; the ringing state is set on the shadow
        // TelephonyManager before it is sent.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING)
        app.sendBroadcast(Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000000"))
        shadowOf(Looper.getMainLooper()).idle()
        val windows = windowViews()
        // Exactly one window is added, and it holds the call show.
        assertEquals(1, windows.size)
        // Screen_texts reads only direct TextView children of the window's root, so the number
        // must sit at the top level of that view.
        assertTrue(Screen_texts(windows[0]).contains("13800000000"))

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE)
        app.sendBroadcast(Intent("android.intent.action.PHONE_STATE"))
        shadowOf(Looper.getMainLooper()).idle()
        // Going back to idle must remove the window altogether.
        assertTrue(windowViews().isEmpty())
    }

    private fun windowViews() =
        (shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views

    private fun Screen_texts(root: android.view.View): List<String> =
        (0 until (root as ViewGroup).childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() }
}
