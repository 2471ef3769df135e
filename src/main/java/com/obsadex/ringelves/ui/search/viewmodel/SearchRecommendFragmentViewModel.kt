/*
 * Feeds the search suggestion screen through three LiveData fields: stored history, hot words and
 * recommended ringtones. History reads and the clear go to SearchStore, while hot words and
 * recommendations come from the repository and are posted only inside success, with failures
 * handed to defaultFailedAndError. Both history loaders share one flavor split: builds Y, U and N
 * call loadRecent(5) and encode each entry as "id,name", while other builds call loadAll and keep
 * only the name. Every launch runs in viewModelScope, so nothing is posted once the model is
 * cleared.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.db.table.SearchHistoryEntity
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.DeviceUtils
import unnamed.SearchStore

class SearchRecommendFragmentViewModel : BaseViewModel<ApiRepository>() {
    val history = MutableLiveData<List<String>>()
    val hotWords = MutableLiveData<List<String>>()
    val ringResults = MutableLiveData<List<RingtoneBean>?>()

    fun loadSearchHistory(){
        viewModelScope.launch {
            val list = ArrayList<String>()
            var list2: List<SearchHistoryEntity>?
            list2 = if(DeviceUtils.isFlavorY()|| DeviceUtils.isFlavorU()|| DeviceUtils.isFlavorN()){
                SearchStore.loadRecent(5)
            } else{
                SearchStore.loadAll()
            }
            // Entries are posted in the reverse of the order the store returns them, and a null
            // result posts an empty list; in the flavored case an entity with id 3 and name "rain"
            // becomes "3,rain".
            list2?.let { it.reversed() }?.forEach {
                if(DeviceUtils.isFlavorY()||DeviceUtils.isFlavorU()||DeviceUtils.isFlavorN()) {
                    list.add("${it.id},${it.name}")
                } else{
                    list.add(it.name)
                }
            }
            history.value = list
        }
    }

    fun clearSearchHistory(){
        viewModelScope.launch {
            SearchStore.clearHistory()
            history.value = ArrayList()
        }
    }

    fun loadHotWords() {
        viewModelScope.launch {
            val list = ArrayList<String>()
            val params = HashMap<String,Any>()
            repository.getRingHotWords(params).success {
                it.data?.forEach {
                    // Each word gets a "#" prefix, so "rain" shows as "#rain"; null data posts an
                    // empty list.
                    list.add("#"+it)
                }
                hotWords.value = list
            }.defaultFailedAndError()
        }
    }

    fun loadHistory(size: Int) {
        viewModelScope.launch {
            // refresh(size) runs before the read below, so the reload sees its effect.
            SearchStore.refresh(size)
            val list = ArrayList<String>()
            var list2: List<SearchHistoryEntity>?
            list2 = if(DeviceUtils.isFlavorY()|| DeviceUtils.isFlavorU()|| DeviceUtils.isFlavorN()){
                SearchStore.loadRecent(5)
            } else{
                SearchStore.loadAll()
            }

            list2?.let { it.reversed() }?.forEach {
                if(DeviceUtils.isFlavorY()||DeviceUtils.isFlavorU()|| DeviceUtils.isFlavorN()) {
                    list.add("${it.id},${it.name}")
                } else{
                    list.add(it.name)
                }
            }
            history.value = list
        }
    }

    //搜索历史里面的头部铃声推荐列表
    fun loadRingRecommend() {
        viewModelScope.launch {
            val list = ArrayList<RingtoneBean>()
            val params = HashMap<String, Any>()
            repository.getRingRecommend(params).success {
                it.data?.forEach {
                    val item = RingtoneBean(it.id ?: "", it.audiourl ?: "", it.imgurl ?: "",
                        it.title ?: "", it.singer ?: "", it.duration ?: "",
                        it.listencount ?: "", it.aword ?: "", false,it)
                    list.add(item)
                }
                ringResults.value = list
            }.defaultFailedAndError()
        }
    }
}
