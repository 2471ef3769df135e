/*
 * Calls apiService.doCenterUpdatePassword with the caller's map and returns its star-projected
 * response untouched.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal suspend fun doCenterUpdatePassword(params: HashMap<String, Any>): BaseResponse<*> {
    return apiService.doCenterUpdatePassword(params)
}
