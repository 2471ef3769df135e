package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * Answer of video/searchVideo: one page of matching videos.
 */
@Keep
data class SearchVideoResult(
    val data: List<DataBean>? = null
) {
    @Keep
    data class DataBean(
        val id: String? = null,
        val nm: String? = null,
        val pvurl: String? = null,
        val url: String? = null,
        val listencount: String? = null,
        val collects_count: String? = null
    )
}
