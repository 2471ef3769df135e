package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One page of video/searchVideo: the matching videos in the server's short field names.
 */
@Keep
data class SearchVideoResult(
    val data: List<Item>? = null,
    val total: String? = null,
) {
    @Keep
    data class Item(
        val id: String? = null,
        val nm: String? = null,
        val pvurl: String? = null,
        val url: String? = null,
        val listencount: String? = null,
        val collects_count: Int = 0,
    )
}
