/*
 * Loads three ranking feeds from ApiRepository inside viewModelScope coroutines and publishes each
 * result to its own LiveData, with failures passed to defaultFailedAndError. Home rankings are
 * rebuilt as RankingItem entries, and insertAds interleaves ad entries using a counter field that
 * persists between calls. loadHomeRings resets that counter before it launches its request.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.RankExclusiveBean
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import kotlinx.coroutines.launch
import unnamed.RankingItem

// 顶部铃声 榜单 视图模型
class TopRingRankViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Holds RankingItem objects of both kinds, content entries (type 1) and ad entries (type 2),
     * which is why the element type is Any.
     */
    val homeRings = MutableLiveData<List<Any>>()
    val rankExclusive = MutableLiveData<List<RankExclusiveBean>>()
    val exclusiveRings = MutableLiveData<List<RingtoneBean>>()

    //广告条目计数器，用于控制广告插入位置
    private var itemCount = 1
    // 插入广告的间隔（每隔 2 个列表项插入一个广告）
    private val adInterval = 2

    /**
     * 将原始榜单列表包装为列表项，并按固定间隔插入广告项
     */
    private fun insertAds(originalList: List<RinkingListBean>?): List<Any> {
        val newList = java.util.ArrayList<Any>()
        originalList?.forEach { bean ->
            //添加实际列表项
            newList.add(RankingItem(bean, 1))
            // 每隔固定数量插入一个广告项
            if (itemCount % adInterval == 0) {
                // An ad entry is added only when neither the ad-free config nor removeAdFeed is
                // set.
                if (!ProjectConfig.getConfig().isADFree && !ProjectConfig.removeAdFeed) {
                    newList.add(RankingItem(itemType = 2))
                }
            }
            // The counter advances even when ads are suppressed, so ad positions depend only on
            // the entry index.
            itemCount++
        }
        return newList
    }

    /**
     * 加载独家榜单铃声（按榜单类型）
     */
    fun loadExclusiveRings(rankType: Int) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["rankType"] = rankType

            repository.getExclusiveRings(params)
                .success {
                    val list = ArrayList<RingtoneBean>()
                    // A null data list still publishes an empty list. Missing fields become empty
                    // strings so RingtoneBean gets non-null values.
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
                                isCrbt = true,// 标记为独家铃声
                                data = item
                            )
                        )
                    }
                    // Assigned directly with value rather than postValue; this works because
                    // viewModelScope runs on the main dispatcher.
                    exclusiveRings.value = list
                }.defaultFailedAndError()
        }
    }

    /**
     * 加载排行榜独家铃声列表
     */
    fun loadRankExclusive() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            repository.getRankExclusive(
                params
            ).success {
                rankExclusive.value = it.toList()
            }.defaultFailedAndError()
        }
    }

    /**
     * 加载首页各类榜单铃声
     */
    fun loadHomeRings() {
        // 重置广告计数
        itemCount = 1
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()

            repository.getHomeRingsRank(params).success { it ->
                val list = ArrayList<RinkingListBean>()
                it.forEach {
                    // Each ranking group is rebuilt from its type, type name and ring list.
                    list.add(RinkingListBean(it.type, it.type_name, it.list))
                }
                homeRings.value = insertAds(list)
            }.defaultFailedAndError()
        }
    }
}
