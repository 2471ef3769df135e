package com.obsadex.ringelves.mine

import android.app.Activity
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import unnamed.DownloadStore

/** The 我的 screens opened as the app opens them, read as the user sees them. */
@RunWith(AppTestRunner::class)
class MineScreensTest {

    private fun open(cls: Class<out Activity>): Activity = Robolectric.buildActivity(cls).setup().get()

    private fun shows(activity: Activity, text: String) =
        waitFor("\"$text\" on ${activity.javaClass.simpleName}") { text in Screen.texts(activity.window.decorView) }

    @Test
    fun downloadsListTheDownloadedRing() {
        runBlocking { DownloadStore.insert(RingDownloadEntity("d7", "夜曲", "周杰伦", "", "file:///d7.mp3", "", 30, 1024)) }
        try {
            shows(open(DownloadRingActivity::class.java), "夜曲")
        } finally {
            // The database outlives one test's application: the hub's download count starts from none.
            runBlocking { DownloadStore.getAll().filter { it.musicId == "d7" }.forEach { DownloadStore.delete(it) } }
        }
    }
}
