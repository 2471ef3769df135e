/*
 * Drives CallPreviewActivity over two videos from the test server. openPreview caches the first
 * video, registers its URLs with ShadowMediaPlayer, starts the preview from a plain host activity
 * and waits for the first page. The tests then favourite and download the video, leave the screen
 * at once, and set the video as a call show. Each checks the backend, the saved file or the stored
 * MMKV entry.
 */
package com.obsadex.ringelves.callvideo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.CallShowBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.callvideo.CallPreviewActivity
import com.obsadex.ringelves.ui.play.activity.SetCallShowActivity
import com.obsadex.ringelves.waitFor
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.CallFileHelper
import unnamed.StorageDirs
import unnamed.UserStore
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(AppTestRunner::class)
class CallPreviewScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The video URLs point into the test server's media folder, so bytes a test downloads can be
     * compared with the same URL read directly.
     */
    private fun video(id: String, title: String) =
        VideoBean(id, title, "", Backend.server.mediaBaseUrl() + "video/$id.mp4", "0", "0", "0")

    /**
     * Set by openPreview; reading it before that call throws.
     */
    private lateinit var preview: ActivityController<CallPreviewActivity>

    /** Opens the preview the way the lists do, over two videos, and waits for the first page. */
    private fun openPreview(): Activity {
        // The first video is loaded ahead (as the pager's preloading does) and the player can play it.
        val url = video("200001", "").videoUrl
        val preload = unnamed.PreloadManager.getInstance(app)
        preload.addPreloadTask(url, 0)
        waitFor("the preloaded video") { preload.isCached(url) }
        // The original URL and the preload manager's play URL are both registered, because the
        // player may be handed either one; ShadowMediaPlayer cannot prepare a source it has no
        // media info for.
        for (source in listOf(url, preload.getPlayUrl(url))) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(source), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        // A bare AppCompatActivity launches the preview, so the intent comes from
        // CallPreviewActivity's own starter.
        val list = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        CallPreviewActivity.companion.startActivity(list, 0, arrayListOf(video("200001", "海边日落"), video("200002", "霓虹街头")), true)
        // The started intent is taken from the host's shadow, and setup runs the preview up to
        // resumed.
        preview = Robolectric.buildActivity(CallPreviewActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val activity = preview.get()
        waitFor("the first page") { activity.findViewById<View>(R.id.Z) != null }
        return activity
    }

    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)

    /**
     * Builds the activity that the given one last started, looking its class up by name from the
     * intent; if nothing was started, the intent is null and the call throws.
     */
    private fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Test
    fun previewFavouritesTheVideoAndSavesIt() {
        val repository = ApiRepository()
        // A tourist login comes first, because the favourite is checked through the account's own
        // collection list.
        runBlocking { repository.doRegisterTourist().success { UserStore.saveLoginInfo(it) } }
        grantStorage()
        val activity = openPreview()
        val like = activity.findViewById<com.like.LikeButton>(R.id.Z)
        waitFor("the video's details") { activity.findViewById<android.widget.TextView>(R.id.Vh).text.isNotEmpty() }
        like.performClick()
        waitFor("the favourite") { like.isLiked }
        val favourites = runBlocking {
            var ids = emptyList<String>()
            repository.myCollect(hashMapOf("type" to 2, "page" to 1, "pageSize" to 20)).success { r -> ids = r.list.map { it.id } }
            ids
        }
        // Exactly one favourite, the first video, shows the click reached the backend once, for
        // the right id.
        assertEquals(listOf("200001"), favourites)

        Screen.click(activity.window.decorView, "下载")
        val saved = File(StorageDirs.getVideoDir(), "200001.mp4")
        waitFor("the saved video") { saved.isFile && saved.length() > 0 }
        assertArrayEquals(URL(video("200001", "").videoUrl).readBytes(), saved.readBytes())
    }

    @Test
    fun leavingThePreviewRightAfterItOpensDoesNotCrashTheApp() {
        val activity = openPreview()
        activity.finish()
        // Runs the preview through the rest of its lifecycle, so the page's delayed work runs
        // after destroy.
        preview.pause().stop().destroy()
        // The page's cover, due 200 ms after the page showed, finds the screen gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Reaching this line without a crash is the test; the assertion only confirms the teardown
        // happened.
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun setAsCallShowStoresTheVideoForIncomingCalls() {
        grantStorage()
        val preview = openPreview()
        Screen.click(preview.window.decorView, "设来电秀")
        // The call-show button must have started SetCallShowActivity; otherwise the cast fails.
        val callShow = next(preview) as SetCallShowActivity
        Screen.click(callShow.window.decorView, "设为来电秀")
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        Screen.click(sheet.window!!.decorView, "仅视频")
        Screen.click(sheet.window!!.decorView, "设为来电秀")
        // The call_show entry stays empty until the setting is saved, so its appearance is the
        // wait condition.
        waitFor("the call show") { MMKVUtil.get("call_show", "").isNotEmpty() }
        val stored = Gson().fromJson(MMKVUtil.get("call_show", ""), CallShowBean::class.java)
        // The stored record must point at CallFileHelper's call-show file, and that file must hold
        // the served video's bytes.
        assertEquals(CallFileHelper.getCallShowFile().absolutePath, stored.absolutePath)
        assertEquals("200001", stored.videoBean.id)
        assertEquals(true, stored.isMute)
        assertArrayEquals(URL(video("200001", "").videoUrl).readBytes(), CallFileHelper.getCallShowFile().readBytes())
    }
}
