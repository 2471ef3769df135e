/*
 * Hands the map unchanged to apiService.delRingSheetItem; callers get back only a star-projected
 * BaseResponse.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal suspend fun delRingSheetItem(params: HashMap<String, Any>): BaseResponse<*> {
    return apiService.delRingSheetItem(params)
}
