/*
 * Fetches the ringtone categories, finds the one whose name is exactly "最热", then requests the
 * first page of up to 20 ringtones for that category's id. The results are published to
 * ringLiveData as RingToneMultiItem entries. loadRingCategories is the public entry point, and
 * loadRingList runs only from inside its success block, so the list loads only after the
 * categories arrive.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 热门、精选界面 的viewModel
 */
class HotFeatureFragmentViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Replaced as a whole on each successful load; it can be set through value because
     * viewModelScope runs on the main dispatcher.
     */
    val ringLiveData = MutableLiveData<List<RingToneMultiItem>>()

    private fun loadRingList(sortId: String) {
        viewModelScope.launch {
            // Only page 1 with pageSize 20 is requested, so at most the first 20 ringtones are
            // shown.
            val map = HashMap<String, Any>()
            map["id"] = sortId
            map["page"] = 1
            map["pageSize"] = 20

            val listResponse = repository.doRingGetRingList(map)
            listResponse.success {
                val list = arrayListOf<RingtoneBean>()
                // Null fields become empty strings, and the raw item is kept in data; if it.data
                // is null, an empty list is published.
                it.data?.forEach { item ->
                    list.add(
                        RingtoneBean(
                            id = item.id ?: "",
                            url = item.audiourl ?: "",
                            iconUrl = item.imgurl ?: "",
                            musicName = item.title ?: "",
                            singer = item.singer ?: "",
                            duration = item.duration ?: "",
                            playCount = item.listencount ?: "",
                            desc = item.aword ?: "",
                            isCrbt = false,
                            data = item
                        )
                    )
                }

                // Every entry gets the same item type, 1.
                val map = list.map { RingToneMultiItem(it, 1) }
                ringLiveData.value = map
            }.defaultFailedAndError()
        }
    }

    //加载铃声分类相关的界面
    fun loadRingCategories() {
        viewModelScope.launch {
            val listResponse = repository.doFreeRingGetRingCategory()

            listResponse.success {
                val categoryList = it.data?.cols ?: emptyList()

                // The match is exact, and only the first match is used; if none matches or its id
                // is null, nothing is loaded and ringLiveData keeps its old value.
                val filterList = categoryList.filter { value ->
                    value.name == "最热"
                }

                if (filterList.isNotEmpty()) {
                    filterList[0].id?.apply {
                        loadRingList(this)
                    }
                }
            }
        }
    }

}
