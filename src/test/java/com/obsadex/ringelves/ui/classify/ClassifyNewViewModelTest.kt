package com.obsadex.ringelves.ui.classify

import com.google.gson.JsonParser
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.ranking.BrowseReplies
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ClassifyNewViewModelTest {

    @After
    fun clearFlavor() {
        System.clearProperty("ringelves.flavors")
    }

    /** J1: the category blocks, and a category's rings page by page (page 2 follows page 1). */
    @Test
    fun categoriesAndACategorysRingsInPages() {
        val vm = ClassifyNewViewModel()
        vm.loadFreeCategories()
        assertTrue(BrowseReplies.waitFor { vm.categoryItems.value != null })
        val hot = vm.categoryItems.value!!.first { it.title == "热门" }
        assertEquals(listOf("抖音热歌", "网络流行"), hot.listBean.map { it.bean.name })
        val id = vm.freeCategories.value!!.first { it.name == "国语" }.id!!

        val rings = RankingViewModel()
        rings.fetchRingsById(1, id)
        assertTrue(BrowseReplies.waitFor { rings.ringsById.value != null })
        val first = rings.ringsById.value!!.data!!.map { it.id }
        rings.ringsById.value = null
        rings.fetchRingsById(2, id)
        assertTrue(BrowseReplies.waitFor { rings.ringsById.value != null })
        val second = rings.ringsById.value!!.data!!.map { it.id }
        assertEquals(12, first.size)
        assertTrue(second.isNotEmpty() && second.none { it in first })
    }

    /** S1: with the category limit, fewer than seven columns are still shown. */
    @Test
    fun categoryLimitShowsFewColumns() {
        System.setProperty("ringelves.flavors", "AdStateChecks.usesCategoryLimit")
        val vm = ClassifyNewViewModel()
        BrowseReplies.rewriting("ring/getFreeRingCategory", emptyMap(), { text ->
            val json = JsonParser.parseString(text).asJsonObject
            val cols = json.getAsJsonObject("data").getAsJsonObject("data").getAsJsonArray("cols")
            while (cols.size() > 4) cols.remove(4)
            json.toString()
        }) {
            vm.loadFreeCategories()
            assertTrue(BrowseReplies.waitFor { vm.freeCategories.value != null })
        }
        assertEquals(4, vm.freeCategories.value!!.size)
    }
}
