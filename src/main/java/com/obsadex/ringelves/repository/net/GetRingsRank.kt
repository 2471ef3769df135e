package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.getApiService
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.jallenia.base.net.BaseResponse

/**
 * Returns the service wrapper as is; callers must inspect it before reading the list.
 */
suspend fun getRingsRank(params: HashMap<String, Any>): BaseResponse<ColorRingListBean> {
    return getApiService().getRingsRank(params)
}
