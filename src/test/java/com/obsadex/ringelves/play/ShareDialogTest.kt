/*
 * Drives the player's share sheet with the share-icon flavour turned on through a system property.
 * The test opens the player from home and clicks btSetting to raise ShareDialog. It then taps the
 * WeChat icon, which should report that WeChat is missing, and the copy icon, which should put the
 * playing ring's link on the clipboard. The property is set before the player opens, and
 * flavourOff clears it after every test.
 */
package com.obsadex.ringelves.play

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.obsadex.ringelves.R
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.testing.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The ring share sheet of the share-icon player style (its set-ring button shares): WeChat share with
 * no WeChat app installed, and copying the ring's link.
 */
@RunWith(AppTestRunner::class)
class ShareDialogTest {

    @After
    fun flavourOff() {
        // System properties live for the whole JVM, so the flavour is cleared here or it would
        // reach later tests.
        System.clearProperty("ringelves.flavors")
    }

    @Test
    fun wechatWithoutWechatSaysSoAndCopyPutsTheRingLinkOnTheClipboard() {
        System.setProperty("ringelves.flavors", "AdStateChecks.isShareIconStyle")
        val activity = openPlayerFromHome(0)
        val ring = player(activity).playingMusicItem.value!!
        activity.mDataBinding.btSetting.performClick()
        // Idling the main looper runs the click's posted work, so the dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog

        dialog.findViewById<android.view.View>(R.id.ivWechat)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())

        dialog.findViewById<android.view.View>(R.id.ivCopy)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must equal the uri read from playingMusicItem before the sheet
        // opened, so the copied link belongs to the ring that was playing.
        assertEquals(ring.uri, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        // Copying also closes the sheet.
        assertFalse(dialog.isShowing)
    }
}
