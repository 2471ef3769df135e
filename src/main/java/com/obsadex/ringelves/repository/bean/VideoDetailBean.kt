package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * is_collect is an Int here, while VideoBean carries the same flag as a nullable String.
 */
@Keep
data class VideoDetailBean(
    val info: Info?,
    val is_collect: Int
) {
    /** The video itself; listencount counts its likes. */
    @Keep
    data class Info(
        val id: String? = null,
        val nm: String? = null,
        val pvurl: String? = null,
        val url: String? = null,
        val listencount: Int? = null,
        val collects_count: String? = null
    )
}
