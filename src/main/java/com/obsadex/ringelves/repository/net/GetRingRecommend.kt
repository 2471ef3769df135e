/*
 * Suspends and passes the caller's parameter map unchanged to apiService.getRingRecommend,
 * returning its RingGetRingListBean response as is.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun getRingRecommend(params: HashMap<String, Any>): BaseResponse<RingGetRingListBean> {
    return apiService.getRingRecommend(params)
}
