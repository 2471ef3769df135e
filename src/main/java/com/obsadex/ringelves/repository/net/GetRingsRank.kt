/*
 * Suspending pass-through that sends the parameter map to apiService.getRingsRank and returns its
 * ColorRingListBean response directly.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun getRingsRank(params: HashMap<String, Any>): BaseResponse<ColorRingListBean> {
    return apiService.getRingsRank(params)
}
