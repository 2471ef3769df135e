/*
 * Exercises the search view models directly, with no screen. History is saved through
 * SearchActivityViewModel, then read back and cleared through SearchRecommendFragmentViewModel.
 * Hot words, discovered rings and video filtering are checked as well. Results arrive
 * asynchronously in LiveData, so every read goes through awaitValue. Writes to SearchStore are
 * polled by awaitStore before the next step depends on them.
 */
package com.obsadex.ringelves.search

import com.obsadex.ringelves.waitUntil
import android.os.Looper
import androidx.lifecycle.LiveData
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.obsadex.ringelves.ui.search.viewmodel.SearchRecommendFragmentViewModel
import com.obsadex.ringelves.ui.search.viewmodel.SearchVideoFragmentViewModel
import com.obsadex.ringelves.testing.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.SearchStore

/** Waits (up to 5 s) until [live] holds a value that [done] accepts, running posted work meanwhile. */
fun <T> awaitValue(live: LiveData<T>, done: (T) -> Boolean = { true }): T {
    // When waitUntil reports a time-out, the thrown message carries the last value seen, so a
    // failing run shows what did arrive.
    if (!waitUntil { live.value?.let(done) == true }) throw AssertionError("no value in time, last: ${live.value}")
    // The `!!` holds because the wait only succeeds once the value is non-null and accepted by
    // done.
    return live.value!!
}

@RunWith(AppTestRunner::class)
class SearchRecommendTest {

    @Test
    fun recommendPanelShowsHistoryNewestFirstHotWordsAndDiscoveredRingsAndClears() {
        val search = SearchActivityViewModel()
        search.saveSearchHistory("晚风")
        // Each save is awaited before the next one so the two entries reach the store in order;
        // otherwise the newest-first check below could see them swapped.
        awaitStore(1)
        search.saveSearchHistory("古风")
        awaitStore(2)
        val panel = SearchRecommendFragmentViewModel()
        panel.loadSearchHistory()
        // The word saved second comes first, because history is listed newest first.
        assertEquals(listOf("古风", "晚风"), awaitValue(panel.history) { it.size == 2 })

        panel.loadHotWords()
        assertEquals("#晚风", awaitValue(panel.hotWords).first())
        panel.loadRingRecommend()
        // The predicate only accepts a non-null, non-empty list, which makes the `!!` hold; every
        // discovered ring must also carry a url.
        assertTrue(awaitValue(panel.ringResults) { !it.isNullOrEmpty() }!!.all { it.url.isNotEmpty() })

        panel.clearSearchHistory()
        assertEquals(emptyList<String>(), awaitValue(panel.history) { it.isEmpty() })
        // Clearing must empty the store itself, not just the panel's LiveData.
        assertEquals(0, runBlocking { SearchStore.loadAll() }.size)
    }

    @Test
    fun videoResultsHoldOnlyMatchingVideos() {
        val videos = SearchVideoFragmentViewModel()
        videos.setKeywords("雨")
        videos.refresh()
        assertEquals(listOf("竹林雨声"), awaitValue(videos.firstPageVideos).map { it.title })
    }

    private fun awaitStore(count: Int) {
        // Polls the store every 20 ms for up to 5 s, idling the main looper between reads. On
        // time-out it returns without failing, which leaves the failure to the assertions that
        // follow.
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { SearchStore.loadAll() }.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
