/*
 * Opens the head-image browser on three backend pictures, checks which page it starts at and that
 * the share button is hidden, then saves the shown picture and checks the bytes on disk and the
 * media-scan broadcast.
 */
package com.obsadex.ringelves.tools

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import unnamed.WallpaperHelper
import java.io.File
import java.net.URL

/** Browsing emoticon heads: the picked one shows first, among all the list's pictures, and is saved to Download. */
@RunWith(AppTestRunner::class)
class HeadImageBrowseTest {

    // the pictures' addresses as the backend hands them out (its media server)
    private val urls = arrayOf("head-1", "head-2", "head-3").map { Backend.server.mediaBaseUrl() + "image/$it.png" }.toTypedArray()

    /**
     * The URL array and the ids "1" to "3" are passed in the same order, and at is the page to
     * open first.
     */
    private fun browse(at: Int) = launch { HeadImageBrowseActivity.launch(it as android.app.Activity, urls, arrayOf("1", "2", "3"), at, false, false) }

    @Test
    fun opensAtThePickedHead() {
        val screen = browse(1)
        val pager = screen.findViewById<ViewPager2>(R.id.m0)
        assertEquals(3, pager.adapter!!.itemCount)
        // The pager opens at the index it was given, not at the first picture.
        assertEquals(1, pager.currentItem)
        // no share button unless the caller asks for WeChat sharing
        assertEquals(View.GONE, screen.findViewById<View>(R.id.S1).visibility)
    }

    @Test
    fun savesTheShownHeadToTheDownloads() {
        // what a phone that granted storage gives the app: the permissions, mounted shared storage with room on it
        shadowOf(ToolScreens.context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val folder = File(Environment.getExternalStorageDirectory(), "Download/Emote")
        // Registers free space for the download folder, so the save does not find the storage
        // full.
        ShadowStatFs.registerStats(folder, 100_000, 100_000, 100_000)
        val screen = browse(2)
        screen.findViewById<View>(R.id.O).performClick()
        waitForToast("下载成功 SDcard/Download目录")
        // The saved file is named by the md5 hex of the picture's URL plus .png, so the same
        // picture always lands under the same name.
        val saved = File(folder, "${WallpaperHelper.md5Hex(urls[2])}.png")
        assertArrayEquals(URL(urls[2]).readBytes(), saved.readBytes())
        // and the gallery is told of it
        val scans = shadowOf(ToolScreens.context).broadcastIntents.filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        // single() fails if no scan broadcast was sent, or more than one; the URI is the file
        // provider's form of the saved path.
        assertEquals("content://com.obsadex.ringelves.fileProvider/external/Download/Emote/${saved.name}", scans.single().data.toString())
    }
}
