package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One page of scene/getScenes.
 */
@Keep
data class SceneListData(
    val list: List<SceneBean>? = null,
    val total: String? = null,
)
