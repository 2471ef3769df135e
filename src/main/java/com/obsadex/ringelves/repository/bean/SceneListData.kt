package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/** One page of scenes (scene/getScenes): the page's scenes in list, the count of all in total. */
@Keep
data class SceneListData(
    val list: List<SceneBean>? = null,
    val total: Int? = null
)
