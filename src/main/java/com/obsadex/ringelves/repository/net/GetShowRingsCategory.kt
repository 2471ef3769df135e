package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.getApiService
import com.obsadex.ringelves.repository.bean.RingCatetoryBean
import com.jallenia.base.net.BaseResponse

/**
 * Payload is a mutable list, so callers may edit it in place.
 */
suspend fun getShowRingsCategory(params: HashMap<String, Any>): BaseResponse<out MutableList<RingCatetoryBean>> {
    return getApiService().getShowRingsCategory(params)
}
