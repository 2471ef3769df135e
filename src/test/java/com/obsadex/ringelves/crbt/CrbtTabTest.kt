package com.obsadex.ringelves.crbt

import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CrbtTabTest {

    @Test
    fun colourRingTabLoadsTheSheetTabsAndTheSingers() {
        val crbt = CrbtFragmentViewModel()
        crbt.loadColorRingSheets()
        val tabs = awaitValue(crbt.tabsLiveData)
        assertTrue(tabs.isNotEmpty() && tabs.all { it.name.isNotEmpty() && !it.data.id.isNullOrEmpty() })
        crbt.loadSingers(1)
        assertTrue(awaitValue(crbt.singersLiveData).all { it?.itemType == 1 && it.singersBean != null })
    }
}
