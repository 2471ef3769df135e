/*
 * Loads the singer list and finds a singer by name. It then loads that singer's works through a
 * second SingerViewModel, checks that every ring names the singer and compares the reply's total
 * with the count returned.
 */
package com.obsadex.ringelves.ui.district

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.district.viewmodel.SingerViewModel
import com.obsadex.ringelves.ui.ranking.BrowseReplies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SingerViewModelTest {

    /** J2: the singer list, then one singer's works with the singer's totals. */
    @Test
    fun singersAndOneSingersWorks() {
        val list = SingerViewModel()
        list.refresh()
        assertTrue(BrowseReplies.waitFor { list.singers.value != null })
        val singer = list.singers.value!!.first { it.name == "刀郎" }

        val details = SingerViewModel()
        // refresh with an id loads one singer's works, while refresh without one loads the list.
        details.refresh(singer.id)
        assertTrue(BrowseReplies.waitFor { details.rings.value != null })
        val works = details.rings.value!!
        assertTrue(works.data!!.isNotEmpty() && works.data!!.all { it.singer == "刀郎" })
        // Both sides are turned into strings, so the check holds whatever type all_count has. It
        // requires the total to equal the number of rings returned.
        assertEquals(works.data!!.size.toString(), works.all_count.toString())
    }
}
