/*
 * Hands params to apiService.getHomeRingsRank; through the out projection, callers read the body
 * as a List of RinkingListBean.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchHomeRingsRank(
    params: HashMap<String, Any>
): BaseResponse<out List<RinkingListBean>> = apiService.getHomeRingsRank(params)
