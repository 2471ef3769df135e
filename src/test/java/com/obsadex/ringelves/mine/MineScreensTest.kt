/*
 * Drives the downloads screen under Robolectric, with its rows put straight into the download
 * store. Each test inserts entities through DownloadStore, opens DownloadRingActivity through
 * open, and waits through shows until a title is among the screen's texts. The second test also
 * clicks a row's V5 view, picks the first item of the AlertDialog that follows, and reads what the
 * player is playing. Both tests delete their rows in finally blocks, because the store outlives
 * each test and other tests count its rows.
 */
package com.obsadex.ringelves.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.play.player
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.DownloadStore

/** The 我的 screens opened as the app opens them, read as the user sees them. */
@RunWith(AppTestRunner::class)
class MineScreensTest {

    /**
     * setup runs create, start, resume and visible, so the views are laid out before any lookup.
     */
    private fun open(cls: Class<out Activity>): Activity = Robolectric.buildActivity(cls).setup().get()

    /**
     * Polls until the text is among the strings Screen.texts collects under the decor view; the
     * description names both the text and the screen class.
     */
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

    @Test
    fun playInARowsMoreSheetPlaysThatRowOfADownloadsListWithAnAdRow() {
        // Four downloads, newest first: three rows, an ad row, the fourth.
        runBlocking { (1..4).forEach { DownloadStore.insert(RingDownloadEntity("dl$it", "下载$it", "歌手", "", "file:///dl$it.mp3", "", 2, 1024)) } }
        System.setProperty("ringelves.flavors", "AppFlavor.isAmber")
        // Every media source gets a 60 000 ms duration and no preparation delay, so the shadow
        // player can prepare the file URLs of the downloads.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        try {
            val screen = open(DownloadRingActivity::class.java)
            shows(screen, "下载3")
            var row: View = Screen.views(screen.window.decorView).filterIsInstance<TextView>().first { it.text == "下载3" }
            // Climbs from the title to the RecyclerView's direct child, which is the row, so the
            // V5 lookup stays inside that row.
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<View>(R.id.V5).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            val player = player(screen)
            waitFor("a ring playing") { player.playingMusicItem.value != null }
            // The id must be dl3 even though an ad row sits among the rows, so a position that
            // does not match its data item would show up as another id.
            assertEquals("dl3", player.playingMusicItem.value!!.musicId)
        } finally {
            System.clearProperty("ringelves.flavors")
            runBlocking { DownloadStore.getAll().filter { it.musicId.startsWith("dl") }.forEach { DownloadStore.delete(it) } }
        }
    }
}
