/*
 * Forwards the map to apiService.doColorRingGetColorRingSheet and returns the
 * ColorRingTabBean-typed response; any error it throws reaches the caller.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.ColorRingTabBean
import com.jallenia.base.net.BaseResponse

internal suspend fun doColorRingGetColorRingSheet(params: HashMap<String, Any>): BaseResponse<ColorRingTabBean> {
    return apiService.doColorRingGetColorRingSheet(params)
}
