/*
 * Sends the map unchanged through apiService.doCenterUpdateInfo and returns only the
 * star-projected response.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal suspend fun doCenterUpdateInfo(params: HashMap<String, Any>): BaseResponse<*> {
    return apiService.doCenterUpdateInfo(params)
}
