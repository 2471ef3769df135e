/*
 * Suspends on apiService.doRingGetRingInfo with the given map and returns the RingGetRingInfoBean
 * response with no checks or mapping.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchRingGetRingInfo(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingInfoBean> = apiService.doRingGetRingInfo(params)
