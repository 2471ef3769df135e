/*
 * Collects TrendListViewModel's two flows on the main dispatcher, in a scope the test cancels,
 * while refresh and fetchRanks are called. rows receives the chart's list row and pages receives
 * the detail page, and the two are compared so the next page repeats none of the top five.
 */
package com.obsadex.ringelves.ui.trend

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.ranking.BrowseReplies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.TrendRank

@RunWith(AppTestRunner::class)
class TrendListViewModelTest {

    /** J4: a chart's top five for the list row, then its next page for the detail list. */
    @Test
    fun chartTopFiveThenNextPage() {
        val vm = TrendListViewModel()
        val rows = mutableListOf<TrendRank>()
        val pages = mutableListOf<TrendRank>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.hotRankFlow.collect { rows += it } }
        scope.launch { vm.newRankFlow.collect { pages += it } }
        // One pass with an always-true condition runs the looper so both launched collectors are
        // subscribed before any load emits.
        BrowseReplies.waitFor { true }
        vm.refresh(1)
        assertTrue(BrowseReplies.waitFor { rows.isNotEmpty() })
        vm.fetchRanks(1, 2, 5)
        assertTrue(BrowseReplies.waitFor { pages.isNotEmpty() })
        // Cancelling stops both collectors, which would otherwise keep running past the test.
        scope.cancel()

        // single() fails if refresh emitted more than one row.
        val top = rows.single()
        assertEquals("热歌榜", top.title)
        assertEquals(5, top.list.size)
        // the description shows the ring's words, not its duration
        assertTrue(top.list.all { it.ringtone.desc.endsWith("铃声片段") })
        val next = pages.single().list.map { it.ringtone.id }
        // The next page must be non-empty and hold no ringtone id already in the top five.
        assertTrue(next.isNotEmpty() && next.none { id -> top.list.any { it.ringtone.id == id } })
    }
}
