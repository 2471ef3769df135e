/*
 * Tests the call-video view models against the test backend, reading results through awaitValue.
 * It checks the category names, one category's first page and its empty next page, and that a
 * favourite made through the preview view model shows up in the account's collection.
 */
package com.obsadex.ringelves.callvideo

import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.search.awaitValue
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallPreviewViewModel
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallVideoFragmentViewModel
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallVideoVpFragmentViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserStore

@RunWith(AppTestRunner::class)
class CallVideoTest {

    @Test
    fun categoriesBecomeTabsAndEachPagesItsVideos() {
        val tab = CallVideoFragmentViewModel()
        tab.loadCategories()
        val categories = awaitValue(tab.categories)
        assertEquals(listOf("热门", "风景", "唯美"), categories.map { it.name })

        val page = CallVideoVpFragmentViewModel()
        page.id = categories[1].id
        page.reload()
        // Only rows with itemType 1 are compared, and their titles are compared as a set, so their
        // order is not checked.
        val videos = awaitValue(page.RefreshLiveData).filter { it.itemType == 1 }.map { it.videoBean!!.title }
        assertEquals(setOf("竹林雨声", "星空延时", "雪山航拍"), videos.toSet())
        page.loadNextPage()
        // The second page of that category is expected to be empty.
        assertEquals(0, awaitValue(page.LoadMoreLiveData).size)
    }

    @Test
    fun favouriteInThePreviewIsAVideoFavouriteOnTheBackend() {
        val repository = ApiRepository()
        runBlocking { repository.doRegisterTourist().success { UserStore.saveLoginInfo(it) } }
        val preview = CallPreviewViewModel()
        // The callback's result is posted into a LiveData, so awaitValue can wait for it across
        // threads.
        val state = MutableLiveData<Boolean>()
        preview.collectRing("200003", true) { state.postValue(it) }
        assertTrue(awaitValue(state))
        val favourites = runBlocking {
            var ids = emptyList<String>()
            repository.myCollect(hashMapOf("type" to 2, "page" to 1, "pageSize" to 20)).success { r ->
                ids = r.list.map { it.id }
            }
            ids
        }
        assertEquals(listOf("200003"), favourites)
    }
}
