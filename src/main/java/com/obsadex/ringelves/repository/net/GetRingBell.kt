package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.getApiService
import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import com.jallenia.base.net.BaseResponse

/**
 * Forwards params untouched to the service; the response wrapper is returned without checking its
 * status.
 */
suspend fun getRingBell(params: HashMap<String, Any>): BaseResponse<out MutableList<ServiceRingBillBean>> {
    return getApiService().getRingBell(params)
}
