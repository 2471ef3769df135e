/*
 * Suspends and hands the parameter map to apiService.getScenes, returning its SceneListData
 * response with no checks or mapping.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.SceneListData
import com.jallenia.base.net.BaseResponse

suspend fun getScenes(params: HashMap<String, Any>): BaseResponse<SceneListData> {
    return apiService.getScenes(params)
}
