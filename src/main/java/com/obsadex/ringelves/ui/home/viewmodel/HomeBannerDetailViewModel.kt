/*
 * Fetches one page of a colour-ring sheet for a category id and maps each entry to a RingtoneBean.
 * Page 1 is emitted on firstPageFlow and later pages on nextPageFlow. The caller supplies the page
 * number, since this class keeps no paging state. getCategoryName is a separate fixed lookup from
 * category id to display name.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeBannerDetailViewModel : BaseViewModel<ApiRepository>() {
    /**
     * These shared flows are created with no replay, so a list emitted while nothing is collecting
     * is dropped, and collectors only see emissions made after they subscribe.
     */
    private val firstPageFlow = MutableSharedFlow<List<RingtoneBean>>()
    val firstPageState: SharedFlow<List<RingtoneBean>> = firstPageFlow.asSharedFlow()

    private val nextPageFlow = MutableSharedFlow<List<RingtoneBean>>()
    val nextPageState: SharedFlow<List<RingtoneBean>> = nextPageFlow.asSharedFlow()

    private val detailFlow = MutableSharedFlow<List<RingtoneBean>>()
    val detailState: SharedFlow<List<RingtoneBean>> = detailFlow.asSharedFlow()

    /**
     * Only the six listed ids have names, and any other id returns an empty string.
     */
    fun getCategoryName(categoryId: Int): String {
        return when (categoryId) {
            317141 -> "怀旧老歌"
            317157 -> "纯音乐"
            317149 -> "电子音乐"
            317145 -> "搞笑音乐"
            317153 -> "古风音乐"
            317137 -> "网络流行"
            else -> ""
        }
    }

    fun loadSheetList(id: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                this["id"] = id
                this["page"] = page
                this["pageSize"] = pageSize
            }
            repository.doColorRingGetColorRingSheetList(params).success { result ->
                val list = ArrayList<RingtoneBean>().apply {
                    result.data?.forEach {
                        // Null response fields become empty strings. Every bean is marked isCrbt
                        // false and isFavorite true whatever the response says, and the raw entry
                        // is kept in data.
                        add(
                            RingtoneBean(
                                id = it.id ?: "",
                                url = it.audiourl ?: "",
                                iconUrl = it.imgurl ?: "",
                                musicName = it.title ?: "",
                                singer = it.singer ?: "",
                                duration = it.duration ?: "",
                                playCount = it.listencount ?: "",
                                desc = it.aword ?: "",
                                isCrbt = false,
                                isFavorite = true,
                                data = it
                            )
                        )
                    }
                }
                // For example, page 1 goes to firstPageFlow, while page 2 or any other value goes
                // to nextPageFlow.
                if (page == 1) {
                    firstPageFlow.emit(list)
                } else {
                    nextPageFlow.emit(list)
                }
            }.defaultFailedAndError()
        }
    }
}
