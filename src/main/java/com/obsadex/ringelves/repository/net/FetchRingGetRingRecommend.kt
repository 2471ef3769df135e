/*
 * Thin suspending wrapper: the map goes to apiService.doRingGetRingRecommend, and its
 * RingRecommendBean response comes back untouched.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingRecommendBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchRingGetRingRecommend(
    params: HashMap<String, Any>
): BaseResponse<RingRecommendBean> = apiService.doRingGetRingRecommend(params)
