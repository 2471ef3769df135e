/*
 * Loads a ranking list from repository.getRingsRank for the category in rankType, 15 items per
 * request. Each load reads page once; a page-1 result replaces rankList, and later pages go to
 * moreRankList.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class FreeRingtonesRankListViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Read on every load, so set it before refresh; changing it does not reset page.
     */
    var rankType = 0

    val rankList = MutableLiveData<List<ColorRingListItemBean>?>()
    val moreRankList = MutableLiveData<List<ColorRingListItemBean>?>()

    private var page = 1

    fun loadRankList() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["rankType"] = rankType
            val requestedPage = page
            map["page"] = requestedPage
            map["pageSize"] = 15
            repository.getRingsRank(map).apply {
                defaultFailedAndError(success {
                    // A null data field posts null to the chosen LiveData, which both declare as
                    // nullable.
                    val data = it.data?.toList()
                    if (requestedPage == 1) {
                        rankList.value = data
                    } else {
                        moreRankList.value = data
                    }
                })
            }
        }
    }

    fun nextPage() {
        page++
        loadRankList()
    }

    fun refresh() {
        page = 1
        loadRankList()
    }

}
