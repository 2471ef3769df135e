/*
 * Fetches the first page of one ranking type and passes the first entry's image URL to a callback.
 * Failures go to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

// Xree 榜单 视图模型
class XreeRankViewModel : BaseViewModel<ApiRepository>() {

    /**
     * 根据榜单类型加载榜单列表第一项的图片
     */
    fun loadRingsRank(rankType: Int,onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            // The same rankType is sent as both id and rankType, requesting page 1 with 20 items.
            params["id"] = rankType
            params["page"] = 1
            params["pageSize"] = 20
            params["rankType"] = rankType
            repository.getRingsRank(
                params
            ).success { it ->
                val data = it.data
                // The callback is not called when data is null or empty. A missing imgurl is
                // passed on as an empty string.
                if (!data.isNullOrEmpty()) {
                    val imageUrl = data[0].imgurl ?: ""
                    onSuccess(imageUrl)
                }
            }.defaultFailedAndError()
        }
    }
}
