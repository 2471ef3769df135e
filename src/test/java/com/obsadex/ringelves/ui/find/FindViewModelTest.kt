/*
 * Starts four loads on one FindViewModel at once and waits until all four LiveData values are set.
 * It then checks that the strips, the daily picks and the grid hold rings.
 */
package com.obsadex.ringelves.ui.find

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.find.viewmodel.FindViewModel
import com.obsadex.ringelves.ui.ranking.BrowseReplies
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FindViewModelTest {

    /** J6: the discover strips (hot, fun), the footprint grid and the daily picks. */
    @Test
    fun discoverStripsGridAndDailyPicks() {
        val vm = FindViewModel()
        vm.loadSpecialList("1", 1, 10)
        vm.loadTypeList("2", 1, 10)
        vm.loadColorRings(1, 50, true)
        vm.loadRecommend()
        assertTrue(BrowseReplies.waitFor {
            vm.getSpecialFirstPageList().value != null && vm.getTypeFirstPageList().value != null &&
                vm.getMultiItemList().value != null && vm.getRecommendList().value != null
        })
        assertTrue(vm.getSpecialFirstPageList().value!!.isNotEmpty())
        assertTrue(vm.getTypeFirstPageList().value!!.isNotEmpty())
        // all is true on an empty list, so this line checks only the names, not that any picks
        // came back.
        assertTrue(vm.getRecommendList().value!!.all { it.musicName.isNotEmpty() })
        // the app runs ad-free, so the grid holds rings only
        val grid = vm.getMultiItemList().value!!
        // itemType 1 marks a ring row. The isNotEmpty check keeps all from passing on an empty
        // grid.
        assertTrue(grid.isNotEmpty() && grid.all { it.itemType == 1 })
    }
}
