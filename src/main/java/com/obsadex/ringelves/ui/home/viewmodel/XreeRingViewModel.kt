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
        viewModelScope.launch {

            val map = hashMapOf<String, Any>()
            map["id"] = categoryId
            // Reads the current page when the coroutine runs, so a nextPage call before the
            // request is built shifts which page is fetched.
            map["page"] = page
            map["pageSize"] = 15

            val response = repository.doRingGetRingList(map)

            response.success {
                // 第一页替换列表，后续页追加
                if (page == 1) {
                    // Page 1 replaces the whole list, and a null body clears it to empty rather
                    // than keeping stale items.
                    ringListData.value = it.data ?: arrayListOf()
                } else {
                    // Later pages go to a separate stream so observers append them; an empty
                    // result here marks the end of paging.
                    moreRingListData.value = it.data ?: arrayListOf()
                }
            }.defaultFailedAndError()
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
        // The page advances before the request and is never rolled back if it fails, so a retry
        // skips that page.
        page++
        loadRingList()
    }

    fun resetPage() {
        // Resetting to 1 makes the next result replace the list instead of appending.
        page = 1
        loadRingList()
    }
}
