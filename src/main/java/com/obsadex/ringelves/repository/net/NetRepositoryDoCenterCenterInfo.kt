/*
 * Suspends on apiService.doCenterCenterInfo with the given map and returns its
 * CenterInfoBean-typed response; exceptions reach the caller uncaught.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.jallenia.base.net.BaseResponse

internal suspend fun doCenterCenterInfo(params: HashMap<String, Any>): BaseResponse<CenterInfoBean> {
    return apiService.doCenterCenterInfo(params)
}
