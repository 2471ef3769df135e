package com.obsadex.ringelves.play

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The ring share sheet: WeChat share with no WeChat app installed, and copying the ring's link. */
@RunWith(AppTestRunner::class)
class ShareDialogTest {

    private val ring = RingtoneBean("7", "http://example.invalid/r/7.mp3", "", "晴天", "周", "30", "5", "", false, Any())

    private fun open(): Pair<AppCompatActivity, ShareDialog> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = ShareDialog(activity).apply { ringtone = ring }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun wechatShareWithoutWechatSaysSo() {
        val (_, dialog) = open()
        dialog.findViewById<android.view.View>(R.id.ivWechat)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsTheRingLinkOnTheClipboardAndCloses() {
        val (activity, dialog) = open()
        dialog.findViewById<android.view.View>(R.id.ivCopy)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(ring.url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }
}
