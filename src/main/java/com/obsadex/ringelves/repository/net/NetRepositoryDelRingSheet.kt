/*
 * Passes the map straight to apiService.delRingSheet; the star-projected response gives callers no
 * typed payload.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal suspend fun delRingSheet(params: HashMap<String, Any>): BaseResponse<*> {
    return apiService.delRingSheet(params)
}
