package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/** One page of video search results (video/searchVideo). */
@Keep
data class SearchVideoResult(
    val data: List<SearchVideoItem>? = null
)

@Keep
data class SearchVideoItem(
    val id: String? = null,
    val nm: String? = null,
    val pvurl: String? = null,
    val url: String? = null,
    val listencount: String? = null,
    val collects_count: String? = null,
    val is_collect: String? = null
)
