/*
 * Loads one page of a ringtone ranking from the repository, turns each raw entry into a
 * RingtoneBean wrapped in a TrendItem, and publishes the result as a TrendRank on one of two
 * shared flows. The page number alone picks the flow: page 1 goes to hotRankFlow and any other
 * page goes to newRankFlow. Both flows are created with no replay, so a collector has to be
 * subscribed before a fetch finishes, or that emission is lost.
 */
package com.obsadex.ringelves.ui.trend

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.TrendItem
import unnamed.TrendRank

class TrendListViewModel : BaseViewModel<ApiRepository>() {

    private val _hotRankFlow = MutableSharedFlow<TrendRank>()
    val hotRankFlow: SharedFlow<TrendRank> = _hotRankFlow.asSharedFlow()
    private val _newRankFlow = MutableSharedFlow<TrendRank>()
    val newRankFlow: SharedFlow<TrendRank> = _newRankFlow.asSharedFlow()

    /**
     * Always asks for page 1 with five items, so the result lands on hotRankFlow whatever id is
     * passed.
     */
    fun refresh(id: Int) {
        fetchRanks(id, 1, 5)
    }

    /**
     * Maps a rank type to its display title. Any type outside 1 to 8, including 0 or a negative
     * value, yields an empty string, and that empty string then becomes the TrendRank title.
     */
    fun rankTitle(type: Int): String = when (type) {
        1 -> "热歌榜"
        2 -> "新歌榜"
        3 -> "飙升榜"
        4 -> "来电榜"
        5 -> "提示音榜"
        6 -> "短信榜"
        7 -> "闹钟榜"
        8 -> "伤感榜"
        else -> ""
    }

    // 定义默认排行榜
    fun defaultRanks(): List<TrendRank> = listOf(
        TrendRank(2, rankTitle(2)),
        TrendRank(1, rankTitle(1)),
        TrendRank(3, rankTitle(3)),
        TrendRank(6, rankTitle(6)), // 短信榜
        TrendRank(7, rankTitle(7)), // 闹钟榜
        TrendRank(4, rankTitle(4))  // 来电榜
    )

    /**
     * The same id is sent both as "id" and as "rankType". A TrendRank is emitted only on success,
     * and failures go to defaultFailedAndError.
     */
    fun fetchRanks(id: Int, page: Int, pageSize: Int) {
            viewModelScope.launch {
                val paramsMap = HashMap<String, Any>()
                paramsMap.put("id", id)
                paramsMap.put("page", page)
                paramsMap.put("pageSize", pageSize)
                paramsMap.put("rankType", id)

                repository.getRingsRank(paramsMap).success { bean ->
                    val ringtoneList = bean.data?.map {
                        RingtoneBean(
                            id = it.id ?: "",
                            url = it.audiourl ?: "",
                            iconUrl = it.imgurl ?: "",
                            musicName = it.title ?: "",
                            singer = it.singer ?: "",
                            duration = it.duration ?: "",
                            playCount = it.listencount ?: "",
                            desc = it.aword ?: "",
                            isCrbt = true,
                            data = it
                        )
                    } ?: emptyList()

                    // Each item is tagged with the requested rank id, not with its own id.
                    val rankList = ringtoneList.map { TrendItem(id, it) }

                    val trendRank = TrendRank(
                        type = id,
                        title = rankTitle(id),
                        list = rankList
                    )

                    // The flow is chosen by page, not by id. For example, fetchRanks(2, 1, 5)
                    // sends a rank titled with type 2 to hotRankFlow, while fetchRanks(2, 2, 10)
                    // sends it to newRankFlow.
                    if (page == 1) {
                        _hotRankFlow.emit(trendRank)
                    } else {
                        _newRankFlow.emit(trendRank)
                    }
                }.defaultFailedAndError()
            }
        }
}
