/*
 * Loads scene categories and the rings of one scene from ApiRepository and publishes them through
 * LiveData, keeping first pages and appended pages apart. Each request sends page and pageSize 20,
 * plus the scene id for rings. On success the result goes to the refresh LiveData when the
 * requested page is 1 and to the more LiveData otherwise. A single page counter advances after
 * each success of either loader; loadNextSceneById reads it, and reloadSceneById resets it to 1
 * before loading. Failures go to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.district.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.SceneBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class SceneViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Each of these four holders is returned unchanged by its public getter below, typed as
     * MutableLiveData.
     */
    private val scenesLiveData = MutableLiveData<List<SceneBean>>()
    private val moreScenesLiveData = MutableLiveData<List<SceneBean>>()
    private val ringsLiveData = MutableLiveData<List<RingtoneBean>>()
    private val moreRingsLiveData = MutableLiveData<List<RingtoneBean>>()

    val scenes: MutableLiveData<List<SceneBean>>
        get() = scenesLiveData
    val moreScenes: MutableLiveData<List<SceneBean>>
        get() = moreScenesLiveData
    val rings: MutableLiveData<List<RingtoneBean>>
        get() = ringsLiveData
    val moreRings: MutableLiveData<List<RingtoneBean>>
        get() = moreRingsLiveData

    /**
     * Next page for loadNextSceneById; both loaders add one on each success, so loading scenes
     * also moves it.
     */
    private var page = 1

    //pageNum为1时刷新列表，否则追加到更多列表
    fun loadSceneById(pageNum: Int, id: Int) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["page"] = pageNum
            // pageSize is sent as the string "20", while page and id are sent as Ints.
            map["pageSize"] = "20"
            map["id"] = id
            repository.getSceneById(map).success {
                // Each response item becomes a RingtoneBean with null fields replaced by empty
                // strings, and the source item is kept as the last argument.
                val list = ArrayList<RingtoneBean>()
                it.data?.forEach {
                    list.add(
                        RingtoneBean(
                            it.id ?: "",
                            it.audiourl ?: "",//下载地址
                            it.imgurl ?: "",
                            it.title ?: "",
                            it.singer ?: "",
                            it.duration ?: "",
                            it.listencount ?: "",
                            it.aword ?: "",
                            false, it
                        )
                    )
                }
                if (pageNum == 1) {
                    ringsLiveData.value = list
                } else {
                    moreRingsLiveData.value = list
                }
                page++//调用成功后再加1
            }.defaultFailedAndError()
        }
    }

    //场景分类 pageNum默认为1
    fun loadScenes(pageNum: Int = 1) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["page"] = pageNum
            map["pageSize"] = "20"
            repository.getScenes(map).success {
                val list = ArrayList<SceneBean>()
                // A null list yields an empty list, which is still posted.
                it.list?.forEach {
                    list.add(it)
                }
                if (pageNum == 1) {
                    scenesLiveData.value = list
                } else {
                    moreScenesLiveData.value = list
                }
                page++
            }.defaultFailedAndError()
        }
    }

    /**
     * Requests the page held in page, so two calls made before a response arrives both send the
     * same number.
     */
    fun loadNextSceneById(id: Int) {
        loadSceneById(page,id)
    }

    fun reloadSceneById(id: Int){
        // Resetting before the call means that a successful page-1 request leaves page at 2 for
        // the next loadNextSceneById.
        page=1
        loadSceneById(1,id)
    }

}
