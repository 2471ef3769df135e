/*
 * Checks HomeFragmentViewModel against the server without any screen. Both loads are started
 * together, and the test waits until both LiveData hold a value. Then the recommended strip must
 * be non-empty with an id on every item, and the category names must include "最热".
 */
package com.obsadex.ringelves.shell

import com.obsadex.ringelves.waitUntil
import com.obsadex.ringelves.repository.bean.RingRecommendItemBean
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeDataTest {

    @Test
    fun theHomeTabLoadsItsRecommendedStripAndCategoryTabsFromTheServer() {
        val viewModel = HomeFragmentViewModel()
        viewModel.loadCategoryFilters()
        viewModel.loadRecommend()
        // The result of waitUntil is ignored; on time-out the null checks below fail instead.
        waitUntil { viewModel.recommendLiveData.value != null && viewModel.categoryColumnsLiveData.value != null }

        val strip = viewModel.recommendLiveData.value
        assertNotNull(strip)
        assertFalse(strip!!.isEmpty())
        // The cast throws if any item carries another bean type, so this line also pins the item
        // type.
        assertTrue(strip.all { (it.data as RingRecommendItemBean).id?.isNotEmpty() == true })
        val tabs = viewModel.categoryColumnsLiveData.value!!.map { it.name }
        assertTrue(tabs.toString(), tabs.contains("最热"))
    }
}
