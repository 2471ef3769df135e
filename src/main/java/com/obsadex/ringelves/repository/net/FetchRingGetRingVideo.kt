/*
 * Forwards params to apiService.doRingGetRingVideo and returns the VideoData response exactly as
 * that call yields it.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.VideoData
import com.jallenia.base.net.BaseResponse

suspend fun fetchRingGetRingVideo(
    params: HashMap<String, Any>
): BaseResponse<VideoData> = apiService.doRingGetRingVideo(params)
