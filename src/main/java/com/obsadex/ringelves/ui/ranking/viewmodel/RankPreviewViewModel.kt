/*
 * Loads ringtone lists from ApiRepository and publishes them through three LiveData fields that
 * the UI observes. Each loader launches a coroutine in viewModelScope and builds a parameter map
 * for its request. On success it maps every response entry into a RingtoneBean, turning null
 * fields into empty strings and keeping the raw entry in data. Failures go to
 * defaultFailedAndError and leave that loader's LiveData unchanged. Paged ring lists mark entries
 * isCrbt false, while both rank loaders mark them true.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class RankPreviewViewModel : BaseViewModel<ApiRepository>() {

    val rankListLiveData = MutableLiveData<ArrayList<RankCategory>>()
    val colorRingListLiveData = MutableLiveData<ArrayList<RingtoneBean>>()
    val ringListLiveData = MutableLiveData<ArrayList<RingtoneBean>>()

    /**
     * Holds one rank's entries; type is the rank number as a string, the same value
     * loadRankPreviews converts and sends as rankType.
     */
    class RankCategory{
        var type: String = "1"
        var items: ArrayList<RingtoneBean> = ArrayList()
    }
    /**
     * page is passed through unchanged, and the page size is fixed at 20.
     */
    fun loadRingList(id:String,page:Int) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["page"] = page
            map["pageSize"] = 20
            val ringListResp = repository.doRingGetRingList(map)
            ringListResp.success {
                val items = ArrayList<RingtoneBean>()
                it.data?.forEach { res ->
                    items += RingtoneBean(
                        id = res.id ?: "",
                        url = res.audiourl?: "",
                        iconUrl = res.imgurl?:"",
                        musicName = res.title?:"",
                        singer = res.singer?:"",
                        duration = res.duration?:"",
                        playCount = res.listencount?:"",
                        desc = res.aword?:"",
                        isCrbt = false,
                        data = res,
                    )
                }
                // Each call replaces the previous value rather than appending, so a screen that
                // pages through results must add the new page to what it already shows.
                ringListLiveData.value = items
            }.defaultFailedAndError()
        }

    }

    fun loadColorRingList(id:String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // The string id is converted to the numeric rankType the rank endpoint takes; an id
            // that is no rank type (the home banners send "") shows an empty list.
            val rankType = id.toIntOrNull()
            if (rankType == null) {
                colorRingListLiveData.value = ArrayList()
                return@launch
            }
            map["rankType"] = rankType
            repository.getRingsRank(map).success {
                val items = ArrayList<RingtoneBean>()
                it.data?.forEach { res ->
                    items += RingtoneBean(
                        id = res.id ?: "",
                        url = res.audiourl?: "",
                        iconUrl = res.imgurl?:"",
                        musicName = res.title?:"",
                        singer = res.singer?:"",
                        duration = res.duration?:"",
                        playCount = res.listencount?:"",
                        desc = res.aword?:"",
                        isCrbt = true,
                        data = res,
                    )
                }
                colorRingListLiveData.value = items
            }.defaultFailedAndError()
        }

    }
    /**
     * Requests ranks 1, 2 and 3 in that order inside a single coroutine and publishes them
     * together once the loop ends.
     */
    fun loadRankPreviews() {
        viewModelScope.launch {
            val categories = listOf("1","2","3")
            val resultList = ArrayList<RankCategory>()
            categories.forEach { cat ->
                val rank = RankCategory()
                rank.type = cat
                val map = HashMap<String, Any>()
                // cat.toInt() cannot throw here because the categories are fixed numeric strings.
                map["rankType"] = cat.toInt()
                repository.getRingsRank(map).success {
                    val items = ArrayList<RingtoneBean>()
                    it.data?.forEach { res ->
                        items += RingtoneBean(
                            id = res.id ?: "",
                            url = res.audiourl?: "",
                            iconUrl = res.imgurl?:"",
                            musicName = res.title?:"",
                            singer = res.singer?:"",
                            duration = res.duration?:"",
                            playCount = res.listencount?:"",
                            desc = res.aword?:"",
                            isCrbt = true,
                            data = res,
                        )
                    }
                    rank.items = items
                    resultList += rank

                }.defaultFailedAndError()
            }
            rankListLiveData.value = resultList
        }
    }
}
