/*
 * Suspending pass-through: the parameter map goes unchanged to apiService.getSceneById, whose
 * SceneListBean response is returned directly.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.SceneListBean
import com.jallenia.base.net.BaseResponse

suspend fun getSceneById(params: HashMap<String, Any>): BaseResponse<SceneListBean> {
    return apiService.getSceneById(params)
}
