/*
 * Passes params to apiService.doRingGetSingerRings; the result reuses RingGetRingListBean, the
 * same body type the other ring-list fetches return.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchRingGetSingerRings(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingListBean> = apiService.doRingGetSingerRings(params)
