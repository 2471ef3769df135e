/*
 * Checks the free-ringtone home view models against the test backend. The singer, category and
 * ring-list loads start together and are awaited as one, then a second page is requested, and
 * finally RankingViewModel's banner and free rings are loaded. BrowseReplies.waitFor returns false
 * instead of throwing, hence the assertTrue around each wait.
 */
package com.obsadex.ringelves.ui.ranking

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesHomeViewModel
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FreeRingtonesHomeViewModelTest {

    /** J7: the free-ringtone home (singer banner, chips, a chip's rings) and the hot picks with their banner. */
    @Test
    fun homeBannerChipsAndHotPicks() {
        val home = FreeRingtonesHomeViewModel()
        home.loadSingers()
        home.loadCategories()
        home.ringId = "317201"
        home.resetPage()
        assertTrue(BrowseReplies.waitFor {
            home.singerBanners.value != null && home.categoryCols.value != null && home.ringList.value != null
        })
        assertEquals(3, home.singerBanners.value!!.size)
        assertEquals("刀郎", home.singerBanners.value!![0].groupName)
        assertTrue(home.categoryCols.value!!.any { it.name == "国语" })
        // The first page's ids are taken before nextPage, which publishes into ringListMore
        // instead.
        val first = home.ringList.value!!.map { it.id }
        home.nextPage()
        assertTrue(BrowseReplies.waitFor { home.ringListMore.value != null })
        // The first page holds 13 rings and the second is empty: the whole list fits on one page,
        // so nextPage must still publish an empty list rather than nothing, or the wait above
        // would fail.
        assertEquals(13, first.size)
        assertTrue(home.ringListMore.value!!.isEmpty())

        val picks = RankingViewModel()
        picks.fetchBanner()
        picks.fetchFreeRings()
        assertTrue(BrowseReplies.waitFor { picks.banner.value != null && picks.freeRings.value != null })
        assertTrue(picks.banner.value!!.isNotEmpty())
        // freeRings wraps its rings in data, which must not be empty.
        assertTrue(picks.freeRings.value!!.data!!.isNotEmpty())
    }
}
