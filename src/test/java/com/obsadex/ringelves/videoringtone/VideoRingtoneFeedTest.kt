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
    fun feedShowsTheCategoryVideosWithAnAdRowAfterEveryFourth() {
        val list = VideoRingtoneListViewModel()
        list.loadCategories()
        val hot = awaitValue(list.categoriesLiveData).first()
        list.loadVideos(hot.id, 1)
        val rows = awaitValue(list.videosLiveData)
        assertEquals(listOf(1, 1, 1, 1, 2), rows.map { it.itemType })

        val feed = TikTokViewModel()
        feed.loadVideos(hot.id)
        assertEquals(4, awaitValue(feed.videos)!!.size)
    }
}
