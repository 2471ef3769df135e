/*
 * Suspends on apiService.getColorRingBanner with the caller's map as given, returning its
 * FreeBannerBean response directly.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchBanner(
    params: HashMap<String, Any>
): BaseResponse<FreeBannerBean> = apiService.getColorRingBanner(params)
