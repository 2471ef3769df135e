/*
 * Suspending pass-through: the parameter map goes straight to apiService.getRingHotWords and its
 * HotWordResult response returns unchanged.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.HotWordResult
import com.jallenia.base.net.BaseResponse

suspend fun getRingHotWords(params: HashMap<String, Any>): BaseResponse<HotWordResult> {
    return apiService.getRingHotWords(params)
}
