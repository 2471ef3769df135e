/*
 * Delegates to apiService.doCenterCheckMobileVerifyCode with the same map; BaseResponse<*> leaves
 * the payload type unknown to callers.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal suspend fun doCenterCheckMobileVerifyCode(params: HashMap<String, Any>): BaseResponse<*> {
    return apiService.doCenterCheckMobileVerifyCode(params)
}
