/*
 * Loads ringtone data from the API repository and from local queries on the device, and publishes
 * each result into its own LiveData for the screens to observe. Every fetch starts a coroutine in
 * viewModelScope, builds a parameter map, and writes to its LiveData only inside the success
 * block. Two counters carry state between calls. rankPage drives the paging of fetchRingRank, and
 * itemIndex spaces the ad slots that insertAds adds to the home ranks, which fetchHomeRank resets
 * before each load. The ring-sheet list always ends with a create entry, and createBill reloads
 * that list after a sheet is made.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.defaultFailed
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.repository.bean.RingCatetoryBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.obsadex.ringelves.repository.bean.Song
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdStateChecks
import unnamed.RankingItem
import unnamed.LocalRingRepository
import unnamed.RingBellCounter
import unnamed.RingToneUtils

class RankingViewModel : BaseViewModel<ApiRepository>() {
    /**
     * fetchRingRank splits its results by page. Page 1 goes to ringRankFirst and every later page
     * goes to ringRankMore, so an observer can tell a fresh list from an append.
     */
    val ringRankFirst = MutableLiveData<List<RingtoneBean>>()
    val ringRankMore = MutableLiveData<List<RingtoneBean>>()
    val homeRank = MutableLiveData<List<RankingItem>>()
    val freeRings = MutableLiveData<SongListBean>()
    val ringsById = MutableLiveData<SongListBean>()
    /**
     * These three hold replies to the same getShowRingsListById request and differ only in which
     * method fills them. An observer of one never fires for the others.
     */
    val ringListById = MutableLiveData<RingGetRingListBean?>()
    val ringListByIdAppend = MutableLiveData<RingGetRingListBean?>()
    val ringListByIdPage = MutableLiveData<RingGetRingListBean?>()
    val banner = MutableLiveData<FreeBannerBean?>()
    val themeBanner = MutableLiveData<ThemeFreeBannerBean?>()
    val categories = MutableLiveData<List<RingCatetoryBean>?>()
    val singers = MutableLiveData<List<SingersMultiItem>?>()
    val ringBillList = MutableLiveData<List<RingBillBean>?>()
    val ringBellCount = MutableLiveData<Int>()
    val localRings = MutableLiveData<List<Song>>()
    val localRingCount = MutableLiveData<Int>()
    /**
     * The mutable holder stays private, and callers get only the read-only centerInfoLive view of
     * the same object.
     */
    private val centerInfo = MutableLiveData<CenterInfoBean?>()
    val centerInfoLive: LiveData<CenterInfoBean?> = centerInfo

    // The flavour home screens (ui/home: Xree, FRT, Csct, Popular, QW, FT) reach the same data
    // under their own names: the free list's first page and later pages, the banner, the home
    // ranks and the singers.
    val songListLiveData get() = freeRings
    val moreSongListLiveData get() = ringsById
    val rankMusicLiveData get() = freeRings
    val loadMoreMusicLiveData get() = ringsById
    val bannerLiveData get() = banner
    /**
     * These getters return the LiveData objects themselves, so for example songListLiveData and
     * rankMusicLiveData are the same freeRings instance.
     */
    fun getRefreshData() = freeRings
    fun getLoadMoreData() = ringsById
    fun getRankingList() = homeRank
    /**
     * Each alias starts a new request on every call. Nothing deduplicates calls that run at the
     * same time.
     */
    fun refreshSongList() = fetchFreeRings()
    fun refreshRingList() = fetchFreeRings()
    fun loadRankMusic() = fetchFreeRings()
    fun loadRingtones() = fetchFreeRings()
    fun loadMoreSongList(page: Int) = fetchRingsById(page)
    fun loadMoreRingList(page: Int) = fetchRingsById(page)
    fun loadMoreRankMusic(page: Int) = fetchRingsById(page)
    fun loadBanner() = fetchBanner()
    fun loadRankingList() = fetchHomeRank()
    fun loadRankings() = fetchHomeRank()
    fun loadSingers(page: Int) = fetchSingers(page)
    fun refreshUserData() = fetchCenterInfo()
    fun refreshRingData() = fetchRingBellCount()
    fun refreshPlayData() = fetchRingBills()

    /**
     * This is the next page fetchRingRank will ask for. It is shared by every rankType, and only
     * reloadRingRank sets it back to 1.
     */
    private var rankPage = 1
    /**
     * This 1-based position counts across the whole rank list that insertAds walks. fetchHomeRank
     * resets it so the ad spacing restarts on each load.
     */
    private var itemIndex = 1
    private val adInterval = 2

    // 每隔 adInterval 条榜单插入一个信息流广告位
    private fun insertAds(items: List<RinkingListBean?>?): MutableList<RankingItem> {
        val result = mutableListOf<RankingItem>()
        items?.forEach { item ->
            result.add(RankingItem(item, 1))
            // With adInterval 2, an ad slot follows items 2, 4, 6 and so on. For five ranks that
            // gives at most seven entries: r1, r2, ad, r3, r4, ad, r5.
            if (itemIndex % adInterval == 0) {
                // The slot is only added when both config flags are false. The count still
                // advances when no slot is added, so the spacing stays the same.
                if (!ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                    result.add(RankingItem(itemType = 2))
                }
            }
            // Null entries are wrapped and counted like any other item. A null list yields an
            // empty result and leaves the counter unchanged.
            itemIndex++
        }
        return result
    }

    private fun fetchRingRank(rankType: Int, currentPage: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String,Any>(
                "page" to currentPage,
                "pageSize" to 20,
                "rankType" to rankType
            )
            repository.getRingsRank(params).success {
                val ringtones = mutableListOf<RingtoneBean>()
                it.data?.forEach { item ->
                    ringtones.add(
                        RingtoneBean(
                            item.id ?: "",
                            item.audiourl ?: "",
                            item.imgurl ?: "",
                            item.title ?: "",
                            item.singer ?: "",
                            item.duration ?: "",
                            item.listencount ?: "",
                            item.aword ?: "",
                            true,
                            item
                        )
                    )
                }
                // Missing fields become empty strings, so every RingtoneBean gets non-null text.
                // The original item is passed along as the last argument.
                if (currentPage == 1) {
                    ringRankFirst.value = ringtones
                } else {
                    ringRankMore.value = ringtones
                }
                // The page only advances inside the success block, so a load whose success block
                // did not run asks for the same page next time. For example, reload requests page
                // 1 and rankPage becomes 2, then the next load requests page 2 and it becomes 3.
                rankPage += 1
            }.defaultFailedAndError()
        }
    }

    fun loadRingRank(rankType: Int) {
        fetchRingRank(rankType, rankPage)
    }

    /**
     * Resetting rankPage before the fetch routes the reply to ringRankFirst.
     */
    fun reloadRingRank(rankType: Int) {
        rankPage = 1
        fetchRingRank(rankType, rankPage)
    }

    fun fetchBanner() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("is_top" to "1")
            repository.getBanner(params).success {
                banner.value = it
            }.defaultFailedAndError()
        }
    }

    fun fetchFreeRings() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to "315497", "pageSize" to "12")
            repository.doRingFreeGetRingList(params).success {
                // 部分渠道下打乱列表顺序
                if (AdStateChecks.isShuffleMode() || AdStateChecks.isShuffleChannel()) {
                    // shuffled() builds a new list, and it is wrapped in a new SongListBean that
                    // keeps the reply's total. Null data stays null.
                    freeRings.value = SongListBean(it.data?.shuffled()?.toMutableList(), it.total)
                } else {
                    freeRings.value = it
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * The default id matches the one fetchFreeRings uses. This call adds a page and posts to
     * ringsById, which the aliases expose as the load-more data.
     */
    fun fetchRingsById(page: Int, id: String = "315497") {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to id, "page" to page, "pageSize" to "12")
            repository.doRingFreeGetRingList(params).success {
                // 部分渠道下打乱列表顺序
                if (AdStateChecks.isShuffleMode() || AdStateChecks.isShuffleChannel()) {
                    ringsById.value = SongListBean(it.data?.shuffled()?.toMutableList(), it.total)
                } else {
                    ringsById.value = it
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * This sends the same parameters as fetchRingListByIdAppend but posts to ringListById, so it
     * suits a screen that replaces its list.
     */
    fun fetchRingListById(id: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to id, "pageSize" to "12")
            repository.getShowRingsListById(params).success {
                ringListById.value = it
            }.defaultFailedAndError()
        }
    }

    fun fetchRingListByIdAppend(id: String) {
        viewModelScope.launch {
            // The first page at the page size the later pages (fetchRingListByIdPage) ask for.
            val params = hashMapOf<String, Any>("id" to id, "pageSize" to "12")
            repository.getShowRingsListById(params).success {
                ringListByIdAppend.value = it
            }.defaultFailedAndError()
        }
    }

    /**
     * This is the only one of the three id-list fetches that sends a page.
     */
    fun fetchRingListByIdPage(page: Int, id: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("page" to page, "id" to id, "pageSize" to "12")
            repository.getShowRingsListById(params).success {
                ringListByIdPage.value = it
            }.defaultFailedAndError()
        }
    }

    fun fetchHomeRank() {
        // The reset happens before the launch, so it takes effect even if the request does not
        // succeed.
        itemIndex = 1
        viewModelScope.launch {
            val params = hashMapOf<String,Any>()
            repository.getHomeRingsRank(params).success {
                // Each reply entry is copied into a RinkingListBean (type, type name, list) before
                // insertAds adds the ad slots.
                val rankList = it.map { item ->
                    RinkingListBean(item.type, item.type_name, item.list)
                }
                homeRank.value = insertAds(rankList)
            }.defaultFailedAndError()
        }
    }

    fun fetchCenterInfo() {
        viewModelScope.launch {
            val params = hashMapOf<String,Any>()
            repository.doCenterCenterInfo(params).success {
                centerInfo.value = it
            }.defaultFailedAndError()
        }
    }

    fun fetchCategories() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            repository.getShowRingsCategory(params).success {
                categories.value = it.map { item ->
                    RingCatetoryBean(item.id, item.name, item.cate_ids)
                }
            }.defaultFailedAndError()
        }
    }

    fun fetchSingers(page: Int) {
        viewModelScope.launch {
            // The page is sent as a string here. Each result replaces the singers value rather
            // than adding to it, so paging observers must merge the pages themselves.
            val params = hashMapOf<String, Any>("page" to page.toString(), "pageSize" to "20")
            repository.getSingers(params).success {
                singers.value = it.list.map { item ->
                    SingersMultiItem(item, 1)
                }
            }.defaultFailedAndError()
        }
    }

    fun fetchThemeBanner() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            repository.getThemeBanner(params).success {
                themeBanner.value = it
            }.defaultFailedAndError()
        }
    }

    fun fetchRingBills() {
        viewModelScope.launch {
            val builder = hashMapOf<String,Any>()
            repository.getRingBell(builder).success {
                val list = mutableListOf<RingBillBean>()
                // Every sheet from the reply becomes a RING_BILL entry, copying its id, name, item
                // count, cover and description.
                it.forEachIndexed { index, ringBillBean ->
                    list.add(
                        RingBillBean(
                            RingBillTypeEnum.RING_BILL,
                            ringBillBean.id,
                            ringBillBean.sheet_name,
                            ringBillBean.ring_sheet_items_count,
                            ringBillBean.cover_img,
                            ringBillBean.desc
                        )
                    )
                }
                // The single CREATE entry is always added last. Three sheets give four entries,
                // and an empty reply still gives one entry.
                list.add(
                    RingBillBean(
                        RingBillTypeEnum.CREATE, "", "",
                        "", null, null
                    )
                )
                ringBillList.value = list
            }.defaultFailedAndError()
        }
    }

    fun createBill(name: String) {
        viewModelScope.launch {
            val builder = hashMapOf<String,Any>(
                "name" to name
            )

            // This call goes through request with apiService directly instead of a repository
            // method, and its result is handled with the same success and failure helpers.
            val result = request {
                apiService.createRingBell(builder)
            }
            result.success {
                // The pause suspends only this coroutine. After 500 ms the toast shows, then
                // fetchRingBills reloads the list so ringBillList includes the new sheet.
                delay(500)
                ToastUtil.showShort("新建铃单成功！")
                fetchRingBills()
            }.defaultFailedAndError()
        }
    }

    fun fetchRingBellCount() {
        viewModelScope.launch {
            // The count is read inside the coroutine and posted to ringBellCount. refreshRingData
            // is an alias for this method.
            ringBellCount.value = RingBellCounter.count()
        }
    }


    // 加载所有本地铃声
    fun loadLocalRings(context: Context) {
        viewModelScope.launch {
            // Local rings are queried afresh on every call. Nothing is cached between this method
            // and loadLocalRingCount.
            // The ring sheet's local tab lists and plays the files themselves (title, singer, path).
            val list = LocalRingRepository.queryRings(context)
            LogUtil.d("devlog","本地铃声:${Gson().toJson(list)}")
            localRings.value = list
        }
    }

    // 统计本地铃声数量
    fun loadLocalRingCount(context: Context) {
        viewModelScope.launch {
            // The count comes from RingToneUtils.queryLocalRings, which is a different query from
            // the LocalRingRepository call in loadLocalRings. localRingCount and the size of
            // localRings are not tied together.
            val list = RingToneUtils.queryLocalRings(context)
            LogUtil.d("devlog","本地铃声:${Gson().toJson(list)}")
            // Only the size is kept. The full list is serialized to JSON just for the debug log.
            localRingCount.value = list.size
        }
    }

}
