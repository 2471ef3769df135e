/*
 * Reaches the preview as a user does: StubActivity hosts CallVideoFragment, the test waits for the
 * categories and the grid, taps the first tile and builds the preview from the intent the tab
 * started. Before the preview starts, the first video is preloaded and every video's original and
 * play URL is registered with ShadowMediaPlayer. The two tests press the preview's wallpaper and
 * ringtone controls and check the results seen by the system: the live-wallpaper intent with the
 * copied file, or the default ringtone and the saved ring.
 */
package com.obsadex.ringelves.callvideo

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.service.VideoWallpaperService
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.play.activity.SetWallpagerActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.PermissionHelper
import unnamed.StorageDirs
import unnamed.UserStore
import java.io.File
import java.net.URL
import java.time.Duration

/** The call-video tab's preview (reached from the tab's grid) and what it sets: live wallpaper, ringtone. */
@RunWith(AppTestRunner::class)
class PreviewFromTabTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The 来电视频 tab, its first tile tapped, the preview it opens; the device can play the videos. */
    private fun previewFromTheTab(): Pair<Activity, VideoBean> {
        // StubActivity is given the fragment's class name in the clazz extra and hosts that
        // fragment.
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", "com.obsadex.ringelves.ui.callvideo.CallVideoFragment")
        val tab = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        waitFor("the video categories") { tab.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).tabCount > 0 }
        // The first page pulls itself to refresh on its first show; the pull animates over the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the first category's videos") { (tab.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val grid = tab.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring the grid and laying it out at 1080 by 4000 makes it create child views, so
        // getChildAt(0) has a tile to click.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        grid.getChildAt(0).performClick()
        // The tile's click only records a started intent; its data extra holds the video list the
        // preview receives.
        val open = shadowOf(tab).nextStartedActivity
        @Suppress("DEPRECATION")
        val videos = open.getParcelableArrayListExtra<VideoBean>("data")!!
        // The first video is loaded ahead (as the pager's preloading does); the player knows both copies.
        val preload = unnamed.PreloadManager.getInstance(app)
        preload.addPreloadTask(videos[0].videoUrl, 0)
        waitFor("the preloaded video") { preload.isCached(videos[0].videoUrl) }
        // distinct keeps a URL from being registered twice when the play URL equals the original.
        videos.flatMap { listOf(it.videoUrl, preload.getPlayUrl(it.videoUrl)) }.distinct().forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        val preview = Robolectric.buildActivity(Class.forName(open.component!!.className).asSubclass(Activity::class.java), open).setup().get()
        waitFor("the first page") { preview.findViewById<View>(R.id.Z) != null }
        return preview to videos.first()
    }

    @Test
    fun setAsLiveWallpaperCopiesTheVideoAndOpensTheSystemPreviewOfTheAppsWallpaper() {
        // The storage permissions are granted up front, so no permission request interrupts the
        // flow.
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        val (preview, video) = previewFromTheTab()
        preview.findViewById<View>(R.id.Sk).performClick()
        val open = shadowOf(preview).nextStartedActivity
        val wallpaper = Robolectric.buildActivity(SetWallpagerActivity::class.java, open).setup().get()
        // A second of idling lets the page lay out before its height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The page fills the screen below the title bar and shows the video's player.
        val page = wallpaper.findViewById<View>(R.id.A1)
        // A page taller than half the screen rules out a collapsed page.
        assertTrue("page height ${page.height}", page.height > wallpaper.window.decorView.height / 2)
        // When Ge's height matches the page's height, the player view has filled the page.
        waitFor("the video page") { wallpaper.findViewById<View>(R.id.Ge)?.height == page.height }

        wallpaper.findViewById<View>(R.id.shapeLayout).performClick()
        // The system intent is started asynchronously, so the test waits for it before taking it.
        waitFor("the system's live-wallpaper preview") { shadowOf(wallpaper).peekNextStartedActivity() != null }
        val system = shadowOf(wallpaper).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, system.action)
        @Suppress("DEPRECATION")
        assertEquals(ComponentName(app, VideoWallpaperService::class.java),
            system.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The live_wallpaper file under the root folder must hold exactly the served video's
        // bytes.
        assertArrayEquals(URL(video.videoUrl).readBytes(), File(StorageDirs.getRootFolder(), "live_wallpaper").readBytes())
    }

    @Test
    fun setAsRingtoneGivesTheVideosSoundToTheSystemAsTheRingtone() {
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())
        // The device has room for the download (Aria checks the target folder's free space first).
        listOf(StorageDirs.getRootFolder(), StorageDirs.getRingDir())
            .forEach { ShadowStatFs.registerStats(it, 100_000, 100_000, 100_000) }
        val (preview, video) = previewFromTheTab()
        preview.findViewById<View>(R.id.tj).performClick()
        // Any toast ends the wait; the next line checks that it is the success text, so a failure
        // toast fails there.
        waitFor("the ringtone set") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // The default ringtone is the media store's new entry, holding the video's sound.
        val entry = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The ringtone URI is read back through the content resolver and compared with the served
        // video's bytes.
        assertArrayEquals(URL(video.videoUrl).readBytes(), app.contentResolver.openInputStream(entry)!!.readBytes())
        // UserStore.getSavedRing(1) must also hold the video's id.
        assertEquals(video.id, UserStore.getSavedRing(1)!!.ringId)
    }
}
