/*
 * Loads ringtone tabs, rank lists, recommendations and singer pages from the repository and
 * publishes each result through its own LiveData for the UI to observe. Every load method launches
 * a coroutine in viewModelScope, builds a fresh parameter map, calls one repository method and
 * assigns the LiveData only in the success block. The loads share no state apart from these
 * LiveData fields, so they may be called in any order. If the same load overlaps itself, the
 * response that finishes last sets the value.
 */
package com.obsadex.ringelves.ui.crbt.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.obsadex.ringelves.repository.bean.ColorRingTabItemBean
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RecommendBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AdStateChecks

class CrbtFragmentViewModel : BaseViewModel<ApiRepository>() {
    val tabsLiveData: MutableLiveData<List<ColorRingModel>> = MutableLiveData()
    val recommendLiveData: MutableLiveData<List<RecommendBean>> = MutableLiveData()
    val rankLiveData: MutableLiveData<ColorRingListBean> = MutableLiveData()
    val pageRankLiveData: MutableLiveData<ColorRingListBean> = MutableLiveData()
    var singersLiveData: MutableLiveData<List<SingersMultiItem?>> = MutableLiveData()

    /**
     * Uses the same getRingsRank call as loadPageRank but sends no page and writes to a separate
     * LiveData, so the full list and the paged list never overwrite each other.
     */
    fun loadRankList(rankType :Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["rankType"] = rankType
            // No failure handler is chained here, so a failed request leaves the previous
            // rankLiveData value in place.
            repository.getRingsRank(params).success {
                rankLiveData.value = it
            }
        }
    }

    fun loadPageRank(rankType :Int,page : Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["rankType"] = rankType
            params["page"] = page
            repository.getRingsRank(params).success {
                pageRankLiveData.value = it
            }
        }
    }
    fun loadRecommend() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            repository.doRingGetRingRecommend(params).success {
                val list = mutableListOf<RecommendBean>()
                // A null data list skips the loop and posts an empty list. Null image, count or
                // text fields become empty strings, and the raw item is kept in data.
                it.data?.forEach { item ->
                    list.add(
                        RecommendBean(
                            iconUrl = item.imgurl ?: "",
                            listeningCount = item.listencount ?: "",
                            describe = item.aword ?: "",
                            data = item
                        ))
                }
                recommendLiveData.value = list
            }.defaultFailedAndError()
        }
    }

    fun loadSingers(page: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // Page and page size are sent as strings here, while the other loads send Int values.
            params["page"] = page.toString()
            params["pageSize"] = "20"
            repository.getSingers(params).success {
                val list = mutableListOf<SingersMultiItem?>()
                // Every singer is wrapped with itemType 1. The posted list holds only this page's
                // items and does not add them to earlier pages.
                it.list.forEach {
                    list.add(
                        SingersMultiItem(
                            singersBean = it,
                            itemType = 1
                        )
                    )
                }
                singersLiveData.value = list
            }.defaultFailedAndError()
        }
    }

    fun loadColorRingSheets() {
        viewModelScope.launch {
            // The result of this check decides between requesting tabs from the server and
            // building them locally.
            if (!AdStateChecks.v()) {
                val params = HashMap<String, Any>()
                params["pageSize"] = 100
                repository.doColorRingGetColorRingSheet(params).success {
                    val list = mutableListOf<ColorRingModel>()
                    // If data or cols is null, an empty tab list is posted. A null name gives an
                    // empty tab title.
                    it.data?.cols?.forEach {
                        list.add(ColorRingModel(it.name ?: "",it))
                    }
                    tabsLiveData.value = list
                }.defaultFailedAndError()
            } else {
                // Fixed set of chart tabs instead of the server's sheet list
                val list = mutableListOf<ColorRingModel>()
                // Each tab title is repeated in the bean's sixth field. The third field runs from
                // "1" to "5" in list order.
                list.add(ColorRingModel("热歌榜",ColorRingTabItemBean("","","1","","","热歌榜","","","")))
                list.add(ColorRingModel("新歌榜",ColorRingTabItemBean("","","2","","","新歌榜","","","")))
                list.add(ColorRingModel("抖音热歌榜",ColorRingTabItemBean("","","3","","","抖音热歌榜","","","")))
                list.add(ColorRingModel("来电铃声榜",ColorRingTabItemBean("","","4","","","来电铃声榜","","","")))
                list.add(ColorRingModel("提示音榜",ColorRingTabItemBean("","","5","","","提示音榜","","","")))
                tabsLiveData.value = list
            }
        }
    }
}
