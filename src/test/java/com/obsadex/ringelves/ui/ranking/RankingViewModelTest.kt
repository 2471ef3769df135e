package com.obsadex.ringelves.ui.ranking

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.ranking.viewmodel.RankPreviewViewModel
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class RankingViewModelTest {

    /** J3: a chart's rings page by page: page 2 follows page 1, a reload starts again at page 1. */
    @Test
    fun chartPagesFollowEachOther() {
        val vm = RankingViewModel()
        vm.reloadRingRank(2)
        assertTrue(BrowseReplies.waitFor { vm.ringRankFirst.value != null })
        vm.loadRingRank(2)
        assertTrue(BrowseReplies.waitFor { vm.ringRankMore.value != null })
        val first = vm.ringRankFirst.value!!.map { it.id }
        val second = vm.ringRankMore.value!!.map { it.id }
        assertEquals(20, first.size)
        assertTrue(second.isNotEmpty() && second.none { it in first })
        vm.ringRankFirst.value = null
        vm.reloadRingRank(2)
        assertTrue(BrowseReplies.waitFor { vm.ringRankFirst.value != null })
        assertEquals(first, vm.ringRankFirst.value!!.map { it.id })
    }

    /** S3: a chart that fails leaves the preview with the others instead of freezing the screen. */
    @Test
    fun previewShowsTheChartsThatLoaded() {
        val vm = RankPreviewViewModel()
        BrowseReplies.rewriting("ring/getRingsRank", mapOf("rankType" to "2"), { BrowseReplies.FAILED }) {
            vm.loadRankPreviews()
            assertTrue(BrowseReplies.waitFor { vm.rankListLiveData.value != null })
        }
        assertEquals(listOf("1", "3"), vm.rankListLiveData.value!!.map { it.type })
    }

    /** S13: a failed category load is toasted once. */
    @Test
    fun failedCategoriesToastOnce() {
        val vm = RankingViewModel()
        BrowseReplies.rewriting("ring/getShowRingsCategory", emptyMap(), { BrowseReplies.FAILED }) {
            vm.fetchCategories()
            BrowseReplies.waitFor { ShadowToast.shownToastCount() > 0 }
        }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("服务器忙", ShadowToast.getTextOfLatestToast())
    }
}
