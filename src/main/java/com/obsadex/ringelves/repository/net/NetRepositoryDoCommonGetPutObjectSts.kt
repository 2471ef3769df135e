/*
 * Delegates to apiService.doCommonGetPutObjectSts with the same map and returns the
 * OssTokenBean-typed response; failures propagate uncaught.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.OssTokenBean
import com.jallenia.base.net.BaseResponse

internal suspend fun doCommonGetPutObjectSts(params: HashMap<String, Any>): BaseResponse<OssTokenBean> {
    return apiService.doCommonGetPutObjectSts(params)
}
