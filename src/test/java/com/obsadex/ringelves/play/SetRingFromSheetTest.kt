package com.obsadex.ringelves.play

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.util.RingStorage
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.PermissionHelper
import unnamed.StorageDirs
import unnamed.UserStore

/** 设为通知提示音 in a ring's action sheet downloads the ring and hands a copy to the system's media store. */
@RunWith(AppTestRunner::class)
class SetRingFromSheetTest {

    @Test
    fun setAsNotificationSoundDownloadsAndCopiesTheRingAndReportsTheStoresAnswerOnce() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!, 100_000, 100_000, 100_000)
        val list = homeRings(startApp())
        val title = list.titleAt(2)
        list.openMoreSheet(2)
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "设为通知提示音")

        // Android 11+ media stores refuse the file path (_data) the app writes, so the copy is made
        // but the system rejects it: the user sees the one failure toast and nothing is recorded.
        waitFor("set attempted") { ShadowToast.getTextOfLatestToast() == "设置失败" }
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue("the downloaded ring", StorageDirs.getRingDir().listFiles()!!.any { it.name.startsWith(title + "_") && it.length() > 44 })
        assertEquals("one copy for the system", 1, app.getExternalFilesDir("/audio/")!!.listFiles()!!.size)
        assertNull(UserStore.getSavedRing(2))
    }
}
