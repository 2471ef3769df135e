package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * 场景
 */
@Keep
data class SceneListBean(
    val data: List<RingGetRingInfoDataBean>? = null,
    val total: String? = null,
    val scene_pic: String? = null
)
