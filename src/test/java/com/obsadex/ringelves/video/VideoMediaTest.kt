/*
 * Covers video files against the test backend's media server. preloaded() has PreloadManager cache
 * one video and returns the play path it gives. The tests compare that copy's bytes with the
 * server's bytes, the saved download and the copied live wallpaper, and check that a cached path
 * that no longer exists makes the wallpaper setup report false. One test also checks that the app
 * registers exactly one wallpaper service guarded by BIND_WALLPAPER.
 */
package com.obsadex.ringelves.video

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.service.VideoWallpaperService
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.play.viewmodel.SetVideoRingViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreloadManager
import unnamed.StorageDirs
import unnamed.VideoDownloader
import java.io.File
import java.net.URL

@RunWith(AppTestRunner::class)
class VideoMediaTest {

    /**
     * Built per test instance from the backend's media base url.
     */
    private val url = Backend.server.mediaBaseUrl() + "video/200001.mp4"

    private fun preloaded(): String {
        val app = RuntimeEnvironment.getApplication()
        val preload = PreloadManager.getInstance(app)
        preload.addPreloadTask(url, 0)
        // Polls the cache every 20 ms for up to 5 s. On timeout it still returns what getPlayUrl
        // gives, so a missed deadline shows up as a failed byte comparison.
        val end = System.currentTimeMillis() + 5000
        while (!preload.isCached(url) && System.currentTimeMillis() < end) Thread.sleep(20)
        return preload.getPlayUrl(url)
    }

    @Test
    fun previewPlaysTheLoadedCopyAndSavesTheVideo() {
        val played = preloaded()
        // The play path must be a local file equal byte for byte to what the url serves, and
        // URL.readBytes reads the server directly.
        assertArrayEquals(URL(url).readBytes(), File(played).readBytes())

        val app = RuntimeEnvironment.getApplication()
        // The storage and media permissions are granted before saving so that saving is not
        // stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoDownloader.saveVideo(url, "海边日落", "200001", activity)
        // The download is saved under the video id with an .mp4 extension in the video dir and
        // must match the cached copy.
        assertArrayEquals(File(played).readBytes(), File(StorageDirs.getVideoDir(), "200001.mp4").readBytes())
    }

    @Test
    fun liveWallpaperIsTheCopiedVideoPlayedByTheAppsWallpaperService() {
        val played = preloaded()
        val done = MutableLiveData<Boolean>()
        // The callback's Boolean is put into a LiveData so awaitValue can wait for it; true is
        // required here.
        SetVideoRingViewModel().setVideoRingFromCache(
            VideoBean("200001", "海边日落", "", url, "0", "0", "0"), played) { done.value = it }
        assertTrue(awaitValue(done))
        // The wallpaper source is a copy named live_wallpaper in the root folder, equal to the
        // cached file.
        assertArrayEquals(File(played).readBytes(), File(StorageDirs.getRootFolder(), "live_wallpaper").readBytes())

        val app = RuntimeEnvironment.getApplication()
        // Querying the wallpaper action within the app's package lists the services the app
        // registers; single() fails on none or more than one.
        val services = app.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA)
        val service = services.single().serviceInfo
        assertEquals(VideoWallpaperService::class.java.name, service.name)
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, service.permission)
    }

    @Test
    fun liveWallpaperFromAMissingLoadedCopyReportsFailure() {
        val done = MutableLiveData<Boolean>()
        // This path is never created, as if the cached copy had been removed, and the callback
        // must report false.
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "evicted/200001.mp4")
        SetVideoRingViewModel().setVideoRingFromCache(
            VideoBean("200001", "海边日落", "", url, "0", "0", "0"), gone.path) { done.value = it }
        assertFalse(awaitValue(done))
    }
}
