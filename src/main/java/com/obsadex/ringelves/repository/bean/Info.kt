package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * The video of video/getVideoInfo (VideoDetailBean.info), in the server's field names.
 */
@Keep
data class Info(
    val id: String? = null,
    val nm: String? = null,
    val pvurl: String? = null,
    val url: String? = null,
    val listencount: String? = null,
    val collect_count: String? = null,
    val is_collect: String? = null
)
