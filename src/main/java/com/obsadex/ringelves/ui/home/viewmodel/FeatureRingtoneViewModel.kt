/*
 * Loads paged ringtone lists for one category from the repository and converts each response into
 * RingtoneItem rows, with ad placeholders mixed in. Page 1 is published to firstPageLiveData and
 * later pages to nextPageLiveData. page and adCounter are shared state. resetPaging sets both to 1
 * before loading, and nextPage increments page before loading. Ad spacing therefore carries on
 * across pages until the next reset.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.RingtoneItem

class FeatureRingtoneViewModel : BaseViewModel<ApiRepository>() {
    // 分页相关
    private var page = 1
    var pageSize = 15
        private set
    var categoryId = "317149"
        private set

    // 第一页与后续页的数据列表
    private val firstPageLiveData = MutableLiveData<List<RingtoneItem>>()
    private val nextPageLiveData = MutableLiveData<List<RingtoneItem>>()

    // 广告间隔控制
    private var adCounter = 1 // 每次重置分页后从1开始计数
    private var adInterval = 3 // 间隔3个铃声后插入广告

    // 将接口返回的铃声数据转换为RingtoneItem列表，包含广告项（type 1 为铃声，2 为广告）
    private fun convertRingList(list: List<RingGetRingInfoDataBean>?) = mutableListOf<RingtoneItem>().apply {
        // A null list gives an empty result and leaves adCounter unchanged.
        list?.forEach { ringInfo ->
            // 添加铃声项
            add(
                RingtoneItem(
                    type = 1,
                    id = ringInfo.id ?: "",
                    imgUrl = ringInfo.imgurl ?: "",
                    title = ringInfo.title ?: "",
                    singer = ringInfo.singer ?: "",
                    duration = ringInfo.duration ?: "",
                    aword = ringInfo.aword ?: "",
                    audioUrl = ringInfo.audiourl ?: "",
                    listencount = ringInfo.listencount ?: "",
                    isCollect = ringInfo.isCollect == "1"
                )
            )
            // adCounter counts ringtones across every page converted since the last reset, so with
            // interval 3 an ad row follows the 3rd, 6th, 9th ringtone and so on. With pageSize 15,
            // page 1 gets ads after items 3, 6, 9, 12 and 15, and page 2 continues at item 18.
            if (adCounter % adInterval == 0) {
                // 如果不是免广告用户，添加广告项
                if (!ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                    // The ad row is added only when both ad-free flags are false, but the counter
                    // still advances either way.
                    add(RingtoneItem(type = 2))
                }
            }
            adCounter++
        }
    }

    // 调用接口获取铃声列表
    fun loadRingList() {
        viewModelScope.launch {
            // The page number is captured at launch, so the callback routes the result by the page
            // that was requested, even if page changes while the request is running.
            val requestedPage = page
            val params = HashMap<String, Any>().apply {
                this["id"] = categoryId
                this["page"] = requestedPage
                this["pageSize"] = pageSize
            }
            repository.doRingGetRingList(params).success {
                if (requestedPage == 1) {
                    firstPageLiveData.value = convertRingList(it.data)
                } else {
                    nextPageLiveData.value = convertRingList(it.data)
                }
            }.defaultFailedAndError()
        }
    }

    // 对外暴露的获取器
    val firstPageLiveDataValue: MutableLiveData<List<RingtoneItem>>
        get() = firstPageLiveData

    val nextPageLiveDataValue: MutableLiveData<List<RingtoneItem>>
        get() = nextPageLiveData

    // 加载下一页
    fun nextPage() {
        // page advances before the request, so its result goes to nextPageLiveData.
        page++
        loadRingList()
    }

    // 重置分页
    fun resetPaging() {
        // Restarting the counter makes ad spacing begin again from the first ringtone of the new
        // page 1.
        adCounter = 1
        page = 1
        loadRingList()
    }
}
