/*
 * Suspending pass-through to apiService.getExclusiveRings; it returns the same RingGetRingListBean
 * response type as the other ring-list fetches.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchExclusiveRings(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingListBean> = apiService.getExclusiveRings(params)
