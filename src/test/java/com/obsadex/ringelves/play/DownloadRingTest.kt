/*
 * Drives ring downloads under Robolectric in two ways. One test goes through the home list's
 * action sheet and checks that the saved file and the stored download record agree. The other
 * calls DownLoadManager directly with two URLs at the same moment and checks that each callback
 * hears about its own file. Both tests first grant storage permissions and register free space for
 * the download folder, before any download starts.
 */
package com.obsadex.ringelves.play

import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.util.DownLoadManager
import com.obsadex.ringelves.util.RingStorage
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // startApp must run before homeRings, which waits on the MainActivity it returns; the
        // title is read before the tap so that the record and the file can later be matched to
        // this row.
        val list = homeRings(startApp())
        val title = list.titleAt(0)
        list.openMoreSheet(0)
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "下载")

        // Polls DownloadStore from blocking code until a record for this title reports a size
        // above 44; a record that exists but is still at or below that size does not end the wait.
        waitFor("the download record") { runBlocking { DownloadStore.getAll() }.any { it.title == title && it.size > 44 } }
        // single fails if no file, or more than one file, in the folder starts with the title plus
        // an underscore, so a leftover file for the same ring breaks this line.
        val file = RingStorage.downloadDir().listFiles()!!.single { it.name.startsWith(title + "_") }
        // The size stored in the record must equal the number of bytes on disk.
        assertEquals(runBlocking { DownloadStore.getAll() }.first { it.title == title }.size, file.length())
        // A member (an earlier test of this JVM may have left one signed in) gets a dialog, others a toast.
        assertTrue(ShadowToast.getTextOfLatestToast() == "下载成功" || ShadowDialog.getLatestDialog() is DownloadSuccessDialog)
    }

    @Test
    fun twoDownloadsAtOnceEachReportToTheirOwnCaller() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        ShadowStatFs.registerStats(RingStorage.downloadDir(), 100_000, 100_000, 100_000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two rings fetched at once (as a ring and a video can be); each caller hears of its own file.
        val done = mutableMapOf<String, String>()
        // Both downloads start before any waiting, so they overlap; the map is written by the
        // callbacks and read by waitFor.
        for (id in listOf("100003", "100004")) {
            val url = Backend.server.mediaBaseUrl() + "ring/$id.wav"
            DownLoadManager.startDownload(host, url, "both_$id.wav", RingStorage.downloadDir().absolutePath, false,
                object : DownLoadManager.DownloadCallback {
                    // Each callback stores the key it was given under its own URL; onFail adds the
                    // prefix "failed ", so a failure can never equal the URL in the final check.
                    override fun onComplete(filePath: String, key: String) { done[url] = key }
                    override fun onFail(filePath: String, key: String) { done[url] = "failed $key" }
                    override fun onFileExists(filePath: String, key: String) { done[url] = key }
                    override fun cancel() {}
                })
        }
        waitFor("both downloads reported") { done.size == 2 }
        // Passes only if each caller's key equals its own URL, so a callback handed the other
        // download's key fails here.
        done.forEach { (url, key) -> assertEquals(url, key) }
    }
}
