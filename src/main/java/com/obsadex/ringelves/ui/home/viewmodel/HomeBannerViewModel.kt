/*
 * Loads ringtone search results for one of three categories and publishes them as one LiveData
 * list, with ad rows mixed in. Each load runs two keyword searches through searchRings and joins
 * their lists with combine. The joined list passes through insertAds, is posted, and then page
 * advances. The page, pageIndex and itemCounter fields carry state between loads. restart resets
 * page and the counter, while refresh keeps both, so ad positions continue across pages.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.repository.error
import com.obsadex.ringelves.repository.failed
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.DeviceUtils

class HomeBannerViewModel : BaseViewModel<ApiRepository>() {

    //banner
    private val banners = MutableLiveData<List<RingToneMultiItem>>()

    //当前页
    private var page = 1

    //当前页面索引
    private var pageIndex = 0

    //广告插入间隔
    private var adInterval = if (DeviceUtils.isDenseAdChannel() || DeviceUtils.isDenseAdVariant()) 3 else 4
    //广告插入计数器
    private var itemCounter = 1

    /**
     * Returns the mutable holder itself, so callers can both observe it and write to it.
     */
    fun getBanners(): MutableLiveData<List<RingToneMultiItem>> {
        return banners
    }

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    // 设置当前页面索引
    fun setPageIndex(index: Int) {
        // The value is only stored here; the new category takes effect on the next refresh or
        // restart.
        pageIndex = index
    }

    fun refresh() {
        // Each successful load increments page, so repeated calls walk forward: page 1, then 2,
        // then 3.
        loadBanners(page)
    }

    // 重新启动时重置状态
    fun restart() {
        page = 1
        // Resetting the counter makes the first page get ads at the same positions as on a fresh
        // start.
        itemCounter = 1
        loadBanners(1)
    }

    /**
     * 加载铃声图片和文字数据
     */
    private fun searchRings(page: Int, keywords: String) = callbackFlow<List<RingtoneBean>> {
        val map = HashMap<String, Any>()
        map["keywords"] = keywords
        map["page"] = page
        // Each of the two searches in a load asks for up to 20 items, so one load yields at most
        // 40 ringtones before ads are added.
        map["pageSize"] = 20

        val pagesRingsResult = repository.searchRing(map)
        pagesRingsResult.success { data ->
            val ringtoneList: MutableList<RingtoneBean> = mutableListOf()
            // Null fields become empty strings, and a null data list still sends an empty list.
            data.data?.forEach { searchRingBean ->

                val ringtoneBean = RingtoneBean(
                    id = searchRingBean.id ?: "",
                    url = searchRingBean.audiourl ?: "",
                    iconUrl = searchRingBean.imgurl ?: "",
                    musicName = searchRingBean.title ?: "",
                    singer = searchRingBean.singer ?: "",
                    duration = searchRingBean.duration ?: "",
                    playCount = searchRingBean.listencount ?: "",
                    desc = searchRingBean.aword ?: "",
                    false,
                    data = searchRingBean
                )
                ringtoneList.add(ringtoneBean)
            }
            send(ringtoneList)
        }.error {
            // Both error paths emit an empty list instead of ending the flow. combine therefore
            // still gets a value from this search, and the other search's results are shown.
            trySend(emptyList())
        }.failed { code, msg ->
            ToastUtil.showShort(msg)
            trySend(emptyList())
        }
        // Keeps the flow open after its single emission until the collector is cancelled, so the
        // collect in loadBanners stays suspended while viewModelScope lives.
        awaitClose { }
    }

    private fun insertAds(ringtoneList: List<RingtoneBean>): MutableList<RingToneMultiItem> {
        val multiItemList = mutableListOf<RingToneMultiItem>()
        ringtoneList.forEachIndexed { index, ringtoneBean ->
            val data = RingToneMultiItem(
                itemType = 1,
                ringtoneBean = ringtoneBean
            )
            // Row type 1 is a ringtone; type 2 below is an ad slot that carries the same ringtone.
            multiItemList.add(data)

            // 处理当前项是否需要插入广告
            if (itemCounter % adInterval == 0) {
                // When either ad-off flag is set, no ad row is added, but the counter below still
                // advances.
                if (!ProjectConfig.getConfig().isADFree && !ProjectConfig.removeAdFeed) {
                    val adInsertItem = RingToneMultiItem(
                        itemType = 2,
                        ringtoneBean = ringtoneBean
                    )
                    multiItemList.add(adInsertItem)
                }
            }

            // 计数器增加，供下一个广告插入使用
            itemCounter++
        }
        // Example: with adInterval 4 and itemCounter 1, a 40-item list gets ads after items 4, 8
        // and so on up to 40. The next page starts counting at 41, so its first ad follows its
        // fourth item.
        return multiItemList
    }


    private fun loadBanners(currentPage: Int) {
        viewModelScope.launch {
            // An index other than 0, 1 or 2 loads nothing and leaves page unchanged.
            when (pageIndex) {
                0 -> {
                    // combine emits only once both searches have sent a list. Since each search
                    // sends one list, the lambda runs once per load, and the first search's items
                    // come before the second's.
                    searchRings(currentPage, "来电").combine(
                        searchRings(currentPage,"电话")
                    ) { phoneList, systemList ->
                        val list = phoneList.toMutableList()
                        list.addAll(systemList)
                        insertAds(list)
                    }.collect { list ->
                        page++
                        banners.value = list
                    }
                }
                1 -> {
                    searchRings(currentPage, "短信").combine(
                        searchRings(currentPage, "信息")
                    ) { msgList, infoList ->
                        val list = msgList.toMutableList()
                        list.addAll(infoList)
                        insertAds(list)
                    }.collect { list ->
                        page++
                        banners.value = list
                    }
                }
                2 -> {
                    searchRings(currentPage, "起床").combine(
                        searchRings(currentPage, "早安")
                    ) { householdList, peopleList ->
                        val list = householdList.toMutableList()
                        list.addAll(peopleList)
                        insertAds(list)
                    }.collect { list ->
                        page++
                        banners.value = list
                    }
                }
            }
        }
    }
}
