/*
 * Checks the video-ringtone flow at three levels. The list and feed view models must both give the
 * first category's four videos. A tapped tile in the hosted list fragment must start
 * TikTokActivity with the whole list and the tapped index. Paging the feed's ViewPager2 must move
 * its single VideoView to the new page. Results are read from the view models' LiveData with
 * awaitValue, and the screen tests drive Robolectric's main looper and poll with waitFor, because
 * views fill in only after loading finishes.
 */
package com.obsadex.ringelves.videoringtone

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.videoringtone.VideoRingtoneListViewModel
import com.obsadex.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.obsadex.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration

@RunWith(AppTestRunner::class)
class VideoRingtoneFeedTest {

    @Test
    fun feedShowsTheCategoryVideosAndTheFullScreenFeedPagesThem() {
        val list = VideoRingtoneListViewModel()
        list.loadCategories()
        // first() picks the first category loaded; every test here works on that category's
        // videos, so changing the category order changes what all three tests expect.
        val hot = awaitValue(list.categoriesLiveData).first()
        // Asks for page 1 of that category; the assertion expects exactly these four rows in this
        // order, each row carrying its ringtoneBean.
        list.loadVideos(hot.id, 1)
        val rows = awaitValue(list.videosLiveData)
        // The app is ad-free (App.isADFree), so no ad row follows the fourth video.
        assertEquals(listOf("海边日落", "霓虹街头", "萌宠来电", "节拍律动"), rows.map { it.ringtoneBean!!.title })

        val feed = TikTokViewModel()
        // The feed loads the same category by id with no page number and must give the same four
        // videos as the list's first page.
        feed.loadVideos(hot.id)
        assertEquals(4, awaitValue(feed.videos)!!.size)
    }

    /** The 视频铃声 tab (MainActivity's tab in the video-ringtone flavours): a tile opens the full-screen feed there. */
    @Test
    fun aTileOfTheTabOpensTheFullScreenFeedAtThatVideo() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, StubActivity::class.java)
            .putExtra("clazz", "com.obsadex.ringelves.ui.videoringtone.VideoRingtoneListFragment")
        // The clazz extra names the list fragment for StubActivity to show, and setup() takes the
        // activity to resumed, so the tab's views exist without MainActivity.
        val tab = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val tabs = tab.findViewById<TabLayout>(R.id.tab_layout)
        waitFor("the categories") { tabs.tabCount > 0 }
        // The tabs appear once categories load; idling the main looper two more seconds lets work
        // posted after that run before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val grid = tab.findViewById<RecyclerView>(R.id.recyclerView)
        // More than one item is needed because the tile clicked below sits at position 1.
        waitFor("the videos") { (grid.adapter?.itemCount ?: 0) > 1 }
        grid.measure(0, 0)
        // Robolectric does not lay out views on its own, so the grid is measured unbounded and
        // laid out at 1080 by 8000 px; without this the grid attaches no rows and getChildAt(1) is
        // null.
        grid.layout(0, 0, 1080, 8000)
        grid.getChildAt(1).performClick()

        // Reads the intent the click passed to startActivity; Robolectric records it without
        // launching the activity.
        val open = shadowOf(tab).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, open.component?.className)
        @Suppress("DEPRECATION")
        val videos = open.getParcelableArrayListExtra<VideoBean>("videoList")!!
        // The feed gets the whole list plus an index into it, so the index must point at the
        // tapped second video, not at the first.
        assertEquals("霓虹街头", videos[open.getIntExtra("videoIndex", -1)].title)
        // The device plays every video (the loaded copy or the address).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Launches the feed with the very intent the tile sent, so this also checks that those
        // extras are enough to open the right page.
        val feed = Robolectric.buildActivity(TikTokActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the tapped video's page") { "霓虹街头" in Screen.texts(feed.window.decorView) }
    }

    @Test
    fun movingOnToTheNextVideoPlaysItOnItsOwnPage() {
        val list = VideoRingtoneListViewModel()
        list.loadCategories()
        val hot = awaitValue(list.categoriesLiveData).first()
        val feed = TikTokViewModel()
        feed.loadVideos(hot.id)
        val intent = Intent(RuntimeEnvironment.getApplication(), TikTokActivity::class.java)
            .putExtra("businessType", 4).putExtra("videoIndex", 0).putExtra("categoryId", hot.id)
            .putParcelableArrayListExtra("videoList", ArrayList(awaitValue(feed.videos)!!))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = Robolectric.buildActivity(TikTokActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)
        // The page holding the one player, by the title it shows.
        val playing = { Screen.views(pager).filterIsInstance<VideoView>().singleOrNull()?.let { Screen.texts(it.parent.parent as View) } }
        waitFor("the first video playing") { playing()?.contains("海边日落") == true }
        // Moves to the second page; the wait passes only once the one player shows the second
        // title there.
        pager.currentItem = 1
        waitFor("the second video playing") { playing()?.contains("霓虹街头") == true }
    }
}
