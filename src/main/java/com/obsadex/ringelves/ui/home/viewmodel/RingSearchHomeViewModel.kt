/*
 * Loads recommended ringtones with an empty parameter map and maps each response item to a
 * RingtoneBean. The list is emitted through a SharedFlow that is exposed read-only as
 * recommendFlow. Each call to loadRecommend starts its own coroutine, so repeated calls can emit
 * more than once.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RingSearchHomeViewModel : BaseViewModel<ApiRepository>() {

    /**
     * With the default replay of 0 and no buffer, an emission made while nobody collects is
     * dropped, so the UI must collect recommendFlow before it calls loadRecommend.
     */
    private val recommendChannel = MutableSharedFlow<List<RingtoneBean>>()
    val recommendFlow = recommendChannel.asSharedFlow()


    fun loadRecommend() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            val response = repository.getRingRecommend(map)
            response.success {
                val list = arrayListOf<RingtoneBean>()
                // Null fields become empty strings, isCrbt is always false, and the original item
                // stays in data.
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
                            isCrbt = false,
                            data = item
                        )
                    )
                }
                // Suspends until every current collector has received the list.
                recommendChannel.emit(list)
            }.defaultFailedAndError()
        }
    }

}
