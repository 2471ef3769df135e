/*
 * Suspends and passes the parameter map unchanged to apiService.getShowRingsListById, returning
 * its RingGetRingListBean response exactly as received.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun getShowRingsListById(params: HashMap<String, Any>): BaseResponse<RingGetRingListBean> {
    return apiService.getShowRingsListById(params)
}
