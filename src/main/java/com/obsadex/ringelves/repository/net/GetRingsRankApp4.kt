/*
 * Suspends and forwards the parameter map to apiService.getRingsRankApp4, returning a
 * ColorRingListBean response, the same type getRingsRank returns.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun getRingsRankApp4(params: HashMap<String, Any>): BaseResponse<ColorRingListBean> {
    return apiService.getRingsRankApp4(params)
}
