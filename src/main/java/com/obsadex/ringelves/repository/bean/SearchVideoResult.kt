/*
 * Wraps a page of video search hits as nullable items whose fields all default to null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * One page of videos matching the keywords (video/searchVideo).
 */
@Keep
data class SearchVideoResult(
    val data: List<Item>? = null,
) {
    /**
     * Reads the count from collects_count, a different key from Info's collect_count.
     */
    @Keep
    data class Item(
        val id: String? = null,
        val nm: String? = null,
        val pvurl: String? = null,
        val url: String? = null,
        val listencount: String? = null,
        val collects_count: String? = null,
    )
}
