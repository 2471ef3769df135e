package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Answer of scene/getScenes: one page of scenes and the total count.
 */
@Keep
data class SceneListData(
    val list: List<SceneBean>? = null,
    val total: Int = 0
)
