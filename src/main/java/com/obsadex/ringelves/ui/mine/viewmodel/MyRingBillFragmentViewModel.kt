/*
 * Keeps the data for a ring-sheet screen in LiveData: the user's sheets, their collected rings and
 * their locally stored rings. Creating a sheet sends a request and then reloads the sheet list
 * after a short pause. Loading the sheet list turns each server entry into a RING_BILL card, then
 * adds CREATE, FAVORITE or LOCAL cards before or after them, chosen by the first AdStateChecks
 * flag that is true. The FAVORITE and LOCAL counts are read from favoriteRings and localRings at
 * that moment, so loadFavoriteRings and loadLocalRings must finish before loadRingBells for those
 * counts to be current.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdStateChecks
import unnamed.RingtoneStore

class MyRingBillFragmentViewModel : BaseViewModel<ApiRepository>() {

    /**
     * The full card list the screen observes; a successful loadRingBells replaces it as a whole,
     * and a failed one leaves it unchanged.
     */
    val ringBillList = MutableLiveData<List<RingBillBean>>()

    /** 收藏列表（用于“我的喜欢”卡片数量） */
    val favoriteRings = MutableLiveData<List<RingtoneBean>>()

    /** 本地铃声列表（用于“本地铃声”卡片数量） */
    val localRings = MutableLiveData<List<RingtoneBean>>()

    /**
     * 新建铃单
     *
     * @param name 铃单名称
     */
    fun searchRingBellsByName(name: String) {
        viewModelScope.launch {
            // Only the name is sent, and it is passed as given, so an empty or duplicate name is
            // left for the server to accept or reject.
            val params: HashMap<String, Any> = HashMap()
            params["name"] = name
            // After a sheet is created successfully, the list is fetched again so that the new
            // sheet appears. The 500 ms delay suspends a coroutine without blocking the thread,
            // which is presumably to give the server time before the re-query.
            request { apiService.createRingBell(params) }.success {
                // The reload runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared during the wait.
                viewModelScope.launch {
                    //500毫秒后铃单列表查询
                    delay(500)
                    //重新请求拿到最新的铃单列表显示出来
                    loadRingBells()
                }
            }.defaultFailedAndError()
        }
    }

    /**
     * 加载收藏列表，用于展示“我的喜欢”的数量
     */
    fun loadFavoriteRings() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["type"] = 1
            params["page"] = 1
            // A single page is requested with a large page size, so the favorite count is the size
            // of that one page, not a server-side total.
            params["pageSize"] = 10000
            repository.myCollect(params).success {
                val list = arrayListOf<RingtoneBean>()
                // A null list yields an empty result and a count of 0; null fields become empty
                // strings, isCrbt is always false and the raw item is kept in data.
                it.list?.forEach { item ->
                    val bean = RingtoneBean(
                        item.media_id?:"",
                        url = item.audio_url?:"",
                        iconUrl = item.img_url?:"",
                        musicName = item.title?:"",
                        singer = item.singer?:"",
                        duration = item.duration?:"",
                        playCount = item.listen_count?:"",
                        desc = item.desc?:"",
                        isCrbt = false,
                        data = item
                    )
                    list.add(bean)
                }
                // viewModelScope runs on the main dispatcher by default, which lets value be set
                // directly here.
                favoriteRings.value = list
            }.defaultFailedAndError()
        }
    }

    /**
     * 加载本地铃声列表，用于展示“本地铃声”的数量
     */
    fun loadLocalRings(context: Context) {
        viewModelScope.launch {
            // The query result is logged as JSON before it is published, and its size becomes the
            // LOCAL card count.
            val localList = RingtoneStore.queryLocal(context)
            LogUtil.d("dev","本地铃声:${Gson().toJson(localList)}")
            localRings.value = localList
        }
    }

    /**
     * 查询铃单列表
     */
    fun loadRingBells() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            repository.getRingBell(params).success {
                val list = arrayListOf<RingBillBean>()
                for (ringBillBean in it) {
                    // Each server sheet maps one-to-one to a RING_BILL card in server order, with
                    // ring_sheet_items_count as the shown count.
                    val ringBillData = RingBillBean(
                        RingBillTypeEnum.RING_BILL,
                        ringBillBean.id,
                        ringBillBean.sheet_name,
                        ringBillBean.ring_sheet_items_count,
                        ringBillBean.cover_img,
                        ringBillBean.desc,
                    )
                    list.add(ringBillData)
                }

                // 按版本决定是否展示“我的喜欢”“本地铃声”以及“去创建”
                if (AdStateChecks.isCreateFirstEdition() ||
                    AdStateChecks.isCreateFirstVariant() ||
                    AdStateChecks.isCreateFirstStyle()
                ) {
                    // “去创建”在最上面
                    list.add(0, RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null))
                } else if (
                    AdStateChecks.isListOnlyEdition() ||
                    AdStateChecks.isListOnlyVariant()
                ) {
                    // 只展示铃单列表
                } else if (AdStateChecks.isCreateIfEmptyEdition()) {
                    // 没有铃单时才显示“去创建”卡片
                    if (list.isEmpty()) {
                        // For example, with no sheets this gives [CREATE], while with sheets [A,
                        // B] the list stays [A, B].
                        list.add(0, RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null))
                    }
                } else if (AdStateChecks.isLocalAndFavoriteEdition()) {
                    // “我的喜欢”在最前，其后“本地铃声”，最后是铃单列表
                    // 设置数量为收藏/本地的数量
                    val localCount = localRings.value?.size ?: 0
                    // LOCAL is inserted at index 0 first, and FAVORITE is then inserted ahead of
                    // it, so sheets [A, B] become [FAVORITE, LOCAL, A, B].
                    list.add(
                        0,
                        RingBillBean(
                            RingBillTypeEnum.LOCAL,
                            "",
                            "本地铃声",
                            localCount.toString(),
                            null,
                            null
                        )
                    )
                    // If loadFavoriteRings has not finished yet, this count is 0.
                    val favoriteCount = favoriteRings.value?.size ?: 0
                    list.add(
                        0,
                        RingBillBean(
                            RingBillTypeEnum.FAVORITE,
                            "",
                            "我的喜欢",
                            favoriteCount.toString(),
                            null,
                            null
                        )
                    )
                } else if (AdStateChecks.isCreateOnTopEdition()) {
                    // 去创建在最上面，下面是铃单列表（不展示“我的喜欢”“本地铃声”）
                    list.add(0, RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null))
                } else {
                    // 其它版本“去创建”放在最后
                    list.add(RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null))
                }
                // Only the first matching branch above applies; when no flag matches, CREATE is
                // appended last, giving [A, B, CREATE].
                ringBillList.value = list
            }.defaultFailedAndError()
        }
    }
}
