package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.getApiService
import com.obsadex.ringelves.repository.bean.RankExclusiveBean
import com.jallenia.base.net.BaseResponse

/**
 * Suspends until the service replies; params go through unchanged and any thrown error reaches the
 * caller.
 */
suspend fun getRankExclusive(params: HashMap<String, Any>): BaseResponse<out MutableList<RankExclusiveBean>> {
    return getApiService().getRankExclusive(params)
}
