/*
 * Forwards the map to apiService.doCenterCheckMobileStatus and returns the response typed as
 * RegisterBean, with no handling added.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RegisterBean
import com.jallenia.base.net.BaseResponse

internal suspend fun doCenterCheckMobileStatus(params: HashMap<String, Any>): BaseResponse<RegisterBean> {
    return apiService.doCenterCheckMobileStatus(params)
}
