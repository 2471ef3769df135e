/*
 * Passes the map unchanged to apiService.doColorRingGetColorRingSheetList and returns its
 * ColorRingListBean-typed response, with no local error handling.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.ColorRingListBean
import com.jallenia.base.net.BaseResponse

internal suspend fun doColorRingGetColorRingSheetList(params: HashMap<String, Any>): BaseResponse<ColorRingListBean> {
    return apiService.doColorRingGetColorRingSheetList(params)
}
