package com.obsadex.ringelves.play

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.util.RingStorage
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadStore
import unnamed.DownloadSuccessDialog
import unnamed.PermissionHelper

/** 下载 in a ring's action sheet fetches the ring from the server into the download folder and records it. */
@RunWith(AppTestRunner::class)
class DownloadRingTest {

    @Test
    fun downloadFromTheActionSheetSavesTheFileAndTheRecord() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        // The device has room: Aria checks the free space of the target folder first.
        ShadowStatFs.registerStats(RingStorage.downloadDir(), 100_000, 100_000, 100_000)
        val list = homeRings(startApp())
        val title = list.titleAt(0)
        list.openMoreSheet(0)
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "下载")

        waitFor("the download record") { runBlocking { DownloadStore.getAll() }.any { it.title == title && it.size > 44 } }
        val file = RingStorage.downloadDir().listFiles()!!.single { it.name.startsWith(title + "_") }
        assertEquals(runBlocking { DownloadStore.getAll() }.first { it.title == title }.size, file.length())
        // A member (an earlier test of this JVM may have left one signed in) gets a dialog, others a toast.
        assertTrue(ShadowToast.getTextOfLatestToast() == "下载成功" || ShadowDialog.getLatestDialog() is DownloadSuccessDialog)
    }
}
