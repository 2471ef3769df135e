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
    /** The video itself; the detail screens read its play count. */
    @Keep
    data class Info(
        val id: String?,
        val listencount: Int?,
    )
}
