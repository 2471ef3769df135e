/*
 * Passes params unchanged to apiService.doRingGetRingList and returns its RingGetRingListBean
 * response; no status or error handling happens here.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchRingGetRingList(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingListBean> = apiService.doRingGetRingList(params)
