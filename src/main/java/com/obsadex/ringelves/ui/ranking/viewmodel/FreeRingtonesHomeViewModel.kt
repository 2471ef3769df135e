/*
 * Supplies a ringtone screen with three LiveData feeds: up to three singers turned into banners,
 * category columns, and a paged ring list. Each load method launches a coroutine in
 * viewModelScope, calls the repository, posts to its LiveData on success and otherwise hands the
 * result to defaultFailedAndError. Paging state is kept in page: resetPage returns to page 1 and
 * reloads, while nextPage advances and loads the following page.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class FreeRingtonesHomeViewModel : BaseViewModel<ApiRepository>() {

    val singerBanners = MutableLiveData<List<BannerModel>>()
    val categoryCols = MutableLiveData<List<RingGetRingCategoryColBean>>()

    /**
     * Starts at 1, so a loadRingList call before any paging fills ringList rather than
     * ringListMore.
     */
    private var page = 1
    /**
     * Read at each request, so a new value only affects loads started after it is set.
     */
    var ringId = "317149"

    val ringList = MutableLiveData<List<RingGetRingInfoDataBean>>()
    val ringListMore = MutableLiveData<List<RingGetRingInfoDataBean>>()

    fun loadSingers() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("page" to 1, "pageSize" to "30")
            val result = repository.getSingers(params)
            result.success { bean ->
                val singerBanner = bean.list.filterNotNull().take(3).map {
                    BannerModel(it.img, "", it.name)
                }
                singerBanners.value = singerBanner
            }.defaultFailedAndError()
        }
    }

    fun loadRingList() {
        viewModelScope.launch {
            val requestedPage = page
            val params = hashMapOf<String, Any>(
                "id" to ringId,
                "page" to requestedPage,
                "pageSize" to 15
            )
            val result = repository.doRingGetRingList(params)
            // The requested page decides the target LiveData, even if page changes before the
            // reply lands.
            result.success { bean ->
                // The first page replaces the list; later pages are delivered separately for appending
                if (requestedPage == 1) {
                    // A null data field becomes an empty list, so a reset with no results still
                    // clears what observers show.
                    ringList.value = bean.data ?: arrayListOf()
                } else {
                    ringListMore.value = bean.data ?: arrayListOf()
                }
            }.defaultFailedAndError()
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            val result = repository.doFreeRingGetRingCategory()
            result.success { bean ->
                categoryCols.value = bean.data?.cols ?: arrayListOf()
            }.defaultFailedAndError()
        }
    }

    fun nextPage() {
        // Example: after resetPage, two nextPage calls request pages 2 and 3, and both replies go
        // to ringListMore.
        page += 1
        loadRingList()
    }

    fun resetPage() {
        page = 1
        loadRingList()
    }
}
