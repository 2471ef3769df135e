/*
 * Loads ringtone categories and paged ringtone lists through the repository on viewModelScope and
 * publishes them as LiveData. Each list request reads the shared page counter and categoryId.
 * resetPage loads page 1 into ringList, and nextPage loads later pages into moreRingList. A
 * response is dropped if page has changed since it was requested.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class XreeRingViewModel : BaseViewModel<ApiRepository>() {

    val categories = MutableLiveData<List<RingGetRingCategoryColBean>>()

    private var page = 1

    private var categoryId: String = "317149"

    /**
     * Only stores the id and does not fetch; resetPage loads its first page.
     */
    fun setCategoryId(id: String) {
        categoryId = id
    }
    private val ringListData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    private val moreRingListData = MutableLiveData<List<RingGetRingInfoDataBean>>()
    val ringList: MutableLiveData<List<RingGetRingInfoDataBean>>
        get() = ringListData
    val moreRingList: MutableLiveData<List<RingGetRingInfoDataBean>>
        get() = moreRingListData

    fun loadRingList() {
        // Captured before launch so the request and the later checks use the page at call time,
        // even if page changes while the request runs.
        val requestPage = page
        viewModelScope.launch {

            val map = hashMapOf<String, Any>()
            map["id"] = categoryId
            // Uses the page captured when the load was requested.
            map["page"] = requestPage
            map["pageSize"] = 15

            val response = repository.doRingGetRingList(map)

            var loaded = false
            response.success {
                loaded = true
                // A newer nextPage or resetPage moved page, so this stale result is ignored;
                // loaded stays true, so no rollback follows.
                if (requestPage != page) return@success
                // 第一页替换列表，后续页追加
                if (requestPage == 1) {
                    ringListData.value = it.data ?: arrayListOf()
                } else {
                    moreRingListData.value = it.data ?: arrayListOf()
                }
            }.defaultFailedAndError()
            // Rolls back only a later page that got no success and is still current; e.g. nextPage
            // moves 2 to 3, the load fails, and page returns to 2.
            if (!loaded && requestPage > 1 && requestPage == page) {
                page = requestPage - 1
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            val response = repository.doFreeRingGetRingCategory()
            response.success {
                categories.value = it.data?.cols ?: arrayListOf()
            }.defaultFailedAndError()
        }
    }

    fun nextPage() {
        // The page advances before the request and is rolled back if it fails, so a retry
        // requests that page again.
        page++
        loadRingList()
    }

    fun resetPage() {
        page = 1
        loadRingList()
    }
}
