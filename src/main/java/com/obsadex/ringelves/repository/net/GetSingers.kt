/*
 * Suspending pass-through that sends the caller's parameter map to apiService.getSingers and
 * returns its SingersBean response unchanged.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.SingersBean
import com.jallenia.base.net.BaseResponse

suspend fun getSingers(params: HashMap<String, Any>): BaseResponse<SingersBean> {
    return apiService.getSingers(params)
}
