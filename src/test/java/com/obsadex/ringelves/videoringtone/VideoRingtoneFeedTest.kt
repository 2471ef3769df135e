package com.obsadex.ringelves.videoringtone

import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.videoringtone.VideoRingtoneListViewModel
import com.obsadex.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class VideoRingtoneFeedTest {

    @Test
    fun feedShowsTheCategoryVideosAndTheFullScreenFeedPagesThem() {
        val list = VideoRingtoneListViewModel()
        list.loadCategories()
        val hot = awaitValue(list.categoriesLiveData).first()
        list.loadVideos(hot.id, 1)
        val rows = awaitValue(list.videosLiveData)
        // The app is ad-free (App.isADFree), so no ad row follows the fourth video.
        assertEquals(listOf("海边日落", "霓虹街头", "萌宠来电", "节拍律动"), rows.map { it.ringtoneBean!!.title })

        val feed = TikTokViewModel()
        feed.loadVideos(hot.id)
        assertEquals(4, awaitValue(feed.videos)!!.size)
    }
}
